/*
 * Runs the food requests. Each method turns its JSON argument into a request body and calls
 * FoodIndexService on an IO thread, then hands the reply to the listener on the main thread. A
 * reply whose code passes RxManager.analysisSuccess goes to success. Any other reply goes to
 * parsingError with showMsg(), and a request error goes to failure. The two methods share no
 * state.
 */
package com.calnoria.network.api.food;

import android.content.Context;

import com.calnoria.network.RxManager;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.NewRequestBodyUtil;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.json.JSONArray;

public class FoodModel implements IFoodModel {

    @Override
    public void updateFood(Context context, JSONObject data, String id, AfterRequestSuccessListener<CommonResultData> listener) {
        // id goes out as the "id" query parameter, apart from the body built from data.
        // subscribeOn puts the call on the IO pool and observeOn moves every callback to the main
        // thread, so listeners may touch views.
        ApiFood.getApiIndexService().updateFood(NewRequestBodyUtil.getRequestBody(data), id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                               // The Disposable is not kept, so once subscribed the request runs
                               // until its reply or error.
                               @Override
                               public void onSubscribe(@NonNull Disposable d) {}

                               @Override
                               public void onNext(@NonNull CommonResultData data) {
                                   // A reply whose code fails this check goes to parsingError
                                   // with its message.
                                   if (RxManager.analysisSuccess(data.code)) {
                                       listener.success(data);
                                   } else {
                                       listener.parsingError(data.showMsg());
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   // Reached for connection errors and, with Retrofit's RxJava
                                   // adapter, for non-2xx replies or a body the converter cannot
                                   // parse.
                                   listener.failure();
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    @Override
    public void addLiveFood(Context context, JSONArray jsonArray, AfterRequestSuccessListener<CommonResultData> listener) {
        // The whole JSONArray becomes the body through getRequestJsonArrayBody, and unlike
        // updateFood no query parameter is added.
        ApiFood.getApiIndexService().addLiveFood(NewRequestBodyUtil.getRequestJsonArrayBody(jsonArray))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        // Same code check as updateFood: a rejected code reaches parsingError
                        // instead of being dropped.
                        if (RxManager.analysisSuccess(value.code)) {
                            listener.success(value);
                        } else {
                            listener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.failure();
                    }

                    // Retrofit emits a single reply and then completes, so all listener work
                    // happens in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Runs the shared index requests. Each method packs its arguments into a URL, a query or a JSON
 * body, then calls ApiIndexService on an IO thread. The reply reaches the listener on the main
 * thread. All methods send failure on a request error and send success only for a code that
 * RxManager.analysisSuccess accepts. A rejected code is handled in three ways: delUser calls
 * parsingError, collectBatch shows a toast, and the other methods drop the reply with no callback.
 * No state is kept between calls.
 */
package com.calnoria.network.api.index.model;

import android.content.Context;

import com.calnoria.chating.share.ConfigAttrValueData;
import com.calnoria.chating.share.WXACodeUnlimitPosterData;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.network.RxManager;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.NewRequestBodyUtil;
import com.calnoria.network.api.index.Api;
import com.calnoria.network.api.index.ApiIndexService;
import com.calnoria.network.api.index.data.GaodeAccessData;
import com.calnoria.network.api.index.data.VersionUpdateData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexModel implements IIndexModel {

    @Override
    public void getVersionUpdate(Context context, AfterRequestSuccessListener<VersionUpdateData> listener) {
        // Callers choose only the listener: this always sends GET
        // /third-party/config/list?appType=androidVersion, with the path passed through @Url.
        Api.getApiIndexService().getVersionUpdate(ApiIndexService.URL_VERSION_UPDATE, "androidVersion")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionUpdateData>() {
                               // The Disposable is not kept, so a started request cannot be
                               // stopped from here.
                               @Override
                               public void onSubscribe(@NonNull Disposable d) {}

                               @Override
                               public void onNext(@NonNull VersionUpdateData data) {
                                   // There is no else branch, so a rejected code ends the request
                                   // with no listener call at all.
                                   if (RxManager.analysisSuccess(data.code)) {
                                       listener.success(data);
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   // Reached for connection errors and, with Retrofit's RxJava
                                   // adapter, for non-2xx status or a body the converter cannot
                                   // parse.
                                   listener.failure();
                               }

                               // Retrofit emits one reply and then completes, so there is nothing
                               // left to do here.
                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    @Override
    public void delUser(Context context, AfterRequestSuccessListener<CommonResultData> listener) {
        // The DELETE has no body or parameters, so nothing in this call names the account beyond
        // what Api hands to RxRetrofit.
        Api.getApiIndexService().delUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d) {}

                               @Override
                               public void onNext(@NonNull CommonResultData data) {
                                   // A failed code is reported through parsingError, so the caller
                                   // hears back and can close its loading dialog.
                                   if (RxManager.analysisSuccess(data.code)) {
                                       listener.success(data);
                                   } else {
                                       // parsingError receives showMsg(), while collectBatch reads
                                       // the raw msg field for its toast.
                                       listener.parsingError(data.showMsg());
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   listener.failure();
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    @Override
    public void getWXACodeUnlimit(Context context, JSONObject scene, AfterRequestSuccessListener<CommonResultData> listener) {
        // Here scene is the JSON object sent as the body, unlike getQRCode, where scene is a query
        // string.
        Api.getApiIndexService().getWXACodeUnlimit(NewRequestBodyUtil.getRequestBody(scene))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d){}

                               @Override
                               public void onNext(@NonNull CommonResultData data){
                                   // A rejected code is dropped, so the caller gets neither
                                   // success nor failure.
                                   if (RxManager.analysisSuccess(data.code)) {
                                       listener.success(data);
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   listener.failure();
                               }

                               @Override
                               public void onComplete(){

                               }
                           }
                );
    }

    @Override
    public void getWXACodeUnlimitPoster(Context context, JSONObject scene, AfterRequestSuccessListener<WXACodeUnlimitPosterData> listener) {
        // Follows the same flow as getWXACodeUnlimit, but posts to the poster endpoint and parses
        // into WXACodeUnlimitPosterData, whose code feeds the check below.
        Api.getApiIndexService().getWXACodeUnlimitPoster(NewRequestBodyUtil.getRequestBody(scene))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXACodeUnlimitPosterData>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d){}

                               @Override
                               public void onNext(@NonNull WXACodeUnlimitPosterData dataData){
                                   if (RxManager.analysisSuccess(dataData.code)) {
                                       listener.success(dataData);
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   listener.failure();
                               }

                               @Override
                               public void onComplete(){

                               }
                           }
                );
    }

    @Override
    public void getConfig(Context context, String url, String attrName, AfterRequestSuccessListener<ConfigAttrValueData> listener) {
        // url goes in through @Url. Retrofit resolves a relative value against the base URL and
        // uses a value with scheme and host as given, and attrName becomes the "attrName" query.
        Api.getApiIndexService().getConfig(url, attrName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfigAttrValueData>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d){}

                               @Override
                               public void onNext(@NonNull ConfigAttrValueData dataData){
                                   // Rejected config codes are dropped, so a caller waiting for a
                                   // value hears nothing back.
                                   if (RxManager.analysisSuccess(dataData.code)) {
                                       listener.success(dataData);
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   listener.failure();
                               }

                               @Override
                               public void onComplete(){

                               }
                           }
                );
    }


    @Override
    public void collectBatch(Context context, JSONArray pop, AfterRequestSuccessListener<CommonResultData> listener) {
        // pop is sent as the whole request body through getRequestJsonArrayBody.
        Api.getApiIndexService().collectBatch(NewRequestBodyUtil.getRequestJsonArrayBody(pop))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d){}

                               @Override
                               public void onNext(@NonNull CommonResultData dataData){
                                   if (RxManager.analysisSuccess(dataData.code)) {
                                       listener.success(dataData);
                                   } else {
                                       // A rejected code shows the server's msg as a toast through
                                       // the passed context, on the main thread because of
                                       // observeOn. The listener gets no callback in this case.
                                       ToastUtils.showToast(context, dataData.msg);
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   listener.failure();
                               }

                               @Override
                               public void onComplete(){

                               }
                           }
                );
    }

    @Override
    public void getQRCode(Context context, String scene, AfterRequestSuccessListener<CommonResultData> listener) {
        // The path is fixed, and the scene argument travels as the "path" query. For example,
        // scene "abc" sends GET /third-party/config/getQRCode?path=abc.
        Api.getApiIndexService().getQRCode("/third-party/config/getQRCode", scene).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d){}

                               @Override
                               public void onNext(@NonNull CommonResultData dataData){
                                   // There is no else branch: a rejected code leaves the listener
                                   // without any callback.
                                   if (RxManager.analysisSuccess(dataData.code)) {
                                       listener.success(dataData);
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   listener.failure();
                               }

                               @Override
                               public void onComplete(){

                               }
                           }
                );
    }

    @Override
    public void getGaodeInfo(Context context, String shopId, AfterRequestSuccessListener<GaodeAccessData> listener) {
        // Retrofit rejects a null @Body, so an empty JSONObject fills the POST body. shopId
        // travels as the "id" query; for example, shopId "42" posts to
        // /member/shop/gaode/get?id=42.
        Api.getApiIndexService().getGaodeInfo(NewRequestBodyUtil.getRequestBody(new JSONObject()), shopId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GaodeAccessData>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d){}

                               @Override
                               public void onNext(@NonNull GaodeAccessData dataData){
                                   // success passes the whole GaodeAccessData on, so the listener
                                   // must cope with a null data field when the reply lacks that
                                   // key.
                                   if (RxManager.analysisSuccess(dataData.code)) {
                                       listener.success(dataData);
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   listener.failure();
                               }

                               @Override
                               public void onComplete(){

                               }
                           }
                );
    }
}

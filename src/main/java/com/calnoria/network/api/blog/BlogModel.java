/*
 * Runs each blog request from ApiBlog on the io scheduler, delivers the reply on the Android main
 * thread, and maps it onto the three AfterRequestSuccessListener callbacks. A reply whose code
 * RxManager.analysisSuccess accepts goes to success(), and a rejected one goes to parsingError()
 * with text. A transport or decoding error goes to failure() without the Throwable. The like and
 * pin calls send an empty JSON object as the body with the target id in the query, while
 * blogPage4user sends the caller's JSON. Each method subscribes and returns at once, so results
 * arrive later.
 */
package com.calnoria.network.api.blog;

import android.content.Context;

import com.calnoria.network.RxManager;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.NewRequestBodyUtil;
import com.calnoria.network.api.blog.data.BlogPage4UserData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Holds no state: each method builds a new service proxy and subscription, so calls can overlap
 * and their results can arrive in any order.
 */
public class BlogModel implements IBlogModel {

    /**
     * requestData goes through NewRequestBodyUtil unchanged as the body and userId as the query
     * parameter. The listener gets the typed page, with records and the page count.
     */
    @Override
    public void blogPage4user(Context context, JSONObject requestData, String userId, AfterRequestSuccessListener<BlogPage4UserData> listener) {
        ApiBlog.getApiBlogService().blogPage4user(NewRequestBodyUtil.getRequestBody(requestData), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BlogPage4UserData>() {
                    // The Disposable is not kept, so the request cannot be cancelled from here and
                    // runs until the server answers or the call fails.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BlogPage4UserData value) {
                        // success() fires only when RxManager.analysisSuccess accepts the code.
                        // Otherwise parsingError() gets the msg.
                        if (RxManager.analysisSuccess(value.code)) {
                            listener.success(value);
                        } else {
                            // BlogPage4UserData has no showMsg, so the raw msg is passed, and
                            // fastjson leaves it null when the server omits the key.
                            listener.parsingError(value.msg);
                        }
                    }

                    // Reached for network failures, HTTP error statuses and body decoding errors.
                    // The Throwable is dropped, so the listener cannot tell these cases apart.
                    @Override
                    public void onError(Throwable e) {
                        listener.failure();
                    }

                    // Nothing to do here: the Retrofit Observable emits one response and then
                    // completes, and onNext has already told the listener.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Likes a friend's blog comment named by id, sending an empty JSON object as the body. A
     * rejection passes showMsg(), so any text in data wins over msg.
     */
    @Override
    public void blogCommentLike(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener) {
        ApiBlog.getApiBlogService().blogCommentLike(NewRequestBodyUtil.getRequestBody(new JSONObject()), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        // A rejected code is passed to parsingError() with its message.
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

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as blogCommentLike, against the shared-table comment endpoint; id names that
     * comment.
     */
    @Override
    public void shareTablesCommentLike(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener) {
        ApiBlog.getApiBlogService().shareTablesCommentLike(NewRequestBodyUtil.getRequestBody(new JSONObject()), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        // A rejected code is passed to parsingError() with its message.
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

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pins the post named by id. Success carries only the generic envelope, with no updated post
     * in it.
     */
    @Override
    public void blogTop(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener) {
        ApiBlog.getApiBlogService().blogTop(NewRequestBodyUtil.getRequestBody(new JSONObject()), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        // A rejected code is passed to parsingError() with its message.
                        if (RxManager.analysisSuccess(value.code)) {
                            // data is an untyped Object, so any payload in it has to be cast by
                            // the caller.
                            listener.success(value);
                        } else {
                            listener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reverses blogTop for the post named by id, with the same body, threading and callback
     * mapping.
     */
    @Override
    public void cancelBlogTop(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener) {
        ApiBlog.getApiBlogService().cancelBlogTop(NewRequestBodyUtil.getRequestBody(new JSONObject()), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        // A rejected code is passed to parsingError() with its message.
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

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Likes a dish comment by id, with the same empty body and callback mapping as
     * blogCommentLike.
     */
    @Override
    public void foodCommentLike(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener) {
        ApiBlog.getApiBlogService().foodCommentLike(NewRequestBodyUtil.getRequestBody(new JSONObject()), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        // If the code is rejected, code 1 with data "too late" gives
                        // parsingError("too late"), while code 1 with null data gives
                        // parsingError(msg).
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

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Likes a photo comment by id; the flow is the same as foodCommentLike apart from the
     * endpoint.
     */
    @Override
    public void photoCommentLike(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener) {
        ApiBlog.getApiBlogService().photoCommentLike(NewRequestBodyUtil.getRequestBody(new JSONObject()), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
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

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resets the system-notification badge for id with a PUT that has no body, so
     * NewRequestBodyUtil is not used here.
     */
    @Override
    public void resetConfigCorner(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener) {
        ApiBlog.getApiBlogService().resetConfigCorner(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            listener.success(value);
                        } else {
                            // A rejected reset still reaches the listener through parsingError.
                            // resetChatCorner in MQTTModel only shows a toast in the same case.
                            listener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

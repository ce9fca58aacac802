/*
 * Implements IPzModel by turning each call into a PzIndexService request and routing the reply to
 * the given AfterRequestSuccessListener. JSONObject and JSONArray arguments become request bodies
 * through NewRequestBodyUtil. Each method fetches a fresh service from ApiPz, so the session id in
 * use is the one current at call time. Eight of the ten methods split replies three ways: success
 * for codes that RxManager.analysisSuccess accepts, parsingError for other codes, and failure for
 * anything that reaches onError.
 */
package com.calnoria.network.api.pz;

import android.content.Context;

import com.calnoria.network.RxManager;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.NewRequestBodyUtil;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;
import com.calnoria.chating.view.msg.label.data.LabelPhotoData;
import com.calnoria.chating.view.pz.data.RandPicAttrData;

/**
 * Each call runs the request on the io scheduler and calls the listener on the main thread. In
 * banSend and stChatInvite, a response whose code fails RxManager.analysisSuccess calls neither
 * success nor failure, so the caller gets no callback for it.
 */
public class PzModel implements IPzModel {

    @Override
    public void dealMember(Context context, String id, String status, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        // Subscribing starts the request at once, and the method returns before any callback.
        // Every call builds its own Observer, so overlapping calls report to their own listeners.
        ApiPz.getApiIndexService().dealMember(PzIndexService.URL_MEMBER_DEAL, id, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResultData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // RxJava 2 never passes null to onNext, so reading code needs no null check; a body
            // that fails to convert goes to onError instead.
            @Override
            public void onNext(CommonResultData commonResultData) {
                // Only codes accepted by RxManager.analysisSuccess reach success; other codes go
                // to parsingError with the server message.
                if (RxManager.analysisSuccess(commonResultData.code)) {
                    // success receives the same object onNext got, with its code already checked,
                    // so the caller need not test it again.
                    afterRequestSuccessListener.success(commonResultData);
                } else {
                    afterRequestSuccessListener.parsingError(commonResultData.showMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors, non-2xx HTTP statuses and bodies that fail to parse all arrive
                // here. Because failure() takes no arguments, the listener cannot tell these cases
                // apart.
                afterRequestSuccessListener.failure();
            }

            // Runs after the single onNext and needs no work, since the listener was already
            // called there.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * stData becomes the POST body via getRequestBody, while id stays in the query string.
     */
    @Override
    public void updateTables(Context context, String id, JSONObject stData, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiPz.getApiIndexService().updateTables(id, NewRequestBodyUtil.getRequestBody(stData)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResultData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonResultData commonResultData) {
                // An accepted code hands the listener the whole reply object, not just its msg.
                if (RxManager.analysisSuccess(commonResultData.code)) {
                    afterRequestSuccessListener.success(commonResultData);
                } else {
                    afterRequestSuccessListener.parsingError(commonResultData.showMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                afterRequestSuccessListener.failure();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The ids go as one JSON array body from getRequestJsonArrayBody, and a single status query
     * value accompanies the whole batch, unlike dealMember's one id per request.
     */
    @Override
    public void dealMemberBatch(String status, JSONArray idAry, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiPz.getApiIndexService().dealMemberBatch(status, NewRequestBodyUtil.getRequestJsonArrayBody(idAry)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResultData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonResultData commonResultData) {
                if (RxManager.analysisSuccess(commonResultData.code)) {
                    afterRequestSuccessListener.success(commonResultData);
                } else {
                    afterRequestSuccessListener.parsingError(commonResultData.showMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                afterRequestSuccessListener.failure();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The same endpoint serves both values of banSend, which goes out as a query value beside the
     * user-id array body.
     */
    @Override
    public void banSend(boolean banSend, JSONArray userIds, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiPz.getApiIndexService().banSend(banSend, NewRequestBodyUtil.getRequestJsonArrayBody(userIds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResultData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonResultData commonResultData) {
                if (RxManager.analysisSuccess(commonResultData.code)) {
                    afterRequestSuccessListener.success(commonResultData);
                }
            }

            // Here success() and failure() are the only callbacks this listener can receive;
            // parsingError is never called.
            @Override
            public void onError(Throwable e) {
                afterRequestSuccessListener.failure();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * stId goes in the query string and the invited user ids go as a JSON array body; the
     * callbacks follow the same two-outcome pattern as banSend.
     */
    @Override
    public void stChatInvite(String stId, JSONArray userIds, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiPz.getApiIndexService().stChatInvite(stId, NewRequestBodyUtil.getRequestJsonArrayBody(userIds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResultData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonResultData commonResultData) {
                if (RxManager.analysisSuccess(commonResultData.code)) {
                    afterRequestSuccessListener.success(commonResultData);
                }
            }

            @Override
            public void onError(Throwable e) {
                afterRequestSuccessListener.failure();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * LabelPhotoData is read through its own code and msg fields rather than through
     * CommonResultData.
     */
    @Override
    public void getPhoto(String userId, AfterRequestSuccessListener<LabelPhotoData> afterRequestSuccessListener) {
        ApiPz.getApiIndexService().getPhoto(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LabelPhotoData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LabelPhotoData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            // The raw msg field goes to parsingError here, not a showMsg() call.
                            afterRequestSuccessListener.parsingError(value.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * photos goes as a JSON array body, so the whole upload or delete batch is one request.
     */
    @Override
    public void updateLablePhoto(JSONArray photos, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiPz.getApiIndexService().updateLablePhoto(NewRequestBodyUtil.getRequestJsonArrayBody(photos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            afterRequestSuccessListener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends one JSONObject body, where updateLablePhoto sends a JSONArray.
     */
    @Override
    public void updateLablePhotoV2(JSONObject photoData, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiPz.getApiIndexService().updateLablePhotoV2(NewRequestBodyUtil.getRequestBody(photoData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            afterRequestSuccessListener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void likePhotoComment(String id, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        // The body is always an empty JSON object. The comment being liked is named only by the id
        // query value, which the interface lists after the body.
        ApiPz.getApiIndexService().likePhotoComment(NewRequestBodyUtil.getRequestBody(new JSONObject()), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            afterRequestSuccessListener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getRandPic(Context context, String url, String attrName, AfterRequestSuccessListener<RandPicAttrData> afterRequestSuccessListener) {
        ApiPz.getApiIndexService().getRandPic(url, attrName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RandPicAttrData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RandPicAttrData value) {
                        // RandPicAttrData carries its own code field, which is checked by the same
                        // analysisSuccess rule.
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            // As in getPhoto, a rejected code passes the raw msg field rather than
                            // showMsg().
                            afterRequestSuccessListener.parsingError(value.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

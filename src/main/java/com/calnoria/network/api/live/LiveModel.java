/*
 * Runs each live-room request on a freshly built LiveIndexService and reports to the caller's
 * AfterRequestSuccessListener. Every method has one shape: the Observable is subscribed on the io
 * scheduler so the network call leaves the calling thread, and observed on the Android main thread
 * so the listener may update views. A decoded reply goes to success, whole, only when
 * RxManager.analysisSuccess accepts its code. The Disposable from onSubscribe is never kept, so no
 * request started here can be cancelled.
 */
package com.calnoria.network.api.live;

import android.content.Context;

import com.calnoria.chating.dataNew.live.EnterLiveRoomVo;
import com.calnoria.chating.dataNew.live.LiveRoomData;
import com.calnoria.chating.dataNew.live.LiveRoomUserData;
import com.calnoria.network.RxManager;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.NewRequestBodyUtil;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Keeps no fields, so one instance can be shared by any number of callers.
 */
public class LiveModel implements ILiveModel {
    /**
     * Enters userId into the live room with a PUT that carries no body; the reply decodes to
     * EnterLiveRoomVo, whose own code field decides between success and parsingError.
     */
    @Override
    public void enterLiveRoom(Context c, String userId
            , AfterRequestSuccessListener<EnterLiveRoomVo> afterRequestSuccessListener) {
        // ApiLive rebuilds the service for each request, so this request is built with the session
        // id held in SessionStatic right now.
        ApiLive.getApiIndexService()
                .enterLiveRoom(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnterLiveRoomVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EnterLiveRoomVo commonResultData) {
                        // In this class only enterLiveRoom, getLiveUrl and getRoom report a
                        // non-success code through parsingError; the other calls give such a
                        // response no callback at all.
                        if(RxManager.analysisSuccess(commonResultData.code)){
                            afterRequestSuccessListener.success(commonResultData);
                        }
                        else{
                            // The text comes from showMsg(), not the raw msg field that getRoom
                            // uses.
                            afterRequestSuccessListener.parsingError(commonResultData.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error ends up as a bare failure(); the Throwable is dropped, so
                        // callers cannot tell one kind of error from another.
                        afterRequestSuccessListener.failure();
                    }

                    // Nothing to do on completion; the outcome was already delivered in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends type and userId as query parameters of a PUT with no body; whatever the server returns
     * is only available through the CommonResultData handed to success.
     */
    @Override
    public void getLiveUrl(Context c, int type,String userId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        // type is an int, so it is always present in the query string, while a null userId is
        // dropped by Retrofit.
        ApiLive.getApiIndexService()
                .getLiveUrl(type,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData commonResultData) {
                        // A non-success code goes to parsingError with the server message, so a
                        // caller waiting on this listener always hears back.
                        if(RxManager.analysisSuccess(commonResultData.code)){
                            afterRequestSuccessListener.success(commonResultData);
                        }
                        else{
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
     * Leaves the room for userId with a bodyless PUT; a null userId is simply left out of the
     * query string by Retrofit.
     */
    @Override
    public void quitLiveRoom(Context c, String userId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiLive.getApiIndexService()
                .quitLiveRoom(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData commonResultData) {
                        if(RxManager.analysisSuccess(commonResultData.code)){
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

    @Override
    public void getRoom(Context c, String userId
            , AfterRequestSuccessListener<LiveRoomData> afterRequestSuccessListener) {
        ApiLive.getApiIndexService()
                .getRoom(LiveIndexService.URL_GET_ROOM,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRoomData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveRoomData liveRoomData) {
                        // LiveRoomData carries its own code and msg fields and is checked the same
                        // way as CommonResultData.
                        if(RxManager.analysisSuccess(liveRoomData.code)){
                            afterRequestSuccessListener.success(liveRoomData);
                        }
                        else{
                            // Unlike enterLiveRoom and getLiveUrl, the raw msg field is passed on
                            // rather than showMsg().
                            afterRequestSuccessListener.parsingError(liveRoomData.msg);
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
     * Sends the JSON object as the PUT body of /other/live/room.
     */
    @Override
    public void editRoom(Context c, JSONObject jsonObject
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        // The body is built on the calling thread, before subscribeOn takes effect, because
        // arguments are evaluated when the call chain is assembled.
        ApiLive.getApiIndexService()
                .editRoom(NewRequestBodyUtil.getRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData commonResultData) {
                        if(RxManager.analysisSuccess(commonResultData.code)){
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
     * Deletes one chat log entry, with id filled into the DELETE path; Retrofit rejects a null
     * path value.
     */
    @Override
    public void deleteChatLog(Context c, String id
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiLive.getApiIndexService()
                .deleteChatLog(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData commonResultData) {
                        // The reply to a delete is checked only for its code; success passes the
                        // CommonResultData on unchanged.
                        if(RxManager.analysisSuccess(commonResultData.code)){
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
     * Looks up a room user by roomId and userId, both sent as query parameters on
     * URL_GET_ROOM_USER; a null one is omitted from the URL.
     */
    @Override
    public void getRoomUser(Context c, String roomId, String userId
            , AfterRequestSuccessListener<LiveRoomUserData> afterRequestSuccessListener) {
        ApiLive.getApiIndexService()
                .getRoomUser(LiveIndexService.URL_GET_ROOM_USER,roomId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRoomUserData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveRoomUserData liveRoomUserData) {
                        // success receives the whole LiveRoomUserData reply, status fields
                        // included.
                        if(RxManager.analysisSuccess(liveRoomUserData.code)){
                            afterRequestSuccessListener.success(liveRoomUserData);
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
    public void getRoomUserByRoomUserId(Context c
            , String roomUserId
            , AfterRequestSuccessListener<LiveRoomUserData> afterRequestSuccessListener) {
        ApiLive.getApiIndexService()
                .getRoomUserByRoomUserId(LiveIndexService.URL_GET_ROOM_USER2+roomUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRoomUserData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveRoomUserData liveRoomUserData) {
                        if(RxManager.analysisSuccess(liveRoomUserData.code)){
                            // The reply type matches getRoomUser, so both lookups can share one
                            // kind of listener.
                            afterRequestSuccessListener.success(liveRoomUserData);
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
     * Sends the JSON body as a PUT to the room user named by roomUserId, the same resource
     * getRoomUserByRoomUserId reads.
     */
    @Override
    public void updateRoomUser(Context c, JSONObject jsonObject, String roomUserId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiLive.getApiIndexService()
                .updateRoomUser(NewRequestBodyUtil.getRequestBody(jsonObject),roomUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData commonResultData) {
                        if(RxManager.analysisSuccess(commonResultData.code)){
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


}

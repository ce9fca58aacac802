/*
 * Sends chat requests through ApiMQTT and routes each reply either to an
 * AfterRequestSuccessListener or to a toast. The JSON-bodied calls wrap requestData with
 * NewRequestBodyUtil, while the receive and reset calls send only an id. RxManager.analysisSuccess
 * decides acceptance, but each method handles a rejected code differently, so check each one
 * before merging them. Every transport or decoding error ends in failure() with no detail, and the
 * observer holds the Context until the reply arrives.
 */
package com.calnoria.network.api.chat.model;

import android.content.Context;

import com.calnoria.chating.chat.data.ChatMsgListData;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.network.RxManager;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.NewRequestBodyUtil;
import com.calnoria.network.api.chat.ApiMQTT;
import com.calnoria.network.api.chat.data.PayChatRedPkgData;
import com.calnoria.network.api.chat.data.SendMsgData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Requests run on the io scheduler and callbacks on the Android main thread, which the toasts
 * below rely on. Only receiveChatRedPkg, resetChatCorner and payRedPacket tell the user about a
 * rejected code. The send calls pass one to parsingError() with its msg; the fetch calls call no
 * listener method for one.
 */
public class MQTTModel implements IMQTTModel {

    /**
     * Sends a one-to-one message; requestData passes through unchanged as the body, so its fields
     * must match what /other/chat/chatMsg expects.
     */
    @Override
    public void sendChatMsg(Context context, JSONObject requestData, AfterRequestSuccessListener<SendMsgData> listener) {
        ApiMQTT.getApiMQTTService().sendChatMsg(NewRequestBodyUtil.getRequestBody(requestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMsgData>() {
                    // The Disposable is dropped, so a reply can still arrive after the caller no
                    // longer needs it.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendMsgData value) {
                        // A rejected code reaches parsingError() with its msg, so the caller can
                        // show why.
                        if (RxManager.analysisSuccess(value.code)) {
                            listener.success(value);
                        } else {
                            listener.parsingError(value.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, HTTP-status and decoding errors all land here, and parsingError
                        // is never used for them.
                        listener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads a page of one-to-one messages, and success() receives the whole ChatMsgListData
     * envelope.
     */
    @Override
    public void getChatMsg(Context context, JSONObject requestData, AfterRequestSuccessListener<ChatMsgListData> listener) {
        ApiMQTT.getApiMQTTService().getChatMsg(NewRequestBodyUtil.getRequestBody(requestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatMsgListData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChatMsgListData value) {
                        // onComplete follows a rejected reply but is empty, so the caller gets no
                        // signal that this request ended.
                        if (RxManager.analysisSuccess(value.code)) {
                            listener.success(value);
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
     * Claims a one-to-one red packet by id with a PUT that has no body.
     */
    @Override
    public void receiveChatRedPkg(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener) {
        ApiMQTT.getApiMQTTService().receiveChatRedPkg(id)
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
                            // The toast uses showMsg text, so data such as "already claimed" is
                            // shown over msg, and the listener hears nothing.
                            // receiveChatGroupRedPkg uses parsingError instead.
                            ToastUtils.showToast(context, value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A claim that never reached the server or failed to decode goes to
                        // failure(), so only rejections get a toast.
                        listener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server for a payment order for a new one-to-one red packet described by
     * requestData.
     */
    @Override
    public void payRedPacket(Context context, JSONObject requestData, AfterRequestSuccessListener<PayChatRedPkgData> listener) {
        ApiMQTT.getApiMQTTService().payRedPacket(NewRequestBodyUtil.getRequestBody(requestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayChatRedPkgData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayChatRedPkgData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            listener.success(value);
                        } else if (value.code != 20005) {
                            ToastUtils.showToast(context, value.msg);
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
     * Resets the one-to-one chat badge for id with a PUT that has no body. A rejection is toasted
     * and not reported to the listener, the opposite of resetConfigCorner in BlogModel.
     */
    @Override
    public void resetChatCorner(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener) {
        ApiMQTT.getApiMQTTService().resetChatCorner(id)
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
                            ToastUtils.showToast(context, value.showMsg());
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
     * Sends a shared-table message, with requestData sent as the body to
     * /product/shareTables/msg/add.
     */
    @Override
    public void sendChatGroupMsg(Context context, JSONObject requestData, AfterRequestSuccessListener<SendMsgData> listener) {
        // Group send shares the response type and the rejection handling of sendChatMsg.
        ApiMQTT.getApiMQTTService().sendChatGroupMsg(NewRequestBodyUtil.getRequestBody(requestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMsgData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendMsgData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            listener.success(value);
                        } else {
                            listener.parsingError(value.msg);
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
     * Loads a page of shared-table messages; as in getChatMsg, only an accepted code produces a
     * callback.
     */
    @Override
    public void getChatGroupMsg(Context context, JSONObject requestData, AfterRequestSuccessListener<ChatMsgListData> listener) {
        ApiMQTT.getApiMQTTService().getChatGroupMsg(NewRequestBodyUtil.getRequestBody(requestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatMsgListData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChatMsgListData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            listener.success(value);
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
     * Claims a shared-table red packet by id. Unlike the one-to-one claim, a rejection goes to
     * parsingError with showMsg text rather than a toast, so the caller decides how to show it.
     */
    @Override
    public void receiveChatGroupRedPkg(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener) {
        ApiMQTT.getApiMQTTService().receiveChatGroupRedPkg(id)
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
     * Requests a payment order for a shared-table red packet. Rejections are handled as in
     * payRedPacket: code 20005 is silent, other rejected codes toast msg, and the listener hears
     * only success or failure.
     */
    @Override
    public void payStRedPacket(Context context, JSONObject requestData, AfterRequestSuccessListener<PayChatRedPkgData> listener) {
        ApiMQTT.getApiMQTTService().payStRedPacket(NewRequestBodyUtil.getRequestBody(requestData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayChatRedPkgData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayChatRedPkgData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            listener.success(value);
                        } else {
                            // The nested check gives the same result as payRedPacket's else-if:
                            // code 20005 shows nothing, and code 1 toasts msg.
                            if (value.code != 20005) {
                            ToastUtils.showToast(context, value.msg);
                        }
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

/*
 * Sends the group red packet payment request through an MQTTModel and reports a successful result
 * to the view it was built with. Only a non-null result reaches the view, as its payLogId. A
 * failure does nothing, and a parsing error shows its message as a toast in the caller's context.
 */
package com.calnoria.chating.chat.redPkg.group;

import android.content.Context;

import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.network.api.chat.data.PayChatRedPkgData;
import com.calnoria.network.api.chat.model.IMQTTModel;
import com.calnoria.network.api.chat.model.MQTTModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.json.JSONObject;

public class SendChatGroupRedPackagePresenter {
    private IMQTTModel imqttModel = new MQTTModel();
    private ISendChatGroupRedPkgView iSendRedPkgView;

    public SendChatGroupRedPackagePresenter(ISendChatGroupRedPkgView iSendRedPkgView) {
        this.iSendRedPkgView = iSendRedPkgView;
    }

    public void payStRedPacket(Context context, JSONObject jsonObject) {
        imqttModel.payStRedPacket(context, jsonObject, new AfterRequestSuccessListener<PayChatRedPkgData>() {
            @Override
            public void success(PayChatRedPkgData payChatRedPkgData) {
                if (payChatRedPkgData != null) {
                    if (iSendRedPkgView == null) {
                        return;
                    }
                    // Reads data.payLogId from the reply and passes it to payRedPacketSuccess,
                    // where the screen posts its event and finishes.
                    iSendRedPkgView.payRedPacketSuccess(payChatRedPkgData.data.payLogId);
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String msg) {
                ToastUtils.showToast(context, msg);
            }
        });
    }
}

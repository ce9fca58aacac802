/*
 * Sends a red-packet payment request through MQTTModel and reports the outcome. On a non-null
 * response it hands the pay log id to the view given to the constructor. On a parse error it shows
 * the returned text as a toast. Failure triggers no action, and a null view makes success a no-op.
 */
package com.calnoria.chating.chat.redPkg;

import android.content.Context;

import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.network.api.chat.data.PayChatRedPkgData;
import com.calnoria.network.api.chat.model.IMQTTModel;
import com.calnoria.network.api.chat.model.MQTTModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.json.JSONObject;

public class SendChatRedPackagePresenter {
    private IMQTTModel imqttModel = new MQTTModel();

    private ISendChatRedPkgView iSendRedPkgView;

    public SendChatRedPackagePresenter(ISendChatRedPkgView iSendRedPkgView) {
        this.iSendRedPkgView = iSendRedPkgView;
    }

    public void payRedPacket(final Context context, JSONObject jsonObject) {
        imqttModel.payRedPacket(context, jsonObject, new AfterRequestSuccessListener<PayChatRedPkgData>() {
            @Override
            public void success(PayChatRedPkgData dataBean) {
                if (dataBean != null && iSendRedPkgView != null) {
                    // Only payLogId from the response's data object reaches the view.
                    iSendRedPkgView.payRedPacketSuccess(dataBean.data.payLogId);
                }
            }

            @Override
            public void parsingError(String result) {
                ToastUtils.showToast(context, result);
            }

            @Override
            public void failure() {

            }
        });
    }
}

/*
 * Connects a chat screen to the MQTT model's network calls, sending a message and paging its
 * history, with results reported back through IChatView. Each method passes an anonymous result
 * listener. On success it checks the reply and the view for null before calling back, failures are
 * silently ignored, and parse errors show a toast using the supplied context. The view reference
 * is held for the presenter's whole life and is never cleared here.
 */
package com.calnoria.chating.chat;

import android.content.Context;

import com.calnoria.chating.chat.data.ChatMsgListData;
import com.calnoria.chating.chat.data.MQTTMsgData;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.network.api.chat.data.SendMsgData;
import com.calnoria.network.api.chat.model.IMQTTModel;
import com.calnoria.network.api.chat.model.MQTTModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPresenter {

    private IChatView iChatView;

    private IMQTTModel imqttModel;

    /**
     * Creates its own MQTTModel, so each presenter uses a separate model instance.
     */
    public ChatPresenter(IChatView iChatView) {
        this.iChatView = iChatView;
        this.imqttModel = new MQTTModel();
    }

    /**
     *  发送消息
     * @param context
     * @param sendMsgJson
     */
    public void sendChatMsg(Context context, JSONObject sendMsgJson, MQTTMsgData mqttMsgData){
        imqttModel.sendChatMsg(context, sendMsgJson, new AfterRequestSuccessListener<SendMsgData>() {
            @Override
            public void success(SendMsgData sendMsgData) {
                // Only a non-null, successful reply reaches the view; a failed send reports
                // nothing back.
                if (sendMsgData != null && sendMsgData.isSuccess() && iChatView != null){
                    if (mqttMsgData != null){
                        // The id from the reply's data is written into the local message before
                        // the view receives it; a null message is still passed to sendMsgSuccess.
                        mqttMsgData.id = sendMsgData.data;
                    }
                    iChatView.sendMsgSuccess(mqttMsgData);
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String toastString) {
                ToastUtils.showToast(context, toastString);
            }
        });
    }

    /**
     *  获取消息记录
     * @param context
     * @param targetId
     * @param pageNum
     */
    public void getChatMsg(Context context, String targetId, int pageNum){
        JSONObject reqParam = new JSONObject();
        try {
            // The page size is fixed at 20 records per request; only the page number comes from
            // the caller.
            reqParam.put("pageSize", 20);
            reqParam.put("pageNum", pageNum);
            reqParam.put("targetId", targetId);
        } catch (JSONException e) {
            // A put failure is only logged, and the request still goes out with whichever keys
            // were added.
            e.printStackTrace();
        }

        imqttModel.getChatMsg(context, reqParam, new AfterRequestSuccessListener<ChatMsgListData>() {
            @Override
            public void success(ChatMsgListData chatMsgListData) {
                if (chatMsgListData != null && chatMsgListData.data != null && iChatView != null){
                    // Once the data block is present, its records are assumed non-null
                    // too.
                    iChatView.getChatMsgBack(chatMsgListData.data.records);
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String toastString) {
                ToastUtils.showToast(context, toastString);
            }
        });
    }


}

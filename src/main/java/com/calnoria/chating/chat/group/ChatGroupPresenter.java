/*
 * Sends and pages group chat messages through an MQTT model and hands the results to an
 * `IChatGroupView`. When `sendChatMsg` succeeds, it copies the server's message id into the local
 * message before reporting it to the view. `getChatMsg` builds a request for one page of a group's
 * messages, 20 to a page, and passes on only the records. Request failures are ignored, and
 * parsing errors are shown as a toast.
 */
package com.calnoria.chating.chat.group;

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

public class ChatGroupPresenter {

    private IChatGroupView iChatView;

    private IMQTTModel imqttModel;

    public ChatGroupPresenter(IChatGroupView iChatView) {
        this.iChatView = iChatView;
        // Each presenter creates its own model, so no model state is shared between presenters.
        imqttModel = new MQTTModel();
    }

    public void sendChatMsg(final Context context, JSONObject paramMsg, final MQTTMsgData mqttMsgData){
        imqttModel.sendChatGroupMsg(context, paramMsg, new AfterRequestSuccessListener<SendMsgData>() {
            @Override
            public void success(SendMsgData data) {
                // The view is called only when the response says success and a view is set. A
                // failed send reaches no view callback.
                if(data != null && data.isSuccess() && iChatView != null){
                    if(mqttMsgData != null){
                        // Stores the server-assigned id on the local message. A null message is
                        // still passed to `sendMsgSuccess`, just without an id.
                        mqttMsgData.id = data.data;
                    }
                    iChatView.sendMsgSuccess(mqttMsgData);
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {
                ToastUtils.showToast(context, message);
            }
        });
    }

    public void getChatMsg(final Context context, String targetId, int pageNum){
        JSONObject paramMsg = new JSONObject();
        try {
            // The page size is fixed at 20, so page 2 asks for records 21 to 40. `stId` names the
            // group.
            paramMsg.put("pageSize", 20);
            paramMsg.put("pageNum", pageNum);
            paramMsg.put("stId", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        imqttModel.getChatGroupMsg(context, paramMsg, new AfterRequestSuccessListener<ChatMsgListData>() {
            @Override
            public void success(ChatMsgListData data) {
                // A response without a data body delivers nothing, not an empty list.
                if(data != null && data.data != null && iChatView != null){
                    iChatView.getChatMsgBack(data.data.records);
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {
                ToastUtils.showToast(context, message);
            }
        });
    }
}

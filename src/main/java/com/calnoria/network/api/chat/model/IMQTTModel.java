/*
 * Contract for chat requests, implemented by MQTTModel. Every method returns immediately and
 * answers later through the listener it is given.
 */
package com.calnoria.network.api.chat.model;

import android.content.Context;

import com.calnoria.chating.chat.data.ChatMsgListData;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.chat.data.PayChatRedPkgData;
import com.calnoria.network.api.chat.data.SendMsgData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.json.JSONObject;

public interface IMQTTModel {

    /**
     * requestData is sent as the JSON body, and the listener gets SendMsgData, whose data is a
     * string.
     */
    void sendChatMsg(Context context, JSONObject requestData, AfterRequestSuccessListener<SendMsgData> listener);

    /**
     * Pages one-to-one messages using the fields in requestData. In MQTTModel a rejected code
     * produces no callback at all.
     */
    void getChatMsg(Context context, JSONObject requestData, AfterRequestSuccessListener<ChatMsgListData> listener);

    void receiveChatRedPkg(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener);

    /**
     * Yields the payment order id for a new red packet inside PayChatRedPkgData.
     */
    void payRedPacket(Context context, JSONObject requestData, AfterRequestSuccessListener<PayChatRedPkgData> listener);

    void resetChatCorner(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener);

    void sendChatGroupMsg(Context context, JSONObject requestData, AfterRequestSuccessListener<SendMsgData> listener);

    void getChatGroupMsg(Context context, JSONObject requestData, AfterRequestSuccessListener<ChatMsgListData> listener);

    /**
     * 领取群红包
     */
    void receiveChatGroupRedPkg(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener);

    /**
     * 发群红包获取该红包的支付单ID
     */
    void payStRedPacket(Context context, JSONObject requestData, AfterRequestSuccessListener<PayChatRedPkgData> listener);
}

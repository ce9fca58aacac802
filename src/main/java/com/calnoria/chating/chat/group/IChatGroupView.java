/*
 * Callbacks the presenter uses to return a sent message, with its server id, and a loaded page of
 * group messages.
 */
package com.calnoria.chating.chat.group;

import com.calnoria.chating.chat.data.ChatMsgListData;
import com.calnoria.chating.chat.data.MQTTMsgData;

import java.util.List;

public interface IChatGroupView {
    void sendMsgSuccess(MQTTMsgData mqttMsgData);
    void getChatMsgBack(List<ChatMsgListData.ChatMsg> list);
}

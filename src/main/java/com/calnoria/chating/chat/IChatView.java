/*
 * Callbacks ChatPresenter uses to hand back a sent message and a loaded history page.
 */
package com.calnoria.chating.chat;

import com.calnoria.chating.chat.data.ChatMsgListData;
import com.calnoria.chating.chat.data.MQTTMsgData;

import java.util.List;

public interface IChatView {

    void sendMsgSuccess(MQTTMsgData mqttMsgData);

    void getChatMsgBack(List<ChatMsgListData.ChatMsg> chatMsgList);

}

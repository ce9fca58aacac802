/*
 * Holds four public String fields, sendMsgJson, stId, groupId and userId, without logic.
 */
package com.calnoria.chating.model.chat;

public class ChatMqttSendMsg {
    public String sendMsgJson ;
    public String stId ;
    public String groupId ;
    public String userId ;
}

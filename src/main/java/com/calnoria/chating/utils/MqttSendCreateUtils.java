/*
 * Builds small JSON payloads about orders and posts them on the default EventBus as
 * ChatMqttSendMsg, for whatever subscriber sends them on. Each payload is a string map serialized
 * by fastjson. Group messages set groupId to the seller id and chat_type "2"; single-user messages
 * set userId and chat_type "10". A type code, and sometimes a status, tells the events apart.
 */
package com.calnoria.chating.utils;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MqttSendCreateUtils {

    /**
     * Group payload with clockId, type "0" and chat_type "2".
     */
    public static void sendChangeFoodMqtt(String sellerId,String clockId){
        MyLog.i("testSendCreate","sellerId:"+sellerId+" clockId:"+clockId);
        Map<String,String> map = new ArrayMap();
        map.put("clockId",clockId);
        map.put("type","0");
        map.put("chat_type","2");

        ChatMqttSendMsg chatMqttBean = new ChatMqttSendMsg();
        chatMqttBean.sendMsgJson = JSON.toJSONString(map);
        chatMqttBean.groupId = sellerId;
        EventBus.getDefault().post(chatMqttBean);
    }

    /**
     * Same as the food change, with type "1" and the caller's status added.
     */
    public static void sendChangeUserJoinMqtt(String sellerId,String clockId,String status){
        MyLog.i("testSendCreate","sellerId:"+sellerId+" clockId:"+clockId);
        Map<String,String> map = new ArrayMap();
        map.put("clockId",clockId);
        map.put("type","1");
        map.put("status",status);
        map.put("chat_type","2");

        ChatMqttSendMsg chatMqttBean = new ChatMqttSendMsg();
        chatMqttBean.sendMsgJson = JSON.toJSONString(map);
        chatMqttBean.groupId = sellerId;
        EventBus.getDefault().post(chatMqttBean);
    }

    /**
     * The user-join payload with status fixed at "2", posted without the log line.
     */
    public static void sendCancelOrderMqtt(String sellerId,String clockId){
        Map<String,String> map = new ArrayMap();
        map.put("clockId",clockId);
        map.put("type","1");
        map.put("status","2");
        map.put("chat_type","2");

        ChatMqttSendMsg chatMqttBean = new ChatMqttSendMsg();
        chatMqttBean.sendMsgJson = JSON.toJSONString(map);
        chatMqttBean.groupId = sellerId;
        EventBus.getDefault().post(chatMqttBean);
    }

    public static void sendCancelOrderSingleMqtt(String receiverUserId,String orderId,boolean isReceive){
        Map<String,String> map = new ArrayMap();
        map.put("orderId",orderId);
        // isReceive true gives type "2"; false gives "1".
        map.put("type",isReceive?"2":"1");
        map.put("chat_type","10");

        ChatMqttSendMsg chatMqttBean = new ChatMqttSendMsg();
        chatMqttBean.sendMsgJson = JSON.toJSONString(map);
        chatMqttBean.userId = receiverUserId;
        EventBus.getDefault().post(chatMqttBean);
    }

    /**
     * Single-user counterpart of the food change: orderId, type "0", chat_type "10", sent to
     * receiverUserId.
     */
    public static void sendChangeFoodSingleMqtt(String receiverUserId,String orderId){
        Map<String,String> map = new ArrayMap();
        map.put("orderId",orderId);
        map.put("type","0");
        map.put("chat_type","10");

        ChatMqttSendMsg chatMqttBean = new ChatMqttSendMsg();
        chatMqttBean.sendMsgJson = JSON.toJSONString(map);
        chatMqttBean.userId = receiverUserId;
        EventBus.getDefault().post(chatMqttBean);
    }

}

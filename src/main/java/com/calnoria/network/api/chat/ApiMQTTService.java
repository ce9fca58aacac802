/*
 * Retrofit declarations for one-to-one and shared-table chat: sending and paging messages, paying
 * for and receiving red packets, and resetting the chat badge. The send, page and pay calls take a
 * ready JSON body. The receive and reset calls are PUTs that carry only an id in the query.
 */
package com.calnoria.network.api.chat;

import com.calnoria.chating.chat.data.ChatMsgListData;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.chat.data.PayChatRedPkgData;
import com.calnoria.network.api.chat.data.SendMsgData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The one-to-one and group endpoints come in matching pairs that reuse SendMsgData,
 * ChatMsgListData, CommonResultData and PayChatRedPkgData, so a change to one response shape
 * affects both sides.
 */
public interface ApiMQTTService {

    /**
     * 发送聊天消息
     */
    @POST("/other/chat/chatMsg")
    Observable<SendMsgData> sendChatMsg(@Body RequestBody body);

    /**
     * 请求单聊消息
     */
    @POST("/other/chat/chatMsg/page")
    Observable<ChatMsgListData> getChatMsg(@Body RequestBody body);

    /**
     * 接收其他用户的红包
     */
    @PUT("/other/chat/chatMsg/receive")
    Observable<CommonResultData> receiveChatRedPkg(@Query("id") String id);

    /**
     * 发送红包获取该红包的支付单ID
     */
    @POST("/other/chat/chatMsg/pay")
    Observable<PayChatRedPkgData> payRedPacket(@Body RequestBody body);

    /**
     * 重置聊天角标
     */
    @PUT("/other/chat/resetCorner")
    Observable<CommonResultData> resetChatCorner(@Query("id") String id);

    /**
     * 发送群聊天消息
     */
    @POST("/product/shareTables/msg/add")
    Observable<SendMsgData> sendChatGroupMsg(@Body RequestBody body);

    /**
     * 请求群聊消息
     */
    @POST("/product/shareTables/msg/page")
    Observable<ChatMsgListData> getChatGroupMsg(@Body RequestBody body);

    /**
     * 领取群红包
     */
    @PUT("/product/shareTables/msg/receive")
    Observable<CommonResultData> receiveChatGroupRedPkg(@Query("id") String id);

    /**
     * 发群红包获取该红包的支付单ID
     */
    @POST("/product/shareTables/msg/pay")
    Observable<PayChatRedPkgData> payStRedPacket(@Body RequestBody body);
}

package com.calnoria.network.api.pz;

import com.calnoria.network.api.CommonResultData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PzIndexService {

    String URL_MEMBER_DEAL = "/product/shareTables/member/deal";

    //拼桌申请处理
    @GET
    Observable<CommonResultData> dealMember(@Url String url, @Query("id") String id, @Query("status") String status);

    //更新拼桌桌位状态
    @POST("/product/shareTables/update")
    Observable<CommonResultData> updateTables(@Query("id") String id, @Body RequestBody stData);

    //拼桌申请处理批量
    @POST("/product/shareTables/member/deal/batch")
    Observable<CommonResultData> dealMemberBatch(@Query("status") String status, @Body RequestBody idAry);

    /**
     * banSend is sent in the query string as "true" or "false".
     */
    @POST("/product/shareTables/member/chat/banSend")
    Observable<CommonResultData> banSend(@Query("banSend") boolean banSend, @Body RequestBody userIds);

    @POST("/other/chat/chatMsg/st2")
    Observable<CommonResultData> stChatInvite(@Query("stId") String stId, @Body RequestBody userIds);
}

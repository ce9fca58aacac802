/*
 * Declares the Retrofit endpoints for the shared-table and photo-wall requests that PzModel sends,
 * each returning an RxJava Observable of a parsed reply. Most paths sit in the annotations and
 * resolve against the base URL that ApiPz supplies. dealMember and getRandPic instead take their
 * whole path from an @Url argument.
 */
package com.calnoria.network.api.pz;

import com.calnoria.network.api.CommonResultData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import com.calnoria.chating.view.msg.label.data.LabelPhotoData;
import com.calnoria.chating.view.pz.data.RandPicAttrData;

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
     * The ban flag goes as a query value and the user ids go as the request body.
     */
    @POST("/product/shareTables/member/chat/banSend")
    Observable<CommonResultData> banSend(@Query("banSend") boolean banSend, @Body RequestBody userIds);

    @POST("/other/chat/chatMsg/st2")
    Observable<CommonResultData> stChatInvite(@Query("stId") String stId, @Body RequestBody userIds);

    /**
     * 用户的照片墙
     */
    @GET("/member/photo/get")
    Observable<LabelPhotoData> getPhoto(@Query("userId") String userId);

    /**
     * 批量上传/删除照片墙的照片
     */
    @POST("/member/photo/batch")
    Observable<CommonResultData> updateLablePhoto(@Body RequestBody photos);

    /**
     * 修改照片墙：描述和照片(umsMediaFormList)
     */
    @POST("/member/photo/update")
    Observable<CommonResultData> updateLablePhotoV2(@Body RequestBody photoData);

    /**
     * 照片评论点赞
     */
    @POST("/member/photo/comment/like")
    Observable<CommonResultData> likePhotoComment(@Body RequestBody body, @Query("id") String id);

    /**
     * 随机背景图配置（attrName = rand_pic）
     */
    @GET
    Observable<RandPicAttrData> getRandPic(@Url String url, @Query("attrName") String attrName);
}

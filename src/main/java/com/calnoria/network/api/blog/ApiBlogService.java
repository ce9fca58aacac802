/*
 * Retrofit declarations for the blog, comment-like, pin and badge-reset endpoints. Each returns an
 * Observable that emits the decoded response once. Callers reach them through ApiBlog, which binds
 * the host and session.
 */
package com.calnoria.network.api.blog;

import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.blog.data.BlogPage4UserData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.PUT;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root and drops any path on
 * the base URL. The id or userId goes in the query string and the RequestBody is sent as given.
 * resetConfigCorner is a PUT that carries only the query and no body.
 */
public interface ApiBlogService {
    /**
     * 请求该用户自己发表的微博
     */
    @POST("/other/blog/page4user")
    Observable<BlogPage4UserData> blogPage4user(@Body RequestBody body, @Query("userId") String userId);

    /**
     * 好友评论点赞
     */
    @POST("/other/blog/comment/like")
    Observable<CommonResultData> blogCommentLike(@Body RequestBody body, @Query("id") String id);

    /**
     * 群评论点赞
     */
    @POST("/product/shareTables/comment/like")
    Observable<CommonResultData> shareTablesCommentLike(@Body RequestBody body, @Query("id") String id);

    /**
     * 微博置顶
     */
    @POST("/other/blog/top")
    Observable<CommonResultData> blogTop(@Body RequestBody body, @Query("id") String id);

    /**
     * 取消微博置顶
     */
    @POST("/other/blog/cancelTop")
    Observable<CommonResultData> cancelBlogTop(@Body RequestBody body, @Query("id") String id);

    /**
     * 菜品评论点赞
     */
    @POST("/product/food/comment/like")
    Observable<CommonResultData> foodCommentLike(@Body RequestBody body, @Query("id") String id);

    /**
     * 照片评论点赞
     */
    @POST("/member/photo/comment/like")
    Observable<CommonResultData> photoCommentLike(@Body RequestBody body, @Query("id") String id);

    /**
     * 重置系统通知角标
     */
    @PUT("/third-party/config/resetCorner")
    Observable<CommonResultData> resetConfigCorner(@Query("id") String id);
}

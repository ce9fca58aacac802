/*
 * Contract for blog-related requests, implemented by BlogModel. Each method returns at once and
 * reports later through the listener's success, parsingError or failure.
 */
package com.calnoria.network.api.blog;

import android.content.Context;

import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.blog.data.BlogPage4UserData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.json.JSONObject;

public interface IBlogModel {

    /**
     * requestData becomes the request body and userId chooses whose posts are listed; the result
     * is the typed page.
     */
    void blogPage4user(Context context, JSONObject requestData, String userId, AfterRequestSuccessListener<BlogPage4UserData> listener);

    /**
     * Each id-based method targets one comment or post by its server id, and the listener receives
     * the generic envelope.
     */
    void blogCommentLike(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener);

    void shareTablesCommentLike(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener);

    void blogTop(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener);

    void cancelBlogTop(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener);

    /**
     * 菜品评论点赞
     */
    void foodCommentLike(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener);

    /**
     * 照片评论点赞
     */
    void photoCommentLike(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener);

    /**
     * 重置系统通知角标
     */
    void resetConfigCorner(Context context, String id, AfterRequestSuccessListener<CommonResultData> listener);
}

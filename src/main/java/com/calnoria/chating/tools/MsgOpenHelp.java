/*
 * Opens the full-screen image and video page for a single shared post or a single group table,
 * from a given media item.
 */
package com.calnoria.chating.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnoria.chating.model.partner.Blog;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开分享（blog）或拼桌的图片视频页
 */
public class MsgOpenHelp {
    /**
     * Activity that starts the media page; a null one turns both calls into no-ops.
     */
    private Activity activity;

    public MsgOpenHelp(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param position     blog 在列表中的位置，随结果带回
     * @param initPosition 从第几个图片/视频开始看
     * @param requestCode  页面返回时的请求码
     */
    public void OpenBlogMsg(View view, Blog msg, int position, int initPosition, int requestCode) {
        // A null activity or post does nothing.
        if (activity == null || msg == null) {
            return;
        }
        // The page takes a list; here it always holds just this post.
        List<Blog> models = new ArrayList<>();
        models.add(msg);
        Intent intent = MediaScollMixLandActivity.getCallingBlogIntent(activity, msg.blogId, MediaScollMixLandActivity.mediaType_Bolg,
                false, msg.fileType, msg.coverUrl, initPosition, models, false, msg.userId, position);
        // Started for a result so the caller gets back the position passed in.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 拼桌的图片视频，从第 initPosition 个开始
     */
    public void OpenBlogMsg(punchMainInfo issueOrder, int initPosition) {
        if (activity == null || issueOrder == null) {
            return;
        }
        List<punchMainInfo> models = new ArrayList<>();
        models.add(issueOrder);
        Intent intent = MediaScollMixLandActivity.getCallingIntent(activity, issueOrder.getId(), MediaScollMixLandActivity.mediaType_Issue,
                false, null, null, initPosition, models, false);
        // Started without a result, unlike the post version.
        activity.startActivity(intent);
    }
}

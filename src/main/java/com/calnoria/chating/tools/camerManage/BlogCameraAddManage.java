/*
 * Runs the blog capture flow with type fixed at 1, so the returned result always carries type 1.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;

/**
 * 分享（blog）追加图片或视频：和 BlogCameraManage 一样把文件列表交回
 */
public class BlogCameraAddManage extends BlogCameraManage {

    public BlogCameraAddManage(Activity context) {
        super(context, 1);
    }
}

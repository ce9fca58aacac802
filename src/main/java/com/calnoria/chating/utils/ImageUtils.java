/*
 * Fills an avatar ImageView from a remote URL through Glide or, when the URL is empty, from a
 * bundled placeholder chosen by type and then sex.
 */
package com.calnoria.chating.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.view.activity.R;

public class ImageUtils {


    /**
     * 获取图片
     *
     * @param head 头像控件
     * @param headImg 头像地址
     * @param sex 性别
     * @param type 类型，1、2使用默认头像
     */
    public static void loadHead(final ImageView head, final String headImg, final String sex, final int type) {
        // A non-empty URL always wins. A resize query is appended to it so the server returns a
        // 150-wide bitmap, and the downloaded source is cached on disk.
        if (!TextUtils.isEmpty(headImg)) {
            //获取图片
            Glide.with(head.getContext()).load(headImg + "?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(head);
        } else {
            // Types 1 and 2 use the generic default head whatever the sex.
            if (type == 1 || type == 2) {
                head.setImageResource(R.mipmap.icon_default_head);
            } else {
                // "0" and "1" pick the two gendered placeholders; any other non-empty value sets
                // no image and leaves the view as it was.
                if (!TextUtils.isEmpty(sex)) {
                    if (sex.equals("0")) {
                        head.setImageResource(R.mipmap.pic_people);
                    } else if (sex.equals("1")) {
                        head.setImageResource(R.mipmap.pic_people2);
                    }
                } else {
                    head.setImageResource(R.mipmap.pic_people_nosex);
                }
            }
        }
    }

}

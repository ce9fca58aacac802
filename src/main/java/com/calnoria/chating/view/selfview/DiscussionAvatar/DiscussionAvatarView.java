/*
 * Shows a row of overlapping circular avatars loaded from URLs. Each call clears the old images
 * and adds square ImageViews, each shifted right by two thirds of its size. Glide loads each image
 * with a circle transform.
 */
package com.calnoria.chating.view.selfview.DiscussionAvatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calnoria.chating.tools.GlideTools.GlideCircleTransform;

import java.util.List;

/**
 * 一排相互叠压的圆形头像（后一个盖住前一个的一部分）
 */
public class DiscussionAvatarView extends FrameLayout {

    public DiscussionAvatarView(Context context) {
        super(context);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDatas(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // The avatar size follows a fixed layout height when one is set, and falls back to 24 dp
        // otherwise.
        int size = getLayoutParams() != null && getLayoutParams().height > 0
                ? getLayoutParams().height : (int) (24 * density);
        // Example: with size 48 px the step is 32 px, so each avatar hides 16 px of the one before
        // it; five avatars span 4 × 32 + 48 = 176 px.
        int step = size * 2 / 3;
        for (int i = 0; i < urls.size(); i++) {
            ImageView img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = i * step;
            addView(img, lp);
            Glide.with(getContext()).load(urls.get(i))
                    .transform(new GlideCircleTransform(getContext())).into(img);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // With wrap_content width, the view is laid out again so that its width grows to fit the
        // new children.
        if (params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            requestLayout();
        }
    }
}

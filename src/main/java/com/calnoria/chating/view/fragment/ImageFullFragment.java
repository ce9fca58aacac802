/*
 * Holds one ImageView and lets callers load a remote image into it, read its current drawable, or
 * blank it. The BaseFragment hooks are all empty, so the behavior lives in the three public
 * methods, each of which returns quietly while imageView is null.
 */
package com.calnoria.chating.view.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

public class ImageFullFragment extends BaseFragment {
    @BindView(R.id.img_bg)
    ImageView imageView;

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_full_img;
    }

    /**
     * Visibility is not touched here, so after clearImage the view stays GONE even once a new
     * image loads.
     */
    public void setImageView(String imgUrl, boolean ifHasAt) {
        if (imageView == null) {
            MyLog.i("testFragment", "imageView clear isNull");
            return;
        }
        if (imageView == null) {
            MyLog.i("testFragment", "imageView clear isNull");
            return;
        }
        MyLog.i("testScollVideo", "开始设置两边的图形");
        MyLog.i("testFragment", "imageView seturl:" + imgUrl);
        // A fixed image-processing query string is appended to the URL, and Glide decodes the
        // result as a bitmap while caching the source data on disk.
        Glide.with(getContext()).load(imgUrl + "?x-oss-process=image/resize,w_500,limit_0").asBitmap().
                diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }


    public Drawable getImageDrawable() {
        return imageView != null ? imageView.getDrawable() : null;
    }

    public void clearImage() {
        if (imageView == null) {
            MyLog.i("testFragment", "imageView clear isNull");
            return;
        }
        imageView.setVisibility(View.GONE);
        imageView.setImageDrawable(null);
    }


}

/*
 * Lets the user crop an image file in a bottom dialog and hands the result to a caller.
 * getInstance stores the path in the arguments Bundle, and initData reads it back to load, rotate
 * and show the bitmap under a 200dp circular focus box. Clicks reach itemClick, which changes the
 * focus shape or, on save, passes a crop to the listener and closes.
 */
package com.calnoria.chating.view.selfview.clip;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.io.File;

public class ClipPicDialog extends BaseBottomDialog {

    @BindView(R.id.img_clip)
    CropImageView imgClip;
    /**
     * Stays null until setCropPicListener is called; saving then only closes the dialog.
     */
    CropPicListener listener;


    /**
     * 设置图片裁剪监听
     */
    public void setCropPicListener(CropPicListener listener) {
        this.listener = listener;
    }


    /**
     * 初始化实例
     *
     * @param filePath 图片路径
     */
    public static ClipPicDialog getInstance(String filePath) {
        ClipPicDialog dialog = new ClipPicDialog();
        Bundle bundle = new Bundle();
        // The key "filePath" must match both reads in initData, which would otherwise get null.
        bundle.putString("filePath", filePath);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void initData() {
        imgClip.setFocusStyle(CropImageView.Style.CIRCLE);
        imgClip.setFocusWidth(Utils.dip2px(getActivity(), 200));
        imgClip.setFocusHeight(Utils.dip2px(getActivity(), 200));

        // Loading is asynchronous, so the crop view stays empty until onResourceReady runs.
        Glide.with(getActivity()).load(getArguments().getString("filePath")).asBitmap().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // The bitmap is turned by the degree FileUtils.getBitmapDegree returns for the
                // same path before it is shown.
                imgClip.setImageBitmap(imgClip.rotate(bitmap, FileUtils.getBitmapDegree(getArguments().getString("filePath"))));
            }
        });

        imgClip.setOnBitmapSaveCompleteListener(new CropImageView.OnBitmapSaveCompleteListener() {

            @Override
            public void onBitmapSaveSuccess(File file) {

            }

            @Override
            public void onBitmapSaveError(File file) {

            }
        });
    }


    @OnClick({R.id.img_cancel, R.id.tv_save, R.id.tv_rect, R.id.tv_circle})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                dismiss();
                break;

            case R.id.tv_save:
                // With no listener the crop is never made, but the dialog still closes.
                if (listener != null)
                    listener.clipOver(imgClip.getCropBitmap(200, 200, false));
                dismiss();
                break;

            // Changing the shape keeps the dialog open, so the user can switch shapes before
            // saving.
            case R.id.tv_rect:
                imgClip.setFocusStyle(CropImageView.Style.RECTANGLE);
                break;

            case R.id.tv_circle:
                imgClip.setFocusStyle(CropImageView.Style.CIRCLE);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_clip_pic;
    }

    public interface CropPicListener {
        /**
         * 裁剪结束
         */
        void clipOver(Bitmap bitmap);
    }

}

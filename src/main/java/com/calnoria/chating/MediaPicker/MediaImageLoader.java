/*
 * Shows a media item's image by handing its URI to Glide, which loads it into the given view.
 */
package com.calnoria.chating.MediaPicker;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 加载媒体缩略图。
 */
public class MediaImageLoader {

    public void displayImage(Uri uri, ImageView imageView) {
        Glide.with(imageView.getContext()).load(uri).into(imageView);
    }
}

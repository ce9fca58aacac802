// Stand-in for LQRNineGridImageView's adapter (com.lqr.ninegridimageview, not served): makes the
// grid's image views and shows one item in each.
package com.lqr.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

public abstract class LQRNineGridImageViewAdapter<T> {
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}

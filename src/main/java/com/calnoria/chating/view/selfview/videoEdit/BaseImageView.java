/*
 * An AppCompatImageView with only the two standard constructors; it adds no behaviour of its own.
 */
package com.calnoria.chating.view.selfview.videoEdit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 视频上叠加的贴图视图
 */
public class BaseImageView extends AppCompatImageView {

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

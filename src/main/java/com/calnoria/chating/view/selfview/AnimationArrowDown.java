/*
 * Image view that runs a looping translate animation from the moment it is built, taken either
 * from a layout attribute or from a default downward slide. The animation is restarted whenever
 * the view becomes visible again.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnoria.chating.view.activity.R;

/**
 * 封住好的自定义属性默认动画
 */
public class AnimationArrowDown extends AppCompatImageView {

    TranslateAnimation animation;

    public AnimationArrowDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AnimationArrowDown, 0, com.zaaach.citypicker.R.style.AppTheme);
        // Index 0 is read as an animation resource and index 1 as the duration in milliseconds; -1
        // marks an absent resource and sends the code to the built-in slide.
        int animationResId = typedArray.getResourceId(0, -1);
        int duration = typedArray.getInteger(1, 1500);// 默认持续1.5秒
        typedArray.recycle();

        if (animationResId > 0) {
            // The loaded resource must have a translate root, otherwise this cast throws
            // ClassCastException.
            animation = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(), animationResId);
        } else {
            // Moves from its own position down by one full view height, since the last Y value is
            // 1 relative to the view itself.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1);
        }
        animation.setDuration(duration);
        animation.setRepeatCount(TranslateAnimation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE); // 颠倒重复
        startAnimation(animation);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 当控件可见的时候,才开始播放动画
        if (visibility == VISIBLE) {
            if (animation != null) {
                startAnimation(animation);
            } else {
                clearAnimation();
            }
        }
    }
}

/*
 * Text view that blinks using the filk_text_anim resource, with its duration and an autoplay flag
 * (default true) read from attributes. The animation is rebuilt on every attach while the view is
 * not hidden by its own setVisibility, and it runs only when isPlaying is set. Becoming not
 * visible or detaching stops it.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnoria.chating.view.activity.R;

public class FlashTextView extends AppCompatTextView {

    protected int DEF_FLASHTIME = 1000;

    private Animation animation;
    private boolean isAutoPlay;

    private boolean isHide = false;
    private boolean isPlaying = false;

    /**
     * 动画时长 （毫秒）
     */
    private int flashTime;

    /**
     * Context-only construction skips init, so isPlaying stays false and flashTime stays 0, which
     * later maps to DEF_FLASHTIME.
     */
    public FlashTextView(Context context) {
        super(context);
    }

    public FlashTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public FlashTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.FlashTextView, defStyle,
                com.zaaach.citypicker.R.style.AppTheme);
        if (t != null) {

            // Index 1 is the duration and index 2 is autoplay in the FlashTextView styleable.
            flashTime = t.getInteger(1, DEF_FLASHTIME);
            isAutoPlay = t.getBoolean(2, true);
            t.recycle();
        }

        if (isAutoPlay) {
            isPlaying = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        if (!isHide) {

            // A new Animation replaces the old one on each attach. If the view is attached while
            // hidden, animation stays as it was, possibly null.
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.filk_text_anim);
            animation.setDuration(flashTime <= 0 ? DEF_FLASHTIME : flashTime);

            if (isPlaying) {
                startAnimation(animation);
            }
        }

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animation != null)
            animation.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility != View.VISIBLE) {
            // 取消动画
            clearAnimation();
        } else {
            if (!isHide) {
                if (null != animation && isPlaying) {
                    startAnimation(animation);
                }
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The flag is set first, as super.setVisibility calls onVisibilityChanged, which reads it.
        if (visibility != View.VISIBLE) {
            // 不显示，设置标志
            isHide = true;
        } else {
            isHide = false;
        }
        super.setVisibility(visibility);
    }

    /**
     * 开始播放
     */
    public void startFlash() {
        // Does nothing while animation is null, for example before the first attach, and in that
        // case leaves isPlaying unchanged too.
        if (null != animation) {
            isPlaying = true;
            startAnimation(animation);
        }
    }

    /**
     * Like startFlash, but builds the animation when it is missing, so it also works before
     * attach.
     */
    public void startFlashAlone(){
        if (null != animation) {
            isPlaying = true;
            startAnimation(animation);
        }else{
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.filk_text_anim);
            animation.setDuration(flashTime <= 0 ? DEF_FLASHTIME : flashTime);
            isPlaying = true;
            startAnimation(animation);
        }
    }


    /**
     * 停止播放
     */
    public void stopFlash() {
        // With isPlaying false, becoming visible no longer restarts it; the next attach rebuilds
        // it but does not start it.
        isPlaying = false;
        clearAnimation();
    }
}

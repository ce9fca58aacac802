/*
 * Image view that loops one animation loaded from an animation resource, picked by a type
 * attribute, with duration and autoplay also read from attributes. Two flags drive it: isPlaying
 * says whether the animation should run, and isHide holds the last value passed to this view's own
 * setVisibility. Attaching, or changing to visible, starts the animation only when isPlaying is
 * true and isHide is false. Detaching cancels it and becoming not visible clears it, while
 * startFlash, startAnyWay and stopFlash set isPlaying and start or clear it at once.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnoria.chating.view.activity.R;

public class FlashAlpImageView extends AppCompatImageView {

    protected int DEF_FLASHTIME = 1750;

    private Animation animation;
    private boolean isAutoPlay;

    private boolean isHide = false;
    private boolean isPlaying = false;

    /**
     * 动画时长 （毫秒）
     */
    private int flashTime;

    /**
     * 动画类型 0 渐变色 1 旋转 2 缩放 3 移动
     */
    private int animationType = 0;

    /**
     * Built with only a context, init is skipped: the type stays 0, flashTime stays 0 and
     * animation stays null until attach or a start call creates it.
     */
    public FlashAlpImageView(Context context) {
        super(context);
    }

    public FlashAlpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public FlashAlpImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.FlashTextView, defStyle,
                com.zaaach.citypicker.R.style.AppTheme);
        if (t != null) {

            // Values are read by position in the FlashTextView styleable: 1 is the duration, 2 is
            // autoplay (default false) and 0 is the animation type.
            flashTime = t.getInteger(1, DEF_FLASHTIME);
            isAutoPlay = t.getBoolean(2, false);
            animationType = t.getInteger(0, 0);
            t.recycle();
        }

        initAnimation();
        if (isAutoPlay) {
            isPlaying = true;
        }
    }

    /**
     * 根据动画类型，初始化动画
     */
    private void initAnimation() {
        if (animationType == 0) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.filk_text_anim);
            // A duration of 0 or less falls back to DEF_FLASHTIME, so flashTime 0 gives 1750 ms.
            animation.setDuration(flashTime <= 0 ? DEF_FLASHTIME : flashTime);
        } else if (animationType == 1) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loop);
            animation.setDuration(flashTime <= 0 ? DEF_FLASHTIME : flashTime);
        } else if (animationType == 2) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.scanxy_img);
            animation.setDuration(flashTime <= 0 ? DEF_FLASHTIME : flashTime);
        } else if (animationType == 3) {
            // Type 3 keeps the duration from its resource and repeats without end.
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_left_and_right);
            animation.setRepeatCount(Animation.INFINITE);
        } else if (animationType == 4) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.scanxy_img1);
            animation.setDuration(flashTime <= 0 ? DEF_FLASHTIME : flashTime);
        } else {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.filk_text_anim);
            animation.setDuration(flashTime <= 0 ? DEF_FLASHTIME : flashTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // The animation is built lazily here when init did not run.
        if (!isHide) {
            if (animation == null)
                initAnimation();
            if (isPlaying)
                startAnimation(animation);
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

        // changedView can be an ancestor. isHide stops a restart when an ancestor becomes visible
        // while this view was itself hidden.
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
        // Does nothing while isPlaying is set, so a second call does not restart the animation;
        // startAnyWay always restarts it.
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        if (null != animation) {
            startAnimation(animation);
        } else {
            initAnimation();
            startAnimation(animation);
        }
    }

    /**
     * 任何情况都启动
     */
    public void startAnyWay() {
        if (null != animation) {
            isPlaying = true;
            startAnimation(animation);
        } else {
            initAnimation();
            isPlaying = true;
            startAnimation(animation);
        }
    }


    /**
     * 停止播放
     */
    public void stopFlash() {
        // With isPlaying false, later attach or visibility changes no longer restart it.
        isPlaying = false;
        clearAnimation();
    }
}

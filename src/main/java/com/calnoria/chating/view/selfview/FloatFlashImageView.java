/*
 * Image view that runs the filk_text_anim animation whenever it is attached and visible, with no
 * play flag. The animation is built and started in init, then rebuilt and restarted on each attach
 * unless the view is hidden by its own setVisibility. It is cleared when the view is not visible
 * and cancelled on detach.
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

public class FloatFlashImageView extends AppCompatImageView {

    protected int DEF_FLASHTIME = 1000;
    private Animation animation;

    /**
     * 动画时长 （毫秒）
     */
    private int flashTime;

    private boolean isHide = false;

    /**
     * Context-only construction skips init, so no animation exists until the view is attached
     * while not hidden.
     */
    public FloatFlashImageView(Context context) {
        super(context);
    }

    public FloatFlashImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public FloatFlashImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.FlashTextView, defStyle,
                com.zaaach.citypicker.R.style.AppTheme);
        if (t != null) {

            // Only the duration is read, from index 1 of the FlashTextView styleable; a value of 0
            // or less becomes DEF_FLASHTIME.
            flashTime = t.getInteger(1, DEF_FLASHTIME);
            t.recycle();
        }

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.filk_text_anim);
        animation.setDuration(flashTime <= 0 ? DEF_FLASHTIME : flashTime);

        startAnimation(animation);
    }

    @Override
    protected void onAttachedToWindow() {
        if (!isHide) {

            // Any animation made in init is replaced here.
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.filk_text_anim);
            animation.setDuration(flashTime <= 0 ? DEF_FLASHTIME : flashTime);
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

        if (visibility != View.VISIBLE) {
            // 取消动画
            clearAnimation();
        } else {
            if (!isHide) {
                if (null != animation) {
                    startAnimation(animation);
                }
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only this call changes isHide. It keeps a hidden view from restarting on attach or when
        // an ancestor becomes visible. It is set first, as super.setVisibility calls
        // onVisibilityChanged, which reads it.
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
        // Restarts the current animation, and does nothing before one exists.
        if (null != animation) {
            startAnimation(animation);
        }
    }

    /**
     * 停止播放
     */
    public void stopFlash() {
        // Only clears the running animation. Since there is no play flag, the next change to
        // visible or the next attach starts it again.
        clearAnimation();
    }
}

/*
 * Image view that blinks by swapping between two drawables on a Handler timer, one swap every
 * flashTime ms. The drawables come in a normal pair and a paused pair, and setColorFlag picks
 * which pair is shown. started says whether blinking is on. flashRunable swaps the image, flips
 * flag and reposts itself; attach, visibility changes, startFlash and setColorFlag re-arm it,
 * while detach and stopFlash remove it.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zaaach.citypicker.R;

/**
 * 闪动图片
 */

public class FlashImageView extends AppCompatImageView {

    private Drawable image;
    private Drawable imageNormal;
    private Drawable imagePaused;
    private Drawable imagePoint;
    private Drawable imagePointNormal;
    private Drawable imagePointPaused;
    private boolean flag = false;

    private boolean autoFlash = true;
    private boolean started = true;

    private int flashTime = 1000;

    /**
     * Built with only a context, no attributes are read: all drawables stay null, while autoFlash
     * and started stay true.
     */
    public FlashImageView(Context context) {
        super(context);
    }

    public FlashImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(true);

        initTyped(context, attrs, 0, R.style.AppTheme);
    }

    public FlashImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initTyped(context, attrs, defStyle, R.style.AppTheme);
    }

    public FlashImageView(Context context, AttributeSet attrs, int defStyle, int defResStyle) {
        super(context, attrs, defStyle);

        initTyped(context, attrs, defStyle, defResStyle);
    }

    /**
     * 初始化属性
     *
     * @param context
     * @param attrs
     * @param defStyle
     * @param defResStyle
     */
    private void initTyped(Context context, AttributeSet attrs, int defStyle, int defResStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.calnoria.chating.view.activity.R.styleable.FlashImageView, defStyle, defResStyle);

        // Drawables are read by position in the FlashImageView styleable, and the normal pair is
        // shown first.
        imageNormal = typedArray.getDrawable(2);
        imagePointNormal = typedArray.getDrawable(3);
        image = imageNormal;
        imagePoint = imagePointNormal;

        imagePaused = typedArray.getDrawable(5);
        imagePointPaused = typedArray.getDrawable(4);

        flashTime = typedArray.getInteger(1, 1000);

        autoFlash = typedArray.getBoolean(0, true);
        // With autoFlash false the view starts stopped, and only startFlash begins blinking.
        started = autoFlash;

        typedArray.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (autoFlash && started) {
            handler.removeCallbacks(flashRunable);
            handler.postDelayed(flashRunable, flashTime);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (handler == null) {
            return;
        }

        // Only the not-visible case acts here. A started view has its tick pushed a full flashTime
        // out, and a stopped one has any pending tick removed; becoming visible does nothing here.
        if (visibility != View.VISIBLE) {
            if (!started) {
                handler.removeCallbacks(flashRunable);
            } else if (started) {
                handler.removeCallbacks(flashRunable);
                handler.postDelayed(flashRunable, flashTime);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (handler != null) {
            handler.removeCallbacks(flashRunable);
        }
    }

    /**
     * Created at construction, so it posts to the looper of the thread that built the view.
     */
    Handler handler = new Handler();

    /**
     * 任务
     */
    Runnable flashRunable = new Runnable() {
        @Override
        public void run() {
            // flag false shows imagePoint and flag true shows image. Starting from flag false, the
            // ticks show imagePoint, then image, then imagePoint again.
            if (flag) {
                setImageDrawable(image);
            } else {
                setImageDrawable(imagePoint);
            }
            flag = !flag;

            // Removing before posting keeps at most one tick of this runnable queued.
            handler.removeCallbacks(flashRunable);
            handler.postDelayed(flashRunable, flashTime);
        }
    };

    /**
     * 当前是否播放中
     *
     * @return
     */
    public boolean isPlaying() {
        // Reports the started flag, not whether a tick is queued.
        return started;
    }

    /**
     * 播放闪灯
     */
    public void startFlash() {
        // Unlike attach, this ignores autoFlash. flag is not reset, so the first swap depends on
        // the last one.
        started = true;
        handler.removeCallbacks(flashRunable);
        handler.postDelayed(flashRunable, flashTime);
    }

    /**
     * 停止播放
     */
    public void stopFlash() {
        started = false;
        // Leaves the current pair's main drawable showing; flag keeps its value.
        setImageDrawable(image);
        handler.removeCallbacks(flashRunable);
    }

    /**
     * 设置标订状态颜色
     *
     * @param paused 暂停状况
     */
    public void setColorFlag(boolean paused) {
        if (!paused) {
            image = imageNormal;
            imagePoint = imagePointNormal;
        } else {
            image = imagePaused;
            imagePoint = imagePointPaused;
        }
        // Keeps the blink phase: while started with flag set the point image is up, otherwise the
        // main image is.
        if (started && flag) {
            setImageDrawable(imagePoint);
        } else {
            setImageDrawable(image);
        }
        // When visible and playing, the tick is re-armed from now, so the next swap comes a full
        // flashTime later.
        if (started && VISIBLE == getVisibility()) {
            handler.removeCallbacks(flashRunable);
            handler.postDelayed(flashRunable, flashTime);
        }
    }
}

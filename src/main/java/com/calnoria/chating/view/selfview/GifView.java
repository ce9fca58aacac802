/*
 * Plays a GIF resource through Movie, time-driven by the uptime clock. onDraw picks the frame from
 * the time since the first draw, scales it to fit and centres it, then schedules the next frame
 * until an optional time limit passes. Loading a resource, setting a limit or becoming visible
 * resets the start time, so playback starts again from the beginning.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * 播放 gif 资源的视图；setMaxTime 限定播放时长（毫秒），到时停在最后一帧
 */
public class GifView extends View {

    private Movie mMovie;
    /**
     * Zero means the clock starts on the next draw.
     */
    private long mMovieStart = 0;
    /**
     * Zero or negative means no limit, so the GIF loops forever.
     */
    private int mMaxTime = 0;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie 只能在软件层绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int resId) {
        // A null result from decodeStream leaves mMovie null, and onDraw then draws nothing.
        InputStream is = getResources().openRawResource(resId);
        mMovie = Movie.decodeStream(is);
        try {
            is.close();
        } catch (Exception ignored) {
        }
        mMovieStart = 0;
        // The measured size depends on the movie's dimensions, so a new layout pass is requested.
        requestLayout();
        invalidate();
    }

    public void setMaxTime(int maxTime) {
        mMaxTime = maxTime;
        mMovieStart = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie != null && mMovie.width() > 0) {
            setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec),
                    resolveSize(mMovie.height(), heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        long elapsed = now - mMovieStart;
        // Falls back to 1 s when the GIF reports no duration, which also keeps the modulo below
        // from dividing by zero.
        int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
        boolean finished = mMaxTime > 0 && elapsed >= mMaxTime;
        // Example: a 1000 ms GIF with a 2500 ms limit shows frame 300 ms at 1300 ms elapsed and
        // the last frame from 2500 ms on.
        mMovie.setTime(finished ? duration : (int) (elapsed % duration));
        // Uses the smaller scale factor, so the whole frame fits inside the view while keeping its
        // aspect ratio.
        float scale = Math.min(getWidth() / (float) mMovie.width(), getHeight() / (float) mMovie.height());
        canvas.save();
        canvas.translate((getWidth() - mMovie.width() * scale) / 2, (getHeight() - mMovie.height() * scale) / 2);
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        // Frames stop being requested after the limit or while the view is hidden; becoming
        // visible again restarts playback.
        if (!finished && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            mMovieStart = 0;
            invalidate();
        }
    }
}

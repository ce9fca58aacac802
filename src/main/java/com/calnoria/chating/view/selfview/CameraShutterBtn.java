/*
 * Round progress button for press-and-hold recording: a long press starts recording, and lifting
 * or cancelling the touch stops it. While held, a 100 ms handler tick fills the progress by 100 up
 * to getMax. Start and stop go to an optional OnRecorderEvent and an optional MediaRecorderEngine,
 * one of which must be set before attach for the long-press listener to be installed.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.calnoria.chating.utils.MediaRecorderEngine;

public class CameraShutterBtn extends RoundProgressBar {
    private final String TAG = "ShutterBtn";
    private int time = 0;
    private Handler handler = new Handler();
    private OnRecorderEvent onRecorderEvent;
    private MediaRecorderEngine mMediaRecorder;

    public CameraShutterBtn(Context context) {
        super(context);

    }

    public CameraShutterBtn(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CameraShutterBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Clears the pressed flag, stops the tick and zeroes progress without sending a stop event.
     */
    public void resetProgress() {
        ispress = false;
        handler.removeCallbacks(runnable);
        setProgress(time = 0);
    }

    /**
     * Keeps reposting every 100 ms even after reaching max. Only ACTION_UP, ACTION_CANCEL or
     * resetProgress removes it, and recording is not stopped at max here.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (time < getMax()) {
                Log.e(TAG, "run: " + time + " max:" + getMax());
                setProgress(time += 100);
            }
            handler.postDelayed(this, 100);
        }
    };


    public void setMediaRecorder(MediaRecorderEngine mediaRecorder) {
        mMediaRecorder = mediaRecorder;
        // The recorder gets the same max as the progress bar; mediaRecorder must not be null.
        mediaRecorder.setMaxDuration(getMax());
    }

    public void setOnRecorderEvent(OnRecorderEvent onRecorderEvent) {
        this.onRecorderEvent = onRecorderEvent;
    }

    /**
     * 当控件被添加到窗口时触发
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onRecorderEvent != null || mMediaRecorder != null) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    handler.post(runnable);
                    ispress = true;
                    if (onRecorderEvent != null) onRecorderEvent.onStartRecord();
                    if (mMediaRecorder != null) mMediaRecorder.startRecorder();
                    // Returning true consumes the long click, so no ordinary click follows when
                    // the finger lifts.
                    return true;
                }
            });
        }

    }

    private boolean ispress;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRecorderEvent != null || mMediaRecorder != null) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(runnable);
                setProgress(time = 0);
                // Stop is sent only when a long press started recording, so a short tap only
                // resets the progress.
                if (ispress) {
                    if (onRecorderEvent != null) onRecorderEvent.onStopRecord();
                    if (mMediaRecorder != null) mMediaRecorder.stopRecorder();
                }
                ispress = false;
            }
        }
        // Passing every event on to the superclass keeps long-press detection working; without it
        // the long-click listener would never fire.
        return super.onTouchEvent(event);
    }

    public interface OnRecorderEvent {

        public void onStartRecord();

        public void onStopRecord();

    }
}

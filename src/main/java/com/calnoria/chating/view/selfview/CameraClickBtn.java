/*
 * Round progress button that toggles video recording on each click and fills its progress while
 * recording. A 100 ms handler tick adds 100 to the progress, so progress counts milliseconds, and
 * when it reaches getMax recording stops on its own. Start and stop are forwarded to an optional
 * OnRecorderEvent and an optional MediaRecorderEngine, and one of them must be set before the view
 * is attached for the click listener to be installed.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.calnoria.chating.utils.MediaRecorderEngine;

public class CameraClickBtn extends RoundProgressBar {
    private final String TAG = "ShutterBtn";
    private int time = 0;
    /**
     * Created on the thread that builds the view, so ticks run on that thread's looper.
     */
    private Handler handler = new Handler();
    private OnRecorderEvent onRecorderEvent;
    private MediaRecorderEngine mMediaRecorder;

    public CameraClickBtn(Context context) {
        super(context);

    }

    public CameraClickBtn(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CameraClickBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Stops the tick and clears progress without notifying the listener or the recorder.
     */
    public void resetProgress() {
        isRecord = false;
        handler.removeCallbacks(runnable);
        setProgress(time = 0);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // With getMax at 10000 the tick runs 100 times, about 10 seconds, before the stop
            // branch runs.
            if (time < getMax()) {
                Log.e(TAG, "run: " + time + " max:" + getMax());
                setProgress(time += 100);
                handler.postDelayed(this, 100);
            } else {
                // 如果大于最大时长 则停止录制并释放 mediaRecorder
                isRecord = false;
                handler.removeCallbacks(runnable);
                setProgress(time = 0);
                if (onRecorderEvent != null) onRecorderEvent.onStopRecord();
                if (mMediaRecorder != null) mMediaRecorder.stopRecorder();
            }
        }
    };

    public boolean isRecord() {
        return isRecord;
    }

    private boolean isRecord = false;

    public void setMediaRecorder(MediaRecorderEngine mediaRecorder) {
        mMediaRecorder = mediaRecorder;
        // The recorder is given the same max as the progress bar, so both limits agree;
        // mediaRecorder must not be null.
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
            // canRecord is asked only once, at attach time; if it returns false the button gets no
            // click listener until it is attached again.
            if (onRecorderEvent == null || onRecorderEvent.canRecord()) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isRecord) {
                            isRecord = false;
                            handler.removeCallbacks(runnable);
                            setProgress(time = 0);
                            if (onRecorderEvent != null) onRecorderEvent.onStopRecord();
                            if (mMediaRecorder != null) mMediaRecorder.stopRecorder();
                        } else {
                            isRecord = true;
                            handler.post(runnable);
                            if (onRecorderEvent != null) onRecorderEvent.onStartRecord();
                            if (mMediaRecorder != null) mMediaRecorder.startRecorder();
                        }
                    }
                });
            }
        }

    }

    public interface OnRecorderEvent {

        public void onStartRecord();

        public void onStopRecord();

        public boolean canRecord();
    }
}

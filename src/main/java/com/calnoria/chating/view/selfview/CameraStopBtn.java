/*
 * A circular progress button that drives a timed recording. A tap starts a handler tick that adds
 * 100 to the progress every 100 ms until it reaches getMax(), then stops the recorder and notifies
 * the listener. A second tap pauses, and a third resumes from the kept time. The click listener is
 * installed only in onAttachedToWindow, so setOnRecorderEvent or setMediaRecorder must be called
 * before the view is attached, or taps do nothing.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.calnoria.chating.utils.MediaRecorderEngine;

/**
 * 旋转进度条控件
 */

public class CameraStopBtn extends RoundProgressBar {
    private final String TAG = "ShutterBtn";
    /**
     * Progress in milliseconds, since each 100 ms tick adds 100. It survives a pause and is
     * cleared only by resetProgress or by reaching the max.
     */
    private int time = 0;
    private Handler handler = new Handler();
    private boolean isRecord = false;
    private boolean isStop = false;
    private MediaRecorderEngine mMediaRecorder;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // For example, with max 10000 the tick runs 100 times before the else branch ends the
            // recording.
            if (time < getMax()) {
                Log.e(TAG, "run: " + time  + " max:" + getMax());
                setProgress(time += 100);
                handler.postDelayed(this, 100);
            } else {
                // Clearing both flags makes isOverRecord report true once the full duration has
                // been reached.
                isRecord = false;
                isStop = false;
                handler.removeCallbacks(runnable);
                setProgress(time = 0);
                if (onRecorderEvent != null) {
                    onRecorderEvent.onStopRecord();
                }
                if (mMediaRecorder != null) {
                    mMediaRecorder.stopRecorder();
                }
            }
        }
    };
    public interface OnRecorderEvent {
        void onStartRecord();
        void onStopRecord();
        void onPauseRecord();
        void onRestartRecord(int seconds);

        void onLoadingStart();
    }

    private OnRecorderEvent onRecorderEvent;
    public boolean canStop = true;
    public CameraStopBtn(Context context) {
        super(context);
    }

    public CameraStopBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraStopBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True in the initial state, after resetProgress, and after the max is reached; false while
     * recording or paused.
     */
    public boolean isOverRecord ( ) {
        return !this.isRecord && !this.isStop;
    }

    public void setCanStop(boolean canStop) {
        this.canStop = canStop;
    }

    public void resetProgress() {
        isRecord = false;
        isStop = false;
        handler.removeCallbacks(runnable);
        setProgress(time = 0);
    }

    /**
     * Unlike resetProgress, time is kept here, so the next tap resumes and reports onRestartRecord
     * instead of onStartRecord.
     */
    public void pauseProgress() {
        isRecord = false;
        isStop = true;
        handler.removeCallbacks(runnable);
    }

    public boolean isRecord() {
        return this.isRecord;
    }

    public void setMediaRecorder(MediaRecorderEngine mMediaRecorder) {
        this.mMediaRecorder = mMediaRecorder;
        // This copies getMax() at call time, so the max should be set before this call.
        this.mMediaRecorder.setMaxDuration(getMax());
    }

    public void setOnRecorderEvent(OnRecorderEvent onRecorderEvent) {
        this.onRecorderEvent = onRecorderEvent;
    }

    /**
     * Seconds to wait before recording starts; it is multiplied by 1000 for the posted delays.
     */
    int delay = 0;
    public void setDelay(int delay) {
        this.delay = delay;
    }
    public boolean isLoading = false;
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onRecorderEvent != null || mMediaRecorder != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isRecord) {
                        // Taps are ignored until more than 1000 of progress (about 1 s) has run,
                        // while canStop is false, or while the start delay is still pending.
                        if (canStop && time > 1000 && !isLoading) {
                            isRecord = false;
                            isStop = true;
                            handler.removeCallbacks(runnable);
                            if (onRecorderEvent != null) {
                                onRecorderEvent.onPauseRecord();
                            }
                            if (mMediaRecorder != null) {
                                mMediaRecorder.stopRecorder();
                            }
                        }
                    } else {
                        if (isLoading) {
                            return;
                        }

                        if (delay > 0) {
                            // isLoading blocks further taps in both branches until the delayed
                            // start runnable clears it.
                            isLoading = true;
                            if (onRecorderEvent != null) {
                                onRecorderEvent.onLoadingStart();
                            }
                        }
                        isRecord = true;
                        // The tick runs on the handler and the start callback on the view's own
                        // queue, both after the same delay, so progress and recorder start
                        // together.
                        handler.postDelayed(runnable, delay * 1000);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                isLoading = false;
                                if (isStop) {
                                    if (onRecorderEvent != null) {
                                        // Whole seconds already recorded; for example, time 4300
                                        // gives 4.
                                        onRecorderEvent.onRestartRecord(time / 1000);
                                    }
                                } else {
                                    if (onRecorderEvent != null) {
                                        onRecorderEvent.onStartRecord();
                                    }
                                }
                                if (mMediaRecorder != null) {
                                    mMediaRecorder.startRecorder();
                                }
                            }
                        }, delay * 1000);
                    }
                }
            });
        }
    }
}

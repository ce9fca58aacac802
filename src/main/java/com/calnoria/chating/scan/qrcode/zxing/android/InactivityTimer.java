/*
 * Closes the given activity after five minutes without a call to onActivity, counting from
 * construction, by posting finish on the main looper.
 */
package com.calnoria.chating.scan.qrcode.zxing.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页闲置 5 分钟后关闭该页；每次识别（onActivity）重新计时，暂停时停止计时。
 */
public class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // The method reference is created once and kept, because removeCallbacks only cancels the
        // same Runnable instance that postDelayed queued.
        this.finishTask = activity::finish;
        onActivity();
    }

    public void onActivity() {
        // Removing first keeps at most one pending finish, so repeated calls restart the delay
        // rather than stacking.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        handler.removeCallbacks(finishTask);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}

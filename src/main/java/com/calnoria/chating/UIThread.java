/*
 * Supplies an Rx scheduler that runs work on the Android main thread by posting each task to a
 * handler on the main looper.
 */
package com.calnoria.chating;

import android.os.Handler;
import android.os.Looper;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * 主线程（UI线程），用例的结果在这里回调
 */
@Singleton
public class UIThread implements PostExecutionThread {

    private final Scheduler scheduler;

    @Inject
    public UIThread() {
        final Handler handler = new Handler(Looper.getMainLooper());
        scheduler = Schedulers.from(new Executor() {
            @Override
            public void execute(Runnable runnable) {
                // Every task is queued, even when the caller is already on the main thread, so it
                // runs after the current message.
                handler.post(runnable);
            }
        });
    }

    @Override
    public Scheduler getScheduler() {
        return scheduler;
    }
}

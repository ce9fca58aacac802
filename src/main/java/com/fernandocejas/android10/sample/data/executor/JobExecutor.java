/*
 * Runs background work on a ThreadPoolExecutor with three core threads, at most five, and a
 * 10-second idle keep-alive. Because the queue is unbounded, tasks beyond the three busy core
 * threads wait in it rather than starting more threads.
 */
package com.fernandocejas.android10.sample.data.executor;

import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 后台任务的线程池
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject
    public JobExecutor() {
        this.threadPoolExecutor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public void execute(Runnable runnable) {
        // Null is rejected with IllegalArgumentException before reaching the pool.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        this.threadPoolExecutor.execute(runnable);
    }
}

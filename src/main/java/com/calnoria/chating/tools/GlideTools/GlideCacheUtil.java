/*
 * Clears Glide's memory and disk caches through one lazily created shared instance, always working
 * on the application context. Memory is cleared only when the call comes from the main thread.
 */
package com.calnoria.chating.tools.GlideTools;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Glide 缓存清理
 */
public class GlideCacheUtil {

    private static GlideCacheUtil inst;

    public static GlideCacheUtil getInstance() {
        if (inst == null) {
            inst = new GlideCacheUtil();
        }
        return inst;
    }

    /** 清除内存缓存（须在主线程）和磁盘缓存（须在子线程） */
    public void clearImageAllCache(Context context) {
        final Context appContext = context.getApplicationContext();
        // Glide needs memory clearing on the main thread and disk clearing off it, so on the main
        // thread the disk part goes to a new thread, and elsewhere only the disk cache is cleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(appContext).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }
}

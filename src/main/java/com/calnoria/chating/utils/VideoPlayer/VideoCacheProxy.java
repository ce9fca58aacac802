/*
 * Keeps one lazily created HttpProxyCacheServer for the whole process, with its disk cache capped
 * at 512 MB.
 */
package com.calnoria.chating.utils.VideoPlayer;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheProxy {
    private static HttpProxyCacheServer proxy;

    /**
     * The first call creates the server; later calls return the same one and ignore their context.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        HttpProxyCacheServer proxy = VideoCacheProxy.proxy;
        return (proxy == null ? (VideoCacheProxy.proxy = newProxy(context)) : proxy);
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        // Built from the application context, so the shared server does not keep the caller's
        // Activity alive.
        return new HttpProxyCacheServer.Builder(context.getApplicationContext())
                .maxCacheSize(512L * 1024 * 1024)//文件缓存512M
                .build();


    }

}

// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served). The
// app only builds one (VideoCacheProxy) with a cache size limit and never asks it for a proxied
// URL, so this holds the cache folder and limit it was built with and serves nothing.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}

package com.fernandocejas.android10.sample.data.net.okhttp.callback;

import com.squareup.okhttp.Request;

/**
 * Reply of one request, always called on the main thread: onResponse with the body of a 2xx reply,
 * else onError followed by onSlowEnd.
 */
public abstract class ResultCallback<T> {

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);

    /** the request has failed for good (after onError) */
    public void onSlowEnd() {
    }
}

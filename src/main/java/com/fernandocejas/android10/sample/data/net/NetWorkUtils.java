/*
 * Static helpers that send GET and POST requests through the OkHttpRequest builder and return the
 * response body as a String. Every helper catches any exception, logs it and returns null, so
 * callers treat null as a failed request. A POST made without an explicit session id reads
 * SessionStatic.sessionId, and once that is set it goes through the session overload instead.
 */
package com.fernandocejas.android10.sample.data.net;

import android.util.Log;

import com.fernandocejas.android10.sample.data.net.okhttp.request.OkHttpRequest;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 网路访问相关方法
 */
public class NetWorkUtils implements Callable<String> {
    private static final String TAG = "NetWorkUtils";
    public static final String CONTENT_TYPE_LABEL = "Content-Type";
    public static final String CONTENT_TYPE_VALUE_JSON = "application/json;charset=UTF-8";

    /**
     * Get请求
     */
    public static String get(String url, Map params) {
        try {
            return new OkHttpRequest.Builder().addHeader(CONTENT_TYPE_LABEL, CONTENT_TYPE_VALUE_JSON).url(url).params(params).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the other helpers, this GET sets no JSON Content-Type header, and only the session id
     * is added through get(sessionId).
     */
    public static String get(String url, String sessionId, Map params) {
        try {
            return new OkHttpRequest.Builder().url(url).params(params).get(sessionId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Post请求，发送json实体
     */
    public static String post(String url, Map params) {
        try {
            // Login and other calls that pass no session pick up the shared session id here as
            // soon as a value is stored in SessionStatic.
            if(SessionStatic.sessionId != null) {
                return post(url, SessionStatic.sessionId, params);
            }
            return new OkHttpRequest.Builder().addHeader(CONTENT_TYPE_LABEL, CONTENT_TYPE_VALUE_JSON).url(url).params(params).post();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG + " error", String.valueOf(e.getMessage()));
            return null;
        }
    }

    /**
     * Post请求提交带有验证信息
     */
    public static String post(String url, String sessionId, Map params) {
        try {
            return new OkHttpRequest.Builder().addHeader(CONTENT_TYPE_LABEL, CONTENT_TYPE_VALUE_JSON).url(url).params(params).post(sessionId);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG + " error", String.valueOf(e.getMessage()));
            return null;
        }
    }

    @Override
    public String call() throws Exception {
        // Returns only the tag, so using this class as a Callable makes no request.
        return TAG;
    }

}

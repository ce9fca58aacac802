/*
 * Builder collects a url, headers, params, JSON text and a tag, and build turns them into an
 * OkHttp request. A GET puts the params in the query. A POST sends the JSON text, or the params as
 * JSON when Content-Type mentions json, or otherwise a form. The get and post methods taking a
 * session run the request at once on the calling thread through OkHttpClientManager.execute. Those
 * taking a ResultCallback enqueue it and return an OkHttpRequest whose cancel uses the request's
 * tag.
 */
package com.fernandocejas.android10.sample.data.net.okhttp.request;

import com.fernandocejas.android10.sample.data.net.okhttp.OkHttpClientManager;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request sent through {@link OkHttpClientManager}; {@link #cancel()} stops it.
 * Built by {@link Builder}: GET sends the params as query, POST as a form, or as JSON when a json
 * body or a JSON Content-Type is given. The session (the given one, else SessionStatic.sessionId)
 * goes as header JSESSIONID and Cookie JSESSIONID=...
 */
public class OkHttpRequest {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Request request;

    private OkHttpRequest(Request request) {
        this.request = request;
    }

    /**
     * Cancels by tag, so an OkHttpRequest cancels only its own call unless other requests were
     * given the same tag.
     */
    public void cancel() {
        OkHttpClientManager.getInstance().cancelTag(request.tag());
    }

    public static class Builder {
        private String url;
        /**
         * Insertion-ordered; adding a name twice keeps the last value.
         */
        private Map<String, String> headers = new LinkedHashMap<>();
        /**
         * Raw map: keys and values are sent as String.valueOf, and a null value is sent as an
         * empty string.
         */
        private Map params;
        private String json;
        private Object tag;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder params(Map params) {
            this.params = params;
            return this;
        }

        /** sends this JSON text as the body of a POST */
        public Builder json(String json) {
            this.json = json;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public String get() throws IOException {
            return get((String) null);
        }

        /**
         * Blocks until the reply arrives; a null session falls back to SessionStatic.sessionId in
         * addSession.
         */
        public String get(String sessionId) throws IOException {
            return OkHttpClientManager.getInstance().execute(build(false, sessionId));
        }

        public String post() throws IOException {
            return post((String) null);
        }

        public String post(String sessionId) throws IOException {
            return OkHttpClientManager.getInstance().execute(build(true, sessionId));
        }

        /**
         * Async calls always use SessionStatic.sessionId, since they pass no session.
         */
        public OkHttpRequest get(ResultCallback callback) {
            return enqueue(build(false, null), callback);
        }

        public OkHttpRequest post(ResultCallback callback) {
            return enqueue(build(true, null), callback);
        }

        private OkHttpRequest enqueue(Request request, ResultCallback callback) {
            OkHttpClientManager.getInstance().enqueue(request, callback);
            return new OkHttpRequest(request);
        }

        private Request build(boolean post, String sessionId) {
            Request.Builder builder = new Request.Builder();
            // Custom headers go first, so the JSESSIONID and Cookie set by addSession replace any
            // given under those names.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            OkHttpClientManager.addSession(builder, sessionId);
            // A fresh Object per request unless a tag was set.
            builder.tag(tag != null ? tag : new Object());
            if (!post) {
                // HttpUrl.parse returns null for a URL it cannot read, and newBuilder then throws
                // NullPointerException. Example: params {a=1, b=null} give the query ?a=1&b=.
                HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
                if (params != null) {
                    for (Object key : params.keySet()) {
                        Object value = params.get(key);
                        urlBuilder.addQueryParameter(String.valueOf(key), value == null ? "" : String.valueOf(value));
                    }
                }
                return builder.url(urlBuilder.build()).get().build();
            }
            builder.url(url);
            String contentType = headers.get("Content-Type");
            // Example: a Content-Type of "application/json" with params {a=1} and no json text
            // sends {"a":1}; null params send {}.
            if (json == null && contentType != null && contentType.contains("json")) {
                json = com.alibaba.fastjson.JSON.toJSONString(params == null ? new LinkedHashMap<>() : params);
            }
            if (json != null) {
                // The body is typed application/json in UTF-8.
                return builder.post(RequestBody.create(JSON, json)).build();
            }
            FormEncodingBuilder form = new FormEncodingBuilder();
            if (params != null) {
                for (Object key : params.keySet()) {
                    Object value = params.get(key);
                    form.add(String.valueOf(key), value == null ? "" : String.valueOf(value));
                }
            }
            // Null or empty params send an empty body with no media type, because OkHttp's post
            // needs a body and an empty FormEncodingBuilder cannot build one.
            return builder.post(params == null || params.isEmpty() ? RequestBody.create(null, new byte[0]) : form.build()).build();
        }
    }
}

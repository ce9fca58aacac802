/*
 * Builds a Retrofit per host and session on top of one shared OkHttp client with fixed timeouts.
 * Each call derives a client through newBuilder and adds an interceptor that sets the session
 * headers. The derived clients share the base client's connection pool and dispatcher and differ
 * only in the session they send.
 */
package com.calnoria.network;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.fernandocejas.android10.sample.data.net.okhttp.OkHttpClientManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit for the API host: fastjson bodies, RxJava 2 Observables, and the session on every
 * request (header JSESSIONID and Cookie JSESSIONID=...).
 */
public class RxRetrofit {
    private static OkHttpClient baseClient;

    /**
     * Created on first use; synchronized so that concurrent first calls build one client.
     */
    private static synchronized OkHttpClient getBaseClient() {
        if (baseClient == null) {
            baseClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return baseClient;
    }

    public static Retrofit getRetrofit(String host, final String sessionId) {
        OkHttpClient client = getBaseClient().newBuilder().addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            // A null or empty session sends the request unchanged.
            if (sessionId != null && !sessionId.isEmpty()) {
                builder.header(OkHttpClientManager.SESSION_KEY, sessionId);
                builder.header("Cookie", OkHttpClientManager.SESSION_KEY + "=" + sessionId);
            }
            return chain.proceed(builder.build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(host.endsWith("/") ? host : host + "/")
                .client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

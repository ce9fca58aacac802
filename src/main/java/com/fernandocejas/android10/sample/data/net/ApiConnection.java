package com.fernandocejas.android10.sample.data.net;

import com.fernandocejas.android10.sample.data.net.okhttp.request.OkHttpRequest;

import java.net.MalformedURLException;

/**
 * A GET of one api url, run on the calling thread.
 */
public class ApiConnection {
    private final String url;

    private ApiConnection(String url) {
        this.url = url;
    }

    public static ApiConnection createGET(String url) throws MalformedURLException {
        return new ApiConnection(RestApi.API_HOST + url);
    }

    /** the body of the reply, or null when the request failed */
    public String requestSyncCall() {
        try {
            return new OkHttpRequest.Builder().url(url).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

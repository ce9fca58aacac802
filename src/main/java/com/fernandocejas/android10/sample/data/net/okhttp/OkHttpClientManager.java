/*
 * Wraps one OkHttp client, created lazily with a 15 s connect timeout and 30 s read and write
 * timeouts, plus a Handler on the main looper. enqueue runs a call on OkHttp's threads and posts
 * the result to the main thread: a 2xx body goes to onResponse, anything else to onError and then
 * onSlowEnd. execute runs a call on the caller's thread instead. addSession is the shared way
 * requests get JSESSIONID. setCertificates changes the TLS trust of this one client, so it affects
 * every later request.
 */
package com.fernandocejas.android10.sample.data.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The one OkHttp client of the app: runs requests and hands their replies to the main thread.
 */
public class OkHttpClientManager {
    /** header中session的Key */
    public static final String SESSION_KEY = "JSESSIONID";

    /**
     * Built on the first getInstance; synchronized so that concurrent first calls share one
     * instance.
     */
    private static OkHttpClientManager mInstance;
    private final OkHttpClient mOkHttpClient;
    /**
     * Posts callbacks to the main thread, so they can touch views.
     */
    private final Handler mDelivery;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** puts the session on a request: header JSESSIONID and Cookie JSESSIONID=... */
    public static void addSession(Request.Builder builder, String sessionId) {
        // A null session falls back to SessionStatic.sessionId, and an empty one adds nothing.
        // header replaces any value already set under the same name.
        if (sessionId == null) {
            sessionId = SessionStatic.sessionId;
        }
        if (sessionId != null && !sessionId.isEmpty()) {
            builder.header(SESSION_KEY, sessionId);
            builder.header("Cookie", SESSION_KEY + "=" + sessionId);
        }
    }

    /** runs the request on OkHttp's threads; the callback (may be null) runs on the main thread */
    public void enqueue(final Request request, final ResultCallback callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                sendFailed(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // The body is read for every reply, which also consumes it; an error while
                    // reading it goes to sendFailed like a network error.
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        sendSuccess(body, callback);
                    } else {
                        // A non-2xx reply becomes an IOException whose message holds the code and
                        // URL, such as "HTTP 404 " followed by the URL.
                        sendFailed(request, new IOException("HTTP " + response.code() + " " + request.urlString()), callback);
                    }
                } catch (IOException e) {
                    sendFailed(request, e, callback);
                }
            }
        });
    }

    /** runs the request on the calling thread and returns the body */
    public String execute(Request request) throws IOException {
        Response response = mOkHttpClient.newCall(request).execute();
        // A non-2xx reply closes the body and throws IOException; network errors propagate as
        // OkHttp throws them.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("HTTP " + response.code() + " " + request.urlString());
        }
        return response.body().string();
    }

    @SuppressWarnings("unchecked")
    private void sendSuccess(final String body, final ResultCallback callback) {
        // A null callback drops the result, so a request can be sent without a listener.
        if (callback == null) {
            return;
        }
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // The body is a String; with the raw ResultCallback it is passed as T unchecked,
                // so a callback typed to anything else fails when it uses the value.
                callback.onResponse(body);
            }
        });
    }

    private void sendFailed(final Request request, final Exception e, final ResultCallback callback) {
        if (callback == null) {
            return;
        }
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // Both calls run in one posted task, so onSlowEnd follows onError directly.
                callback.onError(request, e);
                callback.onSlowEnd();
            }
        });
    }

    /** cancels the requests sent under this tag */
    public void cancelTag(Object tag) {
        // OkHttpRequest gives each request its own tag unless one is set, so this cancels just
        // that request, or every request sharing a tag that was set.
        mOkHttpClient.cancel(tag);
    }

    /** trusts only the given certificates for https */
    public void setCertificates(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) starts an empty key store, so only the given certificates are trusted.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are "0", "1" and so on in argument order; each stream is closed once
                // read.
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                certificate.close();
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            // Later calls on the shared client use the new trust; a failure before this line keeps
            // the previous socket factory.
            mOkHttpClient.setSslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

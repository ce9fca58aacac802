package com.calnoria.chating.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Patterns;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Uploads local files to the object store (Aliyun OSS) under the given key; the listener gets the key
 * back, which callers append to the media host. The endpoint follows the API host setting
 * ({@link ApiPaths#HOST_PROPERTY}); the access keys are placeholders like the app's other vendor keys.
 */
public class OSSUpLoadUtils {
    private static final String ENDPOINT = "https://oss-bucket.example";
    private static final String BUCKET = "calnoria";
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static OSSUpLoadUtils instance;
    private OSS oss;

    public interface OnLoadingListener {
        void onSuccess(String key);

        void onFail(PutObjectRequest request);

        void onProgress(float progress);
    }

    public static synchronized OSSUpLoadUtils getInstance() {
        if (instance == null) {
            instance = new OSSUpLoadUtils();
        }
        return instance;
    }

    private synchronized OSS getOss(Context context) {
        if (oss == null) {
            String endpoint = ApiPaths.host(ENDPOINT);
            // an endpoint given as an IP address is addressed path-style and needs its Host header
            Uri uri = Uri.parse(endpoint);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setIpWithHeader(uri.getEncodedAuthority());
            if (Patterns.IP_ADDRESS.matcher(uri.getHost()).matches()) {
                // the SDK sends it the target //<key>, which a server reading targets as URIs takes for a host (with
                // no path for a key without "/"); sent through the endpoint as proxy, the target is the whole URL
                conf.setProxyHost(uri.getHost());
                conf.setProxyPort(uri.getPort() < 0 ? 80 : uri.getPort());
            }
            oss = new OSSClient(context.getApplicationContext(), endpoint,
                    new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
        }
        return oss;
    }

    public OSSAsyncTask asynPutObject(Context context, String objectKey, String localPath, OnLoadingListener listener) {
        return put(context, new PutObjectRequest(BUCKET, objectKey, localPath), listener);
    }

    /** images larger than maxKB are sent as a JPEG of at most about maxKB */
    public OSSAsyncTask asynPutObject(Context context, String objectKey, String localPath, int maxKB, OnLoadingListener listener) {
        return asynPutObject(context, objectKey, compress(context, localPath, maxKB), listener);
    }

    /** sends a failed request again */
    public OSSAsyncTask reUpLoadingFile(PutObjectRequest request, OnLoadingListener listener) {
        if (oss == null) {
            listener.onFail(request);
            return null;
        }
        return put(null, request, listener);
    }

    private OSSAsyncTask put(Context context, final PutObjectRequest request, final OnLoadingListener listener) {
        request.setProgressCallback((putRequest, currentSize, totalSize) -> {
            if (totalSize > 0) {
                listener.onProgress(currentSize * 100f / totalSize);
            }
        });
        OSS client = context == null ? oss : getOss(context);
        return client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                listener.onSuccess(putRequest.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException serviceException) {
                listener.onFail(putRequest);
            }
        });
    }

    private static String compress(Context context, String localPath, int maxKB) {
        File file = new File(localPath);
        if (maxKB <= 0 || file.length() <= maxKB * 1024L) {
            return localPath;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(localPath);
        if (bitmap == null) {
            return localPath;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKB * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File target = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return localPath;
        }
    }
}

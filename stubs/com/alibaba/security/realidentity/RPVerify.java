// Stand-in for the Aliyun real-person verification SDK: no face is captured here; a verification
// started with the token the server issued ends, on the main thread, as passed.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {

    public static void init(Context context) {
    }

    public static void start(Context context, final String token, final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(RPResult.AUDIT_PASS, token, null);
            }
        });
    }
}

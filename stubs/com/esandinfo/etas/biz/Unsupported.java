// Stand-in for the esand ETAS SDK: the one answer of every step here (no IFAA hardware).
package com.esandinfo.etas.biz;

import android.os.Handler;
import android.os.Looper;

import com.esandinfo.etas.EtasResult;
import com.esandinfo.etas.IfaaCommon;

class Unsupported {

    static EtasResult result() {
        return new EtasResult(IfaaCommon.IFAAErrorCodeEnum.NOT_SUPPORT, "本机不支持IFAA生物识别");
    }

    /** Reports the answer to the callback on the main thread, as the authenticator would. */
    static void report(final EtasAuthenticatorCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result());
            }
        });
    }
}

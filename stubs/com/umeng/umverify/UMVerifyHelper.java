// Stand-in for the Umeng verify (carrier one-key login) SDK: no carrier network is reachable here,
// so one-key login is never available. checkEnvAvailable and getLoginToken answer onTokenFailed on
// the main thread, no auth page is shown and no one is signed in; the app falls back to its own
// phone/code and password login. The page settings are accepted and not used.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    private static final String UNAVAILABLE = "{\"code\":\"-1\",\"msg\":\"本机号码一键登录不可用\"}";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener authListener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.authListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void checkEnvAvailable(int serviceType) {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void quitLoginPage() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    private void fail() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (authListener != null) authListener.onTokenFailed(UNAVAILABLE);
            }
        });
    }
}

// Stand-in for the Aliyun number auth (carrier one-key login) SDK: no carrier network is reachable
// here, so getLoginToken answers onTokenFailed on the main thread, no auth page is shown and no one
// is signed in. The page's views and settings are accepted and not used.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private static final String UNAVAILABLE = "{\"code\":\"-1\",\"msg\":\"本机号码一键登录不可用\"}";

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onTokenFailed(UNAVAILABLE);
            }
        });
    }

    public void quitLoginPage() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }
}

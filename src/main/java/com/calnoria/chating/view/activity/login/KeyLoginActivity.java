/*
 * Runs one-tap login with the device's own number through UMVerifyHelper: onCreate asks whether
 * the environment supports it, and each answer is handled on the UI thread by tokenResultListener.
 * An available environment leads to the custom auth page and a token request, and a shown auth
 * page means waiting for the user. Any other code, or a failure, sends the user to LoginActivity
 * through otherPhoneLogin. Taps on the auth page come back through the
 * CustomXmlConfig.OtherListener methods, which hand off to another screen or just finish.
 */
package com.calnoria.chating.view.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.login.view.AuthPageConfig;
import com.calnoria.chating.view.activity.login.view.BaseUIConfig;
import com.calnoria.chating.view.activity.login.view.CustomXmlConfig;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONObject;

/**
 * 本机号码一键登录。先检查一键登录环境，可用时弹出授权页（CustomXmlConfig 的自定义布局），
 * 不可用或失败时转到手机号验证码/密码登录页 LoginActivity。
 */
public class KeyLoginActivity extends BaseV4Activity implements CustomXmlConfig.OtherListener {

    /** 终端支持认证 */
    private static final String CODE_ENV_AVAILABLE = "600024";
    /** 唤起授权页成功 */
    private static final String CODE_AUTH_PAGE_SHOWN = "600001";

    private UMVerifyHelper mAuthHelper;
    private AuthPageConfig mUIConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper takes tokenResultListener, a field set at construction, so it is already
        // non-null here; mUIConfig is built next because the env-available branch uses it.
        mAuthHelper = UMVerifyHelper.getInstance(this, tokenResultListener);
        mUIConfig = BaseUIConfig.init(this, mAuthHelper, this);
        mAuthHelper.checkEnvAvailable(UMVerifyHelper.SERVICE_TYPE_LOGIN);
    }

    private final UMTokenResultListener tokenResultListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            MyLog.i("KeyLogin", "onTokenSuccess:" + ret);
            runOnUiThread(() -> {
                String code = getCode(ret);
                if (CODE_ENV_AVAILABLE.equals(code)) {
                    mUIConfig.configAuthPage();
                    // Requests the login token with a 5000 ms timeout; its outcome comes back
                    // through this same listener.
                    mAuthHelper.getLoginToken(KeyLoginActivity.this, 5000);
                } else if (!CODE_AUTH_PAGE_SHOWN.equals(code)) {
                    // The app's server has no call that takes a carrier token, so the number is
                    // confirmed through the phone login page.
                    otherPhoneLogin();
                }
            });
        }

        @Override
        public void onTokenFailed(String ret) {
            MyLog.i("KeyLogin", "onTokenFailed:" + ret);
            runOnUiThread(() -> otherPhoneLogin());
        }
    };

    private static String getCode(String ret) {
        try {
            // An unparsable string gives "", which matches neither code and so leads to the phone
            // login.
            return new JSONObject(ret).optString("code");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 其他手机号登录：打开验证码/密码登录页，带上本页收到的 extras（IS_NOTICE、launch_data）。
     */
    @Override
    public void otherPhoneLogin() {
        // Once finish() has run, further calls, such as a failed-token callback after a tap, start
        // nothing more.
        if (isFinishing()) {
            return;
        }
        mAuthHelper.quitLoginPage();
        Intent intent = LoginActivity.getCallingIntent(this);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void resetPassword() {
        mAuthHelper.quitLoginPage();
        getNavigator().navigateToForgetBeforPage(this, "", null);
        finish();
    }

    @Override
    public void onBack() {
        mAuthHelper.quitLoginPage();
        finish();
    }

    /** QQ、微信、微博登录在 LoginActivity 中进行 */
    @Override
    public void onOtherQQ() {
        otherPhoneLogin();
    }

    @Override
    public void onOtherWX() {
        otherPhoneLogin();
    }

    @Override
    public void onOtherWB() {
        otherPhoneLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUIConfig.onResume();
    }

    @Override
    protected void onDestroy() {
        mUIConfig.release();
        super.onDestroy();
    }
}

/*
 * Sets up a full-screen portrait one-tap phone-number login page on the given
 * PhoneNumberAuthHelper and keeps the helper in a field. A click listener reacts to the helper's
 * control event codes. Earlier custom views and layouts are cleared, and a switch view, a logo
 * layout and a return icon are registered. A single UI config then sets colors, texts, privacy
 * links, images and orientation.
 */
package com.calnoria.chating.view.activity.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.idsmanager.tallario.config.BaseUIConfig;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.view.activity.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FullPortConfig extends BaseUIConfig {
    private final String TAG = "全屏竖屏样式";

    /**
     * Holds the helper passed to configAuthPage; it is null until that method runs.
     */
    PhoneNumberAuthHelper mAuthHelper;

    public FullPortConfig(Activity activity) {
        super(activity);
    }

    @Override
    public void configAuthPage(PhoneNumberAuthHelper mAuthHelper) {
        this.mAuthHelper = mAuthHelper;
        // The payload string is parsed into a JSON object. An empty or malformed string falls back
        // to an empty object, so the opt lookups below get their defaults (false, empty string)
        // and never throw.
        mAuthHelper.setUIClickListener((AuthUIControlClickListener) (code, context, jsonString) -> {
            JSONObject jsonObj = new JSONObject();
            try {
                if (!TextUtils.isEmpty(jsonString)) {
                    jsonObj = new JSONObject(jsonString);
                }
            } catch (JSONException e) {
                jsonObj = new JSONObject();
            }
            switch (code) {
                case "700000":
                    //点击授权页默认返回按钮
                    Log.e(TAG, "点击了授权页默认返回按钮");
                    // This closes both the login page and the host activity, while the registered
                    // custom views below only quit the page.
                    mAuthHelper.quitLoginPage();
                    mActivity.finish();
                    break;
                case "700001":
                    //点击授权页默认切换其他登录方式按钮
                    Log.e(TAG, "点击了授权页默认切换其他登录方式");
                    break;
                case "700002":
                    //未勾选协议时提示
                    if (!jsonObj.optBoolean("isChecked")) {
                        Toast.makeText(mContext, "请仔细阅读下方服务协议并勾选同意按钮", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "700003":
                    //勾选框状态
                    Log.e(TAG, "checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                    break;
                case "700004":
                    //点击协议
                    Log.e(TAG, "点击协议，name: " + jsonObj.optString("name") + ", url: " +
                            jsonObj.optString("url"));
                    break;
                default:
                    break;
            }
        });

        // Clearing earlier registrations first means calling configAuthPage again replaces the
        // custom views and layout rather than adding a second copy.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        // Tapping the view only quits the login page and leaves the activity open.
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(350))
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        mAuthHelper.quitLoginPage();
                    }
                })
                .build());
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.view_login_logo, null).build());
        int screenOrientation;
        // Only API level 26 exactly gets SCREEN_ORIENTATION_BEHIND; every other level is locked to
        // sensor portrait.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // Status bar, nav bar, slogan and switch-account entry are all hidden. The helper's own
        // login-button toast is turned off, so the agreement reminder comes from the listener's
        // toast above. Image and background values are passed as resource names, not ids.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《味来隐私政策》", "https://res.app.example/001/service/privacy.html")
                .setAppPrivacyTwo("《味来用户服务协议》", "https://res.app.example/001/service/userservice.html")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#000000"))
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setNavColor(Color.parseColor("#ffffffff"))
                .setStatusBarColor(Color.parseColor("#ffffffff"))
                .setWebViewStatusBarColor(Color.parseColor("#026ED2"))
                .setStatusBarHidden(true)
                .setNavHidden(true)
                .setSloganHidden(true)
                .setLightColor(false)
                .setWebNavTextSizeDp(20)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("mytel_app_launcher")
                .setLogBtnBackgroundPath("confirm_btn_selector")
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor("#161A2A"))
                .setLogBtnTextSizeDp(14)
                .setScreenOrientation(screenOrientation)
                .setPageBackgroundPath("bg_login")
                .setUncheckedImgPath("icon_unchoose_black")
                .setCheckedImgPath("icon_choosed_multiplechoice_black")
                .create());

        ImageView mReturnBtn = new ImageView(mActivity);
        mReturnBtn.setImageResource(R.mipmap.icon_return);
        // A 50x50 dp icon converted to pixels, with a 20 dp left margin and no other margins.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(50),
                DisplayUtil.dip2px(50));
        layoutParams.setMargins(DisplayUtil.dip2px(20), 0, 0, 0);
        mReturnBtn.setLayoutParams(layoutParams);
        //授权页返回按钮
        mAuthHelper.addAuthRegistViewConfig("icon_return", new AuthRegisterViewConfig.Builder()
                .setView(mReturnBtn)
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Like the switch view, this return icon only quits the page, unlike the
                        // default back button handled in the listener.
                        mAuthHelper.quitLoginPage();
                    }
                })
                .build());

    }
}

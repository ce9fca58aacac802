/*
 * Sets up the login authorization page with a custom XML layout and a styled SDK page config, and
 * routes taps in that layout to an OtherListener. configAuthPage first clears any views and
 * layouts registered earlier. It then registers the layout, whose delegate wires six buttons once
 * the view is created. Finally it applies one UMAuthUIConfig covering privacy links, hidden SDK
 * parts, number and login button styling, and orientation. The listener may be null, and then taps
 * do nothing.
 */
package com.calnoria.chating.view.activity.login.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * @desc：自定义布局
 */
public class CustomXmlConfig extends BaseUIConfig {
    /**
     * Same activity as the base mActivity; used only for the login button text.
     */
    private final Activity activity;
    private OtherListener listener;

    public CustomXmlConfig(Activity activity, UMVerifyHelper authHelper, OtherListener listener) {
        super(activity, authHelper);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void configAuthPage() {

        // Clearing first keeps repeated calls from stacking layouts or views on the helper.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        // On API level 26 exactly, the page follows the orientation of the activity beneath it
        // instead of being locked to sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        // The delegate looks these ids up inside activity_um_key_login, so all six are expected in
        // that layout.
        mAuthHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_um_key_login,  new UMAbstractPnsViewDelegate(){
                    @Override
                    public void onViewCreated(View view) {
                        // Each handler checks the listener at tap time, so a null listener leaves
                        // every button inert.
                        findViewById(R.id.tv_um_key_other_number_login).setOnClickListener((v) -> {
                            if (listener!=null)listener.otherPhoneLogin();
                        });
                        findViewById(R.id.tv_reset_password).setOnClickListener((v) -> {
                            if (listener!=null)listener.resetPassword();
                        });
                        findViewById(R.id.iv_back).setOnClickListener((v) -> {
                            if (listener!=null)listener.onBack();
                        });
                        findViewById(R.id.iv_um_key_qq_login).setOnClickListener(v -> {
                            if (listener!=null)listener.onOtherQQ();
                        });
                        findViewById(R.id.iv_um_key_wx_login).setOnClickListener(v -> {
                            if (listener!=null)listener.onOtherWX();
                        });
                        findViewById(R.id.iv_um_key_wb_login).setOnClickListener(v -> {
                            if (listener!=null)listener.onOtherWB();
                        });
                    }
                }).build());

        // Context.getDrawable(int) requires API level 21 or later.
        Drawable loginButton = mContext.getDrawable(R.drawable.solid_radius_fce150_16);
        Drawable checkedDrawable = mContext.getDrawable(R.drawable.check_selector);
        // Login button width is the screen width minus 120, in dp. For example, if getWidth gives 1080
        // at density 3, the width is 360 - 120 = 240.
        int logBtnWidth = (int) (DisplayUtil.getWidth(mActivity) / mActivity.getResources().getDisplayMetrics().density) - 120;
        MyLog.e("TEST", "============屏幕寬度：" + logBtnWidth);
        // The privacy checkbox is shown but starts unchecked. The SDK's navigation bar, logo,
        // slogan and account switch are hidden; back and the other login options come from the
        // custom layout instead.
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                //协议部分
                .setAppPrivacyOne(mContext.getString(R.string.service_agreement), "https://res.example/001/service/userservice.html") //协议一
                .setAppPrivacyTwo(mContext.getString(R.string.privacy_agreement), "https://res.example/001/service/privacy.html") //协议二
                .setAppPrivacyColor(Color.parseColor("#A4AAAB"), Color.parseColor("#F7B834")) //协议颜色
                .setNavHidden(true)  //顶部导航栏
                .setLogoHidden(true) //logo
                .setSloganHidden(true)   //品牌标语
                .setSwitchAccHidden(true)
                .setPrivacyState(false) //隐私协议是否选中
                .setCheckboxHidden(false) //复选框
                .setLightColor(true)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(20) //手机号大小
                .setNumberColor(Color.BLACK)  //设置手机号码字体颜色
                .setStatusBarColor(0x00000000)  //状态栏颜色
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) //状态栏显示方式
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                .setLogBtnBackgroundDrawable(loginButton).setLogBtnHeight(46).setLogBtnWidth(logBtnWidth)
                .setLogBtnTextSize(14)
                .setLogBtnText( activity.getString(R.string.local_number_login))
                .setLogBtnTextColor(mActivity.getResources().getColor(R.color.color_161A2A))
                .setProtocolLayoutGravity(RelativeLayout.CENTER_VERTICAL)
                .setCheckedImgDrawable(checkedDrawable)
                .setProtocolGravity(15)
                .setScreenOrientation(screenOrientation)
                .create());



    }


    /**
     * Callbacks for the six custom layout buttons: other number login, password reset, back, and
     * the three icons tied to onOtherQQ, onOtherWX and onOtherWB.
     */
    public interface OtherListener{
        void otherPhoneLogin();
        void resetPassword();
        void onBack();
        void onOtherQQ();
        void onOtherWX();
        void onOtherWB();
    }

}

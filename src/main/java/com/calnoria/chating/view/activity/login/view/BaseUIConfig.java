/*
 * Shared base for login authorization page setups, holding the activity, its application context
 * and the UMVerifyHelper that subclasses configure. The static init factory always returns a
 * CustomXmlConfig. Subclasses implement configAuthPage and can build an extra switch-login button
 * with initSwitchView. Callers end with release, which detaches listeners and removes registered
 * custom views and layouts from the helper.
 */
package com.calnoria.chating.view.activity.login.view;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.view.activity.R;
import com.umeng.umverify.UMVerifyHelper;

/**
 * @desc：授权页配置基类
 */
public abstract class BaseUIConfig implements AuthPageConfig {

    public Activity mActivity;

    //上下文
    public Context mContext;

    //SDK方法类
    public UMVerifyHelper mAuthHelper;

    //屏幕宽度
    public int mScreenWidthDp;

    //屏幕高度
    public int mScreenHeightDp;


    /**
     * Callers get the page setup through the interface type; the listener receives the taps wired
     * in the custom layout.
     */
    public static AuthPageConfig init(Activity activity, UMVerifyHelper mAuthHelper, CustomXmlConfig.OtherListener otherListener) {
            return new CustomXmlConfig(activity, mAuthHelper,otherListener);
    }

    public BaseUIConfig(Activity activity, UMVerifyHelper UMVerifyHelper) {
        mActivity = activity;
        // The application context is used to build views, while the activity supplies strings and
        // colors.
        mContext = activity.getApplicationContext();
        mAuthHelper = UMVerifyHelper;
    }

    /**
     * 添加切换到其它登录方式的自定义切换按钮
     *
     * @param topMarginDp 到授权页顶部的距离，单位：dp
     * @return View
     */
    protected View initSwitchView(int topMarginDp) {
        // Builds a horizontally centered TextView 50dp high with 62dp side margins, topMarginDp
        // below the page top. For example, topMarginDp 400 gives a top margin of dip2px(400). The
        // view is only returned, so the caller must add it to the page.
        TextView mTextView = new TextView(mContext);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(50));
        layoutParams.setMargins(DisplayUtil.dip2px(62), DisplayUtil.dip2px(topMarginDp), DisplayUtil.dip2px(62), 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        mTextView.setText(mActivity.getString(R.string.other_number_login));
        mTextView.setBackgroundResource(R.drawable.stroke_radius_979797_23);
        mTextView.setTextColor(mActivity.getResources().getColor(R.color.title_black));
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTextView.setLayoutParams(layoutParams);

        return mTextView;
    }

    @Override
    public void release() {
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }

    @Override
    public void onResume() {

    }
}

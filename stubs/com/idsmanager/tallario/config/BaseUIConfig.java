// Stand-in for the IDsManager tallario SDK: the base of an app's one-key login page setup, which
// configures the number auth helper (itself a stand-in that never shows the page).
package com.idsmanager.tallario.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {
    public Activity mActivity;
    public Context mContext;

    public BaseUIConfig(Activity activity) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
    }

    public abstract void configAuthPage(PhoneNumberAuthHelper authHelper);

    /**
     * A "use another number" button, centred, topMarginDp below the top of the page.
     */
    protected View initSwitchView(int topMarginDp) {
        TextView switchView = new TextView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, dp(50));
        params.setMargins(0, dp(topMarginDp), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchView.setLayoutParams(params);
        switchView.setText("切换到其他手机号");
        switchView.setTextColor(Color.DKGRAY);
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        switchView.setGravity(Gravity.CENTER);
        return switchView;
    }

    private int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}

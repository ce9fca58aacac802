// Stand-in for the IDsManager tallario SDK: the base of an app's one-key login page setup, which
// configures the number auth helper (itself a stand-in that never shows the page).
package com.idsmanager.tallario.config;

import android.app.Activity;
import android.content.Context;
import android.view.View;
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
     * A "use another number" button; the page is never shown here, so it is not placed.
     */
    protected View initSwitchView(int topMarginDp) {
        TextView switchView = new TextView(mContext);
        switchView.setText("切换到其他手机号");
        return switchView;
    }
}

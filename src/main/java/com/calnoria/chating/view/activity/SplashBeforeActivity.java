package com.calnoria.chating.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.calnoria.chating.Base.AndroidPopupBaseActivity;
import com.calnoria.chating.common_map.location.utils.SPUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.MainActivity;

/**
 * 启动页（launcher）。只有主题背景，没有布局：首次运行进入引导页，其余进入主页。
 * A push or H5 target arrives as the launch_data extra (an Intent whose Go_Activity extra names the
 * screen) with launch_open=true; both are handed on to MainActivity together with IS_NOTICE, which
 * MainActivity.loginSuccessReceive reads to open the target.
 */
public class SplashBeforeActivity extends AndroidPopupBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "firstYindao" is stored once the guide pages have been seen.
        if (SPUtils.getObject(this, "firstYindao", "firstYindao", String.class) == null) {
            MyLog.i(getLogTag(), "首次运行，进入引导页");
            getNavigator().navigateToGuidePage(this);
        } else {
            goMainPage();
        }
        finish();
    }

    private void goMainPage() {
        Intent intent = MainActivity.getCallingIntent(this);
        Parcelable launchData = getIntent().getParcelableExtra("launch_data");
        if (launchData instanceof Intent) {
            intent.putExtra("launch_data", launchData);
            intent.putExtra("launch_open", getIntent().getBooleanExtra("launch_open", false));
            intent.putExtra("IS_NOTICE", ((Intent) launchData).getBooleanExtra("IS_NOTICE", false));
        }
        startActivity(intent);
    }
}

package com.calnoria.chating.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;

/**
 * 关于我们：应用名称与版本，以及服务协议、隐私政策的入口。
 */
public class AboutUsActivity extends BaseV4Activity {
    @BindView(R.id.tv_version)
    TextView versionText;

    public static void getCallingIntent(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class), bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        versionText.setText(getString(R.string.app_name) + "\nV" + BuildConfig.VERSION_NAME);
    }

    @OnClick(R.id.top_plane)
    void backpage() {
        finish();
    }

    @OnClick(R.id.tv_agreement)
    void agreementClick() {
        startActivity(LearnLaywerWebActivity.getCallingIntent(this, "https://res.app.example/001/service/userservice.html", "用户服务协议", 0));
    }

    @OnClick(R.id.tv_privacy)
    void privacyClick() {
        startActivity(LearnLaywerWebActivity.getCallingIntent(this, "https://res.app.example/001/service/privacy.html", "隐私政策", 0));
    }
}

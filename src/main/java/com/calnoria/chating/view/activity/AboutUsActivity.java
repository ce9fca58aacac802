package com.calnoria.chating.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnoria.chating.Base.BaseV4Activity;

/**
 * 关于我们：应用名称与版本，以及服务协议、隐私政策的入口。
 */
public class AboutUsActivity extends BaseV4Activity {

    public static void getCallingIntent(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class), bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = CodeViews.column(this);
        LinearLayout top = CodeViews.row(root, View.NO_ID);
        CodeViews.add(top, TextView.class, R.id.top_plane, "返回").setOnClickListener(v -> finish());
        CodeViews.add(top, TextView.class, R.id.top_title, "关于我们");
        TextView name = CodeViews.add(root, TextView.class, View.NO_ID, getString(R.string.app_name) + "\nV" + BuildConfig.VERSION_NAME);
        name.setGravity(Gravity.CENTER);
        name.setPadding(0, 80, 0, 80);
        CodeViews.add(root, TextView.class, View.NO_ID, "用户服务协议").setOnClickListener(v ->
                startActivity(LearnLaywerWebActivity.getCallingIntent(this, "https://res.app.example/001/service/userservice.html", "用户服务协议", 0)));
        CodeViews.add(root, TextView.class, View.NO_ID, "隐私政策").setOnClickListener(v ->
                startActivity(LearnLaywerWebActivity.getCallingIntent(this, "https://res.app.example/001/service/privacy.html", "隐私政策", 0)));
        setContentView(root);
    }
}

package com.calnoria.chating.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnoria.chating.Base.BaseV4Activity;

/**
 * 协议、隐私政策等网页。
 */
public class LearnLaywerWebActivity extends BaseV4Activity {

    /**
     * Callers pass the application context, so the screen starts in a new task.
     */
    public static Intent getCallingIntent(Context context, String url, String title, int type) {
        Intent intent = new Intent(context, LearnLaywerWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = CodeViews.column(this);
        LinearLayout top = CodeViews.row(root, View.NO_ID);
        CodeViews.add(top, TextView.class, R.id.top_plane, "返回").setOnClickListener(v -> finish());
        CodeViews.add(top, TextView.class, R.id.top_title, getIntent().getStringExtra("title"));
        WebView webView = CodeViews.add(root, WebView.class, View.NO_ID, null, 1);
        webView.setWebViewClient(new WebViewClient());
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}

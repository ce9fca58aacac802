package com.calnoria.chating.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;

/**
 * 协议、隐私政策等网页。
 */
public class LearnLaywerWebActivity extends BaseV4Activity {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.web_view)
    WebView webView;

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
        setContentView(R.layout.activity_learn_laywer_web);
        ButterKnife.bind(this);
        topTitle.setText(getIntent().getStringExtra("title"));
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.top_plane)
    void backpage() {
        finish();
    }
}

/*
 * Shows the member complaint screen. jumpActivity packs targetId and type into the intent,
 * initIntent reads them back (type defaults to 0), and initView hosts a GroupFeedBackFragment
 * built from them in fl_message. A tap on top_plane goes back unless TimeUtils reports a fast
 * click.
 */
package com.calnoria.chating.chat.group.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

public class GroupFeedbackActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView topTitle;
    private String targetId;
    private int type;
    @Override
    protected int getContentViewID() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_group_feedback;
    }

    @Override
    protected void initIntent() {
        targetId = getIntent().getStringExtra("targetId");
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        topTitle.setText("会员投诉");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Looks for a fragment already registered under "feedbackMessage", such as one the
        // fragment manager restored, so a second copy is not stacked in fl_message.
        Fragment secondMessage = fm.findFragmentByTag("feedbackMessage");
        if (secondMessage == null) {
            // The fragment is built from the targetId and type fields, so they must already be set
            // by initIntent.
            transaction.add(R.id.fl_message, new GroupFeedBackFragment(targetId,type), "feedbackMessage")
                    .commit();
        }else {
            // An already-added fragment is only shown. An instance that exists but is not added is
            // attached again under the same tag.
            if (secondMessage.isAdded()) {
                transaction.show(secondMessage).commit();
            } else {
                transaction.add(R.id.fl_message, secondMessage, "feedbackMessage")
                        .commit();
            }
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        // Taps that come within TimeUtils' fast-click window are ignored, so one back action is
        // not repeated.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
        }

    }
    /**
     * The extra keys must match the ones initIntent reads. A missing "type" comes back as 0.
     */
    public static void jumpActivity(Context context, String targetId, int type) {
        Intent intent = new Intent(context, GroupFeedbackActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}

/*
 * Notification screen with two tabs, system messages and comments, each shown as a fragment inside
 * fl_message. Tapping a tab row restyles both tab titles and indicators, then calls
 * switchFragment. switchFragment shows the chosen fragment and hides the previously shown one in a
 * single transaction, tracking the latter in preFragment. Each time the screen resumes it asks the
 * server to mark all messages read and ignores the reply. The title bar's save text opens the
 * feedback chat.
 */
package com.calnoria.chating.view.activity.my.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.FeedbackChatActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.my.fragment.CommentsMessageFragment;
import com.calnoria.chating.view.activity.my.fragment.SystemMessageFragment;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.fl_message)
    FrameLayout frameLayout;
    @BindView(R.id.tv_tab_number)
    TextView tabNumber;
    @BindView(R.id.tv_tab_name)
    TextView tabNameText;
    @BindView(R.id.tv_tab_indicator)
    View systemView;
    @BindView(R.id.tv_tab_comments_number)
    TextView commentsNumber;
    @BindView(R.id.tv_tab_comments_name)
    TextView commentsText;
    @BindView(R.id.tv_tab_comments_indicator)
    View commentsView;
    @BindView(R.id.top_title)
    TextView titleText;
    @BindView(R.id.tv_save)
    TextView saveText;


    /**
     * Tab index last passed to switchFragment; 0 is system messages and 1 is comments.
     */
    private int position;
    /**
     * Fragment shown most recently; it is hidden when the other tab is chosen.
     */
    private Fragment preFragment;
    @Override
    protected void initIntent() {

    }

    @Override
    protected int getContentViewID() {
        // Window features must be requested before any content view is set, so this call has to
        // run before the layout is applied.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        titleText.setText("通知");
        saveText.setText("反馈");
        saveText.setVisibility(View.VISIBLE);
        switchFragment(0);
    }

    /**
     * Looks up each tab's fragment by tag first, so an existing instance is reused instead of a
     * second one being added. A fragment found by tag but not currently added is added again under
     * the same tag.
     */
    private void switchFragment(int position) {
        Fragment currentFragment = null;
        this.position = position;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        switch (position) {
            case 0:
                currentFragment = fm.findFragmentByTag("systemMessage");
                if (currentFragment == null) {
                    currentFragment = new SystemMessageFragment();
                    ft.add(R.id.fl_message, currentFragment, "systemMessage");
                } else {
                    if (currentFragment.isAdded()) {
                        ft.show(currentFragment);
                    } else {
                        ft.add(R.id.fl_message, currentFragment, "systemMessage");
                    }
                }
                break;
            case 1:
                currentFragment = fm.findFragmentByTag("commentsMessage");
                if (currentFragment == null) {
                    currentFragment = new CommentsMessageFragment();
                    ft.add(R.id.fl_message, currentFragment, "commentsMessage");
                } else {
                    if (currentFragment.isAdded()) {
                        ft.show(currentFragment);
                    } else {
                        ft.add(R.id.fl_message, currentFragment, "commentsMessage");
                    }
                }
                break;

        }
        // Hides the previous fragment only when it differs. Tapping the current tab therefore
        // leaves it visible. Example: from tab 0, switching to 1 adds or shows comments and hides
        // system.
        if (preFragment != null && preFragment != currentFragment) {
            ft.hide(preFragment);
        }
        ft.commit();
        preFragment = currentFragment;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Tapping the active tab still goes through switchFragment, which then only re-shows the
     * visible fragment.
     */
    @OnClick({R.id.top_plane, R.id.tv_save, R.id.ll_system_tab, R.id.ll_comments_tab})
    public void onClick(View v) {
        if (v.getId() == R.id.top_plane) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_save) {
            startActivity(new Intent(getApplicationContext(), FeedbackChatActivity.class));
        }else if (v.getId() == R.id.ll_system_tab) {
            setCheckDefaultText(tabNameText, systemView);
            setDefaultText(commentsText, commentsView);
            switchFragment(0);
        }else if (v.getId() == R.id.ll_comments_tab) {
            setDefaultText(tabNameText, systemView);
            setCheckDefaultText(commentsText, commentsView);
            switchFragment(1);
        }
    }

    /**
     * Active tab style: 18 sp medium font, dark colour, indicator visible.
     */
    public void setCheckDefaultText(TextView textView, View view) {
        textView.setTextSize(18);
        textView.setTextColor(getResources().getColor(R.color.color_161A2A));
        textView.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Inactive tab style: 12 sp default font, grey. INVISIBLE keeps the indicator's space, so the
     * tab row does not shift.
     */
    public void setDefaultText(TextView textView, View view) {
        textView.setTextSize(12);
        textView.setTypeface(Typeface.DEFAULT);
        textView.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from the feedback chat, so messages are marked
        // read each time the screen comes back.
        setAllRead();
    }

    private void setAllRead() {
        // Both callbacks are empty, so a failure is silent and the tab number views are not
        // updated here.
        Utils.setAllRead(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
            }
        });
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
}

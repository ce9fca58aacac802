/*
 * Shows a three-tab comments screen, where each tab puts CommentsMessageFragment,
 * CommentsPzMessageFragment or CommentsFoodMessageFragment into fl_message. initView selects tab
 * 0. itemClickDelay maps each tab row to an index, gives the chosen label the checked style and
 * the other two the default style, and then calls switchFragment. switchFragment keeps every
 * fragment alive under a fixed tag and only toggles visibility, so preFragment, the one last
 * shown, is the only state shared between calls. top_plane acts as back.
 */
package com.calnoria.chating.view.fanquan.comment;

import android.content.Context;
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

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.my.fragment.CommentsMessageFragment;
import com.calnoria.chating.view.msg.comment.CommentsFoodMessageFragment;
import com.calnoria.chating.view.msg.comment.CommentsPzMessageFragment;

public class FanQuanCommentActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.fl_message)
    FrameLayout frameLayout;
    @BindView(R.id.tv_comment_blog_number)
    TextView tv_comment_blog_number;
    @BindView(R.id.tv_comment_blog_name)
    TextView tv_comment_blog_name;
    @BindView(R.id.tv_comment_blog_indicator)
    View tv_comment_blog_indicator;
    @BindView(R.id.tv_tab_comments_number)
    TextView commentsNumber;
    @BindView(R.id.tv_tab_comment_pz_name)
    TextView tv_tab_comment_pz_name;
    @BindView(R.id.tv_tab_comment_pz_indicator)
    View tv_tab_comment_pz_indicator;
    @BindView(R.id.tv_tab_comment_food_name)
    TextView tv_tab_comment_food_name;
    @BindView(R.id.tv_tab_comment_food_indicator)
    View tv_tab_comment_food_indicator;

    /**
     * The fragment shown by the last switchFragment call, which later calls hide. It is null until
     * the first call.
     */
    private Fragment preFragment;

    @Override
    protected int getContentViewID() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_fanquan_comment;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        topTitle.setText("评论");
        // No style method runs here, so the tab labels look as the layout defines them until a tab
        // is tapped.
        switchFragment(0);
    }

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
        }
    }

    @OnClick({R.id.ll_comment_blog_tab, R.id.ll_comments_tab, R.id.ll_food_tab})
    void itemClickDelay(View view) {
        // Tab taps pass the same isFastClick gate as back, so rapid repeats are dropped before any
        // restyling or fragment transaction.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_comment_blog_tab:
                // Each case sets the style of all three labels, so exactly one tab looks selected
                // no matter which tab was chosen before.
                setCheckDefaultText(tv_comment_blog_name, tv_comment_blog_indicator);
                setDefaultText(tv_tab_comment_pz_name, tv_tab_comment_pz_indicator);
                setDefaultText(tv_tab_comment_food_name, tv_tab_comment_food_indicator);
                switchFragment(0);
                break;
            case R.id.ll_comments_tab:
                setDefaultText(tv_comment_blog_name, tv_comment_blog_indicator);
                setCheckDefaultText(tv_tab_comment_pz_name, tv_tab_comment_pz_indicator);
                setDefaultText(tv_tab_comment_food_name, tv_tab_comment_food_indicator);
                switchFragment(1);
                break;
            case R.id.ll_food_tab:
                setDefaultText(tv_comment_blog_name, tv_comment_blog_indicator);
                setDefaultText(tv_tab_comment_pz_name, tv_tab_comment_pz_indicator);
                setCheckDefaultText(tv_tab_comment_food_name, tv_tab_comment_food_indicator);
                switchFragment(2);
                break;
        }
    }

    //0=评论，1=拼主评论，2=食物评论
    private void switchFragment(int type) {
        // A single transaction both shows or adds the target and hides the previous fragment, so
        // the swap commits as one step. For example, from tab 0, tapping tab 2 adds foodMessage
        // (first time), hides commentsMessage, and sets preFragment to the food fragment. Tapping
        // tab 0 again then finds commentsMessage by its tag and just shows it. An index outside 0
        // to 2 leaves fragment null, hides the previous fragment, and sets preFragment to null.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = null;
        switch (type) {
            case 0:
                // The tag lookup reuses a fragment kept from earlier taps or restored by the
                // manager, so each tab keeps its state instead of being recreated.
                fragment = fragmentManager.findFragmentByTag("commentsMessage");

                if (fragment == null) {
                    fragment = new CommentsMessageFragment();
                    ft.add(R.id.fl_message, fragment, "commentsMessage");
                } else {
                    if (fragment.isAdded()) {
                        ft.show(fragment);
                    } else {
                        ft.add(R.id.fl_message, fragment, "commentsMessage");
                    }
                }
                break;
            case 1:
                fragment = fragmentManager.findFragmentByTag("pzMessage");
                if (fragment == null) {
                    fragment = new CommentsPzMessageFragment();
                    ft.add(R.id.fl_message, fragment, "pzMessage");
                } else {
                    if (fragment.isAdded()) {
                        ft.show(fragment);
                    } else {
                        ft.add(R.id.fl_message, fragment, "pzMessage");
                    }
                }
                break;
            case 2:
                fragment = fragmentManager.findFragmentByTag("foodMessage");
                if (fragment == null) {
                    fragment = new CommentsFoodMessageFragment();
                    ft.add(R.id.fl_message, fragment, "foodMessage");
                } else {
                    if (fragment.isAdded()) {
                        ft.show(fragment);
                    } else {
                        ft.add(R.id.fl_message, fragment, "foodMessage");
                    }
                }
                break;
        }

        // Skipping the hide when the same tab is tapped again stops show and hide from targeting
        // one fragment in the same transaction.
        if (preFragment != null && preFragment != fragment) {
            ft.hide(preFragment);
        }
        ft.commit();

        preFragment = fragment;
    }


    //切换被选过的样式
    public void setCheckDefaultText(TextView view, View indContor) {
        // Selected style: 18 sp text, the dark color, the medium font loaded through
        // UiUtils.getTypeface from font/ping_medium.ttf, and a visible indicator.
        view.setTextSize(18);
        view.setTextColor(getResources().getColor(R.color.color_161A2A));
        view.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
        indContor.setVisibility(View.VISIBLE);
    }

    //切换未被选过的样式
    public void setDefaultText(TextView view, View indContor) {
        // Unselected style: 12 sp text, the default typeface, grey color, and an INVISIBLE
        // indicator, which still takes its space so the tab row does not shift when the selection
        // moves.
        view.setTextSize(12);
        view.setTypeface(Typeface.DEFAULT);
        view.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        indContor.setVisibility(View.INVISIBLE);
    }

    /**
     * No new-task flag is set, so callers are expected to pass an Activity context.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, FanQuanCommentActivity.class));
    }

    @Override
    protected void initListener() {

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

    @Override
    protected void getData() {

    }
}

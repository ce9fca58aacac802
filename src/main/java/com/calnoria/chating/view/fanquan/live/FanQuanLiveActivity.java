/*
 * Shows one list screen in a title-less window with a transparent, light-mode status bar, and
 * hosts a FanQuanLiveFragment in the fl_message container. initView sets the top title and
 * attaches the fragment under the tag "fl_live", reusing a fragment already registered under that
 * tag. A tap on top_plane goes back, unless TimeUtils.isFastClick reports it as too quick. The
 * data, listener and empty-view hooks of BaseActivity are left empty here.
 */
package com.calnoria.chating.view.fanquan.live;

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

public class FanQuanLiveActivity extends BaseActivity {


    @BindView(R.id.top_title)
    TextView topTitle;

    @Override
    protected int getContentViewID() {
        // The no-title feature is requested in the hook that supplies the layout ID, because
        // Android accepts window features only before the content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_fanquan_live;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView() {
        topTitle.setText("饭圈");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looking the fragment up by tag lets a fragment the FragmentManager already holds, for
        // example after the activity is recreated, be shown again instead of a second copy being
        // stacked in the same container.
        Fragment liveFragment = fragmentManager.findFragmentByTag("fl_live");
        if (liveFragment == null) {
            liveFragment = new FanQuanLiveFragment();
            transaction.add(R.id.fl_message, liveFragment, "fl_live").commit();
        } else {
            if (liveFragment.isAdded()) {
                transaction.show(liveFragment).commit();
            } else {
                // A fragment found by tag but not added is added again with the same container and
                // tag, so later lookups still find it.
                transaction.add(R.id.fl_message, liveFragment, "fl_live").commit();
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void initIntent() {

    }

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        if (TimeUtils.isFastClick())
            return;
        if (view.getId() == R.id.top_plane) {
            onBackPressed();
        }
    }

    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, FanQuanLiveActivity.class);
        context.startActivity(intent);
    }
}

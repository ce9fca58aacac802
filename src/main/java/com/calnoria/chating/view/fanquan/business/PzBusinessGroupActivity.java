/*
 * Hosts one PzBusinessGroupFragment in the fl_message container below a title bar with a fixed
 * heading, where the top_plane control acts as back. getContentViewID sets up the window and
 * supplies the layout, and initView fills the title and attaches the fragment, reusing any
 * instance the fragment manager already holds under the "fl_business" tag. jumpActivity is the
 * entry point for opening the screen.
 */
package com.calnoria.chating.view.fanquan.business;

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
import com.calnoria.chating.view.msg.business.PzBusinessGroupFragment;

public class PzBusinessGroupActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;

    @Override
    protected int getContentViewID() {
        // A window feature only takes effect if it is requested before the content view is
        // installed, so the request belongs here rather than in initView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_business;
    }

    @Override
    protected void initView() {
        topTitle.setText("企业活动");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Looking up the tag first means that when the activity is recreated, the fragment the
        // manager restored is reused instead of a second copy being stacked in fl_message.
        Fragment fragment = fragmentManager.findFragmentByTag("fl_business");
        if (fragment == null) {
            fragment = new PzBusinessGroupFragment();
            ft.add(R.id.fl_message,fragment,"fl_business").commit();
        } else {
            // A found fragment that is already added is only shown, in case it was hidden. One
            // that is not added is added again under the same tag.
            if (fragment.isAdded()) {
                ft.show(fragment).commit();
            }else {
                ft.add(R.id.fl_message,fragment,"fl_business").commit();
            }
        }
    }

    @Override
    protected void initIntent() {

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

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        // When TimeUtils.isFastClick reports a too-quick repeat, the tap is dropped, so a double
        // tap cannot call onBackPressed twice.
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
     * No new-task flag is set, so callers are expected to pass an Activity context.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, PzBusinessGroupActivity.class));
    }

}

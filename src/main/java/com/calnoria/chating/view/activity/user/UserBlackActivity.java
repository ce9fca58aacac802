/*
 * Shows the blacklist screen by adding MyFriendFragment.getInstance(3) into the R.id.fragment
 * container. The activity itself only sets the title, the status bar and the back action. Loading
 * and empty-state handling live in the fragment, which is why the data and empty-view hooks here
 * are left empty.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.publish.MyFriendFragment;

public class UserBlackActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;

    @Override
    protected void initIntent() {

    }

    @Override
    protected int getContentViewID() {
        // The status bar is styled here, before the layout id is returned, rather than in
        // initView.
        setStatusBarLightMode(true);
        setStatusBarColor(getResources().getColor(R.color.activity_bg_new));
        return R.layout.activity_user_black;
    }

    @Override
    protected void initView() {
        topTitle.setText("黑名单");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment is added, not replaced, into the container on each initView call, with 3
        // passed as its only argument.
        transaction.add(R.id.fragment, MyFriendFragment.getInstance(3));
        transaction.commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}

/*
 * Hosts one MyFriendFragment built with mode 2 under a title, adding it to the container while the
 * view is set up. A click on top_plane goes back.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.publish.MyFriendFragment;

/**
 * @Function 拉黑
 */
public class UserVlogBlankActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_vlog_blank;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        topTitle.setText("不看TA");
        // Each run of initView adds a new fragment instance, and commit schedules the transaction
        // rather than running it at once.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment, MyFriendFragment.getInstance(2));
        ft.commit();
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

    @OnClick({R.id.top_plane})
    void itemClick(View view){
        // Only top_plane is listed in the OnClick annotation, so any other id falls through and
        // does nothing.
        switch (view.getId()){
            case R.id.top_plane:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}

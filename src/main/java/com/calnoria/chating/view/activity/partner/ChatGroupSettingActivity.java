/*
 * Shows the group chat settings layout; its only behaviour is going back when top_plane is tapped.
 * Every BaseActivity hook is left empty. getCallingIntent builds the launch intent and carries the
 * group id in the "groupId" extra.
 */
package com.calnoria.chating.view.activity.partner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;

public class ChatGroupSettingActivity extends BaseActivity {


    @Override
    protected int getContentViewID() {
        return R.layout.activity_chat_group_setting;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void getData() {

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
    void itemClick(View view) {
        // Only top_plane is bound to this handler in the annotation, so this is the single case
        // that acts.
        if (view.getId() == R.id.top_plane) {
            onBackPressed();
        }
    }

    public static Intent getCallingIntent(Context context, String groupId) {
        Intent intent = new Intent(context, ChatGroupSettingActivity.class);
        intent.putExtra("groupId", groupId);
        return intent;
    }
}

/*
 * Hosts ChatListManageFragment inside the R.id.fragment container of the activity_dynamic layout.
 * The status bar is made transparent while the base class asks for the layout id. All other
 * BaseActivity hooks are empty.
 */
package com.calnoria.chating.view.activity.partner;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.main.ChatListManageFragment;

public class ChatListManageActivity extends BaseActivity {


    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ChatListManageActivity.class);
    }

    @Override
    protected int getContentViewID() {
        // This runs as a side effect each time the base class requests the content view id.
        setTransparenceStateBar();
        return R.layout.activity_dynamic;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        FragmentManager fm = getSupportFragmentManager();
        ChatListManageFragment fragment_edit = new ChatListManageFragment();
        // commit() schedules the add, so the fragment is attached after initView returns rather
        // than during it.
        fm.beginTransaction().add(R.id.fragment, fragment_edit).commit();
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
}

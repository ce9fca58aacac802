/*
 * Shows one user's notes. initView turns the right-hand icon into a search button, titles the page
 * with the nickName extra plus a suffix, and adds a UserMenuBlogVideoFragment for the userId extra
 * into fl_contain. Clicking top_plane goes back, and clicking ll_search opens SearchMainActivity
 * for the same userId.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.SearchMainActivity;
import com.calnoria.chating.view.fragment.menu.UserMenuBlogVideoFragment;

public class UserMenuBlogActivity extends BaseActivity {


    public static Intent getCallingIntent(Context context,String userId,String nickName) {
        Intent callingIntent = new Intent(context, UserMenuBlogActivity.class);
        callingIntent.putExtra("userId",userId);
        callingIntent.putExtra("nickName",nickName);
        return callingIntent;
    }

    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.iv_right)
    ImageView tbnSwitch;

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);  //高版本黑色

        return R.layout.activity_user_blog;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        tbnSwitch.setVisibility(View.VISIBLE);
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_search));

        // A missing nickName extra is concatenated as the text null.
        topTitle.setText(getIntent().getStringExtra("nickName") + "的笔记");

        addMyFragment(R.id.fl_contain, UserMenuBlogVideoFragment.getInstanceOnlyView( getIntent().getStringExtra("userId"), "1",true));

    }

    @Override
    protected void initListener() {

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

    @Override
    protected void unBindListener() {

    }

    @OnClick(R.id.top_plane)
    void itemClick(){
        onBackPressed();
    }



    @OnClick(R.id.ll_search)
    void itemClickDelay(){
        // A tap is dropped whenever TimeUtils.isFastClick returns true; otherwise the search
        // screen opens with the userId extra and two empty strings.
        if (TimeUtils.isFastClick())return;

        startActivity(SearchMainActivity.getCallingIntent(UserMenuBlogActivity.this,4,getIntent().getStringExtra("userId"),"","" ));
    }


}

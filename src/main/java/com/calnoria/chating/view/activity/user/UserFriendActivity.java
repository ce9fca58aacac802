/*
 * Shows two MyFriendFragment pages, built with modes 0 and 1, in a ViewPager under two text tabs
 * whose style follows the selected page. onCreate reads showType and builds the pager. The
 * page-change listener and the tab clicks both lead to setTab, which resets both tabs and then
 * highlights one. notifyMySelfData and notifyMyFavData let other code ask the first or second page
 * to refresh.
 */
package com.calnoria.chating.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.publish.MyFriendFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Function 饭圈
 */

public class UserFriendActivity extends BaseV4Activity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_behind)
    TextView tvBehind;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_select_pre)
    TextView tvSelectPre;
    @BindView(R.id.tv_select_ok)
    TextView tvSelectOk;

    /**
     * Page chosen at start: 1 opens the second page, and any other value opens the first.
     */
    private int showType;

    /**
     * No showType extra is put here, so onCreate falls back to 1 and the second page opens first.
     */
    public static Intent getCallingIntent(Context context){
        return new Intent(context, UserFriendActivity.class);
    }

    public static Intent getCallingIntent(Context context, int showType){
        Intent in = new Intent(context, UserFriendActivity.class);
        in.putExtra("showType",showType);
        return in;
    }

    /**
     * These are created in initView, so before that the notify methods below would hit a null
     * field.
     */
    MyFriendFragment myFriendMySelf,mFriendBlank,myFriendFans;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_my_friend);
        ButterKnife.bind(this);
        // The default of 1 matches the one-argument intent; for example, getCallingIntent(context,
        // 0) yields 0 here and opens page 0.
        showType = getIntent().getIntExtra("showType",1);
        initView();
    }

    /**
     * Refreshes the first page (mode 0), and only works after initView has run.
     */
    public void notifyMySelfData(){
        myFriendMySelf.notifyData();
    }

    /**
     * Refreshes the second page (mode 1), which is held in myFriendFans.
     */
    public void notifyMyFavData(){
        myFriendFans.notifyData();
    }

    private void initView() {
        topTitle.setText("饭圈粉丝");
        tvBehind.setText("我的关注");
        tvOk.setText("关注我的");
        // List order fixes the page index: position 0 is mode 0 under tvBehind, and position 1 is
        // mode 1 under tvOk.
        myFriendMySelf = MyFriendFragment.getInstance(0);
        myFriendFans = MyFriendFragment.getInstance(1);
        fragments.add(myFriendMySelf);
        fragments.add(myFriendFans);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter serves the prebuilt fragments by position, so getCount is 2 here.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        // setTab is also called directly, because setCurrentItem raises no selection event when
        // the target page is already current, such as page 0 on a fresh pager.
        if (showType == 1) {
            viewPager.setCurrentItem(1);
            setTab(1);
        }else {
            viewPager.setCurrentItem(0);
            setTab(0);
        }
    }

    /**
     * Resets both tabs to the gray color, 12sp and the default font, and hides both marker views.
     * It then gives the chosen tab the dark color, 18sp, the medium font and its marker. Any
     * position other than 0 or 1 leaves both tabs plain.
     */
    private void setTab(int position) {
        tvBehind.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        tvOk.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        tvBehind.setTypeface(Typeface.DEFAULT);
        tvOk.setTypeface(Typeface.DEFAULT);
        tvOk.setTextSize(12f);
        tvBehind.setTextSize(12f);
        tvSelectPre.setVisibility(View.INVISIBLE);
        tvSelectOk.setVisibility(View.INVISIBLE);
        switch (position) {
            case 0:
                tvBehind.setTextColor(getResources().getColor(R.color.color_161A2A));
                tvBehind.setTextSize(18f);
                tvSelectPre.setVisibility(View.VISIBLE);
                tvBehind.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                break;
            case 1:
                tvSelectOk.setVisibility(View.VISIBLE);
                tvOk.setTextColor(getResources().getColor(R.color.color_161A2A));
                tvOk.setTextSize(18f);
                tvOk.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                break;
            default:
                break;
        }
    }

    /**
     * top_plane goes back. A tab click moves the pager and also styles the tab at once, so setTab
     * can run twice when the page really changes; that does no harm because it resets everything
     * first.
     */
    @OnClick({R.id.top_plane, R.id.tv_ok, R.id.tv_behind})
    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_behind:
                viewPager.setCurrentItem(0);
                setTab(0);
                break;
            case R.id.tv_ok:
                viewPager.setCurrentItem(1);
                setTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded against a null field; removing the listener stops further setTab calls while the
        // activity is torn down.
        if(viewPager != null){
            viewPager.clearOnPageChangeListeners();
        }
        super.onDestroy();
    }
}

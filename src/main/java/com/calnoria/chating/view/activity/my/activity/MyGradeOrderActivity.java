/*
 * Shows the user's grading orders in a ViewPager driven by a SlidingTabLayout with the titles held
 * in titles. initView builds the fragment list, attaches it with the titles and styles the first
 * tab. A page-change listener then restyles every tab title on each selection: the current one
 * gets 18 sp medium font, the others 12 sp default. The activity registers with EventBus in
 * initListener and unregisters in onDestroy. An info icon opens a grade explanation dialog.
 */
package com.calnoria.chating.view.activity.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.main.MyRatingsFragment2;
import com.calnoria.chating.view.selfview.dialog.GradeExplainDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyGradeOrderActivity extends BaseActivity {

    @BindView(R.id.vp_grade)
    ViewPager viewPager;

    @BindView(R.id.stl_grade)
    SlidingTabLayout tabLayout;

    /**
     * Replaced with a fresh list in initView before any fragment is added.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] titles = {"待评级", "已评级"};

    /**
     * Builds the launch intent with the extras stored under the keys "userId" and "representId".
     */
    public static Intent getCallingIntent(Context context, String userId, String representId) {
        Intent intent = new Intent(context, MyGradeOrderActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("representId", representId);
        return intent;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected int getContentViewID() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_my_grade_order;
    }

    @Override
    protected void initView() {
        mFragments = new ArrayList<>();
        MyRatingsFragment2 myRatingsFragment2 = new MyRatingsFragment2();
        myRatingsFragment2.setType(3);
        mFragments.add(myRatingsFragment2);
        // Passes the fragment list and titles to the tab layout, which sets up the pager's adapter
        // for this activity.
        tabLayout.setViewPager(viewPager, titles, this,
                mFragments);
        viewPager.setCurrentItem(0);
        // No page-selected event fires for the first page, so tab 0 is styled here. It gets
        // DEFAULT_BOLD, while later selections use the medium font.
        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        tabLayout.getTitleView(0).setTextSize(18);

    }

    @Override
    protected void initListener() {
        // Pairs with the unregister in onDestroy; registering twice without that would throw.
        EventBus.getDefault().register(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Walks every tab so that exactly the selected index is emphasised and all the
                // others are reset.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (position == i) {
                        tabLayout.getTitleView(position).setTextSize(18);
                        tabLayout.getTitleView(position).setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(12);
                        tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.img_back, R.id.iv_order_explain})
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_order_explain) {
            // Each tap creates a new dialog and shows it under the tag "gradeExplain".
            GradeExplainDialog gradeExplainDialog = new GradeExplainDialog();
            gradeExplainDialog.show(getSupportFragmentManager(), "gradeExplain");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void getData() {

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
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so that no events reach the finished activity.
        EventBus.getDefault().unregister(this);
    }
}

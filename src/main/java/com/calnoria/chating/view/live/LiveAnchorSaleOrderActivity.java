/*
 * Shows two pages of sale orders in a ViewPager, and each page is its own
 * LiveAnchorSaleOrderFragment. The tvBehind and tvOk labels act as tabs. Both swipes (through
 * onPageSelected) and taps (through ViewClick) end in setTab, which restyles the labels and their
 * indicators so they match the current page. onCreate sets the layout, binds the views, and only
 * then calls initView, which depends on the bound fields.
 */
package com.calnoria.chating.view.live;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 主播销售订单
 */
public class LiveAnchorSaleOrderActivity extends BaseV4Activity {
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
     * The order of this list fixes the page index, and the pager adapter returns these same
     * instances from getItem.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Page 0 (tvBehind) is built with getInstance(1) and page 1 (tvOk) with getInstance(0), so the
     * argument is the opposite of the page index.
     */
    LiveAnchorSaleOrderFragment myFriendMySelf;
    LiveAnchorSaleOrderFragment myFriendFans;

    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, LiveAnchorSaleOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setStatusBarLightMode(true);

        setContentView(R.layout.activity_live_anchor_sale_order);
        // Binding has to come after setContentView so the views exist, and before initView because
        // initView uses the fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topTitle.setText("主播销售订单");
        tvBehind.setText("已结算");
        tvOk.setText("待结算");

        myFriendMySelf = LiveAnchorSaleOrderFragment.getInstance(1);
        myFriendFans = LiveAnchorSaleOrderFragment.getInstance(0);
        fragments.add(myFriendMySelf);
        fragments.add(myFriendFans);

        // The listener is removed again in onDestroy.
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
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {

                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With only two pages, this keeps both fragments attached, so switching tabs does not
        // recreate either one.
        viewPager.setOffscreenPageLimit(2);
        // Setting the current item to 0 on a new pager does not call onPageSelected, because the
        // item does not change, so the first tab is styled explicitly on the next line.
        viewPager.setCurrentItem(0);
        setTab(0);

    }

    /**
     * Both labels are first reset to the unselected look (grey colour, default typeface, 16sp,
     * indicators hidden), and then one is highlighted. Without the reset, the previous tab would
     * stay highlighted. A position other than 0 or 1 leaves both unselected.
     */
    private void setTab(int position) {
        tvBehind.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        tvOk.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        tvBehind.setTypeface(Typeface.DEFAULT);
        tvOk.setTypeface(Typeface.DEFAULT);

        tvOk.setTextSize(16);
        tvBehind.setTextSize(16);
        tvSelectPre.setVisibility(View.INVISIBLE);
        tvSelectOk.setVisibility(View.INVISIBLE);
        switch (position) {
            case 0:
                tvBehind.setTextColor(getResources().getColor(R.color.color_161A2A));
                tvBehind.setTextSize(18);
                tvSelectPre.setVisibility(View.VISIBLE);
                tvBehind.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                break;
            case 1:
                tvSelectOk.setVisibility(View.VISIBLE);
                tvOk.setTextColor(getResources().getColor(R.color.color_161A2A));
                tvOk.setTextSize(18);
                tvOk.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                break;
        }
    }


    /**
     * When a tap changes the page, onPageSelected also calls setTab. It then runs twice with the
     * same position, which gives the same styling.
     */
    @OnClick({R.id.top_plane, R.id.tv_ok, R.id.tv_behind})
    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_ok:
                viewPager.setCurrentItem(1);
                setTab(1);
                break;
            case R.id.tv_behind:
                viewPager.setCurrentItem(0);
                setTab(0);
                break;
        }
    }


    /**
     * The page listener is removed before the superclass tears the activity down.
     */
    @Override
    protected void onDestroy() {
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }
        super.onDestroy();
    }
}

/*
 * Shows two RateSuggestFragment pages, with index 0 and 1, for one id and type, in a ViewPager
 * under two tabs. The static getIntent overloads pack the extras, initIntent unpacks them, and
 * initView builds the pages. initIntent must therefore run before initView, or the fragments get a
 * null id and type 0. Tab styling flows only through the page-change listener into setTab, and the
 * remaining base hooks are left empty.
 */
package com.calnoria.chating.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class UserRateSuggestActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_select_1)
    TextView tvSelect1;
    @BindView(R.id.tv_select_2)
    TextView tvSelect2;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds either a user id or, when the group overload was used, a group id.
     */
    String userId;
    int type;
    List<Fragment> fragments = new ArrayList<>();

    /**
     * type is passed straight into both fragments; for example, type 2 yields pages built with
     * (userId, 2, 0) and (userId, 2, 1).
     */
    public static Intent getIntent(Context mContext, String userId, int type) {
        Intent intent = new Intent(mContext, UserRateSuggestActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("type",type);
        return intent;
    }

    /**
     * The group id is stored under the userId key and no type extra is put, so initIntent reads it
     * as userId with type 0.
     */
    public static Intent getIntent(Context mContext, String groupId, String groupName) {
        Intent intent = new Intent(mContext, UserRateSuggestActivity.class);
        intent.putExtra("userId",groupId);
        intent.putExtra("groupName",groupName);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_rate_suggest;
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initIntent() {
        userId = getIntent().getStringExtra("userId");
        // Falls back to 0 when the extra is missing.
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("收到的建议");
        // The last argument is the page index, and the list order makes it match the pager
        // position.
        fragments.add( RateSuggestFragment.getInstance(userId, type,0));
        fragments.add(RateSuggestFragment.getInstance(userId,type, 1));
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
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit of 4 is more than the two pages, so both stay alive.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
        // Called directly because selecting page 0 on a fresh pager fires no selection event.
        setTab(0);
    }

    /**
     * Grays both tabs and removes both markers with GONE, so they take no layout space, then marks
     * the chosen one. Any other position leaves both tabs plain.
     */
    private void setTab(int position) {
        tv1.setTextColor(getResources().getColor(R.color.gray));
        tv2.setTextColor(getResources().getColor(R.color.gray));
        tvSelect1.setVisibility(View.GONE);
        tvSelect2.setVisibility(View.GONE);
        switch (position) {
            case 0:
                tvSelect1.setVisibility(View.VISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1:
                tvSelect2.setVisibility(View.VISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
    }

    /**
     * Tab clicks only move the pager, and setTab then runs from onPageSelected. Tapping the tab
     * already shown fires nothing, but its style is already correct.
     */
    @OnClick({R.id.top_plane, R.id.tv_1, R.id.tv_2})
    void topPlanClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_2:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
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

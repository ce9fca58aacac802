/*
 * Shows two OtherFriendFragment pages for one user in a ViewPager with two text tabs above it,
 * opening on the page chosen by showType. Page 0 holds the fragment created with argument 1 and
 * page 1 the one created with 0. Tab clicks move the pager, and the pager's onPageSelected calls
 * setTab, which restyles the two tabs and their underlines.
 */
package com.calnoria.chating.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.OtherFriendFragment;

import java.util.ArrayList;
import java.util.List;

public class OtherFriendActivity extends BaseActivity {

    /**
     * A showType of 1 opens on page 0, the tv_fans tab. Any other value opens on page 1, including
     * the default 0 used when the extra is missing.
     */
    public static Intent getCallingIntent(final Context context, int showType,String userId) {
        Intent callingIntent = new Intent(context, OtherFriendActivity.class);
        callingIntent.putExtra("showType", showType);
        callingIntent.putExtra("userId", userId);
        return callingIntent;
    }

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_fav_line)
    TextView tvFavLine;
    @BindView(R.id.tv_fans_line)
    TextView tvFansLine;
    @BindView(R.id.view_page)
    ViewPager viewPager;

    OtherFriendFragment fansFragment;
    OtherFriendFragment favFragment;
    /**
     * Pager order is fixed: index 0 is fansFragment and index 1 is favFragment, and getItem,
     * setTab and itemClick all rely on it.
     */
    List<Fragment> fragments = new ArrayList<>();
    private int showType;
    private String userId;

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_other_friend;
    }

    @Override
    protected void initIntent() {
        showType = getIntent().getIntExtra("showType", 0);
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initView() {
        topTitle.setText("TA的粉丝");

        fansFragment = OtherFriendFragment.getInstance(1,userId);
        favFragment = OtherFriendFragment.getInstance(0,userId);
        fragments.add(fansFragment);
        fragments.add(favFragment);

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
        // The adapter hands out the two fragment instances built above rather than creating new
        // ones.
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


        // With only two pages, this keeps both fragments alive whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        // setTab is called directly because selecting the page that is already current does not
        // fire onPageSelected. For example, showType 1 selects page 0, which is already the
        // pager's first page.
        if (showType == 1) {
            viewPager.setCurrentItem(0);
            setTab(0);
        } else {
            viewPager.setCurrentItem(1);
            setTab(1);
        }
    }

    /**
     * The selected tab gets the dark color, 18sp text, the medium font and a visible underline.
     * The other tab gets the grey color, 12sp text, the default typeface and an INVISIBLE
     * underline, which still takes up space. Positions other than 0 and 1 change nothing.
     */
    private void setTab(int position) {
        switch (position) {
            case 0:
                tvFans.setTextColor(getResources().getColor(R.color.color_161A2A));
                tvFans.setTextSize(18);
                tvFans.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                tvFav.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                tvFav.setTextSize(12);
                tvFav.setTypeface(Typeface.DEFAULT);
                tvFansLine.setVisibility(View.VISIBLE);
                tvFavLine.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvFav.setTextColor(getResources().getColor(R.color.color_161A2A));
                tvFav.setTextSize(18);
                tvFav.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                tvFans.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                tvFans.setTextSize(12);
                tvFans.setTypeface(Typeface.DEFAULT);
                tvFavLine.setVisibility(View.VISIBLE);
                tvFansLine.setVisibility(View.INVISIBLE);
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
        // Removes every page change listener from the pager, if the pager is not null.
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }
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

    @OnClick({R.id.top_plane, R.id.tv_fans, R.id.tv_fav})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            // Tab clicks only move the pager; the tab styling follows through onPageSelected.
            case R.id.tv_fans:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_fav:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}

/*
 * Shows two MyFriendFragment pages in a ViewPager under two header labels, tvBehind for page 0 and
 * tvOk for page 1. Swiping and tapping both end in setTab, which restyles the headers so the
 * chosen one is larger, darker, in the medium font and has its marker view shown. initView builds
 * the pages, attaches the page listener and the adapter, then opens the page chosen by showType.
 * onDestroy removes the page listeners; the remaining lifecycle hooks are empty here.
 */
package com.calnoria.chating.view.msg.follow;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.publish.MyFriendFragment;

import java.util.ArrayList;
import java.util.List;

public class FollowFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_select_pre)
    TextView tvSelectPre;

    @BindView(R.id.tv_select_ok)
    TextView tvSelectOk;



    @BindView(R.id.tv_behind)
    TextView tvBehind;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Both are created once in initView. Their order in the list fixes the page positions: 0 for
     * the instance from getInstance(0), 1 for the one from getInstance(1).
     */
    MyFriendFragment myFriendMySelf;
    MyFriendFragment myFriendFans;

    List<Fragment> fragments = new ArrayList<>();

    /**
     * Stays 0 unless assigned, which opens page 0; only the value 1 opens page 1.
     */
    private int showType;



    @Override
    protected void initView() {

        myFriendMySelf = MyFriendFragment.getInstance(0);
        myFriendFans = MyFriendFragment.getInstance(1);

        fragments.add(myFriendMySelf);
        fragments.add(myFriendFans);


        //viewPager 监听，切换tab
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the header styling in step with the page when the user swipes.
                setTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Uses the child fragment manager because the pages are nested inside this fragment.
        // getItem and getCount read the same list, so both pages must be added before this adapter
        // is set.
        viewPager.setAdapter( new FragmentPagerAdapter(getChildFragmentManager()){
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // With only two pages, a limit of 2 keeps both alive, so switching between them never
        // recreates them.
        viewPager.setOffscreenPageLimit(2);

        // setTab is called directly because selecting the page that is already shown does not fire
        // onPageSelected, which would leave the header unstyled.
        if(showType == 1){
            viewPager.setCurrentItem(1);
            setTab(1);
        }else{
            viewPager.setCurrentItem(0);
            setTab(0);
        }



    }


    /*
     *  顶部Tab 选中样式切换
     */
    private void setTab(int index) {

        // First resets both labels to the unselected look (grey, size 12, default font, markers
        // hidden), so only the case below takes effect. An index other than 0 or 1 leaves both
        // labels unselected.
        tvBehind.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        tvOk.setTextColor(getResources().getColor(R.color.color_9CA0AB));

        tvBehind.setTypeface(Typeface.DEFAULT);
        tvOk.setTypeface(Typeface.DEFAULT);

        tvOk.setTextSize(12);
        tvBehind.setTextSize(12);
        tvSelectPre.setVisibility(View.INVISIBLE);
        tvSelectOk.setVisibility(View.INVISIBLE);


        switch (index) {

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a view that was never bound or has already been unbound.
        if(viewPager!=null)
            viewPager.clearOnPageChangeListeners();
    }

    /**
     *  点击事件，切换Tab
     */
    @OnClick({R.id.tv_behind, R.id.tv_ok})
    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_behind:
                // setTab runs here and runs again from onPageSelected when the page actually
                // changes. It only applies fixed styles, so the repeat gives the same result.
                viewPager.setCurrentItem(0);
                setTab(0);
                break;

            case R.id.tv_ok:
                viewPager.setCurrentItem(1);
                setTab(1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void getData() {

    }

    public void searchData(String search) {
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

}

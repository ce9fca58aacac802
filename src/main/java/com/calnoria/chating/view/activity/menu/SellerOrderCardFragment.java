/*
 * Builds the seller order tabs. initView decides how many order-list pages to create from the
 * current user's info, binds them to the ViewPager through the SlidingTabLayout with matching
 * titles, and styles the first tab title. initListener then restyles every tab title on each page
 * change so only the selected one is enlarged. unBindListener removes those page listeners.
 */
package com.calnoria.chating.view.activity.menu;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * desc 商家订单管理
 */
public class SellerOrderCardFragment extends BaseFragment{

    @BindView(R.id.tab_layout_seller)
    SlidingTabLayout tabLayout;

    @BindView(R.id.vp_seller)
    ViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Six titles, each at its tab position in the full layout built by the last branch of
     * initView.
     */
    private String[] titles = {"全部",
            "待付款",
            "待消费",
            "进行中",
            "已完成",
            "已取消"};

    @Override
    protected void initView() {
        // Branch order matters: a user for whom isSellerPower is true gets two tabs even if
        // isPassFoodCat is also true. The first two branches reuse titles[1] and titles[2],
        // keeping titles and fragment arguments paired by position; for example, the tab titled
        // titles[2] shows SellerOrderCardFragment2(1).
        if (UserManager.getInstance().getUserInfoNew().isSellerPower()){
            mFragments = new ArrayList<>();
            mFragments.add(new SellerOrderCardFragment2(0));
            mFragments.add(new SellerOrderCardFragment2(1));
            //绑定TabLayer
            tabLayout.setViewPager(viewPager, new String[]{titles[1], titles[2]}, getActivity(), mFragments);
        }else if (UserManager.getInstance().getUserInfoNew().isPassFoodCat()){
            mFragments = new ArrayList<>();
            mFragments.add(new SellerOrderCardFragment2(0));
            //绑定TabLayer
            tabLayout.setViewPager(viewPager, new String[]{titles[1]}, getActivity(), mFragments);
        }else {
            //实例fragment
            mFragments = new ArrayList<>();
            // Arguments are not in tab order: tabs 0 to 5 get -1, 0, 1, 4, 2, 3, so titles[3]
            // pairs with 4 and titles[4] with 2.
            mFragments.add(new SellerOrderCardFragment2(-1));
            mFragments.add(new SellerOrderCardFragment2(0));
            mFragments.add(new SellerOrderCardFragment2(1));
            mFragments.add(new SellerOrderCardFragment2(4));
            mFragments.add(new SellerOrderCardFragment2(2));
            mFragments.add(new SellerOrderCardFragment2(3));
            //绑定TabLayer
            tabLayout.setViewPager(viewPager, titles, getActivity(), mFragments);
        }

        // Position 0 exists in every branch, since each branch adds at least one fragment.
        viewPager.setCurrentItem(0);

        // Only tab 0 is styled here, at 18 sp. Other titles keep the tab layout's own size until
        // the first onPageSelected restyles all of them.
        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        tabLayout.getTitleView(0).setTextSize(18);
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Walks every tab so the previously selected title shrinks back to 12 sp with the
                // default face, while the new one grows to 18 sp with the font loaded from the
                // asset path.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (position == i) {
                        //放大
                        tabLayout.getTitleView(position).setTextSize(18);
                        tabLayout.getTitleView(position).setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    } else {
                        //缩小
                        tabLayout.getTitleView(i).setTextSize(12);
                        tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_orderseller_card;
    }


    private void initErrorData(){

    }


    @Override
    protected void unBindListener() {
        EventBus.getDefault().unregister(this);
        // The null check covers a call made before the ViewPager was bound.
        if (viewPager != null){
            viewPager.clearOnPageChangeListeners();
        }
    }


}

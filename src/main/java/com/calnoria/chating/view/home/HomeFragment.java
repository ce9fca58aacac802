/*
 * selectTab restyles the three tab labels and calls switchFragment. switchFragment looks up that
 * tab's child by its TAGS entry, adds it once to fl_home_layout, shows it and hides the child
 * shown before. setUserVisibleHint, setMainAnswerListener and login events are passed only to that
 * current child, held in preFragment. The area and type filter lives in province, city, town,
 * typePosition and tags3Position; it is seeded from saved prefs in initView and replaced each time
 * the selection dialog reports a choice, and search uses the current city and town.
 */
package com.calnoria.chating.view.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.scan.qrcode.ScanWashCarCodeActivity;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.SearchMainActivity;
import com.calnoria.chating.view.activity.main.MainPunchTourFragment;
import com.calnoria.chating.view.activity.my.activity.MessageActivity;
import com.calnoria.chating.view.pz.vp.PzVpFragment;
import com.calnoria.chating.view.pz.vp.PzVpFragment2;
import com.calnoria.chating.view.service.SelectMainServiceDialog;

/**
 * 首页（主页第 0 页）：附近 / 推荐 / 想吃 三个标签，内容是放在 fl_home_layout 中的子 fragment：
 * 附近的店（MainPunchTourFragment）、拼桌推荐（PzVpFragment）、想吃（PzVpFragment2）。
 * 顶部有城市与类型筛选、搜索、扫一扫和消息入口。
 */
public class HomeFragment extends BaseFragment implements IMainFragmentListener {

    @BindView(R.id.ll_near_tab)
    LinearLayout nearLayout;
    @BindView(R.id.tv_near_tab)
    TextView nearText;
    @BindView(R.id.view_near_tab)
    View nearView;
    @BindView(R.id.ll_recommend_tab)
    LinearLayout recommendLayout;
    @BindView(R.id.tv_recommend_tab)
    TextView recommendText;
    @BindView(R.id.view_recommend_tab)
    View recommendView;
    @BindView(R.id.ll_will_eat_tab)
    LinearLayout eatLayout;
    @BindView(R.id.tv_will_eat_tab)
    TextView eatText;
    @BindView(R.id.view_will_eat_tab)
    View eatView;
    @BindView(R.id.fl_home_layout)
    FrameLayout frameLayout;
    @BindView(com.zaaach.citypicker.R.id.tv_location)
    TextView locationText;
    @BindView(R.id.tv_tag_type)
    TextView tvTagType;
    @BindView(R.id.tv_news_number)
    TextView numberText;

    /**
     * Index equals tab position. switchFragment finds an existing child by TAGS[position], so this
     * order must match selectTab's arrays and the creation chain in switchFragment.
     */
    private static final String[] TAGS = {"near", "recommend", "eat"};

    /**
     * The child fragment shown last; visibility and login are forwarded to it.
     */
    private Fragment preFragment;
    /**
     * Null until the host calls setMainAnswerListener; children created before then do not get it
     * at creation.
     */
    private IMainFramgnetAnswer answer;
    /**
     * The tab last chosen, 0 at first. initView selects it again, so a rebuilt view on the same
     * instance returns to that tab.
     */
    private int position;

    private String province = "";
    private String city = "";
    private String town = "";
    private int typePosition;
    /**
     * Handed to the selection dialog and overwritten by its reply, as are the four fields above.
     */
    private int tags3Position = 1;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // city and town come from saved prefs. province stays empty until the dialog supplies one,
        // and the location label keeps its layout text when no city is saved.
        city = SPManager.getCurrentUserCity(getContext());
        town = SPManager.getCurrentUserTown(getContext());
        if (city != null && !city.isEmpty()) {
            locationText.setText(city);
        }
        selectTab(position);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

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

    @OnClick({R.id.ll_near_tab, R.id.ll_recommend_tab, R.id.ll_will_eat_tab, com.zaaach.citypicker.R.id.tv_location, R.id.tv_tag_type, R.id.tv_title_more, com.zaaach.citypicker.R.id.img_search, R.id.img_news, R.id.img_scan})
    public void itemClickDelay(View view) {
        if (TimeUtils.isFastClick()) {
            return;
        }
        // The location and type labels both open the same dialog; the search icon and the more
        // link both open search with the current city and town.
        int id = view.getId();
        if (id == R.id.ll_near_tab) {
            selectTab(0);
        } else if (id == R.id.ll_recommend_tab) {
            selectTab(1);
        } else if (id == R.id.ll_will_eat_tab) {
            selectTab(2);
        } else if (id == com.zaaach.citypicker.R.id.tv_location || id == R.id.tv_tag_type) {
            selectTagType();
        } else if (id == com.zaaach.citypicker.R.id.img_search || id == R.id.tv_title_more) {
            startActivity(SearchMainActivity.getCallingIntent(getContext(), 1, "", city, town));
        } else if (id == R.id.img_news) {
            startActivity(new Intent(getActivity(), MessageActivity.class));
        } else if (id == R.id.img_scan) {
            startActivity(new Intent(getActivity(), ScanWashCarCodeActivity.class));
        }
    }

    /**
     * 选择地区与类型
     */
    private void selectTagType() {
        // The dialog receives the current selections, and the listener writes the new ones back,
        // so the next opening starts from them.
        SelectMainServiceDialog dialog = SelectMainServiceDialog.getInstance("", typePosition, tags3Position, province, city, town);
        dialog.show(getChildFragmentManager(), "dialog");
        dialog.setOnSelectListener(new SelectMainServiceDialog.OnSelectListener() {
            @Override
            public void onSelect(int type, String tags1, String tags2, int tags3, String showProv, String showCity, String showTown) {
                province = showProv;
                city = showCity;
                town = showTown;
                typePosition = type;
                tags3Position = tags3;
                locationText.setText(showCity);
                // An empty or null first tag shows the 全部 label instead.
                tvTagType.setText(tags1 == null || tags1.isEmpty() ? "全部" : tags1);
            }
        });
    }

    private void selectTab(int position) {
        // Both arrays are indexed by tab position. The chosen tab gets bold 18 sp text in
        // color_161A2A and a visible underline; the others get 14 sp regular text in color_9CA0AB
        // with the underline INVISIBLE, so the row keeps its width.
        TextView[] texts = {nearText, recommendText, eatText};
        View[] lines = {nearView, recommendView, eatView};
        for (int i = 0; i < texts.length; i++) {
            if (i == position) {
                texts[i].setTypeface(Typeface.DEFAULT_BOLD);
                texts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                texts[i].setTextColor(getResources().getColor(R.color.color_161A2A));
                lines[i].setVisibility(View.VISIBLE);
            } else {
                texts[i].setTypeface(Typeface.DEFAULT);
                texts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                texts[i].setTextColor(getResources().getColor(R.color.color_9CA0AB));
                lines[i].setVisibility(View.INVISIBLE);
            }
        }
        switchFragment(position);
    }

    /**
     * 切换fragment
     */
    private void switchFragment(int position) {
        // Saved before the transaction so initView can restore this tab later.
        this.position = position;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Lookup by tag means each tab's child is created once and afterwards only shown or
        // hidden.
        Fragment fragment = fragmentManager.findFragmentByTag(TAGS[position]);
        if (fragment == null) {
            if (position == 0) {
                fragment = MainPunchTourFragment.getInstance(false, false);
            } else if (position == 1) {
                fragment = PzVpFragment.newInstance();
            } else {
                fragment = PzVpFragment2.newInstance();
            }
            // A new child gets the host listener right away only when the host has already set it.
            if (fragment instanceof IMainFragmentListener && answer != null) {
                ((IMainFragmentListener) fragment).setMainAnswerListener(answer);
            }
            fragmentTransaction.add(R.id.fl_home_layout, fragment, TAGS[position]);
        } else {
            fragmentTransaction.show(fragment);
        }
        // The identity check stops a repeated tap on the current tab from hiding it. Example: the
        // first move from near to recommend adds PzVpFragment under "recommend" and hides the near
        // child in the same commit.
        if (preFragment != null && preFragment != fragment) {
            fragmentTransaction.hide(preFragment);
        }
        fragmentTransaction.commit();
        // Stored after the commit, so setUserVisibleHint, login and the next switch act on this
        // child.
        preFragment = fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the current child hears about visibility, and only once it is added; hidden
        // children keep their last hint.
        if (preFragment != null && preFragment.isAdded()) {
            preFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer answer) {
        this.answer = answer;
        // Passed only to the current child; other existing children keep whatever listener they
        // had.
        if (preFragment instanceof IMainFragmentListener) {
            ((IMainFragmentListener) preFragment).setMainAnswerListener(answer);
        }
    }

    @Override
    public IMainFragmentOffer getMainStateChange() {
        return new IMainFragmentOffer() {
            @Override
            public void loginSuccess() {
                // Forwarded only to the current child. The MainPunchTourFragment branch runs only
                // when that child is not an IMainFragmentListener, and then calls loginSuccessImp;
                // logout does nothing here.
                if (preFragment instanceof IMainFragmentListener && preFragment.isAdded()) {
                    ((IMainFragmentListener) preFragment).getMainStateChange().loginSuccess();
                } else if (preFragment instanceof MainPunchTourFragment && preFragment.isAdded()) {
                    ((MainPunchTourFragment) preFragment).loginSuccessImp();
                }
            }

            @Override
            public void loginOut() {

            }
        };
    }
}

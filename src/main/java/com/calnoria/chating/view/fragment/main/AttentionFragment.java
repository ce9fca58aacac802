/*
 * Hosts a two-tab header that swaps child fragments inside fl_attention_layout, and a search icon
 * that opens the search screen. Clicks arrive through the generated binding at itemClickDelay,
 * which drops rapid repeats, restyles the two tab headers and calls switchFragment. switchFragment
 * adds or shows the child for a tag ("canteen" or "ta") and hides the child shown before it.
 * preFragment is the shared state: visibility changes and login notices from the main screen are
 * forwarded only to that current child.
 */
package com.calnoria.chating.view.fragment.main;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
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
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.SearchMainActivity;


public class AttentionFragment extends BaseFragment implements IMainFragmentListener {


    @BindView(R.id.tv_canteen_tab)
    TextView canteenText;
    @BindView(R.id.view_canteen_tab)
    View canteenView;
    @BindView(R.id.tv_ta_tab)
    TextView taText;
    @BindView(R.id.view_ta_tab)
    View taView;

    private String selectCity="";//选中城市

    /**
     * Child currently shown. It is null until switchFragment has run once, and forwarding methods
     * do nothing while it is null.
     */
    private Fragment preFragment;
    private IMainFramgnetAnswer answer;

    /**
     * Index of the last tab shown, 0 by default, so initView opens the canteen tab first.
     */
    private int position;
    /**
     * Passed as the first argument to the search screen; nothing in this class changes it.
     */
    private int type = 1;

    /**
     * Source of city and district for the search screen; when it is null both are sent as empty
     * strings.
     */
    private UserLocation currentLocation;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initView() {
        // Shows the tab held in position, which is the canteen tab on first creation.
        switchFragment(position);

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
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }



    @OnClick({R.id.img_search_attention, R.id.ll_canteen_tab, R.id.ll_ta_tab})
    public void itemClickDelay(View view) {
        // Repeated taps that arrive too quickly are ignored here, on top of the debouncing done by
        // the binding.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_search_attention://到搜索页面
                selectDoctorTag();
                break;
            case R.id.ll_canteen_tab:
                // The header styling is updated before the child is switched so that both reflect
                // the same tab.
                setCheckTextView(canteenText, canteenView);
                setUnCheckTextView(taText, taView);
                switchFragment(0);
                break;
            case R.id.ll_ta_tab:
                setUnCheckTextView(canteenText, canteenView);
                setCheckTextView(taText, taView);
                switchFragment(1);
                break;
        }
    }

    /**
     * 进入搜索页面
     */
    private void selectDoctorTag(){
        // Builds the search intent with an empty keyword plus the city and district from
        // currentLocation, using empty strings when no location is known.
        String cityName="";
        if (currentLocation != null) {
            cityName=currentLocation.city;
        }
        String district = "";
        if (currentLocation != null) {
            district = currentLocation.district;
        }
        startActivity(SearchMainActivity.getCallingIntent(getContext(), type, "", cityName, district));
    }



    private void setUnCheckTextView(TextView textView, View view) {
        textView.setTypeface(Typeface.DEFAULT);
        // An unselected tab uses 12sp regular grey text and a selected one 18sp bold dark text;
        // the indicator is INVISIBLE rather than GONE, so it keeps its space and the header does
        // not shift.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        view.setVisibility(View.INVISIBLE);
    }

    private void setCheckTextView(TextView textView, View view) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(getResources().getColor(R.color.color_161A2A));
        view.setVisibility(View.VISIBLE);
    }


    /**
     * 切换fragment
     */

    private void switchFragment(int position) {
        // Records the tab so that a later initView shows the same one.
        this.position = position;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = null;
        switch (position) {
            case 0://食堂
                // Looks the child up by tag first, so a fragment the manager already holds is
                // reused rather than added a second time.
                fragment = fragmentManager.findFragmentByTag("canteen");
                if (fragment == null) {
                    fragment = new AttentionCanteenFragment();
                    fragmentTransaction.add(R.id.fl_attention_layout, fragment, "canteen");
                } else {
                    // A found child that is already added only needs showing; one that is not
                    // added is attached again under the same tag.
                    if (fragment.isAdded()) {
                        fragmentTransaction.show(fragment);
                    } else {
                        fragmentTransaction.add(R.id.fl_attention_layout, fragment, "canteen");
                    }
                }
                break;
            case 1:
                fragment = fragmentManager.findFragmentByTag("ta");
                if (fragment == null) {
                    fragment = new AttentionCanteenFragment();
                    fragmentTransaction.add(R.id.fl_attention_layout, fragment, "ta");
                } else {
                    if (fragment.isAdded()) {
                        fragmentTransaction.show(fragment);
                    } else {
                        fragmentTransaction.add(R.id.fl_attention_layout, fragment, "ta");
                    }
                }
                break;
        }
        // The previous child is hidden only when it differs. For example, tapping tab 0 while tab
        // 0 is shown just calls show on the same fragment and never hides it.
        if (preFragment != null && preFragment != fragment) {
            fragmentTransaction.hide(preFragment);
        }
        // commit is scheduled rather than run at once, but preFragment is updated right away so
        // that forwarding calls target the new child.
        fragmentTransaction.commit();
        preFragment = fragment;
    }



    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer answer) {
        this.answer = answer;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the hint to the current child before passing it on to the base class.
        changeVisible(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Passes visibility to the current child, but only when it is an AttentionCanteenFragment that
     * is attached.
     */
    public void changeVisible(boolean isVisible){
        if(preFragment==null){
            return;
        }
        if(preFragment instanceof AttentionCanteenFragment){
            AttentionCanteenFragment fragment=(AttentionCanteenFragment)preFragment;
            if(fragment.isAdded()){
                fragment.setUserVisibleHint(isVisible);
            }
        }
    }

    @Override
    public IMainFragmentOffer getMainStateChange() {
        // Builds a new callback on each call. Only loginSuccess does anything, and loginOut is
        // empty.
        return new IMainFragmentOffer() {
            @Override
            public void loginSuccess() {
                loginSuccessNotify();
            }

            @Override
            public void loginOut() {

            }
        };
    }

    /**
     * Tells the current child about the login, but only if it is an attached
     * AttentionCanteenFragment.
     */
    private void loginSuccessNotify(){
        if(preFragment==null){
            return;
        }
        if(preFragment instanceof AttentionCanteenFragment){
            AttentionCanteenFragment fragment=(AttentionCanteenFragment)preFragment;
            if(fragment.isAdded()){
                fragment.loginSuccessImp();
            }
        }
    }

}

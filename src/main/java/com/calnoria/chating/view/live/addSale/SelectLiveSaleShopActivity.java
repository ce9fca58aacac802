/*
 * Screen for choosing a shop. It hosts one SelectLiveSaleShopFragment in a ViewPager and acts as
 * that fragment's GetSearchListener, so the fragment reads search text, location and filter tags
 * through the getters here. Searches start from the keyboard search key, the search icon, the
 * filter dialog, the first location event and a one-second delayed check after initView. All of
 * these go through reSearch, which forwards only when its checks pass. Location comes from
 * SPManager, or, when no latitude is saved, from LocationService through a UserLocation event.
 * EventBus is registered in initListener and unregistered in unBindListener, and a SelectFoodOver
 * event finishes the screen.
 */
package com.calnoria.chating.view.live.addSale;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Interface.GetSearchListener;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.SelectFoodOver;
import com.calnoria.chating.model.punch.PunchSearchData;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.service.LocationService;
import com.calnoria.chating.view.service.SelectMainServiceDialog;
import com.zaaach.citypicker.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectLiveSaleShopActivity extends BaseActivity implements GetSearchListener {
    @BindView(com.calnoria.chating.view.activity.R.id.tv_search_txt)
    EditText tvSearchTxt;//用户输入内容

    @BindView(R.id.img_search)
    ImageView imgSearch;//搜索

    @BindView(com.calnoria.chating.view.activity.R.id.tv_search_tip)
    TextView tvSearchTip;

    @BindView(com.calnoria.chating.view.activity.R.id.tv_search_no_one)
    TextView tvSearchNoOne;

    @BindView(com.calnoria.chating.view.activity.R.id.rl_search_tip)
    RelativeLayout rlSearchTip;

    @BindView(com.calnoria.chating.view.activity.R.id.view_pager)
    ViewPager viewPager;

    @BindView(com.calnoria.chating.view.activity.R.id.fav_top_plane)
    TextView topTitle;

    /**
     * Read by the pager adapter. It holds one fragment.
     */
    List<Fragment> fragments;

    SelectLiveSaleShopFragment fragmentNear;

    /**
     * Empty latitude means no location yet. getLocationChange fills it only in that state.
     */
    String latitude;//纬度
    String longitude;//经度
    String city;
    String province;

    String town;

    /**
     * Matched in onRequestPermissionsResult to spot the answer to this screen's location request.
     */
    private final int RequestCode_Location = 0X101;

    public final int RequestLocation_Create = 0X102;

    /**
     * Checked before saved location is read and again before every search.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private String tags1;

    /**
     * Passed back into the filter dialog so it opens on the previous choice. tags3Position starts
     * at -1 until the dialog returns a value.
     */
    private int typePosition = 1;

    private int tags3Position = -1;


    /**
     * Builds a plain intent with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SelectLiveSaleShopActivity.class);
    }

    @OnClick({com.calnoria.chating.view.activity.R.id.base_layout, R.id.img_search, com.calnoria.chating.view.activity.R.id.iv_back_punch, com.calnoria.chating.view.activity.R.id.iv_switch})
    public void onClick(View view) {

        switch (view.getId()) {
            case com.calnoria.chating.view.activity.R.id.iv_switch:
                selectTagType();
                break;
            case com.calnoria.chating.view.activity.R.id.iv_back_punch:
                onBackPressed();
                break;
            case com.calnoria.chating.view.activity.R.id.base_layout:
                KeyBordUtils.closeKeyBord(SelectLiveSaleShopActivity.this);
                break;
            case R.id.img_search:
                // The icon searches only when text is present. The keyboard action searches even
                // when the field is empty.
                if (!TextUtils.isEmpty(tvSearchTxt.getText())) {//重新搜索
                    reSearch();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog's choice overwrites the region and both tag fields, then runs a new search.
     */
    private void selectTagType() {
        SelectMainServiceDialog dialog = SelectMainServiceDialog.getInstance("", typePosition, tags3Position, province, city, town);
        dialog.show(getSupportFragmentManager(), "dialog");
        dialog.setOnSelectListener(new SelectMainServiceDialog.OnSelectListener() {
            @Override
            public void onSelect(int type, String tags1, String tags2, int tags3, String showProv, String showCity, String showTown) {
                city = showCity;
                province = showProv;
                town = showTown;
                SelectLiveSaleShopActivity.this.tags1 = tags1;
                typePosition = type;
                tags3Position = tags3;
                reSearch();
            }
        });
    }

    @Override
    protected int getContentViewID() {
        return com.calnoria.chating.view.activity.R.layout.activity_select_live_sale_shop;
    }

    @Override
    public void onBackPressed() {
        // Closes the keyboard before the activity is popped.
        KeyBordUtils.closeKeyBord(SelectLiveSaleShopActivity.this);
        super.onBackPressed();
    }

    @Override
    protected void initIntent() {
        setStatusBarLightMode(true);
    }

    @Override
    protected void initView() {
        topTitle.setText("选择代言商家");
        fragmentNear = SelectLiveSaleShopFragment.getInstance();
        fragmentNear.setGetSearchListener(this);

        fragments = new ArrayList<>();
        fragments.add(fragmentNear);


        // getItem and getCount read the fragments list, so the pager shows exactly what was added
        // above.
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


        viewPager.setOffscreenPageLimit(3);


        tvSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is consumed (true). Any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final InputMethodManager imm = (InputMethodManager) SelectLiveSaleShopActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    reSearch();
                    return true;
                }
                return false;
            }
        });


        // Runs one second later on this thread's looper. The thisViewActive check stops it from
        // touching a screen that has already gone away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!thisViewActive()) {
                    return;
                }
                // Without permission it only asks and stops. On a grant,
                // onRequestPermissionsResult starts LocationService instead of reading saved
                // values.
                if (!PremissionNewUtils.permissionCheck(SelectLiveSaleShopActivity.this, needPermissions)) {
                    PremissionNewUtils.getPermissinoPower(SelectLiveSaleShopActivity.this, needPermissions, RequestCode_Location);
                    return;
                }
                longitude = SPManager.getLongitude(SelectLiveSaleShopActivity.this);
                latitude = SPManager.getLatitude(SelectLiveSaleShopActivity.this);
                city = SPManager.getCurrentUserCity(SelectLiveSaleShopActivity.this);
                // With no saved latitude the search waits for LocationService's UserLocation
                // event. Otherwise it searches with the saved values now.
                if (StringUtils.isEmpty(latitude)) {
                    startLocationService();
                } else {
                    reSearch();
                }
            }
        }, 1000);


    }

    /**
     * The result comes back later as a UserLocation event on getLocationChange.
     */
    public void startLocationService() {

        Intent intent = new Intent(this, LocationService.class);
        intent.putExtra(LocationService.CHECK_PRE, true);
        ActivityUtils.startService(SelectLiveSaleShopActivity.this, intent);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied request does nothing, so no search runs until the user retries.
        switch (requestCode) {
            case RequestCode_Location:
                if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                    startLocationService();
                }
                break;
        }
    }

    /**
     * Each check returns silently: no fragment yet, no location permission, or isOPen2 returning
     * false. Only when all three pass does the fragment search.
     */
    public void reSearch() {
        if (fragmentNear == null) {
            return;
        }
        if (!PremissionNewUtils.permissionCheck(SelectLiveSaleShopActivity.this, needPermissions)) {
            return;
        }
        if (!PremissionNewUtils.isOPen2(this)) {
            return;
        }
        fragmentNear.reSearch();

    }


    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread. Only the first location is used, because a set latitude makes
     * later events, and events after saved values were loaded, do nothing. Province and town are
     * left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocationChange(UserLocation info) {
        if (StringUtils.isEmpty(latitude)) {//自动检测到了位置
            latitude = info.latitude;
            longitude = info.longitude;
            city = info.city;
            reSearch();
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public void selectFoodOver(SelectFoodOver msg) {
        if (thisViewActive()) {
            finish();
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void unBindListener() {
        saveHistoryData();

        // Pairs with the register call in initListener. The editor listener is cleared as well.
        EventBus.getDefault().unregister(this);
        tvSearchTxt.setOnEditorActionListener(null);

    }


    public void saveHistoryData() {
    }

    /**
     * getType and isPayed give fixed answers: 0, and false for every order id.
     */
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isPayed(String orderId) {
        return false;
    }

    @Override
    public String getSearchString() {
        // Returns the raw field text, which may be empty.
        return tvSearchTxt.getText().toString();
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getLatitude() {
        return latitude;
    }


    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getTown() {
        return town;
    }

    @Override
    public String getLongitude() {
        return longitude;
    }

    @Override
    public String gettags1() {
        return tags1;
    }

    @Override
    public int gettags3() {
        return tags3Position;
    }

    /**
     * Returns the "selectMenuCards" extra as a list, or null when that key is absent.
     */
    @Override
    public ArrayList<MenuCard> getSelectOldMenuCard() {
        if (getIntent().getExtras().getSerializable("selectMenuCards") != null) {
            return (ArrayList<MenuCard>) getIntent().getExtras().getSerializable("selectMenuCards");
        }
        return null;

    }

    /**
     * Hands the search results back unchanged.
     */
    @Override
    public List<PunchSearchData> DelSomeData(List<PunchSearchData> data) {
        return data;
    }
}

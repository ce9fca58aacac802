/*
 * Search screen for food or restaurant places. The search itself is run by a single
 * PunchSearchFindFragment held in a ViewPager, and the activity supplies it with the query text,
 * coordinates, city, type and earlier selections through its GetSearchListener methods. One second
 * after setup, it either searches with stored coordinates, starts the location service, or asks
 * for location permission. A later UserLocation event fills in the coordinates once and searches.
 * The own-address button opens an address-creation screen, whose result is posted on EventBus as a
 * LocationSend before this screen closes.
 */
package com.calnoria.chating.view.activity.punch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.calnoria.chating.model.partner.LocationSend;
import com.calnoria.chating.model.punch.PunchSearchData;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.Location.CreateLocationSelfActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.service.LocationService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PunchSearchActivity extends BaseActivity implements GetSearchListener {
    @BindView(R.id.tv_search_txt)
    EditText tvSearchTxt;
    @BindView(R.id.tv_find_food)
    TextView tvFindFood;
    @BindView(R.id.find_food_line)
    View findFoodLine;
    @BindView(R.id.tv_near_cook)
    TextView tvNearCook;
    @BindView(R.id.near_cook_line)
    View nearCookLine;
    @BindView(R.id.ll_near)
    View llNear;
    @BindView(R.id.tv_get_self)
    View tvGetSelf;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.gif_view)
    ProgressBar gifView;
    @BindView(R.id.rl_search_tip)
    RelativeLayout rlSearchTip;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_search_tip)
    TextView tvSearchTip;
    @BindView(R.id.tv_search_no_one)
    TextView tvSearchNoOne;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.fav_top_plane)
    TextView topTitle;
    PunchSearchFindFragment fragmentFind;
    List<Fragment> fragments;

    public static final String TAG_USERID = "userID";
    /**
     * 1 shows the nearby tab and the own-address button. 2 hides the nearby tab and shows the
     * button. Any other value shows only the nearby tab. Both 1 and 2 use the restaurant-address
     * title, and the value also sets the LocationSend type.
     */
    private int type;    //美食 餐厅
    private String selectEntityId;
    /**
     * Applies only to the entity in selectEntityId; see isPayed.
     */
    private boolean isPayed;
    /**
     * Read from an "updateShop" extra that neither getCallingIntent overload sets, so it stays
     * false unless the caller adds it.
     */
    private boolean updateShop = false;
    /**
     * A RESULT_OK reply carrying this request code finishes the screen.
     */
    public static final int USER_CALLBACK = 111;
    /**
     * Matched in onRequestPermissionsResult.
     */
    private final int RequestCode_Location = 256 + 1;//位置申请
    /**
     * Request code for CreateLocationSelfActivity, handled in onActivityResult.
     */
    public final int RequestLocation_Create = 256 + 2;

    public static Intent getCallingIntent(Context context, int type) {
        Intent intent = new Intent(context, PunchSearchActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * The oldName argument is stored under "entityType". menuCards goes into the bundle only when
     * it is non-null, and getSelectOldMenuCard reads it back.
     */
    public static Intent getCallingIntent(Context context, int type, String entityId, String oldName, ArrayList<MenuCard> menuCards, boolean isPayed, String recordId) {
        Intent intent = new Intent(context, PunchSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("entityId", entityId);
        intent.putExtra("entityType", oldName);
        intent.putExtra("isPayed", isPayed);
        intent.putExtra("orderId", recordId);
        Bundle mBundle = new Bundle();
        if (menuCards != null) {
            mBundle.putSerializable("menuCards", menuCards);
        }
        intent.putExtras(mBundle);
        return intent;
    }

    @OnClick({R.id.base_layout, R.id.tv_find_food, R.id.tv_near_cook,
            R.id.tv_get_self, R.id.img_search, R.id.iv_back_punch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_layout:
                KeyBordUtils.closeKeyBord(this);
                break;
            case R.id.iv_back_punch:
                onBackPressed();
                break;
            case R.id.img_search:
                // The search icon does nothing on empty text, while the keyboard's search action
                // searches regardless.
                if (!TextUtils.isEmpty(tvSearchTxt.getText())) {
                    reSearch();
                }
                break;
            case R.id.tv_find_food:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_near_cook:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_get_self:
                // The address screen is pre-filled with the stored province, city, town, POI and
                // coordinates.
                startActivityForResult(CreateLocationSelfActivity.getCallingIntent(this, "", SPManager.getCurrentUserProvince(PunchSearchActivity.this), SPManager.getCurrentUserCity(PunchSearchActivity.this), SPManager.getCurrentUserTown(PunchSearchActivity.this), SPManager.getCurrentUserPoi(PunchSearchActivity.this), SPManager.getLatitude(PunchSearchActivity.this), SPManager.getLongitude(PunchSearchActivity.this)), RequestLocation_Create);
                break;
        }
    }

    private void initTextColor() {
        // Both labels get this colour, and setTab applies the same colour to the selected one, so
        // the selection shows only through the underline views.
        tvFindFood.setTextColor(this.getResources().getColor(R.color.color_161A2A));
        tvNearCook.setTextColor(this.getResources().getColor(R.color.color_161A2A));
    }

    /**
     * Values other than 0 and 1 leave both underlines as they are.
     */
    private void setTab(int value) {
        initTextColor();
        switch (value) {
            case 0:
                findFoodLine.setVisibility(View.VISIBLE);
                nearCookLine.setVisibility(View.GONE);
                tvFindFood.setTextColor(this.getResources().getColor(R.color.color_161A2A));
                break;
            case 1:
                nearCookLine.setVisibility(View.VISIBLE);
                findFoodLine.setVisibility(View.GONE);
                tvNearCook.setTextColor(this.getResources().getColor(R.color.color_161A2A));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        KeyBordUtils.closeKeyBord(this);
        super.onBackPressed();
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initIntent() {
        this.setStatusBarLightMode(true);
        // Defaults to 0 when absent, which selects the food branch in initView.
        type = getIntent().getIntExtra("type", 0);
        selectEntityId = getIntent().getStringExtra("entityId");
        isPayed = getIntent().getBooleanExtra("isPayed", false);
        updateShop = getIntent().getBooleanExtra("updateShop", false);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_search_punch;
    }

    @Override
    protected void showEmptyView() {

    }

    String longitude;
    String latitude;
    String city;

    @Override
    protected void initView() {
        if (type == 1) {
            llNear.setVisibility(View.VISIBLE);
            tvGetSelf.setVisibility(View.VISIBLE);
            topTitle.setText("餐厅地址");
        } else if (type == 2) {
            topTitle.setText("餐厅地址");
            llNear.setVisibility(View.GONE);
            tvGetSelf.setVisibility(View.VISIBLE);
        } else {
            llNear.setVisibility(View.VISIBLE);
            tvGetSelf.setVisibility(View.GONE);
            topTitle.setText("印象美食");
        }
        // The fragment gets the type, the entity id, the orderId extra and updateShop. It then
        // calls back into this activity through the listener set next.
        fragmentFind = PunchSearchFindFragment.getInstance(type, selectEntityId, getIntent().getStringExtra("orderId"), updateShop);
        fragmentFind.setGetSearchListener(this);

        fragments = new ArrayList<>();
        fragments.add(fragmentFind);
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
        // Pages come straight from the fragments list, which holds only fragmentFind.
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
        // Keeps up to three pages on each side alive, which covers the whole list.
        viewPager.setOffscreenPageLimit(3);
        setTab(0);

        tvSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action hides the keyboard, searches even on empty text, and returns
                // true to consume the event. Other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    reSearch();
                    return true;
                }
                return false;
            }
        });

        // Runs one second after setup, and only if the screen is still active. With permission it
        // reads the stored location and searches, unless latitude is empty, in which case it
        // starts the location service instead. Without permission it requests it.
        tvGetSelf.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (thisViewActive()) {
                    if (fragmentFind != null) {
                        if (PremissionNewUtils.permissionCheck(PunchSearchActivity.this, needPermissions)) {
                            longitude = SPManager.getLongitude(PunchSearchActivity.this);
                            latitude = SPManager.getLatitude(PunchSearchActivity.this);
                            city = SPManager.getCurrentUserCity(PunchSearchActivity.this);
                            // Only latitude is checked; longitude is taken to be stored with it.
                            if (StringUtils.isEmpty(latitude)) {
                                startLocationService();
                            } else {
                                reSearch();
                            }
                        } else {
                            PremissionNewUtils.getPermissinoPower(PunchSearchActivity.this, needPermissions, RequestCode_Location);
                        }
                    }
                }
            }
        }, 1000);
    }

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION};

    public void startLocationService() {
        Intent intent = new Intent(this, LocationService.class);
        intent.putExtra(LocationService.CHECK_PRE, true);
        ActivityUtils.startService(this, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestCode_Location:
                // On a grant, only the service is started. The search waits for the UserLocation
                // event. A denial does nothing.
                if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                    startLocationService();
                }
                break;
        }
    }

    public void reSearch() {
        if (fragmentFind != null) {
            MyLog.i("testsearchListener", "fragment noNull");
            fragmentFind.reSearch();
        } else {
            MyLog.i("testsearchListener", "fragment Null");
        }
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocationChange(UserLocation userLocation) {
        // Only fills coordinates while latitude is empty, so once they are known, further location
        // events neither change them nor search again.
        if (StringUtils.isEmpty(latitude)) {
            latitude = userLocation.latitude;
            longitude = userLocation.longitude;
            city = userLocation.city;
            reSearch();
        }
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread.
     */
    @Subscribe
    public void selectFoodOver(SelectFoodOver event) {
        if (thisViewActive()) {
            finish();
        }
    }

    @Override
    protected void unBindListener() {
        saveHistoryData();
        // Pairs with the register call in initListener, so this screen stops receiving events once
        // unbound.
        EventBus.getDefault().unregister(this);
        tvSearchTxt.setOnEditorActionListener(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case RequestLocation_Create:
                    LocationSend send = new LocationSend();
                    // Type 2 maps to LocationSend type 1 and every other type maps to 2.
                    // Coordinates are parsed from strings, and the entity type is fixed at "23".
                    send.setType((type == 2) ? 1 : 2);
                    send.setLongitude(Utils.getDoubleStr(data.getStringExtra("longitude")));
                    send.setLatitude(Utils.getDoubleStr(data.getStringExtra("latitude")));
                    send.setTitle(data.getStringExtra("title"));
                    send.setAddress(data.getStringExtra("address"));
                    send.setProvince(data.getStringExtra("province"));
                    send.setCity(data.getStringExtra("city"));
                    send.setTown(data.getStringExtra("town"));
                    send.entityId = data.getStringExtra("addressId");
                    send.entityType = "23";
                    EventBus.getDefault().post(send);
                    // Leaves through onBackPressed, which also closes the keyboard.
                    onBackPressed();
                    break;
                case USER_CALLBACK:
                    finish();
                    break;
            }
        }
    }

    @Override
    public String getSearchString() {
        return tvSearchTxt.getText().toString();
    }

    @Override
    public String getLatitude() {
        // Null until a stored location or a UserLocation event provides one; the same holds for
        // city and longitude.
        return latitude;
    }

    @Override
    public String getCity() {
        return city;
    }


    @Override
    public String getLongitude() {
        return longitude;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public List<PunchSearchData> DelSomeData(List<PunchSearchData> mPunchSearchDataList) {
        // Returns the list unchanged.
        return mPunchSearchDataList;
    }

    @Override
    public ArrayList<MenuCard> getSelectOldMenuCard() {
        if (getIntent().getExtras().getSerializable("menuCards") != null) {
            // Unchecked cast of whatever was stored under "menuCards". Null when none was passed.
            return (ArrayList<MenuCard>) getIntent().getExtras().getSerializable("menuCards");
        } else {
            return null;
        }
    }

    @Override
    public boolean isPayed(String entityId) {
        // StringUtils.equals treats two nulls as equal. So if both ids are null the stored flag is
        // returned; a null on one side only returns false.
        if (StringUtils.equals(entityId, selectEntityId)) {
            return isPayed;
        }
        return false;
    }

    public void saveHistoryData() {
    }
}

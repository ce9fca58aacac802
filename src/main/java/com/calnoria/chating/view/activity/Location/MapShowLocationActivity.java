/*
 * Shows one location on an AMap map with a single marker and lets the user open a route-choice
 * dialog for it. Callers build the Intent with getCallingIntent. initIntent reads those extras
 * into the coordinates and header texts, then initView centers the camera, adds the marker, and
 * wires marker, info-window and bottom-bar clicks to goRoad. MyInfoWindowAdapter draws the
 * marker's info window; its address line comes from the "address" extra or, when that is empty,
 * from an asynchronous reverse geocode. The MapView is driven through the activity's resume,
 * pause, save and unBindListener callbacks.
 */
package com.calnoria.chating.view.activity.Location;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;

import org.apache.commons.lang.StringUtils;

@Deprecated
public final class MapShowLocationActivity extends BaseActivity {

    /**
     * Without an "address" extra, the marker snippet is filled later by reverse geocoding in
     * getAddressDetail.
     */
    @Deprecated
    public static Intent getCallingIntent(Context context, double lant, double long1, final String title,
                                          int topType) {
        Intent callingIntent = new Intent(context, MapShowLocationActivity.class);
        callingIntent.putExtra("lant", lant);
        callingIntent.putExtra("long", long1);
        callingIntent.putExtra("title", title);
        callingIntent.putExtra("topType", topType);
        return callingIntent;
    }

    /**
     * Keys here must match those read in initIntent and addmark. A non-empty address is shown in
     * the info window at once, and no geocode is run.
     */
    public static Intent getCallingIntent(Context context, double lant, double long1, final String title,
                                          int topType, String address) {
        Intent callingIntent = new Intent(context, MapShowLocationActivity.class);
        callingIntent.putExtra("lant", lant);
        callingIntent.putExtra("long", long1);
        callingIntent.putExtra("title", title);
        callingIntent.putExtra("topType", topType);
        callingIntent.putExtra("address",address);
        return callingIntent;
    }

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_title_tips)
    TextView tvTitleTips;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Set from the "lant" and "long" extras; both default to 0 when missing, which centers the map
     * at 0,0.
     */
    double lantitude;
    double longitude;
    /**
     * Obtained once from mapView in initView; the null check there keeps a repeat call from
     * reconfiguring the UI settings.
     */
    AMap aMap;
    UiSettings mUiSettings;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_location_show;
    }

    @Override
    protected void initView() {
        // Passes no saved bundle, so the map starts fresh. The MapView then needs onResume,
        // onPause, onSaveInstanceState and onDestroy forwarded to it, as the callbacks below do.
        mapView.onCreate(null);
        MapsInitializer.loadWorldGridMap(true);
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(true);
            mUiSettings.setScaleControlsEnabled(true);
        }
        aMap.setTrafficEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Reads tvTitleTips so the info window tip matches the header type. This method expects
        // initIntent to have already set that text and the coordinates used below.
        infoWindowAdapter = new MyInfoWindowAdapter(this, tvTitleTips.getText().toString());
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.setMyLocationEnabled(false);

        moveMapCamera(lantitude, longitude);
        addmark(lantitude, longitude);
        // Returning false leaves the map's default marker handling in place after the route dialog
        // is shown.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker clickedMarker) {
                goRoad();
                return false;
            }
        });
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                goRoad();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The null checks here and in onSaveInstanceState cover the binding having already cleared
        // mapView.
        if (mapView != null)
            mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }


    // -------------------------------------地址显示--------------------------------------------------------------

    @Override
    protected void initIntent() {
        // Prefixing with "" turns a missing title into the text "null" instead of passing null.
        String title = getIntent().getStringExtra("title");
        tvLocation.setText("" + title);
        lantitude = getIntent().getDoubleExtra("lant", 0);
        longitude = getIntent().getDoubleExtra("long", 0);
        // topType picks the header and button texts: 0 and 3 are restaurant variants, 1 a friend's
        // location, 2 one's own, and 4 another person's. A missing extra counts as 0, and any
        // other value keeps the layout's texts.
        int topType = getIntent().getIntExtra("topType", 0);
        if (topType == 0) {
            //0餐厅位置
            topTitle.setText("餐厅位置导航");
            tvTitleTips.setText("导航到店");
        } else if (topType == 1) {
            //1好友发送的位置
            topTitle.setText("好友发送的位置信息");
            tvTitleTips.setText("导航找TA");
        } else if (topType == 2) {
            //2我发送的位置
            topTitle.setText("我发送的位置信息");
            tvTitleTips.setText("导航找TA");
        } else if (topType == 3) {
            //3餐厅位置导航
            topTitle.setText("餐厅位置导航");
            tvTitleTips.setText("导航找TA");
        } else if (topType == 4) {
            //TA的位置信息
            topTitle.setText("TA的位置信息");
            tvTitleTips.setText("导航找TA");
        }
    }

    private void moveMapCamera(double lantitude, double longitude) {
        // Zoom level 14 is fixed, and moveCamera jumps there without animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lantitude, longitude), 14f));
    }

    /**
     * Created on the first addmark call and reused afterwards; the geocode callback reads it to
     * update its snippet.
     */
    Marker marker;

    private void addmark(double latitude, double longitude) {
        // Title and snippet are taken from the intent extras only when the marker is first
        // created; later calls just move it.
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .title(getIntent().getStringExtra("title"))
                    .snippet(getIntent().getStringExtra("address"))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_location_mark)))
                    .draggable(false));

            // A null or empty address triggers reverse geocoding, whose callback opens the info
            // window. Otherwise the window opens now with the given address.
            if (StringUtils.isEmpty(getIntent().getStringExtra("address"))){
                getAddressDetail();
            }else {
                marker.showInfoWindow();
            }
        } else {
            marker.setPosition(new LatLng(latitude, longitude));
        }

    }

    private void getAddressDetail() {
        GeocodeSearch geocodeSearch = null;
        try {
            // If the search client cannot be created, the marker keeps an empty snippet and no
            // info window opens automatically.
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // Queries the stored coordinates, not the marker's position, within a 500 meter radius in
        // AMap's coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lantitude, longitude), 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                MyLog.i("test", "i:" + i);
                // The reply arrives asynchronously, so it is dropped once thisViewActive() reports
                // false, leaving a closed screen untouched.
                if (!thisViewActive()) {
                    return;
                }
                // Any non-success code or missing formatted address leaves the snippet unchanged
                // and shows no window.
                if (i == AMapException.CODE_AMAP_SUCCESS &&
                        null != regeocodeResult &&
                        null != regeocodeResult.getRegeocodeAddress() &&
                        null != regeocodeResult.getRegeocodeAddress().getFormatAddress()) {
                    String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    if (marker != null) {
                        // Keeps the text after the first occurrence of the province name, e.g.
                        // "广东省深圳市南山区" split on "广东省" gives "深圳市南山区".
                        // Without a usable province match the full address is shown.
                        String province = regeocodeResult.getRegeocodeAddress().getProvince();
                        int provinceIndex = StringUtils.isEmpty(province) ? -1 : addressName.indexOf(province);
                        marker.setSnippet(provinceIndex >= 0 ? addressName.substring(provinceIndex + province.length()) : addressName);
                        marker.showInfoWindow();
                    }
                }

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    MyInfoWindowAdapter infoWindowAdapter;


    /**
     * ll_bottom opens the same route dialog as marker and info-window clicks; top_plane closes the
     * screen.
     */
    @OnClick({R.id.top_plane, R.id.ll_bottom, R.id.top_title})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom:
                //可以导航
                goRoad();
                break;
            case R.id.top_plane:
                finish();
                break;
        }
    }

    public void goRoad() {
        // Each call shows a new dialog instance tagged "road" with the destination coordinates.
        goRoadSelectDiaglotFragment.newInstance(lantitude, longitude).show(getSupportFragmentManager(), "road");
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

    @Override
    protected void unBindListener() {
        // Clears the map overlays, then drops the adapter's context, and finally destroys the
        // MapView, pairing with the onCreate in initView.
        if (aMap != null){
            aMap.clear();
        }
        if (infoWindowAdapter != null){
            infoWindowAdapter.unBindData();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void initListener() {

    }

}

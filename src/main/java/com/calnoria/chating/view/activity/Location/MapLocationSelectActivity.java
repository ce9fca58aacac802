/*
 * Lets the user pick a location on an AMap map and returns it to other screens as a LocationSend
 * posted on EventBus. Once permissions are granted, a single fix from GooleMapUtils centers the
 * map, places a marker, fills the "current" row and starts a POI search. Each time the camera
 * stops moving, the new center is reverse geocoded, which rebuilds the current row and reruns the
 * POI search. The current row and the list rows share one selection: picking one clears the other,
 * and saving reads whichever is selected. The type extra sets the button label, whether POI
 * searches are limited to 1000 m, and whether saving attaches a map screenshot.
 */
package com.calnoria.chating.view.activity.Location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.partner.LocationPoiItem;
import com.calnoria.chating.model.partner.LocationSend;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.utils.GooleMapUtils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.PoiLocationAdapter;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.recyView.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the adapter's row-click listener and as the listener for the shared geocodeSearch. That
 * shared instance only handles forward geocoding of typed text; reverse geocoding runs on a
 * separate instance created for each request in latSearchList.
 */
public final class MapLocationSelectActivity extends BaseActivity implements BaseAdapter.BaseItemClickListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Uses type 0, so saving takes a map screenshot and attaches its file path to the posted
     * LocationSend.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, MapLocationSelectActivity.class);
        intent.putExtra("type", 0);
        return intent;
    }
    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.tv_current_title)
    TextView tvCurrentTitle;

    @BindView(R.id.img_current_select)
    ImageView imgCurrentSelect;

    /**
     * Holds the POI rows from the latest matching search; onPoiSearched replaces its whole data
     * set each time.
     */
    PoiLocationAdapter mAdapter;

    AMap aMap;
    UiSettings mUiSettings;
    /**
     * Created lazily by addmark on the first fix and only moved afterwards; the camera listener
     * and itemClickListener both move this one marker.
     */
    Marker marker;
    private String currentCity;//城市名称，用于搜索地理信息
    /**
     * The most recently issued query; onPoiSearched drops any result whose query does not equal
     * it, so a slower older search cannot overwrite newer rows.
     */
    PoiSearch.Query poiQuery;

    /**
     * The "current" row; it stays null until the first complete fix or the first successful
     * reverse geocode. Save and current-row clicks return early while it is null.
     */
    LocationPoiItem currentPoiItem;

    /**
     * Reused for both the location dialog and the screenshot dialog; each show replaces the
     * reference.
     */
    LoadingDialog loadingDialog;
    private int type;//类型，0:发送 1：确认 2：打卡位置

    private final int RequestCodeLocation = 1013;
    private final String TAG = "testLocation";

    public static Intent getCallingIntent(Context context, int type)
    {
        Intent intent = new Intent(context, MapLocationSelectActivity.class);
        intent.putExtra("type", type);
        return intent;
    }
    /**
     * pageTag is copied into the LocationSend only on the non-screenshot save path, that is, for
     * types other than 0.
     */
    public static Intent getCallingIntent(Context context, int type, String pageTag)
    {
        Intent intent = new Intent(context, MapLocationSelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pageTag", pageTag);
        return intent;
    }
    /**
     * Requested when the screen starts; location() runs only if PoiSearch permission handling
     * reports the request as granted, and otherwise the screen finishes.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Starts the permission request and reads type from the extras, defaulting to 0 when the extra
     * is absent.
     */
    @Override
    protected void initIntent() {
        PremissionNewUtils.getPermissinoPower(this, needPermissions, RequestCodeLocation);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_location_mapselect;
    }

    @Override
    protected void initView() {

        // Only types 0, 1 and 2 change the labels; any other value keeps the layout's default
        // button text and title.
        if(type == 0)
        {
            tvSave.setText("发 送");
        }else if(type == 1)
        {
            tvSave.setText("确 认");
        }else if(type == 2)
        {
            tvSave.setText("确 认");
            topTitle.setText("打卡位置");

        }
        // No saved bundle is passed, so the map starts fresh, even though onSaveInstanceState
        // writes map state into outState.
        mapView.onCreate(null);
        MapsInitializer.loadWorldGridMap(true);
        mAdapter = new PoiLocationAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);//item的宽高不变
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        // The map and its settings are fetched only once. Zoom buttons are hidden and the
        // my-location button is shown.
        if(aMap == null){
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(true);
        }
        // 设置交通图层
        aMap.setTrafficEnabled(false); // 默认是关闭
        // 设置地图模式
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//地图模式
        // The built-in my-location layer stays off; the position is shown by the custom marker
        // that addmark places from the GooleMapUtils fix.
        aMap.setMyLocationEnabled(false);
    }
    /**
     * Passed as the type filter, the second argument of PoiSearch.Query; an empty value means no
     * type filter.
     */
    private String poiSearchTag = "";
    private boolean isInChina = true;
    /**
     * For type 2, picks one of two fixed filter strings depending on inChina; for every other
     * type, clears the filter. Outside China, searchList later overwrites the filter with its own
     * string whatever this method chose.
     */
    private void setPoiSearchTag(boolean inChina)
    {
        if(type == 2)
        {
            if(inChina)
            {
                poiSearchTag = "050000|080000";
            }else
            {
                poiSearchTag = "4d4b7105d754a06374d81259|4d4b7105d754a06378d81259|4d4b7104d754a06370d81259";
            }
        }else
        {
            poiSearchTag = "";
        }
    }


    //在页面的生命周期中管理地图
    @Override
    protected void onResume() {
        super.onResume();
        if(mapView != null)
        {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(mapView != null)
        {
            mapView.onPause();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mapView != null)
        {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * aMap is used here, so initView must already have created it. The shared geocodeSearch is
     * created here for typed-address lookups; if its constructor throws, only the stack trace is
     * printed.
     */
    @Override
    protected void initListener() {
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);//设置监听信息
        } catch (AMapException e) {
            e.printStackTrace();
        }

        mAdapter.setItemClickListener(this);

        // While the camera moves, the marker follows the center so the pin stays under it. A
        // reverse geocode starts only when the move finishes, so a drag issues one request rather
        // than one per frame.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if(marker != null) {
                    marker.setPosition(cameraPosition.target);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if(marker != null) {
                    marker.setPosition(cameraPosition.target);
                }
                latSearchList(cameraPosition.target.latitude, cameraPosition.target.longitude);

            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });
        // Tapping the keyboard's search action runs the same lookup as the search icon. Returning
        // false leaves the editor's default action handling in place.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCity();
                }
                return false;
            }
        });
    }

    @Override
    protected void unBindListener() {

        if(geocodeSearch != null)
        {
            geocodeSearch.setOnGeocodeSearchListener(null);
        }
        if(edtSearch != null)
        {
            edtSearch.setOnEditorActionListener(null);
        }
        if(aMap != null)
        {
            aMap.setOnMapClickListener(null);
            aMap.setOnCameraChangeListener(null);
        }
        GooleMapUtils.getInstence().unBind();

        if(mapView != null)
        {
            mapView.onDestroy();
        }
    }

    /**
     * A granted result starts location(); any other result closes the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
            location();
        }else
        {
            finish();
        }
    }

    private GeocodeSearch geocodeSearch;//用于搜索具体经纬信息
    @Override
    protected void getData() {

    }
    /**
     * Uses the SDK's coverage check on the coordinates. The result decides the filter chosen in
     * setPoiSearchTag and whether searchList searches by road keyword or by filter only.
     */
    public boolean isInChina(double latitude, double longitude) {
        return CoordinateConverter.isAMapDataAvailable(latitude, longitude);
    }

    /**
     * Shows a loading dialog, then asks GooleMapUtils for a fix. The callback below dismisses the
     * dialog and turns the fix into the current row, a map position and a POI search.
     */
    private void location() {
        // 开启定位
        loadingDialog = LoadingDialog.show(this, "获取定位中", false, null);

        GooleMapUtils.getInstence().init(getApplicationContext(), new GooleMapUtils.GetGooleMapListener() {
            @Override
            public void onMapListener(String tag, final AMapLocation location, boolean islocation) {

                // The fix may arrive after the screen is gone; returning here means no view is
                // touched in that case.
                if(!thisViewActive())
                {
                    return;
                }
                loadingDialog.dismiss();
                if(islocation) {
                    //解析定位结果，
                    if(TextUtils.isEmpty(location.getCityCode()) || TextUtils.isEmpty(location.getRoad()))
                    {
                        // Without a city code or road, no keyword query can be built, so the map
                        // is only centered and pinned, and the current row and list are left
                        // unchanged.
                        moveMapCamera(location.getLatitude(), location.getLongitude());
                        addmark(location.getLatitude(), location.getLongitude());
                        return;
                    }
                    String address = location.getAddress();
                    LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());

                    currentCity = location.getCity();
                    MyLog.i(TAG, "初始化定位 地址：" + address +
                            "  省：" + location.getProvince() +
                            " 市:" + location.getCity() +
                            " 区：" + location.getStreet() +
                            " other:" + location.getRoad()
                    );
                    // Packs the fix into a PoiItem with the fixed id "1" and the full address as
                    // its title. Two fields carry other data: direction holds the district and tel
                    // holds the AOI name, which the save handler reads back as town and title.
                    PoiItem currentPoi = new PoiItem(
                            "1",
                            point,
                            address,
                            "");
                    currentPoi.setProvinceName(location.getProvince());
                    currentPoi.setCityName(location.getCity());
                    currentPoi.setDirection(location.getDistrict());
                    currentPoi.setTel(location.getAoiName());
                    // Created once and then reused; each new fix overwrites its PoiItem and marks
                    // it selected again.
                    if(currentPoiItem == null)
                    {
                        currentPoiItem = new LocationPoiItem();
                    }
                    currentPoiItem.setPoiItem(currentPoi);
                    currentPoiItem.setSelect(true);
                    setCurrentLocationView();
                    // isInChina must be computed before setPoiSearchTag and searchList, because
                    // both of them depend on it.
                    isInChina = isInChina(location.getLatitude(), location.getLongitude());
                    setPoiSearchTag(isInChina);
                    searchList(location.getCityCode(),location.getRoad(), isInChina);
                    //地图视角转动

                    moveMapCamera(location.getLatitude(), location.getLongitude());
                    addmark(location.getLatitude(), location.getLongitude());

                }else
                {
                    showToastMessage("定位失败");
                }
            }
        });
    }

    /**
     * Jumps straight to zoom level 14 without animation.
     */
    private void moveMapCamera(double latitude, double longitude) {
        aMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(latitude, longitude), 14));
    }
    /**
     * The first call creates a draggable marker with the ic_location icon; later calls only move
     * it, so at most one marker is ever added.
     */
    private void addmark(double latitude, double longitude)
    {
        if(marker == null)
        {
            marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location)))
                    .draggable(true));
        }else
        {
            marker.setPosition(new LatLng(latitude, longitude));
        }

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    /**
     * Handles forward geocoding of the typed text. Only the first match is used, and only the
     * camera is moved here. A failure code produces no message; only an empty successful result
     * shows a toast.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        //将地址转为经纬度
        if(i == AMapException.CODE_AMAP_SUCCESS)
        {
            if(geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0)
            {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                moveMapCamera(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
            }else
            {
                MyLog.i("test", "没有获取到地址");
                showToastMessage("没有获取到位置信息");
            }
        }
    }

    /**
     * Left empty because this shared instance is only used for forward queries; reverse results
     * are handled by the listener created in latSearchList.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * Creates a new GeocodeSearch for every call, each with its own listener, and asks for the
     * address within a 200 m radius in AMap coordinates. The point stored in the current row is
     * read back from the result's query, so it is exactly the camera center that was sent.
     */
    private void latSearchList(double latitude, double longitude)
    {

        MyLog.i("testLatSearch", "latitude:" + latitude + " longitutde:" + longitude);
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200,
                GeocodeSearch.AMAP));
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                MyLog.i("test", "i:" + i);
                // Only CODE_AMAP_SUCCESS is handled. Any other code, or a result without a
                // formatted address, leaves the current point and the list as they were.
                if(i == AMapException.CODE_AMAP_SUCCESS) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        MyLog.i(TAG, "反地理编码 地址：" + address
                                + " 市:" + regeocodeResult.getRegeocodeAddress().getCity()
                                + " 区：" + regeocodeResult.getRegeocodeAddress().getTownship()
                                + " 地址:" + regeocodeResult.getRegeocodeAddress().getFormatAddress() + "区:" + regeocodeResult.getRegeocodeAddress().getDistrict()
                        );

                        // The query point, not a point from the address, becomes the PoiItem
                        // location. This means the 1000 m bound in searchList is centered on the
                        // camera target.
                        MyLog.i(TAG, "point: lat:" + regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() + " long:" + regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                        PoiItem currentPoi = new PoiItem(
                                "1",
                                regeocodeResult.getRegeocodeQuery().getPoint(),
                                address,
                                "");
                        currentPoi.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());
                        currentPoi.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                        // Unlike location(), no AOI name is stored in tel here.
                        currentPoi.setDirection(regeocodeResult.getRegeocodeAddress().getDistrict());

                        if(currentPoiItem == null)
                        {
                            currentPoiItem = new LocationPoiItem();
                        }
                        currentPoiItem.setPoiItem(currentPoi);
                        currentPoiItem.setSelect(true);
                        setCurrentLocationView();
                        isInChina = isInChina(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(), regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                        setPoiSearchTag(isInChina);
                        // The township is used as the search keyword, and the city code as the
                        // area. For example, if the township is empty and the city is "A", the
                        // road becomes "A". If the city is also empty, both road and cityCode fall
                        // back to the full formatted address.
                        String road = regeocodeResult.getRegeocodeAddress().getTownship();
                        String cityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
                        if (StringUtils.isEmpty(road)) {
                            road = !StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getCity()) ? regeocodeResult.getRegeocodeAddress().getCity() : address;
                        }
                        if (StringUtils.isEmpty(cityCode)) {
                            cityCode = !StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getCity()) ? regeocodeResult.getRegeocodeAddress().getCity() : address;
                        }
                        searchList(cityCode, road, isInChina);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
    }

    /**
     * Requires currentPoiItem to be non-null, which both callers ensure just before calling. The
     * row shows the PoiItem title, which is the full address, and the check mark is visible only
     * while the row is selected.
     */
    private void setCurrentLocationView()
    {


        tvCurrentTitle.setText(currentPoiItem.getPoiItem().getTitle());
        if(currentPoiItem.isSelect())
        {
            imgCurrentSelect.setVisibility(View.VISIBLE);
        }else
        {
            imgCurrentSelect.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * One listener is shared by every PoiSearch this screen starts. On a non-success code, or a
     * result for an outdated query, the current list is left as it is.
     */
    PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {

        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {

            MyLog.i(TAG, "onPoiSearched i:" + i);

            if(i == AMapException.CODE_AMAP_SUCCESS) {

                if(poiResult != null && poiResult.getQuery() != null) {
                    if(poiResult.getQuery().equals(poiQuery)) {
                        // Each returned PoiItem is wrapped in a new LocationPoiItem, and the list
                        // replaces the adapter's data as a whole.
                        List<PoiItem> oriData = poiResult.getPois();
                        List<LocationPoiItem> list = new ArrayList<>();
                        for(int in = 0;in<oriData.size();in++)
                        {
                            LocationPoiItem item = new LocationPoiItem();
                            item.setPoiItem(oriData.get(in));
                            list.add(item);
                        }
                        mAdapter.setData(list);
                    }
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {
            MyLog.i(TAG, "onPoiItemSearched i:" + i + "title:" + poiItem.getTitle() + " snap:" + poiItem.getSnippet());
        }
    };

    /**
     * Both callers set currentPoiItem before calling, so the type 2 bound below has a center.
     */
    private void searchList(String cityCode, String road, boolean isInChina)
    {
        MyLog.i(TAG, "poi 搜索：citycode" + cityCode + " road" + road);
        PoiSearch poiSearch = null;
        if(isInChina) {
            // Inside China the road or township is the keyword within the city code. The first
            // page is requested, with 30 results per page.
            poiQuery = new PoiSearch.Query(road, poiSearchTag, cityCode);
            // With type 2, the bound set below further limits these 30 results to a 1000 m circle
            // around the current point.
            poiQuery.setPageSize(30);
            poiQuery.setPageNum(1);
        }else
        {
            // Outside China, the keyword is empty, so only the filter and cityCode drive the
            // search, and paging is left at the library defaults.
            poiSearchTag = "4d4b7105d754a06374d81259|4d4b7105d754a06378d81259|4d4b7104d754a06370d81259";
            poiQuery = new PoiSearch.Query("", poiSearchTag, cityCode);
        }
        try {
            poiSearch = new PoiSearch(this, poiQuery);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // Only type 2 is limited to a circle of 1000 m around the current point; the other types
        // search the whole area given by cityCode.
        if(type == 2) {
            if (currentPoiItem != null) {
                //设置搜索范围，1000米以内
                PoiSearch.SearchBound bound = new PoiSearch.SearchBound(currentPoiItem.getPoiItem().getLatLonPoint(), 1000);//搜索圆形范围
                poiSearch.setBound(bound);
            }
        }
        poiSearch.setOnPoiSearchListener(onPoiSearchListener);

        poiSearch.searchPOIAsyn();
    }
    /**
     * Empty text is ignored. The query is trimmed in getLatLag and is limited to currentCity, the
     * city name from the last complete fix, which is null if there has been none.
     */
    private void searchCity()
    {
        if(TextUtils.isEmpty(edtSearch.getText()))
        {
            return;
        }
        getLatLag(edtSearch.getText().toString(), currentCity);
    }
    @OnClick({ R.id.img_search,  R.id.ll_current,  R.id.tv_save,  R.id.top_plane})
    void itemClick(View view)
    {
        switch (view.getId())
        {
            case R.id.top_plane:
                KeyBordUtils.closeKeyBord(this);
                finish();
                break;
            case R.id.tv_save:
            {
                // Saving does nothing until a current point exists.
                if(currentPoiItem == null)
                {
                    return;
                }
                KeyBordUtils.closeKeyBord(this);
                // Type 0 captures the map asynchronously, saves the bitmap under "GaoDeMap", and
                // posts only from inside the screenshot callback.
                if(type == 0)
                {
                    loadingDialog = LoadingDialog.show(this, "生成截图中", true, null);
                    mapView.getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
                        @Override
                        public void onMapScreenShot(Bitmap bitmap) {
                            String filePath = FileUtils.saveThumbnailFile("GaoDeMap", bitmap);
                            LocationSend locationSend = new LocationSend();
                            // When the current row is selected, its fields are copied back: town
                            // comes from direction (the district) and title from tel (the AOI
                            // name), matching how location() filled them. The address is the
                            // PoiItem title.
                            if(currentPoiItem.isSelect())
                            {
                                locationSend.setLatitude(currentPoiItem.getPoiItem().getLatLonPoint().getLatitude());
                                locationSend.setLongitude(currentPoiItem.getPoiItem().getLatLonPoint().getLongitude());
                                locationSend.setCity(currentPoiItem.getPoiItem().getCityName());
                                locationSend.setProvince(currentPoiItem.getPoiItem().getProvinceName());
                                locationSend.setTown(currentPoiItem.getPoiItem().getDirection());
                                locationSend.setTitle(currentPoiItem.getPoiItem().getTel());
                                locationSend.setAddress(currentPoiItem.getPoiItem().getTitle());
                            }else
                            {
                                MyLog.i("test", "provinceName:" + currentPoiItem.getPoiItem().getProvinceName());
                                // Otherwise the adapter builds the LocationSend from its selected
                                // row and the province name passed here. A null result posts
                                // nothing, and the screen stays open.
                                locationSend = mAdapter.getLocationSend(currentPoiItem.getPoiItem().getProvinceName());

                            }
                            if(locationSend != null) {
                                locationSend.setLocatFile(filePath);
                                locationSend.setType(0);

                                EventBus.getDefault().post(locationSend);
                                loadingDialog.dismiss();
                                finish();
                            }
                        }

                        @Override
                        public void onMapScreenShot(Bitmap bitmap, int i) {

                        }
                    });
                }else {
                    // Types 1 and 2 skip the screenshot and send the same fields, plus the
                    // caller's type and the pageTag extra.
                    LocationSend locationSend = new LocationSend();
                    if(currentPoiItem.isSelect())
                    {
                        locationSend.setLatitude(currentPoiItem.getPoiItem().getLatLonPoint().getLatitude());
                        locationSend.setLongitude(currentPoiItem.getPoiItem().getLatLonPoint().getLongitude());
                        locationSend.setCity(currentPoiItem.getPoiItem().getCityName());
                        locationSend.setProvince(currentPoiItem.getPoiItem().getProvinceName());
                        locationSend.setTown(currentPoiItem.getPoiItem().getDirection());
                        locationSend.setTitle(currentPoiItem.getPoiItem().getTel());
                        locationSend.setAddress(currentPoiItem.getPoiItem().getTitle());
                    }else
                    {
                        MyLog.i("test", "provinceName:" + currentPoiItem.getPoiItem().getProvinceName());
                        locationSend = mAdapter.getLocationSend(currentPoiItem.getPoiItem().getProvinceName());

                    }
                    if(locationSend != null) {
                        locationSend.setType(type);
                        locationSend.setPageTag(getIntent().getStringExtra("pageTag"));
                            EventBus.getDefault().post(locationSend);
                            finish();
                    }
                }
            }
                break;
            // Reselects the current row and clears the list selection; this is the reverse of
            // itemClickListener.
            case R.id.ll_current:
            {
                if(currentPoiItem == null)
                {
                    return;
                }
                currentPoiItem.setSelect(true);
                imgCurrentSelect.setVisibility(View.VISIBLE);
                mAdapter.clearSelect();
            }
                break;
            case R.id.img_search:
                searchCity();
                break;
        }
    }
    /**
     * Deselects the current row and moves only the marker to the tapped POI. The camera does not
     * move, so the camera listener does not start a new search and the list stays as it is.
     */
    @Override
    public void itemClickListener(String s, int position) {
        currentPoiItem.setSelect(false);
        imgCurrentSelect.setVisibility(View.INVISIBLE);
        marker.setPosition(new LatLng(mAdapter.getData().get(position).getPoiItem().getLatLonPoint().getLatitude(), mAdapter.getData().get(position).getPoiItem().getLatLonPoint().getLongitude()));
    }
    /**
     * The cityCode parameter receives currentCity, which is a city name, as the area that limits
     * the geocode.
     */
    private void getLatLag(String query,String cityCode)
    {
        GeocodeQuery codeQuery=new GeocodeQuery(query.trim(),cityCode);
        geocodeSearch.getFromLocationNameAsyn(codeQuery);

    }



    private void changeToGoogleMapView()
    {
    }


    private void changeToAmapView()
    {
    }

}

/*
 * A restaurant entry screen: the user gives a name, picks a province, city and district in a
 * picker and types a detailed address. On confirm the inputs are checked and joined into one
 * address string, which AMap's GeocodeSearch resolves asynchronously. The first match's
 * coordinates go back to the caller through setResult, and then the screen closes. The province,
 * city, town, latitude and longitude fields are shared state: initIntent seeds them from extras,
 * the picker callback overwrites the region, and onGeocodeSearched overwrites the coordinates. A
 * save depends on the geocodeSearch instance created in initListener.
 */
package com.calnoria.chating.view.activity.Location;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.wheelview.AddressNoDetailComponent;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 创建自定义餐厅
 */
public class CreateLocationSelfActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.edt_title)
    EditText edtTitle;//名称
    @BindView(R.id.edt_detail)
    EditText edtDetail;//地址
    @BindView(R.id.tv_city)
    TextView tvCity;//地区
    //省市区
    private String province, city, town, latitude, longitude;
    private GeocodeSearch geocodeSearch;

    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_create_location;
    }

    /**
     * Uses the same extra keys that initIntent reads. Coordinates travel as strings, not doubles.
     */
    public static Intent getCallingIntent(Context context, String name, String province, String city, String town, String address, String latitude, String longitude) {
        Intent intent = new Intent(context, CreateLocationSelfActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("town", town);
        intent.putExtra("address", address);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        return intent;
    }

    @Override
    protected void initIntent() {
        String name = getIntent().getStringExtra("title");
        // A name is written only when one is given, so an empty extra leaves the field's hint
        // visible.
        if (!StringUtils.isEmpty(name)) {
            edtTitle.setText(name);
        }
        //省市区
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        town = getIntent().getStringExtra("town");
        String address = getIntent().getStringExtra("address");
        MyLog.i("test", "city:" + city + " province:" + province + " town:" + town + " address:" + address);
        // The region label is filled only when a city was passed. The province equals city
        // shortening in saveLocation is not applied here.
        if (!StringUtils.isEmpty(city)) {
            tvCity.setText(province + city + town);
        }
        // These prefilled coordinates last only until a geocode succeeds, which replaces them.
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        MyLog.i("test", "获取到地址：latitude:" + latitude + "\n" +
                "longitude:" + longitude);
    }

    @Override
    protected void initView() {
        topTitle.setText("自定义餐厅");
    }

    @Override
    protected void initListener() {
        try {
            // This instance must exist before any save, because getLatLag sends its query through
            // it.
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void unBindListener() {
        // Detaching the listener stops a late geocode result from calling back into a closing
        // screen.
        if (geocodeSearch != null) {
            geocodeSearch.setOnGeocodeSearchListener(null);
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

    @OnClick({R.id.top_plane, R.id.tv_city, R.id.tv_use})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_city:
                // The picker is built without presets and receives the current province, city and
                // town through show. A pick with an empty province is ignored, so the previous
                // selection stays.
                AddressNoDetailComponent component = AddressNoDetailComponent.getInstance(this, null, null, null, null, true, new AddressNoDetailComponent.CallBack() {
                    @Override
                    public void onCallBackCity(String getProvince, String getCity, String getTown, String getAddress) {
                        if (!StringUtils.isEmpty(getProvince)) {
                            saveLocation(getProvince, getCity, getTown);
                        }
                    }
                });
                component.show(province, city, town, "");
                break;
            case R.id.tv_use:
                saveData();
                break;
        }
    }

    private void saveLocation(String getProvince, String getCity, String getTown) {
        province = getProvince;
        city = getCity;
        town = getTown;
        // For municipalities the province and city are the same string, for example "北京市" and
        // "北京市". The label then reads "北京市朝阳区" instead of "北京市北京市朝阳区".
        if (StringUtils.equals(province, city)) {
            tvCity.setText(city + town);
        }else{
            tvCity.setText(province + city + town);
        }
    }

    /**
     * Checks run in order (name, region, detail), and the first failure shows a toast and stops.
     * The region check looks only at city.
     */
    private void saveData() {
        if (TextUtils.isEmpty(edtTitle.getText())) {
            showToastMessage("请输入餐厅名称");
            return;
        }
        if (StringUtils.isEmpty(city)) {
            showToastMessage("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(edtDetail.getText())) {
            showToastMessage("请输入详细地址");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Applies the same province equals city shortening as the label, so the geocoder gets
        // "北京市朝阳区" plus the detail text, without a repeated city.
        if (StringUtils.equals(province, city)) {
            builder.append(city);
            builder.append(town);
            builder.append(edtDetail.getText().toString());
        } else {
            builder.append(province);
            builder.append(city);
            builder.append(town);
            builder.append(edtDetail.getText().toString());
        }
        // The city is also passed separately to limit the geocode search to that city.
        getLatLag(builder.toString(), city);
    }

    private void getLatLag(String addressName, String city) {
        // Trim drops leading and trailing spaces typed in the detail field.
        GeocodeQuery query = new GeocodeQuery(addressName.trim(), city);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        // The call returns immediately. The result comes back on onGeocodeSearched.
        geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only CODE_AMAP_SUCCESS goes on to return a location. Any other code leaves the screen
        // open with no message to the user.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                // Only the first candidate is used. Its coordinates replace any values that came
                // from the intent.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                latitude = String.valueOf(address.getLatLonPoint().getLatitude());
                longitude = String.valueOf(address.getLatLonPoint().getLongitude());
                MyLog.i("test", "获取到地址：latitude:" + latitude + "\n" +
                        "longitude:" + longitude);
                Map<String, String> map = new HashMap<>();

                map.put("address", address.getFormatAddress());
                map.put("city", city);
                map.put("country", address.getCountry());
                map.put("latitude", latitude);
                map.put("longitude", longitude);
                map.put("phone", "");
                map.put("province", province);
                map.put("title", edtTitle.getText().toString());
                map.put("town", town);
                // The returned intent is built from the fields and edit texts, so "address"
                // carries the typed detail text, not the geocoder's formatted address.
                requestGenerateAddressid();
            } else {
                MyLog.i("test", "没有获取到地址");
            }
        }
    }

    private void requestGenerateAddressid() {
        Intent intent = new Intent();
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("town", town);
        intent.putExtra("title", edtTitle.getText().toString());
        intent.putExtra("address", edtDetail.getText().toString());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        // setResult must come before onBackPressed, or the caller would not receive RESULT_OK with
        // these extras.
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

}

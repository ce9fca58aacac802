/*
 * Obtains one device location from the AMap SDK and stores it as the user's current place.
 * onCreate builds the location client and attaches locationListener, and onHandleIntent starts a
 * fix unless one is already pending, which isGetData tracks. A successful fix that has a province
 * goes straight to updateLocation. One without a province saves the bare coordinates and also goes
 * through latSearchList, whose reverse-geocode callback calls updateLocation with the address
 * parts. updateLocation writes the values to SPManager and to the "jue_JSESSIONID_INFO"
 * preferences and posts a UserLocation event on EventBus, after which closeResoure stops and
 * destroys the client and clears the guard.
 */
package com.calnoria.chating.view.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.util.ArrayMap;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class LocationService extends IntentService {
    private final String TAG="testLocation";
    /**
     * Intent extra key read in onHandleIntent; the boolean found under it is kept in checkPre, and
     * a missing extra or null intent gives false.
     */
    public static String CHECK_PRE="check";
    private boolean checkPre=false;

    /**
     * Only logs: the request on error and the response text on success, with no retry or state
     * change.
     */
    private ResultCallback updateLocationCallBack;

    public LocationService(){
        super("LocationService");
        locationOption = new AMapLocationClientOption();
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                if (loc != null) {
                    MyLog.i(TAG,"errocode:" + loc.getErrorCode());
                    // Any code other than LOCATION_SUCCESS releases the client without saving
                    // anything.
                    if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        // Without a province the raw coordinates are saved at once, and
                        // latSearchList fills in the address later; the client stays open here and
                        // is released by the reverse-geocode callback instead.
                        if (StringUtils.isEmpty(loc.getProvince())) {
                            Log.i(TAG, "定位成功 省为空");
                            latSearchList(loc.getLatitude(), loc.getLongitude());

                            // The coordinates go in as Double values and the map has no city,
                            // Province, district or poiAddress keys, so updateLocation stores the
                            // text "null" for those in SPManager, while writeUserCity skips them
                            // and keeps the earlier stored values.
                            Map map = new ArrayMap<>();
                            map.put("Longitude", loc.getLongitude());
                            map.put("Latitude", loc.getLatitude());
                            updateLocation(map);
                        } else {
                            Log.i(TAG, "定位成功 有详情");
                            // updateLocation reads the keys Longitude, Latitude, Province, city,
                            // district and poiAddress, so the map returned here must use the same
                            // keys that latSearchList uses.
                            Map locmap = Utils.getLocationStr(loc);
                            updateLocation(locmap);
                            closeResoure();
                        }
                    } else {
                        closeResoure();
                    }
                } else {
                    Log.i(TAG,"定位失败，loc is null");
                    closeResoure();
                }
            }
        };
        updateLocationCallBack = new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "onError" + request);
            }

            @Override
            public void onResponse(String response) {
                Log.i(TAG, "上传地址完毕：" + response);
            }

        };
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;

    //声明locationOption对象
    public AMapLocationClientOption locationOption;
    AMapLocationListener locationListener;
    /**
     * Set in onHandleIntent and cleared only in closeResoure; while it is true, further intents
     * return early, so at most one fix is pending at a time.
     */
    private boolean isGetData = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG,"onCreate LocationService");
        getLocationForGDMap();
    }

    private void getLocationForGDMap() {
        initLocation();
    }

    private void initLocation() {
        // Both consent flags are reported to the SDK before the client is constructed below.
        AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
        Log.i(TAG, "locationClient init");
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure mLocationClient stays null, so startLocation only logs and the listener
            // never runs for this instance.
            return;
        }
        mLocationClient.setLocationOption(getDefaultOption());
        //设置定位回调监听
        mLocationClient.setLocationListener(locationListener);
    }

    private void startLocation() {
        Log.i(TAG, "startLocation LocationService");
        if (mLocationClient != null) {
            Log.i(TAG, "locationClient not null");
            mLocationClient.startLocation();
        } else {
            Log.i(TAG, "locationClient is null");
        }

    }

    /**
     * Dereferences mLocationClient without a check; it is only called from closeResoure, whose
     * callers all run after the client was created.
     */
    private void stopLocation() {
        Log.i(TAG, "stop location");
        mLocationClient.stopLocation();
    }

    /**
     * After this, startLocation on the same instance finds no client and only logs, because a new
     * client is created only in onCreate.
     */
    private void destroyLocation() {
        if (null != mLocationClient) {
            Log.i(TAG, "mLocationClient 关闭");
            mLocationClient.onDestroy();
            mLocationClient = null;
            locationOption = null;
            locationListener = null;
        }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "location Service 关闭");
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(isGetData){
            Log.i(TAG,"isGet:"+isGetData);
            return;
        }
        isGetData = true;
        // A null intent is handled by falling back to false for the check flag.
        if(null!=intent){
            checkPre = intent.getBooleanExtra(CHECK_PRE,false);
        }else{
            checkPre=false;
        }
        Log.i(TAG,"onHandleIntent check:"+checkPre);
        startLocation();
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//不设置gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        // Single-fix mode: each startLocation is answered by one listener call, which is why the
        // listener ends the session by releasing the client rather than waiting for more updates.
        mOption.setOnceLocation(true);
        mOption.setLocationCacheEnable(false);
        mOption.setOnceLocationLatest(true); //设置等待wifi刷新

        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true);
        return mOption;
    }

    /**
     * Ends one location session: the client is stopped before it is destroyed, and isGetData is
     * cleared last so the next intent can start a new session.
     */
    private void closeResoure() {
        stopLocation();
        destroyLocation();
        isGetData=false;
    }


    /**
     * Reverse-geocodes the coordinates asynchronously within a 100 m radius in AMap coordinates;
     * the answer arrives in onRegeocodeSearched, which saves the address and releases the location
     * client.
     */
    private void latSearchList(final double latitude, final double longitutde) {
        MyLog.i(TAG, "latitude:" + latitude + " longitutde:" + longitutde);
        GeocodeSearch geocoderSearch = null;
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
            // Without a search object no callback will ever arrive, so the client is released here
            // instead.
            closeResoure();
            return;
        }
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitutde), 100, GeocodeSearch.AMAP);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                MyLog.i(TAG, "i:" + i);
                // Other codes and empty results are only logged, and the client is released in
                // every case.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                        String title = result.getRegeocodeAddress().getFormatAddress();
                        MyLog.i(TAG, "反地理编码 title：" + title
                                + " 市:" + result.getRegeocodeAddress().getCity()
                                + " 区：" + result.getRegeocodeAddress().getTownship()
                                + "other2:" + result.getRegeocodeAddress().getDistrict());
                        // Coordinates are stored here as strings, unlike the Double values saved
                        // by the province-less branch of the listener.
                        Map<String, Object> locMap = new ArrayMap<>();
                        locMap.put("Longitude", String.valueOf(longitutde));
                        locMap.put("Latitude", String.valueOf(latitude));
                        locMap.put("Province", result.getRegeocodeAddress().getProvince());
                        locMap.put("city", result.getRegeocodeAddress().getCity());
                        locMap.put("district", result.getRegeocodeAddress().getDistrict());
                        locMap.put("address", title);
                        // The first POI's title is preferred as poiAddress; otherwise it is cut
                        // out of the formatted address.
                        if (result.getRegeocodeAddress().getPois() != null
                                && result.getRegeocodeAddress().getPois().size() > 0) {
                            MyLog.i(TAG, "反地理编码 poi：" + result.getRegeocodeAddress().getPois().get(0).getTitle() + "  poi2:" + result.getRegeocodeAddress().getPois().get(0).getSnippet() + "  poi3:" + result.getRegeocodeAddress().getPois().get(0).getAdName());
                            locMap.put("poiAddress", result.getRegeocodeAddress().getPois().get(0).getTitle());
                        } else {
                            MyLog.i(TAG, "poi is null");
                            if(!StringUtils.isEmpty(result.getRegeocodeAddress().getDistrict())){
                                // String.split treats the district as a regular expression. For a
                                // formatted address "ProvCityDistrictRoad 1" with district
                                // "District", the parts are ["ProvCity", "Road 1"] and "Road 1"
                                // becomes poiAddress; when the district is not in the title only
                                // one part exists and poiAddress stays unset.
                                String[] titleStr = title.split(result.getRegeocodeAddress().getDistrict());
                                if (titleStr.length > 1) {
                                    locMap.put("poiAddress", titleStr[1]);
                                }
                            }else if(!StringUtils.isEmpty(result.getRegeocodeAddress().getTownship())){
                                String[] titleStr = title.split(result.getRegeocodeAddress().getTownship());
                                if (titleStr.length > 1) {
                                    locMap.put("poiAddress", titleStr[1]);
                                }
                            }

                        }
                        updateLocation(locMap);
                    }
                }
                closeResoure();
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                MyLog.i(TAG, "onGeocodeSearchedi:" + i);

            }
        });
        // Returns at once; the listener set above runs when the search completes.
        geocoderSearch.getFromLocationAsyn(query);
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK is required because the settings screen is started from a Service
        // rather than from an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Nothing is saved when Utils.isNullOrBlank rejects the map or the Longitude text is empty.
     * Otherwise each value is turned to text with + "", so a missing key becomes the string
     * "null"; the event copies address fields only when their keys are present, but always sets
     * latitude and longitude.
     */
    private void updateLocation(Map map) {
        if (Utils.isNullOrBlank(map) || StringUtils.isEmpty(map.get("Longitude").toString())) {
            MyLog.i(TAG, "数据保存到本地为空");
        } else {
            SPManager.setCurrentUserCity(this, map.get("city") + "");
            SPManager.setCurrentUserProvince(this, map.get("Province") + "");
            SPManager.setCurrentUserTown(this, map.get("district") + "");
            SPManager.setCurrentUserPoi(this, map.get("poiAddress") + "");
            MyLog.i(TAG, "数据保存到本地" + map.get("city"));

            // This second copy goes to the "jue_JSESSIONID_INFO" preferences, which filter out
            // empty and "null" values.
            writeUserCity(map.get("Province") + "",
                    map.get("city") + "",
                    map.get("district") + "",
                    map.get("poiAddress") + "",
                    map.get("Longitude") + "",
                    map.get("Latitude") + "");

            UserLocation event = new UserLocation();
            if (map.get("Province") != null) {
                event.province = map.get("Province") + "";
            }
            if (map.get("city") != null) {
                event.city = map.get("city") + "";
            }
            if (map.get("district") != null) {
                event.district = map.get("district") + "";
            }
            event.latitude = map.get("Latitude") + "";
            event.longitude = map.get("Longitude") + "";
            if (map.get("poiAddress") != null) {
                event.poiAddress = map.get("poiAddress") + "";
            }
            MyLog.i(TAG, "更新位置信息");
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Address parts that are empty or the text "null" are not written, so the previously stored
     * value survives; longitude and latitude are always overwritten. commit writes synchronously
     * before returning.
     */
    private void writeUserCity(String province, String city, String town, String poiAddress, String longitude, String latitude) {
        Log.i(TAG, "保存位置数据：" + longitude + ":" + latitude + " city:" + city + " town:" + town + " poiAddress:" + poiAddress);
        SharedPreferences.Editor editor = getBaseContext().getSharedPreferences("jue_JSESSIONID_INFO",
                Context.MODE_PRIVATE).edit();
        if (!StringUtils.isEmpty(province) && !"null".equals(province)) {
            editor.putString("USER_PROVINCE", province);
        }
        if (!StringUtils.isEmpty(city) && !"null".equals(city)) {
            editor.putString("USER_CITY", city);
        }
        if (!StringUtils.isEmpty(town) && !"null".equals(town)) {
            editor.putString("USER_TOWN", town);
        }
        if (!StringUtils.isEmpty(poiAddress) && !"null".equals(poiAddress)) {
            editor.putString("USER_POI", poiAddress);
        }
        editor.putString("USER_LONGITUDE", longitude);
        editor.putString("USER_LATITUDE", latitude);
        editor.commit();
    }

    /**
     * Returns the stored JSESSIONID only while the current time is before update time plus
     * timeout. With update time 1000 and timeout 500, a call at 1400 returns the id and one at
     * 1500 returns null. If both values are missing they default to 0, so null is returned, as it
     * is on any exception.
     */
    private String getSessionId() {
        try {
            SharedPreferences perSharedPreferences = getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
            Long outTime = perSharedPreferences.getLong("JSESSIONID_TIME_OUT", 0);
            Long lastUpdateId = perSharedPreferences.getLong("JSESSIONID_UPDATE_TIME", 0);
            if (System.currentTimeMillis() < (lastUpdateId + outTime)) {
                return perSharedPreferences.getString("JSESSIONID", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

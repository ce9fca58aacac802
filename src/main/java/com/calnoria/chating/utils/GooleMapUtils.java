/*
 * Wraps the AMap location and search SDKs behind one shared instance. init runs a single low-power
 * location fix with address lookup and reports the city through GetGooleMapListener. searchNear
 * reverse-geocodes a latitude/longitude; its callback derives a keyword and a city from the
 * address and hands them to searchList, which runs a bounded POI search whose results go to the
 * listener held in MyListener. searchTag runs a keyword POI search directly with the caller's
 * listener. The location client, its option and listener, poiSearchTag, MyListener and myContext
 * are instance fields shared by all these calls, and unBind destroys the client and clears
 * MyListener.
 */
package com.calnoria.chating.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

/**
 * @Package com.calnoria.chating.utils
 * 高德地图集成
 */

public class GooleMapUtils {


    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = null;
    /**
     * Holds the instance that getInstence creates on its first call and returns on every later
     * call, so location and search state persist between callers.
     */
    public static GooleMapUtils amap;
    /**
     * Read when the callback fires, not when init ran, so a later init call redirects a pending
     * location result to the newer listener.
     */
    private GetGooleMapListener getGooleMapListener1;

    private boolean isfirst = true;

    public static GooleMapUtils getInstence(){
        if (amap == null){
            amap = new GooleMapUtils();
        }
        return amap;
    }

    /**
     * On success it receives the city name, the location and true; on failure it receives the text
     * 定位失败, null and false.
     */
    public interface GetGooleMapListener {
        void onMapListener(String jinwei, AMapLocation aMapLocation, boolean istrue);
    }

    /**
     * The first call, and the first after unBind or after a failed client creation, builds the
     * listener, the client and a single-shot battery-saving option that also asks for the address.
     * Later calls skip that block, ignore context and only start another fix on the existing
     * client.
     */
    public void init(Context context, final GetGooleMapListener getGooleMapListener1){
        this.getGooleMapListener1 = getGooleMapListener1;
        if (mLocationListener == null) {
            mLocationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Only LOCATION_SUCCESS counts as success. A null location or any other code
                    // goes to the failure branch.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        //可在其中解析aMapLocation获取相应内容。
                        if (GooleMapUtils.this.getGooleMapListener1 != null)
                            GooleMapUtils.this.getGooleMapListener1.onMapListener(aMapLocation.getCity(), aMapLocation,true);
                    } else {
                        //定位失败
                        if (GooleMapUtils.this.getGooleMapListener1 != null)
                            GooleMapUtils.this.getGooleMapListener1.onMapListener("定位失败",  null ,false);
                    }
                }
            };
            //初始化定位
            try {
                // If construction throws, the listener field is reset to null so that the next
                // init retries the whole setup, and the caller is told of the failure right away.
                mLocationClient = new AMapLocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
                mLocationListener = null;
                if (this.getGooleMapListener1 != null)
                    this.getGooleMapListener1.onMapListener("定位失败",  null ,false);
                return;
            }
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置低功耗定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

            //返回地址信息
                mLocationOption.setNeedAddress(true);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }
            // Runs for both new and reused clients; because the option is single-shot, each init
            // call yields one location callback.
            mLocationClient.startLocation();
        }

    /**
     * Destroys the client and clears its fields so the next init rebuilds them from scratch;
     * MyListener is cleared whether or not a client existed.
     */
    public void unBind() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
            mLocationListener = null;
        }
        MyListener = null;
    }

    /**
     * Delegates to the AMap converter's data-availability check; searchNear uses the answer to
     * choose the tag string and the query form.
     */
    public boolean isInChina(double latitude ,double longitude){
        return CoordinateConverter.isAMapDataAvailable(latitude,longitude);
    }

    /**
     * Context saved by searchNear and used when its reverse-geocode callback starts the POI
     * search.
     */
    private Context myContext;
    //地图兴趣点search start
    PoiSearch.OnPoiSearchListener MyListener;

    /**
     * Category filter passed to every POI query. setPoiSearchTag overwrites it: searchNear's
     * callback sets it from the point's region just before searching, and searchTag always sets
     * the first form.
     */
    String poiSearchTag ="050000|080000";
    private void setPoiSearchTag(boolean isInchina){
        if (isInchina){
            //设置是否使用POI_TAG_CHINA
            poiSearchTag = "050000|080000";
        }else {
            poiSearchTag = "4d4b7105d754a06374d81259|4d4b7105d754a06378d81259|4d4b7104d754a06370d81259";
        }
    }


    /**
     * 附近搜索
     * @param context
     * @param lat  纬度
     * @param lon 经度
     * @param myListener 返回的兴趣点list
     */

    public void searchNear(Context context, String lat, String lon, PoiSearch.OnPoiSearchListener myListener){
        // Defaults to 30 results per page and the first page.
        searchNear(context,30,1,lat,lon,myListener);
    }
    public void searchNear(final Context context, final int pageSize, final int pageCode, String lat, String lon, PoiSearch.OnPoiSearchListener myListener){
        // Nothing is searched and no listener is called when lat is empty or numerically zero,
        // e.g. "0" or "0.000"; lon is not checked here, and a non-numeric lat makes the BigDecimal
        // constructor throw NumberFormatException.
        if (StringUtils.isEmpty(lat) || new BigDecimal(lat).compareTo(BigDecimal.ZERO) == 0){
            return;
        }
        // Kept in fields rather than captured, so the POI search started from the callback uses
        // whichever listener and context are current when the reverse geocode returns.
        MyListener = myListener;
        myContext = context;
        GeocodeSearch geocoderSearch = null;
        try {
            geocoderSearch = new GeocodeSearch(context);
        } catch (AMapException e) {
            e.printStackTrace();
            // If the geocoder can't be created, the request is dropped and myListener gets no
            // callback.
            return;
        }
        // Reverse-geocode query around the point, with a radius of 500 and AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lon)), 500f, GeocodeSearch.AMAP);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                MyLog.i("test","i:"+i);
                // Only CODE_AMAP_SUCCESS with a non-null formatted address goes on. Otherwise the
                // POI listener is never called.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress(); // 逆转地理编码结果
                        MyLog.i("test", "反地理编码 "+"地址："+regeocodeResult.getRegeocodeAddress().getFormatAddress() + " 市:"+regeocodeResult.getRegeocodeAddress().getCity()
                                +" 区："+regeocodeResult.getRegeocodeAddress().getTownship() + " 地址:" +regeocodeResult.getRegeocodeAddress().getFormatAddress() + "区:"+regeocodeResult.getRegeocodeAddress().getDistrict());

                        MyLog.i("test","point: lat:"+regeocodeResult.getRegeocodeQuery().getPoint().getLatitude()+" long:"+regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                        PoiItem point = new PoiItem("1", regeocodeResult.getRegeocodeQuery().getPoint(), addressName, "");
                        point.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());
                        point.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                        point.setDirection(regeocodeResult.getRegeocodeAddress().getDistrict());
                        // The point from the original query, not the returned address, decides
                        // which tag set and query form searchList uses.
                        boolean isChina = isInChina(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(),regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                        setPoiSearchTag(isChina);
                        String str_township = regeocodeResult.getRegeocodeAddress().getTownship();
                        String str_adcode = regeocodeResult.getRegeocodeAddress().getCityCode();
                        // The keyword falls back from township to city name to the full formatted
                        // address; e.g. an empty township with a non-empty city searches for the
                        // city name.
                        if (StringUtils.isEmpty(str_township)){
                            if (!StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getCity())){
                                str_township = regeocodeResult.getRegeocodeAddress().getCity();
                            }else {
                                str_township = addressName;
                            }
                        }

                        // The city argument for the POI query is the city code, falling back in
                        // the same order to the city name and then the formatted address.
                        if (StringUtils.isEmpty(str_adcode)){
                            if (!StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getCity())){
                                str_adcode = regeocodeResult.getRegeocodeAddress().getCity();
                            }else {
                                str_adcode = addressName;
                            }
                        }
                        // adcode becomes the query's city and township its keyword, and the search
                        // is centred on the originally queried point.
                        searchList(myContext,pageSize,pageCode,str_adcode,str_township,isChina,regeocodeResult.getRegeocodeQuery().getPoint());

                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // Asynchronous: searchNear returns before any result, and all further work happens in the
        // callback above.
        geocoderSearch.getFromLocationAsyn(query);
    }

    /***
     * 搜索界面listmodel
     * @param adcode 城市编码
     * @param address 搜索关键字
     * @param isChina 是否中国
     * @param point 搜索中心点
     */
    private void searchList(Context context, String adcode, String address, boolean isChina, LatLonPoint point){
        searchList(context,30,1,adcode,address,isChina,point);
    }
    /**
     * Inside the AMap data area the query carries the keyword, tag string, city and the given
     * paging. Outside it, the keyword is empty and paging is left at the query's defaults, so
     * pageSize and pageCode have no effect there.
     */
    private void searchList(Context context,int pageSize,int pageCode,String adcode,String address,boolean isChina,  LatLonPoint point){
        MyLog.i("test","isChina:"+isChina);
        PoiSearch.Query query;
        if (isChina) {
            query = new PoiSearch.Query(address, poiSearchTag, adcode);
            query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
            query.setPageNum(pageCode);// 设置查询页码
        }else {
            query = new PoiSearch.Query("", poiSearchTag,adcode);
        }
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(context, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // Results are limited to a radius of 3000 around the centre point in both regions.
        poiSearch.setBound(new PoiSearch.SearchBound(point,3000));
        //设置数据返回的监听器
        poiSearch.setOnPoiSearchListener(MyListener);
        //调用POI搜索的异步实现，实现POI搜索
        poiSearch.searchPOIAsyn();
    }
    //地图兴趣点search end

    public void searchTag(Context context,String address,  String cityid,PoiSearch.OnPoiSearchListener poi) {
        // Defaults to 30 results per page and the first page.
        searchTag(context,30,1,address,cityid,poi);
    }
    public void searchTag(Context context, int pageSize, int pageCode, String address, String cityid, PoiSearch.OnPoiSearchListener poi){
        // Always uses the first tag form, whatever the location, and overwrites the shared field.
        setPoiSearchTag(true);
        // The city is an empty string and, unlike searchList, no search bound is set.
        PoiSearch.Query query = new PoiSearch.Query(address, poiSearchTag, "");
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageCode);// 设置查询页码
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(context, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        //设置数据返回的监听器
        poiSearch.setOnPoiSearchListener(poi);
        //调用POI搜索的异步实现，实现POI搜索
        poiSearch.searchPOIAsyn();
    }
}

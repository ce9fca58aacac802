/*
 * Fills the content view AMap shows for a marker with the tip text, the marker title, the snippet
 * as the address, and the distance to the marker in meters or kilometers. One inflated view is
 * kept and re-rendered each time the map asks for contents. The context is held until unBindData
 * clears it.
 */
package com.calnoria.chating.view.activity.Location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.view.activity.R;

public class MyInfoWindowAdapter implements AMap.InfoWindowAdapter {
    Context context;

    public MyInfoWindowAdapter(Context context,String titleTips) {
        this.context = context;
        this.titleTips = titleTips;
    }

    public void unBindData(){
        context = null;
    }

    /**
     * Inflated lazily on the first getInfoContents call and reused for every later marker.
     */
    View infoWindow = null;

    /**
     * The constructor argument always replaces this initializer.
     */
    public String titleTips = "导航找TA";

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null lets the map draw its default window frame and ask getInfoContents for
        // the inner view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(context).inflate(R.layout.map_info_window, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    public void render(Marker marker, View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDistance = view.findViewById(R.id.tv_distance);
        TextView tv_readAddress = view.findViewById(R.id.tv_address);
        TextView tv_distance_tip = view.findViewById(R.id.tv_distance_tip);
        TextView tv_title_tip = view.findViewById(R.id.tv_title_tip);
        tv_title_tip.setText(titleTips);
        tvTitle.setText(marker.getTitle());
        tv_readAddress.setText(marker.getSnippet());
        // Longitude is passed before latitude, both as strings; the result is treated as meters
        // below.
        long distance = DistanceUtils.getDistance(context, String.valueOf(marker.getPosition().longitude), String.valueOf(marker.getPosition().latitude));
        // Example: 2350 gives km 2 and meter 350, shown as "2.3" km. 2050 shows "2" because the
        // remainder is under 100. Exactly 1000 falls to the meter branch.
        if (distance > 1000){
            long km = distance / 1000;
            long meter = distance % 1000;
            if (meter >= 100){
                tvDistance.setText(km+"." + (meter / 100));
                tv_distance_tip.setText("公里");
            }else {
                tvDistance.setText(km+"");
                tv_distance_tip.setText("公里");
            }
        }else if (distance > -0.01){
            tvDistance.setText(distance+"");
            tv_distance_tip.setText("米");
        }else {
            tvDistance.setText("--");
            tv_distance_tip.setText("");
        }
    }
}

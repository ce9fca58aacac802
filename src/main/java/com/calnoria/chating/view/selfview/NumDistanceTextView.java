/*
 * Text view showing the distance that DistanceUtils.getDistance returns for a longitude and
 * latitude given as strings.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnoria.chating.utils.DistanceUtils;

/**
 * 显示当前位置到给定经纬度的距离；当前位置或经纬度无效时显示 "--"
 */
public class NumDistanceTextView extends AppCompatTextView {

    public NumDistanceTextView(Context context) {
        super(context);
    }

    public NumDistanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoLat(String longitude, String latitude) {
        long distance = DistanceUtils.getDistance(getContext(), longitude, latitude);
        // A negative distance counts as no result and shows "--"; any other value is formatted by
        // getDistanceValue.
        if (distance < 0) {
            setText("--");
        } else {
            setText(DistanceUtils.getDistanceValue(distance));
        }
    }
}

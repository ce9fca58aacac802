/*
 * Conversions use the system display density, so per-context resource overrides have no effect on
 * the result.
 */
package com.calnoria.chating.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp 与 px 的换算、屏幕宽度
 */
public class DisplayUtil {

    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 10dp at density 2.75 is
        // 27.5 + 0.5, giving 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}

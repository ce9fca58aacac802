/*
 * Converts dp values to pixels and reads the screen width through one lazily created shared
 * instance. That instance holds the application context of whichever context first calls instance.
 */
package com.calnoria.chating.view.selfview.nineGrid;

import android.content.Context;

/**
 * 屏幕尺寸与 dp 换算
 */
public class ScreenTools {

    private static ScreenTools mScreenTools;
    private final Context context;

    private ScreenTools(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        if (mScreenTools == null) {
            mScreenTools = new ScreenTools(context);
        }
        return mScreenTools;
    }

    public int dip2px(float dip) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; 10dp at
        // density 2.75 gives 27.5+0.5, so 28px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Builds a geo URI with the coordinates and a labelled query, then lets the user pick a map app
 * from a chooser.
 */
package com.calnoria.chating.common_map.location.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calnoria.chating.utils.ToastUtils;

/**
 * Opens a place in a map app chosen by the user.
 */
public class NavigationUtil {

    public static void showNavigationDialog(Context context, double latitude, double longitude, String address) {
        // The address is URI-encoded so that spaces and other reserved characters in it stay
        // inside the label.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(address) + ")");
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "选择地图");
        // NEW_TASK allows starting the chooser from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "未安装地图应用");
        }
    }
}

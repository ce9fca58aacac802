/*
 * Builds a badge broadcast that names this app's launch activity, taking the component from the
 * package manager's launch intent.
 */
package com.calnoria.chating.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

/**
 * 桌面图标角标：发送桌面通用的角标广播（未读消息数，0 为清除）
 */
public class AppCornerUtils {

    public static void changeBadge(int count, Activity activity) {
        if (activity == null) {
            return;
        }
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // Without a launch activity there is no class name to put in the broadcast, so nothing is
        // sent.
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are clamped, e.g. -3 is sent as 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        activity.sendBroadcast(intent);
    }
}

package com.calnoria.chating.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The open screens, by class (BaseActivity and BaseV4Activity add themselves on create and leave on
 * destroy).
 */
public class ActivityCollector {
    private static final Map<Class<?>, Activity> activities = new LinkedHashMap<>();

    public static void addActivity(Activity activity, Class<?> clz) {
        activities.put(clz, activity);
    }

    public static void removeActivity(Activity activity) {
        activities.values().remove(activity);
    }

    /** the open screen of this class, or null */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getActivity(Class<T> clz) {
        return (T) activities.get(clz);
    }

    public static boolean isActivityExist(Class<?> clz) {
        Activity activity = activities.get(clz);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** finishes every open screen */
    public static void removeAllActivity() {
        List<Activity> list = new ArrayList<>(activities.values());
        activities.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}

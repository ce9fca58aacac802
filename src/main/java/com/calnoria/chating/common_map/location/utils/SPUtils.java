/*
 * Reads and writes private SharedPreferences. Plain strings go to one fixed file. Objects are
 * stored as fastjson text in a file named by the caller and parsed back into the requested class.
 */
package com.calnoria.chating.common_map.location.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * Small values kept in SharedPreferences; objects are stored as JSON.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, not null.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putObject(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // A null value stores null, which SharedPreferences treats as removing the key, so
        // getObject then returns null.
        editor.putString(key, value == null ? null : JSON.toJSONString(value));
        editor.apply();
    }

    /** null when nothing is stored under the key */
    public static <T> T getObject(Context context, String fileName, String key, Class<T> clazz) {
        String json = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}

package com.calnoria.chating.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calnoria.network.initConfigurator.Latte;

/**
 * Objects kept as JSON in the app's SharedPreferences (file name, key).
 */
public class SPUtils {

    public static void setObject(String fileName, String key, Object value) {
        Latte.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                .putString(key, value == null ? null : JSON.toJSONString(value)).apply();
    }

    /** null when nothing is stored under the key */
    public static <T> T getObject(String fileName, String key, Class<T> clazz) {
        String json = Latte.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T get(String fileName, String key, Class<T> clazz) {
        return getObject(fileName, key, clazz);
    }
}

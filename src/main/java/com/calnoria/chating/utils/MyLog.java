package com.calnoria.chating.utils;

import android.util.Log;

/**
 * Log that never throws: a null message is written as "null".
 */
public class MyLog {

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

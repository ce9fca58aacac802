/*
 * Asks a device-specific notch helper class, loaded by name through reflection, whether the screen
 * has a notch and how large it is. On devices without that class or method, or when the call
 * fails, the methods log the failure and return false or {0, 0}.
 */
package com.calnoria.chating.utils;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class MyPhoneUtils {

    private static final String TAG = "ContentValues";

    public static boolean hasNotchInScreen(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The class object is passed as the receiver, which reflection ignores for a static
            // method.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            MyLog.e(TAG, "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            MyLog.e(TAG, "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            MyLog.e(TAG, "hasNotchInScreen Exception");
        } finally {
            // Returning from finally means the method always returns ret, and any throwable not
            // caught above is discarded.
            return ret;
        }
    }
    /**
     * get notch size.
     *
     * @param context
     * @return result[0]:notch width；result[1]:notch height
     */
    public static int[] getNotchSize(Context context) {
        // Returned as it is when the lookup or the call fails.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e(TAG, "getNotchSize Exception");
        } finally {
            return ret;
        }
    }
}

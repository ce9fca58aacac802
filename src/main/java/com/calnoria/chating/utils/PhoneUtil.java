/*
 * Static phone helpers: one opens the dialer with a number when the device reports a phone type,
 * and one masks the middle digits of a number for display.
 */
package com.calnoria.chating.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 电话工具类
 */
public class PhoneUtil {
    /**
     * 拔打电话
     */
    public static void callPhone(Context context, String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        if (isCallingSupported(context)) {
            Intent dialNumberIntent = new Intent(Intent.ACTION_DIAL);
            dialNumberIntent.setData(Uri.parse("tel:" + phoneNum));
            context.startActivity(dialNumberIntent);
        } else {
            ToastUtils.showToast(context,"该设备不支持拨号功能");
        }
    }
    /**
     * 判断设备的通话支持服务
     */
    private static boolean isCallingSupported(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getPhoneType();
        // Only PHONE_TYPE_NONE counts as unsupported. GSM, CDMA, SIP and any other type return
        // true.
        switch (simState) {
            case TelephonyManager.PHONE_TYPE_NONE:
                return false;
        }
        return true;
    }

    public static String hidePhoneMid(String phoneNum) {
        String result = phoneNum;

        // Keeps indexes 0–2 and everything from index 7 on, and puts four asterisks in place of
        // indexes 3–6. For example, "13812345678" becomes "138****5678". Null, empty, or
        // six-or-fewer-character input is returned unchanged.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() > 6) {
            String start = phoneNum.substring(0, 3);
            String end = phoneNum.substring(7, phoneNum.length());
            result = start + "****" + end;
        }

        return result;
    }
}

// Stand-in for Umeng common's UMConfigure (analytics setup). The served jar (com.umeng.umsdk:common
// 9.4.4) fails bytecode verification on Java 17, so its one class the app calls stands here: it
// records that init ran; nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean getInitStatus() {
        return initialized;
    }
}

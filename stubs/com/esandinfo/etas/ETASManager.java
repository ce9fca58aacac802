// Stand-in for the esand ETAS (IFAA biometric sign-in) SDK: no IFAA biometric hardware or
// authenticator is here. Every step answers NOT_SUPPORT, so no biometric sign-in ever succeeds.
package com.esandinfo.etas;

import android.content.Context;

public class ETASManager {
    public static void IFAAInit(Context context) {
    }

    public static String getApplicationID(Context context) {
        return context.getPackageName();
    }

    public static void setAuthNumber(int number) {
    }
}

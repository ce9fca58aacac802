// Stand-in for the IDsManager tallario (Doraemon) sign-in SDK: its global settings, read and set
// by the app's own tallario.DoraemonAuthManager.
package com.idsmanager.tallario;

public class DoraemonManager {
    public static String appExternalId = "";
    public static String appKey = "";
    public static boolean isOpenIfaa = false;
    public static boolean isOpenPhoneNumberAuth = false;
}

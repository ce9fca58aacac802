/*
 * Holds the role codes "0" to "8" as string constants and turns role, VIP and user-type codes into
 * display labels or a flag. Each method is a static lookup with a fixed fallback, and both
 * type-label lookups treat a null or empty code as "0".
 */
package com.calnoria.chating.utils.StatusUtils;

import org.apache.commons.lang.StringUtils;

public class UserTypeUtils {

    /**
     * showSex compares against these constants, while the label methods switch on the same literal
     * values.
     */
    public final static String USER_ROLE_NORMAL = "0";
    public final static String USER_ROLE_Laywer = "1";
    public final static String USER_ROLE_TZ = "2";
    public final static String USER_ROLE_LC = "3";
    public final static String USER_ROLE_BX = "4";
    public final static String USER_ROLE_SW = "5";
    public final static String USER_ROLE_KJ = "6";
    public final static String USER_ROLE_COMP = "7";
    public final static String USER_ROLE_PARTNER = "8";


    /**
     * Only role "1" gets the first label; every other value, null included, gets the second.
     */
    public static String getCompTipString(String role) {
        if (StringUtils.equals("1", role)) {
            return "事务所";
        }
        return "公司";
    }


    /**
     * Codes "2" through "8" come back unchanged and any other code becomes "0", so "1" and "9"
     * both yield "0". A null vip throws NullPointerException at the switch.
     */
    public static String getUserVipString(String vip) {
        switch (vip) {
            case "2":
                return "2";
            case "3":
                return "3";
            case "4":
                return "4";
            case "5":
                return "5";
            case "6":
                return "6";
            case "7":
                return "7";
            case "8":
                return "8";
        }
        return "0";
    }

    /**
     * True only for code "8" or code "1"; StringUtils.equals makes a null role return false.
     */
    public static boolean showSex(String user_role) {

        if (StringUtils.equals(user_role, USER_ROLE_PARTNER) || StringUtils.equals(user_role, USER_ROLE_Laywer)) {
            return true;
        }
        return false;
    }


    /**
     * Codes "0", "1" and "8" share one label here, whereas getUserTypeStringPerson labels "0" and
     * "1" differently and gives "8" its own label; codes "2" to "7" get the same labels in both
     * methods, and unknown codes return the empty string.
     */
    public static String getUserTypeStringProfess(String user_type) {
        if (StringUtils.isEmpty(user_type)) {
            user_type = "0";
        }
        switch (user_type) {
            case "0":
            case "1":
            case "8":
                return "法务";
            case "2":
                return "投资";
            case "3":
                return "理财";
            case "4":
                return "保险";
            case "5":
                return "税务";
            case "6":
                return "会计";

            case "7":
                return "律所";

        }
        return "";
    }

    /**
     * Because empty input is replaced by "0", null and "" return the same label as "0"; codes
     * outside "0" to "8" return the empty string.
     */
    public static String getUserTypeStringPerson(String user_type) {
        if (StringUtils.isEmpty(user_type)) {
            user_type = "0";
        }
        switch (user_type) {
            case "0":
            case "1":
                return "律师";
            case "2":
                return "投资";
            case "3":
                return "理财";
            case "4":
                return "保险";
            case "5":
                return "税务";
            case "6":
                return "会计";

            case "7":
                return "律所";
            case "8":
                return "合伙人";
        }
        return "";
    }
}

/*
 * Keeps app settings, caches and the signed-in user's session data in Android SharedPreferences
 * through static getter and setter pairs. Each call opens a named file, reads or writes one or a
 * few keys, and returns. Most getters wrap the lookup in try/catch and return a fallback instead
 * of throwing; the rest read directly, so a null context throws.
 * setUserRegistInfo/getUserRegistInfo and setSendOrderCatch/getSendOrderCatch round-trip whole
 * models, and the location and profile views read session keys that single-field setters also
 * update. The three issue-tag lists are single strings joined by a full-width comma, edited
 * through getMyIssueTag, addTagSPManage and delTagSPManage.
 */
package com.calnoria.chating.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.calnoria.chating.model.power.PowerOrderModel;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Static helpers over four private preference files.
 * "jue_UPDATE_SETTING" holds device settings and caches, "jue_JSESSIONID_INFO" the signed-in
 * user's session and profile, "jue_login_info" account credentials, and "jue_token_file" the
 * device token. Every write uses apply(), so a following read in this process sees the new value
 * at once while the disk write happens later. Neither logout path touches "jue_UPDATE_SETTING" or
 * "jue_token_file".
 */
public class SPManager {


    /**
     * Keys in jue_JSESSIONID_INFO that setUserRegistInfo writes and getUserRegistInfo reads back.
     * A rename must change both sides, or the getter silently falls back to its default for data
     * already on the device.
     */
    public static final String SESSION_UUID_KEY = "user_uuid";
    /**
     * Both score keys are stored with putInt. Reading either with getString would make
     * SharedPreferences throw ClassCastException, so the value types must stay the same on both
     * sides.
     */
    public static final String SESSION_USER_SCORE5 = "session_score5";
    public static final String SESSION_USER_SCORE2 = "session_score2";
    public static final String SESSION_PHONE = "user_phone";
    public static final String SESSION_REG_NewType = "user_reg_newType";

    /**
     * Role and room keys in the session file. SESSION_ROOM_STATUE has the same literal as the key
     * that getMyGroupRoomOpen and setMyGroupRoomOpen use, so those methods address this entry even
     * though they spell the string out.
     */
    public static final String SESSION_ROLE_TYPE = "user_role_type";
    public static final String SESSION_ROLE_STATUE = "user_role_statue";
    public static final String SESSION_ROOM_FEE = "user_room_fee";
    public static final String SESSION_ROOM_STATUE = "user_room_statue";


    /**
     * 缓存订单信息
     */
    public static final String OrderCatch_City = "orderModel_city";
    /**
     * Keys for the cached order draft in jue_UPDATE_SETTING, used only by setSendOrderCatch and
     * getSendOrderCatch. Because they sit in the settings file, the draft survives both logout
     * paths.
     */
    public static final String OrderCatch_Province = "orderModel_province";
    public static final String OrderCatch_LimitSex = "orderModel_LimitSex";
    public static final String OrderCatch_Town = "orderModel_town";
    public static final String OrderCatch_Latitude = "orderModel_Latitude";
    public static final String OrderCatch_Longitude = "orderModel_longitude";
    public static final String OrderCatch_Address = "orderModel_address";
    public static final String OrderCatch_Desc = "orderModel_desc";
    /**
     * Holds the order tags as JSON array text, or "" when the model had no tags. getSendOrderCatch
     * parses it only when it is non-empty.
     */
    public static final String OrderCatch_Tags = "orderModel_Tags";
    public static final String OrderCatch_SafeTag1 = "orderModel_safeTag1";
    public static final String OrderCatch_SafeTag2 = "orderModel_safeTag2";
    public static final String OrderCatch_SafeTag3 = "orderModel_safeTag3";
    public static final String OrderCatch_Phone = "orderModel_phone";

    /**
     * Registration profile keys in the session file. They are written together by
     * setUserRegistInfo, so changing one key means updating that method and getUserRegistInfo
     * together.
     */
    public static final String SESSION_REG_LaywerCode = "user_reg_laywercode";
    public static final String SESSION_REG_REALNAME = "user_reg_realName";
    public static final String SESSION_REG_IDCard = "user_reg_idcard";
    public static final String SESSION_REG_URLS = "user_reg_urls";
    /**
     * Holds a JSON array string. setUserRegistInfo writes it only when the incoming tag list is
     * non-empty, so an older list can outlive a newer profile without tags.
     */
    public static final String SESSION_REG_Tags = "user_reg_tags2";
    public static final String SESSION_REG_REASONINFO = "user_reg_reasonInfo";
    public static final String SESSION_REG_COMPNAME = "user_regst_compname";
    public static final String SESSION_REG_OfficeJSON = "user_office_JSON";
    /**
     * Stored as an int with putInt and read with getInt, default 0.
     */
    public static final String SESSION_REG_WordYear = "user_work_year";
    public static final String SESSION_REG_ConsultationJson = "user_Reg_consultationJson";
    public static final String SESSION_REG_EducationJson = "user_reg_educationJson";
    public static final String SESSION_REG_ProfessionJson = "user_reg_professionJson";
    /**
     * getUserRegistInfo reads this key with "1" as the fallback when it is absent.
     */
    public static final String SESSION_REG_SupportWelfare = "user_supportWelfare";


    /**
     * Unlike the keys above, these constants serve as preference file names. ClearSession opens a
     * file under each of the six names and clears it entirely.
     */
    public static final String USER_ROLE_KJ_KEY = "ls_KJ_info";
    public static final String USER_ROLE_TZ_KEY = "ls_TZ_info";

    public static final String USER_ROLE_LAYWER_KEY = "ls_laywer_INFO";

    public static final String USER_ROLE_BX_KEY = "ls_BX_info";

    public static final String USER_ROLE_LC_KEY = "ls_LC_info";

    public static final String USER_ROLE_SW_KEY = "ls_SW_info";


    /**
     * Returns false until setDarkTheme has stored a value.
     */
    public static boolean getDarkTheme(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("ThemeDark", false);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Has no null guard, so a null context throws NullPointerException here rather than being
     * ignored as in setCurrentUserId.
     */
    public static void setDarkTheme(Context context, boolean data) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("ThemeDark", data);

        editor.apply();
    }

    /**
     * A null context makes this a silent no-op. USERID is read by getCurrentUserId,
     * getUserRegistInfo, getCurrentUserDetailInfo and getCurrentUserInfo. ClearSession passes "",
     * so the key stays present but blank.
     */
    public static void setCurrentUserId(Context context, String userId) {
        if (context == null) {
            return;
        }
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("USERID", userId);

        editor.apply();
    }

    /**
     * Updates only the preference entry. SessionStatic.sessionId is not touched here;
     * delSessionIdInfo is the one place in this class that resets it.
     */
    public static void setSessionId(Context context, String sessionId) {
        if (context == null) {
            return;
        }
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("JSESSIONID", sessionId);

        editor.apply();
    }

    /**
     * Stores the flag that getFirstApplyGroup reads back. Its default is true, so only an explicit
     * false changes what callers see.
     */
    public static void setFirstApplyGroup(Context context, boolean data) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("isFirstApplyTip", data);

        editor.apply();
    }

    /**
     * Reads true until setFirstApplyGroup(false) has been stored, so a fresh install behaves as
     * the first time.
     */
    public static boolean getFirstApplyGroup(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("isFirstApplyTip", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Stores the string unchanged, with no parsing or validation. A null context is ignored.
     * getMainDataCatch returns it, or "" when absent.
     */
    public static void setMainDataCatch(Context context, String setting_upate) {
        if (context == null) {
            return;
        }
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("mainDataCatch", setting_upate);

        editor.apply();
    }

    /**
     * Same pattern as setMainDataCatch, but under "menuTagCatch", which getMenuTagCatch reads.
     */
    public static void setMenuTagCatch(Context context, String setting_upate) {
        if (context == null) {
            return;
        }
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("menuTagCatch", setting_upate);

        editor.apply();
    }

    /**
     * Returns "" when nothing has been cached, so callers must check for empty text before
     * parsing.
     */
    public static String getMenuTagCatch(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("menuTagCatch", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Lives in the session file. delSessionIdInfo therefore removes it, while ClearSession keeps
     * it. No context null check is made.
     */
    public static void setPowerPushOrder(Context context, String orderId) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("powerPushOrder", orderId);

        editor.apply();
    }

    /**
     * "0" is both the absent-key and the failure result, so callers cannot tell a stored "0" from
     * no entry.
     */
    public static String getPowerPushOrder(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("powerPushOrder", "0");
        } catch (Exception e) {
        }
        return "0";
    }


    /**
     * Returns "" when setRadomUserJson has not run yet, and also if the lookup throws.
     */
    public static String getRadomUserJson(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("randomUserJson", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * A null context returns without writing. The JSON text is stored as given, with no check that
     * it parses.
     */
    public static void setRadomUserJson(Context context, String mainJSON) {
        if (context == null) {
            return;
        }
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("randomUserJson", mainJSON);
        editor.apply();
    }


    /**
     * Pairs with setMainDataCatch. Returns "" when absent or when the lookup throws.
     */
    public static String getMainDataCatch(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("mainDataCatch", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Builds a new PowerOrderModel on each call, filling every string field from the cache with ""
     * as the fallback. Fields that setSendOrderCatch stored as null were removed, so they come
     * back as "". There is no try/catch, so a null context throws.
     */
    public static PowerOrderModel getSendOrderCatch(Context context) {
        PowerOrderModel orderModel = new PowerOrderModel();
        SharedPreferences preferences = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        orderModel.description = preferences.getString(OrderCatch_Desc, "");
        orderModel.address = preferences.getString(OrderCatch_Address, "");
        orderModel.city = preferences.getString(OrderCatch_City, "");
        orderModel.province = preferences.getString(OrderCatch_Province, "");
        orderModel.town = preferences.getString(OrderCatch_Town, "");
        orderModel.latitude = preferences.getString(OrderCatch_Latitude, "");
        orderModel.longitude = preferences.getString(OrderCatch_Longitude, "");
        orderModel.phone = preferences.getString(OrderCatch_Phone, "");
        orderModel.safeTag1 = preferences.getString(OrderCatch_SafeTag1, "");
        orderModel.safeTag2 = preferences.getString(OrderCatch_SafeTag2, "");
        orderModel.safeTag3 = preferences.getString(OrderCatch_SafeTag3, "");
        orderModel.sex = preferences.getString(OrderCatch_LimitSex, "");

        // An empty stored string means setSendOrderCatch saw a null or empty list, so tags keeps
        // whatever default PowerOrderModel gives it. Otherwise JSONUtil.getList turns the JSON
        // array into a list of strings.
        if (!StringUtils.isEmpty(preferences.getString(OrderCatch_Tags, ""))) {
            orderModel.tags = JSONUtil.getList(preferences.getString(OrderCatch_Tags, ""), String.class);
        }
        return orderModel;
    }

    /**
     * A null model leaves the cache untouched. Every one of the twelve string fields is written
     * even when null; SharedPreferences treats putString with null as remove, so those keys
     * disappear.
     */
    public static void setSendOrderCatch(Context context, PowerOrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(OrderCatch_Desc, orderModel.description);
        editor.putString(OrderCatch_Address, orderModel.address);
        editor.putString(OrderCatch_Province, orderModel.province);
        editor.putString(OrderCatch_City, orderModel.city);
        editor.putString(OrderCatch_Town, orderModel.town);
        editor.putString(OrderCatch_Latitude, orderModel.latitude);
        editor.putString(OrderCatch_Longitude, orderModel.longitude);
        editor.putString(OrderCatch_Phone, orderModel.phone);
        editor.putString(OrderCatch_SafeTag1, orderModel.safeTag1);
        editor.putString(OrderCatch_SafeTag2, orderModel.safeTag2);
        editor.putString(OrderCatch_SafeTag3, orderModel.safeTag3);
        editor.putString(OrderCatch_LimitSex, orderModel.sex);
        // An empty or null list is stored as "" rather than "[]", which is the case the read
        // side's emptiness check skips.
        if (orderModel.tags != null && orderModel.tags.size() > 0) {
            editor.putString(OrderCatch_Tags, JSON.toJSONString(orderModel.tags));
        } else {
            editor.putString(OrderCatch_Tags, "");
        }
        // All fields go through one editor and one apply, so a reader in this process never sees
        // half of an old draft mixed with half of a new one.
        editor.apply();
    }

    /**
     * A partial logout. It wipes jue_login_info, blanks USERID and JSESSIONID, and clears the six
     * role files. The rest of jue_JSESSIONID_INFO stays, including profile, MQTT token, drafts and
     * start image, which delSessionIdInfo would remove. SessionStatic.sessionId is not reset.
     */
    public static void ClearSession(Context context) {
        SharedPreferences lsp = context.getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
        if (lsp != null) {
            SharedPreferences.Editor e = lsp.edit();
            e.clear();
            e.apply();
        }
        // These setters return early on a null context, but the first getSharedPreferences call
        // above would already have thrown, so this method needs a non-null context. Storing ""
        // rather than removing makes the getters return "", the same as an absent key.
        setCurrentUserId(context, "");
        setSessionId(context, "");
        // The six role files are cleared in this order: LAYWER, TZ, BX, LC, SW, KJ. Each clear
        // applies to its own file only and leaves the other preference files alone.
        SharedPreferences laywerSP = context.getSharedPreferences(USER_ROLE_LAYWER_KEY, Context.MODE_PRIVATE);
        if (laywerSP != null) {
            SharedPreferences.Editor laywerEditor = laywerSP.edit();
            laywerEditor.clear();
            laywerEditor.apply();
        }
        SharedPreferences kjSP = context.getSharedPreferences(USER_ROLE_TZ_KEY, Context.MODE_PRIVATE);
        if (kjSP != null) {
            SharedPreferences.Editor kjEditor = kjSP.edit();
            kjEditor.clear();
            kjEditor.apply();
        }
        SharedPreferences tzSP = context.getSharedPreferences(USER_ROLE_BX_KEY, Context.MODE_PRIVATE);
        if (tzSP != null) {
            SharedPreferences.Editor tzEditor = tzSP.edit();
            tzEditor.clear();
            tzEditor.apply();
        }
        SharedPreferences bxSP = context.getSharedPreferences(USER_ROLE_LC_KEY, Context.MODE_PRIVATE);
        if (bxSP != null) {
            SharedPreferences.Editor bxEditor = bxSP.edit();
            bxEditor.clear();
            bxEditor.apply();
        }
        SharedPreferences lcSP = context.getSharedPreferences(USER_ROLE_SW_KEY, Context.MODE_PRIVATE);
        if (lcSP != null) {
            SharedPreferences.Editor lcEditor = lcSP.edit();
            lcEditor.clear();
            lcEditor.apply();
        }
        SharedPreferences swSP = context.getSharedPreferences(USER_ROLE_KJ_KEY, Context.MODE_PRIVATE);
        if (swSP != null) {
            SharedPreferences.Editor swEditor = swSP.edit();
            swEditor.clear();
            swEditor.apply();
        }
    }

    //设置更新消息
    public static void setUpdateXml(Context context, String setting_upate) {
        // Stores the text under "updateXml" in the settings file, with no null check on context or
        // value.
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("updateXml", setting_upate);

        editor.apply();
    }


    //获取更新消息
    public static String getUpdateXml(Context context) {
        // When the key is absent, the fixed literal shown here is returned. "" comes back only if
        // the lookup throws.
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("updateXml", "00000000000");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //设置是否显示直播按钮
    public static void setShowLiveSetting(Context context, boolean show_live) {
        // Stored under "isShowLive". getShowLiveSetting reads it with false as the default.
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("isShowLive", show_live);

        editor.apply();
    }

    /**
     * Returns false until setShowLiveSetting has stored a value.
     */
    public static boolean getShowLiveSetting(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("isShowLive", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Reads the same literal key as SESSION_ROOM_STATUE, defaulting to false. There is no
     * try/catch, so a null context throws.
     */
    @Deprecated
    public static boolean getMyGroupRoomOpen(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        return preferences.getBoolean("user_room_statue", false);
    }

    /**
     * Kept in the session file, so delSessionIdInfo erases it while ClearSession leaves it in
     * place.
     */
    @Deprecated
    public static void setMyGroupRoomOpen(Context activity, boolean share) {
        SharedPreferences app_pref = activity.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("user_room_statue", share);
        editor.apply();
    }

    /**
     * Reads the same USER_SEX key as getCurrentUserSex, but returns "-1" instead of "" when the
     * key is absent, so callers of the two must test for different sentinels.
     */
    public static String getSessionSex(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_SEX", "-1");
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        }
    }

    /**
     * USER_AGE is also read by getCurrentUserDetailInfo, which falls back to "" rather than "-1".
     */
    public static String getSessionAge(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_AGE", "-1");
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        }
    }

    /**
     * Stored in the settings file, so the flag survives both logout paths.
     */
    public static void setHintLive(Context context, boolean shareHint) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("isHintLive", shareHint);

        editor.apply();
    }

    /**
     * Defaults to true, so the hint shows until it is switched off.
     */
    public static boolean getHintLive(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("isHintLive", true);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * ACCOUNT lives in jue_login_info, which both logout paths clear, so this returns "" after
     * logout. getLoginPhone reads a separate settings key that survives logout.
     */
    public static String getAccountPhone(Context context) {
        try {
            return context.getSharedPreferences("jue_login_info", Context.MODE_PRIVATE).getString("ACCOUNT", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Saved in the session file. delSessionIdInfo removes it and ClearSession keeps it.
     * getSessionAudioDIYDesc returns a built-in text when the key is absent.
     */
    public static void setSessionAudioDIYDesc(Context context, String desc) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("AUDIO_DIY_DESC", desc);

        editor.apply();
    }

    /**
     * Stores the passed string unchanged under "PASSWORD" in jue_login_info, where both logout
     * paths clear it.
     */
    public static void setPwdInfo(Context context, String pwd) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("PASSWORD", pwd);

        editor.apply();
    }

    /**
     * Pairs with setVLOGEditMsg. Returns "" when nothing is stored or when the lookup throws.
     */
    public static String getVLOGEditMsg(Context context) {

        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("vlogEditMsg", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * userInfo must be non-null, because the log call dereferences it first. Everything is written
     * through one editor and one apply. Null string fields remove their keys, because putString
     * with null acts as remove.
     */
    public static void setUserRegistInfo(Context context, UserDetailInfo2 userInfo) {
        MyLog.i("testIcon", "set myimg:" + userInfo.getHeadUrl());
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        // Coordinates are overwritten only by non-empty values. A stored "30.1" stays "30.1" when
        // userInfo.latitude is "" or null, so blank input never erases a known location.
        if (!StringUtils.isEmpty(userInfo.latitude)) {
            editor.putString("USER_LATITUDE", userInfo.latitude);
        }
        if (!StringUtils.isEmpty(userInfo.longitude)) {
            editor.putString("USER_LONGITUDE", userInfo.longitude);
        }
        editor.putString("USER_PROVINCE", userInfo.getProvince());
        editor.putString("USER_CITY", userInfo.getCity());
        editor.putString("USER_TOWN", userInfo.getTown());
        editor.putString("User_Address", userInfo.getAddress());

        editor.putString(SESSION_REG_URLS, userInfo.urls);
        editor.putString(SESSION_REG_LaywerCode, userInfo.license);
        editor.putString(SESSION_REG_REALNAME, userInfo.getReal_name());
        editor.putString(SESSION_REG_IDCard, userInfo.getIdcard_no());
        // An empty or null tag list skips the write entirely, so tags from an earlier profile
        // remain for getUserRegistInfo to return.
        if (userInfo.tags != null && userInfo.tags.size() > 0) {
            editor.putString(SESSION_REG_Tags, JSON.toJSONString(userInfo.tags));
        }
        editor.putString(SESSION_REG_OfficeJSON, userInfo.officeJson);
        // workYear, score5 and score2 go in as ints. Their readers must use getInt, or
        // SharedPreferences throws ClassCastException.
        editor.putInt(SESSION_REG_WordYear, userInfo.workYear);
        editor.putString(SESSION_REG_ConsultationJson, userInfo.consultationJson);
        editor.putString(SESSION_REG_EducationJson, userInfo.educationJson);
        editor.putString(SESSION_REG_ProfessionJson, userInfo.professionalJson);
        editor.putString(SESSION_REG_REASONINFO, userInfo.getReasonInfoString());
        editor.putString(SESSION_REG_COMPNAME, userInfo.companyName);
        // score3 is stored as decimal text under "user_power_ali", the same key setAliStateCode
        // writes. A later setAliStateCode call changes what getUserRegistInfo parses back into
        // score3, and getAliStateCode returns these digits.
        editor.putString("user_power_ali", String.valueOf(userInfo.score3));

        // USER_AVATAR and USER_NAME are shared with setCurrentUserImg and setCurrentUserName, so
        // whichever writer runs last decides the value.
        editor.putString("USER_AVATAR", userInfo.getHeadUrl());
        editor.putString("USER_NAME", userInfo.getNick_name());
        editor.putString("USER_SEX", userInfo.sex);
        editor.putInt(SESSION_USER_SCORE5, userInfo.score5);
        editor.putInt(SESSION_USER_SCORE2, userInfo.score2);
        editor.putString(SESSION_REG_NewType, userInfo.type);
        editor.putString(SESSION_UUID_KEY, userInfo.getUuid());
        editor.putString(SESSION_PHONE, userInfo.getPhone());
        // The role type comes from getUserRealType. getUserRegistInfo feeds it back through
        // setUser_type, so the two model accessors must agree on meaning.
        editor.putString(SESSION_ROLE_TYPE, userInfo.getUserRealType());
        editor.putString(SESSION_ROLE_STATUE, userInfo.authen);
        // The room JSON is written here but not read back by getUserRegistInfo.
        editor.putString(SESSION_ROOM_FEE, userInfo.getRoomJson());
        editor.apply();
    }

    /**
     * Builds a new UserDetailInfo2 from the session file, with "" or 0 for any missing key. USERID
     * comes from setCurrentUserId, not from setUserRegistInfo. There is no try/catch, so a null
     * context throws.
     */
    public static UserDetailInfo2 getUserRegistInfo(Context context) {
        UserDetailInfo2 detailInfo2 = new UserDetailInfo2();
        SharedPreferences prefs = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        MyLog.i("test", "获取缓存信息 sp setUserTypeInfo  tags:" + prefs.getString(SESSION_REG_Tags, ""));
        detailInfo2.latitude = prefs.getString("USER_LATITUDE", "");
        detailInfo2.longitude = prefs.getString("USER_LONGITUDE", "");
        detailInfo2.setProvince(prefs.getString("USER_PROVINCE", ""));
        detailInfo2.setCity(prefs.getString("USER_CITY", ""));
        detailInfo2.setTown(prefs.getString("USER_TOWN", ""));
        detailInfo2.setAddress(prefs.getString("User_Address", ""));
        detailInfo2.urls = prefs.getString(SESSION_REG_URLS, "");
        detailInfo2.license = prefs.getString(SESSION_REG_LaywerCode, "");
        detailInfo2.setReal_name(prefs.getString(SESSION_REG_REALNAME, ""));
        detailInfo2.setIdcard_no(prefs.getString(SESSION_REG_IDCard, ""));
        // score3 round-trips through text. setUserRegistInfo stored String.valueOf(score3), and
        // Utils.getIntStr turns it back, starting from "0" when absent.
        detailInfo2.score3 = Utils.getIntStr(prefs.getString("user_power_ali", "0"));
        detailInfo2.score2 = prefs.getInt(SESSION_USER_SCORE2, 0);
        detailInfo2.score5 = prefs.getInt(SESSION_USER_SCORE5, 0);
        // fastjson's JSON.parse returns a JSONArray, which implements List, for array text. Any
        // other stored JSON would fail the cast with ClassCastException.
        if (!StringUtils.isEmpty(prefs.getString(SESSION_REG_Tags, ""))) {
            detailInfo2.tags = (List) JSON.parse(prefs.getString(SESSION_REG_Tags, ""));
        }
        detailInfo2.officeJson = prefs.getString(SESSION_REG_OfficeJSON, "");
        detailInfo2.workYear = prefs.getInt(SESSION_REG_WordYear, 0);
        detailInfo2.consultationJson = prefs.getString(SESSION_REG_ConsultationJson, "");
        detailInfo2.educationJson = prefs.getString(SESSION_REG_EducationJson, "");
        detailInfo2.professionalJson = prefs.getString(SESSION_REG_ProfessionJson, "");

        // The reason info was saved through getReasonInfoString and is rebuilt here with
        // getResonFromString, so those two model methods must stay inverse.
        detailInfo2.reason_info = detailInfo2.getResonFromString(prefs.getString(SESSION_REG_REASONINFO, ""));
        detailInfo2.supportWelfare =prefs.getString(SESSION_REG_SupportWelfare,"1");
        detailInfo2.companyName = prefs.getString(SESSION_REG_COMPNAME, "");
        detailInfo2.setSex(prefs.getString("USER_SEX", ""));
        detailInfo2.setNick_name(prefs.getString("USER_NAME", ""));
        // USERID was written separately by setCurrentUserId. After ClearSession it is "".
        detailInfo2.setUserId(prefs.getString("USERID", ""));
        detailInfo2.setUuid(prefs.getString(SESSION_UUID_KEY, ""));
        // The avatar is copied into the icon field, although setUserRegistInfo took it from
        // getHeadUrl.
        detailInfo2.icon = prefs.getString("USER_AVATAR", "");
        detailInfo2.setPhone(prefs.getString(SESSION_PHONE, ""));
        detailInfo2.setUser_type(prefs.getString(SESSION_ROLE_TYPE, ""));
        detailInfo2.authen = prefs.getString(SESSION_ROLE_STATUE, "");
        return detailInfo2;
    }


    /**
     * Overwrites the whole message. Pass the full text, not a fragment.
     */
    public static void setVLOGEditMsg(Context context, String vlogEditMsg) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("vlogEditMsg", vlogEditMsg);

        editor.apply();
    }

    /**
     * Returns 0 when nothing has been stored.
     */
    public static int getSessionTipsMainShow(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getInt("TIPS_MAIN_SHOW", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
    }

    /**
     * Stored with putInt, matching the getInt read in getSessionTipsMainShow.
     */
    public static void setSessionTipsMainShow(Context context, int isShow) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putInt("TIPS_MAIN_SHOW", isShow);

        editor.apply();
    }

    /**
     * Returns a fixed built-in text when the key is absent.
     */
    public static String getSessionAudioDIYDesc(Context context) {

        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("AUDIO_DIY_DESC", "我的音乐");
        } catch (Exception e) {
            e.printStackTrace();
            return "自定义";
        }
    }

    /**
     * Reports whether the stored MQTT token time, in milliseconds, is less than 30 days in the
     * past. A missing key gives 0, which is far more than 30 days ago, so the result is false.
     */
    public static boolean getMqttTokenTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        long tokenTime = preferences.getLong("mqttDateTime", 0l);
        long sysTime = System.currentTimeMillis();
        MyLog.i("testMqtt", "tokenTime:" + tokenTime + "  sysTime:" + sysTime);
        // The difference is cut to whole seconds by long division, which truncates toward zero,
        // and then 2592000 (60*60*24*30) is added. Token stored 10 days ago: -864000 + 2592000 =
        // 1728000 > 0, so true. At 31 days ago: -2678400 + 2592000 < 0, so false.
        return (new BigDecimal((tokenTime-sysTime)/1000).add(new BigDecimal(60 * 60 * 24 * 30)).compareTo(BigDecimal.ZERO) > 0) ? true : false;
    }

    /**
     * The value should be in System.currentTimeMillis units for getMqttTokenTime's arithmetic to
     * hold. It is cleared by delSessionIdInfo but kept by ClearSession.
     */
    public static void setMqttTokenTime(Context context, long tokenTime) {
        MyLog.i("testMqtt", "setTokenTime:" + tokenTime);
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putLong("mqttDateTime", tokenTime);
        editor.apply();
    }

    /**
     * Returns "" when absent or after ClearSession blanked the key, and null only if the lookup
     * throws, for example with a null context. Callers should treat both as no session.
     */
    public static String getSessionId(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("JSESSIONID", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * USER_LONGITUDE is written by setUserRegistInfo only when non-empty. Returns "" when absent
     * and null on failure.
     */
    public static String getLongitude(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_LONGITUDE", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    

    /**
     * Reads the same USER_CITY key as getCurrentUserCity. This variant catches failures and
     * returns null; the other lets them propagate.
     */
    public static String getCity(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_CITY", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Assembles a UserLocation from session keys that setUserRegistInfo and the single-field
     * setters maintain. USER_POI is written only by setCurrentUserPoi.
     */
    public static UserLocation getCurrentLocation(Context context) {
        UserLocation location = new UserLocation();
        SharedPreferences preferences = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        location.latitude = preferences.getString("USER_LATITUDE", "");
        location.longitude = preferences.getString("USER_LONGITUDE", "");
        location.province = preferences.getString("USER_PROVINCE", "");
        location.city = preferences.getString("USER_CITY", "");
        location.district = preferences.getString("USER_TOWN", "");
        location.poiAddress = preferences.getString("USER_POI", "");
        // Parts are joined with no separator. Province "A", city "B", empty district and POI "C"
        // give "ABC", and all-empty parts give "".
        location.details = location.province + location.city + location.district + location.poiAddress;
        return location;
    }

    /**
     * Builds a punchPerson from the same session keys. The POI text goes into title and also ends
     * the address. Missing keys become "".
     */
    public static punchPerson getCurrentUserDetailInfo(Context context) {
        punchPerson person = new punchPerson();
        SharedPreferences preferences = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        person.latitude = preferences.getString("USER_LATITUDE", "");
        person.longitude = preferences.getString("USER_LONGITUDE", "");
        String province = preferences.getString("USER_PROVINCE", "");
        String city = preferences.getString("USER_CITY", "");
        String district = preferences.getString("USER_TOWN", "");
        person.title = preferences.getString("USER_POI", "");

        // Concatenated without separators, the same way getCurrentLocation builds details.
        person.address = province + city + district + person.title;

        person.nick_name = preferences.getString("USER_NAME", "");
        person.icon_url = preferences.getString("USER_AVATAR", "");
        person.user_id = preferences.getString("USERID", "");
        person.sex = preferences.getString("USER_SEX", "");
        person.age = preferences.getString("USER_AGE", "");

        return person;
    }

    /**
     * Three different results are possible: "0" for a null context, "" when the key is absent, and
     * null if the lookup throws.
     */
    public static String getLatitude(Context context) {
        if (context == null) {
            return "0";
        }
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_LATITUDE", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The token lives in the session file, so delSessionIdInfo erases it while ClearSession keeps
     * it. Returns null on failure.
     */
    public static String getCurrentMqttToken(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("mqttToken", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * There is no context null check. Pair this with setMqttTokenTime, so getMqttTokenTime can
     * judge the token's age.
     */
    public static void setCurrentMqttToken(Context context, String token) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("mqttToken", token);
        editor.apply();
    }


    /**
     * Returns "" when absent or after ClearSession, and null only when the lookup throws.
     */
    public static String getCurrentUserId(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USERID", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads an int, defaulting to 0 when absent or on failure.
     */
    public static int getCurrentUserRoles(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getInt("user_roles", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns "" when absent, unlike getSessionSex, which returns "-1" for the same key.
     */
    public static String getCurrentUserSex(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_SEX", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads from jue_token_file with no try/catch, so a null context throws. Returns "" when no
     * token was saved.
     */
    public static String getDeviceToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jue_token_file", Context.MODE_PRIVATE);
        return prefs.getString("DEVICETOKEN", "");
    }

    /**
     * The token file is separate from the session file, so neither logout path removes it.
     */
    public static void setDeviceToken(Context context, String deviceToken) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_token_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("DEVICETOKEN", deviceToken);

        editor.apply();
    }

    /**
     * A null context is ignored. This shares USER_AVATAR with setUserRegistInfo, so a later full
     * profile save overwrites the image set here.
     */
    public static void setCurrentUserImg(Context context, String img) {
        if (context == null) {
            return;
        }
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("USER_AVATAR", img);

        editor.apply();

    }

    /**
     * Returns "" when absent and null on failure.
     */
    public static String getCurrentUserImg(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_AVATAR", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns USERNEWTYPE only while the current time is at or before JSESSIONID_UPDATE_TIME plus
     * JSESSIONID_TIME_OUT, and null otherwise or on failure.
     */
    public static String getCurrentUserNewType(Context context) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
            long TimeOut = preferences.getLong("JSESSIONID_TIME_OUT", 0);
            long UpdateTime = preferences.getLong("JSESSIONID_UPDATE_TIME", 0);
            // With update 1000 and timeout 500, a time of 1600 exceeds 1500, so the result is
            // null. With both keys absent the sum is 0, so any positive current time gives null.
            if (System.currentTimeMillis() > (UpdateTime + TimeOut)) {
                return null;
            }
            return preferences.getString("USERNEWTYPE", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Defaults to false. getCurrentUserInfo reads the same key into "can_pub_video".
     */
    public static boolean getCanPubvideo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        return preferences.getBoolean("CAN_PUB_VIDEO", false);
    }

    /**
     * Kept in the session file, so delSessionIdInfo erases it while ClearSession does not.
     */
    public static void setStartImage(Context context, String img) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("START_IMAGE", img);

        editor.apply();
    }

    /**
     * Returns "" when nothing is stored and null if the lookup throws.
     */
    public static String getStartImage(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("START_IMAGE", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shares USER_NAME with setUserRegistInfo, which writes the nick name there.
     */
    public static void setCurrentUserName(Context context, String name) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("USER_NAME", name);

        editor.apply();

    }

    /**
     * Returns "" when absent and null on failure.
     */
    public static String getCurrentUserName(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_NAME", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * There is no context null check. The same key is also written by setUserRegistInfo.
     */
    public static void setCurrentUserProvince(Context context, String province) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("USER_PROVINCE", province);

        editor.apply();
    }

    /**
     * No try/catch, so a null context throws instead of returning a fallback.
     */
    public static String getCurrentUserProvince(Context context) {
        return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_PROVINCE", "");
    }

    /**
     * USER_TOWN is read back as town by getUserRegistInfo and as district by getCurrentLocation.
     */
    public static void setCurrentUserTown(Context context, String town) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("USER_TOWN", town);

        editor.apply();
    }

    /**
     * No try/catch, so a null context throws.
     */
    public static String getCurrentUserTown(Context context) {
        return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_TOWN", "");
    }

    /**
     * This is the only writer of USER_POI in this class. getCurrentLocation and
     * getCurrentUserDetailInfo append it to their address strings.
     */
    public static void setCurrentUserPoi(Context context, String poiStr) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("USER_POI", poiStr);

        editor.apply();
    }

    /**
     * Returns "" when absent. A null context throws.
     */
    public static String getCurrentUserPoi(Context context) {
        return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_POI", "");
    }

    /**
     * Writes the USER_CITY key that getCity, getCurrentUserCity and getCurrentUserInfo read.
     */
    public static void setCurrentUserCity(Context context, String city) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("USER_CITY", city);

        editor.apply();
    }

    /**
     * Same key as getCity, but without the try/catch fallback.
     */
    public static String getCurrentUserCity(Context context) {
        return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("USER_CITY", "");
    }

    /**
     * Returns "" when absent. There is no try/catch.
     */
    public static String getUserFunnestId(Context context) {
        return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("FunnestId", "");
    }

    /**
     * Returns false when the key is absent.
     */
    public static boolean isBlackIssue(Context context) {
        return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getBoolean("user_pub_black", false);
    }

    /**
     * Shares "user_power_ali" with score3 in setUserRegistInfo, so whichever of the two runs last
     * wins.
     */
    public static void setAliStateCode(Context activity, String statue) {
        SharedPreferences app_pref = activity.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("user_power_ali", statue);
        editor.apply();
    }

    /**
     * Returns "" when absent. After setUserRegistInfo runs, it holds score3's digits.
     */
    public static String getAliStateCode(Context context) {
        return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("user_power_ali", "");

    }

    /**
     * Returns a raw HashMap snapshot. The string entries appear only when their stored value is
     * non-empty, so callers must expect those keys to be missing.
     */
    public static Map getCurrentUserInfo(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        String newType = preferences.getString("USERNEWTYPE", "");
        // Autoboxed to Long, with -1 meaning the key is absent.
        Long level = preferences.getLong("USERLEVEL", -1);
        String name = preferences.getString("USER_NAME", "");
        String avatar = preferences.getString("USER_AVATAR", "");
        String userId = preferences.getString("USERID", "");
        String city = preferences.getString("USER_CITY", "");
        String encryptPwd = preferences.getString("USER_ENCRYPT_PWD", "");
        Map map = new HashMap();
        if (!StringUtils.isEmpty(newType)) {
            map.put("user_new_type", newType);
        }
        // user_level is always present, even as -1. That lets callers read it without a
        // containsKey check.
        map.put("user_level", level);

        if (!StringUtils.isEmpty(name)) {
            map.put("user_name", name);
        }
        if (!StringUtils.isEmpty(avatar)) {
            map.put("avatar", avatar);
        }
        if (!StringUtils.isEmpty(userId)) {
            map.put("user_id", userId);
        }
        if (!StringUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!StringUtils.isEmpty(encryptPwd)) {
            map.put("encryptPwd", encryptPwd);
        }

        // can_pub_video is always present as a Boolean, false when the key is absent.
        map.put("can_pub_video", preferences.getBoolean("CAN_PUB_VIDEO", false));
        return map;
    }

    /**
     * Reads "autoPlayCommentJue", defaulting to true.
     */
    public static boolean getIsAutoPlayComment(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("autoPlayCommentJue", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Written under "searchPunchData", which getPunchDataChat reads despite its different name.
     */
    public static void setSearchDataPunch(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("searchPunchData", searchData);
        editor.apply();
    }

    /**
     * Returns "" when nothing is stored or on failure.
     */
    public static String getPunchDataChat(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("searchPunchData", "");
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Stored under "searchChatData", which getSearchDataChat reads.
     */
    public static void setSearchDataChat(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("searchChatData", searchData);
        editor.apply();
    }


    /**
     * Returns "" when nothing is stored or on failure.
     */
    public static String getSearchDataChat(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("searchChatData", "");
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Stored under "searchPZData".
     */
    public static void setSearchDataPZ(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("searchPZData", searchData);
        editor.apply();
    }


    /**
     * Returns "" when absent or on failure.
     */
    public static String getSearchDataPZ(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("searchPZData", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Stored under "searchMenuData".
     */
    public static void setSearchDataMenu(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("searchMenuData", searchData);

        editor.apply();
    }

    /**
     * Returns "" when absent or on failure.
     */
    public static String getSearchDataMenu(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("searchMenuData", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Stored under "vlogTopBgUrl" in the settings file, so it survives logout.
     */
    public static void setVlogTopBgUrl(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("vlogTopBgUrl", searchData);
        editor.apply();
    }

    /**
     * Returns "" when absent or on failure.
     */
    public static String getVlogTopBgUrl(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("vlogTopBgUrl", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Stored under "punchTopBgUrl".
     */
    public static void setPunchTopBgUrl(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("punchTopBgUrl", searchData);
        editor.apply();
    }

    /**
     * Returns "" when absent or on failure.
     */
    public static String getPunchTopBgUrl(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("punchTopBgUrl", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * The key is spelled "punchShackBgUrl". getPunchShakeBgUrl uses the same spelling, and both
     * must change together.
     */
    public static void setPunchShakeBgUrl(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("punchShackBgUrl", searchData);
        editor.apply();
    }

    /**
     * Returns "" when absent or on failure.
     */
    public static String getPunchShakeBgUrl(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("punchShackBgUrl", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * A separate key, "punchShackBgUrl2", so it does not overwrite getPunchShakeBgUrl's value.
     */
    public static void setPunchShakeBgUrl2(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("punchShackBgUrl2", searchData);
        editor.apply();
    }

    /**
     * Returns "" when absent or on failure.
     */
    public static String getPunchShakeBgUrl2(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("punchShackBgUrl2", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Stored under "issueTopBgUrl".
     */
    public static void setIssueTopBgUrl(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("issueTopBgUrl", searchData);
        editor.apply();
    }

    /**
     * Returns "" when absent or on failure.
     */
    public static String getIssueTopBgUrl(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("issueTopBgUrl", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Written under "issueYSNum", the same key getLoginTipsShowr reads, not a key named after
     * login tips.
     */
    public static void setLoginTipsShow(Context context, boolean searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("issueYSNum", searchData);
        editor.apply();
    }

    /**
     * Defaults to true until setLoginTipsShow(false) has been stored.
     */
    public static boolean getLoginTipsShowr(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("issueYSNum", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Stored under "searchNearData".
     */
    public static void setSearchDataNear(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("searchNearData", searchData);
        editor.apply();
    }

    /**
     * Returns "" when absent or on failure.
     */
    public static String getSearchDataNear(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("searchNearData", "");
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Stored under "searchVLOGData".
     */
    public static void setSearchDataVlog(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("searchVLOGData", searchData);
        editor.apply();
    }

    /**
     * Returns "" when absent or on failure.
     */
    public static String getSearchDataVlog(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("searchVLOGData", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Stored under "searchLocationNear".
     */
    public static void setSearchLocationNear(Context context, String searchData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("searchLocationNear", searchData);
        editor.apply();
    }

    /**
     * Returns "" when absent or on failure.
     */
    public static String getSearchLocationNear(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("searchLocationNear", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Kept in the settings file, so the phone survives both logout paths, unlike ACCOUNT in
     * jue_login_info.
     */
    public static void setLoginPhone(Context context, String locationData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("loginPhone", locationData);
        editor.apply();
    }

    /**
     * Returns "" when absent or on failure.
     */
    public static String getLoginPhone(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("loginPhone", "");
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Replaces the whole full-width-comma-joined list for type 0. addTagSPManage and
     * delTagSPManage call this after editing the text.
     */
    public static void setIssueEatTag(Context context, String tagData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("issueEatTag", tagData);
        editor.apply();
    }

    /**
     * Returns the raw joined string, or "" when there are no tags.
     */
    public static String getIssueEatTag(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("issueEatTag", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Replaces the whole list for type 1.
     */
    public static void setIssueHomeTag(Context context, String tagData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("issueHomeTag", tagData);
        editor.apply();
    }

    /**
     * Returns the raw joined string, or "" when empty.
     */
    public static String getIssueHomeTag(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("issueHomeTag", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Replaces the whole list for type 2.
     */
    public static void setIssueWalkTag(Context context, String tagData) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("issueWalkTag", tagData);
        editor.apply();
    }

    /**
     * Returns the raw joined string, or "" when empty.
     */
    public static String getIssueWalkTag(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getString("issueWalkTag", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Writes "autoPlayCommentJue", the key getIsAutoPlayComment reads.
     */
    public static void setIsAutoPlayComment(Context context, final boolean isAutoPlay) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("autoPlayCommentJue", isAutoPlay);
        editor.apply();
    }

    /**
     * Defaults to true.
     */
    public static boolean getIsAutoPlayCommentNear(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("autoPlayCommentNear", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Stored under "autoPlayCommentNear".
     */
    public static void setIsAutoPlayCommentNear(Context context, final boolean isAutoPlay) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("autoPlayCommentNear", isAutoPlay);

        editor.apply();
    }

    /**
     * Defaults to true.
     */
    public static boolean getIsAutoPlayVideoComment(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("autoPlayCommentVideo", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Stored under "autoPlayCommentVideo".
     */
    public static void setIsAutoPlayVideoComment(Context context, final boolean isAutoPlay) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("autoPlayCommentVideo", isAutoPlay);
        editor.apply();
    }

    /**
     * The full logout. It clears jue_login_info, then the whole jue_JSESSIONID_INFO file,
     * including profile, MQTT token and time, drafts and start image, then nulls
     * SessionStatic.sessionId. Any exception is caught and printed, so steps after a failure are
     * skipped silently.
     */
    public static void delSessionIdInfo(Context context) {
        MyLog.i("testSPManager", "清除后台数据");
        try {
            SharedPreferences preferences = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
            SharedPreferences lsp = context.getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
            if (lsp != null) {
                SharedPreferences.Editor e = lsp.edit();
                e.clear();
                e.apply();
            }
            if (preferences != null) {
                SharedPreferences.Editor e = preferences.edit();
                e.clear();
                e.apply();
            }
            // The in-memory session id is reset only after both files are cleared. If an earlier
            // call throws, this line is never reached.
            SessionStatic.sessionId = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Stored in the settings file. getCanLivePushABS defaults to true.
     */
    public static void setCanLivePushABS(Context context, boolean isCanPush) {
        SharedPreferences preferences = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("livePushAbs", isCanPush);
        editor.apply();
    }

    /**
     * Returns true until setCanLivePushABS(false) has been stored.
     */
    public static boolean getCanLivePushABS(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("livePushAbs", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Stored under "livePushVoice".
     */
    public static void setCanLivePushVoice(Context context, boolean isCanPush) {
        SharedPreferences preferences = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("livePushVoice", isCanPush);
        editor.apply();
    }

    /**
     * Defaults to true.
     */
    public static boolean getCanLivePushVoice(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("livePushVoice", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Stored under "livePushDetail".
     */
    public static void setCanLivePushDetail(Context context, boolean isCanPush) {
        SharedPreferences preferences = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("livePushDetail", isCanPush);
        editor.apply();
    }

    /**
     * Defaults to true.
     */
    public static boolean getCanLivePushDetail(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("livePushDetail", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Written under "notifyAAHide", the key getShowNotifityAA reads.
     */
    public static void setShowNotifityAA(Context context, boolean isCanAA) {
        SharedPreferences preferences = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("notifyAAHide", isCanAA);
        editor.apply();
    }

    /**
     * Returns false when the key is absent.
     */
    public static boolean getShowNotifityAA(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("notifyAAHide", false);
        } catch (Exception e) {
        }
        return true;
    }


    /**
     * Stored under "openmenuOrderModel".
     */
    public static void setMenuOpenOrderModel(Context context, boolean haveOpenModel) {
        SharedPreferences preferences = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("openmenuOrderModel", haveOpenModel);
        editor.apply();
    }

    /**
     * Defaults to true.
     */
    public static boolean getMenuOpenOrderModel(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("openmenuOrderModel", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Stored under "livePush".
     */
    public static void setCanLivePush(Context context, boolean isCan) {
        SharedPreferences preferences = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("livePush", isCan);
        editor.apply();
    }

    /**
     * Defaults to true.
     */
    public static boolean getCanLivePush(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("livePush", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Stored under "autoPlayPunchaudio".
     */
    public static void setIsAutoPlayPunch(Context context, boolean isAutoplay) {
        SharedPreferences preferences = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("autoPlayPunchaudio", isAutoplay);
        editor.apply();
    }

    /**
     * Defaults to true.
     */
    public static boolean getIsAutoPlayPunch(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("autoPlayPunchaudio", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Stored under "autoPlayCommentRed".
     */
    public static void setIsAutoPlayRedComment(Context context, final boolean isAutoPlay) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("autoPlayCommentRed", isAutoPlay);

        editor.apply();
    }

    /**
     * Defaults to true.
     */
    public static boolean getIsAutoPlayRedComment(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("autoPlayCommentRed", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Reads "autoPlayCommentText", defaulting to true.
     */
    public static boolean getIsAutoPlayCommentText(Context context) {
        try {
            return context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE).getBoolean("autoPlayCommentText", true);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Stored under "autoPlayCommentText".
     */
    public static void setIsAutoPlayCommentText(Context context, final boolean isAutoPlay) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_UPDATE_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("autoPlayCommentText", isAutoPlay);

        editor.apply();
    }

    /**
     * The CREATE_TEXT draft keys sit in the session file, so delSessionIdInfo wipes them while
     * ClearSession keeps them. Returns "" when absent and null on failure.
     */
    public static String getSessionCreateTextTitle(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("CREATE_TEXT_TITLE", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Overwrites the draft title. A null value removes the key.
     */
    public static void setSessionCreateTextTitle(Context context, String value) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("CREATE_TEXT_TITLE", value);

        editor.apply();
    }

    /**
     * Returns "" when absent and null on failure.
     */
    public static String getSessionCreateTextMSG(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("CREATE_TEXT_MSG", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null value removes the key, and the getter then returns "".
     */
    public static void setSessionCreateTextMSG(Context context, String value) {

        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("CREATE_TEXT_MSG", value);

        editor.apply();
    }

    /**
     * Defaults to true when absent.
     */
    public static boolean getSessionCreateTextCreation(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getBoolean("CREATE_TEXT_CREATION", true);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Stored with putBoolean and read back with getBoolean.
     */
    public static void setSessionCreateTextCreation(Context context, boolean CREATION) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putBoolean("CREATE_TEXT_CREATION", CREATION);

        editor.apply();
    }

    /**
     * Unlike most string getters here, the absent-key default is null. Callers get null both when
     * no audio is set and on failure.
     */
    public static String getSessionCreateTextAudio(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("CREATE_TEXT_AUDIOFILE", null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * A null value removes the entry, which the getter reports as null.
     */
    public static void setSessionCreateTextAudio(Context context, String value) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("CREATE_TEXT_AUDIOFILE", value);

        editor.apply();
    }


    /**
     * Returns null when absent, just as on failure.
     */
    public static String getSessionCreateTextAudioMusicTitle(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getString("CREATE_TEXT_AUDIO_MUSICTITLE", null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Paired with the audio path and music time in the same draft.
     */
    public static void setSessionCreateTextAudioMusicTitle(Context context, String value) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putString("CREATE_TEXT_AUDIO_MUSICTITLE", value);

        editor.apply();
    }


    /**
     * Returns 0 when absent or on failure.
     */
    public static int getSessionCreateTextAudioMusicTime(Context context) {
        try {
            return context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE).getInt("CREATE_TEXT_AUDIO_MUSICTIME", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Stored with putInt, matching the getInt read above.
     */
    public static void setSessionCreateTextAudioMusicTime(Context context, int value) {
        SharedPreferences app_pref = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app_pref.edit();
        editor.putInt("CREATE_TEXT_AUDIO_MUSICTIME", value);

        editor.apply();
    }


    /**
     * Maps type 0, 1 and 2 to the eat, home and walk lists and splits the stored text on the
     * full-width comma: "a，b" gives ["a", "b"]. Returns null for an empty list or any other type,
     * so callers must null-check.
     */
    public static String[] getMyIssueTag(Context context, int tagType) {
        String myTag = "";
        switch (tagType) {
            case 0:
                myTag = SPManager.getIssueEatTag(context);
                if (!StringUtils.isEmpty(myTag)) {
                    // String.split drops trailing empty strings, so "a，b，" still yields two
                    // elements.
                    return myTag.split("，");
                }
                break;
            case 1:
                myTag = SPManager.getIssueHomeTag(context);
                if (!StringUtils.isEmpty(myTag)) {
                    return myTag.split("，");
                }
                break;
            case 2:
                myTag = SPManager.getIssueWalkTag(context);
                if (!StringUtils.isEmpty(myTag)) {
                    return myTag.split("，");
                }
                break;
        }
        return null;

    }


    /**
     * Removes every entry equal to tag, duplicates included, then writes the rebuilt list back
     * even if nothing matched. Removing "a" from "a，b，a" stores "b", and an empty list stays "".
     * Types other than 0, 1 and 2 write nothing.
     */
    public static void delTagSPManage(Context context, int type, String tag) {
        StringBuilder builder = new StringBuilder();
        String local = "";
        switch (type) {
            case 0:
                local = SPManager.getIssueEatTag(context);
                if (!StringUtils.isEmpty(local)) {
                    String[] tags = local.split("，");
                    for (int i = 0; i < tags.length; i++) {
                        if (!StringUtils.equals(tag, tags[i])) {
                            // The separator is decided by whether the builder holds text yet.
                            // Removing "b" from "a，b，c" appends "a" alone, skips "b", then appends
                            // "，c" to give "a，c".
                            if (StringUtils.isEmpty(builder.toString())) {
                                builder.append(tags[i]);
                            } else {
                                builder.append("，");
                                builder.append(tags[i]);
                            }
                        }
                    }
                }
                SPManager.setIssueEatTag(context, builder.toString());
                break;
            case 1:
                local = SPManager.getIssueHomeTag(context);
                if (!StringUtils.isEmpty(local)) {
                    String[] tags = local.split("，");
                    for (int i = 0; i < tags.length; i++) {
                        if (!StringUtils.equals(tag, tags[i])) {
                            if (StringUtils.isEmpty(builder.toString())) {
                                builder.append(tags[i]);
                            } else {
                                builder.append("，");
                                builder.append(tags[i]);
                            }
                        }
                    }
                }
                SPManager.setIssueHomeTag(context, builder.toString());
                break;
            case 2:
                local = SPManager.getIssueWalkTag(context);
                if (!StringUtils.isEmpty(local)) {
                    String[] tags = local.split("，");
                    for (int i = 0; i < tags.length; i++) {
                        if (!StringUtils.equals(tag, tags[i])) {
                            if (StringUtils.isEmpty(builder.toString())) {
                                builder.append(tags[i]);
                            } else {
                                builder.append("，");
                                builder.append(tags[i]);
                            }
                        }
                    }
                }
                SPManager.setIssueWalkTag(context, builder.toString());
                break;
        }
    }

    /**
     * Appends tag to the list for types 0, 1 and 2 without checking for duplicates: adding "x" to
     * "a" stores "a，x", and adding "a" again gives "a，a". A tag containing the full-width comma
     * splits into several entries on read. Other types do nothing.
     */
    public static void addTagSPManage(Context context, int type, String tag) {
        String local = "";
        switch (type) {
            case 0:
                local = SPManager.getIssueEatTag(context);
                // An empty list is replaced by the tag itself, so the stored text never starts
                // with a separator.
                if (StringUtils.isEmpty(local)) {
                    SPManager.setIssueEatTag(context, tag);
                } else {
                    local = new StringBuilder(local).append("，").append(tag).toString();
                    SPManager.setIssueEatTag(context, local);
                }
                break;
            case 1:
                local = SPManager.getIssueHomeTag(context);
                if (StringUtils.isEmpty(local)) {
                    SPManager.setIssueHomeTag(context, tag);
                } else {
                    local = new StringBuilder(local).append("，").append(tag).toString();
                    SPManager.setIssueHomeTag(context, local);
                }
                break;
            case 2:
                local = SPManager.getIssueWalkTag(context);
                if (StringUtils.isEmpty(local)) {
                    SPManager.setIssueWalkTag(context, tag);
                } else {
                    local = new StringBuilder(local).append("，").append(tag).toString();
                    SPManager.setIssueWalkTag(context, local);
                }
                break;
        }
    }

}

/*
 * Builds the app's API requests and supplies small helpers for text, numbers, location, device
 * state and bitmaps. Each named request helper passes its fields as alternating key/value
 * arguments to post, which turns them into an ordered map through map(), dropping null values.
 * When a caller map is given, the extras are merged over it; the result is serialized to JSON with
 * fastjson and handed to OkHttpRequest.Builder against the address produced by url(). Replies come
 * back as text, and getRestObjectFromString turns them into a RestObjectModel. No helper here
 * keeps mutable state between calls.
 */
package com.calnoria.chating.tools;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.utils.ActivityCollector;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.network.initConfigurator.ConfigKeys;
import com.calnoria.network.initConfigurator.Latte;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.fernandocejas.android10.sample.data.net.okhttp.request.OkHttpRequest;
import com.google.gson.Gson;

import org.apache.commons.lang.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests to the api (host: Latte's ConfigKeys.API_HOST, session: SessionStatic.sessionId, the reply
 * on the main thread) and small helpers for text, numbers and the device.
 * The named request helpers POST JSON to the paths of {@link ApiPaths}.
 */
public class Utils {
    /**
     * Sent under the key "appType" by the login, third-party login and refresh-token helpers, by
     * createGroupRoom and by every payment helper that adds it. Changing it changes all of those
     * request bodies at once.
     */
    private static final String APP_TYPE = "2";
    /** 图片地址的前缀 */
    private static final String IMG_HOST = "https://media-bucket.example/";

    // ------------------------------------------------------------------ 请求

    private static String url(String path) {
        // The host is fetched from Latte's configuration on every call rather than cached here. It
        // is fetched even when the path turns out to be absolute and the host is not used.
        String host = Latte.getConfiguration(ConfigKeys.API_HOST);
        // Absolute paths pass through untouched, which lets helpers such as getMusicBgTag and
        // getMusicGroup accept a caller-supplied full address as well as a relative path.
        if (path.startsWith("http")) {
            return path;
        }
        // A slash is inserted only when the path lacks one. With host "H", both "user/info" and
        // "/user/info" become "H/user/info".
        return host + (path.startsWith("/") ? "" : "/") + path;
    }

    /** POST，json实体 */
    public static OkHttpRequest GetDefaultMapJsonRequest(Map<?, ?> params, String path, ResultCallback<String> callback) {
        // A null map is replaced by an empty HashMap so the serialized body is an empty JSON
        // object, "{}". Ordering of the body follows the map's own iteration order, which is
        // insertion order for the LinkedHashMaps built by post and map.
        return GetDefaultMapJsonRequest(JSON.toJSONString(params == null ? new HashMap<>() : params), path, callback);
    }

    /** POST，已序列化的json实体（对象或数组） */
    public static OkHttpRequest GetDefaultMapJsonRequest(String json, String path, ResultCallback<String> callback) {
        // The single exit point for every JSON POST here: the path is resolved by url(), the ready
        // JSON text becomes the body, and the callback goes to the builder's post. Because the
        // body is already text, a caller can send a JSON array as well as an object.
        return new OkHttpRequest.Builder().url(url(path)).json(json).post(callback);
    }

    /** GET，参数在url上 */
    public static OkHttpRequest GetDefaultMapRequestGet(Map<?, ?> params, String path, ResultCallback<String> callback) {
        // Unlike the JSON helpers, the map is handed to the builder's params unserialized, so its
        // encoding is decided by OkHttpRequest.Builder, not by fastjson.
        return new OkHttpRequest.Builder().url(url(path)).params(params).get(callback);
    }

    /** POST，表单 */
    public static OkHttpRequest GetDefaultMapRequest(Map<?, ?> params, String path, ResultCallback<String> callback) {
        // Same as the GET variant but ends in post(callback), so the map goes as builder params
        // rather than as a JSON body.
        return new OkHttpRequest.Builder().url(url(path)).params(params).post(callback);
    }

    /** POSTs {key, value, key, value ...} (null values left out) as JSON */
    private static OkHttpRequest post(String path, ResultCallback<String> callback, Object... keyValues) {
        // Used by helpers whose whole body is fixed fields. With no key/value arguments the body
        // is "{}", which is what the parameterless helpers such as getAliMQTTConfig send.
        return GetDefaultMapJsonRequest(map(keyValues), path, callback);
    }

    /** POSTs the caller's map with the extra key/values */
    private static OkHttpRequest post(Map<String, ?> params, String path, ResultCallback<String> callback, Object... keyValues) {
        // A LinkedHashMap keeps the caller's keys first, in their order, followed by any new extra
        // keys.
        Map<String, Object> body = new LinkedHashMap<>();
        // A null caller map is allowed and behaves like an empty one, so the body then holds only
        // the extras.
        if (params != null) {
            body.putAll(params);
        }
        // The extras are applied after the caller's map, so on a duplicate key the extra wins. For
        // example, getResetPwdCode with params {useTo: 1} and useTo 3 sends useTo 3. The key keeps
        // its original position in the map.
        body.putAll(map(keyValues));
        return GetDefaultMapJsonRequest(body, path, callback);
    }

    /**
     * Turns {k1, v1, k2, v2, ...} into an ordered map. It is the only place where null arguments
     * are filtered, so every helper that leaves an argument null simply omits that key from the
     * request.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Reads two items per step and stops while a full pair remains. An odd trailing key is
        // ignored: ("a", 1, "b") gives {a: 1}. An empty argument list gives an empty map.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A null value skips the pair entirely rather than writing a JSON null. This is why
            // overloads such as getUserInfo(callback) and login without userId can pass null to
            // mean "leave this field out".
            if (keyValues[i + 1] != null) {
                // Keys go through String.valueOf, so a non-string key still becomes text. A
                // repeated key keeps the later value at the earlier position.
                map.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        }
        return map;
    }

    /**
     * The reply envelope; state is read from "state", else "code", message from "message", else "msg".
     * Text that is no JSON object gives state -1.
     */
    public static RestObjectModel getRestObjectFromString(String response) {
        // Every path out of this method returns a fresh model; none returns null.
        RestObjectModel model = new RestObjectModel();
        Map map = null;
        try {
            // Gson reads the text into an untyped Map, which turns JSON numbers into Double. A
            // reply of {"state":200} yields 200.0 here, which is why the fields below go through
            // getIntStr and its decimal fallback.
            map = new Gson().fromJson(response, Map.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for unparsable text and for input that Gson reads as null, such as empty text.
        // Both state and code are then -1 so callers see one failure value.
        if (map == null) {
            model.setState(-1);
            model.code = -1;
            return model;
        }
        // The fallback happens only when the "state" key is absent. {"code":0,"msg":"ok"} gives
        // state 0, but {"state":null,"code":5} keeps the null and ends up with state -1 rather
        // than 5.
        Object state = map.containsKey("state") ? map.get("state") : map.get("code");
        // The mirror of the line above: {"state":1} with no "code" key gives code 1 as well.
        Object code = map.containsKey("code") ? map.get("code") : state;
        // A present but non-numeric state such as "ok" becomes 0 through getIntStr, not -1. Only
        // an absent or null value maps to -1.
        model.setState(state == null ? -1 : getIntStr(state));
        // When neither key yields a code, the code copies the state already set, which in that
        // case is -1.
        model.code = code == null ? model.getState() : getIntStr(code);
        // The same key preference applies to the message: "message" wins when present even if its
        // value is null, and only otherwise is "msg" used.
        Object message = map.containsKey("message") ? map.get("message") : map.get("msg");
        // A numeric message is kept as text, so 404 arrives as "404.0" because of Gson's Double
        // conversion.
        model.setMessage(message == null ? null : String.valueOf(message));
        // The data is stored as Gson produced it, such as a map, list, Double or String, without
        // being serialized again. Callers must convert it themselves.
        model.setData(map.get("data"));
        return model;
    }

    // auth
    public static OkHttpRequest autoLoginByRefreshToken(String refreshToken, ResultCallback<String> callback) {
        // The grant type is the fixed text "refresh_token", sent alongside the token under the key
        // of the same name.
        return post(ApiPaths.AUTO_LOGIN_BY_REFRESH_TOKEN, callback, "refresh_token", refreshToken, "grantType", "refresh_token", "appType", APP_TYPE);
    }

    public static OkHttpRequest checkEmailCode(String code, String email, ResultCallback<String> callback) {
        return post(ApiPaths.CHECK_EMAIL_CODE, callback, "code", code, "email", email);
    }

    public static OkHttpRequest forgetPassword(String password, String code, String phone, ResultCallback<String> callback) {
        // The new password is lower-cased before it goes to the MD5 helper, so passwords that
        // differ only in letter case give the same hash. A null password throws before any request
        // is built.
        return post(ApiPaths.FORGET_PASSWORD, callback, "password", MD5.GetMD5Code(password.toLowerCase()), "code", code, "phone", phone);
    }

    public static OkHttpRequest getCheckEmailCode(String email, ResultCallback<String> callback) {
        return post(ApiPaths.GET_CHECK_EMAIL_CODE, callback, "email", email);
    }

    public static OkHttpRequest getCodeRegistPhone(String nation, String phone, int useTo, ResultCallback<String> callback) {
        // useTo is an int, so it is always present in the body and serializes as a JSON number
        // rather than text.
        return post(ApiPaths.GET_CODE_REGIST_PHONE, callback, "nation", nation, "phone", phone, "useTo", useTo);
    }

    public static OkHttpRequest getPhoneCode(String nation, String phone, ResultCallback<String> callback) {
        return post(ApiPaths.GET_PHONE_CODE, callback, "nation", nation, "phone", phone);
    }

    public static OkHttpRequest getResetPwdCode(Map<String, ?> params, int useTo, ResultCallback<String> callback) {
        // The caller's map supplies the identifying fields; useTo is added last and overrides any
        // useTo already in the map.
        return post(params, ApiPaths.GET_RESET_PWD_CODE, callback, "useTo", useTo);
    }

    public static OkHttpRequest login(String account, String password, String deviceType, String pushToken, String loginType, ResultCallback<String> callback) {
        // Passing null for userId means the body carries no "userId" key at all.
        return login(account, password, deviceType, pushToken, loginType, null, callback);
    }

    public static OkHttpRequest login(String account, String password, String deviceType, String pushToken, String loginType, String userId, ResultCallback<String> callback) {
        // Unlike forgetPassword, the password goes into the body exactly as the caller passes it,
        // with no hashing or lower-casing here.
        return post(ApiPaths.LOGIN, callback, "account", account, "password", password, "deviceType", deviceType,
                "pushToken", pushToken, "loginType", loginType, "userId", userId, "appType", APP_TYPE);
    }

    public static OkHttpRequest requestCheckEmail(String email, ResultCallback<String> callback) {
        return post(ApiPaths.REQUEST_CHECK_EMAIL, callback, "email", email);
    }

    public static OkHttpRequest ThirdPartLogin(String uid, int type, ResultCallback<String> callback) {
        // With the four nulls filtered out, the body holds only uid, type and appType.
        return ThirdPartLogin(uid, type, null, null, null, null, callback);
    }

    public static OkHttpRequest ThirdPartLogin(String uid, int type, String loginType, String deviceType, String pushToken, String userId, ResultCallback<String> callback) {
        // type is an int and appType a constant, so both are always sent, while the String fields
        // appear only when non-null.
        return post(ApiPaths.THIRD_PART_LOGIN, callback, "uid", uid, "type", type, "loginType", loginType,
                "deviceType", deviceType, "pushToken", pushToken, "userId", userId, "appType", APP_TYPE);
    }

    // user
    public static OkHttpRequest addLabel(Map<String, ?> params, ResultCallback<String> callback) {
        // Body is the caller's map unchanged, as for every helper that passes a map with no extra
        // key/values.
        return post(params, ApiPaths.ADD_LABEL, callback);
    }

    public static OkHttpRequest addPhotoComment(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.ADD_PHOTO_COMMENT, callback);
    }

    public static OkHttpRequest addShopAuth(int type, ResultCallback<String> callback) {
        return post(ApiPaths.ADD_SHOP_AUTH, callback, "type", type);
    }

    public static OkHttpRequest getAllAvatarForUser(String count, ResultCallback<String> callback) {
        // count is sent as text, so the JSON value is a string even when it holds digits.
        return post(ApiPaths.GET_ALL_AVATAR_FOR_USER, callback, "count", count);
    }

    public static OkHttpRequest getLable(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_LABLE, callback, "userId", userId);
    }

    public static OkHttpRequest getPhotoComment2UserLog(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.GET_PHOTO_COMMENT2_USER_LOG, callback);
    }

    public static OkHttpRequest getPhotoCommentLog(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.GET_PHOTO_COMMENT_LOG, callback);
    }

    /** 当前登录用户的信息 */
    public static OkHttpRequest getUserInfo(ResultCallback<String> callback) {
        // With the null userId dropped, the body is "{}", and which user is described is left to
        // the server.
        return getUserInfo(null, callback);
    }

    public static OkHttpRequest getUserInfo(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_USER_INFO, callback, "userId", userId);
    }

    public static OkHttpRequest getUserLabelPage(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_USER_LABEL_PAGE, callback, "userId", userId);
    }

    public static OkHttpRequest getUserRole(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_USER_ROLE, callback, "userId", userId);
    }

    public static OkHttpRequest photoLike(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.PHOTO_LIKE, callback, "userId", userId);
    }

    public static OkHttpRequest searchUser(String pageNum, String keyword, ResultCallback<String> callback) {
        // The page size is fixed at "20" and sent as a string. keyword is dropped when null, not
        // sent as empty.
        return post(ApiPaths.SEARCH_USER, callback, "pageNum", pageNum, "pageSize", "20", "keyword", keyword);
    }

    public static OkHttpRequest updatePayLaterInfo(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.UPDATE_PAY_LATER_INFO, callback);
    }

    public static OkHttpRequest updatePersonInfo(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.UPDATE_PERSON_INFO, callback);
    }

    public static OkHttpRequest updateTourise(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.UPDATE_TOURISE, callback);
    }

    public static OkHttpRequest updateUserIcon(String userVoice, ResultCallback<String> callback) {
        return post(ApiPaths.UPDATE_USER_ICON, callback, "userVoice", userVoice);
    }

    public static OkHttpRequest updateUserInfo(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.UPDATE_USER_INFO, callback);
    }

    public static OkHttpRequest updateUserInfo(boolean isUpdate, ResultCallback<String> callback) {
        // isUpdate is a primitive boolean, so it is always sent, as JSON true or false.
        return post(ApiPaths.UPDATE_USER_INFO, callback, "isUpdate", isUpdate);
    }

    public static OkHttpRequest updateUserInfo(String phone, ResultCallback<String> callback) {
        // A one-field update: only "phone" is in the body, or nothing when phone is null.
        return post(ApiPaths.UPDATE_USER_INFO, callback, "phone", phone);
    }

    public static OkHttpRequest updateUserInfo(boolean isNeedComp, String professional, String realName, String idCard, String nickName,
                                               String phone, String sex, String iconUrl, String email, String companyName, String companyCode,
                                               String nation, String professionalOther, String education, String userId, String age,
                                               ResultCallback<String> callback) {
        // Because nulls are dropped, only the non-null fields reach the server, so callers can
        // update a subset. Note the key mapping: userId is sent as "id", and isNeedComp, a
        // primitive, is always present.
        return post(ApiPaths.UPDATE_USER_INFO, callback, "isNeedComp", isNeedComp, "professional", professional, "realName", realName,
                "idCard", idCard, "nickName", nickName, "phone", phone, "sex", sex, "iconUrl", iconUrl, "email", email,
                "companyName", companyName, "companyCode", companyCode, "nation", nation, "professionalOther", professionalOther,
                "education", education, "id", userId, "age", age);
    }

    // social
    public static OkHttpRequest collectUser(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.COLLECT_USER, callback, "userId", userId);
    }

    public static OkHttpRequest getCollectUser(String pageSize, String pageNum, int type, String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_COLLECT_USER, callback, "pageSize", pageSize, "pageNum", pageNum, "type", type, "userId", userId);
    }

    public static OkHttpRequest getOtherFans(String pageSize, String pageNum, String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_OTHER_FANS, callback, "pageSize", pageSize, "pageNum", pageNum, "userId", userId);
    }

    public static OkHttpRequest removeBlack(String userId, ResultCallback<String> callback) {
        // Posts to REMOVE_BLACK with black "0", while setChatBlack posts to SET_CHAT_BLACK with
        // black "1". The flag is text, not a number.
        return post(ApiPaths.REMOVE_BLACK, callback, "userId", userId, "black", "0");
    }

    public static OkHttpRequest saveCollect(String collectId, String userId, String type, ResultCallback<String> callback) {
        return post(ApiPaths.SAVE_COLLECT, callback, "collectId", collectId, "userId", userId, "type", type);
    }

    public static OkHttpRequest setChatBlack(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.SET_CHAT_BLACK, callback, "userId", userId, "black", "1");
    }

    public static OkHttpRequest switchCollect(String userId, String type, ResultCallback<String> callback) {
        return post(ApiPaths.SWITCH_COLLECT, callback, "userId", userId, "type", type);
    }

    // feed
    public static OkHttpRequest addMusicLog(String id) {
        // Built with a null callback, so the returned request object is the caller's only handle
        // on this call.
        return post(ApiPaths.ADD_MUSIC_LOG, null, "id", id);
    }

    public static OkHttpRequest blogLike(String id, ResultCallback<String> callback) {
        return post(ApiPaths.BLOG_LIKE, callback, "id", id);
    }

    public static OkHttpRequest complaintForEntity(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.COMPLAINT_FOR_ENTITY, callback);
    }

    public static OkHttpRequest getBlog(String id, ResultCallback<String> callback) {
        return post(ApiPaths.GET_BLOG, callback, "id", id);
    }

    public static OkHttpRequest getChageDisLike(String entityId, String entityType, ResultCallback<String> callback) {
        return post(ApiPaths.GET_CHAGE_DIS_LIKE, callback, "entityId", entityId, "entityType", entityType);
    }

    public static OkHttpRequest getChangeLikeMsg(String entityId, String entityType, ResultCallback<String> callback) {
        return post(ApiPaths.GET_CHANGE_LIKE_MSG, callback, "entityId", entityId, "entityType", entityType);
    }

    public static OkHttpRequest getCommentByEntityID(String entityId, String commentId, String lastId, int pageSize, int pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.GET_COMMENT_BY_ENTITY_ID, callback, "entityId", entityId, "commentId", commentId, "lastId", lastId,
                "pageSize", pageSize, "pageNum", pageNum);
    }

    /** path: the caller's music list path */
    public static OkHttpRequest getMusicBgTag(String path, String pageSize, String pageNum, ResultCallback<String> callback) {
        // The path comes from the caller and goes through url(), so it can be relative or a full
        // http address.
        return post(path, callback, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getMusicGroup(String path, ResultCallback<String> callback) {
        // Always requests page "1" with page size "100"; there is no paging parameter.
        return post(path, callback, "pageSize", "100", "pageNum", "1");
    }

    public static OkHttpRequest pageBlogCollect(String pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.PAGE_BLOG_COLLECT, callback, "pageNum", pageNum, "pageSize", "20");
    }

    public static OkHttpRequest pageBlogNew(String pageNum, String city, ResultCallback<String> callback) {
        return post(ApiPaths.PAGE_BLOG_NEW, callback, "pageNum", pageNum, "pageSize", "20", "city", city);
    }

    public static OkHttpRequest pubCommentInfo(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.PUB_COMMENT_INFO, callback);
    }

    public static OkHttpRequest resetEntitySubs(String type, ResultCallback<String> callback) {
        // With entityId and entityType null, the body carries only "type".
        return resetEntitySubs(type, null, null, callback);
    }

    public static OkHttpRequest resetEntitySubs(String type, String entityId, String entityType, ResultCallback<String> callback) {
        return post(ApiPaths.RESET_ENTITY_SUBS, callback, "type", type, "entityId", entityId, "entityType", entityType);
    }

    public static OkHttpRequest searchBlog(String pageNum, String keyword, ResultCallback<String> callback) {
        return post(ApiPaths.SEARCH_BLOG, callback, "pageNum", pageNum, "pageSize", "20", "keyword", keyword);
    }

    public static OkHttpRequest SendCircleBlog(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.SEND_CIRCLE_BLOG, callback);
    }

    // chat
    public static OkHttpRequest getAliMQTTConfig(ResultCallback<String> callback) {
        // Sends an empty JSON object, "{}", as do the other helpers here that pass no key/value
        // arguments.
        return post(ApiPaths.GET_ALI_MQTT_CONFIG, callback);
    }

    public static OkHttpRequest getAliMQTTToken(ResultCallback<String> callback) {
        return post(ApiPaths.GET_ALI_MQTT_TOKEN, callback);
    }

    public static OkHttpRequest getChatAllCorner(ResultCallback<String> callback) {
        return post(ApiPaths.GET_CHAT_ALL_CORNER, callback);
    }

    public static OkHttpRequest getChatLogPage(String targetType, String pageNum, String keyword, ResultCallback<String> callback) {
        // The page size is fixed at "20". targetType, pageNum and keyword are each omitted when
        // null.
        return post(ApiPaths.GET_CHAT_LOG_PAGE, callback, "targetType", targetType, "pageNum", pageNum, "pageSize", "20", "keyword", keyword);
    }

    // live
    public static OkHttpRequest applyLinkStatus(String userId, String targetId, String roomId, String status, ResultCallback<String> callback) {
        // The null model is filtered out, so this overload sends the other four fields only.
        return applyLinkStatus(userId, targetId, roomId, status, null, callback);
    }

    public static OkHttpRequest applyLinkStatus(String userId, String targetId, String roomId, String status, String model, ResultCallback<String> callback) {
        return post(ApiPaths.APPLY_LINK_STATUS, callback, "userId", userId, "targetId", targetId, "roomId", roomId, "status", status, "model", model);
    }

    public static OkHttpRequest createGroupRoom(String payType, String number, ResultCallback<String> callback) {
        // payType and number are strings here, so they are sent as JSON text.
        return post(ApiPaths.CREATE_GROUP_ROOM, callback, "payType", payType, "number", number, "appType", APP_TYPE);
    }

    public static OkHttpRequest ExitChatRtcGroupRoom(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.EXIT_CHAT_RTC_GROUP_ROOM, callback, "userId", userId);
    }

    public static OkHttpRequest getGroupRoomInfo(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_GROUP_ROOM_INFO, callback, "userId", userId);
    }

    public static OkHttpRequest getGroupRoomUser(Map<String, ?> params, ResultCallback<String> callback) {
        // The same endpoint as the overload below, but the caller controls the whole body.
        return post(params, ApiPaths.GET_GROUP_ROOM_USER, callback);
    }

    public static OkHttpRequest getGroupRoomUser(String roomId, String pageSize, String pageNum, ResultCallback<String> callback) {
        // Each of roomId, pageSize and pageNum is dropped when null.
        return post(ApiPaths.GET_GROUP_ROOM_USER, callback, "roomId", roomId, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getGroupRoomUserByWhite(String roomId, String pageSize, String pageNum, String type, String banReceive, ResultCallback<String> callback) {
        return post(ApiPaths.GET_GROUP_ROOM_USER_BY_WHITE, callback, "roomId", roomId, "pageSize", pageSize, "pageNum", pageNum,
                "type", type, "banReceive", banReceive);
    }

    public static OkHttpRequest getRtcChatGroupRecord(String roomId, String pageSize, String pageNum, boolean isAsc, String types, ResultCallback<String> callback) {
        // isAsc is always sent as a JSON boolean. types is omitted when null.
        return post(ApiPaths.GET_RTC_CHAT_GROUP_RECORD, callback, "roomId", roomId, "pageSize", pageSize, "pageNum", pageNum,
                "isAsc", isAsc, "types", types);
    }

    public static OkHttpRequest getLiveAnchorSumOrder(ResultCallback<String> callback) {
        return post(ApiPaths.GET_LIVE_ANCHOR_SUM_ORDER, callback);
    }

    public static OkHttpRequest getLiveBlackList(String pageSize, String pageNum, String roomId, ResultCallback<String> callback) {
        // Each of the three strings is dropped when null.
        return post(ApiPaths.GET_LIVE_BLACK_LIST, callback, "pageSize", pageSize, "pageNum", pageNum, "roomId", roomId);
    }

    public static OkHttpRequest getLiveFoodPage(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.GET_LIVE_FOOD_PAGE, callback);
    }

    public static OkHttpRequest getLivePage(String pageNum, String pageSize, String type, ResultCallback<String> callback) {
        // The argument order is pageNum then pageSize, the reverse of most helpers here.
        return post(ApiPaths.GET_LIVE_PAGE, callback, "pageNum", pageNum, "pageSize", pageSize, "type", type);
    }

    public static OkHttpRequest getLivePzPage(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.GET_LIVE_PZ_PAGE, callback);
    }

    public static OkHttpRequest inviteLive(String roomId, String userId, ResultCallback<String> callback) {
        return post(ApiPaths.INVITE_LIVE, callback, "roomId", roomId, "userId", userId);
    }

    public static OkHttpRequest sendChatGroupMsg(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.SEND_CHAT_GROUP_MSG, callback);
    }

    public static OkHttpRequest updateLiveFood(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.UPDATE_LIVE_FOOD, callback);
    }

    // pz (拼桌)
    public static OkHttpRequest addShareTablesComment(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.ADD_SHARE_TABLES_COMMENT, callback);
    }

    public static OkHttpRequest complaintTable(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.COMPLAINT_TABLE, callback);
    }

    public static OkHttpRequest getChatGroupMember(String pageSize, String pageNum, String stId, ResultCallback<String> callback) {
        // stId is dropped when null, so the body may carry paging only.
        return post(ApiPaths.GET_CHAT_GROUP_MEMBER, callback, "pageSize", pageSize, "pageNum", pageNum, "stId", stId);
    }

    public static OkHttpRequest getClockOrder(String id, ResultCallback<String> callback) {
        return post(ApiPaths.GET_CLOCK_ORDER, callback, "id", id);
    }

    public static OkHttpRequest getGroupFeedBackPage(String targetId, int type, String pageSize, String pageNum, ResultCallback<String> callback) {
        // type is an int, so it is always present in the body.
        return post(ApiPaths.GET_GROUP_FEED_BACK_PAGE, callback, "targetId", targetId, "type", type, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getMyOrderCardInfo(String pageSize, String pageNum, String userId, String type, int searchType, String shopId,
                                                   boolean isMerchants, String searchValue, ResultCallback<String> callback) {
        // This overload sends shopId and isMerchants; the other one sends sortType and location
        // instead. Both post to the same path, and the two are distinguished by their argument
        // types.
        return post(ApiPaths.GET_MY_ORDER_CARD_INFO, callback, "pageSize", pageSize, "pageNum", pageNum, "userId", userId, "type", type,
                "searchType", searchType, "shopId", shopId, "isMerchants", isMerchants, "searchValue", searchValue);
    }

    public static OkHttpRequest getMyOrderCardInfo(String pageSize, String pageNum, String userId, String type, int searchType, int sortType,
                                                   String searchValue, String location, ResultCallback<String> callback) {
        // searchType and sortType are ints and always sent, while searchValue and location drop
        // out when null.
        return post(ApiPaths.GET_MY_ORDER_CARD_INFO, callback, "pageSize", pageSize, "pageNum", pageNum, "userId", userId, "type", type,
                "searchType", searchType, "sortType", sortType, "searchValue", searchValue, "location", location);
    }

    public static OkHttpRequest getPjOrder(String userId, String pageSize, String pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.GET_PJ_ORDER, callback, "userId", userId, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getPunchPerson(String pageSize, String pageNum, String clockId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_PUNCH_PERSON, callback, "pageSize", pageSize, "pageNum", pageNum, "clockId", clockId);
    }

    public static OkHttpRequest getPunchSettingInfo(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_PUNCH_SETTING_INFO, callback, "userId", userId);
    }

    public static OkHttpRequest getPzById(String id, ResultCallback<String> callback) {
        return post(ApiPaths.GET_PZ_BY_ID, callback, "id", id);
    }

    public static OkHttpRequest getPzByUser(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_PZ_BY_USER, callback, "userId", userId);
    }

    public static OkHttpRequest getShareTables(String id, ResultCallback<String> callback) {
        return post(ApiPaths.GET_SHARE_TABLES, callback, "id", id);
    }

    public static OkHttpRequest getShareTablesComment(String commentId, String stId, int pageSize, int pageNum, ResultCallback<String> callback) {
        // pageSize and pageNum are ints here and go out as JSON numbers, unlike the string paging
        // of most helpers.
        return post(ApiPaths.GET_SHARE_TABLES_COMMENT, callback, "commentId", commentId, "stId", stId, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getShareTablesPage2user(String pageSize, String pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.GET_SHARE_TABLES_PAGE2USER, callback, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getShareTablesRecommend(String pageSize, String pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.GET_SHARE_TABLES_RECOMMEND, callback, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getTableCompaintRecordPage(String stId, String pageSize, String pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.GET_TABLE_COMPAINT_RECORD_PAGE, callback, "stId", stId, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getTagPage(ResultCallback<String> callback) {
        return post(ApiPaths.GET_TAG_PAGE, callback);
    }

    public static OkHttpRequest joinCommitPunchOrder(String id, String foodJson, String clockId, ResultCallback<String> callback) {
        // foodJson is placed as a string value, so the server receives JSON text nested inside the
        // body rather than an object.
        return post(ApiPaths.JOIN_COMMIT_PUNCH_ORDER, callback, "id", id, "foodJson", foodJson, "clockId", clockId);
    }

    public static OkHttpRequest joinPunching(String id, String longitude, String latitude, UserLocation location, ResultCallback<String> callback) {
        // The cast on the next call is needed because a bare null would match both joinPunching
        // overloads, UserLocation and String. It selects the String overload, which then drops the
        // null address.
        if (location == null) {
            return joinPunching(id, longitude, latitude, (String) null, callback);
        }
        // StringUtils.isEmpty is true for null and "", so a missing longitude or latitude falls
        // back to the location's own. District is sent as "town" and poiAddress as "address"; any
        // of them that is null is omitted.
        return post(ApiPaths.JOIN_PUNCHING, callback, "id", id,
                "longitude", StringUtils.isEmpty(longitude) ? location.longitude : longitude,
                "latitude", StringUtils.isEmpty(latitude) ? location.latitude : latitude,
                "province", location.province, "city", location.city, "town", location.district, "address", location.poiAddress);
    }

    public static OkHttpRequest joinPunching(String id, String longitude, String latitude, String address, ResultCallback<String> callback) {
        // Any null among the coordinates or the address is dropped from the body.
        return post(ApiPaths.JOIN_PUNCHING, callback, "id", id, "longitude", longitude, "latitude", latitude, "address", address);
    }

    public static OkHttpRequest searchShareTables(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.SEARCH_SHARE_TABLES, callback);
    }

    public static OkHttpRequest searchShareTablesHotTopic(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.SEARCH_SHARE_TABLES_HOT_TOPIC, callback);
    }

    public static OkHttpRequest shareTablesLike(String id, ResultCallback<String> callback) {
        return post(ApiPaths.SHARE_TABLES_LIKE, callback, "id", id);
    }

    public static OkHttpRequest stopPunching(String id, ResultCallback<String> callback) {
        return post(ApiPaths.STOP_PUNCHING, callback, "id", id);
    }

    // food
    public static OkHttpRequest delMenuFood(String id, ResultCallback<String> callback) {
        return post(ApiPaths.DEL_MENU_FOOD, callback, "id", id);
    }

    public static OkHttpRequest getFood(String id, ResultCallback<String> callback) {
        return post(ApiPaths.GET_FOOD, callback, "id", id);
    }

    public static OkHttpRequest getFoodByMenu(String userId, String pageSize, String pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.GET_FOOD_BY_MENU, callback, "userId", userId, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getFoodByMenu4Seller(String userId, String pageSize, String pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.GET_FOOD_BY_MENU4_SELLER, callback, "userId", userId, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getFoodCommentByEntityID(String entityId, String commentId, String lastId, int pageSize, int pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.GET_FOOD_COMMENT_BY_ENTITY_ID, callback, "entityId", entityId, "commentId", commentId, "lastId", lastId,
                "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getShopFoodCategory(String shopId, int pageNum, ResultCallback<String> callback) {
        // Page size is fixed at "100" as text, while pageNum is an int and goes out as a number.
        return post(ApiPaths.GET_SHOP_FOOD_CATEGORY, callback, "shopId", shopId, "pageNum", pageNum, "pageSize", "100");
    }

    public static OkHttpRequest LikeFood(String foodId, ResultCallback<String> callback) {
        return post(ApiPaths.LIKE_FOOD, callback, "foodId", foodId);
    }

    public static OkHttpRequest LikeFood(String foodId, int type, ResultCallback<String> callback) {
        // The same path as the one-argument overload, with an int type added that is always
        // present.
        return post(ApiPaths.LIKE_FOOD, callback, "foodId", foodId, "type", type);
    }

    public static OkHttpRequest pubFoodCommentInfo(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.PUB_FOOD_COMMENT_INFO, callback);
    }

    /** A menu's dishes of one category (RecipeTypeFragment hands in the owner, the category, and whether the tab lists delivered dishes). */
    public static OkHttpRequest selectFoodByTagId(String userId, String tagId, boolean isSend, ResultCallback<String> callback) {
        // isSend is a primitive boolean, so it is always in the body even when the caller means
        // "not delivered".
        return post(ApiPaths.SELECT_FOOD_BY_TAG_ID, callback, "userId", userId, "tagId", tagId, "isSend", isSend);
    }

    public static OkHttpRequest selectFoodByUserId(String userId, boolean isLike, ResultCallback<String> callback) {
        // isLike is always sent as a JSON boolean.
        return post(ApiPaths.SELECT_FOOD_BY_USER_ID, callback, "userId", userId, "isLike", isLike);
    }

    public static OkHttpRequest UpDateMenuFoodInfo(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.UP_DATE_MENU_FOOD_INFO, callback);
    }

    // shop
    public static OkHttpRequest getShopByUserId(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_SHOP_BY_USER_ID, callback, "userId", userId);
    }

    public static OkHttpRequest getShopLogPage(String shopId, int pageNum, ResultCallback<String> callback) {
        // pageNum is an int sent as a number, and page size is fixed at "20" as text.
        return post(ApiPaths.GET_SHOP_LOG_PAGE, callback, "shopId", shopId, "pageNum", pageNum, "pageSize", "20");
    }

    public static OkHttpRequest getShopNoAuth(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_SHOP_NO_AUTH, callback, "userId", userId);
    }

    public static OkHttpRequest getShopTagList(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_SHOP_TAG_LIST, callback, "userId", userId);
    }

    public static OkHttpRequest sendTablesZipEmail(ResultCallback<String> callback) {
        return post(ApiPaths.SEND_TABLES_ZIP_EMAIL, callback);
    }

    public static OkHttpRequest updateShop(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.UPDATE_SHOP, callback);
    }

    // orders
    public static OkHttpRequest addAddress(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.ADD_ADDRESS, callback);
    }

    public static OkHttpRequest addOrderArrive(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.ADD_ORDER_ARRIVE, callback);
    }

    public static OkHttpRequest addPzFood(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.ADD_PZ_FOOD, callback);
    }

    public static OkHttpRequest buyerIsRead(String state, ResultCallback<String> callback) {
        return post(ApiPaths.BUYER_IS_READ, callback, "state", state);
    }

    public static OkHttpRequest buyerOrderCorner(String state, ResultCallback<String> callback) {
        return post(ApiPaths.BUYER_ORDER_CORNER, callback, "state", state);
    }

    public static OkHttpRequest changeBySeller(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.CHANGE_BY_SELLER, callback);
    }

    public static OkHttpRequest checkOrderHavePay(String orderId, ResultCallback<String> callback) {
        return post(ApiPaths.CHECK_ORDER_HAVE_PAY, callback, "orderId", orderId);
    }

    public static OkHttpRequest confirmOrder(String id, String latitude, String longitude, ResultCallback<String> callback) {
        return post(ApiPaths.CONFIRM_ORDER, callback, "id", id, "latitude", latitude, "longitude", longitude);
    }

    public static OkHttpRequest endOrder(String id, ResultCallback<String> callback) {
        return post(ApiPaths.END_ORDER, callback, "id", id);
    }

    public static OkHttpRequest getAddressPage(ResultCallback<String> callback) {
        // Always the first page of up to "100" addresses; there is no paging parameter.
        return post(ApiPaths.GET_ADDRESS_PAGE, callback, "pageNum", "1", "pageSize", "100");
    }

    public static OkHttpRequest getBuyerOrderNew(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.GET_BUYER_ORDER_NEW, callback);
    }

    public static OkHttpRequest getNoPayOrderList(ResultCallback<String> callback) {
        return post(ApiPaths.GET_NO_PAY_ORDER_LIST, callback);
    }

    public static OkHttpRequest getOrderDetail(String orderId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_ORDER_DETAIL, callback, "orderId", orderId);
    }

    public static OkHttpRequest getOrderSum(String orderId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_ORDER_SUM, callback, "orderId", orderId);
    }

    public static OkHttpRequest getSellerOrderNew(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.GET_SELLER_ORDER_NEW, callback);
    }

    public static OkHttpRequest orderConfirm(String orderId, String latitude, String longitude, ResultCallback<String> callback) {
        return post(ApiPaths.ORDER_CONFIRM, callback, "orderId", orderId, "latitude", latitude, "longitude", longitude);
    }

    public static OkHttpRequest receiveSendOrder(String id, ResultCallback<String> callback) {
        return post(ApiPaths.RECEIVE_SEND_ORDER, callback, "id", id);
    }

    public static OkHttpRequest remarkSendOrder(String id, String evaluate, ResultCallback<String> callback) {
        return post(ApiPaths.REMARK_SEND_ORDER, callback, "id", id, "evaluate", evaluate);
    }

    public static OkHttpRequest sellerIsRead(String state, ResultCallback<String> callback) {
        return post(ApiPaths.SELLER_IS_READ, callback, "state", state);
    }

    public static OkHttpRequest sellerOrderCorner(String state, ResultCallback<String> callback) {
        return post(ApiPaths.SELLER_ORDER_CORNER, callback, "state", state);
    }

    public static OkHttpRequest subOrderItem(String orderId, ResultCallback<String> callback) {
        return post(ApiPaths.SUB_ORDER_ITEM, callback, "orderId", orderId);
    }

    // ratings
    public static OkHttpRequest getEvaluateOrder(String type, String pageSize, String pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.GET_EVALUATE_ORDER, callback, "type", type, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getFeedBackPage(String userId, String pageSize, String pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.GET_FEED_BACK_PAGE, callback, "userId", userId, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getGradeTagList(ResultCallback<String> callback) {
        return post(ApiPaths.GET_GRADE_TAG_LIST, callback);
    }

    // wallet: payType 0 余额, 1 微信, 2 支付宝
    public static OkHttpRequest applyWithDrawal(String phone, String outId, double money, String outType, String code, ResultCallback<String> callback) {
        // money is a double and serializes as a JSON number. The other fields are text and are
        // dropped when null.
        return post(ApiPaths.APPLY_WITH_DRAWAL, callback, "phone", phone, "outId", outId, "money", money, "outType", outType, "code", code);
    }

    public static OkHttpRequest bindMoneyAccount(int type, String openId, String accessToken, String refreshToken, String userName,
                                                 String uniqueName, String userId, ResultCallback<String> callback) {
        // type is an int and always sent. Each of the token and name fields is omitted when null.
        return post(ApiPaths.BIND_MONEY_ACCOUNT, callback, "type", type, "openId", openId, "accessToken", accessToken,
                "refreshToken", refreshToken, "userName", userName, "uniqueName", uniqueName, "userId", userId);
    }

    public static OkHttpRequest getAccountLog(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.GET_ACCOUNT_LOG, callback);
    }

    public static OkHttpRequest getCurrentMoney(String sessionId, String money, String userId, ResultCallback<String> callback) {
        // The body carries money and userId; the sessionId argument does not go into it.
        return post(ApiPaths.GET_CURRENT_MONEY, callback, "money", money, "userId", userId);
    }

    public static OkHttpRequest getMemberAccount(ResultCallback<String> callback) {
        return post(ApiPaths.GET_MEMBER_ACCOUNT, callback);
    }

    public static OkHttpRequest getMoneyAccount(int type, ResultCallback<String> callback) {
        return post(ApiPaths.GET_MONEY_ACCOUNT, callback, "type", type);
    }

    public static OkHttpRequest getPayHistory(String sessionId, String pageSize, String pageNum, String userId, ResultCallback<String> callback) {
        // The body carries pageSize, pageNum and userId; the sessionId argument does not go into
        // it.
        return post(ApiPaths.GET_PAY_HISTORY, callback, "pageSize", pageSize, "pageNum", pageNum, "userId", userId);
    }

    public static OkHttpRequest payCompany(int payType, double payMoney, ResultCallback<String> callback) {
        // payType and payMoney are primitives and always sent as numbers, plus the constant
        // appType.
        return post(ApiPaths.PAY_COMPANY, callback, "payType", payType, "payMoney", payMoney, "appType", APP_TYPE);
    }

    public static OkHttpRequest payCoop(String type, String payType, String payMoney, ResultCallback<String> callback) {
        // All three payment fields are strings here, so they are sent as JSON text, unlike
        // payCompany.
        return post(ApiPaths.PAY_COOP, callback, "type", type, "payType", payType, "payMoney", payMoney, "appType", APP_TYPE);
    }

    public static OkHttpRequest PayDeposit(String sessionId, int payType, double payMoney, String depositType, ResultCallback<String> callback) {
        return post(ApiPaths.PAY_DEPOSIT, callback, "payType", payType, "payMoney", payMoney, "depositType", depositType, "appType", APP_TYPE);
    }

    public static OkHttpRequest payFoodSelectOrderId(String sessionId, String orderId, String orderIds, String payType, String payMoney,
                                                     String point, boolean isBatch, Map<String, ?> params, ResultCallback<String> callback) {
        // The caller's map is the base and the listed fields are written over it, so an orderId or
        // payType already in params is replaced whenever the argument is non-null. isBatch and
        // appType are always present.
        return post(params, ApiPaths.PAY_FOOD_SELECT_ORDER_ID, callback, "orderId", orderId, "orderIds", orderIds, "payType", payType,
                "payMoney", payMoney, "point", point, "isBatch", isBatch, "appType", APP_TYPE);
    }

    public static OkHttpRequest payPowerOrder(String id, String payType, String payMoney, ResultCallback<String> callback) {
        // payType and payMoney are text here, not numbers.
        return post(ApiPaths.PAY_POWER_ORDER, callback, "id", id, "payType", payType, "payMoney", payMoney, "appType", APP_TYPE);
    }

    public static OkHttpRequest payRedPacket(double payMoney, String targetId, String msg, int payType, ResultCallback<String> callback) {
        // msg and targetId are omitted when null; payMoney and payType are always present.
        return post(ApiPaths.PAY_RED_PACKET, callback, "payMoney", payMoney, "targetId", targetId, "msg", msg, "payType", payType, "appType", APP_TYPE);
    }

    public static OkHttpRequest PayRegistFoodCat(int payType, double payMoney, ResultCallback<String> callback) {
        return post(ApiPaths.PAY_REGIST_FOOD_CAT, callback, "payType", payType, "payMoney", payMoney, "appType", APP_TYPE);
    }

    public static OkHttpRequest PayRewardChatCreate(String sessionId, int payType, double payMoney, String msgId, ResultCallback<String> callback) {
        return post(ApiPaths.PAY_REWARD_CHAT_CREATE, callback, "payType", payType, "payMoney", payMoney, "msgId", msgId, "appType", APP_TYPE);
    }

    public static OkHttpRequest PayRewardChatItem(String sessionId, int payType, double payMoney, String cartId, String addressId, ResultCallback<String> callback) {
        return post(ApiPaths.PAY_REWARD_CHAT_ITEM, callback, "payType", payType, "payMoney", payMoney, "cartId", cartId, "addressId", addressId,
                "appType", APP_TYPE);
    }

    public static OkHttpRequest PayRewardChatVideo(String sessionId, int payType, double payMoney, String msgId, ResultCallback<String> callback) {
        return post(ApiPaths.PAY_REWARD_CHAT_VIDEO, callback, "payType", payType, "payMoney", payMoney, "msgId", msgId, "appType", APP_TYPE);
    }

    public static OkHttpRequest PayRewardDefault(String sessionId, int payType, double payMoney, String entityId, int entityType, ResultCallback<String> callback) {
        // entityType is an int and is always included.
        return post(ApiPaths.PAY_REWARD_DEFAULT, callback, "payType", payType, "payMoney", payMoney, "entityId", entityId,
                "entityType", entityType, "appType", APP_TYPE);
    }

    public static OkHttpRequest PayRewardPerson(int payType, double payMoney, String groupId, ResultCallback<String> callback) {
        return post(ApiPaths.PAY_REWARD_PERSON, callback, "payType", payType, "payMoney", payMoney, "groupId", groupId, "appType", APP_TYPE);
    }

    public static OkHttpRequest PayRewardVideo(String sessionId, int payType, double payMoney, String videoId, ResultCallback<String> callback) {
        return post(ApiPaths.PAY_REWARD_VIDEO, callback, "payType", payType, "payMoney", payMoney, "videoId", videoId, "appType", APP_TYPE);
    }

    public static OkHttpRequest payVip(String type, int payType, double payMoney, ResultCallback<String> callback) {
        // type is text; payType and payMoney are primitives and always sent.
        return post(ApiPaths.PAY_VIP, callback, "type", type, "payType", payType, "payMoney", payMoney, "appType", APP_TYPE);
    }

    public static OkHttpRequest recharge(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.RECHARGE, callback);
    }

    public static OkHttpRequest searchDrawalRecord(String pageSize, String pageNum, String userId, ResultCallback<String> callback) {
        return post(ApiPaths.SEARCH_DRAWAL_RECORD, callback, "pageSize", pageSize, "pageNum", pageNum, "userId", userId);
    }

    // config
    public static OkHttpRequest getAliAuthSign(String userId, ResultCallback<String> callback) {
        return post(ApiPaths.GET_ALI_AUTH_SIGN, callback, "userId", userId);
    }

    public static OkHttpRequest getSystemMsg(String pageSize, String pageNum, ResultCallback<String> callback) {
        return post(ApiPaths.GET_SYSTEM_MSG, callback, "pageSize", pageSize, "pageNum", pageNum);
    }

    public static OkHttpRequest getWxImgUrl(String id, ResultCallback<String> callback) {
        return post(ApiPaths.GET_WX_IMG_URL, callback, "id", id);
    }

    public static OkHttpRequest sendFeedBackMsg(Map<String, ?> params, ResultCallback<String> callback) {
        return post(params, ApiPaths.SEND_FEED_BACK_MSG, callback);
    }

    public static OkHttpRequest setAllRead(ResultCallback<String> callback) {
        return post(ApiPaths.SET_ALL_READ, callback);
    }

    // ------------------------------------------------------------------ 文字、数字

    /** 整数；"3.0" 得 3，无法解析得 0 */
    public static int getIntStr(Object value) {
        // A null input gives 0, the same as unparsable text, so callers cannot tell the two apart.
        if (value == null) {
            return 0;
        }
        String str = String.valueOf(value).trim();
        try {
            // Integer parsing is tried first so that plain integer text such as "42" is taken
            // directly.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            try {
                // The fallback handles the Double values that Gson produces. "200.0" gives 200,
                // the cast drops the fraction toward zero so "-2.7" gives -2, and text beyond the
                // int range clamps, so "3000000000" gives 2147483647.
                return (int) Double.parseDouble(str);
            } catch (NumberFormatException e1) {
                // Any text that is not a number in either form, such as "abc" or "", yields 0.
                return 0;
            }
        }
    }

    /** 金额文字，两位小数：12.5 -> "12.50" */
    public static String getDoubleStr(double value) {
        // DecimalFormat rounds half-even by default, so 0.125 gives "0.12" while 0.135 is not
        // exactly representable and may round either way. The separator and digits come from the
        // default locale.
        return new DecimalFormat("0.00").format(value);
    }

    /** 小数；无法解析得 0 */
    public static double getDoubleStr(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, and exponent forms parse too: "1e3" gives 1000.0.
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            // Unparsable text such as "1,5" gives 0 rather than an exception.
            return 0;
        }
    }

    /** null 得 "" */
    public static String getSimpleString(String str) {
        return str == null ? "" : str;
    }

    /** 超过 maxLength 的部分以 "..." 代替 */
    public static String getSimpleString(String str, int maxLength) {
        str = getSimpleString(str);
        // The cut keeps exactly maxLength characters and then appends three dots. "abcdef" with
        // maxLength 3 gives "abc...", six characters in all.
        return str.length() > maxLength ? str.substring(0, maxLength) + "..." : str;
    }

    /** 去掉小数末尾的0和小数点："8.00" 得 "8"，"7.50" 得 "7.5" */
    public static String subZeroAndDot(String s) {
        if (s == null || s.isEmpty()) {
            // Null and empty text both come back as "0", not as empty text.
            return "0";
        }
        // Only runs when a dot appears after the first character, so integers keep their trailing
        // zeros ("100" stays "100") and ".50" is left as is.
        if (s.indexOf('.') > 0) {
            // First strips trailing zeros, then a dot left at the end: "8.00" goes to "8." and
            // then "8", while "7.50" becomes "7.5".
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /** 两位小数："12.5" 得 "12.50" */
    public static String addZeroAndDot(String s) {
        try {
            // Rounds half-up to two places: "2.345" gives "2.35". toPlainString avoids exponent
            // notation, so "1E+3" gives "1000.00".
            return new BigDecimal(s.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            // Null input (the trim throws) and non-numeric text both end here and give "0.00".
            return "0.00";
        }
    }

    /** 口味备注（remark json）：辣、盐、油、糖、熟度、冰度中不是"标准"的项 */
    public static String getRemarkString(String remark) {
        // Empty remark text skips parsing. A null map from JSONUtil.getMap is handled the same way
        // as empty text.
        Map<String, Object> map = StringUtils.isEmpty(remark) ? null : JSONUtil.getMap(remark);
        if (map == null) {
            return "标准";
        }
        StringBuilder builder = new StringBuilder();
        // The fixed key order sets the output order, whatever order the JSON used. Keys outside
        // this list are ignored.
        for (String key : new String[]{"spicy", "salt", "oil", "sugar", "cook", "ice"}) {
            Object value = map.get(key);
            // Values are compared as text, so a value that is empty or equal to "标准" is skipped.
            if (value != null && !StringUtils.isEmpty("" + value) && !StringUtils.equals("" + value, "标准")) {
                // Items are joined by three spaces, and the final trim removes the trailing
                // separator. {"spicy":"微辣","salt":"标准","ice":"少冰"} gives "微辣   少冰".
                builder.append(value).append("   ");
            }
        }
        // When every listed key is missing, empty or standard, the trimmed text is empty and "标准"
        // is returned instead.
        return builder.toString().trim().length() == 0 ? "标准" : builder.toString().trim();
    }

    /** 忌口（remark json 的 no_add） */
    public static String getNoRemarkString(String remark) {
        Map<String, Object> map = StringUtils.isEmpty(remark) ? null : JSONUtil.getMap(remark);
        // A missing no_add, the value "标准" and blank text all collapse to "无". The null check
        // comes first so the string tests below never see null.
        if (map == null || map.get("no_add") == null || StringUtils.equals("" + map.get("no_add"), "标准")
                || StringUtils.isEmpty(("" + map.get("no_add")).trim())) {
            return "无";
        }
        // Non-text values are turned into text by concatenation, so a list would come out in its
        // own string form.
        return "" + map.get("no_add");
    }

    /** 去掉标签两端的 [ ] 和引号 */
    public static String clearString(String str) {
        // Removes brackets and double quotes anywhere in the text, not only at the ends: ["a","b"]
        // gives a,b.
        return str == null ? "" : str.replace("[", "").replace("]", "").replace("\"", "").trim();
    }

    /** "2020-01-02T10:20:30.000" 得 "2020-01-02 10:20:30" */
    public static String ReplaceString(String str) {
        if (str == null) {
            return "";
        }
        // Every "T" is replaced, not only the date/time separator, so any other T in the text also
        // becomes a space.
        str = str.replace("T", " ");
        // Keeps the first 19 characters, which for the standard form drops the fractional seconds.
        // Shorter text is returned whole.
        return str.length() > 19 ? str.substring(0, 19) : str;
    }

    /** 138****1234 */
    public static String getHindPhoneNum(String phone) {
        // Null and text shorter than seven characters come back unchanged, without masking.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // Keeps the first three and last four characters around four stars: "13812341234" gives
        // "138****1234". For seven characters the kept parts meet, so "1234567" gives
        // "123****4567".
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 两位：5 得 "05" */
    public static String getStringDate(int value) {
        // Only values below 10 get a leading zero; 12 stays "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** 价格输入以 "." 或 "0数字" 开头 */
    public static boolean IsEditErrorStart(Editable editable) {
        String str = editable.toString();
        // ".5" and "05" are rejected, while "0.5", a lone "0" and empty text are accepted as valid
        // starts.
        return str.startsWith(".") || (str.length() > 1 && str.charAt(0) == '0' && str.charAt(1) != '.');
    }

    public static String GetPayWay(String payType) {
        // The comparison is written on the literal, so a null payType simply falls through to the
        // last branch.
        if ("1".equals(payType)) {
            return "微信";
        } else if ("2".equals(payType)) {
            return "支付宝";
        }
        // Any other value, including null and "0", is labelled as balance.
        return "余额";
    }

    /** 图片的完整地址：已是 http 地址的原样返回，否则加上图片域名 */
    public static String getRealImgUrl(String url) {
        // Null or empty text, http addresses, paths starting with "/" and "file:" addresses are
        // all returned without the image prefix.
        if (StringUtils.isEmpty(url) || url.startsWith("http") || url.startsWith("/") || url.startsWith("file:")) {
            // Normalizes a null input to empty text; other inputs in this branch come back
            // unchanged.
            return url == null ? "" : url;
        }
        // A relative key such as "a/b.jpg" is appended to whatever ApiPaths.host returns for the
        // image prefix.
        return ApiPaths.host(IMG_HOST) + url;
    }

    /** null、空白文字、空集合、空 Map */
    public static boolean isNullOrBlank(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            // Whitespace-only text counts as blank: "  " gives true.
            return object.toString().trim().length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map) object).isEmpty();
        }
        // Any other type, including numbers and arrays, is never blank here, even an empty array.
        return false;
    }

    /** 字母＋数字且不少于6位 */
    public static boolean isPassword(String password) {
        // The lookaheads demand at least one ASCII letter and one digit, and the body allows only
        // ASCII letters and digits, 6 to 20 of them. "abc123" passes; "abcdef" and "abc_123" fail.
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z0-9]{6,20}$");
    }

    public static boolean isPhone(String phone) {
        // Exactly eleven digits starting with 1; a leading "+86" or any spaces fail.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean isNumbeic(String str) {
        // Optional minus, digits, then an optional fraction with at least one digit. "+1", ".5"
        // and "1." are rejected.
        return str != null && str.matches("^-?\\d+(\\.\\d+)?$");
    }

    /** 设备信息（登录时上报） */
    public static String getSystemJson() {
        // The LinkedHashMap keeps the four keys in this order in the JSON output.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("systemVersion", Build.VERSION.RELEASE);
        // SDK_INT is an int and goes out as a JSON number, while the other three values are text.
        map.put("sdkInt", Build.VERSION.SDK_INT);
        return JSON.toJSONString(map);
    }

    /** 定位结果：Province, city, district, poiAddress, Longitude, Latitude */
    public static Map<String, String> getLocationStr(AMapLocation location) {
        // A null location gives an empty map, so callers reading keys get null.
        Map<String, String> map = new HashMap<>();
        if (location == null) {
            return map;
        }
        // The keys mix cases ("Province" and "Longitude" capitalized, "city" not), and callers
        // must use them exactly.
        map.put("Province", location.getProvince());
        map.put("city", location.getCity());
        map.put("district", location.getDistrict());
        // The "poiAddress" entry holds the POI name from the location, not its street address.
        map.put("poiAddress", location.getPoiName());
        // Coordinates are stored as the text form of the double, for example "116.397".
        map.put("Longitude", String.valueOf(location.getLongitude()));
        map.put("Latitude", String.valueOf(location.getLatitude()));
        return map;
    }

    // ------------------------------------------------------------------ 设备

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, giving 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float getWindowsWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The int pixel count from the resources' display metrics, returned as a float.
        return metrics.widthPixels;
    }

    public static float getWindowsHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** 1 wifi，2 移动网络，3 无网络 */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing ConnectivityManager, no active network and a network that is not yet connected
        // all give 3.
        if (info == null || !info.isConnected()) {
            return 3;
        }
        // Every connected type other than Wi-Fi, not only mobile data, is reported as 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 100 running services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo info : services) {
            // Matches the service's full class name exactly, so serviceName must be the fully
            // qualified name.
            if (info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /** 正在语音/视频连麦（群聊房间开着） */
    public static boolean rtcServiceWork(Context context) {
        try {
            // Resolves the room activity class by name at run time and asks ActivityCollector
            // whether an instance exists. If the class cannot be found, the answer is false.
            return ActivityCollector.isActivityExist(Class.forName("com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity"));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which is treated as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly after the package counts, so secondary processes with
            // a ":suffix" name are ignored.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /** pause 为 true 时请求音频焦点让其他播放暂停，false 时归还 */
    public static void pauseMusic(Context context, boolean pause) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager == null) {
            return;
        }
        if (pause) {
            // Transient focus asks other players to pause for now rather than stop. A null
            // listener means this code receives no focus-change callbacks.
            manager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            // Releasing with the same null listener pairs this call with the request above.
            manager.abandonAudioFocus(null);
        }
    }

    public static boolean isApkInstallec2(Context context, String packageName) {
        try {
            // The flags value 0 asks for no extra package details. Only whether the lookup
            // succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isHasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts, so an absent, locked or still-loading SIM gives false.
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** content:// 或 file:// 的本地路径 */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path, and a null cursor is allowed here
        // and simply skipped on close.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The first row's DATA column is returned. A missing column throws from
                // getColumnIndexOrThrow and lands in the catch.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the query throws or returns no row; the Uri's own path is used as a
        // fallback.
        return uri.getPath();
    }

    // ------------------------------------------------------------------ 图片

    /** width 为 0 时按比例缩小到长边不超过 height，否则缩放为 width x height */
    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        if (width > 0) {
            // A positive width forces the exact width x height, ignoring the aspect ratio.
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A bitmap already small enough is returned as the same instance, not a copy.
        if (max <= height) {
            return bitmap;
        }
        // Scales both sides by one factor so the long side equals height: 4000x3000 with height
        // 1000 gives scale 0.25 and a 1000x750 result.
        float scale = (float) height / max;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    public static long getBitmapSize(Bitmap bitmap) {
        // Returns the bytes allocated for the bitmap, which can exceed what its current pixels
        // need when the memory is reused.
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }

    /** 本地图片的缩略图，长边为 size */
    public static Bitmap getImageThumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass only fills outWidth and outHeight without allocating pixels. If the file
        // cannot be read, both are -1.
        BitmapFactory.decodeFile(path, options);
        int max = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        // Integer division gives the sample size: a long side of 4000 with size 300 gives 13. The
        // decoder rounds down to a power of two, so 8 is used and the long side becomes 500.
        options.inSampleSize = max > size && size > 0 ? max / size : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable or non-image path decodes to null and is passed on as null.
        if (bitmap == null) {
            return null;
        }
        // extractThumbnail centre-crops to an exact size x size square and recycles the decoded
        // intermediate bitmap.
        return ThumbnailUtils.extractThumbnail(bitmap, size, size, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}

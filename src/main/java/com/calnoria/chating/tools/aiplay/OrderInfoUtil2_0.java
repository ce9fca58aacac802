/*
 * Builds the parameter maps for two Alipay app requests, an account auth request and an app pay
 * request, and turns any such map into one query-style string. The map builders fix most values
 * and choose sign_type from the rsa2 flag. buildOrderParam sorts the keys and URL-encodes the
 * values, so the same map always gives the same string.
 */
package com.calnoria.chating.tools.aiplay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the parameter strings of Alipay's app pay and app auth requests.
 */
public class OrderInfoUtil2_0 {

    /** the parameters of an auth request (apiname com.alipay.account.auth) */
    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("app_id", appId);
        keyValues.put("pid", pid);
        keyValues.put("apiname", "com.alipay.account.auth");
        keyValues.put("methodname", "alipay.open.auth.sdk.code.get");
        keyValues.put("app_name", "mc");
        keyValues.put("biz_type", "openservice");
        keyValues.put("product_id", "APP_FAST_LOGIN");
        keyValues.put("scope", "kuaijie");
        keyValues.put("target_id", targetId);
        keyValues.put("auth_type", "AUTHACCOUNT");
        // rsa2 true gives "RSA2", false gives "RSA"; the order map sets sign_type the same way.
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return keyValues;
    }

    /** the parameters of an app pay request (alipay.trade.app.pay) */
    public static Map<String, String> buildOrderParamMap(String appId, String bizContent, String timestamp, String notifyUrl, boolean rsa2) {
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("app_id", appId);
        keyValues.put("biz_content", bizContent);
        keyValues.put("charset", "utf-8");
        keyValues.put("method", "alipay.trade.app.pay");
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // A null timestamp becomes the current time as "yyyy-MM-dd HH:mm:ss" in the JVM's default
        // time zone.
        keyValues.put("timestamp", timestamp != null ? timestamp : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        keyValues.put("notify_url", notifyUrl);
        keyValues.put("version", "1.0");
        return keyValues;
    }

    /** key=value pairs (values URL-encoded) sorted by key, joined by & */
    public static String buildOrderParam(Map<String, String> map) {
        // Keys are sorted in String order so the output does not depend on HashMap iteration, e.g.
        // app_id comes before biz_content.
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            // '&' goes only between pairs; an empty map yields "".
            if (builder.length() > 0) {
                builder.append('&');
            }
            String value = map.get(key);
            try {
                // A null value is encoded as empty, e.g. "notify_url=", and URLEncoder turns
                // spaces into '+'.
                builder.append(key).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // This branch appends the value unencoded; Java platforms are required to support
                // UTF-8.
                builder.append(key).append('=').append(value);
            }
        }
        return builder.toString();
    }
}

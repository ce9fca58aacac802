package com.calnoria.chating.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the replies of the api (fastjson). A key that is absent, or text that is no JSON object,
 * gives null (an empty list for getList).
 */
public class JSONUtil {

    private static JSONObject parse(String json) {
        try {
            return json == null ? null : JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    /** the value of key as text (an object or a list as its JSON) */
    public static String getJSONString(String key, String json) {
        JSONObject object = parse(json);
        return object == null ? null : object.getString(key);
    }

    public static <T> T getData(String key, String json, Class<T> clazz) {
        JSONObject object = parse(json);
        try {
            return object == null ? null : object.getObject(key, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** json is itself the object */
    public static <T> T getData(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** json is itself the list */
    public static <T> List<T> getList(String json, Class<T> clazz) {
        try {
            List<T> list = JSON.parseArray(json, clazz);
            return list == null ? new ArrayList<T>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<T>();
        }
    }

    public static <T> List<T> getList(String key, String json, Class<T> clazz) {
        JSONObject object = parse(json);
        try {
            List<T> list = object == null ? null : JSON.parseArray(object.getString(key), clazz);
            return list == null ? new ArrayList<T>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<T>();
        }
    }

    public static Map<String, Object> getMap(String json) {
        return parse(json);
    }

    public static Map<String, String> getStringMap(String json) {
        try {
            return JSON.parseObject(json, new TypeReference<Map<String, String>>() {
            });
        } catch (Exception e) {
            return null;
        }
    }

    public static List<Map<String, Object>> getListMap(String json) {
        try {
            return JSON.parseObject(json, new TypeReference<List<Map<String, Object>>>() {
            });
        } catch (Exception e) {
            return null;
        }
    }
}

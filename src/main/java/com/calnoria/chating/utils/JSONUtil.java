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
            // an object is read by the parser, which also fills non-static inner classes (UserInfoNew.UmsAccountVo)
            Object value = object == null ? null : object.get(key);
            return value instanceof JSONObject ? JSON.parseObject(((JSONObject) value).toJSONString(), clazz)
                    : object == null ? null : object.getObject(key, clazz);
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

    /** the object given as a map (a reply part already parsed) */
    @SuppressWarnings("unchecked")
    public static <T> T getData(Map<?, ?> map, Class<T> clazz) {
        try {
            return map == null ? null : new JSONObject((Map<String, Object>) map).toJavaObject(clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** json is itself a list of objects */
    public static List<Map<String, Object>> getList(String json) {
        List<Map<String, Object>> list = getListMap(json);
        return list == null ? new ArrayList<Map<String, Object>>() : list;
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

    /** the values as parsed (callers read them as Object, or as the type they put in) */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> getMap(String json) {
        return (Map<String, V>) (Map<String, ?>) parse(json);
    }

    /** the values as text */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> getStringMap(String json) {
        try {
            Map<String, String> map = JSON.parseObject(json, new TypeReference<Map<String, String>>() {
            });
            return (Map<String, V>) (Map<String, ?>) map;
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

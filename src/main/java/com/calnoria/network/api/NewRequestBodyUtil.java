/*
 * Wraps JSON objects and arrays as request bodies typed application/json in UTF-8.
 */
package com.calnoria.network.api;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON request bodies for the Retrofit services.
 */
public class NewRequestBodyUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getRequestBody(JSONObject jsonObject) {
        // A null object sends "{}" and a null array sends "[]", so the body is never empty.
        return RequestBody.create(JSON, jsonObject == null ? "{}" : jsonObject.toString());
    }

    public static RequestBody getRequestJsonArrayBody(JSONArray jsonArray) {
        return RequestBody.create(JSON, jsonArray == null ? "[]" : jsonArray.toString());
    }
}

/*
 * Contract that FoodModel implements; results come back later through AfterRequestSuccessListener,
 * not as return values.
 */
package com.calnoria.network.api.food;

import android.content.Context;

import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.json.JSONObject;
import org.json.JSONArray;

public interface IFoodModel {

    /**
     * id is sent as a query parameter, separate from the data body.
     */
    void updateFood(Context context, JSONObject data, String id, AfterRequestSuccessListener<CommonResultData> listener);

    /**
     * 直播间推广菜品，jsonArray是[{foodId,type}]
     */
    void addLiveFood(Context context, JSONArray jsonArray, AfterRequestSuccessListener<CommonResultData> listener);
}

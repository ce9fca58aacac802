package com.calnoria.network.api.food;

import android.content.Context;

import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.json.JSONObject;

public interface IFoodModel {

    /**
     * data becomes the JSON body and id is sent as a query parameter.
     */
    void updateFood(Context context, JSONObject data, String id, AfterRequestSuccessListener<CommonResultData> listener);
}

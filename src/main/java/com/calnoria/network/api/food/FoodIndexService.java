/*
 * Declares the food endpoints as Retrofit calls, each posting a request body and returning the
 * server's CommonResultData reply as an Observable.
 */
package com.calnoria.network.api.food;

import com.calnoria.network.api.CommonResultData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each returned Observable is cold, so nothing is sent until FoodModel subscribes.
 */
public interface FoodIndexService {


    // ==================================== Food ===================================================

    /**
     * 更新食物
     * @param json 请求体
     * @param id food id
     * @return data
     */
    @POST("/product/food/update")
    Observable<CommonResultData> updateFood(@Body RequestBody json, @Query("id") String id);

    /**
     * 直播间推广菜品，jsonArray是[{foodId,type}]
     */
    @POST("/product/food/live/add")
    Observable<CommonResultData> addLiveFood(@Body RequestBody json);
}

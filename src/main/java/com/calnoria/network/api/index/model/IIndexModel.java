package com.calnoria.network.api.index.model;

import android.content.Context;

import com.calnoria.chating.share.ConfigAttrValueData;
import com.calnoria.chating.share.WXACodeUnlimitPosterData;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.data.GaodeAccessData;
import com.calnoria.network.api.index.data.VersionUpdateData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All calls are asynchronous. IndexModel calls success only when the reply code passes
 * RxManager.analysisSuccess and failure only when the request itself errors. delUser also reports a
 * failed code through parsingError; for the other calls a reply with a failed code produces no
 * callback at all. Callbacks arrive on the main thread. collectBatch sends the pop array as the
 * whole request body.
 */
public interface IIndexModel {

    // ==================================== Common ===================================================

    /**
     * 获取版本更新信息
     * @param context Context
     * @param listener 监听回调
     */
    void getVersionUpdate(Context context, AfterRequestSuccessListener<VersionUpdateData> listener);

    /**
     * 获取配置信息
     * @param context Context
     * @param url 地址
     * @param attrName 配置名
     * @param listener 监听回调
     */
    void getConfig(Context context, String url, String attrName, AfterRequestSuccessListener<ConfigAttrValueData> listener);

    /**
     * 获取高德信息
     * @param shopId 商家id
     * @param listener 监听回调
     */
    void getGaodeInfo(Context context, String shopId, AfterRequestSuccessListener<GaodeAccessData> listener);


    /**
     * 获取二维码
     * @param scene 参数
     * @param listener 监听回调
     */
    void getQRCode(Context context, String scene, AfterRequestSuccessListener<CommonResultData> listener);

    /**
     * 微信二维码
     * @param data 请求数据
     * @param listener 监听回调
     */
    void getWXACodeUnlimit(Context context, JSONObject data, AfterRequestSuccessListener<CommonResultData> listener);

    /**
     * 微信二维码，海报二维码
     * @param data 请求数据
     * @param listener 监听回调
     */
    void getWXACodeUnlimitPoster(Context context, JSONObject data, AfterRequestSuccessListener<WXACodeUnlimitPosterData> listener);

    /**
     * 删除账号信息
     * @param listener 监听回调
     */
    void delUser(Context context, AfterRequestSuccessListener<CommonResultData> listener);


    // ==================================== Collect ===================================================

    /**
     * 用户批量收藏
     * @param context context
     * @param pop 收藏数据
     * @param listener 监听回调
     */
    void collectBatch(Context context, JSONArray pop, AfterRequestSuccessListener<CommonResultData> listener);

}

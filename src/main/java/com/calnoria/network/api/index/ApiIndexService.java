package com.calnoria.network.api.index;

import com.calnoria.chating.share.ConfigAttrValueData;
import com.calnoria.chating.share.WXACodeUnlimitPosterData;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.data.GaodeAccessData;
import com.calnoria.network.api.index.data.VersionUpdateData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiIndexService {

    String URL_VERSION_UPDATE = "/third-party/config/list";

    // ==================================== Common ===================================================

    /**
     * 获取版本更新信息
     * @param url 接口地址
     * @param androidVersion 应用类型
     */
    @GET
    Observable<VersionUpdateData> getVersionUpdate(@Url String url, @Query("appType") String androidVersion);

    /**
     * 获取配置项
     * @param url 地址
     * @param attrName 配置名
     * @return 配置内容
     */
    @GET
    Observable<ConfigAttrValueData> getConfig(@Url String url, @Query("attrName") String attrName);

    /**
     * 获取高德信息
     * @param json 请求体
     * @param poiId id
     * @return 高德数据
     */
    @POST("/member/shop/gaode/get")
    Observable<GaodeAccessData> getGaodeInfo(@Body RequestBody json, @Query("id") String poiId);


    // ==================================== User ===================================================

    /**
     * 获取二维码
     * @param url 地址
     * @param scene 参数
     */
    @GET
    Observable<CommonResultData> getQRCode(@Url String url, @Query("path") String scene);

    /**
     * 微信二维码
     * @param json 请求体
     */
    @POST("/third-party/weixin/getWXACodeUnlimit/custom")
    Observable<CommonResultData> getWXACodeUnlimit(@Body RequestBody json);

    /**
     * 微信二维码，海报二维码
     * @param json 请求体
     */
    @POST("/third-party/weixin/getWXACodeUnlimit/poster")
    Observable<WXACodeUnlimitPosterData> getWXACodeUnlimitPoster(@Body RequestBody json);

    /**
     * 删除账号信息
     */
    @DELETE("/organization/login/delUser")
    Observable<CommonResultData> delUser();


    // ==================================== Collect =================================================

    /**
     * 用户批量收藏
     * @param json 请求体
     */
    @POST("/member/user/collectBatch")
    Observable<CommonResultData> collectBatch(@Body RequestBody json);

}

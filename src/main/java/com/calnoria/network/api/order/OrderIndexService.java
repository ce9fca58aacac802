package com.calnoria.network.api.order;

import com.calnoria.chating.view.pj.PjScoreShowData;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.data.OrderDetailData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Paths starting with '/' resolve from the host root, so any path part of the base URL is dropped.
 */
@SuppressWarnings("all")
public interface OrderIndexService {
    String url_getOrderDetailByBuyer = "/product/order/get";//根据主键获取订单信息
    @GET
    Observable<OrderDetailData> getOrderDetailByBuyer(@Url String url
            , @Query("orderId") String orderId);

    String cancelBySeller = "/product/order/cancelBySeller";
    @GET
    Observable<CommonResultData> cancelBySeller(@Url String url
            , @Query("id") String id);

    /**
     * Takes the order id under the query name "id", not "orderId".
     */
    String cancelByBuyer = "/product/order/cancel";
    @GET
    Observable<CommonResultData> cancelByBuyer(@Url String url
            , @Query("id") String id);

    /**
     * No fixed path: OrderModel supplies a literal URL at the call site.
     */
    @GET
    Observable<PjScoreShowData> getOrderGrade(@Url String url, @Query("orderId") String orderId);

    @POST("/member/pay/gourmet")
    Observable<CommonResultData> payGourmet(@Body RequestBody requestBody);

    @POST("/product/order/payLater")
    Observable<CommonResultData> payLater(@Body RequestBody requestBody);

    /**
     * The array body and the orderId query are sent together.
     */
    @POST("/member/grade/add")
    Observable<CommonResultData> addGrade(@Body RequestBody requestBody,@Query("orderId") String orderId);

    /**
     * No fixed path; the order id is sent as "id" next to type.
     */
    @GET
    Observable<CommonResultData> checkGrade(@Url String url, @Query("id") String id,@Query("type") String type);
}

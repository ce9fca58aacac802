/*
 * Maps the order, grading, shipping and address endpoints to Retrofit methods returning RxJava
 * Observables of decoded replies. Calls whose path is not fixed in an annotation take it as an
 * @Url argument; three of them have the path in a String constant here, and OrderModel passes
 * literal paths for getOrderGrade and checkGrade. Query parameters are named for the server, so an
 * order id travels as orderId on some calls and as id on others.
 */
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
import com.calnoria.chating.view.order.delivery.data.DeliveryCompanyData;
import com.calnoria.chating.view.order.delivery.data.DeliveryListData;

@SuppressWarnings("all")
public interface OrderIndexService {
    String url_getOrderDetailByBuyer = "/product/order/get";//根据主键获取订单信息
    @GET
    Observable<OrderDetailData> getOrderDetailByBuyer(@Url String url
            , @Query("orderId") String orderId);

    /**
     * The constant shares its name with the method below; Java keeps fields and methods in
     * separate namespaces, so both resolve.
     */
    String cancelBySeller = "/product/order/cancelBySeller";
    @GET
    Observable<CommonResultData> cancelBySeller(@Url String url
            , @Query("id") String id);

    String cancelByBuyer = "/product/order/cancel";
    @GET
    Observable<CommonResultData> cancelByBuyer(@Url String url
            , @Query("id") String id);

    /**
     * No path constant exists for this call; the caller supplies the full path.
     */
    @GET
    Observable<PjScoreShowData> getOrderGrade(@Url String url, @Query("orderId") String orderId);

    @POST("/member/pay/gourmet")
    Observable<CommonResultData> payGourmet(@Body RequestBody requestBody);

    @POST("/product/order/payLater")
    Observable<CommonResultData> payLater(@Body RequestBody requestBody);

    /**
     * Takes the grades as the body and orderId in the query, e.g. POST
     * /member/grade/add?orderId=17.
     */
    @POST("/member/grade/add")
    Observable<CommonResultData> addGrade(@Body RequestBody requestBody,@Query("orderId") String orderId);

    /**
     * Both id and type are optional to Retrofit: a null one is dropped from the query string.
     */
    @GET
    Observable<CommonResultData> checkGrade(@Url String url, @Query("id") String id,@Query("type") String type);

    /**
     * 物流轨迹
     */
    @GET("/product/sendOrder/tpDelivery")
    Observable<DeliveryListData> getTpDelivery(@Query("deliveryCompany") String deliveryCompany
            , @Query("deliverySn") String deliverySn);

    /**
     * 快递公司列表
     */
    @GET("/product/sendOrder/deliveryCompany/list")
    Observable<DeliveryCompanyData> getDeliveryCompany();

    /**
     * 卖家发货
     */
    @GET("/product/sendOrder/delivery")
    Observable<CommonResultData> delivery(@Query("id") String id, @Query("deliveryCompany") String deliveryCompany
            , @Query("deliverySn") String deliverySn);

    /**
     * 修改物流单号
     */
    @POST("/product/sendOrder/delivery/update")
    Observable<CommonResultData> deliveryUpdate(@Body RequestBody requestBody, @Query("id") String id
            , @Query("deliveryCompany") String deliveryCompany, @Query("deliverySn") String deliverySn);

    /**
     * 买家取消外卖订单
     */
    @GET("/product/sendOrder/cancel")
    Observable<CommonResultData> cancelByBuyerSend(@Query("id") String id);

    /**
     * 直播间下单（到店），data是订单id
     */
    @POST("/product/order/addLive")
    Observable<CommonResultData> addOrderLive(@Body RequestBody requestBody);

    /**
     * 直播间下单（外卖），data是订单id
     */
    @POST("/product/sendOrder/addLive")
    Observable<CommonResultData> addSendOrderLive(@Body RequestBody requestBody);

    /**
     * 修改收货地址
     */
    @POST("/member/address/update")
    Observable<CommonResultData> updateAddress(@Body RequestBody requestBody, @Query("id") String id);

    /**
     * 删除收货地址，jsonArray是地址id数组
     */
    @POST("/member/address/delete")
    Observable<CommonResultData> deleteAddress(@Body RequestBody requestBody);
}

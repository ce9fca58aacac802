/*
 * Lists the order operations OrderModel performs: reading and cancelling orders, paying, grading,
 * shipping and tracking, live-room ordering and address upkeep. Each method returns at once and
 * reports later through the AfterRequestSuccessListener given last.
 */
package com.calnoria.network.api.order;

import android.content.Context;

import com.calnoria.chating.view.pj.PjScoreShowData;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.data.OrderDetailData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.json.JSONArray;
import org.json.JSONObject;
import com.calnoria.chating.view.order.delivery.data.DeliveryCompanyData;
import com.calnoria.chating.view.order.delivery.data.DeliveryListData;

public interface IOrderModel {
    /**
     * orderId is sent under that same name; compare cancelBySeller and cancelByBuyer, where it
     * becomes the query parameter id.
     */
    void getOrderDetailByBuyer(Context c, String orderId
            , AfterRequestSuccessListener<OrderDetailData> afterRequestSuccessListener);

    /**
     * The JSON object is posted whole as the request body of payLater.
     */
    void payLater(Context c, JSONObject jsonObject
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * Same shape as payLater, but posted to /member/pay/gourmet and with the raw msg reported on a
     * non-success code.
     */
    void payGourmet(Context c, JSONObject jsonObject
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * jsonArray is the request body and orderId a query parameter; a non-success code shows a
     * toast through c instead of calling the listener.
     */
    void addGrade(Context c, JSONArray jsonArray,String orderId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * OrderModel passes a non-success reply's msg to parsingError.
     */
    void getOrderGrade(Context c, String orderId
            , AfterRequestSuccessListener<PjScoreShowData> afterRequestSuccessListener);

    /**
     * Both cancel calls send orderId as the query parameter id with a GET, differing only in path.
     */
    void cancelBySeller(Context c, String orderId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * Uses /product/order/cancel; cancelByBuyerSend goes to a different path.
     */
    void cancelByBuyer(Context c, String orderId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 检查买家订单是否赠送评分卷
     */
    void checkGrade(Context c, String orderId, String type
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 物流轨迹
     */
    void getTpDelivery(Context c, String deliveryCompany, String deliverySn, AfterRequestSuccessListener<DeliveryListData> afterRequestSuccessListener);

    /**
     * 快递公司列表
     */
    void getDeliveryCompany(Context c, AfterRequestSuccessListener<DeliveryCompanyData> afterRequestSuccessListener);

    /**
     * 卖家发货
     */
    void delivery(Context c, String orderId, String deliveryCompany, String deliverySn, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 修改物流单号
     */
    void deliveryUpdate(Context c, JSONObject jsonObject, String orderId, String deliveryCompany, String deliverySn, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 买家取消外卖订单
     */
    void cancelByBuyerSend(Context c, String orderId, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 直播间下单（到店），data是订单id
     */
    void addOrderLive(Context c, JSONArray jsonArray, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 直播间下单（外卖），data是订单id
     */
    void addSendOrderLive(Context c, JSONArray jsonArray, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 修改收货地址
     */
    void updateAddress(Context c, String id, JSONObject jsonObject, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);

    /**
     * 删除收货地址，jsonArray是地址id数组
     */
    void deleteAddress(Context c, JSONArray jsonArray, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener);
}

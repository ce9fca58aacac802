/*
 * Carries out every IOrderModel call against a freshly built OrderIndexService and reports to the
 * AfterRequestSuccessListener passed in. Methods that take JSON convert it first, objects through
 * NewRequestBodyUtil.getRequestBody and arrays through getRequestJsonArrayBody, then start the
 * Observable and wait for onNext or onError. Several parameters change name on the way out:
 * orderId is sent as the query parameter id by both cancel calls, checkGrade, delivery,
 * deliveryUpdate and cancelByBuyerSend. Whatever arrives in onError becomes a bare failure() with
 * the Throwable dropped, and a decoded reply is judged only by RxManager.analysisSuccess on its
 * code.
 */
package com.calnoria.network.api.order;

import android.content.Context;

import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.pj.PjScoreShowData;
import com.calnoria.network.RxManager;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.NewRequestBodyUtil;
import com.calnoria.network.api.order.data.OrderDetailData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;
import com.calnoria.chating.view.order.delivery.data.DeliveryCompanyData;
import com.calnoria.chating.view.order.delivery.data.DeliveryListData;

/**
 * Same threading as LiveModel: the request runs on io and the callbacks on the main thread. No
 * Disposable is kept, so requests cannot be cancelled. A non-success code is handled differently
 * per method. Most pass showMsg() to parsingError, payGourmet and getOrderGrade pass the raw msg,
 * and addGrade shows a toast.
 */
public class OrderModel implements IOrderModel{
    /**
     * Reads one order: orderId keeps its name in the query, so orderId 17 gives GET
     * /product/order/get?orderId=17, with the path taken from url_getOrderDetailByBuyer.
     */
    @Override
    public void getOrderDetailByBuyer(Context c, String orderId
            , AfterRequestSuccessListener<OrderDetailData> afterRequestSuccessListener) {
        // The service, and with it the session id read from SessionStatic, is taken fresh on every
        // call, so a change to the id affects the next request, not one already running.
        ApiOrder.getApiIndexService()
                .getOrderDetailByBuyer(OrderIndexService.url_getOrderDetailByBuyer
                        ,orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderDetailData orderDetailData) {
                        if(RxManager.analysisSuccess(orderDetailData.code)){
                            // The whole OrderDetailData goes to success; the listener's type fixes
                            // what the caller can read from it.
                            afterRequestSuccessListener.success(orderDetailData);
                        }
                        else{
                            // showMsg() supplies the text, while payGourmet, getOrderGrade and the
                            // two delivery lookups pass the bare msg field.
                            afterRequestSuccessListener.parsingError(orderDetailData.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the JSON object as the body of /product/order/payLater; getRequestBody runs on the
     * calling thread, since the argument is evaluated before subscribeOn moves any work to io.
     */
    @Override
    public void payLater(Context c, JSONObject jsonObject
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService()
                .payLater(NewRequestBodyUtil.getRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData commonResultData) {
                        // Only a code accepted by RxManager.analysisSuccess reaches success; any
                        // other decoded reply goes to parsingError, so each reply produces exactly
                        // one callback.
                        if(RxManager.analysisSuccess(commonResultData.code)){
                            afterRequestSuccessListener.success(commonResultData);
                        }
                        else{
                            afterRequestSuccessListener.parsingError(commonResultData.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the JSON object to /member/pay/gourmet; the flow matches payLater apart from the path
     * and the message handed to parsingError.
     */
    @Override
    public void payGourmet(Context c, JSONObject jsonObject
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService()
                .payGourmet(NewRequestBodyUtil.getRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData commonResultData) {
                        if(RxManager.analysisSuccess(commonResultData.code)){
                            afterRequestSuccessListener.success(commonResultData);
                        }
                        else{
                            // The bare msg field is passed, not showMsg(), so the caller gets it
                            // exactly as it was decoded.
                            afterRequestSuccessListener.parsingError(commonResultData.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the grades as a JSON array body with orderId in the query, e.g. POST
     * /member/grade/add?orderId=17; the array goes through getRequestJsonArrayBody, not the object
     * helper.
     */
    @Override
    public void addGrade(Context c, JSONArray jsonArray,String orderId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService()
                .addGrade(NewRequestBodyUtil.getRequestJsonArrayBody(jsonArray),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData commonResultData) {
                        if(RxManager.analysisSuccess(commonResultData.code)){
                            afterRequestSuccessListener.success(commonResultData);
                        }
                        else{
                            // A rejected grade is shown as a toast on the Context c and the
                            // listener is left uncalled, so a caller relying on parsingError here
                            // hears nothing; this runs on the main thread, where a toast can be
                            // shown.
                            ToastUtils.showToast(c,commonResultData.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error still reaches the listener as failure(), unlike a rejected
                        // reply, which only reaches the screen as a toast.
                        afterRequestSuccessListener.failure();
                    }

                    // Nothing happens on completion; the outcome was settled in onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getOrderGrade(Context c, String orderId
            , AfterRequestSuccessListener<PjScoreShowData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService()
                .getOrderGrade("/member/grade/list/order",orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PjScoreShowData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PjScoreShowData pjScoreShowData) {
                        // PjScoreShowData carries its own code and msg and is judged by the same
                        // test as CommonResultData.
                        if(RxManager.analysisSuccess(pjScoreShowData.code)){
                            afterRequestSuccessListener.success(pjScoreShowData);
                        }
                        else{
                            afterRequestSuccessListener.parsingError(pjScoreShowData.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels as seller with a GET on the cancelBySeller path constant; orderId 17 goes out as
     * /product/order/cancelBySeller?id=17.
     */
    @Override
    public void cancelBySeller(Context c, String orderId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService()
                .cancelBySeller(OrderIndexService.cancelBySeller,orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData commonResultData) {
                        if(RxManager.analysisSuccess(commonResultData.code)){
                            afterRequestSuccessListener.success(commonResultData);
                        }
                        else{
                            afterRequestSuccessListener.parsingError(commonResultData.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels as buyer with the same id mapping, e.g. /product/order/cancel?id=17;
     * cancelByBuyerSend uses /product/sendOrder/cancel instead.
     */
    @Override
    public void cancelByBuyer(Context c, String orderId
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService()
                .cancelByBuyer(OrderIndexService.cancelByBuyer,orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData commonResultData) {
                        if(RxManager.analysisSuccess(commonResultData.code)){
                            afterRequestSuccessListener.success(commonResultData);
                        }
                        else{
                            afterRequestSuccessListener.parsingError(commonResultData.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends orderId as id and type unchanged on the inline path, so orderId 17 with type 2 gives
     * /product/order/checkGrade?id=17&type=2; a null type is left out.
     */
    @Override
    public void checkGrade(Context c, String orderId,String type
            , AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService()
                .checkGrade("/product/order/checkGrade",orderId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData commonResultData) {

                        if(RxManager.analysisSuccess(commonResultData.code)){
                            afterRequestSuccessListener.success(commonResultData);
                        }
                        else{
                            afterRequestSuccessListener.parsingError(commonResultData.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks up tracking by deliveryCompany and deliverySn alone, with no order id; company A1 and
     * number 900 give /product/sendOrder/tpDelivery?deliveryCompany=A1&deliverySn=900.
     */
    @Override
    public void getTpDelivery(Context c, String deliveryCompany, String deliverySn, AfterRequestSuccessListener<DeliveryListData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService().getTpDelivery(deliveryCompany, deliverySn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeliveryListData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeliveryListData value) {
                        // DeliveryListData is checked on its own code field in the same way.
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            // The bare msg field goes to parsingError, as in getDeliveryCompany.
                            afterRequestSuccessListener.parsingError(value.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the company list with a GET that has no parameters; nothing is cached here, so each
     * call asks the server again.
     */
    @Override
    public void getDeliveryCompany(Context c, AfterRequestSuccessListener<DeliveryCompanyData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService().getDeliveryCompany()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeliveryCompanyData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeliveryCompanyData value) {
                        // DeliveryCompanyData exposes code and msg directly and is judged by the
                        // same test.
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            afterRequestSuccessListener.parsingError(value.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Records shipment with a GET whose query holds orderId as id plus the company and number,
     * e.g. /product/sendOrder/delivery?id=17&deliveryCompany=A1&deliverySn=900; there is no body.
     */
    @Override
    public void delivery(Context c, String orderId, String deliveryCompany, String deliverySn, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService().delivery(orderId, deliveryCompany, deliverySn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            afterRequestSuccessListener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the JSON object as the body while orderId (as id), deliveryCompany and deliverySn also
     * travel in the query string of /product/sendOrder/delivery/update.
     */
    @Override
    public void deliveryUpdate(Context c, JSONObject jsonObject, String orderId, String deliveryCompany, String deliverySn, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService().deliveryUpdate(NewRequestBodyUtil.getRequestBody(jsonObject), orderId, deliveryCompany, deliverySn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            afterRequestSuccessListener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels via /product/sendOrder/cancel with orderId sent as id, a separate path from
     * cancelByBuyer's /product/order/cancel.
     */
    @Override
    public void cancelByBuyerSend(Context c, String orderId, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService().cancelByBuyerSend(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            afterRequestSuccessListener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the JSON array to /product/order/addLive; success gets the reply unread, so taking
     * anything out of it is left to the caller.
     */
    @Override
    public void addOrderLive(Context c, JSONArray jsonArray, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService().addOrderLive(NewRequestBodyUtil.getRequestJsonArrayBody(jsonArray))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            afterRequestSuccessListener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as addOrderLive, with the array posted to /product/sendOrder/addLive.
     */
    @Override
    public void addSendOrderLive(Context c, JSONArray jsonArray, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService().addSendOrderLive(NewRequestBodyUtil.getRequestJsonArrayBody(jsonArray))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            afterRequestSuccessListener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the JSON object as the body with id in the query; this method takes id before the
     * object, while the service method takes the body first.
     */
    @Override
    public void updateAddress(Context c, String id, JSONObject jsonObject, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService().updateAddress(NewRequestBodyUtil.getRequestBody(jsonObject), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            afterRequestSuccessListener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the JSON array as the whole body; nothing here checks its length, so an empty array is
     * sent as it is.
     */
    @Override
    public void deleteAddress(Context c, JSONArray jsonArray, AfterRequestSuccessListener<CommonResultData> afterRequestSuccessListener) {
        ApiOrder.getApiIndexService().deleteAddress(NewRequestBodyUtil.getRequestJsonArrayBody(jsonArray))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResultData value) {
                        if (RxManager.analysisSuccess(value.code)) {
                            afterRequestSuccessListener.success(value);
                        } else {
                            afterRequestSuccessListener.parsingError(value.showMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        afterRequestSuccessListener.failure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

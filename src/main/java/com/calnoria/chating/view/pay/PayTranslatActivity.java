/*
 * Starts a payment for one of three order flows, chosen by the roundType extra that the static
 * intent factories set: 44 for a power order, 37 for an apply-book order and 46 for item access.
 * initIntent reads the pay type, roundType and amount. getData then either checks the balance
 * first, for pay type 0, or calls startPay at once. startPay may first create an order at
 * /item/addItem and then pay with the id that comes back, passing the pay request to the inherited
 * reLivePersonCallback. backlive returns the paid amount, and the item id for power orders, to the
 * caller with RESULT_OK.
 */
package com.calnoria.chating.view.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BasePayActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.power.PowerOrderModel;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 支付界面
 **/
public class PayTranslatActivity extends BasePayActivity {
    /**
     * Loaded from the "model" extra only in the roundType 44 branch and null otherwise, which is
     * why backlive checks it before reading the id.
     */
    PowerOrderModel orderModel;
    /**
     * Chooses the branch in startPay and in backlive; the default 0 matches no branch, so no
     * request is sent.
     */
    int roundType = 0;
    /**
     * Order id returned by /item/addItem in the roundType 37 branch.
     */
    String orderId;
    /**
     * Amount as a decimal string from the "payMoney" extra; it is compared with the balance in
     * getMyMoney and sent with every pay request.
     */
    String currentPay = "";

    /**
     * Builds an intent with the amount, order id and pay type but no roundType extra.
     */
    public static Intent getCallingIntent(Context content, String payR, String orderid, int type) {
        Intent mIntent = new Intent(content, PayTranslatActivity.class);
        mIntent.putExtra("payMoney", payR);
        mIntent.putExtra("orderId", orderid);
        mIntent.putExtra("payType", type);
        return mIntent;
    }


    /**
     * The model travels as a Serializable inside a Bundle, and roundType 44 selects its branch in
     * startPay.
     */
    public static Intent getPayPowerOrderCreateIntent(Context content, String payR, int type, PowerOrderModel model) {
        Intent mIntent = new Intent(content, PayTranslatActivity.class);
        mIntent.putExtra("payMoney", payR);
        mIntent.putExtra("payType", type);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        mIntent.putExtras(bundle);
        mIntent.putExtra("roundType", 44);
        return mIntent;
    }


    //申请预约
    public static Intent getPayApplyBookIntent(Context content, int payType, int buyType, String buyTypeId, String payR, String orderMapJson, String month, String userId) {
        // orderMapJson must be a JSON object string, because startPay parses it back into the
        // request map for /item/addItem.
        Intent mIntent = new Intent(content, PayTranslatActivity.class);
        mIntent.putExtra("payMoney", payR);
        mIntent.putExtra("buyType", buyType);
        mIntent.putExtra("buyTypeId", buyTypeId);
        mIntent.putExtra("payType", payType);
        mIntent.putExtra("orderMapJson", orderMapJson);
        mIntent.putExtra("roundType", 37);
        mIntent.putExtra("userId", userId);
        mIntent.putExtra("month", month);
        return mIntent;
    }

    /**
     * roundType 46 sends only the pay type and amount to /pay/payItemAccess and creates no order
     * first.
     */
    public static Intent getPayItemAccessIntent(Context content, int payType, String payR) {
        Intent mIntent = new Intent(content, PayTranslatActivity.class);
        mIntent.putExtra("payType", payType);
        mIntent.putExtra("payMoney", payR);
        mIntent.putExtra("roundType", 46);
        return mIntent;
    }


    @Override
    protected int getContentViewID() {
        return R.layout.activity_translat_pay;
    }

    /**
     * 余额足够时开始支付，否则提示余额不足并返回
     *
     * @param money 当前余额
     */
    @Override
    protected void getMyMoney(String money) {
        // compareTo ignores scale, so "10" and "10.00" count as equal; for example, a balance of
        // "10.00" against currentPay "9.5" gives 1, and payment starts.
        BigDecimal amt=new BigDecimal(money);
        BigDecimal currentpay = new BigDecimal(currentPay);
        if (amt.compareTo(currentpay)>=0) {
            startPay();
        }else{
            showTipsDialog("余额不足，支付失败", "提示");
            onBackPressed();
        }
    }

    @Override
    protected void payResult(boolean itemAccessState, String ms) {
        // Success ends through backlive with RESULT_OK; failure shows the message and finishes
        // without setting a result.
        if (itemAccessState) {
            backlive(true);
        } else {
            showToastMessage(ms);
            finish();
        }

    }

    @Override
    protected void initIntent() {
        setPayType(getIntent().getIntExtra("payType", 0));
        roundType = getIntent().getIntExtra("roundType", 0);
        currentPay = getIntent().getStringExtra("payMoney");

    }


    @Override
    protected void initView() {

    }

    @Override
    protected void getData() {
        // Pay type 0 pays from the balance, so the balance is fetched and checked before startPay;
        // any other type goes straight to startPay.
        if (getPayType() == 0) {
            getCurrentMoney();
        } else {
            startPay();
        }
    }

    public void startPay() {
        MyLog.i("test", "startPay:" + roundType);
        if (roundType == 44) {
            orderModel = (PowerOrderModel) getIntent().getExtras().getSerializable("model");
            // A start date that parses and is not earlier than now is kept, with isNow "0"; a date
            // that fails to parse or is already past is replaced by the current time, with isNow
            // "1".
            Date d = TimeUtils.getDateForString(TimeUtils.formatWithTime, orderModel.startDate);
            if (null != d && d.getTime() >= new Date().getTime()) {
                orderModel.isNow = "0";
            } else {
                orderModel.startDate = TimeUtils.getCurrentTimeFormat(new Date());
                orderModel.isNow = "1";
            }
            // Built only after startDate and isNow are settled, so the request carries the
            // adjusted values.
            Map m = orderModel.getMap(SPManager.getCurrentUserId(this));
            // An order that already has an id is paid directly; one without an id is created
            // first.
            if (!StringUtils.isEmpty(orderModel.id)) {
                //直接支付完成
                Utils.payPowerOrder(orderModel.id, "" + getPayType(), currentPay, reLivePersonCallback);
            } else {
                // 先创建订单，再用返回的id支付
                Utils.GetDefaultMapJsonRequest(m, "/item/addItem", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        payResult(false, "创建订单失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test", "response" + response);
                        RestObjectModel rm = Utils.getRestObjectFromString(response);

                        if (rm.isOk()) {
                            // The id is stored on orderModel so that backlive can return it as
                            // itemId.
                            orderModel.id = "" + rm.getData();
                            MyLog.i("test", "id:" + orderModel.id);
                            Utils.payPowerOrder(orderModel.id, "" + getPayType(), currentPay, reLivePersonCallback);
                        } else {
                            // A refusal from the server only shows its message, and the screen
                            // stays open.
                            showToastMessage(rm.getMessage());

                        }
                    }
                });
            }

        } else if (roundType == 37) {
            int buyType = getIntent().getIntExtra("buyType", 0);
            String buyTypeId = getIntent().getStringExtra("buyTypeId");
            // Only buyType 2 creates and pays an order; other values send no request.
            if (buyType == 2) {
                // The JSON string is parsed by fastjson into a Map and posted unchanged.
                Utils.GetDefaultMapJsonRequest((Map) com.alibaba.fastjson.JSON.parse(getIntent().getStringExtra("orderMapJson")), "/item/addItem", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        hindLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test", "预约完成：" + response);
                        // Once the screen is no longer active, the response is ignored, so nothing
                        // is paid for a closed screen.
                        if (thisViewActive()) {
                            hindLoadingDialog();
                            RestObjectModel rm = Utils.getRestObjectFromString(response);
                            if (rm.isOk()) {
                                orderId = "" + rm.getData();
                                Utils.payPowerOrder(orderId, "" + getPayType(), currentPay, reLivePersonCallback);
                            } else {
                                showToastMessage(rm.getMessage());
                            }

                        }
                    }
                });

            }

        } else if (roundType == 46) {
            Map<String,Object> map = new ArrayMap<>();
            map.put("payType", getPayType());
            map.put("payMoney", currentPay);
            map.put("appType","2");
            Utils.GetDefaultMapJsonRequest(map, "/pay/payItemAccess", reLivePersonCallback);
        }
    }



    public void backlive(boolean isPaySuccess) {
        Intent mIntent = new Intent();
        // The result key "paymoney" differs in case from the input extra "payMoney".
        mIntent.putExtra("paymoney", currentPay);
        // Only success sets a result and finishes; false leaves the screen as it is.
        if (isPaySuccess == true) {
            if (roundType == 44) {
                showToastMessage("已支付 呼叫中");
                if (orderModel != null) {
                    mIntent.putExtra("itemId", orderModel.id);
                }

            } else if (roundType == 46) {
                showToastMessage("已支付");
            }

            setResult(RESULT_OK, mIntent);
            finish();
        }

    }


    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

}

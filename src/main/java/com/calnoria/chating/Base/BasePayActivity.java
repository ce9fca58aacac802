/*
 * Base activity for balance and payment flows. getCurrentMoney requests the balance; payCallBack
 * stores it in myMoney and passes the text to getMyMoney. reLivePersonCallback handles the
 * payment-order response and, depending on payType, starts a PayWayUtils payment or reports
 * success directly. Outcomes reach payResult from this callback, from payListener and from the
 * local broadcasts WxPaySuccess and WxPayError. The receiver is registered in initListener and
 * released in unBindListener.
 */
package com.calnoria.chating.Base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.dataNew.MemberAccountData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.PayWayUtils;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 请求余额,请求支付流程
 */

public abstract class BasePayActivity extends BaseActivity {

    LocalBroadcastManager localBroadcastManager;

    /**
     * Values for payType; BAN_PAY (0) is the default.
     */
    public static final int BAN_PAY = 0;
    public static final int WX_PAY = 1;
    public static final int ZFB_PAY = 2;
    /**
     * Last parsed balance; stays 0 until a successful balance response arrives.
     */
    public double myMoney;
    public int payType = 0;

    BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.i("test", "paydialog 当前接受到广播" + intent.getAction());

            // Only the two actions added in initListener reach this receiver; any other action is
            // ignored.
            if (intent.getAction().equals("WxPaySuccess")) {
                Log.i("test", "pay 微信操作成功");
                payResult(true, "");
            } else if (intent.getAction().equals("WxPayError")) {
                Log.i("test", "payDialog 微信支付失败");
                payResult(false, "微信支付失败");
            }
        }
    };

    private ResultCallback<String> payCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.i("test", "获取余额失败" + e.getMessage());
        }
        @Override
        public void onResponse(String json) {

            // Responses that arrive after the activity is destroyed are dropped.
            if (isDestroyed()){
                return;
            }
            Log.i("test", "余额" + json);
            RestObjectModel objectModel = Utils.getRestObjectFromString(json);
            // State 0 stores and reports the balance, and 500 shows the server message. Any other
            // state is ignored without a callback.
            if (objectModel.getState() == 0) {

                // The amount is turned into text and parsed through BigDecimal; for example
                // "12.50" gives myMoney 12.5, while getMyMoney receives the text unchanged.
                String myMoney = "" + JSONUtil.getData(json, MemberAccountData.class).data.accountAmount;
                if (!StringUtils.isEmpty(myMoney)) {
                    BasePayActivity.this.myMoney = new BigDecimal(myMoney).doubleValue();
                }
                getMyMoney(myMoney);

            } else if (500 == objectModel.getState()) {
                showToastMessage(objectModel.getMessage());
            }
        }
    };



    protected abstract void getMyMoney(String moneyStr);

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public void getCurrentMoney() {
        Utils.getCurrentMoney(SPManager.getSessionId(this), "0", SPManager.getCurrentUserId(this), payCallBack);
    }

    @Override
    protected void initListener() {
        IntentFilter intentFilter = new IntentFilter();
        // 创建对象
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        intentFilter.addAction("WxPaySuccess");
        intentFilter.addAction("WxPayError");
        // Paired with the unregister call in unBindListener.
        localBroadcastManager.registerReceiver(payReceiver, intentFilter);
    }

    @Override
    protected void unBindListener() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(payReceiver);
        }
    }

    protected abstract void payResult(boolean isSuccess, String msg);

    /**
     * 支付请求回调
     */
    protected ResultCallback<String> reLivePersonCallback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.e("test", request.url().toString());
            Log.e("test", "" + e.getMessage());
            payResult(false,"");
        }
        @Override
        public void onResponse(String json) {
            Log.i("支付接口回调：", "" + json);
            if (TextUtils.isEmpty(json)){
                payResult(false,"");
                return;
            }
            // The receiver is registered again for the same two actions before the payment starts.
            IntentFilter intentFilter = new IntentFilter();
            // 创建对象
            localBroadcastManager = LocalBroadcastManager.getInstance(BasePayActivity.this);

            intentFilter.addAction("WxPaySuccess");
            intentFilter.addAction("WxPayError");
            // Unregistering first keeps the receiver from being added twice.
            localBroadcastManager.unregisterReceiver(payReceiver);
            localBroadcastManager.registerReceiver(payReceiver, intentFilter);

            RestObjectModel restObjectModel = Utils.getRestObjectFromString(json);
            // With state 0 the data map is passed to PayWayUtils for WX_PAY and ZFB_PAY. BAN_PAY
            // and any other type succeed at once.
            if (restObjectModel.getState() == 0) {
                    if (restObjectModel.getData()!=null){
                        Map<String, String> map = (Map<String, String>) restObjectModel.getData();
                        if (payType == WX_PAY) {
                            Log.i("test", "跳转微信赞助");
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(BasePayActivity.this);
                            builder.setMapInfo(map);
                            builder.setListener(payListener);
                            PayWayUtils payWayUtils = builder.build();
                            // startPay receives 1 for WX_PAY and 2 for ZFB_PAY; the result comes
                            // later through payListener or the broadcasts.
                            payWayUtils.startPay(1);
                        } else if (payType == ZFB_PAY) {
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(BasePayActivity.this);
                            builder.setMapInfo(map);
                            builder.setListener(payListener);
                            PayWayUtils payWayUtils = builder.build();
                            payWayUtils.startPay(2);
                        }else if (payType == BAN_PAY){
                            payResult(true,"");
                        }else{
                            payResult(true,"");
                        }
                    }else{
                        // With no data, only BAN_PAY reports success; other pay types get no
                        // payResult call here.
                        if (payType == BAN_PAY){
                            payResult(true,"");
                        }
                    }
            } else if (500 == restObjectModel.getState()) {
                payResult(false,restObjectModel.getMessage());
            } else {
                payResult(false,restObjectModel.getMessage());
            }
        }
    };

    /**
     * Maps PayWayUtils outcomes to payResult: success, cancel with a fixed message, or failure
     * with the given message.
     */
    PayWayUtils.PayWayListener payListener = new PayWayUtils.PayWayListener() {
        @Override
        public void paySuccess() {
            payResult(true,"");

        }

        @Override
        public void payCancel() {
            payResult(false,"支付已取消");
        }

        @Override
        public void payFail(String msg) {
            payResult(false,msg);
        }
    };
}

/*
 * Starts an in-app payment through either the WeChat SDK or the Alipay SDK, using a parameter map
 * passed in through the nested Builder, and reports the outcome to a PayWayListener. startPay
 * picks the channel. The WeChat path builds a PayReq from map keys and sends it directly. The
 * Alipay path runs PayTask.payV2 on a new thread and posts the result map to mHandler, which turns
 * the status code into a listener call. The activity, listener and map are fixed at construction,
 * and the WeChat API object is created once and then reused.
 */
package com.calnoria.chating.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calnoria.chating.tools.aiplay.OrderInfoUtil2_0;
import com.calnoria.chating.tools.aiplay.PayResult;

import java.util.Map;

public class PayWayUtils {
    private Activity activity;
    private Map payInfo;
    private PayWayListener listener;
    private IWXAPI api;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this object. Listener callbacks for Alipay results therefore run on that
     * thread, not on the payment thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw result map from PayTask.payV2, posted by payV2 or
                    // PayZFBInfo. Only SDK_PAY_FLAG messages carry it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
            	String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    MyLog.i("test", "resultStatus:" + resultStatus + "\nresultInfo:" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (listener != null) {
                            listener.paySuccess();
                        }
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Status 8000 is only logged, so neither paySuccess nor payCancel
                            // fires for this outcome.
                            Log.i("test", "支付宝支付确认中");
                        } else {
                            Log.i("test", "支付宝支付失败");
                            // Every other status, including cancellation and errors, is reported
                            // as payCancel. payFail is never used for Alipay results.
                            if (listener != null) {
                                listener.payCancel();
                            }
                        }
                    }
                    break;
                }
                  default:
                    break;
            }
        };
    };
    public PayWayUtils(Builder builder) {
        this.activity = builder.activity;
        this.listener = builder.listener;
        this.payInfo = builder.payInfo;
    }
    /**
     * 开始支付 1：微信  2：支付宝
     */
    public void startPay(int type) {
        // Any type other than 1 or 2 matches no case and does nothing.
        switch (type) {
            case 1:
                goWXPay();
                break;
            case 2:
                goZFBPay();
                break;
        }
    }
    /**
     * 支付宝支付
     */
    private void goZFBPay() {
        // Without a map, a warning dialog is shown, its confirm button finishes the hosting
        // activity, and no payment starts.
        if (payInfo == null) {
            new AlertDialog.Builder(activity)
                    .setTitle("警告")
                    .setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int i) {
                                    activity.finish();
                                }
                            }).show();
            return;
        }
        // The string handed to Alipay is whatever getInputInfo returns, which is the map's "path"
        // value.
        payV2(getInputInfo(payInfo));
    }
    /**
     * 微信支付
     */
    private void goWXPay() {
        // Created and registered lazily on the first WeChat payment. The same app id string is
        // passed to both calls.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity,"YOUR_WX_APP_ID",true);
            api.registerApp("YOUR_WX_APP_ID");
        }
        // A missing WeChat client is the only case this class reports through payFail.
        if (!api.isWXAppInstalled()) {
            if (listener != null) {
                listener.payFail("您还未安装微信客户端");
            }
            return;
        }
        MyLog.i("test", "wxsupportApi" + api.getWXAppSupportAPI());
        PayReq req = new PayReq();
        // Each value is concatenated with an empty string, so a missing key becomes the text
        // "null" instead of throwing.
        req.appId = payInfo.get("appid") + "";
        req.partnerId = payInfo.get("partnerid") + "";
        req.nonceStr = payInfo.get("noncestr") + "";
        req.timeStamp = payInfo.get("timestamp") + "";
        req.packageValue = payInfo.get("package")+ "";
        req.sign = payInfo.get("sign") + "";
        req.prepayId = payInfo.get("prepayid") + "";
        // No listener call follows the send; this method only hands the request to the WeChat app.
        api.sendReq(req);
    }
    /**
     * 启动支付宝支付
     */
    public void PayZFBInfo(final String info){
        // Same flow as payV2, except that the result map is not logged.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * 支付宝支付业务
     *
     * @param orderInfo
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. The
        // second argument, true, asks the SDK to show its loading indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * 封装信息
     */
    public String getInputInfo(Map info) {
        // Builds Alipay order parameters from biz_content, timestamp and notify_url in info. These
        // params feed only the log line below and never reach the return value.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", info.get("biz_content") + "", info.get("timestamp") + "", info.get("notify_url") + "", true);
        OrderInfoUtil2_0.buildOrderParam(params);
        MyLog.i("test", "orderParam:app_id=" + params.get("app_id") + "&biz_content=" + params.get("biz_content") + "&charset=" + params.get("charset") + "&method=" + params.get("method") + "&sign_type=RSA2&timestamp:" + params.get("timestamp") + "&notify_url=" + params.get("notify_url") + "&version=" + params.get("version"));
        // The returned order string is read from the "path" key; toString throws
        // NullPointerException when that key is absent.
        String orderInfo = info.get("path").toString();
        MyLog.i("test", "orderInfo:" + orderInfo);
        return orderInfo;
    }
    /**
     * The activity is required by the constructor, while the listener and the map stay null unless
     * set. The setters return the builder so calls can be chained.
     */
    public static class Builder{
        private Activity activity;
        private Map payInfo=null;
        private PayWayListener listener = null;
        public Builder(Activity activity){
            this.activity=activity;
        }
        public Builder setListener(PayWayListener listener){
            this.listener = listener;
            return this;
        }
        public Builder setMapInfo(Map payInfo){
            this.payInfo = payInfo;
            return this;
        }
        public PayWayUtils build(){
            return new PayWayUtils(this);
        }
    }
    /**
     * paySuccess fires for Alipay status 9000, payCancel for any Alipay status other than 9000 or
     * 8000, and payFail only when WeChat is not installed.
     */
    public interface PayWayListener{
        void paySuccess();
        void payFail(String info);
        void payCancel();
    }
}

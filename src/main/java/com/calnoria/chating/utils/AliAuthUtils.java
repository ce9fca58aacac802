/*
 * Runs an Alipay account authorization and reports the outcome to an AuthListener. getAliAuth
 * checks that Alipay is installed, then asks the server for a sign using the stored session id.
 * The response callback builds the auth info string and runs the SDK's AuthTask on a new thread.
 * That thread posts the result to mHandler, which turns it into authSuccess or authCancel, or for
 * status 8000 only a log line. The listener is optional, and each notification is skipped when it
 * is null.
 */
package com.calnoria.chating.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.tools.aiplay.OrderInfoUtil2_0;
import com.calnoria.chating.tools.aiplay.PayResult;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class AliAuthUtils {


    /**
     * Collects the activity and the optional listener; build copies both into a new AliAuthUtils.
     */
    public static class Builder {

        private Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        private AuthListener listener = null;



        public Builder setListener(AuthListener listener) {
            this.listener = listener;
            return this;
        }

        public AliAuthUtils build(){
            return new AliAuthUtils(this);
        }

    }

    public AliAuthUtils(Builder builder) {

        activity = builder.activity;
        listener = builder.listener;
    }

    /**
     * Tags the message that carries the AuthTask result, so mHandler can tell it apart from other
     * messages.
     */
    public final int SDK_PAY_FLAG = 257;

    private AuthListener listener = null;
    private Activity activity;

    public void getAliAuth(){
        if (this.listener != null) {
            this.listener.authStart();
        }

        // authStart has already fired, so when Alipay is missing the listener sees authStart
        // followed by authFail.
        boolean isInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.ALIPAY);
        if (!isInstall){
            if (this.listener != null) {
                this.listener.authFail("没有安装支付宝");
            }
            return;
        }

        String user_id = SPManager.getSessionId(activity);
        Utils.getAliAuthSign(user_id, callback);
    }


    ResultCallback<String> callback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            if (AliAuthUtils.this.listener != null) {
                AliAuthUtils.this.listener.authFail("网络连接异常");
            }
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "response:" + response);
            RestObjectModel authModel = Utils.getRestObjectFromString(response);
            // State 0 carries a data map with pid and sign, and state 500 reports the server's
            // message. Any other state, like an encoding failure below, ends the flow without
            // notifying the listener.
            if (authModel.getState() == 0) {
                Map data = (Map) authModel.getData();
                try {
                    // Concatenating with an empty string turns a missing key into the text null
                    // rather than throwing.
                    String zfbStringInfo = getZFBStringInfo(data.get("pid") + "", data.get("sign") + "");
                    getAuthZFBInfo(zfbStringInfo);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } else if (authModel.getState() == 500) {
                if (AliAuthUtils.this.listener != null) {
                    AliAuthUtils.this.listener.authFail(authModel.getMessage());
                }
            }
        }
    };


    /**
     * Builds the RSA2 auth parameters from pid and APPID with an empty third field, then
     * serializes them through buildOrderParam. The server-provided signature is appended unchanged
     * as the final sign parameter; this method signs nothing itself.
     */
    public String getZFBStringInfo(String pid, String signSTYB) throws UnsupportedEncodingException {
        boolean rsa2 = true;

        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap(pid, APPID, "", rsa2);
        String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);
        String sign = signSTYB;
        MyLog.i("testAliAuth", "mysign:"+sign);
        info += "&sign=" + sign;
        return info;
    }


    public void getAuthZFBInfo(final String info) {

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created with the no-argument constructor, this Handler binds to the looper of the thread
     * that constructs AliAuthUtils. The object must therefore be built on a looper thread such as
     * the main thread, and that is where the listener callbacks then run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == SDK_PAY_FLAG) {
                // PayResult wraps the raw SDK map; its resultStatus decides which listener method,
                // if any, is called.
                Map<String, String> result = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    MyLog.i("testAliAuth", "success:" + payResult.toString());

                    if (AliAuthUtils.this.listener != null) {
                        AliAuthUtils.this.listener.authSuccess(payResult.getUserId(), payResult.getAuthCode());
                    }
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Log.i("test", "支付宝支付确认中");
                    } else {
                        Log.i("testAliAuth", "支付宝支付失败" );
                        if (AliAuthUtils.this.listener != null) {
                            AliAuthUtils.this.listener.authCancel();
                        }
                    }
                }
            }
        }

    };




    // 必须替换自己的支付宝 appId
    private static final String APPID = "YOUR_ALIPAY_APP_ID";

    // 支付宝授权
    public interface AuthListener{

        void authStart();

        void authFail(String msg);

        void authCancel();

        /**
         *
         * @param userId 支付宝用户唯一id
         * @param authCode 支付宝用户唯一授权码
         */
        void authSuccess(String userId, String authCode);
    }


}

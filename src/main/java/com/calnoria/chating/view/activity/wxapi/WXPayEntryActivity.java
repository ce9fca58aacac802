/*
 * Receives WeChat Open SDK intents and reports payment results. onCreate and onNewIntent both pass
 * the intent to the SDK, which calls back onReq or onResp. For a payment response, onResp shows
 * the outcome, broadcasts a success or error action and closes the screen. A shared Handler and
 * Runnable can finish the activity after a delay, and onDestroy cancels any pending run.
 */
package com.calnoria.chating.view.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calnoria.chating.view.activity.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    private TextView tvResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        tvResult = findViewById(R.id.result);
        api = WXAPIFactory.createWXAPI(this,null);
        api.registerApp("YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
        // The handler is created last, after the intent has already been handed to the SDK.
        handler = new Handler();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    Handler handler;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending delayed finish so the runnable cannot run after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    public void startfinish(){
        // Finishes the activity one second after the call, through the handler created in
        // onCreate.
        handler.postDelayed(runnable , 1000);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest one, not the
        // one that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i("test","weixireq:"+req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("test","微信应用回调:"+resp.toString());

        // Only payment responses are handled; an errCode of 0 means success and any other value is
        // treated as failure.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){

            final Intent intent = new Intent();
            intent.setPackage(getPackageName());
            if(resp.errCode == 0){
                Log.i("test","WXString:"+resp.toString());
                tvResult.setText("支付成功");
                intent.setAction("WxPaySuccess");
            }else{

                intent.setAction("WxPayError");
                Log.i("test", "WX操作失败");
                tvResult.setText("支付失败");
            }
            // The same intent goes out twice: as a global broadcast limited to this app's package,
            // and through LocalBroadcastManager, so receivers registered either way get it.
            sendBroadcast(intent);
            LocalBroadcastManager.getInstance(WXPayEntryActivity.this).sendBroadcast(intent);
            WXPayEntryActivity.this.finish();

        }else{
            // Responses that are not payments are only logged before the screen closes.
            Log.i("test","weixi type:"+resp.getType()+" err:"+resp.errStr);
            WXPayEntryActivity.this.finish();
        }
    }
}

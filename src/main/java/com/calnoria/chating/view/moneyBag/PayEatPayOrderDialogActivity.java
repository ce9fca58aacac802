/*
 * Runs a dialog-styled payment screen for one or more orders. The caller builds the launch intent
 * with getIntent, onCreate reads the amount and order IDs, and the user's balance is fetched so
 * that balance payment can be offered and preselected. The user picks balance, WeChat or Alipay,
 * and the commit button sends a payLater request. A WeChat or Alipay response is handed to
 * PayWayUtils, while balance payment completes at once. Results from the request, from the
 * PayWayUtils listener and from local broadcasts all end in backlive, which either reports success
 * to the caller and closes or shows a failure and keeps the screen open.
 */
package com.calnoria.chating.view.moneyBag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PayWayUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.pay.IssueSelectPayDialogFragment;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayEatPayOrderDialogActivity extends BaseV4Activity implements IssueSelectPayDialogFragment.OnViewClickListener {
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;
    @BindView(R.id.img_zfbpoint)
    ImageView imgZfbPoint;

    @BindView(R.id.tv_ymoney)
    TextView tvYmoney;
    @BindView(R.id.tv_bangettxt)
    TextView tvBangeTxt;
    @BindView(R.id.tv_wxpay_tips)
    TextView tvWxPayTips;
    @BindView(R.id.tv_zfbpay_tips)
    TextView tvZfbPayTips;
    @BindView(R.id.ll_wxpay)
    RelativeLayout wxLayout;
    @BindView(R.id.tv_wait)
    TextView waitText;
    @BindView(R.id.ll_zfbmoney)
    RelativeLayout zfbLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_type)
    TextView payTitleText;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_balancepay)
    LinearLayout llBalancepay;

    @BindView(R.id.rl_custom)
    RelativeLayout rlCustom;

    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.close_dialog)
    TextView closeDialog;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    private final String TAG = "testpaydialogActivity";

    /**
     * Balance kept as text and parsed with Double.parseDouble in setBanPayNum; it stays "0" until
     * the user info response supplies accountAmount.
     */
    private String money = "0";
    private double payMoney;
    private List<String> orderIds;
    // 0: balance, 1: WeChat, 2: Alipay
    private int payType = -1;
    /**
     * Becomes true only after the balance has loaded; until then the balance option ignores taps
     * and is not preselected.
     */
    private boolean isCanPay;


    private final int Request_Code_Address = 257;
    private final int Request_Create_Address = 258;

    /**
     * Only tested with instanceof in setBanPayNum; while it is null that test is false, so the
     * fragment update is skipped.
     */
    Fragment showDetailTop;
    LoadingDialog loadingDialog;
    /**
     * Set by the first successful backlive call, after which further result signals are ignored.
     */
    boolean isBackLiveSuccess;
    /**
     * Outcome of the latest backlive call, read by dismissListener when the loading dialog closes.
     */
    private boolean isPaySuccess;
    private LocalBroadcastManager localBroadcastManager;


    /**
     * Builds the launch intent. The list should be an ArrayList, because onCreate reads it back
     * with getStringArrayListExtra. This static overload takes parameters, so the no-argument
     * getIntent() in onCreate is still the Activity's own.
     */
    public static Intent getIntent(Context context, double paymoney, List<String> orderIds) {
        Intent intent = new Intent(context, PayEatPayOrderDialogActivity.class);
        intent.putExtra("payMoney", paymoney);
        intent.putExtra("orderIds", (Serializable) orderIds);
        return intent;
    }

    /**
     * The close text, the close icon and a tap on the progress overlay all finish the page without
     * calling setResult.
     */
    @OnClick({R.id.close_dialog, R.id.close_iv, R.id.rl_progress})
    void closePage() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_pay2);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerBroadCast();
        payMoney = getIntent().getDoubleExtra("payMoney", 0.0);
        orderIds = getIntent().getStringArrayListExtra("orderIds");

        // The title reads "Choose payment method" and the button reads "Pay now".
        tvTitle.setText("选择支付方式");
        tvCommit.setText("立即支付");
        // The balance lookup answers asynchronously; until it does, only WeChat and Alipay can be
        // chosen.
        getCurrentMoney();
    }

    private void registerBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        intentFilter.addAction("com.calnoria.chating.view.activity.LiveClose");
        intentFilter.addAction("WxPaySuccess");
        intentFilter.addAction("WxPayError");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * A live-close broadcast just closes the page, while the WeChat success and error actions feed
     * backlive, the same way the payListener callbacks do.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("test", "paydialog 当前接受到广播" + intent.getAction());
            if (intent.getAction().equals("com.calnoria.chating.view.activity.LiveClose")) {
                finish();

            } else if (intent.getAction().equals("WxPaySuccess")) {
                Log.i("test", "pay 微信操作成功");
                backlive(true);
            } else if (intent.getAction().equals("WxPayError")) {
                Log.i("test", "payDialog 微信支付失败");
                backlive(false);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeReceiverBroad();
    }

    private void closeReceiverBroad() {
        localBroadcastManager.unregisterReceiver(receiver);
    }

    /**
     * Shows the loaded balance, copies it into the pay fragment if one is held, then preselects a
     * method: balance when isCanPay is true, otherwise WeChat. Example: with accountAmount 35.5,
     * money becomes "35.5" and isCanPay is true, so the balance row is highlighted and payType
     * becomes 0 without a tap.
     */
    public void setBanPayNum() {
        tvBangeTxt.setText("￥" + Utils.getDoubleStr(Double.parseDouble(money)));
        if (showDetailTop instanceof IssueSelectPayDialogFragment) {
            ((IssueSelectPayDialogFragment) showDetailTop).setBangeMoney(Utils.getDoubleStr(Double.parseDouble(money)));
        }

        if (isCanPay) {
            imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
            llBalancepay.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            payType = 0;
        } else {
            imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
            wxLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            payType = 1;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fetches the current user's info. On error nothing happens, so the balance stays unavailable
     * and no method is preselected.
     */
    public void getCurrentMoney() {
        Utils.getUserInfo(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                // Responses that arrive while thisViewActive() is false are dropped before any
                // view is touched.
                if (!thisViewActive()) return;
                MyLog.i("testUserInfo", "userMenu info:" + s);

                RestObjectModel restObjectModel = Utils.getRestObjectFromString(s);
                // Balance payment is enabled only when the state is 0 and the account object is
                // present.
                if (restObjectModel.getState() == 0) {
                    UserInfoNew userInfo = JSONUtil.getData("data", s, UserInfoNew.class);
                    if (userInfo != null && userInfo.umsAccountVo != null) {
                        money = userInfo.umsAccountVo.accountAmount + "";
                        isCanPay = true;
                        setBanPayNum();
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_balancepay})
    void BalancePay() {
        // Taps are ignored until the balance has loaded.
        if (!isCanPay) {
            return;
        }
        // initImg clears all three rows before the tapped one is highlighted, so only one row
        // looks selected.
        initImg();
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        payType = 0;
    }

    @OnClick({R.id.ll_wxpay})
    void WxPay() {
        initImg();
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        wxLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        payType = 1;
    }

    @OnClick({R.id.ll_zfbmoney})
    void ZfbMoney() {
        initImg();
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        zfbLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        payType = 2;
    }

    private boolean isZero(String sum) {
        BigDecimal data = new BigDecimal(sum);
        return data.compareTo(BigDecimal.ZERO) == 0;
    }

    @OnClick({R.id.tv_commit})
    void TvCommit() {
        // Taps that isFastClick reports as too quick are dropped, so the order is not submitted
        // twice.
        if (TimeUtils.isFastClick()) return;
        if (payType == -1) {
            showToastMessage("请选择支付方式");
            hindProgress();
            return;
        }
        // The overlay stays up until a response, an error or a failed backlive hides it.
        showProgress();
        payLater(this);
    }


    IOrderModel iOrderModel = new OrderModel();

    /**
     * Sends orderIds as a JSON array, together with payType, appType "2" and payMoney. A
     * JSONException is only printed, and the request is still sent with whatever fields were
     * already added.
     */
    public void payLater(Context context) {
        JSONObject param = new JSONObject();
        try {
            JSONArray orderIdsJson = new JSONArray();
            for (String orderId : orderIds) {
                orderIdsJson.put(orderId);
            }
            param.put("orderIds", orderIdsJson);
            param.put("payType", payType);
            param.put("appType", "2");
            param.put("payMoney", payMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iOrderModel.payLater(context, param, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                // An unsuccessful result hides progress and shows the server's message, and the
                // screen stays open for another try.
                if (null == commonResultData || !commonResultData.isSuccess()) {
                    hindProgress();
                    showToastMessage(commonResultData.showMsg());
                } else {
                    // For WeChat (1) and Alipay (2), the response map goes to PayWayUtils with
                    // payListener, which calls back when the external payment ends; for balance
                    // (0), backlive(true) runs at once. Without data, only balance payment
                    // completes, and the other types stop here.
                    if (commonResultData.data != null) {
                        Map map = (Map) commonResultData.data;
                        if (payType == 1) {
                            //微信支付
                            Log.i("test", "跳转微信赞助");
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayEatPayOrderDialogActivity.this);
                            builder.setMapInfo(map);
                            builder.setListener(payListener);
                            builder.build().startPay(1);

                        } else if (payType == 2) {
                            //支付宝支付
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayEatPayOrderDialogActivity.this);
                            builder.setMapInfo(map);
                            builder.setListener(payListener);
                            builder.build().startPay(2);

                        } else if (payType == 0) {
                            backlive(true);
                        }
                    } else {
                        if (payType == 0) {
                            backlive(true);
                        }
                    }
                }

                // Runs on every success-callback path, so the overlay is gone while WeChat or
                // Alipay is in front.
                rlProgress.setVisibility(View.GONE);
            }

            @Override
            public void parsingError(String errorMessage) {
                hindProgress();
                showToastMessage(errorMessage);
            }

            @Override
            public void failure() {
                hindProgress();
                // Shows "Payment failed".
                showToastMessage("支付失败");
            }
        });
    }

    /**
     * Resets all three rows to the unselected icon and background; payType is left unchanged.
     */
    public void initImg() {
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        wxLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        zfbLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
    }


    private void showProgress() {
        rlProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Also dismisses the loading dialog if onStartLoadingAnimation created one.
     */
    private void hindProgress() {
        rlProgress.setVisibility(View.GONE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Common end point for every payment result. Example: a WeChat success may arrive both as a
     * WxPaySuccess broadcast and as paySuccess. The first call sets isBackLiveSuccess, posts the
     * payEatPaySuccess event, sets RESULT_OK and finishes, and the second call returns at once. A
     * failure sets no latch, so the user can retry and a later success is still handled.
     */
    public void backlive(boolean isSuccess) {
        if (isBackLiveSuccess) return;
        if (isSuccess) {
            isBackLiveSuccess = true;
        }
        isPaySuccess = isSuccess;
        Intent intent = new Intent();
        // The result extra key is "paymoney" in lower case, unlike the "payMoney" launch extra.
        intent.putExtra("paymoney", payMoney);
        if (isSuccess) {
            EventBus.getDefault().post(new SomethingChangEvent(0, "payEatPaySuccess"));
            showToastMessage("支付成功");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // On failure the dialog shows "Payment failed", the overlay is hidden and the activity
            // stays open.
            if (loadingDialog != null) {
                loadingDialog.dismissFailMsg("支付失败");
            }
            hindProgress();
        }
    }


    /**
     * A cancel is handled like a failure. payFail only shows the message and does not call
     * backlive, so isPaySuccess and the loading dialog are left as they were.
     */
    PayWayUtils.PayWayListener payListener = new PayWayUtils.PayWayListener() {
        @Override
        public void paySuccess() {
            backlive(true);
        }

        @Override
        public void payCancel() {
            backlive(false);
        }

        @Override
        public void payFail(String errorMessage) {
            showToastMessage(errorMessage);
        }
    };

    /**
     * Both fragment payment callbacks have empty bodies in this activity.
     */
    @Override
    public void goPayIssue(String title, String descripe, String paymoney, String payMoney2, String limitMonet, int type) {

    }

    @Override
    public void goPayIssueWithDespoirt(String title, String descripe, String paymoney, String payMoney2, String limitMonet, int type) {

    }

    /**
     * Creates the "Paying..." dialog only once and keeps it; later calls do nothing while the
     * instance is held, and hindProgress or backlive can dismiss it.
     */
    @Override
    public void onStartLoadingAnimation() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(this, "支付中...", true, dismissListener);
        }
    }

    @Override
    public void onStopLoadingAnimation() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Closing the loading dialog after a successful payment also finishes the activity; after a
     * failure the screen stays open.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            if (isPaySuccess) {
                finish();
            }
        }
    };

    /**
     * Handles a raw string response with the same payType routing as payLater's success callback.
     * An empty body counts as a failed payment, state 500 shows the server message, and any other
     * non-zero state also logs that message.
     */
    private ResultCallback<String> reLivePersonCallback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // Logs the request URL and the error, shows the error text and hides both the overlay
            // and the loading dialog.
            Log.e("test", request.url().toString());
            Log.e("test", "" + e.getMessage());

            showToastMessage(e.getMessage());
            rlProgress.setVisibility(View.GONE);
            hindProgress();
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "赞助：" + response);

            if (TextUtils.isEmpty(response)) {
                backlive(false);

                return;
            }
            RestObjectModel respModel = Utils.getRestObjectFromString(response);
            int state = respModel.getState();
            if (0 == state) {
                if (respModel.getData() != null) {
                    Map map = (Map) respModel.getData();
                    if (payType == 1) {
                        //微信支付
                        Log.i("test", "跳转微信赞助");
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayEatPayOrderDialogActivity.this);
                        builder.setMapInfo(map);
                        builder.setListener(payListener);
                        builder.build().startPay(1);

                    } else if (payType == 2) {
                        //支付宝支付
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayEatPayOrderDialogActivity.this);
                        builder.setMapInfo(map);
                        builder.setListener(payListener);
                        builder.build().startPay(2);

                    } else if (payType == 0) {
                        backlive(true);
                    }
                } else {
                    if (payType == 0) {
                        backlive(true);
                    }
                }

            } else if (500 == state) {
                hindProgress();
                showToastMessage(respModel.getMessage());
            } else {
                hindProgress();
                Log.e(TAG, respModel.getMessage());
                showToastMessage(respModel.getMessage());
            }
            // Hidden on every response path, including after a payment SDK has been started.
            rlProgress.setVisibility(View.GONE);
        }
    };

}

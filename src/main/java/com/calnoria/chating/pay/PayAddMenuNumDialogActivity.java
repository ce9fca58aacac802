/*
 * Presents a payment chooser for an amount passed in through the "payMoney" extra, then starts and
 * follows the payment. onCreate fetches the user's account balance, and a successful reply enables
 * and preselects the balance option. Tapping commit posts the chosen payType and amount to
 * "/member/pay/payFood". For payType 1 and 2 the returned data map is handed to PayWayUtils, and
 * payType 0 is finished right away. Results from payListener and from local broadcasts all go
 * through backlive, which on success posts an EventBus event, returns RESULT_OK with a "paymoney"
 * extra and finishes.
 */
package com.calnoria.chating.pay;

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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayAddMenuNumDialogActivity extends BaseV4Activity implements IssueSelectPayDialogFragment.OnViewClickListener {

    /**
     * Log tag used only when reLivePersonCallback logs a server error message.
     */
    private final String TAG = "testpaydialogActivity";
    @BindView(R.id.ll_balancepay)
    LinearLayout llBalancepay;
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;
    @BindView(R.id.ll_wxpay)
    RelativeLayout wxLayout;
    @BindView(R.id.img_zfbpoint)
    ImageView imgZfbPoint;
    @BindView(R.id.ll_zfbmoney)
    RelativeLayout zfbLayout;
    @BindView(R.id.tv_bangettxt)
    TextView tvBangeTxt;
    @BindView(R.id.tv_ymoney)
    TextView tvYmoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.close_dialog)
    TextView closeDialog;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    Fragment showDetailTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_custom)
    RelativeLayout rlCustom;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_wxpay_tips)
    TextView tvWxPayTips;
    @BindView(R.id.tv_zfbpay_tips)
    TextView tvZfbPayTips;
    @BindView(R.id.tv_wait)
    TextView waitText;
    @BindView(R.id.tv_pay_type)
    TextView payTitleText;

    /**
     * Created at most once, in onStartLoadingAnimation, with dismissListener attached; it stays
     * null until that callback runs, so every use checks for null.
     */
    LoadingDialog loadingDialog;
    /**
     * Read once in onCreate; sent to the server as "payMoney" and returned to the caller in the
     * result intent.
     */
    private double payMoney;
    /**
     * Set to true only when the balance request succeeds; until then BalancePay ignores taps.
     */
    private boolean isCanPay;
    /**
     * Outcome of the last backlive call; dismissListener reads it to decide whether closing the
     * loading dialog also closes the activity.
     */
    private boolean isPaySuccess;

    /**
     * Callers should build the launch intent here so the extra key matches what onCreate reads.
     * The two-argument signature does not override Activity.getIntent(), so onCreate still gets
     * the launching intent.
     */
    public static Intent getIntent(Context context, double payMoney) {
        Intent intent = new Intent(context, PayAddMenuNumDialogActivity.class);
        intent.putExtra("payMoney", payMoney);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_pay2);
        // Binding must follow setContentView, because the binder looks views up in the window's
        // decor view.
        ButterKnife.bind(this);
        registerBroadCast();
        // Falls back to 0 when the extra is missing.
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        tvTitle.setText("选择支付方式");
        tvCommit.setText("立即支付");
        // Asynchronous; the balance row and default selection are filled in later, by
        // setBanPayNum.
        getCurrentMoney();
    }

    /**
     * Finishing here without setResult gives the caller RESULT_CANCELED.
     */
    @OnClick({R.id.view_empty, R.id.close_dialog, R.id.tv_wait})
    void closePage() {
        finish();
    }

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Subscribes to three local actions that the receiver dispatches on. The receiver is
     * unregistered in onDestroy.
     */
    private void registerBroadCast() {

        IntentFilter intentFilter = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        intentFilter.addAction("com.calnoria.chating.view.activity.LiveClose");
        intentFilter.addAction("WxPaySuccess");
        intentFilter.addAction("WxPayError");
        localBroadcastManager.registerReceiver(receiver, intentFilter);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeReceiverBroad();
    }

    /**
     * Pairs with the registration made in onCreate.
     */
    private void closeReceiverBroad() {
        localBroadcastManager.unregisterReceiver(receiver);
    }


    /**
     * Shows the balance held in money and picks a default option. For example, money "12.5" is
     * parsed to 12.5 and shown as "￥" plus the Utils-formatted value. When isCanPay is true (as it
     * is on the getCurrentMoney path), balance is highlighted and payType becomes 0; otherwise the
     * payType 1 row is highlighted.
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
     * Errors are ignored, so after a failed request the balance option stays disabled and payType
     * stays -1 until the user taps a row.
     */
    public void getCurrentMoney() {
        Utils.getUserInfo(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Drops the reply when thisViewActive reports false, so views are not touched
                // after the screen has gone.
                if (!thisViewActive()) return;

                MyLog.i("testUserInfo", "userMenu info:" + response);
                RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                // State 0 is the success code; any other state leaves the balance option disabled.
                if (restObjectFromString.getState() == 0) {
                    UserInfoNew userInfo = JSONUtil.getData("data", response, UserInfoNew.class);
                    if (userInfo != null && userInfo.umsAccountVo != null) {

                        // String concatenation turns the numeric amount into text, so 12.5 becomes
                        // "12.5", which setBanPayNum parses back.
                        money = "" + userInfo.umsAccountVo.accountAmount;
                        isCanPay = true;
                        setBanPayNum();
                    }

                }

            }
        });

    }

    @OnClick({R.id.ll_balancepay})
    void BalancePay() {
        if (!isCanPay) {
            return;
        }
        // All rows are reset first so that only the tapped row shows as chosen.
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


    private boolean isZero(String comValue) {
        return (new BigDecimal(comValue).compareTo(BigDecimal.ZERO) == 0);
    }

    @OnClick({R.id.tv_commit})
    void TvCommit() {


        // Ignores rapid repeat taps so that only one payment request is sent.
        if (TimeUtils.isFastClick()) {
            return;
        }

        // Still -1 only when the balance did not load and the user has not picked a row.
        if (payType == -1) {
            showToastMessage("请选择支付方式");
            hindProgress();
            return;
        }

        showProgress();
        payGourmet(this);
    }

    /**
     * Sends appType "2", payType and payMoney. On a state-0 reply that has data, it branches on
     * payType to start the external payment or to finish a balance payment.
     */
    public void payGourmet(Context context) {

        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("appType", "2");
        hashMap.put("payType", payType);
        hashMap.put("payMoney", payMoney);

        Utils.GetDefaultMapJsonRequest(hashMap, "/member/pay/payFood", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                rlProgress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                rlProgress.setVisibility(View.GONE);

                RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                if (restObjectFromString.getState() == 0) {
                    if (restObjectFromString.getData() != null) {
                        // Unchecked cast; the data is assumed to be a string map of the parameters
                        // that PayWayUtils needs to start the payment.
                        Map<String, String> mapInfo = (Map<String, String>) restObjectFromString.getData();
                        if (payType == 1) {
                            //微信支付
                            Log.i("test", "跳转微信赞助");
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayAddMenuNumDialogActivity.this);
                            builder.setMapInfo(mapInfo);
                            builder.setListener(payListener);
                            builder.build().startPay(1);
                        } else if (payType == 2) {
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayAddMenuNumDialogActivity.this);
                            builder.setMapInfo(mapInfo);
                            builder.setListener(payListener);
                            builder.build().startPay(2);
                        } else if (payType == 0) {
                            // No external step is needed for balance payments, so a state-0 reply
                            // is treated as a completed payment.
                            backlive(true);
                        }

                    }
                } else {
                    // A non-zero state hides the progress views and shows the server's message.
                    hindProgress();
                    showToastMessage(restObjectFromString.getMessage());
                }
            }
        });

    }

    /**
     * Resets all three rows to the unchosen icon and background.
     */
    public void initImg() {
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        wxLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

        zfbLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
    }

    /**
     * Success and cancel both go to backlive. A failure only shows the message and leaves the
     * dialog open, so the user can retry.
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
        public void payFail(String s) {
            showToastMessage(s);
        }
    };

    private void showProgress() {
        rlProgress.setVisibility(View.VISIBLE);
    }

    private void hindProgress() {
        rlProgress.setVisibility(View.GONE);
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * -1 means nothing is chosen, 0 is balance, and 1 and 2 are the values passed to
     * PayWayUtils.startPay. The same value is sent to the server.
     */
    private int payType = -1;
    /**
     * Stays "0" until the balance reply arrives.
     */
    private String money = "0";
    private final int Request_Code_Address = 257;
    private final int Request_Create_Address = 258;

    /*broadcast*/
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

    /**
     * Latch set by the first successful backlive call. Later calls return at once, so a success
     * reported by both payListener and a broadcast is handled only once. Failures do not set it,
     * so a success can still follow a failure.
     */
    boolean isBackLiveSuccess;
    /**
     * Closes the activity when the loading dialog is dismissed, but only if the last outcome was
     * success.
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
     * Example: paySuccess runs first and latches, posts the event, sets RESULT_OK and finishes,
     * and a WxPaySuccess broadcast after it returns immediately. On failure, the dialog shows
     * "支付失败" if it exists and the progress views are hidden, so the user can choose again.
     */
    public void backlive(boolean success) {
        if (isBackLiveSuccess) {
            return;
        }
        if (success) {
            isBackLiveSuccess = true;
        }
        isPaySuccess = success;
        Intent intent = new Intent();
        intent.putExtra("paymoney", payMoney);
        if (success) {
            EventBus.getDefault().post(new SomethingChangEvent(0, "payAddMenuNumSuccessEvent"));
            showToastMessage("支付成功");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The result is set before finish so that the caller receives payMoney with RESULT_OK.
            setResult(RESULT_OK, intent);
            finish();

        } else {
            if (loadingDialog != null) {
                loadingDialog.dismissFailMsg("支付失败");
            }
            hindProgress();
        }
    }

    /**
     * Same dispatch as payGourmet, plus three cases. An empty body counts as a failed payment. A
     * state-0 reply with no data counts as success for balance payments. A non-zero state hides
     * the progress views and shows the server message, and states other than 500 also log it.
     */
    private ResultCallback<String> reLivePersonCallback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.e("test", request.url().toString());
            Log.e("test", "" + e.getMessage());
            showToastMessage(e.getMessage());
            rlProgress.setVisibility(View.GONE);
            hindProgress();
        }

        @Override
        public void onResponse(String s) {
            Log.i("test", "赞助：" + s);
            if (TextUtils.isEmpty(s)) {
                backlive(false);
                return;
            }
            RestObjectModel restObjectFromString = Utils.getRestObjectFromString(s);
            if (restObjectFromString.getState() == 0) {
                if (restObjectFromString.getData() != null) {
                    Map<String, String> mapInfo = (Map<String, String>) restObjectFromString.getData();
                    if (payType == 1) {
                        //微信支付
                        Log.i("test", "跳转微信赞助");
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayAddMenuNumDialogActivity.this);
                        builder.setMapInfo(mapInfo);
                        builder.setListener(payListener);
                        builder.build().startPay(1);
                    } else if (payType == 2) {
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayAddMenuNumDialogActivity.this);
                        builder.setMapInfo(mapInfo);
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
            } else {
                if (500 == restObjectFromString.getState()) {
                    hindProgress();
                    showToastMessage(restObjectFromString.getMessage());
                } else {
                    hindProgress();
                    Log.e(TAG, restObjectFromString.getMessage());
                    showToastMessage(restObjectFromString.getMessage());
                }

            }
            rlProgress.setVisibility(View.GONE);
        }
    };


    @Override
    public void onStartLoadingAnimation() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(PayAddMenuNumDialogActivity.this, "支付中...", true, dismissListener);
        }
    }

    @Override
    public void onStopLoadingAnimation() {
        // The dialog is dismissed but the reference is kept, so later calls reuse the same
        // instance.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void goPayIssue(String id, String path, String pollLevel, String inviteLevel, String pollOfLive, int payType) {

    }

    @Override
    public void goPayIssueWithDespoirt(String id, String path, String pollLevel, String inviteLevel, String pollOfLive, int payType) {

    }
}

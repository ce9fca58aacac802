/*
 * Runs a pay-method picker for a fixed amount: it loads the user's balance, lets the user pick
 * balance, the wx option or the zfb option, and submits a payment request through an order model.
 * onCreate reads payMoney from the intent, registers local broadcasts and starts the balance
 * fetch; setBanPayNum then preselects a method. TvCommit sends payType and payMoney to payGourmet.
 * That call either ends at once for balance payment or hands the returned map to PayWayUtils.
 * Every outcome, whether from the server, payListener or a WxPaySuccess/WxPayError broadcast, goes
 * through backlive, whose latch lets only the first success post the event, set the result and
 * finish.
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
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the fragment's click listener so that the loading-dialog callbacks,
 * onStartLoadingAnimation and onStopLoadingAnimation, arrive here and share loadingDialog with
 * backlive and hindProgress.
 */
public class PayGourmetApplyDialogActivity extends BaseV4Activity implements IssueSelectPayDialogFragment.OnViewClickListener {

    @BindView(R.id.tv_ymoney)
    TextView tvYmoney;
    @BindView(R.id.tv_bangettxt)
    TextView tvBangeTxt;

    @BindView(R.id.ll_balancepay)
    LinearLayout llBalancepay;
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.close_dialog)
    TextView closeDialog;
    @BindView(R.id.ll_zfbmoney)
    RelativeLayout zfbLayout;
    @BindView(R.id.img_zfbpoint)
    ImageView imgZfbPoint;
    @BindView(R.id.ll_wxpay)
    RelativeLayout wxLayout;
    @BindView(R.id.tv_wxpay_tips)
    TextView tvWxPayTips;
    @BindView(R.id.tv_zfbpay_tips)
    TextView tvZfbPayTips;

    private final String TAG = "testpaydialogActivity";
    /**
     * Kept as a string and parsed with Double.parseDouble in setBanPayNum. It keeps "0" until a
     * balance response with an account arrives.
     */
    private String money = "0";
    /**
     * Stays false until getCurrentMoney receives an account, and BalancePay ignores clicks while
     * it is false.
     */
    private boolean isCanPay;
    Fragment showDetailTop;
    /**
     * -1 means nothing chosen, and TvCommit refuses to submit in that case. The value is sent
     * unchanged as "payType" in the request body and also picks the branch taken on the response.
     */
    private int payType = -1;//0 余额支付, 1微信支付, 2支付宝支付
    private double payMoney;
    /**
     * Latched to true by the first successful backlive call. Later success or failure signals then
     * return early, so the event is not posted twice and finish is not repeated.
     */
    boolean isBackLiveSuccess;//防止重复关闭Activity
    private final int Request_Code_Address = 0x101;
    private final int Request_Create_Address = 0x102;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_custom)
    RelativeLayout rlCustom;
    @BindView(R.id.tv_pay_type)
    TextView payTitleText;

    private LocalBroadcastManager localBroadcastManager;


    /**
     * The extra key "payMoney" must match the one read in onCreate. The result intent in backlive
     * uses the different key "paymoney".
     */
    public static Intent getIntent(Context context, double payMoney) {
        Intent intent = new Intent(context, PayGourmetApplyDialogActivity.class);
        intent.putExtra("payMoney", payMoney);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_pay2);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so broadcasts are handled for the whole
        // life of the activity, including while an external payment is in progress.
        registerBroadCast();
        // Defaults to 0 when the extra is missing, and that 0 is then sent as the amount.
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        tvTitle.setText("选择支付方式");
        tvCommit.setText("立即支付");
        // Asynchronous; until it returns, no method is highlighted and payType stays -1.
        getCurrentMoney();
    }

    @OnClick({R.id.close_dialog, R.id.tv_title, R.id.rl_custom})
    void closePage() {
        PayGourmetApplyDialogActivity.this.finish();
    }

    /**
     * The listed actions are the only ones that reach receiver: the close signal and the two wx
     * result signals.
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        filter.addAction("com.calnoria.chating.view.activity.LiveClose");
        filter.addAction("WxPaySuccess");
        filter.addAction("WxPayError");
        localBroadcastManager.registerReceiver(receiver, filter);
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
     * 关闭广播接收器
     */
    private void closeReceiverBroad() {
        // localBroadcastManager is assigned in registerBroadCast, which onCreate always calls, so
        // it is set by the time onDestroy reaches here.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("test", "paydialog 当前接受到广播" + intent.getAction());
            // A close broadcast finishes the dialog directly, without going through backlive.
            if (intent.getAction().equals("com.calnoria.chating.view.activity.LiveClose")) {
                PayGourmetApplyDialogActivity.this.finish();
            } else if (intent.getAction().equals("WxPaySuccess")) {
                //微信回调了
                Log.i("test", "pay 微信操作成功");
                // This runs the same path as payListener.paySuccess. If both signals arrive, the
                // latch in backlive makes the second one do nothing.
                backlive(true);
            } else if (intent.getAction().equals("WxPayError")) {
                //微信回调了
                Log.i("test", "payDialog 微信支付失败");
                backlive(false);
            }
        }
    };


    /**
     * Shows the balance formatted by Utils.getDoubleStr (money "12.5" shows as "¥" plus
     * getDoubleStr(12.5)) and preselects a method. With a loaded balance it marks the balance row
     * and sets payType 0; otherwise it marks the wx row and sets payType 1. It sets the highlight
     * without calling initImg first.
     */
    public void setBanPayNum() {
        tvBangeTxt.setText("¥" + Utils.getDoubleStr(Double.parseDouble(money)));
        if (showDetailTop instanceof IssueSelectPayDialogFragment)
            ((IssueSelectPayDialogFragment) showDetailTop).setBangeMoney(Utils.getDoubleStr(Double.parseDouble(money)));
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
     * Looks up the stored current user id and requests that user's info. Both callbacks return
     * early if the view is no longer active, so nothing touches a finished activity. Only state 0
     * with a non-null account updates money and isCanPay; any other reply leaves payType at -1 and
     * the user must pick a method.
     */
    public void getCurrentMoney() {
        String openId = SPManager.getCurrentUserId(this);
        Utils.getUserInfo(openId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive()) return;
                showToastMessage("获取余额失败");
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                MyLog.i("testUserInfo", "userMenu info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    UserInfoNew userInfo = JSONUtil.getData("data", response, UserInfoNew.class);
                    if (userInfo != null && userInfo.umsAccountVo != null) {
                        // The amount is turned into a string by concatenation, which is why
                        // setBanPayNum parses it back.
                        money = userInfo.umsAccountVo.accountAmount + "";
                        isCanPay = true;
                        setBanPayNum();
                    }
                }
            }
        });
    }


    /**
     * 余额支付
     */
    @OnClick(R.id.ll_balancepay)
    void BalancePay() {
        if (!isCanPay) return;
        // Clears all three rows first, so only the newly chosen one stays highlighted; the same
        // holds in WxPay and ZfbMoney.
        initImg();
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        payType = 0;
    }

    /**
     * 微信支付
     */
    @OnClick(R.id.ll_wxpay)
    void WxPay() {
        initImg();
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        wxLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        payType = 1;
    }

    @OnClick(R.id.ll_zfbmoney)
    void ZfbMoney() {
        initImg();
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        zfbLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        payType = 2;
    }

    private boolean isZero (String value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.compareTo(BigDecimal.ZERO) == 0;
    }

    @BindView(R.id.tv_wait)
    TextView waitText;

    /**
     * Order matters: the fast-click guard drops a repeated tap before any state changes, the
     * payType check stops an empty submission, and only then are the overlay shown and the request
     * sent.
     */
    @OnClick(R.id.tv_commit)
    void TvCommit() {

        // 防止重复点击
        if (TimeUtils.isFastClick()) return;

        if (payType == -1) {
            showToastMessage("请选择支付方式");
            // Also dismisses loadingDialog if one exists, clearing any earlier attempt.
            hindProgress();
            return;
        }
        showProgress();

        payGourmet(this);
    }

    IOrderModel iOrderModel = new OrderModel();

    //去支付
    public void payGourmet(Context context) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("payType", payType);
            mJsonObject.put("appType", "2");
            mJsonObject.put("payMoney", payMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        iOrderModel.payGourmet(context, mJsonObject, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData mCommonResultData) {

                // A null result only hides the progress; a result that is not a success also shows
                // its server message.
                if (mCommonResultData == null || !mCommonResultData.isSuccess()) {
                    hindProgress();
                    if (mCommonResultData != null)
                        showToastMessage(mCommonResultData.showMsg());
                } else {
                    // For the external methods the data map carries what PayWayUtils needs to
                    // start the payment. For balance payment, success is reported whether or not
                    // data is present, since the server reply itself confirms the payment.
                    if (mCommonResultData.data != null) {

                        Map mapInfo = (Map) mCommonResultData.data;

                        if (payType == 1) {
                            Log.i("test", "跳转微信赞助");
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayGourmetApplyDialogActivity.this);
                            builder.setMapInfo(mapInfo);
                            builder.setListener(payListener);
                            // The outcome comes back later through payListener and, for the wx
                            // option, also through the WxPaySuccess or WxPayError broadcast.
                            builder.build().startPay(1);
                        } else if (payType == 2) {
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayGourmetApplyDialogActivity.this);
                            builder.setMapInfo(mapInfo);
                            builder.setListener(payListener);
                            builder.build().startPay(2);
                        } else if (payType == 0) {
                            //余额支付成功
                            backlive(true);
                        }

                    } else {
                        if (payType == 0) {
                            //余额支付成功
                            backlive(true);
                        }
                    }
                }
                // Runs after every success callback. It hides only the overlay; loadingDialog
                // stays until backlive or hindProgress dismisses it.
                rlProgress.setVisibility(View.GONE);
            }

            @Override
            public void failure() {
                hindProgress();
                showToastMessage("支付失败");
            }

            @Override
            public void parsingError(String msg) {
                hindProgress();
                showToastMessage(msg);
            }
        });


    }

    /**
     * paySuccess and payCancel go through backlive, and a cancel shows the failure state. payFail
     * only shows the message, so it leaves the latch and the dialog as they are.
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
        public void payFail(String msg) {
            showToastMessage(msg);
        }
    };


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
        public void onResponse(String response) {
            Log.i("test", "赞助：" + response);
            if (TextUtils.isEmpty(response)){
                backlive(false);
                return;
            }
            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
            if (restObjectModel.getState() == 0) {
                if (restObjectModel.getData() != null) {
                    Map mapInfo = (Map) restObjectModel.getData();

                    if (payType == 1) {
                        Log.i("test", "跳转微信赞助");
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayGourmetApplyDialogActivity.this);
                        builder.setMapInfo(mapInfo);
                        builder.setListener(payListener);
                        builder.build().startPay(1);
                    } else if (payType == 2) {
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayGourmetApplyDialogActivity.this);
                        builder.setMapInfo(mapInfo);
                        builder.setListener(payListener);
                        builder.build().startPay(2);
                    } else if (payType == 0) {
                        //余额支付成功
                        backlive(true);
                    }

                } else {
                    if (payType == 0) {
                        //余额支付成功
                        backlive(true);
                    }
                }
            } else {
                if (500 == restObjectModel.getState()) {
                    hindProgress();
                    showToastMessage(restObjectModel.getMessage());
                } else {
                    hindProgress();
                    Log.e(TAG, restObjectModel.getMessage());
                    showToastMessage(restObjectModel.getMessage());

                }
            }
            rlProgress.setVisibility(View.GONE);
        }

    };

    /**
     * Puts all three rows back to the unselected icon and background. It does not reset payType,
     * which the caller sets right after.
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

    private void hindProgress() {
        rlProgress.setVisibility(View.GONE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Example: a WxPaySuccess broadcast followed by paySuccess. The first call sets the latch,
     * posts the event, returns RESULT_OK and finishes; the second returns at once. A failure
     * leaves the latch unset, so the user can try again.
     */
    public void backlive(boolean success) {
        if (isBackLiveSuccess) {
            return;
        } else {
            if (success) {
                isBackLiveSuccess = true;
            }
        }
        // Stored for dismissListener, which finishes the activity when the dialog closes after a
        // success.
        isPaySuccess = success;
        Intent intent = new Intent();
        intent.putExtra("paymoney", payMoney);
        if (success) {
            EventBus.getDefault().post(new SomethingChangEvent(0, "payGourmetSuccessEvent"));
            showToastMessage("支付成功");
            if (loadingDialog != null)
                loadingDialog.dismiss();
            // The result intent carries the amount under "paymoney" so the caller can read what
            // was paid.
            setResult(RESULT_OK, intent);
            PayGourmetApplyDialogActivity.this.finish();
        } else {
            // Shows a failure message in the dialog instead of just closing it, then hides the
            // overlay.
            if (loadingDialog != null)
                loadingDialog.dismissFailMsg("支付失败");
            hindProgress();
        }
    }

    LoadingDialog loadingDialog;
    private boolean isPaySuccess;
    /**
     * Attached when loadingDialog is created, so closing that dialog after a success also closes
     * the activity, even if finish has already been called.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (isPaySuccess) {
                PayGourmetApplyDialogActivity.this.finish();
            }
        }
    };

    /**
     * Creates the dialog only once and reuses it afterwards; it is created with dismissListener
     * attached.
     */
    @Override
    public void onStartLoadingAnimation() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(PayGourmetApplyDialogActivity.this, "支付中...", true, dismissListener);
        }
    }

    /**
     * Only dismisses the dialog; the field keeps the instance, so onStartLoadingAnimation will not
     * create another one.
     */
    @Override
    public void onStopLoadingAnimation() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void goPayIssue(String roomID, String preLiveID, String money, String path, String desc, int payType) {

    }

    @Override
    public void goPayIssueWithDespoirt(String despoirtTimes, String desportType, String roomID, String preLiveID, String money, int payType) {

    }
}

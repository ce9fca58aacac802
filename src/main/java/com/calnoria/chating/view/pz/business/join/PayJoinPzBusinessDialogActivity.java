/*
 * Runs a payment dialog for joining the entry identified by stId: the user picks balance (payType
 * 0) or one of two external options (1 or 2), and the order is posted to
 * "/product/shareTables/member/pay". onCreate reads the extras, registers a local broadcast
 * receiver and starts loading the account balance; getCurrentMoney then calls setBanPayNum, which
 * shows the balance and preselects an option. A commit tap, or a zero amount at startup, calls
 * payShareTables, whose response either hands the server's map to PayWayUtils or completes at once
 * for balance. Broadcasts, PayWayUtils callbacks and the balance branch all end in backlive, which
 * posts EventBus events, sets the result and finishes on success.
 */
package com.calnoria.chating.view.pz.business.join;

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

/**
 * The two goPayIssue methods from IssueSelectPayDialogFragment.OnViewClickListener do nothing
 * here; the loading-animation callbacks manage loadingDialog.
 */
public class PayJoinPzBusinessDialogActivity extends BaseV4Activity implements IssueSelectPayDialogFragment.OnViewClickListener {

    private final String TAG = "testpaydialogActivity";
    private final int Request_Code_Address = 257;
    private final int Request_Create_Address = 258;
    @BindView(R.id.tv_ymoney)
    TextView tvYmoney;
    @BindView(R.id.tv_zfbpay_tips)
    TextView tvZfbPayTips;
    @BindView(R.id.tv_wxpay_tips)
    TextView tvWxPayTips;
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.img_zfbpoint)
    ImageView imgZfbPoint;
    @BindView(R.id.ll_balancepay)
    LinearLayout llBalancepay;
    @BindView(R.id.tv_bangettxt)
    TextView tvBangeTxt;
    @BindView(R.id.close_dialog)
    TextView closeDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Account balance as text, "0" until getCurrentMoney receives account data; setBanPayNum
     * parses it with Double.parseDouble.
     */
    private String money = "0";
    @BindView(R.id.ll_wxpay)
    RelativeLayout wxLayout;
    @BindView(R.id.ll_zfbmoney)
    RelativeLayout zfbLayout;

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_pay_type)
    TextView payTitleText;
    @BindView(R.id.tv_wait)
    TextView waitText;
    @BindView(R.id.rl_custom)
    RelativeLayout rlCustom;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    LoadingDialog loadingDialog;
    private boolean isCanPay; // 能否使用余额支付

    private int payType; //0 余额支付 1 微信支付 2 支付宝支付
    /**
     * Amount to pay from the "payMoney" extra. A value of 0 triggers submission straight from
     * onCreate and lets TvCommit pass the balance check.
     */
    private double payMoney;
    private String receiverAge;
    private String receiverGender;
    private String receiverName;
    private String receiverPhone;
    private String stId;
    private int num;

    /**
     * Static builder for the launch Intent; the extra keys must match those read in onCreate. It
     * overloads rather than replaces Activity.getIntent(), so the no-argument calls in onCreate
     * still return the Intent the activity was started with.
     */
    public static Intent getIntent(Context context,
                                   double payMoney,
                                   String receiverAge,
                                   String receiverGender,
                                   String receiverName,
                                   String receiverPhone,
                                   String stId,
                                   int num) {

        Intent intent = new Intent(context, PayJoinPzBusinessDialogActivity.class);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("receiverAge", receiverAge);
        intent.putExtra("receiverGender", receiverGender);
        intent.putExtra("receiverName", receiverName);
        intent.putExtra("receiverPhone", receiverPhone);
        intent.putExtra("stId", stId);
        intent.putExtra("num", num);
        return intent;
    }

    /**
     * The cancel text, the close text and the close layout all dismiss the dialog without a
     * result, so the caller sees no RESULT_OK.
     */
    @OnClick({R.id.tv_cancle, R.id.close_dialog, R.id.rl_close})
    void closePage() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_pay2);
        ButterKnife.bind(this);
        // Registered before any request so that broadcasts arriving during the first payment are
        // caught; onDestroy unregisters the same receiver through closeReceiverBroad.
        registerBroadCast();

        // A missing extra gives 0.0, which sends the request immediately at the end of onCreate.
        payMoney = getIntent().getDoubleExtra("payMoney", 0.0d);
        receiverAge = getIntent().getStringExtra("receiverAge");
        receiverGender = getIntent().getStringExtra("receiverGender");
        receiverName = getIntent().getStringExtra("receiverName");
        receiverPhone = getIntent().getStringExtra("receiverPhone");
        stId = getIntent().getStringExtra("stId");
        num = getIntent().getIntExtra("num", 0);

        tvTitle.setText("选择支付方式");
        tvCommit.setText("立即支付");
        getCurrentMoney();
        // The balance request is still pending here, so payType is normally its default 0 and a
        // zero-amount join takes the balance branch, calling backlive(true) when the server
        // returns state 0 with non-null data.
        if (payMoney == 0) payShareTables(this);
    }

    /**
     * Latch set by the first successful backlive; every later backlive call, success or failure,
     * returns at once so success handling runs only once.
     */
    boolean isBackLiveSuccess;


    private LocalBroadcastManager localBroadcastManager;

    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        filter.addAction("com.calnoria.chating.view.activity.LiveClose");
        filter.addAction("WxPaySuccess");
        filter.addAction("WxPayError");
        localBroadcastManager.registerReceiver(receiver, filter);

    }

    Fragment showDetailTop;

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
     * "LiveClose" closes the dialog without a result, while the two pay broadcasts feed backlive.
     * A success broadcast arriving after PayWayUtils has already reported success is ignored by
     * the isBackLiveSuccess latch.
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

    /**
     * Writes the balance with a "￥" prefix, for example money "12.5" goes through
     * Utils.getDoubleStr(12.5). It then highlights and selects balance when isCanPay is true,
     * otherwise option 1. From getCurrentMoney it always runs after isCanPay is set, so there it
     * always selects balance.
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

    @Override
    public void goPayIssue(String type, String rewardMoney, String moneyZSV, String lng, String lat, int num) {

    }

    @Override
    public void goPayIssueWithDespoirt(String type, String moneyV, String moneyZSV, String lng, String lat, int num) {

    }

    /**
     * Loads the current user's info. Errors are ignored, which leaves isCanPay false and money at
     * "0", so the balance option stays unselectable. The thisViewActive check stops a late
     * response from touching views after the activity has gone.
     */
    public void getCurrentMoney() {
        Utils.getUserInfo(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                MyLog.i("testUserInfo", "userMenu info:" + response);
                RestObjectModel restModel = Utils.getRestObjectFromString(response);
                // State 0 is treated as success here and in the pay response.
                if (restModel.getState() == 0) {
                    //返回用户信息
                    UserInfoNew userMode = JSONUtil.getData("data", response, UserInfoNew.class);
                    if (userMode != null && userMode.umsAccountVo != null) {
                        money = userMode.umsAccountVo.accountAmount + "";
                        isCanPay = true;
                        setBanPayNum();
                    }
                }
            }
        });
    }


    @OnClick(R.id.ll_balancepay)
    void BalancePay() {
        // Taps are ignored until the balance has loaded, so payType can only become 0 through a
        // tap after isCanPay is true.
        if (!isCanPay) return;
        // Each option handler clears all three highlights first, so only one option appears
        // selected and it matches payType.
        initImg();
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        payType = 0;
    }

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

    private boolean isZero(String input) {
        BigDecimal a = new BigDecimal(input);
        if (a.compareTo(BigDecimal.ZERO) == 0) {//a等于0时
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.tv_commit)
    void TvCommit() {
        // Debounces repeated taps so that one tap sends at most one pay request.
        if (TimeUtils.isFastClick()) return;
        // Blocks balance payment when the balance has not loaded and an amount is due. Example:
        // payMoney 30, no account data yet, payType still 0, so a toast is shown and nothing is
        // sent; with payMoney 0 the same state is allowed through.
        if (payType == -1 || (payType == 0 && !isCanPay && payMoney != 0)) {
            showToastMessage("请选择支付方式");
            hindProgress();
            return;
        }
        showProgress();
        payShareTables(this);
    }


    /**
     * Sends every join detail along with the selected payType and amount. Progress is shown by
     * TvCommit but not by the onCreate path. The request itself never calls backlive for options 1
     * and 2; their outcome arrives later through payListener or the pay broadcasts.
     */
    public void payShareTables(Context context) {

        Map<String, Object> params = new HashMap<>();
        // Fixed client type value sent with every request.
        params.put("appType", "2");
        params.put("payType", payType);
        params.put("payMoney", payMoney);
        params.put("receiverAge", receiverAge);
        params.put("receiverGender", receiverGender);
        params.put("receiverName", receiverName);
        params.put("receiverPhone", receiverPhone);
        params.put("stId", stId);
        params.put("num", num);

        final int sentPayType = payType;
        Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/member/pay", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Network failure only hides the progress view: no message, no backlive, and the
                // dialog stays open so the user can tap commit again.
                rlProgress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                Log.i("test", "加入企业活动：" + response);
                rlProgress.setVisibility(View.GONE);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    if (restObjectModel.getData() != null) {
                        Map<String, Object> map = (Map<String, Object>) restObjectModel.getData();
                        // The branch follows the option that was selected when the request was
                        // sent. A state of 0 with null data does nothing more than hide the
                        // progress view.
                        if (sentPayType == 1) {
                            Log.i("test", "跳转微信赞助");
                            // The server's data map is handed to PayWayUtils unchanged; startPay
                            // receives the same code as the option, and the outcome returns
                            // through payListener.
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayJoinPzBusinessDialogActivity.this);
                            builder.setMapInfo(map);
                            builder.setListener(payListener);
                            PayWayUtils payWayUtils = builder.build();
                            payWayUtils.startPay(1);
                        } else if (sentPayType == 2) {
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayJoinPzBusinessDialogActivity.this);
                            builder.setMapInfo(map);
                            builder.setListener(payListener);
                            PayWayUtils payWayUtils = builder.build();
                            payWayUtils.startPay(2);
                        } else {
                            if (sentPayType == 0) {
                                backlive(true);
                            }
                        }
                    }
                } else {
                    // A non-zero state keeps the dialog open, clears both progress indicators and
                    // shows the server's message.
                    hindProgress();
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });

    }

    /**
     * Resets all three options to the unselected icon and background. It leaves payType unchanged,
     * so callers set it right after.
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
     * Clears both progress indicators: the inline progress view and, if it has been created, the
     * loading dialog.
     */
    private void hindProgress() {
        rlProgress.setVisibility(View.GONE);
        if (loadingDialog != null) loadingDialog.dismiss();
    }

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
        public void onResponse(String jsonResult) {
            Log.i("test", "赞助：" + jsonResult);
            if (TextUtils.isEmpty(jsonResult)) {
                backlive(false);
                return;
            }
            RestObjectModel restObjectModel = Utils.getRestObjectFromString(jsonResult);
            if (restObjectModel.getState() == 0) {
                if (restObjectModel.getData() != null) {
                    Map<String, Object> map = (Map<String, Object>) restObjectModel.getData();
                    if (payType == 1) {
                        Log.i("test", "跳转微信赞助");
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayJoinPzBusinessDialogActivity.this);
                        builder.setMapInfo(map);
                        builder.setListener(payListener);
                        PayWayUtils payWayUtils = builder.build();
                        payWayUtils.startPay(1);
                    } else if (payType == 2) {
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayJoinPzBusinessDialogActivity.this);
                        builder.setMapInfo(map);
                        builder.setListener(payListener);
                        PayWayUtils payWayUtils = builder.build();
                        payWayUtils.startPay(2);
                    } else if (payType == 0) {
                        backlive(true);
                    }
                } else {
                    if (payType == 0) {
                        backlive(true);
                    }
                }

            } else if (500 == restObjectModel.getState()) {
                hindProgress();
                showToastMessage(restObjectModel.getMessage());
            } else {
                hindProgress();
                Log.e("testpaydialogActivity", restObjectModel.getMessage());
                showToastMessage(restObjectModel.getMessage());
            }
            rlProgress.setVisibility(View.GONE);
        }
    };

    /**
     * Outcome of an external payment. Success and cancel go through backlive; a failure only shows
     * the tips, so isPaySuccess and the loading dialog keep their current state.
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
        public void payFail(String tips) {
            showToastMessage(tips);
        }
    };

    /**
     * Outcome of the most recent backlive call, read by dismissListener to decide whether
     * dismissing the loading dialog should also close the activity.
     */
    private boolean isPaySuccess;

    /**
     * Shared end point for every payment path. Success posts two EventBus events, one of type 32
     * carrying stId and one of type 0 named "PayJoinPzBusinessSuccessEvent", then returns
     * RESULT_OK with the amount and finishes. Failure leaves the dialog open so another option can
     * be tried.
     */
    public void backlive(boolean boo) {
        if (isBackLiveSuccess) return;
        // Only a success latches; a failure leaves isBackLiveSuccess false, so a later success can
        // still complete the join.
        if (boo) isBackLiveSuccess = true;
        isPaySuccess = boo;
        Intent intent = new Intent();
        intent.putExtra("paymoney", payMoney);
        if (boo) {
            showToastMessage("已加入，等待发起人审核");
            SomethingChangEvent changEvent = new SomethingChangEvent();
            changEvent.changeType = 32;
            changEvent.changeValue = stId;
            EventBus.getDefault().post(changEvent);
            EventBus.getDefault().post(new SomethingChangEvent(0, "PayJoinPzBusinessSuccessEvent"));
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // -1 is Activity.RESULT_OK. The result extra key is "paymoney", spelled differently
            // from the "payMoney" launch extra.
            setResult(-1, intent);
            finish();
        } else {
            if (loadingDialog != null) {
                // A failure shows its message in the loading dialog if one exists; hindProgress
                // then also dismisses it.
                loadingDialog.dismissFailMsg("支付失败");
            }
            hindProgress();
        }
    }

    /**
     * Passed to LoadingDialog.show, so dismissing the loading dialog after a success also closes
     * the activity.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (isPaySuccess) {
                finish();
            }
        }
    };

    @Override
    public void onStartLoadingAnimation() {
        // The loading dialog is created only once; while the field holds a dialog, later calls
        // show nothing new.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(this, "支付中...", true,
                    dismissListener);
        }
    }

    @Override
    public void onStopLoadingAnimation() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}

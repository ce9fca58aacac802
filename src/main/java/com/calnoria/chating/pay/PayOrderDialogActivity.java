/*
 * Shows the payment choices for one order and submits the payment. onCreate reads the amount and
 * order id from the intent made by getIntent, registers a local broadcast receiver, and fetches
 * the user's balance; if that fetch succeeds, the balance option is enabled and preselected. The
 * option handlers set payType. Commit posts the order, and the server's reply either completes a
 * balance payment or passes the returned map to PayWayUtils. Results from the pay listener and
 * from broadcasts all go through backlive, which on success posts an EventBus event, sets
 * RESULT_OK and finishes.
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
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayOrderDialogActivity extends BaseV4Activity implements IssueSelectPayDialogFragment.OnViewClickListener {
    private final String TAG = "testpaydialogActivity";

    /**
     * Set once a successful result has been handled, so later backlive calls do nothing; for
     * example, if the pay listener and a WxPaySuccess broadcast both report success, the event is
     * posted only once.
     */
    boolean isBackLiveSuccess;
    @BindView(R.id.ll_balancepay)
    LinearLayout llBalancepay;
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.ll_wxpay)
    RelativeLayout wxLayout;
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;
    @BindView(R.id.ll_zfbmoney)
    RelativeLayout zfbLayout;
    @BindView(R.id.img_zfbpoint)
    ImageView imgZfbPoint;
    @BindView(R.id.tv_bangettxt)
    TextView tvBangeTxt;
    @BindView(R.id.tv_ymoney)
    TextView tvYmoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.close_dialog)
    TextView closeDialog;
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
     * True only after the balance fetch returned account data; BalancePay ignores clicks until
     * then.
     */
    private boolean isCanPay;
    /**
     * Last outcome passed to backlive; dismissListener reads it to decide whether to finish.
     */
    private boolean isPaySuccess;
    private String orderId;
    private double payMoney;

    /**
     * Balance as received from the server, kept as text; setBanPayNum parses it with
     * Double.parseDouble.
     */
    private String money = "0";

    private final int Request_Code_Address = 0x101;
    private final int Request_Create_Address = 0x102;

    /**
     * Selected method, with -1 for none, 0 for balance, 1 for the wx layout and 2 for the
     * ll_zfbmoney layout; the same number goes to the server and to startPay.
     */
    private int payType = -1;

    /**
     * Created lazily in onStartLoadingAnimation and may stay null, so every use checks for null
     * first.
     */
    LoadingDialog loadingDialog;

    /**
     * When this holds an IssueSelectPayDialogFragment, setBanPayNum also passes the formatted
     * balance to it.
     */
    Fragment showDetailTop;

    /**
     * Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED.
     */
    @OnClick({R.id.tv_wait, R.id.view_empty, R.id.close_dialog})
    void closePage() {
        finish();
    }

    /**
     * The extra keys must match the ones onCreate reads; for example, getIntent(ctx, 30.0, "A1")
     * yields payMoney 30.0 and orderId "A1".
     */
    public static Intent getIntent(Context context, double payMoney, String orderId) {
        Intent intent = new Intent(context, PayOrderDialogActivity.class);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_pay2);
        // Binding must follow setContentView, because views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so broadcasts are handled for the
        // activity's whole life.
        registerBroadCast();
        // A missing extra gives 0, and a missing order id stays null and is sent as null.
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        orderId = getIntent().getStringExtra("orderId");
        tvTitle.setText("选择支付方式");
        tvCommit.setText("立即支付");
        // The call is asynchronous; the balance and the preselected option appear only when its
        // callback runs.
        getCurrentMoney();
    }

    private LocalBroadcastManager localBroadcastManager;

    //注册广播接收者接收微信支付结果
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // LiveClose closes the page; WxPaySuccess and WxPayError go to backlive with true and
        // false.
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

    //关闭广播接收者
    private void closeReceiverBroad() {
        localBroadcastManager.unregisterReceiver(receiver);

    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions other than the three registered are logged and otherwise ignored.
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

    public void setBanPayNum() {
        // Shows the balance and then preselects an option without calling initImg first, so the
        // other options keep their current look.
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
     * On error nothing happens, so money stays "0", isCanPay stays false and the balance option
     * stays inert.
     */
    public void getCurrentMoney() {
        Utils.getUserInfo(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Skips the update when the activity's view is no longer active, so that views are
                // not touched after the page has gone.
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testUserInfo", "userMenu info:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);

                // A state of 0 marks success; the balance is read from the "data" object of the
                // same response.
                if (model.getState() == 0) {

                    UserInfoNew info = JSONUtil.getData("data", response, UserInfoNew.class);

                    if (info != null && info.umsAccountVo != null) {
                        // String concatenation turns the amount into text; isCanPay is set before
                        // setBanPayNum, so that method takes its balance branch.
                        money = info.umsAccountVo.accountAmount + "";
                        isCanPay = true;
                        setBanPayNum();
                    }

                }
            }
        });
    }

    @OnClick(R.id.ll_balancepay)
    void BalancePay() {
        // Clicks are ignored until the balance has loaded.
        if (!isCanPay) {
            return;
        }
        // initImg resets all three options first, so only the clicked one looks selected.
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

    /**
     * A cancel counts as a failure; payFail only shows the message and leaves progress and payType
     * unchanged.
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

    private boolean isZero(String str) {
        // compareTo ignores scale, so "0.00" counts as zero; equals would treat it as different
        // from BigDecimal.ZERO.
        BigDecimal bigDecimal = new BigDecimal(str);
        int compareTo = bigDecimal.compareTo(BigDecimal.ZERO);
        return compareTo == 0;
    }

    IOrderModel iOrderModel = new OrderModel();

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
            // An empty body is treated as a failed payment.
            if (TextUtils.isEmpty(response)) {
                backlive(false);
                return;
            }
            RestObjectModel model = Utils.getRestObjectFromString(response);
            // On success the data map carries parameters for PayWayUtils; without data, only a
            // balance payment counts as done.
            if (model.getState() == 0) {
                if (model.getData() != null) {
                    Map mapT = (Map) model.getData();
                    if (payType == 1) {
                        Log.i("test", "跳转微信赞助");
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayOrderDialogActivity.this);
                        builder.setMapInfo(mapT);
                        builder.setListener(payListener);
                        builder.build().startPay(1);
                    } else if (payType == 2) {
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayOrderDialogActivity.this);
                        builder.setMapInfo(mapT);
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
                // Both branches hide progress and show the server message; only the non-500 branch
                // also logs it.
                if (500 == model.getState()) {
                    hindProgress();
                    showToastMessage(model.getMessage());
                } else {
                    hindProgress();
                    Log.e(TAG, model.getMessage());
                    showToastMessage(model.getMessage());
                }
            }
            // The overlay is hidden after every parsed response, whichever branch ran.
            rlProgress.setVisibility(View.GONE);
        }
    };

    @OnClick(R.id.tv_commit)
    void TvCommit() {
        // Extra guard against fast repeat taps that arrive after the listener's own debounce.
        if (TimeUtils.isFastClick()) {
            return;
        }
        // Without a selected method, the request is not sent.
        if (payType == -1) {
            showToastMessage("请选择支付方式");
            hindProgress();
            return;
        }
        // The overlay stays visible until a response or an error hides it.
        showProgress();
        payGourmet(this);

    }

    public void payGourmet(Context context) {

        // Request body: appType "2", orderId, payType as an int and payMoney as a double, posted
        // to /product/order/pay.
        Map<String, Object> mapT = new HashMap<String, Object>();
        mapT.put("appType", "2");
        mapT.put("orderId", orderId);
        mapT.put("payType", payType);
        mapT.put("payMoney", payMoney  );
        Utils.GetDefaultMapJsonRequest(mapT, "/product/order/pay", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindProgress();
                showToastMessage(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The overlay is hidden as soon as any response arrives, before the response is
                // checked.
                rlProgress.setVisibility(View.GONE);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.getState() == 0) {
                    if (model.getData() != null) {
                        Map mapT = (Map) model.getData();

                        // startPay receives the same code as payType, 1 or 2; for 0 the server
                        // reply alone completes the payment.
                        if (payType == 1) {
                            Log.i("test", "跳转微信赞助");

                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayOrderDialogActivity.this);
                            builder.setMapInfo(mapT);
                            builder.setListener(payListener);
                            builder.build().startPay(1);
                        } else if (payType == 2) {
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayOrderDialogActivity.this);
                            builder.setMapInfo(mapT);
                            builder.setListener(payListener);
                            builder.build().startPay(2);
                        } else if (payType == 0) {
                            backlive(true);
                        }
                    } else if (payType == 0) {
                        backlive(true);
                    }
                } else {
                    // On a nonzero state, payType is kept, so the user can retry with the same
                    // choice.
                    hindProgress();

                    showToastMessage(model.getMessage());
                }
            }
        });
    }


    /**
     * Returns all three options to the unselected icon and background.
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
     * Hides the overlay and, if one exists, dismisses the loading dialog.
     */
    private void hindProgress () {
        rlProgress.setVisibility(View.GONE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * All payment results end here. On failure the latch stays unset, so the user can pay again.
     */
    public void backlive(final boolean isPaySuccess) {
        if (isBackLiveSuccess) {
            return;
        }
        if (isPaySuccess) {
            isBackLiveSuccess = true;
        }
        this.isPaySuccess = isPaySuccess;
        Intent intent = new Intent();
        // The result extra is "paymoney" in lower case, unlike the "payMoney" key used to launch
        // the page.
        intent.putExtra("paymoney", payMoney);
        if (isPaySuccess) {
            EventBus.getDefault().post(new SomethingChangEvent(0, "payOrderSuccessEvent"));
            showToastMessage("支付成功");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The caller receives RESULT_OK together with the amount before the page finishes.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (loadingDialog != null) {
                // The loading dialog shows the failure text, and hindProgress then dismisses it.
                loadingDialog.dismissFailMsg("支付失败");
            }
            hindProgress();
        }

    }

    /**
     * Given to LoadingDialog.show, so dismissing the dialog closes the page only after a
     * successful payment.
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
        // loadingDialog is never reset to null, so only the first call shows a dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(PayOrderDialogActivity.this, "支付中...", true, dismissListener);
        }
    }

    @Override
    public void onStopLoadingAnimation() {
        // Dismisses the dialog but keeps the reference.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Both callbacks from the select-pay fragment do nothing here.
     */
    @Override
    public void goPayIssue(String poiId, String productId, String totalDay, String totalCount, String totalMoney, int payType) {

    }

    @Override
    public void goPayIssueWithDespoirt(String desposit, String poiId, String productId, String totalDay, String totalCount, int payType) {

    }
}

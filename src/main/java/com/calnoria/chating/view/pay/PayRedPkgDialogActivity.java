/*
 * Runs a payment dialog for sending a red packet. A caller builds the launching Intent with
 * getPayIntent. onCreate reads the amount, recipient and message, and each onResume refetches the
 * account balance through payCallBack, which enables and preselects balance payment. The user
 * picks payType 0, 1 or 2 and commits, and the answer arrives in reLivePersonCallback. Type 0
 * completes at once, while types 1 and 2 hand the returned map to PayWayUtils. Results from that
 * callback, from payListener and from the WxPaySuccess/WxPayError broadcasts meet in backlive,
 * which on success posts to RxBus, returns RESULT_OK with paymoney and finishes.
 */
package com.calnoria.chating.view.pay;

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
import com.calnoria.chating.Base.rxbus.RxBus;
import com.calnoria.chating.dataNew.MemberAccountData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.product.CartItems;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PayWayUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.pay.IssueSelectPayDialogFragment;
import com.calnoria.chating.view.selfview.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Also receives the IssueSelectPayDialogFragment callbacks: the loading animation hooks drive
 * loadingDialog, and the goPay methods only reset payType and orderNum.
 */
public class PayRedPkgDialogActivity extends BaseV4Activity implements IssueSelectPayDialogFragment.OnViewClickListener {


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
    /**
     * Written only by payCallBack from accountAmount, so until a balance arrives setBanPayNum
     * would show the initial value.
     */
    private String money = "0";
    /**
     * Stays false until a balance response with state 0 arrives; until then BalancePay ignores
     * taps, while the wx and zfb choices stay open.
     */
    private boolean isCanPay;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.rl_custom)
    RelativeLayout rlCustom;

    /**
     * Only read in setBanPayNum, which forwards the balance when this holds an
     * IssueSelectPayDialogFragment.
     */
    Fragment showDetailTop;
    List<CartItems> selectItem = new ArrayList<>();
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_wxpay_tips)
    TextView tvWxPayTips;

    @BindView(R.id.tv_zfbpay_tips)
    TextView tvZfbPayTips;
    /**
     * -1 means nothing chosen yet; TvCommit refuses to submit while it holds -1.
     */
    private int payType;


    //标识支付 0 余额 1微信 2支付宝
    public double currentPay; //当前需要支付的总价格

    /**
     * Live close finishes the dialog, and the two wx actions report through backlive, whose
     * success latch keeps a second report from completing twice.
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

    private LocalBroadcastManager localBroadcastManager;

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this app process;
     * closeReceiverBroad undoes this in onDestroy.
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        filter.addAction("com.calnoria.chating.view.activity.LiveClose");
        filter.addAction("WxPaySuccess");
        filter.addAction("WxPayError");
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    @BindView(R.id.tv_pay_type)
    TextView payTitleText;
    private String userId;
    private String msg;
    private boolean isPaySuccess;

    /**
     * The extras are read back under the same keys: needPay by initData, with a default of 0, and
     * userId and msg by onCreate.
     */
    public static Intent getPayIntent(Context context, double needPay, String userId, String msg) {
        Intent intent = new Intent(context, PayRedPkgDialogActivity.class);
        intent.putExtra("needPay", needPay);
        intent.putExtra("userId", userId);
        intent.putExtra("msg", msg);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_pay_redpkg);
        ButterKnife.bind(this);
        // initData must run after ButterKnife.bind because it hides waitText and payTitleText.
        initData();
        registerBroadCast();
        userId = getIntent().getStringExtra("userId");
        msg = getIntent().getStringExtra("msg");

    }

    @OnClick({R.id.view_empty, R.id.tv_wait, R.id.close_dialog})
    void closePage() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance and the balance preselection are refreshed each
        // time the dialog comes back to the front.
        getCurrentMoney();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeReceiverBroad();
    }

    private void closeReceiverBroad() {
        // localBroadcastManager is set in registerBroadCast during onCreate, so this relies on
        // onCreate having finished.
        localBroadcastManager.unregisterReceiver(receiver);
    }


    @BindView(R.id.tv_wait)
    TextView waitText;

    /**
     * money must parse as a number; it starts as "0". Receiving the balance also preselects
     * balance payment (payType 0) when nothing is selected yet.
     */
    public void setBanPayNum() {
        // The same formatted value is shown here and forwarded to the fragment below.
        tvBangeTxt.setText("￥" + Utils.getDoubleStr(Double.parseDouble(money)));

        if (showDetailTop instanceof IssueSelectPayDialogFragment) {
            ((IssueSelectPayDialogFragment) showDetailTop).setBangeMoney(Utils.getDoubleStr(Double.parseDouble(money)));
        }

        // Preselects only when the user has made no choice, so a refresh on resume leaves an
        // existing wx or zfb choice alone.
        if (payType == -1) {
            imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
            llBalancepay.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            payType = 0;
        }
    }


    public void initData() {

        // Sets -1 so that setBanPayNum can preselect balance and TvCommit can reject a submit
        // before any choice.
        payType = -1;
        currentPay = getIntent().getDoubleExtra("needPay", 0);

        waitText.setVisibility(View.GONE);
        payTitleText.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //获取当前用户的余额
    public void getCurrentMoney() {
        // String concatenation sends the amount as text, e.g. 12.5 becomes "12.5"; the answer
        // arrives in payCallBack.
        Utils.getCurrentMoney(getSessionId(), currentPay + "", getCurrentUserId(), payCallBack);
    }

    public List<CartItems> getSelectItem() {
        return selectItem;
    }


    @OnClick(R.id.ll_balancepay)
    void BalancePay() {
        // Balance can be chosen only after a successful balance response.
        if (!isCanPay)
            return;
        // Clearing every highlight first leaves exactly one option looking selected.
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
     * BigDecimal.compareTo ignores scale, so "0.00" counts as zero; a non-numeric string throws
     * NumberFormatException.
     */
    private boolean isZero(String number) {
        BigDecimal bigDecimal = new BigDecimal(number);
        return bigDecimal.compareTo(BigDecimal.ZERO) == 0;
    }

    @OnClick(R.id.tv_commit)
    void TvCommit() {
        // Taps that TimeUtils.isFastClick reports as too quick are ignored before any request is
        // sent.
        if (TimeUtils.isFastClick()) {
            return;
        }
        // With no method chosen, a toast asks for one and the progress overlay stays hidden.
        if (payType == -1) {
            showToastMessage("请选择支付方式");
            hindProgress();
            return;
        }

        showProgress();

        // Sends amount, recipient, message and chosen type; reLivePersonCallback receives the
        // answer.
        Utils.payRedPacket(currentPay, userId, msg, payType, reLivePersonCallback);
    }


    /**
     * Resets all three options to the unchosen icon and grey border; each selection handler then
     * highlights its own option.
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
     * Also dismisses loadingDialog when onStartLoadingAnimation has created one.
     */
    private void hindProgress() {
        rlProgress.setVisibility(View.GONE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 支付回调
     */
    private ResultCallback<String> reLivePersonCallback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // The error path only hides progress and shows the exception text, without calling
            // backlive, so the dialog stays open for another attempt.
            Log.e("test", request.url().toString());
            Log.e("test", "" + e.getMessage());
            showToastMessage(e.getMessage());
            rlProgress.setVisibility(View.GONE);
            hindProgress();

        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "赞助：" + response);
            // An empty body counts as a failed payment.
            if (TextUtils.isEmpty(response)) {
                backlive(false);
                return;
            }
            RestObjectModel model = Utils.getRestObjectFromString(response);
            // With data, types 1 and 2 start an external payment from the returned map and wait
            // for payListener or a broadcast, while type 0 completes at once; without data only
            // type 0 completes.
            if (model.getState() == 0) {
                if (model.getData() != null) {
                    Map map = (Map) model.getData();
                    if (payType == 1) {
                        Log.i("test", "跳转微信赞助");
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayRedPkgDialogActivity.this);
                        builder.setMapInfo(map);
                        builder.setListener(payListener);
                        builder.build().startPay(1);
                    } else if (payType == 2) {
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayRedPkgDialogActivity.this);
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
            } else if (500 == model.getState()) {
                hindProgress();
                showToastMessage(model.getMessage());
            } else {
                hindProgress();
                Log.e(TAG, model.getMessage());
                showToastMessage(model.getMessage());
            }
            // Runs after every non-empty response, including the wx and zfb branches, so the
            // overlay is hidden while the external payment runs.
            rlProgress.setVisibility(View.GONE);
        }
    };

    /**
     * The first success latches isBackLiveSuccess, so a second report such as paySuccess followed
     * by a WxPaySuccess broadcast does nothing. Failures do not latch, so a failure followed by a
     * success still completes.
     */
    public void backlive(boolean isSuccess) {
        if (isBackLiveSuccess) {
            return;
        }

        if (isSuccess) {
            isBackLiveSuccess = true;
        }
        isPaySuccess = isSuccess;
        Intent intent = new Intent();
        // paymoney hands currentPay back to the launching screen through setResult.
        intent.putExtra("paymoney", currentPay);

        if (isSuccess) {
            showToastMessage("红包发送成功");
            // Subscribers to the SEND_CHAT_REDPKG_SUCCESS tag on RxBus learn that the packet was
            // sent.
            RxBus.getDefault().post(true, "SEND_CHAT_REDPKG_SUCCESS");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (loadingDialog != null) {
                // On failure the dialog stays open, the loading dialog shows a failure text and
                // progress is hidden.
                loadingDialog.dismissFailMsg("支付失败");
            }
            hindProgress();
        }
    }

    /**
     * Set only by backlive on success; it blocks any later completion.
     */
    boolean isBackLiveSuccess;

    /**
     * Only state 0 updates money and isCanPay, so an error or a non-zero state leaves balance
     * payment disabled.
     */
    private ResultCallback<String> payCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.i("test", "获取余额失败" + e.getMessage());
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "余额" + response);
            RestObjectModel model = Utils.getRestObjectFromString(response);
            if (model.getState() == 0) {
                // data.data is dereferenced directly, so a response without it throws
                // NullPointerException.
                MemberAccountData data = JSONUtil.getData(response, MemberAccountData.class);
                money = data.data.accountAmount + "";
                isCanPay = true;
                setBanPayNum();
            } else if (500 == model.getState()) {
                showToastMessage(model.getMessage());
            } else {
                Log.e(TAG, model.getMessage());
            }
        }
    };


    /**
     * Success and cancel end in backlive; payFail only shows the message and leaves the dialog
     * open.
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


    /**
     * Closing the loading dialog finishes the activity only after backlive has recorded a success
     * in isPaySuccess.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            if (isPaySuccess) {
                finish();
            }
        }
    };

    LoadingDialog loadingDialog;

    /**
     * A dialog is created only while loadingDialog is null, and this class never clears the field
     * after a dismiss.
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
     * Stored by both goPay callbacks.
     */
    int orderNum;

    /**
     * Type "6" forces payType 0 and the amount "0". Otherwise a positive amount maps the type text
     * through Utils.getIntStr, and a zero or negative amount selects 0, e.g. ("1", "0.00") gives
     * 0. A non-numeric amount throws NumberFormatException.
     */
    @Override
    public void goPayIssue(String orderId, String payType, String payMoney, String integral, String couponCodes,
                           int orderNum) {
        this.orderNum = orderNum;
        if (StringUtils.equals(payType, "6")) {//0元购
            this.payType = 0;
            payMoney = "0";
        }

        // floatValue keeps tiny amounts positive, so "0.001" keeps the given type.
        if (new BigDecimal(payMoney).floatValue() > 0) {
            this.payType = Utils.getIntStr(payType);
        } else {
            this.payType = 0;
        }
    }


    /**
     * Same selection rule as goPayIssue, with orderCost as the amount; the userId parameter
     * shadows the field and is only logged, and token is unused here.
     */
    @Override
    public void goPayIssueWithDespoirt(String orderIds, String payType, String orderCost, String userId, String token,
                                       int orderNum) {
        MyLog.i("test", "orderId:" + orderIds + " payMoney:" + orderCost + " payPonint:" + userId);
        this.orderNum = orderNum;
        if (StringUtils.equals(payType, "6")) {//0元购
            this.payType = 0;
            orderCost = "0";
        }
        if (new BigDecimal(orderCost).floatValue() > 0) {
            this.payType = Utils.getIntStr(payType);
        } else {
            this.payType = 0;
        }
    }
}

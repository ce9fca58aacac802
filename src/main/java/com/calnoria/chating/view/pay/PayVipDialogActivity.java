/*
 * Lets the user pay a fixed VIP price by balance, WeChat or Alipay, and returns RESULT_OK to the
 * caller on success. onCreate maps the "type" extra to a price, registers a local broadcast
 * receiver and fetches the user's balance; when the account data arrives, balance pay is enabled
 * and preselected. Tapping a pay row sets payType, and the commit button sends the type, payType
 * and price through Utils.payCoop. reLivePersonCallback finishes at once for balance pay, or hands
 * the returned map to PayWayUtils for the two payment apps. The pay listener, the WeChat
 * broadcasts and backlive share isBackLiveSuccess and isPaySuccess, so a success is reported only
 * once.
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
import com.calnoria.chating.model.RestObjectModel;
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
import java.util.Map;

/**
 * 充值vip
 */
public class PayVipDialogActivity extends BaseV4Activity implements IssueSelectPayDialogFragment.OnViewClickListener {
    @BindView(R.id.tv_bangettxt)
    TextView tvBangeTxt;
    @BindView(R.id.img_zfbpoint)
    ImageView imgZfbPoint;
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.tv_zfbpay_tips)
    TextView tvZfbPayTips;
    @BindView(R.id.tv_wxpay_tips)
    TextView tvWxPayTips;
    @BindView(R.id.ll_balancepay)
    LinearLayout llBalancepay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_wxpay)
    RelativeLayout wxLayout;
    @BindView(R.id.ll_zfbmoney)
    RelativeLayout zfbLayout;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_wait)
    TextView waitText;
    @BindView(R.id.rl_custom)
    RelativeLayout rlCustom;
    @BindView(R.id.tv_ymoney)
    TextView tvYmoney;
    @BindView(R.id.close_dialog)
    TextView closeDialog;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_pay_type)
    TextView payTitleText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private final String TAG = "testpaydialogActivity";
    /**
     * Overwritten in onCreate from the "type" extra, whose default there is 0; values 1 to 3
     * choose the price, and any other value leaves currentPay null.
     */
    private int type = 1;
    public String currentPay;
    /**
     * -1 means no method is chosen, and TvCommit refuses to pay; 0 means balance, 1 WeChat and 2
     * Alipay, as set by setBanPayNum and the row clicks.
     */
    private int payType = -1;
    /**
     * Balance text from the user-info response; it stays "0" until that response arrives.
     */
    private String money = "0";
    /**
     * Set true only when the user info includes an account object; until then BalancePay ignores
     * taps.
     */
    private boolean isCanPay;//能否余额支付
    private final int Request_Code_Address = 0x000101;
    private final int Request_Create_Address = 0x000102;
    LoadingDialog loadingDialog;
    /**
     * Latches true on the first successful backlive, so later success or failure calls, for
     * example a WeChat broadcast after the listener has already reported, do nothing.
     */
    boolean isBackLiveSuccess;
    /**
     * Read by dismissListener: if the loading dialog closes after a success, the page finishes.
     */
    private boolean isPaySuccess;
    /**
     * setBanPayNum passes the balance to it only when it is an IssueSelectPayDialogFragment.
     */
    Fragment showDetailTop;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * A live-close broadcast finishes the page without setting a result, and the WeChat success
     * and error broadcasts map to backlive(true) and backlive(false).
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

    public static Intent getIntent(Context content, int type) {
        Intent mIntent = new Intent(content, PayVipDialogActivity.class);
        mIntent.putExtra("type", type);
        return mIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_pay2);
        ButterKnife.bind(this);
        registerBroadCast();
        // Example: type 2 gives currentPay "2666", which is later sent unchanged to payCoop.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            currentPay = "1666";
        } else if (type == 2) {
            currentPay = "2666";
        } else if (type == 3) {
            currentPay = "3666";
        }
        tvTitle.setText("选择支付方式");

        tvCommit.setText("立即支付");
        // Until this response arrives, no method is preselected and payType stays -1.
        getCurrentMoney();
    }

    @OnClick({R.id.iv_back, R.id.close_dialog, R.id.bg_layout})
    void closePage() {
        finish();
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as long
     * as the activity.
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

    private void closeReceiverBroad() {
        localBroadcastManager.unregisterReceiver(receiver);
    }


    public void setBanPayNum() {
        // The balance is parsed as a double only for display, and the fragment receives the same
        // formatted text.
        tvBangeTxt.setText("￥" + Utils.getDoubleStr(Double.parseDouble(money)));
        if (showDetailTop instanceof IssueSelectPayDialogFragment) {
            ((IssueSelectPayDialogFragment) showDetailTop).setBangeMoney(Utils.getDoubleStr(Double.parseDouble(money)));
        }
        // Preselects balance pay when it is allowed, otherwise WeChat, so the user can commit
        // without tapping a row.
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
    public void onStartLoadingAnimation() {
        // Only one dialog is ever created, and it carries dismissListener so that closing it after
        // a success finishes the page.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog.show(this,
                    "支付中...", true, dismissListener);
        }
    }

    @Override
    public void onStopLoadingAnimation() {
        if (null != loadingDialog)
            loadingDialog.dismiss();
    }

    public void getCurrentMoney() {
        Utils.getUserInfo(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Ignores the response if the screen has gone, so no views are touched after
                // closing.
                if (false == thisViewActive()) {
                    return;
                }
                MyLog.i("testUserInfo", "userMenu info:" + response);
                RestObjectModel communication = Utils.getRestObjectFromString(response);
                // State 0 is the success code here, the same one reLivePersonCallback checks.
                if (0 == communication.getState()) {
                    UserInfoNew ui = JSONUtil.getData("data", response, UserInfoNew.class);
                    if (ui != null) {
                        if (ui.umsAccountVo != null) {
                            money = "" + ui.umsAccountVo.accountAmount;
                            isCanPay = true;
                            setBanPayNum();
                        }
                    }

                }
            }
        });
    }

    /**
     * Both fragment listener methods are required by OnViewClickListener and do nothing in this
     * activity.
     */
    @Override
    public void goPayIssue(String issueId, String money, String bannedKey, String liveUserKey, String scoreNum, int isColseLive) {

    }

    @Override
    public void goPayIssueWithDespoirt(String livieuserKey, String itemcode, String bannedKey, String money, String isChooseAgreent, int isCloseLive) {

    }

    /**
     * 余额支付
     */
    @OnClick(R.id.ll_balancepay)
    void BalancePay() {
        if (!isCanPay) {
            return;
        }
        // initImg first resets all three rows, so only the row tapped stays highlighted.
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

    /**
     * 支付宝支付
     */
    @OnClick(R.id.ll_zfbmoney)
    void ZfbMoney() {
        initImg();
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        zfbLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        payType = 2;

    }

    /**
     * compareTo ignores scale, so "0", "0.00" and "-0" all give true.
     */
    private boolean isZero(String money) {
        BigDecimal amt = new BigDecimal(money);
        if ((amt.compareTo(BigDecimal.ZERO) == 0)) {
            return true;
        }
        return false;

    }

    /**
     * 立即支付
     */
    @OnClick(R.id.tv_commit)
    void TvCommit() {
        // Drops a second tap that comes too soon, so one commit sends one order request.
        if (TimeUtils.isFastClick()) {
            return;
        }
        if (payType == -1) {
            showToastMessage("请选择支付方式");
            hindProgress();
            return;
        }
        showProgress();
        // For example, type 2 paid by WeChat sends "2", "1" and "2666".
        Utils.payCoop(""+type, "" + payType, "" + currentPay, reLivePersonCallback);
    }

    public void initImg() {
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        wxLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        zfbLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
    }

    /**
     * Handles the reply to payCoop and turns it into a success, a payment-app hand-off or an error
     * message.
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
        public void onResponse(String response) {
            Log.i("test", "赞助：" + response);
            // An empty body counts as a failed payment.
            if (TextUtils.isEmpty(response)) {
                backlive(false);
                return;
            }
            RestObjectModel communication = Utils.getRestObjectFromString(response);
            // With state 0 and data, the data map holds the parameters for the payment app;
            // balance pay counts as success whether or not data is present.
            if (0 == communication.getState()) {
                if (null != communication.getData()) {
                    Map mapData = (Map) communication.getData();
                    // payType is read when the reply arrives, so a row tapped while the request is
                    // pending changes which branch runs.
                    if (payType == 1) {
                        //跳转微信
                        Log.i("test", "跳转微信赞助");
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayVipDialogActivity.this);
                        builder.setMapInfo(mapData);
                        builder.setListener(payListener);
                        builder.build().startPay(1);
                    } else if (payType == 2) {
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(PayVipDialogActivity.this);
                        builder.setMapInfo(mapData);
                        builder.setListener(payListener);
                        builder.build().startPay(2);
                    } else if ((payType == 0)) {
                        backlive(true);

                    }
                } else {
                    //余额支付
                    if ((payType == 0)) {
                        backlive(true);
                    }
                }
            } else if (500 == communication.getState()) {
                hindProgress();
                showToastMessage(communication.getMessage());
            } else {
                hindProgress();
                Log.e(TAG, communication.getMessage());
                showToastMessage(communication.getMessage());
            }
            // Hides the waiting overlay on every path through this method.
            rlProgress.setVisibility(View.GONE);
        }
    };

    /**
     * 显示等待遮罩
     */
    private void showProgress() {
        rlProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏等待遮罩并关闭加载框
     */
    private void hindProgress() {
        rlProgress.setVisibility(View.GONE);
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 返回直播
     *
     * @param isPaySuccess
     */
    public void backlive(boolean isPaySuccess) {
        // Stops a repeat after the first success, since the broadcast receiver, the pay listener
        // and the server reply can all call this.
        if (isBackLiveSuccess) {
            return;
        }
        //记录以下，用于状态统一
        if (isPaySuccess == true) {
            isBackLiveSuccess = true;
        }
        this.isPaySuccess = isPaySuccess;
        Intent mIntent = new Intent();
        mIntent.putExtra("paymoney", currentPay);
        // On success the dialog is dismissed and the page finishes with the amount under
        // "paymoney".
        if (isPaySuccess == true) {
            showToastMessage("支付成功");
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            setResult(RESULT_OK, mIntent);
            finish();
        } else {
            // On failure the dialog shows "支付失败" and the overlay is hidden, while the page stays
            // open so the user can choose again.
            if (null != loadingDialog) {
                loadingDialog.dismissFailMsg("支付失败");
            }
            hindProgress();
        }
    }

    /**
     * Receives PayWayUtils outcomes: success and cancel go through backlive, while a failure only
     * shows its error text.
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
        public void payFail(String error) {
            showToastMessage(error);
        }
    };
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            //当等待Dialog 消失的时候，判断是否已成功，true的话，关闭页面
            if (isPaySuccess) {
                finish();
            }
        }
    };
}

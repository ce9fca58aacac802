/*
 * Shows a payment-method sheet for a fixed amount, lets the user pick the balance, ll_wxpay or
 * ll_zfbmoney row, and submits the payment. On create it asks the server for the account balance,
 * and payCallBack then enables the commit button and, when the balance loads, preselects the
 * balance row. TvCommit sends payType and the amount to Utils.payCompany. reLivePersonCallback
 * then either completes a balance payment at once or passes the returned map to PayWayUtils for
 * the external flow. Results from the server, payListener and local broadcasts all meet in
 * backlive, which reports the outcome, posts PayCompanySuccessEvent on success and closes the
 * screen.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.dataNew.MemberAccountData;
import com.calnoria.chating.event.PayCompanySuccessEvent;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.product.CartItems;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.PayWayUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.pay.IssueSelectPayDialogFragment;
import com.calnoria.chating.view.selfview.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayBusinessDialogActivity extends BaseV4Activity implements IssueSelectPayDialogFragment.OnViewClickListener {

    private final String TAG = "testpaydialogActivity";
    List<CartItems> selectItem = new ArrayList<>();
    @BindView(R.id.close_dialog)
    TextView closeDialog;
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;

    @BindView(R.id.img_zfbpoint)
    ImageView imgZfbPoint;

    @BindView(R.id.tv_bangettxt)
    TextView tvBangeTxt;
    @BindView(R.id.tv_ymoney)
    TextView tvYmoney;

    @BindView(R.id.tv_pay_type)
    TextView payTitleText;


    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    /**
     * Amount to pay, kept as a decimal string. It is shown on the commit button, parsed with
     * Double.parseDouble on submit, and put in the result intent, so it must stay numeric.
     */
    public String currentPay = "66000";
    private String groupId;

    @BindView(R.id.ll_wxpay)
    RelativeLayout wxLayout;
    @BindView(R.id.ll_zfbmoney)
    RelativeLayout zfbLayout;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Balance as text from the server. It starts at "0" so the parse in setBanPayNum always has a
     * number to work on.
     */
    private String money = "0";
    /**
     * Selected method: -1 means none, 0 the balance row, 1 the ll_wxpay row and 2 the ll_zfbmoney
     * row. The branches in reLivePersonCallback match on these exact values.
     */
    private int payType;//1 是微信 2 是支付宝
    private final int Request_Code_Address = 0x00000101;
    private final int Request_Create_Address = 0x00000102;
    ///余额支付点击按钮
    @BindView(R.id.ll_balancepay)
    LinearLayout llBalancepay;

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

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set to true only after the balance request succeeds. Until then BalancePay ignores taps.
     */
    private boolean isCanPay;


    private LocalBroadcastManager localBroadcastManager;

    public static Intent getIntent(Context mContext) {
        return new Intent(mContext, PayBusinessDialogActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initData, because initData and the balance callback
        // write to the bound views.
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_pay_business);
        ButterKnife.bind(this);
        initData();
        registerBroadCast();
        // Null when the launching intent has no "groupId" extra.
        groupId = getIntent().getStringExtra("groupId");
    }

    /**
     * One handler serves the close text, the wait text and the empty area around the sheet.
     */
    @OnClick({R.id.tv_wait, R.id.close_dialog,R.id.view_empty})
    void closePage() {
        closeIssueOrder();
        finish();
    }

    /**
     * The receiver gets only in-process broadcasts through LocalBroadcastManager. onDestroy must
     * unregister it with the same manager.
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
                // A failure does not set the success latch in backlive, so the user can still pay
                // again.
                backlive(false);
                closeIssueOrder();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeReceiverBroad();
    }

    private void closeReceiverBroad() {
        localBroadcastManager.unregisterReceiver(receiver);
    }


    /**
     * Shows the loaded balance and picks a default method. When money is "12.5",
     * Double.parseDouble gives 12.5 and Utils.getDoubleStr formats it after the "￥" sign.
     */
    public void setBanPayNum() {
        tvBangeTxt.setText("￥" + Utils.getDoubleStr(Double.parseDouble(money)));
        // instanceof is false while showDetailTop is null, so the fragment update is skipped then.
        if (showDetailTop instanceof IssueSelectPayDialogFragment) {
            IssueSelectPayDialogFragment issueSelectPayDialogFragment = (IssueSelectPayDialogFragment) showDetailTop;
            issueSelectPayDialogFragment.setBangeMoney(Utils.getDoubleStr(Double.parseDouble(money)));
        }
        // payCallBack sets isCanPay just before calling here, so on that path the balance row
        // (payType 0) is always chosen.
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

    Fragment showDetailTop;

    /**
     * Resets the screen to "nothing chosen" and starts the balance request. The commit button
     * stays disabled until payCallBack answers, on success or on error.
     */
    public void initData() {
        tvCommit.setEnabled(false);
        payType = -1;
        waitText.setVisibility(View.GONE);
        payTitleText.setVisibility(View.GONE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        tvCommit.setText("支付¥" + currentPay);
        tvTitle.setText("选择支付方式");
        getCurrentMoney();
        ft.commit();
    }

    public void getCurrentMoney() {
        Utils.getCurrentMoney(getSessionId(), currentPay + "", getCurrentUserId(), payCallBack);
    }

    public List<CartItems> getSelectItem() {
        return selectItem;
    }

    @OnClick(R.id.ll_balancepay)
    void BalancePay() {
        if (!isCanPay) {
            return;
        }
        // Every row is cleared first, so only the row tapped last looks selected and matches
        // payType.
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


    /// 判断是否为0 毛钱
    private boolean isZero(String str) {
        if (new BigDecimal(str).compareTo(new BigDecimal("0")) == 0) {
            return true;
        }
        return false;
    }

    @OnClick(R.id.tv_commit)
    void TvCommit() {
        // Taps that come too close together are dropped before any state changes.
        if (TimeUtils.isFastClick()) {
            return;
        }
        // Disabled so a second submit cannot start while a request is running. Each failure path
        // below turns it back on.
        tvCommit.setEnabled(false);
        if (payType == -1) {
            showToastMessage("请选择支付方式");
            hindProgress();
            tvCommit.setEnabled(true);
        } else {
            showProgress();
            Utils.payCompany(payType,  Double.parseDouble(currentPay), reLivePersonCallback);
        }
    }

    private void closeIssueOrder() {
    }

    private boolean isPaySuccess;

    /**
     * Finishes the activity when the loading dialog closes after a payment that succeeded. After a
     * failure the sheet stays open.
     */
    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (isPaySuccess) {
                finish();
            }
        }
    };

    /**
     * Puts all three method rows back to the unselected icon and border.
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
     * Handles the server reply to payCompany.
     */
    private ResultCallback<String> reLivePersonCallback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.e("test", request.url().toString());
            Log.e("test", "" + e.getMessage());
            showToastMessage(e.getMessage());
            tvCommit.setEnabled(true);
            rlProgress.setVisibility(View.GONE);
            hindProgress();
            closeIssueOrder();
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "赞助：" + response);
            // An empty body counts as a failed payment.
            if (TextUtils.isEmpty(response)) {
                tvCommit.setEnabled(true);
                backlive(false);
            } else {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    final Map mapinfo;
                    if (restObjectModel.getData() != null) {
                        mapinfo = (Map) restObjectModel.getData();
                        if (payType == 1) {
                            Log.i("test", "跳转微信赞助");
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayBusinessDialogActivity.this);
                            builder.setMapInfo(mapinfo);
                            builder.setListener(payListener);
                            builder.build().startPay(1);
                            // The external flow has started, so the button is enabled again. The
                            // final result comes later through payListener or a broadcast.
                            tvCommit.setEnabled(true);
                            //直接调取微信支付
                        } else if (payType == 2) {
                            PayWayUtils.Builder builder = new PayWayUtils.Builder(PayBusinessDialogActivity.this);
                            builder.setMapInfo(mapinfo);
                            builder.setListener(payListener);
                            builder.build().startPay(2);
                            tvCommit.setEnabled(true);
                        } else if (payType == 0) {
                            // A balance payment is complete once the server accepts it, so no
                            // external step follows.
                            backlive(true);
                        }
                    } else if (payType == 0) {
                        backlive(true);
                    } else {
                        tvCommit.setEnabled(true);
                        backlive(false);
                    }

                } else {

                    // States 500 and other non-zero states both show the server message and
                    // re-enable the button. Only the non-500 case is also logged.
                    if (restObjectModel.getState() == 500) {
                        hindProgress();
                        showToastMessage(restObjectModel.getMessage());
                        tvCommit.setEnabled(true);
                        closeIssueOrder();

                    } else {
                        closeIssueOrder();
                        hindProgress();
                        tvCommit.setEnabled(true);
                        Log.e(TAG, restObjectModel.getMessage());
                        showToastMessage(restObjectModel.getMessage());
                    }
                }
            }
            // Runs after every branch, so the progress overlay never stays up once a response
            // arrives.
            rlProgress.setVisibility(View.GONE);
        }

    };

    private ResultCallback<String> payCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.i("test", "获取余额失败" + e.getMessage());
            // Without a balance isCanPay stays false, so only the other two methods can be chosen.
            tvCommit.setEnabled(true);
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "余额" + response);
            tvCommit.setEnabled(true);
            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
            if (restObjectModel.getState() == 0) {
                MemberAccountData data = JSONUtil.getData(response, MemberAccountData.class);
                // accountAmount is joined to "" to make the string that setBanPayNum parses later.
                money = data.data.accountAmount + "";
                isCanPay = true;
                setBanPayNum();
            } else {

                if (restObjectModel.getState() == 500) {
                    showToastMessage(restObjectModel.getMessage());
                } else {
                    Log.e(TAG, restObjectModel.getMessage());
                }
            }
        }

    };

    private void showProgress() {
        rlProgress.setVisibility(View.VISIBLE);
    }


    PayWayUtils.PayWayListener payListener = new PayWayUtils.PayWayListener() {
        @Override
        public void paySuccess() {
            backlive(true);
        }

        @Override
        public void payCancel() {
            backlive(false);
            closeIssueOrder();
        }

        @Override
        public void payFail(String tips) {
            // A failure only shows the tips. Unlike cancel, it does not call backlive, so the
            // loading dialog is not told about the failure here.
            showToastMessage(tips);
            closeIssueOrder();
        }
    };


    private void hindProgress() {
        rlProgress.setVisibility(View.GONE);

        // loadingDialog exists only after onStartLoadingAnimation has run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Set once a success reaches backlive. After that backlive ignores every later call.
     */
    boolean isBackLiveSuccess;

    /**
     * Takes the outcome from any source. For example, if a WxPaySuccess broadcast arrives and then
     * payListener.paySuccess, the first call shows the toast, posts the event and finishes, and
     * the second call returns at once.
     */
    public void backlive(boolean paysuccess) {
        if (isBackLiveSuccess) return;
        if (paysuccess) {
            isBackLiveSuccess = true;
        }
        // Read by dismissListener, so the dialog close finishes the screen only after a success.
        isPaySuccess = paysuccess;
        Intent intent = new Intent();
        intent.putExtra("paymoney", currentPay);
        if (paysuccess) {
            showToastMessage("支付成功");
            EventBus.getDefault().post(new PayCompanySuccessEvent());

            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            finish();

        } else {

            if (loadingDialog != null) {
                loadingDialog.dismissFailMsg("支付失败");
            }
            hindProgress();
        }
    }

    LoadingDialog loadingDialog;

    @Override
    public void goPayIssue(String price, String lotteryId, String sctxs, String lotteryName, String bz, int isHotBonus) {
    }

    @Override
    public void goPayIssueWithDespoirt(String price, String lotteryId, String sctxs, String lotteryName, String bz, int isHotBonus) {
    }


    /*
     * 显示支付中加载框
     * */
    @Override
    public void onStartLoadingAnimation() {
        // The dialog is created only on the first call. While the field is not null, later calls
        // show nothing new.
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
}

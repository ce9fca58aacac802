/*
 * Lets the user withdraw their balance to a bound WeChat or Alipay account, and bind one of those
 * accounts if needed. onCreate binds the views and fills in the phone number and support contact.
 * Each onResume reloads the balance and both account bindings. The user then picks an account,
 * requests an SMS code, enters an amount and submits. Binding goes through Umeng WeChat
 * authorization or AliAuthUtils, then a server call, then a full reload. Fields shared across
 * these steps (outType, outId, the bind flags and accountAmount) decide whether checkData lets a
 * submission through.
 */
package com.calnoria.chating.view.moneyBag;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.dataNew.MemberAccountData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SysBuyConfig;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.SendMsgTimeCount;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.AliAuthUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.user.UserDrawalRecordActivity;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class WithdrawalActivity extends BaseV4Activity {

    /**
     * Latest balance, written by getMemberAccount; checkData uses it as the upper limit. It stays
     * 0 until the first response arrives, so before that every amount of 10 or more is rejected as
     * exceeding the balance.
     */
    private double accountAmount;
    /**
     * Set only inside checkData, so it holds a valid amount only after checkData has returned
     * true; applyWithDrawal sends it straight after that check.
     */
    private double applyAccount;
    private final String TAG = "WithdrawalActivity";

    @BindView(R.id.remain_money_hint)
    TextView remain_money_hint;

    @BindView(R.id.tips)
    TextView tips;

    @BindView(R.id.gif_view)
    ProgressBar gifView;

    @BindView(R.id.edit_input)
    EditText editInput;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.withdrawal_input)
    TextView withdrawalInput;

    /**
     * Countdown for the SMS code button, created on the first code request and reused for later
     * ones.
     */
    SendMsgTimeCount cartCount;

    @BindView(R.id.count_time)
    TextView countTime;

    @BindView(R.id.apply_btn)
    TextView applyBtn;
    //微信
    @BindView(R.id.img_wx)
    ImageView imgWx;
    //支付宝
    @BindView(R.id.img_zfb)
    ImageView imgZfb;
    @BindView(R.id.edt_curmoney)
    EditText edtCurMoney;

    @BindView(R.id.wx_name)
    TextView wxName;
    @BindView(R.id.zfb_name)
    TextView zfbName;
    private LoadingDialog loadingDialog;

    private String currentPhone;

    /**
     * Chosen payout channel: -1 means none chosen, 1 is WeChat, 2 is Alipay. It is sent as the
     * string "1" or "2", and checkData refuses -1.
     */
    private int outType = -1;
    /**
     * Raw binding entries taken from userDepositBindVoList by type; showBindState treats a
     * non-null map as a bound account.
     */
    Map Wxmap;
    Map Zfbmap;
    private boolean isBindWx = false;
    private boolean isBindZfb = false;

    @BindView(R.id.tv_go_check_wx)
    TextView tvGoCheckWx;
    @BindView(R.id.tv_go_check_zfb)
    TextView tvGoCheckZfb;
    @BindView(R.id.tv_rzwx)
    TextView tvRzWx;
    @BindView(R.id.tv_rzzfb)
    TextView tvRzZfb;
    /**
     * Server-side ids of the bound accounts, filled by getBindAccount from the "id" field. outId
     * is copied from one of them when the user taps that account's row, and is what
     * applyWithDrawal sends.
     */
    private String outIdWx;
    private String outIdZfb;
    private String outId;

    public WithdrawalActivity() {

    }


    /**
     * Builds the launch intent, carrying the caller's balance under the extra key
     * "remain_account".
     */
    public static Intent getCallingIntent(Context context, double remain_account) {
        Intent intent = new Intent(context, WithdrawalActivity.class);
        intent.putExtra("remain_account", remain_account);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_withdrawal);
        // Binding must come before InitData, because InitData writes to the tips and tvNumber
        // views that ButterKnife injects here.
        ButterKnife.bind(this);
        InitData();
    }

    /**
     * Shows WeChat then Alipay binding state from the two maps and pre-selects the first bound
     * account when nothing is selected yet, so WeChat wins when both are bound. Status "1" shows a
     * rebind prompt and "2" a frozen notice; any other value hides the button. Example: a WeChat
     * map with status "2" while outType is -1 sets outType to 1 and shows the frozen label.
     */
    private void showBindState() {
        if (Wxmap != null) {
            isBindWx = true;
            if (Wxmap.get("nickName") != null) {
                wxName.setText("" + Wxmap.get("nickName"));
            }
            tvRzWx.setText("已绑定微信入账");
            if (outType==-1){
                outType=1;
                imgWx.setImageResource(R.mipmap.icon_bound_wxpng);
            }
            // The string concatenation turns a missing status into the text "null", which matches
            // neither case, so the button is hidden.
            String status = "" + Wxmap.get("status");
            if ("1".equals(status)) {
                tvGoCheckWx.setVisibility(View.VISIBLE);
                tvGoCheckWx.setText("重新绑定");
            } else if ("2".equals(status)) {
                tvGoCheckWx.setVisibility(View.VISIBLE);
                tvGoCheckWx.setText("绑定账号已冻结");
            } else {
                tvGoCheckWx.setVisibility(View.GONE);
            }
        } else {
            tvGoCheckWx.setVisibility(View.GONE);
            tvRzWx.setText("绑定微信入账");
        }

        if (Zfbmap != null) {
            isBindZfb = true;
            if (Zfbmap.get("nickName") != null) {
                zfbName.setText("" + Zfbmap.get("nickName"));
            }
            tvRzZfb.setText("已绑定支付宝入账");
            if (outType==-1){
                outType=2;
                imgZfb.setImageResource(R.mipmap.icon_bound_zfb);
            }
            String status = "" + Zfbmap.get("status");
            if ("1".equals(status)) {
                tvGoCheckZfb.setVisibility(View.VISIBLE);
                tvGoCheckZfb.setText("重新绑定");
            } else if ("2".equals(status)) {
                tvGoCheckZfb.setVisibility(View.VISIBLE);
                tvGoCheckZfb.setText("绑定账号已冻结");
            } else {
                tvGoCheckZfb.setVisibility(View.GONE);
            }
        } else {
            tvGoCheckZfb.setVisibility(View.GONE);
            tvRzZfb.setText("绑定支付宝入账");
        }

    }

    /**
     * Fetches the member account, caches it in UserManager and refreshes accountAmount and the
     * balance label. Only state 0 is used; errors are ignored and the previous balance stays.
     */
    private void getMemberAccount() {
        Utils.getMemberAccount(new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                // The response can arrive after the screen is gone, so view updates are skipped
                // then.
                if (!thisViewActive()) return;
                Log.i("getMemberAccount", "response:" + response);
                RestObjectModel rm = Utils.getRestObjectFromString(response);
                if (rm.getState() == 0) {
                    MemberAccountData data = JSONUtil.getData(response, MemberAccountData.class);
                    UserManager.getInstance().setMemberAccountData(data);
                    accountAmount = data.data.accountAmount;
                    remain_money_hint.setText("" + accountAmount);
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Reloading here means the balance and bindings are fresh after returning from authorization
     * screens or the withdrawal record screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onDestroy() {
        // Clears the auth listener fields and cancels the countdown so its ticks stop touching
        // countTime after the activity is destroyed.
        umAuthListener1 = null;
        authListener1 = null;
        if (cartCount != null) {
            cartCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Takes the phone from the registration info, falling back to the stored account phone when
     * that is empty. currentPhone must be non-empty for the code button to do anything.
     */
    private void InitData() {
        String tipsMsg = getResources().getString(R.string.withdrawal_tips);
        tips.append(tipsMsg);
        UserDetailInfo2 userInfo2 = SPManager.getUserRegistInfo(this);
        if (StringUtils.isEmpty(userInfo2.getPhone())) {
            currentPhone = SPManager.getAccountPhone(this);
            tvNumber.setText(currentPhone);
        } else {
            currentPhone = userInfo2.getPhone();
            tvNumber.setText(currentPhone);
        }
        getKeFuPhone();
    }

    /**
     * Three independent requests with no ordering between their callbacks, so each one updates
     * only its own part of the screen.
     */
    private void getData() {
        getMemberAccount();
        getBindAccount(1);
        getBindAccount(2);
    }


    private void showProgress() {
        gifView.setVisibility(View.VISIBLE);
    }

    private void hindProgress() {
        gifView.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads "money" and the binding list. Each entry of type "1" goes to Wxmap and type "2" to
     * Zfbmap, and a later entry of the same type overwrites an earlier one; showBindState then
     * renders them. State 500 shows the server message; other failures are only logged.
     */
    private ResultCallback moneyCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            hindProgress();
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "shuju:" + response);
            if (!thisViewActive()) return;

            hindProgress();
            RestObjectModel rm = Utils.getRestObjectFromString(response);
            if (rm.getState() == 0) {
                Map data = ((Map) rm.getData());
                withdrawalInput.setText(Utils.getDoubleStr(Double.parseDouble("" + data.get("money"))));
                accountAmount = Double.parseDouble("" + data.get("money"));

                if (data.get("userDepositBindVoList") != null) {
                    List list = (List) data.get("userDepositBindVoList");
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (StringUtils.equals("1", ("" + ((Map) list.get(i)).get("type")))) {
                                Wxmap = (Map) list.get(i);
                            } else if (StringUtils.equals("2", ("" + ((Map) list.get(i)).get("type")))) {
                                Zfbmap = (Map) list.get(i);
                            }
                        }
                    }
                }
                showBindState();
            } else if (500 == rm.getState()) {
                showToastMessage(rm.getMessage());
            } else {
                Log.e(TAG, response);
            }
        }
    };


    /**
     * True while no code countdown is running; it stops repeated taps from sending another SMS
     * during the 120 seconds.
     */
    private boolean isFinish = true;

    /**
     * Checks run in order and stop at the first failure with a toast: empty amount, unparsable
     * amount, below 10, above balance, no account chosen, empty code. Examples: "abc" is rejected
     * as malformed, "9.5" as below the minimum, and "50" against a balance of 30 as exceeding it.
     */
    private boolean checkData() {
        String moneyStr = edtCurMoney.getText().toString();
        Log.i("test", "输入金额：" + moneyStr);
        if (moneyStr.equals("")) {
            showToastMessage("请输入金额");
            return false;
        } else {
            try {
                applyAccount = Double.parseDouble(moneyStr);
            } catch (NumberFormatException e) {
                showToastMessage("请输入正确的金额");
                return false;
            }
            Log.i("test", "提现金额" + applyAccount);
            if (applyAccount < 10) {
                showToastMessage("提现金额不能低于10元");
                return false;
            } else if (applyAccount > accountAmount) {
                showToastMessage("提现金额不能超过余额");
                return false;
            }
        }
        if (outType == -1) {
            showToastMessage("请选择入账账号");
            return false;
        }
        if (TextUtils.isEmpty(editInput.getText())) {
            showToastMessage("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Validates, then shows a loading dialog whose dismissal always reloads the balance. Both the
     * success and the failure paths end by dismissing it, so the shown balance reflects the server
     * after either result.
     */
    private void applyWithDrawal() {
        if (!checkData()) return;
        loadingDialog = LoadingDialog.show(this, "提现中", true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getMemberAccount();
            }
        });

        // outType is concatenated into "1" or "2" here; checkData has already ruled out -1.
        Utils.applyWithDrawal(currentPhone, outId, applyAccount, outType + "", editInput.getText().toString(), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                if (!thisViewActive()) return;
                RestObjectModel rm = Utils.getRestObjectFromString(response);
                // On success the entered code is cleared and the countdown ended, so the next
                // withdrawal needs a new code.
                if (rm.getState() == 0) {
                    clearCode();
                    loadingDialog.dismissSuccessMsg("提现操作已成功，为了您的资金安全，会在24小时内审核无误后到账");
                } else {
                    loadingDialog.dismiss();
                    showTipsDialog(rm.getMessage());
                }
            }
        });
    }

    /**
     * Empties the code field and ends the countdown early through its onFinish, making the button
     * available for a new request.
     */
    private void clearCode() {
        editInput.setText("");
        if (cartCount != null) {
            cartCount.onFinish();
        }
    }

    @OnClick(R.id.scrollview)
    void closeKeyBord() {
        KeyBordUtils.closeKeyBord(this);
    }

    @OnClick(2131363763)
    public void backToLast() {
        onBackPressed();
    }

    /**
     * WeChat and Alipay rows select an account only when it is bound, otherwise they start
     * binding. Selecting one copies its id into outId and greys out the other icon, but only if
     * the other is also bound.
     */
    @OnClick({R.id.count_time, R.id.tv_drawal_record, R.id.ll_wx, R.id.ll_zfb, R.id.apply_btn, R.id.login_comp_menu})
    public void imgChangeClick(View view) {
        switch (view.getId()) {
            // Without a phone number there is nowhere to send the code, so the tap is ignored.
            case R.id.count_time:
                if (StringUtils.isEmpty(currentPhone)) {
                    return;
                }
                startCountTime();
                break;
            case R.id.tv_drawal_record:
                Intent intent = new Intent(this, UserDrawalRecordActivity.class);
                startActivity(intent, ActivityUtils.getTransitionExplodeBundle(this));
                break;
            case R.id.ll_wx://微信
                if (isBindWx) {
                    outId = outIdWx;
                    outType = 1;
                    imgWx.setImageResource(R.mipmap.icon_bound_weichat);
                    if (isBindZfb) {
                        imgZfb.setImageResource(R.mipmap.icon_bound_zhifubao_unselect);
                    }
                } else {
                    requestBindAccount(1);
                }
                break;
            case R.id.ll_zfb://阿里
                if (isBindZfb) {
                    outId = outIdZfb;
                    outType = 2;
                    if (isBindWx) {
                        imgWx.setImageResource(R.mipmap.icon_bound_weichat_unselect);
                    }
                    imgZfb.setImageResource(R.mipmap.icon_bound_zhifubao);
                } else {
                    requestBindAccount(2);
                }
                break;
            case R.id.apply_btn://提交申请
                applyWithDrawal();
                break;
            case R.id.login_comp_menu:
                KeyBordUtils.closeKeyBord(this);
                break;
        }
    }

    /**
     * Type 1 starts WeChat authorization and type 2 Alipay; any other value does nothing.
     */
    public void requestBindAccount(int type) {
        if (type == 1) {
            bindWx();
        } else if (type == 2) {
            bindZfb();
        }
    }

    /**
     * Records the real-name check as passed (code "1") locally before telling the server. The
     * server reply is only logged, so the local flag is set even if that call fails.
     */
    public void successEnd() {
        showToastMessage("实人认证已通过");
        Map map = new ArrayMap();
        map.put("userId", SPManager.getCurrentUserId(this));
        SPManager.setAliStateCode(this, "1");
        Utils.GetDefaultMapRequestGet(map, "/ali/saveAliAuthInfo", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Works only when no countdown is running: it starts a 120-second countdown with one-second
     * ticks, then requests an SMS code for the current phone with country code "86". Setting the
     * left time to 120 before each start restarts a reused timer from the full duration.
     */
    private void startCountTime() {
        if (isFinish) {
            if (cartCount == null) {
                cartCount = new SendMsgTimeCount(120, countTime, 120 * 1000, 1000, new SendMsgTimeCount.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        countTime.setText("获取验证码");
                        isFinish = true;
                    }
                });
            }
            cartCount.setLeftTime(120);
            cartCount.start();
            isFinish = false;
            Utils.getPhoneCode("86", currentPhone, new ResultCallback<String>() {
                @Override
                public void onResponse(String response) {
                    RestObjectModel rm = Utils.getRestObjectFromString(response);
                    // A rejected request ends the countdown at once, so the user can retry without
                    // waiting 120 seconds.
                    if (!rm.isOk()) {
                        cartCount.onFinish();
                        showToastMessage(rm.getMessage());
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    if (!thisViewActive()) return;
                    // The timer is cancelled first so it stops ticking; onFinish then restores the
                    // button label and clears the running flag.
                    cartCount.cancel();
                    cartCount.onFinish();
                    showToastMessage("获取验证码失败，请重试");
                }
            });
        }
    }

    private UMShareAPI umShareAPI;

    /**
     * Asks Umeng to authorize on every user-info request, so binding always goes through the
     * WeChat authorization step; the result arrives in umAuthListener1.
     */
    private void bindWx() {
        UMShareConfig shareConfig = new UMShareConfig();
        shareConfig.isNeedAuthOnGetUserInfo(true);
        umShareAPI = UMShareAPI.get(this);
        umShareAPI.setShareConfig(shareConfig);
        umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener1);
    }

    /**
     * Starts Alipay authorization; its progress and result arrive in authListener1.
     */
    private void bindZfb() {
        AliAuthUtils.Builder builder = new AliAuthUtils.Builder(this);
        builder.setListener(authListener1);
        AliAuthUtils aliAuthUtils = builder.build();
        aliAuthUtils.getAliAuth();
    }

    /**
     * Sends the account details received from authorization to the server. On success it updates
     * the label and icons for that type and calls getData, which is how outIdWx or outIdZfb get
     * filled for the new binding.
     */
    private void BindAccount(int type, String openId, String uniqueName, String userName, String userId) {
        Utils.bindMoneyAccount(type, openId, "", "", userName, uniqueName, userId, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.e("test", "response:" + response);
                RestObjectModel rm = Utils.getRestObjectFromString(response);
                if (rm.getState() == 0) {
                    if (type == 1) {//微信
                        showToastMessage("绑定微信成功");
                        tvRzWx.setText("入账到微信");
                        isBindWx = true;
                        imgWx.setImageResource(R.mipmap.icon_bound_weichat);
                        imgZfb.setImageResource(R.mipmap.icon_bound_zhifubao_unselect);
                    } else if (type == 2) {//阿里
                        isBindZfb = true;
                        tvRzZfb.setText("入账到支付宝");
                        showToastMessage("绑定支付宝成功");
                        imgWx.setImageResource(R.mipmap.icon_bound_weichat_unselect);
                        imgZfb.setImageResource(R.mipmap.icon_bound_zhifubao);
                    }
                    getData();
                } else {
                    showToastMessage("" + rm.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive()) return;
                showToastMessage("绑定失败，请重试");
            }
        });
    }

    /**
     * An account counts as bound when the response's "uid" is non-empty, and its "id" becomes that
     * type's payout id. Icons are set to the unselected look, so the user still has to tap a row
     * to set outId.
     */
    private void getBindAccount(int type) {
        Utils.getMoneyAccount(type, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.e("test", "response:" + response);
                RestObjectModel rm = Utils.getRestObjectFromString(response);
                if (rm.getState() == 0) {

                    Map data = ((Map) rm.getData());
                    String userId = (String) data.get("uid");
                    if (type == 1) {

                        if (!TextUtils.isEmpty(userId)) {
                            outIdWx = (String) data.get("id");
                            isBindWx = true;
                            tvRzWx.setText("入账到微信");
                            imgWx.setImageResource(R.mipmap.icon_bound_weichat_unselect);
                        }
                    } else if (type == 2) {//阿里
                        if (!TextUtils.isEmpty(userId)) {
                            outIdZfb = (String) data.get("id");
                            isBindZfb = true;
                            tvRzZfb.setText("入账到支付宝");
                            imgZfb.setImageResource(R.mipmap.icon_bound_zhifubao_unselect);
                        }
                    }
                } else {
                    showToastMessage("" + rm.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * During Alipay authorization it reuses a loading dialog that is already showing or opens a
     * non-cancelable one, then closes it on every outcome; a failure shows the error code in the
     * dialog.
     */
    AliAuthUtils.AuthListener authListener1 = new AliAuthUtils.AuthListener() {
        @Override
        public void authStart() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.setMessage("授权中...");
            } else {
                loadingDialog = LoadingDialog.show(WithdrawalActivity.this, "授权中...", false, null);
            }
        }

        @Override
        public void authSuccess(String userId, String userName) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The Alipay user id and name are handed to BindAccount as type 2.
            BindAccount(2, userId, null, null, userName);
        }

        @Override
        public void authCancel() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void authFail(String errorCode) {
            if (loadingDialog != null) {
                loadingDialog.dismissFailMsg(errorCode);
            }
        }
    };

    /**
     * Receives the WeChat authorization result; on completion it closes the dialog and binds using
     * the returned "openid", "iconurl" and "name" values.
     */
    UMAuthListener umAuthListener1 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.i("test", "onComplete");
            String temp = "";
            // only the keys are logged; the values carry auth tokens
            for (String key : map.keySet()) {
                temp = temp + key + "\n";
            }
            Log.i("test", "temp" + temp);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            BindAccount(1, map.get("openid"), map.get("iconurl"), map.get("name"), "");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.i("test", "onError" + i);
            // Authorization errors tell the user to retry and close any loading dialog that is
            // showing.
            showToastMessage("身份识别失效，请重试");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.i("test", "onCancel");
        }
    };

    /**
     * Loads the app configuration list and shows the value of any entry of type "6" as the support
     * phone. Empty values are skipped, and if there are several entries the last non-empty one is
     * shown.
     */
    private void getKeFuPhone() {
        Map map = new ArrayMap();
        map.put("appType", "android");
        Utils.GetDefaultMapRequestGet(map, "/login/listConfig", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                if (!thisViewActive()) return;
                RestObjectModel rm = Utils.getRestObjectFromString(response);
                if (rm.isOk()) {

                    List list = JSONUtil.getList(JSONUtil.getJSONString("data", response), SysBuyConfig.class);
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            SysBuyConfig config = (SysBuyConfig) list.get(i);
                            if ("6".equals(config.type)) {
                                String phone1 = config.value;
                                // The view is checked before use because this callback can run
                                // late in the screen's lifecycle.
                                if (tvPhone != null) {
                                    if (!StringUtils.isEmpty(phone1)) {
                                        tvPhone.setText("联系客服：" + phone1);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }
}

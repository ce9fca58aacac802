/*
 * Shows a bottom sheet of payment rows (balance, wx, ali, eat-pay, free-eat voucher, member card)
 * and, when the confirm view is tapped, hands the picked method's string to a CheckPayListener. A
 * caller supplies options through one of the setData overloads before the sheet initialises.
 * initData then marks the row matching checkValue, applies the onlyPayType lock, and greys or
 * hides rows. Each onResume requests the member account, and its response refreshes the amounts,
 * the vip row background and the empty-money markers. setCheckView keeps checkLayout/checkImage as
 * the single selected row, and onClick gates every row by onlyPayType and that row's own rules.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.dataNew.MemberAccountData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.eatPay.EatPayApplyActivity;
import com.calnoria.chating.view.my.vip.VipRechargeActivity;
import com.calnoria.chating.view.selfview.CustomDialog;

public class PayMethodDialog extends BaseBottomDialog {
    @BindView(R.id.rb_balance_of)
    ImageView balanceRadio;

    @BindView(R.id.tv_balance_of)
    TextView balanceText;

    @BindView(R.id.ll_balance)
    LinearLayout balanceLayout;

    @BindView(R.id.rb_wx)
    ImageView wxRadio;

    @BindView(R.id.tv_wx)
    TextView wxText;

    @BindView(R.id.rl_wx)
    RelativeLayout wxLayout;

    @BindView(R.id.rb_ali_pay)
    ImageView aliRadio;

    @BindView(R.id.rl_ali_pay)
    RelativeLayout aliLayout;

    @BindView(R.id.tv_ali_pay)
    TextView aliText;

    @BindView(R.id.ll_free_eat)
    RelativeLayout ll_free_eat;

    @BindView(R.id.rl_free_eat_empty_money)
    RelativeLayout rl_free_eat_empty_money;

    @BindView(R.id.tv_freeAmount)
    TextView tv_freeAmount;

    @BindView(R.id.rb_free_eat)
    ImageView rb_free_eat;

    @BindView(R.id.ll_vip)
    RelativeLayout ll_vip;

    @BindView(R.id.rl_vip_empty_money)
    RelativeLayout rl_vip_empty_money;

    @BindView(R.id.tv_vipAmount)
    TextView tv_vipAmount;

    @BindView(R.id.rb_vip)
    ImageView rb_vip;

    @BindView(R.id.tv_eat_pay)
    TextView tv_eat_pay;

    @BindView(R.id.ll_eat_pay)
    LinearLayout ll_eat_pay;

    @BindView(R.id.rb_eat_pay)
    ImageView rb_eat_pay;

    /**
     * Row layout and radio icon of the current pick. Both are null until the first setCheckView,
     * so setCheckView and setUnAbleCheckView reset a previous row only when checkLayout is
     * non-null.
     */
    private View checkLayout;
    private ImageView checkImage;
    /**
     * String given to the listener on confirm. setCheckView sets it to the row's text, and the
     * balance, eat-pay, free-eat and vip paths then overwrite it with a fixed name. initData calls
     * equals on it, so setData must set it non-null first.
     */
    private String checkValue;
    private CheckPayListener listener;
    /**
     * Balance text from the caller, later replaced by the account amount. It is appended to the
     * balance name when the balance row is tapped.
     */
    private String currentMoney;
    private double payLaterAmount = 0;
    /**
     * Filled from the account response. It stays zero until the response arrives, so tapping the
     * vip row before then opens the recharge screen.
     */
    private double freeAmount = 0;
    private double vipAmount = 0;
    /**
     * While false, the free-eat row is greyed and onClick ignores taps on it.
     */
    boolean freeOpen = false;
    /**
     * The vip row can be picked only while this is true, and then only if payMoney does not exceed
     * vipAmount.
     */
    boolean isEvent = false;
    private double payMoney = 0;
    /**
     * Empty means no lock. Otherwise onClick accepts only the row with this code: "0" balance, "1"
     * wx, "2" ali, "3" eat-pay, "4" free-eat, "5" vip. Code "3" also forces eat-pay in initData.
     */
    private String onlyPayType = "";
    /**
     * Only the usual methods (balance, wx, ali, eat-pay): the free-eat and vip rows are hidden.
     */
    private boolean isNormalPayType;

    public void setNormalPayType(boolean normalPayType) {
        this.isNormalPayType = normalPayType;
    }

    /**
     * Does not touch isEvent, freeOpen, payMoney or onlyPayType. On a fresh dialog they stay
     * false, 0 and empty, so free-eat can't be picked and a vip tap can only open recharge.
     */
    public void setData(String checkValue, String currentMoney,CheckPayListener listener) {
        this.checkValue = checkValue;
        this.listener = listener;
        this.currentMoney = currentMoney;
    }

    public void setData(boolean isEvent,boolean freeOpen,double payMoney,String checkValue, String currentMoney, CheckPayListener listener) {
        this.isEvent = isEvent;
        this.freeOpen = freeOpen;
        this.payMoney = payMoney;
        this.checkValue = checkValue;
        this.listener = listener;
        this.currentMoney = currentMoney;
    }

    /**
     * Same as the six-argument form, plus the onlyPayType lock.
     */
    public void setData(boolean isEvent,boolean freeOpen,double payMoney,String checkValue, String currentMoney,String onlyPayType, CheckPayListener listener) {
        this.isEvent = isEvent;
        this.freeOpen = freeOpen;
        this.payMoney = payMoney;
        this.checkValue = checkValue;
        this.listener = listener;
        this.currentMoney = currentMoney;

        this.onlyPayType = onlyPayType;

    }

    @Override
    public void initData() {
        // A null or empty currentMoney keeps the layout's own balance text.
        if (!TextUtils.isEmpty(currentMoney)) {
            balanceText.setText(currentMoney);
        }

        // setCheckView copies the row's text into checkValue. The balance, free-eat, eat-pay and
        // vip branches write the name back, so checkValue holds a method name rather than an
        // amount.
        if (checkValue.equals(getString(R.string.balance_of))) {
            setCheckView(balanceLayout, balanceRadio, balanceText);
            checkValue = getString(R.string.balance_of);
        }else if (checkValue.equals(getString(R.string.wx))) {
            setCheckView(wxLayout, wxRadio, wxText);
        }else if (checkValue.equals("白吃白喝券")) {
            setCheckView(ll_free_eat, rb_free_eat, tv_freeAmount);
            checkValue = "白吃白喝券";
        }else if (checkValue.equals("先吃后付")) {
            setCheckView(ll_eat_pay, rb_eat_pay, tv_eat_pay);
            checkValue = "先吃后付";
        }else if (checkValue.equals("会员卡")) {
            setCheckView(ll_vip, rb_vip, tv_vipAmount);
            checkValue = "会员卡";
        }else if(checkValue.equals("支付宝")){
            setCheckView(aliLayout, aliRadio, aliText);
        }

        // Lock to "3": eat-pay becomes the pick (checkValue turns into its method name) and every
        // other row is greyed out, whatever checkValue was.
        if (!TextUtils.isEmpty(onlyPayType) && onlyPayType.equals("3")) {
            setCheckView(ll_eat_pay, rb_eat_pay, tv_eat_pay);
            setUnAbleCheckView(balanceLayout, balanceRadio, balanceText);
            setUnAbleCheckView(wxLayout, wxRadio, wxText);
            setUnAbleCheckView(ll_free_eat, rb_free_eat, tv_freeAmount);
            setUnAbleCheckView(ll_vip, rb_vip, tv_vipAmount);
            setUnAbleCheckView(aliLayout, aliRadio, aliText);
            // Each setUnAbleCheckView above resets the current pick (the eat-pay row chosen first)
            // to the default look. Selecting eat-pay again restores its highlight and icon.
            setCheckView(ll_eat_pay, rb_eat_pay, tv_eat_pay);
            checkValue = "先吃后付";
        }

        // Only the background changes here; onClick separately ignores this row while freeOpen is
        // false.
        if (!freeOpen){
            ll_free_eat.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
        }
        if (isNormalPayType) {
            ll_free_eat.setVisibility(View.GONE);
            ll_vip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_method;
    }

    @Override
    public void onResume() {
        // The account is fetched on every resume, so amounts refresh after returning, for example
        // from the recharge screen opened by the vip row.
        super.onResume();
        getMemberAccount();
    }

    private void getMemberAccount(){
        Utils.getMemberAccount(new ResultCallback<String>() {
            // Errors are ignored, leaving the previous amounts on screen.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if(!thisViewActive()){
                    return;
                }
                Log.i("getMemberAccount", "response:" + response);
                // Only state 0 counts as success. The parsed data is also stored in the shared
                // UserManager instance.
                if ((Utils.getRestObjectFromString(response).getState()== 0)) {
                    MemberAccountData data = JSONUtil.getData(response, MemberAccountData.class);
                    UserManager.getInstance().setMemberAccountData(data);

                    currentMoney = data.data.accountAmount + "";
                    payLaterAmount = data.data.payLaterAmount;
                    freeAmount = data.data.freeAmount;
                    vipAmount = data.data.vipAmount;

                    balanceText.setText("¥" + data.data.accountAmount);
                    tv_eat_pay.setText("¥" + payLaterAmount);//先吃后付
                    tv_freeAmount.setText("¥" + freeAmount );
                    tv_vipAmount.setText("¥" + vipAmount);

                    // The vip row stays highlighted if it is the pick. In an event it is greyed
                    // when payMoney exceeds vipAmount (e.g. 50 > 30) or the lock is "3", and
                    // outlined otherwise. Outside events it is always greyed, matching onClick,
                    // where vip can't be picked then.
                    if (checkLayout == ll_vip) {
                        ll_vip.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
                    } else if (isEvent){//活动走这里刷新
                        if (payMoney>vipAmount){
                            ll_vip.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
                        }else if (!TextUtils.isEmpty(onlyPayType) && onlyPayType.equals("3")){
                            ll_vip.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
                        }else {
                            ll_vip.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
                        }
                    }else {
                        ll_vip.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
                    }

                    // A zero balance swaps the row's radio icon for its empty-money marker; a
                    // positive one swaps back.
                    if (freeAmount > 0){
                        rl_free_eat_empty_money.setVisibility(View.GONE);
                        rb_free_eat.setVisibility(View.VISIBLE);
                    }else {
                        rl_free_eat_empty_money.setVisibility(View.VISIBLE);
                        rb_free_eat.setVisibility(View.GONE);
                    }

                    if (vipAmount > 0){
                        rl_vip_empty_money.setVisibility(View.GONE);
                        rb_vip.setVisibility(View.VISIBLE);
                    }else {
                        rl_vip_empty_money.setVisibility(View.VISIBLE);
                        rb_vip.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Resets the previous pick to the default icon and outline, then gives this row the chosen
     * icon and highlight. It remembers the row and icon and sets checkValue to the row's text.
     */
    public void setCheckView(View checkLayout, ImageView checkImage, TextView text) {
        if (this.checkLayout != null) {
            setDefaultView();
        }

        checkImage.setImageResource(R.mipmap.icon_choosed);
        checkLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        this.checkLayout = checkLayout;
        this.checkImage = checkImage;
        checkValue = text.getText().toString();
    }

    /**
     * Greys a row that can't be used. It also resets the current pick, if any, to the default look
     * but leaves checkLayout pointing at that row.
     */
    public void setUnAbleCheckView(View checkLayout, ImageView checkImage, TextView text) {
        if (this.checkLayout != null) {
            setDefaultView();
        }

        checkImage.setImageResource(R.mipmap.icon_un_choose);
        checkLayout.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
    }

    /**
     * Requires checkLayout and checkImage to be non-null; both callers check checkLayout first.
     */
    public void setDefaultView() {
        checkImage.setImageResource(R.mipmap.icon_un_choose);
        checkLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
    }

    @OnClick({R.id.tv_cancel_pay, R.id.tv_pay_confirm, R.id.rl_ali_pay, R.id.rl_wx, R.id.ll_balance, R.id.ll_eat_pay, R.id.ll_free_eat, R.id.ll_vip})
    public void onClick(View view) {
        // Cancel closes without calling the listener. Confirm passes checkValue, which is still
        // the initialised value if no row was tapped.
        if (view.getId() == R.id.tv_cancel_pay) {
            dismiss();
        } else if (view.getId() == R.id.tv_pay_confirm) {
            if (listener != null) {
                listener.onCheck(checkValue);
            }
            dismiss();
        } else if (view.getId() == R.id.rl_ali_pay) {
            // Each row ignores the tap when a lock is set to another row's code.
            if (!TextUtils.isEmpty(onlyPayType) && !onlyPayType.equals("2")) {
                return;
            }
            setCheckView(aliLayout, aliRadio, aliText);
        } else if (view.getId() == R.id.rl_wx) {
            if (!TextUtils.isEmpty(onlyPayType) && !onlyPayType.equals("1")) {
                return;
            }
            setCheckView(wxLayout, wxRadio, wxText);
        } else if (view.getId() == R.id.ll_balance) {

            if (!TextUtils.isEmpty(onlyPayType) && !onlyPayType.equals("0")) {
                return;
            }
            setCheckView(balanceLayout, balanceRadio, balanceText);
            // For example, currentMoney "12.5" makes checkValue the balance name followed by 12.5.
            checkValue = getString(R.string.balance_of) + currentMoney;
        } else if (view.getId() == R.id.ll_eat_pay) {
            if (!TextUtils.isEmpty(onlyPayType) && !onlyPayType.equals("3")) {
                return;
            }
            setCheckView(ll_eat_pay, rb_eat_pay, tv_eat_pay);
            checkValue = "先吃后付";

        } else if (view.getId() == R.id.ll_free_eat) {
            if (!freeOpen) return;
            if (!TextUtils.isEmpty(onlyPayType) && !onlyPayType.equals("4")) {
                return;
            }
            setCheckView(ll_free_eat, rb_free_eat, tv_freeAmount);
            checkValue = "白吃白喝券";
        } else if (view.getId() == R.id.ll_vip) {

            // A zero vip balance opens recharge instead of selecting the row. This check runs
            // before the isEvent, payMoney and lock checks.
            if (vipAmount == 0){
                VipRechargeActivity.jumpActivity(getContext());
                return;
            }

            if (!isEvent) return;
            if (payMoney > vipAmount) return;
            if (!TextUtils.isEmpty(onlyPayType) && !onlyPayType.equals("5")) {
                return;
            }

            setCheckView(ll_vip, rb_vip, tv_vipAmount);
            checkValue = "会员卡";
        }
    }

    /**
     * Asks the user to complete eat-pay verification. The positive button opens
     * EatPayApplyActivity and the negative one only dismisses; neither changes checkValue.
     */
    private void eatPayDialog(){
        new CustomDialog.Builder(getContext())
                .setMessage("使用先吃后付，请完善信息认证")
                .setTitle("温馨提示")
                .setNegativeButton("暂时不",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("去认证",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                EatPayApplyActivity.jumpActivity(getContext());
                                dialog.dismiss();
                            }
                        }).create().show();

    }

    /**
     * Receives checkValue once on confirm, just before the sheet dismisses.
     */
    public interface CheckPayListener {
        void onCheck(String checkValue);
    }
}

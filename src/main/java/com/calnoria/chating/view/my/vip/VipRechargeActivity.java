/*
 * Screen for buying a VIP membership. initView fills a horizontal carousel with three fixed price
 * tiers, and swiping it updates payMoney and the tier index in type through itemChangedListener,
 * which is attached in onResume and removed in onPause. Choosing balance or wx payment sets
 * payType and highlights that option, and pay sends the order through Utils.payVip. A balance
 * order goes from reLivePersonCallback straight to backlive, while a wx order hands the returned
 * map to PayWayUtils, whose listener also ends in backlive. A successful payment returns RESULT_OK
 * with the amount and closes the screen; onResume also refreshes the displayed account balance.
 */
package com.calnoria.chating.view.my.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.MemberAccountData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PayWayUtils;
import com.calnoria.chating.view.activity.R;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipRechargeActivity extends BaseActivity {
    @BindView(R.id.scroll_view)
    DiscreteScrollView scrollView;
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;
    @BindView(R.id.ll_balancepay)
    LinearLayout llBalancepay;
    @BindView(R.id.ll_wxpay)
    RelativeLayout wxLayout;
    @BindView(R.id.tv_bangettxt)
    TextView tv_bangettxt;
    VipRechargePriceAdapter priceAdapter;
    List<VipRechargePriceVo>priceVoList =new ArrayList<>();
    /**
     * -1 means no payment method has been chosen yet; BalancePay sets 0, WxPay sets 1, and pay
     * refuses to send an order while it is still -1.
     */
    private int payType=-1;
    /**
     * Amount for the selected tier. It starts at 99 to match tier 0 before any swipe and is
     * overwritten in onCurrentItemChanged.
     */
    private double payMoney = 99.00f;
    /**
     * Carousel position as a string ("0", "1" or "2"), sent to Utils.payVip as the tier type.
     */
    private String type="0";
    private boolean isPaySuccess;
    /**
     * Set once a successful payment has been handled, so any later backlive call returns at once.
     */
    boolean isBackLiveSuccess;
    @Override
    protected int getContentViewID() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar(); //透明化状态栏
        setStatusBarLightMode(true);
        return R.layout.activity_vip_recharge;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        // The three tiers are listed in carousel order, and positions 0 to 2 must stay in step
        // with the amounts hard-coded in itemChangedListener (99, 199, 299).
        VipRechargePriceVo vipRechargePriceVo =new VipRechargePriceVo();
        vipRechargePriceVo.title="美食咖会员";
        vipRechargePriceVo.price=99;
        vipRechargePriceVo.realPrice=119;
        vipRechargePriceVo.coupons="送20元白吃白喝券";
        VipRechargePriceVo vipRechargePriceVo2 =new VipRechargePriceVo();
        vipRechargePriceVo2.title="美食咖会员";
        vipRechargePriceVo2.price=199;
        vipRechargePriceVo2.realPrice=249;
        vipRechargePriceVo2.coupons="送50元白吃白喝券";
        VipRechargePriceVo vipRechargePriceVo3 =new VipRechargePriceVo();
        vipRechargePriceVo3.title="美食咖会员";
        vipRechargePriceVo3.price=299;
        vipRechargePriceVo3.realPrice=389;
        vipRechargePriceVo3.coupons="送90元白吃白喝券";
        priceVoList.add(vipRechargePriceVo);
        priceVoList.add(vipRechargePriceVo2);
        priceVoList.add(vipRechargePriceVo3);
        priceAdapter =new VipRechargePriceAdapter();
        priceAdapter.setData(priceVoList);
        scrollView.setAdapter(priceAdapter);
        scrollView.setOrientation(DSVOrientation.HORIZONTAL);
        scrollView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each card 4 px of space on the left and right, so neighbouring cards sit 8
                // px apart.
                outRect.set(4, 0, 4, 0);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @OnClick(R.id.img_back)
    void back() {
        onBackPressed();
    }
    @OnClick(R.id.tv_record)
    void record(){
        VipRechargeLogActivity.jumpActivity(this,"PAY_VIP");
    }
    @OnClick(R.id.ll_pay)
    void pay(){
        // Drops the tap if TimeUtils.isFastClick reports it came too soon after the previous one,
        // so the same order is not sent twice.
        if (TimeUtils.isFastClick())
            return;
        if(payType==-1){
            showToastMessage("请选择支付方式");
            return;
        }
        // Sends tier, method and amount, and the reply arrives in reLivePersonCallback. Example:
        // swiping to the second card and then choosing balance sends type "1", payType 0 and
        // payMoney 199.
        Utils.payVip(type, payType, payMoney,reLivePersonCallback);
    }
    /**
     * Handles the order reply. State 0 means the order was accepted: payType 1 starts the external
     * payment, and payType 0 counts as already paid. Any other state only shows the server
     * message.
     */
    private ResultCallback<String> reLivePersonCallback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.e("test", request.url().toString());
            Log.e("test", "" + e.getMessage());
           showToastMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "赞助："+response);
            // An empty reply counts as a failed payment, so backlive(false) leaves the screen
            // open.
            if (TextUtils.isEmpty(response)){
                backlive(false);
                return;
            }
            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
            if (restObjectModel.getState() == 0) {
                if (restObjectModel.getData() != null){
                    Map map = (Map)restObjectModel.getData();
                    if (payType==1){
                        Log.i("test", "跳转微信赞助");
                        // The data map is passed to PayWayUtils through setMapInfo, and the
                        // payment result comes back through payListener.
                        PayWayUtils.Builder builder =new PayWayUtils.Builder(VipRechargeActivity.this);
                        builder.setMapInfo(map);
                        builder.setListener(payListener);
                        builder.build().startPay(1);
                    }else if (payType==0){
                        backlive(true);
                    }
                }else {
                    // When the reply has no data, only a balance order is treated as complete; a
                    // wx order without data stops here.
                    if (payType==0){
                        backlive(true);
                    }
                }
            } else if (500 == restObjectModel.getState()) {
                showToastMessage(restObjectModel.getMessage());
            } else {
                Log.e(TAG, restObjectModel.getMessage());
                showToastMessage(restObjectModel.getMessage());
            }
        }
    };
    /**
     * Result of the external payment: success ends the same way as a balance payment, cancel keeps
     * the screen open, and failure only shows the message.
     */
    PayWayUtils.PayWayListener payListener =new PayWayUtils.PayWayListener() {
        @Override
        public void paySuccess() {
            backlive(true);
        }

        @Override
        public void payCancel() {
            backlive(false);
        }

        @Override
        public void payFail(String message) {
            showToastMessage(message);
        }
    };
    /**
     * Final step of every payment path. Only a success sets the result and finishes the screen.
     * After that, isBackLiveSuccess turns any later call into a no-op, for example a second
     * success report. A false argument only records the flag.
     */
    public void backlive(boolean isPaySuccess){
        if (isBackLiveSuccess)
            return;
        if (isPaySuccess) {
            isBackLiveSuccess = true;
        }
        this.isPaySuccess = isPaySuccess;
        Intent intent = new Intent();
        // The caller receives the charged amount under paymoney, for example 199.0 for the second
        // tier.
        intent.putExtra("paymoney",payMoney);
        if (isPaySuccess) {
            showToastMessage("支付成功");
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    @OnClick(R.id.ll_balancepay)
    void BalancePay(){
       initImg();
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        this.payType=0;
    }
    @OnClick(R.id.ll_wxpay)
    void WxPay(){
        initImg();
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        wxLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        this.payType=1;
    }
    /**
     * Resets both options to the unselected icon and border. BalancePay and WxPay call it first,
     * so only one option ever appears selected.
     */
    public void initImg(){
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        wxLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance each time the screen comes back to the foreground.
        getMemberAccount();
        if (scrollView != null) {
            // The listener is added here and removed in onPause, so each resume registers it
            // exactly once.
            scrollView.addOnItemChangedListener(itemChangedListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scrollView != null) {
            scrollView.removeItemChangedListener(itemChangedListener);
        }
    }

    /**
     * Maps carousel position to amount: 0 gives 99, 1 gives 199 and 2 gives 299. Any other
     * position keeps the previous amount but still updates type and the adapter's highlighted
     * card.
     */
    DiscreteScrollView.OnItemChangedListener itemChangedListener= new DiscreteScrollView.OnItemChangedListener() {
        @Override
        public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int position) {
           MyLog.i("testChange","itemChanged:"+position);
            if (position == 0) {
                payMoney=99.00f;
            }else if (position == 1) {
                payMoney=199.00f;
            }else if (position == 2) {
                payMoney=299.00f;
            }
            type=position+"";
            priceAdapter.setSelectPosition(position);
        }
    };
    private void getMemberAccount() {
        Utils.getMemberAccount(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(getLogTag(), "onError: ", e);
            }

            @Override
            public void onResponse(String response) {
                // Skips the update once thisViewActive reports that the screen is no longer
                // active.
                if (!thisViewActive())
                    return;
                Log.i("getMemberAccount", "response:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    // Parses the full reply into MemberAccountData, stores it in UserManager, and
                    // shows accountAmount with a ¥ prefix.
                    MemberAccountData memberAccountData = JSONUtil.getData(response, MemberAccountData.class);
                    UserManager.getInstance().setMemberAccountData(memberAccountData);
                    tv_bangettxt.setText("¥"+memberAccountData.data.accountAmount);
                }
            }
        });
    }
    /**
     * Starts the screen as a plain activity; the RESULT_OK set in backlive only reaches callers
     * that started it with startActivityForResult.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, VipRechargeActivity.class);
        context.startActivity(intent);
    }
}

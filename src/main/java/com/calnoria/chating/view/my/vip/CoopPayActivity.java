/*
 * Shows three fixed membership price cards in a horizontal DiscreteScrollView, lets the user pick
 * one of four payment options, and submits the order through Utils.payCoop. Scrolling to a card
 * runs itemChangedListener, which sets payMoney and type and asks CoopPayPriceAdapter to highlight
 * that card. Tapping a payment option clears every option with initImg, highlights the tapped one
 * and stores its code in payType. The server reply reaches reLivePersonCallback, which either
 * hands the returned map to PayWayUtils or ends the screen through backlive. Each onResume also
 * reloads the account balance into tv_bangettxt.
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

/**
 * Payment screen for the cards built in initView; a successful payment ends it with RESULT_OK and
 * a "paymoney" extra.
 */
public class CoopPayActivity extends BaseActivity {
    @BindView(R.id.scroll_view)
    DiscreteScrollView scrollView; // 滑动控件

    @BindView(R.id.ll_balancepay)
    LinearLayout llBalancepay;
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.ll_wxpay)
    RelativeLayout wxLayout;
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;

    @BindView(R.id.ll_zfb)
    RelativeLayout ll_zfb;
    @BindView(R.id.img_zfbpoint)
    ImageView img_zfbpoint;

    @BindView(R.id.ll_free_eat)
    RelativeLayout ll_free_eat;
    @BindView(R.id.img_free_eat_point)
    ImageView img_free_eat_point;

    @BindView(R.id.tv_bangettxt)
    TextView tv_bangettxt;


    CoopPayPriceAdapter priceAdapter;
    List<VipRechargePriceVo> priceVoList = new ArrayList<>();

    /**
     * Set only by backlive(true). After that, every later backlive call returns at once, so a
     * second success report cannot toast or finish again.
     */
    boolean isBackLiveSuccess;//控制重复返回房间

    //balance ,wx, zfb ,eat  = 0,1,2,4
    private int payType = -1;
    /**
     * Starts at 99, and type starts at 1. Both keep these values until itemChangedListener runs
     * for a card position.
     */
    private double payMoney = 99; // 支付金额

    private boolean isPaySuccess = false;
    /**
     * Card code sent to payCoop: positions 0, 1 and 2 map to 1, 2 and 3.
     */
    private int type = 1;

    @Override
    protected int getContentViewID() {
        // A window feature request only takes effect before the content view is set, so it is made
        // here, next to the returned layout id.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_coop_pay;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        // The displayed prices must agree with the amounts in itemChangedListener, because
        // payMoney is taken from there and never read from priceVoList.
        VipRechargePriceVo priceVo1 = new VipRechargePriceVo();
        priceVo1.title ="番外食会员3个月";
        priceVo1.price = 1666;
        priceVo1.realPrice = 1888;
        priceVo1.coupons = "送3个月";

        VipRechargePriceVo priceVo2 = new VipRechargePriceVo();
        priceVo2.title ="番外食会员6个月";
        priceVo2.price = 2666;
        priceVo2.realPrice = 2888;
        priceVo2.coupons = "送6个月";

        VipRechargePriceVo priceVo3 = new VipRechargePriceVo();
        priceVo3.title ="番外食会员12个月";
        priceVo3.price = 3666;
        priceVo3.realPrice = 3888;
        priceVo3.coupons = "送12个月";



        priceVoList.add(priceVo1);
        priceVoList.add(priceVo2);
        priceVoList.add(priceVo3);
        // No item click listener is set, so the selected card follows the scroll position through
        // itemChangedListener.
        priceAdapter = new CoopPayPriceAdapter();
        priceAdapter.setData(priceVoList);
        scrollView.setAdapter(priceAdapter);
        scrollView.setOrientation(DSVOrientation.HORIZONTAL);
        scrollView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 4-pixel gap on the left and right of each card and none above or below.
                outRect.set(4, 0, 4, 0);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void unBindListener() {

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
    void record() {
        // Passes the key string PAY_SHOP_COOP to the log screen.
        VipRechargeLogActivity.jumpActivity(this, "PAY_SHOP_COOP");

    }

    /**
     * 去支付
     */
    @OnClick(R.id.ll_pay)
    void pay() {
        // Drops rapid repeated taps so that a burst of taps does not send duplicate orders.
        if (TimeUtils.isFastClick()) {
            return;
        }
        // -1 means no option has been tapped yet, so nothing is sent.
        if (payType == -1) {
            showToastMessage("请选择支付方式");
            return;
        } else if (payType == 4) {

        } else {
            // Every value is sent as a string. For example, the second card with option 1 sends
            // type "2", payType "1" and payMoney "2666.0", since a double concatenates with a
            // decimal part.
            Utils.payCoop(type + "", payType + "", payMoney + "", reLivePersonCallback);
        }
    }


    /**
     * Handles the reply to payCoop. It reads payType as it stands when the reply arrives, not as
     * it was when the order was sent.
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
            Log.i("test", "赞助：" + response);
            // An empty reply calls backlive(false), which only records the failure. The screen
            // stays open.
            if (TextUtils.isEmpty(response)) {
                backlive(false);

                return;
            }

            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
            // State 0 means the order was accepted. The data map holds the parameters that
            // PayWayUtils needs to start an external payment.
            if (restObjectModel.getState() == 0) {
                if (null != restObjectModel.getData()) {
                    Map mapInfo = (Map) restObjectModel.getData();
                    // Options 1 and 2 differ only in the startPay argument. Their outcome comes
                    // back later through payListener.
                    if (payType == 1) {//微信支付
                        Log.i("test", "跳转微信赞助");
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(CoopPayActivity.this);
                        builder.setMapInfo(mapInfo);
                        builder.setListener(payListener);
                        PayWayUtils payWayUtils = builder.build();
                        payWayUtils.startPay(1);
                    } else if (payType == 2) {//支付宝支付
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(CoopPayActivity.this);
                        builder.setMapInfo(mapInfo);
                        builder.setListener(payListener);
                        PayWayUtils payWayUtils = builder.build();
                        payWayUtils.startPay(2);
                    } else if (payType == 0) {
                        backlive(true);
                    }else if (payType == 4) {
                        backlive(true);
                    }
                } else {
                    // With no data in the reply, only the balance option (0) counts as paid.
                    if (payType == 0) {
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
     * When isSuccess is false, it records the failure and returns without finishing; the intent is
     * built but not delivered. When isSuccess is true, it shows a toast, returns RESULT_OK with
     * payMoney as the double extra "paymoney", and finishes.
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
        intent.putExtra("paymoney",payMoney);
        if (isSuccess) {
            showToastMessage("支付成功");
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * A cancel goes through backlive(false), so the screen stays open for a retry. A failure only
     * shows the error text.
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
        public void payFail(String errorMsg) {
            showToastMessage(errorMsg);
        }
    };

    /**
     * Each option handler first resets all four options through initImg, then highlights its own.
     * This keeps exactly one highlighted and payType in step with it.
     */
    @OnClick(R.id.ll_balancepay)
    void BalancePay() {
        initImg();
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed_orange));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_fd7c53_20);
        payType = 0;
    }

    @OnClick(R.id.ll_wxpay)
    void WxPay() {
        initImg();
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed_orange));
        wxLayout.setBackgroundResource(R.drawable.stroke_radius_fd7c53_20);
        payType = 1;
    }

    @OnClick(R.id.ll_zfb)
    void zfbPay() {
        initImg();
        img_zfbpoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed_orange));
        ll_zfb.setBackgroundResource(R.drawable.stroke_radius_fd7c53_20);
        payType = 2;
    }

    @OnClick(R.id.ll_free_eat)
    void freeEatPay() {
        initImg();
        img_free_eat_point.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed_orange));
        ll_free_eat.setBackgroundResource(R.drawable.stroke_radius_fd7c53_20);
        payType = 4;
    }

    /**
     * 重置所有支付方式的选中状态
     */
    public void initImg() {
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        llBalancepay.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        wxLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

        img_zfbpoint.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        ll_zfb.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

        img_free_eat_point.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        ll_free_eat.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
    }







    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance every time the screen comes back to the foreground, for example
        // after returning from an external payment.
        getMemberAccount();
        if (null != scrollView) {
            // Registered in onResume and removed in onPause, so repeated resumes do not stack
            // duplicate listeners.
            scrollView.addOnItemChangedListener(itemChangedListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != scrollView) {
            scrollView.removeItemChangedListener(itemChangedListener);
        }
    }

    DiscreteScrollView.OnItemChangedListener itemChangedListener = new DiscreteScrollView.OnItemChangedListener() {
        @Override
        public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
            MyLog.i("testChange", "itemChanged:" + adapterPosition);

            // Maps a card position to its amount and code. For example, scrolling to the third
            // card gives payMoney 3666 and type 3. Any position outside 0 to 2 leaves the previous
            // values.
            if (adapterPosition == 0) {
                payMoney = 1666;
                type = 1;
            } else if (adapterPosition == 1) {
                payMoney = 2666;
                type = 2;
            } else if (adapterPosition == 2) {
                payMoney = 3666;
                type = 3;
            }

            // Lets the adapter redraw both the old card and the new card.
            priceAdapter.setSelectPosition(adapterPosition);
        }
    };







    /**
     * Starts the screen with no extras; initIntent reads none.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, CoopPayActivity.class);
        context.startActivity(intent);
    }











    private void getMemberAccount() { // 获取用户账户余额
        Utils.getMemberAccount(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(getLogTag(), "onError: ", e);
            }

            @Override
            public void onResponse(String response) {
                // The reply arrives asynchronously, so it is ignored once the screen is no longer
                // active. This avoids touching views that have been released.
                if (!thisViewActive()) {
                    return;
                }
                Log.i("getMemberAccount", "response:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                // Only on state 0 is the full reply parsed into MemberAccountData, cached in the
                // UserManager singleton, and accountAmount shown after a yen sign.
                if (model.getState() == 0) {
                    MemberAccountData data = JSONUtil.getData(response, MemberAccountData.class);
                    UserManager.getInstance().setMemberAccountData(data);
                    tv_bangettxt.setText("\u00A5" + data.data.accountAmount);
                }
            }
        });

    }
}

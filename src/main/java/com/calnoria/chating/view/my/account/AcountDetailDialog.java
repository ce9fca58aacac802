/*
 * Bottom dialog that shows one order's money breakdown: the paid amount, then marketing, live and
 * product service fees and a discount, each shown as a deduction. The order id reaches the dialog
 * only through its arguments bundle, written by getInstance and read back in initData. initData
 * picks the request by whether the current user has seller power: sellers query the order sum,
 * everyone else the order detail. Both callbacks parse the same response shape and fill the same
 * five text views, differing only in how the paid line is built.
 */
package com.calnoria.chating.view.my.account;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

/**
 * 账户明细
 */
public class AcountDetailDialog extends BaseBottomDialog {

    //已支付
    @BindView(R.id.tv_paidMoney)
    TextView tv_paidMoney;

    @BindView(R.id.tv_reMoney)
    TextView tv_reMoney;//营销服务费

    @BindView(R.id.tv_liveMoney)
    TextView tv_liveMoney;//直播服务费

    @BindView(R.id.tv_proMoney)
    TextView tv_proMoney;//商品服务费

    @BindView(R.id.tv_discountMoney)
    TextView tv_discountMoney;//优惠金额

    private String orderId;


    /**
     * Use this instead of the constructor, because initData reads the id back from the "orderId"
     * argument key and finds no arguments on a directly constructed dialog.
     */
    public static AcountDetailDialog getInstance(String orderId) {
        AcountDetailDialog dialog = new AcountDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_account_detail;
    }

    @Override
    public void initData() {
        // Assumes the dialog came from getInstance; the key must match the one written there.
        orderId = getArguments().getString("orderId");
        // Seller accounts use the order-sum request, whose payload carries totalMoney; every other
        // account takes the order-detail branch below.
        if(UserManager.getInstance().getUserInfoNew().isSellerPower()){//卖家
            Utils.getOrderSum(orderId, new ResultCallback<String>() {
                // On a request failure no view is updated, so the text views keep whatever the
                // layout shows.
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(final String response) {
                    MyLog.i("getOrderDetail",""+response);
                    RestObjectModel mRestObjectModel = Utils.getRestObjectFromString(response);
                    // A state of 0 is the only value treated as success; any other state leaves
                    // the views untouched, as does a missing "data" object.
                    if (mRestObjectModel.getState() == 0) {
                        PzOrderBean orderBean = JSONUtil.getData("data", response, PzOrderBean.class);
                        if (orderBean != null) {
                            // Sellers see totalMoney as returned, without any adjustment.
                            tv_paidMoney.setText("¥ "+orderBean.totalMoney);
                            // Fee and discount amounts are shown with a leading minus so they read
                            // as deductions from the paid line.
                            tv_reMoney.setText("¥ -"+orderBean.reMoney);
                            tv_liveMoney.setText("¥ -"+orderBean.liveMoney);
                            tv_proMoney.setText("-"+orderBean.proMoney);
                            tv_discountMoney.setText("¥ -"+orderBean.discountMoney);
                        }
                    }
                }
            });
        }else {//买家
            Utils.getOrderDetail(orderId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(final String response) {
                    MyLog.i("getOrderDetail",""+response);
                    RestObjectModel mRestObjectModel = Utils.getRestObjectFromString(response);
                    if (mRestObjectModel.getState() == 0) {
                        PzOrderBean orderBean = JSONUtil.getData("data", response, PzOrderBean.class);
                        if (orderBean != null) {
                            // Buyers see paidMoney combined with discountMoney on the paid line,
                            // while the discount is still listed on its own below.
                            tv_paidMoney.setText("¥ "+(orderBean.paidMoney+orderBean.discountMoney));
                            tv_reMoney.setText("¥ -"+orderBean.reMoney);
                            tv_liveMoney.setText("¥ -"+orderBean.liveMoney);
                            tv_proMoney.setText("-"+orderBean.proMoney);
                            tv_discountMoney.setText("¥ -"+orderBean.discountMoney);
                        }
                    }
                }
            });
        }

    }


    /**
     * Selection callback contract for callers; a listener is stored through setOnSelectListener in
     * the public listener field.
     */
    public interface OnSelectListener{
        void onSelect(int position, String money, String videoId, String orderId, String vicePos);
    }
    public OnSelectListener listener;
    public void setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
    }
}

/*
 * Recharge screen: the user types an amount, picks one of two payment channels and taps recharge.
 * recharge checks the amount, sends payType, payMoney and appType to the server, and on state 0
 * hands the returned map to PayWayUtils, whose payListener reports the outcome as a toast. The
 * record button opens RechargeAccountDetailsActivity.
 */
package com.calnoria.chating.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.PayWayUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.moneyBag.RechargeAccountDetailsActivity;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ReChargeActivityFragment extends BaseFragment implements View.OnClickListener {
    private final String TAG = "ReChargeFragment";

    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.img_wx)
    ImageView img_wx;
    @BindView(R.id.img_zfb)
    ImageView img_zfb;
    /**
     * 充值类型
     */
    private int payType = 1;
    /**
     * 充值金额
     */
    private double payMoney = 0;

    /**
     * Binds the views before initData so later steps can use the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_re_charge, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

    }

    /**
     * Clears the editor listener on the amount field before the base teardown.
     */
    @Override
    public void onDestroy() {
        edtMoney.setOnEditorActionListener(null);
        super.onDestroy();
    }

    /**
     * Only logs the outcome; for request code 2 with RESULT_OK the paymoney extra is parsed as a
     * double, which throws when that extra is missing or not a number.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == getActivity().RESULT_OK) {
            Log.i("test","支付完且成功");
            if(requestCode == 2){
                String paymoney = data.getStringExtra("paymoney");
                Log.i("test","支付的钱："+paymoney);
                Double moneyPay = Double.parseDouble(paymoney);
            }
        } else if (resultCode == getActivity().RESULT_CANCELED) {
            Log.i("test","支付失败或取消支付");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_recharge)
    void rechargeClick() {
        recharge();
    }

    @OnClick(R.id.tv_recharge_record)
    void rechargeRecordClick() {
        RechargeAccountDetailsActivity.jumpActivity(getActivity());
    }

    /**
     * Channel 1; the icons swap so the chosen channel shows selected and the other unselected.
     */
    @OnClick(R.id.ll_wx)
    void chooseWX() {
        payType = 1;
        img_wx.setImageResource(R.mipmap.icon_bound_weichat);
        img_zfb.setImageResource(R.mipmap.icon_bound_zhifubao_unselect);
    }
    /**
     * Channel 2, mirroring chooseWX.
     */
    @OnClick(R.id.ll_zfb)
    void chooseZFB() {
        payType = 2;
        img_wx.setImageResource(R.mipmap.icon_bound_weichat_unselect);
        img_zfb.setImageResource(R.mipmap.icon_bound_zhifubao);
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * 付款、充值
     */
    private void recharge() {
        // Repeated quick taps are dropped before any request.
        if (TimeUtils.isFastClick()) {
            return;
        }
        String money = edtMoney.getText().toString();
        if (StringUtils.isEmpty(money)) {
            showToastMessage("请输入充值金额");
            return;
        }
        // Text that is not a number makes parseDouble throw.
        payMoney = Double.parseDouble(money);
        // Example: "0.005" and negative amounts are rejected, "0.01" passes.
        if(payMoney < 0.01) {
            showToastMessage("充值金额不得小于0.01元");
            return;
        }
        // Example: channel 2 with input "5" sends payType "2", payMoney "5.0" and appType "2".
        Map<String, String> params = new ArrayMap<>();
        params.put("payType", "" + payType);
        params.put("payMoney", payMoney + "");
        params.put("appType", "2");
        Utils.recharge(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.i("getMemberAccount", "response:" + response);
                RestObjectModel rectObj = Utils.getRestObjectFromString(response);
                // Both branches build the same payer from the returned map and differ only in the
                // startPay argument, which equals payType; a non-zero state does nothing.
                if (rectObj.getState() == 0) {
                    Map rectBody = (Map) rectObj.getData();
                    if(payType == 1) {
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(getActivity());
                        builder.setMapInfo(rectBody);
                        builder.setListener(payListener);
                        PayWayUtils util = builder.build();
                        util.startPay(1);
                    } else if (payType == 2) {
                        PayWayUtils.Builder builder = new PayWayUtils.Builder(getActivity());
                        builder.setMapInfo(rectBody);
                        builder.setListener(payListener);
                        PayWayUtils util = builder.build();
                        util.startPay(2);
                    }
                }
            }
        });
    }
    /**
     * Turns each payment outcome into a toast; a failure shows the given reason.
     */
    PayWayUtils.PayWayListener payListener = new PayWayUtils.PayWayListener() {
        @Override
        public void paySuccess() {
            showToastMessage("充值成功");
        }

        @Override
        public void payCancel() {
            showToastMessage("充值取消");
        }

        @Override
        public void payFail(String reason) {
            showToastMessage("充值失败，" + reason);
        }
    };

}

/*
 * Lets the user choose how many dishes to pay for in a dialog-style screen. Each tap updates the
 * count and the amount due. Paying passes the total to PayAddMenuNumDialogActivity and closes this
 * screen. ButterKnife.bind must run after setContentView so the views and click handlers it binds
 * exist.
 */
package com.calnoria.chating.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;

public class AddMenuNumDialogActivity extends BaseV4Activity {

    /**
     * Fixed unit price; nothing in this class changes it.
     */
    private double singleMenuPrice = 100;

    @BindView(R.id.tv_price_all)
    TextView tv_price_all;
    @BindView(R.id.tv_meal_number)
    TextView tv_meal_number;

    /**
     * Starts at 1, but the text views are not written until the first tap.
     */
    private int num = 1;

    public static Intent getIntent(Context context) {
        return new Intent(context, AddMenuNumDialogActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_add_menu_num);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_del_number)
    void delNum() {
        num--;
        // Clamps at zero, so taps below zero keep showing 0 and a zero amount.
        if (num < 0)
            num = 0;
        tv_meal_number.setText("" + num);
        tv_price_all.setText("待支付:" + PriceUtils.formatPrice(singleMenuPrice * num));
    }

    @OnClick(R.id.iv_add_number)
    void addNum() {
        num++;
        tv_meal_number.setText("" + num);
        // For example, two taps from 1 give 3 and an amount of 300 formatted by PriceUtils.
        tv_price_all.setText("待支付:" + PriceUtils.formatPrice(singleMenuPrice * num));
    }


    @OnClick(R.id.tv_go_pay)
    void toPay() {

        // A zero count blocks payment.
        if (num == 0) {
            showToastMessage("请选择要付费的菜品数量");
            return;
        }

        startActivity(PayAddMenuNumDialogActivity.getIntent(this, singleMenuPrice * num));

        // Closing here means pressing back from the payment screen does not return to this dialog.
        finish();
    }


}

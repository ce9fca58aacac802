/*
 * Bottom dialog that lets the user choose either an unlimited amount, stored as 0, or a typed
 * number, and reports the choice through CheckListListener. setData has to be called before
 * initData runs, because initData reads the stored title, numTitle and money to set up the views.
 * A money of 0 shows the unlimited row as selected and leaves the field empty. onClick switches
 * between the two modes, and on confirm it parses the text field, hands the number to the
 * listener, hides the keyboard and dismisses.
 */
package com.calnoria.chating.view.pz.business;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.view.activity.R;

public class InitPzBusinessRulePriceDialog extends BaseBottomDialog {
    @BindView(R.id.ll_unlimited)
    LinearLayout ll_unlimited;
    @BindView(R.id.iv_unlimited)
    ImageView iv_unlimited;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_num_title)
    TextView tv_num_title;
    @BindView(R.id.et_text)
    EditText et_text;

    private CheckListListener listener;
    /**
     * 0 means the unlimited option here and in every branch of onClick.
     */
    private double money;
    private String title, numTitle;



    @Override
    public int getLayoutId() {
        return R.layout.dialog_init_pz_business_rule_price;
    }

    public void setData(String title, String numTitle, double money, CheckListListener listener) {
        this.money = money;
        this.listener = listener;
        this.title = title;
        this.numTitle = numTitle;
    }

    @Override
    public void initData() {
        // Only a value of exactly 0 selects unlimited. Any other value, negatives included, is
        // shown in the text field.
        if (money == 0) {
            iv_unlimited.setImageResource(R.mipmap.icon_choosed_multiplechoice);
            ll_unlimited.setBackgroundResource(R.drawable.stroke_radius_fce150_20);

        } else {
            iv_unlimited.setImageResource(R.mipmap.icon_un_choose);
            ll_unlimited.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
            // Concatenation uses Double.toString, so 12.5 shows as "12.5" and 12 shows as "12.0".
            et_text.setText(money + "");
        }
        tv_common_title.setText(title);
        tv_num_title.setText(numTitle);

    }

    @OnClick({R.id.ll_take_num, R.id.ll_unlimited, R.id.tv_common_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_common_confirm:
                // With no listener the text is never parsed, and the dialog simply closes.
                if (listener != null) {
                    // Empty or all-space text is treated as the unlimited choice and reports 0.
                    if (!TextUtils.isEmpty(et_text.getText().toString().trim())) {
                        try {
                            // "12.5" parses to 12.5. Text such as "abc" throws, and the break
                            // skips the listener call, the keyboard hiding and dismiss, so the
                            // dialog stays open.
                            money = Double.valueOf(et_text.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            break;
                        }
                    } else {
                        money = 0;
                    }
                    listener.onCheck(money);
                }
                KeyBordUtils.hideKeyBoard(et_text, getContext());
                dismiss();
                break;

            case R.id.ll_take_num:
                iv_unlimited.setImageResource(R.mipmap.icon_un_choose);
                ll_unlimited.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
                // The value stored here can be replaced, because confirm parses the field again
                // before reporting.
                money = Utils.getDoubleStr(et_text.getText().toString());
                et_text.setFocusable(true);
                // The keyboard is opened 200 ms later rather than in the same click.
                et_text.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyBordUtils.openKeyBord(et_text);
                    }
                }, 200);
                break;


            case R.id.ll_unlimited:
                iv_unlimited.setImageResource(R.mipmap.icon_choosed_multiplechoice);
                ll_unlimited.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
                // Clearing the field makes a later confirm see empty text and report 0.
                et_text.setText(null);
                money=0;
                et_text.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyBordUtils.hideKeyBoard(et_text,getContext());
                    }
                },200);
                break;
        }
    }


    /**
     * Receives the final amount, where 0 stands for unlimited.
     */
    public interface CheckListListener {
        void onCheck(double money);
    }
}

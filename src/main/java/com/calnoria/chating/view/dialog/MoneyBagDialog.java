/*
 * Shows a bottom sheet with three balances, the account, pay-later and free amounts, each in a
 * tappable block. initData wires the close button to dismiss and the three blocks to the listener
 * with indexes 0, 1 and 2, then starts a network request for the member account. When the response
 * arrives, the dialog is still active and the response state is 0, the parsed data is stored in
 * UserManager and each amount is shown with a yuan-sign prefix. Other states and errors leave the
 * texts as the layout provides them.
 */
package com.calnoria.chating.view.dialog;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.dataNew.MemberAccountData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;

public class MoneyBagDialog extends BaseBottomDialog {

    /**
     * Optional; taps on the blocks do nothing while it is null, and the blocks do not dismiss the
     * dialog.
     */
    private TypeClickListener listener;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.tv_accountAmount)
    TextView tv_accountAmount;

    @BindView(R.id.tv_payLaterAmount)
    TextView tv_payLaterAmount;

    @BindView(R.id.tv_freeAmount)
    TextView tv_freeAmount;

    @BindView(R.id.layout_accountAmount)
    FrameLayout layout_accountAmount;

    @BindView(R.id.layout_payLaterAmount)
    FrameLayout layout_payLaterAmount;

    @BindView(R.id.layout_freeAmount)
    FrameLayout layout_freeAmount;


    //0 accountAmount 账户余额， 1 payLaterAmount 稍后支付金额，2 freeAmount 免费支付金额
    public interface TypeClickListener {
        /**
         * Receives 0, 1 or 2 in the order given in the comment above.
         */
        void onClick(int index);
    }

    public void setListener(TypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_money_bag;
    }

    @Override
    public void initData() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        layout_accountAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onClick(0);
            }
        });

        layout_payLaterAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onClick(1);
            }
        });

        layout_freeAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onClick(2);
            }
        });

        // Called last, after the click handlers are in place, so taps already work while the
        // request is pending.
        getMemberAccount();
    }

        private void getMemberAccount(){
        Utils.getMemberAccount(new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                // The callback can arrive after the dialog is gone, and returning early avoids
                // updating a dialog that is no longer active.
                if (!thisViewActive()) {
                    return;
                }
                Log.i("getMemberAccount","response:" +response);
                // State 0 is the only case treated as success; the body is parsed twice, once here
                // for the state and once below for the typed data.
                if (Utils.getRestObjectFromString(response).getState() == 0){
                    MemberAccountData data = JSONUtil.getData(response, MemberAccountData.class);
                    // Each successful load refreshes the shared copy in UserManager as well as the
                    // text shown here.
                    UserManager.getInstance().setMemberAccountData(data);
                    // For example, an accountAmount of 12.5 shows as "¥12.5", because the value is
                    // concatenated as-is with no formatting.
                    tv_accountAmount.setText("¥" + data.data.accountAmount);
                    tv_payLaterAmount.setText("¥" + data.data.payLaterAmount);
                    tv_freeAmount.setText("¥" + data.data.freeAmount);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Failures are only logged; the amounts stay unchanged and nothing retries.
                Log.e("getMemberAccount", "request failed", e);
            }
        });
    }
}

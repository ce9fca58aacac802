/*
 * Shows a dialog-style fragment whose only dynamic content is a total amount. newInstance stores
 * the amount in the arguments Bundle under "needPay". onCreateView inflates the layout and binds
 * totalMoney, and then init reads that argument back and prints it after a fixed prefix.
 */
package com.calnoria.chating.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.view.activity.R;

public class ItemSupportDialogFragment extends BaseV4Fragment{
    @BindView(R.id.total_money)
    TextView totalMoney;
    double allMoney;
@Override
public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_itempay_dialog, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public static ItemSupportDialogFragment newInstance(double needPay) {
        Bundle args = new Bundle();
        args.putDouble("needPay", needPay);
        ItemSupportDialogFragment fragment = new ItemSupportDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void init() {
        // The fragment has to be created through newInstance, because otherwise getArguments() is
        // null. The double is concatenated as it is, so 12.5 shows as 12.5 and 12 shows as 12.0.
        allMoney = getArguments().getDouble("needPay");
        totalMoney.setText("合计：￥" + allMoney);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}

/*
 * Shows a payment dialog fragment with the current user's avatar and an amount due. After the
 * views are bound, init loads the stored user image URL through Glide into the circular avatar. It
 * then formats the "needPay" extra of the hosting activity's intent, not of the fragment
 * arguments, as the title text.
 */
package com.calnoria.chating.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.CircleImageView;

public class MoenySupportDialogFragment extends BaseV4Fragment {
    @BindView(R.id.real_avatar)
    CircleImageView headImg;
    @BindView(R.id.need_pay_title)
    TextView needPayTitle;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_moneysupport_dialog, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public void init() {
        Glide.with(getActivity()).load(Utils.getRealImgUrl(SPManager.getCurrentUserImg(getActivity()))).into(headImg);
        // The amount comes from the host activity's intent and is 0.00 when that extra is absent,
        // so a missing extra still shows a formatted zero.
        needPayTitle.setText(Utils.getDoubleStr(getActivity().getIntent().getDoubleExtra("needPay", 0.00)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}

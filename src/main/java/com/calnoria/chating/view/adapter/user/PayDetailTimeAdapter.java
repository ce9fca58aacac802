/*
 * Shows UserVip records as simple row_vip_detail rows that carry only the purchase amount and
 * time. onCreateViewHolder inflates a row and lets ButterKnife fill the two text fields.
 * onBindViewHolder passes the record from mDataList at that position to bindData.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.UserVip;
import com.calnoria.chating.view.activity.R;

public class PayDetailTimeAdapter extends BaseAdapter<UserVip> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vip_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bindData(mDataList.get(position));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_buy_money) TextView tvBuyMoney;
        @BindView(R.id.tv_buy_time) TextView tvBuyTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the two values are written, and both are rewritten on every bind, so reused rows
         * never show stale text.
         */
        public void bindData(UserVip data) {
            tvBuyMoney.setText(data.getBuyMoney());
            tvBuyTime.setText(data.getBuyTime());
        }
    }

}

/*
 * Shows purchasable VIP recharge options from the base adapter's mDataList and highlights at most
 * one selected row. setSelectPosition records the selection and refreshes only the rows whose look
 * changes. onBindViewHolder picks selected or default colors and backgrounds by comparing each
 * position with currentPosition. Taps on a row go through ViewHolder.itemClick, which reports the
 * option and its position to the listener.
 */
package com.calnoria.chating.view.my.vip;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

public class VipRechargePriceAdapter extends BaseAdapter<VipRechargePriceVo> {
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * -1 means no row is selected, and any value above -1 is treated as a row index.
     */
    private int currentPosition = -1;

    /**
     * Moving from row 2 to row 5 refreshes row 2, now unselected, and then row 5. Going from -1 to
     * 5 refreshes only row 5, and passing -1 refreshes only the old row. Repeating the current
     * position does nothing.
     */
    public void setSelectPosition(int position) {
        if (position == currentPosition) {
            return;
        }
        if (currentPosition > -1) {
            final int previousPosition = currentPosition;
            currentPosition = position;
            // currentPosition already holds the new value when the old row is rebound, so that row
            // draws unselected.
            notifyItemChanged(previousPosition);
        } else {
            currentPosition = position;
        }
        if (currentPosition > -1) {
            notifyItemChanged(currentPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vip_recharge_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_title.setText(mDataList.get(position).title);
            viewHolder.tv_price.setText("¥"+mDataList.get(position).price);
            viewHolder.tv_realPrice.setText("实际可消费¥"+mDataList.get(position).realPrice);
            viewHolder.tv_top.setText(mDataList.get(position).coupons);
            // Both branches set the same three properties, so a recycled holder never carries the
            // other state's styling over.
            if (currentPosition == position) {
                viewHolder.tv_title.setTextColor(Color.parseColor("#161A2A"));
                viewHolder.layout.setBackgroundResource(R.drawable.solid_radius_fce150_20);
                viewHolder.tv_top.setBackgroundResource(R.drawable.solid_radius_3c449b_10_lt_rb);
            } else {
                viewHolder.tv_title.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.layout.setBackgroundResource(R.drawable.solid_radius_26282d_20);
                viewHolder.tv_top.setBackgroundResource(R.drawable.solid_radius_ffffff_10_lt_rb);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_realPrice)
        TextView tv_realPrice;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.tv_top)
        TextView tv_top;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.layout)
        void itemClick(View view) {
            // Returns early when TimeUtils.isFastClick reports true, so the listener is skipped
            // for that tap.
            if (TimeUtils.isFastClick()) {
                return;
            }
            if (listener != null) {
                if (view.getId() == R.id.layout) {
                    listener.onItemClick(mDataList.get(getAdapterPosition()), getAdapterPosition());
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(VipRechargePriceVo priceVo, int position);
    }
}

/*
 * Renders VipRechargePriceVo items from mDataList as price cards and highlights at most one
 * position. currentPosition holds the selected row. setSelectPosition updates it and notifies both
 * the old and the new row, so onBindViewHolder recolors only those two. Taps on a card go through
 * ViewHolder.itemClick to the optional OnItemClickListener.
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
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;

public class CoopPayPriceAdapter extends BaseAdapter<VipRechargePriceVo> {
    OnItemClickListener listener;
    /**
     * -1 means no card is selected, and every row draws in the unselected style.
     */
    private int currentPosition = -1;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passing the current position returns at once without a rebind. For example, moving from 0 to
     * 2 sets currentPosition to 2 first, then notifies row 0 and row 2. Row 0 therefore rebinds as
     * unselected.
     */
    public void setSelectPosition(int position){
        if(position == currentPosition){
            return ;
        }
        if(currentPosition > -1){
            int temp = currentPosition;
            currentPosition = position;
            notifyItemChanged(temp);
        }else{
            currentPosition = position;
        }
        if(currentPosition > -1){
            notifyItemChanged(currentPosition);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_coop_pay_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        // Only holders of this adapter's own type are filled.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            holder.tv_title.setText(mDataList.get(position).title);
            // The price is shown raw after a yen sign, while realPrice goes through
            // PriceUtils.formatPrice with an "original price" prefix.
            holder.tv_price.setText("¥" + mDataList.get(position).price);
            holder.tv_realPrice.setText("原价¥" + PriceUtils.formatPrice(mDataList.get(position).realPrice));
            holder.tv_top.setText(mDataList.get(position).coupons);

            // The selected row gets dark title text and an orange background. Every other row gets
            // white text and a muted background.
            if(currentPosition == position){
                holder.tv_title.setTextColor(Color.parseColor("#161A2A"));
                holder.layout.setBackgroundResource(R.drawable.solid_radius_fd7c53_20);
                holder.tv_top.setBackgroundResource(R.drawable.solid_radius_3c449b_10_lt_rb_stoke);
            }else{
                holder.tv_title.setTextColor(Color.parseColor("#ffffff"));
                holder.layout.setBackgroundResource(R.drawable.solid_radius_9294c5_20);
                holder.tv_top.setBackgroundResource(R.drawable.solid_radius_3c449b_10_lt_rb_stoke_9294c5);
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout)
        void itemClick(View view){
            // Drops rapid repeated taps.
            if (TimeUtils.isFastClick()) {
                return;
            }
            if(CoopPayPriceAdapter.this.listener != null){
                if(view.getId() == R.id.layout){
                    // Reports the tapped item together with the holder's current adapter position.
                    CoopPayPriceAdapter.this.listener.onItemClick(mDataList.get(getAdapterPosition()),getAdapterPosition());
                }
            }
        }



    }

    public interface OnItemClickListener {
        void onItemClick(VipRechargePriceVo priceVo, int position);
    }

}

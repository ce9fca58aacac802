/*
 * Shows a delivery tracking history as a list, one row per entry, with the entry's status, detail
 * text and time. Rows whose status marks the parcel as signed for are drawn in blue and all others
 * in gray. The connector line under a row is hidden on the last entry.
 */
package com.calnoria.chating.view.order.delivery;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.chat.RecyclerViewAdapter;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.delivery.data.DeliveryListData;

import java.util.List;

public class DeliveryAdapter extends RecyclerViewAdapter<DeliveryListData.Delivery> {
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public DeliveryAdapter(Context context, List<DeliveryListData.Delivery> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, since RecyclerView adds the row to the parent itself;
        // viewType is ignored, so every row uses this layout.
        return new MyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.adapter_delivery, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_context)
        TextView tv_context;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ic_point)
        ImageView ic_point;
        @BindView(R.id.tv_line)
        TextView tv_line;


        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated MyViewHolder binding.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        DeliveryListData.Delivery data = getData().get(position);
        myHolder.tv_status.setText(data.status);
        myHolder.tv_context.setText(data.context);
        myHolder.tv_time.setText(data.time);
        // A status containing 已签收 (signed for) picks the blue style; a null or empty status falls
        // through to gray.
        if (!TextUtils.isEmpty(data.status) && data.status.contains("已签收")) {
            myHolder.tv_status.setTextColor(Color.parseColor("#5F86FF"));
            myHolder.tv_context.setTextColor(Color.parseColor("#5F86FF"));
            myHolder.tv_time.setTextColor(Color.parseColor("#5F86FF"));
            myHolder.ic_point.setBackgroundResource(R.drawable.shape_circle_blue);
        } else {
            // Both branches set every colour and the dot, so a rebound holder never keeps styling
            // from an earlier entry.
            myHolder.tv_status.setTextColor(Color.parseColor("#333333"));
            myHolder.tv_context.setTextColor(Color.parseColor("#333333"));
            myHolder.tv_time.setTextColor(Color.parseColor("#808080"));
            myHolder.ic_point.setBackgroundResource(R.drawable.shape_circle_gray_d9);
        }

        // With three entries, only position 2 hides the line, so the timeline ends at the final
        // row.
        if(position == getData().size() - 1){
            myHolder.tv_line.setVisibility(View.GONE);
        }else{
            myHolder.tv_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }
}

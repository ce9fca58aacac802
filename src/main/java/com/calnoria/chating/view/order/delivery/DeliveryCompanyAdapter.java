/*
 * Lists delivery companies as rows that show their names, and marks the currently chosen one with
 * a checked icon and a different border. A tap on a row's background reports that row's position
 * to the listener set by the screen, which reads the name from its own list.
 */
package com.calnoria.chating.view.order.delivery;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.chat.RecyclerViewAdapter;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.delivery.data.DeliveryCompanyData;

import java.util.List;

public class DeliveryCompanyAdapter extends RecyclerViewAdapter<DeliveryCompanyData.Data> {
    private OnItemClickListener itemClickListener;
    /**
     * Name the screen was opened with; it is compared against each row's name during binding, so
     * it must be set before rows bind.
     */
    public String deliveryCompany;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public DeliveryCompanyAdapter(Context context, List<DeliveryCompanyData.Data> data) {
        super(context, data);
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.adapter_delivery_company, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.ll_common_bg)
        RelativeLayout bgLayout;
        @BindView(R.id.iv_check)
        ImageView imageView;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        DeliveryCompanyData.Data data = getData().get(position);
        myHolder.tv_title.setText(data.name);

        // The test is whether the chosen name contains the row's name, not equality: with "ABC
        // Express" chosen, rows "ABC" and "ABC Express" are both marked.
        if(!TextUtils.isEmpty(deliveryCompany) && deliveryCompany.contains(data.name)){
            myHolder.imageView.setImageResource(R.mipmap.icon_choosed);
            myHolder.bgLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        }else{
            // Both branches set the icon and the border, so a rebound holder does not keep an
            // earlier mark.
            myHolder.imageView.setImageResource(R.mipmap.icon_un_choose);
            myHolder.bgLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        }

        // A fresh listener is set on every bind and captures the position passed to this call.
        myHolder.bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

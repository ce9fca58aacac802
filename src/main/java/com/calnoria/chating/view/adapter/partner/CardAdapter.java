/*
 * Shows one rounded icon per Partner in a RecyclerView. addData appends partners to the internal
 * list and refreshes the whole list, onCreateViewHolder inflates a card row, and onBindViewHolder
 * has Glide load the partner's icon URL into that row's image.
 */
package com.calnoria.chating.view.adapter.partner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.partner.Partner;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible backing list that starts empty; getItemCount and onBindViewHolder read it by
     * position.
     */
    List<Partner> data;
    private Context mContext;

    public CardAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    public void addData(List<Partner> newData) {
        data.addAll(newData);
        // This is a full refresh rather than an insert notice, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.row_push_card, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw, so the holder must be cast back; every holder comes from
        // onCreateViewHolder, which is why the cast holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        Glide.with(mContext).load(data.get(position).getIconUrl()).into(viewHolder.imgIcon);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        RoundedImageView imgIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

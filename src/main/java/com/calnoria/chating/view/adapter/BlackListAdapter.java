/*
 * Lists blocked users and passes taps on a row's report icon to a BlackListItemClickListener
 * together with that row's position. Each user is a map read through the keys iconUrl, nickName,
 * city and profession. The host adds rows in batches with appendData, empties the list with
 * clearData and drops single rows with removeData. getBlackList returns the same list object that
 * the adapter displays.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlackListAdapter extends RecyclerView.Adapter {
    List<Map<String,Object>> blackList;

    private BlackListItemClickListener listener;

    private Context mContext;

    public List<Map<String,Object>> getBlackList() {
        return blackList;
    }


    public BlackListAdapter(Context context, BlackListItemClickListener listener) {
        this.listener = listener;
        this.mContext = context;
        blackList = new ArrayList<>();
    }

    /**
     * Sends no change notification, so the screen only updates at the next notify, such as the one
     * from appendData.
     */
    public void clearData() {
        blackList.clear();
    }

    public void appendData(List<Map<String,Object>> blackList) {
        this.blackList.addAll(blackList);
        notifyDataSetChanged();
    }

    /**
     * Throws for a location out of range. The whole list is redrawn so that later rows rebind with
     * their shifted positions.
     */
    public void removeData(int location){
        blackList.remove(location);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_black_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Odd positions return 1 and even positions return 0; onCreateViewHolder inflates the same row
     * layout for both.
     */
    @Override
    public int getItemViewType(int position) {
        if (position%2 == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder blackHolder = (ViewHolder) holder;
        Map<String, Object> blackItem = blackList.get(position);
        // Adds an image-processing query that asks for an 80-pixel width; a missing iconUrl
        // becomes the text "null" in the URL.
        Glide.with(mContext).load(blackItem.get("iconUrl")+ "?x-oss-process=image/resize,w_80,limit_0").into(blackHolder.imgUserIcon);
        // Joining each value with an empty string turns a missing value into the text "null" and
        // never throws.
        blackHolder.tvNickname.setText(""+blackItem.get("nickName"));
        blackHolder.tvCity.setText(""+blackItem.get("city"));
        blackHolder.tvProfession.setText(""+blackItem.get("profession"));
        // A new listener is set on each bind and captures that bind's position; the full redraw in
        // removeData keeps this position current.
        blackHolder.imgReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(blackHolder.imgReport, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return blackList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_black_item)
        LinearLayout rowBlackItem;
        @BindView(R.id.img_user_icon)
        RoundedImageView imgUserIcon;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_profession)
        TextView tvProfession;
        @BindView(R.id.img_report)
        ImageView imgReport;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BlackListItemClickListener{
        void onItemClick(View view, int position);
    }
}

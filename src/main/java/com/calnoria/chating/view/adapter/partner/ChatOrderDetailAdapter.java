/*
 * Lists order entries, held as raw Maps, in a RecyclerView with one row per map. setData replaces
 * the list and addData appends to it, and both refresh every row. onBindViewHolder reads the keys
 * iconUrl, price, nickName, createDate, address and phone from each map. It loads the icon with
 * Glide and fills the text views, and the creation time is passed through TimeUtils and cut to 16
 * characters.
 */
package com.calnoria.chating.view.adapter.partner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatOrderDetailAdapter extends RecyclerView.Adapter<ChatOrderDetailAdapter.ViewHolder> {
    /**
     * Entries are untyped maps, so each value is turned into text by string concatenation when it
     * is bound.
     */
    private List<Map> data;
    private Context mContext;
    private OnItemClickListener listener;

    public ChatOrderDetailAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    /**
     * The old list, if it is a different list, is emptied, then the passed list itself becomes the
     * backing store, so later addData calls grow the caller's list.
     */
    public void setData(List<Map> newData) {
        if (data != newData) {
            data.clear();
        }
        data = newData;
        notifyDataSetChanged();
    }

    public void addData(List<Map> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(Map item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.row_chat_order_detail, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map item = data.get(position);
        // Glide loads into userImg on every bind, which replaces whatever a recycled row showed
        // before.
        Glide.with(mContext).load("" + item.get("iconUrl")).into(holder.userImg);
        holder.money.setText("红包付款:￥" + item.get("price"));
        holder.nickName.setText("" + item.get("nickName"));
        // createDate is handed to TimeUtils.getLocalTimeZoneString along with two of its format
        // constants, and the result is what the row shows.
        String times = TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, TimeUtils.formatWithTimeDot, "" + item.get("createDate"));
        // Only the first 16 characters are kept: a 19-character result is shown as its first 16,
        // and a shorter one is shown as is.
        if (times.length() > 16) {
            times = times.substring(0, 16);
        }
        holder.time.setText(times);
        holder.address.setText("收货地址：" + item.get("address"));
        holder.phone.setText("手机" + item.get("phone"));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * This is an inner, non-static holder, and ButterKnife.bind fills its fields in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_photo)
        RoundedImageView userImg;
        @BindView(R.id.nick_name)
        TextView nickName;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

/*
 * Lists ChatRedBag records in a RecyclerView and reports taps on a row, or on its delete control,
 * to an OnItemClickListener. The list can be replaced, appended to, emptied or shortened by one
 * item, and each change is followed by the matching RecyclerView notice. onBindViewHolder loads a
 * resized icon with Glide and fills in the share, like and sponsor counts and the time distance.
 * It picks the type label and title from msg_type and the shareMap JSON. The holder is an inner
 * class, so it reads the adapter's current data and listener when a click arrives.
 */
package com.calnoria.chating.view.adapter.partner;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.calnoria.chating.model.partner.ChatRedBag;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CreateRecordAdapter extends RecyclerView.Adapter<CreateRecordAdapter.ViewHolder> {
    private List<ChatRedBag> data;
    private Context mContext;
    private OnItemClickListener listener;

    public CreateRecordAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    /**
     * The passed list becomes the backing store after the old one, if it is a different list, is emptied.
     */
    public void setData(List<ChatRedBag> newData) {
        if (data != newData) data.clear();
        data = newData;
        notifyDataSetChanged();
    }

    public void addData(List<ChatRedBag> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Removes the entry and animates only that row out; rows below shift up, and their holders get
     * their new index through getAdapterPosition.
     */
    public void delItem(int pos) {
        data.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Empties the current backing list in place, which may be a list supplied through setData.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(ChatRedBag item);

        /**
         * Receives the record's message id and its adapter position at the moment of the tap.
         */
        void onItemDelete(String key, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.row_create_record, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ChatRedBag item = data.get(position);
        // A resize query is appended to the icon URL, and the loaded bitmap is cached on disk in
        // its transformed form.
        Glide.with(mContext).load(item.getIcon_url() + "?x-oss-process=image/resize,w_80,limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).into(new BitmapImageViewTarget(holder.userPhoto));
        holder.tvShareTimes.setText("分享：" + item.forwardNum);
        holder.tvGoodTimes.setText("点赞：" + item.likeNum);
        holder.supportMoney.setText("赞助￥" + item.sponsorSum);
        // When shareMap is null, the type text is cleared and the title is hidden.
        if (item.shareMap != null) {
            Map valMap = JSONUtil.getStringMap(item.shareMap);
            // msg_type is compared with the string 9. That type gets one label and a visible title
            // from the map's title key, while any other type gets the other label and hides the
            // title. Each branch sets both label and visibility because recycled rows would
            // otherwise keep the previous item's state.
            if (StringUtils.equals(item.getMsg_type(), String.valueOf(9))) {
                holder.tvCreateType.setText("文学创作");
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText("" + valMap.get("title"));
            } else {
                holder.tvCreateType.setText("电台创作");
                // INVISIBLE is used rather than GONE so the title keeps its space in the row.
                holder.tvTitle.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvCreateType.setText("");
            holder.tvTitle.setVisibility(View.INVISIBLE);
        }
        holder.tvTime.setText(TimeUtils.getTimeDistance(item.getCreate_date()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_photo)
        ImageView userPhoto;
        @BindView(R.id.tv_create_type)
        TextView tvCreateType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_create_type)
        ImageView imgCreateType;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.tv_support_money)
        TextView supportMoney;
        @BindView(R.id.tv_good_times)
        TextView tvGoodTimes;
        @BindView(R.id.tv_share_times)
        TextView tvShareTimes;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ll_bg, R.id.tv_delete})
        void ItemClicl(View v) {
            // The holder may be tapped after its item was removed or before its position is
            // settled; in that case no position exists and the click is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.ll_bg:
                    if (listener != null) {
                        listener.onItemClicked(data.get(getAdapterPosition()));
                    }
                    break;
                case R.id.tv_delete:
                    if (listener != null) {
                        listener.onItemDelete(data.get(getAdapterPosition()).getMsgId(), getAdapterPosition());
                    }
                    break;
            }
        }

    }
}

/*
 * Lists the users who liked a photo wall entry as a RecyclerView list. setData replaces the rows,
 * addData appends them and removedItem deletes one, each followed by the matching notify call. A
 * row shows the user's avatar, name, tag drawable and relative time, plus a fixed line of text.
 * Tapping the avatar reports that row's user to the listener through onHeadClick.
 */
package com.calnoria.chating.view.msg.label.photo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.photo.data.LabelPhotoLikeData;

import java.util.ArrayList;
import java.util.List;

public class LabelPhotoLikeAdapter extends RecyclerView.Adapter {

    private List<LabelPhotoLikeData> list = new ArrayList<>();

    /**
     * A null list keeps the current rows, while an empty list clears them.
     */
    public void setData(List<LabelPhotoLikeData> list) {
    if (list == null) {
        return;
    }

    MyLog.i("testAdapter", "list size:" + (list == null ? 0 : list.size()));

    this.list.clear();
    this.list.addAll(list);

    notifyDataSetChanged();
}

    /**
     * With 10 rows shown and 4 added, rows 10 to 13 are reported as inserted. lastSize is read
     * before addAll so the range starts at the first new row.
     */
    public void addData(List<LabelPhotoLikeData> list) {
        if (list == null) {
            return;
        }

        int lastSize = 0;
        if (this.list != null) {
            lastSize = this.list.size();
        }

        int listSize = list.size();
        this.list.addAll(list);

        notifyItemRangeInserted(lastSize, listSize);
    }

    /**
     * position must be in 0..size-1, or List.remove throws.
     */
    public void removedItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    private OnItemClickListener listener;

    //点击事件回调接口
    public interface OnItemClickListener {
        void onAddFav(String targetUserId, int position);
        void onCancelFav(String id, String targetUserId, int position);
        void onHeadClick(String targetUserId, String nickName, String accId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * An inner class, so imgHeadClick can read the adapter's list and listener.
     */
    public class VideoViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;

        @BindView(R.id.img_head)
        ImageView imgHead;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_msg)
        TextView tv_msg;

        public VideoViewHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the position at tap time, so it stays correct after removedItem shifts the rows.
         * Taps on a row without a position are dropped.
         */
        @OnClick({R.id.img_head})
        public void imgHeadClick () {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Passes the tapped row's userId, nickName and icon, in that order.
                listener.onHeadClick(list.get(getAdapterPosition()).userVo.userId,
                        list.get(getAdapterPosition()).userVo.nickName,
                        list.get(getAdapterPosition()).userVo.icon);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyLog.i("testAdapter", "onCreateViewHolder");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_label_photo_like, parent, false);

        return new VideoViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHodel videoViewHodel = (VideoViewHodel) holder;

        LabelPhotoLikeData labelPhotoLikeData = list.get(position);

        videoViewHodel.tvName.setText(labelPhotoLikeData.userVo.nickName);
        videoViewHodel.tv_time.setText(TimeUtils.getTimeDistance(labelPhotoLikeData.createDate));
        // The tag image comes from userVo.getUserDrawable, using the row's context.
        videoViewHodel.imgUserTag.setImageDrawable(labelPhotoLikeData.userVo.getUserDrawable(videoViewHodel.imgUserTag.getContext()));

        Glide.with(videoViewHodel.imgHead.getContext())
                .load(labelPhotoLikeData.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .override(100, 100)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new CenterCrop(videoViewHodel.imgHead.getContext()),
                        new GlideCornersTransform(videoViewHodel.imgHead.getContext()))
                .error(R.mipmap.icon_default_head)
                .into(videoViewHodel.imgHead);

        // Every row shows the same fixed text, which says the user liked your photo wall.
        videoViewHodel.tv_msg.setText("点赞了你的照片墙");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}

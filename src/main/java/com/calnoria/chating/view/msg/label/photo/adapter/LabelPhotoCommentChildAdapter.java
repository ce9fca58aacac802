/*
 * Shows the replies under a photo comment as a RecyclerView list. The caller fills it with setData
 * or addData, can remove a row, and can flip a row's like state. Each change tells RecyclerView
 * which rows changed, so only those rows rebind. onBindViewHolder fills a row from one
 * LabelPhotoCommentData with the name, reply nick name, relative time, avatar, optional text,
 * optional picture or snapshot, and like icon. Taps on reply and like go to the listener set with
 * setOnItemClickListener, which may call notifyLike back with the position it received.
 */
package com.calnoria.chating.view.msg.label.photo.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.photo.data.LabelPhotoCommentData;

import java.util.ArrayList;
import java.util.List;

public class LabelPhotoCommentChildAdapter extends RecyclerView.Adapter {

    /**
     * Adapter-owned list. setData and addData copy the caller's items into it, so later changes to
     * the caller's list object do not reach the adapter.
     */
    private List<LabelPhotoCommentData> list = new ArrayList<>();

    /**
     * Replaces all rows. A null list leaves the current rows as they are, while an empty list
     * clears them.
     */
    public void setData(List<LabelPhotoCommentData> list) {
    if (list == null) {
        return;
    }

    MyLog.i("testAdapter", "list size:" + (list == null ? 0 : list.size()));

    this.list.clear();
    this.list.addAll(list);

    // Refreshes the whole list, because old and new rows cannot be matched one by one.
    notifyDataSetChanged();
}

    /**
     * Appends rows. With 5 rows shown and 3 added, lastSize is 5 and RecyclerView is told that
     * rows 5 to 7 are new, so rows 0 to 4 do not rebind.
     */
    public void addData(List<LabelPhotoCommentData> list) {
        if (list == null) {
            return;
        }

        int lastSize = 0;
        if (this.list != null) {
            lastSize = this.list.size();
        }

        int listSize = list.size();
        this.list.addAll(list);

        // lastSize must be taken before addAll. Otherwise the reported range would start after the
        // new rows.
        notifyItemRangeInserted(lastSize, listSize);
    }

    /**
     * position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException. Rows below
     * it shift up by one, so positions saved earlier for those rows become stale.
     */
    public void removedItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Stores the new state on the item itself and rebinds only that row, which redraws the like
     * icon in onBindViewHolder.
     */
    public void notifyLike(boolean isLike, int position) {
        LabelPhotoCommentData labelPhotoCommentData = list.get(position);
        labelPhotoCommentData.isLike = isLike;

        notifyItemChanged(position);
    }

    /**
     * Stays null until it is set. Both click handlers check for null, so taps do nothing until
     * then.
     */
    private OnItemClickListener listener;

    //点击事件回调接口
    public interface OnItemClickListener {
        /**
         * isLike is the state before the tap. id and position identify the comment and its current
         * row.
         */
        void onLike(boolean isLike, String id, int position);
        void onReply(String pid);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the fields by id through the matching
     * _ViewBinding class.
     */
    public class VideoViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_msg)
        TextView tv_msg;

        @BindView(R.id.tv_replyNickName)
        TextView tv_replyNickName;

        @BindView(R.id.iv_photo)
        ImageView iv_photo;

        @BindView(R.id.tv_reply)
        TextView tv_reply;

        @BindView(R.id.iv_like)
        ImageView iv_like;

        public VideoViewHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyLog.i("testAdapter", "onCreateViewHolder");

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout params are read from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_label_photo_comment_child, parent, false);

        return new VideoViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHodel videoViewHodel = (VideoViewHodel) holder;

        LabelPhotoCommentData labelPhotoCommentData = list.get(position);

        // userVo must be non-null here, or binding this row throws NullPointerException.
        videoViewHodel.tvName.setText(labelPhotoCommentData.userVo.nickName);
        videoViewHodel.tv_replyNickName.setText(labelPhotoCommentData.replyNickName);
        videoViewHodel.tv_time.setText(TimeUtils.getTimeDistance(labelPhotoCommentData.createDate));
        // Loads the avatar with a resize query appended to the icon URL, decodes it at 100x100,
        // center-crops it, then applies GlideCornersTransform. If the load fails, the default head
        // image is shown.
        Glide.with(videoViewHodel.imgHead.getContext())
                .load(labelPhotoCommentData.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .override(100, 100)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new CenterCrop(videoViewHodel.imgHead.getContext()),
                        new GlideCornersTransform(videoViewHodel.imgHead.getContext()))
                .error(R.mipmap.icon_default_head)
                .into(videoViewHodel.imgHead);

        // Null or empty text hides the message view. GONE is used so the hidden view takes no
        // space in the row.
        if (!TextUtils.isEmpty(labelPhotoCommentData.msg)) {
            videoViewHodel.tv_msg.setVisibility(View.VISIBLE);
            videoViewHodel.tv_msg.setText(labelPhotoCommentData.msg);
        } else {
            videoViewHodel.tv_msg.setVisibility(View.GONE);
        }

        // fileType "0" loads the file URL as a picture, and "1" loads it with a snapshot query.
        // Any other value, or an empty one, hides the image. Each branch sets visibility, because
        // a reused holder may still carry the previous row's state.
        if (!TextUtils.isEmpty(labelPhotoCommentData.fileType)) {
            if (labelPhotoCommentData.fileType.equals("0")) {
                videoViewHodel.iv_photo.setVisibility(View.VISIBLE);

                Glide.with(videoViewHodel.iv_photo.getContext())
                        .load(labelPhotoCommentData.fileUrl + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(new CenterCrop(videoViewHodel.iv_photo.getContext()),
                                new GlideCornersTransform(videoViewHodel.iv_photo.getContext()))
                        .error(R.mipmap.icon_logo)
                        .into(videoViewHodel.iv_photo);
            } else if (labelPhotoCommentData.fileType.equals("1")) {
                videoViewHodel.iv_photo.setVisibility(View.VISIBLE);

                Glide.with(videoViewHodel.iv_photo.getContext())
                        .load(labelPhotoCommentData.fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0")
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(new CenterCrop(videoViewHodel.iv_photo.getContext()),
                                new GlideCornersTransform(videoViewHodel.iv_photo.getContext()))
                        .error(R.mipmap.icon_logo)
                        .into(videoViewHodel.iv_photo);
            } else {
                videoViewHodel.iv_photo.setVisibility(View.GONE);
            }
        } else {
            videoViewHodel.iv_photo.setVisibility(View.GONE);
        }

        //点赞图标
        if (labelPhotoCommentData.isLike) {
            videoViewHodel.iv_like.setBackgroundResource(R.mipmap.icon_greated_comment);
        } else {
            videoViewHodel.iv_like.setBackgroundResource(R.mipmap.icon_great_comment);
        }

        // The listener captures this row's item. Each rebind installs a new listener that replaces
        // the old one.
        videoViewHodel.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReply(labelPhotoCommentData.id);
                }
            }
        });

        // The row's current adapter position is read at tap time. It is passed back so the caller
        // can hand it to notifyLike.
        videoViewHodel.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION is returned while the row is being removed or its layout is pending,
                // and such a tap is dropped. isLike sent below is the value last stored by
                // notifyLike.
                int currentPosition = videoViewHodel.getAdapterPosition();
                if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                    listener.onLike(labelPhotoCommentData.isLike, labelPhotoCommentData.id, currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}

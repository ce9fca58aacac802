/*
 * Displays VIP recharge log entries in a RecyclerView, and each row shows the entry's remark,
 * time, amount and the user's avatar. The adapter owns its own list: setData replaces it
 * wholesale, addData appends and notifies only the inserted range, and removedItem drops one row.
 * Rows are built by VideoViewHodel, whose avatar click looks up the current adapter position and
 * reports that entry's user to the listener set through setOnItemClickListener.
 */
package com.calnoria.chating.view.my.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.dataNew.VipRechargeLog;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class VipRechargeLogAdapter extends RecyclerView.Adapter {
    private List<VipRechargeLog> list = new ArrayList<>();

    /**
     * A null argument is ignored and leaves the current rows in place, while an empty list clears
     * them.
     */
    public void setData(List<VipRechargeLog> bean) {
        if (bean == null) {
            return;
        }
        MyLog.i("testAdapter", "list size:"+(bean == null ? 0 :bean.size()));
        list.clear();
        list.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<VipRechargeLog> bean) {
        if (bean == null) {
            return;
        }
        // The start index is taken before addAll, so with 10 existing rows and 5 new ones the
        // notification covers positions 10 to 14.
        int startPosition = list == null ? 0 : list.size();
        int addCount = bean.size();
        list.addAll(bean);
        notifyItemRangeInserted(startPosition, addCount);
    }

    /**
     * position must be within 0..size-1, otherwise List.remove throws IndexOutOfBoundsException.
     */
    public void removedItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyLog.i("testAdapter", "onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vip_recharge_log, parent, false);
        return new VideoViewHodel(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHodel videoHolder = (VideoViewHodel) holder;
        VipRechargeLog videoVo = list.get(position);
        videoHolder.tvName.setText(videoVo.remarkContent);
        videoHolder.tv_time.setText(videoVo.createDate);
        // The sign is flipped on the stored entry itself, so a change of -30.0 is shown as ¥30.0
        // and the entry keeps 30.0 afterward.
        if (videoVo.changeAmount < 0) {
            videoVo.changeAmount = -videoVo.changeAmount;
        }
        videoHolder.tv_changeAmount.setText("¥" + videoVo.changeAmount);
        // Request a 150px-wide resized avatar from OSS
        Glide.with(videoHolder.imgHead.getContext())
                .load(videoVo.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .override(100, 100)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new CenterCrop(videoHolder.imgHead.getContext()), new GlideCornersTransform(videoHolder.imgHead.getContext()))
                .error(R.mipmap.icon_default_head)
                .into(videoHolder.imgHead);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public class VideoViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_changeAmount)
        TextView tv_changeAmount;

        public VideoViewHodel(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.img_head)
        public void imgHeadClick() {
            // The adapter position is read at click time rather than captured at bind, so it stays
            // correct after inserts or removals. NO_POSITION during a pending layout change skips
            // the callback.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onHeadClick(list.get(position).userVo.userId, list.get(position).userVo.nickName, list.get(position).userVo.icon);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only onHeadClick is called by this adapter, but any listener must still implement the other
     * callbacks.
     */
    public interface OnItemClickListener {
        void onHeadClick(String userId, String nickName, String userIcon);

        void onAtSomeOne(String userId, String nickName, String userIcon);

        void onWatchLive(String userId);

        void onAddFav(String nickName, int position);

        void onCancelFav(String userId, String nickName, int position);
    }
}

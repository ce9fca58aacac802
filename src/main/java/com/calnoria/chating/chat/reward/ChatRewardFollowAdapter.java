/*
 * Lists UserEntityInfo entries as rows showing an avatar and a nickname, with each null entry
 * acting as an end-of-list footer. setData replaces the list, addData appends a page and notifies
 * only the inserted range, and addFoodView appends a null footer marker. getItemViewType maps each
 * null to the empty type. onCreateViewHolder then builds a bare TextView footer for it, and
 * onBindViewHolder skips it. Taps on a row's card reach the registered OnItemClickListener with
 * that holder's adapter position.
 */
package com.calnoria.chating.chat.reward;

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
import com.calnoria.chating.model.user.UserEntityInfo;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ChatRewardFollowAdapter extends RecyclerView.Adapter {
    /**
     * This is the backing list, and it may hold null entries that are shown as footers. getList
     * returns it directly, so changes made by callers alter what is displayed.
     */
    private List<UserEntityInfo> list = new ArrayList<>();
    //定义回调接口
    private OnItemClickListener listener;


    /**
     * This marks rows that hold a real user entry; ViewType_Empty marks null footer entries.
     */
    private final int ViewType_Normal = 1;
    private final int ViewType_Empty = 0;


    public void setData(List<UserEntityInfo> videoBeanList) {
        // A null argument keeps the current items rather than clearing them, while an empty list
        // clears the adapter.
        if (videoBeanList == null) {
            return;
        }
        MyLog.i("testAdapter", "list size:" + (videoBeanList == null ? 0 : videoBeanList.size()));
        list.clear();
        list.addAll(videoBeanList);
        notifyDataSetChanged();
    }

    //获取数据
    public List<UserEntityInfo> getList() {
        return list;
    }



    /**
     * Each call appends one null marker, so two calls give two footers. Pages added later through
     * addData land after the footer.
     */
    public void addFoodView() {
        list.add(null);
        this.notifyDataSetChanged();
    }


    //刷新数据加载
    public void addData(List<UserEntityInfo> mlist) {
        if (mlist == null) {
            return;
        }
        // For example, with 20 items and a page of 10, positions 20 to 29 are reported as inserted
        // and existing rows are not rebound.
        int positionStart = list == null ? 0 : list.size();
        int itemCount = mlist.size();
        list.addAll(mlist);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the entry at this position is null.
        if (list.get(position) == null) {
            // 数据为null 加载foot
            return ViewType_Empty;
        }else {
            return ViewType_Normal;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyLog.i("testAdapter", "onCreateViewHolder");
        View view;

        if (viewType == ViewType_Empty) {
            // The footer's id is set to tv_center so that EmptyViewHodel's binding finds the
            // TextView itself.
            TextView footer = new TextView(parent.getContext());
            footer.setId(R.id.tv_center);
            return new EmptyViewHodel(footer);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_reward_follow, parent, false);
        return new VideoViewHodel(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows carry no data, and their text is set once in the EmptyViewHodel constructor.
        if (getItemViewType(position) == ViewType_Empty) {
            return;
        }
        VideoViewHodel videoViewHodel = (VideoViewHodel) holder;
        UserEntityInfo userInfo = list.get(position);

        // Every non-null entry must carry a userVo, because its nickName and icon are read
        // directly.
        videoViewHodel.tvName.setText(userInfo.userVo.nickName);


        // The icon URL gets a resize query asking for width 150. Glide loads it as a bitmap sized
        // to 100 by 100 and caches the source data on disk. It shows the launcher icon while
        // loading and the default head image on error.
        Glide.with(videoViewHodel.imgHead.getContext())
                .load(userInfo.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()//强制Glide返回一个Bitmap对象
                .placeholder(R.drawable.ic_launcher)
                .override(100, 100)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.icon_default_head)
                .into(videoViewHodel.imgHead);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class EmptyViewHodel extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_center)
        TextView tvCenter;

        public EmptyViewHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The footer's text is fixed to the data_add_over string resource when the holder is
            // created.
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }

    public class VideoViewHodel extends RecyclerView.ViewHolder {


        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;

        public VideoViewHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Bound to the cv_card view of the row layout, not to the avatar itself.
         */
        @OnClick(R.id.cv_card)
        public void imgHeadClick() {
            if (listener != null) {
                // The position is read at tap time, so it follows later insertions and can index
                // getList().
                listener.reward(getAdapterPosition());
            }
        }
    }


    public interface OnItemClickListener {
        void reward(int position);

    }
}

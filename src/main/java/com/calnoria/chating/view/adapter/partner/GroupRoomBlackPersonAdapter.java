/*
 * Shows a group's members in a RecyclerView, one card per UserEntityInfo, with buttons to
 * favourite, unmute, unblock and mention a member. The caller fills mDataList through setData or
 * addData and may append a null footer with addFoodView. Clicks in a row go to the holder's
 * imgHeadClick, which reports them through OnItemClickListener. The update methods addFav, delFav,
 * cancelFav, blackChange, delBlack and notifyItemData edit the matching entry's userVo flags and
 * notify that position. Null entries are skipped by every userId search and bound as invisible
 * rows.
 */
package com.calnoria.chating.view.adapter.partner;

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
import com.calnoria.chating.model.user.UserEntityInfo;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class GroupRoomBlackPersonAdapter extends RecyclerView.Adapter {
    private List<UserEntityInfo> mDataList;
    private OnItemClickListener listener;
    private boolean isMaster;//当前是否是管理员
    private String masterUserId;//管理员的userId

    public GroupRoomBlackPersonAdapter(boolean isMaster, String masterUserId) {
        this.isMaster = isMaster;
        this.masterUserId = masterUserId;
        // setData and addData copy entries into this list rather than keeping the caller's list.
        this.mDataList = new ArrayList<>();
    }

    /**
     * Clears isBlack on the entry before removing it, so any other holder of the same
     * UserEntityInfo object sees it as unblocked; for example, position 2 in a list of 5 leaves 4
     * rows and animates row 2 out.
     */
    public void delBlack(int position) {
        mDataList.get(position).userVo.isBlack = false;
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 执行黑名单操作后的通知
     *
     * @param userId
     * @param isBlack
     */
    public void blackChange(String userId, boolean isBlack) {
        if (mDataList == null) {
            return;
        }
        // The scan stops at the first entry whose userVo.userId equals userId; StringUtils.equals
        // treats two nulls as equal, so a null userId matches an entry whose userId is null.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) == null) {
                continue;
            }
            if (StringUtils.equals(mDataList.get(i).userVo.userId, userId)) {
                mDataList.get(i).userVo.isBlack = isBlack;
                this.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 响应单击事件
     */
    public interface OnItemClickListener {
        void onAddFav(String friendUserId, int position);

        void onCancelFav(String friendUserId, String distroyId, int position);

        void onDelBlack(String friendUserId, int position);

        void onAtSomeBody(String friendUserId, String nickname, int position);

        void onDelMute(String friendUserId, int position);

    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    /**
     * 取消点赞
     *
     * @param position
     */
    public void cancelFav(int position) {
        mDataList.get(position).userVo.isCollect = false;
        this.notifyItemChanged(position);
    }

    /**
     * 通过userId去删除点赞
     *
     * @param userId
     */
    public void delFav(String userId) {
        if (mDataList == null) {
            return;
        }
        // Only a match whose isCollect is true is changed, so calling delFav for an unliked or
        // absent user changes and notifies nothing.
        int position = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) == null) {
                continue;
            }
            if (StringUtils.equals(mDataList.get(i).userVo.userId, userId)) {
                position = i;
                if (mDataList.get(i).userVo.isCollect) {
                    cancelFav(position);
                }
                break;
            }
        }
    }

    /**
     * 通过userId去增加点赞
     *
     * @param userId
     */
    public void addFav(String userId, String collectId) {
        if (mDataList == null) {
            return;
        }
        int position = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) == null) {
                continue;
            }
            if (StringUtils.equals(mDataList.get(i).userVo.userId, userId)) {
                position = i;
                // Passing an int selects the position overload below, which sets isCollect and
                // notifies row i.
                if (!mDataList.get(i).userVo.isCollect) {
                    addFav(collectId, position);
                }
                break;
            }
        }
    }

    /**
     * 为列表重新赋值
     *
     * @param list
     */
    public void setData(List<UserEntityInfo> list) {
        if (list == null) {
            return;
        }
        MyLog.i("testAdapter", "list size:" + (list == null ? 0 : list.size()));
        this.mDataList.clear();
        this.mDataList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 分页追加
     *
     * @param list
     */
    public void addData(List<UserEntityInfo> list) {
        if (list == null) {
            return;
        }
        // positionStart is the old size; for example, 10 existing rows plus 5 new ones gives
        // notifyItemRangeInserted(10, 5) for rows 10 to 14.
        int positionStart = mDataList == null ? 0 : mDataList.size();
        int itemCount = list.size();
        this.mDataList.addAll(list);
        this.notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * 添加foot视图
     */
    public void addFoodView() {
        // 空item作为间隔
        mDataList.add(null);
        // The null entry is shown by onBindViewHolder as an invisible spacer row; each call
        // appends another one and refreshes the whole list.
        this.notifyDataSetChanged();
    }

    /**
     * 点赞操作
     *
     * @param position
     */
    public void addFav(String userId, int position) {
        // Sets the flag unconditionally; only position decides the row, and the userId argument is
        // not read.
        mDataList.get(position).userVo.isCollect = true;
        this.notifyItemChanged(position);
    }


    /**
     * 更新点赞和黑名单状态
     *
     * @param userFriendInfo
     * @param position
     */
    public void notifyItemData(UserFriendInfo userFriendInfo, int position) {
        // Copies both flags from userFriendInfo into the entry at position, then rebinds only that
        // row.
        mDataList.get(position).userVo.isCollect = userFriendInfo.collect;
        mDataList.get(position).userVo.isBlack = userFriendInfo.isBlack();
        this.notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same row_group_black layout and viewHolder, null footer entries
        // included.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_group_black, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewHolder itemHolder = (viewHolder) holder;
        UserEntityInfo userFriendInfo = mDataList.get(position);
        // Null entries, such as the one addFoodView appends, stay INVISIBLE rather than GONE so
        // they keep their space as a gap.
        if (userFriendInfo == null) {
            itemHolder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // Reset to VISIBLE because a recycled holder may last have shown a null entry.
        itemHolder.itemView.setVisibility(View.VISIBLE);
        itemHolder.tvName.setText(Utils.getSimpleString(userFriendInfo.userVo.nickName));
        itemHolder.imgUserTag.setImageDrawable(userFriendInfo.userVo.getUserDrawable(itemHolder.imgUserTag.getContext()));
        // Loads the avatar with a resize query appended to the icon URL, scaled to 100x100 and
        // disk-cached in source form, showing the launcher icon until it arrives.
        Glide.with(itemHolder.imgHead.getContext())
                .load(userFriendInfo.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .placeholder(R.drawable.ic_launcher)
                .override(100, 100)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(itemHolder.imgHead);
        /**
         * 已点赞的话，取消点赞
         */
        if (userFriendInfo.userVo.isCollect) {
            // The icon follows isCollect, matching how imgHeadClick picks cancel or add for the
            // same button.
            itemHolder.imgFav.setImageDrawable(itemHolder.imgFav.getResources().getDrawable(R.mipmap.icon_unsubscribe));
        } else {
            itemHolder.imgFav.setImageDrawable(itemHolder.imgFav.getResources().getDrawable(R.mipmap.icon_subscribe));
        }
        /**
         * 艾特
         */
        itemHolder.imgAt.setVisibility(StringUtils.equals(userFriendInfo.userVo.userId, SPManager.getCurrentUserId(itemHolder.imgAt.getContext())) ? View.GONE : View.VISIBLE);
        // The mention button above is hidden on the viewer's own row; the mute/block area is
        // hidden only when the viewer is an admin and the row belongs to masterUserId.
        if (isMaster && StringUtils.equals(masterUserId, userFriendInfo.userVo.userId)) {
            itemHolder.llBlack.setVisibility(View.GONE);
        } else {
            itemHolder.llBlack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Holder for one member row; ButterKnife.bind in the constructor fills its fields, and each
     * click becomes a listener call using the data at getAdapterPosition().
     */
    class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.iv_collect)
        ImageView imgFav;
        @BindView(R.id.ll_black)
        View llBlack;
        @BindView(R.id.tv_mute)
        TextView tvMute;
        @BindView(R.id.tv_black)
        TextView tvBlack;
        @BindView(R.id.tv_remove)
        TextView tvRemove;
        @BindView(R.id.img_at)
        View imgAt;

        public viewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }

        @OnClick({R.id.img_at, R.id.cv_card, R.id.iv_collect, R.id.tv_mute, R.id.tv_black})
        public void imgHeadClick(View view) {
            // Taps that TimeUtils.isFastClick judges too quick are dropped, on top of the
            // debouncing the binding already applies.
            if (TimeUtils.isFastClick()) {
                return;
            }
            // A tap on R.id.cv_card matches no case, so after the fast-click check nothing further
            // runs.
            switch (view.getId()) {
                case R.id.img_at:
                    //艾特某个人
                    if (listener != null) {
                        listener.onAtSomeBody(mDataList.get(getAdapterPosition()).userVo.userId, mDataList.get(getAdapterPosition()).userVo.nickName, getAdapterPosition());
                    }
                    break;
                case R.id.tv_mute:
                    //删除禁言
                    if (listener != null) {
                        listener.onDelMute(mDataList.get(getAdapterPosition()).userVo.userId, getAdapterPosition());
                    }
                    break;
                case R.id.tv_black:
                    //删除黑名单
                    if (listener != null) {
                        listener.onDelBlack(mDataList.get(getAdapterPosition()).userVo.userId, getAdapterPosition());
                    }
                    break;
                case R.id.iv_collect:
                    //点赞操作
                    if (listener != null) {
                        // The current isCollect picks the callback: a liked member yields
                        // onCancelFav with an empty distroyId, and otherwise onAddFav is called.
                        // This handler does not change the flag itself; addFav, cancelFav, delFav
                        // or notifyItemData do.
                        if (mDataList.get(getAdapterPosition()).userVo.isCollect) {
                            listener.onCancelFav(mDataList.get(getAdapterPosition()).userVo.userId, "", getAdapterPosition());
                        } else {
                            listener.onAddFav(mDataList.get(getAdapterPosition()).userVo.userId, getAdapterPosition());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Holder that fills tvCenter with the data_add_over string as soon as it is constructed.
     */
    public class EmptyViewHodel extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_center)
        TextView tvCenter;

        public EmptyViewHodel(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }
}

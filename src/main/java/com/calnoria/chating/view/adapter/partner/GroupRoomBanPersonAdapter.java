/*
 * Shows the members of a group room as RecyclerView rows: name, user tag drawable, avatar, follow
 * button, room-online mark and an @ button, plus an empty footer row. A click on a row goes
 * through viewHolder.imgHeadClick either to the host's OnItemClickListener or, for the avatar,
 * straight to Navigator. The host then calls one of the update methods (addFav, cancelFav,
 * delMute, muteChange, blackChange and so on). Each of these changes the matching UserFriendInfo
 * in the shared mDataList and calls notifyItemChanged, so onBindViewHolder redraws that row from
 * the changed data. The position-based methods need a valid index into mDataList. The id-based
 * ones scan the list and skip null entries.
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
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.BookLSOrder;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class GroupRoomBanPersonAdapter extends BaseAdapter<UserFriendInfo> {
    private OnItemClickListener listener;
    /**
     * Set by the constructor and by switchLiveModelSuccess; onBindViewHolder does not read it.
     */
    private int liveModel;
    /**
     * Decides the mic status that commitStartLink writes ("4" when true, "1" when false) and is
     * logged during binding.
     */
    private boolean isMaster;
    private String masterUserId;
    public GroupRoomBanPersonAdapter(boolean isMaster, String masterUserId, int liveModel) {
        this.isMaster = isMaster;
        this.masterUserId = masterUserId;
        this.liveModel = liveModel;
    }

    /**
     * Clears banSend for the row at parentPosition and rebinds it; this is the adapter-side
     * follow-up to onDelMute.
     */
    public void delMute(int parentPosition) {
        this.mDataList.get(parentPosition).banSend = false;
        notifyItemChanged(parentPosition);
    }

    /**
     * The host implements these callbacks. Most of them carry the row position so the host can
     * call the matching update method for that same row once its request finishes.
     */
    public interface OnItemClickListener {
        void onHeadClick(UserFriendInfo userFriendInfo, int parentPosition);
        void onAtSomeBody(String toUserUserId, String toUserUserName,int parentPosition);
        void onAddFav(String toUserUserId,int parentPosition);
        void onCancelFav(String toUserUserId, String s, int parentPosition);
        void onStartLink(String user_id, boolean pass_ali, String end_date,int parentPosition);
        void onCancelLinking(String toChatId,int parentPosition);
        void onCancelLink(String toChatId, boolean pass_ali,int parentPosition);
        void onSwitchLiveModel(int liveModel,int parentPosition);
        void onInviteLive(UserFriendInfo mInfo, BookLSOrder orderInfo, boolean bookBefore, int parentPosition);
        void onShowOrderDetail(UserFriendInfo mInfo, BookLSOrder orderInfo, boolean bookBefore, int parentPosition);
        void onApplyUserToRoom(String toChatId);
        void onDelMute(String chatId,int parentPosition);
        void onDelBlack(String user_id,int parentPosition);
        void onWatchLive(String user_id);
        void onRateClick(String user_id, String to_user_id,int parentPosition);
        void onBookAgainClick(String user_id, int parentPosition);
    }

    /**
     * Writes online_status on the first entry whose user_id equals chatId, then stops.
     * StringUtils.equals treats two nulls as equal, so a null chatId matches an entry with a null
     * user_id. If nothing matches, no row changes.
     */
    public void changeAppOnLine(String chatId, String isOnline) {
        if (mDataList != null){
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null){
                    if (StringUtils.equals(mDataList.get(i).getUser_id(),chatId)){
                        mDataList.get(i).setOnline_status(isOnline);
                        notifyItemChanged(i);
                        return;
                    }
                }

            }
        }
    }
    /**
     * Same scan as changeAppOnLine, but it writes the status field rather than online_status.
     */
    public void changeRoomOnLine(String chatId, String isOnline) {
        if (mDataList != null){
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null){
                    if (StringUtils.equals(mDataList.get(i).getUser_id(),chatId)){
                        mDataList.get(i).setStatus(isOnline);
                        notifyItemChanged(i);
                        return;
                    }
                }

            }
        }
    }

    /**
     * Sets banSend to microphoneClose on the first row with this user id; no other field changes.
     */
    public void muteChange(String chatId, boolean microphoneClose) {
        if (mDataList != null){
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null){
                    if (StringUtils.equals(mDataList.get(i).getUser_id(),chatId)){
                        mDataList.get(i).banSend = microphoneClose;
                        notifyItemChanged(i);
                        return;
                    }
                }

            }
        }
    }

    public void delBlack(int parentPosition) {
        this.mDataList.get(parentPosition).setBlack(false);
        notifyItemChanged(parentPosition);
    }

    /**
     * Blacklisting a user also resets micStatus to "0", the same value cancelLink writes.
     * Un-blacklisting leaves micStatus as it is.
     */
    public void blackChange(String userId, boolean isBlack) {
        if (mDataList != null){
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null){
                    if (StringUtils.equals(mDataList.get(i).getUser_id(),userId)){
                        mDataList.get(i).setBlack(isBlack);
                        if (isBlack){
                            mDataList.get(i).setMicStatus("0");
                        }
                        notifyItemChanged(i);
                        return;
                    }
                }

            }
        }
    }

    /**
     * Stores the new model for the whole adapter, but only the row at parentPosition is rebound.
     */
    public void switchLiveModelSuccess(int liveModel, int parentPosition) {
        this.liveModel = liveModel;
        notifyItemChanged(parentPosition);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the row as linked: micStatus becomes "4" for the master and "1" for anyone else,
     * mic_date becomes the current time formatted by TimeUtils, and isAudio is stored unchanged.
     */
    public void commitStartLink(String isAudio, int parentPosition) {
        this.mDataList.get(parentPosition).setMicStatus(isMaster ? "4" : "1");
        this.mDataList.get(parentPosition).setMic_date(TimeUtils.getCurrentTimeFormat(new Date()));
        this.mDataList.get(parentPosition).isAudio = isAudio;
        notifyItemChanged(parentPosition);
    }

    /**
     * Needs userVo to be non-null at that position, since isCollect is written through it.
     */
    public void cancelFav(int parentPosition) {
        mDataList.get(parentPosition).userVo.isCollect = false;
        notifyItemChanged(parentPosition);
    }

    public void cancelLink(int parentPosition) {
        mDataList.get(parentPosition).setMicStatus("0");
        notifyItemChanged(parentPosition);
    }

    public void cancelLinking(int parentPosition) {
        mDataList.get(parentPosition).setMicStatus("0");
        notifyItemChanged(parentPosition);
    }

    /**
     * Calls cancelFav only when the row is currently collected, so a row that is already
     * un-followed is not rebound. The scan stops at the first matching id in either case.
     */
    public void delFav(String toUserUserId) {
        if (mDataList != null){
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null){
                    if (StringUtils.equals(mDataList.get(i).getUser_id(),toUserUserId)){
                        if (mDataList.get(i).userVo.isCollect ){
                            cancelFav(i);
                        }
                        return;
                    }
                }

            }
        }
    }
    /**
     * Finds the row by userId and, if it is not yet collected, hands its index i to the
     * two-argument addFav, which marks it collected.
     */
    public void addFav(String userId,String toUserUserId) {
        if (mDataList != null){
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null){
                    if (StringUtils.equals(mDataList.get(i).getUser_id(),userId)){
                        if (!mDataList.get(i).userVo.isCollect){
                            addFav(toUserUserId, i);
                        }
                        return;
                    }
                }

            }
        }
    }

    public void addFav(String userId, int parentPosition) {
        mDataList.get(parentPosition).userVo.isCollect = true;
        notifyItemChanged(parentPosition);
    }

    /**
     * Writes through order_info, so the row at parentPosition must already have an order.
     */
    public void notifyOrderStatus(int parentPosition, String status, String status_name) {
        mDataList.get(parentPosition).order_info.status = status;
        mDataList.get(parentPosition).order_info.status_name = status_name;
        notifyItemChanged(parentPosition);
    }

    /**
     * Unlike the other id scans, this one does not return on a match. Every row with this user id
     * gets the new mic status and date.
     */
    public void notifyNotifyLinkStatus(String friend_info_id, String status, String microphone_date) {
        if (mDataList != null){
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null){
                    if (StringUtils.equals(friend_info_id,mDataList.get(i).getUser_id())){
                        mDataList.get(i).setMicStatus(status);
                        mDataList.get(i).setMic_date(microphone_date);
                        notifyItemChanged(i);
                    }
                }

            }
        }
    }

    /**
     * Changes linkStatus, a field apart from micStatus, and stamps mic_date with the current
     * formatted time.
     */
    public void startLink(int parentPosition) {
        mDataList.get(parentPosition).setLinkStatus("1");
        mDataList.get(parentPosition).setMic_date(TimeUtils.getCurrentTimeFormat(new Date()));
        notifyItemChanged(parentPosition);
    }

    /**
     * Copies only collect, banSend and black from data; the row keeps all its other fields.
     */
    public void notifyItemData(UserFriendInfo data, int parentPosition){
        mDataList.get(parentPosition).collect = data.collect;
        mDataList.get(parentPosition).banSend = data.banSend;
        mDataList.get(parentPosition).setBlack(data.isBlack());
        notifyItemChanged(parentPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets a member row; any other type gets the footer that uses item_no_more.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_group_room_ban_person, parent, false);
            return new viewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new EmptyViewHodel(view);
        }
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
        // Footer rows need no binding, because EmptyViewHodel sets its text once in its
        // constructor.
        if (getItemViewType(position) == 1) { //如果是空数据的item
            return;
        }
        viewHolder viewHolder = (viewHolder) holder;
        UserFriendInfo userFriendInfo = mDataList.get(position);
        viewHolder.tvName.setText(Utils.getSimpleString(userFriendInfo.getShowName()));
        viewHolder.imgUserTag.setImageDrawable(userFriendInfo.userVo.getUserDrawable(viewHolder.imgUserTag.getContext()));
        // The query appended to the icon URL asks the image service for a 150-pixel-wide copy.
        // Glide then decodes it as a bitmap at 100x100 and caches the downloaded source on disk.
        Glide.with(viewHolder.imgHead.getContext()).load(userFriendInfo.getIcon_url()+ "?x-oss-process=image/resize,w_150,limit_0").asBitmap()
                .placeholder(R.drawable.ic_launcher)
                .override(100,100)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewHolder.imgHead);
        // Three follow states: collected and collected back, collected only (both use the e8ecf4
        // background), and not collected (the fce150 background).
        if (userFriendInfo.userVo.isCollect){
            if (userFriendInfo.userVo.isCollected){
                viewHolder.tvFav.setText("已互关");
                viewHolder.tvFav.setBackgroundResource(R.drawable.solid_radius_e8ecf4_10);
            } else {
                viewHolder.tvFav.setText("取消");
                viewHolder.tvFav.setBackgroundResource(R.drawable.solid_radius_e8ecf4_10);
            }
        } else {
            viewHolder.tvFav.setText("关注");
            viewHolder.tvFav.setBackgroundResource(R.drawable.solid_radius_fce150_10);
        }
        MyLog.i("testroom","isMaster:" + isMaster + " mic_status" + userFriendInfo.micStatus + " position:" + position);
        // Hides @ on the row of the signed-in user, so a member cannot mention themselves.
        viewHolder.imgAt.setVisibility(StringUtils.equals(userFriendInfo.getUser_id(),SPManager.getCurrentUserId(viewHolder.imgAt.getContext())) ? View.GONE : View.VISIBLE);
        viewHolder.tvRoomOnline.setVisibility(userFriendInfo.isOnLine() ? View.VISIBLE : View.GONE);
    }

    /**
     * The footer row shown for view type 1. Its text is set once here, not in onBindViewHolder.
     */
    public class EmptyViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvCenter;

        public EmptyViewHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.tv_fav)
        TextView tvFav;
        @BindView(R.id.tv_room_online)
        View tvRoomOnline;
        @BindView(R.id.tv_mute)
        TextView tvMute;
        @BindView(R.id.img_at)
        View imgAt;
        public viewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        /**
         * Reads the row through getAdapterPosition at call time. endDate falls back to "" when the
         * row has no order_info.
         */
        public void startLink() {
            if (listener != null){
                String endDate = mDataList.get(getAdapterPosition()).order_info != null ? mDataList.get(getAdapterPosition()).order_info.end_date : "";
                listener.onStartLink(mDataList.get(getAdapterPosition()).getUser_id(),mDataList.get(getAdapterPosition()).isPassAli(),endDate,getAdapterPosition());
            }
        }
        /**
         * TimeUtils.isFastClick drops clicks that come too close together, on top of the
         * debouncing done in the binding. cv_card falls through to default, so clicks on the card
         * do nothing.
         */
        @OnClick({R.id.img_at, R.id.cv_card, R.id.tv_fav,R.id.img_head,R.id.tv_mute})
        public void imgHeadClick(View view) {
            if (TimeUtils.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.img_at:
                    if (listener != null){
                        listener.onAtSomeBody(
                                mDataList.get(getAdapterPosition()).getUser_id(),
                                mDataList.get(getAdapterPosition()).getShowName(),
                                getAdapterPosition());
                    }
                    break;
                // The avatar opens the user's main page itself, using userVo.userId and icon,
                // without going through the listener.
                case R.id.img_head:
                    //跳转个人主页
                    new Navigator().navigateToUserMainPage(imgHead.getContext(),mDataList.get(getAdapterPosition()).userVo.userId,mDataList.get(getAdapterPosition()).userVo.icon,null);
                    break;
                // Only reports the request. The follow label changes later, when the host calls
                // addFav or cancelFav with the same position.
                case R.id.tv_fav:
                    if (listener != null){
                        if (mDataList.get(getAdapterPosition()).userVo.isCollect) {
                            listener.onCancelFav(mDataList.get(getAdapterPosition()).getUser_id(),"",getAdapterPosition());
                        } else {
                            listener.onAddFav(mDataList.get(getAdapterPosition()).getUser_id(),getAdapterPosition());
                        }
                    }
                    break;
                // Passes the row's id field, not user_id, because the host's onDelMute takes that
                // id; the host then clears the flag through delMute(position).
                case R.id.tv_mute:
                    if (listener != null){
                        listener.onDelMute(mDataList.get(getAdapterPosition()).id,getAdapterPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

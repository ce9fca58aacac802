/*
 * Shows a room's members from UserFriendInfo rows: avatar, name, tag, follow button and online
 * marker, plus live-mode switch buttons on the master's own row when isMaster is set. View types
 * other than 0 get a text-only holder instead. Clicks reach viewHolder.imgHeadClick and go to the
 * caller's OnItemClickListener, except avatar clicks, which open the user page directly. The
 * caller reports results through the mutator methods, which edit the stored row and call
 * notifyItemChanged so onBindViewHolder redraws it from the new fields. isMaster, masterUserId and
 * liveModel apply to every row; only liveModel changes after construction.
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

public class GroupRoomRemovePersonAdapter extends BaseAdapter<UserFriendInfo> {

    /**
     * Receives row actions; while it is null, every listener-based click is ignored.
     */
    private OnItemClickListener listener;
    private boolean isMaster;
    /**
     * Current room mode as numbered by the click handler: 0 video, 1 audio, 2 chat; replaced by
     * switchLiveModelSuccess.
     */
    private int liveModel;

    /**
     * Compared with each row's user id to decide whether that row is the master's own.
     */
    private String masterUserId;

    public GroupRoomRemovePersonAdapter(boolean isMaster, String masterUserId, int liveModel) {
        this.isMaster = isMaster;
        this.masterUserId = masterUserId;
        this.liveModel = liveModel;
    }

    /**
     * Position-based mutators like this one call mDataList.get(position) directly, so position
     * must be a current index or get throws; only that row is redrawn.
     */
    public void delMute(int position) {
        mDataList.get(position).banSend = false;
        notifyItemChanged(position);
    }

    /**
     * Updates and redraws only the first row whose user id equals userId. A null list, null
     * entries or no match change nothing. StringUtils.equals is null-safe, so a null userId
     * matches a row whose id is also null.
     */
    public void changeAppOnLine(String userId, String online_status){
        if(mDataList != null){
            for (int i=0;i<mDataList.size();i++){
                if(mDataList.get(i) != null && StringUtils.equals(mDataList.get(i).getUser_id(), userId)){
                    mDataList.get(i).setOnline_status(online_status);
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    public void changeRoomOnLine(String userId, String status){
        if(mDataList != null){
            for (int i=0;i<mDataList.size();i++){
                if(mDataList.get(i) != null && StringUtils.equals(mDataList.get(i).getUser_id(), userId)){
                    mDataList.get(i).setStatus(status);
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Same first-match lookup, setting banSend to isMute; delMute above only ever clears it, by
     * position.
     */
    public void muteChange(String userId, boolean isMute) {
        if(mDataList != null){
            for (int i=0;i<mDataList.size();i++){
                if(mDataList.get(i) != null && StringUtils.equals(mDataList.get(i).getUser_id(), userId)){
                    mDataList.get(i).banSend = isMute;
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    public void delBlack(int position) {
        mDataList.get(position).setBlack(false);
        notifyItemChanged(position);
    }

    /**
     * Blacklisting (isBlack true) also resets the mic status to "0"; unblacklisting leaves the mic
     * status as it was.
     */
    public void blackChange(String black_mate_user_id, boolean isBlack) {
        if(mDataList != null){
            for (int i=0;i<mDataList.size();i++){
                if(mDataList.get(i) != null && StringUtils.equals(mDataList.get(i).getUser_id(), black_mate_user_id)){
                    mDataList.get(i).setBlack(isBlack);
                    if(isBlack) {
                        mDataList.get(i).setMicStatus("0");
                    }
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Stores the new mode for all later binds but redraws only the row at position; other rows
     * pick up the value when they are next bound.
     */
    public void switchLiveModelSuccess(int liveModel, int position) {
        this.liveModel = liveModel;
        notifyItemChanged(position);
    }

    /**
     * Within this adapter only onCancelFav, onAddFav, onSwitchLiveModel, onDelMute, onDelBlack,
     * onAtSomeBody, onBookAgainClick and onStartLink are invoked. Each gets the holder's adapter
     * position at click time.
     */
    public interface OnItemClickListener {
        void onHeadClick(UserFriendInfo bean, int position);

        void onCancelLinking(String userId, int position);

        void onCancelLink(String userId, boolean isLiveMemeber, int position);

        void onSwitchLiveModel(int liveModel, int position);

        void onStartLink(String userId, boolean isPassALi, String endDate, int position);

        void onAtSomeBody(String userId, String showName, int position);

        void onRateClick(String code, String showName, int position);
        void onBookAgainClick(String code, int position);

        void onDelMute(String code, int position);

        void onDelBlack(String code, int position);

        void onShowOrderDetail(UserFriendInfo bean, BookLSOrder msg, boolean isLiveMemeber, int position);

        void onWatchLive(String code);

        void onAddFav(String userId, int position);

        void onCancelFav(String userId, String liveStatus, int positon);

        void onInviteLive(UserFriendInfo bean, BookLSOrder order_info, boolean isLiveMemeber, int position);

        void onApplyUserToRoom(String userId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Mic status becomes "4" when the adapter was created for the master and "1" otherwise. The
     * mic date is stamped with the current formatted time and isAudio is stored as given.
     */
    public void commitStartLink(String isAudio, int position) {
        mDataList.get(position).setMicStatus(isMaster ? "4" : "1");
        mDataList.get(position).setMic_date(TimeUtils.getCurrentTimeFormat(new Date()));
        mDataList.get(position).isAudio = isAudio;
        notifyItemChanged(position);
    }

    public void cancelFav(int position) {
        mDataList.get(position).userVo.isCollect = false;
        notifyItemChanged(position);
    }

    public void cancelLink(int position) {
        mDataList.get(position).setMicStatus("0");
        notifyItemChanged(position);
    }

    public void cancelLinking(int position) {
        mDataList.get(position).setMicStatus("0");
        notifyItemChanged(position);
    }

    /**
     * Clears the follow flag on the first matching row only if it was set, so a repeat call causes
     * no redraw; that row's userVo must be non-null.
     */
    public void delFav(String favUserId) {
        if(mDataList != null){
            for (int i=0;i<mDataList.size();i++){
                if(mDataList.get(i) != null && StringUtils.equals(mDataList.get(i).getUser_id(), favUserId)){
                    if(mDataList.get(i).userVo.isCollect) {
                        cancelFav(i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Sets the follow flag on the first row with favUserId only if it was clear, delegating to the
     * position overload; a repeat call causes no redraw.
     */
    public void addFav(String favUserId, String userId){
        if(mDataList != null){
            for (int i=0;i<mDataList.size();i++){
                if(mDataList.get(i) != null && StringUtils.equals(mDataList.get(i).getUser_id(), favUserId)){
                    if(!mDataList.get(i).userVo.isCollect) {
                        addFav(userId, i);
                    }
                    return;
                }
            }
        }
    }

    public void addFav(String id, int position) {
        mDataList.get(position).userVo.isCollect = true;
        notifyItemChanged(position);
    }

    public void notifyOrderStatus(int position, String orderStatus, String statusName) {
        mDataList.get(position).order_info.status = orderStatus;
        mDataList.get(position).order_info.status_name = statusName;
        notifyItemChanged(position);
    }

    /**
     * Unlike the other lookups this one does not stop at the first match: every row with the user
     * id gets the new mic status and time and is redrawn.
     */
    public void notifyNotifyLinkStatus(String userId, String linkStatus, String nowTime) {
        if(mDataList != null){
            for (int i=0;i<mDataList.size();i++){
                if(mDataList.get(i) != null && StringUtils.equals(userId, mDataList.get(i).getUser_id())){
                    mDataList.get(i).setMicStatus(linkStatus);
                    mDataList.get(i).setMic_date(nowTime);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Sets the link status field, not the mic status, to "1" and stamps the mic date with the
     * current time.
     */
    public void startLink(int position) {
        mDataList.get(position).setLinkStatus("1");
        mDataList.get(position).setMic_date(TimeUtils.getCurrentTimeFormat(new Date()));
        notifyItemChanged(position);
    }

    /**
     * Copies only the follow, mute and blacklist fields from bean; every other field of the stored
     * row is kept.
     */
    public void notifyItemData(UserFriendInfo bean, int position){
        mDataList.get(position).collect = bean.collect;
        mDataList.get(position).banSend = bean.banSend;
        mDataList.get(position).setBlack(bean.isBlack());
        notifyItemChanged(position);
    }

    /**
     * View type 0 inflates a member row; any other type inflates the no-more layout with an
     * EmptyViewHodel.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_group_room_remove_person, parent, false);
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
        int viewType = getItemViewType(position);
        // footer rows have nothing to bind
        if (viewType == 1) {
            return;
        }
        // Every type other than 1 is cast to viewHolder, so it has to agree with
        // onCreateViewHolder, which builds viewHolder only for type 0.
        viewHolder mHolder = (viewHolder) holder;
        UserFriendInfo info = mDataList.get(position);
        mHolder.tvName.setText(Utils.getSimpleString(info.getShowName()));
        mHolder.imgUserTag.setImageDrawable(info.userVo.getUserDrawable(mHolder.imgUserTag.getContext()));
        // Requests the avatar with an added resize query for width 150, decodes it at 100x100 and
        // caches the source data on disk; the launcher icon shows until it loads.
        Glide.with(mHolder.imgHead.getContext()).load(info.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .placeholder(R.drawable.ic_launcher)
                .override(100, 100)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mHolder.imgHead);

        // A followed row shows the mutual label when isCollected is also set, else the cancel
        // label, both on the grey background. An unfollowed row shows the follow label on the
        // other background.
        if(info.userVo.isCollect) {
            if(info.userVo.isCollected){
                mHolder.tvFav.setText("已互关");
                mHolder.tvFav.setBackgroundResource(R.drawable.solid_radius_e8ecf4_10);
            }else{
                mHolder.tvFav.setText("取消");
                mHolder.tvFav.setBackgroundResource(R.drawable.solid_radius_e8ecf4_10);
            }
        }else{
            mHolder.tvFav.setText("关注");
            mHolder.tvFav.setBackgroundResource(R.drawable.solid_radius_fce150_10);
        }

        mHolder.llMasterModel.setVisibility(isMaster && !StringUtils.equals(masterUserId, info.getUser_id()) ? View.VISIBLE : View.GONE);

        mHolder.llMasterModel.setVisibility(View.GONE);

        MyLog.i("testroom", "isMaster:" + isMaster + " mic_status" + info.micStatus + " position:" + position);

        mHolder.imgAt.setVisibility(StringUtils.equals(info.getUser_id(), SPManager.getCurrentUserId(mHolder.imgAt.getContext())) ? View.GONE : View.VISIBLE);
        // On the master's own row, and only when isMaster is set, the button for the current mode
        // is hidden and the other two are shown. For example, liveModel 1 hides audio, shows video
        // and chat, shows viewChatLine and hides viewVideoLine.
        if(isMaster && StringUtils.equals(masterUserId, info.getUser_id())){
            mHolder.llBlack.setVisibility(View.GONE);
            mHolder.llMasterModel.setVisibility(View.GONE);
            mHolder.tvVideoModel.setVisibility(liveModel == 0 ? View.GONE : View.VISIBLE);
            mHolder.tvAudioModel.setVisibility(liveModel == 1 ? View.GONE : View.VISIBLE);
            mHolder.tvChatModel.setVisibility(liveModel == 2 ? View.GONE : View.VISIBLE);
            mHolder.viewChatLine.setVisibility(liveModel == 0 || liveModel == 1 ? View.VISIBLE : View.GONE);
            mHolder.viewVideoLine.setVisibility(liveModel == 2 ? View.VISIBLE : View.GONE);
        }
        mHolder.tvRoomOnline.setVisibility(info.isOnLine() ? View.VISIBLE : View.GONE);
    }

    /**
     * Non-static, so click handlers read the adapter's listener and mDataList directly and find
     * the row through getAdapterPosition at click time.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_book_again)
        TextView tvBookAgain;
        @BindView(R.id.ll_master_model)
        View llMasterModel;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.tv_fav)
        TextView tvFav;
        @BindView(R.id.tv_room_online)
        View tvRoomOnline;
        @BindView(R.id.tv_video_model)
        View tvVideoModel;
        @BindView(R.id.tv_audio_model)
        View tvAudioModel;
        @BindView(R.id.tv_chat_model)
        View tvChatModel;
        @BindView(R.id.view_chat_line)
        View viewChatLine;
        @BindView(R.id.view_video_line)
        View viewVideoLine;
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

        public viewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind creates the generated binding, which fills the @BindView fields and
            // wires the click views to imgHeadClick.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Passes the row's user id, its isPassAli flag and the order end date to onStartLink, with
         * an empty string for the date when order_info is null.
         */
        public void startLink(){
            if(listener != null) listener.onStartLink(mDataList.get(getAdapterPosition()).getUser_id(),
                    mDataList.get(getAdapterPosition()).isPassAli(),
                    mDataList.get(getAdapterPosition()).order_info != null ? mDataList.get(getAdapterPosition()).order_info.end_date : "",
                    getAdapterPosition());
        }

        @OnClick({R.id.img_at, R.id.cv_card, R.id.tv_fav, R.id.tv_book_again, R.id.img_head,
                R.id.tv_video_model, R.id.tv_audio_model, R.id.tv_chat_model, R.id.tv_mute, R.id.tv_black})
        public void imgHeadClick(View view) {
            // Clicks that TimeUtils.isFastClick flags are dropped, on top of the debouncing done
            // by the binding's listeners.
            if (TimeUtils.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_fav:
                    if(listener != null){
                        // Toggles: a followed row asks to cancel with an empty live status, any
                        // other row asks to add.
                        if(mDataList.get(getAdapterPosition()).userVo.isCollect){
                            listener.onCancelFav(mDataList.get(getAdapterPosition()).getUser_id(), "", getAdapterPosition());
                        }else{
                            listener.onAddFav(mDataList.get(getAdapterPosition()).getUser_id(), getAdapterPosition());
                        }
                    }
                    break;

                // Each mode button passes its fixed number, 0, 1 or 2, matching the liveModel
                // values checked in onBindViewHolder.
                case R.id.tv_video_model:
                    if(listener != null) listener.onSwitchLiveModel(0, getAdapterPosition());
                    break;
                case R.id.tv_audio_model:
                    if(listener != null) listener.onSwitchLiveModel(1, getAdapterPosition());
                    break;
                case R.id.tv_chat_model:
                    if(listener != null) listener.onSwitchLiveModel(2, getAdapterPosition());
                    break;
                case R.id.tv_mute:
                    if(listener != null) listener.onDelMute(mDataList.get(getAdapterPosition()).getUser_id(), getAdapterPosition());
                    break;
                case R.id.tv_black:
                    if(listener != null) listener.onDelBlack(mDataList.get(getAdapterPosition()).getUser_id(), getAdapterPosition());
                    break;
                case R.id.img_at:
                    if(listener != null) listener.onAtSomeBody(mDataList.get(getAdapterPosition()).getUser_id(), mDataList.get(getAdapterPosition()).getShowName(), getAdapterPosition());
                    break;
                // Opens the user page from userVo's id and icon without going through the
                // listener, so it works even when no listener is set.
                case R.id.img_head:
                    new Navigator().navigateToUserMainPage(imgHead.getContext(), mDataList.get(getAdapterPosition()).userVo.userId, mDataList.get(getAdapterPosition()).userVo.icon, null);
                    break;
                case R.id.tv_book_again:
                    if(listener != null) listener.onBookAgainClick(mDataList.get(getAdapterPosition()).getUser_id(), getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Holder for non-zero view types; its only content is a text view filled once from
     * R.string.data_add_over when the holder is created.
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

}

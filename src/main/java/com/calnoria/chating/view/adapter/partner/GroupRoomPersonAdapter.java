/*
 * Shows the members of a group room in a RecyclerView and keeps each row's link-mic, favourite,
 * mute and block state in step with events. Outside code calls the mutator methods. These edit an
 * entry of the inherited mDataList, found by position or by user id, and call notifyItemChanged.
 * onBindViewHolder then redraws that row from the entry, the isMaster flag, masterUserId and
 * liveModel. Taps in a row go through viewHolder.imgHeadClick to the OnItemClickListener, which
 * can answer by calling the position-based mutators. Each row holder owns two CountDownTimers for
 * link timing; they are cancelled when the row detaches and restarted by a rebind when it
 * reattaches.
 */
package com.calnoria.chating.view.adapter.partner;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.BookLSOrder;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class GroupRoomPersonAdapter extends BaseAdapter<UserFriendInfo> {
    private OnItemClickListener listener;
    /**
     * True when the current user runs the room. It selects the branch of onBindViewHolder that
     * draws each row and the mic-status code that marks the current user's own request: "4" as
     * master, "1" otherwise.
     */
    private boolean isMaster;
    /**
     * Id of the room's master; that user's row is drawn differently from everyone else's.
     */
    private String masterUserId;
    /**
     * Live mode as 0, 1 or 2, the same values the video, audio and chat mode taps pass to
     * onSwitchLiveModel; only the master's own row reads it.
     */
    private int liveModel;

    public GroupRoomPersonAdapter(boolean isMaster, String masterUserId, int liveModel) {
        this.isMaster = isMaster;
        this.masterUserId = masterUserId;
        this.liveModel = liveModel;
    }

    /**
     * Unlike the id-based methods, this one checks neither for a null list nor the index range, so
     * position must be a current adapter position.
     */
    public void delMute(int position) {
        mDataList.get(position).banSend = false;
        notifyItemChanged(position);
    }

    /**
     * Updates the first entry whose user id matches, then stops. A null list, null entries or an
     * unknown id leave everything unchanged. StringUtils.equals treats two nulls as equal, so a
     * null userId matches an entry with a null id.
     */
    public void changeAppOnLine(String userId, String onlineStatus) {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null) {
                    if (StringUtils.equals(mDataList.get(i).getUser_id(), userId)) {
                        mDataList.get(i).setOnline_status(onlineStatus);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same search as changeAppOnLine, but it writes the room-level status that roomOnline reads
     * rather than the app-level online status.
     */
    public void changeRoomOnLine(String userId, String onlineStatus) {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null) {
                    if (StringUtils.equals(mDataList.get(i).getUser_id(), userId)) {
                        mDataList.get(i).setStatus(onlineStatus);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets banSend on the first matching user; delMute is the by-position form that can only clear
     * it.
     */
    public void muteChange(String userId, boolean banSend) {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null) {
                    if (StringUtils.equals(mDataList.get(i).getUser_id(), userId)) {
                        mDataList.get(i).banSend = banSend;
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * By-position counterpart of blackChange for unblocking; it does not touch the mic status.
     */
    public void delBlack(int position) {
        mDataList.get(position).setBlack(false);
        notifyItemChanged(position);
    }

    /**
     * Blocking a user also resets their mic status to "0", the value cancelLink writes, so the
     * user's row leaves any link state on its next bind.
     */
    public void blackChange(String userId, boolean isBlack) {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null) {
                    if (StringUtils.equals(mDataList.get(i).getUser_id(), userId)) {
                        mDataList.get(i).setBlack(isBlack);
                        if (isBlack) mDataList.get(i).setMicStatus("0");
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Redrawing the given row is enough, because liveModel is read only while binding the master's
     * own row.
     */
    public void switchLiveModelSuccess(int liveModel, int position) {
        this.liveModel = liveModel;
        notifyItemChanged(position);
    }

    /**
     * Row-tap callbacks. Each position argument is getAdapterPosition at tap time, so it can be
     * passed back to the position-based mutators.
     */
    public interface OnItemClickListener {
        void onSwitchLiveModel(int type, int position);

        void onCancelLink(String userId, boolean isOwnLink, int position);

        void onCancelFav(String userId, String showName, int position);

        void onAddFav(String userId, int position);

        void onRateClick(String userId, String orderID, int position);

        void onAtSomeBody(String userId, String showName, int position);

        void onBookAgainClick(String userId, int position);

        void onHeadClick(UserFriendInfo userVo, int position);

        void onWatchLive(String userId);

        void onInviteLive(UserFriendInfo userVo, BookLSOrder order, boolean isLinkStatus, int position);

        void onCancelLinking(String userId, int position);

        void onShowOrderDetail(UserFriendInfo userVo, BookLSOrder order, boolean isLinkStatus, int position);

        void onStartLink(String userId, boolean isAlipay, String orderTime, int position);

        void onDelBlack(String userId, int position);

        void onDelMute(String userId, int position);

        void onApplyUserToRoom(String userId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Records a link request the current user has just sent: "4" as master and "1" otherwise, the
     * codes that startLinkCountDown and the cancel-link tap test to tell the sender. Setting the
     * mic date to now makes the 15-minute countdown start full.
     */
    public void commitStartLink(String isAudio, int position) {
        mDataList.get(position).setMicStatus(isMaster ? "4" : "1");
        mDataList.get(position).setMic_date(TimeUtils.getCurrentTimeFormat(new Date()));
        mDataList.get(position).isAudio = isAudio;
        notifyItemChanged(position);
    }

    /**
     * Flips the nested userVo flag that both the bind and the favourite tap read, so the icon and
     * the next tap's action change together.
     */
    public void cancelFav(int position) {
        mDataList.get(position).userVo.isCollect = false;
        notifyItemChanged(position);
    }

    public void cancelLink(int position) {
        mDataList.get(position).setMicStatus("0");
        notifyItemChanged(position);
    }

    /**
     * Same effect as cancelLink: both reset the mic status to "0".
     */
    public void cancelLinking(int position) {
        mDataList.get(position).setMicStatus("0");
        notifyItemChanged(position);
    }

    /**
     * Acts only when the matched user is currently collected, so a repeated removal event causes
     * no extra redraw; the search stops at the first match either way.
     */
    public void delFav(String userId) {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null) {
                    if (StringUtils.equals(mDataList.get(i).getUser_id(), userId)) {
                        if (mDataList.get(i).userVo.isCollect) {
                            cancelFav(i);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * The call inside resolves to the addFav(String, int) overload because i is an int;
     * currentUserId goes in as its first argument.
     */
    public void addFav(String userId, String currentUserId) {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null) {
                    if (StringUtils.equals(mDataList.get(i).getUser_id(), userId)) {
                        if (!mDataList.get(i).userVo.isCollect) {
                            addFav(currentUserId, i);
                        }
                        break;
                    }
                }
            }
        }
    }

    public void addFav(String currentUserId, int position) {
        mDataList.get(position).userVo.isCollect = true;
        notifyItemChanged(position);
    }

    /**
     * order_info is read without a null check, so the entry at position must carry an order.
     */
    public void notifyOrderStatus(int position, String status, String status_name) {
        mDataList.get(position).order_info.status = status;
        mDataList.get(position).order_info.status_name = status_name;
        notifyItemChanged(position);
    }

    /**
     * Unlike the other id-based updates this loop has no break, so every entry with that user id
     * receives the new status and date.
     */
    public void notifyNotifyLinkStatus(String userId, String status, String micDate) {
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null) {
                    if (StringUtils.equals(userId, mDataList.get(i).getUser_id())) {
                        mDataList.get(i).setMicStatus(status);
                        mDataList.get(i).setMic_date(micDate);
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Writes the link status field, not the mic status that commitStartLink and the link branches
     * of the bind use.
     */
    public void startLink(int position) {
        mDataList.get(position).setLinkStatus("1");
        mDataList.get(position).setMic_date(TimeUtils.getCurrentTimeFormat(new Date()));
        notifyItemChanged(position);
    }

    /**
     * Copies only the collect, mute and block flags from the given object; every other field of
     * the stored entry stays as it was.
     */
    public void notifyItemData(UserFriendInfo userVo, int position) {
        mDataList.get(position).collect = userVo.collect;
        mDataList.get(position).banSend = userVo.banSend;
        mDataList.get(position).setBlack(userVo.isBlack());
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 gets a person row and any other type gets the empty holder; the type comes
        // from getItemViewType in the base adapter.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_group_line, parent, false);
            return new viewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new EmptyViewHodel(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 1 is the empty holder, whose text is set once in its constructor, so there is
        // nothing to bind.
        if (getItemViewType(position) == 1) return;
        viewHolder itemHolder = (viewHolder) holder;
        UserFriendInfo userVo = mDataList.get(position);
        itemHolder.tvName.setText(Utils.getSimpleString(userVo.getShowName()));
        itemHolder.imgUserTag.setImageDrawable(userVo.userVo.getUserDrawable(itemHolder.imgUserTag.getContext()));
        // Appends a resize query with width 150 to the icon URL; Glide then scales the bitmap to
        // 100x100 and caches the source image on disk.
        Glide.with(itemHolder.imgHead.getContext())
                .load(userVo.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .placeholder(R.drawable.ic_launcher)
                .override(100, 100)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(itemHolder.imgHead);
        // The reward line shows only for a positive amount; the amount goes through
        // Utils.subZeroAndDot and is wrapped in the reward prefix and currency suffix.
        if (userVo.rewardMoney > 0) {
            itemHolder.llGift.setVisibility(View.VISIBLE);
            itemHolder.tvSupportMoney.setText(new StringBuilder("赏").append(Utils.subZeroAndDot(userVo.rewardMoney + "")).append("元"));
        } else {
            itemHolder.llGift.setVisibility(View.GONE);
        }
        // A collected user shows the unsubscribe icon, which matches what a tap does: onCancelFav
        // when collected, onAddFav otherwise.
        if (userVo.userVo.isCollect) {
            itemHolder.imgFav.setImageDrawable(itemHolder.imgFav.getResources().getDrawable(R.mipmap.icon_unsubscribe));
        } else {
            itemHolder.imgFav.setImageDrawable(itemHolder.imgFav.getResources().getDrawable(R.mipmap.icon_subscribe));
        }

        // Holders are recycled, so views that a branch below may show are first reset to defaults.
        // Views not reset here, such as tvLink, tvLinking and llBlack, keep whatever an earlier
        // binding set.
        itemHolder.llOrder.setVisibility(View.GONE);
        itemHolder.llOrderEnd.setVisibility(View.GONE);
        itemHolder.viewLinkingLine.setVisibility(View.VISIBLE);

        // When the current user is master, isOwner is true on every row; otherwise it is true only
        // on the master's own row.
        boolean isOwner = isMaster || StringUtils.equals(masterUserId, userVo.getUser_id());
        itemHolder.llMasterModel.setVisibility(View.GONE);
        itemHolder.llLinking.setVisibility(View.GONE);
        itemHolder.llAt.setVisibility(View.GONE);
        itemHolder.tvWatchLive.setVisibility(View.GONE);
        MyLog.i("testroom", "isMaster:" + isMaster + " mic_status" + userVo.micStatus + " position:" + position);
        // The @ button is hidden on the current user's own row.
        itemHolder.imgAt.setVisibility(StringUtils.equals(userVo.getUser_id(), SPManager.getCurrentUserId(itemHolder.imgAt.getContext())) ? View.GONE : View.VISIBLE);
        if (isMaster) {
            {
                if (userVo.online) {
                    itemHolder.tvLink.setText("连麦邀请");
                } else {
                    itemHolder.tvLink.setText("邀请TA来饭圈号");
                }
                // Master's own row: the link, @ and block areas stay hidden, and of the three mode
                // views the one matching liveModel is hidden. For liveModel 1, audio is hidden,
                // video and chat show, the chat divider shows and the video divider hides.
                if (StringUtils.equals(masterUserId, userVo.getUser_id())) {  //特殊处理
                    itemHolder.llLinking.setVisibility(View.GONE);
                    itemHolder.llAt.setVisibility(View.GONE);
                    itemHolder.llBlack.setVisibility(View.GONE);
                    itemHolder.llMasterModel.setVisibility(View.GONE);
                    itemHolder.tvVideoModel.setVisibility(liveModel == 0 ? View.GONE : View.VISIBLE);
                    itemHolder.tvAudioModel.setVisibility(liveModel == 1 ? View.GONE : View.VISIBLE);
                    itemHolder.tvChatModel.setVisibility(liveModel == 2 ? View.GONE : View.VISIBLE);
                    itemHolder.viewChatLine.setVisibility(liveModel == 0 || liveModel == 1 ? View.VISIBLE : View.GONE);
                    itemHolder.viewVideoLine.setVisibility(liveModel == 2 ? View.VISIBLE : View.GONE);
                } else if (isOwner) {
                    itemHolder.llAt.setVisibility(View.VISIBLE);
                    itemHolder.tvLink.setVisibility(View.VISIBLE);
                }
            }

            if (!StringUtils.equals(masterUserId, userVo.getUser_id())) {
                // Active link: the cancel view shows the time elapsed since the mic date, and
                // startShowLinkTime refreshes it every second.
                if (userVo.isLinking()) {
                    if (isMaster && !StringUtils.equals(masterUserId, userVo.getUser_id())) {
                        itemHolder.llLinking.setVisibility(View.VISIBLE);
                        itemHolder.llAt.setVisibility(View.GONE);
                        itemHolder.tvLinking.setVisibility(View.GONE);
                        itemHolder.viewLinkingLine.setVisibility(View.GONE);
                        itemHolder.tvCancelLink.setText(new StringBuilder("连麦进行中 取消连麦 ").append(TimeUtils.getTimeAfterDistance(userVo.getMic_date())));
                        itemHolder.startShowLinkTime(userVo.getMic_date());
                    }
                } else if (userVo.isApplyLink()) { //申请了连麦就显示，进行连麦操作
                    // This local isMaster shadows the field and is true when the row's status is
                    // "4", the code commitStartLink writes when the master sends. The master
                    // therefore sees cancel wording on a request they sent and reject wording on
                    // one they received.
                    boolean isMaster = StringUtils.equals("4", userVo.getMicStatus());
                    itemHolder.stopShowTime();
                    itemHolder.tvCancelLink.setText(isMaster ? "取消连麦" : "拒绝连麦");
                    itemHolder.llLinking.setVisibility(View.VISIBLE);
                    itemHolder.llAt.setVisibility(View.GONE);
                    // A request lasts 15 minutes from its mic date. For a request made 300 seconds
                    // ago, (900 - 300) * 1000 = 600000 ms of countdown. At 900 seconds or more the
                    // value is below 1000 and startLinkCountDown starts nothing.
                    itemHolder.startLinkCountDown((15 * 60 - TimeUtils.getTimeDistanceForSecond(userVo.getMic_date())) * 1000);
                } else {
                    // No link: both timers stop, and stopLinkCount also hides the linking area. A
                    // user present in the room gets watch-live and @ in place of the link button.
                    MyLog.i("testdataCallBack", position + "no link ");
                    itemHolder.llLinking.setVisibility(View.GONE);
                    itemHolder.stopShowTime();
                    itemHolder.stopLinkCount();
                    if (userVo.roomOnline()) {
                        itemHolder.tvWatchLive.setVisibility(View.VISIBLE);
                        itemHolder.llAt.setVisibility(View.VISIBLE);
                        itemHolder.tvLink.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // A viewer who is not master: only the master's row (isOwner) gets link controls.
            // Other users show watch-live and @ when they are in the room, and no @ otherwise.
            itemHolder.tvLink.setText("连麦咨询");
            {
                if (isOwner) {
                    if (userVo.isLinking()) {
                        itemHolder.llLinking.setVisibility(View.VISIBLE);
                        itemHolder.llAt.setVisibility(View.GONE);
                        itemHolder.tvLinking.setVisibility(View.GONE);
                        itemHolder.viewLinkingLine.setVisibility(View.GONE);
                        itemHolder.tvCancelLink.setText("取消连麦");
                    } else if (userVo.isApplyLink()) {
                        itemHolder.llLinking.setVisibility(View.VISIBLE);
                        itemHolder.llAt.setVisibility(View.GONE);
                        itemHolder.startLinkCountDown((15 * 60 - TimeUtils.getTimeDistanceForSecond(userVo.getMic_date())) * 1000);
                        // For a viewer, status "1" marks the viewer's own request, matching what
                        // commitStartLink writes for a non-master.
                        boolean isMaster = "1".equals(userVo.getMicStatus());
                        itemHolder.tvCancelLink.setText(isMaster ? "取消连麦" : "拒绝连麦");
                    } else {
                        // The master's row with no link shows @ and the consult button, and keeps
                        // watch-live hidden.
                        itemHolder.llAt.setVisibility(View.VISIBLE);
                        itemHolder.tvLink.setVisibility(View.VISIBLE);
                        itemHolder.tvWatchLive.setVisibility(View.GONE);
                    }
                } else {
                    if (userVo.roomOnline()) {
                        itemHolder.llAt.setVisibility(View.VISIBLE);
                        itemHolder.tvLink.setVisibility(View.GONE);
                        itemHolder.tvWatchLive.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.llAt.setVisibility(View.GONE);
                    }
                }
            }
        }
        // App-level presence badge, set apart from the room-level branches above.
        itemHolder.tvRoomOnline.setVisibility(userVo.isOnLine() ? View.VISIBLE : View.GONE);
    }

    public class EmptyViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvCenter;

        public EmptyViewHodel(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The text is set once here and onBindViewHolder never touches this holder again.
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_head)
        ImageView imgHead;

        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_support_money)
        TextView tvSupportMoney;

        @BindView(R.id.ll_gift)
        View llGift;

        @BindView(R.id.tv_book_again)
        TextView tvBookAgain;

        @BindView(R.id.view_linking_line)
        View viewLinkingLine;

        @BindView(R.id.tv_state)
        TextView tvState;

        @BindView(R.id.ll_order)
        View llOrder;

        @BindView(R.id.ll_order_end)
        View llOrderEnd;

        @BindView(R.id.iv_collect)
        ImageView imgFav;

        @BindView(R.id.tv_room_online)
        View tvRoomOnline;

        @BindView(R.id.tv_link)
        TextView tvLink;

        @BindView(R.id.tv_linking)
        TextView tvLinking;

        @BindView(R.id.ll_linking)
        View llLinking;

        @BindView(R.id.tv_cancel_link)
        TextView tvCancelLink;

        @BindView(R.id.ll_at)
        LinearLayout llAt;

        @BindView(R.id.img_at)
        View imgAt;

        /**
         * Ticks the elapsed time of an active link; see startShowLinkTime.
         */
        CountDownTimer countPreTime;

        /**
         * Counts down a pending request; see startLinkCountDown.
         */
        CountDownTimer countDownLink;

        @BindView(R.id.tv_watch_live)
        TextView tvWatchLive;

        @BindView(R.id.ll_master_model)
        View llMasterModel;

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

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Detach cancels both timers so they stop updating a row that may be rebound to
            // another user. Attach rebinds the row at its current position, which restarts
            // whichever timer its state needs.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    int pos = getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an adapter item, so the
                    // rebind is skipped.
                    if (pos != RecyclerView.NO_POSITION) {
                        GroupRoomPersonAdapter.this.onBindViewHolder(viewHolder.this, pos);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (countPreTime != null) {
                        countPreTime.cancel();
                    }
                    if (countDownLink != null) {
                        countDownLink.cancel();
                    }
                }
            });
        }

        /**
         * Uses the order end date when the entry has order info and an empty string otherwise, and
         * reports it with the user id and isPassAli to onStartLink.
         */
        public void startLink() {
            if (listener != null) {
                String endTime = "";
                if (mDataList.get(getAdapterPosition()).order_info != null) {
                    endTime = mDataList.get(getAdapterPosition()).order_info.end_date;
                }
                listener.onStartLink(mDataList.get(getAdapterPosition()).getUser_id(), mDataList.get(getAdapterPosition()).isPassAli(), endTime, getAdapterPosition());
            }
        }

        /**
         * The 10,000,000 ms duration (about 2.8 hours) only keeps the timer running. Each
         * one-second tick recomputes the elapsed time from micDate, so the text stays right after
         * a restart. Any earlier timer is cancelled first so that only one updates the view.
         */
        private void startShowLinkTime(final String micDate) {
            if (countPreTime != null) {
                countPreTime.cancel();
            }
            countPreTime = new CountDownTimer(10000000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCancelLink.setText(new StringBuilder("连麦进行中 取消连麦 ").append(TimeUtils.getTimeAfterDistance(micDate)));
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }

        private void stopShowTime() {
            if (countPreTime != null) {
                countPreTime.cancel();
            }
        }

        /**
         * Set when a countdown starts and read on every tick, so they reflect the entry as it was
         * at that moment.
         */
        boolean isSender;
        int linkModel;

        private void startLinkCountDown(long millisForFuture) {
            if (countDownLink != null) {
                countDownLink.cancel();
            }
            // Less than a second left: the old timer is already cancelled and no new one starts,
            // so the linking text keeps what it last showed.
            if (millisForFuture < 1000) {
                return;
            }
            // Same sender test as the cancel-link tap: status "4" for a master, or "1" otherwise,
            // means the current user sent the request.
            isSender = (isMaster && "4".equals(mDataList.get(getAdapterPosition()).micStatus)) || (!isMaster && "1".equals(mDataList.get(getAdapterPosition()).micStatus));
            // A link mode of 0 shows the video label and any other value shows the audio label.
            linkModel = Utils.getIntStr(mDataList.get(getAdapterPosition()).isAudio);
            countDownLink = new CountDownTimer(millisForFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Sender rows show the mode, a waiting-for-confirmation suffix and the
                    // remaining time. Receiver rows drop the suffix and start with an agree
                    // prefix. The remaining seconds are formatted by getFormatDurationLocal.
                    tvLinking.setText(new StringBuilder(isSender ? "" : "同意").append(linkModel == 0 ? "视频连麦" : "音频连麦").append(isSender ? "确认中 " : " ").append(TimeUtils.getFormatDurationLocal(millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    // When the countdown expires the row is redrawn, so the binding recomputes its
                    // state from the entry.
                    GroupRoomPersonAdapter.this.notifyItemChanged(getAdapterPosition());
                }
            };
            countDownLink.start();
        }

        /**
         * Besides cancelling the timer, this hides the linking area; stopShowTime leaves
         * visibility alone.
         */
        private void stopLinkCount() {
            if (countDownLink != null) {
                countDownLink.cancel();
            }
            llLinking.setVisibility(View.GONE);
        }

        @OnClick({R.id.iv_collect, R.id.tv_video_model, R.id.tv_audio_model, R.id.tv_chat_model, R.id.tv_cancel_link, R.id.tv_link, R.id.ll_at, R.id.tv_watch_live, R.id.tv_state, R.id.cv_card, R.id.tv_book_again,
                R.id.img_at, R.id.tv_mute, R.id.tv_black})
        public void imgHeadClick(View view) {
            // An app-wide fast-click guard, applied on top of the per-view debouncing.
            if (TimeUtils.isFastClick()) return;
            // Taps are told apart by view id, and each case reads the entry at the adapter
            // position at the moment of the tap.
            switch (view.getId()) {
                case R.id.iv_collect:
                    if (listener != null) {
                        if (mDataList.get(getAdapterPosition()).userVo.isCollect) {
                            listener.onCancelFav(mDataList.get(getAdapterPosition()).getUser_id(), "", getAdapterPosition());
                        } else {
                            listener.onAddFav(mDataList.get(getAdapterPosition()).getUser_id(), getAdapterPosition());
                        }
                    }
                    break;
                case R.id.tv_video_model:
                    if (listener != null) {
                        listener.onSwitchLiveModel(0, getAdapterPosition());
                    }
                    break;
                case R.id.tv_audio_model:
                    if (listener != null) {
                        listener.onSwitchLiveModel(1, getAdapterPosition());
                    }
                    break;
                case R.id.tv_chat_model:
                    if (listener != null) {
                        listener.onSwitchLiveModel(2, getAdapterPosition());
                    }
                    break;
                case R.id.tv_watch_live:
                    if (listener != null) {
                        listener.onWatchLive(mDataList.get(getAdapterPosition()).getUser_id());
                    }
                    break;
                case R.id.tv_link:
                    // Only the master acts on the link button: an offline user gets an invite and
                    // an online user opens order detail. For anyone else the tap does nothing.
                    if (isMaster && listener != null) {
                        if (!mDataList.get(getAdapterPosition()).online) {
                            listener.onInviteLive(mDataList.get(getAdapterPosition()), null, false, getAdapterPosition());
                        } else {
                            listener.onShowOrderDetail(mDataList.get(getAdapterPosition()), null, false, getAdapterPosition());
                        }
                    }
                    break;
                case R.id.tv_cancel_link:
                    // An active link goes to onCancelLinking. A pending request goes to
                    // onCancelLink, with isOwnLink saying whether the current user sent it.
                    if (mDataList.get(getAdapterPosition()).isLinking()) {
                        if (listener != null) {
                            listener.onCancelLinking(mDataList.get(getAdapterPosition()).getUser_id(), getAdapterPosition());
                        }
                    } else {
                        boolean isOwnLink = false;
                        if ((isMaster && "4".equals(mDataList.get(getAdapterPosition()).getMicStatus())) || (!isMaster && "1".equals(mDataList.get(getAdapterPosition()).getMicStatus()))) {
                            isOwnLink = true;
                        }
                        if (listener != null) {
                            listener.onCancelLink(mDataList.get(getAdapterPosition()).getUser_id(), isOwnLink, getAdapterPosition());
                        }
                    }
                    break;
                case R.id.tv_mute:
                    if (listener != null) {
                        listener.onDelMute(mDataList.get(getAdapterPosition()).getUser_id(), getAdapterPosition());
                    }
                    break;
                case R.id.tv_black:
                    if (listener != null) {
                        listener.onDelBlack(mDataList.get(getAdapterPosition()).getUser_id(), getAdapterPosition());
                    }
                    break;
                case R.id.cv_card:
                case R.id.tv_state:
                    {
                        // The card and state views share one action, opening order detail with the
                        // entry's canShowLink as the link flag.
                        boolean canShowLink = mDataList.get(getAdapterPosition()).canShowLink();
                        listener.onShowOrderDetail(mDataList.get(getAdapterPosition()), null, canShowLink, getAdapterPosition());
                    }
                    break;
                case R.id.img_at:
                    if (listener != null) {
                        listener.onAtSomeBody(mDataList.get(getAdapterPosition()).getUser_id(), mDataList.get(getAdapterPosition()).getShowName(), getAdapterPosition());
                    }
                    break;
                case R.id.tv_book_again:
                    if (listener != null) {
                        listener.onBookAgainClick(mDataList.get(getAdapterPosition()).getUser_id(), getAdapterPosition());
                    }
                    break;
            }
        }

    }
}

/*
 * Feeds a RecyclerView with the group chat messages held in mDataList, choosing one of eight row
 * kinds for each message. getItemViewType classifies a message, onCreateViewHolder inflates the
 * layout for that kind, and onBindViewHolder recomputes the kind and calls the matching holder's
 * bindData. The adapter-wide isWatchOnly flag is flipped by any row's watch-only label and read by
 * every bindData. All row clicks go to a single OnItemClickListener. Audio rows keep their playing
 * state on the message's isAudioPlaying flag and pair a looping AnimationDrawable with a
 * CountDownTimer that stops it when the clip's duration runs out.
 */
package com.calnoria.chating.view.adapter.partner;

import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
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
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class GroupRtcChatAdapter2 extends BaseAdapter<ChatGroupMsg> {
    /**
     * Shared by all rows. Each watch-only click flips it and passes the new value to onWatchOnly,
     * and bindData shows "看全部" when it is true and "只看Ta" when it is false. The flip does not
     * notify the adapter, so rows already drawn keep their old label until they are bound again.
     */
    boolean isWatchOnly;//是否只查看Ta
    /**
     * These type ids are returned by getItemViewType and matched in onCreateViewHolder. They must
     * stay distinct, since equal values would send two kinds to the same layout.
     */
    private final int ViewType_Text = 0;
    private final int ViewType_Img = 1;
    private final int ViewType_Audio = 2;
    private final int ViewType_Tips = 3;
    private final int ViewType_Empty = 4;
    private final int ViewType_Red = 5;
    private final int ViewType_Apply = 6;
    private final int ViewType_MixMedia = 7;
    /**
     * Every listener call is guarded by a null check. With no listener set, watch-only clicks do
     * not flip isWatchOnly, and audio taps still run the local animation and timer without
     * notifying anyone.
     */
    OnItemClickListener listener;
    /**
     * Callbacks for row actions: audio start and stop, head and picture taps, calling back a
     * sender, and toggling watch-only. The adapter reports these actions and on its own drives
     * only the play animation and its timer.
     */
    public interface OnItemClickListener{
        void onAudioStartClicked(int pos,ChatGroupMsg partner);
        void onAudioStopClicked();
        void imgHeadClick(String uid,String nick,String headPic);
        void imgClick(String url);
        void onCallBackUser(UserDetailInfo2 contentSender);
        void onWatchOnly(boolean isWatchOnly,String target);
    }


    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.listener = clickListener;
    }

    /**
     * 初始化空数据
     */
    public void initErrorData(){
        // The list holds four references to one new ChatGroupMsg, so a change made through one
        // position shows at all four. Which row type they get depends on that object's flags in
        // getItemViewType.
        ArrayList<ChatGroupMsg> tmpList = new ArrayList<>();
        ChatGroupMsg chatGroupMsg = new ChatGroupMsg();
        tmpList.add(chatGroupMsg);
        tmpList.add(chatGroupMsg);
        tmpList.add(chatGroupMsg);
        tmpList.add(chatGroupMsg);
        setData(tmpList);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the end-of-history row. It must be checked first, since every later
        // test calls a method on the item.
        if (mDataList.get(position) == null) {//空 -- 到底了
            return ViewType_Empty;
        }
        // Order decides overlaps: text wins first, then a single-item audio or picture, then any
        // audio or picture with more than one media item. For example, an audio message with two
        // media entries fails both single-item tests and returns ViewType_MixMedia. An audio or
        // picture message with an empty media list matches none of these and falls through to the
        // later checks. For audio and picture messages lmsLiveMsgMediaVoList must be non-null,
        // because its size is read.
        if (mDataList.get(position).IsTextMsg()) {//文字
            return ViewType_Text;
        } else if (mDataList.get(position).IsAudioMsg() && mDataList.get(position).lmsLiveMsgMediaVoList.size() == 1) { //音频
            return ViewType_Audio;
        } else if (mDataList.get(position).IsPicMsg() && mDataList.get(position).lmsLiveMsgMediaVoList.size() == 1) { //图片
            return ViewType_Img;
        } else if ((mDataList.get(position).IsAudioMsg() || mDataList.get(position).IsPicMsg()) && mDataList.get(position).lmsLiveMsgMediaVoList.size() > 1) { //图文混合
            return ViewType_MixMedia;
        } else if (mDataList.get(position).isMsgTips()){//提示类型
            return ViewType_Tips;
        } else if (mDataList.get(position).IsRedMsg()){//红包类型
            return ViewType_Red;
        } else if (mDataList.get(position).IsApplyCard()){
            return ViewType_Apply;
        } else {
            // A message matching none of the flags is shown with the tip layout.
            return ViewType_Tips;
        }
    }

    /**
     * Prepends a page of messages at the front while keeping their order: existing [C, D] plus [A,
     * B] gives [A, B, C, D]. A null page leaves the list as it is but still triggers a full
     * refresh. The list is created on first use.
     */
    public void initData(List<ChatGroupMsg> dataList){
        if (mDataList == null){
            mDataList = new ArrayList<>();
        }
        if (dataList != null) {
            mDataList.addAll(0, dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加自己的消息
     */
    public void addSendMsg(ChatGroupMsg sendMsg){
        // Appends at the end and announces only that one insertion. For example, a list of 4
        // becomes 5 and position 4 is reported as inserted.
        if (mDataList == null){
            mDataList = new ArrayList<>();
        }
        mDataList.add(sendMsg);
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * 自动播放语音
     */
    public void autoPlayAudio(RecyclerView recyclerView) {
        // Only the last row is examined. The holder is null when that row is not currently laid
        // out, for example when it is scrolled off screen.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(getItemCount() - 1);
        if (viewHolder == null) {
            MyLog.i("testauto","viewHolder isNull");
        }
        // Only a single-clip AudioViewHolder is auto-played; an AudioMixViewHolder in the last
        // position is logged as not audio.
        if (viewHolder != null && viewHolder instanceof AudioViewHolder) {
            MyLog.i("testauto","viewHolder auto start");
            ((AudioViewHolder) viewHolder).autoPlay();
        } else {
            MyLog.i("testauto","viewHolder not audio");
        }
    }


    /**
     * 查找指定用户首条类型不为3、12的消息索引
     */
    public int getBeforePosition(String personId){
        // Scans from index 0, so the earliest match wins, and null end rows are skipped. Returns
        // -1 when the list is null, empty or has no match. StringUtils.equals is null-safe, so a
        // null personId matches only messages whose user id is also null. Example: [u1 type "3",
        // u2 type "1", u1 type "1"] with personId u1 gives 2.
        if (mDataList == null || mDataList.size() == 0) {
            return -1;
        }
        for (int i = 0;i < mDataList.size(); i++) {
            if (mDataList.get(i) != null) {
                if (StringUtils.equals(personId,mDataList.get(i).getUser_id()) && !StringUtils.equals(mDataList.get(i).getMsg_type(), "3") && !StringUtils.equals(mDataList.get(i).getMsg_type(), "12")) {
                    return i;
                }
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each kind inflates its own layout with attachToRoot false, because RecyclerView attaches
        // row views itself.
        if (viewType == ViewType_Text) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_group_text2, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == ViewType_Img) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_group_img2, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == ViewType_Audio) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_group_audio2, parent, false);
            return new AudioViewHolder(view);
       } else if (viewType == ViewType_MixMedia) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_group_mediamix2, parent, false);
            return new AudioMixViewHolder(view);
        } else if (viewType == ViewType_Tips) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_group_tip2, parent, false);
            return new TipViewHolder(view);
        } else if (viewType == ViewType_Red) {
            // Red rows reuse TipViewHolder with their own layout, so that layout must carry every
            // id TipViewHolder binds, or the binding throws.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_group_red2, parent, false);
            return new TipViewHolder(view);
        } else if (viewType == ViewType_Empty) {
            // The end-of-history row binds no views and is never filled in onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more_rtcchat, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == ViewType_Apply) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_group_apply, parent, false);
            return new ApplyViewHolder(view);
        }

        // Reached only for a viewType outside the eight constants; this holder binds no views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_tips, parent, false);
        return new UnDefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current item, so it must match the kind the holder was
        // created for, because the casts rely on it. Empty and Apply rows are left as inflated,
        // and mixed media is recognised by the holder's class instead of by type.
        if (getItemViewType(position) == ViewType_Text) {
            ((TextViewHolder) holder).bindData(mDataList.get(position));
        } else if (getItemViewType(position) == ViewType_Img) {
            ((ImageViewHolder) holder).bindData(mDataList.get(position));
        } else if (getItemViewType(position) == ViewType_Audio) {
            ((AudioViewHolder) holder).bindData(mDataList.get(position));
        } else if (getItemViewType(position) == ViewType_Tips || getItemViewType(position) == ViewType_Red) {
            ((TipViewHolder) holder).bindData(mDataList.get(position));
        } else if (holder instanceof AudioMixViewHolder) {
            ((AudioMixViewHolder) holder).bindData(mDataList.get(position));
        }
    }

    public void stopAudioPlayWithout(int notStop) {
    }

    class UnDefaultViewHolder extends RecyclerView.ViewHolder {
        public UnDefaultViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class ApplyViewHolder extends RecyclerView.ViewHolder {
        public ApplyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Row for text messages: head image, name, sex icon, age, message text, relative time and the
     * watch-only label, all filled in by ButterKnife.bind in the constructor.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_watch_only)
        TextView tvWatchOnly;

        public TextViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Both actions read the message at the row's current adapter position. Watch-only flips
         * the shared flag before reporting it: false becomes true, and onWatchOnly(true, target)
         * is sent.
         */
        @OnClick({R.id.tv_watch_only,R.id.tv_call_back})
        void itemClick(View view) {
            switch (view.getId()) {
                case R.id.tv_watch_only:
                    if (listener != null) {
                        isWatchOnly = !isWatchOnly;
                        listener.onWatchOnly(isWatchOnly,mDataList.get(getAdapterPosition()).getTarget());
                    }
                    break;
                case R.id.tv_call_back:
                    if (listener != null) {
                        listener.onCallBackUser(mDataList.get(getAdapterPosition()).senderVo);
                    }
                    break;
                default:
            }
        }

        public void bindData(ChatGroupMsg partner) {
            // The head image is requested at width 80 through a processing query appended to the
            // icon URL, with the launcher icon shown if loading fails. Only this row sets an error
            // image.
            Glide.with(imgHead.getContext()).load(partner.getIconUrl() + "?x-oss-process=image/resize,w_" + 80 + ",limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
            if (partner.isAtMsg()) {
                // When the current user is the @ target, the label reads "<nick>@我". An
                // @-message sent by the current user reads "我@<atName>", and any other reads
                // "<nick>@<atName>".
                if (StringUtils.equals(SPManager.getCurrentUserId(imgHead.getContext()), partner.getAtTarget())) {
                    tvName.setText(partner.getNick_name() + "@" + "我");
                } else if (StringUtils.equals(SPManager.getCurrentUserId(imgHead.getContext()), partner.getUser_id())) {
                    tvName.setText("我@" + partner.getAtName());
                } else {
                    tvName.setText(partner.getNick_name() + "@" + partner.getAtName());
                }
            } else {
                tvName.setText(Utils.getSimpleString(partner.getNick_name()));
            }
            // A value of -1 means there is no sex icon, and the view is left as it is.
            if(partner.getSexDrawable() !=-1){
                imgSex.setImageDrawable(imgSex.getResources().getDrawable(partner.getSexDrawable()));
            }
            tvWatchOnly.setText(isWatchOnly ? "  ·  看全部" : "  ·  只看Ta");
            tvAge.setText(partner.getShowAge());
            tvMsg.setText(partner.msg);
            String timeDistance = TimeUtils.getTimeDistance(partner.getCreateDate());
            tvTime.setText(timeDistance);
        }
    }

    /**
     * Row for tip messages and, through onCreateViewHolder, for red messages. It shows text, an
     * optional sender name and the time, and has no sex or age views.
     */
    class TipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_watch_only)
        TextView tvWatchOnly;

        public TipViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @OnClick({R.id.tv_watch_only,R.id.tv_call_back})
        void itemClick(View view) {
            switch (view.getId()) {
                case R.id.tv_watch_only:
                    if (listener != null) {
                        isWatchOnly = !isWatchOnly;
                        listener.onWatchOnly(isWatchOnly,mDataList.get(getAdapterPosition()).getTarget());
                    }
                    break;
                case R.id.tv_call_back:
                    if (listener != null) {
                        listener.onCallBackUser(mDataList.get(getAdapterPosition()).senderVo);
                    }
                    break;
                default:
            }
        }
        public void bindData(ChatGroupMsg partner) {
            Glide.with(imgHead.getContext()).load(partner.getIconUrl() + "?x-oss-process=image/resize,w_" + 80 + ",limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
            tvMsg.setText(partner.msg);
            tvWatchOnly.setText(isWatchOnly ? "  ·  看全部" : "  ·  只看Ta");
            String timeDistance = TimeUtils.getTimeDistance(partner.getCreateDate());
            tvTime.setText(timeDistance);
            // isEmpty is true for both null and "", so either hides the name. VISIBLE is set again
            // in the other branch because a recycled holder may have hidden it.
            if (StringUtils.isEmpty(partner.getNick_name())) {
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(Utils.getSimpleString(partner.getNick_name()));
            }
        }
    }

    /**
     * Row for a message with exactly one picture and an optional caption.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_watch_only)
        TextView tvWatchOnly;

        public ImageViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.img_pic,R.id.tv_watch_only,R.id.tv_call_back})
        void itemClick(View view) {
            switch (view.getId()) {
                case R.id.img_pic:
                    if (listener != null) {
                        // Reports the first media URL, so getUrls() must be non-empty when the
                        // picture is tapped.
                        listener.imgClick(mDataList.get(getAdapterPosition()).getUrls().get(0).getFileUrl());
                    }
                    break;
                case R.id.tv_watch_only:
                    if (listener != null) {
                        isWatchOnly = !isWatchOnly;
                        listener.onWatchOnly(isWatchOnly,mDataList.get(getAdapterPosition()).getTarget());
                    }
                    break;
                case R.id.tv_call_back:
                    if (listener != null) {
                        listener.onCallBackUser(mDataList.get(getAdapterPosition()).senderVo);
                    }
                    break;
                default:
            }
        }

        public void bindData(ChatGroupMsg partner) {
            Glide.with(imgHead.getContext()).load(partner.getIconUrl() + "?x-oss-process=image/resize,w_" + 80 + ",limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);

            // The picture is loaded only when the media list exists and getUrls() has entries. It
            // is fetched at width 300, center-cropped and then given rounded corners, in the order
            // the transforms are passed.
            if (partner.lmsLiveMsgMediaVoList != null && partner.getUrls().size() > 0) {
                Glide.with(imgPic.getContext())
                        .load(Utils.getRealImgUrl(partner.getUrls().get(0).fileUrl) + "?x-oss-process=image/resize,w_" + 300 + ",limit_0")
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(new CenterCrop(imgPic.getContext()), new GlideCornersTransform(imgPic.getContext())).into(imgPic);
            }
            tvTime.setText(TimeUtils.getTimeDistance(partner.getCreateDate()));
            // An atType of "1" replaces the sender name with "@" plus the at-name.
            if("1".equals(partner.getAtType())){
                tvName.setText("@"+Utils.getSimpleString(partner.getAtName()));
            }else {
                tvName.setText(Utils.getSimpleString(partner.getNick_name()));
            }

            if(partner.getSexDrawable() !=-1){
                imgSex.setImageDrawable(imgSex.getResources().getDrawable(partner.getSexDrawable()));
            }
            tvWatchOnly.setText(isWatchOnly ? "  ·  看全部" : "  ·  只看Ta");
            tvAge.setText(partner.getShowAge());
            // The caption is hidden when its text is null or empty, so a picture-only message
            // takes no extra space.
            if (!StringUtils.isEmpty(partner.msg)) {
                tvMsg.setText(partner.msg);
                tvMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for a message with one audio clip. The playing state lives on the message's
     * isAudioPlaying flag, not in the holder. The holder owns the animation and the timer of the
     * playback it started.
     */
    class AudioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        @BindView(R.id.tv_watch_only)
        TextView tvWatchOnly;

        /**
         * Set by startCountDown and nulled by stopCountDown, so it is non-null only while a
         * countdown runs.
         */
        CountDownTimer countDownTimer;
        /**
         * The drawable of commentPlay, cached so that stopCountDown can reset it to frame 0.
         */
        AnimationDrawable animationDrawable;

        public AudioViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ll_base,R.id.tv_watch_only,R.id.tv_call_back})
        void itemClick(View view) {
            switch (view.getId()) {
                // Tapping the base toggles playback. A playing message is reported stopped and its
                // animation stopped; otherwise playback is requested and the animation started. In
                // both directions the listener is told before the local animation changes.
                case R.id.ll_base:
                    MyLog.i("test","baseclick:"+getAdapterPosition());
                    if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
                        if (listener != null) {
                            listener.onAudioStopClicked();
                        }
                        stopAudioAnimation();
                    } else {
                        stopAudioPlayWithout(getAdapterPosition());
                        if (listener != null) {
                            listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()));
                        }
                        startAudioAnimation();
                    }
                    break;
                case R.id.tv_watch_only:
                    if (listener != null) {
                        isWatchOnly = !isWatchOnly;
                        listener.onWatchOnly(isWatchOnly,mDataList.get(getAdapterPosition()).getTarget());
                    }
                    break;
                case R.id.tv_call_back:
                    if (listener != null) {
                        listener.onCallBackUser(mDataList.get(getAdapterPosition()).senderVo);
                    }
                    break;
                default:
            }
        }

        /**
         * Starts the same way as a tap on a stopped row, but does not check isAudioPlaying and
         * does not call stopAudioPlayWithout. autoPlayAudio uses it on the last row.
         */
        public void autoPlay() {
            if (listener != null) {
                listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()));
            }
            startAudioAnimation();
        }

        /**
         * 开启动画
         */
        public void startAudioAnimation() {
            // The flag is set first, so that a following tap on ll_base stops playback instead of
            // restarting it.
            mDataList.get(getAdapterPosition()).isAudioPlaying = true;
            MyLog.i("test","开始语音动画");
            // commentPlay must hold an AnimationDrawable, because the cast fails otherwise.
            // setOneShot(false) makes it loop until stopped.
            animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
            animationDrawable.setOneShot(false); // 循环播放
            if (animationDrawable != null) animationDrawable.start();

            startCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        /**
         * 结束动画
         */
        public void stopAudioAnimation() {
            // Resets the animation to its first frame before stopping so the icon looks idle.
            // stopCountDown then cancels the timer and repeats the reset.
            mDataList.get(getAdapterPosition()).isAudioPlaying = false;
            animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            MyLog.i("test","暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }


        /**
         * Fills the header, time, age and clip-length text; the animation and timer are not
         * touched here.
         */
        public void bindData(ChatGroupMsg partner) {
            Glide.with(imgHead.getContext()).load(partner.getIconUrl() + "?x-oss-process=image/resize,w_" + 80 + ",limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
            tvName.setText(Utils.getSimpleString(partner.getNick_name()));
            if(partner.getSexDrawable() !=-1){
                imgSex.setImageDrawable(imgSex.getResources().getDrawable(partner.getSexDrawable()));
            }
            tvWatchOnly.setText(isWatchOnly ? "  ·  看全部" : "  ·  只看Ta");
            tvTime.setText(TimeUtils.getTimeDistance(partner.getCreateDate()));
            tvAge.setText(partner.getShowAge());
            tvDuration.setText(partner.getAudioTimeString());
        }

        /*
         * 开始倒计时
         */
        void startCountDown(ChatGroupMsg partner, int pos) {
            MyLog.i("test","startCountDown"+partner.getAudioTimeString());
            partner.isAudioPlaying = true;
            // The duration is multiplied by 1000, so it is taken in seconds: 3.5 gives a 3500 ms
            // countdown that ticks every 500 ms.
            long ms = (long) (partner.getUrls().get(0).duration * 1000.0);
            countDownTimer = new CountDownTimer(ms, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyLog.i("test","onTick:"+millisUntilFinished);
                }
                @Override
                public void onFinish() {
                    MyLog.i("test","onFinish");
                    stopCountDown(partner, getAdapterPosition());
                }
            };
            countDownTimer.start();
        }

        /**
         * Turns milliseconds into a label. Under 60 seconds it rounds to whole seconds followed by
         * a double quote: 4600 gives 5" and 59600 gives 60". From 60 seconds on, it passes the
         * seconds value to TimeUtils.getFormatDuration.
         */
        public String getAudioTimeString(long time) {
            float v = time / 1000F;
            if (v < 60) { // 以'' 为单位
                return Math.round(v) + "\"";
            }
            // 以 分:秒 为单位
            return TimeUtils.getFormatDuration(v);
        }

        /**
         * 停止倒计时
         */
        public void stopCountDown(ChatGroupMsg partner, int pos) {
            MyLog.i("test","stopCountDown");

            // Cancelling stops onFinish from firing after a manual stop, and nulling makes a
            // repeat call skip this step.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            partner.isAudioPlaying = false;
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
    }

    /**
     * End-of-history row; nothing is bound into it.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
        *图文混合类型
    */
    class AudioMixViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for audio or picture messages with more than one media item. It combines a caption,
         * a picture preview and a playable clip, and follows the same playback flow as
         * AudioViewHolder.
         */
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        @BindView(R.id.tv_watch_only)
        TextView tvWatchOnly;

        CountDownTimer countDownTimer;
        AnimationDrawable animationDrawable;

        public AudioMixViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ll_base,R.id.tv_watch_only,R.id.tv_call_back,R.id.img_pic})
        void itemClick(View view) {
            switch (view.getId()) {
                case R.id.ll_base:
                    MyLog.i("test","baseclick:"+getAdapterPosition());
                    if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
                        if (listener != null) {
                            listener.onAudioStopClicked();
                        }
                        stopAudioAnimation();
                    } else {
                        stopAudioPlayWithout(getAdapterPosition());
                        if (listener != null) {
                            listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()));
                        }
                        startAudioAnimation();
                    }
                    break;
                case R.id.tv_watch_only:
                    if (listener != null) {
                        isWatchOnly = !isWatchOnly;
                        listener.onWatchOnly(isWatchOnly,mDataList.get(getAdapterPosition()).getTarget());
                    }
                    break;
                case R.id.tv_call_back:
                    if (listener != null) {
                        listener.onCallBackUser(mDataList.get(getAdapterPosition()).senderVo);
                    }
                    break;
                // The picture URL comes from getMediaPicUrl rather than from the first URL entry,
                // as it does in ImageViewHolder.
                case R.id.img_pic:
                    if (listener != null) {
                        listener.imgClick(mDataList.get(getAdapterPosition()).getMediaPicUrl());
                    }
                    break;
                default:
            }
        }

        /**
         * autoPlayAudio does not call this, because it matches only AudioViewHolder.
         */
        public void autoPlay() {
            if (listener != null) {
                listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()));
            }
            startAudioAnimation();
        }

        /**
         * 开启动画
         */
        public void startAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = true;
            MyLog.i("test","开始语音动画");
            animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
            animationDrawable.setOneShot(false); // 循环播放
            if (animationDrawable != null) animationDrawable.start();

            startCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        /**
         * 结束动画
         */
        public void stopAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = false;
            animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            MyLog.i("test","暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }


        public void bindData(ChatGroupMsg partner) {
            Glide.with(imgHead.getContext()).load(partner.getIconUrl() + "?x-oss-process=image/resize,w_" + 80 + ",limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
            tvName.setText(Utils.getSimpleString(partner.getNick_name()));
            if(partner.getSexDrawable() !=-1){
                imgSex.setImageDrawable(imgSex.getResources().getDrawable(partner.getSexDrawable()));
            }

            // The caption is shown only when the message text is non-empty; otherwise it takes no
            // space.
            if (!StringUtils.isEmpty(partner.getMsg())) {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(partner.getMsg());
            } else {
                tvMsg.setVisibility(View.GONE);
            }

            tvWatchOnly.setText(isWatchOnly ? "  ·  看全部" : "  ·  只看Ta");
            tvTime.setText(TimeUtils.getTimeDistance(partner.getCreateDate()));
            tvAge.setText(partner.getShowAge());
            tvDuration.setText(partner.getAudioTimeString());

            // Here the resize query is appended before Utils.getRealImgUrl is applied, whereas
            // ImageViewHolder appends it to the converted URL.
            if (partner.lmsLiveMsgMediaVoList != null && partner.getUrls().size() > 0) {
                Glide.with(imgPic.getContext())
                        .load(Utils.getRealImgUrl(partner.getMediaPicUrl() + "?x-oss-process=image/resize,w_" + 300 + ",limit_0"))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(new CenterCrop(imgPic.getContext()), new GlideCornersTransform(imgPic.getContext())).into(imgPic);
            }
        }

        /*
         * 开始倒计时
         */
        void startCountDown(ChatGroupMsg partner, int pos) {
            MyLog.i("test","startCountDown"+partner.getAudioTimeString());
            partner.isAudioPlaying = true;
            // The countdown length comes from the audio model among the media items, taken in
            // seconds and multiplied by 1000.
            long ms = (long) (partner.getMediaAudioModel().duration * 1000.0);
            countDownTimer = new CountDownTimer(ms, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyLog.i("test","onTick:"+millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    MyLog.i("test","onFinish");
                    stopCountDown(partner, getAdapterPosition());
                }
            };

            countDownTimer.start();
        }

        /**
         * Same conversion as in AudioViewHolder: 4600 ms gives 5", and 60 seconds or more goes to
         * TimeUtils.getFormatDuration.
         */
        public String getAudioTimeString(long time) {
            float v = time / 1000F;
            if (v < 60) { // 以'' 为单位
                return Math.round(v) + "\"";
            }
            // 以 分:秒 为单位
            return TimeUtils.getFormatDuration(v);
        }

        /**
         * 停止倒计时
         */
        public void stopCountDown(ChatGroupMsg partner, int pos) {
            MyLog.i("test","stopCountDown");

            // Cancelling first keeps onFinish from running after a manual stop; the null check
            // lets a repeat call pass safely.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            partner.isAudioPlaying = false;
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
    }

}

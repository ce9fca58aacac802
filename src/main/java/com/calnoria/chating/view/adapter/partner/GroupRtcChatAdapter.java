/*
 * Feeds a RecyclerView of group chat messages. getItemViewType classifies each ChatGroupMsg (null
 * as empty, then text, audio, picture, tip and red), and onCreateViewHolder inflates a matching
 * row layout and holder. onBindViewHolder casts the holder back by the same type and fills it.
 * Holders read their message from the shared mDataList at getAdapterPosition and report taps
 * through the one OnItemClickListener set by the host. Audio rows also keep playback state on the
 * message itself (isAudioPlaying) and run an icon animation plus a CountDownTimer, sized by the
 * clip's duration, that resets this state when the clip should have ended.
 */
package com.calnoria.chating.view.adapter.partner;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.clip.ClipImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Rows live in mDataList from BaseAdapter; initData and addSendMsg create it when it is null, but
 * the other methods expect it to exist.
 */
public class GroupRtcChatAdapter extends BaseAdapter<ChatGroupMsg> {

    /**
     * Optional; every holder callback checks it for null, so taps are ignored until
     * setOnItemClickListener runs.
     */
    OnItemClickListener listener;


    /**
     * Type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder; they must stay distinct.
     */
    private final int ViewType_Text = 0;
    private final int ViewType_Img = 1;
    private final int ViewType_Audio = 2;
    private final int ViewType_Tips = 3;
    private final int ViewType_Empty = 4;
    private final int ViewType_Red = 5;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Replaces the data with four references to one default ChatGroupMsg, so four rows share the
     * same object; their view type is whatever that default message's predicates select.
     */
    public void initErrorData() {
        List<ChatGroupMsg> ll = new ArrayList<>();
        ChatGroupMsg msg = new ChatGroupMsg();
        ll.add(msg);
        ll.add(msg);
        ll.add(msg);
        ll.add(msg);
        setData(ll);
    }

    /**
     * Checks run in order and the first match wins, so a message passing several predicates gets
     * the earlier type; a message matching none falls back to the tip row.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position) == null) {
            return ViewType_Empty;
        } else if (mDataList.get(position).IsTextMsg()) {
            return ViewType_Text;
        } else if (mDataList.get(position).IsAudioMsg()) {
            return ViewType_Audio;
        } else if (mDataList.get(position).IsPicMsg()) {
            return ViewType_Img;
        } else if(mDataList.get(position).isMsgTips()){
            return ViewType_Tips;
        } else if(mDataList.get(position).IsRedMsg()){
            return ViewType_Red;
        } else {
            return ViewType_Tips;
        }
    }

    /**
     * Inserts the given list ahead of existing rows, keeping its own order: existing [C, D] plus
     * [A, B] gives [A, B, C, D]. A null list leaves the data unchanged but still triggers a full
     * refresh.
     */
    public void initData(List<ChatGroupMsg> list) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        if (list != null) {
            mDataList.addAll(0, list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a locally sent message as the last row. Text, image and audio rows read
     * msg.userVo.icon and nickName, so a missing userVo is first built from the message's own icon
     * and nickName; an existing userVo is left as is. With five rows, the new one lands at index
     * 5, which notifyItemInserted reports.
     */
    public void addSendMsg(ChatGroupMsg msg){
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        if(msg.userVo == null){
            msg.userVo = new UserVo();
            msg.userVo.icon = msg.icon;
            msg.userVo.nickName = msg.nickName;
        }
        mDataList.add(msg);
        notifyItemInserted(mDataList.size()-1);
    }

    /**
     * Plays the last row only when its holder is laid out and is an audio row;
     * findViewHolderForAdapterPosition returns null for a row that is off screen or not laid out
     * yet, and then nothing plays.
     */
    public void autoPlayAudio(RecyclerView recyclerView) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(getItemCount() - 1);
        if(viewHolder == null){
            MyLog.i("testauto","viewHolder isNull");
        }
        if (viewHolder != null && viewHolder instanceof AudioViewHolder) {
            MyLog.i("testauto","viewHolder auto start");
            ((AudioViewHolder) viewHolder).autoPlay();
        }else{
            MyLog.i("testauto","viewHolder not audio");
        }
    }

    /**
     * Scans from the top for the first row sent by userId whose msg_type is neither "3" nor "12",
     * skipping null rows. Null or empty data, or no match, gives -1. Example: rows [type 3 from
     * u1, text from u1, text from u2] with userId u1 give 1.
     */
    public int getBeforePosition(String userId){
        if(mDataList == null || mDataList.size() == 0){
            return -1;
        }
        for (int i=0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null
                    && StringUtils.equals(userId,mDataList.get(i).getUser_id())
                    && !StringUtils.equals(mDataList.get(i).getMsg_type(), "3")
                    && !StringUtils.equals(mDataList.get(i).getMsg_type(), "12")
            ) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Red rows reuse TipViewHolder with their own layout, so row_chat_group_red must hold every id
     * the tip binding requires. Any other code, including ViewType_Empty, gets a holder that binds
     * nothing.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType_Text) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_chat_group_text, parent, false);
            return new TextViewHolder(v);
        } else if (viewType == ViewType_Img) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_chat_group_img, parent, false);
            return new ImageViewHolder(v);
        } else if (viewType == ViewType_Audio) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_chat_group_audio, parent, false);
            return new AudioViewHolder(v);
        } else if (viewType == ViewType_Tips){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_chat_group_tip, parent, false);
            return new TipViewHolder(v);
        } else if (viewType == ViewType_Red){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_chat_group_red, parent, false);
            return new TipViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_chat_tips, parent, false);
            return new UnDefaultViewHolder(v);
        }
    }


    /**
     * Empty rows are skipped because UnDefaultViewHolder has no bindData; each cast relies on
     * onCreateViewHolder having built the matching holder for the same type code.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ViewType_Text) {
            ((TextViewHolder) holder).bindData(mDataList.get(position));
        } else if (getItemViewType(position) == ViewType_Img) {
            ((ImageViewHolder) holder).bindData(mDataList.get(position));
        } else if (getItemViewType(position) == ViewType_Audio) {
            ((AudioViewHolder) holder).bindData(mDataList.get(position));
        } else if (getItemViewType(position) == ViewType_Tips || getItemViewType(position) == ViewType_Red){
            ((TipViewHolder) holder).bindData(mDataList.get(position));
        }
    }

    /**
     * Row for a text message: an avatar plus one line of the form "name: message" with the name
     * styled.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_msg)
        TextView tvMsg;

        public TextViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Returns true so the long press is consumed. itemClick also calls this for a plain tap on
         * ll_base, so a tap and a long press send the same onLongClick callback.
         */
        @OnLongClick(R.id.ll_base)
        boolean itemOnLongClick() {
            if (listener != null) {
                listener.onLongClick(getAdapterPosition(), mDataList.get(getAdapterPosition()));
            }
            return true;
        }

        /**
         * Dispatches by the clicked view's id; the message is read again from mDataList at the
         * current adapter position on each tap.
         */
        @OnClick({R.id.view_empty, R.id.ll_base, R.id.img_head})
        void itemClick(View view) {
            switch (view.getId()) {
                case R.id.img_head:
                    if (listener != null) {
                        listener.imgHeadClick(
                                mDataList.get(getAdapterPosition()).getUser_id(),
                                mDataList.get(getAdapterPosition()).getIcon_url(),
                                mDataList.get(getAdapterPosition()).getNickName()
                        );
                    }
                    break;
                case R.id.ll_base:
                    itemOnLongClick();
                    break;
                case R.id.view_empty:
                    if (listener != null) {
                        listener.onEmptyClick();
                    }
                    break;
            }

        }

        /**
         * The avatar URL gets a resize query asking for width 80, and a failed load shows the
         * launcher icon. This reads msg.userVo, which addSendMsg fills for locally sent messages.
         */
        public void bindData(ChatGroupMsg msg) {
            Glide.with(imgHead.getContext()).load(msg.userVo.icon+"?x-oss-process=image/resize,w_80,limit_0")
                    .asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgHead);
            String headName;
            // For @ messages, if the current user is the target the header reads nick name + "@我".
            // One the current user sent reads "我@" + the target name, any other nick name + "@" +
            // the target name.
            if (msg.isAtMsg()) {
                if (StringUtils.equals(SPManager.getCurrentUserId(imgHead.getContext()), msg.getAtTarget())) {
                    headName = msg.getNick_name() + "@我";
                } else if (StringUtils.equals(SPManager.getCurrentUserId(imgHead.getContext()), msg.getUser_id())) {
                    headName = "我" + "@" + msg.getAtName();
                } else {
                    headName = msg.getNick_name() + "@" + msg.getAtName();
                }
            } else {
                headName = msg.userVo.nickName;
            }
            // The colored bold span covers the header and its colon: headName "Amy" gives "Amy:
            // hi", and the span ends at 3 + 1 = 4, covering "Amy:". A null msg.msg is appended as
            // the text "null".
            StringBuffer sb = new StringBuffer()
                    .append(headName)
                    .append(": ")
                    .append(msg.msg)
                    ;
            Spannable sp = new SpannableString(sb.toString());
            sp.setSpan
                    (
                            new ForegroundColorSpan(imgHead.getContext().getResources().getColor(R.color.color_FCE150))
                            , 0
                            , headName.length() + 1
                            , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan
                    (
                            new StyleSpan(Typeface.BOLD)
                            , 0
                            , headName.length() + 1
                            , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvMsg.setText(sp);

        }

    }

    /**
     * Row used for both tip and red messages, with the same click routing as the text row.
     */
    class TipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.img_head)
        ImageView imgHead;

        public TipViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnLongClick(R.id.ll_base)
        boolean itemOnLongClick() {
            if (listener != null) {
                listener.onLongClick(getAdapterPosition(), mDataList.get(getAdapterPosition()));
            }
            return true;
        }

        @OnClick({R.id.view_empty, R.id.ll_base, R.id.img_head})
        void itemClick(View view) {
            switch (view.getId()) {
                case R.id.img_head:
                    if (listener != null) {
                        listener.imgHeadClick(
                                mDataList.get(getAdapterPosition()).getUser_id(),
                                mDataList.get(getAdapterPosition()).getIcon_url(),
                                mDataList.get(getAdapterPosition()).getNickName()
                        );
                    }
                    break;
                case R.id.ll_base:
                    itemOnLongClick();
                    break;
                case R.id.view_empty:
                    if (listener != null) {
                        listener.onEmptyClick();
                    }
                    break;
            }

        }

        /**
         * Unlike the text row, the avatar comes from getIconUrl and has no error image, and the
         * header is the nick name passed through Utils.getSimpleString, or empty when there is
         * none. With an empty header, the text is ": msg" and the span covers only the ":" at
         * index 0.
         */
        public void bindData(ChatGroupMsg msg) {
            Glide.with(imgHead.getContext()).load(msg.getIconUrl()+"?x-oss-process=image/resize,w_80,limit_0")
                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgHead);
            tvMsg.setText(msg.msg);
            String headName;
            headName = (StringUtils.isEmpty(msg.getNick_name()) ? "" : Utils.getSimpleString(msg.getNick_name()));
            StringBuffer sb = new StringBuffer()
                    .append(headName)
                    .append(": ")
                    .append(msg.msg)
                    ;
            Spannable sp = new SpannableString(sb.toString());
            sp.setSpan
                    (
                            new ForegroundColorSpan(imgHead.getContext().getResources().getColor(R.color.color_FCE150))
                            , 0
                            , headName.length() + 1
                            , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan
                    (
                            new StyleSpan(Typeface.BOLD)
                            , 0
                            , headName.length() + 1
                            , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvMsg.setText(sp);
        }

    }

    /**
     * Holder for empty rows; it binds no views, so row_chat_tips needs none of the ids the other
     * bindings require.
     */
    class UnDefaultViewHolder extends RecyclerView.ViewHolder {

        public UnDefaultViewHolder(View v) {
            super(v);
        }

    }

    class ApplyViewHolder extends RecyclerView.ViewHolder {

        public ApplyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Row for a voice message with an optional caption and picture. animationDrawable and
     * countDownTimer belong to this holder instance, not to the message, so they stay with the
     * holder when RecyclerView rebinds it to another row.
     */
    class AudioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_head)
        ImageView imgHead;
        AnimationDrawable animationDrawable;
        CountDownTimer countDownTimer;

        public AudioViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnLongClick(R.id.ll_base)
        boolean itemOnLongClick() {
            if (listener != null) {
                listener.onLongClick(getAdapterPosition(), mDataList.get(getAdapterPosition()));
            }
            return true;
        }

        /**
         * A tap on tv_name is handled as a long press. A tap on ll_base toggles playback by the
         * message's isAudioPlaying flag: if it is playing, the listener is told to stop and the
         * animation resets; otherwise stopAudioPlayWithout runs first, then the listener starts
         * playback and the animation and timer start.
         */
        @OnClick({R.id.view_empty, R.id.ll_base, R.id.img_head, R.id.img_pic, R.id.tv_name})
        void itemClick(View view) {
            switch (view.getId()) {
                case R.id.img_head:
                    if (listener != null) {
                        listener.imgHeadClick(
                                mDataList.get(getAdapterPosition()).getUser_id(),
                                mDataList.get(getAdapterPosition()).getIcon_url(),
                                mDataList.get(getAdapterPosition()).getNickName()
                        );
                    }
                    break;
                case R.id.tv_name:
                    itemOnLongClick();
                    break;
                case R.id.img_pic:
                    if (listener != null) {
                        listener.imgClick(mDataList.get(getAdapterPosition()).getMediaPicUrl());
                    }
                    break;
                case R.id.ll_base:
                    MyLog.i("test", "baseclick:" + getAdapterPosition());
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
                case R.id.view_empty:
                    if (listener != null) {
                        listener.onEmptyClick();
                    }
                    break;

            }

        }

        /**
         * Same start sequence as a tap on a stopped row, but it neither calls stopAudioPlayWithout
         * nor checks isAudioPlaying.
         */
        public void autoPlay(){
            if (listener != null) {
                listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()));
            }
            startAudioAnimation();
        }

        /**
         * Sets the flag, loops the play icon's animation and starts the timer that clears the flag
         * after the clip's duration. commentPlay's drawable must be an AnimationDrawable, or the
         * cast throws.
         */
        public void startAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = true;
            MyLog.i("test", "开始语音动画");
            animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
            animationDrawable.setOneShot(false);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            startCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        /**
         * Clears the flag, resets the icon to its first frame and stops it, then cancels the
         * running timer through stopCountDown.
         */
        public void stopAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = false;
            animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            MyLog.i("test", "暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }


        /**
         * Fills name, sex icon, age and duration from the message. The sex icon is set only when
         * getSexDrawable is not -1; otherwise the view is left as it was.
         */
        public void bindData(ChatGroupMsg msg) {

            Glide.with(imgHead.getContext()).load(msg.userVo.icon+"?x-oss-process=image/resize,w_80,limit_0")
                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgHead);
            tvName.setText(msg.userVo.nickName + ": ");
            if (msg.getSexDrawable() != -1) {
                imgSex.setImageDrawable(imgSex.getResources().getDrawable(msg.getSexDrawable()));
            }
            tvAge.setText(msg.getShowAge());
            tvDuration.setText(msg.getAudioTimeString());
            // The caption shows only when it is non-empty and not the literal string "null".
            if (!StringUtils.isEmpty(msg.msg) && !"null".equals(msg.msg)) {
                tvMsg.setText(msg.msg);
                tvMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setVisibility(View.GONE);
            }
            // The picture loads at width 300, center-cropped and then corner-rounded, in that
            // order of transforms; without a media list or a picture URL, the view is hidden.
            if (msg.lmsLiveMsgMediaVoList != null && !StringUtils.isEmpty(msg.getMediaPicUrl())) {
                imgPic.setVisibility(View.VISIBLE);
                Glide.with(imgPic.getContext()).load(Utils.getRealImgUrl(msg.getMediaPicUrl())+"?x-oss-process=image/resize,w_300,limit_0")
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(new BitmapTransformation[]{new CenterCrop(imgPic.getContext()), new GlideCornersTransform(imgPic.getContext())})
                        .into(imgPic);
            } else {
                imgPic.setVisibility(View.GONE);
            }


        }

        /**
         * The duration in seconds becomes milliseconds: 3.5 s gives a 3500 ms timer ticking every
         * 500 ms. onTick only logs, and onFinish clears the flag and stops the animation through
         * stopCountDown.
         */
        void startCountDown(ChatGroupMsg partner, int position) {
            MyLog.i("test", "startCountDown" + partner.getAudioTimeString());

            partner.isAudioPlaying = true;
            countDownTimer = new CountDownTimer((long) (partner.getMediaAudioDuration() * 1000.0), 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyLog.i("test", "onTick:" + millisUntilFinished);

                }

                @Override
                public void onFinish() {
                    MyLog.i("test", "onFinish");
                    stopCountDown(partner, getAdapterPosition());
                }
            }.start();

        }

        /**
         * Values under a minute are rounded to whole seconds with a trailing quote: 45400 ms gives
         * 45.4 and then 45"; a minute or more goes to TimeUtils.getFormatDuration, with the value
         * in seconds.
         */
        public String getAudioTimeString(long audioTimeContent) {
            long time = audioTimeContent;
            float audioTime = time / 1000.0f;
            if (audioTime < 60.0) {
                return Math.round(audioTime) + "\"";
            } else {
                return TimeUtils.getFormatDuration(audioTime);
            }
        }

        /**
         * Cancels and forgets the timer if one is running, clears the message's flag and resets
         * the icon animation; a repeated call finds no timer and only repeats the reset.
         */
        public void stopCountDown(ChatGroupMsg partner, int position) {
            MyLog.i("test", "stopCountDown");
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
     * Row for a picture message with an optional styled caption; ll_base has only a long-press
     * handler here, so a plain tap on it does nothing.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.img_head)
        ImageView imgHead;

        public ImageViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }

        @OnLongClick(R.id.ll_base)
        boolean itemOnLongClick() {
            if (listener != null) {
                listener.onLongClick(getAdapterPosition(), mDataList.get(getAdapterPosition()));
            }
            return true;
        }


        @OnClick({R.id.view_empty, R.id.img_head, R.id.img_pic})
        void itemClick(View view) {
            switch (view.getId()) {
                case R.id.img_head:
                    if (listener != null) {
                        listener.imgHeadClick(
                                mDataList.get(getAdapterPosition()).getUser_id(),
                                mDataList.get(getAdapterPosition()).getIcon_url(),
                                mDataList.get(getAdapterPosition()).getNickName()
                        );
                    }
                    break;
                case R.id.img_pic:
                    if (listener != null) {
                        listener.imgClick(mDataList.get(getAdapterPosition()).getMediaPicUrl());
                    }
                    break;
                case R.id.view_empty: {
                    if (listener != null) {
                        listener.onEmptyClick();
                    }
                    break;
                }
            }

        }

        /**
         * Only the first entry of getUrls is shown, at width 150, with corners rounded by 6
         * through ClipImageUtils; with no media list or no urls, the picture is hidden. The header
         * follows the same @ rules as the text row.
         */
        public void bindData(ChatGroupMsg msg) {
            Glide.with(imgHead.getContext()).load(msg.userVo.icon+"?x-oss-process=image/resize,w_80,limit_0")
                    .asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgHead);
            if (msg.lmsLiveMsgMediaVoList != null && msg.getUrls().size() > 0) {
                imgPic.setVisibility(View.VISIBLE);
                Glide.with(imgPic.getContext()).load(Utils.getRealImgUrl(msg.getUrls().get(0).fileUrl)+"?x-oss-process=image/resize,w_150,limit_0")
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imgPic);
                ClipImageUtils.setRoundRect(imgPic, 6);

            } else {
                imgPic.setVisibility(View.GONE);
            }

            String headName;
            if (msg.isAtMsg()) {
                if (StringUtils.equals(SPManager.getCurrentUserId(imgHead.getContext()), msg.getAtTarget())) {
                    headName = msg.getNick_name() + "@我";
                } else if (StringUtils.equals(SPManager.getCurrentUserId(imgHead.getContext()), msg.getUser_id())) {
                    headName = "我" + "@" + msg.getAtName();
                } else {
                    headName = msg.getNick_name() + "@" + msg.getAtName();
                }
            } else {
                headName = msg.userVo.nickName;
            }


            StringBuffer sb = new StringBuffer()
                    .append(headName)
                    .append(": ")
                    .append(msg.msg)
                    ;
            Spannable sp = new SpannableString(sb.toString());
            sp.setSpan
                    (
                            new ForegroundColorSpan(imgHead.getContext().getResources().getColor(R.color.color_FCE150))
                            , 0
                            , headName.length() + 1
                            , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan
                    (
                            new StyleSpan(Typeface.BOLD)
                            , 0
                            , headName.length() + 1
                            , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvMsg.setText(sp);


            // The caption is hidden when msg.msg is empty, so a picture-only message shows no
            // "name: " line.
            if (!StringUtils.isEmpty(msg.msg)) {
                tvMsg.setText(sp);
                tvMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Callbacks from all row holders. onLongClick also fires for plain taps on ll_base in text and
     * tip rows and on tv_name in audio rows; the positions passed are adapter positions at the
     * time of the event.
     */
    public interface OnItemClickListener {
        void imgClick(String imgUrl);

        void onLongClick(int position, ChatGroupMsg msg);

        void onEmptyClick();

        void onAudioStartClicked(int position, ChatGroupMsg partner);

        void onAudioStopClicked();

        void imgHeadClick(String userId,String headUrl,String headName);

    }

    public void stopAudioPlayWithout(int position) {
    }

}

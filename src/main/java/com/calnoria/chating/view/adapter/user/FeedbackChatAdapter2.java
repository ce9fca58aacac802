/*
 * Shows a list of ChatRedBag messages as rows of four kinds: a null entry becomes a "no more"
 * footer, and other items are split into text, image and audio rows by getItemViewType.
 * onCreateViewHolder inflates one layout per type, and onBindViewHolder hands the item to the
 * matching holder's bindData. Playback state lives in each item's isAudioPlaying flag, which is
 * shared by the audio holder's tap handling and by stopAudioPlay and stopAudioPlayWithout. Image
 * and audio taps are reported to an optional OnItemClickListener.
 */
package com.calnoria.chating.view.adapter.user;

import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.partner.ChatRedBag;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class FeedbackChatAdapter2 extends BaseAdapter<ChatRedBag> {
    /**
     * May be null; every call site checks it, so without a listener audio taps still toggle the
     * animation but nothing is reported.
     */
    OnItemClickListener listener;
    /**
     * Type codes start at 2 so they stay apart from 1, the footer type used for null entries.
     */
    private final int ViewType_Text = 2;
    private final int ViewType_Img = 3;
    private final int ViewType_Audio = 4;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the end of the list and maps to type 1, which onCreateViewHolder
        // turns into the footer row.
        if (mDataList.get(position) == null) {
            return 1;
        } else {
            // IsTextMsg and IsPicMsg both read fileType "0": a row with a file is a picture.
            if (mDataList.get(position).IsTextMsg() && mDataList.get(position).fileUrl == null) {
                return ViewType_Text;
            } else if (mDataList.get(position).IsPicMsg()) {
                return ViewType_Img;
            } else if (mDataList.get(position).IsAudioMsg()) {
                return ViewType_Audio;
            } else {
                // Anything not recognised falls back to the text layout, so unknown messages still
                // show as text rows.
                return ViewType_Text;
            }
        }
    }

    /**
     * Stores msgId on the item without refreshing its row; a position at or past the list end is
     * ignored.
     */
    public void notifyMsgId(String msgId, int position) {
        if (position < mDataList.size()) {
            mDataList.get(position).setMsg_id(msgId);
        }
    }

    /**
     * Clears the playing flag on the first other playing item and refreshes that row, leaving
     * position itself untouched. Null entries are skipped, and the loop stops after one match, so
     * it assumes at most one row plays at a time.
     */
    public void stopAudioPlayWithout(int position) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == position) {
                continue;
            }
            if (mDataList.get(i) != null && mDataList.get(i).isAudioPlaying) {
                mDataList.get(i).isAudioPlaying = false;
                // The rebind sees the cleared flag, and AudioViewHolder.bindData then calls
                // stopAudioAnimation, which cancels that row's timer and resets its icon.
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Works like stopAudioPlayWithout with no row exempted; a null list is a no-op.
     */
    public void stopAudioPlay() {
        if (mDataList == null)
            return;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null && mDataList.get(i).isAudioPlaying) {
                mDataList.get(i).isAudioPlaying = false;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 and any unknown type both get the footer layout, so a FoodViewHolder is returned
        // rather than null.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new FoodViewHolder(view);
        } else if (viewType == ViewType_Text) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_text, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == ViewType_Img) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_img, parent, false);
            return new ImgViewHolder(view);
        } else if (viewType == ViewType_Audio) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_audio, parent, false);
            return new AudioViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new FoodViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current item, so each cast below matches the holder
        // built for that type; footer rows hit default and stay as inflated.
        int type = getItemViewType(position);
        switch (type) {
            case ViewType_Text:
                ((TextViewHolder) holder).bindData(mDataList.get(position));
                break;
            case ViewType_Img:
                ((ImgViewHolder) holder).bindData(mDataList.get(position));
                break;
            case ViewType_Audio:
                ((AudioViewHolder) holder).bindData(mDataList.get(position));
                break;
            default:
                break;
        }
    }

    public void referProgress(float percent, RecyclerView.ViewHolder holder) {

    }

    /**
     * Row for plain text messages: it has no tap handler, and its user-info line is always hidden.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_card_msg_content)
        TextView tvCardMsgContent;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * item.userVo must be non-null, since its nickname and icon are read unguarded. The icon
         * URL gets a resize query asking for width 150 before it is loaded.
         */
        public void bindData(ChatRedBag item) {
            tvTitle.setText(Utils.getSimpleString(item.userVo.nickName));
            Glide.with(imgIcon.getContext())
                    .load(item.userVo.icon + "?x-oss-process=image/resize,w_" + 150 + ",limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgIcon);
            tvCardMsgContent.setText(item.getMsg());
            tvCreateTime.setText(TimeUtils.getTimeDistance(item.getCreate_date()));
            tvUserInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Row for picture messages, with avatar, optional caption, optional user info and the picture,
     * whose taps go to itemClick.
     */
    class ImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_cover)
        SimpleDraweeView imageView;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_card_msg_content)
        TextView tvMsg;

        public ImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ChatRedBag item) {
            tvTitle.setText(Utils.getSimpleString(item.userVo.nickName));
            Glide.with(imgIcon.getContext())
                    .load(item.userVo.icon + "?x-oss-process=image/resize,w_" + 150 + ",limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgIcon);
            tvCreateTime.setText(TimeUtils.getTimeDistance(item.getCreate_date()));
            String userInfo = item.getUserInfo();
            // Both branches set visibility explicitly because holders are recycled and would
            // otherwise keep the previous row's state; isEmpty is true for null and for empty
            // text.
            if (!StringUtils.isEmpty(item.msg)) {
                tvMsg.setText(item.msg);
                tvMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(userInfo)) {
                tvUserInfo.setText(userInfo);
                tvUserInfo.setVisibility(View.VISIBLE);
            } else {
                tvUserInfo.setVisibility(View.GONE);
            }
            // Logs the cover URL, while the picture below is loaded from fileUrl.
            MyLog.i("testLoading", "msgurl:" + item.getImgCoverUrl());
            // WebP files go through MyLoadingImg.showWebp; other files are centre-cropped and
            // given corners of radius 20 by Glide, without a fade animation.
            if (FileUtils.isWebp(item.fileUrl)) {
                MyLoadingImg.showWebp(imageView, item.fileUrl, true);
            } else {
                Glide.with(imageView.getContext())
                        .load(item.fileUrl)
                        .asBitmap()
                        .dontAnimate()
                        .transform(new CenterCrop(imageView.getContext()), new GlideCornersTransform(imageView.getContext(), 20.0F))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imageView);
            }
        }

        @OnClick(R.id.img_cover)
        void itemClick() {
            if (listener != null) {
                // Reports the cover tap with the adapter position and that position's item.
                listener.onItemClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Row for audio messages. It pairs a looping frame animation on the play icon with a
     * CountDownTimer that shows the remaining time in tvDuration while the item's isAudioPlaying
     * flag is set.
     */
    class AudioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.comment_play)
        ImageView imgAudioPlay;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        /**
         * Frame 0 is the rest image, which is shown whenever playback stops.
         */
        AnimationDrawable animationDrawable;
        CountDownTimer countDownTimer;

        public AudioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast throws ClassCastException unless the layout gives comment_play an
            // AnimationDrawable; setOneShot(false) makes the frames loop until stop is called.
            animationDrawable = (AnimationDrawable) imgAudioPlay.getDrawable();
            animationDrawable.setOneShot(false);
        }

        public void bindData(ChatRedBag item) {
            //标题
            tvTitle.setText(Utils.getSimpleString(item.userVo.nickName));
            Glide.with(imgIcon.getContext())
                    .load(item.userVo.icon + "?x-oss-process=image/resize,w_" + 150 + ",limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgIcon);
            tvCreateTime.setText(TimeUtils.getTimeDistance(item.getCreate_date()));
            imgAudioPlay.setVisibility(View.VISIBLE);
            tvDuration.setText(item.getAudioTimeString());
            //用户信息
            String userInfo = item.getUserInfo();
            if (!StringUtils.isEmpty(userInfo)) {
                tvUserInfo.setText(userInfo);
                tvUserInfo.setVisibility(View.VISIBLE);
            } else {
                tvUserInfo.setVisibility(View.GONE);
            }
            // Only the stopped state is enforced: the holder's animation and timer are stopped and
            // the duration text is reset. A row still marked playing is left as this holder
            // already shows it.
            if (!item.isAudioPlaying) {
                stopAudioAnimation();
            }
        }

        @OnClick(R.id.rl_row)
        void itemClick() {
            // Toggles on the item's flag. A playing row is stopped and reported through
            // onAudioStopClicked; otherwise the animation and countdown start and
            // onAudioStartClicked gets the position and item. Other playing rows are not stopped
            // here; stopAudioPlayWithout does that.
            if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
                stopAudioAnimation();
                if (listener != null) {
                    listener.onAudioStopClicked();
                }
            } else {
                startAudioAnimation();
                if (listener != null) {
                    listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()));
                }
            }
        }

        public void startAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = true;
            MyLog.i("test", "开始语音动画");
            if (animationDrawable != null)
                animationDrawable.start();
            startCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        /**
         * Puts the icon on frame 0 before stopping, so it rests on the first image rather than
         * wherever the loop was, then cancels the countdown.
         */
        public void stopAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = false;
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            MyLog.i("test", "暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        void startCountDown(ChatRedBag partner, int position) {
            MyLog.i("test", "startCountDown");
            partner.isAudioPlaying = true;
            // The message's duration is in seconds. For example, 12 gives a 12000 ms countdown
            // ticking every 500 ms.
            countDownTimer = new CountDownTimer(partner.getAudioTimeMillisecond(), 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyLog.i("test", "onTick:" + millisUntilFinished);
                    // Each tick, about every 500 ms, rewrites the remaining time: for example,
                    // 7400 ms left shows 7".
                    tvDuration.setText(getAudioTimeString(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // When time runs out, the full duration text comes back and the icon returns
                    // to frame 0.
                    MyLog.i("test", "onFinish");
                    tvDuration.setText(partner.getAudioTimeString());
                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                }
            };
            countDownTimer.start();
        }

        public String getAudioTimeString(long duration) {
            // Converts milliseconds to seconds. Under 60 s the value is rounded and followed by a
            // double-quote sign: 12400 ms gives 12", and 59600 ms gives 60" because rounding
            // happens after the check. From 60000 ms on, TimeUtils.getFormatDuration formats it.
            float durationF = (float) duration / 1000;
            String result = "";
            if (durationF < 60)
                result = Math.round(durationF) + "\"";
            else
                result = TimeUtils.getFormatDuration(durationF);
            return result;
        }

        public void stopCountDown(ChatRedBag partner, int position) {
            MyLog.i("test", "stopCountDown");
            // With no timer running, the cancel is skipped, and the flag, duration text and icon
            // are reset either way.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            partner.isAudioPlaying = false;
            tvDuration.setText(partner.getAudioTimeString());
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
    }

    /**
     * Footer row for null entries and unknown types; it is created but never bound, so tvCenter
     * keeps the layout's own text.
     */
    public class FoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvCenter;

        public FoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Image covers report onItemClicked with the position and item; audio rows report
     * onAudioStartClicked with the position and item, or onAudioStopClicked with no arguments.
     */
    public interface OnItemClickListener {
        void onItemClicked(int postion, ChatRedBag comment);

        void onUserIconClicked(boolean isVisitor);

        void onAudioStartClicked(int position, ChatRedBag myComment);

        void onAudioStopClicked();
    }
}

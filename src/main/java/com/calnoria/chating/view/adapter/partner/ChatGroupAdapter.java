/*
 * Shows a list of ChatGroupMsg messages, held in the inherited mDataList, in a RecyclerView.
 * getItemViewType maps each message to a kind and a side: right when isMine, left otherwise.
 * onCreateViewHolder inflates the matching row into one of six holder classes, and
 * onBindViewHolder fills it in, loading avatars and pictures with Glide. Clicks go to an optional
 * OnItemClickListener, and audio playing state lives on the messages as isAudioPlaying.
 * AudioViewHolder sets and clears that flag around an animation and a CountDownTimer, while the
 * adapter's stop methods clear it on other rows and rebind them.
 */
package com.calnoria.chating.view.adapter.partner;

import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.tools.GlideTools.GlideCircleTransform;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.RoundProgressBar;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 讨论组聊天 adapte
 */

public class ChatGroupAdapter extends BaseAdapter<ChatGroupMsg> {

    /**
     * View type codes. Each content kind has a left code and a _Right code for the user's own
     * messages, and tips has only one. The codes must stay distinct because onCreateViewHolder and
     * onBindViewHolder both switch on them.
     */
    private final int ViewType_Text = 0;
    private final int ViewType_Text_Right = 6;
    private final int ViewType_IssueTips = 15;
    private final int ViewType_IssueTips_Right = 16;
    private final int ViewType_Img = 1;
    private final int ViewType_Img_Right = 7;
    private final int ViewType_Share = 2;
    private final int ViewType_Share_Right = 8;
    private final int ViewType_Audio = 3;
    private final int ViewType_Audio_Right = 9;
    private final int ViewType_Red = 4;
    private final int ViewType_Red_Right = 10;
    private final int ViewType_RtcAudio = 11;
    private final int ViewType_RtcAudio_Right = 12;
    private final int ViewType_Location = 13;
    private final int ViewType_Location_Right = 14;
    /**
     * Also the fallback type for any message that matches no other kind.
     */
    private final int ViewType_Tips = 5;

    /**
     * Checks run in this order and the first match wins. For example, a message reporting both
     * IsShare and IsTextMsg becomes a share row.
     */
    @Override
    public int getItemViewType(int position) {
        ChatGroupMsg mItem = mDataList.get(position);
        if (mItem.IsShare()) {
            return mItem.isMine() ? ViewType_Share_Right : ViewType_Share;
        }
        if (mItem.IsTextMsg()) {
            return mItem.isMine() ? ViewType_Text_Right : ViewType_Text;
        }
        if (mItem.IsPicMsg()) {
            return mItem.isMine() ? ViewType_Img_Right : ViewType_Img;
        }
        if (mItem.IsAudioMsg()) {
            return mItem.isMine() ? ViewType_Audio_Right : ViewType_Audio;
        }
        if (mItem.IsRedMsg()) {
            return mItem.isMine() ? ViewType_Red_Right : ViewType_Red;
        }
        if (mItem.isMsgTips()){
            return ViewType_Tips;
        }
        if (mItem.isRtcAudio()){
            return mItem.isMine() ? ViewType_RtcAudio_Right : ViewType_RtcAudio;
        }
        if (mItem.isLocationMsg()){
            return mItem.isMine() ? ViewType_Location_Right : ViewType_Location;
        }
        if (mItem.IsIssueTipsMsg()){
            return mItem.isMine() ? ViewType_IssueTips_Right : ViewType_IssueTips;
        }
        // Unrecognised messages fall through to a tips row, whose text onBindViewHolder hides.
        return ViewType_Tips;
    }

    /**
     * Text and issue-tip rows share TextViewHolder. Red-packet rows reuse the audio layouts and
     * AudioViewHolder, and onBindViewHolder decides which parts of the row are shown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ViewType_Text: {
                // With attachToRoot false, RecyclerView attaches the row itself while parent still
                // supplies the layout params.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_msg_left, parent, false);
                return new TextViewHolder(view);
            }
            case ViewType_Text_Right: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_msg_right, parent, false);
                return new TextViewHolder(view);
            }
            case ViewType_IssueTips: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_issue_tips_left, parent, false);
                return new TextViewHolder(view);
            }
            case ViewType_IssueTips_Right: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_issue_tips_right, parent, false);
                return new TextViewHolder(view);
            }
            case ViewType_Img: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_img_left, parent, false);
                return new ImgViewHolder(view);
            }
            case ViewType_Img_Right: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_img_right, parent, false);
                return new ImgViewHolder(view);
            }
            // A share has no layout of its own, so it gets the blank tips row, the fallback.
            case ViewType_Share:
            case ViewType_Share_Right:
                return onCreateViewHolder(parent, ViewType_Tips);
            // Red packets use the audio layouts because a red packet can carry a voice clip in
            // lmsLiveMsgMediaVoList.
            case ViewType_Red: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_audio_left, parent, false);
                return new AudioViewHolder(view);
            }
            case ViewType_Red_Right: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_audio_right, parent, false);
                return new AudioViewHolder(view);
            }
            case ViewType_Audio: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_audio_left, parent, false);
                return new AudioViewHolder(view);
            }
            case ViewType_Audio_Right: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_audio_right, parent, false);
                return new AudioViewHolder(view);
            }
            case ViewType_Tips:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_tips, parent, false);
                return new TipsViewHolder(view);
            }
            case ViewType_RtcAudio:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_rtc_left, parent, false);
                return new RtcViewHolder(view);
            }
            case ViewType_RtcAudio_Right:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_rtc_right, parent, false);
                return new RtcViewHolder(view);
            }
            case ViewType_Location:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_location_left, parent, false);
                return new LocationViewHolder(view);
            }
            case ViewType_Location_Right:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_location_right, parent, false);
                return new LocationViewHolder(view);
            }
            default:
                break;
        }
        return null;
    }

    /**
     * The casts below hold because getItemViewType gives the same mapping that onCreateViewHolder
     * used to build this holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        final ChatGroupMsg chatMsg = mDataList.get(position);
        switch (itemType) {
            case ViewType_Text: {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                // Avatar: a fixed resize query is appended to the icon URL, and the image is
                // decoded as a bitmap at 60x60 px, cropped to a circle and disk cached from
                // source. Most row kinds below repeat this same chain.
                Glide.with(textViewHolder.imgHead.getContext())
                        .load(chatMsg.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .override(60,60)
                        .transform(new GlideCircleTransform(textViewHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(textViewHolder.imgHead);
                textViewHolder.tvMsg.setText(chatMsg.getMsg());
                // Makes the message text selectable so the user can select and copy it from the
                // bubble.
                textViewHolder.tvMsg.setTextIsSelectable(true);
                textViewHolder.tvTime.setText(TimeUtils.getTimeDistance(chatMsg.getCreate_date()));
                break;
            }
            // Right text rows and both issue-tip rows bind exactly like the left text row; only
            // the inflated layout differs.
            case ViewType_Text_Right:
            case ViewType_IssueTips:
            case ViewType_IssueTips_Right:
            {
                TextViewHolder rightViewHolder = (TextViewHolder) holder;
                Glide.with(rightViewHolder.imgHead.getContext())
                        .load(chatMsg.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .override(60,60)
                        .transform(new GlideCircleTransform(rightViewHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(rightViewHolder.imgHead);
                rightViewHolder.tvMsg.setText(chatMsg.getMsg());
                rightViewHolder.tvMsg.setTextIsSelectable(true);
                rightViewHolder.tvTime.setText(TimeUtils.getTimeDistance(chatMsg.getCreate_date()));
                break;
            }
            case ViewType_Img: {
                ImgViewHolder viewHolder = (ImgViewHolder) holder;
                Glide.with(viewHolder.imgHead.getContext())
                        .load(chatMsg.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .override(60,60)
                        .transform(new GlideCircleTransform(viewHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(viewHolder.imgHead);
                // Picture cover: rounded corners with radius argument 16, no fade animation, and a
                // 200x200 dp decode size converted to pixels by dip2px.
                Glide.with(viewHolder.imageView.getContext())
                        .load(chatMsg.getImgCoverUrl())
                        .asBitmap()
                        .dontAnimate()
                        .transform(new GlideCornersTransform(viewHolder.imageView.getContext(), 16))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(Utils.dip2px(viewHolder.imageView.getContext(), 200), Utils.dip2px(viewHolder.imageView.getContext(), 200))
                        .into(viewHolder.imageView);
                viewHolder.tvTime.setText(TimeUtils.getTimeDistance(chatMsg.getCreate_date()));
                // The video tag shows only for video messages. The three progress views start
                // hidden because upload progress arrives later through referProgress.
                viewHolder.imgVideTag.setVisibility(chatMsg.isVideo()?View.VISIBLE:View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.flProgress.setVisibility(View.GONE);
                viewHolder.tvProgress.setVisibility(View.GONE);
                break;
            }
            case ViewType_Img_Right: {
                ImgViewHolder rightImgViewHolder = (ImgViewHolder) holder;
                Glide.with(rightImgViewHolder.imgHead.getContext())
                        .load(chatMsg.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .override(60,60)
                        .transform(new GlideCircleTransform(rightImgViewHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(rightImgViewHolder.imgHead);
                Glide.with(rightImgViewHolder.imageView.getContext())
                        .load(chatMsg.getImgCoverUrl())
                        .asBitmap()
                        .dontAnimate()
                        .transform(new GlideCornersTransform(rightImgViewHolder.imageView.getContext(), 16))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(Utils.dip2px(rightImgViewHolder.imageView.getContext(), 200), Utils.dip2px(rightImgViewHolder.imageView.getContext(), 200))
                        .into(rightImgViewHolder.imageView);
                rightImgViewHolder.tvTime.setText(TimeUtils.getTimeDistance(chatMsg.getCreate_date()));
                rightImgViewHolder.imgVideTag.setVisibility(chatMsg.isVideo()?View.VISIBLE:View.GONE);
                rightImgViewHolder.progressBar.setVisibility(View.GONE);
                rightImgViewHolder.flProgress.setVisibility(View.GONE);
                rightImgViewHolder.tvProgress.setVisibility(View.GONE);
                break;
            }
            // Nothing to bind here; the holder is a TipsViewHolder.
            case ViewType_Share:
                break;
            case ViewType_Share_Right:
                break;
            // A recycled AudioViewHolder may last have shown a red packet, so every part is reset
            // here: red-packet views hidden, duration and play icon shown.
            case ViewType_Audio: {
                AudioViewHolder leftAudioViewHolder = (AudioViewHolder) holder;
                leftAudioViewHolder.imgRed.setVisibility(View.GONE);
                leftAudioViewHolder.tvRedBagMsg.setVisibility(View.GONE);
                leftAudioViewHolder.tvDuration.setVisibility(View.VISIBLE);
                leftAudioViewHolder.imgAudioPlay.setVisibility(View.VISIBLE);
                Glide.with(leftAudioViewHolder.imgHead.getContext())
                        .load(chatMsg.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .override(60,60)
                        .transform(new GlideCircleTransform(leftAudioViewHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(leftAudioViewHolder.imgHead);
                leftAudioViewHolder.tvTime.setText(TimeUtils.getTimeDistance(chatMsg.getCreate_date()));
                leftAudioViewHolder.tvDuration.setText(chatMsg.getAudioTimeString());
                // When the message is not playing, stopAudioAnimation cancels any countdown left
                // on this recycled holder and resets the frame and the duration text. A playing
                // row is left running.
                if (!chatMsg.isAudioPlaying){
                    leftAudioViewHolder.stopAudioAnimation();
                }
                break;
            }
            case ViewType_Audio_Right: {
                AudioViewHolder rightAudioViewHolder = (AudioViewHolder) holder;
                rightAudioViewHolder.imgRed.setVisibility(View.GONE);
                rightAudioViewHolder.tvRedBagMsg.setVisibility(View.GONE);
                rightAudioViewHolder.tvDuration.setVisibility(View.VISIBLE);
                rightAudioViewHolder.imgAudioPlay.setVisibility(View.VISIBLE);
                Glide.with(rightAudioViewHolder.imgHead.getContext())
                        .load(chatMsg.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .override(60,60)
                        .transform(new GlideCircleTransform(rightAudioViewHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(rightAudioViewHolder.imgHead);
                rightAudioViewHolder.tvTime.setText(TimeUtils.getTimeDistance(chatMsg.getCreate_date()));
                rightAudioViewHolder.tvDuration.setText(chatMsg.getAudioTimeString());
                if (!chatMsg.isAudioPlaying){
                    rightAudioViewHolder.stopAudioAnimation();
                }
                break;
            }
            // Red-packet row: the voice part shows only when lmsLiveMsgMediaVoList has at least
            // one entry. With a null or empty list, the duration and play icon are hidden and only
            // the packet caption remains.
            case ViewType_Red: {
                AudioViewHolder leftAudioViewHolder = (AudioViewHolder) holder;
                leftAudioViewHolder.imgRed.setVisibility(View.VISIBLE);
                if (chatMsg.lmsLiveMsgMediaVoList == null||chatMsg.lmsLiveMsgMediaVoList.size()==0){
                    leftAudioViewHolder.tvDuration.setVisibility(View.GONE);
                    leftAudioViewHolder.imgAudioPlay.setVisibility(View.GONE);
                }else {
                    leftAudioViewHolder.tvDuration.setVisibility(View.VISIBLE);
                    leftAudioViewHolder.imgAudioPlay.setVisibility(View.VISIBLE);
                    leftAudioViewHolder.tvDuration.setText(chatMsg.getAudioTimeString());
                }
                leftAudioViewHolder.tvRedBagMsg.setVisibility(View.VISIBLE);
                leftAudioViewHolder.tvRedBagMsg.setText(chatMsg.getRedString());

                Glide.with(leftAudioViewHolder.imgHead.getContext())
                        .load(chatMsg.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .override(60,60)
                        .transform(new GlideCircleTransform(leftAudioViewHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(leftAudioViewHolder.imgHead);
                leftAudioViewHolder.tvTime.setText(TimeUtils.getTimeDistance(chatMsg.getCreate_date()));
                if (!chatMsg.isAudioPlaying){
                    leftAudioViewHolder.stopAudioAnimation();
                }
                break;
            }
            case ViewType_Red_Right: {
                AudioViewHolder rightAudioViewHolder = (AudioViewHolder) holder;
                rightAudioViewHolder.imgRed.setVisibility(View.VISIBLE);
                if (chatMsg.lmsLiveMsgMediaVoList == null||chatMsg.lmsLiveMsgMediaVoList.size()==0){
                    rightAudioViewHolder.tvDuration.setVisibility(View.GONE);
                    rightAudioViewHolder.imgAudioPlay.setVisibility(View.GONE);
                }else {
                    rightAudioViewHolder.tvDuration.setVisibility(View.VISIBLE);
                    rightAudioViewHolder.imgAudioPlay.setVisibility(View.VISIBLE);
                    rightAudioViewHolder.tvDuration.setText(chatMsg.getAudioTimeString());
                }
                rightAudioViewHolder.tvRedBagMsg.setVisibility(View.VISIBLE);
                rightAudioViewHolder.tvRedBagMsg.setText(chatMsg.getRedString());
                Glide.with(rightAudioViewHolder.imgHead.getContext())
                        .load(chatMsg.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .override(60,60)
                        .transform(new GlideCircleTransform(rightAudioViewHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(rightAudioViewHolder.imgHead);
                rightAudioViewHolder.tvTime.setText(TimeUtils.getTimeDistance(chatMsg.getCreate_date()));
                if (!chatMsg.isAudioPlaying){
                    rightAudioViewHolder.stopAudioAnimation();
                }
                break;
            }
            // The tips text is always hidden, so tips rows and fallback rows show up blank.
            case ViewType_Tips:{
                TipsViewHolder tipsViewHolder =  (TipsViewHolder) holder;
                tipsViewHolder.tvTips.setVisibility(View.GONE);
                break;
            }
            // Call-record rows bind the same on both sides.
            case ViewType_RtcAudio:
            case ViewType_RtcAudio_Right:{
                RtcViewHolder rtcViewHolder = (RtcViewHolder) holder;
                Glide.with(rtcViewHolder.imgHead.getContext())
                        .load(chatMsg.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .override(60,60)
                        .transform(new GlideCircleTransform(rtcViewHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(rtcViewHolder.imgHead);
                rtcViewHolder.tvTime.setText(TimeUtils.getTimeDistance(chatMsg.getCreate_date()));
                rtcViewHolder.tvState.setText(chatMsg.getRtcStatusString());
                //rtc 时间统一后台传过来的是秒，前端需要毫秒
                if (StringUtils.isEmpty(chatMsg.duration) || StringUtils.equals(chatMsg.duration,"0")) {
                    rtcViewHolder.tvDuration.setText("");
                }else {
                    // BigDecimal accepts decimal strings and longValue truncates, so "12.7"
                    // becomes 12 and then 12000 ms. A non-numeric string throws
                    // NumberFormatException.
                    long l = new BigDecimal(chatMsg.duration).longValue() * 1000;
                    rtcViewHolder.tvDuration.setText(chatMsg.getAudioTimeString(l));
                }
                break;
            }
            // Location rows bind the same on both sides.
            case ViewType_Location:
            case ViewType_Location_Right:{
                LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
                Glide.with(locationViewHolder.imgHead.getContext())
                        .load(chatMsg.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .override(60,60)
                        .transform(new GlideCircleTransform(locationViewHolder.imgHead.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(locationViewHolder.imgHead);

                // Map preview, decoded at 170x100 dp converted to pixels, with the same rounded
                // corners as picture covers.
                Glide.with(locationViewHolder.imageView.getContext())
                        .load(chatMsg.getImgCoverUrl())
                        .asBitmap()
                        .dontAnimate()
                        .transform(new GlideCornersTransform(locationViewHolder.imageView.getContext(), 16))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(Utils.dip2px(locationViewHolder.imageView.getContext(), 170), Utils.dip2px(locationViewHolder.imageView.getContext(), 100))
                        .into(locationViewHolder.imageView);
                locationViewHolder.tvTime.setText(TimeUtils.getTimeDistance(chatMsg.getCreate_date()));
                // Concatenating with "" turns a null address into the text "null" instead of
                // throwing.
                locationViewHolder.tvTitle.setText(""+chatMsg.address);
                break;
            }
            default:
                break;
        }

    }

    /**
     * Holder for text and issue-tip rows.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView imgHead;

        @BindView(R.id.tv_msg_content)
        TextView tvMsg;

        @BindView(R.id.tv_time_content)
        TextView tvTime;

        public TextViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields and registers the @OnClick handler, so
            // the fields stay null until this returns.
            ButterKnife.bind(this, view);
        }

        /**
         * Reads the position at click time, so the user id reported is that of the message now at
         * this row.
         */
        @OnClick(R.id.img_icon)
        void onHeadImgClick(){
            if (listener != null) {
                listener.onUserIconClicked(mDataList.get(getAdapterPosition()).getUserId());
            }
        }
    }

    /**
     * Holder for picture and video rows, including the upload-progress views that showProgress
     * drives.
     */
    class ImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgHead;

        @BindView(R.id.img_video_tag)
        ImageView imgVideTag;

        @BindView(R.id.bubble_img)
        ImageView imageView;

        @BindView(R.id.tv_time_content)
        TextView tvTime;

        @BindView(R.id.tv_progress)
        TextView tvProgress;

        @BindView(R.id.fl_progress)
        FrameLayout flProgress;

        @BindView(R.id.round_process_bar)
        RoundProgressBar progressBar;
        /**
         * Takes a percentage. Values at or below 0 change nothing, and exactly 100 hides the three
         * progress views. Any other value shows them, truncated to an int: 42.7 sets the bar to 42
         * and the label to "42%".
         */
        public void showProgress(float progress) {
            MyLog.i("testLoading","显示上传prigress："+progress+"  position:"+getAdapterPosition());
            if (progress <= 0)return;
            if (progress == 100){
                progressBar.setVisibility(View.GONE);
                flProgress.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
            }else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress((int) progress);
                flProgress.setVisibility(View.VISIBLE);
                tvProgress.setVisibility(View.VISIBLE);
                tvProgress.setText((int) progress + "%");
            }
        }

        public ImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Calls onItemClicked with the position and message only when the clicked view is the
         * bubble, and only if a listener is set.
         */
        @OnClick(R.id.bubble_img)
        void itemClick(View view) {
            if (view.getId() == R.id.bubble_img){
                if (listener != null) {
                    listener.onItemClicked(getAdapterPosition(),mDataList.get(getAdapterPosition()));
                }
            }
        }

        @OnClick(R.id.img_icon)
        void onHeadImgClick(){
            if (listener != null) {
                listener.onUserIconClicked(mDataList.get(getAdapterPosition()).getUserId());
            }
        }
    }

    /**
     * Holder for call-record rows; only the avatar is clickable.
     */
    class RtcViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time_content)
        TextView tvTime;

        @BindView(R.id.img_icon)
        ImageView imgHead;

        @BindView(R.id.tv_duration)
        TextView tvDuration;

        @BindView(R.id.tv_state)
        TextView tvState;
        public RtcViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.img_icon)
        void onHeadImgClick(){
            if (listener != null) {
                listener.onUserIconClicked(mDataList.get(getAdapterPosition()).getUserId());
            }
        }
    }

    /**
     * Holder for location rows: avatar, map preview bubble, time and address title.
     */
    class LocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgHead;

        @BindView(R.id.bubble_img)
        ImageView imageView;

        @BindView(R.id.tv_time_content)
        TextView tvTime;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public LocationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Does nothing without a listener or when latitude is empty. Otherwise it parses latitude
         * and longitude with BigDecimal and passes them, the preview view and the address to
         * onMapClicked. Longitude must then also hold a number, or BigDecimal throws.
         */
        @OnClick(R.id.bubble_img)
        void itemClick() {
            if (listener != null) {
                if (StringUtils.isEmpty(mDataList.get(getAdapterPosition()).latitude))return;
                double latitude = new BigDecimal(mDataList.get(getAdapterPosition()).latitude).doubleValue();
                double longitude = new BigDecimal(mDataList.get(getAdapterPosition()).longitude).doubleValue();
                listener.onMapClicked(imageView,latitude,longitude,mDataList.get(getAdapterPosition()).address);
            }
        }

        @OnClick(R.id.img_icon)
        void onHeadImgClick(){
            if (listener != null) {
                listener.onUserIconClicked(mDataList.get(getAdapterPosition()).getUserId());
            }
        }
    }

    /**
     * Holder for tips rows, for share rows and for the fallback type.
     */
    class TipsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tips)
        TextView tvTips;

        public TipsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder shared by voice rows and red-packet rows. It runs a frame animation on the
     * img_audio_voice drawable and a CountDownTimer that counts the duration label down. The
     * isAudioPlaying flag on the row's message records whether the row is playing.
     */
    class AudioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgHead;

        @BindView(R.id.img_audio_voice)
        ImageView imgAudioPlay;

        @BindView(R.id.tv_duration)
        TextView tvDuration;

        @BindView(R.id.img_red)
        ImageView imgRed;

        @BindView(R.id.tv_redbag_msg)
        TextView tvRedBagMsg;

        @BindView(R.id.tv_time_content)
        TextView tvTime;

        public AudioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The play icon's drawable must be an AnimationDrawable or this cast fails at
            // creation. A null drawable leaves animationDrawable null, which the start and stop
            // methods check for.
            animationDrawable = (AnimationDrawable) imgAudioPlay.getDrawable();
        }

        @OnClick(R.id.img_icon)
        void onHeadImgClick(){
            if (listener != null) {
                listener.onUserIconClicked(mDataList.get(getAdapterPosition()).getUserId());
            }
        }

        /**
         * Tapping the whole bubble toggles playback for voice messages. For red packets it toggles
         * playback only when a clip is attached, always calls onRedClicked, and marks an unread
         * packet from someone else as read. It does this by changing read_type from "0" to "1" and
         * asking RecyclerView to rebind the row.
         */
        @OnClick(R.id.ll_auido)
        void itemAudioClick() {
            if (mDataList.get(getAdapterPosition()).IsAudioMsg()) {
                audioClick();
            }else if (mDataList.get(getAdapterPosition()).IsRedMsg()){
                //语音红包
                if (mDataList.get(getAdapterPosition()).lmsLiveMsgMediaVoList != null&&mDataList.get(getAdapterPosition()).lmsLiveMsgMediaVoList.size()!=0){
                    audioClick();
                }
                if (listener != null) {
                    listener.onRedClicked(getAdapterPosition(),mDataList.get(getAdapterPosition()),mDataList.get(getAdapterPosition()).mine);
                }

                if (!mDataList.get(getAdapterPosition()).isMine()) {
                    if ("0".equals(mDataList.get(getAdapterPosition()).read_type)) {
                        mDataList.get(getAdapterPosition()).read_type = "1";
                        ChatGroupAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                }
            }
        }

        /**
         * Branches on the message's isAudioPlaying flag. When playing, it tells the listener to
         * stop and resets this row. Otherwise it first clears the flag on another playing row,
         * then asks the listener to start and starts the animation and countdown.
         */
        @OnClick(R.id.img_audio_voice)
        void audioClick() {
            //语音逻辑
            if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
                if (listener != null) {
                    listener.onAudioStopClicked();
                }
                stopAudioAnimation();
            } else {
                //暂停其他语音
                stopAudioPlayWithout(getAdapterPosition());
                if (listener != null) {
                    listener.onAudioStartClicked(getAdapterPosition(),mDataList.get(getAdapterPosition()));
                }
                startAudioAnimation();
            }
        }

        /**
         * Taken from imgAudioPlay in the constructor; null when the icon has no drawable.
         */
        AnimationDrawable animationDrawable ;
        /**
         * The flag lives on the message rather than the holder, so it survives recycling and is
         * what onBindViewHolder checks. The countdown reads lmsLiveMsgMediaVoList.get(0), so the
         * message needs at least one media entry.
         */
        public void startAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = true;
            MyLog.i("test","开始语音动画");
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            startCountDown(mDataList.get(getAdapterPosition()),getAdapterPosition());
        }

        /**
         * Selects frame 0 before stopping so the icon rests on its first frame. It also cancels
         * the countdown and restores the full duration text.
         */
        public void stopAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = false;
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            MyLog.i("test","暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()),getAdapterPosition());
        }

        /**
         * Only the latest timer is referenced: startCountDown assigns it, and stopCountDown
         * cancels and clears it.
         */
        CountDownTimer countDownTimer;
        /**
         * Counts down the first media entry's duration, in seconds times 1000, ticking every 500
         * ms. For an 8 second clip, a tick with 7500 ms left shows 8" after rounding. On finish it
         * restores the full duration text and the first animation frame.
         */
        void startCountDown(final ChatGroupMsg partner, int position) {
            MyLog.i("test","startCountDown");
            partner.isAudioPlaying = true;
            countDownTimer = new CountDownTimer((long)( partner.lmsLiveMsgMediaVoList.get(0).duration * 1000.0), 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyLog.i("test","onTick:"+millisUntilFinished);
                    tvDuration.setText(getAudioTimeString(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    MyLog.i("test","onFinish");
                    tvDuration.setText(partner.getAudioTimeString());
                    //恢复播放效果
                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                }
            }.start();
        }
        /**
         * Under 60 s the value is rounded to whole seconds with a trailing double quote: 45300
         * gives 45" and 59600 gives 60". From 60 s up, TimeUtils.getFormatDuration formats the
         * seconds.
         */
        public String getAudioTimeString(long millisUntilFinished) {
            float ss = millisUntilFinished / 1000f;
            if (ss < 60f) {
                return Math.round(ss) + "\"";
            } else {
                return TimeUtils.getFormatDuration(ss) ;
            }
        }

        /**
         * Works whether or not a timer is running. It ends with the message marked not playing,
         * the full duration shown and the icon on its first frame.
         */
        public void stopCountDown(ChatGroupMsg partner, int position) {
            MyLog.i("test","stopCountDown");
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            partner.isAudioPlaying = false;
            tvDuration.setText(partner.getAudioTimeString());
            //恢复播放效果
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
    }


    /**
     * Clears the playing flag on the first other row found playing and rebinds it, and that rebind
     * runs the row's stopAudioAnimation. The loop stops at the first hit, so it expects at most
     * one row playing at a time.
     */
    private void stopAudioPlayWithout(int position) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (i!=position&&mDataList.get(i).isAudioPlaying) {
                mDataList.get(i).isAudioPlaying = false;
                ChatGroupAdapter.this.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Same as stopAudioPlayWithout but excludes no row, and returns early when the list is null.
     */
    public void stopAudioPlay() {
        if (mDataList == null){
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isAudioPlaying) {
                mDataList.get(i).isAudioPlaying = false;
                ChatGroupAdapter.this.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Prepends the given messages. The new items take positions 0 to size-1 and existing rows
     * shift down, so adding 20 messages to 50 gives 70 rows with the old first row at position 20.
     * A null or empty list does nothing, and when the adapter had no list, the given list object
     * itself is kept.
     */
    @Override
    public void addAll(List<ChatGroupMsg> mDataList) {
        if (mDataList == null || mDataList.size() == 0) {
            return;
        }
        if (this.mDataList != null) {
            this.mDataList.addAll(0, mDataList);
        } else {
            this.mDataList = mDataList;
        }
        // The parameter shadows the field, so this size is the count of inserted items.
        notifyItemRangeInserted(0, mDataList.size());
    }


    /**
     * Resets playback on an audio holder; other holder types are ignored.
     */
    public void onDestory(RecyclerView.ViewHolder holder){
        if (holder instanceof AudioViewHolder){
            ((AudioViewHolder) holder).stopAudioAnimation();
        }
    }

    /**
     * Every listener call in the holders is guarded by a null check, so rows still bind and click
     * without a listener.
     */
    OnItemClickListener listener;

    /**
     * Callbacks for row interactions; positions are adapter positions read when the click happens.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, ChatGroupMsg msg);

        void onUserIconClicked(String userId);

        /**
         * currentUserMine receives the message's mine field.
         */
        void onRedClicked(int position, ChatGroupMsg msg, boolean currentUserMine);

        void onAudioStartClicked(int position, ChatGroupMsg msg);

        void onAudioStopClicked();

        void onMapClicked(View view,double lat,double lon,String name);
    }

    /**
     * Replaces any previous listener; passing null turns every callback off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sends upload progress to an image holder. Any other holder is ignored, and so is null,
     * because instanceof is false for null.
     */
    public void referProgress(float progress, RecyclerView.ViewHolder holder) {
        if (holder instanceof ImgViewHolder){
                ((ImgViewHolder) holder).showProgress(progress);
        }
    }
}

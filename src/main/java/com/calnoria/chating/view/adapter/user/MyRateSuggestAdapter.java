/*
 * Shows a list of CommentData entries in a RecyclerView: each non-null entry becomes a comment row
 * with avatar, text, like and reply counts, a picture grid and an optional voice clip, and a null
 * entry becomes a no-more footer. Taps in a row go through AudioViewHoler.itemClick, which checks
 * the deleted state and forwards to the registered OnItemClickListener. The mutator methods
 * (switchCollect, addLikeStaus, delData, delUrls and others) take an adapter position such as the
 * ones those callbacks receive, change that entry in mDataList and request a rebind. Playback
 * state lives in each entry's isAudioPlaying flag: starting a clip first clears another playing
 * row, and rebinding an unflagged row stops its animation and countdown.
 */
package com.calnoria.chating.view.adapter.user;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.adapter.publishItem.NineGridAdapter;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MyRateSuggestAdapter extends BaseAdapter<CommentData> {

    /**
     * View type 2 marks a comment row. getItemViewType returns 1 for a null entry, and
     * onCreateViewHolder maps any type other than 2 to the footer layout.
     */
    private final int ViewType_Audio = 2;
    /**
     * Compared with each comment's author id: a match makes picture taps report the comment as the
     * user's own.
     */
    String myUserId;
    /**
     * Compared with the comment author in bindData to decide whether tvMySelf shows. While it is
     * null, StringUtils.equals is false for any non-null author id, so tvMySelf stays hidden.
     */
    String masterUserId;
    /**
     * Passed to every NineGridAdapter created in bindData.
     */
    boolean isDarkBg;
    /**
     * Used to build and start the media activity when ll_item is tapped.
     */
    private Context context;
    /**
     * May be null; itemClick does nothing until a listener is set.
     */
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MyRateSuggestAdapter(Context context, String myUserId) {
        this.context = context;
        this.myUserId = myUserId;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries act as the footer placeholder; every non-null entry is a comment row.
        if (mDataList.get(position) == null) {
            return 1;
        }
        return ViewType_Audio;
    }

    /**
     * Hides the sub-comment badge, because bindData shows numCommentSub only when commentSubs is
     * above zero.
     */
    public void clearSubs(int position) {
        mDataList.get(position).commentSubs = 0;
        notifyItemChanged(position);
    }

    /**
     * Flips the collect flag and moves its counter one step the same way, e.g. collectUser false
     * with collectUserNum 4 becomes true with 5.
     */
    public void switchCollect(int position) {
        if (mDataList.get(position).collectUser) {
            mDataList.get(position).collectUser = false;
            mDataList.get(position).collectUserNum--;
        } else {
            mDataList.get(position).collectUser = true;
            mDataList.get(position).collectUserNum++;
        }
        notifyItemChanged(position);
    }

    /**
     * Marks only the first media entry with a matching id as deleted (delFlag "1") rather than
     * removing it, so the list size is unchanged; then the whole list is redrawn.
     */
    public void delMediaData(int adapterPosition, String id) {
        for (int i = 0; i < mDataList.get(adapterPosition).entityMediaVoList.size(); i++) {
            if (StringUtils.equals(mDataList.get(adapterPosition).entityMediaVoList.get(i).id, id)) {
                MyLog.i("test", "刷新item：" + i);
                mDataList.get(adapterPosition).entityMediaVoList.get(i).delFlag = "1";
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void delData(int position) {
        // Sub-comment rows are removed through the base class. A top-level comment is kept in the
        // list, flagged with delFlag "1" and redrawn in place.
        if (mDataList.get(position).isChilderData()) {
            super.delData(position);
        } else {
            mDataList.get(position).delFlag = "1";
            notifyItemChanged(position);
        }
    }

    /**
     * Flags every media entry of the row whose id appears in list, comparing each pair. Entries
     * are only flagged, never removed, so the size logged below equals the size before the call.
     */
    public void delUrls(List<FileUrlsEntity> list, int position) {
        List<FileUrlsEntity> entityList = mDataList.get(position).entityMediaVoList;
        for (int j = entityList.size() - 1; j > -1; j--) {
            for (int i = 0; i < list.size(); i++) {
                if (StringUtils.equals(entityList.get(j).id, list.get(i).id)) {
                    mDataList.get(position).entityMediaVoList.get(j).delFlag = "1";
                }
            }
        }
        MyLog.i("test", "entityList:" + mDataList.get(position).entityMediaVoList.size());
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType_Audio) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_suggest, parent, false);
            return new AudioViewHoler(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new EmptyViewHoler(view);
        }
    }

    public int getStringLength(int position) {
        return mDataList.get(position).getMsg().length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows need no binding.
        if (getItemViewType(position) == ViewType_Audio) {
            AudioViewHoler audioViewHoler = (AudioViewHoler) holder;
            audioViewHoler.bindData(mDataList.get(position), position);

        }
    }

    /**
     * Walks back from the row before position and returns the nearest entry that is not a
     * sub-comment. For example, with a top-level comment at 0 and replies at 1 and 2,
     * getPartnerData(2) returns entry 0. Returns null if none is found, which always happens for
     * position 0.
     */
    public CommentData getPartnerData(int position) {
        for (int i = position - 1; i > -1; i--) {
            if (!mDataList.get(i).isChilderData()) {
                return mDataList.get(i);
            }
        }
        return null;
    }


    /**
     * 查找并清除其他语音（只能有一个语音播放）
     */
    public void stopAudioPlayWithout(int position) {
        if (mDataList == null) {
            return;
        }
        // Skips null entries and position, clears isAudioPlaying on the first flagged entry found,
        // then stops. Rebinding that row makes bindData call stopAudioAnimation on its holder,
        // which cancels its countdown and resets its icon.
        for (int i = 0; i < mDataList.size(); i++) {
            if (i != position) {
                if (mDataList.get(i) != null && mDataList.get(i).isAudioPlaying) {
                    mDataList.get(i).isAudioPlaying = false;
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Marks the entry liked and adds one to likeNum; delLikeTimes is the inverse, so one call of
     * each restores the count.
     */
    public void addLikeStaus(int i) {
        mDataList.get(i).isLike = true;
        mDataList.get(i).likeNum++;
        notifyItemChanged(i);
    }

    public void delLikeTimes(int position) {
        mDataList.get(position).isLike = false;
        mDataList.get(position).likeNum--;
        notifyItemChanged(position);
    }


    public class EmptyViewHoler extends RecyclerView.ViewHolder {
        public EmptyViewHoler(View view) {
            super(view);
        }
    }

    /**
     * Holder for a comment row. Its views are attached in the constructor, and it also owns the
     * voice-clip animation and countdown of whichever entry is currently bound to it.
     */
    public class AudioViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.iv_score)
        ImageView scoreImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.img_to)
        TextView imgTo;
        @BindView(R.id.ll_audio_childer)
        View llAudioChilder;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.img_good)
        ImageView imgGood;
        @BindView(R.id.good_num)
        NumPeopleTextView tvGoodNum; //赞数
        @BindView(R.id.tv_name_comment)
        TextView tvNameComment;
        @BindView(R.id.fl_img_partner2)
        View flImgPartner2;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.img3)
        ImageView img3;
        @BindView(R.id.tv_my_self)
        View tvMySelf;
        @BindView(R.id.img_comment_icon)
        ImageView imgCommentIcon;
        @BindView(R.id.pic_recy_view)
        RecyclerView mediaRecyView;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.num_comment_sub)
        NumPeopleTextView numCommentSub;
        @BindView(R.id.comment_num)
        NumPeopleTextView commentNum;

        /**
         * Taken from commentPlay's drawable when playback starts; stop and finish reuse it to
         * return to the first frame.
         */
        AnimationDrawable animationDrawable;
        /**
         * Writes the clip's remaining time into tvDuration; null after stopCountDown.
         */
        CountDownTimer countDownTimer;

        /**
         * Created anew on every bind that has pictures.
         */
        NineGridAdapter mediaAdapter;
        /**
         * Kept so a recycled holder that showed a deleted comment in grey can go back to the
         * layout's own text colours.
         */
        ColorStateList defaultContentColors;

        public AudioViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must follow the bind call, since tvContent is null until then.
            defaultContentColors = tvContent.getTextColors();
        }

        @OnClick({R.id.tv_del, R.id.img_head, R.id.img_comment, R.id.fl_img_partner2, R.id.fl_good, R.id.img_del_audio, R.id.ll_item, R.id.ll_audio_childer})
        public void itemClick(View view) {
            // Both guards run before any data access, so a rapid second tap or a missing listener
            // changes nothing.
            if (TimeUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_del:
                    // Each case reads the entry at getAdapterPosition() at tap time, so it uses
                    // the row's current position, not the one passed to bindData.
                    listener.onDelItemData(mDataList.get(getAdapterPosition()).id, getAdapterPosition());
                    break;
                case R.id.ll_audio_childer:
                    // The audio area is refused if either the clip or the whole comment is flagged
                    // deleted, and the listener gets the deleted-comment message.
                    if (mDataList.get(getAdapterPosition()).audioIsDel() || mDataList.get(getAdapterPosition()).dataIsDel()) {
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    // Tapping while playing tells the listener to stop and resets this row.
                    // Otherwise any other playing row is cleared, the listener gets this position
                    // and the clip's file url, and then this row is flagged and animated.
                    if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
                        if (listener != null) {
                            listener.onAudioStopClicked();
                        }
                        stopAudioAnimation();
                    } else {
                        stopAudioPlayWithout(getAdapterPosition());
                        listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()).getFile_url());
                        startAudioAnimation();
                    }
                    break;
                case R.id.img_del_audio:
                    // true marks the media as audio; the comment id and the clip's id identify
                    // what to delete.
                    listener.onDelMediaSingle(mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).getAudioId(), true, getAdapterPosition());
                    break;
                case R.id.img_comment:
                    if (mDataList.get(getAdapterPosition()).dataIsDel()) {
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    String entityId = "", entityOwner = "", toName = "";
                    if (mDataList.get(getAdapterPosition()).isChilderData()) {
                        entityId = mDataList.get(getAdapterPosition()).entityId;
                        entityOwner = mDataList.get(getAdapterPosition()).entityOwner;
                        toName = mDataList.get(getAdapterPosition()).userVo.getNick_name();
                    } else {
                        entityId = mDataList.get(getAdapterPosition()).id;
                        entityOwner = mDataList.get(getAdapterPosition()).userVo.getUserId();
                        toName = mDataList.get(getAdapterPosition()).userVo.getNick_name();
                    }
                    // The listener gets the tapped comment's id plus the id and type of the prime
                    // entity it belongs to.
                    listener.onCommentThis(mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).primeEntityId, mDataList.get(getAdapterPosition()).primeEntityType, getAdapterPosition());
                    break;
                case R.id.img_head:
                    listener.onHeadClick(mDataList.get(getAdapterPosition()).userVo);
                    break;

                case R.id.fl_good:
                    if (mDataList.get(getAdapterPosition()).dataIsDel()) {
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    listener.onGoodLikeClick(mDataList.get(getAdapterPosition()).isLike(), mDataList.get(getAdapterPosition()).id, getAdapterPosition());
                    break;
                case R.id.fl_img_partner2:
                    // Opens picture viewing at index 0; the last argument is true when the
                    // comment's author is the current user.
                    listener.showPicDetail(mDataList.get(getAdapterPosition()).getUrls(), 0, getAdapterPosition(), StringUtils.equals(myUserId, mDataList.get(getAdapterPosition()).userVo.getUserId()));
                    break;

                case R.id.ll_item:
                    // Rows without bmsBlogVo ignore the tap. The first media item picks the
                    // preview: a picture uses its fileUrl, a video its coverUrl, and audio its
                    // coverUrl when that is non-empty, else "". The file type also comes from that
                    // item; with no media the type falls back to "0" and the preview to "".
                    if (mDataList.get(getAdapterPosition()).bmsBlogVo != null) {
                        MediaData mediaData = mDataList.get(getAdapterPosition()).bmsBlogVo;
                        String fileType = "0";
                        String audioCloud = "";
                        if (mediaData.bmsBlogMediaVoList != null && mediaData.bmsBlogMediaVoList.size() > 0) {
                            if (mediaData.bmsBlogMediaVoList.get(0).isPic()) {
                                audioCloud = mediaData.bmsBlogMediaVoList.get(0).fileUrl;
                            } else if (mediaData.bmsBlogMediaVoList.get(0).isVideo()) {
                                audioCloud = mediaData.bmsBlogMediaVoList.get(0).coverUrl;
                            } else if (mediaData.bmsBlogMediaVoList.get(0).isAudio()) {
                                if (!StringUtils.isEmpty(mediaData.bmsBlogMediaVoList.get(0).coverUrl)) {
                                    audioCloud = mediaData.bmsBlogMediaVoList.get(0).coverUrl;
                                } else {
                                    audioCloud = "";
                                }
                            }
                            fileType = mediaData.bmsBlogMediaVoList.get(0).fileType;
                        } else {
                            audioCloud = "";
                            fileType = "0";
                        }

                        // The activity gets a one-item list holding just this blog.
                        List<MediaData> list = new ArrayList<>();
                        list.add(mediaData);
                        Intent intent = MediaScollMixLandActivity.getCallingBlogXIntentComment(context, 3, fileType, audioCloud, 0, 0, list, true);
                        context.startActivity(intent);
                    }

                    break;
            }
        }

        /**
         * Views are set in both directions on each call because holders are recycled across
         * entries. The deleted case returns early, leaving the picture section hidden.
         */
        public void bindData(CommentData commentData, int position) {
            imgGood.setImageDrawable(imgGood.getResources().getDrawable(commentData.isLike() ? R.mipmap.icon_greated_comment : R.mipmap.icon_great_comment));
            if (commentData.commentSubs > 0) {
                numCommentSub.setVisibility(View.VISIBLE);
                numCommentSub.setNumber(commentData.commentSubs);
            } else {
                numCommentSub.setVisibility(View.GONE);
            }
            commentNum.setNumber(commentData.commentNum);

            // Appends a resize query to the avatar url asking for a width of 150, and Glide keeps
            // the fetched source data in its disk cache.
            Glide.with(imgHead.getContext())
                    .load(commentData.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgHead);

            if (StringUtils.equals(commentData.userVo.getUserId(), myUserId)) {
                tvDel.setVisibility(View.VISIBLE);
            } else {
                tvDel.setVisibility(View.GONE);
            }
            tvName.setText(Utils.getSimpleString(commentData.getNick_name()));
            if (commentData.userVo.getUserDrawable(scoreImage.getContext()) != null) {
                scoreImage.setVisibility(View.VISIBLE);
                scoreImage.setImageDrawable(commentData.userVo.getUserDrawable(scoreImage.getContext()));
            } else {
                scoreImage.setVisibility(View.GONE);
            }
            tvMySelf.setVisibility(StringUtils.equals(masterUserId, commentData.userVo.getUserId()) ? View.VISIBLE : View.GONE);
            tvGoodNum.setNumber(commentData.likeNum);

            // With commentNum 3 the line reads the relative time, a dot, then the reply phrase
            // with 3. With 0 only the relative time shows.
            if (commentData.commentNum > 0) {
                tvTimes.setText("" + TimeUtils.getTimeDistance(commentData.getComment_date()) + " · " + "有" + commentData.commentNum + "条回复");
            } else {
                tvTimes.setText("" + TimeUtils.getTimeDistance(commentData.getComment_date()));
            }
            if (StringUtils.isEmpty(commentData.getMsg())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(commentData.getMsg());
            }

            // An unflagged entry clears any animation and countdown left on this recycled holder
            // by an earlier entry; stopAudioAnimation also resets the duration text.
            if (!commentData.isAudioPlaying) {
                stopAudioAnimation();
            }

            // A deleted comment shows the deleted message in grey, hides the audio, picture and
            // delete views, and returns before the picture section.
            if (commentData.dataIsDel()) { //评论已删除
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText("该评论已删除");
                tvContent.setTextColor(tvName.getResources().getColor(R.color.text_default_no));
                llAudioChilder.setVisibility(View.GONE);
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
                tvDel.setVisibility(View.GONE);
                return;
            } else {
                tvContent.setTextColor(defaultContentColors);
                // The audio area shows only when the entry has audio and its clip is not flagged
                // deleted.
                if (commentData.haveAudio() && !commentData.audioIsDel()) {
                    llAudioChilder.setVisibility(View.VISIBLE);
                } else {
                    llAudioChilder.setVisibility(View.GONE);
                }
                tvDel.setVisibility(View.VISIBLE);
            }

            // Pictures go to the grid. For an audio entry the duration goes through
            // Utils.getIntStr and is multiplied by 1000 into milliseconds, the unit onTick also
            // passes to getAudioTimeString, so a duration of 12 becomes 12000. If several audio
            // entries exist, the last one sets the text.
            if (commentData.getUrls() != null && commentData.getUrls().size() > 0) {
                List<FileUrlsEntity> picList = new ArrayList<>();
                for (int a = 0; a < commentData.getUrls().size(); a++) {
                    if (commentData.getUrls().get(a).isPic()) {
                        picList.add(commentData.getUrls().get(a));
                    } else if (commentData.getUrls().get(a).isAudio()) {
                        MyLog.i("testAudio", "duration:" + commentData.getUrls().get(a).duration
                                + "  str:" +
                                commentData.getAudioTimeString(1000 * Utils.getIntStr(commentData.getUrls().get(a).duration))
                        );
                        tvDuration.setText(commentData.getAudioTimeString(1000 * Utils.getIntStr(commentData.getUrls().get(a).duration)));
                    }
                }
                // flImgPartner2 is hidden in every branch; only the grid shows pictures.
                if (picList.size() > 0) {
                    flImgPartner2.setVisibility(View.GONE);
                    mediaRecyView.setVisibility(View.VISIBLE);

                    // The callbacks capture this bind's commentData and position, so a recycled
                    // holder gets new ones on its next bind.
                    mediaAdapter = new NineGridAdapter(false, isDarkBg);
                    mediaAdapter.setOnItemClickListener(new NineGridAdapter.OnItemClickListener() {
                        @Override
                        public void itemClick(FileUrlsEntity entity, int position1) {
                            if (listener != null) {
                                // Forwards the full url list, the tapped index within the grid,
                                // the bound row position and the ownership flag.
                                listener.showPicDetail(commentData.getUrls(), position1, position, StringUtils.equals(myUserId, commentData.userVo.getUserId()));
                            }
                        }

                        @Override
                        public void itemDelClick(FileUrlsEntity path, int position1) {
                            if (listener != null) {
                                listener.onDelMediaSingle(commentData.id, path.id, false, position1);
                            }
                        }


                    });
                    mediaRecyView.setAdapter(mediaAdapter);
                    mediaRecyView.setLayoutManager(new GridLayoutManager(mediaRecyView.getContext(), 3));
                    // A zero change duration makes grid item updates redraw without the default
                    // change animation.
                    mediaRecyView.getItemAnimator().setChangeDuration(0);
                    mediaRecyView.setFocusable(false);
                    // The data is set only after the adapter and layout manager are attached.
                    mediaAdapter.setData(picList);
                } else {
                    mediaRecyView.setVisibility(View.GONE);
                    flImgPartner2.setVisibility(View.GONE);
                }
            } else {
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
            }

        }


        /**
         * Flags the entry, sets the icon animation to loop, starts it, and starts the countdown
         * for the clip's length. The cast requires commentPlay to hold an AnimationDrawable.
         */
        public void startAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = true;
            //开启语音动画
            MyLog.i("test", "开始语音动画");
            animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
            animationDrawable.setOneShot(false);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            //开启语音数字加载
            startCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        /**
         * Clears the flag, returns the icon to its first frame and stops it, then stopCountDown
         * cancels the timer and resets the text.
         */
        public void stopAudioAnimation() {
            //关闭语音动画
            mDataList.get(getAdapterPosition()).isAudioPlaying = false;
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            MyLog.i("test", "暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        /**
         * Counts down the clip length in 500 ms ticks: getDuration() of 5 gives 5000 ms, with
         * onTick about every 500 ms reporting the remaining milliseconds. onFinish clears the flag
         * and restores the full-length text and first frame without a rebind.
         */
        void startCountDown(CommentData partner, int position) {
            partner.isAudioPlaying = true;
            countDownTimer = new CountDownTimer(1000L * partner.getDuration(), 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyLog.i("test", "onTick:" + millisUntilFinished);
                    tvDuration.setText(partner.getAudioTimeString(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    MyLog.i("test", "onFinish");
                    partner.isAudioPlaying = false;
                    tvDuration.setText(partner.getAudioTimeString(1000L * partner.getDuration()));
                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                }
            }.start();
        }

        /**
         * Works with no timer running: the null check skips the cancel, and the flag, text and
         * icon are still reset.
         */
        public void stopCountDown(CommentData partner, int position) {
            MyLog.i("test", "stopCountDown");
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            partner.isAudioPlaying = false;
            tvDuration.setText(partner.getAudioTimeString(1000L * partner.getDuration()));

            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }

        }
    }


    /**
     * Implemented by the screen that hosts the list. itemClick calls at most one of these per
     * handled tap, and onShowError receives the deleted-comment message.
     */
    public interface OnItemClickListener {
        /**
         * @param position 列表位置索引
         * @param path
         */
        void onAudioStartClicked(int position, String path);

        void onAudioStopClicked();

        void onDelItemData(String id, int adapterPosition);

        void onCommentThis(String id, String primeEntityId, String primeEntityType, int adapterPosition);

        /**
         * isAddLike receives the entry's current isLike value at tap time.
         */
        void onGoodLikeClick(boolean isAddLike, String id, int adapterPosition);

        void onHeadClick(UserDetailInfo2 userVo);

        void onShowError(String string);

        /**
         * isAudio is true from the row's audio delete button and false from the picture grid.
         */
        void onDelMediaSingle(String entityId, String mediaId, boolean isAudio, int adapterPosition);


        void showPicDetail(List<FileUrlsEntity> urls, int index, int adapterPosition, boolean isMinePublish);
    }
}

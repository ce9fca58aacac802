/*
 * Supplies rows to a RecyclerView of comment notifications, built from the CommentData items in
 * the base class's mDataList. A null entry renders as a footer row, and every other entry is bound
 * by AudioViewHoler. That holder shows the commenter, the text with a reply or comment prefix, an
 * optional voice clip, an optional picture grid, and a deleted placeholder. Clicks go through
 * itemClick to the host's OnItemClickListener, except ll_item and the first img_comment branch,
 * which open screens themselves. Mutator methods change an item's fields in place and then notify
 * its row, and the isAudioPlaying flag on each item is shared by the holder, its countdown timer
 * and stopAudioPlayWithout.
 */
package com.calnoria.chating.view.msg.comment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.adapter.publishItem.NineGridAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 评论消息列表适配器
 */
public class CommentBlogMessageAdapter extends BaseAdapter<CommentData> {
    /**
     * View type for real comment rows; null entries get type 1 and are inflated as the footer
     * layout.
     */
    private final int ViewType_Audio = 2;
    /**
     * Compared with each row's user ID to decide whether picture details may offer deletion.
     */
    String myUserId;
    private Context context;
    OnItemClickListener listener;
    /**
     * Compared with each row's user ID to show tvMySelf; StringUtils.equals treats two nulls as
     * equal, so a null here matches a row whose user ID is also null.
     */
    String masterUserId;
    /**
     * Passed to every NineGridAdapter created in bindData.
     */
    boolean isDarkBg;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row callbacks; the position arguments are adapter positions read at click time, which match
     * the indexes the mutator methods below take.
     */
    public interface OnItemClickListener {
        void onAudioStartClicked(int adapterPosition, String fileUrl);

        void onAudioStopClicked();

        void onHeadClick(UserDetailInfo2 userVo);

        void onGoodLikeClick(boolean status, String id, int adapterPosition);

        void onCommentThis(String phonId, String replyUserId, String nickName, int adapterPosition);

        void onDelItemData(String id, int adapterPosition);

        void showPicDetail(List<FileUrlsEntity> urls, int index, int pos, boolean isCanDel);

        void onDelMediaSingle(String id, String audioId, boolean isAudio, int parentPos);

        void onShowError(String msg);
    }

    public CommentBlogMessageAdapter(Context ct, String myUerId) {
        super();
        this.context = ct;
        this.myUserId = myUerId;
    }

    @Override
    public int getItemViewType(int position) {
        // mDataList may hold null as a footer placeholder; the methods that read fields through
        // mDataList.get(pos) expect a real item at that position.
        if (mDataList.get(position) == null) {
            return 1;
        } else {
            return ViewType_Audio;
        }
    }

    /**
     * Zeroes the item's commentSubs counter and rebinds only that row.
     */
    public void clearSubs(int pos) {
        mDataList.get(pos).commentSubs = 0;
        notifyItemChanged(pos);
    }

    /**
     * Toggles the collect flag and keeps the count in step; for example collectUser false with
     * collectUserNum 4 becomes true with 5, and a second call returns it to false with 4.
     */
    public void switchCollect(int pos) {
        if (mDataList.get(pos).collectUser) {
            mDataList.get(pos).collectUser = false;
            mDataList.get(pos).collectUserNum--;
        } else {
            mDataList.get(pos).collectUser = true;
            mDataList.get(pos).collectUserNum++;
        }
        notifyItemChanged(pos);
    }

    /**
     * Marks only the first media entry whose id equals audioId by setting delFlag to "1"; the
     * entry stays in the list. A match refreshes the whole list, and no match leaves the list
     * unchanged and sends no notification.
     */
    public void delMediaData(int position, String audioId) {
        for (int i = 0; i < mDataList.get(position).entityMediaVoList.size(); i++) {
            if (StringUtils.equals(mDataList.get(position).entityMediaVoList.get(i).id, audioId)) {
                MyLog.i("test", "刷新item：" + i);
                mDataList.get(position).entityMediaVoList.get(i).delFlag = "1";
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void delData(int position) {
        // Rows for which isChilderData is true are removed through the base class; any other row
        // stays in place with delFlag "1" and is rebound.
        if (mDataList.get(position).isChilderData()) {
            super.delData(position);
        } else {
            mDataList.get(position).delFlag = "1";
            notifyItemChanged(position);
        }
    }

    /**
     * Compares every media entry of the row with every given URL entity by id and flags each match
     * with delFlag "1". Nothing is removed, so the order of the outer loop does not affect the
     * result, and duplicate ids in urls only flag the same entry again.
     */
    public void delUrls(List<FileUrlsEntity> urls, int pos) {
        List<FileUrlsEntity> entityList = mDataList.get(pos).entityMediaVoList;
        for (int i = entityList.size() - 1; i > -1; i--) {
            for (int j = 0; j < urls.size(); j++) {
                if (StringUtils.equals(entityList.get(i).id, urls.get(j).id)) {
                    mDataList.get(pos).entityMediaVoList.get(i).delFlag = "1";
                }
            }
        }
        MyLog.i("test", "entityList:" + mDataList.get(pos).entityMediaVoList.size());
        notifyItemChanged(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Comment rows use row_my_suggest; every other view type gets the item_no_more footer,
        // whose holder binds nothing.
        if (viewType == ViewType_Audio) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_my_suggest, viewGroup, false);
            return new AudioViewHoler(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_no_more, viewGroup, false);
            return new EmptyViewHoler(view);
        }
    }


    public class EmptyViewHoler extends RecyclerView.ViewHolder {

        public EmptyViewHoler(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns the item's message length in characters.
     */
    public int getStringLength(int pos) {
        return mDataList.get(pos).getMsg().length();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The view type is derived again from the position so that footer rows, which have nothing
        // to bind, are skipped.
        int viewType = getItemViewType(position);
        if (viewType == ViewType_Audio) {
            AudioViewHoler childHolder = (AudioViewHoler) viewHolder;
            childHolder.bindData(mDataList.get(position), position);
        }
    }

    /**
     * Walks backwards from pos - 1 to 0 and returns the first row for which isChilderData is
     * false, or null if every earlier row is a child. Example: for rows [P, c1, c2] and pos 2, it
     * checks c1 and then returns P.
     */
    public CommentData getPartnerData(int pos) {
        for (int i = pos - 1; i > -1; i--) {
            if (!mDataList.get(i).isChilderData()) {
                return mDataList.get(i);
            }
        }
        return null;
    }

    /**
     * Clears the playing flag of the first other row found playing and rebinds that row. The
     * rebind sees the flag as false and stops that holder's animation and timer; the scan ends
     * after that first row.
     */
    public void stopAudioPlayWithout(int adapterPosition) {
        if (mDataList == null) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (i != adapterPosition) {
                if (mDataList.get(i) != null) {
                    if (mDataList.get(i).isAudioPlaying) {
                        mDataList.get(i).isAudioPlaying = false;
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Marks the row liked and adds one to its count; for example likeNum 3 becomes 4.
     */
    public void addLikeStaus(int currentAdapterPosition) {
        mDataList.get(currentAdapterPosition).isLike = true;
        mDataList.get(currentAdapterPosition).likeNum++;
        notifyItemChanged(currentAdapterPosition);
    }

    /**
     * Reverses addLikeStaus: clears isLike and subtracts one from likeNum.
     */
    public void delLikeTimes(int currentAdapterPosition) {
        mDataList.get(currentAdapterPosition).isLike = false;
        mDataList.get(currentAdapterPosition).likeNum--;
        notifyItemChanged(currentAdapterPosition);
    }

    /**
     * 评论条目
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
        @BindView(R.id.iv_like)
        ImageView imgGood;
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
        @BindView(R.id.pic_recy_view)
        RecyclerView mediaRecyView;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        /**
         * Created anew by each startCountDown and cancelled by stopCountDown; it drives the
         * remaining-time text while a clip plays.
         */
        CountDownTimer countDownTimer;
        AnimationDrawable animationDrawable;
        NineGridAdapter mediaAdapter;
        /**
         * The layout's original text colors, captured once so that a recycled holder that showed
         * the grey deleted text can go back to normal colors when it binds a live comment.
         */
        ColorStateList contentColors;

        public AudioViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentColors = tvContent.getTextColors();
        }

        /**
         * Resets every view on each call, because a holder is reused across items and would
         * otherwise keep the visibility or text left by the previous item.
         */
        public void bindData(CommentData audioData, int position) {
            imgGood.setBackgroundResource(audioData.isLike() ? (R.mipmap.icon_greated_comment)
                    : (R.mipmap.icon_great_comment));
            // Requests a resized avatar by appending an image-processing query to the icon URL,
            // and shows the launcher icon if loading fails.
            Glide.with(imgHead.getContext())
                    .load(audioData.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgHead);
            if (StringUtils.equals(audioData.userVo.getUserId(), myUserId)) {
                tvDel.setVisibility(View.VISIBLE);
            } else {
                tvDel.setVisibility(View.GONE);
            }
            tvName.setText(Utils.getSimpleString(audioData.getNick_name()));

            if (audioData.userVo.getUserDrawable(scoreImage.getContext()) != null) {
                scoreImage.setVisibility(View.VISIBLE);
                scoreImage.setImageDrawable(audioData.userVo.getUserDrawable(scoreImage.getContext()));
            } else {
                scoreImage.setVisibility(View.GONE);
            }
            tvMySelf.setVisibility(StringUtils.equals(masterUserId, audioData.userVo.getUserId()) ? View.VISIBLE : View.GONE);
            // With replies the line reads time distance, " · ", then the reply count; for example
            // commentNum 2 appends "有2条回复". With none, only the time distance is shown.
            if (audioData.commentNum > 0) {
                tvTimes.setText(new StringBuilder().append(TimeUtils.getTimeDistance(audioData.getComment_date()))
                        .append(" · ")
                        .append("有" + audioData.commentNum + "条回复"));
            } else {
                tvTimes.setText(new StringBuilder().append(TimeUtils.getTimeDistance(audioData.getComment_date())));
            }

            if (StringUtils.isEmpty(audioData.getMsg())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(audioData.getMsg());
                // A non-empty replyId selects the "replied to you" prefix; otherwise the
                // "commented on your note" prefix is used.
                if (!TextUtils.isEmpty(audioData.replyId))
                    tvContent.setText("回复了你：" + audioData.getMsg());
                else
                    tvContent.setText("评论了你的笔记：" + audioData.getMsg());
            }

            // A recycled holder may still be running an animation or timer for an earlier item, so
            // these are stopped whenever the bound item is not playing. stopAudioAnimation also
            // writes false to the flag of the item at the holder's adapter position.
            if (!audioData.isAudioPlaying) {
                stopAudioAnimation();
            }
            //数据删除时
            if (audioData.dataIsDel()) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText("该评论已删除");
                tvContent.setTextColor(tvName.getResources().getColor(R.color.text_default_no));
                llAudioChilder.setVisibility(View.GONE);
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
                tvDel.setVisibility(View.GONE);
            } else {
                tvContent.setTextColor(contentColors);
                if (audioData.haveAudio() && !audioData.audioIsDel()) {
                    llAudioChilder.setVisibility(View.VISIBLE);
                } else {
                    llAudioChilder.setVisibility(View.GONE);
                }
                tvDel.setVisibility(View.VISIBLE);

                // Pictures are shown only when fileUrl is non-empty and fileType is "0"; fileUrl
                // is split on commas, so "a.jpg,b.jpg" yields two entities of type "0" and "a.jpg"
                // yields one.
                if (!TextUtils.isEmpty(audioData.fileUrl) && audioData.fileType.equals("0")) {
                    // A picture-only comment still shows its prefix on its own, so the row does
                    // not look empty.
                    if (StringUtils.isEmpty(audioData.getMsg())) {
                        if (!TextUtils.isEmpty(audioData.replyId))
                            tvContent.setText("回复了你：");
                        else
                            tvContent.setText("评论了你的笔记：");
                        tvContent.setVisibility(View.VISIBLE);
                    }
                    List<FileUrlsEntity> picUrls = new ArrayList<>();
                    if (audioData.fileUrl.contains(",")) {
                        for (String url : audioData.fileUrl.split(",")) {
                            picUrls.add(new FileUrlsEntity(url, "0"));
                        }
                    } else {
                        picUrls.add(new FileUrlsEntity(audioData.fileUrl, "0"));
                    }

                    if (picUrls.size() > 0) {
                        flImgPartner2.setVisibility(View.GONE);
                        mediaRecyView.setVisibility(View.VISIBLE);
                        // Each bind builds a new grid adapter whose callbacks capture this bind's
                        // picUrls, item and position, so clicks report the data the grid was
                        // filled with.
                        mediaAdapter = new NineGridAdapter(false, isDarkBg);
                        mediaAdapter.setOnItemClickListener(new NineGridAdapter.OnItemClickListener() {
                            @Override
                            public void itemClick(FileUrlsEntity dataBean, int index) {
                                if (listener != null)
                                    listener.showPicDetail(picUrls, index, position, false);
                            }

                            @Override
                            public void itemDelClick(FileUrlsEntity dataBean, int index) {
                                if (listener != null) {
                                    listener.onDelMediaSingle(audioData.id, dataBean.id, false, position);
                                }
                            }
                        });
                        mediaRecyView.setAdapter(mediaAdapter);
                        // Pictures are laid out three per row.
                        mediaRecyView.setLayoutManager(new GridLayoutManager(mediaRecyView.getContext(), 3));
                        // A zero change duration makes grid updates redraw at once instead of
                        // running the change animation.
                        mediaRecyView.getItemAnimator().setChangeDuration(0);
                        mediaRecyView.setFocusable(false);
                        mediaAdapter.setData(picUrls);
                    } else {
                        mediaRecyView.setVisibility(View.GONE);
                        flImgPartner2.setVisibility(View.GONE);
                    }
                } else {
                    flImgPartner2.setVisibility(View.GONE);
                    mediaRecyView.setVisibility(View.GONE);
                }
            }
        }


        @OnClick({R.id.img_head, R.id.ll_audio_childer, R.id.tv_del, R.id.iv_like, R.id.fl_img_partner2,
                R.id.img_del_audio, R.id.img_comment, R.id.ll_item})
        public void itemClick(View v) {
            CommentData audioData;
            String id;
            // This fast-click check adds to the debouncing already applied by the click listeners.
            if (TimeUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;

            }
            // The item is read at the holder's current adapter position, so the click acts on the
            // data now shown and not on the position captured at bind time.
            audioData = mDataList.get(getAdapterPosition());
            id = audioData.id;
            switch (v.getId()) {
                // Opens the blog viewer directly, using the first media entry for its preview. A
                // picture uses fileUrl, a video uses coverUrl, and audio uses coverUrl only when
                // one is set. Otherwise the path stays "", and fileType stays "0" when the blog
                // has no media.
                case R.id.ll_item:
                    if (audioData.bmsBlogVo != null) {
                        MediaData blogEntity = audioData.bmsBlogVo;
                        String fileType = "0";
                        String path = "";
                        if (blogEntity.bmsBlogMediaVoList != null && blogEntity.bmsBlogMediaVoList.size() > 0) {
                            if (blogEntity.bmsBlogMediaVoList.get(0).isPic())
                                path = blogEntity.bmsBlogMediaVoList.get(0).fileUrl;
                            else if (blogEntity.bmsBlogMediaVoList.get(0).isVideo())
                                path = blogEntity.bmsBlogMediaVoList.get(0).coverUrl;
                            else if (blogEntity.bmsBlogMediaVoList.get(0).isAudio() && !StringUtils.isEmpty(blogEntity.bmsBlogMediaVoList.get(0).coverUrl))
                                path = blogEntity.bmsBlogMediaVoList.get(0).coverUrl;
                            fileType = blogEntity.bmsBlogMediaVoList.get(0).fileType;
                        }
                        List<MediaData> blogEntities = new ArrayList<>();
                        blogEntities.add(blogEntity);
                        Intent intent1 = MediaScollMixLandActivity.getCallingBlogXIntentComment(context, 3, fileType, path, 0, 0, blogEntities, true);
                        context.startActivity(intent1);
                    }
                    break;
                case R.id.iv_like:
                    //数据删除时
                    if (audioData.dataIsDel()) {
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    // The current like state is passed along, so the host can decide whether to
                    // call addLikeStaus or delLikeTimes afterwards.
                    listener.onGoodLikeClick(audioData.isLike(), id, getAdapterPosition());
                    break;
                case R.id.img_head:
                    listener.onHeadClick(audioData.userVo);
                    break;
                case R.id.fl_img_partner2:
                    // Picture details allow deletion only when the viewer wrote this comment.
                    listener.showPicDetail(mDataList.get(getAdapterPosition()).getUrls(), 0, getAdapterPosition(), StringUtils.equals(myUserId, mDataList.get(getAdapterPosition()).userVo.getUserId()));
                    break;
                case R.id.ll_audio_childer:
                    //数据删除时
                    if (audioData.audioIsDel() || audioData.dataIsDel()) {
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    // Toggles playback by the item's flag. When the clip is not playing, other
                    // rows are stopped first, then the host starts playback and the animation and
                    // timer begin. When it is playing, the host is told to stop and the animation
                    // resets.
                    if (!mDataList.get(getAdapterPosition()).isAudioPlaying) {
                        //停止其他正在播放的语音
                        stopAudioPlayWithout(getAdapterPosition());
                        listener.onAudioStartClicked(getAdapterPosition(), audioData.getFile_url());
                        startAudioAnimation();
                    } else {
                        if (listener != null) {
                            listener.onAudioStopClicked();
                        }
                        stopAudioAnimation();
                    }
                    break;
                case R.id.tv_del:
                    listener.onDelItemData(id, getAdapterPosition());
                    break;
                case R.id.img_del_audio:
                    listener.onDelMediaSingle(id, audioData.getAudioId(), true, getAdapterPosition());
                    break;
                case R.id.img_comment:
                    // Targets are tried in order: a linked blog opens its comment page directly,
                    // otherwise a non-empty stId or foodId is sent to the host. With none of them
                    // the click does nothing.
                    if (audioData.bmsBlogVo != null) {
                        MediaData blogEntity1 = audioData.bmsBlogVo;
                        new Navigator().navigateToCommentsSimplePage(context, blogEntity1.userVo.userId, blogEntity1.userVo.nickName, blogEntity1.id, "5", false, null);
                    } else if (!TextUtils.isEmpty(audioData.stId)) {
                        listener.onCommentThis(id, audioData.stId, audioData.userVo.nickName, getAdapterPosition());
                    } else if (!TextUtils.isEmpty(audioData.foodId)) {
                        listener.onCommentThis(id, audioData.foodId, audioData.userVo.nickName, getAdapterPosition());
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Sets the item's flag and loops the play icon's animation. The icon's drawable must be an
         * AnimationDrawable for the cast to succeed, and a null drawable skips the animation. The
         * countdown is then started for the same item.
         */
        public void startAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = true;
            MyLog.i("test", "开始语音动画");
            animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }
            startCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        /**
         * Clears the flag and shows the first animation frame; stopCountDown then cancels the
         * timer and restores the full-duration text.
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

        void startCountDown(CommentData partner, int pos) {
            partner.isAudioPlaying = true;
            // The duration in seconds becomes milliseconds as a long, so large values cannot
            // overflow int. Ticks come every 500 ms; for example a 5-second clip runs 5000 ms and
            // updates the remaining-time text about ten times.
            countDownTimer = new CountDownTimer(partner.getDuration() * 1000L, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyLog.i("test", "onTick:" + millisUntilFinished);
                    tvDuration.setText(partner.getAudioTimeString(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // On natural completion the flag clears, the text returns to the full
                    // duration, and the icon goes back to its first frame, which matches the state
                    // stopCountDown leaves.
                    MyLog.i("test", "onFinish");
                    partner.isAudioPlaying = false;
                    tvDuration.setText(partner.getAudioTimeString(partner.getDuration() * 1000L));
                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                }
            }.start();
        }

        public void stopCountDown(CommentData partner, int pos) {
            MyLog.i("test", "stopCountDown");
            // The timer is cancelled before being dropped so no pending tick writes to tvDuration
            // after the row has stopped or been rebound.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            partner.isAudioPlaying = false;
            tvDuration.setText(partner.getAudioTimeString(partner.getDuration() * 1000L));
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
    }

}

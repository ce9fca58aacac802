/*
 * Adapter for a RecyclerView of CommentData items; a null entry renders as an end-of-list row, and
 * any other entry renders as a comment row through AudioViewHoler. bindData fills a row with the
 * avatar, name, time, text, an optional audio bar and an image grid. itemClick sends taps to the
 * host's OnItemClickListener, or opens a media activity directly when the comment is linked to a
 * blog. The public mutators (like, collect, delete, clear subs) change the entry in mDataList in
 * place and then notify RecyclerView. The host drives audio playback through the listener; here
 * playback exists only as the isAudioPlaying flag on each entry plus the animation and countdown
 * owned by each holder.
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
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.adapter.publishItem.NineGridAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CommentFoodMessageAdapter extends BaseAdapter<CommentData> {

    /**
     * View type 2 is a real comment row; getItemViewType returns the literal 1 for null entries.
     */
    private final int ViewType_Audio = 2;
    private Context context;
    /**
     * While no listener is set, itemClick ignores every click.
     */
    OnItemClickListener listener;
    String myUserId;
    /**
     * isDarkBg is passed to each NineGridAdapter built in bindData; masterUserId decides whether
     * tvMySelf is shown.
     */
    boolean isDarkBg;
    String masterUserId;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public CommentFoodMessageAdapter(Context context, String myUserIds) {
        this.context = context;
        this.myUserId = myUserIds;
    }

    public class EmptyViewHoler extends RecyclerView.ViewHolder {
        public EmptyViewHoler(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes type 1, which inflates item_no_more and is never bound.
        if (mDataList.get(position) == null) {
            return 1;
        } else {
            return ViewType_Audio;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        if (viewType == ViewType_Audio) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment_food_suggest, parent, false);
            viewHolder = new AudioViewHoler(view);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            viewHolder = new EmptyViewHoler(view);
        }
        return viewHolder;
    }

    /**
     * Expects a non-null entry whose message is non-null at position.
     */
    public int getStringLength(int position) {
        return mDataList.get(position).getMsg().length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only comment rows need binding; the end-of-list holder has nothing to fill.
        int viewType = getItemViewType(position);
        if (viewType == ViewType_Audio) {
            final AudioViewHoler holder = ((AudioViewHoler) viewHolder);
            holder.bindData(mDataList.get(position), position);
        }
    }

    public void clearSubs(int position) {
        // Zeroes the entry's commentSubs and redraws only that row.
        mDataList.get(position).commentSubs = 0;
        notifyItemChanged(position);
    }

    public void switchCollect(int position) {
        // Flips collectUser and moves the count with it; for example, true with 5 becomes false
        // with 4, and false with 5 becomes true with 6.
        if (mDataList.get(position).collectUser) {
            mDataList.get(position).collectUser = false;
            mDataList.get(position).collectUserNum--;
        } else {
            mDataList.get(position).collectUser = true;
            mDataList.get(position).collectUserNum++;
        }
        notifyItemChanged(position);
    }

    public void delMediaData(int position, String id) {
        // Marks the first media entry whose id equals id with delFlag "1" instead of removing it,
        // then refreshes the whole list; if nothing matches, nothing happens.
        for (int i = 0; i < mDataList.get(position).entityMediaVoList.size(); i++) {
            if (StringUtils.equals(mDataList.get(position).entityMediaVoList.get(i).id, id)) {
                MyLog.i("test", "刷新item：" + i);
                mDataList.get(position).entityMediaVoList.get(i).delFlag = "1";
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void delData(int position) {
        // Child rows are removed through the base adapter; a top-level row stays in the list, is
        // flagged with delFlag "1", and is redrawn.
        if (mDataList.get(position).isChilderData()) {
            super.delData(position);
        } else {
            mDataList.get(position).delFlag = "1";
            notifyItemChanged(position);
        }
    }

    public void delUrls(List<FileUrlsEntity> ids, int position) {
        List<FileUrlsEntity> entityList = mDataList.get(position).entityMediaVoList;
        // Marks every media entry whose id matches any id in ids, so the list keeps its size and
        // the logged count is unchanged.
        for (int i = entityList.size() - 1; i > -1; i--) {
            for (int j = 0; j < ids.size(); j++) {
                if (StringUtils.equals(entityList.get(i).id, ids.get(j).id)) {
                    mDataList.get(position).entityMediaVoList.get(i).delFlag = "1";
                }
            }
        }
        MyLog.i("test", "entityList:" + mDataList.get(position).entityMediaVoList.size());
        notifyItemChanged(position);
    }


    public CommentData getPartnerData(int position) {
        // Walks backward from the row above position to the nearest entry that is not a child row;
        // returns null when position is 0 or no such entry exists.
        for (int i = position - 1; i > -1; i--) {
            if (!mDataList.get(i).isChilderData()) {
                return mDataList.get(i);
            }
        }
        return null;
    }

    public void stopAudioPlayWithout(int position) {
        if (mDataList == null) {
            return;
        }

        // Clears the playing flag on the first other row found playing and stops there, so this
        // assumes at most one row plays at a time; rebinding that row then stops its animation.
        for (int i = 0; i < mDataList.size(); i++) {
            if (i != position && mDataList.get(i) != null && mDataList.get(i).isAudioPlaying) {
                mDataList.get(i).isAudioPlaying = false;
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Holder for one comment row; it also owns the row's voice animation and countdown timer.
     */
    public class AudioViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_comment)
        TextView tvNameComment;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_like)
        ImageView imgGood;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.iv_score) ImageView scoreImage;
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

        @BindView(R.id.fl_img_partner2) View flImgPartner2;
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
        @BindView(R.id.img_menu) ImageView img_menu;
        /**
         * Set from commentPlay's drawable when playback starts; stop calls reset it to its first
         * frame.
         */
        AnimationDrawable animationDrawable;

        NineGridAdapter mediaAdapter;

        /**
         * At most one timer per holder; stopCountDown cancels it and sets it to null.
         */
        CountDownTimer countDownTimer;

        /**
         * Taken at construction so a recycled holder can go back to normal text color after
         * showing a grayed deleted row.
         */
        ColorStateList defaultContentColors;

        public AudioViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultContentColors = tvContent.getTextColors();
        }

        @OnClick({R.id.ll_item, R.id.ll_audio_childer, R.id.tv_del, R.id.img_del_audio, R.id.img_comment, R.id.img_head, R.id.iv_like, R.id.fl_img_partner2})
        public void itemClick(View view) {
            // TimeUtils.isFastClick is a second filter against rapid taps, on top of the binding's
            // debouncing.
            if (TimeUtils.isFastClick()) return;
            if (listener == null) return;

            switch (view.getId()) {
                case R.id.iv_like:
                    // Likes are refused with an error message when the comment is deleted.
                    if (mDataList.get(getAdapterPosition()).dataIsDel()) {
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    listener.onGoodLikeClick(mDataList.get(getAdapterPosition()).isLike(), mDataList.get(getAdapterPosition()).id, getAdapterPosition());
                    break;
                case R.id.img_head:
                    listener.onHeadClick(mDataList.get(getAdapterPosition()).userVo);
                    break;
                case R.id.fl_img_partner2:
                    // The last argument is true only when the current user wrote the comment.
                    listener.showPicDetail(mDataList.get(getAdapterPosition()).getUrls(), 0, getAdapterPosition(), StringUtils.equals(myUserId, mDataList.get(getAdapterPosition()).userVo.getUserId()));
                    break;
                case R.id.img_comment:
                     // A blog-linked comment opens the media activity; otherwise the reply target
                     // is stId if set, else foodId; with neither set, nothing happens.
                     if(mDataList.get(getAdapterPosition()).bmsBlogVo != null){
                          MediaData data = mDataList.get(getAdapterPosition()).bmsBlogVo;
                          String fileUrl = "";
                          String fileType = "0";
                          // Preview URL from the first media item: fileUrl for a picture, coverUrl
                          // for a video or for audio that has a cover, and empty otherwise;
                          // fileType keeps its default "0" when the media list is null or empty.
                          if(data.bmsBlogMediaVoList !=null && data.bmsBlogMediaVoList.size() > 0){
                               if(data.bmsBlogMediaVoList.get(0).isPic()){
                                    fileUrl = data.bmsBlogMediaVoList.get(0).fileUrl;
                               }else if(data.bmsBlogMediaVoList.get(0).isVideo()){
                                    fileUrl = data.bmsBlogMediaVoList.get(0).coverUrl;
                               }else if(data.bmsBlogMediaVoList.get(0).isAudio() && !StringUtils.isEmpty(data.bmsBlogMediaVoList.get(0).coverUrl)){
                                    fileUrl = data.bmsBlogMediaVoList.get(0).coverUrl;
                               }
                               fileType = data.bmsBlogMediaVoList.get(0).fileType;
                          }

                          List<MediaData> mediaDataList = new ArrayList<>();
                          mediaDataList.add(data);

                          Intent intent = MediaScollMixLandActivity.getCallingBlogXIntentComment(context, 3, fileType, fileUrl, 0, 0, mediaDataList, true);
                          context.startActivity(intent);
                     }else if (!TextUtils.isEmpty(mDataList.get(getAdapterPosition()).stId)) {
                        listener.onCommentThis(mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).stId, mDataList.get(getAdapterPosition()).userVo.nickName, getAdapterPosition());
                    }else if(!TextUtils.isEmpty(mDataList.get(getAdapterPosition()).foodId)){
                          listener.onCommentThis(mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).foodId, mDataList.get(getAdapterPosition()).userVo.nickName, getAdapterPosition());
                     }
                    break;
                case R.id.img_del_audio:
                    listener.onDelMediaSingle(mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).getAudioId(), true, getAdapterPosition());
                    break;
                case R.id.ll_item:
                     // Tapping the row body does something only for blog-linked comments, and then
                     // behaves like img_comment.
                     if(mDataList.get(getAdapterPosition()).bmsBlogVo != null){
                          MediaData data = mDataList.get(getAdapterPosition()).bmsBlogVo;
                          String fileUrl = "";
                          String fileType = "0";
                          if(data.bmsBlogMediaVoList !=null && data.bmsBlogMediaVoList.size() > 0){
                               if(data.bmsBlogMediaVoList.get(0).isPic()){
                                    fileUrl = data.bmsBlogMediaVoList.get(0).fileUrl;
                               }else if(data.bmsBlogMediaVoList.get(0).isVideo()){
                                    fileUrl = data.bmsBlogMediaVoList.get(0).coverUrl;
                               }else if(data.bmsBlogMediaVoList.get(0).isAudio() && !StringUtils.isEmpty(data.bmsBlogMediaVoList.get(0).coverUrl)){
                                    fileUrl = data.bmsBlogMediaVoList.get(0).coverUrl;
                               }
                               fileType = data.bmsBlogMediaVoList.get(0).fileType;
                          }
                          List<MediaData> mediaDataList = new ArrayList<>();
                          mediaDataList.add(data);
                          Intent intent = MediaScollMixLandActivity.getCallingBlogXIntentComment(context, 3, fileType, fileUrl, 0, 0, mediaDataList, true);
                          context.startActivity(intent);
                     }
                    break;
                case R.id.ll_audio_childer:
                    // Audio is refused if the clip or the whole comment is deleted.
                    if (mDataList.get(getAdapterPosition()).audioIsDel() || mDataList.get(getAdapterPosition()).dataIsDel()) {
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    // The stored isAudioPlaying flag makes the tap a toggle: stop when playing,
                    // start otherwise.
                    if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
                        if (listener != null) {
                            listener.onAudioStopClicked();
                        }
                        stopAudioAnimation();
                    } else {
                        // Stopping other rows first keeps a single animated row, then the host is
                        // asked to play this row's file URL.
                        stopAudioPlayWithout(getAdapterPosition());//先停止其他音频播放
                        listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()).getFile_url());
                        startAudioAnimation();
                    }
                    break;
                case R.id.tv_del:
                    listener.onDelItemData(mDataList.get(getAdapterPosition()).id, getAdapterPosition());
                    break;
            }
        }

        public void bindData(final CommentData data, final int position) {
            imgGood.setBackgroundResource(data.isLike() ? R.mipmap.icon_greated_comment : R.mipmap.icon_great_comment);
            // Loads the avatar with a resize query asking for width 150, falling back to
            // ic_launcher on error.
            Glide.with(imgHead.getContext()).load(data.getIcon_url() + "?x-oss-process=image/resize,w_" + 150 + ",limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
            if (StringUtils.equals(data.userVo.getUserId(), myUserId)) {
                tvDel.setVisibility(View.VISIBLE);
            } else {
                tvDel.setVisibility(View.GONE);
            }

             // The dish icon shows only when the comment carries a food object that has an icon
             // URL.
             if(data.pmsFoodVo !=null && !TextUtils.isEmpty(data.pmsFoodVo.icon)){
                  img_menu.setVisibility(View.VISIBLE);
                  Glide.with(img_menu.getContext()).load(data.pmsFoodVo.icon + "?x-oss-process=image/resize,w_" + 150 + ",limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_menu);
             }else{
                  img_menu.setVisibility(View.GONE);
             }

            tvName.setText(Utils.getSimpleString(data.getNick_name()));
              // The badge is shown only when the user has a drawable for it.
              if (data.userVo.getUserDrawable(scoreImage.getContext()) != null) {
                   scoreImage.setVisibility(View.VISIBLE);
                   scoreImage.setImageDrawable(data.userVo.getUserDrawable(scoreImage.getContext()));
              } else {
                   scoreImage.setVisibility(View.GONE);
              }
            tvMySelf.setVisibility(StringUtils.equals(masterUserId, data.userVo.getUserId()) ? View.VISIBLE : View.GONE);
            // With replies, the line reads the time distance followed by the reply count; for
            // example, commentNum 3 appends " · 有3条回复".
            if (data.commentNum > 0) {
                tvTimes.setText("" + TimeUtils.getTimeDistance(data.getComment_date()) + " · " + "有" + data.commentNum + "条回复");
            } else {
                tvTimes.setText("" + TimeUtils.getTimeDistance(data.getComment_date()));
            }
            if (StringUtils.isEmpty(data.getMsg())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                // The text prefix depends on whether the comment is a reply (replyId set) or a
                // comment on the dish.
                if (!TextUtils.isEmpty(data.replyId)) {
                    tvContent.setText("回复了你：" + data.getMsg());
                } else {
                    tvContent.setText("评论了你的菜谱：" + data.getMsg());
                }
            }

            // A recycled holder may still be animating from an earlier row, so a row that is not
            // playing resets the animation and the timer.
            if (!data.isAudioPlaying) {
                stopAudioAnimation();
            }
            // Reset before the deleted check, which may gray the text, because holders are reused.
            tvContent.setTextColor(defaultContentColors);
            // A deleted comment shows only the deleted notice; audio, images and delete are
            // hidden, and the method returns early.
            if (data.dataIsDel()) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText("该评论已删除");
                tvContent.setTextColor(tvName.getResources().getColor(R.color.text_default_no));
                llAudioChilder.setVisibility(View.GONE);
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
                tvDel.setVisibility(View.GONE);
                return;
            }

            // The audio bar shows only when audio exists and has not been deleted.
            if (!data.haveAudio() || data.audioIsDel()) {
                llAudioChilder.setVisibility(View.GONE);
            } else {
                llAudioChilder.setVisibility(View.VISIBLE);
            }

            tvDel.setVisibility(View.VISIBLE);


            // The image grid appears only for a non-empty fileUrl with fileType "0"; any other
            // case hides both image areas.
            if (TextUtils.isEmpty(data.fileUrl) || !"0".equals(data.fileType)) {
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
            } else {
                // A comment with images and no text still shows its prefix line.
                if (StringUtils.isEmpty(data.getMsg())) {
                    if (!TextUtils.isEmpty(data.replyId)) {
                        tvContent.setText("回复了你：");
                    } else {
                        tvContent.setText("评论了你的菜谱：");
                    }
                    tvContent.setVisibility(View.VISIBLE);
                }

                List<FileUrlsEntity> picUrls = new ArrayList<>();
                // fileUrl may hold several URLs separated by commas; for example, "a,b,c" gives
                // three picture entries.
                if(data.fileUrl.contains(",")){
                    for(String item : data.fileUrl.split(",")){
                        picUrls.add(new FileUrlsEntity(item,"0"));
                    }
                }else{
                    picUrls.add(new FileUrlsEntity(data.fileUrl,"0"));
                }

                if(picUrls.size() > 0){
                    flImgPartner2.setVisibility(View.GONE);
                    mediaRecyView.setVisibility(View.VISIBLE);
                    // A new grid adapter is built on every bind and captures this row's picUrls,
                    // data and position.
                    mediaAdapter = new NineGridAdapter(false,isDarkBg);
                    mediaAdapter.setOnItemClickListener(new NineGridAdapter.OnItemClickListener() {
                        @Override
                        public void itemClick(FileUrlsEntity item, int position2) {
                            if (listener != null) {
                                // Passes the tapped index inside the grid along with the row
                                // position; isMy is always false here.
                                listener.showPicDetail(picUrls, position2, position, false);
                            }
                        }

                        @Override
                        public void itemDelClick(FileUrlsEntity item, int position2) {
                            if (listener != null) {
                                // isAudio is false, and the bound row position is passed.
                                listener.onDelMediaSingle(data.id, item.id, false, position);
                            }
                        }
                    });
                    mediaRecyView.setAdapter(mediaAdapter);
                    // The grid has 3 columns.
                    mediaRecyView.setLayoutManager(new GridLayoutManager(mediaRecyView.getContext(), 3));
                    mediaRecyView.getItemAnimator().setChangeDuration(0);//防止刷新
                    mediaRecyView.setFocusable(false);
                    mediaAdapter.setData(picUrls);
               }else{
                    mediaRecyView.setVisibility(View.GONE);
                    flImgPartner2.setVisibility(View.GONE);
               }
            }
        }


        /**
         * Marks the entry as playing, loops commentPlay's frame animation, and starts the
         * countdown; commentPlay must hold an AnimationDrawable for the cast to succeed.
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

        public void stopAudioAnimation() {
            // Clears the flag, shows the first frame again, and cancels the countdown; uses
            // getAdapterPosition, so the holder must still be attached to a row.
            mDataList.get(getAdapterPosition()).isAudioPlaying = false;
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);//复位第一帧，音频播放完成失败动画可能不会恢复原状
                animationDrawable.stop();
            }
            MyLog.i("test", "暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        void startCountDown(final CommentData partner, int position) {
            partner.isAudioPlaying = true;
            // Runs for the clip's duration in seconds times 1000 and ticks every 500 ms; for
            // example, a 5 s clip runs 5000 ms and updates the remaining-time label about ten
            // times.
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
                    // When time runs out, the label goes back to the full length and the animation
                    // goes back to its first frame.
                    tvDuration.setText(partner.getAudioTimeString(partner.getDuration() * 1000L));
                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                }
            }.start();
        }

        public void stopCountDown(CommentData partner, int position) {
            MyLog.i("test", "stopCountDown");
            // Cancels any running timer, then restores the full-length label and the first
            // animation frame, the same final state as onFinish.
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


    /**
     * Callbacks the host implements; AudioViewHoler calls them from clicks and grid taps.
     */
    public interface OnItemClickListener {

        void showPicDetail(List<FileUrlsEntity> urls, int position, int adapterPosition, boolean isMy);

        void onHeadClick(UserDetailInfo2 userVo);

        void onShowError(String message);

        void onAudioStopClicked();

        void onAudioStartClicked(int position, String url);

        void onDelItemData(String id, int position);

        void onDelMediaSingle(String commentId, String id, boolean isAudio, int position);

        void onGoodLikeClick(boolean isLike, String id, int position);

        void onCommentThis(String commentId, String stId, String toName, int position);
    }

    /**
     * Marks the entry liked and raises its count by one, for example 7 to 8, then redraws the row.
     */
    public void addLikeStaus(int position) {
        mDataList.get(position).isLike = true;
        mDataList.get(position).likeNum++;
        notifyItemChanged(position);
    }

    /**
     * Undoes addLikeStaus, lowering the count by one with no check against zero.
     */
    public void delLikeTimes(int position) {
        mDataList.get(position).isLike = false;
        mDataList.get(position).likeNum--;
        notifyItemChanged(position);
    }
}

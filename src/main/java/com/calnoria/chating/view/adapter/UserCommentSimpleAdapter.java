/*
 * Shows comments in a RecyclerView, choosing one of four row layouts by two tests: whether a
 * comment has text, and whether its author matches the topic owner's id. It also plays comments'
 * audio through one shared MediaPlayer. Rows without text get a voice holder whose tap starts or
 * stops that comment's clip. Auto play picks a random comment that has an audio URL, and when a
 * clip ends the completion listener picks another unless isStop is set. The isPlay flag on each
 * CommentData, together with currentPosition and isStop, is shared between the player methods and
 * binding: the player methods change isPlay and call notifyItemChanged, so a rebind starts or
 * stops that row's play animation. Likes, replies, avatar taps, delete requests and play events go
 * out through OnItemClickListener.
 */
package com.calnoria.chating.view.adapter;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import org.apache.commons.lang.StringUtils;

/**
 * 评论列表
 */
public final class UserCommentSimpleAdapter extends BaseAdapter<CommentData> {
    /**
     * Receives every row event and play notice; each call site checks it for null, so events are
     * simply dropped while it is unset.
     */
    private OnItemClickListener onItemClicked;
    /**
     * True while play is paused or stopped: the completion listener then picks no next clip, and
     * onPrepared does not start a clip that finished buffering.
     */
    private boolean isStop = false;
    /**
     * While true, the last row shows its viewEmpty spacer and every other row hides it.
     */
    private boolean isShowEmpty = true;
    /**
     * Index of the comment last chosen for playback; the completion listener and stopCurrentPlay
     * clear isPlay at this index.
     */
    private int currentPosition;
    /**
     * Viewer's id, never null after construction; compared with a comment's author id to choose
     * the delete message.
     */
    private String userId;
    /**
     * Rows whose author id equals this use the left layouts; while it is null or empty, no row
     * does.
     */
    private String masterId;//发布该话题者的id
    /**
     * Gates the delete dialog on long press; while false, a no-permission toast shows instead.
     */
    private boolean canComment = false;
    /**
     * Scrolled to the row of a clip once it is prepared; if it is null, only a log line is
     * written.
     */
    private RecyclerView recyclerView;

    /**
     * A null or empty userId is stored as the empty string, so the field is never null when the
     * long-press handlers compare ids.
     */
    public UserCommentSimpleAdapter(String userId, RecyclerView recyclerView) {
        this.userId = userId;
        if (StringUtils.isEmpty(userId)) {
            this.userId = "";
        }
        this.recyclerView = recyclerView;
    }

    /**
     * 评论列表项的事件回调
     */
    public interface OnItemClickListener {
        void onItemClicked(String position);

        void onLikeClickListener(String comment_id);

        void onCommentlistener(String name, String fcomment_id, String ssId, String suserId);

        void onDelItemlistener(String comment_id);

        /**
         * Gets the isStop value that stopOrStart has just set.
         */
        void onIsCloseListener(boolean isClose);

        /**
         * Called by stopOrStart when no comment has an audio URL.
         */
        void onNullPlayListener();

        /**
         * Called by playNetAudio before the data source is set, so it comes before buffering
         * starts and before any failure.
         */
        void onStartPlayListener();

        /**
         * Called when a clip is stopped by the user, by stopCurrentPlay, or after a failed start.
         */
        void onStopPlayListener();

        void onHeadClick(String userId, String imgUrl);

    }

    /**
     * After this, events from rows are ignored until a new listener is set.
     */
    public void unBindItemClickListener() {
        this.onItemClicked = null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public void setIsStop(boolean isStop) {
        this.isStop = isStop;
    }

    /**
     * Toggles auto play. With no audio in the list, it still flips isStop and reports it but plays
     * nothing. Otherwise a paused list resumes at a random clip through AutoPlay, and a playing
     * list stops all audio and rebinds every row so the animations stop.
     */
    public void stopOrStart() {
        if (!checkHaveAudio()) {
            if (null != onItemClicked) {
                onItemClicked.onNullPlayListener();
                isStop = !isStop;
                onItemClicked.onIsCloseListener(isStop);
            }
            return;
        }
        if (isStop) {    //继续播放
            isStop = false;
            AutoPlay();
        } else {
            isStop = true;
            stopAllMusic();
            notifyDataSetChanged();
        }  //停止播放
        if (null != onItemClicked)
            onItemClicked.onIsCloseListener(isStop);
    }

    /**
     * Clears isPlay on every comment and tears down the player. It does not notify the adapter, so
     * a caller that wants rows redrawn must do so itself, as stopOrStart does with
     * notifyDataSetChanged.
     */
    public void stopAllMusic() {
        // stop the media player...
        if (null != mDataList) {
            for (CommentData commentEntity : mDataList) {
                commentEntity.isPlay = false;
            }
        }

        if (null != mPlayer) {
            if (mPlayer.isPlaying())
                mPlayer.stop();
            // The prepared listener is cleared before release, so a prepare still in flight has no
            // listener left to call.
            mPlayer.setOnPreparedListener(null);
            preparedListener = null;
            mPlayer.reset(); //使MediaPlayer从Error状态恢复到idle状态
            mPlayer.release(); //释放资源
            mPlayer = null;
        }
    }

    /**
     * The one player shared by all rows, null whenever nothing is loaded; each new clip releases
     * the old instance and creates a fresh one.
     */
    private MediaPlayer mPlayer = null;

    /**
     * Returns true as soon as one comment has a non-blank file URL; returns false for a null or
     * empty list.
     */
    public boolean checkHaveAudio() {
        if (null == mDataList)
            return false;
        boolean isHave = false;
        for (CommentData commentEntity : mDataList) {
            if (!Utils.isNullOrBlank(commentEntity.getFile_url())) {
                isHave = true;
                break;
            }
        }
        MyLog.i("testUserCommentEntity", "是否包含语音：" + isHave);
        return isHave;
    }

    /**
     * Starts random play only when some comment has audio, clearing isStop so the completion
     * listener keeps chaining clips.
     */
    public void AutoPlay() {
        if (checkHaveAudio()) {
            isStop = false;
            checkRandomAndPlay(onCompletionListener);
        }

    }

    /**
     * Draws a random index in [0, size) and plays it if that comment has a URL; otherwise it draws
     * again. For example, with 4 comments and Math.random() at 0.6, (int)(2.4) gives index 2. The
     * checkHaveAudio call at entry means some row has a URL, so a draw eventually lands on one.
     */
    private void checkRandomAndPlay(MediaPlayer.OnCompletionListener completionListener) {
        if (!checkHaveAudio())
            return;
        int position = (int) (Math.random() * mDataList.size());
        // Stored before playback so the completion listener knows which row to reset.
        currentPosition = position;
        MyLog.i("testUserCommentAdapter", "检查position:" + position);
        if (position == mDataList.size())
            return;

        if (Utils.isNullOrBlank(mDataList.get(position).getFile_url())) {
            checkRandomAndPlay(completionListener);
        } else {
            playNetAudio(position, completionListener);
        }
    }

    private MediaPlayer.OnPreparedListener preparedListener;

    /**
     * When a clip ends, clears isPlay on currentPosition's row and redraws it, then draws another
     * random clip unless isStop is set. An index at or past the end, for example after the list
     * shrank, is reset to 0 first.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            if (currentPosition >= mDataList.size()) {
                currentPosition = 0;
            }
            mDataList.get(currentPosition).isPlay = false;
            notifyItemChanged(currentPosition);

            MyLog.i("test", " onCompletionListener currentPosition:" + currentPosition);
            if (currentPosition < mDataList.size() && !isStop) { //随机下一首
                checkRandomAndPlay(onCompletionListener);
            }

        }
    };

    /**
     * Always replaces the player: it stops and releases any old one, builds a fresh one with the
     * given completion listener, then streams the comment's file URL with prepareAsync. This
     * method marks the row as playing and starts the player only in onPrepared.
     */
    private void playNetAudio(int position, MediaPlayer.OnCompletionListener completionListener) {
        MyLog.i("testUserCommentAdapter", "开始播放：");

        try {
            if (null != mPlayer) {
                try {
                    // stop() throws IllegalStateException in some player states, for example idle,
                    // so the exception is ignored; reset() below returns the player to idle either
                    // way.
                    mPlayer.stop();
                } catch (IllegalStateException ignored) {
                }
                mPlayer.reset(); //使MediaPlayer从Error状态恢复到idle状态
                mPlayer.release(); //释放资源
            }
            mPlayer = new MediaPlayer();
            mPlayer.setOnCompletionListener(completionListener);
            preparedListener = new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Scrolling once the clip is ready lets the list follow random play to the row
                    // being heard.
                    if (recyclerView != null) {
                        MyLog.i("test", "scrollToPositon:" + position);
                        recyclerView.scrollToPosition(position);
                    } else {
                        MyLog.i("test", "recyclerView:" + recyclerView);
                    }
                    // Checked again here because play may have been stopped, or the list may have
                    // shrunk, while the clip was buffering.
                    if (!isStop && mDataList.size() > position) {
                        mDataList.get(position).isPlay = true;
                        notifyItemChanged(position);
                        mPlayer.start();
                    }
                }
            };
            if (null != onItemClicked)
                onItemClicked.onStartPlayListener();
            // Any exception from here on, such as a bad URL in setDataSource, falls to the catch
            // blocks below.
            String fileUrl = mDataList.get(position).getFile_url();
            MyLog.i("testUserCommentAdapter", "fileUrl:" + fileUrl);
            mPlayer.setDataSource(fileUrl);
            mPlayer.setOnPreparedListener(preparedListener);
            // prepareAsync returns at once; playback starts later, in onPrepared.
            mPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releaseFailedPlay(position);
        } catch (Exception e) {
            e.printStackTrace();
            releaseFailedPlay(position);
        }
    }

    /**
     * Undoes a failed start: frees the player, clears isPlay at position if it is in range and
     * redraws that row, then tells the listener that play stopped.
     */
    private void releaseFailedPlay(int position) {
        if (null != mPlayer) {
            mPlayer.setOnPreparedListener(null);
            mPlayer.release();
            mPlayer = null;
        }
        preparedListener = null;
        if (position >= 0 && position < mDataList.size()) {
            mDataList.get(position).isPlay = false;
            notifyItemChanged(position);
        }
        if (null != onItemClicked)
            onItemClicked.onStopPlayListener();
    }


    /**
     * Chooses among four types with two tests: an author id equal to masterId picks a left layout,
     * and a null msg picks a voice row. For example, with masterId "a", author "a" and msg null,
     * it returns TYPE_ITEM_LEFT; with author "b" and msg "hi", it returns TYPE_ITEM_TEXT.
     */
    @Override
    public int getItemViewType(int position) {
        CommentData commentEntity = mDataList.get(position);
        boolean isMaster = false;
        // Both ids must be non-empty, so a comment with no author id always gets a non-left
        // layout.
        if (!StringUtils.isEmpty(masterId) && !StringUtils.isEmpty(commentEntity.getCommentator_id()))
            isMaster = masterId.equals(commentEntity.getCommentator_id());
        if (isMaster) {
            if (null == commentEntity.getMsg()) {
                return TYPE_ITEM_LEFT;
            } else {

                return TYPE_ITEM_LEFT_TEXT;
            }
        } else {
            if (null == commentEntity.getMsg()) {
                return TYPE_ITEM;
            } else {
                return TYPE_ITEM_TEXT;
            }
        }
    }

    /**
     * TYPE_ITEM and TYPE_ITEM_LEFT map to the voice holder, the other two to the text holder, in
     * both onCreateViewHolder and onBindViewHolder.
     */
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_ITEM_LEFT = 3;
    private static final int TYPE_ITEM_LEFT_TEXT = 4;
    private static final int TYPE_ITEM_TEXT = 5;

    /**
     * Stops the clip at currentPosition, redraws its row, reports the stop and sets isStop so no
     * next clip is chained. Unlike stopAllMusic, it clears isPlay on that one row only.
     */
    public void stopCurrentPlay() {
        if (currentPosition >= 0 && mDataList.size() > currentPosition) {
            mDataList.get(currentPosition).isPlay = false;
            notifyItemChanged(currentPosition);
        }

        if (null != onItemClicked) {
            onItemClicked.onStopPlayListener();
        }
        isStop = true;
        if (null != mPlayer) {
            if (mPlayer.isPlaying())
                mPlayer.stop();
            preparedListener = null;
            mPlayer.setOnPreparedListener(null);
            mPlayer.reset(); //使MediaPlayer从Error状态恢复到idle状态
            mPlayer.release(); //释放资源
            mPlayer = null;
        }
    }


    public void onDeleteView() {
    }

    /**
     * Each type inflates its own row layout; getItemViewType returns only these four constants, so
     * one branch always matches.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment_item2_black, parent, false);
            holder = new TypeVideoViewHolder(view);
        } else if (viewType == TYPE_ITEM_LEFT) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment_item2_left_black, parent, false);
            holder = new TypeVideoViewHolder(view);
        } else if (viewType == TYPE_ITEM_LEFT_TEXT) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment_item2_left_text_black, parent, false);
            holder = new TypeTextViewHolder(view);
        } else if (viewType == TYPE_ITEM_TEXT) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment_item2_text_black, parent, false);
            holder = new TypeTextViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Voice rows: the same data as text rows, plus the play animation and a row tap that
        // toggles this comment's audio.
        if (holder.getItemViewType() == TYPE_ITEM || holder.getItemViewType() == TYPE_ITEM_LEFT) {
            CommentData commentEntity = mDataList.get(position);
            String comment_id = commentEntity.getComment_id();

            TypeVideoViewHolder viewHolder = ((TypeVideoViewHolder) holder);

            viewHolder.tvName.setText(commentEntity.getCommentator_name() + "");
            if (commentEntity.isLike()) {
                viewHolder.imgGood.setImageDrawable(viewHolder.imgGood.getResources().getDrawable(R.drawable.ic_media_dan_goodyes));
            } else {
                viewHolder.imgGood.setImageDrawable(viewHolder.imgGood.getResources().getDrawable(R.drawable.ic_media_dan_goodno));
            }
            // The count comes from the comment each time, so a like made in itemClick survives a
            // rebind.
            viewHolder.tvGoodNum.setNumber(commentEntity.getLike_num());

            // Only the last row shows the spacer; for example, with 5 comments only position 4
            // does.
            if (isShowEmpty && position == mDataList.size() - 1)
                viewHolder.viewEmpty.setVisibility(View.VISIBLE);
            else
                viewHolder.viewEmpty.setVisibility(View.GONE);

            //装载到view 上
            if (commentEntity.isPlay) {
                // A rebind after notifyItemChanged from the player is what starts or stops this
                // animation.
                viewHolder.startCountDown();
            } else {
                viewHolder.stopCountDown();
            }

            // The time text is derived from comment_date by TimeUtils.getTimeDistance on every
            // bind.
            String timeStr = TimeUtils.getTimeDistance(commentEntity.getComment_date());
            viewHolder.comment_time.setText(timeStr);

            String userImgUrl = Utils.getRealImgUrl(commentEntity.getAvatar_url());

            // Clears the load started for this holder's previous comment, so a late result cannot
            // put the old avatar on a recycled row.
            if (null != viewHolder.avatarTarget)
                Glide.clear(viewHolder.avatarTarget);
            // The query string asks the image host for an 80-pixel-wide image, and override(80,
            // 80) decodes it at that size; the result goes straight into realAvatar.
            Glide.with(viewHolder.realAvatar.getContext()).load(userImgUrl + "?x-oss-process=image/resize,w_80,limit_0").asBitmap()
                    .override(80, 80)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.avatarTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    viewHolder.realAvatar.setImageBitmap(resource);
                }
            });

            // A reply shows as the commenter's name, then 回复, then the target's name, with only 回复
            // colored. For example, for commenter "Ann" (3 characters), the span runs from index 3
            // to 5.
            Object otherUserNameStr = commentEntity.getCom1_user_name();//被回复者
            if (otherUserNameStr != null) {
                String otherUserName = (String) otherUserNameStr;
                SpannableString spannableString = new SpannableString(commentEntity.getCommentator_name() + "回复" + otherUserName);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9502")), commentEntity.getCommentator_name().length(), commentEntity.getCommentator_name().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvName.setText(spannableString);

            }


            // Tapping a row that is not playing stops any current clip, marks this one and plays
            // it. Tapping the playing row stops the player and the animation but keeps the player
            // object.
            viewHolder.commentItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.i("test", "playclick");
                    if (!commentEntity.isPlay) {
                        // stopCurrentPlay sets isStop, so it is cleared again below to let the
                        // completion listener chain the next clip.
                        stopCurrentPlay();
                        commentEntity.isPlay = true;
                        isStop = false;
                        viewHolder.startCountDown();
                        // position is the index captured when this row was bound; it becomes the
                        // row that the completion listener resets.
                        currentPosition = position;
                        MyLog.i("test", "currentPosition:" + currentPosition + "  position:" + position);
                        playNetAudio(currentPosition, onCompletionListener);
                    } else {
                        // The player is only stopped here, not released; the next playNetAudio
                        // releases it.
                        if (null != mPlayer)
                            mPlayer.stop();
                        isStop = true;
                        if (null != onItemClicked) {
                            onItemClicked.onStopPlayListener();
                        }
                        ((TypeVideoViewHolder) holder).stopCountDown();
                        commentEntity.isPlay = false;

                    }
                }
            });


            // Reports a reply request with the author's name, the comment id, null and the
            // author's id.
            viewHolder.commentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemClicked)
                        onItemClicked.onCommentlistener(commentEntity.getCommentator_name(), comment_id, null, commentEntity.getCommentator_id());
                }
            });

            String userid = commentEntity.getCommentator_id();
            String imgUrl = commentEntity.getAvatar_url();

            // userid and imgUrl are the raw values captured at bind time; the avatar URL is not
            // passed through getRealImgUrl here.
            viewHolder.realAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemClicked) {
                        onItemClicked.onHeadClick(userid, imgUrl);

                    }
                }
            });


            // With canComment set, asks for confirmation and then reports the comment id through
            // onDelItemlistener; the adapter does not remove the row itself. The message depends
            // on whether the author id equals the viewer's userId.
            viewHolder.commentItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //检查权限是否可以删除commentId
                    if (canComment) {
                        CustomDialog.Builder customBuilder = new CustomDialog.Builder(viewHolder.commentItemView.getContext());
                        customBuilder.setMessage(userid.equals(userId) ? viewHolder.commentItemView.getResources().getString(R.string.comment_delete_mine)
                                : viewHolder.commentItemView.getResources().getString(R.string.comment_delete_others)).setTitle("删除")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        customBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != onItemClicked)
                                    onItemClicked.onDelItemlistener(comment_id);
                                dialog.dismiss();
                            }
                        });
                        customBuilder.create().show();
                    } else {
                        Toast.makeText(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.comment_delete_no_auth), Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the long press, so the row's click
                    // listener does not also run when the finger lifts.
                    return true;
                }
            });

        } else if (holder.getItemViewType() == TYPE_ITEM_TEXT || holder.getItemViewType() == TYPE_ITEM_LEFT_TEXT) {
            // Text rows have no audio; a tap on the row asks for a reply, just as a tap on
            // commentContent does.
            CommentData commentEntity = mDataList.get(position);
            String comment_id = commentEntity.getComment_id();
            String timeStr = TimeUtils.getTimeDistance(commentEntity.getComment_date());

            TypeTextViewHolder viewHolder = ((TypeTextViewHolder) holder);

            viewHolder.comment_time.setText(timeStr);

            viewHolder.tvName.setText(commentEntity.getCommentator_name());

            if (commentEntity.isLike()) {
                viewHolder.imgGood.setImageDrawable(viewHolder.imgGood.getResources().getDrawable(R.drawable.ic_media_dan_goodyes));
            } else {
                viewHolder.imgGood.setImageDrawable(viewHolder.imgGood.getResources().getDrawable(R.drawable.ic_media_dan_goodno));
            }

            viewHolder.tvGoodNum.setNumber(commentEntity.getLike_num());

            if (isShowEmpty && position == mDataList.size() - 1)
                viewHolder.viewEmpty.setVisibility(View.VISIBLE);
            else
                viewHolder.viewEmpty.setVisibility(View.GONE);

            String imgUrl = Utils.getRealImgUrl(commentEntity.getAvatar_url());

            if (null != viewHolder.avatarTarget)
                Glide.clear(viewHolder.avatarTarget);
            // No override size is set here, but the URL still asks the host for an 80-pixel width.
            Glide.with(viewHolder.realAvatar.getContext()).load(imgUrl + "?x-oss-process=image/resize,w_80,limit_0").asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.avatarTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    viewHolder.realAvatar.setImageBitmap(resource);
                }
            });

            Object otherUserNameStr = commentEntity.getCom1_user_name();//被回复者
            if (otherUserNameStr != null) {
                String otherUserName = (String) otherUserNameStr;
                SpannableString spannableString = new SpannableString(commentEntity.getCommentator_name() + "回复" + otherUserName);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9502")), commentEntity.getCommentator_name().length(), commentEntity.getCommentator_name().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvName.setText(spannableString);

            }

            // getItemViewType puts only comments with a non-null msg in this branch.
            viewHolder.commentText.setText(commentEntity.getMsg());

            viewHolder.commentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemClicked)
                        onItemClicked.onCommentlistener(commentEntity.getCommentator_name(), comment_id, null, commentEntity.getCommentator_id());
                }
            });

            String userid = commentEntity.getCommentator_id();
            String imgUrls = commentEntity.getAvatar_url();

            viewHolder.realAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemClicked) {
                        onItemClicked.onHeadClick(userid, imgUrls);

                    }

                }
            });

            // On text rows, the row tap opens a reply instead of playing audio.
            viewHolder.commentItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemClicked)
                        onItemClicked.onCommentlistener(commentEntity.getCommentator_name(), comment_id, null, commentEntity.getCommentator_id());
                }
            });

            // Same delete flow as on voice rows, with a different title and confirm label;
            // returning true consumes the long press.
            viewHolder.commentItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //检查权限是否可以删除commentId
                    if (canComment) {
                        CustomDialog.Builder customBuilder = new CustomDialog.Builder(viewHolder.commentItemView.getContext());
                        customBuilder.setMessage(userid.equals(userId) ? viewHolder.commentItemView.getContext().getResources().getString(R.string.comment_delete_mine)
                                : viewHolder.commentItemView.getContext().getResources().getString(R.string.comment_delete_others)).setTitle("删除评论")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        customBuilder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != onItemClicked)
                                    onItemClicked.onDelItemlistener(comment_id);
                                dialog.dismiss();
                            }
                        });
                        customBuilder.create().show();
                    } else {
                        Toast.makeText(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.comment_delete_no_auth), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Holder for voice rows. The constructor casts the play icon's drawable to AnimationDrawable
     * and sets it to loop, so every layout used with this holder needs an animation-list drawable
     * on comment_play.
     */
    class TypeVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.comment_play)
        ImageView commentPlay;// 音频播放按钮
        @BindView(R.id.real_avatar)
        CircleImageView realAvatar;//用户头像
        @BindView(R.id.commented_content)
        View commentContent;//评论按钮
        @BindView(R.id.commented_user_name)
        TextView commentedUserName;//被评论者昵称
        @BindView(R.id.id_comment_time)
        TextView comment_time;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_good_num)
        NumPeopleTextView tvGoodNum;
        @BindView(R.id.img_good)
        ImageView imgGood;
        @BindView(R.id.comment_item)
        LinearLayout commentItemView;
        @BindView(R.id.view_empty)
        View viewEmpty;

        AnimationDrawable playAnimation;
        /**
         * Last Glide target given to this holder, kept so the next bind can clear it.
         */
        SimpleTarget<Bitmap> avatarTarget;


        public TypeVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            playAnimation = (AnimationDrawable) commentPlay.getDrawable();
            playAnimation.setOneShot(false);
        }


        /**
         * Handles a like tap. A comment already liked is ignored. Otherwise the comment is marked
         * liked, its count goes up by one, the icon and the count change right away, and the
         * listener gets the comment id. For example, 7 likes show as 8 at once.
         */
        @OnClick({R.id.ll_good})
        void itemClick(View item) {
            switch (item.getId()) {
                case R.id.ll_good:
                    if (mDataList.get(getAdapterPosition()).isLike()) {
                        return;
                    }
                    mDataList.get(getAdapterPosition()).setLike_status(true);
                    mDataList.get(getAdapterPosition()).setLike_num(mDataList.get(getAdapterPosition()).getLike_num() + 1);
                    imgGood.setImageResource(R.drawable.ic_media_dan_goodyes);
                    tvGoodNum.setNumber(mDataList.get(getAdapterPosition()).getLike_num());
                    if (null != onItemClicked)
                        onItemClicked.onLikeClickListener(mDataList.get(getAdapterPosition()).getComment_id());
                    break;
            }
        }

        /**
         * Starts the looping animation, fetching the drawable again if the field is null.
         */
        public void startCountDown() {
            MyLog.i("test", "startCountDown");
            if (null == playAnimation) {
                playAnimation = (AnimationDrawable) commentPlay.getDrawable();
                playAnimation.setOneShot(false);
            }
            playAnimation.start();

        }

        /**
         * Stops the animation, which stays on its current frame; only a freshly fetched drawable
         * is also set to frame 0.
         */
        public void stopCountDown() {
            MyLog.i("test", "stopCountDown");
            if (null == playAnimation) {
                playAnimation = (AnimationDrawable) commentPlay.getDrawable();
                playAnimation.setOneShot(false);
                playAnimation.selectDrawable(0);
            }
            playAnimation.stop();

        }

    }

    /**
     * Holder for text rows: it has the voice holder's like handling plus the comment text view,
     * and its constructor likewise needs an AnimationDrawable on the play icon.
     */
    class TypeTextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.real_avatar)
        CircleImageView realAvatar;//用户头像
        @BindView(R.id.commented_content)
        View commentContent;//评论按钮

        @BindView(R.id.id_comment_time)
        TextView comment_time;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_good_num)
        NumPeopleTextView tvGoodNum;
        @BindView(R.id.img_good)
        ImageView imgGood;
        @BindView(R.id.comment_item)
        LinearLayout commentItemView;
        @BindView(R.id.view_empty)
        View viewEmpty;
        @BindView(R.id.comment_text)
        TextView commentText;
        @BindView(R.id.comment_play)
        ImageView commentPlay;// 音频播放按钮

        AnimationDrawable playAnimation;
        SimpleTarget<Bitmap> avatarTarget;


        public TypeTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            playAnimation = (AnimationDrawable) commentPlay.getDrawable();
            playAnimation.setOneShot(false);
        }

        /**
         * Same like logic as the voice holder, so repeat taps on an already liked comment do
         * nothing.
         */
        @OnClick({R.id.ll_good})
        void itemClick(View item) {
            switch (item.getId()) {
                case R.id.ll_good:
                    if (mDataList.get(getAdapterPosition()).isLike()) {
                        return;
                    }
                    mDataList.get(getAdapterPosition()).setLike_status(true);
                    mDataList.get(getAdapterPosition()).setLike_num(mDataList.get(getAdapterPosition()).getLike_num() + 1);
                    imgGood.setImageResource(R.drawable.ic_media_dan_goodyes);
                    tvGoodNum.setNumber(mDataList.get(getAdapterPosition()).getLike_num());
                    if (null != onItemClicked)
                        onItemClicked.onLikeClickListener(mDataList.get(getAdapterPosition()).getComment_id());
                    break;
            }
        }

    }

}

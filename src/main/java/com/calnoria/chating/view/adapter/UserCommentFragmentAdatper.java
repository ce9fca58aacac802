/*
 * Shows a list of comments in a RecyclerView, one Map from mapList per row, and plays the audio
 * attached to voice comments. getItemViewType picks one of four layouts from two tests: whether
 * owner_id equals commentator_id, and whether a msg entry exists. Rows without msg get a
 * TypeVideoViewHolder with a play animation, and rows with msg get a TypeTextViewHolder. Playback
 * state lives in one MediaPlayer, currentPosition and isStop, plus an "isPlay" flag in each row
 * map that onBindViewHolder turns into a running or stopped animation. AutoPlay and the completion
 * listener keep choosing random rows with a file_url until isStop is set, and taps, likes, replies
 * and deletes are reported through OnItemClickListener.
 */
package com.calnoria.chating.view.adapter;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class UserCommentFragmentAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values only need to be distinct. getItemViewType returns one of these four, and
     * onCreateViewHolder maps each one to a layout.
     */
    private static final int TYPE_ITEM = 2;
    /**
     * When true, a finished track does not start another, and onPrepared returns without starting
     * the prepared player. stopCurrentPlay, onPlayFailed, stopOrStart and a tap on the playing row
     * set it; enablePlay, AutoPlay and a tap on another row clear it.
     */
    private boolean isStop = false;
    /**
     * Gates the long-press delete dialog. When false, a long press shows a toast instead.
     */
    private boolean canComment = false;
    /**
     * When true, only the last row shows its viewEmpty view; with 5 rows, that is position 4.
     */
    private boolean isShowEmpty = false;
    /**
     * The list reference comes from the caller through the constructors or setData. Writes to
     * "isPlay", "like_status" and "like_num" therefore change the caller's maps.
     */
    private List<Map> mapList = new ArrayList<>();
    private String userId;

    private OnItemClickListener onItemClicked;

    /**
     * A single player shared by all rows. playNetAudio replaces it for each track; stopCurrentPlay
     * and stopAllMusic release it only while it is playing, and unBindItemClickListener always
     * releases it.
     */
    private MediaPlayer mPlayer = null;
    private MediaPlayer.OnPreparedListener preparedListener;
    /**
     * Runs when a track ends. It clears the finished row's flag and, unless playback is stopped,
     * starts a randomly chosen row with audio, which may be the same row again.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // An index at or past the end would be out of range, so it wraps to 0 before get().
            if (currentPosition >= mapList.size())
                currentPosition = 0;
            mapList.get(currentPosition).put("isPlay",false);
            // Adapter positions equal the list index. The same index is used in every
            // notify and scroll call in this class, so change them all together.
            notifyItemChanged(currentPosition);
            MyLog.i("test"," onCompletionListener currentPosition:" + currentPosition);
            // Passing the field itself gives the next player this same listener, so the chain
            // continues track after track.
            if (currentPosition < mapList.size() && (!isStop)) {
                checkRandomAndPlay(onCompletionListener);
            }

        }
    };
    /**
     * Index of the row being played or last played. It is set at random by checkRandomAndPlay or
     * to a tapped position, and it is the index that the completion listener and stopCurrentPlay
     * clear.
     */
    private int currentPosition;
    private static final int TYPE_ITEM_LEFT = 3;
    private static final int TYPE_ITEM_LEFT_TEXT = 4;
    private static final int TYPE_ITEM_TEXT = 5;
    /**
     * Null when the two-argument constructor is used, in which case onPrepared skips scrolling to
     * the playing row.
     */
    private RecyclerView recyclerView;

    /**
     * A null or empty userId is stored as "", so the stored id is never null.
     */
    public UserCommentFragmentAdatper(String userId, List<Map> mapList) {
        this.mapList = mapList;
        this.userId = userId;
        if (StringUtils.isEmpty(userId)) {
            this.userId = "";
        }
    }

    /**
     * Same as the two-argument form, plus the list view used to scroll to each track as it starts.
     */
    public UserCommentFragmentAdatper(String userId, List<Map> mapList, RecyclerView recyclerView) {
        this.mapList = mapList;
        this.userId = userId;
        if (StringUtils.isEmpty(userId)) {
            this.userId = "";
        }
        this.recyclerView = recyclerView;
    }


    public void setShowEmpty(boolean showEmpty) {
        isShowEmpty = showEmpty;
    }

    public void setIsStop(boolean isStop) {
        this.isStop = isStop;
    }

    /**
     * With no row carrying a file_url, it only reports onNullPlayListener and leaves isStop
     * unchanged. Otherwise it flips isStop and then reports the new value through
     * onIsCloseListener. Flipping to false starts a random track; flipping to true stops
     * everything and redraws all rows.
     */
    public void stopOrStart() {
        if (!checkHaveAudio()) {
            if (onItemClicked != null) {
                onItemClicked.onNullPlayListener();
            }
            return;
        }
        if (this.isStop) {
            this.isStop = false;
            AutoPlay();
        } else {
            this.isStop = true;
            stopAllMusic();
            notifyDataSetChanged();
        }
        if (onItemClicked != null) {
            onItemClicked.onIsCloseListener(this.isStop);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClicked = onItemClickListener;
    }

    /**
     * After this, onCompletionListener is null, so any later playNetAudio call leaves its new
     * player without a completion listener.
     */
    public void unBindItemClickListener() {
        this.onItemClicked = null;
        preparedListener = null;
        onCompletionListener = null;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mapList != null ? mapList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: owner_id "7" with commentator_id "7" and no msg gives TYPE_ITEM_LEFT, while
        // different ids with a msg give TYPE_ITEM_TEXT. A missing or empty id on either side never
        // counts as a match.
        Map map = mapList.get(position);
        String ownerId = (String) map.get("owner_id");
        String commentatorId = (String) map.get("commentator_id");
        boolean isLeft = false;
        if (!StringUtils.isEmpty(ownerId) && !StringUtils.isEmpty(commentatorId) && ownerId.equals(commentatorId))
            isLeft = true;
        if (isLeft) {
            // msg is tested only for null, so an empty msg string still selects a text layout.
            if (map.get("msg") == null)
                return TYPE_ITEM_LEFT;
            else
                return TYPE_ITEM_LEFT_TEXT;
        }else {
            if (map.get("msg") == null)
                return TYPE_ITEM;
            else
                return TYPE_ITEM_TEXT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Both audio layouts share TypeVideoViewHolder and both text layouts share
        // TypeTextViewHolder; the left variants just inflate a different layout.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_comment_item2, viewGroup, false);
            holder = new TypeVideoViewHolder(view);
        } else if (viewType == TYPE_ITEM_LEFT) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_comment_item2_left, viewGroup, false);
            holder = new TypeVideoViewHolder(view);
        } else if (viewType == TYPE_ITEM_LEFT_TEXT) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_comment_item2_left_text, viewGroup, false);
            holder = new TypeTextViewHolder(view);
        } else if (viewType == TYPE_ITEM_TEXT) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_comment_item2_text, viewGroup, false);
            holder = new TypeTextViewHolder(view);
        }
        return holder;
    }


    /**
     * Draws indices uniformly in [0, size) until it finds a row with a non-blank file_url; with 10
     * rows, a Math.random() of 0.37 gives 3. Each miss recurses, so at least one row must carry
     * audio, which AutoPlay checks through checkHaveAudio before calling.
     */
    private void checkRandomAndPlay(MediaPlayer.OnCompletionListener onCompletionListener) {
        currentPosition = (int) (Math.random() * mapList.size());
        MyLog.i("testUserCommentAdapter", "检查position:" + currentPosition);
        if (Utils.isNullOrBlank(mapList.get(currentPosition).get("file_url"))) {
            checkRandomAndPlay(onCompletionListener);
        } else {
            playNetAudio(currentPosition, onCompletionListener);
        }
    }

    /**
     * Each track gets a fresh player; any earlier one is stopped and released first. Preparation
     * is asynchronous. On an error the row is cleared and playback is reported as stopped, which
     * leaves an unprepared player in mPlayer.
     */
    private void playNetAudio(int position, MediaPlayer.OnCompletionListener onCompletionListener) {
        /**
         * 网络音频无法预知准确的时间，所以这里用到了准备监听
         */
        MyLog.i("testUserCommentAdapter", "开始播放：");
        // Both catch blocks do the same thing: any failure while replacing, configuring or
        // preparing the player ends in onPlayFailed for this row.
        try {
            if (mPlayer != null) {
                // stop() throws when the old player is in a state that does not allow stopping.
                // Ignoring that still lets reset and release run.
                try {
                    mPlayer.stop();
                } catch (IllegalStateException ignored) {
                }
                mPlayer.reset();// 回复到实例化初始状态
                mPlayer.release();// 释放资源
            }
            mPlayer = new MediaPlayer();
            mPlayer.setOnCompletionListener(onCompletionListener);//设置播放完成的监听
            // Captures position, so the row marked as playing is the one this player was built
            // for, even if currentPosition changes before preparation ends.
            preparedListener = new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mplay) {
                    /**
                     * 使用prepareAsync()异步准备，缓冲结束以后回调onPrepared，
                     * 在这里直接播放准备好的音频
                     */
                    if (recyclerView != null) {
                        MyLog.i("test", "scrollToPositon:" + position);
                        recyclerView.scrollToPosition(position);
                    } else {
                        MyLog.i("test", "recyclerView:" + recyclerView);
                    }
                    // A stop requested while buffering takes effect here: the player is prepared
                    // but never started.
                    if (isStop) {
                        return;
                    }
                    mapList.get(position).put("isPlay",true);
                    notifyItemChanged(position);

                    mPlayer.start();

                }
            };
            // Reported before the source is set, so if setDataSource fails the listener hears
            // onStartPlayListener and then onStopPlayListener from onPlayFailed.
            if (onItemClicked != null) {
                onItemClicked.onStartPlayListener();
            }
            String fileUrl = (String) mapList.get(position).get("file_url");
            MyLog.i("testUserCommentAdapter", "fileUrl:" + fileUrl);
            mPlayer.setDataSource(fileUrl);
            mPlayer.setOnPreparedListener(preparedListener);
            // prepareAsync returns at once. Buffering continues in the background and ends in
            // onPrepared.
            mPlayer.prepareAsync();// 采用异步准备的方式
        } catch (IllegalStateException e) {
            e.printStackTrace();
            onPlayFailed(position);
        } catch (Exception e) {
            e.printStackTrace();
            onPlayFailed(position);
        }
    }

    /**
     * The bounds check guards an index from a list that may have been replaced since playback
     * began. isStop stays true until enablePlay, AutoPlay or a row tap clears it.
     */
    private void onPlayFailed(int position) {
        if (position >= 0 && position < mapList.size()) {
            mapList.get(position).put("isPlay", false);
            notifyItemChanged(position);
        }
        isStop = true;
        if (onItemClicked != null) {
            onItemClicked.onStopPlayListener();
        }
    }

    /**
     * Clears the current row's flag and reports a stop whether or not anything is playing. The
     * player is released only while it plays; a paused or preparing player stays in mPlayer until
     * the next playNetAudio releases it.
     */
    public void stopCurrentPlay() {
        if (currentPosition >= 0) {
            //当之前的索引在范围内时，把之前的定时停止
            if (mapList.size() > currentPosition) {
                mapList.get(currentPosition).put("isPlay", false);
                notifyItemChanged(currentPosition);
            }
        }
        if (onItemClicked != null) {
            onItemClicked.onStopPlayListener();
        }
        isStop = true;
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.stop();// 停止播放
            mPlayer.reset();// 回复到实例化初始状态
            mPlayer.release();// 释放资源
            mPlayer = null;
        }
    }

    public void enablePlay() {
        isStop = false;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the icon animation when an audio row scrolls out. It restarts only when the row is
        // bound again with isPlay true.
        if (holder instanceof TypeVideoViewHolder) {
            ((TypeVideoViewHolder) holder).playAnimation.stop();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Audio rows get the name, like state, relative time, avatar and reply target, plus tap,
        // reply and long-press handlers. These handlers capture map and position at bind time.
        if ((holder.getItemViewType() == TYPE_ITEM) || (holder.getItemViewType() == TYPE_ITEM_LEFT)) {
            final Map map = mapList.get(position);
            final String commentId = (String) map.get("comment_id");
            // Holders are reused, so the spacer is explicitly hidden on every row except the last
            // one.
            if (isShowEmpty && position == (mapList.size() - 1))
                ((TypeVideoViewHolder) holder).viewEmpty.setVisibility(View.VISIBLE);
            else
                ((TypeVideoViewHolder) holder).viewEmpty.setVisibility(View.GONE);

            ((TypeVideoViewHolder) holder).tvName.setText("" + map.get("commentator_name"));
            // like_status is compared as text, so both the string "1" and the number 1 count as
            // liked.
            if (StringUtils.equals("1", "" + map.get("like_status"))) {
                ((TypeVideoViewHolder) holder).imgGood.setImageDrawable(((TypeVideoViewHolder) holder).imgGood.getResources().getDrawable(R.drawable.ic_media_goodyes));
            } else {
                ((TypeVideoViewHolder) holder).imgGood.setImageDrawable(((TypeVideoViewHolder) holder).imgGood.getResources().getDrawable(R.drawable.ic_media_goodyes_white));
            }
            ((TypeVideoViewHolder) holder).tvGoodNum.setNumber(Utils.getIntStr("" + map.get("like_num")));

            // A missing isPlay counts as not playing. Visible rows follow a change to the flag
            // only after notifyItemChanged rebinds them.
            if ((map.get("isPlay") != null) && (Boolean) map.get("isPlay")) {
                ((TypeVideoViewHolder) holder).startCountDown();
            } else {
                ((TypeVideoViewHolder) holder).stopCountDown();
            }


            // comment_date must be present, because toString is called on it directly.
            String nochaos_time = map.get("comment_date").toString();
            String timeDistance = TimeUtils.getTimeDistance(nochaos_time);
            ((TypeVideoViewHolder) holder).comment_time.setText(timeDistance);

            String url1 = (String) map.get("avatar_url");

            String realImgUrl = Utils.getRealImgUrl(url1);
            // Appends a resize query for an 80-pixel-wide image. The full string is also stored as
            // the view's tag for the check below.
            final String avatarUrl = realImgUrl + "?x-oss-process=image/resize,w_80,limit_0";
            ((TypeVideoViewHolder) holder).realAvatar.setTag(avatarUrl);
            Glide.with(((TypeVideoViewHolder) holder).realAvatar.getContext())
                    .load(avatarUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // A recycled holder may since have been bound to a row with another
                            // URL. The tag check drops a bitmap that arrives for the old row.
                            if (avatarUrl.equals(((TypeVideoViewHolder) holder).realAvatar.getTag())) {
                                ((TypeVideoViewHolder) holder).realAvatar.setImageBitmap(bitmap);
                            }
                        }
                    });


            Object obj = map.get("com1_user_name");
            // Without com1_user_name the label is INVISIBLE rather than GONE, so the row keeps its
            // layout space.
            if (obj != null) {
                String commentedUserName = (String) obj;
                ((TypeVideoViewHolder) holder).commentedUserName.setText("@" + commentedUserName);
                ((TypeVideoViewHolder) holder).commentedUserName.setVisibility(View.VISIBLE);
            } else {
                ((TypeVideoViewHolder) holder).commentedUserName.setVisibility(View.INVISIBLE);
            }
            ((TypeVideoViewHolder) holder).commentItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    //当前正在播放此条
                    if ((map.get("isPlay") != null) && ((Boolean) map.get("isPlay"))) {
                        // Stopping the playing row only stops the player, which stays in mPlayer
                        // until the next track replaces it. isStop also makes a pending onPrepared
                        // return without starting.
                        if (mPlayer != null)
                            mPlayer.stop();
                        isStop = true;
                        if (onItemClicked != null) {
                            onItemClicked.onStopPlayListener();
                        }
                        ((TypeVideoViewHolder) holder).stopCountDown();
                        // Only this map changes and no notify is sent; the holder's animation was
                        // already stopped directly above.
                        map.put("isPlay", false);
                    } else {
                        // Runs before this row is marked. stopCurrentPlay clears the previous
                        // row's flag and sets isStop true, which the next lines undo.
                        stopCurrentPlay();
                        map.put("isPlay", true);
                        isStop = false;

                        ((TypeVideoViewHolder) holder).startCountDown();
                        // position is the bind-time index. The completion listener and
                        // stopCurrentPlay later use currentPosition to clear this row.
                        currentPosition = position;
                        MyLog.i("test", "currentPosition:" + currentPosition + "  position:" + position);
                        playNetAudio(currentPosition, onCompletionListener);
                    }

                }
            });
            ((TypeVideoViewHolder) holder).commentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (onItemClicked != null) {
                        // commentator_name must be present. insertId is passed as null by each
                        // call in this adapter.
                        onItemClicked.onCommentlistener(map.get("commentator_name").toString(), commentId, null);
                    }
                }
            });
            // Captured for the long-press dialog, which chooses its message by whether the
            // commentator is the current user.
            final String commentatorId = (String) map.get("commentator_id");
            ((TypeVideoViewHolder) holder).realAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                }
            });
            ((TypeVideoViewHolder) holder).commentItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {

                    if (canComment) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(((TypeVideoViewHolder) holder).commentItemView.getContext());
                        Resources resources = ((TypeVideoViewHolder) holder).commentItemView.getResources();
                        int messageId;
                        if (commentatorId.equals(userId)) {
                            messageId = R.string.comment_delete_mine;
                        } else {
                            messageId = R.string.comment_delete_others;
                        }
                        // The positive button only dismisses the dialog. The negative button
                        // reports the comment id through onDelItemlistener and then dismisses.
                        builder.setMessage(resources.getString(messageId)).setTitle("删除")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (onItemClicked != null) {
                                            onItemClicked.onDelItemlistener(commentId);
                                        }
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    } else {
                        Toast.makeText(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.comment_delete_no_auth), Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the long press, so lifting the finger does not
                    // also run the row's click listener.
                    return true;
                }
            });


        } else if ((holder.getItemViewType() == TYPE_ITEM_TEXT) || (holder.getItemViewType() == TYPE_ITEM_LEFT_TEXT)) {

             /*
            初始化界面
             */
            final Map map = mapList.get(position);
            // Text rows bind the same fields as audio rows plus the msg body, with no playback
            // handling.
            final String commentId = (String) map.get("comment_id");

            // comment_date must be present, because toString is called on it directly.
            String timeDistance = TimeUtils.getTimeDistance(map.get("comment_date").toString());
            ((TypeTextViewHolder) holder).comment_time.setText(timeDistance);

            if (isShowEmpty && position == (mapList.size() - 1))
                ((TypeTextViewHolder) holder).viewEmpty.setVisibility(View.VISIBLE);
            else
                ((TypeTextViewHolder) holder).viewEmpty.setVisibility(View.GONE);

            ((TypeTextViewHolder) holder).tvName.setText("" + map.get("commentator_name"));
            if (StringUtils.equals("1", "" + map.get("like_status"))) {
                ((TypeTextViewHolder) holder).imgGood.setImageDrawable(((TypeTextViewHolder) holder).imgGood.getResources().getDrawable(R.drawable.ic_media_goodyes));
            } else {
                ((TypeTextViewHolder) holder).imgGood.setImageDrawable(((TypeTextViewHolder) holder).imgGood.getResources().getDrawable(R.drawable.ic_media_goodyes_white));
            }
            ((TypeTextViewHolder) holder).tvGoodNum.setNumber(Utils.getIntStr("" + map.get("like_num")));

            String url1 = (String) map.get("avatar_url");
            String realImgUrl = Utils.getRealImgUrl(url1);
            final String avatarUrl = realImgUrl + "?x-oss-process=image/resize,w_80,limit_0";
            ((TypeTextViewHolder) holder).realAvatar.setTag(avatarUrl);
            Glide.with(((TypeTextViewHolder) holder).realAvatar.getContext())
                    .load(avatarUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (avatarUrl.equals(((TypeTextViewHolder) holder).realAvatar.getTag())) {
                                ((TypeTextViewHolder) holder).realAvatar.setImageBitmap(bitmap);
                            }
                        }
                    });


            Object obj = map.get("com1_user_name");
            if (obj != null) {
                String commentedUserName = (String) obj;
                ((TypeTextViewHolder) holder).commentedUserName.setText("@" + commentedUserName);
                ((TypeTextViewHolder) holder).commentedUserName.setVisibility(View.VISIBLE);
            } else {
                ((TypeTextViewHolder) holder).commentedUserName.setVisibility(View.INVISIBLE);
            }

            // Concatenation would turn a null msg into "null", but getItemViewType only routes
            // rows with a non-null msg here.
            String msg = "" + map.get("msg");
            ((TypeTextViewHolder) holder).commentText.setText(msg);

            /*
            开始设置界面设置监听器
             */
            ((TypeTextViewHolder) holder).commentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (onItemClicked != null) {
                        onItemClicked.onCommentlistener(map.get("commentator_name").toString(), commentId, null);
                    }
                }
            });
            final String commentatorId = (String) map.get("commentator_id");
            ((TypeTextViewHolder) holder).realAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                }
            });
            ((TypeTextViewHolder) holder).commentItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {

                    if (canComment) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(((TypeTextViewHolder) holder).commentItemView.getContext());
                        Resources resources = ((TypeTextViewHolder) holder).commentItemView.getContext().getResources();
                        int messageId;
                        if (commentatorId.equals(userId)) {
                            messageId = R.string.comment_delete_mine;
                        } else {
                            messageId = R.string.comment_delete_others;
                        }
                        builder.setMessage(resources.getString(messageId)).setTitle("删除评论")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (onItemClicked != null) {
                                            onItemClicked.onDelItemlistener(commentId);
                                        }
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    } else {
                        Toast.makeText(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.comment_delete_no_auth), Toast.LENGTH_SHORT).show();
                    }
                    // Returning false leaves the long press unconsumed. No click listener is set
                    // on commentItemView in this branch.
                    return false;
                }
            });
        }
    }

    /**
     * Callbacks to the hosting screen. Every call site checks for null, so the listener may be
     * left unset.
     */
    public interface OnItemClickListener {
        void onDelItemlistener(String commentId);

        void onCommentlistener(String nickName, String commentId, String insertId);

        void onNullPlayListener();

        void onStartPlayListener();

        void onStopPlayListener();

        void onIsCloseListener(boolean isClose);

        void onLikeClickListener(String commentId);

        void onItemClicked(String commentId);
    }


    /**
     * Marks each new row as not playing before appending, so onBindViewHolder finds a Boolean
     * isPlay. This writes into the caller's maps.
     */
    public void addData(List<Map> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("isPlay", false);
        }
        mapList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Adopts the caller's list instead of copying it. currentPosition and the player are left
     * unchanged.
     */
    public void setData(List<Map> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("isPlay", false);
        }
        this.mapList = list;
        notifyDataSetChanged();
    }

    /**
     * Stops playback before clearing. clear() empties the list object itself, which is the one
     * passed in by the caller.
     */
    public void clearData() {
        stopAllMusic();
        mapList.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike stopCurrentPlay, this sends no notify and no stop callback; stopOrStart and clearData
     * redraw afterwards. The player is released only if it is currently playing.
     */
    public void stopAllMusic() {
        Iterator<Map> mapIterator = mapList.iterator();
        while (mapIterator.hasNext()) {
            Map map = mapIterator.next();
            map.put("isPlay", false);
        }
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.stop();// 停止播放
            mPlayer.reset();// 回复到实例化初始状态
            mPlayer.release();// 释放资源
            mPlayer = null;
        }
    }

    /**
     * A row counts as audio when its file_url is neither null nor blank, and the search stops at
     * the first match. An empty list gives false.
     */
    public boolean checkHaveAudio() {
        boolean haveAudio = false;
        Iterator<Map> mapIterator = mapList.iterator();
        while (mapIterator.hasNext()) {
            Map map = mapIterator.next();
            if (!Utils.isNullOrBlank(map.get("file_url"))) {
                haveAudio = true;
                break;
            }
        }
        MyLog.i("testUserCommentEntity", "是否包含语音：" + haveAudio);
        return haveAudio;
    }

    /**
     * Does nothing when no row has audio. Otherwise it clears isStop and starts a random track,
     * which the completion listener then chains.
     */
    public void AutoPlay() {
        if (checkHaveAudio()) {
            isStop = false;
            checkRandomAndPlay(onCompletionListener);
        }
    }

    @Override
    public long getItemId(int i) {
        // Returns the position itself, so an id follows the slot in the list, not the comment.
        return i;
    }

    class TypeVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_comment_time)
        TextView comment_time;
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        /**
         * The play icon's drawable. The constructor requires it to be an AnimationDrawable.
         */
        AnimationDrawable playAnimation;
        @BindView(R.id.commented_user_name)
        TextView commentedUserName;
        @BindView(R.id.comment_sendback)
        ImageView commentSendback;
        @BindView(R.id.comment_item)
        LinearLayout commentItemView;
        @BindView(R.id.commented_content)
        RelativeLayout commentContent;
        @BindView(R.id.real_avatar)
        CircleImageView realAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_good_num)
        NumPeopleTextView tvGoodNum;
        @BindView(R.id.img_good)
        ImageView imgGood;
        @BindView(R.id.view_empty)
        View viewEmpty;


        public TypeVideoViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            playAnimation = (AnimationDrawable) commentPlay.getDrawable();
            // Not one-shot, so the frames loop until stopCountDown.
            playAnimation.setOneShot(false);
        }

        /**
         * A like is one-way: once "like_status" reads as "1", String or number, further taps do
         * nothing. The row map and views are updated in place without notify.
         */
        @OnClick({R.id.ll_good})
        void itemClick(View v) {
            if (v.getId() == R.id.ll_good) {
                if ("1".equals("" + mapList.get(getAdapterPosition()).get("like_status"))) {
                    //已经点过赞了，不需要再点了
                    return;
                }
                mapList.get(getAdapterPosition()).put("like_status", "1");
                // Example: like_num "12" with like_status "0" becomes like_status "1" and like_num
                // 13, stored as an Integer.
                int likeNum = Utils.getIntStr("" + mapList.get(getAdapterPosition()).get("like_num"));
                mapList.get(getAdapterPosition()).put("like_num", ++likeNum);

                imgGood.setImageResource(R.drawable.ic_media_good_bigyellow);
                tvGoodNum.setNumber(likeNum);

                if (onItemClicked != null) {
                    onItemClicked.onLikeClickListener("" + mapList.get(getAdapterPosition()).get("comment_id"));
                }

            }

        }

        /**
         * Starts the looping play-icon animation. Bind and tap call it when a row is playing.
         */
        public void startCountDown() {
            if (playAnimation == null) {
                playAnimation = (AnimationDrawable) commentPlay.getDrawable();
                playAnimation.setOneShot(false);
            }
            playAnimation.start();
        }

        /**
         * Stops the animation. onViewDetachedFromWindow stops it through the field directly
         * instead.
         */
        public void stopCountDown() {
            if (playAnimation == null) {
                playAnimation = (AnimationDrawable) commentPlay.getDrawable();
                playAnimation.setOneShot(false);
            }
            playAnimation.stop();
        }


    }

    /**
     * Holds the views of a text comment row. Its constructor also sets up the play icon animation,
     * but nothing in this adapter starts it for text rows.
     */
    class TypeTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_text)
        TextView commentText;
        @BindView(R.id.id_comment_time)
        TextView comment_time;
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        AnimationDrawable playAnimation;
        @BindView(R.id.commented_user_name)
        TextView commentedUserName;
        @BindView(R.id.comment_sendback)
        ImageView commentSendback;
        @BindView(R.id.comment_item)
        LinearLayout commentItemView;
        @BindView(R.id.commented_content)
        RelativeLayout commentContent;
        @BindView(R.id.real_avatar)
        CircleImageView realAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_good_num)
        NumPeopleTextView tvGoodNum;
        @BindView(R.id.img_good)
        ImageView imgGood;
        @BindView(R.id.view_empty)
        View viewEmpty;

        public TypeTextViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            playAnimation = (AnimationDrawable) commentPlay.getDrawable();
            playAnimation.setOneShot(false);
        }
        /**
         * Likes work one way here too: a row whose like_status reads "1" is left unchanged.
         * Otherwise the row becomes liked, its like_num grows by one and its comment_id is
         * reported.
         */
        @OnClick({R.id.ll_good})
        void itemClick(View v) {
            if (v.getId() == R.id.ll_good) {
                if ("1".equals("" + mapList.get(getAdapterPosition()).get("like_status"))) {
                    //已经点过赞了，不需要再点了
                    return;
                }
                mapList.get(getAdapterPosition()).put("like_status", "1");
                int likeNum = Utils.getIntStr("" + mapList.get(getAdapterPosition()).get("like_num"));
                mapList.get(getAdapterPosition()).put("like_num", ++likeNum);

                imgGood.setImageResource(R.drawable.ic_media_good_bigyellow);
                tvGoodNum.setNumber(likeNum);

                if (onItemClicked != null) {
                    onItemClicked.onLikeClickListener("" + mapList.get(getAdapterPosition()).get("comment_id"));
                }

            }

        }
    }


}

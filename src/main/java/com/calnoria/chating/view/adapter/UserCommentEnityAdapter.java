/*
 * Fills a RecyclerView with comment rows taken from a list of maps, optionally preceded by a
 * header row for the commented entity. Voice comments play through one shared MediaPlayer. The
 * header exists only while entityId is null or empty, and it shifts every data index by one; item
 * counting, view typing, binding and playback all apply that same offset. Each row picks one of
 * four layouts by whether the comment's owner_id equals its commentator_id and whether it has a
 * msg. Playback state (mPlayer, currentPosition, currentAnimation, isStop) is shared by row taps,
 * AutoPlay and the completion listener, which chains on to the next row that has a file_url.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class UserCommentEnityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType. onCreateViewHolder treats any code other than
     * the four item codes as the header.
     */
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_ITEM_LEFT = 3;
    private static final int TYPE_ITEM_LEFT_TEXT = 4;
    private static final int TYPE_ITEM_TEXT = 5;


    /**
     * Header state set by setHead: isVideo shows the play overlay, title and coverUrl fill the
     * header, and onClickListener receives taps on the cover and play icon.
     */
    private boolean isVideo = false;
    private String coverUrl;
    private View.OnClickListener onClickListener = null;
    private final LayoutInflater layoutInflater;

    private OnPlayListener onPlayListener;
    private OnSendBackListener onSendBackListener;
    private OnDelListener onDelListener;

    /**
     * The constructor's context cast to BaseV4Activity. It supplies the current user id and is the
     * context for the delete dialogs.
     */
    private BaseV4Activity BaseV4Activity;

    /**
     * Adapter position of the clip last started by a row tap, AutoPlay or the completion chain.
     */
    private int currentPosition;
    /**
     * Speaker animation of the playing row. It is stopped before another one starts, so only one
     * animates at a time.
     */
    private AnimationDrawable currentAnimation;
    /**
     * Set by stopCurrentPlay and cleared by enablePlay or AutoPlay. While true, row taps, prepared
     * callbacks and completion chaining start nothing.
     */
    private boolean isStop = false;
    /**
     * When true, comment rows bound from then on get a long-press delete dialog.
     */
    private boolean canComment = false;

    private String title;

    /**
     * Each map is one comment. Keys read here are owner_id, commentator_id, msg, file_url,
     * comment_id, comment_date, avatar_url, com1_user_name and commentator_name.
     */
    private List<Map> mapList = new ArrayList<>();
    private String entityId;
    /**
     * When there is no entityId, false makes the count 0 instead of showing the header.
     */
    private boolean isEnity = true;
    /**
     * Never null after construction: it is empty when getCurrentUserId returns null or an empty
     * string.
     */
    private String userId;
    /**
     * The single player shared by all rows. playNetAudio replaces it on each call and
     * stopCurrentPlay releases it.
     */
    private MediaPlayer mPlayer = null;

    /**
     * Holds holder animations in bind order without duplicates. playNetAudio indexes it by data
     * index when recyclerView is null.
     */
    private ArrayList<AnimationDrawable> animationArray = new ArrayList<>(); //记录动画数组


    /**
     * Optional. When it is set, playback scrolls to follow the playing row and takes the animation
     * from that row's bound holder.
     */
    private RecyclerView recyclerView;

    public void setEnity(boolean enity) {
        isEnity = enity;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * The context must be a BaseV4Activity, or the cast throws ClassCastException.
     */
    public UserCommentEnityAdapter(Context context, List<Map> mapList) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mapList = mapList;
        this.BaseV4Activity = (BaseV4Activity) context;
        userId = BaseV4Activity.getCurrentUserId();
        if (StringUtils.isEmpty(userId))
            userId = "";
    }

    /**
     * Same as the two-argument constructor, plus the RecyclerView that playback uses to follow the
     * playing row.
     */
    public UserCommentEnityAdapter(Context context, List<Map> mapList, RecyclerView recyclerView) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mapList = mapList;
        this.BaseV4Activity = (BaseV4Activity) context;
        userId = BaseV4Activity.getCurrentUserId();
        if (StringUtils.isEmpty(userId))
            userId = "";
        this.recyclerView = recyclerView;

    }

    /**
     * Stores the header content and rebinds all rows. The header is only shown while entityId is
     * null or empty.
     */
    public void setHead(boolean isVideo ,String title,String coverUrl,View.OnClickListener onClickListener){
        this.isVideo = isVideo;
        this.title = title;
        this.coverUrl = coverUrl;
        this.onClickListener = onClickListener;
        notifyDataSetChanged();
    }
    public String getTitle(){
        return title;
    }

    /**
     * Does not call notifyDataSetChanged, so only rows bound after this call see the new value.
     */
    public void setCanComment(boolean canComment){
        this.canComment = canComment;

    }

    /**
     * Example: with no entityId and 3 comments the count is 4 (header plus 3). With no entityId
     * and a null or empty list it is 1, the header alone. With an entityId, 3 comments give 3
     * rows.
     */
    @Override
    public int getItemCount() {
        if (entityId == null || entityId.equals("")) {
            if (!isEnity)
                return 0;
            if (mapList != null && mapList.size() >= 1) {
                return mapList.size() + 1;
            } else {
                return 1;
            }
        } else {
            return mapList != null ? mapList.size() : 0;
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The header sits at position 0 only when entityId is null or empty, and then data index =
        // position - 1.
        if (enityIsNull() && position == 0) {
            return TYPE_HEAD;
        } else {
            // Example: with the header, position 1 reads data index 0.
            Map map = mapList.get(enityIsNull() ? position - 1 : position);
            String owner_id = (String) map.get("owner_id");
            String commentator_id = (String) map.get("commentator_id");
            boolean isVisitor = false;
            // A missing id on either side counts as not matching. Only an exact owner_id and
            // commentator_id match selects a left-side layout.
            if (StringUtils.isEmpty(owner_id) || StringUtils.isEmpty(commentator_id)
                    || !owner_id.equals(commentator_id)) {
                isVisitor = false;
            } else
                isVisitor = true;
            // A null msg means a voice row, any msg a text row. Example: owner "a", commentator
            // "a" and no msg gives TYPE_ITEM_LEFT (3).
            if (isVisitor) {
                if (map.get("msg") == null)
                    return TYPE_ITEM_LEFT;
                else
                    return TYPE_ITEM_LEFT_TEXT;
            } else {
                if (map.get("msg") == null)
                    return TYPE_ITEM;
                else
                    return TYPE_ITEM_TEXT;
            }


        }
    }


    /**
     * Both voice types share TypeVideoViewHolder and both text types share TypeTextViewHolder;
     * only the layout differs. Any other code, which here means TYPE_HEAD, inflates the header.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ITEM) {
            view = layoutInflater.inflate((R.layout.row_comment_item2), parent, false);
            return new TypeVideoViewHolder(view);
        } else if (viewType == TYPE_ITEM_LEFT) {
            view = layoutInflater.inflate((R.layout.row_comment_item2_left), parent, false);
            return new TypeVideoViewHolder(view);
        } else if (viewType == TYPE_ITEM_LEFT_TEXT) {
            view = layoutInflater.inflate((R.layout.row_comment_item2_left_text), parent, false);
            return new TypeTextViewHolder(view);
        } else if (viewType == TYPE_ITEM_TEXT) {
            view = layoutInflater.inflate((R.layout.row_comment_item2_text), parent, false);
            return new TypeTextViewHolder(view);
        } else {
            view = layoutInflater.inflate((R.layout.comment_entity_head), parent, false);
            return new HeadViewHolder(view);
        }
    }


    /**
     * True exactly when the header row is present. Every position-to-index offset in this adapter
     * rests on it.
     */
    private boolean enityIsNull() {
        return entityId == null || entityId.equals("");
    }

    /**
     * position is an adapter position. Blank file_url entries are skipped by recursing to the next
     * one. Past the end the scan wraps to the first comment, so it only ends at an entry with a file_url.
     * AutoPlay therefore calls it only after checkHaveAudio finds one.
     */
    private void checkDataAndPlayNet( final int position, MediaPlayer.OnCompletionListener onCompletionListener) {


        // With the header, valid positions are 1..size; size 3 means 1..3, and 4 wraps to 1.
        // Without it they are 0..size-1, and size wraps to 0.
        int first = enityIsNull() ? 1 : 0;
        // Example with the header and 3 comments: position 2 reads data index 1. If that entry's
        // file_url is blank, position 3 is tried next.
        if (position < mapList.size() + first) {
            MyLog.i("testUserCommentAdapter","position:" + position   + "entityId:" + enityIsNull() +
                    " fileUrl:" + mapList.get(enityIsNull() ? position - 1 : position).get("file_url"));
            if (Utils.isNullOrBlank(mapList.get(enityIsNull() ? position - 1 : position).get("file_url"))) {
                int index = position + 1;
                MyLog.i("testUserCommentAdapter", "检查下一个position:" + index);
                checkDataAndPlayNet(index, onCompletionListener);
            } else {
                MyLog.i("testUserCommentAdapter", "播放当前的Position:" + position);
                playNetAudio(position, onCompletionListener);
            }
        } else {
            // Guard so the wrap itself does not recurse when already at the first position.
            if (position > first)
                checkDataAndPlayNet(first, onCompletionListener);
        }
    }


    //网络播放
    private void playNetAudio(final int position, MediaPlayer.OnCompletionListener onCompletionListener) {

        //暂停手机音乐
        Utils.pauseMusic(layoutInflater.getContext(), true);

        // Any earlier player is torn down before a new one is built, so one clip plays at a time.
        // stop can throw IllegalStateException when the player's state does not allow it. That
        // exception is ignored so that reset and release still run.
        try {
            if (mPlayer != null) {
                try {
                    mPlayer.stop();
                } catch (IllegalStateException ignored) {
                }
                mPlayer.reset();
                mPlayer.release();
            }

            mPlayer = new MediaPlayer();
            // The completion listener is attached before preparing, so the chain to the next clip
            // is in place when playback ends.
            mPlayer.setOnCompletionListener(onCompletionListener);

            // Playback starts in this callback, once asynchronous preparation finishes. If isStop
            // was set in the meantime, nothing starts.
            MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //自动跟随播放
                    if(recyclerView != null)
                    recyclerView.scrollToPosition(position + 2);
                    // The animation is taken from the row's holder when the RecyclerView is known,
                    // else by data index from animationArray. If none is found, no icon animates.
                    if (!isStop) {
                        if (recyclerView != null) {
                            if (currentAnimation != null)
                                currentAnimation.stop();
                            // This returns null for a row that is not laid out, and a text row
                            // yields no animation. Either case leaves currentAnimation null.
                            RecyclerView.ViewHolder playingHolder = recyclerView.findViewHolderForAdapterPosition(position);
                            currentAnimation = playingHolder instanceof TypeVideoViewHolder
                                    ? ((TypeVideoViewHolder) playingHolder).playAnimation : null;
                        } else if (animationArray.size() > 0) {
                            //得到当前动画索引
                            int index = enityIsNull() ? position - 1 : position;
                            // Guards the data index against the collected count. Past it, no icon
                            // animates, but the clip still plays.
                            if (index < animationArray.size())
                                currentAnimation = animationArray.get(index);
                            else {
                                MyLog.i("testUserComment", "animation数组越界entityId:" + entityId);
                                currentAnimation = null;
                            }

                        }
                        if (currentAnimation != null)
                            currentAnimation.start();
                        mPlayer.start();
                    }

                }
            };

            // Example: with the header, adapter position 2 reads the URL from data index 1.
            int index = enityIsNull() ? position - 1 : position;
            String fileUrl = (String) mapList.get(index).get("file_url");
            mPlayer.setDataSource(fileUrl);
            mPlayer.setOnPreparedListener(onPreparedListener);
            // Returns at once. A failure in setDataSource, such as a bad URL, ends in the catch
            // blocks below, which only print a stack trace and leave nothing playing.
            mPlayer.prepareAsync();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs when a clip ends. It advances currentPosition, asks checkDataAndPlayNet to find and
     * play the next row with a file_url, then stops the finished row's animation.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {

            // Example: with the header and 3 comments the last row is position 3; it resets to 0,
            // and the increment below makes it 1, the first comment. Without the header the last
            // row is 2; the increment gives 3, which checkDataAndPlayNet wraps to 0.
            if (currentPosition == mapList.size()) {
                currentPosition = 0;
            }

            if (currentPosition < mapList.size()) {
                if (!isStop)
                    checkDataAndPlayNet(++currentPosition, onCompletionListener);
            }
            // This runs before the next clip's onPrepared, so it stops the finished row's
            // animation. onPrepared then picks and starts the next one.
            if (currentAnimation != null)
                currentAnimation.stop();

        }
    };

    /**
     * isStop also blocks onPrepared from starting and onCompletion from chaining. The player is
     * stopped only if it is actually playing, and is always released.
     */
    public void stopCurrentPlay() {
        if (currentAnimation != null && currentAnimation.isRunning())
            currentAnimation.stop();
        isStop = true;
        if (mPlayer != null) {
            if (mPlayer.isPlaying())
                mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            // With the field null, the next playNetAudio skips teardown and builds a fresh player.
            mPlayer = null;
        }
    }

    /**
     * Must be called after stopCurrentPlay before row taps can play again. AutoPlay clears the
     * flag itself.
     */
    public void enablePlay() {
        isStop = false;
    }

    /**
     * Stops a voice row's animation when the row leaves the screen. The player itself keeps
     * playing.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof TypeVideoViewHolder) {
            ((TypeVideoViewHolder) holder).playAnimation.stop();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM || holder.getItemViewType() == TYPE_ITEM_LEFT) {
            // The data index is position minus one while the header is present.
            final Map map = mapList.get(enityIsNull() ? position - 1 : position);
            final String commentId = (String) map.get("comment_id");
            // This is an identity comparison. Only the holder bound to the first comment in the
            // list becomes currentAnimation here.
            if (map == mapList.get(0)) {
                //记录当前动画，方便注销
                this.currentAnimation = ((TypeVideoViewHolder) holder).playAnimation;
            }

            // contains keeps a recycled holder from being added twice. The list only shrinks in
            // clearData.
            if (!animationArray.contains(((TypeVideoViewHolder) holder).playAnimation))
                animationArray.add(((TypeVideoViewHolder) holder).playAnimation);

            ((TypeVideoViewHolder) holder).comment_time.setText(TimeUtils.getTimeDistance(map.get("comment_date").toString()));

            String avatar_url = (String) map.get("avatar_url");
            String url = Utils.getRealImgUrl(avatar_url);
            // Asks for an 80-pixel-wide avatar through the x-oss-process resize parameter appended
            // to the URL.
            final String avatarLoad = url + "?x-oss-process=image/resize,w_" + 80 + ",limit_0";
            // The URL is stored as the row tag so the Glide callback can drop a bitmap that
            // arrives after the holder was rebound to another comment.
            holder.itemView.setTag(avatarLoad);
            Glide.with(((TypeVideoViewHolder) holder).realAvatar.getContext())
                    .load(avatarLoad)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (avatarLoad.equals(holder.itemView.getTag()))
                                ((TypeVideoViewHolder) holder).realAvatar.setImageBitmap(bitmap);

                        }
                    });

            // Voice rows show com1_user_name, while text rows show commentator_name. The else
            // branch clears text left behind by a recycled row.
            Object obj = map.get("com1_user_name");
            if (obj != null) {
                String commentedUserName = (String) obj;
                ((TypeVideoViewHolder) holder).commentedUserName.setText("@" + commentedUserName);
            } else
                ((TypeVideoViewHolder) holder).commentedUserName.setText("");

            ((TypeVideoViewHolder) holder).commentItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap stops playback only when this holder's flag is set, this row is
                    // currentPosition, and the player exists and is playing. Any other tap starts
                    // this row.
                    if (!((TypeVideoViewHolder) holder).isPlaying || currentPosition != position
                            || mPlayer == null || !mPlayer.isPlaying()) {
                        if (currentAnimation != null && currentAnimation.isRunning()) {
                            currentAnimation.stop();
                        }
                        if (!isStop) {
                            currentAnimation = ((TypeVideoViewHolder) holder).playAnimation;
                            currentPosition = position;
                            // playNetAudio replaces any clip already playing. When recyclerView is
                            // set, its onPrepared takes the animation from this row again.
                            playNetAudio(currentPosition, onCompletionListener);
                            ((TypeVideoViewHolder) holder).isPlaying = true;
                        }

                    } else {//再次点击关闭播放
                        // stop leaves the player unreleased; the next playNetAudio resets and
                        // releases it.
                        if (mPlayer != null)
                            mPlayer.stop();
                        if (currentAnimation != null)
                            currentAnimation.stop();
                        ((TypeVideoViewHolder) holder).isPlaying = false;
                    }
                }
            });


            ((TypeVideoViewHolder) holder).commentSendback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSendBackListener != null) {
                        // The map needs commentator_name, because toString is called on it
                        // directly.
                        onSendBackListener.onItemClicked(map.get("commentator_name").toString(), commentId, entityId);
                    }
                }
            });

            final String commentatorId = (String) map.get("commentator_id");
            ((TypeVideoViewHolder) holder).realAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // 长按删除评论
            if (canComment) {
                ((TypeVideoViewHolder) holder).commentItemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(BaseV4Activity);
                        // The message differs for the current user's own comment. commentatorId
                        // must be non-null, since equals is called on it.
                        builder.setMessage(commentatorId.equals(userId) ? BaseV4Activity.getString(R.string.comment_delete_mine)
                                : BaseV4Activity.getString(R.string.comment_delete_others))
                                .setTitle("删除").setPositiveButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Only the comment id is passed on. The adapter does not
                                        // remove the entry from mapList itself.
                                        if (onDelListener != null) {
                                            onDelListener.onItemClicked(commentId);
                                        }
                                        dialog.dismiss();
                                    }
                                }).create().show();
                        // Returning true consumes the long press, so the normal click (play
                        // toggle) does not also run on release.
                        return true;
                    }
                });
            }

        }

        //作品点评评论成文字
        else if (holder.getItemViewType() == TYPE_ITEM_TEXT || holder.getItemViewType() == TYPE_ITEM_LEFT_TEXT) {
            // Same index offset as the voice rows. getItemViewType guarantees that msg is non-null
            // here.
            final Map map = mapList.get(enityIsNull() ? position - 1 : position);
            final String commentId = (String) map.get("comment_id");

            // Text holders also carry a speaker animation. They are collected alongside the voice
            // ones, so setData and clearData stop them too.
            if (!animationArray.contains(((TypeTextViewHolder) holder).playAnimation))
                animationArray.add(((TypeTextViewHolder) holder).playAnimation);

            ((TypeTextViewHolder) holder).comment_time.setText(TimeUtils.getTimeDistance(map.get("comment_date").toString()));

            String avatar_url = (String) map.get("avatar_url");
            String url = Utils.getRealImgUrl(avatar_url);
            final String avatarLoad = url + "?x-oss-process=image/resize,w_" + 80 + ",limit_0";
            holder.itemView.setTag(avatarLoad);
            Glide.with(((TypeTextViewHolder) holder).realAvatar.getContext())
                    .load(avatarLoad)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (avatarLoad.equals(holder.itemView.getTag()))
                                ((TypeTextViewHolder) holder).realAvatar.setImageBitmap(bitmap);

                        }
                    });

            Object obj = map.get("commentator_name");
            if (obj != null) {
                String commentedUserName = (String) obj;
                ((TypeTextViewHolder) holder).commentedUserName.setText("@" + commentedUserName);
            } else
                ((TypeTextViewHolder) holder).commentedUserName.setText("");

            // Concatenating with an empty string turns any msg object into display text.
            String msg = map.get("msg") + "";
            ((TypeTextViewHolder) holder).commentText.setText(msg);

            ((TypeTextViewHolder) holder).commentSendback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSendBackListener != null) {
                        onSendBackListener.onItemClicked(map.get("commentator_name").toString(), commentId, entityId);
                    }
                }
            });

            final String commentatorId = (String) map.get("commentator_id");
            ((TypeTextViewHolder) holder).realAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // 长按删除评论
            if (canComment) {
                ((TypeTextViewHolder) holder).commentItemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(BaseV4Activity);
                        builder.setMessage(commentatorId.equals(userId) ? BaseV4Activity.getString(R.string.comment_delete_mine)
                                : BaseV4Activity.getString(R.string.comment_delete_others))
                                .setTitle("删除").setPositiveButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        if (onDelListener != null) {
                                            onDelListener.onItemClicked(commentId);
                                        }
                                        dialog.dismiss();
                                    }
                                }).create().show();
                        // false leaves the long press unconsumed, unlike the voice rows, which
                        // return true.
                        return false;
                    }
                });
            }

        }

        //首项
        else {
            // Header row, present only when entityId is null or empty.
            HeadViewHolder holder1 = (HeadViewHolder) holder;
            holder1.entityName.setText(title);
            // The header cover is also loaded 80 pixels wide. No tag check is made, so the bitmap
            // goes to whichever holder this call captured.
            Glide.with(holder1.cover.getContext())
                    .load(coverUrl + "?x-oss-process=image/resize,w_" + 80 + ",limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            ((HeadViewHolder) holder).cover.setImageBitmap(bitmap);
                        }
                    });
            // INVISIBLE keeps the overlay's space in the layout for non-video entities.
            if (!isVideo){
                holder1.videoCoverUpground.setVisibility(View.INVISIBLE);
                holder1.videoPlay.setVisibility(View.INVISIBLE);
            } else {
                holder1.videoCoverUpground.setVisibility(View.VISIBLE);
                holder1.videoPlay.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Not static, so click can reach the adapter's onClickListener set by setHead.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Comment_head_entity_name)
        TextView entityName;
        @BindView(R.id.Comment_head_cover)
        RoundedImageView cover;
        @BindView(R.id.Comment_head_videocoverupground)
        RoundedImageView videoCoverUpground;
        @BindView(R.id.Comment_head_video_play)
        ImageView videoPlay;
        @BindView(R.id.entity_view)
        RelativeLayout entityView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both the cover and the play icon forward the tapped view, so the listener can tell them
         * apart by id.
         */
        @OnClick({R.id.Comment_head_video_play, R.id.Comment_head_cover})
        void click(View view) {
            if (onClickListener != null) {
                onClickListener.onClick(view);

            }
        }
    }


    /**
     * isPlaying is this holder's own toggle flag for row taps. onBindViewHolder does not reset it
     * when the holder is rebound.
     */
    static class TypeVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.real_avatar)
        CircleImageView realAvatar;
        @BindView(R.id.comment_item)
        RelativeLayout commentItemView;

        @BindView(R.id.commented_user_name)
        TextView commentedUserName;
        @BindView(R.id.id_comment_time)
        TextView comment_time;
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        @BindView(R.id.comment_sendback)
        ImageView commentSendback;

        AnimationDrawable playAnimation;

        boolean isPlaying = false;

        public TypeVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The comment_play image must carry an AnimationDrawable, or this cast throws
            // ClassCastException. setOneShot(false) makes the animation loop until it is stopped.
            playAnimation = (AnimationDrawable) commentPlay.getDrawable();
            playAnimation.setOneShot(false);

        }
    }

    //作品点评评论成文字ViewHolder
    static class TypeTextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.real_avatar)
        CircleImageView realAvatar;
        @BindView(R.id.comment_text)
        TextView commentText;

        @BindView(R.id.comment_item)
        RelativeLayout commentItemView;

        @BindView(R.id.commented_user_name)
        TextView commentedUserName;
        @BindView(R.id.id_comment_time)
        TextView comment_time;
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        @BindView(R.id.comment_sendback)
        ImageView commentSendback;

        AnimationDrawable playAnimation;


        public TypeTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Same requirement as the voice holder: the text layouts' comment_play image needs an
            // AnimationDrawable.
            playAnimation = (AnimationDrawable) commentPlay.getDrawable();
            playAnimation.setOneShot(false);

        }
    }

    /**
     * Appends to the current list object, so the list the caller passed in earlier grows as well.
     */
    public void addData(List<Map> mapList) {
        this.mapList.addAll(mapList);
        notifyDataSetChanged();

    }

    /**
     * Swaps the list reference and stops every collected animation, but keeps them in
     * animationArray, unlike clearData.
     */
    public void setData(List<Map> mapList) {
        this.mapList = mapList;
        for (AnimationDrawable array : animationArray) {
            if (array != null)
                array.stop();
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place, so the caller's list is cleared too. The player is not
     * stopped here.
     */
    public void clearData() {
        //注销图标动画
        if (currentAnimation != null)
            currentAnimation.stop();
        if (animationArray != null) {
            for (AnimationDrawable array : animationArray) {
                if (array != null)
                    array.stop();
            }

            animationArray.clear();
        }

        mapList.clear();
        currentAnimation = null;
        notifyDataSetChanged();

    }

    /**
     * 判断是否有语音条
     */
    public boolean checkHaveAudio() {
        boolean flag = false;
        // Returns true at the first comment with a non-blank file_url. An empty list gives false.
        for (Map m : mapList) {
            if (!Utils.isNullOrBlank(m.get("file_url"))) {
                flag = true;
                break;
            }
        }
        MyLog.i("testUserCommentEntity", "是否包含语音：" + flag);
        return flag;
    }


    /**
     * Stops every collected animation. Then, only if some comment has audio, it clears isStop and
     * starts the scan at the first comment position: 1 with the header, 0 without.
     */
    public void AutoPlay() {
        //注销图标动画
        if (animationArray != null) {
            for (AnimationDrawable array : animationArray) {
                if (array != null)
                    array.stop();
            }
        }
        if (checkHaveAudio()) {
            // 播放第一条语音
            isStop = false;
            // Starts the first collected animation right away. onPrepared may replace it once the
            // clip is ready.
            if (animationArray.size() > 0)
                currentAnimation = animationArray.get(0);
            if (currentAnimation != null)
                currentAnimation.start();
            currentPosition = enityIsNull() ? 1 : 0;
            checkDataAndPlayNet(currentPosition, onCompletionListener);

        }

    }

    ////////////////////////////开放接口///////////////////////////////////////

    public void setOnPlayListenerListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public void setOnSendBackClickListener(OnSendBackListener onSendBackListener) {
        this.onSendBackListener = onSendBackListener;
    }

    public void setOnDelClickListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    public interface OnPlayListener {
        void onItemClicked(String fileUrl);

        void onGetNextDataListener();
    }

    /**
     * Receives the replied-to commentator's name, the comment id and this adapter's entityId,
     * which may be null.
     */
    public interface OnSendBackListener {
        void onItemClicked(String commentatorName, String commentId, String entityId);
    }

    /**
     * Receives only the id of the comment the user confirmed for deletion.
     */
    public interface OnDelListener {
        void onItemClicked(String commentId);
    }

    /////////////////////////////////////////////////////////////////////////


    @Override
    public long getItemId(int i) {
        // Item ids are the positions themselves, so they change whenever rows shift.
        return i;
    }
}

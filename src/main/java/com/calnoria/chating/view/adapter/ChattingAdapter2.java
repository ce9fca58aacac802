/*
 * Plays audio messages one at a time and shows the latest ten in a list. addMessage puts each
 * message into messagesCache, and appendData moves the next cached message into messageList.
 * Binding the last row starts playing that message's content as a clip. When the clip finishes,
 * the completion listener calls appendData again, so the next cached message is shown and played
 * until the cache is drained. isPlaying and currentAnimation are shared by the bind step, both
 * player listeners and addMessage.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calnoria.chating.model.Message;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChattingAdapter2 extends RecyclerView.Adapter {
    /**
     * Position in messagesCache of the next message to move into messageList. It starts at 1
     * because slot 0 is filler.
     */
    private int index = 1;

    private Context context;
    private AnimationDrawable currentAnimation;
    private boolean isPlaying = false;
    private MediaPlayer mPlayer = null;

    /**
     * Runs when asynchronous preparation finishes. It starts the play-icon animation chosen during
     * binding, then the player.
     */
    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            currentAnimation.start();
            isPlaying = true;
            mPlayer.start();
        }
    };
    /**
     * Stops the finished clip and its animation, then pulls the next cached message. If one
     * exists, binding it starts the next clip.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.i("test", "stop play");
            mPlayer.stop();
            isPlaying = false;
            currentAnimation.stop();
            currentAnimation = null;
            appendData();
        }

    };
    private OnItemClickListener onImgRealAvatarClickListener;
    /**
     * Avatar URL per user id, filled by setHeadImgMap.
     */
    private Map<String, String> headImgMap = new HashMap<>();

    public void setOnImgRealAvatarClickListener(OnItemClickListener onItemClickListener) {
        this.onImgRealAvatarClickListener = onItemClickListener;
    }

    public void setHeadImgMap(String userId, String imgUrl) {
        if (userId != null && imgUrl != null)
            headImgMap.put(userId, imgUrl);
    }

    /**
     * 获取缓存消息集合
     */
    private List<Message> messagesCache = new ArrayList<>();
    /**
     * 获取消息集合
     */
    private List<Message> messageList = new ArrayList<>();

    public ChattingAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comments_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final String userId = messageList.get(position).getUserId();
        // The listener captures the position at bind time.
        viewHolder.imgRealAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgRealAvatarClickListener != null) {
                    onImgRealAvatarClickListener.onItemClicked(userId, position);
                }
            }
        });
        String headUrl = headImgMap.get(userId);
        Log.e("test url", headUrl + "");
        // Avatars load only when a non-empty URL is known for the user. A resize query is appended
        // to the URL.
        if (headUrl != null && !headUrl.equals(""))
            Glide.with(context).load(headUrl + "?x-oss-process=image/resize,w_80,limit_0").into(viewHolder.imgRealAvatar);
        viewHolder.playAnimation = (AnimationDrawable) viewHolder.commentPlay.getDrawable();
        viewHolder.playAnimation.setOneShot(false);
        // Playback starts only from binding the last row. Each rebind of that row calls
        // playNetAudio again, which releases any earlier player first.
        if (position == messageList.size() - 1) {
            currentAnimation = (AnimationDrawable) viewHolder.commentPlay.getDrawable();
            currentAnimation.setOneShot(false);
            playNetAudio(messageList.get(position).getContent().toString());
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.real_avatar)
        CircleImageView imgRealAvatar;
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        AnimationDrawable playAnimation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(String userId, int position);
    }

    /**
     * The first message is stored twice, so slot 0 is filler and index 1 points at it. It enters
     * messageList at once.
     */
    public void addMessage(Message message) {
        if (message != null) {
            messagesCache.add(message);
            if (messagesCache.size() == 1) {
                messagesCache.add(message);
                appendData();
                return;
            }
            // While a clip prepares or plays, new messages wait in the cache; the completion
            // listener appends them.
            if (!isPlaying) {
                appendData();
            }
        }
    }

    /**
     * 消息追加
     */
    private void appendData() {
        try {
            // Returns when every cached message has already been moved.
            if (messagesCache.size() <= index) {
                return;
            }
            // These branches keep messageList at no more than ten entries. While the cache holds
            // up to ten entries, or the list is shorter than ten, the next message is appended.
            // Once the list holds ten, the oldest entry is dropped first. For example, with 11
            // cached entries and 9 listed, cache[10] is appended to make ten, and the next message
            // then evicts list entry 0.
            if (messagesCache.size() > 1 && messagesCache.size() <= 10) {
                Log.e("size:", messagesCache.size() + " " + messageList.size());
                messageList.add(messagesCache.get(index++));
                notifyDataSetChanged();
            } else if (messagesCache.size() > 10 && messageList.size() < 10) {
                Log.e("size:", messagesCache.size() + " " + messageList.size());
                messageList.add(messagesCache.get(index++));
                notifyDataSetChanged();
            } else if (messagesCache.size() > 10 && messageList.size() == 10) {
                messageList.remove(0);
                messageList.add(messagesCache.get(index++));
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("异常：", e.getMessage());
            e.getStackTrace();
        }
    }

    private void playNetAudio(String url) {
        Log.i("test", url);
        try {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.reset();
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(preparedListener);
            mPlayer.setOnCompletionListener(completionListener);
            if (url.startsWith("http://")) {
                Uri uri = Uri.parse(url);
                mPlayer.setDataSource(context, uri);
            } else {
                mPlayer.setDataSource(url);
            }
            // Preparation runs asynchronously, and playback starts in preparedListener. The clip
            // counts as playing from here, so messages arriving meanwhile wait in the cache.
            mPlayer.prepareAsync();
            isPlaying = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

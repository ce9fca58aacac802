/*
 * Displays user suggestion entries in a RecyclerView, one row per UserRateSuggest with text,
 * avatar, time, pictures and an optional voice clip, plus a "no more" footer for any other view
 * type. onBindViewHolder fills each row from mDataList. MyViewHolder handles taps on the voice
 * block: it flips the entry's isAudioPlaying flag, asks the OnItemClickListener to start or stop
 * playback, and runs a frame animation with a CountDownTimer that shows the remaining time.
 * playingHolder lets a newly started countdown cancel the one in another row, and
 * stopAudioPlayWithout clears the flag of another playing entry and rebinds that row.
 */
package com.calnoria.chating.view.adapter.rate;

import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.user.UserRateSuggest;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;
import com.calnoria.chating.view.selfview.nineGrid.NineImage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AddressRateSuggestAdapter extends BaseAdapter<UserRateSuggest> {
    /**
     * Receives picture taps and audio start and stop requests; it is set through
     * setOnItemClickListener.
     */
    OnItemClickListener listener;
    /**
     * Shared by all holders of this adapter so a new countdown can cancel the one running in a
     * different row; it keeps pointing at the last holder after that holder's timer finishes or is
     * stopped.
     */
    private MyViewHolder playingHolder;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 0 is a suggestion row; every other type gets the footer layout, whose holder
        // has no bound views.
        if (viewType == 0) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_address_suggest, viewGroup, false);
            return new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_no_more, viewGroup, false);
            return new EmptyViewHolder(v);
        }
    }

    /**
     * Returns the character count of the entry's suggestion text, or 0 when the slot at position
     * holds null.
     */
    public int getStringLength(int position) {
        if (mDataList.get(position) != null) {
            return mDataList.get(position).getSuggest().length();
        }
        return 0;
    }

    /**
     * Scans the entry's score_info list in order and returns the score of the first element whose
     * tag_no equals tagNo (StringUtils.equals treats two nulls as equal). It returns 0 both when
     * nothing matches and when the slot is null, so a real score of 0 cannot be told apart from
     * these cases.
     */
    public int getScore(String tagNo, int position) {
        if (mDataList.get(position) != null) {
            for (int i = 0; i < mDataList.get(position).getScore_info().size(); i++) {
                if (StringUtils.equals(tagNo, mDataList.get(position).getScore_info().get(i).tag_no)) {
                    return mDataList.get(position).getScore_info().get(i).score;
                }
            }
        }
        return 0;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Attach and detach only log the adapter position for suggestion rows; playback state does
        // not change here.
        if (holder instanceof MyViewHolder) {
            MyLog.i("test", "detached:" + holder.getAdapterPosition());
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            MyLog.i("test", "attached:" + holder.getAdapterPosition());
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Footer rows have nothing to bind, so only type 0 is handled.
        if (getItemViewType(position) == 0) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            final UserRateSuggest data = mDataList.get(position);
            // isEmpty covers both null and "", so an empty suggestion hides the text view and
            // takes no space.
            if (StringUtils.isEmpty(data.getSuggest())) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(data.getSuggest());
            }

            // The query suffix asks the image server for a copy resized to 150 pixels wide; Glide
            // keeps the source image in its disk cache.
            Glide.with(holder.imgHead.getContext()).load(data.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.imgHead);
            holder.tvName.setText("" + data.getNick_name());
            holder.tvTimes.setText(TimeUtils.getTimeDistance(data.getCreateDate()));
            holder.tvTimes.setVisibility(View.VISIBLE);
            // Rows are recycled, so the tag icon is set to null when there is no user info instead
            // of keeping the icon from a previous entry.
            if (data.userVo != null) {
                holder.imgUserTag.setImageDrawable(data.userVo.getUserDrawable(holder.imgUserTag.getContext()));
            } else {
                holder.imgUserTag.setImageDrawable(null);
            }
            // The voice block starts hidden and is shown only if an audio entry is found. If there
            // are several audio entries, the duration of the last one is shown, and entries that
            // are neither picture nor audio are ignored.
            if (data.entityMediaVoList != null && data.entityMediaVoList.size() > 0) {
                holder.commentItemView.setVisibility(View.GONE);
                List<NineImage> list = new ArrayList<>();
                for (int i = 0; i < data.entityMediaVoList.size(); i++) {
                    if (data.entityMediaVoList.get(i).isPic()) {
                        // Every picture is given a size of 100 by 100 for the grid.
                        list.add(new NineImage(data.entityMediaVoList.get(i).fileUrl, 100, 100));
                    } else if (data.entityMediaVoList.get(i).isAudio()) {
                        holder.commentItemView.setVisibility(View.VISIBLE);
                        // The duration value, read through Utils.getIntStr, is multiplied by 1000
                        // so that getAudioTimeString receives milliseconds; for example, 12
                        // becomes 12000.
                        holder.tvDuration.setText(data.getAudioTimeString(Utils.getIntStr(data.entityMediaVoList.get(i).duration) * 1000));
                    }
                }

                if (list.size() > 0) {
                    holder.ninePic.setImagesData(list);
                    holder.ninePic.setVisibility(View.VISIBLE);
                    // The click handler captures the position at bind time and sends the entry's
                    // getPics() list, not the NineImage list built above, with false for isMyRate.
                    holder.ninePic.setImageListener(new NineGridlayout.OnNineGridListener() {
                        @Override
                        public void onImageViewClick(View imageView, int Index) {
                            if (listener != null) {
                                listener.showPicDetail(mDataList.get(position).getPics(), Index, position, false);
                            }
                        }
                    });
                } else {
                    holder.ninePic.setVisibility(View.GONE);
                }
            } else {
                holder.ninePic.setVisibility(View.GONE);
                holder.commentItemView.setVisibility(View.GONE);
            }
            // This adapter never shows the star list in any row.
            holder.recyViewStar.setVisibility(View.GONE);

        }

    }

    /**
     * Clears isAudioPlaying on the first entry other than position that has it set, rebinds that
     * row through notifyItemChanged, and then returns; a null list does nothing.
     */
    public void stopAudioPlayWithout(int position) {
        if (mDataList == null) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (i != position) {
                if (mDataList.get(i) != null && mDataList.get(i).isAudioPlaying) {
                    mDataList.get(i).isAudioPlaying = false;
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Callbacks to the hosting screen: picture preview, error messages, and starting or stopping
     * audio playback by position and URL.
     */
    public interface OnItemClickListener {
        void showPicDetail(ArrayList<FileUrlsEntity> fileUrls, int index, int position, boolean isMyRate);
        void onShowError(String messager);
        void onAudioStartClicked(int position, String url);
        void onAudioStopClicked();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one suggestion row; animationDrawable and countDownTimer hold this row's playback
     * display and stay null until audio first starts here.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.nine_pic)
        NineGridlayout ninePic;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time_order)
        TextView tvTimes;
        @BindView(R.id.recy_view_star)
        RecyclerView recyViewStar;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.comment_item)
        LinearLayout commentItemView;
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        AnimationDrawable animationDrawable;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        CountDownTimer countDownTimer;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Toggles playback for the row at its current adapter position. A playing entry is stopped
         * through the listener and then locally. Otherwise, other playing entries are cleared
         * first, the listener is asked to play this entry's audio URL, and then the animation and
         * countdown begin.
         */
        @OnClick({R.id.comment_item})
        void itemClick(View v) {
            if (v.getId() == R.id.comment_item) {
                if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
                    if (listener != null) {
                        listener.onAudioStopClicked();
                    }
                    stopAudioAnimation();
                } else {
                    stopAudioPlayWithout(getAdapterPosition());
                    listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()).getAudioUrl());
                    startAudioAnimation();
                }
            }
        }

        /**
         * The play icon's drawable is cast directly, so it must be an AnimationDrawable;
         * setOneShot(false) makes it loop until it is stopped.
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
         * Selecting frame 0 before stopping leaves the icon on its idle frame instead of wherever
         * the loop had reached.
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

        /**
         * If a different holder still owns a running timer, that timer is cancelled and its icon
         * reset before this holder becomes playingHolder, so two rows do not count down at the
         * same time.
         */
        void startCountDown(final UserRateSuggest partner, final int position) {
            if (playingHolder != null && playingHolder != this && playingHolder.countDownTimer != null) {
                playingHolder.countDownTimer.cancel();
                playingHolder.countDownTimer = null;
                if (playingHolder.animationDrawable != null) {
                    playingHolder.animationDrawable.selectDrawable(0);
                    playingHolder.animationDrawable.stop();
                }
            }
            playingHolder = this;
            partner.isAudioPlaying = true;
            // The timer length is the entry's duration in seconds times 1000, with a tick every
            // 500 ms; a 5-second clip gives a 5000 ms timer and about ten ticks.
            countDownTimer = new CountDownTimer(1000L * partner.getDuration(), 500) {
                public void onTick(long millisUntilFinished) {
                    // show the remaining audio time every 500 ms
                    MyLog.i("test", "onTick:" + millisUntilFinished);
                    tvDuration.setText(partner.getAudioTimeString(millisUntilFinished));
                }

                // When the timer runs out, the flag is cleared, the label returns to the full
                // length and the icon is reset; the listener is not called from here.
                public void onFinish() {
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

        /**
         * Cancels only this holder's own timer, then resets the flag, label and icon the same way
         * onFinish does; it also works when no timer is running.
         */
        public void stopCountDown(UserRateSuggest partner, int position) {
            MyLog.i("test", "stopCountDown");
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
     * Footer holder for the "no more" layout; it binds nothing.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View v) {
            super(v);
        }
    }

}

/*
 * Feeds a RecyclerView with feedback entries, showing each entry's text, author avatar and name,
 * relative time, and an optional attachment that is either one picture in a nine-grid or a voice
 * clip row. Play state lives on the data items as isAudioPlaying rather than on holders, so it
 * survives recycling. The holder flips that flag, runs a looping icon animation and a countdown of
 * the clip length, and asks the host through OnItemClickListener to start or stop the real audio.
 * Starting a clip first clears a playing flag elsewhere and calls notifyItemChanged, and the
 * resulting rebind of that row resets its timer, icon and duration text.
 */
package com.calnoria.chating.view.msg;

import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.data.FeedBackData;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;
import com.calnoria.chating.view.selfview.nineGrid.NineImage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FeedBackListAdapter extends BaseAdapter<FeedBackData> {

    /**
     * Host callbacks, null until setOnItemClickListener is called.
     */
    OnItemClickListener listener;
    /**
     * Holder for the footer row; it has nothing to bind, which is why onBindViewHolder leaves it
     * alone.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is a feedback item, any other type is the "no more" footer
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_feedback_list, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    /**
     * Attach and detach only log the position of feedback rows before passing the holder to the
     * base behaviour.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            MyLog.i("test", "detached:" + holder.getAdapterPosition());
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            MyLog.i("test", "attached:" + holder.getAdapterPosition());
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only type 0 rows are filled in; the footer inflated for any other type is left as laid
        // out.
        if(getItemViewType(position) == 0) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            FeedBackData data = mDataList.get(position);
            // The text is hidden rather than left blank when msg is null or empty, so an entry
            // without text takes no space.
            if (StringUtils.isEmpty(data.msg)) {
                holder1.tvContent.setVisibility(View.GONE);
            } else {
                holder1.tvContent.setVisibility(View.VISIBLE);
                holder1.tvContent.setText(data.msg);
            }

            if (data.userVo != null) {
                // The icon URL gets a resize parameter appended, then loads as a bitmap with the
                // source cached on disk.
                Glide.with(holder1.imgHead.getContext())
                        .load(data.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder1.imgHead);
                holder1.tvName.setText("" + data.userVo.nickName);
            } else {
                // Clearing the Glide request matters for recycled holders: without it, a load
                // started for the previous entry could still land in this avatar.
                Glide.clear(holder1.imgHead);
                holder1.imgHead.setImageDrawable(null);
                holder1.tvName.setText("");
            }
            holder1.tvTimes.setText(TimeUtils.getTimeDistance(data.createDate));
            holder1.tvTimes.setVisibility(View.VISIBLE);

            if (data.userVo != null) {
                holder1.imgUserTag.setImageDrawable(data.userVo.getUserDrawable(holder1.imgUserTag.getContext()));
            }

            // fileType "0" is a single picture and "1" is a voice clip; any other non-empty value
            // shows neither the grid nor the audio row.
            if(!TextUtils.isEmpty(data.fileType)) {
                holder1.commentItemView.setVisibility(View.GONE);
                List<NineImage> list = new ArrayList<>();
                if(data.fileType.equals("0")) {
                    // The single picture URL is wrapped with 100 and 100 as its size arguments.
                    list.add(new NineImage(data.fileUrl, 100, 100));
                } else if(data.fileType.equals("1")) {
                    holder1.commentItemView.setVisibility(View.VISIBLE);
                    // When the item is not playing, the rebind runs stopCountDown, which cancels
                    // any timer this recycled holder still has and resets the icon and duration
                    // text; a playing item keeps its running timer.
                    if (!data.isAudioPlaying) {
                        holder1.stopCountDown(data, position);
                    }

                    // duration is in seconds and is passed as milliseconds, so 7 becomes 7000;
                    // zero or negative shows no length.
                    if (data.duration > 0) {
                        holder1.tvDuration.setText(data.getAudioTimeString(data.duration * 1000));
                    } else {
                        holder1.tvDuration.setText("");
                    }
                }
                if(list.size() > 0) {
                    holder1.ninePic.setImagesData(list);
                    holder1.ninePic.setVisibility(View.VISIBLE);

                    holder1.ninePic.setImageListener(new NineGridlayout.OnNineGridListener() {
                        @Override
                        public void onImageViewClick(View view, int i) {
                            if(listener != null) {
                            }
                        }
                    });
                } else {
                    holder1.ninePic.setVisibility(View.GONE);
                }
            } else {
                holder1.ninePic.setVisibility(View.GONE);
                holder1.commentItemView.setVisibility(View.GONE);
            }

            // The star list is hidden for every feedback row.
            holder1.recyViewStar.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the playing flag on the first other item found playing and rebinds it, which through
     * onBindViewHolder stops that row's timer and animation. It returns after the first match, so
     * it relies on at most one item playing at a time; a null list does nothing.
     */
    public void stopAudioPlayWithout(int withoutPosition) {
        if (mDataList == null) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == withoutPosition) {
                continue;
            }
            if (mDataList.get(i) != null && mDataList.get(i).isAudioPlaying) {
                mDataList.get(i).isAudioPlaying = false;
                notifyItemChanged(i);
                return;
            }
        }
    }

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
        @BindView(R.id.tv_duration)
        TextView tvDuration;

        AnimationDrawable animationDrawable;
        CountDownTimer countDownTimer;

        /**
         * Toggles the clip at this row. A playing item asks the host to stop and resets its own
         * animation and timer. Otherwise any other playing row is stopped before the host is asked
         * to play this row's fileUrl and the animation starts.
         */
        @OnClick({R.id.comment_item})
        void itemClick(View view) {
            switch (view.getId()) {
                case R.id.comment_item:
                    if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
                        if(listener != null) {
                            listener.onAudioStopClicked();
                        }

                        stopAudioAnimation();
                    } else {
                        stopAudioPlayWithout(getAdapterPosition());
                        listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()).fileUrl);
                        startAudioAnimation();
                    }
                    break;
            }
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and wires itemClick; this must run before any field is
            // used.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The play icon's drawable must be an AnimationDrawable for the cast to succeed. It loops
         * until stopped, and the countdown started below resets it when the clip length runs out.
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
         * Returns the icon to its first frame before stopping, so it rests on a fixed image
         * instead of whatever frame it had reached.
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
         * Counts down the clip length in 500 ms steps, showing the remaining time; a 3-second clip
         * runs a 3000 ms timer whose text updates about every half second. On finish it clears the
         * flag and shows the full length again, matching what stopCountDown leaves behind.
         */
        void startCountDown(final FeedBackData partner, final int i) {
            partner.isAudioPlaying = true;
            countDownTimer = new CountDownTimer(partner.duration * 1000,  500) {
                @Override
                public void onTick(long l) {
                    MyLog.i("test", "onTick:" + l + "");
                    tvDuration.setText(partner.getAudioTimeString(l));
                }

                @Override
                public void onFinish() {
                    MyLog.i("test", "onFinish");
                    partner.isAudioPlaying = false;
                    tvDuration.setText(partner.getAudioTimeString(partner.duration * 1000));

                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                }
            };
            countDownTimer.start();
        }

        /**
         * Works whether or not a timer exists: it cancels only when one is present, but it always
         * resets the flag, the duration text and the icon.
         */
        public void stopCountDown(FeedBackData partner, int i) {
            MyLog.i("test", "stopCountDown");
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            partner.isAudioPlaying = false;
            tvDuration.setText(partner.getAudioTimeString(partner.duration * 1000));
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the host; the audio pair is where playback actually starts and stops, since the
     * adapter itself only drives the icon and the countdown text.
     */
    public interface OnItemClickListener {
        public void showPicDetail(ArrayList<FileUrlsEntity> list, int i, int from, boolean isOrigin);
        public void onAudioStartClicked(int position, String url);
        public void onAudioStopClicked();
        public void onShowError(String msg);
    }
}

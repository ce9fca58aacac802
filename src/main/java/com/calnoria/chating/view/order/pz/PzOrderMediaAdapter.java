/*
 * Shows a list of order media items in a RecyclerView and draws each one as a photo, a video or an
 * audio clip according to its fileType. onBindViewHolder first resets the item's views. For video
 * it loads a thumbnail and creates a player that starts only when the image is tapped. For audio
 * it shows the order user's icon on a spinning disc and starts playback at once. Each holder owns
 * its own AliPlayer and two animators, while one adapter-wide mediaIsPlaying flag is read and
 * written by every holder's listeners and by start, pauseVideo and pausePlayer. Audio position
 * flows from the player's CurrentPosition info events into setAudioProgress, and on completion the
 * bar is reset and pausePlayer runs.
 */
package com.calnoria.chating.view.order.pz;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.blurkit.FastBlurUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PzOrderMediaAdapter extends RecyclerView.Adapter<PzOrderMediaAdapter.MyViewHolder> {
    private final String TAG = "testScan";
    private PzOrderBean pzOrderBean;
    /**
     * The backing list, which starts empty. setData stores the caller's list itself rather than a
     * copy, and removeData edits it in place.
     */
    private List<FileUrlsEntity> coverUrls;
    private final LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Points at whichever holder onCreateViewHolder made last, not at any particular item.
     */
    public MyViewHolder mainVideoViewHolder;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * One flag for the whole adapter, not one per holder. The video tap handler, the audio bind,
     * start, pauseVideo and pausePlayer all write it, and the delayed disc start reads it.
     */
    private boolean mediaIsPlaying;

    public PzOrderMediaAdapter(Context mContext, PzOrderBean pzOrderBean) {
        this.mContext = mContext;
        this.layoutInflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.coverUrls = new ArrayList<>();
        this.pzOrderBean = pzOrderBean;
    }

    @Override
    public int getItemCount() {
        return coverUrls == null ? 0 : coverUrls.size();
    }

    @Override
    public PzOrderMediaAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        View view = layoutInflater.inflate(
                R.layout.adapter_pz_order_mdeia, parent, false);
        mainVideoViewHolder = new PzOrderMediaAdapter.MyViewHolder(view);
        return mainVideoViewHolder;
    }

    @Override
    public void onBindViewHolder(final PzOrderMediaAdapter.MyViewHolder holder, int position) {
        FileUrlsEntity fileUrlsEntity = coverUrls.get(position);
        MyLog.i(TAG, "curentfileUrl:" + fileUrlsEntity.fileUrl);
        // Every media view is hidden first, because a reused holder may still show the views of
        // the type it was last bound to.
        holder.fl_audio.setVisibility(View.GONE);
        holder.iv_video.setVisibility(View.GONE);
        holder.img_banner.setVisibility(View.GONE);
        holder.sfv_video.setVisibility(View.GONE);
        // fileType must be non-null, since equals is called on it. Any value other than "1", "0"
        // or "2" leaves all four media views hidden.
        if (fileUrlsEntity.fileType.equals("1")) { //视频
            holder.iv_video.setVisibility(View.VISIBLE);
            // The thumbnail goes into img_banner. The query added to the URL asks the storage
            // service for a JPEG snapshot frame instead of the video file, and Glide shows the
            // default head icon if that load fails.
            Glide.with(holder.iv_video.getContext())
                    .load(fileUrlsEntity.fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0")
                    .error(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.img_banner);
            holder.img_banner.setVisibility(View.VISIBLE);
            holder.sfv_video.setVisibility(View.GONE);
            // A holder that is bound again may still own the player from its previous item.
            // Releasing it before creating a new one leaves the holder with a single player.
            if (holder.mMediaPlayer != null) {
                holder.mMediaPlayer.release();
            }
            holder.mMediaPlayer = AliPlayerFactory.createAliPlayer(mContext);
            // With auto-play on, prepare() alone starts playback. That is why the first play tap
            // and the completion listener call prepare() rather than start().
            holder.mMediaPlayer.setAutoPlay(true);
            // These callbacks read holder.mMediaPlayer when they fire rather than capturing one
            // player, so they always act on the player the holder owns at that moment.
            holder.sfv_video.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    if (holder.mMediaPlayer != null) {
                        holder.mMediaPlayer.setDisplay(surfaceHolder);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                    if (holder.mMediaPlayer != null) {
                        holder.mMediaPlayer.redraw();
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                    // The display is detached when the surface is destroyed, for example when the
                    // view is hidden, so the player does not keep drawing to a dead surface.
                    if (holder.mMediaPlayer != null) {
                        holder.mMediaPlayer.setDisplay(null);
                    }
                }
            });
            // 视频播放
            holder.mMediaPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    holder.mMediaPlayer.prepare();
                }
            });
            // A visible iv_video overlay is what the tap handler below reads as "not playing", so
            // binding resets both the flag and the overlay.
            mediaIsPlaying = false;
            holder.iv_video.setVisibility(View.VISIBLE);
            // Taps on the frame around the image are forwarded to img_banner, so both places
            // toggle playback the same way.
            holder.fl_img_base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.img_banner.performClick();
                }
            });
            // Trace: on the first tap the overlay is visible and the surface is GONE, so the
            // source is set and prepared. On the second tap the overlay is hidden, so playback
            // pauses. On the third tap the surface is still visible, so start() resumes playback.
            holder.img_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A hidden overlay means playback is on, so this tap pauses. sfv_video is left
                    // visible, and the next tap reads that as a paused video.
                    if (holder.iv_video.getVisibility() != View.VISIBLE) {
                        mediaIsPlaying = false;
                        holder.iv_video.setVisibility(View.VISIBLE);
                        holder.mMediaPlayer.pause();
                    } else {
                        // A visible surface means the video was paused mid-way and resumes.
                        boolean paused = holder.sfv_video.getVisibility() == View.VISIBLE;
                        holder.img_banner.setVisibility(View.GONE);
                        holder.sfv_video.setVisibility(View.VISIBLE);
                        mediaIsPlaying = true;
                        holder.iv_video.setVisibility(View.GONE);
                        if (paused) {
                            holder.mMediaPlayer.start();
                            return;
                        }
                        // The source is set on the first play tap, not at bind.
                        UrlSource urlSource = new UrlSource();
                        urlSource.setUri(fileUrlsEntity.fileUrl);
                        holder.mMediaPlayer.setDataSource(urlSource);
                        holder.mMediaPlayer.prepare();
                    }
                }
            });
        } else if (fileUrlsEntity.fileType.equals("0")) { //照片
            // Photos load the file URL unchanged into img_banner and show the same default icon if
            // the load fails.
            holder.img_banner.setVisibility(View.VISIBLE);
            holder.sfv_video.setVisibility(View.GONE);
            Glide.with(holder.iv_video.getContext())
                    .load(fileUrlsEntity.fileUrl)
                    .error(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.img_banner);
        } else if (fileUrlsEntity.fileType.equals("2")) {//音频
            holder.fl_audio.setVisibility(View.VISIBLE);
            // The disc and the background show buyer's icon when buyer is set, and userVo's icon
            // otherwise. With neither, both images keep whatever they showed before.
            if (pzOrderBean.buyer != null) {
                // This load goes to a SimpleTarget so that the bitmap can pass through
                // FastBlurUtil.toBlur before it lands in imgAudioBigBg. The null check covers a
                // holder whose field is null by the time Glide delivers the bitmap.
                Glide.with(mContext)
                        .load(pzOrderBean.buyer.icon + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                                if (holder.imgAudioBigBg != null) {
                                    holder.imgAudioBigBg.setImageBitmap(FastBlurUtil.toBlur(bitmap, 2));
                                }
                            }
                        });
                // A second load of the same URL goes straight into the disc image and caches the
                // source data, while the background load caches the processed result.
                Glide.with(mContext)
                        .load(pzOrderBean.buyer.icon + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.iv_disc);
            } else if (pzOrderBean.userVo != null) {
                Glide.with(mContext)
                        .load(pzOrderBean.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                                if (holder.imgAudioBigBg != null) {
                                    holder.imgAudioBigBg.setImageBitmap(FastBlurUtil.toBlur(bitmap, 2));
                                }
                            }
                        });
                Glide.with(mContext)
                        .load(pzOrderBean.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.iv_disc);
            }
            if (holder.mMediaPlayer != null) {
                holder.mMediaPlayer.release();
            }
            holder.mMediaPlayer = AliPlayerFactory.createAliPlayer(mContext);
            holder.mMediaPlayer.setAutoPlay(true);
            // getDuration is in milliseconds and becomes the bar's maximum. For example, 95000
            // gives a max of 95000, and the total label is formatted from 95.0 seconds.
            holder.mMediaPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    int meidaProgress = (int) holder.mMediaPlayer.getDuration();
                    holder.audioSeekBar.setMax(meidaProgress);
                    String sumTime = TimeUtils.getPlayerFormatTime((double) meidaProgress / 1000);
                    holder.tvAudioSumTime.setText(sumTime);
                }
            });
            // 音频播放完毕
            holder.mMediaPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    if (holder.audioSeekBar == null) {
                        return;
                    }
                    holder.audioSeekBar.setProgress(0);
                    String playTime = TimeUtils.getPlayerFormatTime(0.0);
                    holder.tvAudioPlayTime.setText(playTime);
                    pausePlayer(holder);
                }
            });
            holder.mMediaPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
                @Override
                public void onInfo(InfoBean infoBean) {
                    // Only CurrentPosition events are used. Their extra value is the position in
                    // milliseconds, matching the seek bar's scale, and all other info codes are
                    // ignored.
                    if (infoBean.getCode() == InfoCode.CurrentPosition) {
                        long extraValue = infoBean.getExtraValue();
                        setAudioProgress(holder, (int) extraValue);
                    }
                }
            });
            // Audio starts on bind: the source is set and prepared straight away, and with
            // auto-play on, playback begins without a tap.
            mediaIsPlaying = true;
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(fileUrlsEntity.fileUrl);
            holder.mMediaPlayer.setDataSource(urlSource);
            holder.mMediaPlayer.prepare();
            holder.audioStatus.setBackgroundResource(R.mipmap.icon_preview_stop_white);
            // The animators must exist before the needle starts here and before start or
            // pausePlayer use them later.
            setAnimations(holder);
            holder.needleAnimation.start();
            // The disc spins only after the 800 ms needle swing has finished, and only if no pause
            // has cleared the flag in the meantime. The Handler posts to the thread that is
            // binding the view.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mediaIsPlaying) {
                        holder.discAnimation.start();
                    }
                }
            }, 800);
            // The status button reads the shared flag to choose between pausePlayer and start.
            holder.audioStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaIsPlaying) {
                        pausePlayer(holder);
                    } else {
                        start(holder);
                    }
                }
            });
        }
        // Attached for every item type. It returns false, so the long press is not marked as
        // consumed. The position is read at press time and can be NO_POSITION (-1) while a layout
        // update is pending.
        holder.img_banner.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.OnItemLongClickListener(holder.getAdapterPosition());
                }
                return false;
            }
        });
    }

    /**
     * Moves the bar and the label to pos milliseconds. For example, 12500 sets progress 12500 and
     * formats the label from 12.5 seconds. It returns without doing anything when the bar field is
     * null.
     */
    public void setAudioProgress(MyViewHolder holder, int pos) {
        if (holder.audioSeekBar == null) {
            return;
        }
        holder.audioSeekBar.setProgress(pos);
        String playTime = TimeUtils.getPlayerFormatTime((double) pos / 1000);
        holder.tvAudioPlayTime.setText(playTime);
    }

    /**
     * Calls needleAnimation.start() and posts discAnimation.start() without null checks, so
     * setAnimations must already have run for this holder. The flag and the stop icon are set even
     * when the holder has no player.
     */
    public void start(PzOrderMediaAdapter.MyViewHolder holder) {
        holder.audioStatus.setBackgroundResource(R.mipmap.icon_preview_stop_white);
        mediaIsPlaying = true;
        MyLog.i(TAG, "开始播放：" + mediaIsPlaying);
        if (holder.mMediaPlayer != null) {
            MyLog.i(TAG, "开始播放");
            holder.needleAnimation.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mediaIsPlaying) {
                        holder.discAnimation.start();
                    }
                }
            }, 800);
            // A clip paused mid-way resumes where it stopped. After completion the progress is
            // back at zero, and prepare() with auto-play plays it again.
            if (holder.audioSeekBar != null && holder.audioSeekBar.getProgress() > 0) {
                holder.mMediaPlayer.start();
            } else {
                holder.mMediaPlayer.prepare();
            }
        }
    }

    /**
     * Video counterpart of pausePlayer. The holder must already have a player, and showing
     * iv_video makes the next tap start playback again.
     */
    public void pauseVideo(PzOrderMediaAdapter.MyViewHolder holder) {
        mediaIsPlaying = false;
        holder.iv_video.setVisibility(View.VISIBLE);
        holder.mMediaPlayer.pause();
    }

    // 暂停音频
    public void pausePlayer(PzOrderMediaAdapter.MyViewHolder holder) {
        if (holder == null) {
            return;
        }
        if (holder.mMediaPlayer != null) {
            holder.mMediaPlayer.pause();
        }
        if (holder.needleAnimation != null) {
            // Calling reverse() and then end() snaps the needle at once to its start angle of -20
            // degrees, because ending a reversed animation lands on the start value.
            holder.needleAnimation.reverse();
            holder.needleAnimation.end();
        }
        if (holder.discAnimation != null && holder.discAnimation.isRunning()) {
            // For example, if the disc is cancelled at 90 degrees, its next run goes from 90 to
            // 450 degrees.
            holder.discAnimation.cancel();
            float value = (float) holder.discAnimation.getAnimatedValue();
            // 从当前角度继续顺时针旋转一圈,否则下次播放时唱片会回到原点.
            holder.discAnimation.setFloatValues(value, value + 360F);
        }
        holder.audioStatus.setBackgroundResource(R.mipmap.icon_preview_start_white);
        mediaIsPlaying = false;
    }

    // 设置动画
    private void setAnimations(PzOrderMediaAdapter.MyViewHolder holder) {
        // Turns the disc 360 degrees every 20000 ms, which is 18 degrees per second, at a constant
        // speed with no end.
        holder.discAnimation = ObjectAnimator.ofFloat(holder.layout_disc,
                "rotation", 0.0F, 360.0F);
        holder.discAnimation.setDuration(20000);
        holder.discAnimation.setInterpolator(new LinearInterpolator());
        holder.discAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // The needle swings from -20 to -3 degrees in 800 ms around its top-left corner. This
        // matches the delay before the disc starts spinning.
        holder.needleAnimation = ObjectAnimator.ofFloat(holder.needle,
                "rotation", -20F, -3F);
        holder.needle.setPivotX(0f); // 设置支点
        holder.needle.setPivotY(0f);
        holder.needleAnimation.setDuration(800);
        holder.needleAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setData(Collection<FileUrlsEntity> coverUrls) {
        // The collection must be a List or the cast throws. Passing null makes getItemCount report
        // zero items.
        this.coverUrls = (List<FileUrlsEntity>) coverUrls;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // position must be within the list. notifyItemRemoved lets the RecyclerView remove just
        // that row instead of redrawing the whole list.
        coverUrls.remove(position);
        notifyItemRemoved(position);
    }

    public FileUrlsEntity getData(int position) {
        return coverUrls.get(position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemLongClickListener {
        /**
         * Receives the item's current adapter position.
         */
        void OnItemLongClickListener(int pos);
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int pos);
    }

    /**
     * Each holder gets its views from ButterKnife and keeps its own player and animators, which
     * are replaced each time an audio or video item is bound to it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_img_base)
        RelativeLayout fl_img_base;
        @BindView(R.id.img_banner)
        ImageView img_banner;
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.sfv_video)
        SurfaceView sfv_video;
        @BindView(R.id.fl_audio)
        FrameLayout fl_audio;
        @BindView(R.id.img_audio_bigbg)
        ImageView imgAudioBigBg;//背后大缩略图
        @BindView(R.id.iv_disc)
        RoundedImageView iv_disc;//唱片上的缩略图
        @BindView(R.id.layout_disc)
        RelativeLayout layout_disc;//唱片
        @BindView(R.id.needle)
        ImageView needle;//唱针
        @BindView(R.id.audio_status)
        ImageView audioStatus;//音频播放按钮，动态
        @BindView(R.id.audio_seek_bar)
        SeekBar audioSeekBar;//音频播放进度条
        @BindView(R.id.tv_audio_play_time)
        TextView tvAudioPlayTime;
        @BindView(R.id.tv_audio_sum_time)
        TextView tvAudioSumTime;

        /**
         * Set only when a video or audio item is bound; binding a photo item leaves whatever
         * player the holder already had.
         */
        AliPlayer mMediaPlayer;
        ObjectAnimator discAnimation;//唱片旋转动画
        ObjectAnimator needleAnimation;//唱针动画

        public MyViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}

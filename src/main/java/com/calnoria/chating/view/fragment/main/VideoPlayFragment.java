/*
 * Plays a video or audio URL with an AliPlayer drawn onto a SurfaceView, or shows a still image or
 * an audio layout with a cover, a blurred background and a seek bar. initView creates the player
 * and registers this fragment as its prepared, error, size, info, completion and seek listener,
 * plus inline loading, state and rendering listeners. It also turns swipes and taps on flTouch
 * into EventListener calls. The host drives playback through play, start, pausePlayer and seekTo,
 * and ends it with unBindListener. Player callbacks keep mediaIsPlaying, currentPlayPosition,
 * dataIsPortrait and is423 current, and setWatchModel uses the last two to pick the scale mode.
 */
package com.calnoria.chating.view.fragment.main;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hw.ycshareelement.YcShareElement;
import com.hw.ycshareelement.transition.ShareElementInfo;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.msgDeatil.MainVideoModel;
import com.calnoria.chating.model.publish.BlogTipsPub;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.JellyScrollView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.blurkit.FastBlurUtil;

import org.apache.commons.lang.StringUtils;

/**
 * flReward1 打赏
 * rlGood1 点赞
 * imgFavUser1   关注
 * llShare1   分享
 */
public class VideoPlayFragment extends BaseFragment implements IPlayer.OnErrorListener,IPlayer.OnVideoSizeChangedListener,
        IPlayer.OnInfoListener,
        IPlayer.OnPreparedListener ,
        IPlayer.OnSeekCompleteListener,
        IPlayer.OnCompletionListener{
    /**
     * Gets reward, comment and share taps, and decides in getData whether the reward entry shows;
     * removeEventListener sets it to null.
     */
    private AudioActionListener actionListener;
    /**
     * Host callback for the loading overlay, prepare, completion, gestures and likes; every call
     * site checks it for null first, so a cleared listener silences all of them.
     */
    private EventListener eventListener;
    @BindView(R.id.audio_seek_bar)
    SeekBar audioSeekBar;
    //播放模式 1：播放页面，无下面滑动提示 0:大厅模式
    private int playModel;
    /**
     * Written from CurrentPosition info only while mediaIsPlaying is true, set to 0 on completion,
     * and overwritten directly by the 15-second skip buttons.
     */
    private long currentPlayPosition;
    private long currentBufferPosition ;
    /**
     * Holds the URL exactly as passed to play, before spaces are replaced.
     */
    private String currentUrl ;
    private boolean mediaIsPlaying;
    /**
     * Set by initFirstView when an argument cover is shown; the next setImageView or setAudioData
     * clears it, so setImageView skips the blurred background on that one call.
     */
    boolean isFirstView;
    private boolean isFirst = false;
    @BindView(R.id.img_bg)
    ImageView imageView;
    @BindView(R.id.base_player_gl_view)
    SurfaceView surfaceView;

    /**
     * Puts only "model" into the arguments; the "fileType", "coverUrl" and "isAudio" keys read
     * later are not added here, and without them initFirstView shows no cover and getShareElement
     * returns an empty array.
     */
    public static VideoPlayFragment getInstance(int model) {
        VideoPlayFragment videoPlayFragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("model", model);
        videoPlayFragment.setArguments(bundle);
        return videoPlayFragment;
    }
    /**
     * True only in mode 1, the play page, where initFirstView hides the bottom swipe hint.
     */
    public boolean isHintBottom() {
        return playModel == 1;
    }

    /**
     * Only makes the like area visible; the type passed in does not affect the result.
     */
    public void setEntityType(String currentEntityType) {
        rlGood1.setVisibility(View.VISIBLE);

    }

    /**
     * Decides by whether the player name ends in "mp4"; the media info is read only for the log
     * line, and a released player gives false.
     */
    public boolean isVideo() {
        if (mMediaPlayer != null && mMediaPlayer.getMediaInfo() != null) {
            MyLog.i(TAG,  "playInfo:" + mMediaPlayer.getMediaInfo().getCoverUrl()+" mDuration:"+mMediaPlayer.getMediaInfo().getDuration());
        }
        return  (mMediaPlayer != null && !StringUtils.isEmpty(mMediaPlayer.getPlayerName()) && mMediaPlayer.getPlayerName().endsWith("mp4")) ;
    }

    public boolean isPlaying() {
        return mediaIsPlaying;
    }

    public boolean btnIsOpen() {
        return btnIsOpen;
    }


    /**
     * Returns the cached value from info events instead of querying the player, so it reads 0
     * after completion until new positions arrive.
     */
    public long getCurrentPosition() {
        return currentPlayPosition;
    }
    /**
     * Asks the player directly and returns 0 once unBindListener has set the player to null.
     */
    public long getDuration(){
        if (mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Hides both the still cover and the audio cover and stops the cover animation; it returns
     * early while imageView is null.
     */
    public void showVideoCover() {
        if (imageView == null) {
            return;

        }
        imageView.setVisibility(View.GONE);
        imgAudioCover.setVisibility(View.GONE);
        stopRollAnimation();
    }

    /**
     * Shows the still cover for a URL, hides the audio and image layouts, and loads a 500 px wide
     * resize of the image.
     */
    public void setImageView(String url) {
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        MyLog.i("testaudio","setImageView ");
        hindAudioView();
        flImgBase.setVisibility(View.GONE);
        MyLoadingImg.loadStaitc(getContext(), imageView, url, "?x-oss-process=image/resize,w_500,limit_0");
        // On the call right after initFirstView the flag is cleared and the blurred background is
        // left alone; on later calls a 150 px copy is blurred into imgAudioBigBg.
        if (isFirstView) {
            isFirstView = false;
        } else {

            //加载模糊背景
            Glide.with(getContext())
                .load(url + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap().dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Glide delivers later, so the view may already be gone by then; the
                            // null check drops the bitmap in that case.
                            if (imgAudioBigBg != null){
                                imgAudioBigBg.setImageBitmap(FastBlurUtil.toBlur(resource, 2));
                            }

                        }
                    });
        }
    }

    /**
     * Loads the audio cover at full source size, and the disk cache keeps the original image.
     */
    public void changeCoverUrl(String url) {
        //加载封面
        Glide.with(getContext())
                .load(url)
                .asBitmap().dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imgAudioCover);
    }

    /**
     * Switches to the audio layout, which also resets the progress to 0 through showAudioView,
     * sets both titles and uses a blurred 150 px user icon as the background.
     */
    public void setAudioData(final MainVideoModel model, int currentItem) {
        MyLog.i("testaudio","\u56fe\u5f62\u5f00\u59cb\u663e\u793a:" + model.entityMediaVoList.get(currentItem).coverUrl);
        if (flAudio == null) {
            return;
        }
        showAudioView();
        tvAudioTitleSingle.setText(model.getLineTypeStringAll());
        tvAudioTitle.setText(model.getShowTitle());
        //加载用户头像
        Glide.with(getContext())
                .load(model.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap().dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (imgAudioBigBg != null) {
                            imgAudioBigBg.setImageBitmap(FastBlurUtil.toBlur(resource, 2));
                        }
                        MyLog.i("testScollVideo", "\u8bbe\u7f6e\u4e2d\u95f4\u7684\u56fe\u5f62\u5b8c\u6bd5");
                    }
                });

        if (isFirstView) {
            isFirstView = false;
        }
    }
    @BindView(R.id.tv_share_num1)
    NumPeopleTextView tvShareNum;
    /**
     * Hides the share count when it is zero or negative, and shows it otherwise.
     */
    public void setShareNum(int shareNum) {
        if (tvShareNum != null){
            tvShareNum.setNumber(shareNum);
            tvShareNum.setVisibility(shareNum > 0 ? View.VISIBLE : View.GONE);
        }

    }
    //显示音频
        public void showAudioView() {
            // Shows the audio layout, hides the image layout and sets the seek bar and elapsed
            // time to 0.
            MyLog.i("testaudio","showAudioView");
            flAudio.setVisibility(View.VISIBLE);
            flImgBase.setVisibility(View.GONE);
            setAudioProgress(0);

        }

        /**
         * Hides only the audio layout; the image layout and the still cover keep their state.
         */
        public void hindAudioView() {
            MyLog.i("testaudio","hindAudioView");
            flAudio.setVisibility(View.GONE);

        }
@BindView(R.id.fl_img_base)
View flImgBase;
@BindView(R.id.img_base)
ImageView imgBase;
    @BindView(R.id.scroll_view_long)
    JellyScrollView jellyScrollView;
    //图形
    public void setImageData(String imgUrl) {
        // Image mode: hides the audio layout and the still cover, then fits the loaded bitmap into
        // jellyScrollView according to its shape.
        MyLog.i("testpic","showpicView" + imgUrl);
        if (flAudio == null) {
            return;
        }

        flAudio.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE); //图片播放内容时，必须关闭first界面
        flImgBase.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(imgUrl + "?x-oss-process=image/resize,w_500,limit_0")
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (imgBase == null) {
                            return;
                        }
                        // Bitmaps 4096 px tall or taller go to the else branch, where they are
                        // shrunk first and always laid out as tall images.
                        if (resource.getHeight() < 4096) {
                            // Compares aspect ratios by cross-multiplying instead of dividing. On
                            // a 1080x2340 screen, a 1000x1000 image gives 2340*1000 - 1000*1080 =
                            // 1,260,000 > 0, so it is wider than the screen ratio and wraps. A
                            // 1000x3000 image gives 2,340,000 - 3,240,000 < 0, so it fills the
                            // parent and scrolls.
                            if (((screenH*resource.getWidth() - resource.getHeight()*screenW)>0)) {
                                //如果图形的宽度是大于高度的
                                MyLog.i(TAG, "\u77ed\u7684");
                                imgBase.setImageBitmap(resource);
                                FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) jellyScrollView.getLayoutParams());
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                jellyScrollView.setLayoutParams(layoutParams);
                                // The whole image fits on screen, so scrolling is turned off.
                                jellyScrollView.setCanTouch(false);
                            } else {
                                //长图，显示最小宽度
                                imgBase.setImageBitmap(resource);
                                FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) jellyScrollView.getLayoutParams());
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                jellyScrollView.setLayoutParams(layoutParams);
                                // The image is taller than the screen ratio, so the scroll view
                                // fills the parent and takes touches to scroll.
                                jellyScrollView.setCanTouch(true);
                            }
                        } else {

                            // The resized bitmap replaces the original. The layout then follows
                            // the tall-image path whatever the width is.
                            Bitmap bitmap = Utils.resizeImage(resource, 0, 4095); //超过4K的长度的照片，高度压缩到4k
                            imgBase.setImageBitmap(bitmap);

                            //长图，显示最小宽度
                            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) jellyScrollView.getLayoutParams());
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            jellyScrollView.setLayoutParams(layoutParams);
                            jellyScrollView.setCanTouch(true);
                        }

                        MyLog.i("testShow","imageView hind setImageData");
                        // Hidden again after the load, in case a setImageView call made the still
                        // cover visible while this image was loading.
                        imageView.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Returns an empty string instead of null before any play call.
     */
    public String getCurrentPlayUrl() {
        return currentUrl == null ? "" : currentUrl;
    }

    private final String TAG = "testVideoPlay2";

    //播放音频
    public void play(String url,String type) {//播放链接音频
        // Type "0" starts no playback: it only hides the loading overlay and returns, leaving
        // currentUrl unchanged.
        if (StringUtils.equals(type,"0")){
            if (eventListener != null) {
                MyLog.i("testHintTop", "pre play");

                eventListener.onHindLoading();
            }

            return;
        }

        MyLog.i(TAG,"\u64ad\u653eurl:" + url);
        if (eventListener != null) {
            MyLog.i("testShow","showLoading 4");

            eventListener.onShowLoading();
        }
        // Recorded before the emptiness check, so an empty URL is still stored even though nothing
        // is prepared.
        currentUrl = url;
        //播放链接音频
        if (!StringUtils.isEmpty(url)) {
            // The player is null after unBindListener; the loading overlay stays shown in that
            // case, because it was requested just above.
            if (mMediaPlayer == null) {
                MyLog.i(TAG,"mMediaPlayer is Null");
                return;
            }
            // Only spaces are encoded, so the URI the player receives has no literal spaces; other
            // characters pass through unchanged.
            url = url.replace(" ","%20");
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            mMediaPlayer.setDataSource(urlSource);
            // Auto play was set in initView, so preparing is enough to start playback; onPrepared
            // then notifies the host and hides the loading overlay.
            mMediaPlayer.prepare();
        }

    }

    //播放音频
    public void play(String url) {//播放链接音频
        // Same as the two-argument play but without the type check; it shows loading, stores the
        // URL and prepares it.
        MyLog.i(TAG,"\u64ad\u653eurl:" + url);
        if (eventListener != null) {
            MyLog.i("testShow","showLoading 5");

            eventListener.onShowLoading();
        }
        currentUrl = url;
        //播放链接音频
        if (!StringUtils.isEmpty(url)) {
            if (mMediaPlayer == null) {
                return;
            }
            url = url.replace(" ","%20");
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            mMediaPlayer.setDataSource(urlSource);
            mMediaPlayer.prepare();
        }

    }


    /**
     * Device orientation as last given to setWatchModel, true for portrait; onVideoSizeChanged
     * reuses it to recompute the scale mode.
     */
    private boolean locanIsPortrait = true;
    public boolean locanIsPortrait() {
        return locanIsPortrait;
    }

    /*
     * 根据本机方向与视频方向设置缩放模式
     */
    public void setWatchModel(boolean model) {
        // Returns before recording the orientation when there is no player, so locanIsPortrait
        // keeps its previous value.
        if (mMediaPlayer == null) {

            return;
        }
        if (model) {
            locanIsPortrait = true;
        } else {
            locanIsPortrait = false;
        }
        // Square videos and portrait videos no taller than 4:3 always use aspect fit, whatever the
        // device orientation.
        if (is423) {
            Log.i(TAG, "4:3\u7684 locanIsPortrait:" + locanIsPortrait);
            mMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            return ;
        }
        boolean flag = true;
        //根据长宽，暂时判定，视频本身的方向
        if (dataIsPortrait == locanIsPortrait){
            flag = true;
        } else {
            flag = false;
        }

        Log.i(TAG, "locanIsPortait:" + locanIsPortrait+"   dataIsPotrait:"+dataIsPortrait);
        if (flag) {
            Log.i(TAG, "\u88c1\u526a\u6a21\u5f0f");
            mMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        } else {
            Log.i(TAG, "\u7b49\u6bd4\u62c9\u4f38");
            mMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        }

    }

    /**
     * Lets the layout extend behind a transparent status bar while keeping the system bars
     * visible.
     */
    public void showSystemUI2() {//显示UI
        getActivity().getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    public void hideSystemUI2() {// 隐藏UI


        // IMMERSIVE_STICKY lets a swipe show the bars for a moment, and they hide again on their
        // own without clearing these flags.
        getActivity().getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
    }
    /**
     * Reloads the current source only while mediaIsPlaying is true; when paused or stopped it does
     * nothing.
     */
    public void reloadStart() {
        if (isPlaying ()) {
            if (mMediaPlayer != null) {
                mMediaPlayer.reload();
            }
        }
    }

    //开始播放音频
    public void start () {
        // Sets the stop icon and btnIsOpen before checking the player, so the button shows the
        // playing state even if the player is null or already playing.
        audioStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_preview_stop));
        btnIsOpen = true;
        MyLog.i(TAG, "\u5f00\u59cb\u64ad\u653e\uff1a" + isPlaying());

        // Starts the player only when it is not already marked as playing, so repeated calls do
        // not restart it.
        if (mMediaPlayer != null && !isPlaying()) {
            MyLog.i(TAG, "\u5f00\u59cb\u64ad\u653e" );

            mMediaPlayer.start();
        }
        //如果是显示音频的情况
        if (flAudio.getVisibility() == View.VISIBLE) {
            startRollAnimation();
        }

    }

    //暂停播放音频
    public void pausePlayer () {
        // Returns early while views are null; otherwise it pauses a playing player and always
        // switches the button to its start icon and state.
        if (flAudio == null) {
            return;
        }
        if (mMediaPlayer != null && isPlaying ()) {
            mMediaPlayer.pause();
        }
        audioStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_preview_start));
        btnIsOpen = false;
        if (flAudio.getVisibility() == View.VISIBLE) {
            stopRollAnimation();
        }
    }

    /**
     * Puts the button back to the playing state; the rendering-start callback calls it once the
     * first frame is drawn.
     */
    public void clearImage() {
        if (audioStatus != null) {
            audioStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_preview_stop));
            btnIsOpen = true;
        }
    }

    /**
     * Marks playback as stopped and sets both positions to 0 before telling the host, so
     * getCurrentPosition reads 0 inside onCompletion.
     */
    @Override
    public void onCompletion() {
        mediaIsPlaying = false;
        currentPlayPosition = 0;
        currentBufferPosition = 0;

        if (eventListener != null) {

            eventListener.onCompletion();
        }

    }

    /**
     * Errors are only logged and end the loading overlay; the playing flag and the positions are
     * left unchanged.
     */
    @Override
    public void onError(ErrorInfo errorInfo) {
        MyLog.i(TAG, "errorInfo:" + errorInfo.getMsg() + " errorcode:" + errorInfo.getCode());
        if (eventListener != null) {
            eventListener.onHindLoading();
        }
    }

    /**
     * Ignores info once imageView is null, and ignores a null bean or a null code.
     */
    @Override
    public void onInfo(InfoBean infoBean) {
        if (imageView == null) {
            return;
        }
        if (infoBean == null || infoBean.getCode() == null) {
            return;
        }

        // A loop restart counts as playing again, which lets CurrentPosition updates reach
        // currentPlayPosition again.
        if (infoBean.getCode() == InfoCode.LoopingStart) {
            mediaIsPlaying = true;
            /// 循环播放开始
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            // 获取当前播放位置
            if (mediaIsPlaying) {
                currentPlayPosition  = infoBean.getExtraValue();
            }


        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            // 获取当前缓冲位置
            currentBufferPosition = infoBean.getExtraValue();
        } else {
            MyLog.i(TAG, "onInfo: " + infoBean.getExtraMsg() +"  value:"+infoBean.getExtraValue() + " code:"+infoBean.getCode());
        }

    }

    /**
     * Does nothing when the player has been released; otherwise it tells the host the source is
     * ready and hides the loading overlay.
     */
    @Override
    public void onPrepared() {
        if (mMediaPlayer == null) {

            return;
        }
        MyLog.i(TAG, "preapre");
        if (eventListener != null) {

            eventListener.onPrepare();
            MyLog.i("testHintTop", "pre preapre");
            eventListener.onHindLoading();
        }

    }




    /**
     * Sends the same onStartOrStop callback as a single tap, letting the host decide whether to
     * resume after a seek.
     */
    @Override
    public void onSeekComplete() {
        MyLog.i(TAG, "onSeekComplete");
        if (eventListener != null) {

            eventListener.onStartOrStop();
        }
    }

    /**
     * Derived in onVideoSizeChanged: true for videos taller than wide after rotation; a square
     * video leaves it unchanged.
     */
    private boolean dataIsPortrait;
    private int videoWidth;
    private int videoHeight;
    /**
     * True for square videos and for portrait videos whose height is at most 4/3 of their width;
     * in setWatchModel it forces aspect fit.
     */
    boolean is423 = false;
    @Override
    public void onVideoSizeChanged(int sizeWidth, int sizeHeight) {
        // Any rotation above 0 counts as turned, so width and height are swapped before they are
        // classified.
        int rotate = mMediaPlayer != null && mMediaPlayer.getVideoRotation()> 0 ? 1:0;
        if (rotate!= 0) { //视屏经过了处理，所有的长宽，就会交换
            int temp = sizeHeight;
            sizeHeight = sizeWidth;
            sizeWidth = temp;
        }
        if (videoWidth != sizeWidth || videoHeight != sizeHeight) {
            Log.i(TAG, "onVideoSizeChangedListener-----------------------------------------------" );
            Log.i(TAG, "width:" + sizeWidth + " height:" + sizeHeight );
            // Portrait videos count as 4:3 when h*3 <= w*4. 720x960 gives 2880 <= 2880, so it is
            // true; 720x1280 gives 3840 > 2880, so it is false.
            if (sizeHeight > sizeWidth) { //竖着的视屏
                dataIsPortrait = true;
                if (sizeHeight * 3 <= sizeWidth * 4) {
                    is423 = true;
                } else {
                    is423 = false;
                }
            } else if (sizeHeight == sizeWidth) { //等高等宽
                is423 = true;
            }else {
                is423 = false;
                dataIsPortrait = false;
            }
        }
        if (mMediaPlayer != null) {
            MyLog.i(TAG, "rmodeValue:" + mMediaPlayer.getRotateMode().getValue());
            // Reapplies the scale mode with the stored device orientation, so a new size takes
            // effect at once.
            setWatchModel(locanIsPortrait);
        }

    }

    public void setAudioActionListener(AudioActionListener listener) {
        this.actionListener = listener;
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Clears both listeners, so no later player or UI callback reaches the host.
     */
    public void removeEventListener() {
        this.eventListener = null;
        this.actionListener = null;
    }




    /**
     * Shows the argument cover before playback: a still cover for any fileType other than "2", or
     * the audio layout with a 300 px cover for "2"; it does nothing without a cover URL.
     */
    public void initFirstView() {
        if (getArguments() == null) {
            return;
        }
        if (isHintBottom()) {  //播放页面不显示底部滑动提示
            llProBottom1.setVisibility(View.GONE);
        }
        String fileType = getArguments().getString("fileType");
        String coverUrl = getArguments().getString("coverUrl");
        MyLog.i("testaudio", "initFirst isVideo:" + fileType);
        if (!StringUtils.isEmpty(coverUrl)) {
            isFirstView = true;
            if (!StringUtils.equals(fileType, "2")) { //如果是音频以外，就显示封面图
                imageView.setVisibility(View.VISIBLE);
                hindAudioView();
                MyLoadingImg.loadStaitc(getContext(), imageView, coverUrl, "?x-oss-process=image/resize,w_500,limit_0");
            } else {
                //显示音频的封面
                showAudioView();
                Glide.with(getContext())
                    .load(coverUrl + "?x-oss-process=image/resize,w_300,limit_0")
                    .asBitmap().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imgAudioCover);
            }

        }
    }

    /**
     * Picks the view for the shared-element transition: the still cover when "isAudio" is false,
     * the audio cover otherwise, since the flag defaults to true; it returns an empty array
     * without arguments or a cover URL.
     */
    public ShareElementInfo[] getShareElement() {
        if (getArguments() == null) {
            return new ShareElementInfo[]{};
        }

        boolean isAudio = getArguments().getBoolean("isAudio", true);
        String coverUrl = getArguments().getString("coverUrl", "");
        if (!StringUtils.isEmpty(coverUrl)) {
            if (!isAudio) {
                return new ShareElementInfo[]{new ShareElementInfo<>(imageView)};
            } else {
                return new ShareElementInfo[]{new ShareElementInfo<>(imgAudioCover)};

            }
        }

        return new ShareElementInfo[]{};
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @BindView(R.id.ll_pro_bottom1)
    View llProBottom1;

    @BindView(R.id.img_audio_bigbg)
    ImageView imgAudioBigBg;
    @BindView(R.id.rl_good1)
    View rlGood1;
    @BindView(R.id.img_good1)
    ImageView imgGood;
    @BindView(R.id.img_fav_user1)
    ImageView imgFavUser1;
    /**
     * True between onResume and onPause.
     */
    public boolean isVisibleUser;
    /**
     * 16 and 9 are used only until initView reads the real screen size; setImageData needs only
     * their ratio.
     */
    int screenH = 16;
    int screenW = 9;
    /**
     * Creates the player and its listeners, sizes the status-bar spacer, shows the first cover and
     * wires gestures; it must run before play, which needs the player.
     */
    @Override
    protected void initView() {
        screenH = getScreenRealHeight();
        screenW = getScreenRealWidth();
        playModel = getArguments().getInt("model", 0);
        tvMsgAudio.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Posted so that it runs after the view is attached; the spacer's height becomes the
        // status bar height.
        viewStubAudio.post(new Runnable() {
            @Override
            public void run() {
                if (viewStubAudio != null) {
                    int height = getStatusBarHeight();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStubAudio.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = height;
                    viewStubAudio.setLayoutParams(layoutParams);
                }
            }
        });
        mMediaPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        // With auto play on, play only has to prepare a source, and playback starts without a
        // start call.
        mMediaPlayer.setAutoPlay(true);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);

        // Buffering stalls during playback show and hide the same loading overlay that play and
        // onPrepared control.
        mMediaPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                MyLog.i(TAG, "onLoadingBegin");
                if (eventListener != null) {

                    MyLog.i("testShow","showLoading 6");

                    eventListener.onShowLoading();
                }
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                MyLog.i(TAG, "onLoadingProgress:i"+ i+" v:"+ v);
            }

            @Override
            public void onLoadingEnd() {
                MyLog.i(TAG, "onLoadingEnd");
                if (eventListener != null) {

                    eventListener.onHindLoading();
                }
            }
        });
        // Only mediaIsPlaying is updated here: code 3 sets it, codes 4, 5 and 6 clear it, and any
        // other code leaves it unchanged.
        mMediaPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                MyLog.i(TAG, "\u64ad\u653e\u72b6\u6001\u6539\u53d8 onStateChange:i=" +i);
                // 根据播放器状态更新播放标记
                if (i == 3) {
                    mediaIsPlaying = true;
                } else if (i == 4 || i == 5) {
                    mediaIsPlaying = false;
                } else if (i == 6) {
                    mediaIsPlaying = false;
                }

            }
        });
        mMediaPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Hides the still cover 100 ms after the first frame and resets the button; the
                // null check covers a view that is gone by then.
                imageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (imageView == null) {
                            return;
                        }
                        imageView.setVisibility(View.GONE);
                        clearImage();
                    }
                },100);


                if (eventListener != null) {

                    MyLog.i(TAG, "pre MEDIA_INFO_VIDEO_RENDERING_START");
                    eventListener.onHindLoading();
                    // Tells the host to start its own timer once frames are drawn, separately from
                    // onPrepared.
                    eventListener.onStartTimeRunnable();
                } else {
                    MyLog.i(TAG, "eventListener null");

                }
            }
        });
        // Attaches the player to the surface when it exists and detaches it when it is destroyed,
        // so the player never draws to a dead surface; a size change only asks for a redraw.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(surfaceHolder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        // Runs after the player setup so the cover is in place before the shared-element
        // transition is resumed on the next line.
        initFirstView();
        YcShareElement.postStartTransition(getActivity());
        // Compares the down and up points: the larger axis decides the direction, and more than 50
        // px counts as a swipe. Down at (100,500) and up at (30,510) gives dx 70 > dy 10 and x1-x2
        // = 70 > 50, so onTouchLeft runs. Movements of 50 px or less on the larger axis count as a
        // tap.
        flTouch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){ //手指放下界面
                    x1 = event.getX();
                    y1 = event.getY();
                }
                if(event.getAction()==MotionEvent.ACTION_UP){
                    x2 = event.getX();
                    y2 = event.getY();
                    //水平滑动
                    if (Math.abs(x2 - x1) > Math.abs(y2 - y1)) {
                        //向左边滑动
                        if (x1 - x2 > 50) {
                            Log.i("test", "\u5411\u5de6\u6ed1");
                            if (eventListener != null) {
                                eventListener.onTouchLeft();
                            }
                        } else if (x2 - x1 > 50) { //向右滑动
                            Log.i("test", "\u5411\u53f3\u6ed1");

                            if (eventListener != null) {
                                eventListener.onGoToSendCamera();
                            }
                        } else {
                            Log.i("test", "\u70b9\u51fb\u4e8b\u4ef6");
                            onClickOnce();

                        }

                        // Only ACTION_UP in the horizontal branch returns true; every other event,
                        // vertical swipes included, returns false.
                        return true;

                    } else {

                        //向上滑动
                        if (y1 - y2 > 50) {
                            Log.i(TAG, "\u5411\u4e0a\u6ed1");

                            if (eventListener != null) {
                                eventListener.onSocallUp();
                            }

                            //向下滑动
                        } else if (y2 - y1 > 50) {
                            Log.i(TAG, "\u5411\u4e0b\u6ed1");

                            if (eventListener != null) {
                                eventListener.onSocallDown();
                            }

                        } else {
                            Log.i("test", "\u70b9\u51fb\u4e8b\u4ef6");
                            onClickOnce();
                        }

                    }
                }
                return false;
            }
        });
    }
    /**
     * Uptime of a pending first tap, or 0 when none is pending; onClickOnce and its delayed
     * runnable share it.
     */
    long firstClickTime = 0;
    // 400ms 内两次点击为点赞，单击则切换播放/暂停
    public void onClickOnce() {
        // A tap at t=1000 stores 1000 and schedules a check at 1400. A second tap at 1250 is under
        // 400 ms, so it sends onGoodLike and sets the time to 0, and the runnable then returns.
        // With no second tap, the runnable sends onStartOrStop. A second tap after 400 ms but
        // before the runnable runs only resets the time, so neither event fires.
        if (firstClickTime > 0) {
            if (SystemClock.uptimeMillis() - firstClickTime < 400) {
                if (eventListener != null) {

                    eventListener.onGoodLike();
                }
            }
            firstClickTime = 0;
        } else {
            firstClickTime = SystemClock.uptimeMillis();
            // tvAudioPlayTime serves only as the handler for the 400 ms delay.
            tvAudioPlayTime.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (firstClickTime == 0) {
                        return;
                    }

                    firstClickTime = 0;
                    if (eventListener != null) {

                        eventListener.onStartOrStop();
                    }
                }
            },400);

        }
    }
    /**
     * Down and up coordinates kept between the touch events of one gesture.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    @BindView(R.id.view_stub_audio)
    View viewStubAudio;


    //==============================================================================================
    //------------------------------------播放Audio开始--------------------------------------------
    //==============================================================================================
    @BindView(R.id.fl_audio_seek)
    View flAudioSeek;
    @BindView(R.id.fl_touch)
    FrameLayout flTouch;
    @BindView(R.id.tv_good_num1)
    NumPeopleTextView tvGoodNum;
    @BindView(R.id.tv_dan_num1)
    NumPeopleTextView tvDanNum;

    /**
     * Like, follow and room taps go to eventListener; reward, share and comment taps go to
     * actionListener.
     */
    @OnClick({R.id.fl_dan1,R.id.fl_reward1,R.id.fl_fav_user1,R.id.ll_share1,R.id.rl_good1,R.id.fl_room1})
    void audioItemClick(View v) {


        // Drops taps that TimeUtils judges too close to the previous one, before any listener is
        // called.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_reward1:
                if (actionListener != null) {
                    actionListener.onReward();
                }
                break;
            case R.id.rl_good1:
                if (eventListener != null) {

                    eventListener.onGoodLike();
                }
                break;
            case R.id.fl_fav_user1:
                //收藏订阅
                if (eventListener != null) {

                    eventListener.onCollectUser();
                }
                break;
            case R.id.fl_room1:
                //进入用户主页
                if (eventListener != null) {

                    eventListener.onUserRoom();
                }
                break;
            case R.id.ll_share1:
                if (actionListener != null) {
                    actionListener.onShareData();
                }
                break;
            case R.id.fl_dan1:
                if (actionListener != null) {
                    actionListener.onCommentData();
                }
                break;
        }
    }

    /**
     * Shows the like and comment counts only when they are above 0 and hides them otherwise; it
     * returns while views are null.
     */
    public void setAudioTipsView(final BlogTipsPub publish){
        if (tvGoodNum == null){
            return;
        }
        if (publish.getLike_num() > 0) {
            tvGoodNum.setNumber(publish.getLike_num());
            tvGoodNum.setVisibility(View.VISIBLE);
        } else {
            tvGoodNum.setVisibility(View.GONE);
        }
        MyLog.i("test","danNum:"+publish.getComment_num());
        if (publish.getComment_num() > 0) {
            tvDanNum.setVisibility(View.VISIBLE);
            tvDanNum.setNumber(publish.getComment_num());
        } else {
            tvDanNum.setVisibility(View.GONE);
        }
    }
    ///////////////打赏相关的界面////////////////////
    @BindView(R.id.fl_reward1)
    View flReward1;
    @BindView(R.id.audio_status)
    ImageView audioStatus;

    /**
     * Play-button state: true in start and clearImage, false in pausePlayer and after a skip.
     */
    boolean btnIsOpen;
    @Override
    protected void initListener() {

        audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds, so dividing by 1000.0 gives seconds for the time
                // label; user drags and setProgress calls both update it.
                tvAudioPlayTime.setText(TimeUtils.getPlayerFormatTime(progress / 1000.0));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging pauses playback, and onStopTrackingTouch seeks to the dropped position;
                // playback is not restarted here, and onSeekComplete leaves resuming to the host.
                pausePlayer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
            }
        });

    }
    /**
     * Clears the listeners first so that stop and release send nothing to the host. The player
     * reference is then set to null, so later calls take their null paths.
     */
    @Override
    public void unBindListener(){
        removeEventListener();
        if (mMediaPlayer != null) {
            if (isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

    }




    @BindView(R.id.img_audio_cover)
    ImageView imgAudioCover;
    @BindView(R.id.tv_audio_title)
    TextView tvAudioTitle;
    @BindView(R.id.tv_audio_title_single)
    TextView tvAudioTitleSingle;

    @BindView(R.id.tv_msg_audio)
    TextView tvMsgAudio;

    @BindView(R.id.tv_audio_play_time)
    TextView tvAudioPlayTime;
    @BindView(R.id.tv_audio_sum_time)
    TextView tvAudioSumTime;

    @BindView(R.id.fl_audio)
    FrameLayout flAudio;
    /**
     * A null tip becomes the text "null", but the view is hidden because isEmpty treats null as
     * empty.
     */
    public void showMsgContent(String tip) {
        tvMsgAudio.setText(""+tip);
        tvMsgAudio.setVisibility(StringUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_video_play;
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    /**
     * Without an actionListener the reward entry keeps its layout visibility; INVISIBLE keeps its
     * space when hidden.
     */
    @Override
    protected void getData() {
    if (actionListener != null) {
            flReward1.setVisibility(actionListener.showReward() ? View.VISIBLE : View.INVISIBLE);
        }
    }


//==============================================================================================
//------------------------------------播放Audio结束--------------------------------------------
//==============================================================================================
public interface AudioActionListener {
    /**
     * Implemented by the host; showReward is queried once in getData, and the other methods answer
     * button taps.
     */
    boolean showReward();
    void onReward();
    void onCommentData();
    void onShareData();
    void onBookUser();
}

    /**
     * Host callbacks; onStartOrStop serves both single taps and finished seeks, and onPauseVideo
     * is sent from onPause.
     */
    public interface EventListener {
        void onShowLoading();
        void onHindLoading();
        void onPrepare();
        void onCompletion();
        void onStartTimeRunnable();
        void onUserRoom();
        void onCollectUser();
        void onSocallDown();
        void onSocallUp();

        void onGoodLike();
        void onGoToSendCamera();

        void onTouchLeft();


        void onStartOrStop();

        void onShowView();

        void onPauseVideo();

    }

    //视屏的播放
    AliPlayer mMediaPlayer;
    public void reSetMediaPlayer(){
    }

    /**
     * Takes milliseconds; it does nothing once the player is released.
     */
    public void seekTo(long progress) {
        MyLog.i(TAG, "seekTo time:" + progress);
        if (mMediaPlayer != null)
        mMediaPlayer.seekTo(progress);
    }
    @Override
    public void onResume() {
        super.onResume();
        isVisibleUser = true;
        if (mMediaPlayer != null) {
            MyLog.i("testFragment","runInForeground");
        }
    }
    /**
     * Does not pause the player itself; it only tells the host through onPauseVideo, and only
     * while a player exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        isVisibleUser = false;

        if (mMediaPlayer != null) {
            if (eventListener != null) {
                eventListener.onPauseVideo();
            }
        }
    }

    //设置最大的时长
    public void setAudioProgressMax(int max){
        // Sets the seek bar range and the total-time label from a duration in milliseconds.
        if (audioSeekBar == null) {
            return;
        }

        audioSeekBar.setMax(max);
        String html = TimeUtils.getPlayerFormatTime(max / 1000.0);
        tvAudioSumTime.setText(html);
    }
    //设置当前播放到时间
    public void setAudioProgress(int progress){
        // Moves the seek bar and the elapsed label; it returns while views are null.
        if (audioSeekBar == null) {
            return;
        }
        audioSeekBar.setProgress(progress);
        String html = TimeUtils.getPlayerFormatTime(progress / 1000.0);
        tvAudioPlayTime.setText(html);
    }

    /**
     * Both buttons pause, move 15 seconds, update the seek bar and cached position at once, and
     * seek without resuming.
     */
    @OnClick({R.id.img_audio_before,R.id.img_audio_next})
    void itemClick(View view){

        long position;
        long duration;
            switch (view.getId()) {

                case R.id.img_audio_before:
                    if (isPlaying()) {

                        mMediaPlayer.pause();
                    }


                    // Going back is clamped at 0: a position of 9000 ms gives -6000, which becomes
                    // 0.
                    position = currentPlayPosition - 15 * 1000;
                    if (position < 0) {
                        position = 0;
                    }
                    audioSeekBar.setProgress(Math.round(position));
                    btnIsOpen = false;

                    currentPlayPosition = position;
                    mMediaPlayer.seekTo(position);
                    break;
                case R.id.img_audio_next:
                    position = currentPlayPosition;
                    duration = mMediaPlayer.getDuration();
                    MyLog.i("test","position:"+position + "    duration:"+duration);
                    // Going forward past the end wraps to the start: with a 60000 ms duration,
                    // 50000 + 15000 = 65000 > 60000, so the position becomes 0.
                    position += 15 * 1000;
                    if (position > duration) {
                        position = 0;
                    }
                    if (isPlaying()) {

                        mMediaPlayer.pause();
                    }
                    btnIsOpen = false;

                    audioSeekBar.setProgress(Math.round(position));
                    currentPlayPosition = position;
                    mMediaPlayer.seekTo(position);
                    break;
            }

    }
    /**
     * Only logs; no animation is started here.
     */
    public void startRollAnimation(){
        Log.i("animation","startRoatAnimation!!!!!!!");
    }
    /**
     * Clears whatever animation is set on the audio cover.
     */
    public void stopRollAnimation() {
        Log.i("animation","stopRoatAnimation!!!");
            imgAudioCover.clearAnimation();
    }


}

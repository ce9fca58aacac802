/*
 * Plays one remote video or audio stream full screen through an AliPlayer and leaves the screens
 * built on it to supply the cover image, the overlay controls and the volume and progress
 * feedback. onCreate builds the player, wires every player callback back into this activity and
 * routes touches through a GestureDetector whose listener is a MediaPlayerTouchHelper, which calls
 * back the OnControlChangeListener methods. A subclass calls play or reload with a URL, and
 * onPrepared or the rendering-start callback then hides the cover and loading views and starts the
 * overlay auto-hide timer. mediaIsPlaying is kept by the player state callback and onInfo, and it
 * drives play/pause toggling and drag seeking. A seek time set through setTimePosition before
 * preparation is applied once playback starts.
 */
package com.calnoria.chating.view.activity.VideoPlayer;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.VideoPlayer.MediaPlayerTouchHelper;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public abstract class VideoPlayNoVRBase extends BaseV4Activity implements IPlayer.OnErrorListener, IPlayer.OnVideoSizeChangedListener, IPlayer.OnInfoListener, MediaPlayerTouchHelper.OnControlChangeListener, IPlayer.OnPreparedListener, IPlayer.OnSeekCompleteListener, IPlayer.OnCompletionListener {

    private static final String TAG = "testBaseKingPlayer";
    // view
    ImageView mCoverImg;
    /**
     * Overlay that holds the subclass's own control layout (see setContentView); hideViewRunnable
     * hides it 3000 after each touch or start.
     */
    FrameLayout mContainer;
    ProgressBar mLoadingProgress;
    LinearLayout mLoadingLl;
    SurfaceView surfaceView;
    TextView mLoadingText;
    ImageView imgPause;
    /**
     * 播放器
     */
    AliPlayer mMediaPlayer;
    /**
     * True from the player's started state or a looping start until paused, stopped or completed;
     * startOrStopVideo and drag seeking use it to choose between pause and start.
     */
    protected boolean mediaIsPlaying;
    /**
     * Orientation of the screen, refreshed by setWatchModel from the current configuration.
     */
    private boolean locanIsPortrait = true;
    /**
     * Orientation of the video itself: true when its height is greater than its width.
     */
    private boolean dataIsPortrait = true;
    private int videoWidth;         //视频资源的宽度
    private int videoHeight;        //视频资源的高度

    private String currentUrl;

    /**
     * True for square video or portrait video no taller than 4:3; such video is always shown with
     * aspect fit in setWatchModel.
     */
    boolean is423;

    /**
     * Set by setAudioView; audio mode locks the screen to portrait and skips the video scale logic
     * in onPrepared.
     */
    private boolean isAudio = false;

    private MediaPlayerTouchHelper mMediaPlayerTouchHelper;
    private GestureDetector gestureDetector;
    /**
     * 是否自动隐藏 ui
     */
    private boolean isNeedHint = true;
    /**
     * Posted with a 3000 delay on mContainer; each repost is preceded by removeCallbacks in most
     * callers so only one hide is pending. setIsNeedHint(false) keeps the overlay on screen.
     */
    private Runnable hideViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (isNeedHint) {
                mContainer.setVisibility(View.GONE);
            }
        }
    };

    public static final String IMG_TRANSITION = "img";

    /**
     * Last position reported by the player through InfoCode.CurrentPosition; it is the baseline
     * for drag seeking and is returned to the caller in onBackPressed.
     */
    protected long currentPlayPosition;

    /**
     * 获取封面图地址
     *
     * @return
     */
    public abstract String getCoverUrl();

    /**
     * Called while dragging with the clamped target time so the subclass can show it before the
     * seek is made.
     */
    public abstract void updataViewData(float time)
            ;

    protected void playNext() {
    }

    @Override
    public abstract void onVolChange(int moveY);

    @Override
    public void onBrightChange(float value) {
    }

    //播放开始或暂停
    public void startOrStopVideo() {
        // Does nothing until the player exists; afterwards mediaIsPlaying decides, so a paused or
        // completed player is started and a playing one is paused.
        Log.i(TAG, "startOrStopVideo");
        if (getMediaPlayer() == null) {
            return;
        }
        if (mediaIsPlaying) {
            pausePlayer();
        } else {
            start();
        }
    }

    @Override
    public abstract void onCompletion();

    private PlayStateListener playStateListener;

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public void unBindPlayStateListener() {
        this.playStateListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window must have no title before setContentView runs, so the feature request comes
        // first.
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set to the player layout before the call below, so that call is equal to contentResId
        // and goes to the platform; later calls with another id are inflated into mContainer
        // instead.
        contentResId = R.layout.activity_novr_player;
        //初始化布局
        setContentView(R.layout.activity_novr_player);
        surfaceView = findViewById(R.id.base_player_gl_view);
        mContainer = findViewById(R.id.base_player_container);
        mCoverImg = findViewById(R.id.base_player_cover_img);
        mLoadingProgress = findViewById(R.id.base_player_loading_progress);
        mLoadingText = findViewById(R.id.base_player_loading_text);
        mLoadingLl = findViewById(R.id.base_player_loading_ll);
        imgPause= findViewById(R.id.img_pause);

        // DOWN shows the overlay and cancels its hide; UP schedules the hide again and ends the
        // helper's gesture. Every event is also fed to gestureDetector, whose result is returned
        // so the view keeps receiving the gesture.
        findViewById(R.id.base_player_full_fl).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        VideoPlayNoVRBase.this.onTouchDown();

                        break;
                    case MotionEvent.ACTION_UP:

                        VideoPlayNoVRBase.this.onTouchUp();

                        mMediaPlayerTouchHelper.onUp();
                        break;
                }

                return gestureDetector.onTouchEvent(event);

            }
        });

        // Player is built on the application context; it is stopped and released in onDestroy and
        // the field is set to null, which the null checks below rely on.
        mMediaPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());

        // With auto play, playback can begin after prepare without an explicit start; onPrepared
        // still calls start.
        mMediaPlayer.setAutoPlay(true);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
            }

            @Override
            public void onLoadingEnd() {
                // Hides the loading view when buffering ends; showing it again is left to reload.
                hideProgress();
            }
        });

        mMediaPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                MyLog.i(TAG, "播放状态改变 onStateChange:i="+i);
                // Only these states change mediaIsPlaying; other states such as preparing leave it
                // as it was.
                if (i == IPlayer.started) {
                    mediaIsPlaying = true;
                }else if(i==IPlayer.paused||i==IPlayer.stopped){
                    mediaIsPlaying = false;
                }else if(i==IPlayer.completion){
                    mediaIsPlaying = false;
                }


            }
        });

        // First frame drawn: schedules the overlay hide, removes the cover and frees its bitmap
        // with Glide.clear, then tells the listener playback began.
        mMediaPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                Log.w(TAG, "RENDERING_START: ");
                mContainer.removeCallbacks(hideViewRunnable);
                mContainer.postDelayed(hideViewRunnable, 3000);
                mCoverImg.setVisibility(View.GONE);
                //释放内存
                Glide.clear(mCoverImg);
                hideProgress();
                if(playStateListener!=null){
                    playStateListener.playStart();
                }

            }
        });

        // The player draws only while it holds a live surface holder: it attaches on create,
        // redraws on resize and detaches on destroy so no dead surface stays attached.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                                                @Override
                                                public void surfaceCreated(SurfaceHolder holder) {

                                                    if (mMediaPlayer != null) {
                                                        mMediaPlayer.setDisplay(holder);
                                                    }

                                                }

                                                @Override
                                                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                                                    if (mMediaPlayer != null) {
                                                        mMediaPlayer.redraw();
                                                    }

                                                }

                                                @Override
                                                public void surfaceDestroyed(SurfaceHolder holder) {
                                                    if (mMediaPlayer != null) {
                                                        mMediaPlayer.setDisplay(null);
                                                    }

                                                }
                                            }
        );

        // The helper is both the gesture listener and the source of the control callbacks
        // implemented here.
        mMediaPlayerTouchHelper = new MediaPlayerTouchHelper(this, this);
        gestureDetector = new GestureDetector(this, mMediaPlayerTouchHelper);

        // Cover is shown until the first frame renders; the source is disk cached and a 0.2
        // thumbnail loads first.
        if (getCoverUrl() != null) {
            Glide.with(this)
                    .load(getCoverUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .thumbnail(0.2f)
                    .into(mCoverImg);
        }

    }

    protected void onTouchDown() {
        cancelHideRunnable();
    }

    protected void onTouchUp() {
        mContainer.postDelayed(hideViewRunnable, 3000);
    }

    protected void hideSystemUI() {
        setTransparenceStateBar();
    }

    /**
     * Audio mode locks the screen to portrait; video mode lets the sensor rotate it, and each
     * rotation reaches onConfigurationChanged.
     */
    public void setAudioView(boolean flag, String s) {
        this.isAudio = flag;
        Log.i(TAG, getClass().getSimpleName()+"setAudio:" + flag);


        if (flag) {
            Log.i(TAG, "固定竖屏");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            initAudioView();
        } else {
            Log.i(TAG, "允许横竖屏");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    private void initAudioView() {
        Log.i(TAG, "audioSeekBar init");
        if (mMediaPlayer != null && mMediaPlayer.getDuration() != 0) {
            mMediaPlayer.getDuration();
        }

    }

    private void stopRoatAnimation() {
        Log.i("animation", "stopRoatAnimation!!!");
    }

    private void startRoatAnimation() {
    }


    /**
     * 播放模式的处理
     *
     * @param videoUrl
     */
    protected void play(String videoUrl) {
        // Stored before the source is checked so onError can retry with the same URL.
        currentUrl = videoUrl;
        // On an empty URL this has already shown a toast and begun leaving the screen, so there is
        // nothing to prepare.
        UrlSource source = getParsedVideoURL(videoUrl);
        if (source == null) {
            return;
        }
        mMediaPlayer.setDataSource(source);
        //准备异步操作
        mMediaPlayer.prepare();

        if(isAudio){
            startRoatAnimation();
        }
    }

    protected void reload(String videoUrl) {
        reload(videoUrl, null);
    }

    /**
     * Switches to a new stream in the same player: an optional thumbnail is shown with the loading
     * view until the new stream renders, and reset clears the old source before the new one is
     * set.
     */
    protected void reload(String videoUrl, String thumImage) {
        Log.w(TAG, "reload: ");
        currentUrl = videoUrl;
        if(!StringUtils.isEmpty(thumImage)){
            Glide.with(this)
                    .load(thumImage)
                    .thumbnail(0.2f)
                    .into(mCoverImg);

            mCoverImg.setVisibility(View.VISIBLE);
            showProgress();
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            UrlSource source = getParsedVideoURL(videoUrl);
            if (source == null) {
                return;
            }
            mMediaPlayer.setDataSource(source);
            mMediaPlayer.prepare();
        }
    }

    public MediaPlayerTouchHelper getMediaPlayerTouchHelper() {
        return mMediaPlayerTouchHelper;
    }

    /**
     * 根据当前连接得到播放地址
     *
     * @return
     */
    private UrlSource getParsedVideoURL(String url) {
        // Empty or null URL is treated as a bad file: a message is shown and onBackPressed stops
        // the player and finishes with the current position.
        if (StringUtils.isEmpty(url)) {
            showToastMessage("视频文件错误");
            onBackPressed();
            return null;
        }
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        return urlSource;
    }

    private int contentResId;

    @Override
    public void setContentView(int layoutResID) {
        // After the player layout is in place and mContainer exists, a subclass layout is inflated
        // into the overlay instead of replacing the window content; any earlier overlay content is
        // removed first.
        if (contentResId != layoutResID && mContainer != null) {
            mContainer.removeAllViews();
            mContainer.addView(getLayoutInflater().inflate(layoutResID, mContainer, false));
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplies the status bar settings and shows the overlay with a fresh 3000 hide on every
        // return to the screen.
        hideSystemUI();
        restartHideRunnable();


            // Cover is reloaded on resume and removed again at once when the player was already
            // playing.
            Glide.with(this).load(getCoverUrl()).thumbnail(0.2f).into(mCoverImg);
        if(mediaIsPlaying){
            mCoverImg.setVisibility(View.GONE);
            Glide.clear(mCoverImg);
        }


        // Resuming always starts playback, including resumes that follow a pause in onPause or
        // onStop.
        start();


    }

    protected void setIsNeedHint(boolean isNeedHint) {
        this.isNeedHint = isNeedHint;
    }

    public void setEmptyVoice() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(0);
        }

    }

    @Override
    protected void onPause() {
        // Paused before the platform pause; onStop pauses again after the platform stop.
        pausePlayer();
        super.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
        pausePlayer();
    }

    //销毁播放器
    @Override
    protected void onDestroy() {
        //停止播放
        mMediaPlayer.stop();
        //销毁播放器
        mMediaPlayer.release();

        mMediaPlayer = null;

        super.onDestroy();
    }

    /**
     * Rotation changes the screen size and orientation, so the helper's size is reset and the
     * scale mode is chosen again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChange");
        super.onConfigurationChanged(newConfig);

        mMediaPlayerTouchHelper.reSetWH();
        setWatchModel();
    }


    @Override
    public void onBackPressed() {
        // Stops playback and returns the last reported position under "timePosition" with
        // RESULT_OK. Before Lollipop the activity finishes itself after 500 with a fade instead of
        // the platform back handling.
        mMediaPlayer.stop();
        Intent intent = new Intent();
        intent.putExtra("timePosition", currentPlayPosition);
        setResult(RESULT_OK, intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Every error schedules a reload of the current URL after 500; the check inside skips it
        // once onDestroy has cleared the player.
        if (mCoverImg != null) {
            mCoverImg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCoverImg != null && mMediaPlayer != null) {
                        reload(currentUrl);
                    }
                }
            }, 500);
        }


    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        Log.i(TAG, "onVideoSizeChangedListener-----------------------------------------------");
        Log.i(TAG, "width:" + width + " height:" + height);


        // Orientation of the stream is refreshed on every report; ties count as landscape.
        if(height>width){
            dataIsPortrait = true;
        }else{
            dataIsPortrait = false;
        }


        // Ratio class is recomputed when the reported size differs from the stored size. Example:
        // 720x960 gives 960*3 = 2880 <= 720*4 = 2880, so is423 is true; 1080x1920 gives 5760 >
        // 4320, so false; 1000x1000 is true; any landscape size is false.
        if (videoWidth != width || videoHeight != height) {
            Log.i(TAG, "onVideoSizeChangedListener-----------------------------------------------");
            Log.i(TAG, "width:" + width + " height:" + height);


            if (height > width) {
                dataIsPortrait = true;
                if ((height * 3) <= (width * 4)) {
                    is423 = true;
                } else {
                    is423 = false;
                }
            } else if (height == width) {
                dataIsPortrait = false;
                is423 = true;
            } else {
                dataIsPortrait = false;
                is423 = false;
            }


        }

        if (mMediaPlayer != null) {
            setWatchModel();
        }
    }

    /**
     * Picks the scale mode from the ratio class and the two orientations. Example: a 1080x1920
     * video on a portrait screen matches, so it is cropped to fill; after rotating to landscape
     * they differ and it is fitted whole. 4:3 and square video is always fitted.
     */
    private void setWatchModel(){

        if (is423) {
            Log.i(TAG, "4:3的" + "" + " locanIsPortrait:" + locanIsPortrait);
            mMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        } else {
            if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                locanIsPortrait = true;

            }else{
                locanIsPortrait = false;
            }

            boolean isSame;

            if(dataIsPortrait==locanIsPortrait){
                isSame = true;
            }else{
                isSame = false;
            }

            Log.i(TAG, "locanIsPortait:" + locanIsPortrait + "   dataIsPotrait:" + dataIsPortrait);
            if (isSame) {
                Log.i(TAG, "裁剪模式");
                mMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
            } else {
                Log.i(TAG, "等比拉伸");
                mMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            }
        }
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        // Info arriving after the views are gone, or without a code, is ignored.
        if (mCoverImg == null) {
            return;
        }

        if (infoBean == null || infoBean.getCode() == null) {
            return;
        }
        MyLog.i(TAG, "onInfo: "+infoBean.getExtraMsg()+"  value:"+infoBean.getExtraValue());
        if (infoBean.getCode() == InfoCode.LoopingStart) {
            mediaIsPlaying = true;
        } else if(infoBean.getCode()==InfoCode.CurrentPosition){
            // Position updates feed the drag-seek baseline and the result sent back from
            // onBackPressed.
            currentPlayPosition = infoBean.getExtraValue();
            MyLog.i(TAG, "设置进度："+currentPlayPosition);
        }
    }

    @Override
    public void onSeekComplete() {

    }

    protected void hideProgress() {
        mLoadingLl.setVisibility(View.GONE);
    }

    protected void showProgress() {
        mLoadingLl.setVisibility(View.VISIBLE);
    }

    /**
     * Null before onCreate and after onDestroy.
     */
    public AliPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * Seek target applied once in onPrepared; zero means no seek.
     */
    private float timePostion = 0f;

    protected void setTimePosition(float f) {
        this.timePostion = f;
    }

    @Override
    public void onPrepared() {
        //直接播放
        if(isDestroyed()){
            return;
        }
        if(mMediaPlayer==null){
            return;
        }
        Log.i(TAG, "onPrepared:"+isAudio);
        if (isAudio) {
            int maxtime = (int) mMediaPlayer.getDuration();
            Log.i(TAG, "onPrepared maxtime:"+maxtime);
            TimeUtils.getPlayerFormatTime(getMediaPlayer().getDuration()/1000.0);
        } else {
            // These locals shadow the fields; only dataIsPortrait is updated here, not is423.
            int videoWidth = mMediaPlayer.getVideoWidth();
            int videoHeight = mMediaPlayer.getVideoHeight();

            if (videoHeight > videoWidth) {
                dataIsPortrait = true;
            } else {
                dataIsPortrait = false;
            }

            if (mMediaPlayer != null) {
                setWatchModel();
            }
        }

        // Listener gets the total duration once the stream is prepared.
        if(playStateListener!=null){
            playStateListener.onPrepare(getMediaPlayer().getDuration());
        }
        // Starts playback, schedules the overlay hide and removes the cover here as well, so the
        // cover goes away even before the first frame renders.
        start();
        mContainer.removeCallbacks(hideViewRunnable);
        mContainer.postDelayed(hideViewRunnable, 3000);
        mCoverImg.setVisibility(View.GONE);
        //释放内存
        Glide.clear(mCoverImg);
        hideProgress();

        // Seek is made after start; the float is rounded to the nearest whole position.
        if (timePostion != 0) {
            mMediaPlayer.seekTo(Math.round(timePostion));
        }

    }

    /**
     * Keeps the overlay visible with no hide pending, for example while a finger is down.
     */
    protected void cancelHideRunnable() {
        mContainer.setVisibility(View.VISIBLE);
        mContainer.removeCallbacks(hideViewRunnable);
    }

    protected void restartHideRunnable() {
        mContainer.setVisibility(View.VISIBLE);
        mContainer.removeCallbacks(hideViewRunnable);
        mContainer.postDelayed(hideViewRunnable, 3000);
    }

    /**
     * Drag-seek target, changed in 500 steps and seeked to when the drag ends.
     */
    float currentTime = 0f;

    /**
     * 滑动进度变化
     *
     * @param progress
     */
    @Override
    public void onProgressChange(int progress) {

        switch (progress) {
            //暂停播放
            case 1:
                // The drag baseline is snapshotted at every drag start, paused or playing.
                currentTime = currentPlayPosition;
                // Only a playing stream is paused, so a drag on a paused stream resumes it at the
                // end.
                if (mediaIsPlaying) {
                    Log.w(TAG, "onScroll: 滑动开始，停止播放");
                    pausePlayer();
                }
                break;
            //继续播放
            case 4:
                Log.w(TAG, "onScroll: 滑动结束，开始播放"+currentTime);
                // Seek goes to the accumulated target and playback then starts whether or not it
                // was playing before the drag.
                mMediaPlayer.seekTo(Math.round(currentTime));
                start();
                break;
            //左右滑动
            case 2:

                // Each call moves the target 500 forward, then clamps it to the range 0 to the
                // duration. Example: duration 10000, target 9800 becomes 10300 and is clamped to
                // 10000.
                currentTime += 500;
                if (currentTime < 0) {
                    currentTime = 0;
                }
                if (currentTime > mMediaPlayer.getDuration()) {
                    currentTime = mMediaPlayer.getDuration();
                }

                Log.i("direction", "Right:" + currentTime + " seek to" + Math.round(currentTime));
                updataViewData(currentTime);

                break;
            case 3:

                // Same step backwards: a target of 300 becomes -200 and is clamped to 0.
                currentTime -= 500;
                if (currentTime < 0) {
                    currentTime = 0;
                }
                if (currentTime > mMediaPlayer.getDuration()) {
                    currentTime = mMediaPlayer.getDuration();
                }
                Log.i(TAG, "left:" + currentTime + " seek to" + Math.round(currentTime));
                updataViewData(currentTime);
                break;
        }
    }

    @Override
    public boolean onDoubleTap() {
        // Double tap toggles play and pause and reports the tap as handled.
        startOrStopVideo();
        return true;
    }

    protected void start() {
        // 启动动画

        if(isAudio){
            if(!mediaIsPlaying){
                startRoatAnimation();
            }

        }

        // Listener is told playback started before the player is asked to start.
        if(playStateListener!=null)
        playStateListener.playStart();

        mMediaPlayer.start();
        Log.i(TAG, "start isAudio:"+isAudio);
    }

    protected void pausePlayer() {
        Log.i(TAG, "pausePlayer isAudio："+isAudio);
        // Player pauses first, then the listener is told.
        mMediaPlayer.pause();
        if(playStateListener!=null)
        playStateListener.playPause();
        if(isAudio){

            // 停止动画
            stopRoatAnimation();
        }
    }

    protected void updateTimeView() {

        if (isAudio) {
            getMediaPlayer();
        }
    }



    @Override
    public boolean onSingleTap() {
        // Single tap shows the overlay, restarts its 3000 hide timer and toggles playback.
        mContainer.setVisibility(View.VISIBLE);
        mContainer.removeCallbacks(hideViewRunnable);
        mContainer.postDelayed(hideViewRunnable, 3000);
        startOrStopVideo();
        return true;
    }

    private void getVideoInfo(String videoPath) {
    }

    /**
     * Callbacks for a listener set through setPlayStateListener: playStart from start() and from
     * the first rendered frame, playPause from pausePlayer, onPrepare with the duration once
     * prepared.
     */
    public interface PlayStateListener{
        void playStart();
        void playPause();

        void onPrepare(float duration);

    }
}

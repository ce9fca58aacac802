/*
 * Abstract base activity that plays video through a VideoPlayerGLSurfaceView, whose MediaPlayer is
 * reached via getPlayer. onCreate inflates a fixed shell with the GL view, a loading indicator and
 * a pause overlay, and wires touches into MainTouchHelper through a GestureDetector. Subclass
 * layouts are inflated into a container inside that shell. play hands a URI to the surface view.
 * start and pausePlayer drive the player, report to an optional PlayStateListener and hide or show
 * the pause overlay. The surface view is released once, when finishing in onPause or in onDestroy,
 * and is null afterwards.
 */
package com.calnoria.chating.view.activity.VideoPlayer;

import Jni.VideoUitls;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.VideoPlayer.MainTouchHelper;
import com.calnoria.chating.view.activity.R;

import org.wysaid.view.VideoPlayerGLSurfaceView;

public abstract class VideoPlayGPUImageBase extends AppCompatActivity implements MainTouchHelper.OnControlChangeListener, VideoPlayerGLSurfaceView.PlayCompletionCallback, VideoPlayerGLSurfaceView.PlayPreparedCallback {
    private static final String TAG = "testGPUImageBase";
    public static final String IMG_TRANSITION = "img";


    /**
     * Layout id of the shell; setContentView compares against it to tell the shell apart from a
     * subclass layout.
     */
    private int contentResId;
    VideoPlayerGLSurfaceView mMediaPlayer;
    FrameLayout mContainer;
    ProgressBar mLoadingProgress;
    TextView mLoadingText;
    LinearLayout mLoadingLl;
    FrameLayout basePlayFull;

    private ImageView blurLayout;
    private String currentUrl;


    private MainTouchHelper mMediaPlayerTouchHelper;
    private GestureDetector gestureDetector;//手势


    private boolean isTouching;

    private PlayStateListener playStateListener;

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    private int videoWidth;
    private int videoHeight;

    private boolean locanIsPortrait = true;
    private boolean dataIsPortrait = true;


    /**
     * Set by showProgress and cleared by hideProgress; the delayed runnable checks it so a hide
     * within the delay keeps the indicator hidden.
     */
    private boolean isShowProgress;

    private Runnable showProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLoadingLl != null && isShowProgress) {
                mLoadingLl.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * On API 23 and later the speed is applied through playback params. When the player was not
     * playing, it is paused again right after, so a speed change alone does not leave it running.
     * The value is stored in either case, even on older APIs.
     */
    protected void setPlaySpeed(float speed) {
        if (mMediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mMediaPlayer.getPlayer().isPlaying()) {
                mMediaPlayer.getPlayer().setPlaybackParams(mMediaPlayer.getPlayer().getPlaybackParams().setSpeed(speed));
            } else {
                mMediaPlayer.getPlayer().setPlaybackParams(mMediaPlayer.getPlayer().getPlaybackParams().setSpeed(speed));
                mMediaPlayer.getPlayer().pause();
            }
        }
        this.speed = speed;
    }

    float speed = 1.0f;

    /**
     * The argument is ignored; the stored speed is returned.
     */
    protected float getSpeed(float speed) {
        return this.speed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded before setContentView so the override passes this shell layout to the normal
        // activity path.
        contentResId = R.layout.activity_base_videoplay_gpuimage;
        setContentView(R.layout.activity_base_videoplay_gpuimage);
        mMediaPlayer = findViewById(R.id.base_player_gl_view);
        mContainer = findViewById(R.id.base_player_container);
        mLoadingProgress = findViewById(R.id.base_player_loading_progress);
        mLoadingText = findViewById(R.id.base_player_loading_text);
        mLoadingLl = findViewById(R.id.base_player_loading_ll);
        basePlayFull = findViewById(R.id.base_player_full_fl);
        blurLayout = findViewById(R.id.img_pause);
        // ACTION_UP runs the subclass hook and then resets the touch helper. Every event, whatever
        // its type, is also fed to the gesture detector, whose result becomes the return value.
        basePlayFull.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        onTouchUp();
                        mMediaPlayerTouchHelper.onUp();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        onTouchDown();
                        break;

                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                }
                return gestureDetector.onTouchEvent(event);
            }
        });

        // Tapping the pause overlay resumes playback.
        blurLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });

        // Places the GL surface above other windows' surfaces and the activity's own media
        // surfaces.
        mMediaPlayer.setZOrderOnTop(true);
        mMediaPlayer.setZOrderMediaOverlay(true);

        mMediaPlayer.setOnCreateCallback(new VideoPlayerGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOK() {
                MyLog.i(TAG, "surface创建完成");
            }
        });


        mMediaPlayer.setPlayerInitializeCallback(new VideoPlayerGLSurfaceView.PlayerInitializeCallback() {
            @Override
            public void initPlayer(MediaPlayer mediaPlayer) {
                MyLog.i(TAG, "可初始化播放器");
                // Subclasses set up their player in mediaPlayerInitia only once the surface view
                // reports its player can be initialized.
                mediaPlayerInitia();
            }
        });


        //构造手势控制类
        mMediaPlayerTouchHelper = new MainTouchHelper(this, this);
        gestureDetector = new GestureDetector(this, mMediaPlayerTouchHelper);
    }

    public FrameLayout getContentRoot() {
        return basePlayFull;
    }

    public abstract void mediaPlayerInitia();


    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer.getPlayer();
    }

    public VideoPlayerGLSurfaceView getMediaSurface() {
        return mMediaPlayer;
    }

    public void seekTo(long seekTime) {
        // Pausing first also shows the pause overlay and notifies the listener. The millisecond
        // value is cast to int.
        pausePlayer();
        MyLog.i(TAG, "seekTime:" + seekTime);
        if (getMediaPlayer() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26 and later seek to the closest frame; older versions use the plain seekTo.
                getMediaPlayer().seekTo((int) seekTime, MediaPlayer.SEEK_CLOSEST);
            } else {
                getMediaPlayer().seekTo((int) seekTime);
            }
        }

    }

    public void setEmptyVoice() {
        if (mMediaPlayer != null && mMediaPlayer.getPlayer() != null) {
            mMediaPlayer.getPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Mutes by dropping both channels to 0 instead of stopping audio output.
            mMediaPlayer.getPlayer().setVolume(0, 0);
        }
    }

    public int getVideoDecodeFramesPerSecond() {
        // Reads the frame rate of the last URL given to play; it is null before play.
        return VideoUitls.getFrame(currentUrl);

    }

    public void setVoiceOpen() {
        if (mMediaPlayer != null && mMediaPlayer.getPlayer() != null) {
            mMediaPlayer.getPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.getPlayer().setVolume(1f, 1f);
        }
    }

    protected void onTouchDown() {
        cancelHideRunnable();
    }


    protected void hideSystemUI() {
        // Lay the content out behind a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Color 0 is fully transparent, letting content show through the status bar.
            getWindow().setStatusBarColor(0);
        }

    }


    protected String getCurrentUrl() {
        return currentUrl;
    }

    protected void play(String url) {
        MyLog.i(TAG, "设置播放地址:" + url);
        this.currentUrl = url;
        // The path is converted to a URI; this activity is passed as both the completion and the
        // prepared callback.
        mMediaPlayer.setVideoUri(FileUtils.getFileUri(this, this.currentUrl), this, this);
    }

    protected void reload(String url) {
        reload(url, null);
    }

    /**
     * cover is not used. The pause overlay is hidden, and the URL replays only while the surface
     * view exists.
     */
    protected void reload(String url, String cover) {
        Log.w(TAG, "reload: ");
        hindPauseBtn();
        if (mMediaPlayer != null) {
            play(url);
        }
    }

    public MainTouchHelper getMediaPlayerTouchHelper() {
        return mMediaPlayerTouchHelper;
    }

    @Override
    public void setContentView(int layoutResID) {
        // A layout other than the shell is inflated into mContainer, replacing its children, as
        // long as the container exists. The shell id, or a call before the container is found,
        // goes to the normal activity path.
        if (contentResId != layoutResID) {
            if (mContainer != null) {
                mContainer.removeAllViews();
                View view = getLayoutInflater().inflate(layoutResID, mContainer, false);
                mContainer.addView(view);
                return;
            }
        }
        super.setContentView(layoutResID);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }



    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUI();
        restartHideRunnable();
    }

    private boolean isNeedHint = true;

    protected void setIsNeedHint(boolean isNeedHint) {
        this.isNeedHint = isNeedHint;
    }


    @Override
    protected void onPause() {
        // The player is paused on every onPause, but released only when the activity is finishing.
        pausePlayer();
        super.onPause();
        if (isFinishing()) {
            unBindListener();
        }
    }

    /**
     * Cancels a pending loading indicator and releases the surface view. Nulling it lets the later
     * call from onDestroy skip the release.
     */
    protected void unBindListener() {
        if (mLoadingLl != null) {
            mLoadingLl.removeCallbacks(showProgressRunnable);
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 点击外部，或者点击某处操作等等取消隐藏 Action 执行
     */
    protected void cancelHideRunnable() {

    }

    /**
     * 重新执行隐藏 Action
     */
    protected void restartHideRunnable() {

    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        unBindListener();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChange");
        super.onConfigurationChanged(newConfig);
        // Touch sizes are reset before the watch mode is recomputed for the new orientation.
        mMediaPlayerTouchHelper.reSetWH();
        setWatchModel();

    }


    private int getCurrentPosition() {
        if (mMediaPlayer.getPlayer() != null) {
            MyLog.i(TAG, "duration:" + mMediaPlayer.getPlayer().getDuration());
        }
        return 0;
    }

    /**
     * 判断观看模式 全屏/比例
     */
    private void setWatchModel() {
        boolean smallModel;

        // Screen orientation matching the video orientation chooses crop mode; otherwise it is
        // proportional stretch. The choice is only logged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            locanIsPortrait = true;
        } else {
            locanIsPortrait = false;
        }
        if (dataIsPortrait == locanIsPortrait) {
            smallModel = true;

        } else {
            smallModel = false;

        }
        Log.i(TAG, "locanIsPortait:" + locanIsPortrait + "   dataIsPotrait:" + dataIsPortrait);

        if (smallModel) {
            Log.i(TAG, "裁剪模式");
        } else {
            Log.i(TAG, "等比拉伸");
        }
    }

    protected void hideProgress() {
        isShowProgress = false;
        mLoadingLl.removeCallbacks(showProgressRunnable);
        mLoadingLl.setVisibility(View.GONE);
    }

    protected void showProgress() {
        isShowProgress = true;
        mLoadingLl.removeCallbacks(showProgressRunnable);
        // The indicator appears after 1500 ms, so loads shorter than that never show it.
        mLoadingLl.postDelayed(showProgressRunnable, 1500);
    }

    private float timePostion = 0;

    protected void setTimePosition(float timePosition) {
        this.timePostion = timePosition;

    }

    public abstract void updataViewData(float value);


    @Override
    public void onProgressChange(int second) {
        if (mMediaPlayer.getPlayer() == null) {
            return;
        }
    }

    @Override
    public boolean onDoubleTap() {
        startOrStopVideo();
        return true;
    }

    /**
     * Toggles on the player's own isPlaying state and does nothing while the surface view or its
     * player is absent.
     */
    public void startOrStopVideo() {
        Log.i(TAG, "startOrStopVideo");
        if (mMediaPlayer != null && mMediaPlayer.getPlayer() != null) {
            MyLog.i(TAG, "startOrStopVideo:" + mMediaPlayer.getPlayer().isPlaying());

            if (mMediaPlayer.getPlayer().isPlaying()) {
                pausePlayer();
            } else {
                start();
            }
        }
    }


    protected int getVideoTime() {
        if (mMediaPlayer != null) {
            return getCurrentPosition() / 1000;
        }
        return 1;
    }

    protected void updateTimeView() {
    }

    /**
     * Hides the pause overlay and notifies the listener before the player actually starts.
     */
    protected void start() {
        if (mMediaPlayer == null) {
            Log.i(TAG, "mMediaPlayer isNull:");

            return;
        }
        hindPauseBtn();
        if (playStateListener != null) {
            playStateListener.playStart();
        }
        MyLog.i(TAG, "play to start:");
        mMediaPlayer.getPlayer().start();

    }

    /**
     * Order is pause, notify, then show the overlay.
     */
    protected void pausePlayer() {
        mMediaPlayer.getPlayer().pause();
        if (playStateListener != null) {
            playStateListener.playPause();
        }
        showPauseBtn();
    }

    protected void hindPauseBtn() {
        MyLog.i("testBtn", "hindPauseBtn");
        blurLayout.setVisibility(View.GONE);
    }

    protected void showPauseBtn() {
        MyLog.i("testBtn", "showPauseBtn");
        blurLayout.setVisibility(View.VISIBLE);
    }

    protected void onTouchUp() {
    }

    @Override
    public boolean onSingleTap() {
        // Makes the subclass container visible before toggling playback.
        mContainer.setVisibility(View.VISIBLE);
        startOrStopVideo();
        return true;
    }


    public abstract String getCoverUrl();


    /**
     * Callbacks fired from start and pausePlayer, so subclasses can sync controls such as a play
     * icon or a progress loop.
     */
    public interface PlayStateListener {
        void playStart();

        void playPause();
    }

    float currentTime = 0;


    public void setVideoFilter(String localFilterPath) {
        if (mMediaPlayer != null) {
            // The filter config path is passed straight to the GL surface view.
            mMediaPlayer.setFilterWithConfig(localFilterPath);

        }
    }
}

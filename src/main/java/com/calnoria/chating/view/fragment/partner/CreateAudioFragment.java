/*
 * Records a spoken clip in pauseable segments, or takes a local audio file, optionally pairs it
 * with a background track, and hands the finished file to the host. Recording goes through
 * AudioManager. Each pause stops a segment and adds its path to filePaths, and the segments are
 * joined into a preview file that the host plays through RecordStateListener. The host reports
 * playback progress back through onPrepare, onPublish, onCompletion, isStarPlay and isStopPlay.
 * The background track plays in the embedded NiceVideoPlayer. On send, the code merges the
 * segments, loops and trims the background to mTime, mixes the two at the slider volume and passes
 * the output path to onRecordComplete.
 */
package com.calnoria.chating.view.fragment.partner;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.BaseV4Fragment;
import com.calnoria.chating.view.selfview.AudioManager;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MarqueeTextView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.SimpleVideoPlayController;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * @Description：用于搭配语音和背景音乐
 */

public class CreateAudioFragment extends BaseV4Fragment implements AudioManager.AudioStageListener {
    private static final int REFRESH_UI = 0x0;
    private final String TAG = "testCreateAudioFragment";
    /**
     * Set to true when a recording starts. Cleared on send, or by a reset when no background is
     * chosen. Read by the host through isNeedTips().
     */
    boolean isNeedTips;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_resume_record)
    TextView tvResumeRecord;
    @BindView(R.id.edt_detail)
    EditText edtDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.img_icon)
    ImageView imgIcon;

    /**
     * Shown only while a send is being merged or mixed. The merge, trim and mix callbacks dismiss
     * it, with a failure message when a step fails.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.tv_target)
    TextView tvTargetName;

    /**
     * targetType, target, targetName and length come from the arguments Bundle in onCreate.
     * Without arguments they keep their defaults, so length is 0.
     */
    int targetType;
    String target;
    String targetName;
    @BindView(R.id.fl_voice_seek)
    FrameLayout flVoiceSeek;
    @BindView(R.id.seek_bar_voice)
    SeekBar seekBarVoice;
    /**
     * Number of recipients; initBg picks the header from it. 0 hides the target name and relabels
     * the send button; 1 shows "@" plus targetName; above 1 the count is shown, so 5 yields a line
     * that mentions 5.
     */
    int length;
    @BindView(R.id.fl_seek)
    FrameLayout rlSeek;
    @BindView(R.id.tv_recoding_tips)
    TextView tvRecodingTips;
    @BindView(R.id.nice_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.top_title)
    MarqueeTextView topTitle;
    /**
     * Never changed in this code, so onRecordComplete always receives true here.
     */
    private boolean creation = true;
    /**
     * Voice file saved by connectWithAudioBg. connectOverAndSend later uses it as the first,
     * full-volume input of the final mix.
     */
    private String recordMusicPath;

    /**
     * 标记权限申请结果返回码
     */
    private static final int RequestCode_Audio = 0x112;
    /**
     * Request code for the storage-only permission set used when picking a local file. The
     * RECORD_AUDIO set uses RequestCode_Audio.
     */
    private static final int RequestCode_Select = 0x113;
    /**
     * Request code for the system audio picker; onActivityResult acts only on this code.
     */
    private static final int RequestCode_AudioFile_Select = 0x114;

    @BindView(R.id.audio_status)
    ImageView audioStatus;

    /**
     * 需要动态申请的权限数组
     */
    private final String[] NeedCheck_PERMISSIONS = new String[]{
           Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Storage permissions only: picking a local file needs no microphone.
     */
    private final String[] NeedCheck_Select_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * 权限标志位
     */
    private boolean mHasReadAndCordPermission;
    /**
     * Shows the current input level; updateVoiceLevel swaps its drawable on each timer tick.
     */
    @BindView(R.id.partner_recordaudio_img_recorder)
    ImageView mImgRecorder;
    @BindView(R.id.partner_recordaudio_tv_timer)
    TextView mTvTimer;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.tv_play_time2)
    TextView tvPlayTime2;
    @BindView(R.id.tv_sum_time)
    TextView tvSumTime;
    @BindView(R.id.ll_play_control)
    LinearLayout llPlayControl;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    @BindView(R.id.ll_audio_view)
    LinearLayout llAudioView;
    @BindView(R.id.tv_audio_type)
    TextView tvAudioType;

    /**
     * Created lazily by initMediaRecord on the first startRecord. A null value tells the tv_record
     * click that no recording has started yet, so it calls startRecord instead of resuming.
     */
    private AudioManager mAudioManager;
    /**
     * Loop condition of the timer thread, so setting it to false stops mTime from growing. Set to
     * true in the MSG_AUDIO_PREPARED handler, or directly when a paused recording resumes.
     */
    private boolean isRecording;
    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGE = 0x111;

    /**
     * One path per stopped segment, in recording order. Added by stopRecord or when MaxTime is
     * reached, and cleared by startRecord and reSetRecord.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    /**
     * True once mTime reaches MaxTime, which skips the one-minute minimum on send. startRecord and
     * reSetRecord set it back to false.
     */
    private boolean isMax = true;
    /**
     * Total recorded seconds across all segments, raised by 0.1 on each 100 ms tick. Resuming a
     * paused recording keeps the value, so it is the length passed to the trim, the mix and
     * onRecordComplete.
     */
    private float mTime;
    /**
     * In milliseconds: 60 * 60 * 1000 = 3,600,000, so a recording stops at mTime 3600.
     */
    private int MaxTime = 60 * 60 * 1000;
    /**
     * In milliseconds: 60,000, checked against mTime * 1000 on send.
     */
    private int MinTime = 60 * 1000;
    /**
     * Set only by onActivityResult from the picked Uri. When isLocalModel is true, playback and
     * send use it instead of the recordings.
     */
    File localFile;
    private RecordStateListener listener;
    /**
     * Preview file the host plays. It is the only segment itself when there is one, or the
     * ConnectTask merge output when there are several.
     */
    private String filePathLink;
    /**
     * Set to true by selectLocalModel. Makes playback and send use localFile and skips the
     * empty-recording and minimum-length checks.
     */
    private boolean isLocalModel;

    /**
     * Dropped again in onDestroy. Most calls check it for null before use.
     */
    public void setRecordListener(RecordStateListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the host implements. The host plays the voice file, tracks its position and takes
     * the finished result.
     */
    public interface RecordStateListener {
        /**
         * length is the rounded seconds as a string, for example "130". filePath is the background
         * alone, the single segment, the merged file or the mixed output.
         */
        void onRecordComplete(String detail, String length, String filePath, boolean creation);

        void onSetIsPlayingBg();

        void onStopPlayingBg();

        /**
         * Position of the voice playback in milliseconds, as the ±15 * 1000 skip arithmetic uses
         * it.
         */
        long getCurrentPlayTime();

        void onRecordStateStartPlay(String path);

        void onRecordStateStopPlay();

        /**
         * Receives the seek bar progress, or a skip target, in the same millisecond units.
         */
        void onRecordStateSeekTo(int position);

        void onStartOrStopPlay(String path);

        void onRecordStateSartOrStopBg();

        /**
         * Called by checkAllResetView once neither a background nor any segment is left.
         */
        void onReSetSelect();
    }

    /**
     * Packs the values into the arguments Bundle that onCreate reads back. Android keeps that
     * Bundle when it recreates the fragment.
     */
    public static CreateAudioFragment getInstance(String userId, int targetType, String targetName, int length) {
        CreateAudioFragment fragment = new CreateAudioFragment();
        Bundle args = new Bundle();
        args.putString(KEY_USERID, userId);
        args.putInt(KEY_TARGETYPE, targetType);
        args.putString(KEY_TARGETNAME, targetName);
        args.putInt(KEY_LENGTH, length);
        fragment.setArguments(args);
        return fragment;
    }

    public CreateAudioFragment() {

    }

    private static final String KEY_USERID = "userId";
    private static final String KEY_TARGETYPE = "targetType";
    private static final String KEY_TARGETNAME = "targetName";
    private static final String KEY_LENGTH = "length";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            target = getArguments().getString(KEY_USERID);
            targetType = getArguments().getInt(KEY_TARGETYPE);
            targetName = getArguments().getString(KEY_TARGETNAME);
            length = getArguments().getInt(KEY_LENGTH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_audio, null, true);
        // Binding must come first because initBg and initNicePlay use the bound views.
        ButterKnife.bind(this, view);
        initBg();
        initNicePlay();
        return view;
    }

    public boolean isNeedTips() {
        return isNeedTips;
    }

    public void setTopText(String text) {
        topTitle.setText(text);
    }

    /**
     * Releases any player still held by the shared NiceVideoPlayerManager before this player is
     * set up. On completion the player seeks back to 0, so the next start plays from the top.
     * Starts at volume 0.4.
     */
    private void initNicePlay() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        SimpleVideoPlayController controller = new SimpleVideoPlayController(getContext());
        niceVideoPlayer.setController(controller);
        controller.setOnComplePlayStateListener(new SimpleVideoPlayController.OnComplePlayStateListener() {
            @Override
            public void onComple() {
                niceVideoPlayer.seekTo(0);
            }
        });
        niceVideoPlayer.setVolume(0.4f);
    }

    /*
    * 设置选择的音频背景文件并准备播放
    * */
    public void setSelectAudioBgFile(String fileBgPath, int fileBgTime) {
        MyLog.i("test", "filePath:" + fileBgPath + " mTime:" + mTime);
        if (!StringUtils.equals(fileBgPath, this.fileBgPath)) {
            niceVideoPlayer.releasePlayer();
            this.fileBgPath = fileBgPath;
            this.fileBgTime = fileBgTime;
            niceVideoPlayer.setUp(fileBgPath, null);
        }
        isNeedPlayMusicBg = true;
        tvSend.setVisibility(View.VISIBLE);
        flVoiceSeek.setVisibility(View.VISIBLE);
        MyLog.i("test", "mTime:" + mTime);
    }

    /*
    * 清空音频背景文件
    * */
    public void clearAudioBgFile() {
        stopPlayAudioBg();
        niceVideoPlayer.releasePlayer();

        isNeedPlayMusicBg = false;
        fileBgTime = 0;
        this.fileBgPath = "";

        flVoiceSeek.setVisibility(View.GONE);
    }

    /*
    * 显示按钮区域
    * */
    public void showButtonView() {
        // Leaves the buttons hidden while the playback controls are shown, so the two areas don't
        // appear together.
        if (llPlayControl.getVisibility() != View.VISIBLE) {
            llAudio.setVisibility(View.VISIBLE);
            llAudioView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Treats isPrepared like isPlaying, so a tap during preparation stops the background.
     * isNeedPlayMusicBg is set to true even when stopping, so a later startPlayAudioBg will play.
     */
    public void startOrStropAudioBg() {
        isNeedPlayMusicBg = true;
        MyLog.i("test", "state:" + niceVideoPlayer.getCurrentState());
        if (niceVideoPlayer.isPrepared() || niceVideoPlayer.isPlaying()) {
            stopPlayAudioBg();
        } else {
            startPlayAudioBg();
        }
    }

    /**
     * Returns while the player is preparing or playing. A paused player resumes with restart; any
     * other state calls start on the source from setUp. The listener hears onSetIsPlayingBg even
     * when isNeedPlayMusicBg is false.
     */
    public void startPlayAudioBg() {
        if (niceVideoPlayer.isPrepared() || niceVideoPlayer.isPlaying()) {//正在播放
            return;
        }
        if (isNeedPlayMusicBg) {
            if (niceVideoPlayer.isPaused() || niceVideoPlayer.isPlaying()) {//已暂停则恢复播放
                MyLog.i("test", "on restart");
                niceVideoPlayer.restart();
            } else {
                MyLog.i("test", "start:");
                niceVideoPlayer.start();
            }
        }
        if (listener != null) {
            listener.onSetIsPlayingBg();
        }
    }

    /**
     * Seeks the background to the same millisecond position given to the voice. Does nothing with
     * no background path or while the player is still preparing.
     */
    public void startPlayAudioBg(long mTime) {
        if (StringUtils.isEmpty(fileBgPath)) {//空文件不处理
            return;
        }
        if (niceVideoPlayer.isPrepared()) {
            return;
        }
        if (isNeedPlayMusicBg) {
            niceVideoPlayer.seekTo(mTime);
        }
        if (listener != null) {
            listener.onSetIsPlayingBg();
        }
    }

    /**
     * Pauses and notifies the host even when nothing is playing, so the host's background state
     * stays in step.
     */
    public void stopPlayAudioBg() {
        MyLog.i("test", "stopAudioBg:" + niceVideoPlayer.isPlaying());
        niceVideoPlayer.pause();
        if (listener != null) {
            listener.onStopPlayingBg();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (niceVideoPlayer != null) {
            niceVideoPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player and drops the listener, so the host is no longer called after
        // destruction.
        if (niceVideoPlayer != null) {
            niceVideoPlayer.release();
        }
        listener = null;
        super.onDestroy();
    }

    /*
    * 开始录制
    * */
    public void startRecord() {
        // Refuses to record while Utils.rtcServiceWork reports true, and shows a toast instead.
        boolean callWork = Utils.rtcServiceWork(getActivity());
        if (callWork) {
            showToastMessage(getResources().getString(R.string.rtc_doing));
            return;
        }
        // Without permission it only requests it. onRequestPermissionsResult calls startRecord
        // again on grant.
        if (!checkPermission()) {
            startPermission();
            return;
        }
        isNeedTips = true;
        initMediaRecord();
        // isRecording stays false here. It becomes true only when wellPrepared posts
        // MSG_AUDIO_PREPARED, which also starts the timer thread.
        mAudioManager.prepareAudio();
        filePaths.clear();
        isMax = false;
        mTime = 0;
        mTvTimer.setText(TimeUtils.getFormatDuration(0.0));
        tvRecord.setText("暂停录制");
        tvRecodingTips.setVisibility(View.VISIBLE);
        stopPlayAudioBg();
    }

    public boolean isRecording() {
        return isRecording;
    }

    @Override
    public void onDestroyView() {
        // stopRecord adds the segment in progress to filePaths before the cleanup below.
        stopRecord();
        isRecording = false;
        // Segment files are deleted only when there are two or more. A single segment is also
        // filePathLink, the file that may have been played or sent.
        if (!Utils.isNullOrBlank(filePaths) && filePaths.size() > 1) {
            for (String path : filePaths) {
                FileUtils.deleteFile(path);
            }
        }
        if (mAudioManager != null) {
            // A release that throws IllegalStateException is logged, so super.onDestroyView still
            // runs.
            try {
                mAudioManager.release();
            } catch (IllegalStateException exception) {
                Log.e(TAG, "" + exception.getMessage());
            }
        }
        super.onDestroyView();
    }

    /*
    * 初始化录音
    * */
    private void initMediaRecord() {
        // Recordings are written under Constants.SAVED_FILE_PATH_AUDIO. Registering this fragment
        // lets wellPrepared reach the handler.
        mAudioManager = AudioManager.getInstance(Constants.SAVED_FILE_PATH_AUDIO);
        mAudioManager.setOnAudioStageListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both cases store the grant result in the shared flag. On denial, the rationale check on
        // the first permission of the set decides what the dialog's positive button does. On
        // grant, the action that needed the permission runs again.
        switch (requestCode) {
            case RequestCode_Audio:
                mHasReadAndCordPermission = PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults);
                if (!mHasReadAndCordPermission) {
                    boolean should = PremissionNewUtils.shouldShowRequestPermissionRationale(getActivity(), NeedCheck_PERMISSIONS[0]);
                    checkPremissionDialog(should);
                } else {
                    startRecord();
                }
                break;
            case RequestCode_Select:
                mHasReadAndCordPermission = PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults);
                if (!mHasReadAndCordPermission) {
                    boolean should = PremissionNewUtils.shouldShowRequestPermissionRationale(getActivity(), NeedCheck_Select_PERMISSIONS[0]);
                    checkSelectPremissionDialog(should);
                } else {
                    selectLocalAudioFile();
                }
                break;
        }
    }

    /**
     * cansk is the rationale result. When true, the positive button requests again; when false,
     * the user has asked not to be asked again, so only the settings page can grant it.
     */
    private void checkSelectPremissionDialog(final boolean cansk) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("番外食需文件存储权限");
        builder.setNegativeButton("忽 略",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                });
        builder.setPositiveButton("去开启",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                        if (cansk) {
                            checkAudioSelectPermission();
                        } else {
                            PremissionNewUtils.StartSettingPage(getActivity());
                        }
                    }
                });
        builder.create().show();
    }

    /**
     * 显示一个dialog 里面有两个按钮 忽略和启用  按钮有不同的相应 在不同的函数里面实现监听
     *
     * @param cansk 这个参数回来自于次函数shouldShowRequestPermissionRationale
     */
    private void checkPremissionDialog(final boolean cansk) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("番外食需麦克风和文件存储权限");
        builder.setNegativeButton("忽 略",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                });
        builder.setPositiveButton("去开启",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                        if (cansk) {
                            startPermission();
                        } else {
                            PremissionNewUtils.StartSettingPage(getActivity());
                        }
                    }
                });
        builder.create().show();
    }

    /**
     * 权限申请方法
     */
    public void startPermission() {
        // The answer arrives in onRequestPermissionsResult under RequestCode_Audio.
        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_PERMISSIONS, RequestCode_Audio);
    }

    /**
     * 权限检查方法，false代表没有该权限，ture代表拥有该权限
     */
    public boolean checkPermission() {
        // Checks the full set, microphone and storage, and overwrites the shared flag.
        mHasReadAndCordPermission = PremissionNewUtils.permissionCheck(getActivity(), NeedCheck_PERMISSIONS);
        return mHasReadAndCordPermission;
    }

    /**
     * Returns true when storage access is granted. Otherwise it starts the request and returns
     * false, so the caller stops; a grant then reruns selectLocalAudioFile from
     * onRequestPermissionsResult.
     */
    public boolean checkAudioSelectPermission() {
        mHasReadAndCordPermission = PremissionNewUtils.permissionCheck(getContext(), NeedCheck_Select_PERMISSIONS);
        if (mHasReadAndCordPermission) {
            return true;
        }
        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_Select_PERMISSIONS, RequestCode_Select);
        return false;
    }

    private void initBg() {
        // Installs the seek bar listeners before any playback can report progress.
        initAudioPlay();
        if (length == 0) {
            tvTargetName.setVisibility(View.GONE);
            tvSend.setText("分 享");
        } else if (length > 1) {
            tvTargetName.setText("@推送给" + length + "个粉丝");
        } else {
            tvTargetName.setText("@" + targetName);
        }
        tvResumeRecord.setVisibility(View.VISIBLE);
        tvName.setText(SPManager.getCurrentUserName(getContext()));
        // The image URL gets a resize query appended for a 500-pixel width, then is center-cropped
        // with 16-pixel rounded corners.
        Glide.with(getContext()).load(getCurrentUserImg()+"?x-oss-process=image/resize,w_500,limit_0")
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new CenterCrop(getContext()), new GlideCornersTransform(getContext(), 16.0f))
                .into(imgIcon);

        // Makes the whole container drive the thin seek bar. Touches within 50 px above or below
        // the bar's hit rectangle are moved onto the bar's vertical middle, and x is made relative
        // to the bar and clamped to its width. Example: left 40, width 600 and touch x 700 give
        // 660, clamped to 600, the far end. Touches outside that band return false.
        rlSeek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                seekBar.getHitRect(rect);
                if (event.getY() < (rect.top - 50) || event.getY() > (rect.bottom + 50))
                    return false;
                float y = rect.top + rect.height() / 2;
                float x = event.getX() - rect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > rect.width()) {
                    x = rect.width();
                }
                MotionEvent event2 = MotionEvent.obtain(
                        event.getDownTime(), event.getEventTime(),
                        event.getAction(), x, y, event.getMetaState());
                return seekBar.onTouchEvent(event2);
            }
        });
        // Same touch enlargement as rlSeek, applied to the background volume bar.
        flVoiceSeek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                seekBarVoice.getHitRect(rect);
                if (event.getY() < (rect.top - 50) || event.getY() > (rect.bottom + 50))
                    return false;
                float y = rect.top + rect.height() / 2;
                float x = event.getX() - rect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > rect.width()) {
                    x = rect.width();
                }
                MotionEvent event2 = MotionEvent.obtain(
                        event.getDownTime(), event.getEventTime(),
                        event.getAction(), x, y, event.getMetaState());
                return seekBarVoice.onTouchEvent(event2);
            }
        });
    }

    /**
     * A no-argument Handler uses the looper of the thread that builds the fragment. Timer ticks
     * and preparation therefore reach the views through handleMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    isRecording = true;
                    // Replacing mTimerThread makes any older timer thread leave its loop at its
                    // next identity check, so only one thread raises mTime.
                    mTimerThread = new Thread(mGetVoiceLevelRunnable);
                    mTimerThread.start();
                    // Re-enables the record button that the tv_record click disabled while
                    // preparation was pending.
                    tvRecord.setClickable(true);
                    break;
                case MSG_VOICE_CHANGE:
                    if (isRecording) {
                        // Passes 6 to getVoiceLevel; updateVoiceLevel uses the returned level to
                        // pick the drawable.
                        updateVoiceLevel(mAudioManager.getVoiceLevel(6));
                    }
                    break;
            }
        }
    };

    /**
     * Volatile so that each timer thread sees the newest reference in its identity checks.
     */
    private volatile Thread mTimerThread;

    /**
     * Each pass sleeps 100 ms and then adds 0.1, so ten ticks make one second of mTime. The value
     * comes from counting ticks, not from the recorder.
     */
    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            while (isRecording && Thread.currentThread() == mTimerThread) {
                try {
                    Thread.sleep(100);
                    // Checked again after the sleep, so a thread replaced during the sleep adds no
                    // extra tick.
                    if (Thread.currentThread() != mTimerThread) {
                        break;
                    }
                    mTime += 0.1f;
                    mHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop goes on while isRecording and the
                    // thread identity hold.
                    e.printStackTrace();
                }
            }
        }
    };

    /*
    * 录制发生变化时
    * */
    private void updateVoiceLevel(int level) {
        // Looks up a drawable named play_v plus the level. getIdentifier returns 0 when no such
        // resource exists.
        int id = this.getResources().getIdentifier("play_v" + (level), "drawable", getContext().getPackageName());
        mImgRecorder.setImageResource(id);
        // Below 60 seconds the timer shows rounded seconds with a quote mark, so 42.3 shows 42".
        // From 60 on it uses getFormatDuration.
        if (mTime < 60) {
            mTvTimer.setText(Math.round(mTime) + "\"");
        } else {
            mTvTimer.setText(TimeUtils.getFormatDuration(mTime));
        }
        // At mTime 3600, 3600 * 1000 reaches MaxTime. The recorder is released, the last segment
        // is saved once and ticking stops.
        if (mTime * 1000 >= MaxTime) {
            mAudioManager.release();
            tvRecord.setText("取消录制");
            isMax = true;
            if (isRecording) {
                filePaths.add(mAudioManager.getCurrentFilePath());
            }
            isRecording = false;
        }
    }

    /*
    * 停止录制
    * */
    public void stopRecord() {
        // The guard prevents a second call from adding the same segment path twice.
        if (isRecording) {
            isRecording = false;
            // reSet ends the current file so that getCurrentFilePath names a finished segment.
            mAudioManager.reSet();
            filePaths.add(mAudioManager.getCurrentFilePath());
            tvRecord.setText("继续录制");
        }
    }

    /*
    * 显示因录制停止出现的暂停控制
    * */
    private void showViewControl() {
        llPlayControl.setVisibility(View.VISIBLE);
        llAudio.setVisibility(View.GONE);
        // The cast truncates, so 75.9 seconds shows as 75.
        tvSumTime.setText(TimeUtils.getFormatDuration((int) mTime));
        tvPlayTime.setText("00:00");
        if (isNeedPlayMusicBg) {
            flVoiceSeek.setVisibility(View.VISIBLE);
        } else {
            flVoiceSeek.setVisibility(View.GONE);
        }
    }

    /*
    * 连接filePaths中的所有音频文件
    * */
    private void conectFilePath() {
        if (filePaths != null) {
            // A single segment is played as is. Several are merged off the main thread by
            // ConnectTask, whose result becomes filePathLink and starts playing.
            if (filePaths.size() == 1) {
                filePathLink = filePaths.get(0);
                startPlayMusic();
            } else {
                // With more than two segments, filePathLink holds an earlier merge output that the
                // new merge replaces. With exactly two, filePathLink is still the first segment's
                // own file, so it must not be deleted.
                if (filePaths.size() > 2) {
                    FileUtils.deleteFile(filePathLink);
                }
                MyLog.i("test", "开始合成");
                new ConnectTask().execute(filePaths);
            }
        }
    }

    /*
    * 隐藏播放控制
    * */
    public void hindViewControll() {
        llPlayControl.setVisibility(View.GONE);
        llAudio.setVisibility(View.VISIBLE);
    }

    /*
    * 检查全部的view重置
    * */
    public void checkAllResetView() {
        // Asks the host to reset only when there is neither a background nor any segment. The
        // audio view is hidden only when a listener exists.
        if (StringUtils.isEmpty(fileBgPath) && (filePaths == null || filePaths.size() == 0)) {//文件和音频背景全空才能返回
            if (listener != null) {
                listener.onReSetSelect();
                llAudioView.setVisibility(View.INVISIBLE);
            }
        } else {
            tvSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks before deleting the recording. Confirming runs reSetRecord and then checkAllResetView,
     * which may reset the host when no background remains.
     */
    private void resumeRecord() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        boolean isLocalModel = this.isLocalModel;
        builder.setMessage("删除原话")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        reSetRecord();
                        checkAllResetView();
                    }
                });
        builder.setNegativeButton(
                "取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog1, int which) {
                        dialog1.dismiss();
                    }
                });
        builder.create().show();
    }

    /*
    * 重置录制
    * */
    public void reSetRecord() {
        // Stops playback first, so the host and the background are idle before the state is
        // cleared.
        stopPlayMusic();
        hindViewControll();
        filePaths.clear();
        isMax = false;
        mTime = 0;
        mTvTimer.setText(TimeUtils.getFormatDuration(0.0));
        tvRecord.setVisibility(View.VISIBLE);
        tvSend.setVisibility(View.GONE);
        tvRecord.setText("录制原话");
        tvRecodingTips.setVisibility(View.GONE);
        // With a background chosen, isNeedTips stays true because the background alone can still
        // be sent. checkAllResetView then shows the send button again.
        if (!isNeedPlayMusicBg) {
            isNeedTips = false;
            tvSend.setVisibility(View.GONE);
        }
    }

    private void selectLocalAudioFile() {
        // When permission is missing, the request result calls this method again after a grant.
        if (checkAudioSelectPermission()) {
            Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
            getAlbum.setType("audio/*");
            getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(getAlbum, RequestCode_AudioFile_Select);
        }
    }

    @Override
    public void wellPrepared() {
        // Routes preparation through the handler, so isRecording and the timer thread are set up
        // in handleMessage.
        mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    @OnClick({R.id.tv_record, R.id.img_audio_before,R.id.top_title, R.id.img_audio_next, R.id.rl_audio_bg, R.id.tv_send, R.id.tv_resume_record, R.id.audio_status})
    void viewClick(View view) {
        switch (view.getId()) {

            // Asks the host to start or stop its background playback.
            case R.id.top_title:
                if (listener != null) {
                    listener.onRecordStateSartOrStopBg();
                }
                break;
            case R.id.rl_audio_bg:
                KeyBordUtils.closeKeyBord(getActivity());
                edtDetail.clearFocus();
                break;
            // Play/pause goes through the host. The file is localFile in local mode and the
            // preview file otherwise.
            case R.id.audio_status:
                if (listener != null) {
                    if (isLocalModel) {
                        listener.onStartOrStopPlay(localFile.getAbsolutePath());
                    } else {
                        listener.onStartOrStopPlay(filePathLink);
                    }
                }
                break;
            case R.id.tv_resume_record:
                resumeRecord();
                break;
            case R.id.tv_send:
                if (isRecording) {
                    stopRecord();
                }
                // A zero mTime outside local mode means nothing was recorded, so the background
                // alone is sent, with fileBgTime as its length.
                if (mTime == 0 && !isLocalModel) {//单独的音频发送
                    if (listener != null) {
                        isNeedTips = false;
                        Log.i(TAG, "发动完成监听:" + filePaths.size());
                        listener.onRecordComplete(edtDetail.getText().toString(), "" + Math.round(fileBgTime), fileBgPath, creation);
                    }
                    return;
                }
                // The one-minute minimum applies only to a recording, when the maximum was not
                // reached. isMax is reset to false at each fresh start.
                if (!isMax && !isLocalModel) {
                    MyLog.i(TAG, "mTime:" + mTime + " minTime:" + MinTime);
                    if (mTime * 1000 < MinTime) {
                        showToastMessage("时间不能少于1分钟");
                        if (isRecording) {
                            stopRecord();
                            showViewControl();
                            conectFilePath();
                        }
                        return;
                    }
                }
                isNeedTips = false;
                // The background is mixed in only when its slider is above 0. At 0 the voice is
                // sent alone by the else branch.
                if (isNeedPlayMusicBg && seekBarVoice.getProgress() > 0) {
                    String sumTime = "";
                    // The shown estimate is mTime / 180 in minutes from 180 seconds up, otherwise
                    // mTime / 3 in seconds. For example, 90 gives 30 and 400 gives 2.
                    if (mTime >= 60 * 3) {
                        sumTime = (int) (mTime / (60 * 3)) + "分钟";
                    } else {
                        sumTime = (int) (mTime / 3) + "秒";
                    }
                    if (filePaths.size() > 0) {//有录制文件
                        loadingDialog = LoadingDialog.show(getActivity(), "电台分享中", "预计合成时间" + sumTime, false, null);
                        // One segment goes straight to mixing. Several are merged first by
                        // CoverTask, whose onPostExecute continues to connectWithAudioBg because a
                        // background is set.
                        if (filePaths.size() <= 1) {
                            connectWithAudioBg(filePaths.get(0));
                        } else {
                            new CoverTask().execute(filePaths);
                        }
                    } else if (localFile != null) {//有本地文件
                        loadingDialog = LoadingDialog.show(getActivity(), "电台分享中", "合成时间预计" + sumTime, false, null);
                        connectWithAudioBg(localFile.getAbsolutePath());
                    }
                } else {
                    if (filePaths.size() > 0) {//不带有背景的录制文件
                        // A single segment is already a complete file, so it is sent without a
                        // merge.
                        if (filePaths.size() <= 1) {
                            Log.i(TAG, "filePath size:" + filePaths.size());
                            if (listener != null && !StringUtils.isEmpty(filePaths.get(0))) {
                                Log.i(TAG, "发动完成监听:" + filePaths.size());
                                listener.onRecordComplete(edtDetail.getText().toString(), "" + Math.round(mTime), filePaths.get(0), creation);
                            }
                        } else {
                            loadingDialog = LoadingDialog.show(getActivity(), "电台分享中", false, null);
                            Log.i(TAG, "启动线程发送任务");
                            new CoverTask().execute(filePaths);
                        }
                    } else if (localFile != null) {//不带有背景的本地文件
                        // A local file without a background needs no processing and is sent at
                        // once.
                        loadingDialog = LoadingDialog.show(getActivity(), "电台分享中", false, null);
                        listener.onRecordComplete(edtDetail.getText().toString(), "" + Math.round(mTime), localFile.getAbsolutePath(), creation);
                    }
                }
                break;
            case R.id.img_audio_before://后退15秒
                // Both the voice and the background stop first, then both restart from the same
                // position.
                stopPlayMusic();
                stopPlayAudioBg();
                long currentPlayTime = listener.getCurrentPlayTime();//当前音频档位
                MyLog.i("test", "position:" + currentPlayTime);
                // Moves 15,000 ms back and clamps at 0, so a position of 9000 restarts at 0.
                long begin = currentPlayTime - 15 * 1000;
                if (begin < 0) {//防止越界
                    begin = 0;
                }
                startPlayMusic(begin);
                startPlayAudioBg(begin);
                break;
            case R.id.img_audio_next:
                stopPlayMusic();
                stopPlayAudioBg();
                long currentPlayTime2 = listener.getCurrentPlayTime();
                MyLog.i("test", "position:" + currentPlayTime2 + "    duration:" + mTime * 1000);
                // Moves 15,000 ms forward. Past the recording's length it wraps to 0, so with
                // mTime 60 a position of 50,000 becomes 65,000 and then 0.
                long end = currentPlayTime2 + 15 * 1000;
                if (end > mTime * 1000) {//越界则从头开始
                    end = 0;
                }
                startPlayMusic(end);
                startPlayAudioBg(end);
                break;
            case R.id.tv_record:
                // Toggles recording. Pausing keeps the segment, shows the playback controls and
                // builds the preview file.
                if (checkPermission()) {
                    if (isRecording) {
                        stopRecord();
                        showViewControl();
                        conectFilePath();
                        tvSend.setVisibility(View.VISIBLE);
                    } else {
                        MyLog.i("test", "record mTime:" + mTime);
                        stopPlayMusic();
                        hindViewControll();
                        // Stays unclickable until the MSG_AUDIO_PREPARED handler enables it again.
                        tvRecord.setClickable(false);
                        tvSend.setVisibility(View.VISIBLE);
                        tvAudioType.setText("配音");
                        if (mAudioManager == null) {
                            startRecord();
                            MyLog.i("test", "record mTime1:" + mTime);
                        } else {
                            // Resuming reuses the manager and keeps mTime, so the timer continues
                            // from the previous total. isRecording is set here directly rather
                            // than in the handler.
                            mAudioManager.prepareAudio();
                            isRecording = true;
                            tvRecord.setText("暂停录制");
                            tvRecodingTips.setVisibility(View.VISIBLE);
                            MyLog.i("test", "record mTime2:" + mTime);
                        }
                    }
                } else {
                    startPermission();
                }
                break;
            default:
                break;
        }
    }

    private void initAudioPlay() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // progress is in milliseconds. progress / 1000 is integer division, so 12,345
                // shows 12 seconds.
                tvPlayTime.setText(TimeUtils.getFormatDuration(new Double(progress / 1000).doubleValue()));
                // The remaining time uses the float mTime. With mTime 75.9 and progress 12,345 it
                // is (75,900 - 12,345) / 1000 = 63.555 seconds.
                tvPlayTime2.setText(TimeUtils.getFormatDuration(new Double((mTime * 1000 - progress) / 1000).doubleValue()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging pauses playback. Releasing the bar seeks the host to the new progress
                // and starts the background again.
                stopPlayMusic();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                startPlayMusic(seekBar.getProgress());
            }

        });
        seekBarVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps slider progress to a volume rounded half-up to two decimals, so 37 gives
                // 0.37. connectOverAndSend uses the same mapping for the mix.
                float newVolume = new BigDecimal(progress).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).floatValue();
                MyLog.i("test", "newVolume:" + newVolume);
                niceVideoPlayer.setVolume(newVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Host position report; a 0 is ignored and leaves the bar where it is.
     */
    public void onPublish(int CurrentPos) {
        if (CurrentPos != 0) {
            seekBar.setProgress(CurrentPos);
        }
    }


    /**
     * The duration the host reports becomes the bar's maximum, in the same milliseconds as
     * progress.
     */
    public void onPrepare(int duration) {
        seekBar.setMax(duration);
        seekBar.setProgress(0);
    }

    public void onCompletion() {
        stopPlayMusic();
    }

    /**
     * isStarPlay and isStopPlay keep the play icon and the background in step with the host's
     * voice playback.
     */
    public void isStarPlay() {
        audioStatus.setImageResource(R.drawable.audio_pause);
        startPlayAudioBg();
    }

    public void isStopPlay() {
        audioStatus.setImageResource(R.drawable.audio_play);
        stopPlayAudioBg();
    }

    /**
     * Sets the icon, tells the host to stop the voice and pauses the background.
     */
    public void stopPlayMusic() {
        audioStatus.setImageResource(R.drawable.audio_play);
        if (listener != null) {
            listener.onRecordStateStopPlay();
        }
        stopPlayAudioBg();
    }

    private void startPlayMusic() {
        audioStatus.setImageResource(R.drawable.audio_pause);
        if (listener != null) {
            // Local mode plays localFile; otherwise it plays the preview file built by
            // conectFilePath.
            if (isLocalModel) {
                listener.onRecordStateStartPlay(localFile.getAbsolutePath());
            } else {
                listener.onRecordStateStartPlay(filePathLink);
            }
        }
        startPlayAudioBg();
    }

    /**
     * Starts the background and asks the host to seek the voice. The double position is truncated
     * to int.
     */
    private void startPlayMusic(double progress) {
        audioStatus.setImageResource(R.drawable.audio_pause);
        startPlayAudioBg();
        if (listener != null) {
            listener.onRecordStateSeekTo((int) progress);
        }
    }

    //开始和声音背景搭配
    private void connectWithAudioBg(String recordMusicPath) {
        this.recordMusicPath = recordMusicPath;
        MyLog.i("test", "录制的语音文件长：" + mTime + "    录制的语音文件：" + recordMusicPath);
        MyLog.i("test", "背景音的文件长：" + fileBgTime + "   背景音的语音文件：" + fileBgPath);
        // When the voice is longer, the background is repeated (int)(mTime / fileBgTime) + 1 times
        // and then trimmed. Example: 130 / 60 gives 2, plus 1 is 3 copies of 180 seconds, cut to
        // 0..130. Otherwise the background is trimmed directly.
        if (mTime > fileBgTime) {
            final String outFilePath = getMp3AudioSavePath(fileBgPath);//要保存的路径
            int count = (int) (mTime / fileBgTime) + 1;//要循环的次数
            MyLog.i(TAG, "音频要循环次数：" + count);
            if (fileBgPath.endsWith("aac")) {//原生
                MyLog.i(TAG, "mp4perse合成");
                // The output path carries a new timestamp; any file already there is deleted
                // before the append.
                if (FileUtils.fileIsExists(outFilePath)) {
                    FileUtils.deleteFile(outFilePath);
                }
                final List<String> pathList = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    pathList.add(fileBgPath);
                }
                try {
                    // The AAC copies are joined synchronously on the calling thread. The trim runs
                    // 1000 ms later through a post on tvSend.
                    FileUtils.appendAacList(pathList, outFilePath);
                    MyLog.i("test", "outFilePath:" + outFilePath);
                    tvSend.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CutMusicGetNewFile(outFilePath, 0, (int) mTime);
                        }
                    }, 1000);
                } catch (IOException e) {
                    MyLog.e(TAG, "error:" + e);
                    e.printStackTrace();
                    loadingDialog.dismissFailMsg("合成失败");
                }
                return;
            }
            ArrayList<EpVideo> epVideos = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                epVideos.add(new EpVideo(fileBgPath));
            }
            // Backgrounds other than AAC are joined by EpEditor. Success goes straight on to the
            // trim. Failure posts to tvRecord before it touches the dialog.
            EpEditor.mergeByLc(getContext(), epVideos, new EpEditor.OutputOption(outFilePath), new OnEditorListener() {
                @Override
                public void onSuccess() {
                    MyLog.i("test", "音频合成完成");

                    CutMusicGetNewFile(outFilePath, 0, (int) mTime);
                }

                @Override
                public void onFailure() {
                    tvRecord.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismissFailMsg("合成失败");
                        }
                    });
                }

                @Override
                public void onProgress(float progress) {
                }
            });
        } else {
            CutMusicGetNewFile(fileBgPath, 0, (int) mTime);
        }
    }

    //剪辑音乐
    private void CutMusicGetNewFile(String musicPath, final int startTime, final int endTime) {
        // The output extension follows the input: AAC stays AAC, anything else becomes MP3.
        final String outPath = getMp3AudioSavePath(musicPath);
        MyLog.i("test", "cut: startTime:" + startTime + "  endTime:" + endTime + "  outPath:" + outPath);
        if (musicPath.endsWith("aac")) {//原生
            try {
                // AAC is cropped synchronously by FileUtils.cropMp3 and goes straight on to the
                // mix.
                FileUtils.cropMp3(musicPath, startTime, endTime, outPath);
                connectOverAndSend(outPath);
            } catch (IOException e) {
                e.printStackTrace();
                loadingDialog.dismissFailMsg("裁剪失败");
            }
        } else {
            EpVideo epVideo = new EpVideo(musicPath);
            MyLog.i("test", "filePath:" + musicPath);
            // EpVideo.clip takes a start and a length, so 0 and 130 give a 130-second clip.
            int seconds = endTime - startTime;
            epVideo.clip(startTime, seconds);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new OnEditorListener() {
                @Override
                public void onSuccess() {
                    MyLog.i(TAG, "音频裁剪成功：outPath:" + outPath);
                    // After a successful clip, the mix starts 500 ms later through a post on
                    // tvRecord.
                    tvRecord.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            connectOverAndSend(outPath);
                        }
                    }, 500);
                }

                @Override
                public void onFailure() {
                    MyLog.i(TAG, "音频裁剪失败");
                    // The failure runs on the UI thread because it touches the dialog and shows a
                    // toast.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            showToastMessage("裁剪失败");
                        }
                    });
                }

                @Override
                public void onProgress(float progress) {
                }
            });
        }

    }

    //联通结束，发送
    private void connectOverAndSend(String myRecord) {
        MyLog.i("test", "开始合并音频：" + myRecord);
        String outPath = getMp3AudioSavePath(myRecord);
        MyLog.i("test", "要保存的路径：" + outPath);
        // The trimmed background is mixed at the slider volume, for example 0.50 at progress 50,
        // while the voice stays at 1.0.
        float newVolume = new BigDecimal(seekBarVoice.getProgress()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).floatValue();
        mixEpVideo2(recordMusicPath, 1.0F, myRecord, newVolume, outPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks, and an empty result, change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == RequestCode_AudioFile_Select) {
            if (data == null) {
                return;
            }
            final Uri uri = data.getData();
            // The picked Uri is turned into a file path by FileUtils.getPath, and the view
            // switches to local mode.
            String path = FileUtils.getPath(getActivity(), uri);
            localFile = new File(path);
            MyLog.i("test", "name:" + localFile.getName() + "  abname:" + localFile.getAbsolutePath());
            selectLocalModel();
        }
    }

    //切换到本地音频模式并播放
    private void selectLocalModel() {
        // Local mode hides the record and delete buttons, shows the playback controls and starts
        // playing localFile at once.
        isLocalModel = true;
        showViewControl();
        tvResumeRecord.setVisibility(View.GONE);
        tvAudioType.setText("音频");
        tvRecord.setVisibility(View.GONE);
        tvSend.setVisibility(View.VISIBLE);
        startPlayMusic();
    }

    //生成输出音频文件路径
    public static String getMp3AudioSavePath(String music) {
        // Creates the folder when missing. The name has a fixed prefix and the current
        // milliseconds; the extension is .aac for AAC input and .mp3 for any other input.
        File dir = new File(Constants.SAVED_FILE_PATH_AUDIO);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return music.endsWith("aac") ? Constants.SAVED_FILE_PATH_AUDIO + File.separator + "calnoria_audio_" + System.currentTimeMillis() + ".aac" : Constants.SAVED_FILE_PATH_AUDIO + File.separator + "calnoria_audio_" + System.currentTimeMillis() + ".mp3";
    }

    //合成音频
    private class ConnectTask extends AsyncTask<List<String>, Void, String> {

        @Override
        protected String doInBackground(List<String>... params) {
            String outPath = "";
            try {
                // Merges the segments in order into the audio folder on external storage. An
                // IOException leaves the empty path, which onPostExecute reports with a toast.
                outPath = AudioManager.coverAAC(Environment.getExternalStorageDirectory() + "/calnoria/audio", params[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return outPath;
        }

        @Override
        protected void onPostExecute(String myTxt) {
            super.onPostExecute(myTxt);
            if (StringUtils.isEmpty(myTxt)) {
                showToastMessage("合成失败");
                return;
            }
            filePathLink = myTxt;
            MyLog.i("test", "合成结束，开始播放");
            startPlayMusic();
        }
    }

    //音频与背景声音混合
    public void mixEpVideo2(String videoPath, float volume1, final String musicPath, float volume2, final String outputPath) {
        // Builds an EpEditor command. The first input, the recorded voice, becomes 48000 Hz float
        // stereo at volume1. The second input, the trimmed background, becomes 44100 Hz at
        // volume2. amerge joins them, -vn drops any video stream and -ac 2 writes two channels. -y
        // overwrites an existing output.
        StringBuilder cmdString = new StringBuilder();
        cmdString.append("-y");
        cmdString.append(" -i ");
        cmdString.append(videoPath);
        cmdString.append(" -i ");
        cmdString.append(musicPath);
        cmdString.append(" -filter_complex ");
        cmdString.append("[0:a]aformat=sample_fmts=fltp:sample_rates=48000:channel_layouts=stereo,volume=" + volume1 + "[a0];[1:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=" + volume2 + "[a1];[a0][a1]amerge=inputs=2[aout] -map [aout] -preset faster -vn -ac 2 ");
        cmdString.append(outputPath);
        MyLog.i(TAG, "cmdString：" + cmdString.toString());
        // The length passed is mTime in microseconds, so 130 seconds becomes 130,000,000.
        EpEditor.execCmd(cmdString.toString(), (long) (mTime * 1000 * 1000), new OnEditorListener() {
            @Override
            public void onSuccess() {
                MyLog.i("test", "合成完成");
                // Both callbacks post to tvSend, so the dialog and the listener are handled on the
                // UI thread.
                tvSend.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        if (listener != null && !StringUtils.isEmpty(outputPath)) {
                            listener.onRecordComplete(edtDetail.getText().toString(), "" + Math.round(mTime), outputPath, creation);
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                tvSend.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismissFailMsg("合成失败");
                    }
                });

            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }

    //合并录制文件后发送
    private class CoverTask extends AsyncTask<List<String>, Void, String> {

        @Override
        protected String doInBackground(List<String>... params) {
            String outPath = "";
            try {
                // The same merge as ConnectTask, but any Exception leaves the empty path, which
                // onPostExecute turns into a failed send.
                outPath = AudioManager.coverAAC(Environment.getExternalStorageDirectory() + "/calnoria/audio", params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return outPath;
        }

        @Override
        protected void onPostExecute(String myTxt) {

            // With a background, the merged file goes on to be mixed. Otherwise it is sent as is.
            // A merge that produced an empty path ends the send with a failure message.
            if (StringUtils.isEmpty(myTxt)) {
                loadingDialog.dismissFailMsg("合成失败");
                return;
            }
            if (isNeedPlayMusicBg) {
                connectWithAudioBg(myTxt);
            } else {
                loadingDialog.dismiss();
                if (listener != null && !StringUtils.isEmpty(myTxt)) {
                    listener.onRecordComplete(edtDetail.getText().toString(), "" + Math.round(mTime), myTxt, creation);
                }
            }
        }
    }

    //背景音乐
    private int fileBgTime;
    /**
     * Empty or null means no background; the send and reset checks test it with
     * StringUtils.isEmpty.
     */
    private String fileBgPath;
    /**
     * True once a background is chosen or toggled, and false after clearAudioBgFile. Controls
     * background playback and whether the send path mixes.
     */
    boolean isNeedPlayMusicBg = false;

}

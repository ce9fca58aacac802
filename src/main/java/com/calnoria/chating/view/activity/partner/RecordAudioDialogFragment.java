/*
 * Records voice in segments, shows a preview player for what has been recorded, and passes a
 * description, a rounded duration and one audio file path to a listener when the user sends. A
 * record tap starts the recorder through AudioManager. Its wellPrepared callback posts
 * MSG_AUDIO_PREPARED to mhandler, which starts a timer thread that adds 0.1 to mTime every 100 ms
 * and posts MSG_VOICE_CHANGE so updateVoiceLevel can refresh the countdown and stop at MaxTime.
 * Each pause appends the finished segment to filePaths. With more than one segment, ConnectTask
 * merges them for preview and CoverTask merges them for sending. All setters have to run before
 * onCreateView, because that method reads the values they set.
 */
package com.calnoria.chating.view.activity.partner;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.AudioManager;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.editText.EmptyInputFilter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Also acts as the AudioManager stage listener, so that the recorder can report through
 * wellPrepared when it is ready.
 */
public class RecordAudioDialogFragment extends DialogFragment implements AudioManager.AudioStageListener {

    @BindView(R.id.partner_recordaudio_btn_record)
    Button mBtnRecord;
    @BindView(R.id.partner_recordaudio_btn_send)
    Button mBtnSend;

    @BindView(R.id.partner_recordaudio_img_recorder)
    ImageView mImgRecorder;
    @BindView(R.id.partner_recordaudio_tv_mention)
    TextView mTvMention;
    @BindView(R.id.partner_recordaudio_tv_timer)
    TextView mTvTimer;
    @BindView(R.id.partner_recordaudio_edit_desc)
    EditText mEditDesc;
    @BindView(R.id.partner_recordaudio_ll_desc)
    LinearLayout mLlDesc;
    @BindView(R.id.tv_record_message)
    TextView tvRecordMessage;
    @BindView(R.id.ll_play_control)
    View llPlayControl;
    @BindView(R.id.audio_status)
    ImageView audioStatus;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.tv_sum_time)
    TextView tvSumTime;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.btn_del)
    View btnDel;
    @BindView(R.id.tv_del_record)
    View tvDelRecord;
    @BindView(R.id.fl_seek)
    FrameLayout flSeek;

    /**
     * Set only on mhandler after the recorder reports it is prepared, and cleared on every pause,
     * stop, dismiss or view teardown; the timer thread exits once it reads false.
     */
    private boolean isRecording; // 是否录音中
    /**
     * Total recorded time in seconds across all segments, advanced 0.1 per timer tick; the send
     * callback and the skip-forward bound both use it.
     */
    private float mTime;
    /**
     * True once updateVoiceLevel has stopped the recorder at MaxTime; the next record tap then
     * starts over from an empty segment list.
     */
    private boolean isMax;
    /**
     * Message codes understood by mhandler: one to start the timer after the recorder is prepared,
     * one to refresh the countdown on each tick.
     */
    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGE = 0x111;
    private String somebody;

    private AudioManager mAudioManager;

    private RecordStateListener listener;

    public void setShowClose(boolean showClose) {
        isShowClose = showClose;
    }

    /**
     * When false, the close button dismisses at once, even when something has been recorded, and
     * skips the discard confirmation.
     */
    private boolean isShowClose = true;

    /** 显示草稿箱入口（录音草稿） */
    private boolean isShowDraft;

    public void setShowDraft(boolean showDraft) {
        isShowDraft = showDraft;
    }

    /**
     * Segment files in recording order; a finished segment is appended on pause, on send, on back,
     * on close or when the limit is reached.
     */
    private ArrayList<String> filePaths = new ArrayList<>();

    private boolean mEditDescEnable = true;
    /**
     * Maximum description length applied by the LengthFilter in onCreateView, so changing it only
     * has an effect before the view is created.
     */
    private int mEditLength = 999;

    DelListener delListener;

    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }

    /**
     * Builds the variant used for comments, in which the description area is turned off and stays
     * invisible.
     */
    public static RecordAudioDialogFragment getCommentInstance(RecordStateListener listener) {
        RecordAudioDialogFragment recordAudioDialogFragment = new RecordAudioDialogFragment();
        recordAudioDialogFragment.setEditDescEnable(false);
        recordAudioDialogFragment.listener = listener;
        return recordAudioDialogFragment;
    }


    /**
     * Builds the variant that keeps the description area shown.
     */
    public static RecordAudioDialogFragment getPartnerInstance(RecordStateListener listener) {
        RecordAudioDialogFragment recordAudioDialogFragment = new RecordAudioDialogFragment();
        recordAudioDialogFragment.listener = listener;
        return recordAudioDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        // A host activity that implements the listener replaces any listener passed to a factory
        // method.
        if (context instanceof RecordStateListener) {
            listener = (RecordStateListener) context;
        }
        super.onAttach(context);
    }

    /**
     * Drops the result callback and the timer task, so nothing is reported to the caller and no
     * further timer work is available.
     */
    public void removeListener() {
        listener = null;
        mGetVoiceLevelRunnable = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: the recorder is created before initRecordView may start it, and the
        // player is created before the restore block below starts playback.
        final View view = inflater.inflate(R.layout.activity_partner_recordaudio_dialog, container, false);
        ButterKnife.bind(this, view);
        initMediaRecord();
        view.setKeepScreenOn(true);
        if (StringUtils.isEmpty(somebody))
            mTvMention.setText(somebody);
        // The mention view is hidden whatever text it was given.
        mTvMention.setVisibility(View.GONE);
        if (mEditDescEnable) {
            mLlDesc.setVisibility(View.VISIBLE);
        }
        initRecordView();
        // Applied after initRecordView so that comment mode leaves the description area invisible
        // but still taking up its layout space.
        if (!mEditDescEnable) {
            mLlDesc.setVisibility(View.INVISIBLE);
        }

        if (!StringUtils.isEmpty(sendText)) {
            mBtnSend.setText(sendText);
        }
        // The length filter caps the description at mEditLength characters (999 by default) and is
        // combined with the empty-input filter.
        mEditDesc.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(mEditLength),
                new EmptyInputFilter()});

        initPlayContor();
        //导入编辑时之前录制的文件
        if (!StringUtils.isEmpty(initFilePath)) {
            // Restores a recording being edited. initDuration has to parse as a decimal number in
            // the same unit as mTime; for example, "12.5" gives a total of 00:12-ish and a
            // "continue" button.
            filePaths.add(initFilePath);
            mTime = new BigDecimal(initDuration).floatValue();
            mBtnRecord.setText("继续录制");
            showViewContor();
            // A single restored file is played directly without merging.
            conectFilePath();
            tvRecordMessage.setText("");
            mBtnSend.setVisibility(View.GONE);
            btnDel.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /**
     * Limit in milliseconds, 15 * 60 * 1000 = 900000 by default; the countdown shows MaxTime /
     * 1000 seconds.
     */
    private int MaxTime = 15 * 60 * 1000;
    /**
     * With auto-record on, opening the dialog starts recording at once; the delete confirmation
     * turns it off.
     */
    boolean isAutoRecord = true;


    /**
     * Resets segments, time and description, and then either starts the recorder with a full
     * countdown or waits in the idle "start" state.
     */
    private void initRecordView() {
        filePaths.clear();
        isMax = false;
        mTime = 0;
        mEditDesc.setText("");//重置描述
        if (isAutoRecord) {
            mAudioManager.prepareAudio();
            mBtnRecord.setText("暂停录制");
            mTvTimer.setText(TimeUtils.getFormatDuration(MaxTime / 1000));
            tvRecordMessage.setText(recordMsg);
            mBtnSend.setVisibility(View.VISIBLE);
        } else {
            mBtnRecord.setText("开始录制");
            mBtnSend.setVisibility(View.GONE);
            mTvTimer.setText("");
            tvRecordMessage.setText("");
        }
    }

    AudioPlayUtils audioPlayUtils;

    /**
     * 初始化音频播放控件
     */
    private void initPlayContor() {
        // The player is created once per view and released in onDestroyView.
        audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
            @Override
            public void onConnectionWell() {
                // Playback starts automatically once the player reports it is connected, but only
                // when a preview file is already known.
                if (!StringUtils.isEmpty(filePathLink)) {
                    audioPlayUtils.setPlayFilePath(filePathLink);
                    audioPlayUtils.startPlay();
                }
            }

            @Override
            public void onPrepare(MediaPlayer mp) {
                // The seek bar range is the prepared file's duration in milliseconds, and progress
                // updates come in the same unit.
                seekBar.setMax(mp.getDuration());
                seekBar.setProgress(0);
            }

            @Override
            public void onPublish(int use_time) {
                seekBar.setProgress(use_time);

            }

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {

            }

            @Override
            public void onStopPlay() {

            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarts from the beginning when playback ends, so the preview loops until
                // stopped.
                mp.seekTo(0);
                mp.start();//循环播放
            }
        });


        // Widens the touch area around the seek bar. A touch within 50 px above or below it is
        // re-sent to the seek bar at its vertical centre, with x clamped to its width. For
        // example, with left 40 and width 600, a touch at x 700 is sent as x 600, which is the end
        // of the bar.
        flSeek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect r = new Rect();
                seekBar.getHitRect(r);

                float x = 0;
                // 检查触碰的位置是否在seekbar的范围内
                if (event.getY() >= r.top - 50 && event.getY() <= r.bottom + 50) {
                    // Vertical centre of the seek bar, used as y for the synthetic event so the
                    // seek bar always treats it as inside.
                    float y = r.top + (r.height() / 2);
                    //判断拖动时水平方向是否超过了seekbar的实际位置，并解决超过右端不能滑动到底部和超过左侧时不能滑动到开始位置的问题
                    if (event.getX() - r.left < 0) {
                        x = 0;
                    } else if (event.getX() - r.left > r.width()) {
                        x = r.width();
                    } else {
                        x = event.getX() - r.left;
                    }
                    // The synthetic event keeps the original timing and action, so dragging
                    // behaves like a real touch on the seek bar.
                    MotionEvent me = MotionEvent.obtain(event.getDownTime(), event
                            .getEventTime(), event.getAction(), x, y, event.getMetaState());
                    return seekBar.onTouchEvent(me);
                } else {
                    return false;
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division makes whole seconds, so 15999 ms is shown as 15 s.
                tvPlayTime.setText(TimeUtils.getFormatDuration(new Double(progress / 1000).doubleValue()));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback stops while the user drags and resumes from the dropped position in
                // onStopTrackingTouch.
                stopPlayMusic();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                startPlayMusic(seekBar.getProgress());
            }
        });


    }

    /**
     * 开始播放
     */
    private void startPlayMusic() {
        // Plays filePathLink, which conectFilePath sets either to the only segment or to the
        // merged file.
        audioStatus.setImageResource(R.mipmap.icon_preview_stop);
        audioPlayUtils.setPlayFilePath(filePathLink);
        audioPlayUtils.startPlay();
    }

    /**
     * Moves the player to position, in milliseconds, and sets the icon to the playing state.
     */
    private void startPlayMusic(double position) {
        audioStatus.setImageResource(R.mipmap.icon_preview_stop);
        audioPlayUtils.seekTo((int) position);
    }

    /**
     * 停止播放
     */
    public void stopPlayMusic() {
        // Sets the icon back to "start", so the next audio_status tap calls startPlayMusic.
        audioStatus.setImageResource(R.mipmap.icon_preview_start);
        audioPlayUtils.stopPlay();
    }


    @Override
    public void onDestroyView() {
        if (audioPlayUtils != null)
            audioPlayUtils.unBindData();
        isRecording = false;

        // Segments are deleted only when more than one exists, because a single segment may be the
        // file already handed to the listener. The restored file is never deleted here.
        if (!Utils.isNullOrBlank(filePaths) && filePaths.size() > 1) {
            for (String filePath : filePaths) {
                if (!StringUtils.equals(filePath, initFilePath)) {
                    FileUtils.deleteFile(filePath);
                }
            }
        }
        // Detaches before releasing so the recorder no longer calls back into a fragment whose
        // views are gone; an IllegalStateException from release is only logged.
        if (mAudioManager != null) {
            try {
                mAudioManager.setOnAudioStageListener(null);
                mAudioManager.release();
            } catch (IllegalStateException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        super.onDestroyView();
    }

    public void setMentionText(String somebody) {
        this.somebody = somebody;
    }

    private String recordMsg = "";

    public void setRecordMessage(String message) {
        this.recordMsg = message;
    }


    @Override
    public void wellPrepared() {
        MyLog.i("test", "wellPrepared");
        // Posts the event to mhandler instead of starting the timer directly, so the flag change
        // and the thread start run on the handler's thread.
        mhandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    public void setIsAutoRecord(boolean autoRecord) {
        isAutoRecord = autoRecord;
    }

    private String initFilePath, initDuration;

    /**
     * Supplies a previously recorded file and its duration to be loaded as the first segment when
     * the view is created.
     */
    public void initUrlPath(String initFilePath, String initDuration) {
        this.initFilePath = initFilePath;
        this.initDuration = initDuration;
    }

    private String sendText;

    public void setSendText(String sendText) {
        this.sendText = sendText;
    }

    /**
     * Takes milliseconds, in the same unit as the default MaxTime.
     */
    public void setMaxTime(int maxTime) {
        MaxTime = maxTime;
    }

    /**
     * The current timer thread. Replacing it makes any older thread stop, because each thread
     * compares itself with this field.
     */
    private volatile Thread mTimerThread;

    /**
     * 录音计时线程
     */
    private Runnable mGetVoiceLevelRunnable = new Runnable() {

        @Override
        public void run() {
            // A thread keeps ticking only while recording and while it is still the current timer,
            // so a newer thread started on resume retires the old one.
            while (isRecording && Thread.currentThread() == mTimerThread) {
                try {
                    MyLog.i("test", "mGetVoiceLevelRunnable start");
                    Thread.sleep(100);
                    // Checked again after the sleep, because a newer thread may have taken over
                    // during the 100 ms wait.
                    if (Thread.currentThread() != mTimerThread) {
                        break;
                    }
                    // Each tick adds 0.1 s, so ten ticks make one second of mTime.
                    mTime += 0.1f;
                    mhandler.sendEmptyMessage(MSG_VOICE_CHANGE);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Handler bound to the looper of the thread that constructs the fragment; the timer thread
     * posts to it so that UI updates run there.
     */
    private Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:// 准备好了，改变状态值
                    // Starting a new thread here also ends any earlier timer, through the identity
                    // check in the runnable.
                    isRecording = true;
                    // 启动线程去获取音量值
                    mTimerThread = new Thread(mGetVoiceLevelRunnable);
                    mTimerThread.start();
                    break;
                case MSG_VOICE_CHANGE://音量发生变化
                    MyLog.i("test", "mGetVoiceLevelRunnable MSG_VOICE_CHANGE");
                    // Ticks that arrive after a pause are ignored, so the countdown freezes at the
                    // paused value.
                    if (isRecording) {
                        updateVoiceLevel(mAudioManager.getVoiceLevel(12));
                    }
                    break;
            }
        }
    };

    /**
     * Also selects comment mode: false keeps the description area invisible.
     */
    public void setEditDescEnable(boolean mEditDescEnable) {
        this.mEditDescEnable = mEditDescEnable;
    }

    public void setmEditLength(int mEditLength) {
        this.mEditLength = mEditLength;
    }

    /**
     * 初始化录音器
     */
    private void initMediaRecord() {
        // The recorder writes into Constants.SAVED_FILE_PATH_AUDIO, and this fragment receives its
        // prepared callback.
        mAudioManager = AudioManager.getInstance(Constants.SAVED_FILE_PATH_AUDIO);
        mAudioManager.setOnAudioStageListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The host is told about every dismissal, including after sending or deleting.
        if (listener != null) {
            listener.onRecordDismiss();
        }
        isRecording = false;

        super.onDismiss(dialog);
    }

    @OnClick({R.id.partner_recordaudio_back, R.id.partner_recordaudio_btn_record, R.id.partner_recordaudio_btn_send, R.id.img_del, R.id.tv_del_record, R.id.btn_del})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both delete controls open the same confirmation.
            case R.id.btn_del:
            case R.id.tv_del_record:
                showDelDialog();
                break;
            case R.id.img_del:
                // Closes the segment in progress first, so that it is counted in filePaths before
                // the close check.
                if (isRecording) {
                    isRecording = false;
                    mAudioManager.release();
                    if (mEditDescEnable) {
                        mLlDesc.setVisibility(View.VISIBLE);
                    }
                    filePaths.add(mAudioManager.getCurrentFilePath());
                    mBtnRecord.setText("继续录制");
                    showViewContor();
                    tvRecordMessage.setText("");
                }
                // Nothing recorded, or confirmation turned off, closes at once; otherwise the user
                // has to confirm discarding the files.
                if (mTime <= 0 || !isShowClose) {
                    dismiss();
                } else {
                    showCloseDialog();
                }

                break;
            // Back only finishes the current segment and rebuilds the preview; it does not close
            // the dialog.
            case R.id.partner_recordaudio_back:
                if (isRecording) {
                    isRecording = false;
                    mAudioManager.release();
                    if (mEditDescEnable) {
                        mLlDesc.setVisibility(View.VISIBLE);
                    }
                    filePaths.add(mAudioManager.getCurrentFilePath());
                    mBtnRecord.setText("继续录制");
                    showViewContor();
                    conectFilePath();
                    tvRecordMessage.setText("");
                }

                break;
            case R.id.partner_recordaudio_btn_record:
                // After the time limit the button means "record again". The list is cleared
                // without deleting the files, and a fresh recording starts.
                if (isMax) {
                    mTime = 0;
                    hindPlayControl();
                    if (filePaths != null) {
                        filePaths.clear();
                    }
                    isMax = false;
                    mAudioManager.prepareAudio();
                    mBtnRecord.setText("暂停录制");
                    mBtnSend.setVisibility(View.VISIBLE);
                    btnDel.setVisibility(View.GONE);
                    break;
                }
                // mTime is the total across segments, so this catches only a first recording
                // paused before 0.6 s; for example, pausing at 0.4 s cancels the file and returns
                // to the start state.
                if (mTime < 0.6f && !StringUtils.isEmpty(mAudioManager.getCurrentFilePath())) {
                    mAudioManager.cancel();
                    isRecording = false;
                    mBtnRecord.setText("开始录制");
                    Toast.makeText(getContext(), "太短了哦", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Toggles: a tap while recording closes the segment and merges it for preview, and
                // a tap while paused starts a new segment and hides the player.
                if (isRecording) {
                    isRecording = false;
                    mAudioManager.release();
                    if (mEditDescEnable) {
                        mLlDesc.setVisibility(View.VISIBLE);
                    }
                    filePaths.add(mAudioManager.getCurrentFilePath());
                    mBtnRecord.setText("继续录制");
                    showViewContor();
                    conectFilePath();
                    tvRecordMessage.setText("");
                } else {
                    // When a mention name is set, the description area is hidden while recording.
                    if (!StringUtils.isEmpty(somebody)) {
                        mLlDesc.setVisibility(View.INVISIBLE);
                    }
                    mAudioManager.prepareAudio();
                    mBtnRecord.setText("暂停录制");
                    mBtnSend.setVisibility(View.VISIBLE);
                    hindPlayControl();
                    tvRecordMessage.setText(recordMsg);
                    btnDel.setVisibility(View.GONE);
                }

                break;
            case R.id.partner_recordaudio_btn_send:
                // Unless the limit already stopped the recorder, sending first finishes the
                // current segment, so that it is included.
                if (!isMax) {
                    mAudioManager.release();
                    mBtnRecord.setText("继续录制");
                    showViewContor();
                    tvRecordMessage.setText("");
                    if (mEditDescEnable) {
                        mLlDesc.setVisibility(View.VISIBLE);
                    }
                    if (isRecording) {
                        filePaths.add(mAudioManager.getCurrentFilePath());
                    }
                    isRecording = false;
                }
                // With one segment the file is returned as is. The duration is mTime rounded to
                // whole seconds, so 12.46 is reported as "12".
                if (filePaths.size() == 1) {//只有一个文件时直接回调
                    Log.i(TAG, "filePath size:" + filePaths.size());
                    if (listener != null && !StringUtils.isEmpty(filePaths.get(0))) {
                        Log.i(TAG, "发动完成监听:" + filePaths.size());

                        listener.onRecordComplete(mEditDesc.getText().toString(), "" + Math.round(mTime), filePaths.get(0));

                    }
                    mEditDesc.setText("");
                    break;
                }
                // With no segment at all, sending does nothing.
                if (filePaths.size() == 0) {
                    break;
                }
                // The loading dialog stays up until CoverTask finishes merging and closes it in
                // onPostExecute.
                loadingDialog = LoadingDialog.show(getActivity(), "请稍后", false, null);
                Log.i(TAG, "启动线程发送任务");
                new CoverTask().execute(filePaths);
                break;
        }
    }

    private LoadingDialog loadingDialog;
    private String TAG = "testRecord";

    /*
    播放控制
    */
    private String filePathLink;

    /**
     * Play/pause plus 15-second skips, all measured in milliseconds on the player's position.
     */
    @OnClick({R.id.audio_status, R.id.img_audio_next, R.id.img_audio_before})
    void playContorClick(View v) {
        switch (v.getId()) {
            case R.id.audio_status://点击开始或停止
                if (audioPlayUtils.isPlaying()) {
                    stopPlayMusic();
                } else {
                    startPlayMusic();
                }

                break;
            case R.id.img_audio_before://向前跳转15s
                stopPlayMusic();
                long currentPosition = audioPlayUtils.getCurrentPosition();
                MyLog.i("test", "position:" + currentPosition);
                // Rewinds 15 s and clamps at the start; for example, 10000 ms gives -5000, which
                // becomes 0.
                long skiPosition = currentPosition - 15 * 1000;
                startPlayMusic(skiPosition >= 0 ? skiPosition : 0);

                break;
            case R.id.img_audio_next://向后跳转15s
                stopPlayMusic();
                currentPosition = audioPlayUtils.getCurrentPosition();
                MyLog.i("test", "position:" + currentPosition + "    duration:" + mTime * 1000);

                // Skipping past the recorded total wraps to the start; for example, with mTime 40
                // s, 30000 ms plus 15000 gives 45000, which is over 40000, so playback goes to 0.
                skiPosition = currentPosition + 15 * 1000;
                startPlayMusic(skiPosition > mTime * 1000 ? 0 : skiPosition);
                break;
        }
    }

    /**
     * Shows the player with its total set to the current mTime and the elapsed time reset to zero.
     */
    private void showViewContor() {
        llPlayControl.setVisibility(View.VISIBLE);
        tvDelRecord.setVisibility(View.VISIBLE);
        tvSumTime.setText(TimeUtils.getFormatDuration(mTime));
        tvPlayTime.setText("00:00");
    }

    /**
     * Hides the player and stops playback, so that nothing plays while a new segment is recorded.
     */
    private void hindPlayControl() {
        llPlayControl.setVisibility(View.GONE);
        tvDelRecord.setVisibility(View.GONE);
        stopPlayMusic();

    }

    /**
     * Asks before closing with recorded audio. Confirming deletes every segment in filePaths,
     * including a restored file, notifies delListener and closes the dialog.
     */
    private void showCloseDialog() {
        final CustomDialog customDialog = new CustomDialog.Builder(getContext())
                .setMessage("已录制文件,返回后不保存")
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        for (int i = 0; i < filePaths.size(); i++) {
                            FileUtils.deleteFile(filePaths.get(i));
                        }
                        if (delListener != null)
                            delListener.delFile();
                        dismiss();
                    }
                })
                .setPositiveButton("继续录制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        customDialog.show();
    }

    /**
     * Confirming deletion resets the time, cancels the recorder, notifies delListener and closes
     * the dialog.
     */
    private void showDelDialog() {
        final CustomDialog customDialog = new CustomDialog.Builder(getContext())
                .setMessage("是否删除录音")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (delListener != null)
                            delListener.delFile();
                        hindPlayControl();
                        stopPlayMusic();
                        mTime = 0;
                        mAudioManager.cancel();

                        // Keeps a recreated view from starting a recording by itself after the
                        // user has deleted one.
                        isAutoRecord = false;
                        dismiss();
                    }
                }).create();
        customDialog.show();
    }


    /**
     * Called on each timer tick. It refreshes the countdown and ends the recording once the limit
     * is reached; the level argument is not used.
     */
    private void updateVoiceLevel(int level) {
        // Remaining time is MaxTime in seconds minus mTime; for example, 900 minus 12.3 shows
        // about 887 s.
        mTvTimer.setText(TimeUtils.getFormatDuration(MaxTime / 1000 - mTime));
        // Stops once mTime * 1000 reaches MaxTime; for example, with the 900000 ms default, that
        // happens at mTime 900.0.
        if (mTime * 1000 >= MaxTime) {//达到最长时长后停止录音
            mAudioManager.release();
            mBtnRecord.setText("重新录制");
            tvRecordMessage.setText("");
            if (mEditDescEnable) {
                mLlDesc.setVisibility(View.VISIBLE);
            }
            isMax = true;
            // The last segment is added only if recording was still active, so a second tick past
            // the limit does not add it twice.
            if (isRecording) {
                filePaths.add(mAudioManager.getCurrentFilePath());
            }
            isRecording = false;
        }
    }

    /**
     * Callback to the host: a description, a duration in whole seconds as text, and the file to
     * send.
     */
    public interface RecordStateListener {
        void onRecordComplete(String description, String duration, String filePath);

        void onRecordDismiss();
    }

    /**
     * Called when the user confirms deleting or discarding the recording.
     */
    public interface DelListener {
        void delFile();
    }

    /**
     * Sets up the preview source. One segment is played directly; more segments are merged in
     * ConnectTask and played when the merge finishes.
     */
    private void conectFilePath() {
        if (filePaths == null)
            return;
        if (filePaths.size() == 1) {//如果是一个文件直接播放
            filePathLink = filePaths.get(0);
            startPlayMusic();
        } else {
            // With exactly two segments, filePathLink still points to the first segment itself, so
            // only from three segments up does it hold an earlier merged file that can be deleted.
            if (filePaths.size() > 2) {//删除上次拼接的文件
                FileUtils.deleteFile(filePathLink);
            }
            MyLog.i("test", "开始合成");
            new ConnectTask().execute(filePaths);
        }
    }

    /**
     * Merges all segments on a background thread for sending and passes the merged path to the
     * listener.
     */
    private class CoverTask extends AsyncTask<List<String>, Void, String> {
        @Override
        protected String doInBackground(List<String>... lists) {
            // Stays empty when merging throws. onPostExecute then skips the callback and keeps
            // the description.
            String aacPath = "";
            // Merged output goes under the external storage directory in calnoria/audio; lists[0]
            // is the segment list passed to execute.
            try {
                aacPath = AudioManager.coverAAC(Environment.getExternalStorageDirectory() + "/calnoria/audio", lists[0]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return aacPath;
        }

        @Override
        protected void onPostExecute(String aacPath) {

            // The loading dialog is closed before the result is checked, so a failed merge does
            // not leave it showing.
            loadingDialog.dismiss();
            if (StringUtils.isEmpty(aacPath)) {
                Toast.makeText(getContext(), "合成失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null && !StringUtils.isEmpty(aacPath)) {
                listener.onRecordComplete(mEditDesc.getText().toString(), "" + Math.round(mTime), aacPath);
            }
            mEditDesc.setText("");

        }
    }

    /**
     * Same merge as CoverTask, but the result becomes the preview source instead of being sent;
     * only an IOException is caught here.
     */
    private class ConnectTask extends AsyncTask<List<String>, Void, String> {
        @Override
        protected String doInBackground(List<String>... lists) {
            String aacPath = "";
            try {
                aacPath = AudioManager.coverAAC(Environment.getExternalStorageDirectory() + "/calnoria/audio", lists[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return aacPath;
        }

        @Override
        protected void onPostExecute(String aacPath) {
            super.onPostExecute(aacPath);
            if (StringUtils.isEmpty(aacPath)) {
                Toast.makeText(getContext(), "合成失败", Toast.LENGTH_SHORT).show();
                return;
            }

            // The merged file becomes the preview source, and conectFilePath can delete it when
            // the next merge replaces it.
            filePathLink = aacPath;
            MyLog.i("test", "合成结束，开始播放");
            startPlayMusic();
        }
    }
}

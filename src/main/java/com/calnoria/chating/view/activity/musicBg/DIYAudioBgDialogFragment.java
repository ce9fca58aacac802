/*
 * Records audio in segments through AudioMp3Manager inside a dialog and hands the result to a
 * RecordStateListener. onCreateView starts preparation at once. The manager's wellPrepared
 * callback posts to the handler, which starts a level thread that adds 0.1 to mTime every 100 ms
 * and posts level updates back to the handler. Each stop by pause, back, send or the time limit
 * appends the current segment path to filePaths. On send, a single segment goes to the listener
 * directly, while several are merged by a background task before the listener is called.
 */
package com.calnoria.chating.view.activity.musicBg;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Acts as the manager's stage listener so that wellPrepared reaches this fragment. The factories
 * and setters fill fields that only onCreateView reads, so they must be called before the view is
 * created.
 */
public class DIYAudioBgDialogFragment extends DialogFragment implements AudioMp3Manager.AudioStageListener {

    @BindView(R.id.partner_recordaudio_edit_desc)
    EditText mEditDesc;
    @BindView(R.id.partner_recordaudio_btn_record)
    Button mBtnRecord;
    @BindView(R.id.partner_recordaudio_btn_send)
    Button mBtnSend;
    @BindView(R.id.partner_recordaudio_img_recorder)
    ImageView mImgRecorder;
    @BindView(R.id.partner_recordaudio_tv_timer)
    TextView mTvTimer;
    @BindView(R.id.tv_record_message)
    TextView tvRecordMessage;
    @BindView(R.id.partner_recordaudio_ll_desc)
    LinearLayout mLlDesc;
    /**
     * Elapsed seconds summed over all segments, advanced by the level thread. It is reset only in
     * onCreateView or when a too-short take is cancelled, not on resume.
     */
    private float mTime;
    // 是否开始录制，录制完成
    private boolean isRecording;
    private RecordStateListener listener;
    private String TAG = "testRecord";
    private AudioMp3Manager mAudioManager;
    /**
     * Finished segment paths in recording order, one added each time a running take is stopped.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    // Segment path handed to the listener as it is
    private String mSentPath;
    // The level thread that currently counts time
    private volatile Thread mLevelThread;
    // 音频准备好了
    private static final int MSG_AUDIO_PREPARED = 0x110;
    // 音量大小改变
    private static final int MSG_VOICE_CHANGE = 0x111;

    private String sendText;
    private boolean mEditDescEnable = true;
    private int mEditLength = 30;
    private String recordMsg = "";
    private boolean isMax;
    private LoadingDialog loadingDialog;
    private int MaxTime = 1800000;

    // 获取音量大小的线程
    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // The identity check makes an older thread exit once a newer one replaces it in
            // mLevelThread, so only one thread keeps adding to mTime.
            while (isRecording && Thread.currentThread() == mLevelThread) {
                try {
                    Thread.sleep(100);
                    // Ten passes add about one second, so a take of 5 seconds adds roughly 5.0 to
                    // mTime.
                    mTime+=0.1f;
                    mhandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so view
     * updates run there rather than on the level thread.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    isRecording = true;
                    mLevelThread = new Thread(mGetVoiceLevelRunnable);
                    mLevelThread.start();
                    // Re-enables the record button that was disabled while preparing, so the user
                    // cannot pause before the recorder is ready.
                    mBtnRecord.setEnabled(true);
                    break;
                case MSG_VOICE_CHANGE: {
                    if (isRecording) {
                        // The returned level selects the drawable that updateVoiceLevel shows.
                        updateVoiceLevel(mAudioManager.getVoiceLevel(6));
                    }
                    break;
                }
            }
        }
    };

    public static DIYAudioBgDialogFragment getInstance(RecordStateListener listener) {
        DIYAudioBgDialogFragment fragment = new DIYAudioBgDialogFragment();
        // onAttach overwrites this listener if the host context itself implements
        // RecordStateListener.
        fragment.listener = listener;
        return fragment;
    }

    public static DIYAudioBgDialogFragment getCommentInstance(RecordStateListener listener) {
        DIYAudioBgDialogFragment fragment = new DIYAudioBgDialogFragment();
        // Same as getInstance, but the description row stays hidden.
        fragment.setEditDescEnable(false);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        if (context instanceof RecordStateListener) listener = (RecordStateListener) context;
        super.onAttach(context);
    }

    public void removeListener() {
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diy_audio_dialog, container, false);
        ButterKnife.bind(this, view);
        // initMediaRecord registers this fragment before prepareAudio runs, so wellPrepared can
        // start the level thread.
        initMediaRecord();
        view.setKeepScreenOn(true);
        mAudioManager.prepareAudio();
        tvRecordMessage.setText(recordMsg);
        // State is reset on every view creation, so a shown-again dialog starts with an empty
        // segment list and a zero timer.
        filePaths.clear();
        isMax = false;
        mTime = 0.0f;
        mTvTimer.setText("0\"");
        mEditDesc.setText("");
        mBtnRecord.setText("暂 停");
        if (!mEditDescEnable) mLlDesc.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(sendText)) mBtnSend.setText(sendText);
        mEditDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mEditLength)});
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRecording = false;
        // A single segment's file was handed to the listener as it is and must stay. With several
        // segments, the merged file replaces them, so the parts are deleted, except one already
        // sent on its own.
        if (!Utils.isNullOrBlank(filePaths) && filePaths.size() > 1)
            for (String path : filePaths) if (!StringUtils.equals(path, mSentPath)) FileUtils.deleteFile(path);
        if (mAudioManager != null) {
            try {
                // The listener is detached before release. An IllegalStateException from release
                // is logged and swallowed so teardown continues.
                mAudioManager.setOnAudioStageListener(null);
                mAudioManager.release();
            } catch (java.lang.IllegalStateException e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * recordMsg, sendText, mEditLength and mEditDescEnable are read only in onCreateView, so these
     * setters take effect only before the view exists.
     */
    public void setRecordMessage(String recordMsg) {
        this.recordMsg = recordMsg;
    }

    public void setSendText(String sendText) {
        this.sendText = sendText;
    }

    /**
     * In milliseconds, compared with mTime * 1000. The default of 1800000 stops recording once
     * mTime reaches 1800 seconds.
     */
    public void setMaxTime(int maxTime) {
        MaxTime = maxTime;
    }

    public void setEditDescEnable(boolean editDescEnable) {
        this.mEditDescEnable = editDescEnable;
    }

    public void setmEditLength(int mEditLength) {
        this.mEditLength = mEditLength;
    }

    private void initMediaRecord() {
        String dir = Constants.SAVED_FILE_PATH_AUDIO;
        mAudioManager = AudioMp3Manager.getInstance(dir);
        mAudioManager.setOnAudioStageListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) listener.onRecordDismiss();
        super.onDismiss(dialog);
    }

    @OnClick({R.id.partner_recordaudio_back, R.id.partner_recordaudio_btn_record, R.id.partner_recordaudio_btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.partner_recordaudio_back:
                // Back while recording pauses the same way the record button does and keeps the
                // segment. Only a back press while paused dismisses the dialog.
                if (isRecording) {
                    isRecording = false;
                    mAudioManager.release();
                    if (mEditDescEnable) mLlDesc.setVisibility(View.VISIBLE);
                    filePaths.add(mAudioManager.getCurrentFilePath());
                    mBtnRecord.setText("继 续");
                } else dismiss();
                break;
            case R.id.partner_recordaudio_btn_record:
                if (isMax) {
                    dismiss();
                } else {
                    // Because mTime spans all segments, this check can fire only in the first
                    // take. For example, a press at 0.5 s cancels that take, sets mTime to 0 and
                    // prepares again, with the button disabled until wellPrepared.
                    if (mTime < 0.6f) {
                        mAudioManager.cancel();
                        isRecording = false;
                        mTime = 0.0f;
                        mAudioManager.prepareAudio();
                        mBtnRecord.setEnabled(false);
                        Toast.makeText(getContext(), "太短了哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (isRecording) {
                        isRecording = false;
                        mAudioManager.release();
                        if (mEditDescEnable) mLlDesc.setVisibility(View.VISIBLE);
                        filePaths.add(mAudioManager.getCurrentFilePath());
                        mBtnRecord.setText("继 续");
                    } else {
                        // Resuming starts a new segment. The button stays disabled until
                        // preparation reports back, and the level thread starts only then.
                        mLlDesc.setVisibility(View.GONE);
                        mAudioManager.prepareAudio();
                        isRecording = true;
                        mBtnRecord.setText("暂 停");
                        mBtnRecord.setEnabled(false);
                    }
                }
                break;
            case R.id.partner_recordaudio_btn_send:
                // Unless the limit already stopped recording, sending first stops the take. A path
                // is added only if a take was running, so sending while paused adds no duplicate.
                if(!isMax) {
                    mAudioManager.release();
                    mBtnRecord.setText("继 续");
                    if (mEditDescEnable) mLlDesc.setVisibility(View.VISIBLE);
                    if (isRecording) filePaths.add(mAudioManager.getCurrentFilePath());
                    isRecording = false;
                }
                // An empty list sends nothing, but the description is still cleared.
                if (filePaths.size() <= 1) {
                    Log.i(TAG, "filePath size:" + filePaths.size());
                    if (listener != null && !filePaths.isEmpty() && !StringUtils.isEmpty(filePaths.get(0))) {
                        Log.i(TAG, "发动完成监听:" + filePaths.size());
                        // Remembering this path keeps onDestroyView from deleting it if more
                        // segments are recorded later.
                        mSentPath = filePaths.get(0);
                        // Duration is passed as rounded seconds, e.g. an mTime of 12.4 becomes
                        // "12".
                        listener.onRecordComplete(mEditDesc.getText().toString(), "" + Math.round(mTime), filePaths.get(0));
                    }
                    mEditDesc.setText("");
                } else {//文件拼接
                    loadingDialog = LoadingDialog.show(getActivity(), "请稍后", false, null);
                    Log.i(TAG, "启动线程发送任务");
                    // Merging runs off the main thread while the loading dialog is shown.
                    // onPostExecute closes the dialog again.
                    new CoverTask().execute(filePaths);
                }
                break;
        }
    }

    @Override
    public void wellPrepared() {
        // Posting to the handler moves the work onto the handler's thread, whatever thread
        // delivers this callback.
        mhandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    /**
     * 更新波形动画
     */
    private void updateVoiceLevel(int level) {
        // 获取原生图像
        int resId = getResources().getIdentifier("play_v" + level, "drawable", getContext().getPackageName());
        // The drawable is looked up by the name play_v followed by the level. getIdentifier
        // returns 0 when no drawable has that name.
        mImgRecorder.setImageResource(resId);
        // Below 60 s the rounded seconds are shown, e.g. 42.3 shows 42. From 60 on, TimeUtils
        // formats the duration.
        if (mTime < 60) mTvTimer.setText(Math.round(mTime) + "\"");
        else mTvTimer.setText(TimeUtils.getFormatDuration(mTime));

        // At the limit recording stops and isMax is set. The record button then dismisses the
        // dialog, and send skips its stop step.
        if (mTime * 1000 >= MaxTime) {
            mAudioManager.release();
            mBtnRecord.setText("取 消");
            if (mEditDescEnable) mLlDesc.setVisibility(View.VISIBLE);
            isMax = true;
            if (isRecording) {
                filePaths.add(mAudioManager.getCurrentFilePath());
            }
            isRecording = false;
        }
    }

    public interface RecordStateListener {
        /**
         * audioPath is either the single segment's path or the merged file's path.
         */
        void onRecordComplete(String content, String audioTime, String audioPath);

        /**
         * Called on every dismissal while a listener is set, including after removeListener clears
         * it to null.
         */
        void onRecordDismiss();
    }

    /**
     * Merges the segment list into one file in the audio directory through
     * AudioMp3Manager.coverAAC.
     */
    private class CoverTask extends AsyncTask<List<String>, Void, String> {
        @Override
        protected String doInBackground(List<String>... params) {
            // On failure the exception is printed and outPath stays empty. onPostExecute then
            // skips the listener but still closes the loading dialog.
            String outPath = "";
            try {
                outPath = AudioMp3Manager.coverAAC(Constants.SAVED_FILE_PATH_AUDIO, params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return outPath;
        }

        @Override
        protected void onPostExecute(String s) {
            loadingDialog.dismiss();
            if (listener != null && !StringUtils.isEmpty(s)) {
                listener.onRecordComplete(mEditDesc.getText().toString(), "" + Math.round(mTime), s);
            }
            mEditDesc.setText("");
        }
    }
}

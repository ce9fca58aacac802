/*
 * Shows a dialog that records voice in one or more segments and hands the result to a
 * RecordStateListener. Opening the view prepares the recorder, and its wellPrepared callback posts
 * MSG_AUDIO_PREPARED to mhandler. mhandler then sets isRecording and starts a timer thread that
 * adds 0.1 s to mTime every 100 ms and posts MSG_VOICE_CHANGE to refresh the level image and
 * timer. Sending, or reaching MaxTime, releases the recorder and stores the segment path in
 * filePaths, after which the record button can resume a new segment. On send, a single segment
 * goes straight to onRecordComplete, while several are first joined by CoverTask on a background
 * thread.
 */
package com.calnoria.chating.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.AudioManager;
import com.calnoria.chating.view.selfview.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RecordAudioWeChatDialogFragmnet extends DialogFragment implements AudioManager.AudioStageListener {
    private static final int MSG_AUDIO_PREPARED = 0X110;
    private static final int MSG_VOICE_CHANGE = 0X111;
    private String TAG = "test Record";
    @BindView(R.id.partner_recordaudio_edit_desc)
    EditText mEditDesc;
    @BindView(R.id.partner_recordaudio_tv_mention)
    TextView mTvMention;
    @BindView(R.id.partner_recordaudio_btn_record)
    Button mBtnRecord;//录音
    @BindView(R.id.partner_recordaudio_btn_send)
    Button mBtnSend;//发送
    @BindView(R.id.partner_recordaudio_img_recorder)
    ImageView mImgRecorder;
    @BindView(R.id.partner_recordaudio_tv_timer)
    TextView mTvTimer;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.partner_recordaudio_ll_desc)
    LinearLayout mLlDesc;

    private ArrayList<String> filePaths = new ArrayList<>();
    private boolean isRecording = false;//是否正在录音,默认为false
    private AudioManager mAudioManager;//文件获取
    /**
     * Set in onDestroyView so a late MSG_AUDIO_PREPARED does not start a timer thread; it is
     * cleared again on attach and view creation.
     */
    private boolean isdisView = false;
    private boolean mEditDescEnable = true;
    private LoadingDialog loadingDialog;
    /**
     * Recorded seconds, summed over all segments because resuming never resets it. It is rounded
     * for the duration passed to onRecordComplete, so 12.6 gives 13.
     */
    private float mTime = 0;
    private String somebody;
    /**
     * Limit in milliseconds, compared with mTime * 1000; the default of 15 * 60 * 1000 = 900000 ms
     * is 15 minutes.
     */
    private int MaxTime = 15 * 60 * 1000;
    /**
     * Once the limit is hit, send skips stopping the recorder again and the record button no
     * longer resumes.
     */
    private boolean isMax;
    private String cancelString = "松开手指取消发送";
    private String cancelStringTips = "手指上滑，取消发送";
    private String sendText;

    public static RecordAudioWeChatDialogFragmnet getPartnerInstance() {
        return new RecordAudioWeChatDialogFragmnet();
    }

    /**
     * Hides the description box and sets the listener directly. onAttach keeps this listener
     * unless the host context itself implements RecordStateListener, in which case that context
     * replaces it.
     */
    public static RecordAudioWeChatDialogFragmnet getCommentInstance(RecordStateListener listener) {
        RecordAudioWeChatDialogFragmnet dialog = new RecordAudioWeChatDialogFragmnet();
        dialog.setEditDescEnable(false);
        dialog.listener = listener;
        return dialog;
    }

    private RecordStateListener listener;

    @Override
    public void onAttach(Context context) {
        // The counters are cleared on each attach so a reused instance starts from zero.
        isMax = false;
        mTime = 0;
        isdisView = false;
        if (context instanceof RecordStateListener) {
            listener = (RecordStateListener) context;
        } else {
            Log.e(TAG, "onAttach: ", new IllegalArgumentException("Must implements RecordStateListener " +
                    "to recive the file"));
        }
        super.onAttach(context);
    }

    public void removeListener() {
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragment);
    }

    /**
     * Swaps the recording panel for the cancel image and shows cancelString; the null check skips
     * the call while the views are not bound.
     */
    public void wangToCancel() {
        if (imgCancel == null) {
            return;
        }
        imgCancel.setVisibility(View.VISIBLE);
        llRecord.setVisibility(View.GONE);
        tvTips.setText(cancelString);
    }

    /**
     * Reverses wangToCancel, bringing back the recording panel and the slide-up hint.
     */
    public void RecordingContinue() {
        if (imgCancel == null) {
            return;
        }
        imgCancel.setVisibility(View.GONE);
        llRecord.setVisibility(View.VISIBLE);
        tvTips.setText(cancelStringTips);
    }

    public void setCancelString(String cancelString) {
        this.cancelString = cancelString;
    }

    public void setCancelStringTips(String cancelStringTips) {
        this.cancelStringTips = cancelStringTips;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_live_recordaudio_dialog, container, false);
        ButterKnife.bind(this, v);
        // The recorder is set up and prepared as soon as the view exists, so recording begins when
        // wellPrepared reports back; the state below is cleared for a fresh session.
        initMediaRecord();
        mAudioManager.prepareAudio();
        mTvMention.setText(somebody);
        filePaths.clear();
        isMax = false;
        mTime = 0;
        isdisView = false;
        mTvTimer.setText("0\"");
        mEditDesc.setText("");
        if (!mEditDescEnable) {
            //去除掉键盘
            mLlDesc.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(sendText)) {
            mBtnSend.setText(sendText);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        isRecording = false;

        isdisView = true;
        // Segment files are deleted only when two or more were recorded; a single segment's file
        // is left in place.
        if (!Utils.isNullOrBlank(filePaths) && filePaths.size() > 1) {
            for (String path : filePaths) {
                FileUtils.deleteFile(path);
            }
        }
        // The recorder is released whenever a reference is held.
        if (mAudioManager != null) {
            mAudioManager.release();
        } else {
            mAudioManager = null;
        }
        super.onDestroyView();
    }

    public void setMentionText(String somebody) {
        this.somebody = somebody;
    }

    public void setSendText(String sendText) {
        this.sendText = sendText;
    }

    public void setMaxTime(int MaxTime) {
        this.MaxTime = MaxTime;
    }

    public void setEditDescEnable(boolean showEditDesc) {
        mEditDescEnable = showEditDesc;
    }

    private void initMediaRecord() {
        // The audio folder comes from Constants, and this fragment registers itself to receive
        // wellPrepared.
        mAudioManager = AudioManager.getInstance(Constants.SAVED_FILE_PATH_AUDIO);
        mAudioManager.setOnAudioStageListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onRecordDismiss();
        }
        super.onDismiss(dialog);
    }

    @OnClick({R.id.partner_recordaudio_back, R.id.partner_recordaudio_btn_record,
            R.id.partner_recordaudio_btn_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.partner_recordaudio_back:
                // 停止
                isRecording = false;
                mAudioManager.release();
                dismiss();
                break;
            case R.id.partner_recordaudio_btn_record:
                // Resumes only when nothing is recording, the limit is not reached and the button
                // shows 继续, which send sets. It then shows 取消 and prepares a new segment, whose
                // wellPrepared starts a fresh timer thread. In every other state the button
                // cancels: recording stops and the dialog closes.
                if (!isRecording && !isMax && "继续".contentEquals(mBtnRecord.getText())) {
                    mBtnRecord.setText("取消");
                    mAudioManager.prepareAudio();
                    break;
                }
                isRecording = false;
                mAudioManager.release();
                dismiss();
                break;
            case R.id.partner_recordaudio_btn_send:
                // Stops the current segment unless the limit already did; the isRecording check
                // keeps an already stopped segment's path from being added twice.
                if (!isMax) {
                    mAudioManager.release();
                    mBtnRecord.setText("继续");
                    if (mEditDescEnable) {
                        mLlDesc.setVisibility(View.VISIBLE);
                    }
                    if (isRecording) {
                        filePaths.add(mAudioManager.getCurrentFilePath());
                    }
                    isRecording = false;
                }
                // Two or more segments are joined off the UI thread behind a loading dialog, and
                // one segment is reported directly. With none, nothing was recorded and only the
                // text is cleared.
                if (filePaths.size() > 1) {
                    //做合成
                    loadingDialog = LoadingDialog.show(getActivity(), "请稍后", false, null);
                    new CoverTask().execute(filePaths);
                } else if (filePaths.size() == 1) {
                    if (listener != null && !StringUtils.isEmpty(filePaths.get(0))) {
                        listener.onRecordComplete(mEditDesc.getText().toString(), Math.round(mTime), filePaths.get(0));
                    }
                    mEditDesc.setText("");
                } else {
                    //还没录音
                    mEditDesc.setText("");
                }
                break;
        }
    }

    /**
     * Joins the segment files into one file under the "calnoria/audio" folder on external storage. On
     * failure it returns "", and onPostExecute then sends nothing.
     */
    private class CoverTask extends AsyncTask<List<String>, Void, String> {
        @Override
        protected String doInBackground(List<String>... lists) {
            String coverfilePath = "";
            try {
                coverfilePath = AudioManager.coverAAC(Environment.getExternalStorageDirectory()
                        + "/calnoria/audio", lists[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return coverfilePath;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread, so it can close loadingDialog, which send set just before
            // execute.
            loadingDialog.dismiss();
            if (listener != null && !StringUtils.isEmpty(s)) {
                listener.onRecordComplete(mEditDesc.getText().toString(), Math.round(mTime), s);
            }
            mEditDesc.setText("");
        }
    }

    @Override
    public void wellPrepared() {
        // Posted to mhandler so that isRecording and the timer thread are set up on the handler's
        // thread.
        mhandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    /**
     * Stops and closes without reporting a segment; the listener only hears onRecordDismiss
     * through onDismiss.
     */
    public void cancleMessage() {
        isRecording = false;
        if (mAudioManager != null) {
            mAudioManager.release();
        }
        dismiss();
    }

    /**
     * Same flow as the send button, except that an empty list dismisses the dialog.
     */
    public void sendMessage() {
        if (!isMax) {
            if (mAudioManager != null) {
                mAudioManager.release();
            }
            if (mBtnRecord != null) {
                mBtnRecord.setText("继续");
            }
            if (mEditDescEnable) {
                mLlDesc.setVisibility(View.VISIBLE);
            }
            if (isRecording) {
                filePaths.add(mAudioManager.getCurrentFilePath());
            }
            isRecording = false;
        }
        if (filePaths.size() == 0) {
            dismiss();
        } else if (filePaths.size() == 1) {
            if (listener != null && !StringUtils.isEmpty(filePaths.get(0))) {
                listener.onRecordComplete(mEditDesc.getText().toString(), Math.round(mTime), filePaths.get(0));
            }
            mEditDesc.setText("");
        } else {
            //做合成
            loadingDialog = LoadingDialog.show(getActivity(), "请稍后", false, null);
            new CoverTask().execute(filePaths);
        }
    }

    /**
     * Picks the drawable named "play_v" plus the level, so level 3 looks up play_v3. Under 60
     * seconds the timer shows a rounded count (12.4 shows 12"); from 60 on it uses TimeUtils.
     */
    private void updateVoiceLevel(int level) {
        int resId = getResources().getIdentifier("play_v" + level, "drawable", getContext()
                .getPackageName());
        mImgRecorder.setImageResource(resId);
        if (mTime < 60) {
            mTvTimer.setText(Math.round(mTime) + "\"");
        } else {
            mTvTimer.setText(TimeUtils.getFormatDuration(mTime));
        }
        // With the default 900000 ms this fires once mTime reaches 900. It stops the segment, sets
        // isMax so the record button can only cancel, and tells the listener.
        if (mTime * 1000 >= MaxTime) {
            mAudioManager.release();
            mBtnRecord.setText("取消");
            if (mEditDescEnable) {
                mLlDesc.setVisibility(View.VISIBLE);
            }
            isMax = true;
            if (isRecording) {
                filePaths.add(mAudioManager.getCurrentFilePath());
            }
            isRecording = false;
            if (listener != null) {
                listener.onRecordMaxTime();
            }
        }
    }

    /**
     * Volatile because the handler thread writes it and the timer thread reads it; replacing it
     * tells an older timer loop to stop.
     */
    private volatile Thread mTimerThread;

    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // Ticks every 100 ms and adds 0.1 to mTime, so 10 ticks come to about one second. The
            // loop ends once isRecording turns false, or once a newer segment's thread has started.
            while (isRecording && Thread.currentThread() == mTimerThread) {
                try {
                    Thread.sleep(100);
                    // Checked again after the sleep so an old thread whose segment was replaced
                    // during the 100 ms adds no time.
                    if (Thread.currentThread() != mTimerThread) {
                        break;
                    }
                    mTime += 0.1f;
                    MyLog.i("testVoiceRunnable", "isRun:" + mTime);
                    mhandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * show the voice level
     */
    private Handler mhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    // Skipped after onDestroyView so no timer thread starts for a view that is
                    // gone.
                    if (!isdisView) {
                        isRecording = true;
                        mTimerThread = new Thread(mGetVoiceLevelRunnable);
                        mTimerThread.start();
                    }
                    break;
                case MSG_VOICE_CHANGE:
                    if (isRecording) {
                        //update voice level
                        if (mTime > 0.7 && mAudioManager != null) {
                            updateVoiceLevel(mAudioManager.getVoiceLevel(6));
                        }
                    }
                    break;
            }
        }
    };

    /**
     * duration is the rounded total of mTime in seconds. onRecordMaxTime fires when MaxTime is
     * reached, before any send.
     */
    public interface RecordStateListener {
        void onRecordComplete(String desc, int duration, String filePath);

        void onRecordDismiss();

        void onRecordMaxTime();
    }
}

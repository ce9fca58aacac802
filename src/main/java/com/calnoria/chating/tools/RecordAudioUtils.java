/*
 * Records a voice message in timed stages and hands the finished file to a RecordStateListener.
 * startRecord installs a prepared callback on the AudioManager instance and prepares it. Once the
 * recorder is ready, a Handler message sets isRecording and starts a thread. That thread adds 0.1
 * to mTime every 100 ms, reports it, and posts a message back so the handler can check the maximum
 * length. recordOver collects the current file path: a single path is reported directly, while
 * several are merged by CoverTask off the main thread before being reported. After reporting,
 * unBind drops the listener, stops the loop, releases the recorder and joins the timing thread.
 */
package com.calnoria.chating.tools;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.selfview.AudioManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RecordAudioUtils {
    private String TAG = "test Record";
    private RecordStateListener listener;
    Thread thread;
    private ArrayList<String> filePaths = new ArrayList<>();

    /**
     * Volatile because the timing thread loops on it while the handler and callers write it;
     * clearing it is what ends that loop.
     */
    private volatile boolean isRecording = false;

    /**
     * Set when the maximum length is reached; updateVoiceLevel has then already stored the current
     * path, so recordOver must not add it a second time.
     */
    private boolean isMax;
    /**
     * Set by unBind so that a prepared message arriving later no longer starts the timing thread.
     */
    private boolean isdisView = false;
    private AudioManager mAudioManager;

    //添加开启录音的总时长
    private volatile float mTime = 0;
    /**
     * Milliseconds, compared against mTime * 1000, where mTime counts seconds in 0.1 steps.
     */
    private int MaxTime = 15 * 60 * 1000; //15分钟

    public RecordAudioUtils(RecordAudioUtils.RecordStateListener listener) {
        this.listener = listener;
        isMax = false;
        mTime = 0;
        isdisView = false;
    }

    /**
     * Takes milliseconds: 60000 stops the recording once mTime reaches about 60.0.
     */
    public void setMaxTime(int time){
        this.MaxTime = time;
    }

    public void unBind() {
        listener = null;
        isRecording = false;
        isdisView = true;
        //删除录入零碎文件
        if(!Utils.isNullOrBlank(filePaths) && filePaths.size() > 1){
            for(String filePath:filePaths){
                FileUtils.deleteFile(filePath);
            }
        }
        // The recorder is released whenever it exists.
        if (mAudioManager != null) {
            mAudioManager.release();
        }else{
            mAudioManager = null;
        }
        removeThread();
    }


    /**
     * Must run before recordOver, which reads mAudioManager, and it is set only here.
     */
    public void startRecord() {
        initMediaRecord();
        mAudioManager.prepareAudio();
    }

    public void stopRecord() {
    }

    public void recordOver() {

        if (!isMax) {
            if (isRecording) {
                filePaths.add(this.mAudioManager.getCurrentFilePath());
            }
            isRecording = false;
        }
        // With no path nothing is reported and unBind is not called; with one path it is reported
        // as is.
        if(this.filePaths.size() <= 1){
            if (listener != null && !this.filePaths.isEmpty() && !StringUtils.isEmpty(this.filePaths.get(0))) {
                MyLog.i("test","mTime:"+mTime);
                // The length is rounded to whole seconds, so an mTime of 3.46 is reported as 3.
                listener.onRecordComplete("", Math.round(mTime), this.filePaths.get(0));
                this.unBind();
            }
            return;
        }
        //把filePaths合并成一个文件
        new CoverTask().execute(filePaths);
    }

    /**
     * 录音的初始化 安装语音监听
     */
    private void initMediaRecord() {
        mAudioManager = AudioManager.getInstance(Constants.SAVED_FILE_PATH_AUDIO);
        mAudioManager.setOnAudioStageListener(new AudioManager.AudioStageListener() {
            @Override
            public void wellPrepared() {
                // Sent through the handler so that isRecording is set and the timing thread is
                // started on the handler's thread, not inside the recorder callback.
                mhandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
                if (listener != null) {
                    listener.onRecordPreWell();
                }
            }
        });
    }

    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGE = 0x111;


    /**
     * join blocks until the timing loop sees isRecording false, up to one 100 ms sleep, so the
     * flag must be cleared first, as unBind does.
     */
    public void removeThread() {
        if (thread != null && thread.isAlive()) {
            try {
                thread.join();
                thread = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //检查录音是否达到最大时长，达到则结束录音
    private void updateVoiceLevel(int level) {
        // With the default of 900000 ms this triggers once mTime reaches 900.0 seconds.
        if(mTime * 1000 >= this.MaxTime){
            isMax = true;
            if (isRecording) {
                filePaths.add(this.mAudioManager.getCurrentFilePath());
            }
            isRecording = false;
            // isMax is already true, so recordOver skips adding the path again and goes straight
            // to reporting or merging.
            recordOver();
        }
    }

    //录音计时，每100毫秒累加一次时长
    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    mTime+=0.1;
                    //刷新录音 时长
                    MyLog.i("testVoiceRunnable", "isRun:" + mTime);
                    // The listener is copied once so that unBind clearing the field between the
                    // null check and the call cannot cause a null dereference.
                    RecordStateListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onRecordIng(mTime);
                    }
                    mhandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    if (isdisView) {
                        return;
                    }
                    isRecording = true;
                    thread = new Thread(mGetVoiceLevelRunnable);
                    thread.start();

                    break;
                case MSG_VOICE_CHANGE:
                    // The length check starts only once mTime passes 0.7, which is after about
                    // eight ticks.
                    if (isRecording&&mTime>0.7) {
                        if (mAudioManager != null) {
                            updateVoiceLevel(mAudioManager.getVoiceLevel(6));
                        }
                    }
                    break;

            }
        }
    };


    public interface RecordStateListener {
        void onRecordPreWell();

        void onRecordIng(float second);

        void onRecordComplete(String msgId, int second, String file);
    }

    /**
     * 合并音频
     */
    private class CoverTask extends AsyncTask<List<String>, Void, String> {
        @Override
        protected String doInBackground(List<String>... files) {
            String fileNewPreffixPath = "";
            try {
                // On an exception the result stays the empty string, and onPostExecute then
                // reports nothing.
                fileNewPreffixPath = AudioManager.coverAAC(Environment.getExternalStorageDirectory() + "/calnoria/audio", files[0]);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return fileNewPreffixPath;
        }

        @Override
        protected void onPostExecute(String filePaht) {
            // Runs on the main thread after the merge; the reported length is the rounded mTime of
            // the whole session.
            if (listener != null && !StringUtils.isEmpty(filePaht)) {
                listener.onRecordComplete("", Math.round(mTime), filePaht);
                unBind();
            }
        }
    }

}

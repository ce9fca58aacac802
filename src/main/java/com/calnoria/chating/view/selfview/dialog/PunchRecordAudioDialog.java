/*
 * Shows a centred dialog that starts recording audio as soon as its views are set up, and flashes
 * the record image while a countdown and elapsed-time label update. Progress callbacks from
 * RecordAudioUtils are posted onto the views' thread. When recording completes, the file path and
 * length go to the RecordListener and the dialog closes. Dismissing the dialog releases the
 * recorder and drops the listener.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.tools.RecordAudioUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.FlashAlpImageView;

import java.math.BigDecimal;

public class PunchRecordAudioDialog extends BaseCenterDialog {


    @BindView(R.id.img_record)
    FlashAlpImageView imgRecord;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_audio_time)
    TextView tvAudioTime;
    RecordAudioUtils recordUtils;
    RecordListener listener;
    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Runs once the bound views exist, so the progress callback can write to tvTime and
     * tvAudioTime from the first tick.
     */
    @Override
    public void initData() {
        startRecordAudio();
        imgRecord.startFlash();
    }

    @Override
    protected void initStart() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A zero height from getContextRect falls back to MATCH_PARENT; any other value sizes the
        // dialog to that content height.
        int height = getContextRect(getActivity());
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (height == 0) ? WindowManager.LayoutParams.MATCH_PARENT : height;
        window.setAttributes(params);
        // The transparent window background leaves only the layout's own drawing visible around
        // the centred content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public int getLayoutId() {
        return R.layout.punch_record_dialog;
    }

 
    /**
     * 录制声音文件
     */
    public void startRecordAudio() {
        // Each call builds a fresh recorder and replaces recordUtils, so calling it twice while a
        // recording runs leaves the first recorder unreferenced here.
        recordUtils = new RecordAudioUtils(new RecordAudioUtils.RecordStateListener() {
            @Override
            public void onRecordPreWell() {

            }

            @Override
            public void onRecordComplete(String fileName, int audioSec, String filePath) {

                // The listener is cleared in onDismiss, so a completion that arrives after
                // dismissal reaches no caller.
                if (listener != null) {
                    MyLog.i("test", "timeSecond:" + audioSec);
                    listener.recordFile(filePath, audioSec);
                }
                dismiss();
            }

            @Override
            public void onRecordIng(final float maxAmplitude) {
                // post runs the text updates on the thread that owns the views, whatever thread
                // the recorder reports from.
                tvTime.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reported value is treated as elapsed seconds: for 12.7, 30 - 12.7 =
                        // 17.3 and intValue gives 17 in tvTime, while tvAudioTime shows 12".
                        BigDecimal b = new BigDecimal(30);
                        BigDecimal b2 = new BigDecimal(maxAmplitude);

                        tvTime.setText(String.valueOf(b.subtract(b2).intValue()));
                        tvAudioTime.setText(String.valueOf((b2).intValue()) + "\"");
                    }
                });
               
            }
        });

        // Keep this limit in step with the 30 used in the countdown above.
        recordUtils.setMaxTime(30000);
        recordUtils.startRecord();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unbinding before the fields are cleared stops the recorder from calling back into a
        // closing dialog.
        if (recordUtils != null) {
            recordUtils.unBind();
        }
        listener=null;
        recordUtils = null;
        super.onDismiss(dialog);
    }

    @OnClick(R.id.fl_bg)
    void itemClick() {
        // Tapping the background asks the recorder to stop recording.
        recordUtils.recordOver();
    }

    public interface RecordListener {
        void recordFile(String path, int audioSec);
    }
}

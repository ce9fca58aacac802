/*
 * Runs a payment screen that shows the user's balance, lets them pick one of three pay methods,
 * optionally records and uploads a short voice message, and hands the outcome back to the caller.
 * initData reads roundType from the launching intent and asks for the balance; payCallBack then
 * calls setBanPayNum, which picks a default payType. A long press on llSpeck shows the recorder
 * dialog, and onRecordComplete uploads the file through sendAudioMessage. Payment success and
 * cancel signals arrive through local broadcasts, payListener or reLivePersonCallback and go to
 * backlive. Both backlive and the upload callback read isStartBack and isSendAudio, so the result
 * is returned only after a started upload has finished.
 */
package com.calnoria.chating.view.pay;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PayWayUtils;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.RecordAudioWeChatDialogFragmnet;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.RoundProgressBar;
import com.calnoria.chating.view.service.VoicePlayerService;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Registers itself with the recorder fragment as its RecordStateListener, so the recording outcome
 * comes back through onRecordComplete, onRecordDismiss and onRecordMaxTime.
 */
public class payGroupActivity extends BaseV4Activity implements RecordAudioWeChatDialogFragmnet.RecordStateListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bangettxt)
    TextView tvBangeTxt;

    @BindView(R.id.tv_pay_group)
    TextView tvPayGroup;
    @BindView(R.id.img_balancepoint)
    ImageView imgBalancePoint;
    @BindView(R.id.img_zfbpoint)
    ImageView imgZfbPoint;
    @BindView(R.id.img_wxpoint)
    ImageView imgWxPoint;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.card_audio)
    View cardAudio;
    @BindView(R.id.img_play_audio)
    ImageView imgPlayAudio;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.round_process_bar)
    RoundProgressBar roundProgressBar;
    @BindView(R.id.tv_ymoney)
    TextView tvYmoney;
    @BindView(R.id.ll_balancepay)
    LinearLayout llBalancepay;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    private final String TAG = "paydialogActivity";
    /**
     * Comes from the "roundType" extra set by the static factories, and is 0 when launched without
     * one; backlive and setBanPayNum branch on it.
     */
    private int roundType;
    String orderId;
    public String currentPay;
    List<String> userList;
    List<String> nickNameList;
    List<String> headImgList;
    /**
     * Pay method: -1 means none chosen, 0 is balance, 1 is Wx and 2 is Zfb; set by setBanPayNum
     * and the three click handlers.
     */
    private int payType;
    private String payUserId;
    private String msgId;
    private String groupId;
    private boolean isCanPay;
    /**
     * Balance string from the "over" field; setBanPayNum parses it with Double.parseDouble, so it
     * must stay numeric.
     */
    private String money = "0";
    /**
     * Packet count; TvCommit rejects 0, and backlive reports it for roundType 9, adding recipient
     * details when it is exactly 1.
     */
    private int length;
    boolean isRoom;
    LoadingDialog loadingDialog;
    /**
     * Set once backlive(true) runs, so repeat success signals are ignored and the upload callback
     * knows to resume the return.
     */
    boolean isStartBack;
    @BindView(R.id.tv_pass_tips)
    TextView tvPassTips;
    @BindView(R.id.tv_del_audio)
    TextView tvDelAudio;
    public String eachMoney;
    /**
     * False from the start of an upload until its success callback; backlive waits on it for
     * roundType 9 and 32.
     */
    boolean isSendAudio;
    String logId;
    @BindView(R.id.ll_speck)
    LinearLayout llSpeck;
    Fragment showDetailTop;

    /**
     * Callers must pass ArrayList instances, because each list is cast to ArrayList before it goes
     * into the bundle, and any other List type throws ClassCastException. The amount travels under
     * the "msg" key.
     */
    public static Intent getRewardGroupIntent(Context context, List<String> userList, List<String> nickNameList, List<String> headImgList, String money, String isRoom, String verifyId) {
        Intent intent = new Intent(context, payGroupActivity.class);
        intent.putExtra("msg", money);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("userList", (ArrayList<String>) userList);
        bundle.putStringArrayList("nickNameList", (ArrayList<String>) nickNameList);
        bundle.putStringArrayList("headImgList", (ArrayList<String>) headImgList);
        intent.putExtra("list", bundle);
        intent.putExtra("roundType", 9);
        intent.putExtra("logId", verifyId);
        intent.putExtra("isRoom", isRoom);
        return intent;
    }

    /**
     * Starts the screen with roundType 32 and carries logId and userId.
     */
    public static Intent getChatPunchIntent(Context context, String logId, String userId) {
        Intent intent = new Intent(context, payGroupActivity.class);
        intent.putExtra("logId", logId);
        intent.putExtra("roundType", 32);
        intent.putExtra("userId", userId);
        return intent;
    }

    /**
     * Starts the screen with roundType 25 and no other extras.
     */
    public static Intent getRewardBlogIntent(Context context) {
        Intent intent = new Intent(context, payGroupActivity.class);
        intent.putExtra("roundType", 25);
        return intent;
    }

    /**
     * Starts the screen with roundType 26 and carries blogId and userId.
     */
    public static Intent getRewardBlogIDIntent(Context context,String blogId,String userId) {
        Intent intent = new Intent(context, payGroupActivity.class);
        intent.putExtra("roundType", 26);
        intent.putExtra("blogId",blogId);
        intent.putExtra("userId",userId);
        return intent;
    }

    /**
     * Starts the screen with roundType 31; initData reads groupId back only for this type.
     */
    public static Intent getChatGroupIntent(Context context, String groupId) {
        Intent intent = new Intent(context, payGroupActivity.class);
        intent.putExtra("roundType", 31);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    /**
     * Starts the screen with roundType 35; needPay is stored as a double extra, not a string.
     */
    public static Intent getChatRoomIntent(Context context, String roomId,double needPay) {
        Intent intent = new Intent(context, payGroupActivity.class);
        intent.putExtra("roundType", 35);
        intent.putExtra("roomId", roomId);
        intent.putExtra("needPay", needPay);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode(true);
        setStatusBarColor(getResources().getColor(R.color.activity_bg_new));
        setContentView(R.layout.activity_pay_group);
        // Views must be bound before initData, which disables tvCommit straight away.
        ButterKnife.bind(this);
        initData();
        registerBroadCast();
        initViewListener();
        initVoiceBinder();
    }

    /**
     * Binding is asynchronous: voiceBinder stays null until onServiceConnected runs, so playAudio
     * checks for null before using it. BIND_AUTO_CREATE starts the service if it is not running,
     * and any exception from bindService is only logged.
     */
    public void initVoiceBinder() {
        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {// 获得Service里面唯一接口对象实例
                voiceBinder = (VoicePlayerService.VoiceBinder) binder;
                voiceBinder.setPlayerListener(playerListener);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // 获取不到服务实例
                Log.e(TAG, "onServiceDisconnected: ");
            }
        };
        try {
            bindService(new Intent(this, VoicePlayerService.class), serviceConnection, BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Index 0, RECORD_AUDIO, is the one checked for a rationale after a denial.
     */
    private final String[] NeedCheck_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Request code passed by startAudioPower and matched in onRequestPermissionsResult.
     */
    private final int RequestCode_AudioPower = 257;
    private boolean mHasReadAndCordPermission;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RequestCode_AudioPower) {
            if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                showToastMessage("权限已开启");
            } else {
                // canAsk comes from the rationale check on RECORD_AUDIO: when true, the dialog
                // asks again; when false, it opens the settings page.
                showAudioPowerDialog(PremissionNewUtils.shouldShowRequestPermissionRationale(this, NeedCheck_PERMISSIONS[0]));
            }
        }
    }

    private void showAudioPowerDialog(boolean canAsk) {
        new CustomDialog.Builder(this)
                .setMessage("番外食需麦克风和文件存储权限")
                .setNegativeButton("忽 略", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (canAsk) {
                            startAudioPower();
                        } else {
                            PremissionNewUtils.StartSettingPage(payGroupActivity.this);
                        }
                    }
                })
                .create()
                .show();
    }

    private void startAudioPower() {
        PremissionNewUtils.getPermissinoPower(this, NeedCheck_PERMISSIONS, RequestCode_AudioPower);
    }

    /**
     * One fragment instance, created with this activity as listener, is reused for every recording
     * and shown by the delayed runnable.
     */
    private RecordAudioWeChatDialogFragmnet recordAudioLiveDialogFragment = RecordAudioWeChatDialogFragmnet.getCommentInstance(this);

    /**
     * The start point dx1/dy1 lives in the anonymous listener, so MOVE and UP measure from the
     * last accepted DOWN.
     */
    private void initViewListener() {
        llSpeck.setOnTouchListener(new View.OnTouchListener() {
            float dy2;
            float dx2;
            float distance;
            float dy1;
            float dx1;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning false on DOWN makes the view drop the rest of this gesture, so
                        // a fast repeat tap does nothing.
                        if (TimeUtils.isFastClick()) {
                            return false;
                        }
                        isUpHand = false;
                        // When an RTC service is running, or permission is missing, the gesture is
                        // consumed without scheduling the recorder, so UP later finds
                        // isRecordAudio false.
                        if (Utils.rtcServiceWork(payGroupActivity.this)) {
                            showToastMessage(getResources().getString(R.string.rtc_doing));
                            return true;
                        }
                        mHasReadAndCordPermission = PremissionNewUtils.permissionCheck(payGroupActivity.this, NeedCheck_PERMISSIONS);
                        if (!mHasReadAndCordPermission) {
                            startAudioPower();
                            return true;
                        }
                        dx1 = motionEvent.getX();
                        dy1 = motionEvent.getY();
                        KeyBordUtils.closeKeyBord(payGroupActivity.this);
                        handler.removeCallbacks(runnable);
                        // Recording starts only if the finger is still down 500 ms later; a
                        // shorter tap sets isUpHand on UP, the runnable then does nothing, and UP
                        // plays the existing audio instead.
                        handler.postDelayed(runnable, 500);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        dx2 = motionEvent.getX();
                        dy2 = motionEvent.getY();
                        // Uses the sum of the x and y offsets: moving 200 px sideways and 150 px
                        // up gives 350, which is past 300 and marks the recording for cancel.
                        distance = (Math.abs(dx2 - dx1) + Math.abs(dy2 - dy1));
                        if (distance > 300) {
                            recordAudioLiveDialogFragment.wangToCancel();
                        } else {
                            recordAudioLiveDialogFragment.RecordingContinue();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        isUpHand = true;
                        if (isRecordAudio) {
                            MyLog.i("testWatchAction", "action_up");
                            dx2 = motionEvent.getX();
                            dy2 = motionEvent.getY();
                            distance = (Math.abs(dx2 - dx1) + Math.abs(dy2 - dy1));
                            MyLog.i("testWatch", "distance:" + distance);
                            if (distance > 300) {
                                cancleAudioRecord();
                            } else {
                                sendAudioRecord();
                            }
                        } else {
                            playAudio();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        MyLog.i("testWatchAction", "action_cancel");
                        // A cancelled gesture, such as a parent taking the touch, always discards
                        // the recording and never sends it.
                        if (isRecordAudio) {
                            cancleAudioRecord();
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Clears isRecordAudio first, so a second call does nothing; sendAudioRecord follows the same
     * rule.
     */
    private void cancleAudioRecord() {
        if (isRecordAudio) {
            isRecordAudio = false;
            recordAudioLiveDialogFragment.cancleMessage();
        }
    }

    private void sendAudioRecord() {
        if (isRecordAudio) {
            isRecordAudio = false;
            recordAudioLiveDialogFragment.sendMessage();
        }
    }

    @OnClick(R.id.iv_close)
    void closePage() {
        // Deletes the local recording before leaving; no result is set, so the caller gets
        // RESULT_CANCELED.
        if (!StringUtils.isEmpty(realPath)) {
            FileUtils.deleteFile(realPath);
        }
        finish();
    }

    /**
     * Also stores localBroadcastManager, which closeReceiverBroad relies on in onDestroy.
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this); //获取本地LocalBroadcastManager实例
        filter.addAction("com.calnoria.chating.view.activity.LiveClose");
        filter.addAction("WxPaySuccess");
        filter.addAction("WxPayError");

        localBroadcastManager.registerReceiver(receiver, filter);
    }

    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback before unbinding so the service does not keep playing for a closed
        // screen.
        if (null != voiceBinder) {
            if (voiceBinder.isPlaying()) {
                voiceBinder.stopPlay();
            }
            voiceBinder = null;
        }
        unBindData();
        closeReceiverBroad();
        // Removes the progress ticker so it stops touching views after destroy.
        if (null != countDownRunable) {
            handler.removeCallbacks(countDownRunable);
        }
    }

    private void unBindData() {
        if (serviceConnection != null) {
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        serviceConnection = null;
    }

    private void closeReceiverBroad() {
        localBroadcastManager.unregisterReceiver(receiver);
    }

    /**
     * The close action finishes with no result set. Success goes through backlive(true) only once,
     * and error calls backlive(false), which just hides the progress overlay.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("test", "paydialog 当前接受到广播" + intent.getAction());
            if (intent.getAction().equals("com.calnoria.chating.view.activity.LiveClose")) {
                finish();
            } else if (intent.getAction().equals("WxPaySuccess")) {
                Log.i("test", "pay 微信操作成功");
                if (!isStartBack) {
                    backlive(true);
                }
            } else if (intent.getAction().equals("WxPayError")) {
                Log.i("test", "payDialog 微信支付失败");
                backlive(false);
            }
        }
    };

    /**
     * Chooses the default method: balance when couldPay is true and roundType is not 4, otherwise
     * Wx. For example, "over" = "12.5", couldPay true and roundType 9 select balance (payType 0)
     * and show the formatted amount. No indicator is cleared first, because nothing is selected
     * before this point.
     */
    public void setBanPayNum() {
        tvBangeTxt.setText("￥" + Utils.getDoubleStr(Double.parseDouble(money)));
        if (isCanPay && roundType != 4) {
            imgBalancePoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_yes));
            payType = 0;
            tvYmoney.setTextColor(getResources().getColor(R.color.dialog_dark));
        } else {
            imgWxPoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_yes));
            payType = 1;
            tvYmoney.setTextColor(getResources().getColor(R.color.text_default_no));
        }
    }

    public void initData() {
        // Commit stays disabled until the balance request returns; both payCallBack branches turn
        // it back on.
        tvCommit.setEnabled(false);
        // -1 makes TvCommit insist on a choice if the balance call fails and no default is picked.
        payType = -1;
        roundType = getIntent().getIntExtra("roundType", 0);
        Log.i("test", "roundType:" + roundType);
        currentPay = "0";
        Log.i("test", "needPay:" + currentPay);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (roundType == 31) {
            groupId = getIntent().getStringExtra("groupId");
        }
        transaction.commit();
        getCurrentMoney();
    }

    public void getCurrentMoney() {
        // Sends currentPay, which initData has just set to "0", as a string.
        Utils.getCurrentMoney(getSessionId(), "" + currentPay, getCurrentUserId(), payCallBack);
    }

    private ResultCallback<String> payCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.i("test", "获取余额失败" + e.getMessage());
            // Re-enables commit even on failure, leaving payType at -1 so the user must pick a
            // method by hand.
            tvCommit.setEnabled(true);
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "余额" + response);
            tvCommit.setEnabled(true);
            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
            if (restObjectModel.getState() == 0) {
                Map restObjectModelData = (Map) restObjectModel.getData();
                // toString on a missing "couldPay" or "over" key throws NullPointerException, so a
                // state-0 reply must carry both.
                isCanPay = Boolean.parseBoolean(restObjectModelData.get("couldPay").toString());
                money = restObjectModelData.get("over").toString();
                setBanPayNum();
            } else if (500 == restObjectModel.getState()) {
                showToastMessage(restObjectModel.getMessage());
            } else {
                Log.e(TAG, restObjectModel.getMessage());
            }
        }
    };

    private VoicePlayerService.VoiceBinder voiceBinder;
    private ServiceConnection serviceConnection; // 服务连接对象

    /**
     * Created during field init on the main thread, so the recorder runnable and the progress
     * ticker both run on the UI thread.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // isUpHand guards against a finger lifted during the 500 ms delay. The 30 000 ms limit
            // set here matches the fixed 30 used in onRecordMaxTime.
            if (!isUpHand) {
                isRecordAudio = true;
                Utils.pauseMusic(payGroupActivity.this, true);
                recordAudioLiveDialogFragment.setMentionText("");
                recordAudioLiveDialogFragment.setCancelString("松开手指取消录制");
                recordAudioLiveDialogFragment.setCancelStringTips("手指上滑，取消录制");
                recordAudioLiveDialogFragment.setMaxTime(30 * 1000);
                recordAudioLiveDialogFragment.show(getSupportFragmentManager(), "record");
            }
        }
    };
    /**
     * True from the moment the recorder dialog is shown until send, cancel, completion or dismiss
     * clears it.
     */
    boolean isRecordAudio = false;
    boolean isUpHand = true;

    @Override
    public void onRecordComplete(String fileName, int time, String realPath) {
        // A missing file shows an error toast, and a recording under one second is rejected
        // without storing its path.
        if (new File(realPath).exists()) {
            if (recordAudioLiveDialogFragment.isVisible()) {
                recordAudioLiveDialogFragment.dismiss();
            }
            if (time < 1) {
                showToastMessage("录音时间过短");
            } else {
                this.realPath = realPath;
                isRecordAudio = false;
                String timeStr = time + "";
                audioDuration = timeStr;
                tvTime.setText(TimeUtils.getFormatDuration(Double.parseDouble(timeStr)));
                MyLog.i("test currentFilePath", this.realPath + "\ntimeStr:" + time);
                tvTip.setVisibility(View.GONE);
                tvPassTips.setVisibility(View.GONE);
                imgPlayAudio.setVisibility(View.VISIBLE);
                // The progress bar counts 100 ms ticks, so a 7-second clip gives a maximum of 70.
                int maxProgress = 10 * time;
                MyLog.i("paydialogActivity", "roundProgressBar Max:" + maxProgress);
                roundProgressBar.setMax(maxProgress);
                sendAudioMessage(this.realPath);
            }
        } else {
            showToastMessage("录音出错");
        }
    }

    @Override
    public void onRecordDismiss() {
        isRecordAudio = false;
    }

    private String audioDuration;
    int intTimeValue;
    private boolean isAvant;

    /**
     * Assumes the full 30 seconds, giving 300 ticks, and uploads whatever path realPath holds at
     * that moment.
     */
    @Override
    public void onRecordMaxTime() {
        audioDuration = 30 + "";
        sendAudioMessage(realPath);
        imgPlayAudio.setVisibility(View.VISIBLE);
        int maxProgress = 10 * 30;
        roundProgressBar.setMax(maxProgress);
        tvTime.setText(TimeUtils.getFormatDuration(Double.parseDouble(audioDuration)));
    }

    private void sendAudioMessage(String filePath) {
        OSSUpLoadUtils ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        isSendAudio = false;
        // The object key is the user id, then "/paycomment/", then the current epoch millis; a
        // non-empty realOssPath tells backlive that an upload has begun.
        realOssPath = getCurrentUserId() + "/paycomment/" + new Date().getTime();
        ossUpLoadUtils.asynPutObject(this, realOssPath, filePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float v) {
                MyLog.i("testPayGroup", "repsent:" + v);
            }

            @Override
            public void onSuccess(String fileUrl) {
                MyLog.i("testPayGroup", "上传成功");
                // Moves to the UI thread before touching flags and views. If payment already
                // succeeded, it resumes the return that backlive had paused.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isSendAudio = true;
                        if (isStartBack) {
                            backlive(true);
                        }
                        if (null != tvDelAudio)
                            tvDelAudio.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest request) {
                // Retries with this same listener, so a further failure comes back here and
                // retries again.
                ossUpLoadUtils.reUpLoadingFile(request, this);
                MyLog.e("test", "上传失败，正重新上传");
            }
        });
    }

    /**
     * Asks for confirmation before discarding the recorded message.
     */
    @OnClick(R.id.delAudio)
    void clearAudio() {
        new CustomDialog.Builder(this)
                .setMessage("删除红包留言")
                .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确 定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        resetAudioData();
                    }
                })
                .create()
                .show();
    }

    /**
     * Clearing realOssPath means backlive no longer waits for an upload. voiceBinder must be bound
     * here, since stopPlay is called without a null check.
     */
    private void resetAudioData() {
        if (!StringUtils.isEmpty(realPath)) {
            FileUtils.deleteFile(realPath);
        }
        realPath = "";
        realOssPath = "";
        imgPlayAudio.setVisibility(View.GONE);
        isAudioPlaying = false;
        stopCountDown();
        voiceBinder.stopPlay();
        tvTip.setVisibility(View.VISIBLE);
        tvDelAudio.setVisibility(View.GONE);
        tvTime.setText("");
        tvPassTips.setVisibility(View.VISIBLE);
    }

    /**
     * The binder's isPlaying is taken as the true state, so a tap toggles between stop and play
     * even if isAudioPlaying was stale.
     */
    @OnClick(R.id.card_audio)
    void playAudio() {
        if (StringUtils.isEmpty(realPath)) {
            return;
        }
        if (voiceBinder != null) {
            isAudioPlaying = voiceBinder.isPlaying();
            if (isAudioPlaying) {
                isAudioPlaying = false;
                stopCountDown();
                voiceBinder.stopPlay();
            } else {
                isAudioPlaying = true;
                // Resets the tick count so the progress starts from zero, and the ticker is
                // started before playback.
                intTimeValue = 0;
                imgPlayAudio.setImageDrawable(getResources().getDrawable(R.drawable.play_pause));
                roundProgressBar.setVisibility(View.VISIBLE);
                startCountDown();
                voiceBinder.startPlay(realPath);
            }
        }
    }

    boolean isAudioPlaying = false;
    private Runnable countDownRunable;

    /**
     * Removes any previous ticker before making a new one, so only one runs at a time. Every 100
     * ms it adds 1 to intTimeValue and updates the progress. It stops at duration × 10; for
     * example, audioDuration "5" ends after 50 ticks, about 5 s. It also stops as soon as
     * isAudioPlaying turns false.
     */
    void startCountDown() {
        handler.removeCallbacks(countDownRunable);
        countDownRunable = new Runnable() {
            @Override
            public void run() {
                if (!isAudioPlaying) {
                    return;
                }
                intTimeValue++;
                if (intTimeValue >= Utils.getIntStr(audioDuration) * 10) {
                    intTimeValue = Utils.getIntStr(audioDuration) * 10;
                    handler.removeCallbacks(this);
                    return;
                }
                roundProgressBar.setProgress(intTimeValue);
                Log.w("test time", " run: "
                        + roundProgressBar.getProgress() + " max "
                        + roundProgressBar.getMax() + " visible "
                        + roundProgressBar.getVisibility() + " isPlaying "
                        + isAudioPlaying);
                handler.postDelayed(this, 100);
            }
        };
        if (null == roundProgressBar) {
            return;
        }
        handler.post(countDownRunable);
    }

    /**
     * Called from the stop toggle, playback completion and playback error; resets the icon and
     * hides the ring whether or not a ticker exists.
     */
    public void stopCountDown() {
        roundProgressBar.setVisibility(View.GONE);
        imgPlayAudio.setImageDrawable(getResources().getDrawable(R.drawable.play_video));
        isAudioPlaying = false;
        if (null == countDownRunable) {
            return;
        }
        handler.removeCallbacks(countDownRunable);
    }

    PayWayUtils.PayWayListener payListener = new PayWayUtils.PayWayListener() {
        @Override
        public void paySuccess() {
            if (!isStartBack) {
                backlive(true);
            }
        }

        @Override
        public void payCancel() {
            backlive(false);
        }

        @Override
        public void payFail(String error) {
            showToastMessage(error);
        }
    };

    private VoicePlayerService.PlayerListener playerListener = new VoicePlayerService.PlayerListener() {
        @Override
        public void onPrepare(MediaPlayer player) {
            MyLog.i(TAG, "partner onPrepare");
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            // Completion and error both reset the playback UI the same way; progress publishing is
            // ignored in favour of the local ticker.
            MyLog.i(TAG, "partner onCompletion");
            stopCountDown();
        }

        @Override
        public void onError(MediaPlayer player, int what, int extra) {
            Log.e("test", "onError: what:" + what + " extra:" + extra);
            stopCountDown();
        }

        @Override
        public void onPublish(int progress) {
        }
    };

    @OnClick(R.id.ll_balancepay)
    void BalancePay() {
        // Balance cannot be chosen when the server said it cannot cover the payment. initImg
        // clears all three indicators so only one shows as selected.
        if (!isCanPay) {
            return;
        }
        initImg();
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_yes));
        payType = 0;
    }

    @OnClick(R.id.ll_wxpay)
    void WxPay() {
        initImg();
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_yes));
        payType = 1;
    }

    @OnClick(R.id.ll_zfbmoney)
    void ZfbMoney() {
        initImg();
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_yes));
        payType = 2;
    }

    /**
     * Checks run in this order: a method is chosen, the count is not 0, the amount is non-zero,
     * the average per packet is at least 0.01, and the total is at most 5000. For example, "0.05"
     * over 10 packets averages 0.005 and is rejected. BigDecimal.compareTo ignores scale, so
     * "0.00" counts as zero, and a non-numeric currentPay throws NumberFormatException.
     */
    @OnClick(R.id.tv_commit)
    void TvCommit() {
        if (payType == -1) {
            showToastMessage("请选择支付方式");
            return;
        }
        getPayMoney();
        if (length == 0) {
            showToastMessage("请输入红包个数");
            return;
        }
        Log.i("test", "currentpay:" + currentPay);
        if (StringUtils.isBlank(currentPay) || new BigDecimal(currentPay).compareTo(BigDecimal.ZERO) == 0) {
            showToastMessage("请输入金额");
            return;
        }
        if (Double.parseDouble(currentPay) / length < 0.01) {
            showToastMessage("平均后红包金额低于0.01元，请提高红包金额");
            return;
        }
        if (new BigDecimal(currentPay).compareTo(new BigDecimal(5000)) > 0) {
            showToastMessage("红包金额最高5000元");
            return;
        }
        showProgress();
    }

    private void getPayMoney() {
    }

    /**
     * Resets all three indicators to the unselected drawable and clears any tint.
     */
    public void initImg() {
        imgWxPoint.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no1));
        imgWxPoint.setColorFilter(null);
        imgBalancePoint.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no1));
        imgBalancePoint.setColorFilter(null);
        imgZfbPoint.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no1));
        imgZfbPoint.setColorFilter(null);
    }

    private void showProgress() {
        rlProgress.setVisibility(View.VISIBLE);
    }

    private void hindProgress() {
        rlProgress.setVisibility(View.GONE);
    }

    /**
     * Errors show the message, re-enable commit and hide the overlay. An empty body only
     * re-enables commit and returns before the overlay is hidden.
     */
    private ResultCallback<String> reLivePersonCallback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.e("test", request.url().toString());
            Log.e("test", "" + e.getMessage());
            showToastMessage(e.getMessage());
            tvCommit.setEnabled(true);
            rlProgress.setVisibility(View.GONE);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "赞助：" + response);
            if (TextUtils.isEmpty(response)) {
                tvCommit.setEnabled(true);
                return;
            }
            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
            if (restObjectModel.getState() == 0) {
                if (restObjectModel.getData() != null) {
                    Map restObjectModelData = (Map) restObjectModel.getData();
                    // For roundType 9 the returned msgId also becomes orderId, which
                    // checkPaySuccess needs.
                    if (roundType == 9) {//获取订单信息成功
                        msgId = (String) restObjectModelData.get("msgId");
                        orderId = msgId;
                    }
                    // Wx and Zfb hand the order map to PayWayUtils with the matching method
                    // number; the result then arrives through payListener or the broadcasts.
                    // Balance is already settled, so it goes straight to backlive.
                    if (payType == 1) {
                        Log.i("test", "跳转微信赞助");
                        PayWayUtils.Builder build = new PayWayUtils.Builder(payGroupActivity.this);
                        build.setMapInfo(restObjectModelData);
                        build.setListener(payListener);
                        build.build().startPay(1);
                    } else if (payType == 2) {
                        PayWayUtils.Builder build = new PayWayUtils.Builder(payGroupActivity.this);
                        build.setMapInfo(restObjectModelData);
                        build.setListener(payListener);
                        build.build().startPay(2);
                        tvCommit.setEnabled(true);
                    } else if (payType == 0) {
                        if (!isStartBack) {
                            backlive(true);
                        }
                    }
                } else {
                    // With no data, a balance payment still counts as success, and any other
                    // method is treated as a failed start.
                    if (payType == 0) {
                        if (!isStartBack) {
                            backlive(true);
                        }
                    } else {
                        tvCommit.setEnabled(true);
                        backlive(false);
                    }
                }
            } else if (500 == restObjectModel.getState()) {
                showToastMessage(restObjectModel.getMessage());
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                tvCommit.setEnabled(true);
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                tvCommit.setEnabled(true);
                Log.e(TAG, restObjectModel.getMessage());
            }
            rlProgress.setVisibility(View.GONE);
        }
    };

    /**
     * Sets isStartBack before the upload check, so a paused success is resumed later by the upload
     * callback. For roundType 9 and 32 it returns early, for success and failure alike, while a
     * started upload is unfinished. Success returns RESULT_OK with "paymoney", and roundType 9
     * adds the count and, for one recipient, the first user, the file key, the duration and msgId.
     * Failure only hides the overlay and keeps the screen open.
     */
    public void backlive(boolean isSuccess) {
        if (isSuccess) {
            isStartBack = true;
        }
        if (roundType == 9
                || roundType == 32) {
            if (!StringUtils.isEmpty(realOssPath)) {
                if (!isSendAudio) {
                    return;
                }
            }
        }
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        MyLog.i("testPay", "isSuccess:" + isSuccess + " payType:" + payType);
        Intent intent = new Intent();
        intent.putExtra("paymoney", currentPay);
        if (isSuccess) {
            if (roundType == 9) {
                intent.putExtra("length", length);
                if (length == 1) {
                    intent.putExtra("userId", userList.get(0));
                    intent.putExtra("fileUrl", realOssPath);
                    intent.putExtra("audioDution", audioDuration);
                    intent.putExtra("msgId", msgId);
                }
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            hindProgress();
        }
    }

    /**
     * Does nothing until orderId is known. The status is compared as the string "1", so it matches
     * whether the server sends a number or a string; errors are ignored.
     */
    public void checkPaySuccess() {
        if (StringUtils.isEmpty(orderId)) {
            return;
        }
        Utils.checkOrderHavePay(orderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // Skips handling once the view is no longer active, so no result is set on a
                // closing screen.
                if (thisViewActive()) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel != null && restObjectModel.getData() != null && StringUtils.equals("" + ((Map) restObjectModel.getData()).get("status"), "1")) {
                        if (!isStartBack) {
                            backlive(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Path of the local recording, deleted on close or reset; realOssPath is the upload key, and
     * it is empty when no upload has begun.
     */
    private String realPath;
    private String realOssPath;
}

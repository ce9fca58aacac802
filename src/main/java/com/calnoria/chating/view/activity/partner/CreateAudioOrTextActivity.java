/*
 * Hosts a two-page creation screen: page 0 records a voice clip over optional background music,
 * and page 1 composes a text article. Either result is then shared through ChatUploadBulider. The
 * two fragments report through listener callbacks, and the activity owns what they share: a bound
 * VoicePlayerService binder, the music pick returned by a started activity, the rotating music
 * icon and the exit prompt. Playback flows from a fragment callback into playFilePath, then
 * through startPlay or stopPlay, and back to whichever fragment the pager shows, with
 * isAudioPlaying tracking the toggle. Nothing plays until the service connects, and onDestroy
 * releases the listener and the binding.
 */
package com.calnoria.chating.view.activity.partner;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.partner.ChatUploadBulider;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.musicBg.CreateNewBGVideoActivity;
import com.calnoria.chating.view.fragment.partner.CreateAudioFragment;
import com.calnoria.chating.view.fragment.partner.CreateTextFragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.NoScrollViewPager;
import com.calnoria.chating.view.service.VoicePlayerService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class CreateAudioOrTextActivity extends BaseV4Activity implements
        CreateAudioFragment.RecordStateListener, CreateTextFragment.TextStateListener {

    private final String TAG = "testCreateAudio";

    @BindView(R.id.img_slect_music)
    ImageView imgSelectMusic;

    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.ll_select_audio)
    LinearLayout llSelectAudio;
    @BindView(R.id.tv_musicselect_tip)
    TextView tvMusicSelectTips;
    @BindView(R.id.create_view_pager)
    NoScrollViewPager createViewPage;
    LoadingDialog loadingDialog;
    List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private ServiceConnection serviceConnection;
    private VoicePlayerService.VoiceBinder voiceBinder;
    private CreateAudioFragment createAudioFragment;
    private CreateTextFragment createTextFragment;
    /**
     * Path of the clip to play, set by the fragment callbacks and cleared by delAudioFile and
     * clearAllData; startPlay does nothing while it is null or empty.
     */
    private String playFilePath;
    /**
     * True once a background track has been picked; it makes the music tip ask for deletion
     * instead of opening the picker, and is reset when the track is deleted.
     */
    private boolean haveSelectBg;
    /**
     * Created lazily by the first startFlash and reused afterwards, so later calls resume it
     * instead of building a new one.
     */
    private ObjectAnimator roateAnimator;

    /**
     * Builds the intent for sharing with a specific target; a nonzero length makes
     * onRecordComplete send a targeted message instead of a dynamic post.
     */
    public static Intent getCallingIntent(Context context, String target, int targetType, String targetNickName, int length) {
        Intent intent = new Intent(context, CreateAudioOrTextActivity.class);
        intent.putExtra("target", target);
        intent.putExtra("targetType", targetType);
        intent.putExtra("targetNickName", targetNickName);
        intent.putExtra("length", length);
        return intent;
    }

    /**
     * Variant with no target: target is "-1" and length is 0, so a finished recording goes out as
     * a dynamic post.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, CreateAudioOrTextActivity.class);
        intent.putExtra("target", "-1");
        intent.putExtra("targetType", 0);
        intent.putExtra("targetNickName", "");
        intent.putExtra("length", 0);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_create_audio_text);
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Views must be bound before initView, because initView configures createViewPage.
        ButterKnife.bind(this);
        initView();
        registBroadCast();
        initVoiceBinder();
    }


    /**
     * Toggle state for the play/pause entry points; set true by startPlay and onRecordStateSeekTo,
     * and false by stopPlay, completion and errors.
     */
    boolean isAudioPlaying = false;

    /**
     * Binds to VoicePlayerService with BIND_AUTO_CREATE; the binder arrives asynchronously, so
     * voiceBinder stays null until onServiceConnected and the playback helpers skip their work
     * until then.
     */
    public void initVoiceBinder() {
        MyLog.i(TAG, "initVoiceBinder");
        serviceConnection = new ServiceConnection() {
            //连接成功
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                voiceBinder = (VoicePlayerService.VoiceBinder) service;
                voiceBinder.setPlayerListener(playerListener);
                Log.i(TAG, "onServiceconnected success ");
                // Plays whatever path was requested before the connection was ready; on a fresh
                // screen playFilePath is still null, so this returns early.
                startPlay();
            }

            //连接断开
            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e(TAG, "onServiceDisconnected: ");
            }
        };

        try {
            Intent intent = new Intent(this, VoicePlayerService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }


    /**
     * If the binder already holds the same path it gets the no-argument startPlay, otherwise the
     * new file is passed in. The visible page is then told: the text page starts its flash, the
     * audio page updates its play state.
     */
    void startPlay() {
        if (StringUtils.isEmpty(playFilePath)) {
            MyLog.e(TAG, "playFilePath is null");
            return;
        }
        if (voiceBinder != null) {
            MyLog.i(TAG, "startPlay:" + playFilePath);
            isAudioPlaying = true;
            if (StringUtils.equals(playFilePath, voiceBinder.getPlayUrl())) {
                voiceBinder.startPlay();
            } else {
                voiceBinder.startPlay(playFilePath);
            }
            if (createViewPage.getCurrentItem() == 1) {
                createTextFragment.startFlash();
            } else {
                createAudioFragment.isStarPlay();
            }
        } else {
            MyLog.e(TAG, "voicdBinder is nul");
        }
    }


    /**
     * Pauses rather than stops, so a later startPlay with the same path takes the no-argument
     * branch; does nothing until the service is connected.
     */
    void stopPlay() {
        if (voiceBinder != null) {
            isAudioPlaying = false;
            voiceBinder.pausePlay();
            if (createViewPage.getCurrentItem() == 1) {
                createTextFragment.stopFlash();
            } else {
                createAudioFragment.isStopPlay();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the audio fragment receives permission results.
        createAudioFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The text fragment sees every result, whatever the request code, before the music-pick
        // case below is checked.
        createTextFragment.onActivityResult(requestCode, resultCode, data);

        // A music pick sets the scrolling title, hands the file and its length to the audio
        // fragment, switches the tip to its delete label and hides the type chooser.
        if (resultCode == RESULT_OK && requestCode == RequestAudioBg) {
            if (data != null) {
                String filePath = data.getStringExtra("localUrl");
                int timeSec = data.getIntExtra("time", 0);
                String bgName = data.getStringExtra("musicName");
                setTopTitle(bgName);
                createAudioFragment.setSelectAudioBgFile(filePath, timeSec);
                tvMusicSelectTips.setText("删除");
                haveSelectBg = true;
                llSelectType.setVisibility(View.GONE);
                createAudioFragment.showButtonView();
            } else {
                MyLog.i("test", "filePath isnull");
            }
        }
    }

    /**
     * Request code 0x201 (513), used to start the music picker and to match its result.
     */
    private final int RequestAudioBg = 0x201;


    /**
     * Repeats the title three times with padding: "Rain" becomes Rain, ten spaces, Rain, eleven
     * spaces, Rain, eleven spaces; an empty title yields only spaces.
     */
    private void setTopTitle(String title) {
        createAudioFragment.setTopText(title + "          " + title + "           " + title + "           ");

    }

    /**
     * Both fragments are built from the same intent extras and added in a fixed order, so pager
     * index 0 is the audio page and 1 the text page, matching the index checks elsewhere.
     */
    private void initView() {

        mFragments = new ArrayList<>();
        createAudioFragment = CreateAudioFragment.getInstance(getIntent().getStringExtra("target"), getIntent().getIntExtra("targetType", 0), getIntent().getStringExtra("targetNickName"), getIntent().getIntExtra("length", 0));
        createTextFragment = CreateTextFragment.getInstance(getIntent().getStringExtra("target"), getIntent().getIntExtra("targetType", 0), getIntent().getStringExtra("targetNickName"), getIntent().getIntExtra("length", 0));

        createAudioFragment.setRecordListener(this);
        createTextFragment.setTextListener(this);
        mFragments.add(createAudioFragment);
        mFragments.add(createTextFragment);

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };

        // Swiping is disabled; the page changes only through setCurrentItem in the text-start
        // click.
        createViewPage.setNoScroll(true);
        createViewPage.setAdapter(mAdapter);
        createViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int pos = createViewPage.getCurrentItem();
                setTab(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Moving to the text page pauses any playing audio; returning to page 0 changes nothing here.
     */
    private void setTab(int position) {
        if (position == 1) {
            stopPlay();
        }
    }


    @Override
    protected void onDestroy() {
        // Stops playback and detaches the listener before dropping the binder, so the service
        // stops calling back into this activity, then unbinds. unbindService throws
        // IllegalArgumentException when not bound, and that is logged instead of aborting
        // teardown.
        unRegistBroadCast();
        if (voiceBinder != null) {
            if (voiceBinder.isPlaying()) {
                voiceBinder.stopPlay();
            }
            voiceBinder.removePlayerListener(playerListener);
            playerListener = null;
            voiceBinder = null;
        }
        if (serviceConnection != null) {
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        serviceConnection = null;
        super.onDestroy();
    }

    /**
     * Forwards service events to the visible page; prepare and progress updates reach only the
     * audio page.
     */
    private VoicePlayerService.PlayerListener playerListener = new VoicePlayerService.PlayerListener() {


        @Override
        public void onPrepare(MediaPlayer mediaPlayer) {
            if (createViewPage.getCurrentItem() == 0) {
                createAudioFragment.onPrepare(mediaPlayer.getDuration());
            }
        }

        @Override
        public void onPublish(int pos) {
            if (createViewPage.getCurrentItem() == 0) {
                createAudioFragment.onPublish(pos);
            }
        }


        @Override
        public void onCompletion(MediaPlayer mp) {
            MyLog.i(TAG, "partner onCompletion");
            isAudioPlaying = false;
            // On the text page a finished clip is started again, so its audio loops until paused.
            if (createViewPage.getCurrentItem() == 0) {
                createAudioFragment.onCompletion();
            } else if (createViewPage.getCurrentItem() == 1) {
                startPlay();
            }
        }

        // Clears the playing flag and resets the visible page's indicator as stopPlay does,
        // without calling the binder.
        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            Log.e("test", "onError: what:" + what + " extra:" + extra);
            isAudioPlaying = false;
            if (createViewPage.getCurrentItem() == 1) {
                createTextFragment.stopFlash();
            } else {
                createAudioFragment.isStopPlay();
            }
        }
    };


    /**
     * Exit prompt chosen by the visible page: the audio page offers discard or continue, the text
     * page offers save-and-return or continue, and with nothing pending the screen finishes
     * directly.
     */
    public void showFinishDialog() {
        if (createViewPage.getCurrentItem() == 0) {
            if (createAudioFragment.isNeedTips()) {
                new CustomDialog.Builder(this)
                        .setMessage("已录制文件未分享 返回不保存")
                        .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })

                        .setPositiveButton("继续编辑", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else {
                finish();
            }
        } else {
            if (createTextFragment.isNeedTips()) {
                new CustomDialog.Builder(this)
                        .setMessage("文章编辑未分享")
                        .setNegativeButton("返回并保存", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Saves the draft before finishing, so the text survives the exit.
                                createTextFragment.saveEditData();
                                dialog.dismiss();
                                finish();
                            }
                        })

                        .setPositiveButton("继续编辑", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        showFinishDialog();
    }


    /**
     * Pauses playback before the picker opens; the pick comes back through onActivityResult under
     * RequestAudioBg.
     */
    private void goToSelectBg() {
        stopPlay();
        startActivityForResult(CreateNewBGVideoActivity.getCallingIntent(this, false, null, 70), RequestAudioBg);
    }

    /**
     * After confirmation it clears the fragment's track, restores the default top text and resets
     * haveSelectBg, so the next tip tap opens the picker again.
     */
    private void showDelSelectBg() {
        new CustomDialog.Builder(this)
                .setMessage("删除配乐")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvMusicSelectTips.setText("");
                        createAudioFragment.clearAudioBgFile();
                        createAudioFragment.setTopText("配 乐");
                        haveSelectBg = false;
                        createAudioFragment.checkAllResetView();
                    }
                }).create().show();
    }

    @OnClick({R.id.ll_select_audio,
            R.id.top_plane, R.id.tv_record_start, R.id.tv_text_start,
            R.id.tv_musicselect_tip})
    void viewClick(View view) {
        // Picking music is refused while audio plays or a recording runs, and only page 0 opens
        // the picker.
        switch (view.getId()) {
            case R.id.ll_select_audio:
                if (voiceBinder != null && voiceBinder.isPlaying()) {
                    return;
                }
                if (createAudioFragment.isRecording()) {
                    showToastMessage("原话录制中");
                    return;
                }
                if (createViewPage.getCurrentItem() == 0) {//录音页面才有配乐功能
                    goToSelectBg();
                }

                break;
            case R.id.tv_musicselect_tip:
                if (createAudioFragment.isRecording()) {
                    showToastMessage("原话录制中");
                    return;
                }
                // With a track picked the tip asks to delete it; otherwise it opens the picker.
                if (haveSelectBg) {
                    showDelSelectBg();
                } else {
                    goToSelectBg();
                }
                break;
            case R.id.top_plane:
                showFinishDialog();
                break;
            // Hides the chooser and resets any earlier take before starting a new recording on the
            // audio page.
            case R.id.tv_record_start:
                llSelectType.setVisibility(View.GONE);
                createAudioFragment.showButtonView();
                createAudioFragment.reSetRecord();
                createAudioFragment.startRecord();
                break;
            // Switching to page 1 fires onPageSelected, which pauses playback; the music row
            // becomes INVISIBLE so it keeps its layout space, and the title is cleared.
            case R.id.tv_text_start:
                llSelectType.setVisibility(View.GONE);
                createAudioFragment.showButtonView();
                createViewPage.setCurrentItem(1);
                llSelectAudio.setVisibility(View.INVISIBLE);
                setTopTitle("");

                break;
        }

    }

    /*录制完成回调
     原话录制完成，*/
    @Override
    public void onRecordComplete(String vedioUrl, String audioDuration, String fileUrl, boolean isUploadFirst) {
        MyLog.i(TAG, "filePath:" + fileUrl + " target:" + getIntent().getStringExtra("target") + " targetType:"
                + getIntent().getIntExtra("targetType", 0));
        // isUploadFirst maps to "1" or "0" under the key original.
        String original = isUploadFirst ? "1" : "0";
        Map<String, Object> map = new HashMap<>();
        map.put("original", original);
        JSONObject jsonObject = new JSONObject(map);
        FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
        fileUrlsEntity.fileUrl = fileUrl;
        // An empty fileUrl aborts with a failure toast before anything is sent.
        if (StringUtils.isEmpty(fileUrl)) {
            showToastMessage("语音录制失败");
            return;
        }
        // A zero length extra sends a type 10 dynamic message; otherwise a type 10 message goes to
        // the intent's target and target type. The success toast and finish follow Send without
        // checking any result.
        if (getIntent().getIntExtra("length", 0) == 0) {
            ChatUploadBulider.getInstance()
                    .setFilePath(fileUrlsEntity)
                    .setAudioDuration(audioDuration)
                    .setMsg(vedioUrl)
                    .setISDynamicMsg(true)
                    .setMsgType(10)
                    .Send(this);
        } else {
            ChatUploadBulider.getInstance()
                    .setFilePath(fileUrlsEntity)
                    .setAudioDuration(audioDuration)
                    .setTargets(getIntent().getStringExtra("target"))
                    .setTargetType(getIntent().getIntExtra("targetType", 0))
                    .setMsg(vedioUrl)
                    .setMsgType(10)
                    .Send(this);
        }
        showToastMessage("分享成功");
        finish();
    }

    /*录制完成，开始播放*/
    @Override
    public void onRecordStateStartPlay(String filePath) {
        MyLog.i("test", "开始播放filePath:" + filePath);
        // Stores the path so a later resume or service connection can use it.
        playFilePath = filePath;
        startPlay();
    }

    /*暂停播放*/
    @Override
    public void onRecordStateStopPlay() {
        stopPlay();
    }

    @Override
    public void onRecordStateSeekTo(int pos) {
        // Seeking counts as playing for the toggle flag; it is ignored until the service is
        // connected.
        if (voiceBinder != null) {
            isAudioPlaying = true;
            voiceBinder.seekTo(pos);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onStartOrStopPlay(String filePath) {
        // Play/pause toggle driven by isAudioPlaying rather than the binder; with no connection it
        // binds first, and onServiceConnected then plays the stored path.
        this.playFilePath = filePath;
        MyLog.i(TAG, "isPlaying:" + isAudioPlaying + "开始播放:filePath:" + filePath);
        if (!isAudioPlaying) {
            if (serviceConnection == null) {
                initVoiceBinder();
            } else {
                MyLog.i(TAG, "startPlay");
                startPlay();
            }
        } else {
            MyLog.i(TAG, "stopPlay");
            stopPlay();
        }
    }

    @Override
    public long getCurrentPlayTime() {
        // Reports 0 before the service connects.
        if (voiceBinder != null) {
            return voiceBinder.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void onRecordStateSartOrStopBg() {
        // Ignored while voice playback runs; otherwise toggles the picked track, or opens the
        // picker if none is picked.
        if (voiceBinder != null) {
            if (voiceBinder.isPlaying()) {
                return;
            }
        }
        if (haveSelectBg) {
            createAudioFragment.startOrStropAudioBg();
        } else {
            goToSelectBg();
        }
    }


    @Override
    public void onSetIsPlayingBg() {
        // Background-music playback state drives the rotating music icon.
        startFlash();
    }

    @Override
    public void onStopPlayingBg() {
        stopFlash();
    }

    @Override
    public void onReSetSelect() {
        llSelectType.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextComplete(String title, String text, boolean isUpload, String audioUrl, String musicTitle, int musicTime) {
        // Stores the draft fields in session storage before sending, the same six values
        // onTextSaveLocal stores.
        setSessionCreateTextTitle(title);
        setSessionCreateTextMSG(text);
        setSessionCreateTextCreation(isUpload);
        setSessionCreateTextAudio(audioUrl);
        SPManager.setSessionCreateTextAudioMusicTitle(this, musicTitle);
        SPManager.setSessionCreateTextAudioMusicTime(this, musicTime);
        MyLog.i("test", "filepaht:" + audioUrl);
        String realPath = "";
        // A non-empty audioUrl must contain the prefix returned by ApiPaths.host, because the key
        // is the part after it; without that prefix split returns one element and index 1 throws.
        // An empty audioUrl sends an empty key.
        if (!StringUtils.isEmpty(audioUrl)) {
            realPath = audioUrl.split(ApiPaths.host("https://video-bucket.example/"))[1];
        }
        MyLog.i("test", "key:" + realPath + "  musicTitle:" + musicTitle);
        // Sends a type 9 dynamic message carrying the key, title, text and music title; musicTime
        // is stored but not sent.
        ChatUploadBulider.getInstance()
                .setRealPath(realPath)
                .setTitle(title)
                .setMsg(text)
                .setMusicTitle(musicTitle)
                .setISDynamicMsg(true)
                .setMsgType(9)
                .Send(this);
        showToastMessage("已完成分享");
        finish();
    }

    @Override
    public void onTextSaveLocal(String title, String text, boolean isUpload, String audioUrl, String musicTitle, int musicTime) {
        // Same storage as onTextComplete, without sending or finishing.
        setSessionCreateTextTitle(title);
        setSessionCreateTextMSG(text);
        setSessionCreateTextCreation(isUpload);
        setSessionCreateTextAudio(audioUrl);
        SPManager.setSessionCreateTextAudioMusicTitle(this, musicTitle);
        SPManager.setSessionCreateTextAudioMusicTime(this, musicTime);
        showToastMessage("保存成功");
    }

    @Override
    public void startOrStopAudio(String filePath) {
        // Same toggle as onStartOrStopPlay, reached from the text page.
        this.playFilePath = filePath;
        MyLog.i(TAG, "isPlaying:" + isAudioPlaying + "开始播放:filePath:" + filePath);
        if (!isAudioPlaying) {
            if (serviceConnection == null) {
                initVoiceBinder();
            } else {
                MyLog.i(TAG, "startPlay");
                startPlay();
            }
        } else {
            MyLog.i(TAG, "stopPlay");
            stopPlay();
        }
    }

    @Override
    public void delAudioFile() {
        // Pauses if needed, then forgets the path so startPlay has nothing to play.
        if (isAudioPlaying) {
            stopPlay();
        }
        playFilePath = null;
    }

    @Override
    public void clearAllData() {
        if (isAudioPlaying) {
            stopPlay();
        }
        playFilePath = null;
        // Also blanks the stored title, text and audio; the creation flag, music title and music
        // time stay as stored.
        setSessionCreateTextTitle("");
        setSessionCreateTextMSG("");
        setSessionCreateTextAudio("");
    }

    public void startFlash() {
        MyLog.i("test", "startFlash");
        // Rotates the music icon one full turn every 10 seconds at constant speed, repeating
        // without end; later calls resume the existing animator.
        if (roateAnimator == null) {
            roateAnimator = ObjectAnimator.ofFloat(imgSelectMusic, "rotation", 0f, 360f);
            roateAnimator.setDuration(10000);
            roateAnimator.setInterpolator(new LinearInterpolator());
            roateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            roateAnimator.start();
        } else {
            roateAnimator.resume();
        }
    }

    public void stopFlash() {
        if (roateAnimator == null) return;
        // Pauses on KitKat and later, so startFlash can resume from the current angle; older
        // versions cancel instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            roateAnimator.pause();
        } else {
            roateAnimator.cancel();
        }
    }

    private void registBroadCast() {
    }

    private void unRegistBroadCast() {
    }


}

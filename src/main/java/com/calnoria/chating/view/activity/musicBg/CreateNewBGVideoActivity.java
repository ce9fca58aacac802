/*
 * Lets the user pick, preview, trim and deliver background music, either for a video, for audio
 * alone, or for a live room. The top row shows music groups and the main list shows one page type
 * at a time, chosen by currentSearchType; MyRecyScollListener drives the paging through
 * onLoadMore. Picking a track mutes the looping video preview and plays the audio through a bound
 * VoicePlayerService between startPlayTime and endPlayTime. Confirming a range cuts the audio and
 * then takes one of three paths: it returns the audio as the result (local, or after an upload),
 * muxes it into videoPath, or, when selectType is 1, edits the live room and posts MQTT messages
 * through EventBus. Every result ends with setResult and finish, and loadingDialog is shared
 * across the asynchronous steps.
 */
package com.calnoria.chating.view.activity.musicBg;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.live.LiveRoomData;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.publish.MusicGroupModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DownTask.DownloadAudioTask;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.InputMusicTitleDialog;
import com.calnoria.chating.view.service.VoicePlayerService;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.api.live.LiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity acts as its own listener for list paging, group clicks, music-row actions and
 * recording results. Those callbacks share the fields below instead of passing state between
 * themselves.
 */
public class CreateNewBGVideoActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener, BaseAdapter.BaseItemClickListener
        , MusicDataAdapter.OnItemClickListener, RecordAudioDialogFragment.RecordStateListener {
    @BindView(R.id.recy_data_list)
    RecyclerView recyDataList;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nice_video_player)
    SurfaceView surfaceView;
    @BindView(R.id.img_video_state)
    ImageView imgVideoState;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.recy_group_list)
    RecyclerView recyGroupList;
    @BindView(R.id.img_head_record)
    ImageView recordView;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_history_empty)
    View tvHistoryEmpty;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.img_network_music)
    ImageView img_network_music;
    /**
     * Only filled in when selectType is 1. When it is non-null, toggling the switch also sends an
     * MQTT message, and its musicUrl picks the track that starts out selected.
     */
    public LiveRoomData.LiveRoom liveRoom;
    /**
     * Read from the intent only when selectType is 1, and sent as the "roomId" value of the switch
     * message.
     */
    private String groupId;
    private String TAG = "testCreatNewBg";
    OSSUpLoadUtils ossUtils;
    SmallGroupAdapter smallAdapter;
    MusicDataAdapter musicAdapter;
    MyRecyScollListener listener;
    /**
     * When this is empty the screen runs in audio-only mode: the video frame is hidden and results
     * carry audio paths instead of a merged video.
     */
    String videoPath;
    /**
     * Defaults to 60 when the extra is missing. It sets the first end of the playback window and
     * decides whether the audio has to loop before muxing.
     */
    int videoTime;
    private final int RequestCode_Select = 514;
    private final int RequestCode_AudioFile_Select = 515;
    /**
     * Defaults to true. With false, audio-only results hand back the local file path in both
     * "fileUrl" and "localUrl" and skip the upload.
     */
    boolean isNeedToOss;
    LoadingDialog loadingDialog;
    AliPlayer mMediaPlayer;
    /**
     * Set by the player's state and info callbacks. The tap-to-pause toggle and the pause before
     * recording read it, so it only matches the player after those callbacks have fired.
     */
    private boolean mediaIsPlaying;
    private boolean isPicToVideo = false;
    @BindView(R.id.top_plane)
    AppCompatImageView topPlane;
    //当前列表数据类型
    private int currentSearchType = 0;
    //页面类型：1为直播间背景音乐
    private int selectType = 0;
    /**
     * Holds the audio and storage permissions checked in initView and onRestart. A denial of this
     * set goes through showAudioTipDialog.
     */
    public static final String[] PERMISSIONS_CAMERA_READ = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};
    private final int RequestCode_Audio = 257;
    /**
     * The live room's music on/off state. The top-right label always shows the opposite action
     * ("关闭" while on).
     */
    boolean musicOpen;
    private RecordAudioDialogFragment recordAudioDialog;
    private final String[] NeedCheck_Select_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Handed to musicAdapter.initSelectUrl after every page load, so the preselected track is also
     * marked in pages loaded later.
     */
    String initSelctAudio;//初始选中音频地址
    InputMusicTitleDialog inputMusicTitleDialog;
    String changeMusicId;
    /**
     * The title dialog's listener reads this field when it saves, so it edits the row clicked last
     * and not the one clicked when the dialog was first built.
     */
    int changePosition;
    /**
     * The playback window. The adapter sets it through onStartPlay and onRangeChangeTime, and it
     * is multiplied by 1000 before every seek. For example, a start of 12 makes the audio seek to
     * 12000.
     */
    private int startPlayTime = 0, endPlayTime;
    private ILiveModel iLiveModel = new LiveModel();

    /**
     * Builds the plain video mode. isNeedToOss and isPicToVideo are left out, so initIntent reads
     * them as true and false.
     */
    public static Intent getCallingIntent(Context context, String videoPath, int videoTime) {
        Intent intent = new Intent(context, CreateNewBGVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("videoTime", videoTime);
        return intent;
    }

    //不自动上传本地只返回本地信息
    public static Intent getCallingIntent(Context context, boolean isNeedToOss, String videoPath, int videoTime) {
        Intent intent = new Intent(context, CreateNewBGVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("videoTime", videoTime);
        // Passing false makes audio-only results return the local path without an upload.
        intent.putExtra("isNeedToOss", isNeedToOss);
        return intent;
    }

    /**
     * isPicToVideo only changes the text of the loading dialog used while merging.
     */
    public static Intent getCallingIntent(Context context, String videoPath, int videoTime, boolean isPicToVideo) {
        Intent intent = new Intent(context, CreateNewBGVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("videoTime", videoTime);
        intent.putExtra("isPicToVideo", isPicToVideo);
        return intent;
    }

    /**
     * Builds the audio-only, mode-based entry with no live room. initIntent then reads audioPath
     * and musicOpen because liveRoom is null.
     */
    public static Intent getCallingIntentForType(Context context, String audioPath, boolean musicOpen, int selectType) {
        Intent intent = new Intent(context, CreateNewBGVideoActivity.class);
        intent.putExtra("audioPath", audioPath);
        intent.putExtra("selectType", selectType);
        intent.putExtra("musicOpen", musicOpen);
        return intent;
    }

    /**
     * Builds the live-room entry. In mode 1 the room's own musicUrl and musicOpen take precedence
     * over the audioPath and musicOpen extras.
     */
    public static Intent getCallingIntentForType(Context context, LiveRoomData.LiveRoom liveRoom, String groupId, int selectType) {
        Intent intent = new Intent(context, CreateNewBGVideoActivity.class);
        intent.putExtra("liveRoom", liveRoom);
        intent.putExtra("selectType", selectType);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_video_selectbg;
    }

    @Override
    protected void initIntent() {
        videoPath = getIntent().getStringExtra("videoPath");
        videoTime = getIntent().getIntExtra("videoTime", 60);
        isPicToVideo = getIntent().getBooleanExtra("isPicToVideo", false);
        // Defaults to true, so only the overload that passes the flag can turn the upload off.
        isNeedToOss = getIntent().getBooleanExtra("isNeedToOss", true);
        selectType = getIntent().getIntExtra("selectType", 0);
        // Until the adapter reports a range, the window covers the whole video. With the default
        // that is 0 to 60.
        endPlayTime = videoTime;//初始结束播放时间为视频时间
        MyLog.i("test", "videoPath:" + videoPath);
        setTransparenceStateBar();
        if (selectType == 0) {
            topRight.setVisibility(View.GONE);
        } else if (selectType == 1) {
            topRight.setVisibility(View.VISIBLE);
            groupId = getIntent().getStringExtra("groupId");
            // The room takes precedence, and the plain extras are only a fallback when no room was
            // passed.
            liveRoom = (LiveRoomData.LiveRoom) getIntent().getSerializableExtra("liveRoom");
            if (liveRoom != null) {
                initSelctAudio = liveRoom.musicUrl;//默认选中的音乐
                musicOpen = liveRoom.musicOpen;
            } else {
                initSelctAudio = getIntent().getStringExtra("audioPath");
                musicOpen = getIntent().getBooleanExtra("musicOpen", false);
            }
            topRight.setText(musicOpen ? "关闭" : "开启");
        }
    }

    @Override
    protected void initView() {
        topTitle.setText(selectType == 1 ? "背景音乐" : "我的乐库");
        smallAdapter = new SmallGroupAdapter();
        recyGroupList.setAdapter(smallAdapter);
        recyGroupList.setHasFixedSize(true);
        recyGroupList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyGroupList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each group chip 3dp of horizontal margin on both sides, so neighbours end
                // up 6dp apart.
                outRect.set(Utils.dip2px(getBaseContext(), 3), 0, Utils.dip2px(getBaseContext(), 3), 0);
            }
        });
        // Asks for the permissions only when they are missing. The answer arrives in
        // onRequestPermissionsResult under RequestCode_Audio.
        if (!PremissionNewUtils.permissionCheck(this, PERMISSIONS_CAMERA_READ)) {
            PremissionNewUtils.getPermissinoPower(this, PERMISSIONS_CAMERA_READ, RequestCode_Audio);
        }
        // The adapter receives the video length as a constructor argument.
        musicAdapter = new MusicDataAdapter(videoTime);
        if (selectType == 1) {
            musicAdapter.setShowSelectView(true);
        }
        recyDataList.setAdapter(musicAdapter);
        recyDataList.setLayoutManager(new LinearLayoutManager(this));
        recyDataList.setHasFixedSize(true);
        // With no video, the preview frame is swapped for an empty placeholder and the player is
        // never created, so mMediaPlayer stays null and every player call below checks for null.
        if (StringUtils.isEmpty(videoPath)) {
            flVideo.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            initKsyPlayer();
        }
        // Binding is asynchronous: voiceBinder stays null until onServiceConnected runs, so early
        // taps on a track play nothing.
        initVoiceBinder();
    }

    /**
     * 初始化播放器
     */
    private void initKsyPlayer() {
        mMediaPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        // Autoplay together with looping lets playVideo start the preview on its own after
        // prepare, and keeps it repeating for the whole time the screen is open.
        mMediaPlayer.setAutoPlay(true);
        mMediaPlayer.setLoop(true);
        mMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // Aspect-fill is set again whenever the video size changes.
        mMediaPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                }
            }
        });
        mMediaPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean == null || infoBean.getCode() == null) {
                    return;
                }
                // A loop restart marks the video as playing again, even if no state callback
                // arrives.
                if (infoBean.getCode() == InfoCode.LoopingStart) {/**循环播放开始*/
                    mediaIsPlaying = true;
                }
            }
        });
        mMediaPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                MyLog.i(TAG, "播放状态改变 onStateChange:i=" + i);
                if (i == 3) {//播放中
                    mediaIsPlaying = true;
                } else if (i == 4 || i == 5) {//暂停或停止
                    mediaIsPlaying = false;
                } else if (i == 6) {//播放完成
                    mediaIsPlaying = false;
                }
            }
        });
        playVideo(videoPath);
    }

    /**
     * 播放url地址的视频
     */
    protected void playVideo(String url) {
        // Preparing is enough to start playback, because autoplay was turned on in initKsyPlayer.
        // When the player is null the UrlSource is built but not used.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        if (mMediaPlayer != null) {
            mMediaPlayer.setDataSource(urlSource);
            mMediaPlayer.prepare();
        }
    }


    private void start() {
        // Starts the video and hides the paused-state icon together, so the icon matches the
        // player.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            imgVideoState.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks again each time the user comes back, for example from the settings page, while the
        // permissions are still missing.
        if (!PremissionNewUtils.permissionCheck(this, PERMISSIONS_CAMERA_READ)) {
            PremissionNewUtils.getPermissinoPower(this, PERMISSIONS_CAMERA_READ, RequestCode_Audio);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The two request codes lead to different outcomes: a refused audio request offers a retry
        // or the settings page, while an accepted select request goes straight on to the file
        // picker.
        if (requestCode == RequestCode_Audio) {
            if (!PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {//权限未授权
                // If rationale can still be shown, the dialog asks again in place. If not (the
                // user chose "don't ask again"), it sends the user to the system settings.
                if (PremissionNewUtils.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    showAudioTipDialog(true);
                } else {//不再提示权限
                    showAudioTipDialog(false);
                }
            }
        } else if (requestCode == RequestCode_Select) {
            if (!PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                // The rationale check uses only the first permission of the pair.
                showAudioSelectTipsDialog(PremissionNewUtils.shouldShowRequestPermissionRationale(this, NeedCheck_Select_PERMISSIONS[0]));
            } else {
                selectLocalAudioFile();
            }
        }
    }

    /**
     * Declining here only closes the dialog and the screen stays open. Compare showAudioTipDialog,
     * where declining finishes the activity.
     */
    public void showAudioSelectTipsDialog(boolean canAsk) {
        new CustomDialog.Builder(this)
                .setMessage("番外食需文件存储权限")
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
                            PremissionNewUtils.getPermissinoPower(CreateNewBGVideoActivity.this, NeedCheck_Select_PERMISSIONS, RequestCode_Select);
                        } else { //去系统设置显示权限
                            PremissionNewUtils.StartSettingPage(CreateNewBGVideoActivity.this);
                        }
                    }
                }).create().show();
    }

    /**
     * 提示设置权限
     */
    private void showAudioTipDialog(boolean canAsk) {
        // The "忽 略" button finishes the activity, because the screen needs these permissions to
        // record and play.
        new CustomDialog.Builder(this)
                .setMessage("需访问您设备上的照片 媒体内容和文件")
                .setNegativeButton("忽 略", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CreateNewBGVideoActivity.this.finish();
                    }
                })
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (canAsk) {
                            PremissionNewUtils.getPermissinoPower(CreateNewBGVideoActivity.this, PERMISSIONS_CAMERA_READ, RequestCode_Audio);
                        } else { //去系统设置显示权限
                            PremissionNewUtils.StartSettingPage(CreateNewBGVideoActivity.this);
                        }
                    }
                }).create().show();
    }

    @Override
    protected void initListener() {
        smallAdapter.setItemClickListener(this);
        musicAdapter.setOnItemClickListener(this);
        // The scroll listener counts pages and calls back onLoadMore(page) until it reaches the
        // total set in search.
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
            }
        });
        recyDataList.addOnScrollListener(listener);
        // Pull-to-refresh only hides the spinner and does not reload the list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void unBindListener() {
        // The service is paused and unbound before the player is released. The recording dialog's
        // listener is detached so it does not call back into this finished activity.
        clearBindData();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (recordAudioDialog != null) {
            recordAudioDialog.removeListener();
        }
    }


    @Override
    protected void getData() {
        // The group row and the first page load in parallel. At this point currentSearchType is
        // still 0, so the first page comes from the default music endpoint.
        getMusicBgGroup();
        swipeRefreshLayout.setRefreshing(true);
        search(1);
    }

    @Override
    protected void showEmptyView() {
        tvHistoryEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvHistoryEmpty.setVisibility(View.GONE);
    }

    @OnClick({R.id.fl_video, R.id.top_plane, R.id.top_right, R.id.fl_network_music, R.id.fl_record})
    void itemClick(View view) {
        switch (view.getId()) {
            // The two tabs switch the list type. Each one resets paging, clears the group
            // highlight (-1), swaps the tab icons, stops the preview audio and reloads page 1 of
            // the new type.
            case R.id.fl_record:
                img_network_music.setImageResource(R.mipmap.icon_music_music);
                recordView.setImageResource(R.mipmap.icon_recorded_music);
                smallAdapter.setSelect(-1);
                if (listener != null) {
                    listener.reSetData();
                }
                stopMusic();
                swipeRefreshLayout.setRefreshing(true);
                currentSearchType = 1;
                MyLog.i(TAG, "searchStart1:");
                search(1);
                break;
            case R.id.fl_network_music:
                img_network_music.setImageResource(R.mipmap.icon_musiced_music);
                recordView.setImageResource(R.mipmap.icon_record_music);
                smallAdapter.setSelect(-1);
                if (listener != null) {
                    listener.reSetData();
                }
                stopMusic();
                swipeRefreshLayout.setRefreshing(true);
                currentSearchType = 0;
                MyLog.i(TAG, "searchStart1:");
                search(1);
                break;
            case R.id.fl_video:
                // Uses the flag kept by the player callbacks, not a query to the player, to decide
                // between pause and resume.
                if (mediaIsPlaying) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.pause();
                    }
                    imgVideoState.setVisibility(View.VISIBLE);
                } else {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.start();
                    }
                    imgVideoState.setVisibility(View.GONE);
                }
                break;
            case R.id.top_plane:
                finish();
                break;
            case R.id.top_right:
                // Flips the local flag first, so editMusicOpen sends the new state. The MQTT
                // message is only sent when a room was passed in.
                musicOpen = !musicOpen;
                showToastMessage(musicOpen ? "背景音乐已开启" : "背景音乐已关闭");
                topRight.setText(musicOpen ? "关闭" : "开启");
                editMusicOpen(this);
                if (liveRoom != null) {
                    sendMqttSwitchOpen();
                }
                break;
        }
    }

    /**
     * 获取分组数据
     */
    public void getMusicBgGroup() {
        // Builds the group row. The response's "data.records" becomes the list, and fixed entries
        // are put at the front.
        Utils.getMusicGroup("/other/music/page/v2", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("testMusicBgGroup", "response:" + response);
                // The request can finish after the activity has been destroyed. Stopping here
                // keeps the callback from touching adapters that have been torn down.
                if (CreateNewBGVideoActivity.this.isDestroyed()) {
                    return;
                }
                String jsonR = JSONUtil.getJSONString("data", response);
                List<MusicGroupModel> list = JSONUtil.getList("records", jsonR, MusicGroupModel.class);
                // Each insert at index 0 pushes the earlier entries right. In mode 1 the order is
                // [history, first group, ...]. In other modes it is [local, history, first group,
                // ...].
                list.add(0, MusicGroupModel.getHistoryModel());
                if (selectType != 1) {
                    list.add(0, MusicGroupModel.getLocalModel(SPManager.getCurrentUserImg(CreateNewBGVideoActivity.this)));
                }
                smallAdapter.setData(list);
                // Index 1 in mode 1 and index 2 otherwise both point at the first group from the
                // server, given the inserts above.
                if (selectType == 1) {
                    smallAdapter.setSelect(1);
                } else {
                    smallAdapter.setSelect(2);
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * 数据搜索
     */
    public void search(int pageNum) {
        MyLog.i(TAG, ":" + currentSearchType);
        // The endpoint follows currentSearchType. Any value other than 1 or 2 falls back to the
        // default page. Pages hold 20 items.
        String url = "/other/music/page/v2";
        if (currentSearchType == 0) {
            url = "/other/music/page/v2";
        } else if (currentSearchType == 1) {
            url = "/other/music/audio/page";
        } else if (currentSearchType == 2) {
            url = "/other/music/log/page";
        }
        Utils.getMusicBgTag(url, "20", "" + (pageNum), new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getMusicBgTag", "response:" + response);
                if (CreateNewBGVideoActivity.this.isDestroyed()) {
                    return;
                }
                String jsonR = JSONUtil.getJSONString("data", response);
                // The response's "pages" count is stored as the total in the scroll listener,
                // which stops onLoadMore once that many pages have loaded.
                int total = Utils.getIntStr(JSONUtil.getJSONString("pages", jsonR));
                if (listener != null) {
                    listener.setTotalNum(total);
                }
                List<MusicGroupModel> list = JSONUtil.getList("records", jsonR, MusicGroupModel.class);
                // The first page replaces the adapter's data, and later pages are appended.
                if (listener.isFirst()) {//第一页数据
                    if (currentSearchType == 1) {
                        // For recorded audio, a placeholder row flagged isUserAdd is put first on
                        // page 1. Because of it the list is never empty in type 1, and the empty
                        // view stays hidden.
                        MusicGroupModel model = new MusicGroupModel();
                        model.isUserAdd = true;
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(0, model);
                        if (list.size() > 1) {
                            for (int i = 1; i < list.size(); i++) {
                                // Recorded items come back with different fields, so the title,
                                // file URL and duration are copied into the fields the music rows
                                // display. Index 0 is skipped because it is the placeholder.
                                list.get(i).setTag_value(list.get(i).getTitle());
                                list.get(i).setImg_path(list.get(i).getFile_url());
                                list.get(i).setImg_path_latest(list.get(i).getDuration());
                            }
                        }
                    }
                    if (list == null || list.size() == 0) {
                        showEmptyView();
                    } else {
                        hindEmptyView();
                    }
                    musicAdapter.setData(list);
                } else {//加载更多数据
                    // Later pages get the same field copying, starting at index 0, since there is
                    // no placeholder on them.
                    if (currentSearchType == 1 && list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).setTag_value(list.get(j).getTitle());
                            list.get(j).setImg_path(list.get(j).getFile_url());
                            list.get(j).setImg_path_latest(list.get(j).getDuration());
                        }
                    }
                    musicAdapter.addAll(list);
                }
                // Runs after each page, so a preselected track that only arrives on a later page
                // is still marked.
                musicAdapter.initSelectUrl(initSelctAudio);
                if (listener != null) {
                    listener.addDataCompare();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Request request, Exception e) {
                // On failure only the spinner is stopped, and the list keeps whatever it showed
                // before.
                if (CreateNewBGVideoActivity.this.isDestroyed()) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }


    @Override
    public void onScrolledState(int state) {

    }

    @Override
    public void onLoadMore(int page) {
        MyLog.i(TAG, "searchStart more");
        search(page);
    }

    /**
     * 选择本地音频文件
     */
    private void selectLocalAudioFile() {
        // When permission is missing, the request goes out and the picker opens later, from
        // onRequestPermissionsResult once permission is granted.
        if (checkAudioSelectPermission()) {
            Intent audioIntent = new Intent(Intent.ACTION_GET_CONTENT);
            audioIntent.setType("audio/*");
            audioIntent.addCategory(Intent.CATEGORY_OPENABLE);
            Intent openIntent = new Intent(Intent.ACTION_CHOOSER);
            openIntent.putExtra(Intent.EXTRA_TITLE, "选择音频");
            openIntent.putExtra(Intent.EXTRA_INTENT, audioIntent);
            startActivityForResult(openIntent, RequestCode_AudioFile_Select);
        }
    }

    /**
     * Returns true only if both storage permissions are already granted. Otherwise it starts the
     * request as a side effect and returns false.
     */
    public boolean checkAudioSelectPermission() {
        if (PremissionNewUtils.permissionCheck(this, NeedCheck_Select_PERMISSIONS)) {
            return true;
        } else {
            PremissionNewUtils.getPermissinoPower(this, NeedCheck_Select_PERMISSIONS, RequestCode_Select);
        }
        return false;
    }

    @Override
    public void itemClickListener(String fileUrl, int position) {
        stopMusic();
        if (StringUtils.equals(fileUrl, "local")) {//本地音频选择
            selectLocalAudioFile();
            return;
        }
        if (listener != null) {
            listener.reSetData();
        }
        swipeRefreshLayout.setRefreshing(true);
        // Every other group, including history, switches the list to the log page. The clicked
        // position only moves the highlight.
        currentSearchType = 2;
        MyLog.i(TAG, "currentSearchType:" + currentSearchType);
        smallAdapter.setSelect(position);
        recordView.setImageResource(R.mipmap.icon_record_music);
        img_network_music.setImageResource(R.mipmap.icon_music_music);
        search(1);
    }


    @Override
    public void onStartPlay(MusicGroupModel model, int startTime, int endTime) {
        if (selectType == 1) {
            // Choosing a track turns the room's music on if it was off, but the separate on/off
            // request is not sent here.
            if (!musicOpen) {
                musicOpen = true;
                showToastMessage(musicOpen ? "背景音乐已开启" : "背景音乐已关闭");
                topRight.setText(musicOpen ? "关闭" : "开启");
            }
            editMusic(this, model.url, model.title);
            Utils.addMusicLog(model.id);
            // Sends getImg_path and getTag_value. For recorded items, search copied the file URL
            // and the title into those fields.
            sendMqttChangeMusic(model.getImg_path(), model.getTag_value());
        }
        startPlayTime = startTime;
        endPlayTime = endTime;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(0f);
        }
        // The video restarts at 0 so it starts together with the audio window.
        rePlayVideo();
        MyLog.i("test", "startTime:" + startTime + "  endTime:" + endTime + "id:" + model.getMusic_id() + " tag:" + model.getId() + "   fileUrl:" + model.getFile_url());
        String url = model.url;
        String localUrl = model.getLocalPath();
        MyLog.i("test", "localPath:" + localUrl);
        // A cached copy in the background-music folder is played when it exists. Otherwise the
        // download starts and this play uses the remote URL.
        if (FileUtils.fileIsExists(localUrl)) {
            MyLog.i("test", "文件存在");
            url = localUrl;
        } else {
            MyLog.i("test", "文件不存在");
            FileUtils.creatFileDown(Constants.SAVED_FILE_PATH_BGMUSIC);
            DownAudioFileToLocal(url, localUrl);
        }

        playMusic(url);
    }

    //修改音乐
    public void editMusic(Context context, String musicUrl, String musicName) {
        // The listener reads musicOpen when the request succeeds, not when it is sent. The event
        // then carries 155 or 156 together with the URL and name.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("musicUrl", musicUrl);
            jsonObject.put("musicName", musicName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iLiveModel.editRoom(context, jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                if (commonResultData == null) {
                    return;
                }
                SomethingChangEvent event = new SomethingChangEvent();
                // The change type follows the switch state, and receivers tell the two cases apart
                // only by that value.
                event.changeType = musicOpen ? 155 : 156;
                event.changeValue = musicUrl;
                event.extra = musicName;
                EventBus.getDefault().post(event);
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {

            }
        });
    }

    //修改开关状态
    public void editMusicOpen(Context context) {
        // Sends only the new musicOpen value. On success it posts the same 155/156 event, but
        // without a URL or name.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("musicOpen", musicOpen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iLiveModel.editRoom(context, jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                if (commonResultData == null) {
                    return;
                }
                SomethingChangEvent event = new SomethingChangEvent();
                event.changeType = musicOpen ? 155 : 156;
                EventBus.getDefault().post(event);
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {

            }
        });
    }

    //修改音乐开关状态mqtt
    private void sendMqttSwitchOpen() {
        // The room's userId goes under "groupId" and also becomes the message's target group. The
        // groupId field goes under "roomId". Values are sent as strings.
        Map map = new ArrayMap();
        map.put("roomId", groupId);
        map.put("groupId", liveRoom.userId);
        map.put("userId", UserManager.getInstance().getUserInfoNew().userId);
        map.put("chatType", "3");
        map.put("type", "18");
        map.put("musicOpen", musicOpen + "");
        String json = JSON.toJSONString(map);
        ChatMqttSendMsg mqttSendText = new ChatMqttSendMsg();
        mqttSendText.sendMsgJson = json;
        mqttSendText.groupId = liveRoom.userId;
        EventBus.getDefault().post(mqttSendText);
    }

    //修改音乐mqtt
    private void sendMqttChangeMusic(String musicUrl, String musicName) {
        // Unlike the switch message, this one uses the current user's id for the group, group
        // user, user and target.
        Map map = new ArrayMap();
        UserDetailInfo2 myInfo = SPManager.getUserRegistInfo(this);
        map.put("group_id", myInfo.getUserId());
        map.put("group_user_id", myInfo.getUserId());
        map.put("user_id", myInfo.getUserId());
        map.put("chat_type", "3");
        map.put("type", "19");
        map.put("musicUrl", musicUrl);
        map.put("musicName", musicName);
        String json = JSON.toJSONString(map);
        ChatMqttSendMsg mqttSendText = new ChatMqttSendMsg();
        mqttSendText.sendMsgJson = json;
        mqttSendText.groupId = myInfo.getUserId();
        EventBus.getDefault().post(mqttSendText);
    }


    @Override
    public void onStopPlay() {
        stopMusic();
    }


    @Override
    public void onConnectFile(String filePath, int startTime, int endTime, String title, boolean isAllAudio) {
        stopMusic();
        // The dialog text follows the mode: saving the music when there is no video, a slideshow
        // merge when isPicToVideo is set, and an audio-video merge otherwise.
        loadingDialog = LoadingDialog.show(this, StringUtils.isEmpty(videoPath) ? "配乐保存中..." : isPicToVideo ? "幻灯片音乐合成中" : "音视频合成中...", false, null);
        CutMusicGetNewFile(filePath, startTime, endTime, title, isAllAudio);
    }

    @Override
    public void onRangeChangeTime(int startTime, int endTime) {
        // Only updates the window. The running playback picks it up at the next onPublish check.
        startPlayTime = startTime;
        endPlayTime = endTime;
    }

    @Override
    public void onRangeScollOver(int position, boolean isPlay) {
        MyLog.i("testplay", "当前position:" + position);
        // If the binder has not connected yet, voiceBinder is null here.
        if (isPlay) {
            voiceBinder.seekTo(startPlayTime * 1000);
            voiceBinder.startPlay();
            rePlayVideo();
        }
    }

    @Override
    public void onStartRecording() {
        stopMusic();
        // Preview audio is stopped before the recorder opens, so the two do not play over each
        // other.
        showCreateAudioBg();
    }

    @Override
    public void onMusicTitleClick(String musicId, int position) {
        changeMusicId = musicId;
        changePosition = position;
        MyLog.i("test", "click position:" + position + "  musicId:" + musicId);
        // The dialog is built once and reused. Its listener reads changePosition at save time.
        if (inputMusicTitleDialog == null) {
            inputMusicTitleDialog = new InputMusicTitleDialog();
            inputMusicTitleDialog.setItemSaveListener(new InputMusicTitleDialog.ItemSaveListener() {
                @Override
                public void changeData(String title) {
                    if (StringUtils.isEmpty(title)) {
                        return;
                    }
                    musicAdapter.changeTitle(title, changePosition);
                }
            });
        }
        inputMusicTitleDialog.show(getSupportFragmentManager(), "title");
    }

    @Override
    public void onDelClick(String musicId, String musicFile, int position) {
        // Deleting is only offered in the recorded-audio list, and clicks in other lists are
        // ignored.
        if (currentSearchType == 1) {
            showTipsDelDialog(musicId, musicFile, position);
        }
    }

    private void showTipsDelDialog(String musicId, String musicFile, int position) {
        new CustomDialog.Builder(this)
                .setMessage("删除这个音乐")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        // Playback is stopped only when the file being deleted is the one playing
                        // right now, checked by comparing URLs.
                        if (voiceBinder != null && voiceBinder.isPlaying()) {//正在播放的文件就是当前要删除的文件
                            if (StringUtils.equals(musicFile, voiceBinder.getPlayUrl())) {
                                stopMusic();
                            }
                        }
                        dialog1.dismiss();
                        musicAdapter.delData(position);
                    }
                }).create().show();
    }

    /**
     * 已经获取截图音频文件 ,然后合并 生成视频
     */
    private void CutMusicGetNewFile(String filePath, int startTime, int endTime, String title, boolean isAllAudio) {
        // Chooses one of three ways to get the final audio: the whole file, an in-process AAC
        // crop, or an EpEditor clip to MP3. Each then either returns the audio or muxes it with
        // the video. outPath keeps the source's extension (aac or mp3).
        String outPath = getMp3AudioSavePath(filePath);
        MyLog.i("test", "cut: startTime:" + startTime + "  endTime:" + endTime+"  outPath:"+outPath+" isAll:"+isAllAudio);
        // The whole file is used without cutting. If there is a video, it is merged with videoTime
        // as its length, so connectVideoAndAudio does not loop it.
        if (isAllAudio) {
            tvRecord.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (StringUtils.isEmpty(videoPath)) {
                        if (isNeedToOss) {
                            if (ossUtils == null) {
                                ossUtils = OSSUpLoadUtils.getInstance();
                            }
                            // The object name is the user id, an underscore, the current time and
                            // ".mp3". The returned fileUrl is that name with the bucket host in
                            // front.
                            String currentTime = SPManager.getCurrentUserId(getBaseContext()) + "_" + TimeUtils.getCurrentTime(new Date()) + ".mp3";
                            ossUtils.asynPutObject(getBaseContext(), currentTime, filePath, new OSSUpLoadUtils.OnLoadingListener() {
                                @Override
                                public void onProgress(float progress) {

                                }

                                @Override
                                public void onSuccess(String url) {
                                    tvRecord.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            Intent intent = new Intent();
                                            intent.putExtra("fileUrl", ApiPaths.host("https://video-bucket.example/") + currentTime);
                                            intent.putExtra("localUrl", filePath);
                                            intent.putExtra("time", endTime - startTime);
                                            intent.putExtra("musicName", title);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onFail(PutObjectRequest request) {
                                    // A failed upload is retried with this same listener, so the
                                    // retry also ends in the onSuccess above.
                                    ossUtils.reUpLoadingFile(request, this);
                                }
                            });
                        } else {
                            // The "time" extra is the length of the chosen range. For example, a
                            // range from 15 to 45 gives 30.
                            Intent intent = new Intent();
                            intent.putExtra("fileUrl", filePath);
                            intent.putExtra("localUrl", filePath);
                            intent.putExtra("time", endTime - startTime);
                            intent.putExtra("musicName", title);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        connectVideoAndAudio(filePath, videoTime);
                    }
                }
            }, 500);
        } else {
            if (filePath.endsWith("aac")) {
                try {
                    // Cropping runs on the calling thread, and an IOException ends in the failure
                    // message below.
                    FileUtils.cropMp3(filePath, startTime, endTime, outPath);
                    if (StringUtils.isEmpty(videoPath)) {
                        if (!isNeedToOss) {
                            finishWithLocalAudio(outPath, endTime - startTime, title);
                            return;
                        }
                        if (ossUtils == null) {
                            ossUtils = OSSUpLoadUtils.getInstance();
                        }
                        String currentTime = SPManager.getCurrentUserId(getBaseContext()) + "_" + TimeUtils.getCurrentTime(new Date()) + ".mp3";
                        ossUtils.asynPutObject(getBaseContext(), currentTime, outPath, new OSSUpLoadUtils.OnLoadingListener() {
                            @Override
                            public void onProgress(float progress) {

                            }

                            @Override
                            public void onSuccess(String url) {
                                tvRecord.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        Intent intent = new Intent();
                                        intent.putExtra("fileUrl", ApiPaths.host("https://video-bucket.example/") + currentTime);
                                        intent.putExtra("localUrl", outPath);
                                        intent.putExtra("time", endTime - startTime);
                                        intent.putExtra("musicName", title);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onFail(PutObjectRequest request) {
                                ossUtils.reUpLoadingFile(request, this);
                            }
                        });
                    } else {
                        // The cropped length is used, so a 20-unit clip under a 60-unit video gets
                        // looped in connectVideoAndAudio.
                        connectVideoAndAudio(outPath, endTime - startTime);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dismissFailMsg(StringUtils.isEmpty(videoPath) ? "保存失败" : "合成失败");
                    }
                }
            } else {
                EpVideo epVideo = new EpVideo(filePath);
                MyLog.i("test", "filePath:" + filePath);
                // clip takes a start and a length, so the length is end minus start. For example,
                // 10 to 40 clips 30 from offset 10.
                epVideo.clip(startTime, endTime - startTime);//裁剪音频
                EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath);
                // Anything that is not AAC is re-encoded as MP3, which matches the .mp3 outPath.
                outputOption.outFormat = "mp3";
                EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        MyLog.i(TAG, "音频裁剪成功：outPath:" + outPath);
                        tvRecord.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (StringUtils.isEmpty(videoPath)) {
                                    if (!isNeedToOss) {
                                        finishWithLocalAudio(outPath, endTime - startTime, title);
                                        return;
                                    }
                                    if (ossUtils == null) {
                                        ossUtils = OSSUpLoadUtils.getInstance();
                                    }
                                    String currentTime = SPManager.getCurrentUserId(getBaseContext()) + "_" + TimeUtils.getCurrentTime(new Date()) + ".mp3";
                                    ossUtils.asynPutObject(getBaseContext(), currentTime, outPath, new OSSUpLoadUtils.OnLoadingListener() {
                                        @Override
                                        public void onProgress(float progress) {

                                        }

                                        @Override
                                        public void onSuccess(String url) {
                                            tvRecord.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (loadingDialog != null) {
                                                        loadingDialog.dismiss();
                                                    }
                                                    Intent intent = new Intent();
                                                    intent.putExtra("fileUrl", ApiPaths.host("https://video-bucket.example/") + currentTime);
                                                    intent.putExtra("localUrl", outPath);
                                                    intent.putExtra("time", endTime - startTime);
                                                    intent.putExtra("musicName", title);
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFail(PutObjectRequest request) {
                                            ossUtils.reUpLoadingFile(request, this);
                                        }
                                    });
                                } else {
                                    connectVideoAndAudio(outPath, endTime - startTime);
                                }
                            }
                        }, 500);
                    }

                    @Override
                    public void onFailure() {
                        MyLog.i(TAG, "音频裁剪失败");
                        tvRecord.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If the clip fails, the untouched original file is used in its
                                // place, both for the returned result and for muxing.
                                if (StringUtils.isEmpty(videoPath)) {
                                    if (!isNeedToOss) {
                                        finishWithLocalAudio(filePath, endTime - startTime, title);
                                        return;
                                    }
                                    if (ossUtils == null) {
                                        ossUtils = OSSUpLoadUtils.getInstance();
                                    }
                                    String currentTime = SPManager.getCurrentUserId(getBaseContext()) + "_" + TimeUtils.getCurrentTime(new Date()) + ".mp3";
                                    ossUtils.asynPutObject(getBaseContext(), currentTime, filePath, new OSSUpLoadUtils.OnLoadingListener() {
                                        @Override
                                        public void onProgress(float progress) {

                                        }

                                        @Override
                                        public void onSuccess(String url) {
                                            tvRecord.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (loadingDialog != null) {
                                                        loadingDialog.dismiss();
                                                    }
                                                    Intent intent = new Intent();
                                                    intent.putExtra("fileUrl", ApiPaths.host("https://video-bucket.example/") + currentTime);
                                                    intent.putExtra("localUrl", filePath);
                                                    intent.putExtra("time", endTime - startTime);
                                                    intent.putExtra("musicName", title);
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFail(PutObjectRequest request) {
                                            ossUtils.reUpLoadingFile(request, this);
                                        }
                                    });
                                } else {
                                    // The fallback passes videoTime as the length, so the uncut
                                    // file is muxed without looping.
                                    connectVideoAndAudio(filePath, videoTime);
                                }
                            }
                        }, 500);
                    }

                    @Override
                    public void onProgress(float progress) {

                    }
                });
            }
        }
    }

    /**
     * 音视频合成
     */
    private void connectVideoAndAudio(String outPath, int audioTime) {
        String mergePath = getVideoSavePath();
        // Audio shorter than the video is repeated until it covers the video, and audio that is
        // long enough is muxed directly.
        if (videoTime > audioTime) {
            String cutAudioFile = getAudioSavePath(outPath);
            MyLog.i(TAG, "合成的新音频路径：" + cutAudioFile);
            // Integer division plus one always gives enough copies. For example, with a video of
            // 60 and audio of 25, 60/25 = 2, then 3 copies make 75. With audio of 30 the result is
            // also 3 copies, or 90.
            int audioNum = videoTime / audioTime + 1;
            MyLog.i(TAG, "音频要循环次数：" + audioNum);
            // Recorded audio is AAC and is joined by FileUtils. Every other type is joined with
            // EpEditor.
            if (currentSearchType == 1) {
                MyLog.i(TAG, "mp4perse合成");
                // cutAudioFile has a fixed name, so an earlier output is deleted before appending.
                if (FileUtils.fileIsExists(cutAudioFile)) {
                    FileUtils.deleteFile(cutAudioFile);
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < audioNum; i++) {
                    list.add(outPath);
                }
                try {
                    // Appends the same AAC file audioNum times into cutAudioFile, then muxes it
                    // with the video after 3 seconds on the UI thread.
                    FileUtils.appendAacList(list, cutAudioFile);
                    MyLog.i("test", "outFilePath:" + mergePath);
                    tvRecord.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FileUtils.muxM4AMp4(cutAudioFile, videoPath, mergePath);
                            } catch (IOException e) {
                                MyLog.e(TAG, "error:" + e);
                                if (loadingDialog != null) {
                                    loadingDialog.dismissFailMsg("合成失败");
                                }
                                return;
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            showToastMessage("合成完成");
                            Intent intent = new Intent();
                            intent.putExtra("fileUrl", mergePath);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, 3 * 1000);
                } catch (IOException e) {
                    MyLog.e(TAG, "error:" + e);
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dismissFailMsg("合成失败");
                    }
                }
                return;
            } else {
                // Builds audioNum copies of the same input. mergeByLc joins them into
                // cutAudioFile, and muxing follows on success.
                List<EpVideo> mergeList = new ArrayList<>();
                for (int i = 0; i < audioNum; i++) {
                    EpVideo epVideo1 = new EpVideo(outPath);
                    mergeList.add(epVideo1);
                }
                EpEditor.OutputOption outputOption1 = new EpEditor.OutputOption(cutAudioFile);
                EpEditor.mergeByLc(CreateNewBGVideoActivity.this, mergeList, outputOption1, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        MyLog.i("test", "音频合成完成");
                        muxEPVideo(videoPath, cutAudioFile, mergePath);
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
            }
        } else {
            // This path is also taken when the two lengths are equal, so audio exactly as long as
            // the video is not looped.
            muxEPVideo(videoPath, outPath, mergePath);
        }
    }

    //音视频合成
    public void muxEPVideo(String videoPath1, String audioPath2, String outfilePath) {
        MyLog.i(TAG, "视频路径：" + videoPath1 + "\n 音频路径：" + audioPath2 + "\n输出路径：" + outfilePath);
        // Adds the audio to the video with volumes 0 and 1, so only the added audio is heard. The
        // result is returned as "fileUrl", with no upload.
        EpEditor.music(videoPath1, audioPath2, outfilePath, 0f, 1f, new OnEditorListener() {
            @Override
            public void onSuccess() {
                MyLog.i("test", "合成完成");
                tvRecord.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        showToastMessage("合成完成");
                        Intent intent = new Intent();
                        intent.putExtra("fileUrl", outfilePath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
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
            public void onProgress(float v) {
                MyLog.i(TAG, "合成进度progress:" + v);
            }
        });
    }


    /**
     * Returns the same local path in both "fileUrl" and "localUrl", used when isNeedToOss is
     * false.
     */
    private void finishWithLocalAudio(String path, int time, String title) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.putExtra("fileUrl", path);
        intent.putExtra("localUrl", path);
        intent.putExtra("time", time);
        intent.putExtra("musicName", title);
        setResult(RESULT_OK, intent);
        finish();
    }

    //生成分割完成获取编辑的裁剪文件
    private String getAudioSavePath(String outPath) {
        // The name is fixed, so each loop merge overwrites the previous one. The extension copies
        // the input's, because the join methods write that format.
        File file = new File(Constants.SAVED_FILE_PATH_AUDIO);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (outPath.endsWith("mp3")) {
            return Constants.SAVED_FILE_PATH_AUDIO + File.separator + "calnoria_audio_one" + ".mp3";
        } else {
            return Constants.SAVED_FILE_PATH_AUDIO + File.separator + "calnoria_audio_one" + ".aac";
        }
    }

    //生成视频合成保存的文件地址
    public static String getVideoSavePath() {
        File file = new File(Constants.SAVED_FILE_PATH_VIDEO);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name uses the current millisecond time, so each merge gets a new file and earlier
        // outputs are kept.
        return Constants.SAVED_FILE_PATH_VIDEO + File.separator + "calnoria_video_" + System.currentTimeMillis() + ".mp4";
    }

    public static String getMp3AudioSavePath(String filePath) {

        File file = new File(Constants.SAVED_FILE_PATH_AUDIO);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Despite the name, AAC input gets an .aac path. Every other input gets .mp3.
        if (filePath.endsWith("aac")) {
            return Constants.SAVED_FILE_PATH_AUDIO + File.separator + "calnoria_audio_" + System.currentTimeMillis() + ".aac";
        }
        return Constants.SAVED_FILE_PATH_AUDIO + File.separator + "calnoria_audio_" + System.currentTimeMillis() + ".mp3";
    }

    /**
     * Stays null until the service connects and again after clearBindData.
     */
    private VoicePlayerService.VoiceBinder voiceBinder;

    //播放音乐调用
    private void playMusic(String url) {
        // The video stays muted while music plays. stopMusic turns its volume back up.
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(0f);
        }
        MyLog.i("test", "playUrl:" + url + "  voiceBindUrl:" + (voiceBinder != null ? voiceBinder.getPlayUrl() : null));
        if (voiceBinder != null) {
            // The same URL resumes the loaded track, and a new URL loads it. In both cases
            // playback then jumps to the window start.
            if (StringUtils.equals(url, voiceBinder.getPlayUrl())) {
                voiceBinder.startPlay();
            } else {
                voiceBinder.startPlay(url);
            }
            voiceBinder.seekTo(startPlayTime * 1000);
        }
    }


    //暂停音乐调用
    private void stopMusic() {
        // Undoes playMusic: the video is heard again and the service is paused, not released.
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(1f);
        }
        if (voiceBinder != null) {
            voiceBinder.pausePlay();
        }
    }

    //重播调用
    private void rePlayVideo() {
        if (mMediaPlayer != null) {
            // Only rewinds. Since the player loops with autoplay, playback continues from 0.
            mMediaPlayer.seekTo(0);
        }
    }

    //下载文件调用
    private void DownAudioFileToLocal(String url, String filePath) {
        // Downloads in the background so that a later play finds the local copy. The outcome is
        // only logged.
        DownloadAudioTask task = new DownloadAudioTask(this, false);
        task.execute(url, filePath);
        task.setDownFileListener(new DownloadAudioTask.onDownFileListener() {
            @Override
            public void onDownEndListener() {
                MyLog.i("test", "下载完成");
            }

            @Override
            public void onDownFail(String msg) {
                MyLog.e(TAG, "loading fail:" + msg);
            }
        });
    }

    private ServiceConnection serviceConnection;

    public void initVoiceBinder() {
        MyLog.i(TAG, "vociePlayerService Connected start");
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, final IBinder service) {
                MyLog.i(TAG, "vociePlayerService Connected Success");
                // The service returns its VoiceBinder directly, which works because it runs in the
                // same process. The progress listener is attached right away.
                voiceBinder = (VoicePlayerService.VoiceBinder) service;
                voiceBinder.setPlayerListener(playerListener);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e(TAG, "onServiceDisconnected: fail");
            }
        };
        try {
            Intent intent = new Intent(this, VoicePlayerService.class);
            // BIND_AUTO_CREATE starts the service if it is not running. clearBindData undoes the
            // binding.
            bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    private VoicePlayerService.PlayerListener playerListener = new VoicePlayerService.PlayerListener() {
        @Override
        public void onPrepare(MediaPlayer mp) {
            MyLog.i(TAG, "VoicePlayerService onPrepare");
        }

        @Override
        public void onPublish(int timeLength) {
            MyLog.i("test", "play progress:" + timeLength + " endPlayTime:" + endPlayTime + " startPlayTime:" + startPlayTime);
            // Keeps playback inside the window. With a start of 10 and an end of 40, once progress
            // passes 40000 it jumps back to 10000.
            if (timeLength > endPlayTime * 1000) {
                voiceBinder.seekTo(startPlayTime * 1000);
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // When the track ends before reaching endPlayTime, it restarts at the window start as
            // well.
            mp.seekTo(startPlayTime * 1000);
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            Log.e("test", "onError: what:" + what + " extra:" + extra);
        }
    };

    private void clearBindData() {
        // The listener is removed before unbinding, so no progress callback reaches a finished
        // activity. The fields are cleared so a second call does nothing.
        if (voiceBinder != null) {
            voiceBinder.pausePlay();
            voiceBinder.remvePlayListener(playerListener);
            voiceBinder = null;
        }
        if (serviceConnection != null) {
            try {
                // Unbinding something not bound throws IllegalArgumentException, which is only
                // logged here.
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "" + e.getMessage());
            }
        }
        serviceConnection = null;
    }

    private void showCreateAudioBg() {
        // Recording is refused while Utils.rtcServiceWork reports true, and a toast is shown
        // instead.
        if (Utils.rtcServiceWork(this)) {
            showToastMessage(getResources().getString(R.string.rtc_doing));
            return;
        }
        // The video is paused so it is not heard during recording.
        if (mediaIsPlaying) {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
            }
            imgVideoState.setVisibility(View.VISIBLE);
        }
        recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
        // If the instance is already showing, it is dismissed instead, so the call works as a
        // toggle.
        if (recordAudioDialog.isAdded()) {
            recordAudioDialog.dismiss();
        } else {
            recordAudioDialog.setSendText("保存");
            recordAudioDialog.setRecordMessage("语音录制中...");
            recordAudioDialog.setmEditLength(20);
            // The recording limit is 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
            recordAudioDialog.setMaxTime(30 * 60 * 1000);
            recordAudioDialog.setEditDescEnable(false);
            recordAudioDialog.show(getSupportFragmentManager(), "audioDialog");
        }
    }


    @Override
    public void onRecordComplete(String time, String descript, String audioPath) {//完成
        loadingDialog = LoadingDialog.show(this, "文件保存中", false, null);
        if (recordAudioDialog != null) {
            recordAudioDialog.dismiss();
        }
        // One name is used both for the copy in the background-music folder and for the uploaded
        // object: the user id, an underscore, the time and ".aac".
        String currentUser = SPManager.getCurrentUserId(this) + "_" + TimeUtils.getCurrentTime(new Date()) + ".aac";
        String newPath = Constants.SAVED_FILE_PATH_BGMUSIC + "/" + currentUser;
        File localFile = new File(audioPath);
        // The recording is copied into the folder that onStartPlay checks for local copies. The
        // upload then sends the original file under the same name.
        FileUtils.copyFile(localFile, newPath);
        if (ossUtils == null) {
            ossUtils = OSSUpLoadUtils.getInstance();
        }
        ossUtils.asynPutObject(this, currentUser, audioPath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onSuccess(String newUrl) {
                // A successful upload only closes the dialog. The screen stays open and sets no
                // result.
                tvRecord.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest request) {
                tvRecord.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismissFailMsg("保存失败");
                    }
                });
            }
        });
    }

    @Override
    public void onRecordDismiss() {

    }

    /**
     * 处理选择的本地音频文件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a successful pick from the audio chooser. Other request codes fall through
        // to the base class.
        if (resultCode == Activity.RESULT_OK && RequestCode_AudioFile_Select == requestCode) {
            if (data == null) {
                return;
            }
            // Turns the picked content URI into a file path that the upload, duration and merge
            // code can use.
            String filePath = FileUtils.getPath(this, data.getData());
            if (StringUtils.isEmpty(videoPath)) {
                // With no video, the picked file is either uploaded under a user-and-time .mp3
                // name or returned locally, and its duration comes from getAudioFileTime.
                if (isNeedToOss) {
                    if (ossUtils == null) {
                        ossUtils = OSSUpLoadUtils.getInstance();
                    }
                    String currentTime = SPManager.getCurrentUserId(getBaseContext()) + "_" + TimeUtils.getCurrentTime(new Date()) + ".mp3";
                    ossUtils.asynPutObject(getBaseContext(), currentTime, filePath, new OSSUpLoadUtils.OnLoadingListener() {
                        @Override
                        public void onProgress(float progress) {

                        }

                        @Override
                        public void onSuccess(String url) {
                            tvRecord.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    // In live-room mode a successful upload only closes the
                                    // dialog, with no result and no finish.
                                    if (selectType != 1) {
                                        File file = new File(filePath);
                                        Intent intent = new Intent();
                                        intent.putExtra("fileUrl", ApiPaths.host("https://video-bucket.example/") + currentTime);
                                        intent.putExtra("localUrl", filePath);
                                        intent.putExtra("time", FileUtils.getAudioFileTime(CreateNewBGVideoActivity.this, filePath));
                                        intent.putExtra("musicName", file.getName());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail(PutObjectRequest request) {
                            ossUtils.reUpLoadingFile(request, this);
                        }
                    });
                } else {
                    File file = new File(filePath);
                    MyLog.i("test", "filePath:" + filePath + " name:" + file.getName());
                    Intent intent = new Intent();
                    intent.putExtra("fileUrl", filePath);
                    intent.putExtra("localUrl", filePath);
                    // The duration is read from the file itself, because no range was chosen for a
                    // picked file.
                    intent.putExtra("time", FileUtils.getAudioFileTime(this, filePath));
                    intent.putExtra("musicName", file.getName());
                    setResult(RESULT_OK, intent);
                    finish();

                }
            } else {
                // The picked file is merged with videoTime as its length, so it is muxed without
                // looping. The merge reports its end through the loading dialog, as in onConnectFile.
                loadingDialog = LoadingDialog.show(this, isPicToVideo ? "幻灯片音乐合成中" : "音视频合成中...", false, null);
                connectVideoAndAudio(filePath, videoTime);
            }
        }

    }
}

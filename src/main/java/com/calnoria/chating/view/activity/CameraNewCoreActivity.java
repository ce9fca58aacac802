/*
 * Runs a camera screen whose behaviour depends on a scene string taken from the launching Intent.
 * For that scene it sets up photo or video capture, collects captured or picked files into
 * urlList, and hands them to a scene-specific BaseCameraManage for submission. onCreate calls
 * initData, which reads the scene, picks the manager and writes the count limits into
 * takePicConfig. The capture callbacks (onPictureTake, onRecorederPausse, onRecorederComplete and
 * the EventBus FileUrlsEntity subscriber) append to urlList and redraw a three-slot thumbnail
 * strip. Results from the picker, preview and music screens arrive in onActivityResult. When a
 * track is chosen, background music plays through a bound VoicePlayerService while recording and
 * is muxed into the finished video afterwards.
 */
package com.calnoria.chating.view.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.model.SimplePhotoData;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.TakePicConfig;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.tools.camerManage.BaseCameraManage;
import com.calnoria.chating.tools.camerManage.BlogCameraAddManage;
import com.calnoria.chating.tools.camerManage.BlogCameraManage;
import com.calnoria.chating.tools.camerManage.ChangeAvatarManage;
import com.calnoria.chating.tools.camerManage.ChatCameraManage;
import com.calnoria.chating.tools.camerManage.GetMorePicManage;
import com.calnoria.chating.tools.camerManage.GetOneLocalManage;
import com.calnoria.chating.tools.camerManage.GetOnePicManage;
import com.calnoria.chating.tools.camerManage.GetWrittingPicManage;
import com.calnoria.chating.tools.camerManage.IssueEatManage;
import com.calnoria.chating.tools.camerManage.IssuePhotoEditManage;
import com.calnoria.chating.tools.camerManage.IssuePhotoManage;
import com.calnoria.chating.tools.camerManage.IssueVideoEditManage;
import com.calnoria.chating.tools.camerManage.MenuPicEditManage;
import com.calnoria.chating.tools.camerManage.RegistOneVideoManage;
import com.calnoria.chating.tools.camerManage.RegistUserManage;
import com.calnoria.chating.tools.camerManage.UpdateUserManage;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.ConstantFilters;
import com.calnoria.chating.utils.MediaRecorderEngine;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.musicBg.CreateNewBGVideoActivity;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.adapter.VideoThumAdapter;
import com.calnoria.chating.view.selfview.CameraStopBtn;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.DialogFilter;
import com.calnoria.chating.view.service.VoicePlayerService;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.SimpleVideoPlayController;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * Activity that receives the recorder's pause and complete callbacks, the swipe callbacks that
 * switch between photo and video mode, and thumbnail item clicks. The screen state lives in
 * urlList and takePicConfig; onSaveInstanceState writes both into the Bundle and reSetData reads
 * them back.
 */
public class CameraNewCoreActivity extends CameraBaseGPUActivity implements MediaRecorderEngine.RecorderCompleteListener, MediaRecorderEngine.RecorderPauseListener, CameraBaseActivity.ScollPointListener, VideoThumAdapter.OnItemClickListener {


    /**
     * The SCENCE_* values are what callers put under PIC_SCENE, and initData switches on them to
     * choose a manager, limits and visible controls. A value that no case matches leaves
     * baseCameraManage unassigned and keeps the layout's default controls. This scene creates
     * GetOneLocalManage only if no manager exists yet, allows a single photo and hides the
     * thumbnail strip.
     */
    public static final String SCENCE_GETLOCAL_PIC = "localPic";
    //默认拍照
    public static final String SCENCE_DEFAULT = "default";
    //默认拍一张照片
    public static final String SCENCE_DEFAULT_ONEPIC = "defaultOnePic";
    //默认拍多张照片
    public static final String SCENCE_DEFAULT_MOREPIC = "defalutMorePic";
    //头像拍照--个人
    public static final String SCENCE_AVATAR_PERSON = "avatarPerson";
    //头像拍照--公司
    public static final String SCENCE_AVATAR_COMPANY = "avatarCompany";
    //更新公司的照片
    public static final String SCENCE_UPDATE_COMPANY = "updateCompany";
    //更新个人的照片
    public static final String SCENCE_UPDATE_PERSON = "updatePerson";
    //注册业务的拍照
    public static final String SCENCE_REGIST_NEW = "registnewall";
    //创建文字作品
    public static final String SCENCE_CREATE_WRITTING = "createWritting";
    //注册拍照
    public static final String SCENCE_REGISTER = "register";
    /**
     * Scene handled by GetOnePicManage: one photo only, recorder disabled, thumbnail strip hidden
     * and a tip dialog shown on entry.
     */
    public static final String SCENCE_GETONE_PIC = "addOnePic";
    /**
     * Scene handled by MenuPicEditManage: photo only, with the limit read from the "maxSize" extra
     * (36 when the extra is absent).
     */
    public static final String SCENCE_MENUFOOD_PIC = "menuFoodPic";
    //聊天拍摄
    public static final String SCENCE_CHAT_IMG = "chat";
    /**
     * Scene handled by IssuePhotoManage: up to 12 photos, recorder disabled, and the upload hint
     * text taken from a string resource.
     */
    public static final String SCENCE_ISSUE_PHOTO = "issuePhoto";
    //动态拍摄
    public static final String SCENCE_BLOG_IMG = "blogChat";
    //动态追加拍摄
    public static final String SCENCE_BLOG_IMG_Add = "blogChatAdd";
    /**
     * Scene handled by BlogCameraManage with argument 0: recording may last up to 3600 seconds,
     * and the item limit comes from the "maxPic" extra (30 by default).
     */
    public static final String SCENCE_BLOG_VIDEO = "blogChatVideo";
    /**
     * Scene handled by IssueEatManage: a single item, and a tap on view_touch takes a photo when
     * the screen is idle and under the limit.
     */
    public static final String SCENCE_ISSUE_Eat = "issueEat";
    //编辑照片
    public static final String SCENCE_ISSUEEDIT_PHOTO = "issueEditPhoto";
    //视频拍摄
    public static final String SCENCE_PUBLISH_VIDEO = "video";
    //编辑视频
    public static final String SCENCE_ISSUEEDIT_VIDEO = "issueEditVideo";
    //注册拍摄视频
    public static final String SCENCE_REGIST_VIDEO = "registGetVideo";
    //附近的人拍摄图片
    public static final String SCENCE_NEARBY_PICS = "nearByPics";
    //直播拍摄
    public static final String SCENCE_createLive = "createLive";
    //视频图片拍摄
    public static final String SCENCE_PUBLISH_ITEM = "publishItem";
    private static final String TAG = "testCameraNew";
    /**
     * True until the current recording is first paused. onRecorederPausse then adds the entry and
     * sets this false, so onRecorederComplete replaces that entry's file instead of adding a
     * second one. cancelRecord and reSetCameraBtnView set it back to true.
     */
    private boolean isVideoFirst = true;
    /**
     * Extra key that holds the scene string. initData reads it, and every static launcher writes
     * it.
     */
    public static final String PIC_SCENE = "scene";
    public static final String PIC_REGISTERFLAG = "registerFlag";
    /**
     * Overwritten in initData with the Intent extra. That value can be null when the caller did
     * not supply the key, so comparisons elsewhere use StringUtils.equals.
     */
    private String mPicScene = SCENCE_DEFAULT;
    /**
     * Built lazily on the first filter click and reused afterwards. Its listener stores the chosen
     * index in selectFilterPoint and applies ConstantFilters.FILTERS at that index.
     */
    private DialogFilter mDialogFilter;
    //已拍摄或选择的文件，显示在小图列表里
    private ArrayList<FileUrlsEntity> urlList;
    /**
     * Assigned once in initData according to the scene. It receives every activity result, the
     * submit call (compileTake), photo/video mode switches, capture notifications and
     * clearAllData.
     */
    public BaseCameraManage baseCameraManage;//按场景区分的相机管理类
    @BindView(R.id.camerapic_surfaceview)
    CameraRecordGLSurfaceView camerapicSurfaceView;
    @BindView(R.id.rl_touch)
    RelativeLayout rlTouch;

    @BindView(R.id.time_set)
    ImageView clockSet;
    @BindView(R.id.img_big_show)
    ImageView imgBigShow;
    @BindView(R.id.tv_retake_pic)
    TextView tvRetakePic;

    @BindView(R.id.select_time)
    TextView selectTime;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.nice_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.tv_retake_video)
    TextView tvReTakeVideo;
    /**
     * Saved in onSaveInstanceState alongside currentThumList.
     */
    private String currentThumUrl;
    /**
     * Paths of generated thumbnail files. selectImageToList reads one by position, and onDestroy
     * deletes them all unless the state was just saved for a recreation.
     */
    private ArrayList<String> currentThumList;
    /**
     * Counts the entries in urlList that have a non-empty cover URL, recomputed by reSetList.
     * getLocalClick uses it in the publish-item scene: a positive count forces the picker into
     * mode 0.
     */
    private int currentSelectVideoSize = 0;//已经选择的视频数量
    //计时联动
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showViewForThum();
            }
        }
    };

    /**
     * Self-timer tick, rescheduled every second while waitTime stays positive. Example with
     * waitTime 3 posted after 1000 ms: the ticks show 2, then 1, and on the third tick waitTime
     * reaches 0 and capture runs. resetWaitTime also sets the chosen delay to 0, so each timer
     * setting applies to one shot only.
     */
    Runnable takePicTime = new Runnable() {
        @Override
        public void run() {
            takePicConfig.waitTime--;
            if (takePicConfig.waitTime > 0) {
                takePicConfig.isWaiting = true;
                tvTime.setText(takePicConfig.waitTime + "");
                handler.postDelayed(this, 1000);
            } else {
                resetWaitTime();
                tvTime.setText("");
                handler.removeCallbacks(this);
                // In photo mode the shutter fires here and the photo button, disabled when the
                // countdown started, becomes clickable again. In video mode only the record button
                // is re-enabled; recording itself is driven by CameraStopBtn.
                if (takePicConfig.isTakePic) {
                    takePicture();
                    imgCameraBtn.setClickable(true);
                } else {
                    cameraClickBtn.setClickable(true);
                }
            }
        }
    };
    /**
     * Recording clock, advanced by one second per run while a segment records. It stops
     * rescheduling when currentVideoTime equals getRecorderMaxDuration(). Because the test is
     * equality, the counter must start at or below the maximum. Example with a maximum of 30:
     * after the 30th tick the label clears and no further run is posted.
     */
    Runnable takeVideoTime = new Runnable() {
        @Override
        public void run() {
            takePicConfig.currentVideoTime += 1;
            MyLog.i("testC", "max:" + maxDuration + "  currentTime:" + takePicConfig.currentVideoTime);
            if (takePicConfig.currentVideoTime == getRecorderMaxDuration()) {
                handler.removeCallbacks(this);
                videoTimeNum.setText("");
                tvPic.setClickable(true);
                if (mPicScene == SCENCE_REGIST_VIDEO) {
                }
            } else {
                // Shows the elapsed seconds through getFormatDurationLocal, for example 75 as
                // "01:15", then schedules the next tick.
                videoTimeNum.setText(getFormatDurationLocal(takePicConfig.currentVideoTime));
                handler.postDelayed(this, 1000);

            }
        }
    };
    @BindView(R.id.camerapic_loading)
    FrameLayout camerapicLoading;
    @BindView(R.id.camerapic_progress)
    TextView camerapicProgress;

    /**
     * Mode and limit state shared by every handler: isTakePic (photo versus video), isRecording,
     * isWaiting, waitTime, currentVideoTime, the takeMax* limits, isShowImgList, isNeedCutVideo,
     * isNeedEdit and isFlashOn. It is Serializable so it survives recreation through the
     * saved-state Bundle.
     */
    public TakePicConfig takePicConfig;
    @BindView(R.id.camerapic_gif_hint)
    TextView camerapicGifHint;
    private int uploadedCount;
    /**
     * Number of failed uploads reported to uploadCallback. clearData resets it, and a retry toast
     * appears once it reaches the size of urlList.
     */
    private int errorCount;
    /**
     * Shutter view used in photo mode. initTakePic, selectPic and selectVideo swap its visibility
     * with cameraClickBtn.
     */
    @BindView(R.id.camerapic_capture_btn)
    View imgCameraBtn;
    /**
     * Record button that drives the recorder through OnRecorderEvent and shows progress up to the
     * value passed to setMax in milliseconds.
     */
    @BindView(R.id.camerapic_capture)
    CameraStopBtn cameraClickBtn;

    @BindView(R.id.ll_show_img)
    LinearLayout llShowImg;
    /**
     * The three thumbnail slots always show at most the last three entries of urlList, oldest on
     * the left, preferring an entry's cover URL over its file URL.
     */
    @BindView(R.id.img_view1)
    RoundedImageView imgView1;
    @BindView(R.id.img_view2)
    RoundedImageView imgView2;
    @BindView(R.id.img_view3)
    RoundedImageView imgView3;

    @BindView(R.id.current_num)
    TextView currentNumText;
    @BindView(R.id.max_num)
    TextView maxNumText;
    @BindView(R.id.videotime_num)
    TextView videoTimeNum;
    @BindView(R.id.llselect_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_camera_switch)
    TextView tvCameraSwitch;
    @BindView(R.id.img_camera_switch)
    ImageView imgCameraSwitch;
    @BindView(R.id.land_size)
    TextView landSize;
    @BindView(R.id.porit_size)
    TextView poritSize;
    @BindView(R.id.default_size)
    TextView defaultSize;
    @BindView(R.id.flash_switch)
    ImageView imgFlashSwitch;
    @BindView(R.id.img_flite)
    TextView imgFlite;
    @BindView(R.id.over_job)
    TextView overJob;
    @BindView(R.id.img_to_video)
    TextView imgToVideo;
    @BindView(R.id.camera_top_clear)
    TextView cameraTopClear;
    @BindView(R.id.ll_right_parent)
    LinearLayout llRightParent;
    @BindView(R.id.ll_bottom_line)
    RelativeLayout llBottomLine;
    @BindView(R.id.top_hint)
    View topHint;
    @BindView(R.id.rl_bottom_parent)
    RelativeLayout rlBottomParent;
    @BindView(R.id.img_circle_oval)
    ImageView imgCircleOval;
    /**
     * 录视频UI
     */
    @BindView(R.id.tv_record_tips)
    TextView tvRecordTips;
    @BindView(R.id.tv_cancel_record)
    TextView tvCancelRecord;
    @BindView(R.id.img_take_pause)
    View imgTakePause;
    @BindView(R.id.tv_take_pause)
    TextView tvTakePause;
    @BindView(R.id.top)
    RelativeLayout topView;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.get_local_video)
    ImageView getLocalVideo;
    @BindView(R.id.get_local_video_tv)
    TextView tvGetLocalVideo;
    @BindView(R.id.ll_position_tip)
    LinearLayout llPositionTips;
    /**
     * Set from the "isAdd" extra of a cancelled preview result (request 6) and reset to false in
     * clearData.
     */
    private boolean isAddBack = false;
    @BindView(R.id.ll_music)
    LinearLayout llMusic;
    @BindView(R.id.tv_music_title)
    TextView tvMusicTitle;
    @BindView(R.id.tv_music_del)
    TextView tvMusicDel;
    //音乐相关
    //音乐路径
    private String musicLocalPath;
    //拿到的音乐时间
    private int musicTime;
    //音乐标题
    private String musicTitle;

    /**
     * Set in onSaveInstanceState so that onDestroy keeps the thumbnail files the recreated
     * activity may still show. onDestroy resets it after use.
     */
    private boolean isOnSaveData = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a non-Activity Context such as a service or
     * the application.
     */
    public static void StartPic(Context context, String scene) {
        Intent intent = new Intent(context, CameraNewCoreActivity.class);
        intent.putExtra(PIC_SCENE, scene);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The scene is put first and the bundle merged afterwards. A "scene" key inside the bundle
     * therefore replaces the scene argument in this overload.
     */
    public static void StartPic(Context context, String scene, Bundle bundle) {
        Intent intent = new Intent(context, CameraNewCoreActivity.class);
        intent.putExtra(PIC_SCENE, scene);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the plain video-publishing scene with no extra data.
     */
    public static void StartVideo(Context context) {
        Intent intent = new Intent(context, CameraNewCoreActivity.class);
        intent.putExtra(PIC_SCENE, SCENCE_PUBLISH_VIDEO);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The bundle is merged first and the scene written last, so the scene argument always wins
     * here. A null bundle is skipped.
     */
    public static void StartPic(Context context, String scene, Bundle bundle, boolean registerFlag) {
        Intent intent = new Intent(context, CameraNewCoreActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(PIC_SCENE, scene);
        intent.putExtra(PIC_REGISTERFLAG, registerFlag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Launches for a result with no extra data; the answer comes back to the caller's
     * onActivityResult under requestCode.
     */
    public static void StartPicForResult(Activity activity, String scene, int requestCode) {
        StartPicForResult(activity, scene, null, requestCode, null);
    }


    /**
     * The extras are copied before the scene is written, so the scene argument overrides any
     * "scene" key in the bundle. No NEW_TASK flag is added because the result must return to the
     * calling activity.
     */
    public static void StartPicForResult(Activity activity, String scene, Bundle bundle, int requestCode, Bundle bundle1) {
        Intent intent = new Intent(activity, CameraNewCoreActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(PIC_SCENE, scene);
        activity.startActivityForResult(intent, requestCode, null);
    }

    /**
     * Builds the Intent without starting it and without NEW_TASK, so the caller can launch it for
     * a result or add its own flags.
     */
    public static Intent getCallingIntent(Context activity, String scene, Bundle bundle) {
        Intent intent = new Intent(activity, CameraNewCoreActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(PIC_SCENE, scene);
        return intent;
    }



    /**
     * The order matters. ButterKnife must bind the views before initData touches them, and
     * reSetData runs after initData so that saved urlList and takePicConfig replace the fresh ones
     * initData creates. The EventBus registration is guarded because EventBus throws when the same
     * subscriber is registered twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_new_core);
        ButterKnife.bind(this);
        initCreateView(savedInstanceState);
        Log.i("test", "Camera onCreate-------");
        // Runs after the first layout pass so topHint has layout params. Its height becomes the
        // status bar height plus 50 dp; for example, 72 px of status bar at density 3 gives 72 +
        // 150 = 222 px.
        topHint.post(new Runnable() {
            @Override
            public void run() {
                int height = getStatusBarHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topHint.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = height + (Utils.dip2px(CameraNewCoreActivity.this, 50));
                topHint.setLayoutParams(params);
            }
        });
        initData();
        initTouchEvent();
        initVoiceBinder();
        initRecyView();
        initImgToVideo();
        reSetData(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Makes this activity the swipe listener: scollRight switches to video and scollLeft to photo.
     */
    public void initTouchEvent() {
        setScollPointListener(this);
    }


    /**
     * Overall item limit for the scene. The view_touch capture path compares it with
     * getTakeUrlSize().
     */
    public int getMaxSize() {
        return takePicConfig.takeMaxAll;
    }

    /**
     * Shows a message with a single acknowledge button. Dismissing it calls hideSystemUI again so
     * the screen returns to its full-screen state after the dialog.
     */
    public void WarinTipsDialog(String wainTips) {
        ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        hideSystemUI();
                    }
                })
                .setMessage(wainTips)
                .setCanceledOnTouchOutside(true)
                .create();
        dialog.show();
    }

    /**
     * 重新创建页面的时候恢复数据
     */
    public void reSetData(Bundle savedInstanceState) {
        // Does nothing on a fresh launch because the Bundle is null. After recreation it restores
        // urlList and redraws up to the last three thumbnails, using a cover URL when one exists
        // (recorded videos have one) and the file URL otherwise. Example with 5 entries: slot 1
        // gets index 2, slot 2 index 3 and slot 3 index 4.
        if (savedInstanceState != null) {
            Log.i("test", "restData");
            urlList = (ArrayList<FileUrlsEntity>) savedInstanceState.getSerializable("urlList");
            // A missing or empty saved list is replaced by a new empty list, so later code can
            // call size() and add() on it.
            if (urlList == null || urlList.size() <= 0) {
                urlList = new ArrayList<>();
            } else {
                String imgUrl2 = urlList.get(urlList.size() - 1).getCoverUrl();
                String imgUrl = urlList.get(urlList.size() - 1).getFileUrl();
                cameraTopClear.setVisibility(View.VISIBLE);
                showOverJob();
                showImgList();
                currentNumText.setText(urlList.size() + "");
                switch (urlList.size()) {

                    case 1:
                        if (imgUrl2 != null) {
                            Glide.with(this).load(imgUrl2).into(imgView1);
                        } else {
                            Glide.with(this).load(imgUrl).into(imgView1);
                        }

                        break;
                    case 2:
                        if (urlList.get(urlList.size() - 2).getCoverUrl() != null) {
                            Glide.with(this).load(urlList.get(urlList.size() - 2).getCoverUrl()).into(imgView1);
                        } else {
                            Glide.with(this).load(urlList.get(urlList.size() - 2).getFileUrl()).into(imgView1);
                        }
                        if (imgUrl2 != null) {
                            Glide.with(this).load(imgUrl2).into(imgView2);
                        } else {
                            Glide.with(this).load(imgUrl).into(imgView2);
                        }
                        break;
                    case 3:
                        if (urlList.get(urlList.size() - 3).getCoverUrl() != null) {
                            Glide.with(this).load(urlList.get(urlList.size() - 3).getCoverUrl()).into(imgView1);
                        } else {
                            Glide.with(this).load(urlList.get(urlList.size() - 3).getFileUrl()).into(imgView1);
                        }
                        if (urlList.get(urlList.size() - 2).getCoverUrl() != null) {
                            Glide.with(this).load(urlList.get(urlList.size() - 2).getCoverUrl()).into(imgView2);
                        } else {
                            Glide.with(this).load(urlList.get(urlList.size() - 2).getFileUrl()).into(imgView2);
                        }
                        if (imgUrl2 != null) {
                            Glide.with(this).load(imgUrl2).into(imgView3);
                        } else {
                            Glide.with(this).load(imgUrl).into(imgView3);
                        }
                        break;
                    default:
                        if (imgUrl2 != null) {
                            Glide.with(this).load(imgUrl2).into(imgView3);
                        } else {
                            Glide.with(this).load(imgUrl).into(imgView3);
                        }
                        if (urlList.get(urlList.size() - 2).coverUrl != null) {
                            Glide.with(this).load(urlList.get(urlList.size() - 2).coverUrl).into(imgView2);
                        } else {
                            Glide.with(this).load(urlList.get(urlList.size() - 2).fileUrl).into(imgView2);
                        }
                        if (urlList.get(urlList.size() - 3).coverUrl != null) {
                            Glide.with(this).load(urlList.get(urlList.size() - 3).coverUrl).into(imgView1);
                        } else {
                            Glide.with(this).load(urlList.get(urlList.size() - 3).fileUrl).into(imgView1);
                        }
                        break;
                }
            }
            // Restores the mode. A saved config in video mode shows the timer and music row and
            // hides the photo button; photo mode does the reverse. A positive waitTime brings the
            // timer label back. If no config was saved, a new default object is created.
            takePicConfig = (TakePicConfig) savedInstanceState.getSerializable("takePicConfig");
            if (takePicConfig != null) {
                if (!takePicConfig.isTakePic) {
                    Log.i("test", "takePicConfig not null");
                    tvVideo.setTextColor(getResources().getColor(R.color.camera_text_select));
                    tvPic.setTextColor(getResources().getColor(R.color.camera_text_noselect));
                    videoTimeNum.setVisibility(View.VISIBLE);
                    llMusic.setVisibility(View.VISIBLE);
                    imgCameraBtn.setVisibility(View.GONE);
                } else {
                    tvVideo.setTextColor(getResources().getColor(R.color.camera_text_noselect));
                    tvPic.setTextColor(getResources().getColor(R.color.camera_text_select));
                    videoTimeNum.setVisibility(View.INVISIBLE);
                    llMusic.setVisibility(View.GONE);
                    imgCameraBtn.setVisibility(View.VISIBLE);
                }
                if (takePicConfig.waitTime > 0) {
                    selectTime.setText(takePicConfig.waitTime + "秒");
                }

            } else {
                Log.i("test", "takePicConfig is null");
                takePicConfig = new TakePicConfig();
            }
        }
    }

    /**
     * Switches the record tip between its recording and idle text and colour; onStartRecord,
     * onRestartRecord, onPauseRecord, onStopRecord and cancelRecord call it.
     */
    public void setRecordTips(boolean isRecording) {
        tvRecordTips.setText(isRecording ? "拍 摄 中" : "拍 摄");
        tvRecordTips.setTextColor(isRecording ? getResources().getColor(R.color.camera_text_select) : getResources().getColor(R.color.white50));
    }

    /**
     * Every result goes first to baseCameraManage together with urlList, whatever the result code.
     * Only RESULT_OK results are then handled by request code here, plus the cancelled preview
     * result with request code 6.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        baseCameraManage.onActivityResult(requestCode, resultCode, data, urlList);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //本地视频编辑返回
                case 9:
                    //得到新的视频
                    String newFile = data.getStringExtra("newPath");
                    // The edit screen's output replaces the file of the newest entry. urlList must
                    // hold at least one entry at this point.
                    urlList.get(urlList.size() - 1).fileUrl = newFile;
                    break;
                //预览页删除后返回
                case 8:
                    // Result of the preview page launched by goShowListPage with request code 8.
                    // Each deleted item is matched by fileUrl against urlList, and the first match
                    // is collected.
                    List<FileUrlsEntity> mediaListForFinal = (List<FileUrlsEntity>) data.getSerializableExtra("deleteImages");
                    MyLog.i("testCameraNew", "deleteList sizes:" + mediaListForFinal.size());
                    List<FileUrlsEntity> deleteList2 = new ArrayList<>();
                    for (int i = 0; i < mediaListForFinal.size(); i++) {
                        for (int j = 0; j < urlList.size(); j++) {
                            if (urlList.get(j).fileUrl.equals(mediaListForFinal.get(i).fileUrl)) {
                                deleteList2.add(urlList.get(j));
                                break;
                            }
                        }
                    }
                    // Matches are gathered into a separate list and removed in one call, which
                    // avoids changing urlList while the nested loops are still walking it.
                    urlList.removeAll(deleteList2);
                    currentNumText.setText(urlList.size() + "");
                    imgView1.setImageDrawable(null);
                    imgView2.setImageDrawable(null);
                    imgView3.setImageDrawable(null);
                    // An emptied list triggers a full clearData; otherwise the slots are cleared
                    // and redrawn. With up to three entries they are filled in order, and with
                    // more the last three are shown.
                    if (urlList.size() == 0) {
                        clearData();
                    }
                    switch (urlList.size()) {
                        case 0:
                            break;
                        case 1:
                            if (urlList.get(0).coverUrl != null) {
                                Glide.with(this).load(urlList.get(0).coverUrl).into(imgView1);
                            } else {
                                Glide.with(this).load(urlList.get(0).fileUrl).into(imgView1);
                            }
                            break;
                        case 2:
                            if (urlList.get(0).coverUrl != null) {
                                Glide.with(this).load(urlList.get(0).coverUrl).into(imgView1);
                            } else {
                                Glide.with(this).load(urlList.get(0).fileUrl).into(imgView1);
                            }
                            if (urlList.get(1).coverUrl != null) {
                                Glide.with(this).load(urlList.get(1).coverUrl).into(imgView2);
                            } else {
                                Glide.with(this).load(urlList.get(1).fileUrl).into(imgView2);
                            }
                            break;
                        case 3:
                            if (urlList.get(0).coverUrl != null) {
                                Glide.with(this).load(urlList.get(0).coverUrl).into(imgView1);
                            } else {
                                Glide.with(this).load(urlList.get(0).fileUrl).into(imgView1);
                            }
                            if (urlList.get(1).coverUrl != null) {
                                Glide.with(this).load(urlList.get(1).coverUrl).into(imgView2);
                            } else {
                                Glide.with(this).load(urlList.get(1).fileUrl).into(imgView2);
                            }
                            if (urlList.get(2).coverUrl != null) {
                                Glide.with(this).load(urlList.get(2).coverUrl).into(imgView3);
                            } else {
                                Glide.with(this).load(urlList.get(2).fileUrl).into(imgView3);
                            }
                            break;
                        default:
                            if (urlList.get(urlList.size() - 1).coverUrl != null) {
                                Glide.with(this).load(urlList.get(urlList.size() - 1).coverUrl).into(imgView3);
                            } else {
                                Glide.with(this).load(urlList.get(urlList.size() - 1).fileUrl).into(imgView3);
                            }
                            if (urlList.get(urlList.size() - 2).coverUrl != null) {
                                Glide.with(this).load(urlList.get(urlList.size() - 2).coverUrl).into(imgView2);
                            } else {
                                Glide.with(this).load(urlList.get(urlList.size() - 2).fileUrl).into(imgView2);
                            }
                            if (urlList.get(urlList.size() - 3).coverUrl != null) {
                                Glide.with(this).load(urlList.get(urlList.size() - 3).coverUrl).into(imgView1);
                            } else {
                                Glide.with(this).load(urlList.get(urlList.size() - 3).fileUrl).into(imgView1);
                            }
                            break;
                    }
                    break;

                //选择背景音乐返回
                case 10:
                    String filePath = data.getStringExtra("localUrl");
                    musicLocalPath = filePath;
                    musicTitle = data.getStringExtra("musicName");
                    musicTime = data.getIntExtra("time", 0);
                    MyLog.i("test", "文件长度：" + musicTime +"   audio:"+musicLocalPath);
                    tvMusicDel.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(musicTitle)) {
                        tvMusicTitle.setText("");
                    } else {
                        String result = musicTitle + "          " + musicTitle;
                        tvMusicTitle.setText(result);
                    }
                    break;
                //MediaPickerActivity本地照片选取
                case INTENT_SELECT_IMGFORVIDEO:
                    List<MediaItem> mediaList = MediaPickerActivity.getMediaItemSelected(data);

                    List<PhotoData> photoDataList = new ArrayList<>();
                    for (int i = 0; i < mediaList.size(); i++) {
                        if (mediaList.get(i).getUriCropped() == null) {
                            SimplePhotoData camerPhotoData = new SimplePhotoData(this,
                                    mediaList.get(i).getPathOrigin(this),
                                    2);
                            photoDataList.add(camerPhotoData);
                        } else {
                            SimplePhotoData camerPhotoData = new SimplePhotoData(this,
                                    mediaList.get(i).getPathCropped(this),
                                    2);
                            photoDataList.add(camerPhotoData);
                        }

                    }
                    startConnectVideo(photoDataList);
                    break;

            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 6) {
            if (data == null) {
                return;
            }
            ArrayList<FileUrlsEntity> neeAdd = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
            isAddBack = data.getBooleanExtra("isAdd", false);
            if (neeAdd != null && neeAdd.size() > 0) {
                reSetList(neeAdd);
            } else {
                clearData();
            }
        }
    }


    /**
     * Writes the list, the config and the thumbnail data into the Bundle that reSetData reads. It
     * also sets isOnSaveData so that onDestroy leaves the thumbnail files in place.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        Log.i("testsave", "保存数据1");
        super.onSaveInstanceState(savedInstanceState);
        Log.i("testsave", "保存数据2");

        savedInstanceState.putSerializable("urlList", urlList);
        Log.i("testsave", "takPicConfig:" + takePicConfig.toString());
        savedInstanceState.putSerializable("takePicConfig", takePicConfig);
        savedInstanceState.putStringArrayList("currentThumList", currentThumList);
        savedInstanceState.putString("currentThumUrl", currentThumUrl);
        isOnSaveData = true;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("test", "onConfigurationChanged:屏幕旋转" + getWindowManager().getDefaultDisplay().getRotation());
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public CameraRecordGLSurfaceView getSurfaceView() {
        return camerapicSurfaceView;
    }


    /**
     * Tear-down order: thumbnail files are deleted only when no state was saved, the slideshow
     * folder is always emptied, and threadSync waits for any running connect thread. The pending
     * runnables are removed so they cannot touch views after destruction. Finally the video
     * player, the music service binding and the EventBus registration are released.
     */
    @Override
    protected void onDestroy() {
        if (!isOnSaveData) {
            clearThumFile();
        }
        FileUtils.deleteAllFiles(new File(Constants.SAVED_FILE_PAHT_PIC_CONNECT));
        threadSync();
        isOnSaveData = false;
        handler.removeCallbacks(takePicTime);
        handler.removeCallbacks(takeVideoTime);
        cameraClickBtn.resetProgress();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        clearBindData();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Priority 100 puts this subscriber ahead of lower-priority ones, and cancelEventDelivery
     * stops those from receiving the entity. Cancelling is only allowed from a POSTING-mode
     * handler. The received file is appended, further photo capture is disabled, and the list goes
     * straight to compileTake for submission.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void messageEventBus(FileUrlsEntity urlsEntity) {
        MyLog.i("test", "拍照页得到返回的数据");
        addPicIntoSmallList(urlsEntity.coverUrl, urlsEntity.fileUrl,null, urlsEntity.addWater);
        setmTakePicEnable(false);
        baseCameraManage.compileTake(urlList, overJob);
        EventBus.getDefault().cancelEventDelivery(urlsEntity);

    }

    /**
     * Deletes each generated thumbnail path; a null list is skipped.
     */
    public void clearThumFile() {
        if (currentThumList != null) {
            for (int i = 0; i < currentThumList.size(); i++) {
                MyLog.i("testCameraNew", "删除文件：" + currentThumList.get(i));
                FileUtils.deleteFile(currentThumList.get(i));
            }
        }
    }

    /**
     * 拍照（主线程）
     */

    @Override
    public void onPictureTake(String path, File file) {
        super.onPictureTake(path, file);
        if (StringUtils.equals(mPicScene, SCENCE_AVATAR_PERSON)) {
            recoverListDataBefore();
        }
        addPicIntoSmallList(null, path,null, false);
        baseCameraManage.onPicTake();
        takePicConfig.isWaiting = false;
        MyLog.i("testTakePic", "4.show file over");
    }

    /**
     * Appends a new entry, shows the clear and submit controls and updates the counter. Up to
     * three entries, only the slot of the new entry is drawn because the earlier slots already
     * hold the earlier entries. From the fourth entry on, all three slots shift; for example, at
     * size 4 the slots show indexes 1, 2 and 3.
     */
    public void addPicIntoSmallList(String coverUrl, String fileUrl,String id, boolean addWater) {
        cameraTopClear.setVisibility(View.VISIBLE);

        FileUrlsEntity urlsEntity = new FileUrlsEntity(fileUrl, coverUrl, 0, id, addWater);
        urlList.add(urlsEntity);
        showOverJob();
        showImgList();
        currentNumText.setText(urlList.size() + "");
        MyLog.i("testCameraNew", "urllist size:" + urlList.size());
        if (coverUrl != null) {//拍照没有封面 str不为空才显示
            showSelectView(true);
        } else {
            showSelectView(false);
        }
        switch (urlList.size()) {
            case 1:
                if (coverUrl != null) {
                    Glide.with(this).load(coverUrl).into(imgView1);
                } else {
                    Glide.with(this).load(fileUrl).into(imgView1);
                }
                break;
            case 2:
                if (coverUrl != null) {
                    Glide.with(this).load(coverUrl).into(imgView2);
                } else {
                    Glide.with(this).load(fileUrl).into(imgView2);
                }
                break;
            case 3:
                if (coverUrl != null) {
                    Glide.with(this).load(coverUrl).into(imgView3);
                } else {
                    Glide.with(this).load(fileUrl).into(imgView3);
                }
                break;
            default:
                if (coverUrl != null) {
                    Glide.with(this).load(coverUrl).into(imgView3);
                } else {
                    Glide.with(this).load(fileUrl).into(imgView3);
                }
                if (urlList.get(urlList.size() - 2).coverUrl != null) {
                    Glide.with(this).load(urlList.get(urlList.size() - 2).coverUrl).into(imgView2);
                } else {
                    Glide.with(this).load(urlList.get(urlList.size() - 2).fileUrl).into(imgView2);
                }
                if (urlList.get(urlList.size() - 3).coverUrl != null) {
                    Glide.with(this).load(urlList.get(urlList.size() - 3).coverUrl).into(imgView1);
                } else {
                    Glide.with(this).load(urlList.get(urlList.size() - 3).fileUrl).into(imgView1);
                }
                break;
        }
    }


    /**
     * Argument true returns to the idle state: controls clickable again, timer stopped, label
     * cleared. Argument false enters the recording state: size, switch and submit controls are
     * locked and the timer starts after one second. takePicConfig.isRecording is updated to match,
     * and other handlers check it.
     */
    public void reSetViewClickEnable(boolean showTips) {
        if (showTips) {
            takePicConfig.isRecording = false;
            tvPic.setClickable(true);
            getLocalVideo.setClickable(true);
            imgCameraSwitch.setClickable(true);
            poritSize.setClickable(true);
            landSize.setClickable(true);
            defaultSize.setClickable(true);
            overJob.setClickable(true);
            cameraTopClear.setClickable(true);
            videoTimeNum.setText("");
            tvPic.setClickable(true);
            handler.removeCallbacks(takeVideoTime);
            startOrientation();
        } else {
            takePicConfig.isRecording = true;
            tvPic.setClickable(false);
            poritSize.setClickable(false);
            landSize.setClickable(false);
            defaultSize.setClickable(false);
            imgCameraSwitch.setClickable(false);
            overJob.setClickable(false);
            cameraTopClear.setClickable(false);
            handler.postDelayed(takeVideoTime, 1000);
            getLocalVideo.setClickable(false);
            cleanOrientation();
        }
    }

    /**
     * 初始化拍照模式的界面
     */
    private void initTakePic() {
        //图片状态
        setInitTakeVideo(false);
        // The size buttons, music row and slideshow button are hidden in photo mode; only the
        // photo shutter stays visible.
        defaultSize.setVisibility(View.GONE);
        poritSize.setVisibility(View.GONE);
        llMusic.setVisibility(View.GONE);
        imgToVideo.setVisibility(View.GONE);
        cameraClickBtn.setVisibility(View.INVISIBLE);
        imgCameraBtn.setVisibility(View.VISIBLE);
        topHint.setVisibility(View.VISIBLE);
        MyLog.i("testBaseCamera", "initTakePic");
        // The submit button and the circle take a transparent style in photo mode and a yellow
        // style in video mode. selectPic and selectVideo apply the same pairs when the user
        // switches.
        overJob.setBackground(getResources().getDrawable(R.drawable.shape_null));
        overJob.setTextColor(getResources().getColor(R.color.white80));
        imgCircleOval.setBackground(getResources().getDrawable(R.drawable.shape_circle_white_10));
    }

    /**
     * 初始化录像模式的界面
     */
    private void initTakeVideo() {
        //视频状态
        setInitTakeVideo(true);
        // The recorder is enabled here so that a later selectVideo call passes its
        // getRecorderEnable() check.
        setRecorderEnable(true);
        defaultSize.setVisibility(View.GONE);
        poritSize.setVisibility(View.GONE);
        imgToVideo.setVisibility(View.VISIBLE);
        llMusic.setVisibility(View.VISIBLE);
        llPositionTips.setVisibility(View.GONE);
        cameraClickBtn.setVisibility(View.VISIBLE);
        imgCameraBtn.setVisibility(View.INVISIBLE);
        MyLog.i("testBaseCamera", "initTakeVideo");
        overJob.setBackground(getResources().getDrawable(R.drawable.shape_rect_yellow));
        overJob.setTextColor(getResources().getColor(R.color.job_text_color8));
        imgCircleOval.setBackground(getResources().getDrawable(R.drawable.shape_circle_white_30));

    }

    public void showPositionNum() {
        llShowImg.setVisibility(View.VISIBLE);
        llPositionTips.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the record button's own state rather than takePicConfig.isRecording.
     */
    public boolean isRecording() {
        return cameraClickBtn.isOverRecord();
    }

    /**
     * 只能选择一张的情况下需要还原列表的原始数据
     */
    public void recoverListDataBefore() {
        // Used where only one result may exist: the personal-avatar scene before a photo, and the
        // edit scenes at the start of a recording. Only the first slot image is cleared here, and
        // isNeedCutVideo is set to true.
        urlList.clear();
        imgView1.setImageDrawable(null);
        cameraTopClear.setVisibility(View.INVISIBLE);
        overJob.setVisibility(View.INVISIBLE);
        llShowImg.setVisibility(View.GONE);
        takePicConfig.isNeedCutVideo = true;
    }

    //返回数据
    public ArrayList<FileUrlsEntity> getUrlList() {
        return urlList;
    }

    /**
     * Creates a fresh config and list, wires the record button's event callbacks and the recorder
     * listeners, then configures controls and limits per scene. A missing scene returns right
     * after the wiring, leaving the manager unset.
     */
    private void initData() {
        Intent intent = getIntent();
        mPicScene = intent.getStringExtra(PIC_SCENE);
        /**
         * 实例化数据
         */
        takePicConfig = new TakePicConfig();
        urlList = new ArrayList<>();

        /**
         * 事件监听
         */
        cameraClickBtn.setOnRecorderEvent(new CameraStopBtn.OnRecorderEvent() {
            // Start of a new recording. It starts the recorder and the music from the beginning,
            // hides the surrounding controls, clears any pending self-timer state, and locks the
            // controls while the per-second timer runs.
            @Override
            public void onStartRecord() {
                MyLog.i("test", "onStart");
                hindViewForThum();
                startRecorder();
                startPlayMusic();
                allViewByVideoChange(false);
                takePicConfig.isWaiting = false;
                tvCancelRecord.setVisibility(View.GONE);
                setRecordTips(true);
                reSetViewClickEnable(false);
                imgTakePause.setVisibility(View.VISIBLE);
                tvTakePause.setVisibility(View.GONE);
                // In the edit scenes a new recording replaces whatever was already collected.
                if (StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_VIDEO) || StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_PHOTO)) {
                    recoverListDataBefore();
                }
            }

            @Override
            public void onStopRecord() {
                MyLog.i("test", "onStopRecord");
                //防阻塞
                cameraClickBtn.setClickable(false);
                stopRecorder();
                setRecordTips(false);
                stopPlayMusic();
                allViewByVideoChange(true);
                tvCancelRecord.setVisibility(View.GONE);
                reSetViewClickEnable(true);
                imgTakePause.setVisibility(View.GONE);
                tvTakePause.setVisibility(View.GONE);

            }

            // While paused, the camera switch and the submit button work and the cancel option
            // appears. The timer is removed so currentVideoTime holds the elapsed seconds.
            @Override
            public void onPauseRecord() {
                MyLog.i("test", "onPauseRecord");
                pauseRecorder();
                setRecordTips(false);
                stopPlayMusic();
                tvCancelRecord.setVisibility(View.VISIBLE);
                imgCameraSwitch.setClickable(true);
                allViewByVideoChange(true);
                overJob.setClickable(true);
                imgTakePause.setVisibility(View.GONE);
                tvTakePause.setVisibility(View.VISIBLE);
                handler.removeCallbacks(takeVideoTime);
            }

            @Override
            public void onRestartRecord(int currentPlayTime) {
                MyLog.i("test", "onRestartRecord");
                reStartRecorder();
                setRecordTips(true);
                reStartPlayMusic();
                allViewByVideoChange(false);
                imgCameraSwitch.setClickable(false);
                tvCancelRecord.setVisibility(View.GONE);
                overJob.setClickable(false);
                cameraTopClear.setClickable(true);
                imgTakePause.setVisibility(View.VISIBLE);
                tvTakePause.setVisibility(View.GONE);
                takePicConfig.currentVideoTime = currentPlayTime;
                handler.postDelayed(takeVideoTime, 1000);
            }

            @Override
            public void onLoadingStart() {
                selectTime.setText("");
                tvTime.setText("");
                if (takePicConfig.waitTime > 0) {//需要延迟拍照
                    cameraClickBtn.setClickable(false);
                    videoTimeNum.setText("");
                    tvTime.setText(takePicConfig.waitTime + "");
                    handler.postDelayed(takePicTime, 0);
                }
            }

        });


        // This activity receives the recorder's pause and complete callbacks: onRecorederPausse
        // and onRecorederComplete.
        setRecorderPauseListener(this);
        setRecorderCompleteListener(this);
        //按场景初始化界面
        if (StringUtils.isEmpty(mPicScene)) {
            return;
        }
        switch (mPicScene) {
            case CameraNewCoreActivity.SCENCE_GETLOCAL_PIC:
                if (baseCameraManage == null) {
                    baseCameraManage = new GetOneLocalManage(this);
                }
                initTakePic();
                setRecorderEnable(false);
                imgToVideo.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.INVISIBLE);
                llMusic.setVisibility(View.GONE);
                takePicConfig.takeMaxAll = 1;
                takePicConfig.isShowImgList = false;
                imgCameraSwitch.setVisibility(View.VISIBLE);
                imgFlite.setVisibility(View.GONE);
                overJob.setText("完 成");
                tvCameraSwitch.setVisibility(View.INVISIBLE);
                maxNumText.setText(takePicConfig.takeMaxAll + "");

                break;
            case CameraNewCoreActivity.SCENCE_ISSUEEDIT_PHOTO:
                baseCameraManage = new IssuePhotoEditManage(this);
                initTakePic();
                setRecorderEnable(true);
                // The limit is set twice, in seconds for the recorder and in milliseconds for the
                // button (30 and 30 * 1000); any change must keep both equal.
                setRecorderMaxDuration(30);
                cameraClickBtn.setMax(30 * 1000);
                imgToVideo.setVisibility(View.GONE);
                llMusic.setVisibility(View.GONE);
                camerapicGifHint.setText("图片保存中");
                takePicConfig.takeMaxAll = 12;
                takePicConfig.takeMaxVideo = 1;
                takePicConfig.takeMaxPic = 12;
                overJob.setText("完 成");
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                break;
            case CameraNewCoreActivity.SCENCE_ISSUEEDIT_VIDEO:
                baseCameraManage = new IssueVideoEditManage(this);
                initTakeVideo();
                //一开始选择的是视频所以需要这个
                setRecorderEnable(true);
                setmTakePicEnable(true);
                camerapicGifHint.setText("视频保存中");
                setRecorderMaxDuration(30);
                cameraClickBtn.setMax(30 * 1000);
                takePicConfig.takeMaxAll = 12;//可以选择多个视频和图片
                takePicConfig.takeMaxVideo = 1;
                takePicConfig.takeMaxPic = 12;
                overJob.setText("完 成");
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                llPositionTips.setVisibility(View.GONE);
                selectVideo();
                break;
            case CameraNewCoreActivity.SCENCE_BLOG_IMG:
                baseCameraManage = new BlogCameraManage(this, 1);
                initTakeVideo();
                selectVideo();
                overJob.setText("完 成");

                Log.i(TAG, "直觉拍摄初始化");
                setRecorderEnable(true);
                setRecorderMaxDuration(30);
                cameraClickBtn.setMax(30 * 1000);
                takePicConfig.takeMaxAll = 12;//可以选择多个视频和图片
                takePicConfig.takeMaxVideo = 12;
                takePicConfig.takeMaxPic = 12;
                takePicConfig.isNeedEdit = true;
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                break;
            case CameraNewCoreActivity.SCENCE_BLOG_IMG_Add:
                baseCameraManage = new BlogCameraAddManage(this);
                // This scene requires extras: "isVideo" chooses video mode, and "max" sets the
                // limit. getExtras() must not be null here, and a missing "max" reads as 0.
                boolean addPic = intent.getExtras().getBoolean("isVideo");
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.GONE);
                if (addPic) {
                    initTakeVideo();
                    selectVideo();
                    //一开始选择的是视频所以需要这个
                    setRecorderEnable(true);
                    setRecorderMaxDuration(30);
                    cameraClickBtn.setMax(30 * 1000);
                    takePicConfig.takeMaxVideo = 1;
                    takePicConfig.isNeedEdit = true;
                } else {
                    initTakePic();
                    setRecorderEnable(false);
                    imgToVideo.setVisibility(View.GONE);
                    takePicConfig.takeMaxPic = intent.getExtras().getInt("max");

                }
                overJob.setText("完 成");
                Log.i(TAG, "直觉拍摄初始化");

                // The overall limit comes from the same "max" extra in both branches.
                takePicConfig.takeMaxAll = intent.getExtras().getInt("max");//可以选择多个视频和图片

                maxNumText.setText(takePicConfig.takeMaxAll + "");

                break;
            case CameraNewCoreActivity.SCENCE_BLOG_VIDEO:
                if (baseCameraManage == null) {
                    baseCameraManage = new BlogCameraManage(this, 0);
                }
                initTakeVideo();

                int maxPic = intent.getIntExtra("maxPic", 30);
                //一开始选择的是视频所以需要这个
                setRecorderEnable(true);
                // 60 * 60 = 3600 seconds, one hour, and the button gets 3,600,000 ms to match.
                setRecorderMaxDuration(60 * 60);
                cameraClickBtn.setMax(60 * 60 * 1000);
                takePicConfig.takeMaxVideo = 1;
                takePicConfig.isNeedEdit = false;

                takePicConfig.takeMaxPic = maxPic;
                getLocalVideo.setVisibility(View.VISIBLE);
                imgToVideo.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                llMusic.setVisibility(View.GONE);
                camerapicGifHint.setText("保存中");
                tvPic.setVisibility(View.INVISIBLE);
                takePicConfig.takeMaxAll = maxPic;
                // The caller can rename the submit button through the "commitTitle" extra;
                // otherwise a default label is used.
                if (StringUtils.isEmpty(getIntent().getStringExtra("commitTitle"))) {
                    overJob.setText("保 存");
                } else {
                    overJob.setText(getIntent().getStringExtra("commitTitle"));
                }
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                break;
            case CameraNewCoreActivity.SCENCE_ISSUE_Eat:
                baseCameraManage = new IssueEatManage(this);
                initTakeVideo();
                setRecorderEnable(true);
                setmTakePicEnable(true);
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.INVISIBLE);
                setRecorderMaxDuration(30);
                cameraClickBtn.setMax(30 * 1000);
                takePicConfig.takeMaxAll = 1;
                overJob.setText("保 存");
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                llPositionTips.setVisibility(View.GONE);
                selectVideo();
                break;
            case CameraNewCoreActivity.SCENCE_REGISTER:
                baseCameraManage = new RegistUserManage(this);
                initTakePic();
                setRecorderEnable(false);
                imgToVideo.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.INVISIBLE);
                takePicConfig.takeMaxAll = 1;
                llPositionTips.setVisibility(View.GONE);
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                break;
            // Both upgrade scenes share UpdateUserManage, photos only, up to two.
            case CameraNewCoreActivity.SCENCE_REGIST_NEW:
            case CameraNewCoreActivity.SCENCE_UPDATE_PERSON:
                showTipDialog(R.string.user_upgrade);
                baseCameraManage = new UpdateUserManage(this);
                initTakePic();
                setRecorderEnable(false);
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.INVISIBLE);
                takePicConfig.takeMaxAll = 2;
                imgFlite.setVisibility(View.GONE);
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                imgToVideo.setVisibility(View.GONE);
                break;
            case CameraNewCoreActivity.SCENCE_CREATE_WRITTING:
                baseCameraManage = new GetWrittingPicManage(this);
                initTakePic();
                setRecorderEnable(false);
                imgToVideo.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.INVISIBLE);
                takePicConfig.takeMaxAll = 12;
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                break;
            case CameraNewCoreActivity.SCENCE_ISSUE_PHOTO:
                baseCameraManage = new IssuePhotoManage(this);
                initTakePic();
                setRecorderEnable(false);
                imgToVideo.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                llMusic.setVisibility(View.GONE);
                camerapicGifHint.setText(getResources().getString(R.string.Issue_Pic_Upload));
                tvPic.setVisibility(View.INVISIBLE);
                takePicConfig.takeMaxAll = 12;
                overJob.setText("发 布");
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                break;
            case CameraNewCoreActivity.SCENCE_MENUFOOD_PIC:
                baseCameraManage = new MenuPicEditManage(this);
                initTakePic();
                setRecorderEnable(false);
                imgToVideo.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                llMusic.setVisibility(View.GONE);
                camerapicGifHint.setText("图片保存中");
                tvPic.setVisibility(View.INVISIBLE);
                int size = getIntent().getExtras().getInt("maxSize", 36);
                takePicConfig.takeMaxAll = size;
                if (StringUtils.isEmpty(getIntent().getStringExtra("commitTitle"))) {
                    overJob.setText("上 传");
                } else {
                    overJob.setText(getIntent().getStringExtra("commitTitle"));
                }
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                break;
            case CameraNewCoreActivity.SCENCE_CHAT_IMG:
                baseCameraManage = new ChatCameraManage(this);
                initTakePic();
                selectPic();
                Log.i(TAG, "直觉拍摄初始化");
                overJob.setText("发 送");
                setRecorderEnable(true);
                setRecorderMaxDuration(15);
                cameraClickBtn.setMax(15 * 1000);
                takePicConfig.takeMaxAll = 12;//可以选择多个视频和图片
                takePicConfig.takeMaxVideo = 1;
                takePicConfig.takeMaxPic = 12;
                takePicConfig.isNeedEdit = true;
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                break;
            // Single short video: 16 seconds, with photo capture disabled through
            // setmTakePicEnable(false).
            case CameraNewCoreActivity.SCENCE_PUBLISH_VIDEO:
                baseCameraManage = new ChatCameraManage(this);
                initTakeVideo();
                //一开始选择的是视频所以需要这个
                setRecorderEnable(true);
                setmTakePicEnable(false);
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.INVISIBLE);
                setRecorderMaxDuration(16);
                cameraClickBtn.setMax(16 * 1000);
                takePicConfig.takeMaxAll = 1;//不可以选择多个视频和图片
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                llPositionTips.setVisibility(View.GONE);
                break;
            case CameraNewCoreActivity.SCENCE_UPDATE_COMPANY:
                showTipDialog(R.string.comp_upgrade);
                initTakePic();
                baseCameraManage = new UpdateUserManage(this);
                setRecorderEnable(false);
                imgToVideo.setVisibility(View.GONE);
                imgFlite.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.INVISIBLE);
                takePicConfig.takeMaxAll = 1;
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                llPositionTips.setVisibility(View.GONE);
                break;
            case CameraNewCoreActivity.SCENCE_GETONE_PIC:
                baseCameraManage = new GetOnePicManage(this);
                initTakePic();
                setRecorderEnable(false);
                imgToVideo.setVisibility(View.GONE);
                showTipDialog(R.string.regist_compe);
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.INVISIBLE);
                llMusic.setVisibility(View.GONE);
                takePicConfig.takeMaxAll = 1;
                takePicConfig.isShowImgList = false;
                imgCameraSwitch.setVisibility(View.VISIBLE);
                imgFlite.setVisibility(View.GONE);
                overJob.setText("确认提交");
                tvCameraSwitch.setVisibility(View.INVISIBLE);
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                break;
            case CameraNewCoreActivity.SCENCE_DEFAULT_ONEPIC:
                baseCameraManage = new GetOnePicManage(this);
                initTakePic();
                setRecorderEnable(false);
                imgToVideo.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.INVISIBLE);
                llMusic.setVisibility(View.GONE);
                takePicConfig.takeMaxAll = 1;
                imgCameraSwitch.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(getIntent().getStringExtra("commitTitle"))) {
                    overJob.setText("完 成");
                } else {
                    overJob.setText(getIntent().getStringExtra("commitTitle"));
                }
                tvCameraSwitch.setVisibility(View.INVISIBLE);
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                break;
            case CameraNewCoreActivity.SCENCE_AVATAR_PERSON:
            case CameraNewCoreActivity.SCENCE_AVATAR_COMPANY:
                baseCameraManage = new ChangeAvatarManage(this);
                initTakePic();
                Log.i(TAG, "头像拍摄初始化");
                camerapicGifHint.setText("头像上传中");
                setRecorderEnable(false);
                overJob.setText("完 成");
                imgToVideo.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.INVISIBLE);
                takePicConfig.takeMaxAll = 1;
                takePicConfig.takeMaxPic = 1;
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                llPositionTips.setVisibility(View.GONE);
                break;
            case CameraNewCoreActivity.SCENCE_DEFAULT_MOREPIC:
                baseCameraManage = new GetMorePicManage(this);
                initTakePic();
                setRecorderEnable(false);
                imgToVideo.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                tvPic.setVisibility(View.INVISIBLE);
                llMusic.setVisibility(View.GONE);
                takePicConfig.takeMaxAll = intent.getExtras().getInt("max");
                takePicConfig.takeMaxPic = intent.getExtras().getInt("max");
                imgCameraSwitch.setVisibility(View.VISIBLE);
                overJob.setText("完 成");
                tvCameraSwitch.setVisibility(View.INVISIBLE);
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                break;
            // Registration video: exactly one clip of at most 6 seconds. setCanStop(false)
            // prevents the user from stopping it early, and local picking is disabled.
            // initNicePlayer prepares the player used by showTakeVideoPlay to review the take.
            case CameraNewCoreActivity.SCENCE_REGIST_VIDEO:
                showTipDialog(R.string.regist_video);
                baseCameraManage = new RegistOneVideoManage(this);
                //视频拍摄端初始化
                initTakeVideo();
                //一开始选择的是视频所以需要这个
                setRecorderEnable(true);
                setmTakePicEnable(false);
                imgFlite.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                imgCameraSwitch.setVisibility(View.GONE);
                tvCameraSwitch.setVisibility(View.INVISIBLE);
                tvPic.setVisibility(View.INVISIBLE);
                //视频播放端的初始化
                initNicePlayer();
                takePicConfig.isShowImgList = false;
                takePicConfig.isNeedCutVideo = false;
                setRecorderMaxDuration(6);
                cameraClickBtn.setMax(6 * 1000);
                cameraClickBtn.setCanStop(false);
                takePicConfig.takeMaxAll = 1;//拍摄最大个数
                takePicConfig.takeMaxVideo = 1;
                takePicConfig.takeMaxPic = 0;
                overJob.setText("提 交");
                maxNumText.setText(takePicConfig.takeMaxAll + "");
                llPositionTips.setVisibility(View.GONE);
                selectVideo();

                llMusic.setVisibility(View.GONE);
                imgToVideo.setVisibility(View.GONE);
                setEnableSelectLocal();
                break;
            default:
                break;
        }
    }

    /**
     * Returns at once when the list is empty. Otherwise it removes the newest entry, resets the
     * screen if that leaves nothing, and sets result code 1. The blog and edit scenes then leave
     * through onBackPressed; other scenes stay on this screen.
     */
    public void goToCut() {
        MyLog.i("testCameraNew", "goToCut");
        if (urlList == null || urlList.size() == 0) {
            return;
        }
        int type = 0;
        boolean isNeedWater = true;
        if (StringUtils.equals(mPicScene, SCENCE_ISSUE_Eat)) {
            type = 1;
        }
        if (StringUtils.equals(mPicScene, SCENCE_CHAT_IMG)) {
            type = 2;
            isNeedWater = false;
        }
        if (StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_VIDEO) || StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_PHOTO)) {
            type = 3;
            isNeedWater = false;
        }
        if (StringUtils.equals(mPicScene, SCENCE_REGIST_VIDEO)) {
            isNeedWater = false;
        }
        if (StringUtils.equals(mPicScene, SCENCE_BLOG_IMG) || StringUtils.equals(mPicScene, SCENCE_BLOG_IMG_Add)) {
            type = 4;
        }
        MyLog.i("testCameraNew", "goToCut:type:" + type + " isNeedWater1:" + isNeedWater + "  addWater" + urlList.get(0).addWater);

        urlList.remove(urlList.size() - 1);
        if (urlList.size() == 0) {
            clearData();
        }
        setResult(1);

        if (StringUtils.equals(mPicScene, SCENCE_BLOG_IMG) || StringUtils.equals(mPicScene, SCENCE_BLOG_IMG_Add)) {
            onBackPressed();
        } else if (StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_VIDEO) || StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_PHOTO)) {
            onBackPressed();
        }

    }

    /**
     * Sets result code 1 and closes the screen in the blog and edit scenes, the same way the other
     * goToCut variants do.
     */
    public void goToCutWithPicToVideo(String path, List<PhotoData> photoDataList) {
        int type = 0;
        boolean isNeedWater = false;
        if (StringUtils.equals(mPicScene, SCENCE_ISSUE_Eat)) {
            type = 1;
        }
        if (StringUtils.equals(mPicScene, SCENCE_CHAT_IMG)) {
            type = 2;
        }
        if (StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_VIDEO) || StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_PHOTO)) {
            type = 3;
        }
        if (StringUtils.equals(mPicScene, SCENCE_BLOG_IMG)) {
            type = 4;
        }
        MyLog.i("testCameraNew", "goToCut:type:" + type + " isNeedWater2:" + isNeedWater);
        List<String> allPicUrls = new ArrayList<>();
        for (int i = 0; i < photoDataList.size(); i++) {
            allPicUrls.add(photoDataList.get(i).getUri());
        }
        setResult(1);
        if (StringUtils.equals(mPicScene, SCENCE_BLOG_IMG) || StringUtils.equals(mPicScene, SCENCE_BLOG_IMG_Add)) {
            onBackPressed();
        } else if (StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_VIDEO) || StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_PHOTO)) {
            onBackPressed();
        }
    }

    /**
     * Sets result code 1 and closes the screen in the blog and edit scenes; no list change happens
     * here.
     */
    public void goToCut(String coverUrl, String fileUrl) {
        MyLog.i("testCameraNew", "goToCut mPicScene:" + mPicScene);
        int type = 0;
        boolean isNeedWater = false;
        if (StringUtils.equals(mPicScene, SCENCE_ISSUE_Eat)) {
            type = 1;
        }
        if (StringUtils.equals(mPicScene, SCENCE_CHAT_IMG)) {
            type = 2;
        }
        if (StringUtils.equals(mPicScene, CameraNewCoreActivity.SCENCE_ISSUEEDIT_VIDEO) || StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_PHOTO)) {
            type = 3;
        }
        if (StringUtils.equals(mPicScene, SCENCE_BLOG_IMG)) {
            type = 4;
        }
        MyLog.i("testCameraNew", "goToCut:type:" + type + " isNeedWater2:" + isNeedWater);
        setResult(1);
        if (StringUtils.equals(mPicScene, SCENCE_BLOG_IMG) || StringUtils.equals(mPicScene, SCENCE_BLOG_IMG_Add)) {
            onBackPressed();
        } else if (StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_VIDEO) || StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_PHOTO)) {
            onBackPressed();
        }
    }

    public TakePicConfig getCurrentConfing() {
        return takePicConfig;
    }

    /**
     * Shows a dialog whose title is the given string resource; initData calls it on entry for the
     * upgrade and registration scenes.
     */
    private void showTipDialog(int strId) {
        ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                .setTitle(strId)
                .create();
        dialog.show();
    }

    /**
     * 禁用本地选择
     */
    private void setEnableSelectLocal() {
        // Both the picker icon and its label are hidden, and the icon also stops taking clicks.
        getLocalVideo.setClickable(false);
        getLocalVideo.setVisibility(View.INVISIBLE);
        tvGetLocalVideo.setVisibility(View.INVISIBLE);
    }

    /**
     * 视频上传进度显示
     */

    public void onUploadProgress(final float progress) {
        Log.d(TAG, "inProgress: " + progress);
        camerapicProgress.post(new Runnable() {
            @Override
            public void run() {
                camerapicProgress.setText("已上传" + Math.round(progress) + "%");
            }
        });
    }


    /**
     * Counts finished files, for example "2/5". When uploaded equals all, the loading overlay is
     * hidden through onUploadFinished.
     */
    public void onUploadProgress(final int uploaded, final int all) {
        Log.i(TAG, "inProgress: " + uploaded + "/" + all);
        camerapicProgress.post(new Runnable() {
            @Override
            public void run() {
                camerapicProgress.setText("已上传：" + uploaded + "/" + all);
                if (all == uploaded) {
                    onUploadFinished();
                }
            }
        });
    }

    /**
     * 上传完成
     */

    public void onUploadFinished() {
        // Uses runOnUiThread because it can be reached from upload callbacks off the main thread,
        // and it is also called from the counted-progress runnable.
        MyLog.i(TAG, "onUploadFinished");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                camerapicLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 开始上传
     */

    public void onUploadFile() {
        // Shows the loading overlay on the UI thread; onUploadFinished hides it.
        MyLog.i(TAG, "onUploadFile");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                camerapicLoading.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * When a paused segment has already been added (isVideoFirst is false), its entry is removed
     * and the strip redrawn, and an empty result resets the screen. Recording is then cancelled,
     * and the timer, progress and pause controls are reset.
     */
    public void cancelRecord() {
        if (!isVideoFirst) {
            if (urlList.size() > 0) {
                urlList.remove(urlList.size() - 1);
                reSetList(urlList);
                if (urlList == null || urlList.size() == 0) {
                    clearData();
                }
            }
            isVideoFirst = true;
        }
        setRecordTips(false);
        reSetViewClickEnable(true);
        cancelRecorder();
        takePicConfig.currentVideoTime = 0;
        overJob.setClickable(true);
        imgTakePause.setVisibility(View.GONE);
        tvTakePause.setVisibility(View.GONE);
        handler.removeCallbacks(takeVideoTime);
        tvCancelRecord.setVisibility(View.GONE);
        cameraClickBtn.resetProgress();
    }

    protected Thread mConnectThread;
    protected boolean mShouldStopThread = false;

    /**
     * Asks the connect thread to stop through mShouldStopThread and blocks until it ends, then
     * clears the flag so a later thread starts unstopped. onDestroy calls it before the views are
     * released.
     */
    protected void threadSync() {
        if (mConnectThread != null && mConnectThread.isAlive()) {
            mShouldStopThread = true;
            try {
                mConnectThread.join();
                mConnectThread = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        mShouldStopThread = false;
    }


    private void startConnectVideo(List<PhotoData> photoDataList) {
        if (photoDataList == null || photoDataList.size() == 0) {
            return;
        }
    }

    /**
     * Returns 0 for a null list so callers can compare it against getMaxSize() directly.
     */
    public int getTakeUrlSize() {
        if (urlList != null) {
            return urlList.size();
        } else {
            return 0;
        }
    }

    /**
     * All clicks on the bound views go through one dispatcher keyed by view id.
     */
    @OnClick({R.id.camera_top_clear, R.id.camera_top_plane, R.id.camerapic_capture_btn, R.id.close_time, R.id.default_size, R.id.flash_switch, R.id.get_local_video, R.id.img_camera_switch, R.id.img_flite, R.id.img_music_select, R.id.img_to_video, R.id.over_job, R.id.porit_size, R.id.rl_img_list, R.id.rl_touch, R.id.second_type1, R.id.second_type2, R.id.time_set, R.id.tv_cancel_record, R.id.tv_music_del, R.id.tv_pic, R.id.tv_retake_pic, R.id.tv_retake_video, R.id.tv_video, R.id.view_touch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_touch:
                // The full-screen tap captures only in the eat scene, and only when not recording,
                // photo capture is enabled, and fewer than the maximum items exist.
                if (StringUtils.equals(mPicScene, CameraNewCoreActivity.SCENCE_ISSUE_Eat)) {
                    MyLog.i("testTouch", "click2");
                    if (!takePicConfig.isRecording && getTakePicEnable()) {
                        MyLog.i("testTouch", "click3");
                        if (getTakeUrlSize() < getMaxSize()) {
                            takePicture();
                        }
                    }
                }
                break;
            // Toggles the timer-choice panel and hides the top bar while the panel is open.
            case R.id.time_set:
                if (llSelectTime.getVisibility() == View.VISIBLE) {
                    llSelectTime.setVisibility(View.GONE);
                    topView.setVisibility(View.VISIBLE);
                } else {
                    llSelectTime.setVisibility(View.VISIBLE);
                    topView.setVisibility(View.GONE);
                }
                break;
            case R.id.close_time:
                // A delay of 0 is written to both the config and the record button, so neither
                // photo nor video capture waits.
                takePicConfig.waitTime = 0;
                cameraClickBtn.setDelay(0);
                selectTime.setText("");
                topView.setVisibility(View.VISIBLE);
                llSelectTime.setVisibility(View.GONE);
                break;
            case R.id.second_type1:
                // A 3 second delay, also passed to the record button so its onLoadingStart hook
                // runs the countdown. The 10 second option below works the same way.
                takePicConfig.waitTime = 3;
                llSelectTime.setVisibility(View.GONE);
                selectTime.setText(3 + "秒");
                cameraClickBtn.setDelay(3);
                topView.setVisibility(View.VISIBLE);
                break;
            case R.id.second_type2:
                takePicConfig.waitTime = 10;
                llSelectTime.setVisibility(View.GONE);
                selectTime.setText(10 + "秒");
                cameraClickBtn.setDelay(10);
                topView.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_img_list:
                goShowListPage();

                break;
            case R.id.img_music_select:
                //选择背景音乐
                if(cameraClickBtn.isRecord()){
                    return;
                }
                startActivityForResult(CreateNewBGVideoActivity.getCallingIntent(this, null, 30), 10, ActivityUtils.getTransitionExplodeBundle(this));
                break;
            case R.id.img_to_video:
                // When the video tab is hidden and the recorder is disabled, a toast is shown
                // instead. If the collected entries are photos, they become the slideshow input
                // directly; otherwise the photo picker is opened to choose them.
                if (tvVideo.getVisibility() != View.VISIBLE && !getRecorderEnable()) {
                    showToastMessage("视频拍摄中 幻灯片不可用");
                    break;
                }
                if (urlList.size() > 0 && !urlList.get(0).isVideo()) {
                    List<PhotoData> allPaths = new ArrayList<>();
                    for (int i = 0; i < urlList.size(); i++) {
                        SimplePhotoData photoData = new SimplePhotoData(this, urlList.get(i).fileUrl, 2);
                        allPaths.add(photoData);
                    }

                    startConnectVideo(allPaths);
                    break;
                }
                resetWaitTime();
                goLocalSelectPicForVideo();
                break;
            case R.id.get_local_video:
                resetWaitTime();
                getLocalClick();
                break;
            case R.id.over_job:
                doOver();
                break;
            case R.id.tv_video:
                // Video mode is refused while the real-time call service is running, with a toast
                // from a string resource.
                if (Utils.rtcServiceWork(this)) {
                    showToastMessage(getResources().getString(R.string.rtc_doing));
                    return;
                }
                selectVideo();
                break;
            case R.id.tv_pic:
                selectPic();
                break;
            case R.id.porit_size:
                // Mode 1 is also the mode selectVideo forces. The hint bar is hidden for it and
                // shown again for mode 0.
                setCameraSizeMode(1);
                defaultSize.setVisibility(View.GONE);
                poritSize.setVisibility(View.GONE);
                topHint.setVisibility(View.GONE);
                break;
            case R.id.default_size:
                setCameraSizeMode(0);
                defaultSize.setVisibility(View.GONE);
                poritSize.setVisibility(View.GONE);
                topHint.setVisibility(View.VISIBLE);

                break;
            case R.id.flash_switch:
                switchFlash();
                break;
            case R.id.img_flite:
                // The dialog is created once. Each selection stores the index and applies the
                // matching filter, and dismissing it restores the bottom bar and full-screen mode.
                if (mDialogFilter == null) {
                    mDialogFilter = new DialogFilter(this, selectFilterPoint);
                    mDialogFilter.setOnFilterChangedListener(new DialogFilter.OnFilterChangedListener() {
                        @Override
                        public void onFilterChangedListener(int p) {
                            MyLog.i(TAG, "select Position:" + p);
                            selectFilterPoint = p;
                            setEffectBeauty(ConstantFilters.FILTERS[p]);
                        }

                        @Override
                        public void onDismiss() {
                            llBottomLine.setVisibility(View.VISIBLE);
                            hideSystemUI();
                        }
                    });
                }
                llBottomLine.setVisibility(View.INVISIBLE);
                mDialogFilter.show();
                break;
            case R.id.camera_top_clear:
                clearData();
                break;
            case R.id.rl_touch:
                //点击现场的非透明区 隐藏选择列表
                if (llSelectTime.getVisibility() == View.VISIBLE) {
                    llSelectTime.setVisibility(View.GONE);
                    topView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.camerapic_capture_btn:
                // The limit check comes first. With a delay set, a second tap during the countdown
                // is ignored through isWaiting; otherwise the photo is taken at once.
                if (!checkAllTake()) {
                    return;
                }

                if (takePicConfig.waitTime > 0) {
                    if (takePicConfig.isWaiting) return;
                    selectTime.setText("");
                    tvTime.setText("");
                    imgCameraBtn.setClickable(false);
                    videoTimeNum.setText("");
                    tvTime.setText(takePicConfig.waitTime + "");
                    takePicConfig.isWaiting = true;
                    handler.postDelayed(takePicTime, 1000);
                } else {
                    takePicture();
                }
                break;
            case R.id.camera_top_plane:
                // Returns RESULT_CANCELED with "goSelect" set to true so the caller can tell this
                // exit from a plain back press.
                Intent intent = new Intent();
                intent.putExtra("goSelect", true);
                setResult(RESULT_CANCELED, intent);
                onBackPressed();
                break;

            case R.id.img_camera_switch:
                switchCamrea();

                break;
            case R.id.tv_cancel_record:
                // Cancels when a recording is in progress or when something has been collected.
                if (cameraClickBtn.isRecord() || urlList.size() != 0) {
                    cancelRecord();
                }
                break;
            case R.id.tv_retake_pic:
                clearData();
                tvRetakePic.setVisibility(View.GONE);
                imgBigShow.setVisibility(View.GONE);
                break;
            case R.id.tv_retake_video:
                // Discards the reviewed take: the list is cleared and the player stopped, released
                // and hidden.
                tvReTakeVideo.setVisibility(View.GONE);
                clearData();
                niceVideoPlayer.pause();
                niceVideoPlayer.releasePlayer();
                niceVideoPlayer.setVisibility(View.GONE);
                break;
            case R.id.tv_music_del:
                if(cameraClickBtn.isRecord()){
                    return;
                }
                // Clearing the path to an empty string turns off startPlayMusic and the merge step
                // in changeWithMusic.
                if (voiceBinder != null) {
                    voiceBinder.stopPlay();
                }
                tvMusicDel.setVisibility(View.GONE);
                tvMusicTitle.setText("");
                musicTime = 0;
                musicLocalPath = "";
                musicTitle = "";
                showToastMessage("配乐已删除");
                break;
            default:
                break;
        }
    }

    /**
     * A currentVideoTime of 0 means no segment is open. In that case the list is submitted through
     * compileTake, or a toast is shown when it is empty. Otherwise the recorder is stopped and the
     * controls restored; the finished file then arrives in onRecorederComplete.
     */
    public void doOver() {
        if (takePicConfig.currentVideoTime == 0) {
            MyLog.i("testTake", "currentVideoTime==0");
            cleanOrientation();
            hindViewForThum();
            if (urlList.size() == 0) {
                showToastMessage("图片不能为空");
            } else {
                baseCameraManage.compileTake(urlList, overJob);
            }
        } else {
            MyLog.i("testTake", "保存视频");
            stopRecorder();
            reSetViewClickEnable(true);
        }
    }

    /**
     * Dismisses the loading dialog when one exists; the handler's message 0 calls it.
     */
    private void showViewForThum() {
        MyLog.i(TAG, "showViewForThum");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Opens the preview with the full list under request code 8, where deletions are handled on
     * return. It does nothing for an empty list and refuses with a toast while recording.
     */
    public void goShowListPage() {
        if (urlList == null || urlList.size() == 0) {
            return;
        }

        if (takePicConfig.isRecording) {
            showToastMessage("录制未结束不能预览");
            return;
        }
        Intent intent = new Intent(this, PreviewPictureActivity.class);
        intent.putExtra("data", urlList);
        intent.putExtra("msgType", 0);
        int RESULT_BLOCK = 8;
        startActivityForResult(intent, RESULT_BLOCK, ActivityUtils.getTransitionExplodeBundle(this));
    }

    public void hindFilter() {
        showImgList();
    }

    public void showFilter() {
        llShowImg.setVisibility(View.GONE);
    }

    /**
     * Shows the strip only when the scene allows it (isShowImgList) and the first entry is a
     * photo. A video list keeps the strip hidden.
     */
    public void showImgList() {
        if (urlList.size() == 0) {
            return;
        }
        if (takePicConfig.isShowImgList) {
            if (urlList.get(0).isVideo()) {
                return;
            } else {
                llShowImg.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setIsTakePic(boolean isTakePic) {
        takePicConfig.setTakePic(isTakePic);
    }


    /**
     * Switches to video mode only when the recorder is enabled and the screen is in photo mode,
     * not recording and not counting down; otherwise it does nothing. The camera size is forced to
     * mode 1 and the manager is told of the switch.
     */
    public void selectVideo() {
        if (!getRecorderEnable()) {
            MyLog.i("test", "enable false");
            return;
        }
        MyLog.i("test", "selectVideo:" + takePicConfig.isTakePic + "  isRecording:" + takePicConfig.isRecording + " isWatiting:" + takePicConfig.isWaiting);
        if (takePicConfig.isTakePic && !takePicConfig.isRecording && !takePicConfig.isWaiting) {
            imgCircleOval.setBackground(getResources().getDrawable(R.drawable.shape_circle_white_30));
            overJob.setBackground(getResources().getDrawable(R.drawable.shape_rect_yellow));
            overJob.setTextColor(getResources().getColor(R.color.job_text_color8));
            llPositionTips.setVisibility(View.GONE);
            defaultSize.setVisibility(View.GONE);
            poritSize.setVisibility(View.GONE);
            topHint.setVisibility(View.GONE);
            setCameraSizeMode(1);
            videoTimeNum.setVisibility(View.VISIBLE);
            llMusic.setVisibility(View.VISIBLE);
            tvVideo.setTextColor(getResources().getColor(R.color.camera_text_select));
            tvPic.setTextColor(getResources().getColor(R.color.camera_text_noselect));
            imgCameraBtn.setVisibility(View.GONE);
            cameraClickBtn.setVisibility(View.VISIBLE);

            takePicConfig.isTakePic = false;
            baseCameraManage.switchVideoAndPic(takePicConfig.isTakePic);
        }
    }

    /**
     * Mirror of selectVideo: it needs photo capture enabled and an idle screen in video mode. It
     * restores size mode 0, the timer label and the position tips.
     */
    public void selectPic() {
        if (!getTakePicEnable()) {
            return;
        }
        if (!takePicConfig.isTakePic && !takePicConfig.isRecording && !takePicConfig.isWaiting) {
            imgCircleOval.setBackground(getResources().getDrawable(R.drawable.shape_circle_white_10));
            overJob.setBackground(getResources().getDrawable(R.drawable.shape_null));
            overJob.setTextColor(getResources().getColor(R.color.white80));
            llPositionTips.setVisibility(View.VISIBLE);
            defaultSize.setVisibility(View.GONE);
            poritSize.setVisibility(View.GONE);
            selectTime.setVisibility(View.VISIBLE);
            topHint.setVisibility(View.VISIBLE);
            setCameraSizeMode(0);
            llMusic.setVisibility(View.GONE);
            videoTimeNum.setVisibility(View.GONE);
            tvPic.setTextColor(getResources().getColor(R.color.camera_text_select));
            tvVideo.setTextColor(getResources().getColor(R.color.camera_text_noselect));
            imgCameraBtn.setVisibility(View.VISIBLE);
            cameraClickBtn.setVisibility(View.INVISIBLE);
            takePicConfig.isTakePic = true;
            baseCameraManage.switchVideoAndPic(takePicConfig.isTakePic);
        }
    }

    /**
     * 重置倒计时
     */

    public void resetWaitTime() {
        // Clears the chosen delay on the config and on the record button, cancels any pending
        // countdown tick, and blanks both labels.
        takePicConfig.waitTime = 0;
        cameraClickBtn.setDelay(0);
        tvTime.setText("");
        handler.removeCallbacks(takePicTime);
        selectTime.setText("");
    }

    /**
     * Changes the limit at run time and updates the visible maximum.
     */
    public void setMaxSize(int size) {
        takePicConfig.takeMaxAll = size;
        maxNumText.setText(takePicConfig.takeMaxAll + "");
    }

    /**
     * Returns 0 when nothing is collected, 2 in photo mode and 7 in video mode.
     */
    public int getModeTake() {
        if (urlList.size() == 0) {
            return 0;
        } else {
            if (takePicConfig.isTakePic) {
                return 2;
            } else {
                return 7;
            }
        }
    }


    private void goLocalSelectPicForVideo() {
        // The limit check and the recording check both run before the picker is opened.
        if (!checkAllTake()) {
            return;
        }
        if (takePicConfig.isRecording) {
            showToastMessage("视频编辑中 幻灯片不可用");
            return;
        }

        // Picks up to 18 items under INTENT_SELECT_IMGFORVIDEO. That result is turned into PhotoData
        // for the slideshow.
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(true);
        builder.setMaxSelectItem(18);
        builder.selectMode(0);
        MediaPickerActivity.open(this, INTENT_SELECT_IMGFORVIDEO, builder.build(), ActivityUtils.getTransitionExplodeBundle(this));

    }

    /**
     * The picker limit is the remaining capacity; for example, a limit of 12 with 4 collected
     * allows 8 more. The scene then overrides the mode and limits. Request code 4 is not in this
     * class's result switch, so that result reaches only baseCameraManage.onActivityResult.
     */
    private void getLocalClick() {
        if (!checkAllTake()) {
            return;
        }
        if (takePicConfig.isRecording) {
            showToastMessage("视频编辑中 请稍后");
            return;
        }

        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(true);
        builder.setMaxSelectItem(takePicConfig.takeMaxAll - urlList.size());
        builder.selectMode(1);
        switch (mPicScene) {
            case SCENCE_ISSUEEDIT_PHOTO:
            case SCENCE_UPDATE_PERSON:
            case SCENCE_CREATE_WRITTING:
            case SCENCE_REGISTER:
            case SCENCE_GETONE_PIC:
            case SCENCE_AVATAR_COMPANY:
            case SCENCE_MENUFOOD_PIC:
            case SCENCE_DEFAULT_ONEPIC:
            case SCENCE_ISSUE_PHOTO:
            case SCENCE_DEFAULT_MOREPIC:
            case SCENCE_GETLOCAL_PIC:
                builder.selectMode(0);
                break;
            // These two scenes allow one photo, regardless of the remaining-capacity limit set
            // above.
            case SCENCE_AVATAR_PERSON:
            case SCENCE_UPDATE_COMPANY:
                builder.selectMode(0);
                builder.setMaxSelectItem(1);
                break;

            case CameraNewCoreActivity.SCENCE_ISSUEEDIT_VIDEO:
                builder.selectMode(1).setMaxSelectItem(1).setMaxSelectVideo(1);
                break;
            case SCENCE_BLOG_IMG:
            case SCENCE_CHAT_IMG:
                // With nothing collected the picker offers mode 2 with at most one video. Once
                // something is collected, the choice is locked to the kind of the first entry:
                // mode 1 for video, mode 0 for photos.
                if (urlList.size() == 0) {
                    builder.selectMode(2).setMaxSelectVideo(1);
                } else {
                    if (urlList.size() > 0) {
                        if (urlList.get(0).isVideo()) {
                            builder.selectMode(1).setMaxSelectVideo(1);
                        } else {
                            builder.selectMode(0).setMaxSelectVideo(0);
                        }
                    }
                }
                break;
            case SCENCE_NEARBY_PICS:
                if (urlList.size() == 0) {
                    builder.selectMode(2).setMaxSelectVideo(1);
                } else {
                    if (urlList.size() > 0) {
                        if (urlList.get(0).isVideo()) {
                            builder.selectMode(1).setMaxSelectVideo(1);
                        } else {
                            builder.selectMode(0).setMaxSelectVideo(0);
                        }
                    }
                }
                break;
            case SCENCE_PUBLISH_VIDEO:
            case SCENCE_ISSUE_Eat:
                builder.selectMode(1).setMaxSelectVideo(1);
                break;
            case SCENCE_PUBLISH_ITEM:
                // Mode 3 allows one video, and once a covered (video) entry exists the picker
                // narrows to mode 0.
                builder.selectMode(3).setMaxSelectVideo(1);
                if (currentSelectVideoSize > 0) {
                    builder.selectMode(0);
                }
                break;
            case SCENCE_BLOG_VIDEO:
                // The first pick offers mode 2 with a file option and no audio creation, limited
                // by the "maxPic" extra (30 by default). Later picks follow the kind of the first
                // entry.
                if (urlList.size() == 0) {
                    builder.setTopText("选择文件").selectMode(2)
                            .setMaxSelectItem(getIntent().getIntExtra("maxPic", 30))
                            .setMaxSelectVideo(1)
                            .setShowCreateAudio(false)
                            .setShowSelectFile(true);
                } else {
                    if (urlList.get(0).isVideo()) {
                        builder.selectMode(1);
                    } else {
                        builder.selectMode(0);
                    }
                }
                break;
            default:
                break;
        }
        MediaPickerActivity.open(this, 4, builder.build(), ActivityUtils.getTransitionExplodeBundle(this));
    }

    /**
     * 禁用录像并切换回拍照模式
     */
    public void videoIsOver() {
        // Disables the recorder, switches the labels and controls back to photo mode and tells the
        // manager.
        setRecorderEnable(false);
        tvVideo.setTextColor(getResources().getColor(R.color.camera_text_noselect));
        tvPic.setTextColor(getResources().getColor(R.color.camera_text_select));
        llMusic.setVisibility(View.GONE);
        videoTimeNum.setVisibility(View.GONE);
        imgCameraBtn.setVisibility(View.VISIBLE);
        takePicConfig.isTakePic = true;
        baseCameraManage.switchVideoAndPic(takePicConfig.isTakePic);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // During a recording, clearing only pauses it, leaving the take resumable or cancellable.
        // When idle, it resets the list, thumbnails, counters, button state and controls, and
        // finally calls the manager's clearAllData.
        if (cameraClickBtn.isRecord()) {
            pauseRecorder();
            overJob.setClickable(true);
            imgTakePause.setVisibility(View.GONE);
            tvTakePause.setVisibility(View.VISIBLE);
            handler.removeCallbacks(takeVideoTime);
        } else {
            isAddBack = false;
            errorCount = 0;
            cameraClickBtn.resetProgress();
            cleanVideoList();
            urlList.clear();
            reSetCameraBtnView();
            takePicConfig.currentVideoTime = 0;
            cameraTopClear.setVisibility(View.INVISIBLE);
            overJob.setVisibility(View.INVISIBLE);
            llShowImg.setVisibility(View.GONE);
            tvCancelRecord.setVisibility(View.GONE);
            imgView1.setImageDrawable(null);
            imgView2.setImageDrawable(null);
            imgView3.setImageDrawable(null);
            showSelectView(false);
            currentNumText.setText("0");
            reSetViewClickEnable(true);
            baseCameraManage.clearAllData();
        }
    }

    /**
     * 清除数据,删除最后一个
     */
    public void clearDataLast() {
        // urlList must not be empty here, since remove(size() - 1) with size 0 throws. The record
        // button becomes clickable again.
        urlList.remove(urlList.size() - 1);
        cameraClickBtn.setClickable(true);
    }

    /**
     * Replaces the newest entry's cover with the thumbnail at the given position. The entry is
     * removed and re-added through addPicIntoSmallList with the same file and id, so the strip and
     * counter are redrawn too.
     */
    private void selectImageToList(int position) {
        String newCoverUrl = currentThumList.get(position);
        MyLog.i("testCameraNew", "select newCoverUrl:" + newCoverUrl);
        int index = urlList.size() - 1;
        FileUrlsEntity urlsEntity = urlList.get(index);
        urlList.remove(index);
        addPicIntoSmallList(newCoverUrl, urlsEntity.fileUrl,urlsEntity.id, false);

    }

    /**
     * 设置是否需要剪切视频
     *
     * @param isNeed
     */
    public void chageNeedGotoCut(boolean isNeed) {
        // Guarded against a missing config; the flag is stored in takePicConfig for later steps
        // that read it.
        if (takePicConfig != null) {
            takePicConfig.isNeedCutVideo = isNeed;
        }
    }

    //显示提交按钮，并按首个文件是视频还是图片设置按钮文字
    public void showOverJob() {
        // The manager supplies the label according to whether the first entry is a video. An empty
        // label from the manager keeps the current text.
        if (overJob != null) {
            overJob.setVisibility(View.VISIBLE);
        }
        if (urlList != null && urlList.size() > 0) {
            if (baseCameraManage != null) {
                if (urlList.get(0).isVideo()) {
                    if (!StringUtils.isEmpty(baseCameraManage.videoCommitBtn())) {
                        overJob.setText(baseCameraManage.videoCommitBtn());
                    }
                } else {
                    if (!StringUtils.isEmpty(baseCameraManage.picCommitBtn())) {
                        overJob.setText(baseCameraManage.picCommitBtn());
                    }
                }
            }

        }
    }

    /**
     * Adopts the given list object as urlList, which requires an ArrayList, and recounts covered
     * entries. Example: three entries of which one has a cover give a currentSelectVideoSize of 1.
     * A null or empty list becomes a new empty list with the counter at 0.
     */
    public void reSetList(List<FileUrlsEntity> fileUrlsEntityList) {
        MyLog.i("test", "重排列list:" + fileUrlsEntityList.size() + " file:" + fileUrlsEntityList.size());
        urlList = (ArrayList<FileUrlsEntity>) fileUrlsEntityList;
        currentSelectVideoSize = 0;
        imgView1.setImageDrawable(null);
        imgView2.setImageDrawable(null);
        imgView3.setImageDrawable(null);
        if (urlList != null && urlList.size() > 0) {
            for (int i = 0; i < urlList.size(); i++) {
                if (!StringUtils.isEmpty(urlList.get(i).getCoverUrl())) {
                    currentSelectVideoSize++;
                }
            }
            currentNumText.setText(urlList.size() + "");

            String imgUrl2 = urlList.get(urlList.size() - 1).getCoverUrl();
            String imgUrl = urlList.get(urlList.size() - 1).getFileUrl();
            cameraTopClear.setVisibility(View.VISIBLE);

            showOverJob();
            showImgList();
            currentNumText.setText(urlList.size() + "");
            switch (urlList.size()) {
                case 1:
                    if (imgUrl2 != null) {
                        Glide.with(this).load(imgUrl2).into(imgView1);
                        showSelectView(true);
                    } else {
                        Glide.with(this).load(imgUrl).into(imgView1);
                    }
                    break;
                case 2:
                    if (urlList.get(urlList.size() - 2).getCoverUrl() != null) {
                        Glide.with(this).load(urlList.get(urlList.size() - 2).getCoverUrl()).into(imgView1);
                    } else {
                        Glide.with(this).load(urlList.get(urlList.size() - 2).getFileUrl()).into(imgView1);
                    }
                    if (imgUrl2 != null) {
                        Glide.with(this).load(imgUrl2).into(imgView2);
                        showSelectView(true);
                    } else {
                        Glide.with(this).load(imgUrl).into(imgView2);
                    }
                    break;
                case 3:
                    if (urlList.get(urlList.size() - 3).getCoverUrl() != null) {
                        Glide.with(this).load(urlList.get(urlList.size() - 3).getCoverUrl()).into(imgView1);
                    } else {
                        Glide.with(this).load(urlList.get(urlList.size() - 3).getFileUrl()).into(imgView1);
                    }
                    if (urlList.get(urlList.size() - 2).getCoverUrl() != null) {
                        Glide.with(this).load(urlList.get(urlList.size() - 2).getCoverUrl()).into(imgView2);
                    } else {
                        Glide.with(this).load(urlList.get(urlList.size() - 2).getFileUrl()).into(imgView2);
                    }
                    if (imgUrl2 != null) {
                        Glide.with(this).load(imgUrl2).into(imgView3);
                        showSelectView(true);
                    } else {
                        Glide.with(this).load(imgUrl).into(imgView3);
                    }
                    break;
                default:
                    if (imgUrl2 != null) {
                        Glide.with(this).load(imgUrl2).into(imgView3);
                        showSelectView(true);
                    } else {
                        Glide.with(this).load(imgUrl).into(imgView3);
                    }
                    if (urlList.get(urlList.size() - 2).coverUrl != null) {
                        Glide.with(this).load(urlList.get(urlList.size() - 2).coverUrl).into(imgView2);
                    } else {
                        Glide.with(this).load(urlList.get(urlList.size() - 2).fileUrl).into(imgView2);
                    }
                    if (urlList.get(urlList.size() - 3).coverUrl != null) {
                        Glide.with(this).load(urlList.get(urlList.size() - 3).coverUrl).into(imgView1);
                    } else {
                        Glide.with(this).load(urlList.get(urlList.size() - 3).fileUrl).into(imgView1);
                    }
                    break;
            }
        } else {
            urlList = new ArrayList<>();
            currentNumText.setText("0");
            currentSelectVideoSize = 0;
        }
    }

    /**
     * The edit-video scene is never limited. Elsewhere, when the count equals takeMaxAll, a toast
     * names the limit and the record button is disabled; below the limit the button is re-enabled.
     */
    private boolean checkAllTake() {
        if (StringUtils.equals(mPicScene, SCENCE_ISSUEEDIT_VIDEO)) {
            return true;
        }
        if (takePicConfig.takeMaxAll == urlList.size()) {
            if (takePicConfig.isTakePic) {
                showToastMessage("不能超过" + takePicConfig.takeMaxAll + "张");
            } else {
                showToastMessage("只能拍摄" + takePicConfig.takeMaxAll + "个视频");
            }
            cameraClickBtn.setClickable(false);
            return false;
        } else {
            cameraClickBtn.setClickable(true);
            return true;
        }
    }

    public void setCamerRecordBtnClick(boolean result) {
        cameraClickBtn.setClickable(result);
    }

    /**
     * Flips the flash. The stored state and the icon change only when the call succeeds; on
     * failure the message depends on whether the front camera is active.
     */
    private void switchFlash() {

        if (takePicConfig.isFlashOn) {//已经打开闪光灯 点击以后应该关闭
            if (closeFlash()) {
                imgFlashSwitch.setImageDrawable(getResources().getDrawable(R.drawable.flash_off));
                takePicConfig.isFlashOn = false;
            } else {
                if (isFron()) {
                    showToastMessage("没有前置闪光灯");
                } else {
                    showToastMessage("开启后置闪关灯失败");
                }
            }
        } else {
            if (startFlash()) {
                imgFlashSwitch.setImageDrawable(getResources().getDrawable(R.drawable.flash_on));
                takePicConfig.isFlashOn = true;
            } else {
                if (isFron()) {
                    showToastMessage("没有前置闪光灯");
                } else {
                    showToastMessage("开启后置闪关灯失败");
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The publish-item scene asks for confirmation, because leaving drops what was collected.
        // Every other scene goes back at once.
        if(mPicScene.equals(SCENCE_PUBLISH_ITEM)){
            CustomDialog dialog = new CustomDialog.Builder(this).setTitle("退出").setMessage("退出不会保存信息哦")
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setPositiveButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
            return;
        }else {
            super.onBackPressed();
        }
    }

    public ResultCallback<String> getCallBack() {
        return uploadCallback;
    }

    /**
     * Upload callback handed out through getCallBack. Failures are counted, with a retry toast
     * once every item has failed. On success the user either continues, which clears the screen,
     * or leaves with RESULT_OK.
     */
    ResultCallback<String> uploadCallback = new ResultCallback<String>() {
        @Override
        public void onError(final Request request, final Exception e) {
            MyLog.e("testCameraNew", "error:上传文件失败");
            errorCount++;
            if (errorCount >= urlList.size()) {
                showToastMessage("请稍后重试");
            }
            Log.e(TAG, "onError: ", e);

        }

        @Override
        public void onResponse(final String response) {
            Log.i(TAG, "onResponse: " + response);
            CustomDialog alertDialog = new CustomDialog.Builder(CameraNewCoreActivity.this)
                    .setMessage(getString(R.string.upfile_success))
                    .setPositiveButton("继续上传", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onUploadFinished();
                            clearData();
                            dialog.dismiss();
                            hideSystemUI();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(RESULT_OK);
                            CameraNewCoreActivity.this.onBackPressed();
                        }
                    })
                    .setCancelable(false)
                    .create();
            // The dialog is not shown once the activity is destroyed, because a window cannot be
            // attached to a destroyed activity.
            if (isDestroyed()) return;
            alertDialog.show();

        }
    };



    /**
     * Binding is asynchronous. voiceBinder stays null until onServiceConnected, so the music
     * methods check it and skip playback until then.
     */
    public void initVoiceBinder() {
        MyLog.i(TAG, "vociePlayerService Connected start");
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                MyLog.i(TAG, "vociePlayerService Connected Success");
                voiceBinder = (VoicePlayerService.VoiceBinder) service;
                voiceBinder.setPlayerListener(playerListener);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e(TAG, "onServiceDisconnected: fail");
            }
        };
        try {
            bindService(new Intent(this, VoicePlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }

    }

    /**
     * Resumes the track when it is already loaded and loads it otherwise. It then seeks to 0 so
     * the music starts with the recording.
     */
    private void startPlayMusic() {
        if (!StringUtils.isEmpty(musicLocalPath)) {
            if (voiceBinder != null) {
                if (StringUtils.equals(musicLocalPath, voiceBinder.getPlayUrl())) {
                    voiceBinder.startPlay();
                } else {
                    voiceBinder.startPlay(musicLocalPath);
                }
                voiceBinder.seekTo(0);
            }
        }
    }

    /**
     * Pauses the track, leaving its position for reStartPlayMusic to resume.
     */
    private void stopPlayMusic() {
        if (!StringUtils.isEmpty(musicLocalPath)) {
            if (voiceBinder != null) {
                voiceBinder.pausePlay();
            }
        }
    }

    private void reStartPlayMusic() {
        if (!StringUtils.isEmpty(musicLocalPath)) {
            if (voiceBinder != null) {
                voiceBinder.startPlay();
            }
        }
    }

    /**
     * Pauses playback and removes the listener before unbinding. unbindService throws
     * IllegalArgumentException when the connection is not bound, which is caught and logged.
     */
    private void clearBindData() {
        if (voiceBinder != null) {
            voiceBinder.pausePlay();
            voiceBinder.remvePlayListener(playerListener);
        }
        if (serviceConnection != null) {
            try {
                this.unbindService(serviceConnection);
            } catch (IllegalArgumentException ex) {
                Log.e(TAG, "" + ex.getMessage());
            }
        }
        serviceConnection = null;
    }

    private VoicePlayerService.VoiceBinder voiceBinder;
    private ServiceConnection serviceConnection;

    /**
     * Fills in an unknown music duration from the prepared player, converting milliseconds to
     * whole seconds; for example, 185,400 ms becomes 185. The BigDecimal comparison is equivalent
     * to musicTime == 0. On completion the player seeks back to 0.
     */
    private VoicePlayerService.PlayerListener playerListener = new VoicePlayerService.PlayerListener() {
        @Override
        public void onPrepare(MediaPlayer mediaPlayer) {
            MyLog.i(TAG, "VoicePlayerService onPrepare");
            if(new BigDecimal(musicTime).compareTo(BigDecimal.ZERO)==0){
                musicTime = mediaPlayer.getDuration()/1000;
                MyLog.i(TAG, "VoicePlayerService onPrepare:"+musicTime);
            }
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
            MyLog.i(TAG, "VoicePlayerService onCompletion");
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            Log.e("test", "onError: what:" + what + " extra:" + extra);

        }

        @Override
        public void onPublish(int timeMillis) {

        }

    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Stores the merged (or original) video as the newest entry's file, notifies the manager of
     * the take and closes the loading dialog.
     */
    private void connectOver(String videoUrl) {
        replaceNewFile(null, videoUrl,null);
        baseCameraManage.onRecordTake();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The controller rewinds to 0 when playback completes.
     */
    private void initNicePlayer() {
        SimpleVideoPlayController controller = new SimpleVideoPlayController(this);
        controller.setOnComplePlayStateListener(new SimpleVideoPlayController.OnComplePlayStateListener() {
            @Override
            public void onComple() {
                niceVideoPlayer.seekTo(0);
            }
        });
        niceVideoPlayer.setController(controller);
    }

    //播放拍好的视频
    public void showTakeVideoPlay() {
        // Plays the first entry and offers a retake. In the registration-video scene the record
        // button is disabled while the take is reviewed.
        String url = urlList.get(0).fileUrl;
        niceVideoPlayer.setVisibility(View.VISIBLE);
        niceVideoPlayer.setUp(url, null);
        niceVideoPlayer.start();
        tvReTakeVideo.setVisibility(View.VISIBLE);
        llShowImg.setVisibility(View.GONE);
        //注册视频场景下播放时禁用拍摄按钮
        if(StringUtils.equals(mPicScene, SCENCE_REGIST_VIDEO)){
            cameraClickBtn.setEnabled(false);
            cameraClickBtn.setClickable(false);
        }
    }

    public void showTakePic() {
        // Shows the first entry full size with a retake option and hides the strip.
        String url = urlList.get(0).fileUrl;
        imgBigShow.setVisibility(View.VISIBLE);
        tvRetakePic.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).asBitmap().into(imgBigShow);
        llShowImg.setVisibility(View.GONE);
    }

    public void replaceNewFile(String cover, String newFile,String id) {
        // Only the newest entry's file URL changes; its cover stays. An empty or null list is left
        // alone.
        if (urlList != null && urlList.size() != 0) {
            int index = urlList.size() - 1;
            urlList.get(index).setFileUrl(newFile);
        }
    }


    public String getFormatDurationLocal(int time) {
        // Formats seconds as mm:ss once a minute is reached and as two digits below it. For
        // example, 75 gives "01:15", 9 gives "09" and 3600 gives "60:00".
        int min = time / 60;
        int second = time - min * 60;
        if (min > 0) {
            return String.format("%02d", min) + ":"
                    + String.format("%02d", second);
        } else {
            return String.format("%02d", second);
        }
    }


    @Override
    public void onRecorederComplete(String path, Uri dateTake, boolean isMax) {
        // When no pause happened during this take (isVideoFirst), a frame is loaded from the Uri,
        // saved as a thumbnail, and the entry added before music merging. Otherwise the entry
        // already exists from the pause callback, so only its file is replaced. Finally the button
        // is re-enabled and its view reset.
        Log.e(TAG, "onRecorederComplete: "+path +"uri:"+dateTake+ " isMax:" + isMax);
        final String videoPath = path;
        // The last path segment is the file name. The thumbnail is named after it without the
        // prefix and the ".mp4" extension, which for files from getVideoSavePath leaves the
        // millisecond timestamp.
        final String[] strings = path.split(File.separator);
        // Grants this package read and write access to the recorded Uri before Glide reads it.
        grantUriPermission(getPackageName(), dateTake,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (isVideoFirst) {
            Glide.with(CameraNewCoreActivity.this).load(dateTake).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (resource instanceof GlideBitmapDrawable) {
                        Bitmap bitmap = ((GlideBitmapDrawable) resource).getBitmap();
                        String currentCoverUrl = FileUtils.saveThumbnailFile(strings[strings.length - 1].replace("calnoria_video_", "").replace(".mp4",""), bitmap);
                        //将背景音乐截取并加入视频
                        addPicIntoSmallList(currentCoverUrl, videoPath, null, true);
                        changeWithMusic(videoPath);
                    } else {
                        showToastMessage("视频文件异常");
                    }
                }
            });
        } else {
            replaceNewFile(null, videoPath,null);
            changeWithMusic(videoPath);
        }
        cameraClickBtn.setClickable(true);
        reSetCameraBtnView();
    }

    /**
     * Without music, the take goes straight to the manager. With music, a loading dialog appears
     * and the merge starts one second later, with the video length fixed at 30 seconds.
     */
    private void changeWithMusic(String videoPath) {
        if (StringUtils.isEmpty(musicLocalPath)) {
            baseCameraManage.onRecordTake();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } else {
            loadingDialog = LoadingDialog.show(CameraNewCoreActivity.this, "合成中", false,
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            cleanOrientation();
                            hindViewForThum();
                            hideSystemUI();
                            if (urlList.size() == 0) {
                            }
                        }
                    });
            overJob.postDelayed(new Runnable() {
                @Override
                public void run() {
                    connectVideoAndAudio(musicLocalPath, musicTime, 30, videoPath);
                }
            }, 1000);
        }
    }

    //把背景音乐合成进视频
    private void connectVideoAndAudio(String audioUrl, int audioTime, int videoTime, final String videoUrl) {
        // An unknown audio length is looked up from the file first; if it is still 0, no merge is
        // done and the original video is kept. When the video is longer than the audio, the audio
        // is repeated videoTime / audioTime + 1 times. For example, 30 / 8 = 3, so 4 copies give
        // 32 s, which covers 30 s.
        final String outPath = getVideoSavePath();
        if(new BigDecimal(audioTime).compareTo(BigDecimal.ZERO)==0){
            audioTime = FileUtils.getAudioFileTime(this,audioUrl);
            if(new BigDecimal(audioTime).compareTo(BigDecimal.ZERO)==0){
                MyLog.i("test", "文件长度：" + audioTime +"   audio:"+audioUrl);
                connectOver(videoUrl);
                return;
            }
        }
        //音频比视频短时先把音频循环拼接
        if (videoTime > audioTime) {
            final String audioOutPath = getAudioSavePath(audioUrl);
            MyLog.i(TAG, "合成的新音频路径：" + audioOutPath);
            //音频循环次数
            int recycyNum = videoTime / audioTime + 1;
            MyLog.i(TAG, "音频要循环次数：" + recycyNum);
            if (audioUrl.endsWith("aac")) {
                MyLog.i(TAG, "mp4perse合成");
                //aac合成
                if (FileUtils.fileIsExists(audioOutPath)) {
                    FileUtils.deleteFile(audioOutPath);
                }
                List<String> audioList = new ArrayList<>();
                for (int i = 0; i < recycyNum; i++) {
                    audioList.add(audioUrl);
                }
                try {
                    FileUtils.appendAacList(audioList, audioOutPath);
                    MyLog.i("test", "outFilePath:" + outPath);
                    // The video is muxed one second after the AAC join, on the view's thread. A
                    // failure shows the error on the loading dialog; success hands the output to
                    // connectOver.
                    tvMusicTitle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FileUtils.muxM4AMp4(audioOutPath, videoUrl, outPath);
                            } catch (IOException e) {
                                MyLog.e(TAG, "error:" + e);
                                loadingDialog.dismissFailMsg("合成失败");
                                return;
                            }
                            connectOver(outPath);

                        }
                    }, 1000);

                } catch (IOException e) {
                    MyLog.e(TAG, "error:" + e);
                    e.printStackTrace();
                    loadingDialog.dismissFailMsg("合成失败");
                }
            } else {
                //其他格式用EpEditor合成
                ArrayList<EpVideo> epVideoList = new ArrayList<>();
                for (int i = 0; i < recycyNum; i++) {
                    epVideoList.add(new EpVideo(audioUrl));
                }
                // Non-AAC audio is joined with EpEditor. On success the joined track is muxed with
                // the video; a failure is posted to the main thread because the dialog is a view.
                EpEditor.mergeByLc(this, epVideoList, new EpEditor.OutputOption(audioOutPath), new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        MyLog.i("test", "音频合成完成");
                        muxEPVideo(videoUrl, audioOutPath, outPath);
                    }

                    @Override
                    public void onFailure() {
                        tvMusicTitle.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismissFailMsg("合成失败");
                            }
                        });
                    }

                    @Override
                    public void onProgress(float v) {

                    }
                });

            }


        } else {
            // The audio is already at least as long as the video, so it is muxed directly.
            muxEPVideo(videoUrl, audioUrl, outPath);
        }
    }

    /**
     * Both outcomes are posted through tvMusicTitle because EpEditor's callbacks are used to touch
     * views: success goes to connectOver with the output path, failure to the dialog's error
     * message.
     */
    public void muxEPVideo(String videoUrl, String audioUrl, final String outfilePath) {
        MyLog.i(TAG, "视频路径：" + videoUrl + "\n 音频路径：" + audioUrl + "\n输出路径：" + outfilePath);

        EpEditor.music(videoUrl, audioUrl, outfilePath, 0f, 1f, new OnEditorListener() {
            @Override
            public void onSuccess() {
                MyLog.i("test", "合成完成");
                tvMusicTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        connectOver(outfilePath);
                    }
                });
            }

            @Override
            public void onFailure() {
                tvMusicTitle.post(new Runnable() {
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
     * Creates the folder if needed and returns its path with a trailing separator. onDestroy
     * empties this folder.
     */
    public static String getPicPreString() {
        File directory = new File(Constants.SAVED_FILE_PAHT_PIC_CONNECT);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return Constants.SAVED_FILE_PAHT_PIC_CONNECT + File.separator;
    }

    /**
     * Each call returns a new name based on the current millisecond time and creates the folder if
     * needed.
     */
    public static String getVideoSavePath() {
        File directory = new File(Constants.SAVED_FILE_PATH_VIDEO);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return Constants.SAVED_FILE_PATH_VIDEO + File.separator + "calnoria_video_" + System.currentTimeMillis() + ".mp4";
    }

    /**
     * Returns a fixed name per extension, mp3 for mp3 sources and aac for everything else, so each
     * merge overwrites the previous joined audio.
     */
    private String getAudioSavePath(String audioPath) {
        File directory = new File(Constants.SAVED_FILE_PATH_AUDIO);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String name = "";
        if (audioPath.endsWith("mp3")) {
            name = Constants.SAVED_FILE_PATH_AUDIO + File.separator + "calnoria_audio_one.mp3";
        } else {
            name = Constants.SAVED_FILE_PATH_AUDIO + File.separator + "calnoria_audio_one.aac";
        }
        return name;
    }

    private void reSetCameraBtnView() {
        // Returns the record button and its pause and cancel controls to the state before a take.
        // isVideoFirst is set back to true so the next recording adds a new entry.
        isVideoFirst = true;
        tvCancelRecord.setVisibility(View.GONE);
        cameraClickBtn.resetProgress();
        takePicConfig.currentVideoTime = 0;
        tvTakePause.setVisibility(View.GONE);
        imgTakePause.setVisibility(View.GONE);
    }

    public void allViewByVideoChange(boolean show) {
        // Hides the side, bottom and top controls while recording and shows them otherwise; the
        // thumbnail strip is hidden in both cases.
        llRightParent.setVisibility(show ? View.VISIBLE : View.GONE);
        rlBottomParent.setVisibility(show ? View.VISIBLE : View.GONE);
        topView.setVisibility(!show ? View.GONE : View.VISIBLE);
        llShowImg.setVisibility(View.GONE);
    }

    private void cleanOrientation() {
    }

    private void hindViewForThum() {
    }

    private void initImgToVideo() {
    }

    private void startOrientation() {
    }

    @Override
    public void OnItemClickListener(int position) {
    }

    public void initRecyView() {}

    public void showSelectView(boolean show) {
    }

    public void takeVideo() {
    }
    @Override
    public void scollRight() {
        // A right swipe behaves like tapping the video tab, and a left swipe like the photo tab;
        // both keep their mode guards.
        selectVideo();
    }

    @Override
    public void scollLeft() {
        selectPic();
    }

    @Override
    public void onRecorederPausse(String path, Uri dataTake, boolean isMax) {
        // Runs when a segment pauses. On the first pause of a take the entry and its cover
        // thumbnail are added, and isVideoFirst becomes false so later pauses add nothing.
        // onRecorederComplete then only swaps the entry's file.
        cameraClickBtn.pauseProgress();
        Log.e(TAG, "onRecorederPausse: "+path + " isMax:" + isMax);
        final String videoPath = path;
        final String[] strings = path.split(File.separator);
        if (isVideoFirst) {
            isVideoFirst = false;
            Glide.with(CameraNewCoreActivity.this).load(dataTake).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (resource instanceof GlideBitmapDrawable) {
                        Bitmap bitmap = ((GlideBitmapDrawable) resource).getBitmap();
                        String currentCoverUrl = FileUtils.saveThumbnailFile(strings[strings.length - 1].replace("calnoria_video_","").replace(".mp4",""), bitmap);
                        MyLog.i(TAG, "cover:" + currentCoverUrl);
                        //内部更新了列表数据
                        addPicIntoSmallList(currentCoverUrl, videoPath, null, true);
                    } else {
                        showToastMessage("视频文件异常");
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    MyLog.i(TAG, "开始加载");
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    MyLog.i("test", "加载失败");
                }
            });
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Scence {
    }


}

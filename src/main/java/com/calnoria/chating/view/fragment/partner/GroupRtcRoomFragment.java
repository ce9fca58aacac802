/*
 * Runs one group live-room screen, either for its host or for a viewer, chosen by comparing the
 * userId argument with the signed-in user. initView, or playAnimationAfter when a room is swapped
 * in place, sets up the host's publishing or the viewer's playback. When joinRoomSuccess receives
 * the room, it loads chat history, member counts and the MQTT subscription, and getUserInfo then
 * applies music, background, privacy and link state. From then on, EventBus subscribers turn MQTT
 * and app events into changes of shared state: mainly liveMode (0 video, 1 audio, 2 group chat),
 * isLinking, the privacy flags and the pending attachments in foodSaveMaps. Link sessions run in
 * child fragments placed in fl_link_view, and unBindListener or playAnimationBefore undo the setup
 * and announce the departure.
 */
package com.calnoria.chating.view.fragment.partner;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.GestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.anbetter.danmuku.DanMuView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseLiveAliNewFragment;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.customView.giftlibrary.GiftControl;
import com.calnoria.chating.customView.giftlibrary.data.GiftModel;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.live.LiveRoomData;
import com.calnoria.chating.dataNew.live.LiveRoomUserData;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.AssetAudioPlayUtil;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.VideoPlayer.MainTouchHelper;
import com.calnoria.chating.utils.danmu.DanMuHelper;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.adapter.partner.GroupRtcChatAdapter;
import com.calnoria.chating.view.heartlayout.widget.HeartLayout;
import com.calnoria.chating.view.selfview.Barrage.BarrageView;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.RoundProgressBar;
import com.calnoria.chating.view.selfview.dialog.BookApplyForCustomDialog;
import com.calnoria.chating.view.selfview.dialog.BookApplyForMastDialog;
import com.calnoria.chating.view.selfview.dialog.RTCRoomSettingDialog;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.api.live.LiveModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.apache.commons.lang.StringUtils;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ViewGroup;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ali.ThreadUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.event.PzChangeModel;
import com.calnoria.chating.model.event.SingelOrderChangeModel;
import com.calnoria.chating.model.partner.SendRtcGroupMsgEvent;
import com.calnoria.chating.model.publish.ChatRtcGet;
import com.calnoria.chating.model.publish.LoginDownModel;
import com.calnoria.chating.model.publish.MqttModelGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.selfview.recyView.ScollLinearLayoutManager;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.text.TextUtils;
import android.util.Log;
import com.calnoria.chating.chat.data.MQTTMsgData;
import com.calnoria.chating.model.LiveLinkInfo;
import com.calnoria.chating.model.partner.ChatRedBag;
import com.calnoria.chating.model.user.UserSimpleInfo;
import com.calnoria.chating.view.selfview.Barrage.Barrage;
import butterknife.OnClick;
import com.alibaba.fastjson.JSON;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.user.BookLSOrder;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.view.activity.main.MerchantsPzActivity;
import com.calnoria.chating.view.activity.menu.UserMenuBlogActivity;
import com.calnoria.chating.view.activity.musicBg.CreateNewBGVideoActivity;
import com.calnoria.chating.view.activity.partner.GroupRoomPersonActivity;
import com.calnoria.chating.view.selfview.dialog.CreateMoreLineDialog;
import androidx.annotation.NonNull;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.ShareModelCreateUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.menu.SellerOrderCardActivity;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.dialog.MediaMoreDialog;
import com.calnoria.chating.view.pay.paydialogActivity;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.InputTextAndAudioDialog;
import android.os.Looper;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.dialog.SelectLinkModelDialog;
import java.util.Collections;
import java.util.HashMap;
import android.view.animation.AnimationUtils;
import com.google.gson.Gson;
import com.calnoria.chating.customView.giftlibrary.widget.CustormAnim;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.utils.danmu.DanmakuEntity;
import com.calnoria.chating.view.activity.ClipPictureActivity;
import com.calnoria.chating.view.selfview.AudioManager;
import java.util.TimerTask;

/**
 * Besides the base live-room callbacks (surfaces, handler, join results), it implements
 * RecordAudioDialogFragment.RecordStateListener, so the record dialog created in recordAudioStart
 * reports back through onRecordComplete and onRecordDismiss.
 */
public class GroupRtcRoomFragment extends BaseLiveAliNewFragment implements RecordAudioDialogFragment.RecordStateListener {
  /**美颜、美白、红润、滤镜强度：美颜弹窗里调整，重开时沿用*/
  public static int beautyLevel;
  public static int whitenessLevel;
  public static int ruddyLevel;
  public static int filterStrength;
  /**
   * Request code for the record-audio and storage permissions. When the result returns,
   * onRequestPermissionsResult retries initRecordPre.
   */
  private final int RequestCode_AudioAndFile = 207;
  /**
   * Request code for the camera and microphone check the host must pass before publishing. A
   * denial releases resources and closes the activity.
   */
  private final int RequestCode_Camera = 208;
  /**
   * Has the value 209. onActivityResult matches the literal 209 and then treats the room as paid:
   * it dismisses the pay dialog and clears isNeedPay.
   */
  private final int RequestCode_JoinRoom = 209;
  /**
   * Result code for the chat image picker opened by selectImage. Its result replaces the image
   * entries in foodSaveMaps and reopens the input dialog.
   */
  private final int INTENT_SELECT_IMG = 211;
  /**
   * Result code for the background/head picker opened by toSelectImgBgImp. Its result can carry
   * three separate selection lists, each uploaded differently.
   */
  private final int RequestCod_bgUrl = 301;
  /**
   * Result code for ClipPictureActivity. The returned "filepath" is uploaded with doOver type 1.
   */
  private final int RequestCode_ClipPic = 302;
  /**
   * True when the room owner id from the arguments equals the current user id. initView sets it,
   * and playAnimationAfter recomputes it after setCurrentUser changes masterUserId.
   */
  private boolean isMaster;

  /**
   * Read from the arguments. When true on a viewer, the pay dialog opens during initView.
   * payRoomSuccess and the 209 activity result clear it.
   */
  private boolean isNeedPay;
  private long MaxPayTime = 30000L;

  @BindView(R.id.barrageView2)
  BarrageView barrageView2;
  @BindView(R.id.heart_layout)
  HeartLayout heartLayout;//点赞效果view
  /**
   * Seconds counted by timeRunnable. It is reset to 0 when the host re-enters or leaves, and for
   * viewers when the room is not live or isHintLive is set.
   */
  private int liveTime = 0;

  /**
   * Feeds the danmaku container prepared in initView. addDanmaku is the only place entries are
   * pushed through it.
   */
  private DanMuHelper mDanMuHelper;
  private MainTouchHelper mainTouchHelper;

  @BindView(R.id.video_view)
  SurfaceView videoView;//阿里的surfaceView

  @BindView(R.id.player_surface)
  SurfaceView surfaceView;

  /**
   * Ticks once per second on mHandler. For a host outside chat mode, the 3-hour warning fires when
   * liveTime reaches exactly 60*60*3 = 10800. The check is an equality, so it fires once per count
   * unless liveTime is reset to 0.
   */
  private Runnable timeRunnable = new Runnable() {
    @Override
    public void run() {
      liveTime++;
      // Reposting before the check keeps the counter running while the timeout dialog is open.
      mHandler.postDelayed(this, 1000);
      if (isMaster && liveTime == 60 * 60 * 3 && liveMode != 2) {//主播直播3小时提示超时
        showTipsOutTimeDialog();
      }
    }
  };
  /**
   * Adds one floating head to the heart layout per second. startAnimation skips the add while the
   * fragment is not resumed, so the loop keeps running but draws nothing.
   */
  private Runnable timeRunnable2 = new Runnable() {
    @Override
    public void run() {
      mHandler.postDelayed(this, 1000);
      startAnimation();
    }
  };
  /**
   * Both per-second runnables post here, and getHandler hands it to the base class. unBindListener
   * removes all callbacks and then sets the field to null, so nothing may post to it after
   * teardown.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
      }
    }
  };
  /**
   * Network layer for room edits (title, live flag, push type, background), member lookups, mic
   * status updates and quitting.
   */
  private ILiveModel iLiveModel = new LiveModel();
  private String myUesrId;
  /**
   * Head URLs shown in the avatar rows. getRoomUser rebuilds it with at most three entries, and
   * join messages append only while it holds fewer than three.
   */
  private List<String> personList = new ArrayList<>();

  @BindView(R.id.tv_number_person)
  TextView numberText;//2等人在观看

  @BindView(R.id.tv_number_person2)
  TextView numberText2;//2等人在观看

  @BindView(R.id.tv_number_join)
  TextView joinText;//x人来过

  @BindView(R.id.tv_number_join2)
  TextView joinText2;//x人来过

  @BindView(R.id.tv_user_collect)
  TextView collectText;//x收藏此房间

  @BindView(R.id.iv_user_head)
  ImageView headImage;
  @BindView(R.id.tv_user_name)
  TextView nameText;

  Timer timer;

  /**
   * Chat history page requested by getChatMsgRecord. It is reset to 1 when the private-join flag
   * changes (event 158).
   */
  private int pageNum = 1;
  /**
   * Set on the background thread once the requested page is at or past the server's page count.
   */
  private boolean isAllMore = false;
  /**
   * While false, iniChatMsgRecord scrolls the chat to its last row after loading.
   */
  private boolean isMore = false;
  /**
   * Guards getChatMsgRecord against overlapping requests. It is cleared on a network error or once
   * the parsed records reach the adapter.
   */
  private boolean isLoading = false;

  /**
   * User ids waiting for the host's apply dialog. Each time a dialog closes,
   * showDialogForBookApply opens the next id and removes it from the head.
   */
  List<String> applyLinks = new ArrayList<>();

  @BindView(R.id.tv_tab_yuyin)
  TextView tv_tab_yuyin;
  @BindView(R.id.tv_tab_shipin)
  TextView tv_tab_shipin;
  @BindView(R.id.tv_tab_chunliao)
  TextView tv_tab_chunliao;

  @BindView(R.id.view_tab_yuyin)
  View view_tab_yuyin;
  @BindView(R.id.view_tab_shipin)
  View view_tab_shipin;
  @BindView(R.id.view_tab_chunliao)
  View view_tab_chunliao;
  @BindView(R.id.ll_switch_camera)
  LinearLayout switchLayout;
  @BindView(R.id.ll_user_info)
  LinearLayout userLayout;

  /**
   * True means a finished recording is kept as a draft attachment for the text dialog. False means
   * it is sent at once. recordAudioStart sets it for each recording.
   */
  boolean recordAudioSave = true;
  private RecordAudioDialogFragment recordAudioDialog;

  @BindView(R.id.fl_surface)
  FrameLayout flSurface;

  /**
   * True only between onResume and onPause. startAnimation checks it.
   */
  boolean isReasume;

  @BindView(R.id.ll_live_start)
  FrameLayout ll_live_start;

  @BindView(R.id.ll_live_start_ready)
  RelativeLayout ll_live_start_ready;

  /**
   * When this viewer last applied to link, passed to SelectLinkModelDialog. It is set by
   * applyLinkCommit and cleared on host ChatRtcGet types 6 and 7 and when a link view opens.
   */
  private String linkStartTime;
  @BindView(R.id.tv_countdown)
  TextView tv_countdown;
  @BindView(R.id.round_process_bar)
  RoundProgressBar roundProgressBar;
  @BindView(R.id.view_clear2)
  View viewClear2;
  @BindView(R.id.view_clear3)
  View viewClear3;

  @BindView(R.id.layout_music)
  View layout_music;
  @BindView(R.id.img_music)
  ImageView musicImage;
  @BindView(R.id.music_title)
  TextView musicTitle;
  @BindView(R.id.img_bg)
  ImageView imgBg;
  @BindView(R.id.img_switch_audio)
  View imgAudio;

  @BindView(R.id.danmaku_container_broadcast)
  DanMuView mDanMuContainerBroadcast;


  @BindView(R.id.view_statusbar)
  View viewStatusBar;

  @BindView(R.id.tv_switch)
  View tvSwitch;
  @BindView(R.id.tv_create)
  View tvCreate;

  @BindView(R.id.tv_gife)
  View tvGife;

  @BindView(R.id.ll_order)
  FrameLayout orderLayout;
  @BindView(R.id.tv_order)
  TextView tvOrder;
  @BindView(R.id.tv_order_point)
  TextView tvOrderPoint;

  @BindView(R.id.tv_link)
  View tvLink;

  @BindView(R.id.tv_share)
  FrameLayout tv_share;

  @BindView(R.id.tv_setting)
  ImageView tvSetting;

  @BindView(R.id.tv_wait_loading)
  TextView tvWaitLoading;

  @BindView(R.id.view_anim)
  View viewAnim;

  @BindView(R.id.ll_effect)
  View llEffect;
  @BindView(R.id.ll_top_view)
  View llTopView;

  @BindView(R.id.tv_food_more)
  FrameLayout tv_food_more;

  @BindView(R.id.tv_watch_vlog)
  View tvWatchVlog;

  @BindView(R.id.tv_menu)
  View tv_menu;

  @BindView(R.id.tv_menu_tip)
  TextView tvMenuTip;

  @BindView(R.id.ll_theme)
  View llTheme;
  @BindView(R.id.tv_theme)
  TextView tvTheme;

  @BindView(R.id.flow_join_layout)
  DiscussionAvatarView avatarView;

  @BindView(R.id.flow_join_layout2)
  DiscussionAvatarView avatarView2;

  /**
   * Created on the first voice-message play in startPlayUrl and reused for later clips.
   * unBindListener releases its data.
   */
  AudioPlayUtils audioPlayUtils;

  @BindView(R.id.ll_tab_chunliao)
  LinearLayout ll_tab_chunliao;
  @BindView(R.id.ll_tab_yuyin)
  LinearLayout ll_tab_yuyin;

  @BindView(R.id.ll_tab_shipin)
  LinearLayout ll_tab_shipin;

  @BindView(R.id.iv_menu_tip)
  ImageView ivMenuTip;

  @BindView(R.id.ll_tab_ready)
  LinearLayout ll_tab_ready;

  @BindView(R.id.tv_input_txt)
  TextView tvInputTxt;

  @BindView(R.id.ll_bg)
  View llBg;

  /**
   * Upload helper for head and background images picked in onActivityResult (doOver). Chat
   * attachments use the separate ossUpLoadUtils.
   */
  OSSUpLoadUtils loadUtils;

  @BindView(R.id.input_txt)
  View inputText;

  @BindView(R.id.fl_right)
  View flRight;

  @BindView(R.id.ll_link_voice_close)
  View llLinkVoiceClose;
  @BindView(R.id.ll_link_voice_open)
  View llLinkVoiceOpen;
  @BindView(R.id.tv_voice_state_open)
  ImageView tvVoiceStateOpen;
  @BindView(R.id.tv_voice_state_close)
  ImageView tvVoiceStateClose;

  @BindView(R.id.ll_gift_parent)
  LinearLayout giftParent;

  @BindView(R.id.tv_live_model)
  TextView tvLiveModel;
  @BindView(R.id.ll_model)
  View llModel;
  @BindView(R.id.ll_topic)
  LinearLayout topicLayout;
  @BindView(R.id.ll_member_right)
  LinearLayout ll_member_right;
  @BindView(R.id.ll_member_right2)
  LinearLayout ll_member_right2;
  @BindView(R.id.recy_view_chat)
  RecyclerView chatRecyView;

  /**
   * Created on the first gift, laid out in giftParent with up to three gift rows.
   */
  private GiftControl giftControl;
  ShopData shopData;
  GiftModel giftModel;
  RTCRoomSettingDialog settingDialog;
  /**
   * True while the 3-hour dialog is open. The 6-second auto-close checks it, so pressing either
   * button first cancels the auto-close.
   */
  boolean isTipShow;
  MenuBook oldMenuBook;
  /**
   * This user's member record in the room, from getRoomUserMy. Its banSend sets canSend, and its
   * id keys the mic-status updates in applyLinkCommit and cancelApplyLinkCommit.
   */
  LiveRoomUserData.LiveRoomUser liveRoomUser;
  BookApplyForCustomDialog customApplyDialog;
  BookApplyForMastDialog masterApplyDialog;
  private Animation roateAnimator;
  CustomDialog customPayDialog;
  GestureDetector gestureDetector;

  /**
   * Fragment that shows an audio link to a viewer who is not taking part. showAudioLinkWatchView
   * adds it and clearWatchView removes it.
   */
  GroupRtcWatchLinkFragment watchLinkFragment;
  /**
   * Fragment for a user who is taking part in a link, host or viewer. showLinkView creates and
   * adds it, and clearLinkView exits it and sets the field back to null.
   */
  GroupRtcMoreLinkFragment linkFragment;

  ObjectAnimator animator;

  /**
   * Resized head URLs that startAnimation cycles through. getAllRoomUser and getRoomUser both
   * append to it and nothing here clears it, so each poll adds the same users again.
   */
  List<String> animgUrls;
  /**
   * GIF selections returned by the input dialog. They are passed back into it on reopening and
   * emptied by clearFileMaps.
   */
  ArrayList<String> gifs;
  /**
   * Passed to the media picker as the earlier selection when draft attachments exist.
   * clearFileMaps empties it.
   */
  ArrayList<MediaItem> mMediaSelectedList;

  GroupRtcChatAdapter chatAdapter;
  /**
   * Draft attachments of the message being composed. Each map has fileUrl and fileType, "2" for
   * the recorded voice (plus duration and sequence) and "0" for a picked image. sendSuggest later
   * rewrites fileUrl to the upload key and keeps the local path under localFileUrl.
   */
  List<Map> foodSaveMaps;

  /**
   * Request code for a viewer's camera check before applying to link. Its result branch does
   * nothing.
   */
  private final int RequestCode_CameraFans = 212;

  /**
   * Upload helper for chat attachments in upLoadNext, taken from OSSUpLoadUtils.getInstance on
   * first use.
   */
  private OSSUpLoadUtils ossUpLoadUtils;

  /**
   * The host's start countdown. It is kept in a field so stopCountDown and startCountDown can
   * remove it from handler.
   */
  private Runnable countDownRunable;

  /**
   * Needed before recording: startAudioPower requests these, and initRecordPre proceeds only once
   * they are all granted.
   */
  private final String[] NeedCheck_PERMISSIONS = new String[]{
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE
  };
  /**
   * Needed by the host to publish and by a viewer before the link-apply dialog.
   */
  private final String[] NeedCheck_Camera = new String[]{
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.CAMERA
  };

  /**
   * When true, sending a text, picture or direct voice message also calls switchShowViewModel.
   */
  boolean isClearModel;
  /**
   * True means no host link is running, and while it is true showAudioLinkWatchView returns
   * without adding anything. Message type 15 and getLinkInfo finding two or more link records
   * clear it, and removing the host via type 13 sets it again.
   */
  boolean masterLeaveLink = true;
  /**
   * Index of the attachment now uploading in the chain that upLoadNext runs one file at a time.
   */
  private int currentUpSize = 0;

  /**
   * Text typed before leaving the input dialog to record or pick an image. It is handed back when
   * the dialog reopens.
   */
  String editTextString;
  /**
   * Next index into animgUrls for startAnimation. It wraps to 0 past the end.
   */
  int currentAnimationPosition;
  /**
   * User id to head URL, filled by getRoomUser and kept across polls. linkFragment reads it
   * through getUserImg, and an unknown id yields the string "null" because of the + ""
   * concatenation.
   */
  Map imgCatchKey = new ArrayMap();
  /**
   * Countdown time left in milliseconds. It starts at 3000 and drops by 1000 per tick.
   */
  int intTimeValue = 3000;
  /**
   * Main-thread handler that only the start countdown uses, apart from mHandler, which teardown
   * clears and nulls.
   */
  Handler handler = new Handler();


  /**
   * Set once initRecordPre has prepared the recorder, so later calls return at once.
   */
  boolean isInintRecord;


  /**
   * Read from SPManager in initView. When true, a host re-entry message does not restore the
   * rooming state, and viewers reset liveTime in getUserInfo.
   */
  boolean isHintLive;

  /**
   * When sending is allowed: in save mode the new recording replaces any earlier voice draft and
   * the input dialog reopens, and in direct mode it is sent at once with a send sound. The record
   * dialog is dismissed either way, even when canSend blocks the message.
   */
  @Override
  public void onRecordComplete(String time, String length, String filePath) {
    MyLog.i("onRecordComplete", "filePath:" + filePath);
    MyLog.i("onRecordComplete", "timeStr:" + length);
    if (checkCanSend()) {
      if (recordAudioSave) {
        // Deleting the older voice draft first keeps at most one fileType "2" entry in the drafts.
        if (foodSaveMaps == null) {
          foodSaveMaps = new ArrayList<>();
        } else {
          delAudioForMap();
        }
        Map map = new ArrayMap();
        map.put("fileUrl", filePath);
        map.put("fileType", "2");
        map.put("sequence", "0");
        map.put("duration", length);
        foodSaveMaps.add(map);

        showInputDialog();
      } else {//直接发送
        sendAudio(time, length, filePath);
        playSendChatMsgMusic();
        if (isClearModel) {
          switchShowViewModel();//切换模式
        }
      }
    }
    recordAudioDialog.dismiss();
  }

  /**
   * Walks foodSaveMaps backwards so that removing an entry never shifts one not yet visited. For
   * [image, voice, voice], index 2 and then index 1 are removed, leaving [image].
   */
  private void delAudioForMap() {

    if (foodSaveMaps != null) {
      for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
        // The "" + prefix turns a missing fileType into the string "null", which never matches
        // "2".
        if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
          foodSaveMaps.remove(i);
        }
      }
    }

  }

  /**
   * Undoes the closePlayVoice that recordAudioStart made before opening the dialog, so room audio
   * plays again.
   */
  @Override
  public void onRecordDismiss() {
    resumePlayVoice();//恢复播放音频流
  }

  /**
   * Used both for this user's own sends and, through getGroupChatMsg, for incoming MQTT chat. The
   * message is stamped with the local time, appended, and scrolled into view.
   */
  @Override
  public void sendMsgSuccess(ChatGroupMsg msg) {
    MyLog.i("testMsgSuccess", "nickName:" + msg.nickName);
    if (msg != null) {
      msg.setCreate_date(TimeUtils.getCurrentTimeFormat(new Date()));
    }
    hindSendLoading();

    chatAdapter.addSendMsg(msg);
    scollEnd();
  }

  /**
   * A new AssetAudioPlayUtil is created for each call to play the bundled send sound.
   */
  public void playSendChatMsgMusic() {
    new AssetAudioPlayUtil(getContext(), null).playAssetVideo("send_audio_msg.mp3");
  }

  /**
   * Runs once the room is known. The field is stored first because getRoomUserMy,
   * getChatMsgRecord, getRoomUser and getUserInfo all read liveRoom.id or other fields of it.
   * liveMode becomes 2 (chat) when the room is not live, otherwise the room's pushType.
   */
  @Override
  public void joinRoomSuccess(LiveRoomData.LiveRoom liveRoom) {
    if (liveRoom == null) {
      return;
    }
    this.liveRoom = liveRoom;

    // Asynchronous. canSend follows the member's banSend only when this reply arrives, so until
    // then the earlier value applies.
    getRoomUserMy(getActivity(), liveRoom.id, myUesrId);
    // Sends isLive=true through editRoom for every user who joins, host or viewer.
    editRoomIsLive(true);
    if (!liveRoom.isLive) {
      liveMode = 2;
    } else {
      liveMode = liveRoom.pushType;
    }
    if (liveRoom.userVo != null) {
      nameText.setText(liveRoom.userVo.nickName);
      Glide.with(getContext())
          .load(liveRoom.userVo.icon)
          .asBitmap()
          .error(R.drawable.ic_launcher)
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .into(headImage);
      showFavInfo();
    }
    joinText.setText(liveRoom.userNum + "人来过");
    joinText2.setText(liveRoom.userNum + "人来过");
    // Loads chat page 1 here. getIsSecret, reached through getUserInfo, may load it again.
    getChatMsgRecord(pageNum);
    registMqttConnect();//注册mqtt

    getRoomUser();

    searchVlogData();
    // Audio and chat modes show the background image with the camera switch hidden. In video mode
    // only the host gets the background and the camera switch.
    if (isAudioModel() || isChatModel()) {
      imgBg.setVisibility(View.VISIBLE);
      switchLayout.setVisibility(View.GONE);
    } else {
      if (isMaster) {
        imgBg.setVisibility(View.VISIBLE);
      }
      if (isMaster) {
        switchLayout.setVisibility(View.VISIBLE);
      }
    }
    MyLog.i("doingRoom", "roomstep9");
    // The host announces itself with sendAllMqttMsg(0). A viewer shows its own entry barrage and
    // calls sendAllMqttMsg with code 4 and its user id. Both send the join chat message and then
    // load the host's details.
    if (isMaster) {//主持人
      sendJoinRoomMsg(SPManager.getCurrentUserName(getContext()));
      sendAllMqttMsg(0);
      getUserInfo();
    } else {
      addDMList(SPManager.getCurrentUserName(getContext()) + "来了", false, 1);
      sendAllMqttMsg(4, SPManager.getCurrentUserId(getContext()));
      showFavInfo();
      // A user arriving from the H5 page follows the host once. The argument is cleared so a later
      // join in the same fragment does not follow again.
      if (getArguments().getBoolean("isH5")) {//从H5进入且未收藏则收藏
        if (groupCollect != null && !groupCollect.is_collected) {
          getArguments().putBoolean("isH5", false);
          addFav();//添加收藏
        }
      }
      sendJoinRoomMsg(SPManager.getCurrentUserName(getContext()));
      getUserInfo();
    }
    MyLog.i("doingRoom", "roomstep10");
    initRecordPre();
    // The host sees the ready panel. The round bar starts full at 3000 of 3000, and the countdown
    // begins half a second later.
    if (isMaster) {
      ll_live_start.setVisibility(View.GONE);
      ll_live_start_ready.setVisibility(View.VISIBLE);
      ll_tab_ready.setVisibility(View.VISIBLE);
      //进行倒数
      roundProgressBar.setMax(3000);
      roundProgressBar.setProgress(3000);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          startCountDown();
        }
      }, 500);
    } else {
      ll_live_start.setVisibility(View.VISIBLE);
      ll_live_start_ready.setVisibility(View.GONE);
      ll_tab_ready.setVisibility(View.GONE);
    }
  }

  /**
   * 根据当前模式刷新顶部颜色和聊天视图
   */
  private void showLiveFlagView() {
    if (isVideoModel()) {
      setTopColor(true);
      showChatViewShort();
    } else if (isAudioModel()) {
      setTopColor(false);
      showChatViewShort();
    } else {
      setTopColor(false);
      showChatViewLong();
    }
    // The mode label and llModel depend on the private-join flags. llModel is visible only when
    // joining is closed and this user is not marked secret.
    tvLiveModel.setText(isJoinClose ? "私密群聊中 " : "展开私密群聊");
    if (isJoinClose) {
      if (isSecret) {//私密模式
        llModel.setVisibility(View.GONE);
      } else {
        llModel.setVisibility(View.VISIBLE);
      }
    } else {
      llModel.setVisibility(View.GONE);
    }
  }

  /**
   * Calls switchColor only when the fragment sits inside GroupRtcRoomActivity.
   */
  private void setTopColor(boolean flag) {
    MyLog.i("test", "setTopColor:" + flag);
    if (getActivity() instanceof GroupRtcRoomActivity) {
      switchColor(flag);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    MyLog.i("testRoom", "onSaveInstanceState fragment");
    super.onSaveInstanceState(outState);
  }



    /**
     * Packs everything the fragment reads later into arguments. initView reads userId, isNeedPay
     * and bottomHint. getUserInfo reads isForLink, linkType and linkUserId, and getIsSecret reads
     * isForLink again. isH5 is read back and reset in joinRoomSuccess.
     */
    public static GroupRtcRoomFragment getInstance(String user, boolean isNeedPay, boolean isForResultLink, String linkUserId, int linkType,
                                                   boolean isOpenInput, boolean isH5, String bottomHint) {
        GroupRtcRoomFragment fragment = new GroupRtcRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", user);
        bundle.putBoolean("isNeedPay", isNeedPay);
        bundle.putBoolean("isForLink", isForResultLink);
        bundle.putString("linkUserId", linkUserId);//给哪个嘉宾发起连麦
        bundle.putInt("linkType", linkType);
        bundle.putBoolean("isOpenInput", isOpenInput);
        bundle.putBoolean("isH5", isH5);
        bundle.putString("bottomHint", bottomHint);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Order matters: identity (myUesrId, masterUserId, isMaster) must be known before the pay
     * check and before choosing the host or viewer layout. The surface callback is attached before
     * initPublish can run from initMasterView.
     */
    @Override
    protected void initView() {
        mDanMuHelper = new DanMuHelper(getContext());
        mDanMuContainerBroadcast.prepare();//弹幕
        mDanMuHelper.add(mDanMuContainerBroadcast);

        isHintLive = SPManager.getHintLive(getContext());
        myUesrId = SPManager.getCurrentUserId(getContext());
        masterUserId = getArguments().getString("userId");
        isMaster = StringUtils.equals(masterUserId, myUesrId);
        isNeedPay = getArguments().getBoolean("isNeedPay");
        if (isNeedPay) {
            startCountDownTimer(MaxPayTime);
        }

        if (!StringUtils.isEmpty(getArguments().getString("bottomHint"))) {
            tvInputTxt.setText(getArguments().getString("bottomHint"));
        }

        // Posted so it runs after layout, when the status-bar spacer has LinearLayout params to
        // resize to the measured status-bar height.
        viewStatusBar.post(new Runnable() {
            @Override
            public void run() {
                int statusHeight = getStatusBarHeight();
                LinearLayout.LayoutParams pms = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
                pms.width = ViewGroup.LayoutParams.MATCH_PARENT;
                pms.height = statusHeight;
                viewStatusBar.setLayoutParams(pms);
            }
        });

        // mCallback comes from the base class. unBindListener removes it from the same holder.
        videoView.getHolder().addCallback(mCallback);
        initJoinRecyView();
        initChatRecyView();

        if (isMaster) {
            initMasterView();
        } else {
            initWatchView();

        }
        initGestureTouch();

        initVlogRecyView();
    }


    /**
     * The host sees its own publisher surface with the camera switch, the player surface hidden,
     * and the pending-subscription badge refreshed at the end.
     */
    private void initMasterView() {
        videoView.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.GONE);
        switchLayout.setVisibility(View.VISIBLE);
        joinText.setVisibility(View.VISIBLE);
        userLayout.setVisibility(View.INVISIBLE);
        // Publishing starts here only when the camera permissions are already granted. Otherwise
        // they are requested with RequestCode_Camera, and Android delivers that result to the
        // permission callback.
        if (PremissionNewUtils.permissionCheck(getContext(), NeedCheck_Camera)) {
            initPublish();
        } else {
            PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_Camera, RequestCode_Camera);
        }
        searchSubs();
    }


    /**
     * A viewer sees the player surface and the host's info row, with order, mic and camera
     * controls hidden. The media player is then configured for playback.
     */
    private void initWatchView() {
        orderLayout.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        switchLayout.setVisibility(View.GONE);
        joinText.setVisibility(View.GONE);
        llLinkVoiceOpen.setVisibility(View.GONE);
        llLinkVoiceClose.setVisibility(View.GONE);
        surfaceView.setVisibility(View.VISIBLE);
        userLayout.setVisibility(View.VISIBLE);
        initMediaPlaySetting();
    }


    //查询订阅数量
    private void searchSubs() {
        // Fetches the count of pending subscriptions (entityType 20). A count of 3 shows the badge
        // reading "3". At 0 the badge is hidden, though its text is still set.
        Map<String, String> params = new ArrayMap<>();
        params.put("entityType", "20");
        Utils.GetDefaultMapRequestGet(params, "/entity/getSubs", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "getSubs:" + response);
                if (thisViewActive()) {
                    int count = Utils.getIntStr("" + Utils.getRestObjectFromString(response).getData());
                    tvOrderPoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    tvOrderPoint.setText("" + count);
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }


    //查询主播当前连麦信息
    private void getLinkInfo() {
        // Reads the first 10 link-log records (type 2) for this host. Only with two or more
        // records, and only for a viewer not already linking, does it show the audio onlooker view
        // (audio mode, after clearing masterLeaveLink) or call showVideoLinkWatchView (video
        // mode).
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", masterUserId);
        params.put("pageSize", "10");
        params.put("pageNum", "1");
        params.put("type", "2");
        Utils.GetDefaultMapJsonRequest(params, "/chat/pageChatGroupLog", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "linkUsers:" + response);
                if (thisViewActive()) {
                    List<UserFriendInfo> linkUsers = JSONUtil.getList("records", JSONUtil.getJSONString("data", response), UserFriendInfo.class);
                    if (linkUsers != null && linkUsers.size() > 1) {
                        MyLog.i("test", "roomInfo:" + isLinking + " isMaster:" + isMaster + " liveModel:" + liveMode);
                        if (!isLinking && !isMaster && liveMode == 1) {
                            masterLeaveLink = false;
                            MyLog.i("testShowAudio", "getLinkInfo have");
                            showAudioLinkWatchView();
                        } else if (!isLinking && !isMaster && liveMode == 0) {
                            showVideoLinkWatchView();
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }


    /**
     * Each runnable is removed before it is posted, so a repeat call restarts the loop instead of
     * running two per-second loops.
     */
    private void startRunnable() {
        mHandler.removeCallbacks(timeRunnable);
        mHandler.postDelayed(timeRunnable, 0);
        mHandler.removeCallbacks(timeRunnable2);
        mHandler.postDelayed(timeRunnable2, 0);
    }


    @Override
    public void joinRoomError(String msg) {
        MyLog.i("doingRoom", "roomsteperror");
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error string "401" sends the user to the login page and closes this screen
                // without a dialog.
                if (StringUtils.equals(msg, "401")) {
                    new Navigator().navigateToLoginPage(getContext(), null);
                    getActivity().finish();
                    return;
                }
                // Any other error shows a dialog that cannot be dismissed by tapping outside.
                // Confirming moves to the next room when GroupRtcRoomActivity allows scrolling on,
                // otherwise it closes the activity.
                ConfirmDialog dialog = new ConfirmDialog.Builder(getContext())
                        .setMessage(msg)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                di.dismiss();
                                if (getActivity() instanceof GroupRtcRoomActivity) {
                                    GroupRtcRoomActivity activity = (GroupRtcRoomActivity) getActivity();
                                    if (activity.getCanScrollNext()) {
                                        activity.toNext();
                                    } else {
                                        getActivity().finish();
                                    }
                                } else {
                                    getActivity().finish();
                                }
                            }
                        }).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }


    /**
     * Switches the room to type 0 (video), 1 (audio) or 2 (chat). Video and audio require
     * real-person verification, and without it a prompt appears and nothing changes. The new mode
     * is saved to the server as pushType. While linking, only the participants are told and the
     * method returns early. Otherwise the publisher is reconfigured for chat, audio-only or video.
     */
    public void changeSettingModel(int type) {
        if (type == 1) {
            if (!UserRoleData.aliAuth()) {
                showPassAliDialog("直播权限已开通，还需要完成实人认证");
                return;
            }
            tv_tab_yuyin.setTextSize(18);
            view_tab_yuyin.setVisibility(View.VISIBLE);
            tv_tab_yuyin.setTextColor(Color.parseColor("#ffffff"));

            tv_tab_chunliao.setTextSize(12);
            view_tab_chunliao.setVisibility(View.INVISIBLE);
            tv_tab_chunliao.setTextColor(Color.parseColor("#50ffffff"));

            ll_member_right.setVisibility(View.GONE);
            ll_member_right2.setVisibility(View.VISIBLE);
            switchLayout.setVisibility(View.GONE);

        } else if (type == 0) {
            if (!UserRoleData.aliAuth()) {
                showPassAliDialog("直播权限已开通，还需要完成实人认证");
                return;
            }
            // The video tab hides the ready tabs. For the host the camera switch is hidden here,
            // and the non-linking path further down shows it again together with the effect
            // button.
            ll_tab_ready.setVisibility(View.GONE);
            ll_member_right.setVisibility(View.VISIBLE);
            ll_member_right2.setVisibility(View.GONE);
            if (isMaster) {
                switchLayout.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            tv_tab_chunliao.setTextSize(18);
            view_tab_chunliao.setVisibility(View.VISIBLE);
            tv_tab_chunliao.setTextColor(Color.parseColor("#ffffff"));

            tv_tab_yuyin.setTextSize(12);
            view_tab_yuyin.setVisibility(View.INVISIBLE);
            tv_tab_yuyin.setTextColor(Color.parseColor("#50ffffff"));
            ll_member_right.setVisibility(View.GONE);
            ll_member_right2.setVisibility(View.VISIBLE);
            switchLayout.setVisibility(View.GONE);
        }
        // liveMode must change before showLiveFlagView and editRoomModel, which read the new mode.
        liveMode = type;
        showLiveFlagView();
        editRoomModel(type);
        // A host or link participant in audio or video shows the mic-open icon.
        if ((isMaster || isLinking) && type != 2) {
            llLinkVoiceOpen.setVisibility(View.VISIBLE);
            llLinkVoiceClose.setVisibility(View.GONE);
        }

        hindEffect();
        // While linking, the change goes over MQTT: type 7 for audio and 8 for video, which
        // getLiveMsg maps back to liveMode 1 and 0. Chat mode instead sends sendAllMqttMsg(3).
        if (isLinking) {
            if (type == 2) {
                setChatModel();//纯聊模式
                sendAllMqttMsg(3);
            } else if (type == 1) {
                if (linkFragment != null) {
                    linkFragment.changeLinkType(type);
                }
                Map<String, String> params = new ArrayMap<>();
                params.put("type", "7");
                sendLiveMqttMsg(params);
            } else {
                Map<String, String> params = new ArrayMap<>();
                params.put("type", "8");
                sendLiveMqttMsg(params);
                if (linkFragment != null) {
                      linkFragment.changeLinkType(type);
                }
            }
            return;
        }

        if (type == 2) {
            flRight.setVisibility(View.VISIBLE);
            llLinkVoiceClose.setVisibility(View.GONE);
            llLinkVoiceOpen.setVisibility(View.GONE);
            imgBg.setVisibility(View.VISIBLE);
            setChatModel();
        } else {
            flRight.setVisibility(View.VISIBLE);
            // Moving to audio or video while isMute is set calls switchMute and shows the open-mic
            // icon.
            if (isMute) {
                switchMute();
                llLinkVoiceOpen.setVisibility(View.VISIBLE);
                llLinkVoiceClose.setVisibility(View.GONE);
            } else {
                llLinkVoiceOpen.setVisibility(View.VISIBLE);
            }

            // setAudioOnly(true) for audio and false for video. Only video hides the background
            // image.
            boolean isAudioModel = type == 1;
            setAudioOnly(isAudioModel);
            if (isAudioModel) {
                imgBg.setVisibility(View.VISIBLE);
                switchLayout.setVisibility(View.GONE);
            } else {
                imgBg.setVisibility(View.GONE);
                if (isMaster) {
                    switchLayout.setVisibility(View.VISIBLE);
                    showEffect();
                }
            }
        }


    }






    /**
     * Reads liveRoom without a check, so it needs joinRoomSuccess to have stored the room first.
     */
    public UserVo getUserDetailInfo() {
        return liveRoom.userVo;
    }


    /**
     * A viewer refreshes the music bar once the base class reports a mode change.
     */
    @Override
    public void modelChangeOver() {
        if (!isMaster) {
            showDragImg();
        }
    }


    /**
     * Saves the new title through editRoom. On success it updates the local room and topic row and
     * broadcasts MQTT type 9, which getLiveMsg on other clients uses to update their topic.
     */
    public void editTitle(Context context, String title) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iLiveModel.editRoom(context, jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if (data != null) {
                    liveRoom.title = title;
                    showTheme(title);

                    Map<String, String> params = new ArrayMap<>();
                    params.put("title", title);
                    params.put("type", "9");//房间标题变更
                    sendLiveMqttMsg(params);
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String code) {

            }
        });

    }



    /**
     * The host's publisher surface, which initMasterView shows and the base class publishes from.
     */
    @Override
    public SurfaceView getSurfaceView() {
        return videoView;
    }


    /**
     * The viewer's player surface, which initWatchView shows.
     */
    @Override
    public SurfaceView getPlaySurface() {
        return surfaceView;
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }


    @Override
    public boolean getIsMaster() {
        return isMaster;
    }


    /**
     * Starts or pauses the music-bar icon state according to the base class's playback report.
     */
    @Override
    public void startCircleAnima(boolean isStart) {
        if (isStart) {
            startDragAnim();
        } else {
            pausDragAnim();
        }
    }


    /**
     * A weak network shows the pulsing loading bar and recovery hides it.
     */
    @Override
    public void isWeakNet(boolean isWeak) {
        if (isWeak) {
            startLoadingAnimation();
        } else {
            closeLoadingAnimation();
        }
    }


    /**
     * May be called off the main thread, hence runOnUiThread. Only video mode hides the background
     * and shortens the chat area once frames arrive.
     */
    @Override
    public void videoStartPlay() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveMode == 0) {
                    imgBg.setVisibility(View.GONE);
                    showChatViewShort();

                }
            }
        });
    }


    /**
     * Playback stopping always brings the background image back, on the main thread.
     */
    @Override
    public void videoStopPlay() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imgBg.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Replaces the whole chat list with the page just loaded. getChatMsgRecord has already
     * reversed it so that the oldest message comes first.
     */
    @Override
    public void iniChatMsgRecord(List<ChatGroupMsg> records) {
        chatAdapter.removeAll();
        chatAdapter.initData(records);
        if (!isMore) {
            scollEnd();
        }
    }


    /**
     * Offers restarting in chat mode (changeSettingModel(2)) or closing. If neither button is
     * pressed within 1000*6 = 6000 ms, the room closes itself.
     */
    private void showTipsOutTimeDialog() {
        isTipShow = true;
        CustomDialog dialog = new CustomDialog.Builder(getContext())
                .setMessage("直播间直播时长已超过3小时,休息一会儿再直播")
                .setNegativeButton("重新开播", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface di, int i) {
                        isTipShow = false;
                        changeSettingModel(2);
                        di.dismiss();
                    }
                }).setPositiveButton("关闭直播", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface di, int i) {
                        isTipShow = false;
                        di.dismiss();
                        closeResourse();
                        getActivity().finish();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Posting through tvTheme ties the delay to a view that exists while this screen is shown.
        tvTheme.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isTipShow) {
                    isTipShow = false;
                    dialog.dismiss();
                    closeResourse();
                    getActivity().finish();
                }
            }
        }, 1000 * 6);
    }



    /**
     * Both avatar rows open the member page, which needs liveRoom to be set.
     */
    private void initJoinRecyView() {
        avatarView.setOnClickListener(view -> goGroupRoomPersonPage());
        avatarView2.setOnClickListener(view -> goGroupRoomPersonPage());
    }



    @Override
    public void onResume() {
        if (isChatModel()) {
            // In chat mode, background music resumes only when a URL exists and the host has music
            // on or it was already playing. Otherwise it stays stopped.
            boolean isCurrentHave = !StringUtils.isEmpty(playBgUrl);
            if (isCurrentHave && (isOpenMusicBg || mediaIsPlay)) {
                startPlayAudioBg();
            } else {
                stopPlayAudioBg();
            }
            showDragImg();
        }
        isReasume = true;
        reStartDownTimer();
        super.onResume();
    }


    public void reStartDownTimer() {
        MyLog.i("testdialog", "isMaster:" + isMaster + " isNeedPay:" + isNeedPay);
    }


    @Override
    public void onPause() {
        MyLog.i("testRoom", "onPause");
        super.onPause();
        isReasume = false;
    }


    /**
     * Background music stops whenever the screen is no longer visible. onResume decides whether it
     * restarts.
     */
    @Override
    public void onStop() {
        MyLog.i("testRoom", "onStop");
        stopPlayAudioBg();
        super.onStop();

    }


    /**
     * Stops publishing. It is called before every finish path in this fragment.
     */
    public void closeResourse() {
        stopRtmpPublish();
    }


    /**
     * Shows the topic at once, broadcasts it as MQTT type 9, and saves it with
     * /chat/updateChatGroup. A failed save shows the server message but keeps the topic already
     * shown.
     */
    public void setChangeSetting(String title) {
        MyLog.i("test", "setChangeSetting" + title);
        showTheme(title);

        Map<String, String> data = new ArrayMap<>();
        data.put("title", title);
        data.put("type", "9");
        sendLiveMqttMsg(data);

        Map<String, String> params3 = new ArrayMap<>();

        // An empty title is sent as the fixed string shown here, not as an empty value.
        if (!StringUtils.isEmpty(title)) {
            params3.put("title", title);
        } else {
            params3.put("title", "%fnull");
        }

        MyLog.i("test", "savemodel:" + liveMode);
        Utils.GetDefaultMapJsonRequest(params3, "/chat/updateChatGroup", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "exception:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testsave", "response:" + response);
                if (!thisViewActive()) {
                    return;
                }
                final RestObjectModel restObject = Utils.getRestObjectFromString(response);
                if (!restObject.isOk()) {
                    showConfigeMessage(restObject.getMessage());
                }
            }
        });
    }


    /**
     * The chat list stacks from its end, so new rows appear at the bottom, with 500 ms add and
     * move animations and a vertical over-scroll bounce.
     */
    private void initChatRecyView() {
        chatAdapter = new GroupRtcChatAdapter();
        ScollLinearLayoutManager linearLayoutManager = new ScollLinearLayoutManager(getContext(), 0.2f);
        linearLayoutManager.setStackFromEnd(true);
        chatRecyView.setLayoutManager(linearLayoutManager);
        chatRecyView.getItemAnimator().setMoveDuration(500L);
        chatRecyView.getItemAnimator().setAddDuration(500L);
        chatRecyView.setAdapter(chatAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(chatRecyView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        chatAdapter.setOnItemClickListener(new GroupRtcChatAdapter.OnItemClickListener() {
            @Override
            public void imgHeadClick(String userId, String nickName, String headUrl) {

            }

            // Stopping a clip also calls resumePlayVoice so room audio plays again.
            @Override
            public void onAudioStopClicked() {
                if (audioPlayUtils != null) {
                    audioPlayUtils.stopPlay();
                }
                resumePlayVoice();
            }

            // Starting a clip plays its URL and then calls closePlayVoice, so the clip and the
            // room stream are not heard together.
            @Override
            public void onAudioStartClicked(int position, ChatGroupMsg chatEntity) {
                String fileUrl = chatEntity.getMediaAudioUrl();
                MyLog.i("test", "播放音频 url:" + fileUrl);
                startPlayUrl(fileUrl);
                closePlayVoice();
            }

            // Opens the preview on a one-item list holding the tapped image URL.
            @Override
            public void imgClick(String url) {
                ArrayList<FileUrlsEntity> filesEntities = new ArrayList<>();
                FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                fileUrlsEntity.fileUrl = url;
                filesEntities.add(fileUrlsEntity);
                Intent intent = PreviewPictureActivity.getCallingIntent(getContext(), filesEntities, false);
                startActivity(intent);
            }

            @Override
            public void onLongClick(int position, ChatGroupMsg entity) {

            }

            // A tap on an empty part of the list calls switchShowViewModel.
            @Override
            public void onEmptyClick() {
                switchShowViewModel();
            }
        });
    }


    /**
     * The first call creates the player and only sets the path, and playback begins when
     * onConnectionWell fires. Later calls reuse the player, setting the path and starting
     * directly. Completion or stop resets the adapter's audio rows and resumes room audio.
     */
    private void startPlayUrl(String file_path) {
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onPublish(int progress) {

                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (chatAdapter != null) {
                        chatAdapter.stopAudioPlayWithout(-1);
                    }
                    resumePlayVoice();
                }

                @Override
                public void onConnectionWell() {
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }

                @Override
                public void onPrepare(MediaPlayer mp) {

                }

                @Override
                public void onStopPlay() {
                    if (chatAdapter != null) {
                        chatAdapter.stopAudioPlayWithout(-1);
                    }
                    resumePlayVoice();
                }
            });
            // No startPlay here: the listener's onConnectionWell starts this first clip.
            audioPlayUtils.setPlayFilePath(file_path);
        } else {
            audioPlayUtils.setPlayFilePath(file_path);
            audioPlayUtils.startPlay();
        }
    }


    private void stopAudioPlay() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }


    /**
     * Registers only if not yet registered, so a repeated call does not fail. unBindListener
     * unregisters it.
     */
    @Override
    protected void initListener() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * For the host, an order change refreshes the pending-subscription badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SingelOrderChangeModelChange(SingelOrderChangeModel mqttModel) {
        if (isMaster) {
            searchSubs();
        }
    }


    /**
     * For the host, a PzChangeModel refreshes the same badge as an order change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MqttModelChange(PzChangeModel mqttModel) {
        if (isMaster) {
            searchSubs();
        }
    }


    /**
     * Handles link signals. Types 6 and 7 from the host clear this viewer's apply time. After the
     * group check, type 8 passes the user to startGetPullUrl, 9 calls switchRealAudio, and 10
     * calls startGetMasterUrl on linkFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLinkState(ChatRtcGet chatRtcGet) {
        String userId = chatRtcGet.userId;
        String type = chatRtcGet.type;

        MyLog.i("testlink", "chatRtcGet: userId:" + userId + " type:" + type + "  my:" + SPManager.getCurrentUserId(getContext()));
        //不是主人
        if (!isMaster && StringUtils.equals(userId, masterUserId)) {
            // Clearing linkStartTime here happens before the group filter below, so it applies to
            // any group whose sender is this host.
            if ("6".equals(type) || "7".equals(type)) {
                linkStartTime = "";
            }
        }

        // group_id must equal the host id, matching how sendApplyLinkMqtt fills group_id with
        // masterUserId.
        if (!StringUtils.equals(chatRtcGet.groupId, masterUserId)) {
            return;
        }

        if ("8".equals(type)) {
            if (linkFragment != null) {
                linkFragment.startGetPullUrl(userId);
            }
        } else if ("9".equals(type)) {
            if (linkFragment != null) {
                linkFragment.switchRealAudio();
            }
        } else if ("10".equals(type)) {
            if (linkFragment != null) {
                linkFragment.startGetMasterUrl(userId);
            } else {
                // If linkFragment does not exist yet, the type 10 call is retried once after 1000
                // ms. When it is still missing then, nothing more happens.
                collectText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (linkFragment != null) {
                            linkFragment.startGetMasterUrl(userId);
                        }
                    }
                }, 1000);
            }
        }
    }


    /**
     * A forced logout of the current user releases publishing and closes the screen, but only
     * while an activity is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLinkState(LoginDownModel loginDownModel) {
        if (loginDownModel.isDown &&
                StringUtils.equals(loginDownModel.userId, SPManager.getCurrentUserId(getContext())) &&
                getActivity() != null) {
            closeResourse();
            getActivity().finish();
        }
    }


    /**
     * Has no thread mode, so it runs on whatever thread posted the event. It sends only for this
     * room and only when canSend allows.
     */
    @Subscribe
    public void SendChatMsg(SendRtcGroupMsgEvent sendRtcGroupMsgEvent) {
        if (sendRtcGroupMsgEvent == null) {
            return;
        }
        if (!StringUtils.equals(sendRtcGroupMsgEvent.groupId, groupId)) {
            return;
        }
        if (!checkCanSend()) {
            return;
        }

        // msgType 0 sends text and 2 sends a picture with its caption. Any other type is ignored.
        switch (sendRtcGroupMsgEvent.msgType) {
            case 0:
                sendTextMsg(sendRtcGroupMsgEvent.msg, sendRtcGroupMsgEvent.target, sendRtcGroupMsgEvent.targetName);
                if (isClearModel) {
                    switchShowViewModel();
                }
                break;
            case 2:
                sendPicMsg(sendRtcGroupMsgEvent.fileUrl, sendRtcGroupMsgEvent.msg, sendRtcGroupMsgEvent.target, sendRtcGroupMsgEvent.targetName);
                if (isClearModel) {
                    switchShowViewModel();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Reacts only when the host of this group joins. It sets masterIsJoin and reloads the viewer's
     * player after 2000 ms, and the imgBg checks skip the reload once the views are gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void masterJoinEvent(MqttModelGet mqttModelGet) {
        if (!StringUtils.equals(mqttModelGet.mqttModel.group_id, groupId)) {
            return;
        }
        if (!StringUtils.equals(mqttModelGet.mqttModel.user_id, masterUserId)) {
            return;
        }
        masterIsJoin = true;
        if (imgBg != null) {
            imgBg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imgBg != null) {
                        reloadingWatch();
                    }
                }
            }, 2000);
        }
    }


    /**
     * Builds the online/visited text. The visited total is raised to at least the online count, so
     * 5 online and 3 visited gives "5人在线 5人来过". Below 1 online, the fixed one-person text is
     * returned.
     */
    public String getPersonNum() {
        MyLog.i("testUserShow", "showAllNum:" + roomUserNum + "  allNum:" + roomUserAllNum);
        if (roomUserAllNum < roomUserNum) {
            roomUserAllNum = roomUserNum;
        }
        if (roomUserNum < 1) {
            return "1人在线 1人来过";
        } else {
            return roomUserNum + "人在线 " + roomUserAllNum + "人来过";
        }
    }


    /**
     * 改变背景图
     */
    private void changeBgUrl(String bgUrl) {
        // Loads the new background through the same resize suffix as getUserInfo. If the view is
        // gone when the bitmap arrives, it is dropped.
        Glide.with(getContext())
                .load(bgUrl + "?x-oss-process=image/resize,w_500,limit_0")
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        if (imgBg == null) {
                            return;
                        }
                        if (bitmap != null) {
                            imgBg.setImageBitmap(bitmap);
                        } else {
                            imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                        }

                    }
                });
    }


    /**
     * Dispatches app-wide change events by changeType. Several are posted by this fragment itself:
     * 40 and 41 by addFav and cancelFav, 184 by saveBgToRoom. Its own follow or background change
     * therefore also comes back through this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void somthingChange(SomethingChangEvent somethingChangEvent) {
        if (somethingChangEvent == null) {
            return;
        }
        switch (somethingChangEvent.changeType) {
            // Events 40 and 41 change the follow state on groupCollect only when it concerns this
            // host and groupCollect has been loaded.
            case 40:
                if (groupCollect == null) {
                    break;
                }
                if (StringUtils.equals(somethingChangEvent.changeValue, masterUserId)) {
                    groupCollect.is_collected = true;
                    groupCollect.collect_id = somethingChangEvent.extra;
                    showFavInfo();
                }
                break;
            case 41:
                if (groupCollect == null) {
                    break;
                }
                if (StringUtils.equals(somethingChangEvent.changeValue, masterUserId)) {
                    groupCollect.is_collected = false;
                    showFavInfo();
                }
                break;
            // Event 129 closes the room when its value is this group id.
            case 129:
                if (StringUtils.equals(somethingChangEvent.changeValue, groupId)) {
                    showToastMessage("主人已注销账号");
                    closeResourse();
                    getActivity().finish();
                }
                break;
            // Event 175 closes the room without checking which room it concerns.
            case 175:
                closeResourse();
                getActivity().finish();
                break;
            case 178:
                // Events 178 and 163 set and clear isSecret for this host without refreshing the
                // views. The next showLiveFlagView call picks the flag up.
                if (StringUtils.equals(somethingChangEvent.changeValue, masterUserId)) {
                    isSecret = true;
                }
                break;
            case 163:
                if (StringUtils.equals(somethingChangEvent.changeValue, masterUserId)) {
                    isSecret = false;
                }
                break;
            // Events 155 and 156 switch background music on and off. The flag changes even when
            // the value is empty, but the URL and title change only when a URL is given.
            case 155:
                isOpenMusicBg = true;
                if (StringUtils.isEmpty(somethingChangEvent.changeValue)) {
                    break;
                }
                playBgUrl = somethingChangEvent.changeValue;
                playBgUrlTitle = somethingChangEvent.extra;
                showDragImg();
                break;
            case 156:
                isOpenMusicBg = false;
                if (StringUtils.isEmpty(somethingChangEvent.changeValue)) {
                    break;
                }
                playBgUrl = somethingChangEvent.changeValue;
                playBgUrlTitle = somethingChangEvent.extra;
                showDragImg();
                break;
            case 157:
                if (StringUtils.equals(somethingChangEvent.changeValue, groupId)) {
                    payRoomSuccess();
                }
                break;
            // Event 158 sets private joining from value "1", mirrors it in showSecret, and reloads
            // chat from page 1.
            case 158:
                isJoinClose = StringUtils.equals("1", somethingChangEvent.changeValue);
                showSecret = isJoinClose;
                pageNum = 1;
                showLiveFlagView();
                getChatMsgRecord(pageNum);
                break;
            // Event 114 starts a link for this room. A user already linking adopts the requested
            // mode (announcing 7 or 8 and saving isAudio) and adds the new person. Otherwise the
            // link view opens. extra is the room id and extra2 the other user.
            case 114:
                MyLog.i("testopen", "groupId:" + groupId + " extra:" + somethingChangEvent.extra);
                if (StringUtils.equals(groupId, somethingChangEvent.extra)) {
                    if (isLinking) {
                        // Utils.getIntStr turns the event's string value into the mode number
                        // compared with liveMode.
                        if (Utils.getIntStr(somethingChangEvent.changeValue) != liveMode) {
                            liveMode = Utils.getIntStr(somethingChangEvent.changeValue);
                            if (isAudioModel()) {
                                Map<String, String> data = new ArrayMap<>();
                                data.put("type", "7");
                                sendLiveMqttMsg(data);
                            } else {
                                Map<String, String> data = new ArrayMap<>();
                                data.put("type", "8");
                                sendLiveMqttMsg(data);
                            }
                            showLiveFlagView();

                            // isPass "1" is saved with the new isAudio value, the same pair
                            // showLinkView saves for the host.
                            Map<String, String> params3 = new ArrayMap<>();
                            params3.put("isAudio", String.valueOf(liveMode));
                            params3.put("isPass", "1");
                            Utils.GetDefaultMapJsonRequest(params3, "/chat/updateChatGroup", null);
                        }
                        if (linkFragment != null) {
                            linkFragment.addNewPerson(somethingChangEvent.extra2, Utils.getIntStr(somethingChangEvent.changeValue));
                        }
                    } else {
                        showLinkView(Utils.getIntStr(somethingChangEvent.changeValue), somethingChangEvent.extra2);
                    }
                } else {
                    // the event belongs to another room: reopen the activity for that room
                    getActivity().finish();
                    Intent intent = GroupRtcRoomActivity.getCallingIntent(getContext(), somethingChangEvent.extra, false, true, somethingChangEvent.extra2, Utils.getIntStr(somethingChangEvent.changeValue));
                    startActivity(intent);
                }
                break;
            // Event 115 takes the value as the new mode: 0 video, 1 audio, 2 chat.
            case 115:
                changeSettingModel(Utils.getIntStr(somethingChangEvent.changeValue));
                break;
            case 121:
                clearLinkView();
                break;
            case 122:
                clearWatchView();
                break;
            case 123:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            // Events 126 and 125 turn linkFragment's ear-return off and on. They do nothing
            // without a link.
            case 126:
                if (linkFragment != null) {
                    linkFragment.switchEarBack(false);
                }
                break;
            case 125:
                if (linkFragment != null) {
                    linkFragment.switchEarBack(true);
                }
                break;
            // Event 184 changes the background only on the host's screen. saveBgToRoom posts it
            // after a successful save.
            case 184:
                if (isMaster) {
                    changeBgUrl(somethingChangEvent.changeValue);
                }
                break;
            // Event 111 shows the background and camera switch for the host.
            case 111:
                if (isMaster) {
                    imgBg.setVisibility(View.VISIBLE);
                    switchLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Events 167 and 166 resume and pause room audio.
            case 167:
                resumePlayVoice();
                break;
            case 166:
                closePlayVoice();
                break;
            default:
                break;
        }
    }

    /**
     * 获取直播间的MQTT系统消息
     * type=10 直播间收到赞助
     * type=11 主播关闭直播间 操作退出直播间
     * type=9  直播间话题消息
     * @param liveMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveMsg(LiveLinkInfo liveMsg) {
        // Accepts messages for this room whether they are keyed by the group id or by the host's
        // user id.
        if (liveMsg != null) {
            MyLog.i("直播间收到mqtt系统消息", "getlinkMsg:" + liveMsg.type + " roomId:" + liveMsg.roomId+" myUserId:"+groupId);
            if ((StringUtils.equals(liveMsg.roomId, groupId) || (liveRoom!=null && StringUtils.equals(liveMsg.roomId, liveRoom.userId)))) {
                // Type 0 is a join. The entry text is shown. The host's return resets the live
                // timer and restores rooming unless isHintLive is set. A third user is added to
                // the avatars.
                if ("0".equals(liveMsg.type)) {
                    addDMList(liveMsg.msg, false, 1);
                    //主播重新进房间需要恢复直播状态
                    if (StringUtils.equals(masterUserId, liveMsg.getUser_id())) {
                        liveTime = 0;
                        if(!isHintLive){
                            isAuth = "1";
                            setRooming(true);
                        }
                    }
                    // Counts and avatars grow only while fewer than three heads are shown and the
                    // URL is new. With [a, b] shown, a join with head c gives [a, b, c], raises
                    // the count by one, and fills the second row with [a, b]. Once three heads
                    // show, further joins wait for the next getRoomUser poll.
                    if (!StringUtils.equals(myUesrId, liveMsg.getUser_id()) && !StringUtils.equals(masterUserId, liveMsg.getUser_id())) {
                        UserSimpleInfo userSimpleInfo = new UserSimpleInfo();
                        userSimpleInfo.setUser_id(liveMsg.getUser_id());
                        userSimpleInfo.setIcon_url(liveMsg.getImgUrl());
                        userSimpleInfo.setNick_name(liveMsg.getNick_name());
                        if (personList.size() < 3) {
                            //如果不包含进来的人就添加
                            if(!personList.contains(liveMsg.getImgUrl())){
                                personList.add(liveMsg.getImgUrl());
                                roomUserNum++;
                                numberText.setText(roomUserNum+"");
                                numberText2.setText(roomUserNum+"");
                                avatarView.initDatas(personList);
                                if(personList.size()>=3){
                                    // The second avatar row shows the first two entries. It is
                                    // only refreshed when the list reaches three, and it gets a
                                    // copy of them, not a view backed by personList.
                                    avatarView2.initDatas(new ArrayList<>(personList.subList(0,2)));
                                }
                            }

                        }
                    }
                } else if ("1".equals(liveMsg.type)) {
                    // Type 1 is a departure. When the host leaves, a viewer gets the background
                    // and the long chat area, rooming stops, and any link is closed. Every
                    // departure lowers the member count.
                    addDMList(liveMsg.getNick_name() + "溜了", false, 1);
                    //主播离开直播间
                    if (!isMaster && StringUtils.equals(masterUserId, liveMsg.getUser_id())) {
                        imgBg.setVisibility(View.VISIBLE);
                        showChatViewLong();
                        liveTime = 0;
                        setRooming(false);
                        //主播离开房间先关闭连麦镜像
                        if(isLinking){
                            clearLinkView();
                        }
                    }
                    //人数减少
                    delRoomUser();
                    showLiveFlagView();
                } else if ("8".equals(liveMsg.type)) {
                    //直播模式变更为视频
                    liveMode = 0;
                    showLiveFlagView();
                    showSwitchWaitLoading();
                    // Type 8 switches to video. A linked user's link fragment changes type.
                    // Otherwise the onlooker view is dropped and a viewer reloads its player for
                    // video.
                    if(isLinking){
                        switchLayout.setVisibility(View.VISIBLE);
                        if(linkFragment!=null){
                            linkFragment.changeLinkType(liveMode);
                        }
                    }else {
                        // 清空连麦观看端
                        clearWatchView();
                        if(!isMaster){
                            imgBg.setVisibility(View.GONE);
                            showVideoLinkWatchView();
                            if(getPlayMedia()!=null){
                                getPlayMedia().pause();
                            }
                            reloadingWatch();
                        }
                    }
                } else if ("7".equals(liveMsg.type)) {
                    // Type 7 switches to audio. A viewer not linking shows the audio onlooker view
                    // when a host link is running and reloads its player. A linked user's link
                    // fragment changes type instead.
                    imgBg.setVisibility(View.VISIBLE);
                    //直播模式变更为音频
                    liveMode = 1;
                    showLiveFlagView();
                    showSwitchWaitLoading();
                    MyLog.i("testlink","isLinking:"+isLinking+" masterLeaveLink:"+masterLeaveLink);
                    if(!isLinking){
                        if(!masterLeaveLink){
                            MyLog.i("testShowAudio","音频切换");
                            showAudioLinkWatchView();
                        }
                        switchLayout.setVisibility(View.GONE);
                        if(getPlayMedia()!=null){
                            getPlayMedia().pause();
                        }
                        reloadingWatch();
                    }else {
                        switchLayout.setVisibility(View.GONE);
                        if(linkFragment!=null){
                            linkFragment.changeLinkType(liveMode);
                        }
                    }
                } else if ("6".equals(liveMsg.type)) {
                    // Types 6 and 5 lift and impose this user's interaction ban. They set canSend
                    // and mute or unmute this user's link audio.
                    if (StringUtils.equals(myUesrId, liveMsg.targetUserId)) {
                        canSend=true;
                        showToastMessage("已解除禁言");
                        if(linkFragment!=null){
                            linkFragment.isMuteAudio(false);
                        }
                    }
                } else if ("5".equals(liveMsg.type)) {
                    if (StringUtils.equals(myUesrId, liveMsg.targetUserId)) {
                        canSend=false;
                        showToastMessage("主人已限制互动");
                        if(linkFragment!=null){
                            linkFragment.isMuteAudio(true);
                        }
                    }
                } else if ("4".equals(liveMsg.type)) {
                    // Type 4 removing this user closes the screen.
                    if (StringUtils.equals(myUesrId, liveMsg.getUser_id())) {
                        showToastMessage("你已被移除出直播间");
                        closeResourse();
                        getActivity().finish();
                    }
                } else if ("21".equals(liveMsg.type)) {
                    //关闭连麦
                    imgBg.setVisibility(View.VISIBLE);
                    // Type 21 ends linking: the mode becomes chat, watching stops, and whichever
                    // link view this user has is removed.
                    liveMode=2;
                    stopWatch();
                    showLiveFlagView();
                    showSwitchWaitLoading();
                    if(isLinking){
                        clearLinkView();
                    }else{
                        clearWatchView();
                    }
                }else if("13".equals(liveMsg.type)){
                    //连麦移除
                    if (isLinking) {
                        // Type 13 removes one link participant. The host leaving tears down the
                        // whole link view or onlooker view. Anyone else is dropped from the list.
                        // masterLeaveLink is set only when the host was removed.
                        if(StringUtils.equals(masterUserId,liveMsg.getUser_id())){
                            clearLinkView();
                        }else {
                            //从连麦的列表中排除该连麦的人
                            if(linkFragment!=null){
                                linkFragment.removePersonFromLink(liveMsg.getUser_id(),true);
                            }
                        }
                    } else {
                        //从连麦的视频观看中删除连麦
                        if (watchLinkFragment != null) {
                            if(StringUtils.equals(masterUserId,liveMsg.getUser_id())){
                                clearWatchView();
                            }else {
                                //从连麦的列表中排除该连麦的人
                                watchLinkFragment.removeUser(liveMsg.getUser_id());
                            }
                        }
                    }
                    if(StringUtils.equals(masterUserId,liveMsg.getUser_id())){
                        masterLeaveLink=true;
                    }
                }else if("14".equals(liveMsg.type)){
                    //踢人
                    MyLog.i("testlink","踢人userId:"+liveMsg.getUser_id()+" my:"+SPManager.getCurrentUserId(getContext()));
                    // Type 14 closes the link view only on the screen of the user it names.
                    if(StringUtils.equals(liveMsg.getUser_id(),SPManager.getCurrentUserId(getContext()))){
                        clearLinkView();
                    }
                }else if("15".equals(liveMsg.type)){
                    //重开连麦
                    masterLeaveLink=false;
                    // Type 15 reopens linking. Outside chat mode the message's link_model is
                    // overwritten with this screen's own mode. A viewer not linking then shows or
                    // updates the audio onlooker view when the model is "1".
                    if(liveMode!=2){
                        liveMsg.link_model=String.valueOf(liveMode);
                    }
                    //如果不是连麦状态
                    if(!isLinking){
                        if("1".equals(liveMsg.link_model)){
                            if(watchLinkFragment==null){
                                MyLog.i("testShowAudio","进入连麦模式");
                                showAudioLinkWatchView();
                            }else {
                                watchLinkFragment.addNewUser();
                            }
                        }
                    }
                }else if ("10".equals(liveMsg.type)) {
                    Log.d("直播间", "直播间收到赞助了");
                    // Type 10 shows the incoming gift with the message text as its title and no
                    // image.
                    MQTTMsgData msgData=new MQTTMsgData();
                    msgData.nickName=liveMsg.nickName;
                    msgData.iconUrl=liveMsg.iconUrl;
                    msgData.giftTitle=liveMsg.msg;
                    msgData.giftImg="";
                    showGif(msgData);
                }else if("16".equals(liveMsg.type)){
                    // Type 16 closes private joining for viewers. It is skipped for the host and
                    // when joining is already closed and this user is not secret, and it refreshes
                    // no views.
                    if(isMaster){
                        return;
                    }
                    MyLog.i("testSecret","isSecret:"+isSecret+" jsJoin:"+isJoinClose);
                    if(isJoinClose&&!isSecret){
                        return;
                    }
                    isJoinClose = true;
                }else if("20".equals(liveMsg.type)){
                    // Type 20 lists the user ids allowed into the private chat. Being listed sets
                    // isSecret.
                    String secretIds = liveMsg.userIds;
                    if(!StringUtils.isEmpty(secretIds)){
                        // The current user joins the secret list when its id appears as a whole
                        // id in the comma-separated userIds string.
                        if(("," + secretIds + ",").contains("," + SPManager.getCurrentUserId(getContext()) + ",")){
                            isSecret = true;
                            showLiveFlagView();
                        }
                    }
                }else if("17".equals(liveMsg.type)){
                    if(isMaster){
                        return;
                    }
                    // Type 17 reopens joining and clears every privacy flag for viewers.
                    isJoinClose = false;
                    isSecret = false;
                    showSecret = false;
                    showLiveFlagView();
                }else if("18".equals(liveMsg.type)) {
                    // Type 18 turns background music on when musicOpen is "true". A viewer in chat
                    // mode starts or stops playback to match.
                    isOpenMusicBg = "true".equals(liveMsg.musicOpen);
                    showDragImg();
                   if(!isMaster&&isChatModel()){
                       if(isOpenMusicBg){
                           startPlayAudioBg();
                       }else{
                           stopPlayAudioBg();
                       }
                   }
                }else if("19".equals(liveMsg.type)) {
                    // Type 19 replaces the music URL and title, then applies the open flag the
                    // same way as type 18.
                    playBgUrl = liveMsg.musicUrl;
                    playBgUrlTitle = liveMsg.musicTitle;
                    showDragImg();
                    if(!isMaster&&isChatModel()){
                        if(isOpenMusicBg){
                            startPlayAudioBg();
                        }else{
                            stopPlayAudioBg();
                        }
                    }
                }else if ("11".equals(liveMsg.type)) {
                    // Type 11 ends the broadcast and closes the screen.
                    showToastMessage("直播已结束");
                    getActivity().finish();
                } else if ("9".equals(liveMsg.type)) {
                    // Type 9 carries the topic. An empty title hides the topic row.
                    if (!TextUtils.isEmpty(liveMsg.title)) {
                        topicLayout.setVisibility(View.VISIBLE);
                        tvTheme.setText(liveMsg.title);
                    } else {
                        topicLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Stores this user's member record. canSend is its inverse banSend, so a banned member cannot
     * send until message type 6 arrives.
     */
    public void getRoomUserMy(Context context, String room, String userId) {
        iLiveModel.getRoomUser(context, room, userId, new
                AfterRequestSuccessListener<LiveRoomUserData>() {
                    @Override
                    public void success(LiveRoomUserData roomUserData) {
                        if (roomUserData != null) {
                            liveRoomUser = roomUserData.data;
                            canSend=!liveRoomUser.banSend;
                        }
                    }
                    @Override
                    public void parsingError(String errorString) {
                    }
                    @Override
                    public void failure() {
                    }
                });
    }

    /**
     * 收到主人拉黑通知
     * type=10 解除拉黑 type=9 被拉黑
     * @param mag
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMyBlackMsg(ChatRedBag mag) {
        // Acts only on block notices from this host. Type 9 (blocked) first leaves any link as a
        // viewer, then closes. Type 10 only shows a toast.
        if (StringUtils.equals(mag.getUser_id(), masterUserId)) {
            if("10".equals(mag.type)){
                showToastMessage("主人已解除拉黑");
            }else if("9".equals(mag.type)){
                if(!isMaster&&isLinking){
                    clearLinkView();
                }
                showToastMessage("你已被拉黑");
                closeResourse();
                getActivity().finish();
            }
        }
    }

    /**
     * mqtt消息拉黑通知
     * type=2 解除拉黑 type=1 被拉黑
     * @param chatMqttGetMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChatMqttGetMsg(MQTTMsgData chatMqttGetMsg) {
        // Unlike getMyBlackMsg, no sender or room is compared: the type alone decides. Type 1
        // closes the room and type 2 only shows a toast.
        if (chatMqttGetMsg.type==2) {
            showToastMessage("主人已解除拉黑");
        }else if(chatMqttGetMsg.type==1){
            if(!isMaster&&isLinking){
                clearLinkView();
            }
            showToastMessage("你已被拉黑");
            closeResourse();
            getActivity().finish();
        }
    }

    /**
     * 群聊天收到新消息
     * @param chatGroupMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGroupChatMsg(ChatGroupMsg chatGroupMsg) {
        MyLog.i("直播间收到mqtt消息",chatGroupMsg.roomId+"=="+groupId);
        // Only chat for this room is taken. A message whose id equals the last shown row's id is
        // dropped as already shown, but only the last row is checked.
        if (chatGroupMsg != null&& StringUtils.equals(chatGroupMsg.roomId,groupId)){
            //判断是否之前处理过
            if(chatAdapter.getData().size()>0&&!TextUtils.isEmpty(chatGroupMsg.msgId)){
                if(chatAdapter.getData().get(chatAdapter.getData().size()-1).id.equals(chatGroupMsg.msgId)){
                    return;
                }
            }
            sendMsgSuccess(chatGroupMsg);
        }

    }


    /**
     * Only viewers join from here. The host's view setup goes through initMasterView.
     */
    @Override
    protected void getData() {
        if(!isMaster){
            joinCurrentRoom();
        }
    }

    /**
     * Opens the host's apply dialog for one user. When it closes, the next queued id in applyLinks
     * gets its own dialog, so queued applications are shown one at a time in order.
     */
    public void showDialogForBookApply(String userId) {
        masterApplyDialog = BookApplyForMastDialog.getInstance(userId,null,groupId,String.valueOf(liveMode));
        masterApplyDialog.show(getChildFragmentManager(),"applbook");
        masterApplyDialog.setOnDismissListener(new BookApplyForMastDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(applyLinks!=null&&applyLinks.size()>0){
                    showDialogForBookApply(applyLinks.get(0));
                    applyLinks.remove(0);
                }
            }
            @Override
            public void onStartLink(String userId, String temp, String liveModel) {
            }

            @Override
            public void onCancelLinking() {
            }

            @Override
            public void itemChangeMute(boolean isBaned) {
            }
            @Override
            public void itemChangeBlack(boolean isAdd) {
            }

            @Override
            public void onStateChange(String userId, String isAuth) {
            }

            @Override
            public void itemChangeRemove(boolean isAdd) {
            }
        });
    }



    /**
     * isEnter true shows a barrage with the reward icon and -1. Otherwise a plain white barrage is
     * shown showTimes times.
     */
    protected void addDMList(String nickName, boolean isEnter,int showTimes) {
        if(isEnter){
            Barrage barrage = new Barrage(
                    nickName,
                    R.color.white,
                    true,
                    R.drawable.ic_dashang_red_max,
                            -1);
            barrageView2.addBarrage(barrage);

        }else{
            Barrage barrage =new Barrage(
                    nickName,
                    R.color.white,
                    true);
            barrage.setShowTimes(showTimes);
            barrageView2.addBarrage(barrage);
        }
    }


    /**
     * Full teardown. It stops the timers and the player, audio and barrage, detaches the surface
     * callback and leaves any link. It then announces the exit (sendAllMqttMsg(1) for the host,
     * code 5 with the user id for a viewer), stops publishing, sends the exit chat message, drops
     * MQTT, leaves the room, and unregisters from EventBus.
     */
    @Override
    protected void unBindListener() {
        MyLog.i("testRoom","unBindListener");
        // mHandler is nulled after its callbacks are removed. Both runnables post through it, so
        // they must not run after this.
        if(mHandler!=null) {
            mHandler.removeCallbacks(timeRunnable);
            mHandler.removeCallbacks(timeRunnable2);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (getPlayMedia() != null) {
            getPlayMedia().pause();
            getPlayMedia().release();
        }
        if(audioPlayUtils!=null){
            audioPlayUtils.unBindData();
        }
        if(barrageView2!=null){
            barrageView2.destroy();
        }
        if(videoView!=null&&mCallback!=null){
            videoView.getHolder().removeCallback(mCallback);
        }
        clearLinkView();
        if(isMaster){
            sendAllMqttMsg(1);
        }else{
            //我退出直播间要断开联系帧流
            sendAllMqttMsg(5,SPManager.getCurrentUserId(getContext()));
        }
        stopRtmpPublish();
        //用户退出直播间
        String userName= SPManager.getCurrentUserName(getContext());
        sendExitRoomMsg(userName);
        unRegistMqttConnect();
        exitCurrentRoom();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Applies the joined room: group ids, music, privacy, the viewer's playback and link check,
     * topic, background, the role-specific buttons, and then the host's seller status. It returns
     * early when there is no host id, or when liveRoom is still null (after hiding tvCreate).
     */
    private void getUserInfo() {
        if (StringUtils.isEmpty(masterUserId)) {
            return;
        }

        tvCreate.setVisibility(View.GONE);
        if (liveRoom == null) {
            return;
        }

        playBgUrl = liveRoom.musicUrl;
        playBgUrlTitle = liveRoom.musicName;

        // chatGroupId and groupId both take the room id here. Chat filtering and MQTT sends
        // compare against groupId.
        chatGroupId = liveRoom.id;
        groupId = liveRoom.id;

        if (isMaster) {
            orderLayout.setVisibility(View.VISIBLE);
        } else {
            orderLayout.setVisibility(View.GONE);
        }

        isOpenMusicBg = liveRoom.musicOpen;
        showDragImg();
        Log.d("2222222222222", liveMode + "");
        // Background music is started or stopped on the host's screen in every mode and on a
        // viewer's only in chat mode.
        if (isChatModel() || isMaster) {
            if (liveRoom != null && liveRoom.musicOpen) {
                startPlayAudioBg();
            } else {
                stopPlayAudioBg();
            }
        }

        getIsSecret();
        // For viewers, getIsSecret can also call startPlayVideo and getLinkInfo, so these may run
        // twice on one join.
        if (!isMaster) {
            startPlayVideo();
            getLinkInfo();
        }

        showTheme(liveRoom.title);
        showLiveFlagView();
        String bgImg = liveRoom.bgUrl;
        // An empty background, or the literal "null", falls back to the host's icon. An empty icon
        // then falls back to the launcher drawable.
        if (StringUtils.isEmpty(bgImg) || "null".equals(bgImg)) {
            bgImg = liveRoom.userVo.icon;
        }

        if (StringUtils.isEmpty(bgImg)) {
            imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
        } else {
            // request a resized copy of the background from the image service
            Glide.with(getContext()).load(bgImg + "?x-oss-process=image/resize,w_500,limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (imgBg != null) {
                        if (resource != null) {
                            imgBg.setImageBitmap(resource);
                        } else {
                            imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                        }

                    }

                }
            });
        }


        // With isForLink, the host opens the link view with the given linkUserId and a viewer
        // links to the host. Without it, the host sees the settings dialog once, because the SP
        // flag is cleared right after.
        boolean isForLink = getArguments().getBoolean("isForLink");
        int linkType = getArguments().getInt("linkType");
        if (isMaster) {
            tvGife.setVisibility(View.GONE);
            if (isForLink) {
                showLinkView(linkType, getArguments().getString("linkUserId"));
            } else {
                if (SPManager.getShowLiveSetting(getContext())) {
                    showSettingDialog(true);
                    SPManager.setShowLiveSetting(getContext(), false);
                }
            }

            if (isMaster) {
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    tvOrder.setVisibility(View.VISIBLE);
                } else {
                    tvOrder.setVisibility(View.GONE);
                }
                tv_food_more.setVisibility(View.GONE);
                tv_share.setVisibility(View.VISIBLE);
            } else {
                tv_food_more.setVisibility(View.VISIBLE);
                tv_share.setVisibility(View.GONE);
                tvOrder.setVisibility(View.GONE);
            }
        } else {
            tvGife.setVisibility(View.VISIBLE);
            // A viewer's live timer restarts when the room is not rooming or isHintLive is set.
            if (!"1".equals(isRooming()) || isHintLive) {
                liveTime = 0;
            }

            if (isForLink) {
                showLinkView(linkType, masterUserId);
            }
            tvOrder.setVisibility(View.GONE);
            tvOrderPoint.setVisibility(View.GONE);
        }

        // Asks whether the host is a seller. A non-seller shows the link button. A seller shows
        // vlog and menu instead and loads the shop record that goMasterFoodMenu uses.
        Utils.getUserInfo(liveRoom.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }

                MyLog.i("testUserInfo", "userMenu info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    UserInfoNew userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    if (!userInfoNew.isSellerPower()) {
                        tvLink.setVisibility(View.VISIBLE);
                        tvWatchVlog.setVisibility(View.GONE);
                        tv_menu.setVisibility(View.GONE);
                    } else {
                        tvLink.setVisibility(View.GONE);
                        tvWatchVlog.setVisibility(View.VISIBLE);
                        tv_menu.setVisibility(View.VISIBLE);
                        getShopNoAuth(liveRoom.userId);
                    }
                }
            }
        });

    }



    /**
     * For a viewer in a room with closed joining, it fetches up to 100 allowed members (type 1)
     * and marks the user secret when not listed. Otherwise isSecret is false. Both paths then set
     * showSecret to isJoinClose && !isSecret.
     */
    public void getIsSecret() {

        if (isJoinClose && !isMaster) {
            Map<String, String> map = new ArrayMap();
            map.put("banReceive", "1");
            map.put("pageNum", "1");
            map.put("pageSize", "100");
            map.put("type", "1");
            map.put("userId", groupId);

            Utils.GetDefaultMapJsonRequest(map, "/chat/pageChatGroupLog", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test", "白名单：" + response);
                    if (!thisViewActive()) {
                        return;
                    }

                    String records = JSONUtil.getJSONString("data", response);
                    List<UserFriendInfo> chatInfoList = JSONUtil.getList("records", records, UserFriendInfo.class);
                    // The ids are joined with commas in list order, e.g. records 12 and 345 give
                    // "12,345".
                    StringBuilder userIdSb = new StringBuilder();
                    if (chatInfoList != null && chatInfoList.size() > 0) {
                        for (int i = 0; i < chatInfoList.size(); i++) {

                            UserFriendInfo chatGroupMember = chatInfoList.get(i);
                            if (i == 0) {
                                userIdSb.append(chatGroupMember.getUser_id());
                            } else {
                                userIdSb.append(",");
                                userIdSb.append(chatGroupMember.getUser_id());
                            }
                        }
                    }

                    // the current user is allowed in only when listed as a whole id
                    String userIds = "," + userIdSb.toString() + ",";
                    if (userIds.contains("," + SPManager.getCurrentUserId(getContext()) + ",")) {
                        isSecret = false;
                    } else {
                        isSecret = true;
                    }

                    if (!isMaster) {
                        showLiveFlagView();
                        if (!getArguments().getBoolean("isForLink")) {
                            startPlayVideo();
                            getLinkInfo();
                        }
                    }

                    showSecret = isJoinClose && !isSecret;
                }
            });
        } else {
            // In the open-room path, playback and the link check start here unless the screen was
            // opened to link. This path also reloads chat page 1.
            isSecret = false;
            if (!getArguments().getBoolean("isForLink")) {
                startPlayVideo();
                getLinkInfo();
            }
            showSecret = isJoinClose && !isSecret;
            getChatMsgRecord(pageNum);

        }
    }


    /**
     * The follow button reads "关注" and is visible when the host is not followed. Once followed it
     * reads "已关注" and is hidden. userVo must be present.
     */
    private void showFavInfo() {
        if (liveRoom == null) {
            return;
        }

        if (this.liveRoom == null || !this.liveRoom.userVo.isCollect) {
            this.collectText.setText("关注");
            this.collectText.setVisibility(View.VISIBLE);
        } else {
            this.collectText.setText("已关注");
            this.collectText.setVisibility(View.GONE);
        }

    }



    /**
     * Changes only the host id field. isMaster is recomputed separately in playAnimationAfter.
     */
    public void changeUserId(String masterUserId) {
        this.masterUserId = masterUserId;
    }


    /**
     * Both bound views open the host's user page, so liveRoom.userVo must already be loaded.
     */
    @OnClick({R.id.tv_user_collect, R.id.tv_theme})
    public void onUserPage() {
        Navigator navigator = new Navigator();
        navigator.navigateToUserMenuPage(getContext(), liveRoom.userVo.userId, liveRoom.userVo.icon, null);
    }



    /**
     * Returns false and shows a toast when the host has banned this user from interacting.
     */
    private boolean checkCanSend() {
        if (!canSend) {
            showToastMessage("主人已限制互动");
            return false;
        }
        return true;
    }


    /**
     * Blocks only when the user is both in the secret state and shown as secret. The message says
     * private access is missing when joining is closed, and that the private group is closed
     * otherwise.
     */
    private boolean checkSecreModel() {
        if (showSecret && isSecret) {
            if (isJoinClose) {
                showToastMessage("没有私密群聊权限");
            } else {
                showToastMessage("私密互动群已关闭");
            }
            return false;
        }
        return true;
    }


    /**
     * Ignores taps within 1500 ms of the last one. The host stops music and opens the
     * background-video page (type 1). A viewer in chat mode toggles local playback, and only when
     * the host has music on.
     */
    @OnClick(R.id.iv_drag_icon)
    void itemClickDrag() {
        if (TimeUtils.isFastClick(1500)) {
            return;
        }
        if (liveRoom == null) {
            return;
        }
        if (isMaster) {
            stopPlayAudioBg();
            startActivity(CreateNewBGVideoActivity.getCallingIntentForType(getContext(), liveRoom, groupId, 1));
        } else {
            if (liveRoom == null) {
                return;
            } else if (!liveRoom.musicOpen) {
                showToastMessage("主播已关闭背景音乐");
                return;
            }

            if (isChatModel()) {
                if (mediaIsPlay) {
                    showToastMessage("音乐已暂停");
                    pausDragAnim();
                    stopPlayAudioBg();
                    isOpenMusicBg = false;
                } else {
                    showToastMessage("音乐已播放");
                    startDragAnim();
                    startPlayAudioBg();
                    isOpenMusicBg = true;
                }
            }
        }
    }


    /**
     * Opens the customer-side booking dialog for this host in the current mode.
     */
    private void showBookApplyForCustomDialog(BookLSOrder bookLSOrder) {
        customApplyDialog = BookApplyForCustomDialog.getInstance(masterUserId, bookLSOrder, groupId, masterUserId, String.valueOf(liveMode));
        customApplyDialog.show(getChildFragmentManager(), "bookcustom");
    }



    /**
     * Builds a link-apply message for userId and posts it on the EventBus. It is not sent from
     * here. end_time is omitted when empty. group_id carries masterUserId, which the receivers match.
     */
    protected void sendApplyLinkMqtt(String userId, String endTime, String mode) {
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.userId = userId;
        Map<String, Object> paramsSend = new ArrayMap<String, Object>();
        paramsSend.put("type", "0");
        paramsSend.put("user_id", SPManager.getCurrentUserId(getContext()));
        paramsSend.put("user_name", SPManager.getCurrentUserName(getContext()));
        paramsSend.put("user_img", SPManager.getCurrentUserImg(getContext()));
        if (!StringUtils.isEmpty(endTime)) {
            paramsSend.put("end_time", endTime);
        }
        paramsSend.put("chat_type", "2");
        paramsSend.put("group_id", masterUserId);
        paramsSend.put("group_user_id", masterUserId);
        paramsSend.put("link_model", mode);
        String jsonValue = JSON.toJSONString(paramsSend);
        chatMqttSendMsg.sendMsgJson = jsonValue;
        EventBus.getDefault().post(chatMqttSendMsg);
    }


    /**
     * Also records the link start time the dialog reports into linkStartTime.
     */
    @Deprecated
    private void showCustomApplyLinkDialog() {
        BookApplyForCustomDialog customApplyDialog = BookApplyForCustomDialog.getInstance(masterUserId, null, groupId, masterUserId, String.valueOf(liveMode), true);
        customApplyDialog.show(getChildFragmentManager(), "usercustom");
        customApplyDialog.setStateChangeListener(new BookApplyForCustomDialog.StateChangeListener() {
            @Override
            public void linkStartTime(String linkStartTime) {
                GroupRtcRoomFragment.this.linkStartTime = linkStartTime;
            }

            @Override
            public void itemChangeBlack(boolean isBlack) {

            }

            @Override
            public void stateChagneListener(String status, String msgTip) {

            }

            @Override
            public void onCancelLinking() {

            }
        });
    }


    /**
     * Opens the member list for this host, room and mode. Nothing happens before the room is
     * loaded.
     */
    private void goGroupRoomPersonPage() {
        if (liveRoom == null) {
            return;
        }
        startActivity(GroupRoomPersonActivity.getCallingIntent(getContext(), masterUserId, liveRoom.id , liveMode));
    }



    /**
     * Host-only topic editor prefilled with the current title. Committing goes through editTitle,
     * which saves and broadcasts it.
     */
    private void editThemeDialog() {
        if (liveRoom == null) {
            return;
        }

        CreateMoreLineDialog moreLineDialog = CreateMoreLineDialog.getInstance("", liveRoom.title, "请输入饭圈号话题", "输入饭圈号话题", 60);
        moreLineDialog.show(getChildFragmentManager(), "inputTheme");
        moreLineDialog.setOnChangeCommitListener(new CreateMoreLineDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String title) {
                editTitle(getContext(), title);
            }
        });
    }


    /**
     * Resets the pending-subscription count on the server and hides the badge at once, without
     * waiting for the reply.
     */
    private void clearBookSubView() {
        Map<String, String> map = new ArrayMap();
        map.put("entityType", "20");
        Utils.GetDefaultMapRequestGet(map, "/entity/resetSubs", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
            }
        });

        tvOrderPoint.setVisibility(View.GONE);
    }


    /**
     * Stores the host's shop record. goMasterFoodMenu passes its id as shopId.
     */
    private void getShopNoAuth(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }

        Utils.getShopNoAuth(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }

                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    shopData = JSONUtil.getData("data", response, ShopData.class);
                }
            }
        });
    }


    /**
     * Without a room, the title comes from the name label. isMerchants is true when userVo.status3
     * is 2, and shopId is added only when the shop record has an id.
     */
    private void goMasterFoodMenu() {
        Intent intent = new Intent(getContext(),
                MerchantsPzActivity.class);
        if (liveRoom != null) {
            intent.putExtra("title", liveRoom.userVo.nickName);
            intent.putExtra("isMerchants", liveRoom.userVo.status3 == 2);
        } else {
            intent.putExtra("title", nameText.getText().toString());
        }

        intent.putExtra("id", masterUserId);

        if (shopData != null && !TextUtils.isEmpty(shopData.id)) {
            intent.putExtra("shopId", shopData.id);
        }

        startActivity(intent);
    }


    /**
     * Opens the host's vlog list. Needs the room for the host's nickname.
     */
    private void goWatchVlog() {
        if (liveRoom == null) {
            return;
        }

        startActivity(UserMenuBlogActivity.getCallingIntent(getContext(), masterUserId, liveRoom.userVo.nickName));
    }


    @OnClick({2131364491, 2131362590, 2131364652, 2131364496, 2131364084, 2131362546, 2131363118, 2131362981,
            2131362980, 2131364268, 2131364146, 2131363152, 2131362968, 2131362969, 2131363004, 2131362917, 2131364059,
            2131363966, 2131364688, 2131364060, 2131362495, 2131364167})
    void itemCick(View view) {
        // Taps in quick succession are dropped before dispatch.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_user_collect:
                // The follow button stays disabled until addFav or cancelFav gets a reply, which
                // stops a second request in the meantime.
                collectText.setEnabled(false);
                if (liveRoom != null && liveRoom.userVo.isCollect) {
                    cancelFav();
                } else {
                    addFav();
                }
                break;
            // Records a voice message to send directly, not as a draft, once the keyboard is
            // closed.
            case R.id.img_switch_audio:
                if (checkCanSend()) {
                    KeyBordUtils.closeKeyBord(getContext());
                    recordAudioStart(false);
                }
                break;
            case R.id.tv_gife:
                if (liveRoom == null) {
                    return;
                }
                // Opens the reward page for the host with the amount preset to 0.0 and this group
                // id.
                startActivity(paydialogActivity.getRewardGroupPersonIntent(getContext(), 0.0, this.liveRoom.userVo.userId, this.liveRoom.userVo.nickName, this.liveRoom.userVo.icon
                        , groupId));
                break;
            case R.id.tv_share:
                if (liveRoom == null) {
                    return;
                }
                ShareModel shareModel = new ShareModel();
                shareModel.liveRoom = this.liveRoom;
                // Shares the room as entity type 11.
                shareModel.entityType = String.valueOf(11);
                new Navigator().navigateToSharePage(getContext(), shareModel, null);
                break;
            case R.id.tv_menu:
                if (liveRoom == null) {
                    return;
                }
                Intent intent = UserRecipeActivity.getCallingIntent(AndroidApplication.getContext()
                        , this.liveRoom.userId, "", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_link:
                // The host goes to the member page. Other users need camera permission first. The
                // RequestCode_CameraFans result branch does nothing, so after granting the user has
                // to tap again to apply.
                if (isMaster) {
                    goGroupRoomPersonPage();
                } else {
                    if (PremissionNewUtils.permissionCheck(getContext(), NeedCheck_Camera)) {
                        applyLinkShowPre();
                    } else {
                        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_Camera, RequestCode_CameraFans);
                    }
                }
                break;
            case R.id.ll_effect:
                showEffectClick();
                break;
            case R.id.tv_create:
                goSendPZ();
                break;
            // Opens the text/voice/image composer when the user may send.
            case R.id.input_txt:
                if (checkCanSend()) {
                    showInputDialog();
                }
                break;
            // The more menu offers share and report. Report stops background music before opening
            // the complaint page.
            case R.id.tv_food_more: {
                MediaMoreDialog moreDialog = new MediaMoreDialog();
                moreDialog.setListener(new MediaMoreDialog.MoreListener() {
                    @Override
                    public void onShare() {
                        if (liveRoom == null) {
                            return;
                        }
                        ShareModel shareModel = new ShareModel();
                        shareModel.liveRoom = liveRoom;
                        shareModel.entityType = String.valueOf(11);
                        new Navigator().navigateToSharePage(getContext(), shareModel, null);
                    }

                    @Override
                    public void onUnpinned() {
                        // 举报
                        if (TimeUtils.isFastClick()) {
                            return;
                        }
                        stopPlayAudioBg();
                        new Navigator().navigateToComplaintPage(getContext(), 1, liveRoom.userVo.userId);
                    }

                    @Override
                    public void onDelete() {
                    }

                    @Override
                    public void onDownLoad() {
                    }
                }, liveRoom.userVo.userId, false, isMaster);
                moreDialog.show(getChildFragmentManager(), "moreDialog");
                break;
            }
            // While linking, toggles this user's link microphone, gated by canSend. Otherwise the
            // host toggles its publishing mute and a viewer its playback voice, and the icons and
            // toast follow isMute.
            case R.id.ll_link_voice_open:
            case R.id.ll_link_voice_close:
                if (isLinking) {
                    if (linkFragment != null && checkCanSend()) {
                        if (linkFragment.isMuteAudio()) {
                            llLinkVoiceOpen.setVisibility(View.VISIBLE);
                            llLinkVoiceClose.setVisibility(View.GONE);
                            linkFragment.isMuteAudio(false);
                        } else {
                            llLinkVoiceClose.setVisibility(View.VISIBLE);
                            llLinkVoiceOpen.setVisibility(View.GONE);
                            linkFragment.isMuteAudio(true);
                        }
                    }
                } else {
                    if (isMaster) {
                        switchMute();
                    } else {
                        switchPlayVoice();
                    }
                    if (isMute) {
                        showToastMessage("主播麦克风已关闭");
                        llLinkVoiceClose.setVisibility(View.VISIBLE);
                        llLinkVoiceOpen.setVisibility(View.GONE);
                    } else {
                        showToastMessage("主播麦克风已开启");
                        llLinkVoiceOpen.setVisibility(View.VISIBLE);
                        llLinkVoiceClose.setVisibility(View.GONE);
                    }
                }
                break;
            // While linking the link fragment switches camera, otherwise the publisher does.
            case R.id.ll_switch_camera:
                if (isLinking) {
                    if (linkFragment != null) {
                        linkFragment.switchVideoCamera();
                    }
                } else {
                    switchCamera();
                }
                break;
            // Only the host can edit the topic from the topic row.
            case R.id.ll_topic:
                if (isMaster) {
                    editThemeDialog();
                }
                break;
            case R.id.tv_food_menu:
                goMasterFoodMenu();
                break;
            // Opens the seller's orders and clears the pending badge.
            case R.id.tv_order:
                startActivity(new Intent(getContext(), SellerOrderCardActivity.class));
                clearBookSubView();
                break;
            case R.id.tv_watch_vlog:
                goWatchVlog();
                break;
            case R.id.ll_join_bg:
            case R.id.ll_join_bg2:
                goGroupRoomPersonPage();
                break;
            // For a viewer the settings button leaves the room. For the host it opens the settings
            // dialog.
            case R.id.tv_setting:
                if (!isMaster) {
                    getActivity().finish();
                    break;
                }
                showSettingDialog(false);
                break;
            // With music not turned off on liveRoom, tapping toggles liveRoom.musicOpen and
            // playback, and only when a music URL exists.
            case R.id.img_music:
                if (liveRoom != null && !this.liveRoom.musicOpen) {
                    showToastMessage("主播已关闭背景音乐");
                } else {
                    if (liveRoom != null && !TextUtils.isEmpty(this.liveRoom.musicUrl)) {
                        if (!this.liveRoom.musicOpen) {
                            this.liveRoom.musicOpen = true;
                            startPlayAudioBg();
                        } else {
                            this.liveRoom.musicOpen = false;
                            stopPlayAudioBg();
                        }
                    }
                }
                break;
        }
    }


    /**
     * Splits the drafts into at most one voice entity (the last voice entry wins) and an image
     * list. These go to the composer with the hint, the saved text and the GIFs.
     */
    private void showInputDialog() {
        FileUrlsEntity audioUrlEntity = null;
        ArrayList<FileUrlsEntity> imgUrlList = null;
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                    audioUrlEntity = new FileUrlsEntity();
                    audioUrlEntity.fileType = "2";
                    audioUrlEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    audioUrlEntity.duration = "" + foodSaveMaps.get(i).get("duration");
                } else {
                    if (imgUrlList == null) {
                        imgUrlList = new ArrayList<>();
                    }
                    FileUrlsEntity imgEntity = new FileUrlsEntity();
                    imgEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    imgEntity.fileType = "0";
                    imgUrlList.add(imgEntity);
                }
            }
        }
        // The dialog's callback updates gifs first on every choice: commit sends through
        // sendSuggest, selectAudio records a draft, selectImg picks an image unless a GIF is
        // already chosen (one image or GIF in total), and selectEmoj sends the emoji URL at once.
        InputTextAndAudioDialog inputTextAndAudioDialog = InputTextAndAudioDialog.getInstance(tvInputTxt.getText().toString(), imgUrlList, audioUrlEntity, editTextString, gifs, 1);
        inputTextAndAudioDialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int position, String editString, ArrayList<String> strings) {
                gifs = strings;
                if (position == commit) {
                    sendSuggest(editString, null);
                } else if (position == selectAudio) {
                    editTextString = editString;
                    recordAudioStart(true);
                } else if (position == selectImg) {
                    editTextString = editString;
                    if (gifs != null && gifs.size() > 0) {
                        showToastMessage("图片和GIF最多1张");
                    } else {
                        selectImage();
                    }
                } else if (position == selectEmoj) {
                    sendEmojiMsg(editString);
                }
            }
        });
        inputTextAndAudioDialog.show(getChildFragmentManager(), "textandimg");
    }


    private void selectImage() {
        // The picker allows one item, no camera, and single select. The earlier selection is
        // restored only when saved entries exist. The result comes back under INTENT_SELECT_IMG.
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        builder.setMaxSelectItem(1).selectMode(0).setCanGoCamera(false);
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            builder.setMediaListSelected(mMediaSelectedList);
        }
        MediaOptions mediaOptions = builder.build();
        Intent intent = MediaPickerActivity.getCallingIntent(getContext(), mediaOptions);
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }


    /**
     * Needs liveRoom.userVo. oldMenuBook may be null.
     */
    private ShareModel getShareModel() {
        return ShareModelCreateUtils.getShareModelLive(this.liveRoom.userVo, oldMenuBook, this.liveRoom.title, isMaster);
    }


    /**
     * The result returns as RequestCode_AudioAndFile.
     */
    private void startAudioPower() {
        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // RequestCode_Camera gates publishing. If it is denied, resources are released and the
        // activity is closed.
        if (requestCode == RequestCode_Camera) {
            if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                initPublish();
            } else {
                closeResourse();
                getActivity().finish();
            }
        } else if (requestCode == RequestCode_CameraFans) {

        } else if (requestCode == RequestCode_AudioAndFile) {
            // Recorder preparation is retried here. initRecordPre checks the permission again
            // itself, so a denial leaves it unprepared.
            initRecordPre();
            PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults);
        }
    }


    /**
     * Waits 300 ms so the adapter has laid out new rows, then scrolls to the last one. It is
     * skipped for an empty list or a released view.
     */
    public void scollEnd() {
        chatRecyView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (chatAdapter.getItemCount() > 0) {
                    if (chatRecyView == null) {
                        return;
                    }
                    chatRecyView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        }, 300);
    }


    /**
     * Reads up to 100 records of type 0 for this host. On the background thread it stores the
     * total as roomUserAllNum and appends each icon, with a resize suffix, to animgUrls. It
     * returns null, so the main thread only refreshes the mode views.
     */
    public void getAllRoomUser() {
        MyLog.i("testUser", "masterUserId:" + masterUserId);
        Map paramsMap = new ArrayMap<>();
        paramsMap.put("pageNum", "1");
        paramsMap.put("pageSize", "100");
        paramsMap.put("type", "0");
        paramsMap.put("userId", this.masterUserId);
        Utils.GetDefaultMapJsonRequest(paramsMap, "/chat/pageChatGroupLog", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testUser", "response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserSimpleInfo>>() {
                    @Override
                    public List<UserSimpleInfo> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        int parseInt = Integer.parseInt(JSONUtil.getJSONString("state", params[0]));
                        if (parseInt == 0) {
                            String result = JSONUtil.getJSONString("data", params[0]);
                            String total = JSONUtil.getJSONString("total", result);
                            roomUserAllNum = Utils.getIntStr(total);
                            MyLog.i("testUserShow", "Get allshowAllNum:" + roomUserNum + "  allNum:" + roomUserAllNum);
                            List<UserSimpleInfo> list = JSONUtil.getList("records", result, UserSimpleInfo.class);
                            if (list != null && list.size() != 0) {
                                if (animgUrls == null) {
                                    animgUrls = new ArrayList<>();
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    animgUrls.add(list.get(i).getIcon_url() + "?x-oss-process=image/resize,w_80,limit_0");
                                }
                            }
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<UserSimpleInfo>>() {
                    @Override
                    public void onPostExecute(List<UserSimpleInfo> roomUsers) {
                        showLiveFlagView();
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }


    /**
     * Same collectUser call as addFav. On success it clears the follow flag, refreshes the button,
     * and posts event 41 so other screens and somthingChange update.
     */
    private void cancelFav() {
        Utils.collectUser(this.masterUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                collectText.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                if (!thisViewActive()) {
                    return;
                }
                collectText.setEnabled(true);
                // As in addFav, only state 0 clears the local flag. Otherwise the server message is
                // shown.
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.getState() != 0) {
                    showToastMessage(model.getMessage());
                    return;
                }
                ToastUtils.showToast(getContext(), getResources().getString(R.string.cancel_fav_success));
                liveRoom.userVo.isCollect = false;
                showFavInfo();
                EventBus.getDefault().post(new SomethingChangEvent(41, masterUserId));
            }
        });
    }


    /**
     * On state 0 it marks the host followed, refreshes the button, and posts event 40. Any other
     * state shows the server message.
     */
    private void addFav() {
        Utils.collectUser(this.masterUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                collectText.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                collectText.setEnabled(true);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.getState() == 0) {
                    liveRoom.userVo.isCollect = true;
                    ToastUtils.showToast(getContext(), getResources().getString(R.string.fav_success));
                    showFavInfo();
                    SomethingChangEvent event = new SomethingChangEvent(40, masterUserId);
                    EventBus.getDefault().post(event);
                } else {
                    showToastMessage(model.getMessage());
                }
            }
        });
    }



    /**
     * Loads visit totals through getAllRoomUser and then the current room members. On success it
     * reschedules itself 60 seconds later. The repeat uses a fresh main-looper handler, not
     * mHandler, so teardown does not cancel it. Polling stops only when a reply fails to parse or
     * the view is inactive.
     */
    public void getRoomUser() {
        getAllRoomUser();

        Map map2 = new ArrayMap();
        map2.put("pageNum", "1");
        map2.put("pageSize", "100");
        map2.put("roomId", liveRoom.id);

        Utils.GetDefaultMapJsonRequest(map2, "/other/live/roomUser/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getRoomUser", "response:" + response);

                MyAsyncTask.Builder<String, Void, List<UserSimpleInfo>> builder = MyAsyncTask.newBuilder();
                builder.setDoInBackground(new IDoInBackground<String, Void, List<UserSimpleInfo>>() {
                    @Override
                    public List<UserSimpleInfo> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                        // This endpoint reports success as "code" 0, while getAllRoomUser's reads
                        // "state".
                        if (Integer.parseInt(JSONUtil.getJSONString("code", params[0])) == 0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            int num = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                            // roomUserNum takes the server total, not the size of the returned
                            // page.
                            roomUserNum = num;
                            List<UserSimpleInfo> userIssueDates = JSONUtil.getList("records", data, UserSimpleInfo.class);

                            // An empty page is replaced by the current user alone, so the avatars
                            // never start empty.
                            if (userIssueDates == null || userIssueDates.size() == 0) {
                                UserSimpleInfo userSimpleInfo = new UserSimpleInfo();
                                userSimpleInfo.userVo = SPManager.getUserRegistInfo(getContext());
                                userSimpleInfo.setUser_id(userSimpleInfo.userVo.getUserId());
                                userIssueDates = new ArrayList<>();
                                userIssueDates.add(userSimpleInfo);
                            }

                            // personList is rebuilt on the main thread in onPostExecute and holds
                            // at most the first three head URLs. imgCatchKey keeps its
                            // userId-to-head-URL entries across polls.
                            for (int i = 0; i < userIssueDates.size(); i++) {
                                imgCatchKey.put(userIssueDates.get(i).userVo.getUserId(), userIssueDates.get(i).userVo.getHeadUrl());
                            }

                            if (animgUrls == null) {
                                animgUrls = new ArrayList<>();
                            }
                            for (int i = 0; i < userIssueDates.size(); i++) {
                                animgUrls.add(userIssueDates.get(i).getIcon_url() + "?x-oss-process=image/resize,w_80,limit_0");
                            }

                            // At most six members go on to the main thread. For example, 10
                            // returned gives the first 6, of which the avatars use 3.
                            if (userIssueDates.size() > 6) {
                                return userIssueDates.subList(0, 6);
                            }

                            return userIssueDates;
                        }
                        return null;
                    }
                });

                builder.setPostExecute(new IPostExecute<List<UserSimpleInfo>>() {
                    @Override
                    public void onPostExecute(List<UserSimpleInfo> result) {
                        if (result == null) {
                            MyLog.i("testUser", "userIssueDates null");
                            return;
                        }

                        MyLog.i("doingRoom", "roomstep7");

                        showLiveFlagView();

                        numberText.setText("" + roomUserNum);
                        numberText2.setText("" + roomUserNum);

                        // Rebuilt on the main thread from the first three heads, replacing any
                        // heads added by join messages.
                        personList.clear();
                        for (int i = 0; i < result.size() && i < 3; i++) {
                            personList.add(result.get(i).userVo.getHeadUrl());
                        }
                        avatarView.initDatas(personList);
                        if (personList.size() >= 3) {
                            avatarView2.initDatas(new ArrayList<>(personList.subList(0, 2)));
                        }

                        // The next poll is scheduled only after a successful parse, so one failed
                        // reply ends polling.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getRoomUser();
                            }
                        }, 1000 * 60);
                    }
                });

                builder.setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                });

                builder.start(response);
            }
        });
    }


    /**
     * The host always sees the topic row, showing the title in white or a prompt in highlight
     * yellow when empty. A viewer sees it only for a real title, one that is neither empty nor
     * "null".
     */
    private void showTheme(String notice) {
        MyLog.i("test", "showTheme:" + notice + " iSMaster:" + isMaster);

        if (isMaster) {
            if (topicLayout != null) {
                topicLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(notice)) {
                    tvTheme.setText("" + notice);
                    tvTheme.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvTheme.setText("创建当前直播间话题");
                    tvTheme.setTextColor(getResources().getColor(R.color.color_FCE150));
                }
            }
        } else {
            StringBuilder builder = new StringBuilder();

            if (!StringUtils.isEmpty(notice) && !"null".equals(notice)) {
                builder.append("");
                builder.append(notice);
            }

            if (topicLayout != null) {
                if (builder.length() > 0) {
                    tvTheme.setText(builder);
                    topicLayout.setVisibility(View.VISIBLE);
                } else {
                    topicLayout.setVisibility(View.GONE);
                }
            }
        }

        showLiveFlagView();
    }



    /**
     * Opens the picker for one image. The result comes back in onActivityResult as request code
     * RequestCod_bgUrl.
     */
    public void toSelectImgBgImp() {
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false).setHeadAndBg(true);

        MediaOptions options = builder.selectMode(0).setCommitText("更 换").setCanGoCamera(false).setTopText("").setMaxSelectItem(1).setFirstShowPic(2).build();
        Intent intent = new Intent(getContext(), MediaPickerActivity.class);
        intent.putExtra("extra_media_options", options);
        startActivityForResult(intent, RequestCod_bgUrl);
    }



    /**
     * On success it waits 300 ms, marks the room not live, stops publishing, and closes. Failures
     * leave the room open.
     */
    public void quitLiveRoom(final Context context, String masterUserId) {
        iLiveModel.quitLiveRoom(context, masterUserId, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData response) {
                if (response != null) {
                    // A new Handler created here uses the calling thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editRoomIsLive(false);
                            closeResourse();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }, 300);
                }
            }

            @Override
            public void parsingError(String msg) {

            }

            @Override
            public void failure() {

            }
        });
    }



    /**
     * Fire-and-forget update of the room's isLive flag. Results are ignored.
     */
    private void editRoomIsLive(boolean isLive) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isLive", isLive);
            iLiveModel.editRoom(getContext(), jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData response) {

                }

                @Override
                public void parsingError(String msg) {

                }

                @Override
                public void failure() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves the mode as pushType, the same value joinRoomSuccess later reads as liveMode. Results
     * are ignored.
     */
    private void editRoomModel(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pushType", type);
            iLiveModel.editRoom(getContext(), jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData response) {

                }

                @Override
                public void parsingError(String msg) {

                }

                @Override
                public void failure() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * For the host it opens at most one settings dialog at a time, with the current counts, owner
     * and mode. For a viewer the same call leaves the room.
     */
    public void showSettingDialog(boolean isCloseSpeed) {
        if (isMaster) {
            if (liveRoom == null) {
                return;
            }

            if (settingDialog != null && settingDialog.isAdded()) {
                return;
            }

            settingDialog = RTCRoomSettingDialog.getInstance(roomUserNum, "", liveRoom.userVo.nickName, liveRoom.userVo.icon, "", liveMode, isCloseSpeed, 0L, false, false);
            settingDialog.setOnSelectListener(new RTCRoomSettingDialog.MySettingListener() {
                @Override
                public void toSelectBg() {

                }

                @Override
                public void toSelectImgBg() {
                    toSelectImgBgImp();
                }

                @Override
                public void itemSave(String notice, String path) {
                    setChangeSetting(notice);
                }

                @Override
                public void itemChangeModel(int modelType) {

                    changeSettingModel(modelType);
                }

                // Saves the join status for this group as the dialog reports it.
                @Override
                public void itemChangeJoin(String join) {
                    Map map2 = new ArrayMap();
                    map2.put("id", groupId);
                    map2.put("status", join);

                    Utils.GetDefaultMapJsonRequest(map2, "/chat/updateChatGroup", null);
                }

                // The host quits through quitLiveRoom. This viewer branch is reached only if a
                // viewer somehow gets the dialog.
                @Override
                public void itemExit() {
                    if (isMaster) {
                        quitLiveRoom(getContext(), masterUserId);
                    } else {
                        closeResourse();

                        getActivity().finish();
                    }
                }

                // Reloads the group record and takes musicOpen and status as flags when equal to
                // "1". Music URL and title are stored as strings, so a missing value becomes
                // "null".
                @Override
                public void itemPayOver() {
                    Utils.getGroupRoomInfo(masterUserId, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            if (!thisViewActive()) {
                                return;
                            }
                            MyLog.i("testGroupInfo", "response:" + response);

                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);

                            if (restObjectModel.getState() == 0) {
                                Map baseMap1 = (Map) restObjectModel.getData();

                                playBgUrl = "" + baseMap1.get("musicUrl");
                                playBgUrlTitle = "" + baseMap1.get("musicName");
                                isOpenMusicBg = StringUtils.equals("" + baseMap1.get("musicOpen"), "1");
                                isJoinClose = StringUtils.equals("" + baseMap1.get("status"), "1");
                            }
                        }
                    });
                }
            });
            if (!settingDialog.isAdded()) {
                settingDialog.show(getChildFragmentManager(), "setting");
            }
        } else {
            closeResourse();

            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }


    /**
     * Example: with 4 URLs and position 4, the index wraps to 0, that head is added, and the
     * position becomes 1.
     */
    public void startAnimation() {
        if (!isReasume) {
            return;
        }
        if (animgUrls != null && animgUrls.size() > 0) {
            if (currentAnimationPosition > animgUrls.size() - 1) {
                currentAnimationPosition = 0;
            }
            String lastUrl = animgUrls.get(currentAnimationPosition);
            heartLayout.addHeart(lastUrl);
            currentAnimationPosition++;
        }
    }



    /**
     * Records voice after the audio permission check. Without the permission it only asks for it,
     * and the user must tap again. Playing clips and room audio are paused first.
     */
    private void recordAudioStart(boolean isTextInput) {
        recordAudioSave = isTextInput;

        if (!PremissionNewUtils.permissionCheck(getContext(), NeedCheck_PERMISSIONS)) {//请求录音权限
            startAudioPower();
            return;
        }

        stopAudioPlay();
        closePlayVoice();

        // The dialog is created once and reused. Deleting its file drops the voice draft and, in
        // save mode, reopens the composer.
        if (recordAudioDialog == null) {
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    delAudioForMap();

                    if (recordAudioSave) {
                        showInputDialog();
                    }
                }
            });
        }

        // A second call while the dialog shows closes it instead of opening another.
        if (recordAudioDialog.isAdded()) {
            recordAudioDialog.dismiss();
        } else {
            FileUrlsEntity fileUrlsEntityIntent = null;
            // With a voice draft, the dialog opens on that file without auto-recording. Without
            // one it starts recording at once from empty.
            if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    if (StringUtils.equals("2", foodSaveMaps.get(i).get("fileType") + "")) {
                        FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                        fileUrlsEntity.fileType = "2";
                        fileUrlsEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                        fileUrlsEntity.duration = foodSaveMaps.get(i).get("duration") + "";
                        fileUrlsEntityIntent = fileUrlsEntity;
                    }
                }
            }

            if (fileUrlsEntityIntent != null) {
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(fileUrlsEntityIntent.fileUrl, fileUrlsEntityIntent.duration);

            } else {
                recordAudioDialog.setIsAutoRecord(true);
                recordAudioDialog.initUrlPath("", "0");
            }

            recordAudioDialog.setMentionText("");
            recordAudioDialog.setSendText("发 送");

            // The last label set wins: "保 存" in save mode, "发 送" in direct mode.
            recordAudioDialog.setSendText(isTextInput ? "保 存" : "发 送");
            recordAudioDialog.setRecordMessage("语音录制中...");
            recordAudioDialog.setmEditLength(30);
            // The maximum is 30*60*1000 = 1,800,000 ms, i.e. 30 minutes.
            recordAudioDialog.setMaxTime(30 * 60 * 1000);
            recordAudioDialog.setEditDescEnable(false);
            recordAudioDialog.setShowClose(false);
            recordAudioDialog.show(getActivity().getSupportFragmentManager(), "audioDialog");
        }
    }


    /**
     * Shows the members-only pay dialog to viewers. The host returns at once, and the time
     * argument is not read. Declining leaves the room. Paying calls goPayActivity and leaves the
     * dialog open until payRoomSuccess or the 209 result dismisses it.
     */
    public void startCountDownTimer(long time) {
        if (isMaster) {
            return;
        }

        customPayDialog = new CustomDialog.Builder(getContext())
                .setMessage("该直播间仅限VIP付费会员")
                .setNegativeButton("考虑一下", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        closeResourse();
                        getActivity().finish();
                    }
                }).setPositiveButton("付 费", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goPayActivity();
                    }
                })
                .create();

        customPayDialog.show();
    }


    /**
     * Dismisses the pay dialog when one exists.
     */
    public void stopCountDownTimer() {
        if (customPayDialog != null) {
            customPayDialog.dismiss();
        }
    }


    /**
     * Called on event 157 for this group. Closes the pay prompt and clears isNeedPay.
     */
    private void payRoomSuccess() {
        stopCountDownTimer();
        isNeedPay = false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Each picked item in the first list is uploaded as a head (doOver type 0), using
                // the cropped path when one exists.
                case RequestCod_bgUrl: {
                    ArrayList<MediaItem> listItemSelected = MediaPickerActivity.getMediaItemSelected(data);
                    if (listItemSelected != null && listItemSelected.size() > 0) {

                        for (MediaItem image : listItemSelected) {
                            String mImgUrl = image.getUriCropped() == null ? image.getPathOrigin(getContext()) : image.getPathCropped(getContext());

                            doOver(mImgUrl, 0);
                        }
                    }

                    // Items in the third list are uploaded as the room background (type 2).
                    ArrayList<MediaItem> listItemSelected3 = MediaPickerActivity.getMediaItemSelected3(data);
                    if (listItemSelected3 != null && listItemSelected3.size() > 0) {

                        for (MediaItem image : listItemSelected3) {
                            String mImgUrl = image.getUriCropped() == null ? image.getPathOrigin(getContext()) : image.getPathCropped(getContext());

                            doOver(mImgUrl, 2);
                        }
                    }

                    // Items in the second list go to the clipper first. Its result returns as
                    // RequestCode_ClipPic and uploads with type 1.
                    ArrayList<MediaItem> listItemSelected2 = MediaPickerActivity.getMediaItemSelected2(data);
                    if (listItemSelected2 != null && listItemSelected2.size() > 0) {
                        for (MediaItem image : listItemSelected2) {
                            String mImgUrl = image.getUriCropped() == null ? image.getPathOrigin(getContext()) : image.getPathCropped(getContext());
                            toCutPic(mImgUrl);
                        }
                    }
                }

                break;

                case RequestCode_ClipPic: {
                    String mImgUrl = data.getStringExtra("filepath");
                    if (!StringUtils.isEmpty(mImgUrl)) {
                        doOver(mImgUrl, 1);
                    }
                }
                break;
                // Result 209 treats the room as paid.
                case 209: {
                    stopCountDownTimer();
                    isNeedPay = false;
                }
                break;
                case INTENT_SELECT_IMG: {
                    ArrayList<MediaItem> listItemSelected211 = MediaPickerActivity.getMediaItemSelected(data);
                    //处理图片
                    if (foodSaveMaps != null) {
                        // Old image drafts are removed backwards and voice drafts are kept, so a
                        // new pick replaces the earlier image rather than adding to it.
                        for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                            if (StringUtils.equals("0", foodSaveMaps.get(i).get("fileType") + "")) {
                                foodSaveMaps.remove(i);
                            }
                        }
                    }

                    for (int i = 0; i < listItemSelected211.size(); i++) {
                        MyLog.i("testPic", "mediaItem:" + listItemSelected211.get(i).toString());

                        String path = listItemSelected211.get(i).getUriCropped() == null ? listItemSelected211.get(i).getPathOrigin(getContext()) : listItemSelected211.get(i).getPathCropped(getContext());

                        Map map2 = new ArrayMap();
                        map2.put("fileUrl", path);
                        map2.put("fileType", "0");
                        if (foodSaveMaps == null) {
                            foodSaveMaps = new ArrayList<>();
                        }
                        foodSaveMaps.add(map2);
                    }

                    // The composer reopens with the new drafts.
                    showInputDialog();
                }
                break;
            }
        }
    }


    /**
     * Starts an audio link (mode 1) with the given user.
     */
    public void startLinkMic(String userId) {
        showLinkView(1, userId);
    }


    /**
     * Enters a link in the given mode. A viewer pauses playback, drops the onlooker view, clears
     * its apply time, and announces type 15. The host announces 7 or 8, saves isAudio, and pauses
     * publishing. The link fragment is then created once and added to fl_link_view.
     */
    private void showLinkView(int linkType, String otherUserId) {
        MyLog.i("testlink", "showLinkView:" + linkType + " other:" + otherUserId);
        isLinking = true;
        liveMode = linkType;
        if(!isMaster){
            if(getPlayMedia()!=null) {
                getPlayMedia().pause();
            }
            clearWatchView();
            linkStartTime = "";
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("type", "15");
            arrayMap.put("link_model", String.valueOf(linkType));
            sendLiveMqttMsg(arrayMap);
        }else {
            // The mode was set just above, so the announced type matches the link: 7 for audio, 8
            // for video.
            if (isAudioModel()) {
                ArrayMap arrayMap = new ArrayMap();
                arrayMap.put("type", "7");
                sendLiveMqttMsg(arrayMap);
            } else {
                ArrayMap arrayMap = new ArrayMap();
                arrayMap.put("type", "8");
                sendLiveMqttMsg(arrayMap);
            }
            showLiveFlagView();

            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("isAudio", liveMode + "");
            arrayMap.put("isPass", "1");
            Utils.GetDefaultMapJsonRequest(arrayMap, "/chat/updateChatGroup", null);
            // The host's normal stream pauses while the link fragment carries the media.
            pauseRtmpPublish();
        }

        hindEffect();

        imgBg.setVisibility(View.VISIBLE);
        if (liveMode == 0) {
            switchLayout.setVisibility(View.VISIBLE);
        }
        llLinkVoiceClose.setVisibility(View.GONE);
        llLinkVoiceOpen.setVisibility(View.VISIBLE);

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        if (linkFragment == null) {
            MyLog.i("testlink", "link null init otherId:" + otherUserId);
            linkFragment = GroupRtcMoreLinkFragment.getInstance(groupId, isMaster, liveMode, otherUserId, isOpenMusicBg, playBgUrl);
            linkFragment.setOnDataGetListener(new GroupRtcMoreLinkFragment.OnDataGetListener() {
                @Override
                public String getUserImg(String userId) {
                    if (StringUtils.equals(userId, masterUserId)) {
                        return liveRoom.userVo.icon;
                    }
                    // The host's own image comes from liveRoom. Others come from the ids cached by
                    // getRoomUser.
                    return imgCatchKey.get(userId) + "";
                }

                @Override
                public void switchBigModel(boolean isbigMode) {
                }
            });
        } else {
            MyLog.i("testlink", "linkFragment not null");
        }

        fragmentTransaction.setCustomAnimations(R.anim.activity_top_in, R.anim.activity_topdown);
        fragmentTransaction.add(R.id.fl_link_view, linkFragment);
        fragmentTransaction.commitAllowingStateLoss();

    }


    /**
     * Leaves the link and removes its fragment. When the activity is finishing, only the host's
     * return to chat mode runs. A viewer otherwise reloads the player and, in audio mode, shows
     * the onlooker view. The host returns to chat mode.
     */
    private void clearLinkView() {
        isLinking = false;
        if (linkFragment != null) {
            linkFragment.exitRoom();
            linkFragment.unBindListener();
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.remove(linkFragment);
            fragmentTransaction.commitAllowingStateLoss();
            linkFragment = null;
        }
        if (getActivity().isFinishing()) {
            if (isMaster) {
                changeSettingModel(2);
            }
            return;
        }
        if (!isMaster) {
            llLinkVoiceOpen.setVisibility(View.GONE);
            llLinkVoiceClose.setVisibility(View.GONE);
            reloadingWatch();
            if (liveMode == 1) {
                MyLog.i("testShowAudio","清除连麦视图");
                showAudioLinkWatchView();
            }
        } else {
            changeSettingModel(2);
        }

        switchLayout.setVisibility(View.GONE);
    }


    /**
     * Adds the audio onlooker view, but only while a host link is running. The fragment is reused,
     * and adding it again only shows a toast.
     */
    private void showAudioLinkWatchView() {
        MyLog.i("testShowAudio","showAudioLinkWatchView");
        if (masterLeaveLink) {
            return;
        }

        imgBg.setVisibility(View.VISIBLE);
        if (watchLinkFragment == null) {
            watchLinkFragment = GroupRtcWatchLinkFragment.getInstance(groupId, masterUserId, liveRoom != null ? liveRoom.userVo.icon : "");
        }
        if (watchLinkFragment.isAdded()) {
            showToastMessage("watchLink is Added");

        } else {
            FragmentManager watchLinkManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = watchLinkManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.activity_top_in, R.anim.activity_topdown);
            fragmentTransaction.add(R.id.fl_link_view, watchLinkFragment);
            fragmentTransaction.commitAllowingStateLoss();

        }
    }


    /**
     * Unbinds and removes the onlooker view. The field is nulled so the next show creates a new
     * one.
     */
    private void clearWatchView() {
        if (watchLinkFragment != null) {
            watchLinkFragment.unBindListener();
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.remove(watchLinkFragment);
            fragmentTransaction.commitAllowingStateLoss();
            watchLinkFragment = null;
        }
    }


    /**
     * Sets viewClear3's LinearLayout weight to 3. showChatViewLong uses 7, and the two methods
     * differ only in this number.
     */
    private void showChatViewShort() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewClear3.getLayoutParams();
        layoutParams.weight = 3;
        viewClear3.setLayoutParams(layoutParams);
    }


    private void showChatViewLong() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewClear3.getLayoutParams();
        layoutParams.weight = 7;
        viewClear3.setLayoutParams(layoutParams);
    }


    /**
     * Needs liveRoom and liveRoomUser loaded. Choice 0 applies for a video link, 1 for an audio
     * link, 2 asks for face verification first, and 3 withdraws the application.
     */
    private void applyLinkShowPre() {
        SelectLinkModelDialog partnerSettingDialog = SelectLinkModelDialog.getInstance(SPManager.getUserRegistInfo(getContext()).isPassAli(), UserRoleData.aliAuth(), linkStartTime, masterUserId, liveRoom.id, liveRoomUser.id);
        partnerSettingDialog.setOnSelectListener(new OnSelectListener() {

            @Override
            public void onSelect(int model, String from) {
                if (model == 0) {
                    applyLinkCommit(0);
                } else if (model == 1) {
                    applyLinkCommit(1);
                } else if (model == 2) {
                    showPassAliDialog("你需要完成实人认证后再连麦");
                } else if (model == 3) {
                    cancelApplyLinkCommit();
                }
            }
        });
        partnerSettingDialog.show(getChildFragmentManager(), "link");

    }


    /**
     * After the face flow ends, passed or not, the user's roles are reloaded so a new aliAuth
     * check sees the result.
     */
    private void showPassAliDialog(String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(message);

        builder.setNegativeButton("暂不认证",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton("前往认证",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        RequestAliFaceDialog requestAliFaceDialog = new RequestAliFaceDialog();
                        requestAliFaceDialog.setCancelable(false);
                        requestAliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
                            @Override
                            public void onFaceEnd(boolean isPassSuccess) {
                                getUserRole(SPManager.getCurrentUserId(getContext()));
                            }
                        });
                        requestAliFaceDialog.show(getChildFragmentManager(), "aliFace");
                    }
                });

        builder.create().show();
    }


    /**
     * On state 0 the parsed roles replace those held by UserManager, which UserRoleData.aliAuth
     * checks. Errors are only logged.
     */
    private void getUserRole(String userId) {
        Utils.getUserRole(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(getLogTag(), "onError: ", e);
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }

                Log.i("getUserRole", "response:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    UserRoleData userRoleData = JSONUtil.getData(response, UserRoleData.class);
                    UserManager.getInstance().setUserRoleData(userRoleData);
                }

            }
        });
    }


    /**
     * Marks this member's mic status 1 in the room. Only after the server accepts does it notify
     * the host over MQTT and record linkStartTime.
     */
    private void applyLinkCommit(final int liveModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("micStatus", 1);
            jsonObject.put("roomId", groupId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        iLiveModel.updateRoomUser(getContext(), jsonObject, liveRoomUser.id, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                if (commonResultData != null) {
                    showToastMessage(liveModel == 0 ? "已申请视频连麦" : "已申请音频连麦");
                    // The apply message goes to the host with no end time and the requested mode
                    // as a string.
                    sendApplyLinkMqtt(masterUserId, "", String.valueOf(liveModel));
                    linkStartTime = TimeUtils.getCurrentTimeFormat(new Date());
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String msg) {

            }
        });
    }


    /**
     * Sets mic status back to 0. No MQTT message is sent, only the server record changes.
     */
    private void cancelApplyLinkCommit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("micStatus", 0);
            jsonObject.put("roomId", groupId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        iLiveModel.updateRoomUser(getContext(), jsonObject, liveRoomUser.id, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                if (commonResultData != null) {
                    showToastMessage("已取消连麦");
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String msg) {

            }
        });
    }



    private void showEffect() {
        llEffect.setVisibility(View.VISIBLE);
    }


    private void hindEffect() {
        llEffect.setVisibility(View.GONE);
    }


    /**
     * For 2000 ms the mode label is replaced by the switching text for the current mode: 0 video,
     * 1 radio/audio, anything else group chat.
     */
    private void showSwitchWaitLoading() {
        tvWaitLoading.setVisibility(View.VISIBLE);
        if (liveMode == 0) {
            tvWaitLoading.setText("视频模式切换中");
        } else if (liveMode == 1) {
            tvWaitLoading.setText("电台模式切换中");
        } else {
            tvWaitLoading.setText("群聊模式切换中");
        }
        tvLiveModel.setVisibility(View.GONE);
        tvWaitLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvWaitLoading != null) {
                    hindSwitchWaitLoading();
                }
            }
        }, 2 * 1000);

    }


    private void hindSwitchWaitLoading() {
        tvWaitLoading.setVisibility(View.GONE);
        tvLiveModel.setVisibility(View.VISIBLE);
    }

    /**
     * Loads 30 chat messages of types "0,2" for the given page. Concurrent calls are dropped while
     * one is in flight. Parsing runs in the background and the result replaces the list on the
     * main thread. Needs liveRoom.
     */
    public void getChatMsgRecord(final int page) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        Utils.getRtcChatGroupRecord(liveRoom.id, "30", String.valueOf(page), false, "0,2", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                isLoading = false;
            }

            @Override
            public void onResponse(final String response) {
                MyLog.i("getChatMsgRecord", "聊天消息：" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<ChatGroupMsg>>() {
                    @Override
                    public List<ChatGroupMsg> doInBackground(IPublishProgress<Void> publishProgress, String... input) {

                        if (Integer.parseInt(JSONUtil.getJSONString("code", input[0])) == 0) {
                            String data = JSONUtil.getJSONString("data", input[0]);
                            int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                            // Page at or past the server's page count means no older pages. For
                            // example, page 1 with pages 1, or pages 0 for an empty history, sets
                            // isAllMore.
                            if (page > pages || page == pages) {
                                isAllMore = true;
                            }
                            // log_id from the same reply is stored for the base class.
                            logId = JSONUtil.getJSONString("log_id", data);
                            List<ChatGroupMsg> records = JSONUtil.getList("records", data, ChatGroupMsg.class);
                            // Reversed to oldest first, which suits a list stacked from its end.
                            Collections.reverse(records);
                            return records;
                        }

                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<ChatGroupMsg>>() {

                    @Override
                    public void onPostExecute(List<ChatGroupMsg> values) {
                        isLoading = false;
                        iniChatMsgRecord(values);
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);


            }
        });
    }


    /**
     * With no drafts the text goes out alone. Otherwise each draft gets an upload key made from
     * the user id, the current milliseconds, its index and ".aac" for voice or ".png" otherwise,
     * e.g. issue/pic/<user>/user_<ms>_0.aac. The local path moves to localFileUrl before the
     * sequential upload starts.
     */
    private void sendSuggest(final String msg, List<String> imgUrls) {
        if (foodSaveMaps == null || foodSaveMaps.size() <= 0 || TextUtils.isEmpty(foodSaveMaps.get(0).get("fileType") + "")) {
            sendMsgOver(msg, null);
        } else {
            if (foodSaveMaps != null) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    String key = "issue/pic/" + SPManager.getCurrentUserId(getContext()) + "/user_" + (new Date()).getTime();
                    boolean isVoice = StringUtils.equals("2", foodSaveMaps.get(i).get("fileType") + "");
                    key = key + "_" + i + (isVoice ? ".aac" : ".png");
                    foodSaveMaps.get(i).put("localFileUrl", foodSaveMaps.get(i).get("fileUrl"));
                    foodSaveMaps.get(i).put("fileUrl", key);
                }
            }
            // Resets the index so the chain starts from the first draft.
            currentUpSize = 0;
            upLoadNext(msg, currentUpSize);
        }
    }


    /**
     * Uploads one draft at a time. Each success replaces its fileUrl with the host prefix plus the
     * returned key and moves on, and the message goes out once the index reaches the list size.
     */
    private void upLoadNext(final String msg, int i) {
        if (i == foodSaveMaps.size()) {
            sendMsgOver(msg, foodSaveMaps);
            return;
        }
        if (ossUpLoadUtils == null) {
            ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        }

        // The draft is read through currentUpSize, which the callbacks advance, not through the
        // parameter.
        ossUpLoadUtils.asynPutObject(getContext(), foodSaveMaps.get(currentUpSize).get("fileUrl") + "", foodSaveMaps.get(currentUpSize).get("localFileUrl") + "", new OSSUpLoadUtils.OnLoadingListener() {

            @Override
            public void onSuccess(String url) {
                MyLog.i("test", "over:" + "https://media-bucket.example/" + url);
                foodSaveMaps.get(currentUpSize).put("fileUrl", ApiPaths.host("https://media-bucket.example/") + url);
                currentUpSize++;
                upLoadNext(msg, currentUpSize);
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                // A failure resubmits the same request with this listener, so the chain waits on
                // that file until it succeeds.
                ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                MyLog.e("test", "上传失败，正重新上传");
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }


    /**
     * Adds the text when present and the group id. With drafts, msgType is 2 when the first draft
     * is an image and 1 otherwise. With none, msgType is the string "0". Drafts are cleared right
     * after handing off.
     */
    private void sendMsgOver(String msg, List<Map> maps) {
        ArrayMap arrayMap = new ArrayMap();
        if (!StringUtils.isEmpty(msg)) {
            arrayMap.put("msg", msg);
        }
        arrayMap.put("roomId", groupId);
        if (maps != null && maps.size() > 0) {
            // A copy: the send answers later, after clearFileMaps() has emptied foodSaveMaps.
            arrayMap.put("lmsLiveMsgMediaFormList", new ArrayList<>(maps));
            if (StringUtils.equals(maps.get(0).get("fileType") + "", "0")) {
                arrayMap.put("msgType", 2);
            } else {
                arrayMap.put("msgType", 1);
            }
        } else {
            arrayMap.put("msgType", "0");
        }
        sendMixChatMsg(arrayMap);
        clearFileMaps();
    }


    /**
     * Sends one image entry holding the emoji URL as msgType 2, and also discards any pending
     * drafts.
     */
    private void sendEmojiMsg(String url) {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("roomId", groupId);

        List maps = new ArrayList();
        Map fileMap = new HashMap();
        fileMap.put("fileType", "0");
        fileMap.put("fileUrl", url);

        maps.add(fileMap);

        arrayMap.put("lmsLiveMsgMediaFormList", maps);
        arrayMap.put("msgType", 2);
        sendMixChatMsg(arrayMap);
        clearFileMaps();
    }


    /**
     * Empties the drafts, earlier picker selection and GIFs without replacing the lists, so
     * anything holding the same lists sees them empty.
     */
    private void clearFileMaps() {
        if (foodSaveMaps != null) {
            foodSaveMaps.clear();
        }
        if (mMediaSelectedList != null) {
            mMediaSelectedList.clear();
        }
        if (gifs != null) {
            gifs.clear();
        }

    }


    /**
     * Video tab of the ready panel. After the verification check it stops the countdown and
     * switches to video.
     */
    @OnClick(R.id.btn_shipin)
    public void tabShipin(){
        if(!UserRoleData.aliAuth()){
            showPassAliDialog("直播权限已开通，还需要完成实人认证");
            return;
        }

        stopCountDown();
        changeSettingModel(0);
    }


    /**
     * Shows the loading bar and pulses its width from 1 to 0.2 and back each second. It does
     * nothing when the bar is already visible.
     */
    private void startLoadingAnimation(){
        if(viewAnim==null){
            return;
        }
        if(viewAnim.getVisibility()==View.VISIBLE){
            return;
        }
        viewAnim.setVisibility(View.VISIBLE);
        if(animator==null){
            animator = ObjectAnimator.ofFloat(viewAnim, "scaleX", 1.0f, 0.2f, 1.0f);
        }
        animator.setDuration(1000);
        // The width pulse of 1 → 0.2 → 1 per second repeats until cancel() is called.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }


    /**
     * Hides the bar, cancels the pulse, and drops the animator so the next start builds it again.
     */
    private void closeLoadingAnimation(){
        if(viewAnim==null){
            return;
        }
        if(viewAnim!=null) {
            viewAnim.setVisibility(View.GONE);
            viewAnim.clearAnimation();
        }
        if(animator!=null){
            animator.cancel();
            animator = null;
        }
    }


    /**
     * Chat tab of the ready panel. It needs no verification.
     */
    @OnClick(R.id.btn_chunliao)
    public void tabChunliao(){
        stopCountDown();
        changeSettingModel(2);

    }


    /**
     * Audio tab of the ready panel. After the verification check it stops the countdown and
     * switches to audio.
     */
    @OnClick(R.id.btn_yuyin)
    public void tabYuyin(){

        if(!UserRoleData.aliAuth()){
            showPassAliDialog("直播权限已开通，还需要完成实人认证");
            return;
        }

        stopCountDown();
        changeSettingModel(1);

    }


    /**
     * Leaving from the ready panel quits the room, for the host only.
     */
    @OnClick(R.id.ly_exit_ready)
    public void exitReady(){
        if(isMaster) {
            quitLiveRoom(getContext(), masterUserId);
        }
    }



    /**
     * A valid title is repeated eight times with single spaces, e.g. "A" becomes "A A A A A A A
     * A". An empty or "null" title shows the choose-music prompt.
     */
    private void showMusicTitle(){
        if(!StringUtils.isEmpty(playBgUrlTitle)&&!"null".equals(playBgUrlTitle)){
                musicTitle.setText(new StringBuilder(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle));
        }else{
            musicTitle.setText("选择背景音乐");
        }
    }


    /**
     * The music bar shows only in chat mode with a music URL.
     */
    public void showDragImg(){
        showMusicTitle();
        if(StringUtils.isEmpty(playBgUrl)||!isChatModel()){
            layout_music.setVisibility(View.GONE);
        }else{
            layout_music.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the stop icon while music plays and loads the shake animation once into roateAnimator.
     */
    public void startDragAnim(){
        showMusicTitle();
        musicTitle.requestFocus() ;
        musicImage.setImageResource(R.mipmap.icon_stop_music);
        if(layout_music==null)return;
        if(roateAnimator==null){
            roateAnimator=AnimationUtils.loadAnimation(getContext(),R.anim.shake_left_and_right);
        }
    }


    /**
     * Shows the pause icon and clears any animation on the music image.
     */
    public void pausDragAnim(){
        if(musicTitle!=null) {
            musicTitle.requestFocus();
            musicImage.clearAnimation();
            musicImage.setImageResource(R.mipmap.icon_pause_music);
        }
    }



    /**
     * Builds a type 18 MQTT message with musicOpen "1" or "0". Group, group user and user ids are
     * all the current user, and it is posted on EventBus for this room id.
     */
    private void sendMqttSwitchOpen(){
        Map map = new ArrayMap();
        UserDetailInfo2 userInfo = SPManager.getUserRegistInfo(getContext());
        map.put("group_id", userInfo.getUserId());
        map.put("group_user_id", userInfo.getUserId());
        map.put("user_id",userInfo.getUserId());
        map.put("chat_type","3");
        map.put("type","18");
        map.put("musicOpen", isOpenMusicBg?"1":"0");
        String msgJson = JSON.toJSONString(map);

        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.sendMsgJson = msgJson;
        chatMqttSendMsg.groupId = liveRoom.id;
        EventBus.getDefault().post(chatMqttSendMsg);

    }


    private void initRecordPre(){

        // The flag is set only once the permission is present, so a call after the permission is
        // granted still prepares the recorder.
        if(isInintRecord){
            return;
        }
        if (PremissionNewUtils.permissionCheck(getContext(), NeedCheck_PERMISSIONS)) {
            isInintRecord = true;

            // Preparing the recorder once warms it up. The listener cancels as soon as preparation
            // succeeds.
            AudioManager mAudioManager = AudioManager.getInstance(Constants.SAVED_FILE_PATH_AUDIO);
            mAudioManager.setOnAudioStageListener(new AudioManager.AudioStageListener() {
                @Override
                public void wellPrepared() {
                    mAudioManager.cancel();
                }
            });

        }
    }

    /**
     * Tears this room down in place before another is shown. It stops timers and playback, clears
     * the views, leaves any link, announces the exit, stops publishing, leaves the room, and
     * resets ids, music and mode to chat. Unlike unBindListener it keeps the EventBus
     * registration, the MQTT connection and mHandler.
     */
    public void playAnimationBefore() {
        MyLog.i("testRtcRoom","playAnimationBefore ");
        // The timer is nulled after cancel because a cancelled Timer cannot schedule again.
        // playAnimationAfter then creates a new one.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }

        if(mHandler!=null) {
            mHandler.removeCallbacks(timeRunnable);
            mHandler.removeCallbacks(timeRunnable2);
            mHandler.removeCallbacksAndMessages(null);
        }
        layout_music.setVisibility(View.GONE);
        tvTheme.setText("");
        avatarView.removeAllViews();
        avatarView2.removeAllViews();
        chatAdapter.removeAll();
        heartLayout.clearAnimation();

        if(getPlayMedia()!=null){
            getPlayMedia().pause();
        }

        MyLog.i("testShowAudio","playAnimationBefore");
        if(isLinking){
            clearLinkView();
        }
        if(isMaster){
            sendAllMqttMsg(1);
        }else{
            sendAllMqttMsg(5,SPManager.getCurrentUserId(getContext()));
        }

        stopRtmpPublish();
        sendExitRoomMsg(SPManager.getCurrentUserName(getContext()));
        exitCurrentRoom();
        // The identity is cleared here. setCurrentUser and playAnimationAfter supply the next
        // room's host.
        masterUserId = "";
        groupId="";
        playBgUrl = "";
        liveMode=2;
        oldMenuBook = null;


        if(barrageView2!=null){
            barrageView2.destroy();
        }



    }


    @Override
    protected void showEmptyView() {

    }


    @Override
    protected void hindEmptyView() {

    }


    @Override
    public void hindSendLoading() {

    }


    @Override
    public void showSendLoading() {

    }


    public void goToPunch(){


    }

    /**
     * Counts down the host's ready panel. Starting at 3000, runs show 2, 1 and 0 seconds one
     * second apart. The next run drops below 0, clamps to 0, swaps the ready panel for the live
     * panel and shows the second member row.
     */
    void startCountDown(){
        handler.removeCallbacks(countDownRunable);
        intTimeValue = 3000;

        // The runnable is stored before the null check below, so stopCountDown can still remove
        // it.
        countDownRunable = new Runnable() {
            @Override
            public void run() {

                intTimeValue -= 1000;
                if(intTimeValue<0){
                    intTimeValue = 0;
                    handler.removeCallbacks(this);

                    ll_live_start_ready.setVisibility(View.GONE);
                    ll_live_start.setVisibility(View.VISIBLE);
                    ll_member_right.setVisibility(View.GONE);
                    ll_member_right2.setVisibility(View.VISIBLE);

                    return;
                }
                tv_countdown.setText(""+intTimeValue/1000 +"秒");
                roundProgressBar.setProgress(intTimeValue);
                handler.postDelayed(this, 1000);
            }
        };
        if(roundProgressBar==null){
            return;
        }
        handler.post(countDownRunable);
    }


    /**
     * Swaps to the live panel even when no countdown is running, then removes any pending tick.
     */
    public void stopCountDown(){
        ll_live_start_ready.setVisibility(View.GONE);
        ll_live_start.setVisibility(View.VISIBLE);

        if (countDownRunable == null) {
            return;
        }
        handler.removeCallbacks(countDownRunable);
    }


    /**
     * Stops the countdown so its handler does not touch views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCountDown();
    }


    /**
     * Builds the gift control once with three rows in giftParent. Each call then queues one gift
     * with count 1 and the current time.
     */
    private void showGif(MQTTMsgData mqttMsgData){
        if (giftControl == null) {
            giftControl = new GiftControl(getContext());
            giftControl
                    .setGiftLayout(giftParent, 3)//<-设置礼物布局
                    .setHideMode(false)//<-设置礼物隐藏模式，true在礼物特效结束后将礼物框隐藏
                    .setCustormAnim(new CustormAnim());
        }

        giftModel = new GiftModel();
        giftModel.setGiftTitle(mqttMsgData.giftTitle) //礼物的名字
                .setGiftCount(1)//<-礼物的数量
                .setGiftPic(mqttMsgData.giftImg) //礼物的图片local or web
                .setSendUserId(mqttMsgData.userId) //礼物送礼者ID
                .setSendUserName(mqttMsgData.nickName) //礼物送礼者名字
                .setSendUserPic(mqttMsgData.iconUrl) //礼物送礼者头像
                .setSendGiftTime(System.currentTimeMillis())
                .setCurrentStart(false);
        giftControl.loadGift(giftModel);

    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_rtc_room_group;
    }

    /**
     * Called before playAnimationAfter to set the next host and show its image as the background,
     * resized, or the launcher drawable when there is no image.
     */
    public void setCurrentUser(String userId,String userImg){
        MyLog.i("testRtcRoom","setCurrentUser userId:"+userId +" userImg:"+userImg);
        masterUserId = userId;
        if(StringUtils.isEmpty(userImg)){
            imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
        }else{
            Glide.with(getContext())
                    .load(userImg+"?x-oss-process=image/resize,w_500,limit_0")
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if(imgBg!=null){
                                if (resource != null) {
                                    imgBg.setImageBitmap(resource);
                                } else {
                                    imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                                }
                            }

                        }
                    });
        }


    }


    /**
     * Starts the next room after playAnimationBefore. It recomputes the role from the new host id
     * and, after 1000 ms on the UI thread, sets up the host or viewer views. Viewers also join the
     * room, and nothing runs if the view is no longer active.
     */
    public void playAnimationAfter() {
        MyLog.i("testRtcRoom","playAnimationAfter ");
        isMaster = StringUtils.equals(masterUserId, myUesrId);
        isNeedPay = getArguments().getBoolean("isNeedPay");

        MyLog.i("doingRoom","roomstep1");

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!thisViewActive()) {
                            return;
                        }else{

                            MyLog.i("doingRoom","roomstep2");
                            if (isMaster) {
                                initMasterView();
                            } else {

                                initWatchView();

                                joinCurrentRoom();

                            }
                            MyLog.i("doingRoom","roomstep3");
                        }
                    }
                });
            }
        };
        if(timer==null){
            timer = new Timer();
        }

        // Delayed one second on a Timer thread. The work itself hops back to the UI thread.
        timer.schedule(timerTask, 1000);
    }


    @Override
    public void showSecretView() {

    }



    @Override
    public void onPushStart() {

    }


    public void switchColor(boolean isBlack){


    }


    private void switchShowViewModel(){


    }


    private void goPayActivity(){


    }


    private void goSendPZ(){


    }


    public void showJoinSecretDialog(){

    }


    /**
     * Builds a fixed test danmaku from JSON through Gson, forces its type to 0, and adds it on the
     * main thread.
     */
    private void addGiftDabmu(){
        JSONObject mqttMsgData = new JSONObject();
        try {
            mqttMsgData.put("type","306");
            mqttMsgData.put("text","哈哈哈");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final DanmakuEntity danmakuEntity = new Gson().fromJson(mqttMsgData.toString(), DanmakuEntity.class);
        danmakuEntity.setType(0);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                addDanmaku(danmakuEntity);
            }
        });
    }


    private void addDanmaku(DanmakuEntity danmakuEntity) {

        if(mDanMuHelper!=null) {
            mDanMuHelper.addDanMu(danmakuEntity, true);

        }

    }


    /**
     * Uploads a picked image under user/head/<host id>/img_<ms>.png. On the UI thread, type 0
     * saves it as the user's head, type 1 posts event 104 with the full URL, and type 2 saves it
     * as the room background. Failed uploads are resubmitted.
     */
    private void doOver(String newFileName,final int type){
        if (loadUtils == null) {
            loadUtils = OSSUpLoadUtils.getInstance();
        }
        String folder = "user/head/" + masterUserId;
        final String keyName = folder + "/img_" + new Date().getTime() + ".png";
        MyLog.i("test", "compile key:" + keyName + " fileurl:" + newFileName);
        loadUtils.asynPutObject(getContext(), keyName, newFileName, 500, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String url) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if(type==0){
                            saveHeadToService(url);
                        }else if(type==1){
                            saveBgToService(ApiPaths.host("https://video-bucket.example/")+url);
                        }else if(type==2){
                            saveBgToRoom(ApiPaths.host("https://video-bucket.example/")+url);
                        }
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest request) {
                loadUtils.reUpLoadingFile(request, this);
                MyLog.e("test", "上传失败，正重新上传");
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }


    /**
     * Saves the background to the room. On success it updates the local room and posts event 184,
     * which somthingChange applies on the host's screen.
     */
    private void saveBgToRoom(final String newFileName){

        JSONObject object = new JSONObject();
        try {
            object.put("bgUrl", newFileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iLiveModel.editRoom(getContext(), object, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
                if (result != null) {
                    liveRoom.bgUrl = newFileName;
                    EventBus.getDefault().post(new SomethingChangEvent(184,newFileName));

                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String msg) {

            }
        });

    }



    /**
     * Only posts event 104 with the URL. No handler for 104 is registered in this fragment.
     */
    private void saveBgToService(final String newFileName){
        EventBus.getDefault().post(new SomethingChangEvent(104,newFileName));
    }


    /**
     * Saves the upload key as the user's icon. On success it builds the full URL and updates the
     * room's host icon, the stored user image, and event type 1 for other screens.
     */
    private void saveHeadToService(final String newFileName){
        Map<String, String> params = new HashMap<String, String>();
        params.put("iconUrl", newFileName);
        params.put("id", SPManager.getCurrentUserId(getContext()));
        Utils.updatePersonInfo(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "resp:" + response);
                if (!thisViewActive()) {
                    return;
                }

                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    String iconUrl = ApiPaths.host("https://video-bucket.example/") + newFileName;
                    liveRoom.userVo.icon = iconUrl;
                    SPManager.setCurrentUserImg(getContext(),iconUrl);

                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                    somethingChangEvent.changeType = 1;
                    somethingChangEvent.changeValue = iconUrl;
                    EventBus.getDefault().post(somethingChangEvent);

                }

            }
        });
    }


    /**
     * The clipped path returns through onActivityResult as RequestCode_ClipPic.
     */
    private void toCutPic(String path){

            startActivityForResult(ClipPictureActivity.getCallingIntent(getContext(),path), RequestCode_ClipPic);


    }


    private void showEffectClick(){

    }


    private void showVideoLinkWatchView() {

    }


    private void initVlogRecyView(){

    }


    private void searchVlogData(){


    }


    private void initGestureTouch(){


    }
}

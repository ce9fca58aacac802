package com.calnoria.chating.view.fragment.partner;

import android.Manifest;
import android.animation.ObjectAnimator;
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

/**
 * Screen for a group RTC room. It receives voice-recording results through RecordStateListener and
 * sets itself up as host or guest once the room is joined.
 */
public class GroupRtcRoomFragment extends BaseLiveAliNewFragment implements RecordAudioDialogFragment.RecordStateListener {
  private final int RequestCode_AudioAndFile = 207;
  private final int RequestCode_Camera = 208;
  private final int RequestCode_JoinRoom = 209;
  private final int INTENT_SELECT_IMG = 211;
  private final int RequestCod_bgUrl = 301;
  private final int RequestCode_ClipPic = 302;
  private boolean isMaster;

  private boolean isNeedPay;
  private long MaxPayTime = 30000L;

  @BindView(R.id.barrageView2)
  BarrageView barrageView2;
  @BindView(R.id.heart_layout)
  HeartLayout heartLayout;//点赞效果view
  private int liveTime = 0;

  private DanMuHelper mDanMuHelper;
  private MainTouchHelper mainTouchHelper;

  @BindView(R.id.video_view)
  SurfaceView videoView;//阿里的surfaceView

  @BindView(R.id.player_surface)
  SurfaceView surfaceView;

  private Runnable timeRunnable = new Runnable() {
    @Override
    public void run() {
      liveTime++;
      // Reschedules itself every 1000 ms on mHandler. It keeps running until its callbacks are
      // removed from that handler.
      mHandler.postDelayed(this, 1000);
      // liveTime counts one tick per second, so 60 * 60 * 3 = 10800 ticks is three hours. The
      // equality test makes the tip fire once, only for the host, and never while liveMode is 2.
      if (isMaster && liveTime == 60 * 60 * 3 && liveMode != 2) {//主播直播3小时提示超时
        showTipsOutTimeDialog();
      }
    }
  };
  private Runnable timeRunnable2 = new Runnable() {
    @Override
    public void run() {
      // The next tick is posted before startAnimation() runs, so the one-second cadence does not
      // depend on how long the animation call takes.
      mHandler.postDelayed(this, 1000);
      startAnimation();
    }
  };
  /**
   * No case has a body, so every message reaching this handler is ignored.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
      }
    }
  };
  private ILiveModel iLiveModel = new LiveModel();
  private String myUesrId;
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

  private int pageNum = 1;
  private boolean isAllMore = false;
  private boolean isMore = false;
  private boolean isLoading = false;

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

  boolean recordAudioSave = true;
  private RecordAudioDialogFragment recordAudioDialog;

  @BindView(R.id.fl_surface)
  FrameLayout flSurface;

  boolean isReasume;

  @BindView(R.id.ll_live_start)
  FrameLayout ll_live_start;

  @BindView(R.id.ll_live_start_ready)
  RelativeLayout ll_live_start_ready;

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

  private GiftControl giftControl;
  ShopData shopData;
  GiftModel giftModel;
  RTCRoomSettingDialog settingDialog;
  boolean isTipShow;
  MenuBook oldMenuBook;
  LiveRoomUserData.LiveRoomUser liveRoomUser;
  BookApplyForCustomDialog customApplyDialog;
  BookApplyForMastDialog masterApplyDialog;
  private Animation roateAnimator;
  CustomDialog customPayDialog;
  GestureDetector gestureDetector;

  GroupRtcWatchLinkFragment watchLinkFragment;
  GroupRtcMoreLinkFragment linkFragment;

  ObjectAnimator animator;

  List<String> animgUrls;
  ArrayList<String> gifs;
  ArrayList<MediaItem> mMediaSelectedList;

  GroupRtcChatAdapter chatAdapter;
  List<Map> foodSaveMaps;

  private final int RequestCode_CameraFans = 212;

  private OSSUpLoadUtils ossUpLoadUtils;

  private Runnable countDownRunable;

  private final String[] NeedCheck_PERMISSIONS = new String[]{
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE
  };
  private final String[] NeedCheck_Camera = new String[]{
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.CAMERA
  };

  boolean isClearModel;
  boolean masterLeaveLink = true;
  private int currentUpSize = 0;

  String editTextString;
  int currentAnimationPosition;
  Map imgCatchKey = new ArrayMap();
  int intTimeValue = 3000;
  Handler handler = new Handler();


  boolean isInintRecord;


  boolean isHintLive;

  /**
   * Called when a voice recording finishes. With recordAudioSave set, the audio is kept as a
   * pending attachment and the input dialog opens. Otherwise it is sent at once.
   */
  @Override
  public void onRecordComplete(String time, String length, String filePath) {
    MyLog.i("onRecordComplete", "filePath:" + filePath);
    MyLog.i("onRecordComplete", "timeStr:" + length);
    if (checkCanSend()) {
      if (recordAudioSave) {
        // The first saved recording creates the list. Later ones first drop any earlier audio
        // entry, so the list holds at most one audio item.
        if (foodSaveMaps == null) {
          foodSaveMaps = new ArrayList<>();
        } else {
          delAudioForMap();
        }
        // Each pending attachment is a map of fileUrl, fileType, sequence and duration, with all
        // values stored as strings.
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
        // After a direct send, clear mode is switched back to the normal view.
        if (isClearModel) {
          switchShowViewModel();//切换模式
        }
      }
    }
    // Dismissed whether or not checkCanSend() allowed the recording to be used.
    recordAudioDialog.dismiss();
  }

  private void delAudioForMap() {

    if (foodSaveMaps != null) {
      // Walk the list from the end so that removing index i does not shift an unvisited entry into
      // i and skip it.
      for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
        // The "" + prefix turns any fileType value into text, so a null compares as "null" and
        // never matches. "2" is the fileType that onRecordComplete gives audio entries.
        if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
          foodSaveMaps.remove(i);
        }
      }
    }

  }

  @Override
  public void onRecordDismiss() {
    // Voice playback is resumed whenever the recording dialog closes, whether the recording was
    // kept or not.
    resumePlayVoice();//恢复播放音频流
  }

  @Override
  public void sendMsgSuccess(ChatGroupMsg msg) {
    MyLog.i("testMsgSuccess", "nickName:" + msg.nickName);
    if (msg != null) {
      msg.setCreate_date(TimeUtils.getCurrentTimeFormat(new Date()));
    }
    // The sending indicator is hidden before the message is added, and the list is then scrolled
    // to the newest entry.
    hindSendLoading();

    chatAdapter.addSendMsg(msg);
    scollEnd();
  }

  public void playSendChatMsgMusic() {
    // A new player is created for every sent message to play the bundled send sound.
    new AssetAudioPlayUtil(getContext(), null).playAssetVideo("send_audio_msg.mp3");
  }

  @Override
  public void joinRoomSuccess(LiveRoomData.LiveRoom liveRoom) {
    // A null room leaves every field and view untouched.
    if (liveRoom == null) {
      return;
    }
    this.liveRoom = liveRoom;

    getRoomUserMy(getActivity(), liveRoom.id, myUesrId);
    editRoomIsLive(true);
    // A room that is not live is forced into liveMode 2. Otherwise the room's pushType decides the
    // mode.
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
    getChatMsgRecord(pageNum);
    registMqttConnect();//注册mqtt

    getRoomUser();

    searchVlogData();
    // In audio and chat modes the camera switch stays hidden for everyone. In video mode only the
    // host gets the background image and the switch.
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
    // The host and a guest announce themselves with different MQTT message codes, 0 and 4. A guest
    // also gets a local barrage line with their own name.
    if (isMaster) {//主持人
      sendJoinRoomMsg(SPManager.getCurrentUserName(getContext()));
      sendAllMqttMsg(0);
      getUserInfo();
    } else {
      addDMList(SPManager.getCurrentUserName(getContext()) + "来了", false, 1);
      sendAllMqttMsg(4, SPManager.getCurrentUserId(getContext()));
      showFavInfo();
      if (getArguments().getBoolean("isH5")) {//从H5进入且未收藏则收藏
        if (groupCollect != null && !groupCollect.is_collected) {
          // Clearing the flag in the arguments bundle means the automatic favourite is attempted
          // at most once, even if joinRoomSuccess runs again. getArguments() must be non-null on
          // this guest path.
          getArguments().putBoolean("isH5", false);
          addFav();//添加收藏
        }
      }
      sendJoinRoomMsg(SPManager.getCurrentUserName(getContext()));
      getUserInfo();
    }
    MyLog.i("doingRoom", "roomstep10");
    initRecordPre();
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
    // The label reads "私密群聊中 " (with a trailing space) while joining is closed, and "展开私密群聊"
    // otherwise.
    tvLiveModel.setText(isJoinClose ? "私密群聊中 " : "展开私密群聊");
    // The mode bar is visible only when isJoinClose is set and the room is not secret.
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

  private void setTopColor(boolean flag) {
    MyLog.i("test", "setTopColor:" + flag);
    // Top colour switching only happens when the host activity is GroupRtcRoomActivity. Under any
    // other activity this is a no-op apart from the log.
    if (getActivity() instanceof GroupRtcRoomActivity) {
      switchColor(flag);
    }
  }

  /**
   * Only logs; the bundle is saved by the superclass as usual.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    MyLog.i("testRoom", "onSaveInstanceState fragment");
    super.onSaveInstanceState(outState);
  }
}

package com.calnoria.chating.view.fragment.partner;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.anbetter.danmuku.DanMuView;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseLiveAliNewFragment;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.danmu.DanMuHelper;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.adapter.partner.GroupRtcChatAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ali.ThreadUtils;

public class GroupRtcRoomFragment extends BaseLiveAliNewFragment implements RecordAudioDialogFragment.RecordStateListener {

    private String myUesrId;

    private Handler mHandler;
    private Runnable timeRunnable;
    private Runnable timeRunnable2;
    private boolean isMore;
    private final String[] NeedCheck_Camera;
    GroupRtcChatAdapter chatAdapter;
    @BindView(R.id.view_statusbar)
    View viewStatusBar;
    @BindView(R.id.ll_member_right)
    LinearLayout ll_member_right;
    @BindView(R.id.tv_order_point)
    TextView tvOrderPoint;
    @BindView(R.id.ll_order)
    FrameLayout orderLayout;


    //添加弹幕
    @BindView(R.id.danmaku_container_broadcast)
    DanMuView mDanMuContainerBroadcast;
    private DanMuHelper mDanMuHelper;


    //在线人数
    @BindView(R.id.tv_number_join)
    TextView joinText;
    @BindView(R.id.flow_join_layout)
    DiscussionAvatarView avatarView;

    @BindView(R.id.flow_join_layout2)
    DiscussionAvatarView avatarView2;

    @BindView(R.id.ll_member_right2)
    LinearLayout ll_member_right2;

    @BindView(R.id.tv_tab_chunliao)
    TextView tv_tab_chunliao;
    @BindView(R.id.tv_tab_yuyin)
    TextView tv_tab_yuyin;
    @BindView(R.id.view_tab_chunliao)
    View view_tab_chunliao;
    @BindView(R.id.view_tab_yuyin)
    View view_tab_yuyin;
    @BindView(R.id.ll_tab_ready)
    LinearLayout ll_tab_ready;

    boolean isHintLive;

    @BindView(R.id.tv_input_txt)
    TextView tvInputTxt;

    private boolean isNeedPay;

    private boolean isMaster;
    boolean masterLeaveLink;//主播是否离开连麦了

    @BindView(R.id.video_view)
    SurfaceView videoView;//主播视频预览
    @BindView(R.id.player_surface)
    SurfaceView surfaceView;//观众播放


    @BindView(R.id.ll_switch_camera)
    LinearLayout switchLayout;//切换摄像头


    @BindView(R.id.ll_user_info)
    LinearLayout userLayout;

    ///////连麦布局

    @BindView(R.id.ll_link_voice_close)
    View llLinkVoiceClose;//连麦后麦克风相关
    @BindView(R.id.ll_link_voice_open)
    View llLinkVoiceOpen;//连麦后麦克风相关

    @BindView(R.id.tv_theme)
    TextView tvTheme;

    @BindView(R.id.img_bg)
    ImageView imgBg;

    @BindView(R.id.fl_right)
    View flRight;


    /**
     * The bundle keys written here must match the keys read back from getArguments, for example
     * "userId", "isNeedPay" and "bottomHint" in initView.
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


    private ILiveModel iLiveModel;

    @Override
    protected void initView() {
        mDanMuHelper = new DanMuHelper(getContext());
        mDanMuContainerBroadcast.prepare();//弹幕
        mDanMuHelper.add(mDanMuContainerBroadcast);

        isHintLive = SPManager.getHintLive(getContext());
        myUesrId = SPManager.getCurrentUserId(getContext());
        masterUserId = getArguments().getString("userId");
        // The viewer is the host when the room's userId argument equals the stored current user
        // id.
        isMaster = StringUtils.equals(masterUserId, myUesrId);
        isNeedPay = getArguments().getBoolean("isNeedPay");
        if (isNeedPay) {
            startCountDownTimer(MaxPayTime);
        }

        // The default input hint stays unless a non-empty bottomHint was passed.
        if (!StringUtils.isEmpty(getArguments().getString("bottomHint"))) {
            tvInputTxt.setText(getArguments().getString("bottomHint"));
        }

        // Posted so the status-bar view is attached and has layout params when resized. The cast
        // requires its parent to be a LinearLayout.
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

    private void initMasterView() {
        videoView.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.GONE);
        switchLayout.setVisibility(View.VISIBLE);
        joinText.setVisibility(View.VISIBLE);
        userLayout.setVisibility(View.INVISIBLE);
        // Publishing starts here only when the camera permissions are already granted. Otherwise
        // they are requested with code 208, and Android delivers that result to the permission
        // callback.
        if (PremissionNewUtils.permissionCheck(getContext(), NeedCheck_Camera)) {
            initPublish();
        } else {
            PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_Camera, 208);
        }
        searchSubs();
    }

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
        Map<String, String> params = new ArrayMap<>();
        params.put("entityType", "20");
        Utils.GetDefaultMapRequestGet(params, "/entity/getSubs", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "getSubs:" + response);
                // Responses that arrive after the view is gone are dropped.
                if (thisViewActive()) {
                    int count = Utils.getIntStr("" + Utils.getRestObjectFromString(response).getData());
                    // The badge is hidden for a count of 0 or less, though its text is still set.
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
                    // The link view is shown only when more than one record comes back. It applies
                    // only to a viewer who is not already linked, and the view depends on the
                    // current mode: 1 gives audio, 0 gives video.
                    if (linkUsers != null && linkUsers.size() > 1) {
                        MyLog.i("test", "roomInfo:" + isLinking + " isMaster:" + isMaster + " liveModel:" + liveMode);
                        if (!isLinking && !isMaster && liveMode == 1) {
                            // Cleared so the audio link view treats the host as present in the
                            // link.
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
     * Each runnable is removed before being posted so repeated calls never queue a duplicate. A
     * delay of 0 runs it on the next pass of the handler's looper.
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
        // Runs on the UI thread because it builds and shows a dialog, whatever thread reported the
        // error.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "401" sends the user to login and ends this screen without the error dialog.
                if (StringUtils.equals(msg, "401")) {
                    new Navigator().navigateToLoginPage(getContext(), null);
                    getActivity().finish();
                    return;
                }
                ConfirmDialog dialog = new ConfirmDialog.Builder(getContext())
                        .setMessage(msg)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                di.dismiss();
                                // After the error is acknowledged, the activity moves to the next
                                // room when it allows scrolling; otherwise the screen closes.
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
                // Touching outside cannot dismiss the dialog, so the button handler is the only
                // way out.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }


    boolean isReasume;

    GroupRtcMoreLinkFragment linkFragment;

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
            // Modes 0 and 1 both need identity verification. Returning here leaves liveMode, the
            // tabs and the server-side room mode unchanged. Mode 2 has no such check.
            if (!UserRoleData.aliAuth()) {
                showPassAliDialog("直播权限已开通，还需要完成实人认证");
                return;
            }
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
        // liveMode is stored before showLiveFlagView and editRoomModel so both see the new mode. 0
        // is video, 1 is audio-only and 2 goes through setChatModel.
        liveMode = type;
        showLiveFlagView();
        editRoomModel(type);
        // The open-mic control shows for the host or a linked user in modes 0 and 1. Mode 2 hides
        // both mic controls further down, outside a link.
        if ((isMaster || isLinking) && type != 2) {
            llLinkVoiceOpen.setVisibility(View.VISIBLE);
            llLinkVoiceClose.setVisibility(View.GONE);
        }

        hindEffect();
        // While linked, the mode change is only broadcast to the other side and passed to the link
        // fragment. The return below skips the local mute, audio-only and background handling, so
        // none of that runs during a link.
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
            // switchMute is called only when isMute is set, and either way the open-mic control
            // ends up visible.
            if (isMute) {
                switchMute();
                llLinkVoiceOpen.setVisibility(View.VISIBLE);
                llLinkVoiceClose.setVisibility(View.GONE);
            } else {
                llLinkVoiceOpen.setVisibility(View.VISIBLE);
            }

            // setAudioOnly(true) only for mode 1. Mode 0 turns video back on and gives the host
            // the camera switch and effects.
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
     * Reads liveRoom, so it only works once the room has been loaded.
     */
    public UserVo getUserDetailInfo() {
        return liveRoom.userVo;
    }

    private long MaxPayTime;

    @Override
    public void modelChangeOver() {
        // Only viewers get the drag image after a mode change.
        if (!isMaster) {
            showDragImg();
        }
    }

    public void editTitle(Context context, String title) {
        JSONObject jsonObject = new JSONObject();
        // Putting a String key into a JSONObject does not throw here in practice; the catch only
        // satisfies the checked exception.
        try {
            jsonObject.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Local state and the "9" broadcast change only when the server returns non-null data.
        // Failures and parse errors leave the old title in place.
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


    @Override
    public SurfaceView getSurfaceView() {
        return videoView;
    }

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

    @Override
    public void startCircleAnima(boolean isStart) {
        if (isStart) {
            startDragAnim();
        } else {
            pausDragAnim();
        }
    }

    @Override
    public void isWeakNet(boolean isWeak) {
        if (isWeak) {
            startLoadingAnimation();
        } else {
            closeLoadingAnimation();
        }
    }

    @Override
    public void videoStartPlay() {
        // Switching to runOnUiThread lets the player callback touch views whatever thread it comes
        // from. The background is hidden only in video mode (0).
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

    @Override
    public void videoStopPlay() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imgBg.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void iniChatMsgRecord(List<ChatGroupMsg> records) {
        // The list is replaced, not appended to. It scrolls to the newest message unless isMore is
        // set.
        chatAdapter.removeAll();
        chatAdapter.initData(records);
        if (!isMore) {
            scollEnd();
        }
    }

    boolean isTipShow;

    private void showTipsOutTimeDialog() {
        isTipShow = true;
        CustomDialog dialog = new CustomDialog.Builder(getContext())
                .setMessage("直播间直播时长已超过3小时,休息一会儿再直播")
                .setNegativeButton("重新开播", new DialogInterface.OnClickListener() {
                    // Restarting switches the room to mode 2 rather than closing it.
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
        // If neither button is pressed within 6 seconds (1000 * 6 = 6000 ms), the room is closed
        // as if "关闭直播" had been chosen. isTipShow is cleared by both buttons so this delayed close
        // does nothing after a choice.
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


    private void initJoinRecyView() {
        avatarView.setOnClickListener(view -> goGroupRoomPersonPage());
        avatarView2.setOnClickListener(view -> goGroupRoomPersonPage());
    }


    @Override
    public void onResume() {
        // In chat mode, background audio resumes only if a URL is set and music was enabled or
        // already playing; otherwise it is stopped.
        if (isChatModel()) {
            boolean isCurrentHave = !StringUtils.isEmpty(playBgUrl);
            if (isCurrentHave && (isOpenMusicBg || mediaIsPlay)) {
                startPlayAudioBg();
            } else {
                stopPlayAudioBg();
            }
            showDragImg();
        }
        // Set before super.onResume and cleared after super.onPause, so it is true only between
        // the two.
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

    @Override
    public void onStop() {
        MyLog.i("testRoom", "onStop");
        // Background audio is stopped on every stop, whatever the mode.
        stopPlayAudioBg();
        super.onStop();

    }

    public void closeResourse() {
        // Closing the room stops the RTMP publish stream.
        stopRtmpPublish();
    }

}

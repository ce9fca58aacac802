/*
 * Shows one tab of a group chat's message history, picked by atType, and lets the user send text,
 * images, GIFs and voice to the group. Live messages arrive as EventBus events and pass through
 * addSendMsg, which applies the tab filter and the optional single-sender filter in sendId;
 * toAddOrScoll then either scrolls to the bottom or asks the host's ReloadListener to show a
 * new-message hint. Sending goes from the input dialogs through foodSaveMaps (pending image and
 * audio entries), one-at-a-time OSS uploads and sendMsg's HTTP call, then addMsgToView and an MQTT
 * event on EventBus. The host supplies hints, send permission and @ targets through
 * setReloadListener; with no listener set, sending is allowed and hints are dropped.
 */
package com.calnoria.chating.view.activity.partner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.ChatEventGroupMsg;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollReceverListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.GroupRtcChatAdapter2;
import com.calnoria.chating.view.selfview.dialog.InputGroupChatDialog;
import com.calnoria.chating.view.selfview.dialog.InputTextAndAudioDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类型
 * 0 群互动
 * 2 @  我的
 * 3 私密
 */

public class GroupRoomChatRecordFragment extends BaseFragment implements MyRecyScollReceverListener.MyScollStateListener, GroupRtcChatAdapter2.OnItemClickListener {

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;


    @BindView(R.id.tv_input)
    TextView tvInput;

    /**
     * Request code for the media picker; onActivityResult matches on it to rebuild the image
     * entries in foodSaveMaps.
     */
    private final int INTENT_SELECT_IMG = 211;

    @BindView(R.id.ln_keyboard)
    View lnKeyBoard;

    /**
     * When false, getGroupChatMsg drops incoming group messages for this tab before they reach the
     * adapter; changed from outside through setCanShowMsg.
     */
    boolean canShowMsg = true;

    /**
     * Tab kind read from the arguments; it decides which messages addSendMsg keeps, is sent as a
     * request parameter, and is passed back to the ReloadListener so the host can tell the tabs
     * apart.
     */
    int atType;
    String groupId;
    GroupRtcChatAdapter2 mAdapter;
    /**
     * true 表示来自查询
     */
    boolean isSearch;

    /**
     * Reports scroll states to onScrolledState and page requests to onLoadMore; reloadData resets
     * its paging before fetching page 1 again.
     */
    MyRecyScollReceverListener listener;

    /**
     * True while the list rests at the bottom; onScrolledState keeps it current and toAddOrScoll
     * reads it to choose between auto-scrolling and a new-message hint.
     */
    public boolean isScollEnd = true;

    /**
     * Shared by startAudioPower and onRequestPermissionsResult so that just this request's result
     * is forwarded to PremissionNewUtils.
     */
    private final int RequestCode_AudioAndFile = 0X00cf;

    /**
     * recordAudioStart checks these before opening the recorder; if any is missing it requests
     * them and returns without recording.
     */
    private final String[] NeedCheck_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//创建目录需要
            Manifest.permission.READ_EXTERNAL_STORAGE//读取存储卡文件
    };

    /**
     * Current user's profile, loaded on first need from SPManager by addMsgToView or sendMqttMsg,
     * and used to mark outgoing messages and fill the MQTT payload.
     */
    UserDetailInfo2 myUserInfo;

    /**
     * Uploader used by upLoadingToOss for direct voice sends; upLoadNext keeps its uploader in
     * ossUpLoadUtils instead, and both are fetched from OSSUpLoadUtils.getInstance on first use.
     */
    OSSUpLoadUtils ossUtils;

    /**
     * Date filter: taken from the searchData argument, replaced by setTimeNotify, and sent as the
     * date parameter when non-empty.
     */
    String currentTime;

    /**
     * Every use of this field checks for null first, so with no listener the hints are skipped and
     * checkCanSend returns true.
     */
    ReloadListener reloadListener;//如果切换在后台，则通知底部添加新消息提示

    private OSSUpLoadUtils ossUpLoadUtils;

    ArrayList<MediaItem> mMediaSelectedList;//原图选好的图片
    /**
     * Each entry is a map with fileUrl and fileType ("0" image, "2" audio), audio adding sequence
     * and duration; sendSuggest later moves fileUrl to localFileUrl and replaces it with the
     * remote object key.
     */
    List<Map> foodSaveMaps;//图片和音频缓存，当点选了第二个类容的时候查找对应的文件
    /**
     * Set by recordAudioStart: true keeps a finished recording in foodSaveMaps and reopens the
     * input dialog, false sends it at once through sendAudio.
     */
    boolean recordAudioSave=true;//是否保存语音

    String editTextString;//编辑框内容
    /**
     * Kept across dialog reopenings so the draft survives a trip to the recorder or the image
     * picker; clearFileMaps empties the GIF list after a send.
     */
    ArrayList<String> gifs;//编辑框gid


    /**
     * Target for @ messages; in tab 2 itemMsgClick shows a toast when this is null and otherwise
     * reopens the @ dialog for it.
     */
    UserDetailInfo2 atUser;

    /**
     * Index of the foodSaveMaps entry being uploaded; reset to 0 by sendSuggest and advanced in
     * each upload success callback.
     */
    private int currentUpSize = 0;//当前上传的下标

    /**
     * Id for the watch-only-one-sender filter; empty means every sender. addSendMsg and
     * getGroupChatMsg skip messages whose target differs, and searchData passes it as senderId.
     */
    String sendId;

    /**
     * Host callbacks: reloadOver when this tab reaches the bottom or reloads, addNewMsg when a
     * message arrives unseen, isScolling for the scroll state, atUser to hand an @ target over,
     * and checkCanSend as a gate before input dialogs and recorded audio.
     */
    public interface ReloadListener {
        void reloadOver(int atType);

        void addNewMsg(String atType);

        void isScolling(boolean isScoll);

        void atUser(UserDetailInfo2 userinfo);

        boolean checkCanSend(int type);
    }

    /**
     * Factory for a live chat tab: isSearch is false so the keyboard bar shows, and hintContent
     * becomes the input text in initView.
     */
    public static GroupRoomChatRecordFragment getInstance(int atType, String roomId, String hintContent) {
        GroupRoomChatRecordFragment instance = new GroupRoomChatRecordFragment();
        Bundle args = new Bundle();
        args.putInt("atType", atType);
        args.putString("roomId", roomId);
        args.putBoolean("isSearch", false);
        args.putString("hintString", hintContent);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Factory for a tab opened from search; searchData becomes the date filter in initView, and
     * with isSearch true the keyboard bar is hidden and the empty text reads as a no-result
     * message.
     */
    public static GroupRoomChatRecordFragment getInstance(int atType, String roomId, boolean isSearch, String searchData) {
        GroupRoomChatRecordFragment instance = new GroupRoomChatRecordFragment();
        Bundle args = new Bundle();
        args.putInt("atType", atType);
        args.putString("roomId", roomId);
        args.putBoolean("isSearch", isSearch);
        args.putString("searchData", searchData);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Needs tvInput bound by initView and a non-null user, since the @ name is written straight
     * into the input text.
     */
    public void setAtUser(UserDetailInfo2 atUser) {
        this.atUser = atUser;
        tvInput.setText("@" + atUser.getNick_name());
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_groupchat_record;
    }

    @Override
    protected void initView() {
        String hintString = getArguments().getString("hintString");
        if (!StringUtils.isEmpty(hintString)) {
            tvInput.setText(hintString);
        }

        isSearch = getArguments().getBoolean("isSearch");
        currentTime = getArguments().getString("searchData");

        atType = getArguments().getInt("atType");
        groupId = getArguments().getString("roomId");

        // In search mode the keyboard bar is GONE, so no input can be started from this tab.
        lnKeyBoard.setVisibility(isSearch ? View.GONE : View.VISIBLE);

        mAdapter = new GroupRtcChatAdapter2();
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Gives each row a 14dp left inset and 10 raw pixels above and below; the vertical
                // values are not converted from dp.
                outRect.set(Utils.dip2px(getContext(), 14), 10, 0, 10);
            }
        });

        // The empty text depends on the mode; tab 3 gets an empty string, and an atType other than
        // 0, 2 or 3 keeps the layout's own text.
        if (isSearch) {
            tvEmptyCenter.setText("未查询到消息");

        } else {
            switch (atType) {
                case 0:
                    tvEmptyCenter.setText("暂无群互动");
                    break;
                case 2:
                    tvEmptyCenter.setText("暂无@消息");
                    break;

                case 3://没有对话内容，直接隐藏
                    tvEmptyCenter.setText("");
                    break;
            }

        }


    }

    /**
     * Replaces the date filter and restarts from page 1 through reloadData.
     */
    public void setTimeNotify(String currentTime) {
        this.currentTime = currentTime;
        reloadData();
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollReceverListener(this);
        recyclerView.addOnScrollListener(listener);

        // EventBus throws when the same subscriber registers twice, so a repeated initListener
        // call is guarded here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setCanShowMsg(boolean canShowMsg) {
        this.canShowMsg = canShowMsg;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGroupChatMsg(ChatGroupMsg event) {
        MyLog.i("testMqtt", "收到event:" + event.getGroupId() + "  groupId:" + groupId + " iconUrl:" + event.getIconUrl());
        if (event != null && StringUtils.equals(event.getGroupId(), groupId)) {

            if (event.isAtMsg() && !StringUtils.equals(event.getAtTarget(), SPManager.getCurrentUserId(getContext()))) {
                //不是发送给自己的，不显示
                return;
            }

            // While canShowMsg is false, live messages for this group are not added to this tab at
            // all.
            if (!canShowMsg) return;

            addSendMsg(event);

            if (!StringUtils.isEmpty(sendId) && !StringUtils.equals(sendId, event.getTarget())) {//非单人显示，并且非自己发送
                return;
            }

            //根据atType来判断是否要显示
            if (atType == 2 && event.isAtMsg()) {
                toAddOrScoll();

            } else if (atType == 3 && event.isSecretMsg()) {
                toAddOrScoll();
            } else if (atType == 0 && (!event.isAtMsg() && !event.isSecretMsg())) {
                toAddOrScoll();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMySendAtMsg(ChatEventGroupMsg event) {
        if (atType == 2) {
            addSendMsg(event.chatMsg);
            if (getUserVisibleHint()) {
                scollEnd();
            } else {
                if (reloadListener != null) {
                    reloadListener.addNewMsg(String.valueOf(atType));
                }
            }
        }
    }

    /**
     * Example: in tab 2 with the user scrolled up (isScollEnd false) the list stays put and the
     * host gets addNewMsg("2"); at the bottom and visible, scollEnd runs instead.
     */
    private void toAddOrScoll() {
        if (!isScollEnd || !getUserVisibleHint()) {//只有停在底部且处于显示状态时才自动滚动到底部
            if (reloadListener != null) {
                reloadListener.addNewMsg(String.valueOf(atType));
            }
        } else {
            scollEnd();
        }
    }

    @Override
    protected void unBindListener() {
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
        }

        if (audioPlayUtils != null) {
            audioPlayUtils.unBindData();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getData() {
        String currentPage = "1";

        searchData(currentPage);

    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(int currentPage) {
        searchData(String.valueOf(currentPage));
    }

    @Override
    public void onScrolledState(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (reloadListener != null) {
                reloadListener.isScolling(false);
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int last = layoutManager.findLastVisibleItemPosition();
            int TotalCount = layoutManager.getItemCount();

            MyLog.i("test", "last:" + last + " total:" + TotalCount);

            // True when the last item is visible: with 20 items, last visible index 19 gives 21 >
            // 20 (bottom), while index 18 gives 20 > 20, which is false.
            if (last + 2 > TotalCount) {
                //列表滚到了最底部
                isScollEnd = true;
                if (reloadListener != null) {
                    reloadListener.reloadOver(atType);
                }

            } else {
                isScollEnd = false;
            }

        } else {//处于触摸状态和滚动状态
            // A touch or fling clears isScollEnd, so messages arriving mid-scroll produce hints
            // instead of jumps.
            isScollEnd = false;
            if (reloadListener != null) {
                reloadListener.isScolling(true);
            }
        }
    }


    /**
     * 重新加载数据
     */
    private void reloadData() {
        if (listener != null) {
            listener.reSetData();
        }
        String currentPage = "1";
        searchData(currentPage);

        if (reloadListener != null) {
            reloadListener.reloadOver(atType);
        }
    }


    /**
     * 查询数据数据
     */
    private void searchData(String currentPage) {
        // Query for one page: group id as receiverId, receiverType "1", 20 messages per page and
        // this tab's atType; senderId and date are added just when those filters are set.
        Map<String, String> params = new ArrayMap<>();
        params.put("receiverId", groupId);
        params.put("receiverType", "1");
        params.put("pageNum", currentPage);
        params.put("pageSize", "20");
        params.put("atType", String.valueOf(atType));


        if (!StringUtils.isEmpty(sendId)) {
            params.put("senderId", sendId);
        }

        if (!StringUtils.isEmpty(currentTime)) {
            params.put("date", currentTime);
        }
    }


    /**
     * Delegates to the scroll listener's addDataCompare and does nothing before initListener has
     * created it.
     */
    private void addDataCompat() {
        if (listener != null) {
            listener.addDataCompare();
        }
    }


    @Override
    public void imgClick(String imgPath) {
        ArrayList<FileUrlsEntity> images = new ArrayList<>();
        FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
        fileUrlsEntity.fileUrl = imgPath;
        images.add(fileUrlsEntity);

        Intent intent = PreviewPictureActivity.getCallingIntent(getContext(), images, false);
        startActivity(intent);
    }

    @Override
    public void imgHeadClick(String userId, String nickName, String headUrl) {


    }


    /**
     * Created on the first startPlayUrl call and reused after that; it stays null until then,
     * which is why the stop paths check it.
     */
    AudioPlayUtils audioPlayUtils;

    @Override
    public void onAudioStopClicked() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();

            EventBus.getDefault().post(new SomethingChangEvent(167, ""));
        }
    }

    @Override
    public void onAudioStartClicked(int position, ChatGroupMsg chatGroupMsg) {
        String url = chatGroupMsg.getUrls().get(0).getFileUrl();
        MyLog.i("test", "播放音频 url:" + url);
        startPlayUrl(url);
    }

    @Override
    public void onCallBackUser(UserDetailInfo2 atUser) {
        MyLog.i("test", "callback:" + atUser.getUserId() + " my:" + SPManager.getCurrentUserId(getContext()));
        if (StringUtils.equals(atUser.getUserId(), SPManager.getCurrentUserId(getContext()))) {
            return;
        }

        if (reloadListener != null) {
            if (!reloadListener.checkCanSend(atType)) {
                return;
            }
        }

        if (atType == 2) {
            this.atUser = atUser;
        } else {
            if (reloadListener != null) {
                reloadListener.atUser(atUser);
            }
        }

        InputGroupChatDialog inputDialog = InputGroupChatDialog.getInstance(atUser.getUserId(), atUser.getNick_name(), groupId, 4);
        inputDialog.show(getChildFragmentManager(), "inputAt");
    }

    @Override
    public void onWatchOnly(boolean isWatchOnly, String targetId) {
        if (isWatchOnly) {//只查看某个人
            sendId = targetId;
            reloadData();
        } else {
            sendId = "";
            reloadData();
        }
    }


    /**
     * Posts code 166 before playing. The first call creates the player and just sets the path,
     * leaving playback to the onConnectionWell callback; later calls reuse the player, set the new
     * path and start at once.
     */
    private void startPlayUrl(String url) {
        EventBus.getDefault().post(new SomethingChangEvent(166, ""));

        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mAdapter != null)
                        mAdapter.stopAudioPlayWithout(-1);

                    EventBus.getDefault().post(new SomethingChangEvent(167, ""));
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }

                @Override
                public void onConnectionWell() {
                    // For a newly created player this callback is what starts playback after
                    // setPlayFilePath.
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onPrepare(MediaPlayer mp) {

                }

                @Override
                public void onPublish(int percent) {

                }

                @Override
                public void onStopPlay() {
                    if (mAdapter != null)
                        mAdapter.stopAudioPlayWithout(-1);
                    EventBus.getDefault().post(new SomethingChangEvent(167, ""));
                }
            });

            audioPlayUtils.setPlayFilePath(url);
        } else {
            audioPlayUtils.setPlayFilePath(url);
            audioPlayUtils.startPlay();

        }
    }


    /**
     * Single entry point for putting a message in the list, used for incoming events and for this
     * user's own sent messages. It drops messages from other senders while the watch-only filter
     * is on and messages of another tab's kind, then hides the empty view.
     */
    public void addSendMsg(ChatGroupMsg chatGroupMsg) {
        if (!StringUtils.isEmpty(sendId) && !StringUtils.equals(sendId, chatGroupMsg.getTarget())) {
            //非单人显示，并且非自己发送
            return;
        }

        if (!(atType == 2 && chatGroupMsg.isAtMsg()) && !(atType == 3 && chatGroupMsg.isSecretMsg())
                && !(atType == 0 && !chatGroupMsg.isAtMsg() && !chatGroupMsg.isSecretMsg())) {
            return;
        }

        hindEmptyView();
        // An empty adapter first gets addData(null, 0) before the message is added, so the list
        // begins with that null entry.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.addData(null, 0);
        }

        // Each tab keeps its own kind: atType 2 takes @ messages, 3 takes secret messages, and 0
        // takes anything that is neither an @ nor a secret message. A message matching none of
        // these is dropped before anything is shown.
        if (atType == 2 && chatGroupMsg.isAtMsg()) {
            mAdapter.addData(chatGroupMsg);
        } else if (atType == 3 && chatGroupMsg.isSecretMsg()) {
            mAdapter.addData(chatGroupMsg);
        } else if (atType == 0 && !chatGroupMsg.isAtMsg() && !chatGroupMsg.isSecretMsg()) {
            mAdapter.addData(chatGroupMsg);
        }

    }

    /**
     * The scroll is posted 300 ms later, after the current add has gone through; the view is
     * checked for null again when the delayed task runs.
     */
    public void scollEnd() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdapter.getItemCount() > 0) {
                    if (recyclerView == null) return;
                    recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        }, 300);
    }


    /**
     * True unless the host refuses; with no listener everything is allowed.
     */
    public boolean checkCanSend() {
        boolean flag = true;
        if (reloadListener != null) {
            flag = reloadListener.checkCanSend(atType);
        }

        return flag;
    }


    @OnClick({R.id.input_txt, R.id.img_switch_audio})
    void itemMsgClick(View view) {
        if (!checkCanSend()) return;

        if (atType == 2) {
            if (atUser == null) {
                showToastMessage("没有@对象");
            } else {
                onCallBackUser(atUser);
            }

        } else {
            switch (view.getId()) {
                case R.id.input_txt:
                    showInputDialog();
                    break;
                case R.id.img_switch_audio:
                    recordAudioStart(false);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Just this fragment's permission request is forwarded; nothing here restarts recording
        // after a grant.
        if (requestCode == RequestCode_AudioAndFile) {
            PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    private void startAudioPower() {
        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);
    }


    /**
     * Created on the first recordAudioStart call and reused; its callbacks read the
     * recordAudioSave field at the time they fire, not the value from when they were created.
     */
    private RecordAudioDialogFragment recordAudioDialog;


    private void stopAudioPlay() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }


    /**
     * audio 录音，输入框
     */
    private void recordAudioStart(boolean recordAudioSave) {
        this.recordAudioSave=recordAudioSave;
        if (!PremissionNewUtils.permissionCheck(getContext(), NeedCheck_PERMISSIONS)) {
            startAudioPower();
            return;
        }

        stopAudioPlay();

        if (recordAudioDialog == null) {
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(new RecordAudioDialogFragment.RecordStateListener() {
                @Override
                public void onRecordDismiss() {
                }

                @Override
                public void onRecordComplete(String content, String duration, String allPath) {
                    // In save mode any earlier recording is removed before the new one is added,
                    // so foodSaveMaps holds at most one audio entry, with sequence "0", shown in
                    // the input dialog to go out with the text.
                    if (checkCanSend()) {
                        //保存地址
                        if(GroupRoomChatRecordFragment.this.recordAudioSave) {
                            if (foodSaveMaps == null) {
                                foodSaveMaps = new ArrayList<>();
                            } else {
                                delAudioForMap();
                            }

                            Map map = new ArrayMap();
                            map.put("fileUrl", allPath);
                            map.put("fileType", "2");
                            map.put("sequence", "0");//音频只有1个
                            map.put("duration", duration);

                            foodSaveMaps.add(map);

                            showInputDialog();
                        }else{
                            //直接发送
                            sendAudio(content, duration, allPath);
                        }
                    }
                    // Dismissed whether or not the host allowed sending, so a refused recording is
                    // neither saved nor sent.
                    recordAudioDialog.dismiss();
                }
            });

            // Deleting the recording removes the saved audio entries; in save mode the input
            // dialog then reopens without it.
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    delAudioForMap();

                    if(GroupRoomChatRecordFragment.this.recordAudioSave){
                        showInputDialog();
                    }
                }
            });
        }

        // Works as a toggle: if the dialog is already on screen it is closed.
        if (recordAudioDialog.isAdded()) {
            recordAudioDialog.dismiss();
        } else {
            //对已录音的进行统计初始化
            FileUrlsEntity fileUrlsEntity = null;


            // A saved recording is loaded back into the dialog for playback instead of
            // auto-starting a new recording; if several audio entries existed the last one found
            // would win.
            if (foodSaveMaps != null && foodSaveMaps.size() > 0) {

                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                        fileUrlsEntity = new FileUrlsEntity();
                        fileUrlsEntity.fileType = "2";
                        fileUrlsEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                        fileUrlsEntity.duration = "" + foodSaveMaps.get(i).get("duration");
                    }
                }


            }

            if (fileUrlsEntity != null) {
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(fileUrlsEntity.fileUrl, fileUrlsEntity.duration);
            } else {
                recordAudioDialog.setIsAutoRecord(true);
                recordAudioDialog.initUrlPath("", "0");
            }

            recordAudioDialog.setMentionText("");
            recordAudioDialog.setSendText("发 送");
            // Overrides the line before it: 保 存 in save mode, 发 送 otherwise.
            recordAudioDialog.setSendText(recordAudioSave?"保 存":"发 送");
            recordAudioDialog.setRecordMessage("语音录制中...");
            recordAudioDialog.setmEditLength(30);
            // 30 * 60 * 1000 = 1,800,000 ms, a 30-minute recording limit.
            recordAudioDialog.setMaxTime(30 * 60 * 1000);
            recordAudioDialog.setEditDescEnable(false);
            recordAudioDialog.setShowClose(false);//不再显示
            recordAudioDialog.show(getActivity().getSupportFragmentManager(), "audioDialog");
        }
    }

    /**
     * 处理缓存中的语音文件
     */
    private void delAudioForMap() {
        // Walks backwards so a removal doesn't shift the indices still to visit; with [image,
        // audio, audio] it removes index 2, then 1, and keeps the image.
        if (foodSaveMaps != null) {
            for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                    foodSaveMaps.remove(i);
                }
            }
        }
    }


    /**
     * 显示输入框
     */
    private void showInputDialog() {
        // Rebuilds the dialog's attachments from foodSaveMaps: an audio entry becomes the audio
        // preview (the last one wins), and every other entry becomes an image item with fileType
        // "0". The input text, saved edit text and GIFs are passed in so the draft survives
        // reopening.
        FileUrlsEntity fileUrlsEntity = null;
        ArrayList<FileUrlsEntity> urls = null;

        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                    fileUrlsEntity = new FileUrlsEntity();
                    fileUrlsEntity.fileType = "2";
                    fileUrlsEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    fileUrlsEntity.duration = "" + foodSaveMaps.get(i).get("duration");
                } else {
                    if (urls == null) {
                        urls = new ArrayList<>();
                    }
                    FileUrlsEntity fileUrlsEntity1 = new FileUrlsEntity();
                    fileUrlsEntity1.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    fileUrlsEntity1.fileType = "0";
                    urls.add(fileUrlsEntity1);
                }
            }
        }

        InputTextAndAudioDialog inputTextAndAudioDialog = InputTextAndAudioDialog.getInstance(tvInput.getText().toString(), urls, fileUrlsEntity, editTextString, gifs, 1);
        inputTextAndAudioDialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int position, String data, ArrayList<String> gifs) {
                GroupRoomChatRecordFragment.this.gifs = gifs;

                // commit sends at once through sendSuggest; choosing audio or image first stores
                // the typed text so the next showInputDialog restores it.
                if (position == commit) {//文本
                    sendSuggest(data, null);

                } else if (position == selectAudio) {//语音
                    GroupRoomChatRecordFragment.this.editTextString = data;
                    recordAudioStart(true);
                } else if (position == selectImg) {//图片

                    GroupRoomChatRecordFragment.this.editTextString = data;
                    // No image may be added while a GIF is chosen, keeping images and GIFs
                    // together at one.
                    if (GroupRoomChatRecordFragment.this.gifs != null && GroupRoomChatRecordFragment.this.gifs.size() > 0) {
                        showToastMessage("图片和GIF最多1张");
                    } else {
                        selectImage();
                    }
                }
            }
        });
        inputTextAndAudioDialog.show(getChildFragmentManager(), "textandimg");
    }

    /**
     * 选择照片
     */
    private void selectImage() {

        // Single-select picker capped at one item, with the camera off; earlier picks are
        // preselected when attachments are pending.
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        builder.setMaxSelectItem(1).selectMode(0).setCanGoCamera(false);


        //判断如果里面有之前选好的图片与视频，则直接传入选择器
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            builder.setMediaListSelected(mMediaSelectedList);
        }

        MediaOptions options = builder.build();


        startActivityForResult(MediaPickerActivity.getCallingIntent(getContext(), options), INTENT_SELECT_IMG);
    }


    /**
     * 保存需要上传的东西
     */
    private void sendSuggest(String editText, List<String> gifs) {
        //读取文件名
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            // Each entry gets a remote key issue/pic/<userId>/user_<millis>_<index> ending in .aac
            // for audio or .png otherwise, and its local path moves to localFileUrl; e.g. entry 1
            // holding audio becomes ..._1.aac. Uploads then start at index 0, and with nothing
            // pending the text goes straight to sendMsgOver.
            if (foodSaveMaps != null)
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    String fileName = "issue/pic/" + SPManager.getCurrentUserId(getContext()) + "/" + "user_" + new Date().getTime();

                    fileName += "_" + i + (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType")) ? ".aac" : ".png");
                    foodSaveMaps.get(i).put("localFileUrl", foodSaveMaps.get(i).get("fileUrl"));
                    foodSaveMaps.get(i).put("fileUrl", fileName);
                }
            //进行图片上传
            currentUpSize = 0;
            upLoadNext(editText, 0);

        } else {
            sendMsgOver(editText, null);
        }
    }


    /**
     * Upload chain: once the index equals the list size every file is up and the message is sent
     * with foodSaveMaps as its media list; otherwise the entry at currentUpSize is uploaded and
     * its success callback bumps the counter and recurses. A failed upload is resubmitted with the
     * same listener, so the chain waits on that file.
     */
    private void upLoadNext(String editText, int i) {
        if (i == foodSaveMaps.size()) {
            //所有文件上传完毕，发送消息
            sendMsgOver(editText, foodSaveMaps);

        } else {
            if (ossUpLoadUtils == null) {
                ossUpLoadUtils = OSSUpLoadUtils.getInstance();
            }
            ossUpLoadUtils.asynPutObject(getContext(), "" + foodSaveMaps.get(currentUpSize).get("fileUrl"), "" + foodSaveMaps.get(currentUpSize).get("localFileUrl"), new OSSUpLoadUtils.OnLoadingListener() {
                @Override
                public void onProgress(float percent) {
                }

                @Override
                public void onSuccess(String fileUrl) {
                    MyLog.i("test", "over:https://media.example/" + fileUrl);

                    currentUpSize++;
                    upLoadNext(editText, currentUpSize);
                }

                @Override
                public void onFail(PutObjectRequest putObjectRequest) {
                    ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                    //上传失败则，重新上传
                    MyLog.e("test", "上传失败，正重新上传");
                }
            });
        }
    }


    /**
     * Builds the request: msg just when text is non-empty, GIF urls appended as fileType "0"
     * media, and msgType from the first media entry. For example, text plus one GIF gives msgType
     * 2, a lone saved recording gives 1, and plain text gives "0".
     */
    private void sendMsgOver(String data, List<Map> list) {
        ArrayMap params = new ArrayMap();

        if (!StringUtils.isEmpty(data)) {
            params.put("msg", data);
        }

        if (gifs != null && gifs.size() > 0) {
            if (list == null) {
                list = new ArrayList<>();
            }

            for (int i = 0; i < gifs.size(); i++) {
                Map map = new ArrayMap();
                map.put("fileType", "0");
                map.put("fileUrl", gifs.get(i));

                list.add(map);
            }
        }
        params.put("group_id", groupId);


        if (list != null && list.size() > 0) {
            params.put("entityMediaFormList", list);
            if (StringUtils.equals("" + list.get(0).get("fileType"), "0"))
                params.put("msgType", 2);
            else
                params.put("msgType", 1);
        } else {
            params.put("msgType", "0");
        }
        sendMixChatMsg(params);

        // Attachments are cleared as soon as the request is handed off, before its result is
        // known.
        clearFileMaps();

    }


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

    public void sendMixChatMsg(ArrayMap params) {
        sendMsg(params);
    }

    /**
     * Does nothing without a group id. Adds receiver and tab fields, then posts the message; on
     * state 0 the server's data map is shown through addMsgToView and broadcast through
     * sendMqttMsg, with the request's atName copied in when present. State 500 shows the server's
     * message; other states show nothing.
     */
    public void sendMsg(final ArrayMap map) {
        if (StringUtils.isEmpty(groupId)) return;
        map.put("receiverId", groupId);
        map.put("receiverType", "1");
        map.put("atType", atType);//类型

        MyLog.i("testSend", "map:" + JSON.toJSONString(map));

        Utils.sendChatGroupMsg(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.e("test", "response:" + e.getMessage());
                showToastMessage("发送失败");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);

                if (restObjectModel.getState() == 0) {

                    Map retMap = (Map) restObjectModel.getData();
                    if(map.get("atName")!=null){
                        retMap.put("atName",""+map.get("atName"));
                    }

                    addMsgToView(retMap);
                    sendMqttMsg(retMap);
                } else if (restObjectModel.getState() == 500) {

                    showToastMessage(restObjectModel.getMessage());

                }
            }
        });
    }


    /**
     * Turns the server's response map into a ChatGroupMsg marked as mine, stamped with the local
     * time, with media copied from entityMediaVoList, then runs it through addSendMsg's filters
     * and scrolls to the end. Missing keys become the text "null" through string concatenation,
     * except msg, which falls back to an empty string.
     */
    public void addMsgToView(Map result) {
        hindEmptyView();
        if (myUserInfo == null) {
            myUserInfo = SPManager.getUserRegistInfo(getContext());
        }


        MyLog.i("test", "addMsgToView:" + JSON.toJSONString(result));
        ChatGroupMsg chatGroupMsg = new ChatGroupMsg();
        chatGroupMsg.setEntity_id(result.get("entityId") + "");
        chatGroupMsg.setEntity_type(result.get("entityType") + "");
        chatGroupMsg.setMsg_id(result.get("id") + "");
        if (result.get("msg") == null)
            chatGroupMsg.setMsg("");
        else
            chatGroupMsg.setMsg(result.get("msg") + "");
        chatGroupMsg.atType=result.get("atType")+"";
        chatGroupMsg.atName=result.get("atName")+"";
        chatGroupMsg.setMsg_type(result.get("msgType") + "");
        chatGroupMsg.setCreate_date(TimeUtils.getCurrentTimeFormat(new Date()));

        chatGroupMsg.address = result.get("address") + "";
        chatGroupMsg.latitude = result.get("latitude") + "";
        chatGroupMsg.longitude = result.get("longitude") + "";

        chatGroupMsg.setMine(true);
        chatGroupMsg.setSendVo(myUserInfo);

        if (result.get("entityMediaVoList") != null) {
            String urls = JSON.toJSONString(result.get("entityMediaVoList"));
            MyLog.i("test", "addMsgUrl:" + urls);

            List<IssueDetailDataUrls> issueDetailDataUrls = JSONUtil.getList(urls, IssueDetailDataUrls.class);
            ArrayList<IssueDetailDataUrls> issueDetailDataUrls_2 = new ArrayList<>();
            for (int i = 0; i < issueDetailDataUrls.size(); i++) {
                issueDetailDataUrls_2.add(issueDetailDataUrls.get(i));
            }

            chatGroupMsg.setUrls(issueDetailDataUrls_2);
        }

        addSendMsg(chatGroupMsg);
        scollEnd();
    }


    /**
     * 发送语音文件
     *
     * @param localPath
     */
    public void sendAudio(String media, String duration, String localPath) {
        ArrayMap params = new ArrayMap();

        params.put("msgType", "1");

        String fileName = "issue/audio/" + new Date().getTime() + ".aac";
        Map map = new ArrayMap();
        map.put("fileUrl", fileName);
        map.put("sequence", 0);
        map.put("fileType", "2");
        map.put("duration", duration);

        List<Map> saveData = new ArrayList<>();

        saveData.add(map);

        List<Map> fileUrlsEntities = new ArrayList<>();
        fileUrlsEntities.add(map);

        params.put("entityMediaFormList", fileUrlsEntities);

        upLoadingToOss(fileName, localPath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float percent) {

            }

            @Override
            public void onSuccess(String fileUrl) {
                // The audio message is sent only after the upload succeeds; a failed upload is
                // retried with the same listener.
                sendMsg(params);
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                ossUtils.reUpLoadingFile(putObjectRequest, this);
                MyLog.e("test", "上传失败，正重新上传");
            }
        });


    }

    /**
     * Fetches the uploader on first use and starts an asynchronous upload of localPath under the
     * key path.
     */
    private void upLoadingToOss(String path, String localPath, OSSUpLoadUtils.OnLoadingListener onLoadingListener) {
        if (ossUtils == null) {
            ossUtils = OSSUpLoadUtils.getInstance();
        }

        ossUtils.asynPutObject(getContext(), path, localPath, 200, onLoadingListener);

    }

    /**
     * Adds the sender's profile fields, group id, chat_type "1" and a local timestamp to the
     * server's message map, serialises it with fastjson, and posts it on EventBus as a
     * ChatMqttSendMsg for its subscribers.
     */
    private void sendMqttMsg(Map result) {
        if (myUserInfo == null) {
            myUserInfo = SPManager.getUserRegistInfo(getContext());
        }
        result.put("group_id", groupId);
        result.put("user_id", myUserInfo.getUserId());
        result.put("sex", myUserInfo.getSex());
        result.put("profession", myUserInfo.getProfessional());
        result.put("chat_type", "1");
        result.put("icon_url", myUserInfo.getHeadUrl());
        result.put("nick_name", myUserInfo.getNick_name());
        result.put("create_date", TimeUtils.getCurrentTimeFormat(new Date()));


        String mSendMsg = JSON.toJSONString(result);
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.sendMsgJson = mSendMsg;
        chatMqttSendMsg.groupId = groupId;


        EventBus.getDefault().post(chatMqttSendMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == INTENT_SELECT_IMG) {
                // 已经选：过滤原有图片，重新保存
                mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);

                //先删除原先缓存地址
                if (foodSaveMaps != null) {
                    for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                        if (StringUtils.equals("0", "" + foodSaveMaps.get(i).get("fileType"))) {
                            foodSaveMaps.remove(i);
                        }
                    }

                }


                //再保存新的地址及类型
                for (int i = 0; i < mMediaSelectedList.size(); i++) {
                    MyLog.i("testPic", "mediaItem:" + mMediaSelectedList.get(i).toString());
                    String  path= "";

                    if( mMediaSelectedList.get(i).getUriCropped()==null){//无裁剪则赋予原始地址
                        path=mMediaSelectedList.get(i).getPathOrigin(getContext());

                    }else{
                        path=mMediaSelectedList.get(i).getPathCropped(getContext());
                    }

                    Map map = new ArrayMap();
                    map.put("fileUrl", path);
                    map.put("fileType", "0");

                    if (foodSaveMaps == null) {
                        foodSaveMaps = new ArrayList<>();
                    }
                    foodSaveMaps.add(map);

                }

                showInputDialog();

            }
        }
    }
}

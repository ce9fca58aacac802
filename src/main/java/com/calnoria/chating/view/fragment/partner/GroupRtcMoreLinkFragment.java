/*
 * Runs a multi-party real-time call screen on top of BaseAliRtcMoreFragment. initView reads the
 * room and mode arguments, starts the RTC engine and adds the local surface first, so every
 * participant's surface then appears in a grid through LiveLinkAdapter. Engine callbacks
 * (updateRemoteData, onRemoteUserOffLine, onNetWorkChange) are moved onto the UI thread before
 * they touch the adapter. Tapping a tile can move one surface into a full-size FrameLayout;
 * isBigModel and bigModelPosition track that state and must stay in step with adapter removals.
 * The master asks the server to start or stop a mix task, and several helpers post ChatMqttSendMsg
 * objects carrying JSON payloads on EventBus.
 */
package com.calnoria.chating.view.fragment.partner;

import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseAliRtcMoreFragment;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.partner.ChatMicUserBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.LiveLinkAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.dialog.BookApplyForMastDialog;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.webrtc.sdk.SophonSurfaceView;

public class GroupRtcMoreLinkFragment extends BaseAliRtcMoreFragment {

    @BindView(R.id.recy_view_play)
    RecyclerView recyclerViewPlay;
    @BindView(R.id.view_left_empty)
    View viewLeftEmpty;
    @BindView(R.id.view_right_empty)
    View viewRightEmpty;
    @BindView(R.id.fl_big_model)
    FrameLayout flBigModel;
    @BindView(R.id.sophon_view)
    SophonSurfaceView localView;
    @BindView(R.id.img_remote_scan)
    View imgRemoteScan;

    /**
     * Holds one ChatMicUserBean per participant. Its indices are the positions used by
     * bigModelPosition and by the item click callbacks.
     */
    LiveLinkAdapter mAdapter;

    boolean otherIsPushing = false;
    boolean isBigModel = false;
    /**
     * Adapter index of the surface shown full-size, or -1 when the grid is shown. It is
     * decremented when an earlier entry is removed, so it keeps pointing at the same user.
     */
    private int bigModelPosition = -1;

    public void setOnDataGetListener(OnDataGetListener listener) {
        this.listener = listener;
    }

    /**
     * May be null. updateRemoteData checks for that, but the big/normal switch methods call it
     * directly, so it must be set before the user can tap a tile.
     */
    OnDataGetListener listener;

    /**
     * switchBigModel is told when the full-size view is entered or left; getUserImg supplies an
     * avatar URL for a remote user who is not yet in the adapter.
     */
    public interface OnDataGetListener{
        public void switchBigModel(boolean isBig);
        public String getUserImg(String userId);
    }



    String otherId;

    /**
     * Holds the data returned by a successful startMPUTask response as a string. addNewPerson
     * clears it when the link type changes.
     */
    private String mixId;

    /**
     * The arguments are read back in initView. isOpenMusicBg and musicUrl are only read there when
     * isMaster is true.
     */
    public static GroupRtcMoreLinkFragment getInstance(String groupId, boolean isMaster,int linkType,String otherId,boolean isOpenMusicBg,String musicUrl) {
        GroupRtcMoreLinkFragment fragment = new GroupRtcMoreLinkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putBoolean("isMaster", isMaster);
        bundle.putInt("linkType", linkType);
        bundle.putString("otherId", otherId);
        bundle.putString("musicUrl", musicUrl);
        bundle.putBoolean("isOpenMusicBg", isOpenMusicBg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // The group id doubles as the room id, the channel id sent to deleteChannel and the group
        // id in every outgoing message.
        roomId = getArguments().getString("groupId");
        isMaster = getArguments().getBoolean("isMaster");
        // Defaults to 1, which isAudioOnlyReal treats as audio-only, so a missing argument starts
        // an audio-only link.
        linkType = getArguments().getInt("linkType", 1);
        otherId = getArguments().getString("otherId");
        mAdapter = new LiveLinkAdapter(isMaster, SPManager.getCurrentUserId(getContext()),linkType);
        MyLog.i("testAilRtc","roomId:" + roomId  + "otherId:" + otherId);
        if(isMaster){
            isPlayMusicBg = getArguments().getBoolean("isOpenMusicBg");
            musicBgUrl = getArguments().getString("musicUrl");
        }

        recyclerViewPlay.setAdapter(mAdapter);
        // Six columns, so the span size sets tiles per row. With 2 items each takes span 3, giving
        // two half-width tiles per row; with 4 items each takes span 2, giving rows of three.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 6);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.getItemCount() < 3) {
                    return 3;
                }
                return 2;
            }
        });
        recyclerViewPlay.setLayoutManager(manager);
        recyclerViewPlay.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2px gap above and below every tile, with no horizontal gap.
                outRect.set(0, 2, 0, 2);
            }
        });

        otherIsPushing = false;
        // Order matters: the engine starts with the current audio-only flag, then initLocalView
        // puts the local user at adapter index 0, then event 111 is posted.
        initRtcEngine(isAudioOnlyReal());
        initLocalView();
        sendLinkStartLocal();
    }



    /**
     * Only linkType 1 is audio-only; any other value is treated as video.
     */
    public boolean isAudioOnlyReal(){
        return linkType == 1;
    }


    private void sendLinkStartLocal() {
        EventBus.getDefault().post(new SomethingChangEvent(111, ""));
    }

    /**
     * Acts only when the incoming link type differs from the current one. It stops the mix task,
     * clears mixId, updates the adapter and re-pushes. With the same type it does nothing.
     */
    public void addNewPerson(String userId,int linkType) {
        if(this.linkType != linkType){
            //停止混流
            stopMixTask();
            mixId = "";
            this.linkType = linkType;
            mAdapter.changeLinkType(linkType);
            onLinkReConnect();
        }

    }

    @Override
    protected void initListener() {
        // Close taps on your own tile ask for confirmation and then leave. Close taps on another
        // user's tile open the bottom dialog. Tile taps go to the full-size view.
        mAdapter.setOnItemClickListener(new LiveLinkAdapter.OnItemClickListener() {
            @Override
            public void itemCloseListener(String userId,int position) {

                if(StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))){
                    new CustomDialog.Builder(getContext())
                            .setMessage("取消连麦")
                            .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Removes the local entry before posting event 121 with the room id,
                            // which the existing comment says asks this side to leave the link
                            // screen.
                            mAdapter.delData(position);
                            //通知自己退出连麦界面
                            EventBus.getDefault().post(new SomethingChangEvent(121, roomId));

                        }
                    }).create().show();
                }else{
                    showCancelBottomDialog(userId);
                }

            }

            @Override
            public void switchToBigModel(int position){
                switchToBigModelImp(position);
            }
        });
    }


    /**
     * Only delegates to onRemoteUserOffLine, so removing anyone, including yourself, follows the
     * same big-view bookkeeping and empty-room check.
     */
    public void removePersonFromLink(String userId, boolean isSelf) {
        onRemoteUserOffLine(userId);
    }

    public void showCancelBottomDialog(String userId) {
        // Passes the link type from the original arguments, as a string, not this.linkType, which
        // changeLinkType or addNewPerson may since have changed.
        BookApplyForMastDialog instance = BookApplyForMastDialog.getInstance(userId, null,roomId,getArguments().getInt("linkType") + "");
        instance.show(getChildFragmentManager(), "cancelDialg");
        // Every callback is empty, so nothing the dialog reports changes this fragment's state.
        instance.setOnDismissListener(new BookApplyForMastDialog.OnDismissListener() {
            @Override
            public void onStartLink(String userId, String userName, String userImg) {

            }

            @Override
            public void itemChangeRemove(boolean isRemove) {

            }

            @Override
            public void itemChangeMute(boolean isMute) {

            }

            @Override
            public void itemChangeBlack(boolean isBlack) {

            }

            @Override
            public void onCancelLinking() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onStateChange(String userId, String state) {
            }
        });
    }



    /**
     * Closes your own link, reports link status "0" for this room to the server, then deletes the
     * channel if the grid is nearly empty.
     */
    public void exitRoom() {
        MyLog.i("testlink", "退出房间");

        closeUserLink(SPManager.getCurrentUserId(getContext()),true);
        Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), roomId, roomId, "0", "", null);

        closeChannel();

    }


    private void closeChannel(){
        // Runs only when fewer than 2 entries remain, meaning at most the local user. The delete
        // result is only logged, and errors are ignored.
        if(mAdapter != null && mAdapter.getItemCount() < 2){
            Map<String, String> map = new ArrayMap<>();
            map.put("channelId", roomId);
            MyLog.i("testlink", "delChannelID:" + roomId);
            Utils.GetDefaultMapRequestGet(map, "/chat/deleteChannel", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("testlink", "delChannel:" + response);
                }
            });
            // startMixTask is master-only; stopMixTask is likewise called here only for the
            // master.
            if(isMaster){
                stopMixTask();
            }
        }
    }

    /**
     * Returns early when the type is unchanged. Unlike addNewPerson, it neither stops the mix task
     * nor clears mixId before re-pushing.
     */
    public void changeLinkType(int linkType) {
        if(this.linkType == linkType){
            return;
        }
        this.linkType = linkType;
        mAdapter.changeLinkType(linkType);
        onLinkReConnect();
    }



    public void onLinkReConnect(){
        MyLog.i("testAliRtc","onLinkReConnect");
        // Hands the audio-only flag to the base class's switchPushVideo, turning the video push
        // off for type 1 and on otherwise.
        switchPushVideo(isAudioOnlyReal());
    }

    public void switchRealAudio() {

    }

    @Override
    protected void unBindListener() {
        super.unBindListener();
    }

    private void initLocalView() {
        // A translucent, top z-ordered surface lets the local preview draw over the other
        // SurfaceViews in the grid.
        localView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        localView.setZOrderOnTop(true);
        localView.setZOrderMediaOverlay(true);

        ChatMicUserBean bean = new ChatMicUserBean();
        bean.userId = SPManager.getCurrentUserId(getContext());
        bean.mCameraSurface = localView;
        bean.userIconUrl = SPManager.getCurrentUserImg(getContext());
        // The local tile starts with its video closed when the link is audio-only.
        bean.isCloseVideo = isAudioOnlyReal();
        mAdapter.addData(bean);
    }

    @Override
    public SophonSurfaceView getLocalView() {
        if(localView == null){
            MyLog.i("testAliRtc","localView isNull");
        }else{
            MyLog.i("testAliRtc","localView not null");
        }
        // Returned to the base class as the render target for the local camera.
        return localView;
    }

    @Override
    public void updateRemoteData(final ChartUserBean userBean, boolean isPushStreamBy) {
        MyLog.i("testAliRtc","add view updateRomoteData:" + userBean.getUserId() + " isOnlyReal:" + isAudioOnlyReal());
        // Engine callbacks can arrive on a worker thread, and adapter changes must run on the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChatMicUserBean bean = new ChatMicUserBean();
                bean.userId = userBean.getUserId();
                bean.mCameraSurface = userBean.getRenderView();
                bean.isCloseVideo = isAudioOnlyReal();
                // The avatar is fetched through the listener only for a user the adapter does not
                // already hold. addData is still called in both cases.
                if(!mAdapter.checkHaveUser(userBean.getUserId())){
                    if(listener != null){
                        bean.userIconUrl = listener.getUserImg(userBean.getUserId());
                    }
                }
                mAdapter.addData(bean);

                adapterNumChange();
                if(isBigModel){

                }
            }
        });
    }




    @Override
    public void onRemoteUserOffLine(String uid) {
        MyLog.i("testlink","onRemoteUserOffLine:" + uid);
        // The big-view bookkeeping runs on the calling thread before the removal is queued on the
        // UI thread. Example: with the big view at index 3, a user at index 1 leaving moves
        // bigModelPosition to 2.
        if(mAdapter.checkHaveUser(uid)){
            if(isBigModel){
                int postion = mAdapter.getUserPostion(uid);
                if(postion == bigModelPosition){
                    //就是当前的大屏主角
                    switchToNormalModel();
                }else if(postion < bigModelPosition){
                    bigModelPosition--;
                }
            }

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.removeData(uid);

                    // Checks the count 500 ms after the removal. If fewer than 2 entries are left,
                    // it posts event 121 so the screen is left.
                    recyclerViewPlay.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mAdapter != null && mAdapter.getItemCount() < 2){
                                //连麦界面没人了，发出退出通知
                                EventBus.getDefault().post(new SomethingChangEvent(121, roomId));
                            }
                        }
                    },500);

                    adapterNumChange();
                }
            });
        }

    }



    @Override
    public void onLinkSuccess() {
        MyLog.i("testAliRtc", "自己推流完成 onLinkSuccess");
        // Once your own push is up, only the master starts the server-side mix task.
        if(isMaster){
            startMixTask();
        }
    }

    @Override
    public void onNetWorkChange(final String uid, final boolean upBad, final boolean downBad) {
        // Skipped when the view or activity is gone; otherwise it forwards the per-user uplink and
        // downlink quality flags to the adapter on the UI thread.
        if(mAdapter != null && getActivity() != null){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyNetWorkChange(uid,upBad,downBad);
                    }
                });
        }
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_link_more;
    }



    @Override
    protected void getData() {
        // Loading data here means starting the base class's link service.
        startLinkService();
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }


    /**
     * Only logs the URL; nothing is fetched or mixed here.
     */
    public void startGetPullUrl(String url) {
        MyLog.i("testAliRtc","对方开始推 去获取对方推流并混流:" + url);
    }

    public void startGetMasterUrl(String url) {
        MyLog.i("testAliRtc","主播开始推 去获取对方推流并混流:" + url);

    }


    /**
     * Shows both side placeholders whatever the participant count.
     */
    private void adapterNumChange() {
        (viewLeftEmpty).setVisibility(View.VISIBLE);
        (viewRightEmpty).setVisibility(View.VISIBLE);
    }


    /**
     * 开启混流
     */
    private void startMixTask() {
        if(!isMaster){
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("id", roomId);
        // Sends "1" for an audio-only link and "0" for video, read at request time.
        map.put("isAudio",isAudioOnlyReal()?"1":"0");

        Utils.GetDefaultMapRequestGet(map, "/chat/startMPUTask", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testAliRtc","startMix:" + response + "  isReal:" + isAudioOnlyReal());
                // mixId is set only on an ok response; an error or a non-ok result leaves the
                // previous value.
                RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                if (objectModel.isOk()) {
                    mixId = objectModel.getData() + "";
                }
            }
        });
    }



    /**
     * Does nothing in audio-only mode. A View can have only one parent, so each surface is removed
     * from its tile's FrameLayout before it is added to flBigModel.
     */
    private void switchToBigModelImp(int position){
        if(isAudioOnlyReal()){
            return;
        }

        imgRemoteScan.setVisibility(View.VISIBLE);

        // Already full-size: tapping the same position returns early; another position swaps in
        // that tile's surface.
        if(isBigModel){
            if(bigModelPosition == position){
                return;
            }
            bigModelPosition = position;
            flBigModel.removeAllViews();
            if(mAdapter.getData().get(position).mCameraSurface != null){
                ViewParent parent = mAdapter.getData().get(position).mCameraSurface.getParent();
                if(parent != null && parent instanceof FrameLayout){
                    ((FrameLayout) parent).removeAllViews();
                }
                flBigModel.addView(mAdapter.getData().get(position).mCameraSurface,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }else{
            // Entering the full-size view hides the grid and tells the listener and adapter. The
            // loop then detaches every tile's surface, and only the tapped one is re-added to the
            // full-size frame.
            isBigModel = true;
            bigModelPosition = position;


            listener.switchBigModel(true);
            recyclerViewPlay.setVisibility(View.GONE);
            flBigModel.setVisibility(View.VISIBLE);
            flBigModel.removeAllViews();
            mAdapter.setBigModel(true);

            for(int i = 0;i < mAdapter.getData().size();i++){
                if(mAdapter.getData().get(i).mCameraSurface != null){
                    ViewParent parent = mAdapter.getData().get(i).mCameraSurface.getParent();
                    if(parent != null && parent instanceof FrameLayout){
                        ((FrameLayout) parent).removeAllViews();
                    }
                    if(i == position){
                        flBigModel.addView(mAdapter.getData().get(position).mCameraSurface,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
                    }

                }

            }

        }
    }

    /**
     * The views are always reset, but the flags and adapter are updated only if the full-size view
     * was active. Detached surfaces are not re-added here.
     */
    private void switchToNormalModel(){
        imgRemoteScan.setVisibility(View.GONE);
        flBigModel.removeAllViews();
        flBigModel.setVisibility(View.GONE);
        recyclerViewPlay.setVisibility(View.VISIBLE);
        listener.switchBigModel(false);
        if(isBigModel){
            isBigModel = false;
            bigModelPosition = -1;
            MyLog.i("testposition","switchToNormal:" + isBigModel);

            mAdapter.setBigModel(isBigModel);
        }
    }


    /**
     * Bound to the img_remote_scan view, which is shown only while a surface is full-size.
     */
    @OnClick({R.id.img_remote_scan})
    void itemClick(View view){
        switchToNormalModel();
    }


    /**
     * Addressed to the group through groupId rather than to one user, with type "14", chat_type
     * "3" and the removed user's id.
     */
    public void sendRemoveUser(String id) {
        ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
        sendMsg.groupId = roomId;
        Map<String, String> stringMap = new ArrayMap<>();
        stringMap.put("type", "14");
        stringMap.put("user_id", id);
        stringMap.put("chat_type", "3");
        stringMap.put("group_id", roomId);
        stringMap.put("group_user_id", roomId);
        sendMsg.sendMsgJson = JSON.toJSONString(stringMap);
        EventBus.getDefault().post(sendMsg);
    }


    /**
     * Addressed to otherId with type "8" and chat_type "2", carrying the local user's id, name and
     * avatar.
     */
    public void sendStartPushMqtt(){
        ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
        sendMsg.userId = otherId;
        Map<String, String> stringMap = new ArrayMap<>();
        stringMap.put("type", "8");
        stringMap.put("user_id", SPManager.getCurrentUserId(getContext()));
        stringMap.put("user_name",SPManager.getCurrentUserName(getContext()));
        stringMap.put("user_img",SPManager.getCurrentUserImg(getContext()));
        stringMap.put("chat_type", "2");
        stringMap.put("group_id", roomId);
        stringMap.put("group_user_id", roomId);
        sendMsg.sendMsgJson = JSON.toJSONString(stringMap);
        MyLog.i("testAliRtc","发出mqtt8给：" + sendMsg.userId + " msg:" + sendMsg.sendMsgJson);

        EventBus.getDefault().post(sendMsg);
    }

    /**
     * Same payload shape as sendStartPushMqtt, sent to otherId, but with type "9".
     */
    public void sendSwitchModel() {
        ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
        sendMsg.userId = otherId;
        Map<String, String> stringMap = new ArrayMap<>();
        stringMap.put("type", "9");
        stringMap.put("user_id", SPManager.getCurrentUserId(getContext()));
        stringMap.put("user_name",SPManager.getCurrentUserName(getContext()));
        stringMap.put("user_img",SPManager.getCurrentUserImg(getContext()));
        stringMap.put("chat_type", "2");
        stringMap.put("group_id", roomId);
        stringMap.put("group_user_id", roomId);
        sendMsg.sendMsgJson = JSON.toJSONString(stringMap);
        MyLog.i("testAliRtc","发出mqtt9给：" + sendMsg.userId + " msg:" + sendMsg.sendMsgJson);

        EventBus.getDefault().post(sendMsg);
    }

    /**
     * Same payload shape again, sent to otherId with type "10".
     */
    public void sendMasterSuccessModel() {
        ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
        sendMsg.userId = otherId;
        Map<String, String> stringMap = new ArrayMap<>();
        stringMap.put("type", "10");
        stringMap.put("user_id", SPManager.getCurrentUserId(getContext()));
        stringMap.put("user_name",SPManager.getCurrentUserName(getContext()));
        stringMap.put("user_img",SPManager.getCurrentUserImg(getContext()));
        stringMap.put("chat_type", "2");
        stringMap.put("group_id", roomId);
        stringMap.put("group_user_id", roomId);
        sendMsg.sendMsgJson = JSON.toJSONString(stringMap);
        MyLog.i("testAliRtc","发出mqtt10给：" + sendMsg.userId + " msg:" + sendMsg.sendMsgJson);
        EventBus.getDefault().post(sendMsg);
    }




}

/*
 * Wraps an AliRtcEngine for a multi-party link-up screen, while subclasses supply the local
 * SophonSurfaceView and react to remote users through abstract callbacks. The usual flow is
 * initRtcEngine to create the engine and bind the listener and notify objects, then
 * startLinkService to fetch auth data over HTTP and hand it to joinChannel. Engine notifications
 * about remote users and tracks become ChartUserBean objects passed to updateRemoteData. Control
 * messages for other room members are posted as ChatMqttSendMsg events on EventBus, and a looping
 * asset sound can play on a worker thread. unBindListener leaves the channel, destroys the engine
 * and clears the field that every other engine call checks.
 */
package com.calnoria.chating.Base;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcRemoteUserInfo;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.tools.AssetAudioPlayUtil;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;

import java.io.IOException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.sdk.SophonSurfaceView;

public abstract class BaseAliRtcMoreFragment extends BaseFragment {
    /**
     * Only the value 0 starts local preview in joinChannel and allows camera switching in
     * switchVideoCamera; any other value skips both.
     */
    protected int linkType;
    /**
     * Used as the RTC channel ID in the token request, as the MQTT group ID, and as the id sent
     * when stopping the mix task.
     */
    protected String roomId;
    /**
     * Mirrors the last value passed to isMuteAudio(boolean); it is stored even when no engine
     * exists yet.
     */
    protected boolean isMuteAudio;
    /**
     * stopMixTask sends its request only when this is true.
     */
    protected boolean isMaster;
    protected boolean isPlayMusicBg;
    protected String musicBgUrl;
    protected final String TAG = "testAliRtc";
    /**
     * Created once in initRtcEngine and set back to null in unBindListener; the other methods that
     * use it check for null first, so calls before init or after teardown do nothing.
     */
    protected AliRtcEngine mAliRtcEngine;
    protected SophonSurfaceView remoteView;

    /**
     * Engine-level callbacks: errors go to processOccurError, and upload quality is turned into
     * the two flags passed to onNetWorkChange.
     */
    private AliRtcEngineEventListener mEventListener = new AliRtcEngineEventListener() {
        @Override
        public void onJoinChannelResult(int result, String channel, int elapsed) {
            MyLog.i(TAG, "join result:" + result);
        }

        @Override
        public void onOccurError(int error, String message) {
            super.onOccurError(error, message);
            processOccurError(error);
        }

        @Override
        public void onNetworkQualityChanged(String userId, AliRtcEngine.AliRtcNetworkQuality upQuality, AliRtcEngine.AliRtcNetworkQuality downQuality) {
            super.onNetworkQualityChanged(userId, upQuality, downQuality);
            MyLog.i(TAG, "uid:" + userId + "quality: up:" + upQuality + " down:" + downQuality);
            // Example: an upQuality of AliRtcNetworkVeryBad gives netBad true and netDisConnect
            // false; downQuality only appears in the log line.
            boolean netBad = upQuality == AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkVeryBad;
            boolean netDisConnect = upQuality == AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkDisconnected;
            onNetWorkChange(userId, netBad, netDisConnect);
        }
    };

    /**
     * Per-user callbacks: a user coming online yields a ChartUserBean with no views, while an
     * available track yields one with render views through updateRemoteDisplay.
     */
    private AliRtcEngineNotify mEngineNotify = new AliRtcEngineNotify() {
        @Override
        public void onRemoteUserOnLineNotify(String uid, int elapsed) {
            MyLog.i(TAG, "onRemoteUserOnLineNotify:" + uid);
            // Returns quietly if the engine was never created or has already been destroyed.
            if (mAliRtcEngine == null) return;
            AliRtcRemoteUserInfo remoteUserInfo = mAliRtcEngine.getUserInfo(uid);
            // A user id the engine does not know produces no update.
            if (remoteUserInfo != null) {
                ChartUserBean userData = convertRemoteUserToUserData(remoteUserInfo);
                updateRemoteData(userData, true);
            }
        }

        @Override
        public void onRemoteUserOffLineNotify(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
            MyLog.i(TAG, "onRemoteUserOffLineNotify:" + uid);
            onRemoteUserOffLine(uid);
        }

        @Override
        public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
            MyLog.i(TAG, "onRemoteTrackAvailableNotify:" + uid);
            // onLinkSuccess runs on every track notification, before the views are set up, so
            // subclasses can receive it more than once.
            onLinkSuccess();
            updateRemoteDisplay(uid, audioTrack, videoTrack);
        }
    };

    /**
     * Posts to the UI thread, then reads the user's current canvases from the engine, reuses them
     * or creates new ones for each announced video track, binds them with setRemoteViewConfig and
     * passes the result to updateRemoteData.
     */
    private void updateRemoteDisplay(final String uid, final AliRtcEngine.AliRtcAudioTrack audioTrack, final AliRtcEngine.AliRtcVideoTrack videoTrack) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAliRtcEngine == null) return;
                AliRtcRemoteUserInfo remoteUserInfo = mAliRtcEngine.getUserInfo(uid);
                if (remoteUserInfo == null) {
                    Log.e("test", "updateRemoteDisplay remoteUserInfo = null, uid = " + uid);
                    return;
                }

                AliRtcEngine.AliRtcVideoCanvas cameraCanvas = remoteUserInfo.getCameraCanvas();
                AliRtcEngine.AliRtcVideoCanvas screenCanvas = remoteUserInfo.getScreenCanvas();
                AliRtcEngine.AliRtcVideoCanvas cameraRtcVideoCanvas = null;
                AliRtcEngine.AliRtcVideoCanvas screenRtcVideoCanvas = null;
                // With no video track nothing is bound here, and both canvases stay null.
                if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo) {
                    MyLog.i(TAG, "无视频流");
                    // 暂时不做处理
                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
                    MyLog.i(TAG, "相机流");
                    cameraRtcVideoCanvas = createCanvasIfNull(cameraCanvas);
                    mAliRtcEngine.setRemoteViewConfig(cameraRtcVideoCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen) {
                    MyLog.i(TAG, "屏幕流");
                    screenRtcVideoCanvas = createCanvasIfNull(screenCanvas);
                    mAliRtcEngine.setRemoteViewConfig(screenRtcVideoCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);
                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth) {
                    MyLog.i(TAG, "多流");
                    cameraRtcVideoCanvas = createCanvasIfNull(cameraCanvas);
                    mAliRtcEngine.setRemoteViewConfig(cameraRtcVideoCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                    screenRtcVideoCanvas = createCanvasIfNull(screenCanvas);
                    mAliRtcEngine.setRemoteViewConfig(screenRtcVideoCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);
                } else {
                    // Any other track value ends the method without an update.
                    return;
                }

                // Example: video AliRtcVideoTrackNo with audio AliRtcAudioTrackNo stops here,
                // while no video with any audio track goes on and sends a bean whose surfaces are
                // both null.
                if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo && audioTrack == AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo) {
                    MyLog.i(TAG, "无流");
                    return;
                }

                MyLog.i(TAG, "cameraIsNull:" + (cameraRtcVideoCanvas == null ? "is null" : "not null"));
                ChartUserBean remoteUserData = convertRemoteUserInfo(remoteUserInfo, cameraRtcVideoCanvas, screenRtcVideoCanvas);
                updateRemoteData(remoteUserData, true);
            }
        });
    }

    /**
     * Holder passed to updateRemoteData; surfaces are null when built from an online notification
     * or for a track that was not announced, and each flip flag is true only when its canvas
     * mirror mode is AliRtcRenderMirrorModeAllEnabled.
     */
    public class ChartUserBean {
        public String mUserId;
        public String mUserName;
        public boolean isVideo;

        /*---------- 相机 ---------*/
        public View mCameraSurface;

        public String getUserId() {
            return mUserId;
        }

        /**
         * Returns the camera surface only; the screen surface is reached through mScreenSurface.
         */
        public View getRenderView() {
            return mCameraSurface;
        }

        public boolean mIsCameraFlip;
        /*---------- 屏幕分享 ---------*/
        public View mScreenSurface;
        public boolean mIsScreenFlip;

    }

    /**
     * Called directly from the online notification and, for track updates, from the UI thread;
     * both callers pass show as true.
     */
    public abstract void updateRemoteData(ChartUserBean data, boolean show);

    /**
     * Fills in only id and name, leaving both surfaces null and both flip flags false.
     */
    private ChartUserBean convertRemoteUserToUserData(AliRtcRemoteUserInfo aliRtcRemoteUserInfo) {
        String userId = aliRtcRemoteUserInfo.getUserID();
        ChartUserBean data = new ChartUserBean();
        data.mUserId = userId;
        data.mUserName = aliRtcRemoteUserInfo.getDisplayName();
        data.mIsCameraFlip = false;
        data.mIsScreenFlip = false;
        return data;
    }

    /**
     * Copies each canvas view and derives its flip flag; a null canvas gives a null surface and
     * false.
     */
    private ChartUserBean convertRemoteUserInfo(AliRtcRemoteUserInfo aliRtcRemoteUserInfo, AliRtcEngine.AliRtcVideoCanvas cameraCanvas, AliRtcEngine.AliRtcVideoCanvas screenCanvas) {
        aliRtcRemoteUserInfo.getUserID();
        ChartUserBean data = new ChartUserBean();
        data.mUserId = aliRtcRemoteUserInfo.getUserID();
        data.mUserName = aliRtcRemoteUserInfo.getDisplayName();

        data.mCameraSurface = cameraCanvas != null ? cameraCanvas.view : null;
        data.mIsCameraFlip = cameraCanvas != null && cameraCanvas.mirrorMode == AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled;

        data.mScreenSurface = screenCanvas != null ? screenCanvas.view : null;
        data.mIsScreenFlip = screenCanvas != null && screenCanvas.mirrorMode == AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled;

        return data;
    }

    /**
     * Keeps a canvas that already has a view; otherwise builds a new one whose SophonSurfaceView
     * is set on top in Z order, above the local view that initRtcEngine keeps off the top, with
     * auto render mode.
     */
    private AliRtcEngine.AliRtcVideoCanvas createCanvasIfNull(AliRtcEngine.AliRtcVideoCanvas viewCanvas) {
        if (viewCanvas == null || viewCanvas.view == null) {
            viewCanvas = new AliRtcEngine.AliRtcVideoCanvas();
            SophonSurfaceView view = new SophonSurfaceView(getContext());
            view.setZOrderOnTop(true);
            view.setZOrderMediaOverlay(true);
            viewCanvas.view = view;
            viewCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
        }
        return viewCanvas;

    }

    /**
     * Does nothing once an engine exists, so a repeat call keeps the first listeners, local
     * canvas, beauty settings and ear-back state.
     */
    protected void initRtcEngine(boolean isVideo) {
        if (mAliRtcEngine == null) {
            mAliRtcEngine = AliRtcEngine.getInstance(getContext().getApplicationContext());
            mAliRtcEngine.setRtcEngineEventListener(mEventListener);
            mAliRtcEngine.setRtcEngineNotify(mEngineNotify);
            // The local view is made translucent and kept off the top so that remote views from
            // createCanvasIfNull draw above it.
            getLocalView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
            getLocalView().setZOrderOnTop(false);
            getLocalView().setZOrderMediaOverlay(false);
            AliRtcEngine.AliRtcVideoCanvas viewCanvas = new AliRtcEngine.AliRtcVideoCanvas();
            viewCanvas.view = getLocalView();
            viewCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
            mAliRtcEngine.setLocalViewConfig(viewCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);

            AliRtcEngine.AliRtcBeautyConfig config = new AliRtcEngine.AliRtcBeautyConfig();
            // Both beauty levels are set to 0.9 and the effect is switched on when the engine is
            // created.
            config.smoothnessLevel = 0.9f;
            config.whiteningLevel = 0.9f;
            mAliRtcEngine.setBeautyEffect(true, config);

            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // Ear-back starts on only if headphones are plugged in at init time; switchEarBack can
            // change it later.
            mAliRtcEngine.enableEarBack(ActivityUtils.isHeadphonesPlugged(audioManager));
        }
    }

    /**
     * initRtcEngine calls this several times to configure one canvas, so each call is expected to
     * return the same view.
     */
    public abstract SophonSurfaceView getLocalView();

    /**
     * 强制耳返开关
     */
    public void switchEarBack(boolean enable) {
        if (mAliRtcEngine != null) {
            mAliRtcEngine.enableEarBack(enable);
        }
    }

    /**
     * Engine exceptions are logged and swallowed, so a failed preview does not stop the caller.
     */
    protected void startPreview() {
        if (mAliRtcEngine == null) return;
        try {
            MyLog.i(TAG, "startPreview");
            mAliRtcEngine.startPreview();
        } catch (Exception e) {
            MyLog.i(TAG, "startPreview error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    protected void stopPreView() {
        if (mAliRtcEngine == null) return;
        try {
            mAliRtcEngine.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Audio-only stops preview before unpublishing video; switching back publishes video first and
     * then restarts preview through startPreview, which catches its own errors.
     */
    protected void switchPushVideo(boolean isOnlyAudio) {
        MyLog.i(TAG, "音视频切换：" + isOnlyAudio);
        // 只有音频
        if (mAliRtcEngine != null) {
            if (isOnlyAudio) {
                mAliRtcEngine.setAudioOnlyMode(true);
                mAliRtcEngine.stopPreview();
                mAliRtcEngine.publishLocalVideoStream(false);
            } else {
                mAliRtcEngine.setAudioOnlyMode(false);
                mAliRtcEngine.publishLocalVideoStream(true);
                startPreview();
            }
        }
    }

    public boolean isMuteAudio() {
        return isMuteAudio;
    }

    public void isMuteAudio(boolean muteAudio) {
        // The flag is stored before the engine check so isMuteAudio() reflects the request even
        // with no engine; the engine mute covers all local audio.
        this.isMuteAudio = muteAudio;
        if (mAliRtcEngine != null) {
            mAliRtcEngine.muteLocalMic(muteAudio, AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteAllAudioMode);
        }
    }

    protected void sendApplyLinkMqtt() {
    }

    public void sendDissApplyMqtt() {
    }

    public void agreeRtcLinkMqtt() {
    }

    /**
     * 发送拍客视频开关
     */
    public void sendPunchVideoMqtt(boolean isOpen) {
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.groupId = roomId;
        Map<String, Object> map = new ArrayMap<>();
        // The message goes out on EventBus for another component to publish; its JSON carries type
        // 5 when opening and 4 when closing, the current user id and chat_type 3, addressed to
        // roomId.
        map.put("type", isOpen ? "5" : "4");
        map.put("user_id", SPManager.getCurrentUserId(getContext()));
        map.put("chat_type", "3");
        chatMqttSendMsg.sendMsgJson = JSON.toJSONString(map);
        EventBus.getDefault().post(chatMqttSendMsg);
    }

    /**
     * 发送拍客音频开关
     */
    public void sendPunchAudioMqtt(boolean isOpen) {
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.groupId = roomId;
        Map<String, Object> map = new ArrayMap<>();
        // Same message shape as sendPunchVideoMqtt, with type 7 for open and 6 for close.
        map.put("type", isOpen ? "7" : "6");
        map.put("user_id", SPManager.getCurrentUserId(getContext()));
        map.put("chat_type", "3");
        chatMqttSendMsg.sendMsgJson = JSON.toJSONString(map);
        EventBus.getDefault().post(chatMqttSendMsg);
    }

    /**
     * 关闭某个连麦用户
     */
    public void closeUserLink(String userId, boolean isOpen) {
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.groupId = roomId;
        Map<String, Object> map = new ArrayMap<>();
        // Unlike the two senders above, this names the given userId rather than the current user,
        // uses 13 for open and 14 for close, and repeats roomId as group_id inside the JSON.
        map.put("type", isOpen ? "13" : "14");
        map.put("user_id", userId);
        map.put("chat_type", "3");
        map.put("group_id", roomId);
        chatMqttSendMsg.sendMsgJson = JSON.toJSONString(map);
        EventBus.getDefault().post(chatMqttSendMsg);
    }

    protected void delChannel() {
    }

    /**
     * 开始连接
     */
    protected void startLinkService() {
        // Requests RTC credentials for roomId and the current user, builds an AliRtcAuthInfo and
        // calls joinChannel; nothing happens if the fragment is inactive, the state is not 0 or
        // the data does not parse to a map.
        Map<String, Object> map = new ArrayMap<>();
        map.put("channelID", roomId);
        map.put("userId", SPManager.getCurrentUserId(getContext()));
        Utils.GetDefaultMapRequestGet(map, "/threePart/getRTCToken", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                MyLog.i("test", "获取鉴权：" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    // Concatenating with an empty string turns the payload into text for
                    // JSONUtil.getMap; a null payload becomes the text null.
                    Map<String, Object> dataMap = JSONUtil.getMap("" + restObjectModel.getData());
                    if (dataMap == null) return;
                    MyLog.i("testlink", "JoinChannelID:" + dataMap.get("channelID"));
                    // Each field is read the same way, so a missing key becomes the string null
                    // rather than a Java null.
                    String mToken = "" + dataMap.get("token");
                    String mGslb = "" + dataMap.get("GSLB");
                    String mChannelId = "" + dataMap.get("channelID");
                    String mAppId = "" + dataMap.get("appID");
                    String nonceStr = "" + dataMap.get("nonce");
                    String timestamp = "" + dataMap.get("timestamp");
                    AliRtcAuthInfo rtcAuthInfo = new AliRtcAuthInfo();
                    rtcAuthInfo.setChannelId(mChannelId);
                    rtcAuthInfo.setAppId(mAppId);
                    rtcAuthInfo.setNonce(nonceStr);
                    // Long.parseLong throws NumberFormatException when the timestamp is missing or
                    // not numeric, because a missing key arrives here as the text null.
                    rtcAuthInfo.setTimestamp(Long.parseLong(timestamp));
                    rtcAuthInfo.setUserId(SPManager.getCurrentUserId(getContext()));
                    rtcAuthInfo.setToken(mToken);//设置鉴权
                    // The single GSLB value is wrapped in a one-element array.
                    rtcAuthInfo.setGslb(new String[]{mGslb});
                    joinChannel(rtcAuthInfo);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    /**
     * 用户加入频道
     */
    protected void joinChannel(AliRtcAuthInfo rtcAuthInfo) {
        MyLog.i(TAG, "linkType:" + linkType);
        if (mAliRtcEngine == null) return;
        // Preview starts before joining only for linkType 0, while the speakerphone is switched on
        // for every join.
        if (linkType == 0) {
            startPreview();
        }
        mAliRtcEngine.enableSpeakerphone(true);
        mAliRtcEngine.joinChannel(rtcAuthInfo, SPManager.getCurrentUserId(getContext()));
    }

    protected void stopMixTask() {
        // The request is sent only when isMaster is true, and its response is only logged.
        if (!isMaster) return;
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", roomId);
        Utils.GetDefaultMapRequestGet(map, "/chat/stopMPUTask", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i(TAG, "stopMix:" + response);
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    public abstract void onRemoteUserOffLine(String userId);

    /**
     * 连麦成功
     */
    public abstract void onLinkSuccess();

    /**
     * 用户网络变化
     */
    public abstract void onNetWorkChange(String userId, boolean netBad, boolean netDisConnect);

    protected void dissConnectPlay() {
        // A new AssetAudioPlayUtil is created on every call to play the disconnect asset.
        AssetAudioPlayUtil assetAudioPlayUtil = new AssetAudioPlayUtil(getContext(), null);
        assetAudioPlayUtil.playAssetVideo("chat_disconnect.mp3");
    }

    /*******************错误状态监听****************************/
    private void processOccurError(int error) {
        // Two specific error codes are routed to noSessionExit, which logs a message; every other
        // code is ignored.
        switch (error) {
            case 16908812:
                noSessionExit(error);
                break;
            case 33620229:
                noSessionExit(error);
                break;
            default:
                break;
        }
    }

    private void noSessionExit(int error) {
        MyLog.e("testerror", "发生错误，请退出房间");
    }

    /*******************拍客模块****************************/
    public void switchVideoCamera() {
        if (mAliRtcEngine == null) return;
        if (mAliRtcEngine != null) {
            if (linkType == 0) {
                mAliRtcEngine.switchCamera();
            }
        }
    }

    /**
     * Created on playAssetVideo's worker thread and stopped and released by playAssetStop on the
     * caller's thread.
     */
    MediaPlayer player = null;
    private AssetManager assetManager;
    Thread mediaThread;
    /**
     * Set by both play methods and read by the completion listener to decide whether to loop
     * again.
     */
    boolean isStopPlay = false;

    /**
     * Sets the stop flag before stopping so the completion listener will not restart playback;
     * IllegalStateException from a player in the wrong state is ignored.
     */
    public void playAssetStop() {
        isStopPlay = true;
        if (mediaThread != null && mediaThread.isAlive()) {
            mediaThread.interrupt();
        }
        if (player != null) {
            try {
                player.stop();
                player.release();
            } catch (IllegalStateException e) {
            }

        }
    }

    boolean netBad, netDisConnect;

    public void playAssetVideo(final Context context) {
        isStopPlay = false;
        // A new thread is started on each call, so prepare() and start() run off the caller's
        // thread.
        mediaThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    player = new MediaPlayer();
                    assetManager = context.getAssets();
                    AssetFileDescriptor fileDescriptor = assetManager.openFd("chatconnect.mp3");
                    try {
                        player.setDataSource(fileDescriptor.getFileDescriptor(),
                                fileDescriptor.getStartOffset(),
                                fileDescriptor.getLength());
                    } finally {
                        // The descriptor is closed right after setDataSource, even when that call
                        // throws.
                        fileDescriptor.close();
                    }
                    player.prepare();
                    //开始播放
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.start();
                    player.setVolume(0.8f, 0.8f);
                    //单曲循环播放
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (isStopPlay) {

                            } else {
                                mediaPlayer.seekTo(0);
                                mediaPlayer.start();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
        mediaThread.start();
    }


    /**
     * Leaves the channel before destroying the engine, then clears the field so later calls and
     * notifications see null and do nothing.
     */
    @Override
    protected void unBindListener() {
        if (mAliRtcEngine != null) {
            mAliRtcEngine.leaveChannel();
            mAliRtcEngine.destroy();
            mAliRtcEngine = null;
        }
    }
}

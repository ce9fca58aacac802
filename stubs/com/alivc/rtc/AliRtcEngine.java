// Stand-in for the Aliyun RTC SDK: no media server or camera here. The engine keeps its local view,
// answers joinChannel on the main thread with a successful join of a channel in which nobody else
// ever appears, and so never reports a remote user.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class AliRtcEngine {

    public enum AliRtcAudioTrack {AliRtcAudioTrackNo}

    public enum AliRtcVideoTrack {AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth}

    public enum AliRtcNetworkQuality {AliRtcNetworkVeryBad, AliRtcNetworkDisconnected}

    public enum AliRtcRenderMode {AliRtcRenderModeAuto}

    public enum AliRtcRenderMirrorMode {AliRtcRenderMirrorModeAllEnabled}

    public enum AliRtcMuteLocalAudioMode {AliRtcMuteAllAudioMode}

    public enum AliRtcUserOfflineReason {}

    public static class AliRtcVideoCanvas {
        public SurfaceView view;
        public AliRtcRenderMode renderMode;
        public AliRtcRenderMirrorMode mirrorMode;
    }

    public static class AliRtcBeautyConfig {
        public float whiteningLevel;
        public float smoothnessLevel;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AliRtcEngineEventListener eventListener;
    private AliRtcVideoCanvas localCanvas;

    private AliRtcEngine() {
    }

    public static AliRtcEngine getInstance(Context context) {
        return new AliRtcEngine();
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.eventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
    }

    public void setLocalViewConfig(AliRtcVideoCanvas canvas, AliRtcVideoTrack track) {
        this.localCanvas = canvas;
    }

    /**
     * Ignored here, unlike the SDK, which renders that user's stream into the canvas.
     */
    public void setRemoteViewConfig(AliRtcVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
    }

    /**
     * This and the calls below through muteLocalMic are empty here, while the SDK applies beauty,
     * ear-back, speaker, audio-only, publishing and mute settings.
     */
    public void setBeautyEffect(boolean enable, AliRtcBeautyConfig config) {
    }

    public void enableEarBack(boolean enable) {
    }

    public void enableSpeakerphone(boolean enable) {
    }

    public void setAudioOnlyMode(boolean audioOnly) {
    }

    public void publishLocalVideoStream(boolean enable) {
    }

    public void muteLocalMic(boolean mute, AliRtcMuteLocalAudioMode mode) {
    }

    /**
     * Only checks that a local view was set; no camera preview is drawn, unlike the SDK.
     */
    public void startPreview() {
        if (localCanvas == null) {
            throw new IllegalStateException("setLocalViewConfig() first");
        }
    }

    public void stopPreview() {
    }

    public void switchCamera() {
    }

    public void joinChannel(AliRtcAuthInfo authInfo, final String userName) {
        final String channel = authInfo.getChannelId();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) eventListener.onJoinChannelResult(0, channel, 0);
            }
        });
    }

    /**
     * Always null here, while the SDK returns the info of a joined remote user.
     */
    public AliRtcRemoteUserInfo getUserInfo(String uid) {
        return null;
    }

    public void leaveChannel() {
    }

    public void destroy() {
        eventListener = null;
        localCanvas = null;
    }
}

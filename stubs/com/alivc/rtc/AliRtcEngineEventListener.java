// Stand-in for the Aliyun RTC SDK: the engine's own events (join result, network, errors).
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {
    public void onJoinChannelResult(int result, String channel, int elapsed) {
    }

    public void onNetworkQualityChanged(String userId, AliRtcEngine.AliRtcNetworkQuality upQuality, AliRtcEngine.AliRtcNetworkQuality downQuality) {
    }

    public void onOccurError(int error, String message) {
    }
}

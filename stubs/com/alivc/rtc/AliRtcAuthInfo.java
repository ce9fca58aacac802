// Stand-in for the Aliyun RTC SDK: the channel credentials. Only the channel is kept: no RTC
// server checks the rest here.
package com.alivc.rtc;

public class AliRtcAuthInfo {
    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAppId(String appId) {
    }

    public void setUserId(String userId) {
    }

    public void setNonce(String nonce) {
    }

    public void setToken(String token) {
    }

    public void setTimestamp(long timestamp) {
    }

    public void setGslb(String[] gslb) {
    }
}

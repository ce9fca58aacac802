// Stand-in for the Aliyun RTC SDK: the channel credentials, kept as given.
package com.alivc.rtc;

public class AliRtcAuthInfo {
    private String appId;
    private String channelId;
    private String userId;
    private String nonce;
    private String token;
    private long timestamp;
    private String[] gslb;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setGslb(String[] gslb) {
        this.gslb = gslb;
    }
}

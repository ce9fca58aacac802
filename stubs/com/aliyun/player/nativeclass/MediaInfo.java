// Stand-in for the Aliyun player SDK: what the player learnt about a source.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private final String coverUrl;
    private final int duration;

    public MediaInfo(String coverUrl, int duration) {
        this.coverUrl = coverUrl;
        this.duration = duration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDuration() {
        return duration;
    }
}

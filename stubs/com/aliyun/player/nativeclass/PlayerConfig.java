// Stand-in for the Aliyun player SDK: buffer and delay settings (milliseconds).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxDelayTime = 5000;
    public int mMaxBufferDuration = 50000;
    public int mHighBufferDuration = 3000;
    public int mStartBufferDuration = 500;
    public boolean mDisableVideo = false;
}

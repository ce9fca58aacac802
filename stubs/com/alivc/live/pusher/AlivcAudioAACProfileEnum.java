// Stand-in for the Aliyun live pusher SDK: a push setting.
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum {
    AAC_LC
}

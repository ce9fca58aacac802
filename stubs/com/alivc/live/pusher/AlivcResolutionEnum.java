// Stand-in for the Aliyun live pusher SDK: a push setting.
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_540P
}

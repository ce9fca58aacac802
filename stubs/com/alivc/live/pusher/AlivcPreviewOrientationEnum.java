// Stand-in for the Aliyun live pusher SDK: a push setting.
package com.alivc.live.pusher;

public enum AlivcPreviewOrientationEnum {
    ORIENTATION_PORTRAIT
}

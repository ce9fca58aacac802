// Stand-in for the Aliyun live pusher SDK: a push setting.
package com.alivc.live.pusher;

public enum AlivcLivePushCameraTypeEnum {
    CAMERA_TYPE_BACK, CAMERA_TYPE_FRONT
}

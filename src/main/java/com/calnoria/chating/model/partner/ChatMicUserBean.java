/*
 * Holds one microphone user's state: camera view, icon URL, and camera, sound and network flags.
 */
package com.calnoria.chating.model.partner;

import android.view.View;

public class ChatMicUserBean {
    public String userId;
    public View mCameraSurface;
    public String userIconUrl;
    public boolean isCloseVideo = true;//默认关闭摄像头
    public boolean isCloseMusic;//默认开启声音
    public boolean netBad = false;//是否网络不好
    public boolean netDisconnect = false;//是否网络断开连接
}

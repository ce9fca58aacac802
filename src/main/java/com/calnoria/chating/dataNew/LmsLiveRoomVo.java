/*
 * Serializable live-room value that carries only the isLive flag.
 */
package com.calnoria.chating.dataNew;

import java.io.Serializable;

/**
 * 直播间数据
 */
public class LmsLiveRoomVo implements Serializable{

    public boolean isLive;
}

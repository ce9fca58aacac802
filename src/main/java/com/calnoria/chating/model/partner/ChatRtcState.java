/*
 * Serializable, mutable state of a chat-room voice or video session kept in public fields;
 * getCountDownStartTime turns the endTime text into milliseconds left until that moment.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.tools.TimeUtils;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * @ClassName ChatRtcState
 * @Description 聊天室语音状态
 **/

public class ChatRtcState implements Serializable {

    public String groupId;
    public String roomId;
    public String roomUserId;
    public String userId;
    public String groupUserId;
    public String userName;
    public String userImg;
    public boolean isWorking;
    public boolean isReceive;
    public boolean isCloseMusic;
    public boolean isOutVoice;
    /**
     * Starts true, unlike the other flags, which default to false.
     */
    public boolean isCloseVideo = true;
    public boolean isVideo;
    public String endTime;
    public long time;
    public boolean remoteIsVideo;
    public int bigType;//大类型


    /**
     * Returns endTime minus now in milliseconds, or 0 when endTime is empty or TimeUtils cannot
     * turn it into a Date; the result goes negative once endTime has passed, e.g. an endTime 30
     * seconds ago gives about -30000.
     */
    public long getCountDownStartTime() {
        if (StringUtils.isEmpty(endTime)) return 0;
        Date date = TimeUtils.getLocalTimeZoneDate(endTime);

        if (date == null) return 0;

        return date.getTime() - new Date().getTime();
    }
}

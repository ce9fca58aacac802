/*
 * Holds one feedback entry (text or an audio file, with its poster and a playback flag) and turns
 * an audio length in milliseconds into display text.
 */
package com.calnoria.chating.view.msg.data;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.tools.TimeUtils;

public class FeedBackData {

    public String msg;
    public String fileUrl;
    public String fileType;
    public int duration;
    public String createDate;
    public UserVo userVo;
    public boolean isAudioPlaying;

    private String id;
    private String userId;

    /**
     * Only a fileType of "1" counts as audio; any other value means not audio.
     */
    public boolean isAudio(){
        if(fileType.equals("1"))
            return true;
        else
            return false;
    }


    /**
     * Under a minute shows rounded seconds with a trailing quote: 45400 ms gives 45.4 and prints
     * 45". From 60000 ms up, the seconds go to TimeUtils for formatting.
     */
    public String getAudioTimeString(long time) {
        float timeFloat = time * 1.0f / 1000;
        String result;
        if (timeFloat < 60) {
            int timeInt = Math.round(timeFloat);
            result = timeInt + "\"";
        } else {
            result = TimeUtils.getFormatDuration(timeFloat);
        }
        return result;
    }
}

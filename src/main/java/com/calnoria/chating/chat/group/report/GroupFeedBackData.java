/*
 * Holds one group feedback entry: its text, creation date, author and attached media list, plus a
 * flag for whether its audio is playing. The two helpers decide whether the entry is a voice entry
 * and turn a clip length into display text.
 */
package com.calnoria.chating.chat.group.report;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.tools.TimeUtils;

import java.util.List;

public class GroupFeedBackData {

    public String content;
    public String createDate;
    public List<MediaData> bmsBlogReportMediaVoList;
    private String id;
    private String userId;
    public UserVo userVo;

    public boolean isAudioPlaying;

    /**
     * This is true only when the first media item has fileType "1". A null or empty list gives
     * false, and any later items are not checked.
     */
    public boolean isAudio(){
        return bmsBlogReportMediaVoList != null && bmsBlogReportMediaVoList.size() > 0
                && bmsBlogReportMediaVoList.get(0).fileType.equals("1");
    }

    /**
     * The duration is in milliseconds and is divided by 1000. Under 60 seconds it becomes rounded
     * seconds with a trailing double quote, so 42400 gives 42". Longer clips go to
     * TimeUtils.getFormatDuration.
     */
    public String getAudioTimeString(long duration) {
        float duraValue = duration / 1000f;
        String timeString;
        if (duraValue < 60) {
            timeString = Math.round(duraValue) + "\"";
        }  else {
            timeString = TimeUtils.getFormatDuration(duraValue );
        }
        return timeString;
    }

}

/*
 * Holds an audio post's display fields and works out its length from the audioDuration text.
 * getAudioTimeMillisecond parses that text into milliseconds, and the no-argument
 * getAudioTimeString passes the result to the formatter.
 */
package com.calnoria.chating.model.msgDeatil;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;

import org.apache.commons.lang.StringUtils;

public class AudioModel {
    public String fileUrl;
    public String cover;

    public String audioDuration;
    public String nickName;
    public String lineType;
    public String userId;
    public boolean isNeedPay;
    public int shareNum;

    public String title;
    public String msg;
    public String source;

    public AudioModel() {
    }
    public String getAudioTimeString(){
        return getAudioTimeString(getAudioTimeMillisecond());
    }

    /**
     * The argument is read as milliseconds: 45600 becomes 45.6 and prints as 46" after rounding,
     * while a minute or more goes to TimeUtils.getFormatDuration.
     */
    public String getAudioTimeString(long second){
        float audioTime = second/1000f;
        if (audioTime<60){
            return Math.round(audioTime)+"\"";
        }else {
            return TimeUtils.getFormatDuration(audioTime);
        }
    }

    public long getAudioTimeMillisecond(){
        if (StringUtils.isEmpty(audioDuration)){
            return 0;
        }
        long second = 0;
        // Accepts minute'second" text, bare second" text or a plain number, all counted in
        // seconds: "2'30"" gives 2*60+30 = 150, returned as 150000.
        if (audioDuration.contains("\'")){
            String [] times = audioDuration.split("\'");
            second += Utils.getIntStr(times[0])*60L;
            second += Utils.getIntStr(times[1].replace("\"",""));
        }else if (audioDuration.contains("\"")){
            second = Utils.getIntStr(audioDuration.split("\"")[0]);
        }else {
            second = Utils.getIntStr(audioDuration);
        }
        return second*1000;
    }

}

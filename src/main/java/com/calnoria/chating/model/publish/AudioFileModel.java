/*
 * Holds an audio file path, crop bounds and playback state, and formats the bounds as decimal
 * seconds or clock strings.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.tools.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AudioFileModel {

    public String filePath;
    public long startTime; // 开始裁剪的起始时间戳
    public long endTime; // 结束裁剪时间戳

    public long videoStartTime; // 开始裁剪的起始时间戳
    public long videoEndTime; // 结束裁剪时间戳
    public boolean isPlaying; // 语音裁剪播放
    public float longTime;

    /**
     * Divides startTime by 1000, keeping two decimals rounded half-up, so 1235 becomes 1.24.
     */
    public float getFloatStartTime() {
        return new BigDecimal(startTime).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP).floatValue();
    }

    public float getFloatEndTime() {
        return new BigDecimal(endTime).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Casts to int before formatting and puts a fixed "00:" in front of the TimeUtils result.
     */
    public String getStartTime() {
        return "00:" + TimeUtils.getRecTimeStr((int) startTime);
    }

    public String getEndTime() {
        return "00:" + TimeUtils.getRecTimeStr((int) endTime);
    }

    /**
     * The cast truncates toward zero, so 2.9 returns 2.
     */
    public int getLongTime() {
        return (int) longTime;
    }
}

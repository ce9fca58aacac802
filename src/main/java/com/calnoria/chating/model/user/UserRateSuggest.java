/*
 * Holds one review or suggestion: its text, the author's details and a list of attached media. The
 * media helpers scan entityMediaVoList. Pictures are filtered with isPic, and the audio URL and
 * duration come from the first audio item. getAudioTimeMillisecond instead parses the duration
 * string of the first media item, whatever its kind, and getAudioTimeString formats that value for
 * display. The name and avatar getters prefer the nested userVo over the flat fields.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class UserRateSuggest {

    private String content;
    private String createDate;
    private String nick_name;
    private String icon_url;
    private String user_id;
    private String suggest;

    public UserDetailInfo2 userVo;
    public String type;// 类型：0律师，1疑难业务，2企服，3创业创新
    public String sex;
    public String professional;


    private List<AddressScore> score_info;

    public int score;
    public boolean isAudioPlaying;

    public List<FileUrlsEntity> entityMediaVoList;


    /**
     * Always returns a new list, which is empty when there are no media, so callers need no null
     * check. The order follows entityMediaVoList.
     */
    public ArrayList<FileUrlsEntity> getPics() {
        ArrayList<FileUrlsEntity> pics = new ArrayList<>();
        if (entityMediaVoList != null && entityMediaVoList.size() > 0) {
            for (int i = 0; i < entityMediaVoList.size(); i++) {
                if (entityMediaVoList.get(i).isPic()) {
                    pics.add(entityMediaVoList.get(i));
                }
            }
        }
        return pics;
    }

    /**
     * Takes the duration of the first audio item and converts it with Utils.getIntStr; the result
     * is 0 when there is no audio. It passes the raw duration on without the minute and second
     * parsing that getAudioTimeMillisecond does.
     */
    public long getDuration() {
        long allTime = 0;
        if (entityMediaVoList != null) {
            for (int i = 0; i < entityMediaVoList.size(); i++) {
                if (entityMediaVoList.get(i).isAudio()) {
                    allTime = Utils.getIntStr(entityMediaVoList.get(i).duration);
                    break;
                }
            }
        }
        return allTime;
    }

    /**
     * Gives "" when there is no audio item; otherwise it gives the fileUrl of the first audio item
     * and stops scanning.
     */
    public String getAudioUrl() {
        String urlString = "";
        if (entityMediaVoList != null) {
            for (int i = 0; i < entityMediaVoList.size(); i++) {
                if (entityMediaVoList.get(i).isAudio()) {
                    urlString = entityMediaVoList.get(i).fileUrl;
                    break;
                }
            }
        }
        return urlString;
    }

    public String getUserInfo() {
        if (userVo != null) {
            return userVo.getUserInfo();
        }
        return "";
    }


    /**
     * Only the first media item decides, so a list with a picture first and audio later returns
     * false.
     */
    public boolean isAudio() {
        if (entityMediaVoList != null && entityMediaVoList.size() > 0) {
            if (entityMediaVoList.get(0).isAudio()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回语音数据显示： 返回秒数 小于60显示秒
     * 返回01’20’’
     */
    public String getAudioTimeString() {
        long time = getAudioTimeMillisecond();
        return getAudioTimeString(time);
    }

    /**
     * time is in milliseconds. Below 60 seconds the seconds are rounded and followed by a double
     * quote, so 12400 ms gives 12". From 60 seconds on, formatting is left to
     * TimeUtils.getFormatDuration.
     */
    public String getAudioTimeString(long time) {
        float timeSecond = time / 1000f;
        if (timeSecond < 60) {
            return Math.round(timeSecond) + "\"";
        } else {
            return TimeUtils.getFormatDuration(timeSecond);
        }
    }

    public long getAudioTimeMillisecond() {
        if (entityMediaVoList == null || entityMediaVoList.size() == 0) {
            return 0;
        }
        // Concatenating with "" turns the duration into text whatever its declared type.
        String timeStringTemp = entityMediaVoList.get(0).duration + "";
        if (StringUtils.isEmpty(timeStringTemp)) {
            return 0;
        }
        long second = 0;
        // In the minute form, "1'20"" splits on the single quote into "1" and "20"", giving 1*60 +
        // 20 = 80 seconds. In the seconds-only form, "45"" keeps the text before the double quote.
        // A plain number is read as seconds.
        if (timeStringTemp.contains("\'")) {
            String[] split = timeStringTemp.split("\'");
            second += Utils.getIntStr(split[0]) * 60L;
            second += Utils.getIntStr(split[1].replace("\"", ""));
        } else if (timeStringTemp.contains("\"")) {
            String[] split = timeStringTemp.split("\"");
            second = Utils.getIntStr(split[0]);
        } else {
            second = Utils.getIntStr(timeStringTemp);
        }

        // Converts to milliseconds, so 80 seconds gives 80000, which getAudioTimeString divides
        // back by 1000.
        return second * 1000L;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Prefers the nested userVo's name; the flat nick_name is used only when userVo is null.
     */
    public String getNick_name() {
        if (userVo != null) {
            return userVo.getNick_name();
        }
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Prefers userVo's head URL. setIcon_url writes only the flat field, which this getter ignores
     * whenever userVo is set.
     */
    public String getIcon_url() {
        if (userVo != null) {
            return userVo.getHeadUrl();
        }
        return this.icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public List<AddressScore> getScore_info() {
        return score_info;
    }

    public void setScore_info(List<AddressScore> score_info) {
        this.score_info = score_info;
    }
}

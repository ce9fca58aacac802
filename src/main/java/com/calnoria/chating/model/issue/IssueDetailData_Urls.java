/*
 * Describes one attachment by a type code and file details, and sorts it into a kind. Code 0 is a
 * picture, 1 a video, 3 writing and 4 the isSpack kind, while 2 counts as writing or audio
 * depending on whether title is empty.
 */
package com.calnoria.chating.model.issue;

import com.calnoria.chating.tools.TimeUtils;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * 附件路径
 */
public class IssueDetailData_Urls implements Serializable {

    public String file_id;
    public String type;
    public String file_url;
    public String cover_url;
    public int sequence;
    public String title;
    public String title2;
    public String local_file;
    public String media_id;
    public String msg;
    public double duration;
    public int width;
    public int height;

    public boolean isPic(){
        // type.equals throws on a null type in these checks; getShowCover uses the null-safe
        // StringUtils.equals instead.
        if(type.equals("0")){
            return true;
        }
        return false;
    }

    public boolean isSpack(){
        if(type.equals("4")){
            return true;
        }
        return false;
    }

    public boolean isWritting(){
        if(type.equals("3")){
            return true;
        }
        // Example: type 2 with a title set is writing, while type 2 with an empty title is audio,
        // so the two checks never both hold.
        if(type.equals("2")&&!StringUtils.isEmpty(title)){
            return true;
        }
        return false;
    }

    public boolean isAudio(){
        if(type.equals("2")&&StringUtils.isEmpty(title)){
            return true;
        }
        return false;
    }

    public boolean isVideo(){
        if(type.equals("1")){
            return true;
        }
        return false;
    }

    public String getAudioTimeString(){
        return  TimeUtils.getFormatDurationLocal(duration);
    }

    public String getSaveTypeString(){
        // Code 2 maps to the audio label even when isWritting treats the item as writing, and code
        // 4 has no label.
        switch (type){
            case "0":
                return "图片";
            case "1":
                return "视频";
            case "2":
                return "音频";
            case "3":
                return  "文章";
            default:
                return "";
        }
    }

    /**
     * 获取英文
     */
    public String getSaveTypeEnglishString(){
        switch (type){
            case "0":
                return "Picture";
            case "1":
                return "Video";
            case "2":
                return "Audio";
            case "3":
                return  "Article";
            default:
                return "";
        }
    }

    public boolean isMaxImg(){
        return false;
    }

    public String getShowCover(){
        // Pictures show their own file; every other type, null included, shows cover_url.
        if(StringUtils.equals(type,"0")){
            return file_url;
        }
        return cover_url;
    }
}

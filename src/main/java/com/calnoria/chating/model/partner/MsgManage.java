/*
 * One chat or moments message kept in public string fields, plus derived display values:
 * getShowMsg builds the preview text from msg_type and, for voice-call messages (type 13), uses
 * getRtcStatusString and getAudioTimeString; the audio helpers parse audioDuration text; other
 * getters map status codes to labels. rtc_status and nickName are declared near the bottom but are
 * read by getRtcStatusString. status starts at 1, which getSendStatus shows as an empty label.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

/**
 * @ClassName MsgManage
 * @Description 聊天的管理
 **/

public class MsgManage {

    /**
     * Defaults to 1, a value getSendStatus maps to no label.
     */
    public int status = 1;
    public int msg_corner;
    public String log_id;
    public String log_type;
    public String msgId;
    //消息是否已读 0未读 1已读  2未知
    public String readed;//: "0/1/2"
    public String readedType;//: "0/1/2",
    public String redMoney;// : 0.00,
    public String audioDuration;
    public String canSee;// : 1    1都能看  2.用户看  3.群体看群 4.个人看
    public String coverUrl;
    public String onlineStatus;// : "1"   1在线 还是 2离线
    public String user_id;
    public String iconUrl;

    public String msg;// : "群消息",
    public String create_date;
    public String fileUrl;
    public String longitude;// :  "经度",
    public String latitude;//: "纬度",
    public String cover;
    public String coverNickName;
    public String msg_type;
    public String group_id;


    public int likeNum;//点赞人数
    public String likeStatus; // 点赞状态
    public String oldMsgId;
    public int share;//0不能转发 1能转发
    public boolean mine;
    public String cardContent;//名片
    public String link;//链接
    public String duration;
    public String distance;//距离

    public String outTime; //是否过期 0正常  1过期
    public String shareMap; //转发发红包的id与包数

    //排位
    public String city;
    public String sponsorId;
    public String sponsorType;
    public boolean isSelect;

    public String liveStatus; //发红包会有这个状态 0全部领取完毕 1还有可领取红包
    public boolean isBlacked; //true 删除成功，false 删除失败

    public boolean isFriend; //是否已经有同样的好友
    public boolean isBlack;//是否拉黑成功
    public boolean topFlag;//是否置顶
    public String activityStatus;//是否参加活动
    public String targetType;//目标类型
    public boolean isAudioPlaying;

    public boolean isCollect;//是否加入了收藏
    public boolean tag;

    public String collectId;
    /**
     * Parses msg_type with Utils.getIntStr and picks the preview: text types 0, 15 and 16 show msg
     * itself, media and red-packet types show a bracketed tag, 18 and 19 depend on mine, and any
     * unlisted type such as 4 or 20 yields "". An empty msg_type returns "" before parsing.
     */
    public String getShowMsg(){
        String msgTemp ="";
        if(StringUtils.isEmpty(msg_type)) return msgTemp;
        switch (Utils.getIntStr(msg_type)){
            case 0:
            case 15:
            case 16:
                msgTemp =msg;
                break;
            case 1:
                msgTemp ="[语音]";
                break;
            case 2:
                msgTemp ="[图片]";
                break;
            case 3:
            case 12:
            case 22:
                msgTemp ="[红包]";
                break;
            case 7:
                msgTemp ="[视频]";
                break;
            case 9:
                msgTemp ="[文章]";
                break;
            case 10:
                msgTemp ="[电台]";
                break;
            case 13:
                // Example: rtc_status "4" with duration "30" gives "[通话结束]30\""; with duration
                // "75" the seconds go to TimeUtils' minute format instead. An empty status leaves
                // the preview as "", and a non-numeric duration makes BigDecimal throw.
                String tempStatus = getRtcStatusString();
                if(!StringUtils.isEmpty(tempStatus)){
                    msgTemp ="["+getRtcStatusString()+"]";
                    if (!StringUtils.isEmpty(duration)) {
                        msgTemp += getAudioTimeString(((new BigDecimal(duration)).longValue() * 1000));
                    }
                }
                break;
            case 14:
                msgTemp ="[位置]";
                break;
            case 17:
                msgTemp="[菜谱分享]";

                break;
            case 18:
                if(mine){
                    msgTemp="邀请番友来拼桌";
                }else {
                    msgTemp="番友邀你来拼桌";
                }
                break;
            case 19:
                if(mine){
                    msgTemp="邀请番友吃大餐";
                }else {
                    msgTemp="番友邀你吃大餐";
                }
                break;

            case 21:
                // The inner switch only has a default path, so every msg_corner value gives the
                // same label.
                switch (msg_corner){
                    case 1:
                    default:
                        msgTemp="餐厅排位消息";
                        break;
                }
        }
        return msgTemp;
    }

    /**
     * Maps rtc_status codes to call-state text; "0" depends on mine and appends nickName, which
     * string concatenation prints as "null" if it was never set. Unknown codes and empty status
     * return "".
     */
    public String getRtcStatusString(){
        if(StringUtils.isEmpty(rtc_status)) return "";
        String tempMsg = "";
        switch (rtc_status) {
            case "0":
                tempMsg = mine? "正在等待对方接受邀请...":nickName+"邀请你进行语音通话...";
                break;
            case "1": //取消
                tempMsg = "通话已取消";
                break;
            case "2": //拒绝
                tempMsg = "通话已拒绝";
                break;
            case "1_0": //超时
                tempMsg = "通话未接听";
                break;
            case "3":
                tempMsg = "通话中";
                break;
            case "4": //通话结束(双方都有计时)
                tempMsg = "通话结束";
                break;
            case "4_0": //通话中断
                tempMsg = "通话中断";
                break;

            case "5": //系统关闭了通话
                tempMsg = "系统已关闭通话";
                break;
        }
        return tempMsg;
    }

    /**
     * Accepts three forms of audioDuration: m'ss", seconds with a trailing ", or a bare number,
     * and returns milliseconds. Example: "1'05\"" splits on ' into "1" and "05\"", giving 60+5 =
     * 65 s, so 65000; "12\"" gives 12000; empty gives 0. Text ending right after ' leaves strs
     * with one element, so strs[1] throws.
     */
    public long getAudioTimeMillisecond(){
        if(StringUtils.isEmpty(audioDuration)) return 0;
        long time = 0;
        if(audioDuration.contains("'")){
            String[] strs = audioDuration.split("'");
            time = time + 60*(long)Utils.getIntStr(strs[0]);
            time = time + Utils.getIntStr(strs[1].replace("\"",""));
        }else if (audioDuration.contains("\"")) {
            time = Utils.getIntStr(audioDuration.split("\"")[0]);
        } else {
            time = Utils.getIntStr(audioDuration);
        }



        return time*1000;

    }

    /**
     * Same parsing as getAudioTimeMillisecond but returns whole seconds as an int, e.g. "1'05\""
     * gives 65.
     */
    public int getTimeIntValue(){
        if(StringUtils.isEmpty(audioDuration)) return 0;
        int time = 0;
        if(audioDuration.contains("'")){
            String[] strs = audioDuration.split("'");
            time = (int) (time + 60*(long)Utils.getIntStr(strs[0]));
            time = time + Utils.getIntStr(strs[1].replace("\"",""));
        }else if (audioDuration.contains("\"")) {
            time = Utils.getIntStr(audioDuration.split("\"")[0]);
        } else {
            time = Utils.getIntStr(audioDuration);
        }
        return time;
    }

    public String getAudioTimeString(){
        long time = getAudioTimeMillisecond();
        return  getAudioTimeString(time);
    }

    /**
     * Below 60 seconds rounds to whole seconds with a " suffix, e.g. 2600 ms is 2.6 and gives
     * "3\""; 60 seconds and above is passed to TimeUtils.getFormatDuration as float seconds.
     */
    public String getAudioTimeString(long time) {

        float f = time / (float) 1000;
        String timeString = "";

        if (f < 60) {
            long l = Math.round(f);
            timeString = l + "\"";
        } else {
            timeString = TimeUtils.getFormatDuration(f);
        }
        return timeString;
    }

    /**
     * Returns null for an empty coverUrl, the value unchanged if it contains "http" anywhere, and
     * otherwise the value prefixed with the base that ApiPaths.host returns.
     */
    public String getCoverUrl(){
        if(StringUtils.isEmpty(coverUrl)) return null;
        String tempUrl =coverUrl;
        if(!coverUrl.contains("http")){
            tempUrl = ApiPaths.host("https://media-storage.example/") + coverUrl;
        }
        return tempUrl;
    }

    /**
     * "1" means received and "0" not received; anything else, null included, is shown as expired.
     */
    public String getRedBagStaue(){
        if("1".equals(readedType)){
            return "已领取";
        }else if("0".equals(readedType)){
            return "未领取";
        }else {
            return "已过期";
        }
    }

    /**
     * fileUrl may hold several comma-separated URLs; only the first is returned, and text with no
     * comma comes back whole.
     */
    public String getFirstFileUrl(){
        if(StringUtils.isEmpty(fileUrl)) return "";
        return fileUrl.split(",")[0];
    }
    /**
     * A String rather than an int because codes such as "1_0" and "4_0" mark timeout and
     * interrupted calls.
     */
    public String rtc_status;

    public int getMsgType(){
        return Utils.getIntStr(msg_type);
    }

    /**
     * Turns each two-character backslash-n sequence in the stored text into a real line break;
     * null or empty gives "".
     */
    public String getMsg(){
        return StringUtils.isEmpty(msg)? "":msg.replace("\\n","\n");
    }

    public boolean isOnLine(){
        if("1".equals(onlineStatus)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Only 0, 2 and 3 have labels; the default 1 and any other value give "".
     */
    public String getSendStatus(){
        String msg = "";
        switch (status) {
            case 0:
                msg = "发送中";
                break;

            case 3:
                msg = "被覆盖";
                break;

            case 2:
                msg = "发送失败";
                break;
        }
        return msg;
    }

    public String getCreateTime(){
        // An empty create_date gives "" without calling TimeUtils.
        return StringUtils.isEmpty(create_date)? "":TimeUtils.getTimeDistance(create_date);
    }

    public boolean isTop(){
        return topFlag;
    }

    public boolean isOutTime(){
        if("1".equals(outTime)) return true;
        return false;
    }

    /**
     * Display name used by getRtcStatusString in the text for an incoming call invite.
     */
    public String nickName;

}

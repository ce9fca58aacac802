/*
 * Describes another user as seen from the current one, for friend lists, mic linking and bookings,
 * and turns stored codes into flags and labels. When the nested userVo is set, name, icon, profile
 * text and app-online state come from it instead of the flat fields. Mic linking is tracked by
 * micStatus together with micDate, and the apply and refuse states count only while TimeUtils
 * reports a distance below 900 from micDate. Blocking is spread over separate flags (black,
 * blacked, my_black) that are read independently.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.model.Collect;
import com.calnoria.chating.tools.TimeUtils;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/***
 * 用户好友信息
 */
public class UserFriendInfo implements Serializable {

    /**
     * Read through isMuteSend.
     */
    public boolean banSend;

    public void setBlack(boolean black) {
        this.black = black;
    }

    /**
     * Returned by isBlack; separate from blacked, which isBeBlack returns, and from the my_black
     * code.
     */
    public boolean black;

    public boolean isBeBlack() {
        return blacked;
    }

    public boolean blacked;

    /**
     * 是否在线
     */
    public boolean online;

    public boolean collect;
    public boolean isBlack() {
        return black;
    }


    public boolean isCollect() {
        return collect;
    }

    /**
     * When non-null, wins over nickName, icon, online_status and the sex-based profile text in the
     * getters below.
     */
    public UserDetailInfo2 userVo;
    public String user_type;
    public String is_auth;
    public String id;

    public String collect_id;

    public String isAudio;

    public boolean isSelect;


    @Deprecated
    private Collect collect_info;

    public int is_push;

    public double rewardMoney;

    public float sponsorMoney;

    /**
     * Link code read by isLinking ("2"), isApplyLink ("1" or "4") and isDisAgreeShow ("3");
     * written by setMicStatus and setLinkStatus.
     */
    public String micStatus;

    public void setMicStatus(String micStatus) {
        this.micStatus = micStatus;
    }

    public String getMicStatus() {
        return micStatus;
    }

    public float getSponsorMoney(){
        return sponsorMoney;
    }
    /**
     * 用户是否在线
     */
    public boolean roomOnline(){
        // Derived from isPass, not from online or online_status; only "1" gives true.
        return "1".equals(isPass);
    }

    /**
     * Used only when userVo is null; a null value counts as online, because only "0" means
     * offline.
     */
    private String online_status;//app在线状态


    private String nickName;
    private String icon;
    private String signature;
    private String age;
    private String professional;
    private String sex;
    public String isPass;

    /**
     * Writes micDate, the field also set by setMic_date and read by getUpdate_date and
     * getMic_date.
     */
    public void setLinkDate(String micDate) {
        this.micDate = micDate;
    }

    public boolean canShowLink(){
        // True while linked or while an application is still recent; a refusal (code "3") does not
        // count.
        return isLinking()||isApplyLink();
    }

    public boolean isMuteSend(){
        return banSend;
    }

    public boolean isOnline(){
        // Delegates to isAppOnline, whereas isOnLine with a capital L returns the online field, so
        // the two can disagree.
        return isAppOnline();
    }

    public String getUpdate_date() {
        return micDate;
    }

    public String micDate;

    /**
     *  连麦状态
     */
    public boolean isLinking(){
        // A linked state also needs a non-empty micDate, but unlike the apply check it has no time
        // limit.
        return "2".equals(micStatus)&&!StringUtils.isEmpty(micDate);
    }

    /**
     * 是否申请连麦
     */
    public boolean isApplyLink(){
        // For example, micStatus "4" with a distance of 300 from micDate gives true; a distance of
        // 900 or more, or an empty micDate, gives false.
        return ("1".equals(micStatus)||"4".equals(micStatus))&&!StringUtils.isEmpty(micDate)&&TimeUtils.getTimeDistanceForSecond(micDate)<900;
    }

    //是否拒绝
    public boolean isDisAgreeShow(){
        // Shows a refusal only for code "3" and only while the distance from micDate stays below
        // 900.
        return "3".equals(micStatus)&&TimeUtils.getTimeDistanceForSecond(micDate)<900;
    }


    /**
     * Despite the parameter name, this writes micStatus; the isPass field that roomOnline reads
     * does not change.
     */
    public void setLinkStatus(String isPass){
        this.micStatus = isPass;
    }

    public boolean isOnLine(){
        return online;
    }

    public boolean isAppOnline(){
       // Any status other than "0", including null, counts as online; userVo's onlineStatus
       // decides whenever userVo exists, even if online_status is also set.
       if (userVo!=null){
           return !"0".equals(userVo.onlineStatus);
       }else {
           return !"0".equals(online_status);
       }

    }

    /**
     * Uses the nested record's getShowNickName when present, otherwise the raw nickName, which may
     * be null.
     */
    public String getShowName(){
        if (userVo!=null){
            return userVo.getShowNickName();
        }else {
            return nickName;
        }
    }

    /**
     * An int here, unlike the string status_code of UserDetailInfo; isPassAli compares it with 1,
     * so the default 0 fails.
     */
    private int status_code;

    /**
     * 是否阿里认证通过
     * @return
     */
    public boolean isPassAli(){
        return 1==status_code;
    }
    /**
     * Refines PayStatusString for status codes 9, 10 and 11 in order mode.
     */
    private String is_arrive;
    private String status;
    private String log_id;
    private String my_black;

    public String getPersonInfo() {
        return getUserInfo();
    }

    public boolean isMyblack(){
        // True for "1" or "2"; null or any other code gives false.
        return "2".equals(my_black)||"1".equals(my_black);
    }

    /**
     * Without userVo the text holds only the sex label, so an unknown sex gives an empty string.
     */
    public String getUserInfo(){
        if (userVo!=null){
            return userVo.getUserInfo();
        }else {
            String userInfo = "";
            userInfo += getSextString();
            return  userInfo;
        }

    }

    /**
     * "0" gives male, "1" female; null, empty or any other code gives an empty string.
     */
    public String getSextString(){
        if (!StringUtils.isEmpty(sex)){
            if ("0".equals(sex)){
                return "男";
            }else if ("1".equals(sex)){
                return "女";
            }else {
                return "";
            }
        }else {
            return "";
        }

    }

    /**
     * Turns null into an empty string so the result can be shown directly.
     */
    public String getShowSingnature(){
        if (StringUtils.isEmpty(signature)){
            return "";
        }else {
            return signature;
        }
    }


    /**
     * The same status code reads differently per mode. With isOrder true, 0 or 3 means a group
     * order in progress, 4 or 16 in delivery, 5 rejected, 7, 1 or 13 cancelled, and 12 booked.
     * With isOrder false, 0, 3 or 12 mean booked, 4 or 16 joined, 5 table rejected, 7 attendance
     * cancelled, and 1 or 13 booking cancelled. Codes 2, 6, 8, 14, 15 and unknown codes give an
     * empty string in both modes.
     */
    public String PayStatusString(boolean isOrder){
        if (isOrder){
            if ("0".equals(status)||"3".equals(status)){
                return "拼单中";
            }else if ("4".equals(status)||"16".equals(status)){
                return "配送中";
            }else if ("5".equals(status)){
                return "拼单未通过";
            }else if ("6".equals(status)||"2".equals(status)){
                return "";
            }else if ("7".equals(status)){
                return "已取消";
            }else if ("12".equals(status)){
                return "已预约";
            }else if ("14".equals(status)||"8".equals(status)){
                return  "";
            }else if ("15".equals(status)){
                return  "";
            }else if ("9".equals(status)|"10".equals(status)||"11".equals(status)){
                // In order mode, codes 9, 10 and 11 depend on is_arrive: "2" gives delivered, "1"
                // delivered by system default, and anything else empty; without isOrder they stay
                // empty.
                if ("2".equals(is_arrive)){
                    return "已送达";
                }else if ("1".equals(is_arrive)){
                    return "系统已默认送达";
                }
                return "";
            }else if ("1".equals(status)||"13".equals(status)){
                return "已取消";
            }else {
                return "";
            }
        }else {
            if ("0".equals(status)||"3".equals(status)){
                return "已预约";
            }else if ("4".equals(status)||"16".equals(status)){
                return "已加入";
            }else if ("5".equals(status)){
                return "拼桌未通过";
            }else if ("6".equals(status)||"2".equals(status)){
                return "";
            }else if ("7".equals(status)){
                return "已取消赴约";
            }else if ("12".equals(status)){
                return "已预约";
            }else if ("14".equals(status)||"8".equals(status)){
                return  "";
            }else if ("15".equals(status)){
                return  "";
            }else if ("9".equals(status)|"10".equals(status)||"11".equals(status)){
                return "";
            }else if ("1".equals(status)||"13".equals(status)){
                return "已取消预约";
            }else {
                return "";
            }
        }


    }
    /**
     * Reads the public userId field declared at the end of the class; setUser_id writes the same
     * field.
     */
    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    public String getNick_name() {
        // Prefers userVo.nickName when userVo is set, so a name stored by setNick_name stays
        // hidden until userVo is null.
        if (userVo!=null){
            return userVo.nickName;
        }else {
            return nickName;
        }
    }

    public void setNick_name(String nick_name) {
        this.nickName = nick_name;
    }

    public String getIcon_url() {
        // Same precedence as getNick_name: a value set through setIcon_url shows only while userVo
        // is null.
        if (userVo!=null){
            return userVo.icon;
        }else {
            return icon;
        }
    }

    public void setIcon_url(String icon_url) {
        this.icon = icon_url;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Collect getCollect_map() {
        return collect_map;
    }


    /**
     * Separate from collect_map; reading or writing one does not affect the other.
     */
    @Deprecated
    public Collect getCollect_info() {
        return collect_info;
    }

    @Deprecated
    public void setCollect_info(Collect collect_info) {
        this.collect_info = collect_info;
    }

    public void setCollect_map(Collect collect_map) {
        this.collect_map = collect_map;
    }

    private Collect collect_map;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }


    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getSexDrawable(){
        return -1;
    }


    public String getMic_date() {
        return micDate;
    }

    public void setMic_date(String mic_date) {
        this.micDate = mic_date;
    }

    public String getIs_arrive() {
        return is_arrive;
    }

    public void setIs_arrive(String is_arrive) {
        this.is_arrive = is_arrive;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getMy_black() {
        return my_black;
    }

    public void setMy_black(String my_black) {
        this.my_black = my_black;
    }

    public String getOnline_status() {
        return online_status;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
    }

    public String userId;
    public BookLSOrder order_info;
}

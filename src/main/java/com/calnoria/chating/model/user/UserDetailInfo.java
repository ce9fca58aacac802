/*
 * Holds one user's profile as mostly string-coded fields and turns those codes into display labels
 * and yes/no checks. Two verification codes drive parallel groups of methods: video_status feeds a
 * label, canClickVideo and companyCanEdit, and company_status feeds a label and
 * canClickCompStatue. status_code, valid_email and hasPwd are string flags where only "1" counts
 * as true. No check throws on a null field, because the string tests either use
 * StringUtils.isEmpty or call equals on a literal, so a freshly built instance allows editing and
 * shows empty labels.
 */
package com.calnoria.chating.model.user;

import org.apache.commons.lang.StringUtils;

@Deprecated
public class UserDetailInfo {

    private String uuid;
    /**
     * Exposed through isMaxVideos and setMaxVideos, so bean-style tools see a property named
     * maxVideos.
     */
    private boolean isMaxVideos;
    private String video_cover_url;
    private boolean can_update_score;
    private boolean pub_black;
    private int collect_num1;
    private int collect_num2;
    private boolean can_pub_video;//是否能发布视频
    private String role;
    /**
     * Compared with "1" by isPassAli, and that check alone is enough for haveBaseInfo to return
     * true.
     */
    private String status_code;
    private String is_passed;
    private String nick_name;
    private String sex;
    private String birthday;
    private String avatar_url;
    private String province;
    private String city;
    private String image_url;
    private String sinaId;
    private String real_name;
    private String phone;
    private String addressId;
    private String address;
    /**
     * Stored as a code string but read back as a boolean through getHasPwd.
     */
    private String hasPwd;//是否设置密码
    /**
     * Raw number, kept whole here; getShowIdCard is the masked form meant for display.
     */
    private String idcard_no;

    private String email;
    private String qqId;
    private String weixinId;
    private String user_type;
    private String user_new_type;
    /**
     * Also read by companyCanEdit, so it decides company editing as well as the video entry.
     */
    private String video_status;//认证0待审核,1审核成功,2审核失败,-1需认证
    private String company_status;//企业认证0待审核,1审核通过,2审核失败,-1需认证
    private String company_name;
    private String externalType;
    private String org_no;//营业执照
    private String company_url;//营业执照图片地址
    /**
     * Integer code in steps of ten; the unset default 0 maps to an empty label.
     */
    private int education;

    private String real_city;
    /**
     * Only "1" counts as verified, per isEmailPassed.
     */
    private String valid_email;
    private String town;
    private String video_url;
    private String signature;
    private String credit_score;
    private String professional;//行业
    private String nation;
    private String userId;


    /**
     * Maps codes 10 to 100 to a level label, from primary school at 10 up to postdoctoral at 100;
     * for example 60 gives the bachelor's label. Any other value, including 0 from an unset field,
     * gives an empty string.
     */
    public String getEducationString(){

        switch (education){
            case 10:
                return "小学";
            case 20:
                return "初中";
            case 30:
                return "高中";
            case 40:
                return "中专";
            case 50:
                return "大专";
            case 60:
                return "本科";
            case 70:
                return "研究生";
            case 80:
                return "硕士";
            case 90:
                return "博士";
            case 100:
                return "博士后";
            default:
                return "";

        }

    }
    /**
     * A user whose status_code is "1" counts as complete whatever else is filled. Otherwise phone,
     * email and video_url must all be non-null and non-empty, so a user with phone and email but
     * no video_url gets false.
     */
    public boolean haveBaseInfo(){
        if (isPassAli()){
            return true;
        }
        return !StringUtils.isEmpty(phone)&&!StringUtils.isEmpty(email)
                &&
                !StringUtils.isEmpty(video_url);

    }
    //实名信息是否填写
    public boolean haveRealInfo(){
        return true;
    }
    //是否通过阿里认证
    public boolean isPassAli(){
        // Only the exact string "1" passes; null, "0" or " 1" all fail.
        return "1".equals(status_code);
    }

    /**
     * Reads video_status, not company_status, with the same table as canClickVideo: null, empty,
     * "-1" and "2" allow editing, while "1" and "0" block it.
     */
    public boolean companyCanEdit(){
        if (StringUtils.isEmpty(video_status)){
            return true;
        }else {
            switch (video_status){
                case "-1"://未提交
                case "2"://认证失败
                    return true;
                case "1"://认证成功
                case "0"://审核中
                    return false;
            }
        }
        // Reached for any code the switch does not list, such as "3", which therefore allows
        // editing.
        return true;
    }


    public boolean isShowVideoNoData(){
        // True only for "-1"; an empty status gives false here even though canClickVideo allows
        // the tap.
        return "-1".equals(video_status);
    }

    public boolean isShowVideoNoPass(){
        // True only for "2", the failed-review code.
        return "2".equals(video_status);
    }

    /**
     * "-1" and "2" share the prompt to shoot the verification video, so the label does not tell a
     * first attempt from a retry. "1" and "0" give the verified and under-review texts, and null,
     * empty or unlisted codes give an empty string.
     */
    public String getVideoStatueString(){
        if (StringUtils.isEmpty(video_status)){
            return "";
        }else {
           switch (video_status){
               case "-1"://未提交
               case "2"://认证失败
                   return "去拍摄认证视频";
               case "1"://认证成功
                   return "个人视频已认证";
               case "0"://审核中
                   return "视频已提交 审核中";
           }
        }
        return "";
    }

    /**
     * Same decision table as companyCanEdit on the same field; if the codes change, keep the two
     * in step or they will disagree.
     */
    public boolean canClickVideo(){
        if (StringUtils.isEmpty(video_status)){
            return true;
        }else {
            switch (video_status){
                case "-1"://未提交
                case "2"://认证失败
                    return true;
                case "1"://认证成功
                case "0"://审核中
                    return false;
            }
        }
        return true;
    }

    /**
     * Applies the table to company_status: tappable while empty, not submitted or failed, and
     * blocked once approved or pending review.
     */
    public boolean canClickCompStatue(){
        if (StringUtils.isEmpty(company_status)){
            return true;
        }else {
            switch (company_status){
                case "-1"://未提交
                case "2"://认证失败
                    return true;
                case "1"://认证成功
                case "0"://审核中
                    return false;
            }
        }
        return true;
    }

    /**
     * Each label carries an embedded \n so it renders on two lines. "1" and "0" both give the
     * reviewed text, so approved and pending look alike here; null, empty or unlisted codes give
     * an empty string.
     */
    public String getCompleStatueString(){
        if (StringUtils.isEmpty(company_status)){
            return "";
        }else {
            switch (company_status){
                case "-1"://未提交
                    return "去\n拍摄";
                case "2"://认证失败
                    return "重新\n拍摄";
                case "1"://认证成功
                case "0"://审核中
                    return "证件\n已审核";
            }
        }
        return "";
    }
    /**
     * When idcard_no is longer than 10 characters, keeps its first 5 and last 4 with four
     * asterisks between, so "ABCDEFGHIJKL" becomes "ABCDE****IJKL" and the result is always 13
     * characters. A value of 1 to 10 characters becomes "***" entirely, and null or empty gives an
     * empty string.
     */
    public String getShowIdCard(){
        if (!StringUtils.isEmpty(idcard_no)){
            if (idcard_no.length()>10){
                return idcard_no.substring(0,5)+"****"+idcard_no.substring(idcard_no.length()-4,idcard_no.length());
            }else {
                return "***";
            }
        }
        return "";
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVideo_status() {
        return video_status;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public String getCompany_status() {
        return company_status;
    }

    public void setCompany_status(String company_status) {
        this.company_status = company_status;
    }

    public String getVideo_cover_url() {
        return video_cover_url;
    }

    public void setVideo_cover_url(String video_cover_url) {
        this.video_cover_url = video_cover_url;
    }

    public String getCompany_url() {
        return company_url;
    }

    public void setCompany_url(String company_url) {
        this.company_url = company_url;
    }

    public int getCollect_num1() {
        return collect_num1;
    }

    public void setCollect_num1(int collect_num1) {
        this.collect_num1 = collect_num1;
    }

    public int getCollect_num2() {
        return collect_num2;
    }

    public void setCollect_num2(int collect_num2) {
        this.collect_num2 = collect_num2;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isEmailPassed(){
        // Null or any code other than "1" gives false.
        return "1".equals(valid_email);
    }
    public String getValid_email() {
        return valid_email;
    }

    public void setValid_email(String valid_email) {
        this.valid_email = valid_email;
    }

    public String getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getOrg_no() {
        return org_no;
    }

    public void setOrg_no(String org_no) {
        this.org_no = org_no;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public boolean isCan_pub_video() {
        return can_pub_video;
    }

    public void setCan_pub_video(boolean can_pub_video) {
        this.can_pub_video = can_pub_video;
    }

    public String getExternalType() {
        return externalType;
    }

    public void setExternalType(String externalType) {
        this.externalType = externalType;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isMaxVideos() {
        return isMaxVideos;
    }

    public void setMaxVideos(boolean maxVideos) {
        isMaxVideos = maxVideos;
    }

    public boolean hasPhone() {
        // Null and empty both count as no phone.
        return !StringUtils.isEmpty(phone);
    }

    /**
     * Returns a boolean while setHasPwd takes the raw code, so a bean tool sees mismatched types;
     * only "1" gives true.
     */
    public boolean getHasPwd() {
        return "1".equals(hasPwd);
    }

    public void setHasPwd(String hasPwd) {
        this.hasPwd = hasPwd;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * "0" gives male, "1" female, and anything else, including null, gives the undisclosed label,
     * unlike UserFriendInfo.getSextString, which returns an empty string for those.
     */
    public String getSexString(){
        if ("0".equals(sex)){
            return "男";
        }else if ("1".equals(sex)){
            return "女";
        }else {
            return "保密";
        }
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReal_city() {
        return real_city;
    }

    public void setReal_city(String real_city) {
        this.real_city = real_city;
    }

    public String getQqId() {
        return qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getIs_passed() {
        return is_passed;
    }

    public void setIs_passed(String is_passed) {
        this.is_passed = is_passed;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_new_type() {
        return user_new_type;
    }

    public void setUser_new_type(String user_new_type) {
        this.user_new_type = user_new_type;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSinaId() {
        return sinaId;
    }

    public void setSinaId(String sinaId) {
        this.sinaId = sinaId;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public boolean isCan_update_score() {
        return can_update_score;
    }

    public void setCan_update_score(boolean can_update_score) {
        this.can_update_score = can_update_score;
    }

    public boolean isPub_black() {
        return pub_black;
    }

    public void setPub_black(boolean pub_black) {
        this.pub_black = pub_black;
    }
}

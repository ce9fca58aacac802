/*
 * Holds a user's basic profile plus chat-room flags, and turns their string and int codes into
 * display text or yes/no checks. The checks compare a literal with the field, written as
 * literal.equals(field), so a null field reads as false without a separate null check. The ID-card
 * and phone numbers are masked before display. The avatar URL is kept on the nested userVo rather
 * than in a field of this class, and setIcon_url creates that object when it is needed.
 */
package com.calnoria.chating.model.user;

import org.apache.commons.lang.StringUtils;

public final class UserSimpleInfo {
    public String tag;
    public String tag_id;
    public String more;

    /**
     * 聊天记录用到 表示聊天框颜色
     */
    public boolean isSelect;

    /**
     * 用户详情 相册item判断是增加还是编辑
     */
    public String extarString;
    public int extarType;

    /**
     * 推流改为是否是聊天室主播 0非主播，1主播
     */
    public String is_push;

    private String phone;
    private String email;
    private String sex;// 0男 1女
    private int education;// 学历--- 编码参考：10-小学 20-初中 30-高中 40-中专 50-大专 60-本科 70-研究生 80-硕士 90-博士 100-博士后
    private String nick_name;// 昵称
    private String id_card;// 身份证
    private String real_name;// 真实姓名
    private String professional;// 职业
    private String image_url;// 头像地址
    private String video_url;// 视频url
    private String status_code;// 1为实名认证通过
    private String credit_score;

    /**
     * 聊天室在线/离线状态，1在线 0离线，
     */
    public String online_status;
    private String userId;
    private String age;// 年龄，直接从UI显示客户端传，不考虑计算出年龄

    public boolean is_push_room;
    public int total_row;
    public String room_online;
    public int room_user_num;
    public String office_json;

    public String type;
    /**
     * 聊天室用户行业标签
     */
    public String type_name;
    public UserDetailInfo2 userVo;

    /**
     * The type codes "1" to "7" each map to one check, so at most one of the checks from isLaywer
     * to isCompany is true for a given type.
     */
    public boolean isLaywer() {
        if ("1".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isTZPerson() {
        if ("2".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isLCPerson() {
        if ("3".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isBXPerson() {
        if ("4".equals(type)) {
            return true;
        }
        return false;
    }
    public boolean isSWPerson() {
        if ("5".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isKJPerson() {
        if ("6".equals(type)) {
            return true;
        }
        return false;
    }
    public boolean isCompany() {
        if ("7".equals(type)) {
            return true;
        }
        return false;
    }

    /**
     * This check and the next two each read a different field (room_online, is_push and
     * online_status), and only the exact string "1" counts.
     */
    public boolean isRooming() {

        if ("1".equals(room_online)) {
            return true;
        }
        return false;
    }


    public boolean isPushing() {

        if ("1".equals(is_push)) {
            return true;
        }
        return false;
    }


    public boolean isOnline() {

        if ("1".equals(online_status)) {
            return true;
        }
        return false;
    }

    /**
     * Falls back to real_name when nick_name is null or empty. The result can still be null if
     * real_name is unset.
     */
    public String getShowNickName() {
        if (!StringUtils.isEmpty(nick_name)) {
            return nick_name;
        } else {
            return real_name;
        }
    }


    /**
     * 显示教育程度
     */
    public String getEducationString() {
        // Codes outside the listed tens give "", and that includes the default int value 0.
        switch (education) {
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
     * 判断是否实名认证通过
     */
    public boolean isPassAli() {

        if ("1".equals(status_code)) {
            return true;
        }
        return false;
    }

    /**
     * @desc 截获身份证
     */
    public String getShowIdCard(boolean canLook) {

        // Values longer than 10 characters keep only their last four characters, after 14
        // asterisks; an 18-character number shows 14 stars and its final 4 characters. Shorter
        // values collapse to "***".
        if (StringUtils.isEmpty(id_card)) {
            return "";
        }
        if (id_card.length() > 10) {
            return "**************" + id_card.substring(id_card.length() - 4, id_card.length());
        } else {
            return "***";
        }
    }

    /**
     * @desc 截获手机号
     */
    public String getShowPhone() {

        if (StringUtils.isEmpty(phone)) {
            return "";
        }
        // An 11-digit number keeps its first 5 and last 4 digits with 4 stars between them, so the
        // output has 13 characters. Numbers of 10 digits or fewer give "***".
        if (phone.length() > 10) {
            return phone.substring(0, 5) + "****" + phone.substring(phone.length() - 4, phone.length());
        } else {
            return "***";
        }
    }


    /**
     * Only "0" and "1" map to text; anything else, including null, gives "".
     */
    public String getSexString() {

        if ("0".equals(sex)) {
            return "男";
        } else if ("1".equals(sex)) {
            return "女";
        } else {
            return "";
        }
    }


    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }


    /**
     * Reads the avatar from userVo.icon, not from image_url, and gives "" when userVo is null.
     */
    public String getIcon_url() {
        if (userVo != null) {
            return userVo.icon;
        }
        return "";
    }

    /**
     * Creates userVo when it is absent so the icon has somewhere to go. After this call userVo is
     * no longer null, so code that tests userVo for null will treat it as present even if only
     * icon was set.
     */
    public void setIcon_url(String icon_url) {
        if (userVo == null) {
            userVo = new UserDetailInfo2();
        }
        userVo.icon = icon_url;
    }

    public String getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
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

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The getter and setter use the user_id name but read and write the userId field.
     */
    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }


    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

}

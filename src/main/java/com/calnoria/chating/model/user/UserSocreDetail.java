/*
 * Holds one entry of a points history and turns its type code into a label and a points text with
 * or without a sign. Both methods switch on the type string, so type must be set first: a switch
 * on a null String throws NullPointerException.
 */
package com.calnoria.chating.model.user;

public class UserSocreDetail {

    private String type;
    private String create_date;
    private int point;

    public String getTypeString() {
        // Several codes share a label: "3" and "4" both give the booking label, and "12" and
        // "12_0" both give the impression-tag label. Unknown codes fall to the default label.
        switch (type) {
            case "0":
                return "新用户注册";
            case "1":
                return "登录";
            case "2":
                return "发布服务";
            case "3":
            case "4":
                return "预约服务";
            case "12":
            case "12_0":
                return "贴印象标签";
            case "6":
                return "视频认证";
            case "5":
                return "实人验证";
            case "14":
                return "意见反馈";
            case "7":
                return "VLOG分享";
            case "11":
                return "点赞";
            case "10":
                return "弹幕文字评论";
            case "9":
                return "弹幕语音评论";
            case "13":
                return "兑换免保障金";
            case "8":
                return "分享服务";
            case "15":
                return "反馈吐槽";
            case "16":
                return "评级";
            default:
                return "其他";
        }
    }

    public String getSocreString() {

        // The listed codes get a "+ " prefix, so point 5 gives "+ 5". "4", "13" and any unlisted
        // code show the number as stored, so a point of -5 shows as "-5".
        switch (type) {
            case "0":
            case "1":
            case "2":
            case "3":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
            case "14":
            case "16":
            case "12":
            case "12_0":
            case "15":
                return "+ " + point;
            default:
            case "4":
            case "13":
                return point + "";
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}

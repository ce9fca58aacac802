/*
 * Describes one points reward by its type code and derives a label, a signed display string and an
 * integer amount from that code. The three switches must list the same codes with matching values;
 * for example, type 2 gives the publish label, "+18" and 18. isFirst is a separate flag that none
 * of them read.
 */
package com.calnoria.chating.model.user;

public class UserGetPointEvent {

    private int type;
    private boolean isFirst;

    public UserGetPointEvent(int type){
        this.type = type;
    }

    public String getShowString(){
        // Codes 4 and 6 and any other unlisted value fall through to an empty label.
        switch (type){

            case 8:
                return "本次分享奖励";
            case 2:
                return "本次发布奖励";
            case 0:
                return "新用户注册奖励";
            case 3:
                return "本次预约奖励";
            case 1:
                return "本次登录奖励";
            case 5:
                return "本次实人验证奖励";
            case 7:
                return "本次Vlog分享奖励";
            default:break;
        }
        return "";
    }
    public String getShowPoint(){
        // Types 0, 1 and 7 share one amount; an unlisted type gives an empty string here and 0
        // from getPoint.
        switch (type){
            case 0:
            case 1:
            case 7:
                return "+6";
            case 5:
                return "+66";
            case 8:
                return "+20";
            case 2:
                return "+18";
            case 3:
                return "+3";
            default:break;
        }
        return "";
    }
    public int getPoint(){
        switch (type){
            case 0:
            case 1:
            case 7:
                return 6;
            case 5:
                return 66;
            case 8:
                return 20;
            case 2:
                return 18;
            case 3:
                return 3;
            default:break;
        }
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFirst(){
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}

/*
 * Represents one chat room, with its owner's profile in userVo and an optional log page whose
 * total counts who is present. getShareModel builds the share payload from these, and
 * getUserDetailWithAddress assembles the owner's profile as newline-separated text. Both read
 * userVo without a null check, so it must be set.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserDetailInfo2;

import org.apache.commons.lang.StringUtils;

public class ChatGroup {

    public String id;
    public String userId;
    public String status;
    public int userNum;
    public String title;
    public String bgUrl;
    public boolean collect;
    public boolean top;
    public int score;
    public UserDetailInfo2 userVo;
    public ChatGroupLog chatGroupLogVoIPage;
    public boolean isTop(){
        return top;
    }
    public boolean isSecretRoom(){
        return "1".equals(status);
    }

    /**
     * The online count falls back to 10 when the log page is missing or its total is zero or less;
     * for example, total 0 puts 10 in the title.
     */
    public ShareModel getShareModel(){
        int total = 10;
        if(chatGroupLogVoIPage!=null&&chatGroupLogVoIPage.total>0)
            total = chatGroupLogVoIPage.total;
        ShareModel temp = new ShareModel();
        String shareURL = "https://share.example/fn/html/fw/main_live.html?entityId="
                + userVo.getUserId();
        temp.targeUrl = shareURL;
        temp.weChatUrl = "";
        temp.title = userVo.getNick_name() +"会客中 "+ total +" 人在线";
        temp.tag = title;
        temp.imgUrl = userVo.getHeadUrl();
        temp.shareType = 5;
        temp.userId = userVo.getUserId();
        temp.entityId = userVo.getUserId();
        temp.entityType = String.valueOf(5);
        // Writes the count and room title back into userVo, so this call changes the shared
        // profile object, not just the returned model.
        userVo.roomUserNum = total;
        userVo.roomTheme = title;
        temp.userInfo = userVo;
        return temp;
    }

    /**
     * Starts with the nickname and adds lines in this order: getUserInfo when sex is non-empty or
     * isPassLawyer is true; the company name when isPassLawyer is true and the name is non-empty;
     * and the city, with the town joined by a middle dot. For example, city A and town B give A·B;
     * a town without a city is left out.
     */
    public String getUserDetailWithAddress(){
        StringBuilder sb = new StringBuilder();
        sb.append(userVo.getNick_name());
        if(!StringUtils.isEmpty(userVo.getSex())||userVo.isPassLawyer()){
            sb.append("\n");
            sb.append(userVo.getUserInfo());
        }
        if(userVo.isPassLawyer()){
            if(!StringUtils.isEmpty(userVo.getCompanyName())) {
                sb.append("\n");
                sb.append(userVo.getCompanyName());
            }
        }
        if(!StringUtils.isEmpty(userVo.getCity())) {
            sb.append("\n");
            sb.append(userVo.getCity());
            if(!StringUtils.isEmpty(userVo.getTown())) {
                sb.append("·");
                sb.append(userVo.getTown());
            }
        }
        return sb.toString();
    }

}

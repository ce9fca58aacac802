/*
 * Builds the ShareModel objects used when sharing four kinds of content: a shared-table invite, a
 * user's live or home page, a vlog, and a menu. Each static method fills a new ShareModel with a
 * web target URL that carries an id, a numeric entity type, a title, an image and descriptive
 * text. The class keeps no state between calls.
 */
package com.calnoria.chating.utils;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;

import org.apache.commons.lang.StringUtils;

public class ShareModelCreateUtils {


    /**
     * Fills a shared-table invite from info2 and its user, with entity type 22 and a link keyed by
     * the entry id. The user must be non-null, since getHeadUrl is called on it directly.
     * simpleTag joins the nickname, the relative creation time and the invite text, then an
     * optional topic line, then the time window built from the start and end dates.
     */
    public static ShareModel getShareModlePunch(punchMainInfo info2){
        UserDetailInfo2 userInfo = info2.getUserVo();
        MenuBook menuBook = info2.menuVo;
        ShareModel shareModel = new ShareModel();
        shareModel.userInfo = userInfo;
        shareModel.issueOrder = info2;
        shareModel.entityType = String.valueOf(22);
        shareModel.entityId = info2.getId();
        shareModel.title = "蹭吃蹭喝蹭人脉";

        shareModel.imgUrl = userInfo.getHeadUrl();
        shareModel.isShowNear = false;
        shareModel.targeUrl = "https://fws.funwai.com/fn/html/fw/table_info.html?entityId=" + info2.getId();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(userInfo.getNick_name()).append(" ");
        stringBuilder.append(TimeUtils.getTimeDistance(info2.getCreateDate())).append("发起了一个有趣的拼桌,等你来加入");
        // StringUtils.isEmpty is true for both null and "", so the topic line appears only when
        // there is a real description.
        if(!StringUtils.isEmpty(info2.description)){
            stringBuilder.append("\n").append("话题：").append(info2.description);
        }
        stringBuilder.append("\n拼桌时间：").append(TimeUtils.getIssueTimeDuring(info2.getStartDate(), info2.getEndDate()));
        shareModel.simpleTag = stringBuilder.toString();
        shareModel.tag = "与君一席餐，胜读N年书";
        shareModel.simpleAddress = "拼桌地址：" + info2.getShowAddress();
        return shareModel;
    }

    /**
     * Returns null for a missing user. The seller wording is chosen when the user has seller power
     * or shopShare2 is true. Otherwise the food-critic title is used when isPassFoodCat holds, and
     * a generic title in all other cases.
     */
    public static ShareModel getShareModelLive(UserVo userVo, MenuBook menuBook2,String addressDetail,boolean shopShare2){
        if (userVo == null){
            return null;
        }
        ShareModel shareModel = new ShareModel();
        shareModel.targeUrl = "https://fws.funwai.com/fn/html/fw/main_live.html?entityId=" +userVo.userId;
        shareModel.weChatUrl = "";

        if (userVo.isSellerPower() || shopShare2){
            shareModel.title = "番外食认证餐饮品牌商 匠心烹制 不辜负每一位食客";
        }else {
            if (userVo.isPassFoodCat()){
                shareModel.title = "番外食认证美食家 美食主播、寻味、品鉴、评级";
            }else {
                shareModel.title = "聊吃聊喝聊人生，就来我的饭团号";
            }
        }

        if (userVo.isSellerPower() || shopShare2){
            // Writes to the caller's UserVo, and that same object is later stored in
            // shareModel.userVo.
            userVo.status3 = 2;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("番外食认证餐饮品牌商").append("\n").append("匠心烹制 不辜负每一位食客");
            // The cashback line needs a menu, a non-empty discount and a value from
            // Utils.getIntStr above zero. A discount "15" that yields 15 appends "预约消费即刻返现15%".
            if (menuBook2 != null && !StringUtils.isEmpty(menuBook2.getMenuDiscountValue()) && (Utils.getIntStr(menuBook2.getMenuDiscountValue()) > 0)){
                stringBuilder.append("\n").append("预约消费即刻返现").append(menuBook2.getMenuDiscountValue()).append("%");
            }
            shareModel.simpleTag = stringBuilder.toString();
            // With no menu, the seller branch leaves tag unset.
            if (menuBook2 != null){
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("[").append(menuBook2.title).append("] ");
                if(!StringUtils.isEmpty(menuBook2.getFirstTag())){
                    // Keeps the text before the first colon, so "川菜:3" contributes "川菜".
                    stringBuilder2.append(menuBook2.getFirstTag().split(":")[0]);
                }
                stringBuilder2.append("\n").append("餐厅地址：").append(menuBook2.getShowAddress());
                shareModel.tag = stringBuilder2.toString();
            }
        }else {
            // For non-sellers the tag is exactly the addressDetail passed in, which may be null.
            shareModel.tag = addressDetail;
        }

        shareModel.imgUrl = userVo.icon;
        shareModel.shareType = 5;
        shareModel.userId = userVo.userId;
        shareModel.entityId = userVo.userId;
        shareModel.entityType = String.valueOf(11);
        shareModel.userVo = userVo;
        return shareModel;
    }

    /**
     * Links to the play page by entityId, with entity type 5 and share type 8. Title and tag are
     * fixed texts. userVo must be non-null because its head URL is read.
     */
    public static ShareModel getShareModelVlog(UserDetailInfo2 userVo,String entityId,String tag){
        ShareModel shareModel = new ShareModel();
        shareModel.targeUrl = "https://fws.funwai.com/fn/html/fw/playFile.html?entityId=" +entityId;
        shareModel.weChatUrl = "";
        shareModel.entityId = entityId;
        shareModel.entityType = String.valueOf(5);
        shareModel.imgUrl = userVo.getHeadUrl();
        shareModel.title = "蹭吃蹭喝蹭人脉";

        shareModel.tag = "吃货届YYDS逆袭之路";

        shareModel.shareType = 8;
        shareModel.userInfo = userVo;
        return shareModel;
    }

    /**
     * The link id comes from the user when one is given, and otherwise from the menu's owner.
     * menuBook2 is dereferenced for its id whatever the branch, so a menu must always be passed.
     */
    public static ShareModel getShareModelMenu(UserDetailInfo2 userVo,MenuBook menuBook2){
        ShareModel shareModel = new ShareModel();
        String userId = null;
        if (userVo == null){
            userId = menuBook2.getUserId();
        }else {
            userId = userVo.getUserId();
        }
        shareModel.targeUrl = "https://fws.funwai.com/fn/html/fw/main.html?entityId="+userId;
        // weChatUrl is an in-app page path with the publisher id, not a web address.
        shareModel.weChatUrl = "pages/me/menu/main?isshare=1&pubId="+ userId;
        shareModel.title = "番外食认证餐饮品牌商";

        shareModel.imgUrl = userVo == null ? null : userVo.getHeadUrl();
        shareModel.shareType = 11;
        shareModel.userId = userId;
        shareModel.entityId = menuBook2.getId();
        shareModel.entityType = String.valueOf(17);
        shareModel.userInfo = userVo;
        // Seller text is added only when a user with seller power is given. Without one, simpleTag
        // and tag stay unset and the plain title remains.
        if (userVo != null && userVo.isSellerPower() && menuBook2 != null){
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("番外食认证餐饮品牌商").append("\n").append("匠心烹制 不辜负每一位食客");

            // The cashback line uses the same empty and zero check as the live share.
            if (!StringUtils.isEmpty(menuBook2.getMenuDiscountValue()) && (Utils.getIntStr(menuBook2.getMenuDiscountValue()) > 0)){
                stringBuilder.append("\n").append("预约消费即刻返现").append(menuBook2.getMenuDiscountValue()).append("%");
            }
            shareModel.simpleTag = stringBuilder.toString();

            // Replaces the short title set above with the same multi-line text as simpleTag.
            shareModel.title = stringBuilder.toString();

            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("[").append(menuBook2.title).append("] ");
            if(!StringUtils.isEmpty(menuBook2.getFirstTag())){
                // Unlike the live share, a space follows the tag before the address line.
                stringBuilder2.append(menuBook2.getFirstTag().split(":")[0]).append(" ");
            }
            stringBuilder2.append("\n").append("餐厅地址：").append(menuBook2.getShowAddress());
            shareModel.tag = stringBuilder2.toString();
        }
        return shareModel;
    }
}

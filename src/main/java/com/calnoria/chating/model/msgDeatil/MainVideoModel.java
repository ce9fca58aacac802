/*
 * Serializable model of a feed post that turns raw server fields into display text and links.
 * line_type codes become tag text, payType becomes a payment label, and msg_type becomes a
 * mini-program page path, while the first size of the first config decides the pay and food flags.
 * Getters such as getUser_id and getNick_name read the nested userVo first and use the flat fields
 * only when it is null. Several snake_case accessors share one field, and the methods that index
 * configs or entityMediaVoList directly expect those lists to be non-empty.
 */
package com.calnoria.chating.model.msgDeatil;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.issue.IssueDetailData_Configs;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.ShareModelCreateUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MainVideoModel implements Serializable {
    /**
     * Separate from id: the entity and blog id accessors below read and write id, not this field.
     */
    public String entityId;
    public UserVo userVoNew;
    public PzOrderBean pzOrderBean;

    public String id;
    public String uuid;
    public String cover_url;
    public String address;
    public String is_share;
    public String type;
    public String longitude;
    public String latitude;
    public String title;
    public String city;
    public String province;
    public String town;

    /*标签类型*/
    public String line_type;
    /*标签id*/
    public String line_id;
    /*评论次数*/
    public int comment_num;
    /*转发次数*/
    public int forwardNum;
    /*点赞次数*/
    public int likeNum;
    public boolean isLike;
    public Collect owner_collect_info;
    public boolean isCollect;
    public String professional;
    public String sex;
    public String lawyer_status;
    public String shareType;

    /**
     * Media items of the post, also exposed through getUrls/setUrls; getIssueTitle reads index 0
     * and getPositionCoverUrl reads the given index.
     */
    public List<IssueDetailDataUrls> entityMediaVoList;

    public String msg;
    public String blogId;
    /**
     * Used by getNick_name only when userVo is null.
     */
    public String nick_name;
    public boolean mine;

    /**
     * Fallback for getUser_id when userVo is null.
     */
    public String userId;
    public punchMainInfo punchInfo;

    /*动态类型*/
    public String msg_type;
    /**
     * "22" makes isShowIssue true, and "5" makes getShareModel build the vlog share model.
     */
    public String entityType;
    public String payType;
    public String description;
    /**
     * JSON text whose "discount" entry getSimpleTagForCard appends as a cashback percentage; when
     * it is null or empty, that part is skipped.
     */
    public String discountJson;
    public String targetId;

    public UserDetailInfo2 userVo;

    /**
     * The flag, tag and WeChat URL methods consult only the first size of the first config.
     */
    public List<IssueDetailData_Configs> configs;

    public long distance;

    /**
     * Inverts the first size's isAANoPay, and returns false when configs or its sizes are null or
     * empty.
     */
    public boolean isNeedPay() {
        if (configs!=null&& configs.size()>0
                && configs.get(0).sizes !=null&& configs.get(0).sizes.size()>0){
            return !configs.get(0).sizes.get(0).isAANoPay();
        }
        return false;
    }

    public boolean isShowIssue() {
        // StringUtils.equals is null-safe, so a null entityType gives false; only the exact text
        // "22" counts.
        if (StringUtils.equals(String.valueOf(22), entityType)){
            return true;
        }
        return false;
    }

    /**
     * Uses the same guard as isNeedPay, but passes the first size's isOutFood through unchanged.
     */
    public boolean isOutFood() {
        if (configs!=null&& configs.size()>0
                && configs.get(0).sizes !=null&& configs.get(0).sizes.size()>0){
            return configs.get(0).sizes.get(0).isOutFood();
        }
        return false;
    }

    /**
     * Returns "" for non-issue posts; otherwise entityMediaVoList must hold at least one item. For
     * a video the tag and title are joined by "·". For other media a multi-character tag such as
     * "吃·住" (length 3) goes on its own line above the title, while a one-character tag such as "住"
     * gives "住·" followed by the title.
     */
    public String getIssueTitle() {
        if (!isShowIssue()){
            return "";
        }
        if (entityMediaVoList.get(0).isVideo()){
            return getLineTypeString()+"·"+title;
        }else {
            String lineType =  getLineTypeString();
            if (lineType.length()>1){
                return lineType+"\n"+title;
            }
            return lineType+"·"+title;
        }
    }

    public boolean isMine() {
        return mine;
    }

    public String getLineTypeStringAll() {
        // Prefixing "" turns a null line_type into the text "null", which falls to default and
        // yields "" instead of the NullPointerException a switch on a null String throws. Unlike
        // getLineTypeString there is no case "1", so it also yields "". Tags for combined codes
        // are separated by two spaces.
        switch ("" + line_type) {
            case "2"://住
                return "#私家民宿#";
            case "3"://游
                // For code "3" the tag text comes from the first size when one is present, wrapped
                // in #; otherwise a fixed tag is used.
                if (configs!=null&& configs.size()>0
                        && configs.get(0).sizes !=null&& configs.get(0).sizes.size()>0){
                    return "#"+configs.get(0).sizes.get(0).getLineTypeString()+"#";
                }
                return  "#私家游玩#";
            case "4"://吃住
                return "#情绪料理#"+"  #私家民宿#";
            case "5"://吃游
                return "#情绪料理#"+"  #私家游玩#";
            case "0":
            case "6"://吃住游
                return "#情绪料理#"+"  #私家民宿#"+"  #私家游玩#";
            case "7"://住游
                return "#私家民宿#"+"  #私家游玩#";
            case "8":
            case "9":
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
                return "#情绪料理#"+"  #私家民宿#"+"  #私家游玩#";
            case "15":
                return "蜜月";
            default:
                return "";
        }
    }

    /***
     * 标签类型
     * 1:吃,2:住,3:游,4:吃住,5:吃游,7:住游,15:蜜月,0、6、8-14:吃住游
     */
    public String getLineTypeString() {

        // Uses the same null-to-"null" step as getLineTypeStringAll. Combined codes join their
        // parts with "·", and codes 0, 6 and 8 to 14 all give the full three-part text.
        switch ("" + line_type) {
            case "1"://吃
                return "吃";
            case "2"://住
                return "住";
            case "3"://游
                return "游";
            case "4"://吃住
                return "吃·住";
            case "5"://吃游
                return "吃·游";
            case "0":
            case "6"://吃住游
            case "8":
            case "9":
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
                return "吃·住·游";
            case "7"://住游
                return "住·游";
            case "15":
                return "蜜月";
            default:
                return "";
        }
    }

    public String getShareTitle() {
        // String concatenation turns a null address into the text "null" after the prefix.
        return  "地址："+address;
    }

    public String getWeChatUrl() {
        // Builds the table-order page path from the first size's size_id, so configs and its first
        // sizes list must be non-null and non-empty.
        return "pages/me/menu/tableOrder?type=2&sizeId="+configs.get(0).sizes.get(0).size_id;
    }

    public String getWeChatBolgUrl() {
        StringBuilder builder = new StringBuilder();
        // After Utils.getIntStr turns msg_type into a number, 2 and 7 open the blog page and 9 and
        // 10 open the audio blog page, each with a matching utypes value. Any other value leaves
        // only the blogId query. Example: msg_type "9" and id "42" give
        // pages/blog/blogAudio?isshare=1&utypes=9&blogId=42.
        int type = Utils.getIntStr(msg_type);
        switch (type){
            case 2:
                builder.append("pages/blog/blog?isshare=1&utypes=2&");
                break;
            case 7:
                builder.append("pages/blog/blog?isshare=1&utypes=7&");
                break;
            case 9:
                builder.append("pages/blog/blogAudio?isshare=1&utypes=9&");
                break;
            case 10:
                builder.append("pages/blog/blogAudio?isshare=1&utypes=10&");
                break;
        }
        builder.append("blogId=").append(id);
        return builder.toString();
    }

    public String getUserVoId() {
        if (userVo!=null){
            return userVo.userId;
        }
        return "";
    }

    public String getPositionCoverUrl(int position) {
        // Audio items show the author's head image in place of their cover; position must be a
        // valid index into entityMediaVoList.
        if (entityMediaVoList.get(position).isAudio()){
            return getUserCoverUrl();
        }
        return entityMediaVoList.get(position).getShowCover();
    }

    public String getUserCoverUrl() {
        if (userVo!=null){
            return userVo.getHeadUrl();
        }
        return "";
    }

    public String getSimpleTagForCard() {
        // Share-card text: "我在", the nickname, "家餐厅 等你来拼桌", a newline and the payment label, then,
        // when discountJson is set, "，点餐返现" with the parsed discount value and "%". For example,
        // nickname A with payType "1" and no discount gives "我在A家餐厅 等你来拼桌\nAA付".
        StringBuilder builder=new StringBuilder();
        builder.append("我在");
        builder.append(getNick_name());
        builder.append("家餐厅 等你来拼桌\n");
        builder.append(getPayTypeString());
        if (!StringUtils.isEmpty(discountJson)){
            Map<String, Object> discountMap= JSONUtil.getMap(discountJson);
            builder.append("，点餐返现");
            builder.append(discountMap.get("discount"));
            builder.append("%");
        }
         return builder.toString();
    }

    public String getPayTypeString() {
        // Codes 1 to 4 map to labels; null or any other value gives "", and a null payType is
        // handled because the literal is the receiver of equals.
        if ("1".equals(payType)){
            return "AA付";
        }else if ("2".equals(payType)){
            return "各付各";
        }else if ("3".equals(payType)){
            return "我请客";
        }else if ("4".equals(payType)){
            return "我蹭饭";
        }
        return "";
    }

    public String getId() {
        return  id;
    }

    public ShareModel getShareModel() {
        // Starts from a plain model carrying only uuid. When entityType is "5", that object is
        // replaced by the vlog model built from userVo, id and msg, so the uuid assigned here
        // stays on the discarded object.
        ShareModel item1 = new ShareModel();
        item1.videoUuid = uuid;
        if (!StringUtils.equals(entityType, "22") && StringUtils.equals(entityType, "5")){
            item1 = ShareModelCreateUtils.getShareModelVlog(userVo,id,msg);
        }
        return item1;
    }

    public void addWatchTimes() {
     }

    public void setIcon_url(String tools) {

    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<IssueDetailData_Configs> getConfigs() {
        return configs;
    }

    public void setConfigs(List<IssueDetailData_Configs> configs) {
        this.configs = configs;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getShowTitle() {
        // Maps a null or empty msg to "", so the result is never null.
        if (StringUtils.isEmpty(msg)){
            return "";
        }else {
            return msg;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLine_type() {
        return line_type;
    }

    public void setLine_type(String line_type) {
        this.line_type = line_type;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public Collect getOwner_collect_info() {
        return owner_collect_info;
    }

    public void setOwner_collect_info(Collect owner_collect_info) {
        this.owner_collect_info = owner_collect_info;
    }

    /**
     * The like and forward accessors use snake_case names over the camelCase fields likeNum and
     * forwardNum.
     */
    public int getLike_num() {
        return likeNum;
    }

    public void setLike_num(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Alias of getEntityMediaVoList; both pairs read and write the same list.
     */
    public List<IssueDetailDataUrls> getUrls() {
        return entityMediaVoList;
    }

    public void setUrls(List<IssueDetailDataUrls> entityMediaVoList) {
        this.entityMediaVoList = entityMediaVoList;
    }

    public String getIcon_url() {
        // Reads the icon from userVo and gives "" when userVo is null, with no flat field to fall
        // back on.
        if (userVo!=null){
            return userVo.icon;
        }
        return "";
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    /**
     * getBlog_id, getEntity_id, getId and the blog and entity setters all share id, so setting a
     * blog id also changes the entity id.
     */
    public String getBlog_id() {
        return id;
    }

    public void setBlog_id(String blog_id) {
        this.id = blog_id;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public int getForward_num() {
        return forwardNum;
    }

    public void setForward_num(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public String getEntity_id() {
        return id;
    }

    public void setEntity_id(String entity_id) {
        this.id =entity_id;
    }

    public String getEntity_type() {
        return entityType;
    }

    public void setEntity_type(String entity_type) {
        this.entityType = entity_type;
    }

    public String getUser_id() {
        // Prefers userVo's id and falls back to userId, whereas getUserVoId returns "" when userVo
        // is null.
        if (userVo!=null){
            return userVo.getUserId();
        }
        return userId;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    public String getNick_name() {
        // Prefers userVo's nickname, so setNick_name has no visible effect while userVo is set.
        if (userVo!=null){
            return userVo.getNick_name();
        }
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public List<IssueDetailDataUrls> getEntityMediaVoList() {
        return entityMediaVoList;
    }

    public void setEntityMediaVoList(List<IssueDetailDataUrls> entityMediaVoList) {
        this.entityMediaVoList = entityMediaVoList;
    }

    public UserDetailInfo2 getUserVo() {
        return userVo;
    }

    public void setUserVo(UserDetailInfo2 userVo) {
        this.userVo = userVo;
    }

    public String getShareTag() {
        // Fixed tag text that does not depend on the post's fields.
        return "等你来拼桌";
    }
}

/*
 * Holds one feed post as public fields filled from server data, plus getters that turn string
 * flags and numeric codes into booleans, labels, mini-program paths and share payloads. Most
 * derived values branch on is_share: when it is "1" the post forwards another entity, so text,
 * type and counts come from entity_info and the urls list; otherwise they come from the post's own
 * msg_type, msg and blogId. getMsgType is the hub: isText, isRedBag, isPic, isVideo,
 * getShareBlogMsg and getShowBolgMsg all depend on it. Mutators such as setLikeValue,
 * setCollectUser and changeCommentNum adjust the counters in place, so the caller must invoke them
 * only on a real state change.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.issue.IssueDetailData_Urls;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.msgDeatil.MainVideoModel;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.GuessUserInfo;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Implements Serializable so a whole post can be passed between screens; serialization succeeds
 * only if every field type it reaches is serializable too.
 */
public class Blog implements Serializable {

    public String isShare;
    public String id;
    public String status_code;
    public String line_type;
    public String entity_id;
    public String fileType;
    public int currentPlayTimeSecond;
    public boolean isAudioPlaying;
    public String title;
    public boolean tag;
    public String coverUrl;
    public UserDetailInfo2 userVo;
    public String userId;
    public List<GuessUserInfo> guessUserInfos;
    public boolean isGuess;
    /**
     * Send state read by getSendStatus, where the default 1 yields an empty label and 0, 2 and 3
     * yield in-progress, failed and overwritten labels.
     */
    public int status = 1;
    public int textState = -1;
    public String top_Flag;
    public boolean isBlack;
    /**
     * Details of the forwarded entity, read by almost every branch taken when is_share is "1";
     * null when the post is not a forward.
     */
    public BlogEntityInfo entity_info;
    public String outTime;

    /**
     * 服务端存放的blogid
     */
    public String blogId;
    public String redMoney;
    // 消息类型
    public String msg_type;
    // 消息内容
    public String msg;
    public String createDate;
    public String fileUrl;
    public String file_url;

    /**
     * Red-packet claim state decoded by getRedBagStaue: "1" claimed, "0" unclaimed, anything else
     * expired.
     */
    public String read_type;

    /**
     * Incremented and decremented by setCollectUser and addCollectUserNum.
     */
    public int collectUserNum;
    public int commentNum;
    public int likeNum;

    /**
     * Counter bumped by addWatchTimes; getWatchTimes reads watch_times or entity_info.watch_times
     * instead.
     */
    public int watchTimes;
    public int watch_times;

    public int forwardNum;

    public String sex;
    public String age;
    public String professional;
    public int report_num;
    public String nick_name;
    public String icon_url;
    /**
     * "1" marks a forwarded post and "0" an original one; a null value matches neither branch in
     * the share and type methods.
     */
    public String is_share;
    public String share_map;
    public int share;
    public String cur_user_id;
    public String cur_nick_name;
    public String cur_icon_url;
    public String city;
    public BlogCollect collect_info;
    public int comment_num;
    public int forward_num;
    public int like_num;
    public String like_status;
    public String cover_nick_name;
    public String cover;
    public String cover_url;
    public String sponsorId;


    public String sponsorType;
    public String old_blog_id;
    public String target;
    /**
     * 服务器保存的媒体文件
     */
    public List<MediaData> entityMediaVoList;
    /**
     * Separate from entityMediaVoList; this list drives the forwarded-type checks, picture lists,
     * share titles and the service mini-program path.
     */
    public List<IssueDetailData_Urls> urls;

    public String address;
    public String latitude;
    public String longitude;
    public boolean isCollect;
    public boolean isSelect;
    public String targetType;

    public boolean isTopView = false;

    public boolean collect;
    public boolean like;


    /**
     * Set only through the one-argument constructor in the shown code.
     */
    public boolean isFoot = false;
    /**
     * Written by setTop as "1" or "0"; isTop() reads top_Flag, not this field.
     */
    public String isTop;
    public String userTop;
    public String entity_type;

    public boolean mine;



    /**
     * Builds an otherwise empty post with only the isFoot flag set.
     */
    public Blog(boolean isFoot){
        this.isFoot=isFoot;
    }
    public Blog(){

    }
    /**
     * Only the exact string "1" counts as pinned; null or any other value returns false.
     */
    public boolean isUserTop() {
        if ("1".equals(userTop)){
            return true;
        }else {
            return false;
        }
    }
    public boolean isCollectUser() {
        return collect;
    }
    /**
     * Sets the flag and moves collectUserNum by one, e.g. 4 becomes 5 on true and back to 4 on
     * false; there is no check of the previous state, so calling true twice counts twice.
     */
    public void setCollectUser(boolean isCollect) {
        this.collect=isCollect;
        if (isCollect){
            collectUserNum++;
        }else {
            collectUserNum--;
        }
    }
    /**
     * Returns entityMediaVoList itself, not the urls field, and null when it was never set.
     */
    public List<MediaData> getUrls() {
        return entityMediaVoList;
    }
    /**
     * Copies each media item into a new FileUrlsEntity, turning the numeric duration into text by
     * concatenation (15 becomes "15"); a null media list gives an empty list, never null.
     */
    public List<FileUrlsEntity> getFileUrlEntity() {
        List<FileUrlsEntity> entities = new ArrayList<>();
        if (entityMediaVoList != null) {
            for (int i = 0; i <entityMediaVoList.size() ; i++) {
                FileUrlsEntity entity = new FileUrlsEntity();
                entity.fileType = entityMediaVoList.get(i).fileType;
                entity.id = entityMediaVoList.get(i).id;
                entity.fileUrl = entityMediaVoList.get(i).fileUrl;
                entity.duration = "" + entityMediaVoList.get(i).duration;
                entity.coverUrl = entityMediaVoList.get(i).coverUrl;
                entities.add(entity);
            }
        }
        return entities;
    }
    /**
     * Same copy, but stops once size items are added: 5 media items with size 3 give 3 entries,
     * and size 0 or below gives an empty list.
     */
    public List<FileUrlsEntity> getFileUrlEntity(int size) {
        List<FileUrlsEntity> entities = new ArrayList<>();
        if (entityMediaVoList != null) {
            for (int i = 0; i <entityMediaVoList.size() ; i++) {
                if (i>=size){
                    break;
                }
                FileUrlsEntity entity = new FileUrlsEntity();
                entity.fileType = entityMediaVoList.get(i).fileType;
                entity.id = entityMediaVoList.get(i).id;
                entity.fileUrl = entityMediaVoList.get(i).fileUrl;
                entity.duration = "" + entityMediaVoList.get(i).duration;
                entity.coverUrl = entityMediaVoList.get(i).coverUrl;
                entities.add(entity);
            }
        }
        return entities;
    }
    /**
     * Always "5", the same code getMainVideoModel writes as entityType and getMsgType compares
     * entity_type with.
     */
    public String getEntityType() {
        return String.valueOf(5);
    }
    /**
     * Constant false in this class.
     */
    public boolean canPlay() {
        return false;
    }
    /////////////////////////////////share

    public String getAddMoreTips(String tag,String msg){
        return "发布Vlog";
    }
    /**
     * Constant false in this class.
     */
    public boolean isMaxImg() {
        return false;
    }


    /**
     * Builds the player model: only media items whose isFileType() is false are copied, each
     * taking its id from the item's blogId; id, blogId and entityId of the model all receive this
     * post's blogId. When entityMediaVoList is null the model's list keeps its default.
     */
    public MainVideoModel getMainVideoModel() {

        MainVideoModel model=new MainVideoModel();
        model.userVo=userVo;
        if (entityMediaVoList!=null){
            List<IssueDetailDataUrls> urls = new ArrayList<>();
            for (int i=0;i<entityMediaVoList.size();i++){
                if (!entityMediaVoList.get(i).isFileType()){
                    IssueDetailDataUrls issueDetailDataUrls=new IssueDetailDataUrls();
                    issueDetailDataUrls.id=entityMediaVoList.get(i).blogId;
                    issueDetailDataUrls.fileType=entityMediaVoList.get(i).fileType;
                    issueDetailDataUrls.fileUrl=entityMediaVoList.get(i).fileUrl;
                    issueDetailDataUrls.coverUrl=entityMediaVoList.get(i).coverUrl;
                    issueDetailDataUrls.duration=entityMediaVoList.get(i).duration;
                    urls.add(issueDetailDataUrls);
                }
            }
            model.entityMediaVoList=urls;
        }

        model.msg=msg;
        model.likeNum=likeNum;
        model.id=blogId;
        model.blogId=blogId;
        model.entityId=blogId;
        model.entityType=String.valueOf(5);
        model.latitude=latitude;
        model.longitude=longitude;
        return model;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getForardNum() {
        return forwardNum;
    }

    /**
     * Empty string instead of null when no user object was delivered.
     */
    public String getNickName() {
        if (userVo != null) {
            return userVo.nickName;
        } else {
            return "";
        }
    }

    public String getIconUrl() {
        if (userVo != null) {
            return userVo.icon;
        } else {
            return "";
        }
    }

    /**
     * False when userVo is null; otherwise delegates to the user's own online check.
     */
    public boolean userOnLine() {
        if (userVo != null) {
            return userVo.isOnline();
        }
        return false;
    }

    public UserDetailInfo2 getUserVo() {
        return userVo;
    }

    public void addCollectUserNum() {
        collectUserNum++;
    }

    /**
     * Empty string when userVo is null.
     */
    public String getUserUUID() {
        if (userVo != null) {
            return userVo.getUuid();
        }
        return "";
    }

    public int getCollectUserNum() {
        return collectUserNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    /**
     * Moves the comment count by exactly one; no lower bound, so a decrement at 0 gives -1.
     */
    public void changeCommentNum(boolean isAdd) {
        if (isAdd) {
            commentNum++;
        } else {
            commentNum--;
        }
    }

    /**
     * First media item's fileUrl, or "" when the list is null or empty.
     */
    public String getFirstPlayFile() {
        if (entityMediaVoList != null && entityMediaVoList.size() > 0) {
            return entityMediaVoList.get(0).fileUrl;
        }
        return "";
    }


    public void addForardNum() {
        forwardNum++;
    }

    /**
     * Encodes the flag as "1" or "0" text in isTop.
     */
    public void setTop(boolean value) {
        isTop = value ? "1" : "0";
    }


    public void addWatchTimes() {
        watchTimes++;
    }

    /**
     * Duration of the first media item cast to long, 0 when getUrls() is null or empty.
     */
    public long getDuration() {
        if (getUrls() != null && getUrls().size() > 0) {
            return (long) getUrls().get(0).duration;
        }

        return 0;
    }

    /**
     * Sets the like flag and moves likeNum by one, e.g. 10 becomes 11 on true; isLike() reads
     * like_status, not this flag.
     */
    public void setLikeValue(boolean like) {
        this.like=like;
        if (like){
            likeNum++;
        }else {
            likeNum--;
        }
    }

    public String getId() {
        return id;
    }



    public String getUserId() {
        return userId;
    }

    /**
     * City and address joined by a middle dot, e.g. "A · B"; the address appears only when a city
     * is present, and an empty city gives "".
     */
    public String getShowAddress() {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(city)) {
            builder.append(city);
            if (!StringUtils.isEmpty(address)) {
                builder.append(" · ");
                builder.append(address);
            }

        }
        return builder.toString();
    }

    /**
     * True only for status_code "1".
     */
    public boolean isPassAli() {
        if ("1".equals(status_code)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Age then profession separated by a space; with only an age, e.g. "25", the result is "25 "
     * with a trailing space, and with neither it is "".
     */
    public String getUserInfo() {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(age)) {
            builder.append(age);
            builder.append(" ");
        }

        if (!StringUtils.isEmpty(professional)) {
            builder.append(professional);
        }

        return builder.toString();
    }

    /**
     * "0" gives the male icon and any other non-empty value the female icon; -1 for an empty
     * value, which callers must check before using it as a resource id.
     */
    public int getSexDrawable() {
        if (!StringUtils.isEmpty(sex)) {
            if ("0".equals(sex)) {
                return R.drawable.sex_man;
            } else {
                return R.drawable.sex_woman;
            }
        } else {
            return -1;
        }
    }

    /**
     * A forward reports the forwarded entity's watch count, or 0 if entity_info is missing; an
     * original reports watch_times.
     */
    public int getWatchTimes() {
        if ("1".equals(is_share)) {
            if (entity_info != null)
                return entity_info.watch_times;
            else {
                return 0;
            }
        } else {
            return watch_times;
        }
    }

    /**
     * Returns null, not an empty list, when urls is null; otherwise the display cover of each
     * entry in order.
     */
    public ArrayList<String> getArrayListUrls() {
        if (urls == null) {
            return null;
        } else {
            ArrayList<String> listPic = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                listPic.add(urls.get(i).getShowCover());
            }
            return listPic;
        }
    }

    /**
     * Prefixes the forwarded entity's title for article type 9 and its msg for other types; when
     * entity_info is missing or that text is empty, only the bare forward prefix is returned.
     */
    public String getShareBlogMsg() {
        if (entity_info != null) {
            if (getMsgType() == 9) {
                if (!StringUtils.isEmpty(entity_info.title))
                    return "[转发] " + entity_info.title;
            } else {
                if (!StringUtils.isEmpty(entity_info.msg)) {
                    return "[转发] " + entity_info.msg;
                }
            }
        }
        return "[转发]";
    }

    /**
     * Type 3 is a red packet, 0 plain text and 1 an audio talk, all via getMsgType.
     */
    public boolean isRedBag() {
        return getMsgType() == 3;
    }

    public boolean isText() {
        return getMsgType() == 0;
    }

    public boolean isAudioTalk() {
        return getMsgType() == 1;
    }

    /**
     * Originals and entity_type "5" posts test for type 10; other forwards use the first urls
     * entry's own audio check, and every remaining case is false.
     */
    public boolean isCreatAudio() {
        if ("0".equals(is_share) || "5".equals(entity_type)) {
            return getMsgType() == 10;
        } else if ("1".equals(is_share)) {
            if (urls != null && urls.size() > 0) {
                return urls.get(0).isAudio();
            }
        }
        return false;
    }

    public int getPicNum() {
        if (urls != null) {
            return urls.size();
        }
        return 0;
    }

    /**
     * Same rule as isCreatAudio with type 2 and the first entry's picture check.
     */
    public boolean isPic() {
        if ("0".equals(is_share) || "5".equals(entity_type)) {
            return getMsgType() == 2;
        } else if ("1".equals(is_share)) {
            if (urls != null && urls.size() > 0) {
                return urls.get(0).isPic();
            }
        }

        return false;
    }

    /**
     * Same rule with type 7 and the first entry's video check.
     */
    public boolean isVideo() {
        if ("0".equals(is_share) || "5".equals(entity_type)) {
            return getMsgType() == 7;
        } else if ("1".equals(is_share)) {
            if (urls != null && urls.size() > 0) {
                return urls.get(0).isVideo();
            }
        }
        return false;
    }

    /**
     * Looks only at the cover_url of the first urls entry.
     */
    public boolean isVideoWebp() {
        if (urls != null && urls.size() > 0 && FileUtils.isWebp(urls.get(0).cover_url)) {
            return true;
        }
        return false;
    }

    /**
     * A forward shows the forwarded entity's icon, "" when entity_info is missing; an original
     * shows icon_url.
     */
    public String getDefaultIcon() {
        if ("1".equals(is_share)) {
            return entity_info != null ? entity_info.icon_url : "";
        } else {
            return icon_url;
        }
    }

    /**
     * Returns entity_info.cover_url, or "" when entity_info is null.
     */
    public String getShareIcon() {
        if (entity_info == null) {
            return "";
        }
        return Utils.getIntStr(entity_type) != 4 ? entity_info.cover_url : entity_info.cover_url;
    }

    /**
     * "" without entity_info; when Utils.getIntStr(entity_type) is 4 the forwarded nick_name,
     * otherwise the forwarded title.
     */
    public String getShareTitle() {
        if (entity_info == null) {
            return "";
        }
        return Utils.getIntStr(entity_type) != 4 ? entity_info.title : entity_info.nick_name;
    }

    /**
     * For type 4 the forwarded description, or "" when empty; for other types this post's own
     * title, not the forwarded one.
     */
    public String getShareContent() {
        if (entity_info == null) {
            return "";
        }
        return Utils.getIntStr(entity_type) != 4 ? title : StringUtils.isEmpty(entity_info.description) ? "" : entity_info.description;
    }

    public String LineTypeString() {
        // Concatenating with "" turns a null line_type into "null", which avoids the
        // NullPointerException a switch on a null String throws and falls through to "".
        switch ("" + line_type) {
            // Codes 1 to 3 map to single labels, 4, 5 and 7 to two-part labels, and 0, 6 and 8 to
            // 14 to the combined three-part label; every other code yields "".
            case "1":
                return "吃";
            case "2":
                return "住";
            case "3":
                return "游";
            case "4":
                return "吃住";
            case "5":
                return "吃游";
            case "7":
                return "住游";
            case "0":
            case "6":
            case "8":
            case "9":
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
                return "吃住游";
        }
        return "";
    }

    /**
     * file_url of each urls entry, in order; empty list when urls is null.
     */
    public List<String> getListPicString() {
        List<String> files = new ArrayList<>();
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                files.add(urls.get(i).file_url);
            }
        }
        return files;
    }

    /**
     * True only for like_status "1".
     */
    public boolean isLike() {
        if ("1".equals(like_status)) {
            return true;
        } else {
            return false;
        }
    }

    // 取封面地址
    public String getCoverUrl() {
        // Returns null, not "", when no cover is set.
        if (StringUtils.isEmpty(cover_url)) {
            return null;
        }

        // Local copy shadows the field so the prefixed value never overwrites the stored relative
        // path.
        String cover_url = this.cover_url;
        // Any value containing "http" anywhere counts as absolute; others get the storage host
        // prepended.
        if (!cover_url.contains("http")) {
            // 相对路径时拼接存储域名
            cover_url = ApiPaths.host("https://video.example/") + cover_url;
        }
        return cover_url;
    }

    /**
     * null and any unknown code fall into the last, expired label.
     */
    public String getRedBagStaue() {
        if ("1".equals(read_type)) {
            return "已领取";
        } else if ("0".equals(read_type)) {
            return "未领取";
        } else {
            return "已过期";
        }
    }

    /**
     * 获取文件第一段的文件路径
     *
     * @return
     */
    public String getFirstFileUrl() {
        // Text before the first comma, e.g. "a.mp4,b.mp4" gives "a.mp4"; a value without commas is
        // returned whole.
        if (StringUtils.isEmpty(file_url)) {
            return "";
        } else {
            return file_url.split(",")[0];
        }
    }


    /**
     * 获得blog类型
     *
     * @return
     */
    public int getMsgType() {
        // Picks the type code: a forwarded blog (entity_type "5") uses entity_info.msg_type or 0
        // without entity_info; another forward derives it from its first urls entry; an original
        // uses its own msg_type. Example: is_share "1", entity_type "4", first entry a picture
        // gives 2.
        String msgType;

        if ("1".equals(is_share)) {
            if (String.valueOf(5).equals(entity_type)) {
                // 转发的blog
                if (entity_info == null) {
                    return 0;
                } else {
                    msgType = entity_info.msg_type;
                }
            } else {
                // 按第一个文件的类型判断
                if (urls != null && urls.size() > 0) {
                    // Checks run in order and the first match wins, so an entry reporting both
                    // article and picture yields 9.
                    if (urls.get(0).isWritting()) {
                        msgType = "" + 9;
                    } else if (urls.get(0).isPic()) {
                        msgType = "" + 2;
                    } else if (urls.get(0).isAudio()) {
                        msgType = "" + 10;
                    } else if (urls.get(0).isVideo()) {
                        msgType = "" + 7;
                    } else {
                        // An entry of none of the four kinds falls back to the post's own
                        // msg_type.
                        msgType = this.msg_type;
                    }
                } else {
                    msgType = this.msg_type;
                }
            }
        } else {
            msgType = this.msg_type;
        }
        return Utils.getIntStr(msgType);
    }

    /**
     * True for a forward of an entity of type 4 whose line_type is "1" and which carries no files.
     */
    public boolean isIssueMenuShare() {
        if ("1".equals(is_share) && String.valueOf(4).equals(entity_info.entity_type)) {
            if ((urls == null || urls.size() == 0) && "1".equals(entity_info.line_type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forward of entity type 17.
     */
    public boolean isMenuBookShare() {
        if ("1".equals(is_share) && String.valueOf(17).equals(entity_type)) {
            return true;
        }
        return false;
    }

    /**
     * Forward of entity type 19.
     */
    public boolean isMenuBookOrderShare() {
        if ("1".equals(is_share) && String.valueOf(19).equals(entity_type)) {
            return true;
        }
        return false;
    }

    /**
     * Only forwards can be reported deleted, and only when entity_info has del_flag "1".
     */
    public boolean isDelData() {
        if ("1".equals(is_share)) {
            if (entity_info != null) {
                return "1".equals(entity_info.del_flag);
            }
        }
        return false;
    }

    public String getShowBolgMsg() {

        // Starts from getMsg(), so an original post keeps its own text unless it is an article.
        String showMsg = getMsg();
        if ("1".equals(is_share)) {
            showMsg = getShareBlogMsg();
            // A forwarded blog keeps the forward-prefixed text from getShareBlogMsg.
            if ("5".equals(entity_type)) {
                if (StringUtils.isEmpty(showMsg)) {
                    if (entity_info != null && StringUtils.isEmpty(entity_info.error)) {
                        return showMsg;
                    }
                    showMsg = "该数据已被删除";
                }
            } else {
                // Entity types 17 and 19 use fixed templates built from entity_info.nick_name and
                // this post's nick_name respectively.
                if (String.valueOf(17).equals(entity_type)) {
                    showMsg = "[转发] " + entity_info.nick_name + "家的菜谱来了 看看有什么好吃的";
                } else if (String.valueOf(19).equals(entity_type)) {
                    showMsg = "[转发] " + nick_name + "分享了有趣的拼桌活动  邀你加入";
                } else {
                    // Other forwards rewrite the text only when entity_info is present with an
                    // empty error: articles use the first file's title, everything else
                    // entity_info.getIssueShareMsg(nick_name).
                    if (entity_info != null && StringUtils.isEmpty(entity_info.error)) {
                        if (getMsgType() == 9) {
                            if (urls != null && urls.size() > 0) {
                                showMsg = "[转发] " + urls.get(0).title;
                            }
                        } else {
                            showMsg = "[转发] " + entity_info.getIssueShareMsg(nick_name);
                        }
                    }
                }
            }
        } else {
            // An original article shows its first file's title, or "" without files.
            if (getMsgType() == 9) {
                if (urls == null || urls.size() <= 0) {
                    showMsg = "";
                } else {
                    showMsg = urls.get(0).title;
                }
            }
        }
        return showMsg;
    }

    public String getMsg() {
        // Turns each literal backslash-n pair from the server into a real line break, e.g. "a\\nb"
        // becomes two lines; null or empty msg gives "".
        return  !StringUtils.isEmpty(msg) ? msg.replace("\\n", "\n") : "";
    }

    /**
     * 获取发送的状态
     *
     * @return
     */
    public String getSendStatus() {
        // Codes outside 0 to 3 give an empty label, the same as the normal state 1.
        switch (status) {
            case 1:
                return "";
            //发送中
            case 0:
                return "发送中";
            //被覆盖
            case 3:
                return "被覆盖";
            //发送失败
            case 2:
                return "发送失败";
            default:
                return "";
        }
    }

    /**
     * "" when createDate is empty; otherwise TimeUtils produces the relative time text.
     */
    public String getCreateTime() {
        if (StringUtils.isEmpty(createDate)) {
            return "";
        } else {
            return TimeUtils.getTimeDistance(createDate);
        }
    }

    /**
     * True only for top_Flag "1".
     */
    public boolean isTop() {
        if ("1".equals(top_Flag)) {
            return true;
        } else {
            return false;
        }
    }
    public boolean isOutTime() {
        if ("1".equals(outTime)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delegates to the first urls entry; "0" without entries.
     */
    public String getAudioTimeString() {
        if (urls != null && urls.size() != 0) {
            return urls.get(0).getAudioTimeString();
        } else {
            return "0";
        }
    }

    /**
     * Converts milliseconds to seconds; under 60 it rounds and appends a quote, so 4600 gives 5"
     * and 59600 gives 60" because the comparison happens before rounding; 60 seconds and up go to
     * TimeUtils.getFormatDuration.
     */
    public String getAudioTimeString(long duration) {
        float sec = duration / 1000f;
        if (sec < 60) {
            return Math.round(sec) + "\"";
        }
        return TimeUtils.getFormatDuration(sec);
    }

    public String getUserBolgId() {
        // Prefers entity_id and falls back to blogId only when entity_id is null, so an empty
        // entity_id is still returned.
        return entity_id == null ? blogId : entity_id;
    }

    public String getWeChatBolgUrl() {
        String jumpUrl = "";
        // A forward builds the path from the forwarded entity's msg_type and blog_id; an original
        // uses its own msg_type and blogId.
        if ("1".equals(is_share) && entity_info != null) {
            StringBuilder builder = new StringBuilder();
            // Types 2 and 7 choose the blog page and 9 and 10 the audio blog page, each carrying
            // its type as utypes; example msg_type "7" with blogId "42" gives the blog page path
            // with utypes=7 followed by blogId=42.
            switch (Utils.getIntStr(entity_info.msg_type)) {
                case 2:
                    builder.append("pages/blog/blog?isshare=1&utypes=2&");
                    break;
                case 9:
                    builder.append("pages/blog/blogAudio?isshare=1&utypes=9&");
                    break;
                case 7:
                    builder.append("pages/blog/blog?isshare=1&utypes=7&");
                    break;
                case 10:
                    builder.append("pages/blog/blogAudio?isshare=1&utypes=10&");
                    break;
                // Any other type appends no page, leaving only the blogId parameter.
                default:
                    break;
            }

            builder.append("blogId=").append(entity_info.blog_id);
            jumpUrl = builder.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            switch (Utils.getIntStr(msg_type)) {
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
            builder.append("blogId=").append(blogId);
            jumpUrl = builder.toString();
        }
        return jumpUrl;
    }

    public ShareModel getShareMode() {
        // Branches are tried in order, so an original is handled by the first branch whatever its
        // entity_type; when nothing matches, the model is returned with only its defaults.
        ShareModel model = new ShareModel();
        if ("0".equals(is_share)) {
            model.targeUrl = "https://share.example/fn/html/fw/playFile.html?entityId=blogId=" + blogId;
            //分享微信链接
            model.weChatUrl = getWeChatBolgUrl();
            model.entityId = entity_id;
            model.entityType = entity_type;
            model.imgUrl = cover_url;
            model.title = "来自" + nick_name;
            // Share type 8 marks blog shares, 9 the type 4 share and 11 the type 17 share; the
            // type 19 branch sets none.
            model.shareType = 8;

            // The title prefix follows the media type; the tag takes msg or "" for pictures, video
            // and audio, an article takes its tag from the first urls entry, video also passes
            // that entry's file as videoUrl, and audio copies msg into content.
            switch (Utils.getIntStr(msg_type)) {
                case 2:
                    model.title = "[图片]来自" + nick_name;
                    if (StringUtils.isEmpty(msg)) {
                        model.tag = "";
                    } else {
                        model.tag =msg;
                    }
                    break;
                case 9:
                    model.title = "[文章]来自" + nick_name;
                    model.tag = urls.get(0).title;
                    break;
                case 7:
                    model.title = "[视频]来自" + nick_name;
                    model.isVideo = true;
                    model.videoUrl = urls.get(0).file_url;
                    if (StringUtils.isEmpty(msg)) {
                        model.tag = "";
                    } else {
                        model.tag = msg;
                    }
                    break;
                case 10:
                    model.title = "[电台]来自" + nick_name;
                    if (StringUtils.isEmpty(msg)) {
                        model.tag = "";
                    } else {
                        model.tag =msg;
                    }
                    model.content = msg;
                    break;
                default:
                    break;
            }
        } else if ("1".equals(is_share) && "5".equals(entity_type)) {
            model.targeUrl = "https://share.example/fn/html/fw/playFile.html?entityId=blogId=" + entity_info.blog_id;
            //分享微信链接
            model.weChatUrl = getWeChatBolgUrl();
            model.entityId = entity_info.entity_id;
            model.entityType = entity_info.entity_type;
            model.imgUrl = cover_url;
            model.title = "来自" + entity_info.nick_name;
            model.shareType = 8;

            switch (Utils.getIntStr(entity_info.msg_type)) {
                case 2:
                    model.title = "[图片]来自" + entity_info.nick_name;
                    if (StringUtils.isEmpty(entity_info.msg)) {
                        model.tag = "";
                    } else {
                        model.tag = entity_info.msg;
                    }
                    break;
                case 9:
                    model.title = "[文章]来自" + entity_info.nick_name;
                    model.tag = urls.get(0).title;
                    break;
                case 7:
                    model.title = "[视频]来自" + entity_info.nick_name;
                    model.isVideo = true;
                    model.videoUrl = urls.get(0).file_url;
                    if (StringUtils.isEmpty(entity_info.msg)) {
                        model.tag = "";
                    } else {
                        model.tag = entity_info.msg;
                    }
                    break;
                case 10:
                    model.title = "[电台]来自" + entity_info.nick_name;
                    if (StringUtils.isEmpty(entity_info.msg)) {
                        model.tag = "";
                    } else {
                        model.tag =entity_info.msg;
                    }
                    model.content = entity_info.msg;
                    break;
                default:
                    break;
            }
        } else if ("4".equals(entity_type)) {
            model.targeUrl = "https://share.example/fn/html/sbook.html?lineId=" + entity_id;
            //分享微信链接
            model.weChatUrl = getWeChatUrl();
            model.title = getShareTag();
            model.tag = getShareIssueTitle();
            model.imgUrl = icon_url;
            model.shareType = 9;
            model.userId =userId;
            model.issueId = entity_id;
            if (entity_info != null) {
                model.saveType = entity_info.file_type;
            }
            model.isVideo = urls.get(0).isVideo();
            model.videoUrl = urls.get(0).file_url;
            model.entityId = entity_id;
            model.entityType = "4";
        } else if ("17".equals(entity_type)) {
            model.targeUrl = "https://share.example/fn/html/fw/main.html?entityId=" + entity_info.user_id;
            model.weChatUrl = "pages/me/menu/main?isshare=1&pubId=" + entity_info.user_id;
            model.title = entity_info.nick_name + "家的私房菜谱,味美价不贵,邀请你来尝尝~";
            model.tag = StringUtils.isEmpty(entity_info.description) ? " " : entity_info.description;
            model.imgUrl = entity_info.icon_url;
            model.shareType = 11;
            model.userId = userId;
            model.entityId =  entity_id;
            model.entityType = String.valueOf(17);
        } else if ("19".equals(entity_type)) {
            model.entityId = entity_id;
            model.entityType = String.valueOf(19);
            model.targeUrl = "https://share.example/fn/html/tableOrder.html?type=0&entityId=" + entity_id;
            model.weChatUrl = "pages/me/menu/tableOrder?orderId=" + entity_id;
            model.imgUrl = entity_info.icon_url;
            model.title = String.format("%s邀你来拼桌（付款：%s）", nick_name, entity_info.getPriceTypeString());
            model.tag = entity_info.address;
        }
        return model;
    }

    /**
     * "" without entity_info; concatenating with "" turns a null city into the text "null".
     */
    public String getShareIssueTitle() {
        if (entity_info == null) {
            return "";
        }
        return entity_info.city + "";
    }

    /**
     * 获取分享的微信地址
     *
     * @return
     */
    public String getWeChatUrl() {
        // Picks the service page and utypes from the first entry, checked in the order picture 0,
        // article 3, video 1, audio 2, and then appends lineId from entity_id.
        if (urls == null || urls.size() == 0) {
            // 没有文件时不生成地址
            return "";
        }
        // 获取小程序地址
        StringBuilder builder = new StringBuilder();
        if (urls.get(0).isPic()) {
            builder.append("pages/service/service?");
            builder.append("isshare=1&utypes=0&");
        } else if (urls.get(0).isWritting()) {
            builder.append("pages/service/saudio?");
            builder.append("isshare=1&utypes=3&");
        } else if (urls.get(0).isVideo()) {
            builder.append("pages/service/service?");
            builder.append("isshare=1&utypes=1&");
        } else if (urls.get(0).isAudio()) {
            builder.append("pages/service/saudio?");
            builder.append("isshare=1&utypes=2&");
        }
        builder.append("lineId=").append(entity_id);
        return builder.toString();
    }

    //分享小程序的tag
    public String getShareTag() {
        // "" without entity_info; otherwise the template is chosen by the forwarded line_type and
        // refined by price_type, always filled with this post's nick_name.
        if (entity_info == null) {
            return "";
        }
        String shareTag = "";
        // A null line_type becomes "null" and takes the default template.
        switch ("" + entity_info.line_type) {
            case "1":
                shareTag = String.format("%s料理了一桌美味～，等你来尝尝", nick_name);
                if (!StringUtils.isEmpty(entity_info.price_type)) {
                    // Price types 10 to 13 replace the default line_type 1 text; other values keep
                    // it.
                    switch (entity_info.price_type) {
                        case "11":
                            shareTag = String.format("%s喊你来拼桌", nick_name);
                            break;
                        case "13":
                            shareTag = String.format("%s邀你来拼桌（付款：我点菜 AA付）", nick_name);
                            break;
                        case "12":
                            shareTag = String.format("%s邀你来拼桌（付款：我点菜 我来付）", nick_name);
                            break;
                        case "10":
                            shareTag = String.format("%s喊你来蹭饭", nick_name);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "2":
                shareTag = String.format("%s家的名宿今晚有位～，快预约", nick_name);
                break;
            case "3":
                shareTag = String.format("%s的私家路线，等你一起出发", nick_name);
                if (!StringUtils.isEmpty(entity_info.price_type)) {
                    // Price types 7, 8 and 9 replace the default line_type 3 text; other values
                    // keep it.
                    if (StringUtils.equals(entity_info.price_type, "7")) {
                        shareTag = String.format("%s有个好玩旅行计划，缺个伴邀你来～", nick_name);
                    } else if (StringUtils.equals(entity_info.price_type, "8")) {
                        shareTag = String.format("%s策划了有趣活动，邀你来参加～", nick_name);
                    } else if (StringUtils.equals(entity_info.price_type, "9")) {
                        shareTag = String.format("%s发布了有趣路线，快来预约一起玩～", nick_name);
                    }
                }
                break;
            default:
                shareTag = String.format("%s刚刚推出了私家服务，看看都有啥？", nick_name);
                break;
        }
        return shareTag;
    }

    /**
     * Overwrites the count directly without touching the like flag, unlike setLikeValue.
     */
    public void setLikeNum(int num){
        this.likeNum=num;
    }
}

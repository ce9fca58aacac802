/*
 * Plain mutable bean for one collected (favourited) item: the collection id, type and date, the
 * message it points to with its file, cover and audio data, and counters for comments, forwards
 * and likes. It has no logic, and each field has one getter and one void setter that read and
 * write it directly. share_map and shareMap are two separate fields with separate accessors, so
 * setting one leaves the other as it was.
 */
package com.calnoria.chating.model.partner;

/**
 * @ClassName FavPartner
 * @Description 收藏
 **/

public class FavPartner {

    /**
     * Id of the collection entry itself, kept apart from msgId and oldMsgId, which point at the
     * message.
     */
    private String collect_id;
    private boolean has_comment;
    private int comment_num;
    private int forward_num;
    private int num;
    private boolean is_exist;
    /**
     * An int here, while the other type fields of this class (collect_type, file_type) are
     * strings.
     */
    private int msgType;
    private int share;
    private boolean mine;
    private int like_num;
    /**
     * Held as an int, while MsgManage keeps its like status as a String, so values moved between
     * the two need converting.
     */
    private int like_status;
    private String collect_type;
    private String msg;
    private String collect_date;
    private String file_url;
    private String audio_duration;
    private String share_map;
    /**
     * camelCase twin of share_map above with its own storage; code reading one will not see a
     * value written to the other.
     */
    private String shareMap;
    private String file_type;
    private String cover;
    private String coverNickName;
    private String link;
    private String read_type;
    private String target;
    private String sendDate;
    /**
     * Kept as raw text; no parsing of it is done in this class.
     */
    private String items;
    private String msgId;
    private String oldMsgId;

    public String getShareMap() {
        return shareMap;
    }

    public void setShareMap(String shareMap) {
        this.shareMap = shareMap;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getAudio_duration() {
        return audio_duration;
    }

    public void setAudio_duration(String audio_duration) {
        this.audio_duration = audio_duration;
    }

    public int getForward_num() {
        return forward_num;
    }

    public void setForward_num(int forward_num) {
        this.forward_num = forward_num;
    }

    public String getShare_map() {
        return share_map;
    }

    public void setShare_map(String share_map) {
        this.share_map = share_map;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Named is_exist() like the field, instead of taking the is prefix that isHas_comment and
     * isMine follow.
     */
    public boolean is_exist() {
        return is_exist;
    }

    public void setIs_exist(boolean is_exist) {
        this.is_exist = is_exist;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCollect_date() {
        return collect_date;
    }

    public void setCollect_date(String collect_date) {
        this.collect_date = collect_date;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    /**
     * Returns false until setHas_comment(true) is called, since boolean fields default to false.
     */
    public boolean isHas_comment() {
        return has_comment;
    }

    public void setHas_comment(boolean has_comment) {
        this.has_comment = has_comment;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getRead_type() {
        return read_type;
    }

    public void setRead_type(String read_type) {
        this.read_type = read_type;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    /**
     * Single string with no split or check here; whatever the server sends is stored as is.
     */
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getOldMsgId() {
        return oldMsgId;
    }

    public void setOldMsgId(String oldMsgId) {
        this.oldMsgId = oldMsgId;
    }

    public String getCoverNickName() {
        return coverNickName;
    }

    public void setCoverNickName(String coverNickName) {
        this.coverNickName = coverNickName;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}

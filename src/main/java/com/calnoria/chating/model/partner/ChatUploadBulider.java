/*
 * Collects everything needed to send one chat message (type, target, text, link, file entries,
 * price, share and moments flags) through chainable setters, and Send then puts the whole object
 * into an Intent extra and starts UploadIntentService with a CHAT action. Because it travels as a
 * Serializable, the objects held in urlMap and filePath must be serializable when Send runs.
 * Several fields have two setters that write the same value (setMsg_type/setMsgType,
 * setTarget_type/setTargetType, setIsdynamic/setISDynamicMsg), and isdynamic and isDynamic read
 * the same flag. Send is the last call, after every field has been set.
 */
package com.calnoria.chating.model.partner;

import android.content.Context;
import android.content.Intent;

import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.view.service.UploadIntentService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName com.calnoria.chating.model.partner.ChatUploadBulider
 * @Description 存储发送的信息entity
 **/

public class ChatUploadBulider implements Serializable {

    /**
     * String codes for the fileType field, which is itself a String: picture, video, audio and
     * writing are "0" to "3" in that order.
     */
    public final static String FileType_Pic = "0";
    public final static String FileType_Video = "1";
    public final static String FileType_Audio = "2";
    public final static String FileType_Writting = "3";

    private int msg_type;//消息的类型
    private int target_type;
    private String targets;//群组或者好友的id
    /**
     * Defaults to 0, so a message is not auto-shared unless setIs_share(1) is called.
     */
    private int is_share = 0;//是否下载自动发送到朋友动态  1下载自动发送0下载不发送
    private String link;//文件的链接  文章的id
    private String reserve;
    /**
     * Defaults to "-1", the plain-message value, so only moments posts have to set it.
     */
    private String is_item = "-1"; //是否是朋友圈    -1 是普通消息  0 是不置顶的朋友圈  1是置顶的朋友圈
    private String price; //商品价格
    private List<Map> urlMap; //缩略图的地址
    private String oldMsgId;  //转发图片使用
    private String removeTargets;
    private String fileType; //图片等文件的类型
    private String my_id; //转发时候使用的msgId
    private String realPath; //本地路径
    private String url_json; //id转链接的字串
    private String musicTitle; //音乐的标题
    private String title; //标题
    private String entity_id; //发送实体的id
    private String entity_type; //发送的实体类型
    private String audioDuration;
    private String coverKeys;//视频封面地址, 文章的图片
    private List<FileUrlsEntity> filePath; //图片
    private String msg;
    private String shareMap;
    /**
     * Defaults to false; written by both setIsdynamic and setISDynamicMsg.
     */
    private boolean Isdynamic = false; //是否是动态

    public ChatUploadBulider() {
    }

    /**
     * Static factory that returns a fresh, empty builder on each call, the same as the public
     * constructor.
     */
    public static ChatUploadBulider getInstance(){
        return new ChatUploadBulider();
    }



    /**
     * Same effect as setMsgType; both write msg_type.
     */
    public ChatUploadBulider setMsg_type(int msg_type) {
        this.msg_type = msg_type;
        return this;
    }

    public String getMusicTitle() {
        return musicTitle;
    }

    public ChatUploadBulider setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ChatUploadBulider setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<Map> getUrlMap() {
        return urlMap;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit inside a setter chain.
     */
    public void setUrlMap(List<Map> urlMap) {
        this.urlMap = urlMap;
    }

    public int getTarget_type() {
        return target_type;
    }

    public ChatUploadBulider setTarget_type(int target_type) {
        this.target_type = target_type;
        return this;
    }

    public String getIs_item() {
        return is_item;
    }

    public ChatUploadBulider setIs_item(String is_item) {
        this.is_item = is_item;
        return this;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public ChatUploadBulider setEntity_id(String entity_id) {
        this.entity_id = entity_id;
        return this;
    }

    public String getEntity_type() {
        return entity_type;
    }

    public ChatUploadBulider setEntity_type(String entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public String getOldMsgId() {
        return oldMsgId;
    }

    public ChatUploadBulider setOldMsgId(String oldMsgId) {
        this.oldMsgId = oldMsgId;
        return this;
    }

    public String getRealPath() {
        return realPath;
    }

    public ChatUploadBulider setRealPath(String realPath) {
        this.realPath = realPath;
        return this;
    }

    public String getUrl_json() {
        return url_json;
    }

    public ChatUploadBulider setUrl_json(String url_json) {
        this.url_json = url_json;
        return this;
    }

    public String getCoverKeys() {
        return coverKeys;
    }

    public ChatUploadBulider setCoverKeys(String coverKeys) {
        this.coverKeys = coverKeys;
        return this;
    }

    public String getFileType() {
        return fileType;
    }

    public ChatUploadBulider setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }

    public boolean isdynamic() {
        return Isdynamic;
    }

    public ChatUploadBulider setIsdynamic(boolean isdynamic) {
        Isdynamic = isdynamic;
        return this;
    }

    public ChatUploadBulider setMsgType(int msgType) {
        this.msg_type = msgType;
        return this;
    }

    /**
     * Same effect as setTarget_type; both write target_type.
     */
    public ChatUploadBulider setTargetType(int type) {
        this.target_type = type;
        return this;
    }

    public ChatUploadBulider setTargets(String targets) {
        this.targets = targets;
        return this;
    }

    public ChatUploadBulider setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ChatUploadBulider setIs_share(int is_share) {
        this.is_share = is_share;
        return this;
    }

    public ChatUploadBulider setISDynamicMsg(boolean isDynamicMsg) {
        this.Isdynamic = isDynamicMsg;
        return this;
    }

    public ChatUploadBulider setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
        return this;
    }

    public ChatUploadBulider setLink(String link) {
        this.link = link;
        return this;
    }

    public ChatUploadBulider setReserve(String reserve) {
        this.reserve = reserve;
        return this;
    }

    public String getShareMap() {
        return shareMap;
    }

    public ChatUploadBulider setShareMap(String shareMap) {
        this.shareMap = shareMap;
        return this;
    }

    public ChatUploadBulider setPrice(String price) {
        this.price = price;
        return this;
    }

    /**
     * Appends one entry, creating the list on first use, so repeated calls build it up: two calls
     * give a list of size 2. Calling the list overload afterwards replaces everything added this
     * way.
     */
    public ChatUploadBulider setFilePath(FileUrlsEntity entity){
        if(filePath==null){
            filePath = new ArrayList<>();
        }
        filePath.add(entity);
        return this;
    }

    /**
     * Stores the caller's list itself, without copying it, so later changes by the caller show up
     * here and later single-entry calls append into that same list.
     */
    public ChatUploadBulider setFilePath(List<FileUrlsEntity> filePath) {
        this.filePath = filePath;
        return this;
    }

    public String getRemoveTargets() {
        return removeTargets;
    }

    public ChatUploadBulider setRemoveTargets(String removeTargets) {
        this.removeTargets = removeTargets;
        return this;
    }

    /**
     * Returns the held list, or null if no file entry was ever set.
     */
    public List<FileUrlsEntity> getFilePath() {
        return filePath;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public int getTargetType() {
        return target_type;
    }

    public String getTargets() {
        return targets;
    }

    public String getMsg() {
        return msg;
    }

    public int getIs_share() {
        return is_share;
    }

    /**
     * Returns void, so it cannot be chained like the other setters.
     */
    public void setMy_id(String my_id) {
        this.my_id = my_id;
    }

    public String getMy_id() {
        return my_id;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public String getLink() {
        return link;
    }

    public String getReserve() {
        return reserve;
    }

    public String getPrice() {
        return price;
    }

    public boolean isDynamic() {
        return Isdynamic;
    }

    /**
     * Call this after all setters; it builds an explicit Intent for UploadIntentService, tags it
     * with the CHAT action and this builder as the DATA extra, and hands it to startService on the
     * given context, so context must not be null.
     */
    public void Send(Context context){
        Intent intent = new Intent(context, UploadIntentService.class);
        intent.setAction("com.calnoria.chating.view.service.action.CHAT");
        intent.putExtra("com.calnoria.chating.view.service.extra.DATA", this);
        context.startService(intent);
    }
}

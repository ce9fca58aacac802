/*
 * Describes one playable entry, video or audio, and derives from its string codes the values
 * needed for sharing, collecting, liking and commenting. getShareType, getShareURL,
 * getCollectType, getLikeType and getCommentType each switch on entity_type, so entity_type must
 * be set before any of them is called. Audio length arrives as text in audio_duration:
 * getAudioTimeMillisecond parses it and getAudioTimeString formats the result. The is/show methods
 * combine entity_type, new_type, is_audio and items into visibility flags.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;

import org.apache.commons.lang.StringUtils;

public class BlogVideoPub {

    private String entity_id;
    private String entity_type;
    private String new_type;
    private String cover_url;
    private String avatar_url;
    private String title;
    private String tag;
    private String msg;
    private String share_map;
    private String file_url;
    private String share;
    private String before_blog_id;
    private String after_blog_id;
    private Item item;
    private String is_audio;
    /**
     * Read by isShowItem; it is separate from the private item field, which has its own accessors.
     */
    public Item items;
    private String audio_duration;
    private String owner_name;
    private String is_delete;
    private String msg_type;
    private String owner_id;

    /**
     * Formats the parsed audio_duration. An empty duration gives 0 ms and so the text 0 followed
     * by a double quote.
     */
    public String getAudioTimeString(){
        return getAudioTimeString(getAudioTimeMillisecond());
    }
    /**
     * Under a minute, the seconds are rounded and followed by a double quote: 4600 ms gives 4.6 s
     * and 5", and 59600 ms rounds to 60". From 60 s up, the float seconds go to
     * TimeUtils.getFormatDuration.
     */
    public String getAudioTimeString(long ms){

        float s = (float)ms / 1000;
        if(s < 60)
            return Math.round(s)+"\"";
        else
            return TimeUtils.getFormatDuration(s);
    }
    /**
     * Accepts three shapes: minutes'seconds", seconds", and a bare number, with digits read by
     * Utils.getIntStr. For example, 1'30" splits on the apostrophe into 1 and 30, giving 60 + 30 =
     * 90 s, and returns 90000.
     */
    public long getAudioTimeMillisecond(){
        long time = 0;
        if(StringUtils.isEmpty(audio_duration))
            return time;
        if(audio_duration.contains("'")){
            String[] str = audio_duration.split("'");
            time+=Utils.getIntStr(str[0])*60L;
            time+=Utils.getIntStr(str[1].replace("\"",""));
        }else if(audio_duration.contains("\"")){
            String[] str = audio_duration.split("\"");
            time+=Utils.getIntStr(str[0]);
        }else{
            time+=Utils.getIntStr(audio_duration);
        }
        // Parsing works in whole seconds; the millisecond scale is applied once, here.
        return time*1000;
    }
    public String getAudio_duration() {
        return audio_duration;
    }

    public void setAudio_duration(String audio_duration) {
        this.audio_duration = audio_duration;
    }

    public Item getItems() {
        return items;
    }

    public void setItems(Item items) {
        this.items = items;
    }
    public String getAfter_blog_id() {
        return after_blog_id;
    }

    public void setAfter_blog_id(String after_blog_id) {
        this.after_blog_id = after_blog_id;
    }

    public String getBefore_blog_id() {
        return before_blog_id;
    }

    public void setBefore_blog_id(String before_blog_id) {
        this.before_blog_id = before_blog_id;
    }
    /**
     * True only for new_type "2"; null gives false.
     */
    public boolean isAnchor(){
        if(StringUtils.equals(new_type,"2"))
            return  true;

        return  false;
    }

    /**
     * A switch on a null String throws NullPointerException, so entity_type must be non-null here
     * and in the switches below. Code "2" and unknown codes share the default.
     */
    public int getShareType(){
        switch (entity_type){
            case "1":
                return 1;
            case "0":
                return 8;
            case "2":
            default:
                return 4;
        }
    }
    /**
     * Returns the builder rather than a String, so more text can be appended after the query key.
     * Unknown codes take the same prefix as "0".
     */
    public StringBuilder getShareURL(){
        StringBuilder builder = new StringBuilder();
        switch (entity_type){
            case "0":
                builder.append("https://share.example/fn/html/fw/playFile.html?entityId=");
                builder.append("blogId=");
                break;
            case "1":
                builder.append("https://share.example/leoel/feel.html?");
                builder.append("msgId=");
                break;
            case "2":
                builder.append("https://share.example/leoel/share.html?");
                builder.append("show_id=");
                break;
            default:
                builder.append("https://share.example/fn/html/fw/playFile.html?entityId=");
                builder.append("blogId=");
                break;
        }
        return builder;
    }

    /**
     * Codes "0" and unknown both give 5.
     */
    public int getCollectType(){
        switch (entity_type){
            case "1":
                return 6;
            case "2":
                return 0;
            case "0":
            default:
                return 5;
        }
    }

    public int getLikeType(){
        switch (entity_type){
            case "1":
                return 0;
            case "2":
                return 2;
            case "0":
            default:
                return 5;
        }
    }

    /**
     * Returns the code as a String, unlike the int-valued getters above; "2" and unknown codes
     * give "0".
     */
    public String getCommentType(){

        switch (entity_type){
            case "0":
                return "6";
            case "1":
                return "4";
            case "2":
            default:
                return "0";
        }
    }

    /**
     * Hidden for entity_type "2" and for any entry isAudio treats as audio.
     */
    public boolean isShowMsg(){
       return !("2".equals(entity_type)||isAudio());
    }

    /**
     * Reads the public items field, not item, and gives false when items is null.
     */
    public boolean isShowItem(){
        if(items!=null)
             return "1".equals(items.item);
        return false;
    }

    /**
     * Both conditions must hold: entity_type "2", and new_type "1" or "2".
     */
    public boolean isShowRep(){
        return ("2".equals(entity_type))&&("2".equals(new_type) ||"1".equals(new_type)) ;
    }


    public boolean isAudio(){
        // Any value other than "0", null included, counts as audio, so an unset is_audio makes
        // isShowMsg return false.
        return !"0".equals(is_audio);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getShare_map() {
        return share_map;
    }

    public void setShare_map(String share_map) {
        this.share_map = share_map;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNew_type() {
        return new_type;
    }

    public void setNew_type(String new_type) {
        this.new_type = new_type;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public String getEntity_type() {
        return entity_type;
    }

    public void setEntity_type(String entity_type) {
        this.entity_type = entity_type;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getIs_audio() {
        return is_audio;
    }

    public void setIs_audio(String is_audio) {
        this.is_audio = is_audio;
    }
}

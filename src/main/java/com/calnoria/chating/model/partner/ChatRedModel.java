/*
 * Holds one red-packet record from a chat room: sender and receiver nicknames, receiver avatar,
 * amount, packet count, update date and a string read_type flag. The receiver avatar and nickname
 * each have two accessor pairs (getIcon_url/setIcon_url and getNick_name/setNick_name beside the
 * receiver_ names) that read and write the same two fields, so a value set through one name is
 * seen through the other. isGetRed turns read_type into a boolean.
 */
package com.calnoria.chating.model.partner;

/**
 * @ClassName ChatRedModel
 * @Description 聊天室获取红包记录对象
 **/

public class ChatRedModel {

    private String receiver_icon_url;
    private String sender_nick_name;
    private float red_money;
    private String updateDate;
    private String receiver_nick_name;
    private int red_sum;
    private String read_type;

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Unlike the other setters here, returns this so it can be chained.
     */
    public ChatRedModel setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    /**
     * True only when read_type is exactly "1"; null, "0" or any other text gives false, and
     * calling equals on the literal keeps a null read_type from throwing.
     */
    public boolean isGetRed(){
        if("1".equals(read_type)) {
            return true;
        }
        else {
            return false;
        }
    }


    public int getRed_sum() {
        return red_sum;
    }

    public void setRed_sum(int red_sum) {
        this.red_sum = red_sum;
    }

    public String getRead_type() {
        return read_type;
    }

    public void setRead_type(String read_type) {
        this.read_type = read_type;
    }

    public float getRed_money() {
        return red_money;
    }

    public void setRed_money(float red_money) {
        this.red_money = red_money;
    }

    public String getIcon_url() {
        return receiver_icon_url;
    }

    public String getReceiver_icon_url() {
        return receiver_icon_url;
    }

    public void setReceiver_icon_url(String receiver_icon_url) {
        this.receiver_icon_url = receiver_icon_url;
    }

    public String getReceiver_nick_name() {
        return receiver_nick_name;
    }

    public void setReceiver_nick_name(String receiver_nick_name) {
        this.receiver_nick_name = receiver_nick_name;
    }

    public String getSender_nick_name() {
        return sender_nick_name;
    }

    public void setSender_nick_name(String sender_nick_name) {
        this.sender_nick_name = sender_nick_name;
    }

    /**
     * Writes receiver_icon_url, the same field setReceiver_icon_url writes.
     */
    public void setIcon_url(String receiver_icon_url) {
        this.receiver_icon_url = receiver_icon_url;
    }

    /**
     * Returns the receiver's nickname, not the sender's; setNick_name below writes that same
     * field.
     */
    public String getNick_name() {
        return receiver_nick_name;
    }

    public void setNick_name(String receiver_nick_name) {
        this.receiver_nick_name = receiver_nick_name;
    }
}

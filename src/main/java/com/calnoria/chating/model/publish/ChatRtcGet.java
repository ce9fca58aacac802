/*
 * Flat set of string fields identifying a message, room, group and user, with type, link mode and
 * end time.
 */
package com.calnoria.chating.model.publish;

public class ChatRtcGet {

    public String type;
    public String msgId;
    public String roomId;
    public String userImg;
    public String groupId;
    public String userId;
    public String groupUserId;
    public String userName;
    public String linkModel;
    public String endTime;
}

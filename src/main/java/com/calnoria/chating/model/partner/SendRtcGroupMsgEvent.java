/*
 * Plain data holder for a group message: target, text, media URLs, numeric type, group id and
 * at_type.
 */
package com.calnoria.chating.model.partner;

public class SendRtcGroupMsgEvent {
    public String target;
    public String targetName;
    public String msg;
    public String fileUrl;
    public String coverUrl;
    public int msgType;
    public String groupId;
    public int at_type;
}

/*
 * Public-field holder for one voice call setup: call type, token and channel credentials, the
 * other user's id, name and image, and the message id, with no behaviour of its own.
 */
package com.calnoria.chating.model.partner;

/**
 * @ClassName ChatRtcModel
 * @Description 语音的model
 **/

public final class ChatRtcModel {

    public int type;
    public String token;
    public String gslb;
    public String channlId;
    public String channelKey;
    public String appID;
    public String nonce;
    public String timestamp;
    public String chatUserId;
    public String chatUserName;
    public String chatUserImg;
    public String msgId;
}

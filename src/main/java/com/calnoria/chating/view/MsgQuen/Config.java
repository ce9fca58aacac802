package com.calnoria.chating.view.MsgQuen;

import com.calnoria.chating.view.activity.BuildConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * MQTT 连接参数与主题：
 * 公共主题 topic，自己的私聊主题 topicP2P，直播间群组主题 getGroupTopic，拼桌群聊主题 getGroupActivity（含 "/Activity/"）
 */
public class Config {

    public static boolean isDebug = BuildConfig.DEBUG;

    private static final String PARENT_TOPIC = "chating";

    public String serverUri;
    public String clientId;
    public String userName;
    public String passWord;
    public String myUserId;
    /** 公共主题 */
    public String topic = PARENT_TOPIC + "/all";
    /** 自己的私聊主题 */
    public String topicP2P;
    /** groupId -> 群组主题 */
    public Map<String, String> groups = new HashMap<>();
    public boolean groupIsConnect = false;

    /**
     * serverUri 为 "host:port" 时补上 tcp:// ；clientId 由用户 id 加随机串组成，每个连接唯一
     */
    public void setConfig(String userName, String userId, String serverUri) {
        this.userName = userName;
        this.myUserId = userId;
        this.serverUri = serverUri != null && serverUri.contains("://") ? serverUri : "tcp://" + serverUri;
        this.clientId = "GID_chating@@@" + userId + "_" + UUID.randomUUID().toString().substring(0, 8);
        this.topicP2P = getP2PTopic(userId);
    }

    public void setToken(String token) {
        this.passWord = token;
    }

    public String getP2PTopic(String userId) {
        return PARENT_TOPIC + "/p2p/" + userId;
    }

    public String getGroupTopic(String groupId) {
        return PARENT_TOPIC + "/group/" + groupId;
    }

    public String getGroupActivity(String stId) {
        return PARENT_TOPIC + "/Activity/" + stId;
    }
}

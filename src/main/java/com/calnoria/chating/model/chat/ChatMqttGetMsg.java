/*
 * Builds app model objects from a map of fields taken from an incoming chat message, with one
 * method per target type. Each method returns null for a null map; otherwise it creates a fresh
 * object and copies named keys into it. Most copies use value + "", which turns a missing key into
 * the four-letter text "null" rather than a Java null. No state is kept between calls.
 * getChatMqttModel also parses nested JSON lists of media files and turns the first entry into
 * full URLs.
 */
package com.calnoria.chating.model.chat;

import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.LiveLinkInfo;
import com.calnoria.chating.model.event.PzChangeModel;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.model.partner.ChatGroupMsgTip;
import com.calnoria.chating.model.partner.ChatRedBag;
import com.calnoria.chating.model.power.PowerModelEvent;
import com.calnoria.chating.model.publish.ChatRtcGet;
import com.calnoria.chating.model.user.PointMsgEvent;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ChatMqttGetMsg {
    public String mqttJsonString ;
    /**
     * itemId and userId (from key user_id) are always copied, so a missing key gives "null"; type,
     * action, orderId, minute and nickName are copied only when present and otherwise keep
     * PowerModelEvent's own values. Example: {itemId: 5, user_id: 9} gives itemId "5" and userId
     * "9", leaving the rest untouched.
     */
    public PowerModelEvent getPowerModelEvent(Map  jsonObject){
        if(jsonObject == null) return null ;
        PowerModelEvent powerModelEvent = new PowerModelEvent() ;
        powerModelEvent.itemId = jsonObject.get("itemId") + "" ;

        if(jsonObject.get("type") != null){
            powerModelEvent.type = jsonObject.get("type") + "" ;
        }
        if(jsonObject.get("action") != null){
            powerModelEvent.action = jsonObject.get("action") + "" ;
        }
        if(jsonObject.get("orderId") != null){
            powerModelEvent.orderId = jsonObject.get("orderId") + "" ;
        }
        if(jsonObject.get("minute") != null){
            powerModelEvent.minute = jsonObject.get("minute") + "" ;
        }
        if(jsonObject.get("nickName") != null){
            powerModelEvent.nickName = jsonObject.get("nickName") + "" ;
        }

        powerModelEvent.userId =  jsonObject.get("user_id") + "" ;
        return  powerModelEvent ;
    }
    /**
     * Same result type, different message layout: type is not read from the map, userId comes from
     * the sender key, and audioUrl is always copied, so its absence gives "null".
     */
    public PowerModelEvent getPowerModelEventService(Map  jsonObject){
        if(jsonObject == null) return null ;
        PowerModelEvent powerModelEvent = new PowerModelEvent() ;
        powerModelEvent.itemId = jsonObject.get("itemId") + "" ;
        // Because of the + "" step notifyEo is never null; a missing key yields "null", which does
        // not equal "ORDER", so type is left untouched.
        String notifyEo =  jsonObject.get("notifyEo") + "" ;
        if(StringUtils.equals("ORDER" ,notifyEo)){
            powerModelEvent.type = "0" ;
        }
        if(jsonObject.get("action") != null){
            powerModelEvent.action = jsonObject.get("action") + "" ;
        }
        if(jsonObject.get("orderId") != null){
            powerModelEvent.orderId = jsonObject.get("orderId") + "" ;
        }
        if(jsonObject.get("minute") != null){
            powerModelEvent.minute = jsonObject.get("minute") + "" ;
        }
        if(jsonObject.get("nickName") != null){
            powerModelEvent.nickName = jsonObject.get("nickName") + "" ;
        }

        powerModelEvent.userId =  jsonObject.get("sender") + "" ;
        powerModelEvent.audioUrl =  jsonObject.get("audioUrl") + "" ;
        return  powerModelEvent ;
    }

    /**
     * All seven keys are copied unconditionally, so a missing value shows up as the text "null"
     * and a null check on these fields will not catch it.
     */
    public ChatRtcGet getChatRtcGet(Map  jsonObject){
        if(jsonObject == null) return null ;
        ChatRtcGet chatRtcGet  = new ChatRtcGet() ;
        chatRtcGet.userName = jsonObject.get("userName") + "" ;
        chatRtcGet.userId = jsonObject.get("userId") + "" ;
        chatRtcGet.type = jsonObject.get("type") + "" ;
        chatRtcGet.roomId = jsonObject.get("roomId") + "" ;
        chatRtcGet.groupId = jsonObject.get("groupId") + "" ;
        chatRtcGet.groupUserId = jsonObject.get("groupUserId") + "" ;
        chatRtcGet.linkModel = jsonObject.get("linkModel") + "" ;
        return chatRtcGet;
    }

    /**
     * Same unconditional copy for clockId, status and type.
     */
    public PzChangeModel getPzChangeModel(Map  jsonObject){
        if(jsonObject == null) return null ;
        PzChangeModel pzChangeModel = new PzChangeModel() ;
        pzChangeModel.clockId = jsonObject.get("clockId") + "" ;
        pzChangeModel.status = jsonObject.get("status") + "" ;
        pzChangeModel.type = jsonObject.get("type") + "" ;
        return pzChangeModel ;
    }
    public LiveLinkInfo getLiveLinkModel(Map  jsonObject){
        if(jsonObject == null) return null ;
        LiveLinkInfo itemData = new LiveLinkInfo() ;
        itemData.groupId = jsonObject.get("groupId") + "" ;
        itemData.roomId = jsonObject.get("roomId") + "" ;
        itemData.type = jsonObject.get("type") + "" ;
        String userId = jsonObject.get("userId") + "" ;
        // Falls back to groupId when the map has no userId. The test uses the raw map value
        // because the local userId is already the text "null" at this point. Example: {groupId:
        // 12} gives user_id "12".
        itemData.setUser_id(  null == jsonObject.get("userId") ?  jsonObject.get("groupId") + ""  : userId);
        if(jsonObject.get("targetUserId") != null){
            itemData.targetUserId = jsonObject.get("targetUserId") + "" ;
        }
        itemData.setImgUrl(jsonObject.get("iconUrl") + "");
        // createTime is the local time of parsing, not a value sent in the message.
        itemData.createTime = TimeUtils.getCurrentTimeFormat(new Date());
        itemData.setNick_name( jsonObject.get("nickName") + "");
        itemData.msg = jsonObject.get("msg") + "" ;
        itemData.title = jsonObject.get("title") + "" ;
        itemData.link_model = jsonObject.get("link_model") + "" ;
        itemData.musicOpen = jsonObject.get("musicOpen") + "" ;
        itemData.musicUrl = jsonObject.get("musicUrl") + "" ;
        // musicTitle is read from the key musicName, not from musicTitle.
        itemData.musicTitle = jsonObject.get("musicName") + "" ;
        itemData.userIds = jsonObject.get("userIds") + "" ;

        // iconUrl and nickName are stored twice, here and through setImgUrl and setNick_name
        // above, both from the same keys.
        itemData.iconUrl = jsonObject.get("iconUrl") + "" ;
        itemData.nickName = jsonObject.get("nickName") + "" ;
        itemData.sex = jsonObject.get("sex") + "" ;
        itemData.userType = jsonObject.get("userType") + "" ;

        return itemData ;
    }
    public PointMsgEvent getPointMsg(Map  jsonObject){
        if(jsonObject == null) return null ;
        PointMsgEvent pointMsgEvent = new PointMsgEvent() ;
        pointMsgEvent.type = jsonObject.get("type") + "" ;
        return pointMsgEvent ;
    }
    /**
     * create_date is stamped with the current local time instead of being read from the map.
     */
    public ChatGroupMsgTip getChatGroupTip(Map  jsonObject){
        if(jsonObject == null) return null ;
        String msgType = jsonObject.get("msg_type") + "" ;
        ChatGroupMsgTip chatGroupMsgTip = new ChatGroupMsgTip() ;
        chatGroupMsgTip.group_id = jsonObject.get("group_id") + "" ;
        chatGroupMsgTip.nick_name = jsonObject.get("nick_name") + "" ;
        chatGroupMsgTip.user_id = jsonObject.get("user_id") + "" ;
        chatGroupMsgTip.msg = jsonObject.get("msg") + "" ;
        chatGroupMsgTip.create_date = TimeUtils.getCurrentTimeFormat(new Date());
        chatGroupMsgTip.msg_type = msgType ;
        return chatGroupMsgTip ;
    }

    /**
     * Starts from the whole raw JSON text parsed into a ChatGroupMsg, then overwrites selected
     * fields from the map. groupId uses + "", so a missing key gives "null"; the other keys are
     * cast, so they must hold String values, and a missing key leaves a Java null.
     */
    public ChatGroupMsg getChatGroupModel(Map  jsonObject ,String mqttJsonString){
        if(jsonObject == null) return null ;
        ChatGroupMsg chatGroupMsg = JSONUtil.getData(mqttJsonString  ,ChatGroupMsg.class) ;
        chatGroupMsg.setGroupId(jsonObject.get("groupId") + "");
        chatGroupMsg.nickName = (String) jsonObject.get("nickName");
        chatGroupMsg.chatType = (String) jsonObject.get("chatType");
        chatGroupMsg.roomId = (String) jsonObject.get("roomId");
        chatGroupMsg.msgType = (String) jsonObject.get("msgType");

        chatGroupMsg.icon = (String) jsonObject.get("iconUrl");
        chatGroupMsg.userId = (String) jsonObject.get("userId");
        chatGroupMsg.msg = (String) jsonObject.get("msg");
        chatGroupMsg.msgId =  (String) jsonObject.get("msgId") ;
        return chatGroupMsg ;
    }
    /**
     * Fills a ChatRedBag in three stages: fixed starting flags, flat keys copied as text, then
     * media entries from the nested urls and url_json lists, where later stages can overwrite
     * fields set earlier.
     */
    public ChatRedBag getChatMqttModel(Map  jsonObject ){
        if(jsonObject == null) return null ;
        String msgType = jsonObject.get("msg_type") + "" ;
        String userId = jsonObject.get("user_id") + "" ;
        String urlJson = jsonObject.get("url_json") + "" ;
        ChatRedBag chatRedBag = new ChatRedBag() ;
        // A received message starts unread (read_type and readed "0") and is marked as not the
        // user's own.
        chatRedBag.read_type = "0" ;
        chatRedBag.readed = "0" ;
        chatRedBag.mine = false ;
        chatRedBag.entity_id = jsonObject.get("entity_id") + "" ;
        chatRedBag.entity_type = jsonObject.get("entity_type") + "" ;
        chatRedBag.setNick_name(jsonObject.get("nick_name") + "");
        chatRedBag.setIcon_url(jsonObject.get("icon_url") + "");
        chatRedBag.setSponsorType( Utils.getIntStr(jsonObject.get("sponsor_type") + ""));
        chatRedBag.setUser_id(jsonObject.get("user_id") + "");
        chatRedBag.msg = jsonObject.get("msg") + "" ;
        chatRedBag.setMsg_id(jsonObject.get("msg_id") + "");
        chatRedBag.link = jsonObject.get("link") + "" ;
        chatRedBag.createDate = jsonObject.get("create_date") + "" ;
        chatRedBag.setMsg_type(msgType);
        chatRedBag.fileUrl = jsonObject.get("fileUrl") + "" ;
        chatRedBag.red_money = jsonObject.get("red_money") + "" ;
        chatRedBag.cardContent = jsonObject.get("cardContent") + "" ;
        chatRedBag.latitude = jsonObject.get("latitude") + "" ;
        chatRedBag.longitude = jsonObject.get("longitude") + "" ;
        chatRedBag.address = jsonObject.get("address") + "" ;
        chatRedBag.sponsorId = jsonObject.get("sponsor_id") + "" ;
        // cover_url is provisional; a non-empty url_json list replaces it when msg_type is 7, 2 or
        // 14.
        chatRedBag.cover_url = jsonObject.get("coverUrl") + "" ;
        chatRedBag.log_id = jsonObject.get("log_id") + "" ;
        chatRedBag.type = jsonObject.get("type") + "" ;
        // Unlike most fields, a missing is_share becomes "0" instead of the text "null".
        if(jsonObject.get("is_share") != null){
            chatRedBag.is_share = jsonObject.get("is_share") + "" ;
        }else {
            chatRedBag.is_share = "0";
        }

        // The "null" check below is needed because a missing key has already become that text.
        // Only the first list entry is used, and its relative fileUrl is prefixed with the base
        // returned by ApiPaths.host.
        String urls = jsonObject.get("urls") + "" ;
        //语音消息
        if(!StringUtils.isEmpty(urls) && !"null".equals(urls)){
            List<FileUrlsEntity> varLists = JSONUtil.getList(urls,FileUrlsEntity.class);
            if (varLists != null && varLists.size() != 0) {
                IssueDetailDataUrls tepUrl = new IssueDetailDataUrls() ;
                tepUrl.fileUrl = ApiPaths.host("https://media-bucket.example/") + varLists.get(0).fileUrl ;
                tepUrl.duration = Utils.getIntStr(varLists.get(0).duration) ;

                chatRedBag.entityMediaVoList = new ArrayList<>() ;
                chatRedBag.entityMediaVoList.add(tepUrl) ;
            }
        }

        // Runs after the urls block, so when url_json holds entries, every msg_type other than 14
        // replaces the list built from urls with a new one-item list, while 14 leaves it in place.
        // Only the first entry is read.
        if(!StringUtils.isEmpty(urlJson) && !"null".equals(urlJson)) {
            List<FileUrlsEntity> entityMediaVoListStr = JSONUtil.getList(urlJson, FileUrlsEntity.class);
            if (entityMediaVoListStr != null && entityMediaVoListStr.size() != 0) {
                // Keeps both cover and file URLs with width and height, and copies the full cover
                // URL into cover_url.
                if ("7".equals(msgType)) {
                    IssueDetailDataUrls tepUrl = new IssueDetailDataUrls();
                    tepUrl.coverUrl = ApiPaths.host("https://media-bucket.example/") + entityMediaVoListStr.get(0).coverUrl;
                    tepUrl.fileUrl = ApiPaths.host("https://media-bucket.example/") + entityMediaVoListStr.get(0).fileUrl;

                    tepUrl.videoW = entityMediaVoListStr.get(0).width;
                    tepUrl.videoH = entityMediaVoListStr.get(0).height;

                    chatRedBag.entityMediaVoList = new ArrayList<>();
                    chatRedBag.entityMediaVoList.add(tepUrl);

                    chatRedBag.cover_url = ApiPaths.host("https://media-bucket.example/") + entityMediaVoListStr.get(0).coverUrl ;
                } else if ("2".equals(msgType)) {
                    IssueDetailDataUrls tepUrl = new IssueDetailDataUrls();
                    tepUrl.fileUrl = ApiPaths.host("https://media-bucket.example/") + entityMediaVoListStr.get(0).fileUrl;

                    tepUrl.videoW = entityMediaVoListStr.get(0).width;
                    tepUrl.videoH = entityMediaVoListStr.get(0).height;

                    chatRedBag.entityMediaVoList = new ArrayList<>();
                    chatRedBag.entityMediaVoList.add(tepUrl);

                    chatRedBag.cover_url = ApiPaths.host("https://media-bucket.example/") + entityMediaVoListStr.get(0).fileUrl ;
                } else if ("14".equals(msgType)) {
                    chatRedBag.cover_url = ApiPaths.host("https://media-bucket.example/") + entityMediaVoListStr.get(0).fileUrl ;

                     chatRedBag.address = jsonObject.get("address") + "" ;
                    chatRedBag.latitude = jsonObject.get("latitude") + "" ;
                    chatRedBag.longitude = jsonObject.get("longitude") + "" ;
                }else if ("1".equals(msgType)) {
                    IssueDetailDataUrls tepUrl = new IssueDetailDataUrls() ;
                    tepUrl.fileUrl = ApiPaths.host("https://media-bucket.example/") + entityMediaVoListStr.get(0).fileUrl;
                    tepUrl.duration = Utils.getIntStr(entityMediaVoListStr.get(0).duration) ;

                    chatRedBag.entityMediaVoList = new ArrayList<>();
                    chatRedBag.entityMediaVoList.add(tepUrl);
                } else {
                    IssueDetailDataUrls tepUrl = new IssueDetailDataUrls();
                    tepUrl.fileUrl = ApiPaths.host("https://media-bucket.example/") + entityMediaVoListStr.get(0).fileUrl;
                    tepUrl.coverUrl = ApiPaths.host("https://media-bucket.example/") + entityMediaVoListStr.get(0).coverUrl;
                    tepUrl.duration = Utils.getIntStr(entityMediaVoListStr.get(0).duration);

                    chatRedBag.entityMediaVoList = new ArrayList<>();
                    chatRedBag.entityMediaVoList.add(tepUrl);
                }
            }
        }


        // shareMap is kept as the toString text of whatever value the key holds, or "null" when it
        // is absent.
        chatRedBag.shareMap = jsonObject.get("shareMap") + "" ;

        return chatRedBag ;
    }
}

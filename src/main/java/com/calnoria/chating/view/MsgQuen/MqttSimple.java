/*
 * Wraps a Paho Android MQTT client that connects with credentials from a Config, subscribes to a
 * shared topic, a per-user P2P topic and per-group topics, and publishes JSON bodies to them.
 * Incoming payloads are routed first by topic and then by the JSON "chatType" field (and for some
 * cases "type" or "msgType"), parsed into model objects and posted on the default EventBus. The
 * expected order is: construct, optionally call initGroups, then call test() to connect. The
 * connect success listener and connectComplete both call subscribeToTopic, which subscribes the
 * recorded groups once per connection, tracked by config.groupIsConnect. unBindResounce
 * unsubscribes, disconnects, clears the group map and nulls the client, after which the publish
 * methods return early.
 */
package com.calnoria.chating.view.MsgQuen;

import android.content.Context;
import android.util.Log;

import com.calnoria.chating.chat.data.MQTTMsgData;
import com.calnoria.chating.model.LiveLinkInfo;
import com.calnoria.chating.model.chat.ChatMqttGetMsg;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.event.PzChangeModel;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.model.partner.ChatRedBag;
import com.calnoria.chating.model.publish.ChatRtcGet;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.MqttModelGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class MqttSimple {

    /**
     * Public chatType values for callers. messageArrived compares raw string literals rather than
     * these fields, so changing them does not change routing.
     */
    public static String ChatType_BookOrder = "4";
    public static String ChatType_JoinComp = "7";
    public static String ChatType_Power = "8";


    private final String TAG = "testMqtt";
    private MqttAndroidClient mqttAndroidClient;

    /**
     * Shared mutable state: topic names, credentials, the group map and the groupIsConnect flag
     * are read and written by every method here, so changes made by other holders of this Config
     * affect routing and subscription.
     */
    Config config;

    public MqttSimple(Context context, Config config) {
        this.config = config;

        // The application context is passed instead of the caller's context so the client's
        // service binding does not keep an Activity alive; nothing connects until test() runs.
        mqttAndroidClient = new MqttAndroidClient(context.getApplicationContext(), config.serverUri, config.clientId);
    }

    /**
     * Tears down in order: it unsubscribes every group topic stored as a map value plus the P2P
     * topic, then clears the map. It disconnects if connected, detaches the callback and
     * unregisters service resources. Finally it resets topicP2P and groupIsConnect, so a later
     * subscribeToTopic returns early until topicP2P is set again.
     */
    public void unBindResounce() {

        if (mqttAndroidClient != null && config != null && config.groups != null) {
            for (String key : config.groups.values()) {
                try {
                    if (mqttAndroidClient != null && !StringUtils.isEmpty(key)) {
                        mqttAndroidClient.unsubscribe(key);
                    }
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
            if (!StringUtils.isEmpty(config.topicP2P)) {
                try {
                    mqttAndroidClient.unsubscribe(config.topicP2P);
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }

            // The map is cleared only after the loop, because removing entries while iterating
            // values() would throw ConcurrentModificationException.
            config.groups.clear();
        }

        // An IllegalArgumentException from isConnected or disconnect is swallowed so teardown
        // still reaches the resource release below.
        try {
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {

                try {
                    mqttAndroidClient.disconnect();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        } catch (IllegalArgumentException e) {

        }

        if (mqttAndroidClient != null) {
            // Removing the callback before unregisterResources means no further messageArrived or
            // connectComplete calls reach this instance once the binding is released.
            mqttAndroidClient.setCallback(null);
            mqttAndroidClient.unregisterResources();
        }

        if (config != null) {
            config.topicP2P = "";
            config.groupIsConnect = false;
        }

        // Every publish method checks this field for null and returns early once it has been
        // cleared here.
        mqttAndroidClient = null;


    }

    /**
     * The extended callback is used so that connectComplete also runs after automatic reconnects,
     * not just after the first connect.
     */
    MqttCallback mqttCallback = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            Log.w(TAG, "c connect connectComplete");
            // With a clean session the broker drops subscriptions on reconnect, so the flag is
            // reset to make subscribeToTopic resubscribe every recorded group.
            config.groupIsConnect = false;
            subscribeToTopic();

        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.e(TAG, "connectionLost", cause);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {

            // Decoded with the platform default charset, matching the plain getBytes() used by the
            // publish methods.
            String body = new String(message.getPayload());
            Log.w(TAG, "收到mqtt消息啦");
            Log.w(TAG, "topic:" + topic + "\n body:" + body);
            // Topics are checked in this order: the shared topic, this user's P2P topic, any topic
            // containing "/Activity/", and then everything else, which is treated as a group
            // topic.
            if (StringUtils.equals(topic, config.topic)) {

                if (!StringUtils.isEmpty(body)) {
                    MqttModel mqttModel = JSONUtil.getData(body, MqttModel.class);
                    // chatType "6" becomes a SomethingChangEvent with code 129 carrying the user
                    // id; every other value is wrapped in MqttModelGet and posted unchanged.
                    if ("6".equals(mqttModel.chatType)) {

                        EventBus.getDefault().post(
                                new SomethingChangEvent(129, mqttModel.user_id)
                        );
                        
                    } else {
                        MqttModelGet getMqttModel = new MqttModelGet();
                        getMqttModel.mqttModel = mqttModel;
                        EventBus.getDefault().post(getMqttModel);
                    }
                }

            } else if (StringUtils.equals(topic, config.topicP2P)) {
                Log.w(TAG, "发给自己的消息");
                ChatMqttGetMsg chatMqttGetMsg = new ChatMqttGetMsg();
                chatMqttGetMsg.mqttJsonString = body;

                if (!StringUtils.isEmpty(body)) {

                    // The body is read as a generic map to pick a model. chatType "0" is decoded
                    // as MQTTMsgData, "2" as ChatRtcGet, and other values are dropped.
                    // String.equals matches only when the map holds the String "0" or "2", not a
                    // number.
                    Map<String, Object> map = JSONUtil.getMap(chatMqttGetMsg.mqttJsonString);
                    if ("0".equals(map.get("chatType"))) {
                        MQTTMsgData data = JSONUtil.getData(body, MQTTMsgData.class);

                        EventBus.getDefault().post(data);

                    } else if ("2".equals(map.get("chatType"))) {
                        ChatRtcGet chatRtcGet = chatMqttGetMsg.getChatRtcGet(map);
                        EventBus.getDefault().post(chatRtcGet);
                    }
                }


            } else if (topic.contains("/Activity/")) {
                // Activity topics have no sender filter and no chatType check; every non-empty
                // body is decoded as MQTTMsgData.
                ChatMqttGetMsg chatMqttGetMsg = new ChatMqttGetMsg();
                chatMqttGetMsg.mqttJsonString = body;

                if (!StringUtils.isEmpty(body)) {
                    MQTTMsgData data = JSONUtil.getData(body, MQTTMsgData.class);

                    EventBus.getDefault().post(data);
                }


            } else {

                ChatMqttGetMsg chatMqttGetMsg = new ChatMqttGetMsg();
                chatMqttGetMsg.mqttJsonString = body;

                if (!StringUtils.isEmpty(body)) {

                    Map<String, Object> map = JSONUtil.getMap(chatMqttGetMsg.mqttJsonString);

                    // For chatType "4" the "type" field picks the event: "0" posts code 106 and
                    // "1" posts code 105, both with order_id, while "2" posts code 107 with
                    // user_id. Any other type posts nothing. A missing id becomes the text "null"
                    // through the string concatenation.
                    if ("4".equals(map.get("chatType"))) {

                        if ("0".equals(map.get("type"))) {
                            EventBus.getDefault().post(
                                    new SomethingChangEvent(106, "" + map.get("order_id"))
                            );
                        } else if ("1".equals(map.get("type"))) {
                            EventBus.getDefault().post(
                                    new SomethingChangEvent(105, "" + map.get("order_id"))
                            );
                        } else if ("2".equals(map.get("type"))) {
                            EventBus.getDefault().post(
                                    new SomethingChangEvent(107, "" + map.get("user_id"))
                            );
                        }

                    } else if ("1".equals(map.get("chatType"))) {

                        ChatGroupMsg chatGroupMsg = chatMqttGetMsg.getChatGroupModel(map, chatMqttGetMsg.mqttJsonString);
                        // A message is dropped when getChatGroupModel returns null, or when its
                        // user id equals config.myUserId unless msgType is "3". Because msgType is
                        // concatenated with "", a non-String value such as the Integer 3 also
                        // matches, unlike the chatType checks.
                        if (chatGroupMsg != null &&
                                (!StringUtils.equals(chatGroupMsg.getUser_id(), config.myUserId)
                                || StringUtils.equals("3", "" + map.get("msgType")))
                        ) {
                            MyLog.i(TAG, "发出群聊EventBus:" + chatGroupMsg.getIconUrl());
                            EventBus.getDefault().post(chatGroupMsg);
                        }
                    } else if ("3".equals(map.get("chatType"))) {

                        LiveLinkInfo liveLinkInfo = chatMqttGetMsg.getLiveLinkModel(map);

                        if (liveLinkInfo != null) {
                            EventBus.getDefault().post(liveLinkInfo);
                        }
                    } else if ("2".equals(map.get("chatType"))) {
                        MyLog.i("test", "eventSend ChatRtcGet2");
                        // On a group topic chatType "2" yields a PzChangeModel, while the same
                        // value on the P2P topic yields a ChatRtcGet.
                        PzChangeModel pzChangeModel = chatMqttGetMsg.getPzChangeModel(map);
                        EventBus.getDefault().post(pzChangeModel);
                    } else {

                        // Any other chatType, including a missing one, is decoded as ChatRedBag
                        // and is dropped when it is null or was sent by this user.
                        ChatRedBag chatRedBag = chatMqttGetMsg.getChatMqttModel(map);
                        if (chatRedBag != null &&
                                !StringUtils.equals(chatRedBag.getUser_id(), config.myUserId)) {
                            EventBus.getDefault().post(chatRedBag);
                        }
                    }
                }

            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    };

    /**
     * Connects only when there is no connected client. Automatic reconnect plus a clean session
     * means each reconnect goes through connectComplete, which resets the group flag and
     * resubscribes.
     */
    public void test() {

        if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {

        } else {
            mqttAndroidClient.setCallback(mqttCallback);
            MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
            // Paho counts this in seconds, so this is up to 3 seconds. The keep-alive is 60
            // seconds.
            mqttConnectOptions.setConnectionTimeout(3);
            mqttConnectOptions.setKeepAliveInterval(60);
            mqttConnectOptions.setAutomaticReconnect(true);
            mqttConnectOptions.setCleanSession(true);

            try {
                mqttConnectOptions.setUserName(config.userName);
                // If config.passWord is null, the NullPointerException is caught below and the
                // connect goes ahead with the user name already set and no password.
                mqttConnectOptions.setPassword(config.passWord.toCharArray());
                MyLog.i(TAG, "userName:" + mqttConnectOptions.getUserName());
            } catch (Exception e) {
                Log.e(TAG, "setPassword", e);
            }
            try {


                mqttAndroidClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.w(TAG, "c connect onSuccess");
                        // While disconnected, up to 100 publishes are buffered in memory only.
                        // Because the oldest messages are not deleted, further publishes fail once
                        // the buffer is full instead of evicting earlier ones.
                        DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
                        disconnectedBufferOptions.setBufferEnabled(true);
                        disconnectedBufferOptions.setBufferSize(100);
                        disconnectedBufferOptions.setPersistBuffer(false);
                        disconnectedBufferOptions.setDeleteOldestMessages(false);

                        // Guards against unBindResounce having nulled the client before this
                        // asynchronous callback ran.
                        if (mqttAndroidClient != null) {
                            mqttAndroidClient.setBufferOpts(disconnectedBufferOptions);
                            subscribeToTopic();
                        }

                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.e(TAG, "c connect onFailure", exception);
                    }
                });
            } catch (MqttException e) {
                Log.e(TAG, "c connect exception", e);
            }
        }
    }

    /**
     * Subscribes the shared and P2P topics together at QoS 1, then subscribes every group key in
     * config.groups once per connection. An empty topicP2P returns before both steps, so groups
     * also wait until a P2P topic is set.
     */
    public void subscribeToTopic() {
        //  订阅的数组
        try {
            Log.w(TAG, "订阅自己topic:" + config.topicP2P);

            if (StringUtils.isEmpty(config.topicP2P)) {
                return;
            }

            String[] listTopic = {config.topic, config.topicP2P};
            int[] listQos = {1, 1};

            // Copied into a local so that a concurrent unBindResounce nulling the field cannot
            // take effect between the null check and the subscribe call.
            MqttAndroidClient client = mqttAndroidClient;
            if (client == null) {
                return;
            }
            client.subscribe(listTopic,
                    listQos,
                    null,
                    new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            if (asyncActionToken != null) {
                                Log.w(TAG, "s success");
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            Log.e(TAG, "s failed", exception);
                        }
                    });
        } catch (MqttException ex) {
            Log.e(TAG, "s exception", ex);
        } catch (IllegalArgumentException e) {

        }

        // The flag is set even if a group subscribe later fails asynchronously. Those topics are
        // not retried until the next connect or unBindResounce resets it.
        if (!config.groupIsConnect && config.groups != null) {
            // groupIsConnect is still false during this loop, so the already-subscribed shortcut
            // in subscribeGroupTopic never applies and every group is subscribed.
            for (String groupId : config.groups.keySet()) {
                subscribeGroupTopic(groupId);
            }
            config.groupIsConnect = true;
        }
    }


    /**
     * Records each group id with its topic in config.groups. When the client is connected it also
     * subscribes the groups immediately and marks them connected; otherwise subscribeToTopic
     * subscribes them after the connect.
     */
    public void initGroups(List<String> groupIds) {
        if (config != null) {
            if (config.groups == null) {
                config.groups = new HashMap<>();
            }
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                //防止重复订阅
                for (int i = 0; i < groupIds.size(); i++) {
                    // The subscribe call must come before put. subscribeGroupTopic skips ids
                    // already in the map while groupIsConnect is true, so reversing the two lines
                    // would skip new groups on a live connection.
                    subscribeGroupTopic(groupIds.get(i));

                    config.groups.put(groupIds.get(i), config.getGroupTopic(groupIds.get(i)));
                }
                config.groupIsConnect = true;
            } else {
                for (int i = 0; i < groupIds.size(); i++) {
                    config.groups.put(groupIds.get(i), config.getGroupTopic(groupIds.get(i)));
                }
            }
        }
    }

    /**
     * Skips only when the id is already a map key and the groups are marked connected. Otherwise
     * it subscribes the single group topic at QoS 1 without adding it to the map.
     */
    public void subscribeGroupTopic(String groupId) {

        if (config.groups != null
                && config.groups.get(groupId) != null && config.groupIsConnect) {
            Log.w(TAG, "已订阅:" + config.getGroupTopic(groupId));
            return;
        } else {

            Log.w(TAG, "订阅他人topic:" + config.getGroupTopic(groupId));
        }

        try {

            String[] listTopic = {config.getGroupTopic(groupId)};
            int[] listQos = {1};

            mqttAndroidClient.subscribe(listTopic,
                    listQos,
                    null,
                    new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            if (asyncActionToken != null) {
                                Log.w(TAG, "s success");
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            Log.e(TAG, "s failed", exception);
                        }
                    });
        } catch (MqttException ex) {
            Log.e(TAG, "s exception", ex);
        }
    }

    /**
     * Uses the same groups map as group topics, but is skipped only when the activity topic itself
     * is recorded there.
     */
    public void subscribeGroupActivity(String groupId) {

        // Nothing in this class adds activity topics to the map, so repeated calls subscribe again
        // unless a stored group topic equals the activity topic.
        if (config.groups != null
                && config.groups.containsValue(config.getGroupActivity(groupId)) && config.groupIsConnect) {
            Log.w(TAG, "已订阅:" + config.getGroupActivity(groupId));
            return;
        } else {

            Log.w(TAG, "订阅他人topic:" + config.getGroupActivity(groupId));
        }

        try {

            String[] listTopic = {config.getGroupActivity(groupId)};
            int[] listQos = {1};

            mqttAndroidClient.subscribe(listTopic,
                    listQos,
                    null,
                    new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            if (asyncActionToken != null) {
                                Log.w(TAG, "s success");
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            Log.e(TAG, "s failed", exception);
                        }
                    });
        } catch (MqttException ex) {
            Log.e(TAG, "s exception", ex);
        }
    }

    /**
     * Publishes the model's serialized body to the shared topic using MqttMessage defaults. A
     * missing client, config or topic, or an empty body, is dropped without any error.
     */
    public void publishMessage(MqttModel mqttModelSend) {

        MyLog.i(TAG, "发出的mqttAndroidClient123");
        if (mqttAndroidClient == null || config == null || StringUtils.isEmpty(config.topic)) {
            MyLog.i(TAG, "发出的mqttAndroidClient null");
            return;
        }

        try {

            MqttMessage message = new MqttMessage();
            String body = mqttModelSend.getMapModel();
            if (StringUtils.isEmpty(body)) {
                return;
            }
            message.setPayload(body.getBytes());

            // Both listener outcomes only log, and a failed publish is not retried here.
            mqttAndroidClient.publish(config.topic, message, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.w(TAG, "p success:");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.w(TAG, "p failed:");
                }
            });
        } catch (MqttException ex) {
            Log.e(TAG, "p exception", ex);
        }
    }

    /**
     * An empty userId sends to the group topic of groupId; otherwise the message goes to that
     * user's P2P topic. For example, userId "" with groupId "g1" publishes to
     * config.getGroupTopic("g1").
     */
    public void publishP2PMessage(ChatMqttSendMsg chatMqttSendMsg) {

        if (mqttAndroidClient == null) {
            return;
        }

        try {
            MqttMessage message = new MqttMessage();
            String body = chatMqttSendMsg.sendMsgJson;
            if (StringUtils.isEmpty(body)) {
                return;
            }
            message.setPayload(body.getBytes());
            String targetTopic;
            if (StringUtils.isEmpty(chatMqttSendMsg.userId)) {
                //发给群聊的
                targetTopic = config.getGroupTopic(chatMqttSendMsg.groupId);
            } else {
                //发给个人的
                targetTopic = config.getP2PTopic(chatMqttSendMsg.userId);

            }
            MyLog.i(TAG, "发出的topic:" + targetTopic);


            mqttAndroidClient.publish(targetTopic, message, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.w(TAG, "p success:");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.w(TAG, "p failed:publishP2PMessage ", exception);
                }
            });
        } catch (MqttException ex) {
            Log.e(TAG, "p exception", ex);
        }
    }

    /**
     * Always targets the activity topic for stId, with no group or user fallback. An empty body
     * returns before anything is published.
     */
    public void publishActivityMessage(ChatMqttSendMsg chatMqttSendMsg) {

        if (mqttAndroidClient == null) {
            return;
        }

        try {
            MqttMessage message = new MqttMessage();
            String body = chatMqttSendMsg.sendMsgJson;
            if (StringUtils.isEmpty(body)) {
                return;
            }
            message.setPayload(body.getBytes());
            String targetTopic;
            //发给活动的
            targetTopic = config.getGroupActivity(chatMqttSendMsg.stId);
            MyLog.i(TAG, "发出的topic:" + targetTopic);


            mqttAndroidClient.publish(targetTopic, message, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.w(TAG, "p success:");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.w(TAG, "p failed:publishActivityMessage ", exception);
                }
            });
        } catch (MqttException ex) {
            Log.e(TAG, "p exception", ex);
        }
    }

}

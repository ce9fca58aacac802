/*
 * Receives pushes from the Aliyun push SDK and turns them into app reactions. An arriving
 * notification is sorted by its notifyEo code. Code "-1" opens a screen through Navigator. Every
 * non-empty code, "-1" included, posts a generic change event (type 183) on EventBus, and the
 * switch may then post a more specific event. A tapped notification parses its JSON extra and
 * hands the map to Navigator to pick the target screen; the remaining callbacks only log or do
 * nothing.
 */
package com.calnoria.chating.view.service;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchEvent;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class AliPushMessageIntentService extends AliyunMessageIntentService {


    @Override

    protected void onNotification(Context context, String title, String summary, Map<String, String> data) {

        MyLog.i("MyPushMessageIntentService", "收到推送通知：" + title + "   ，summary:" + summary + "json:" + JSON.toJSONString(data));

        String notifyType = data.get("notifyEo");
        if (data != null && "-1".equals(notifyType)) {
            // Code "-1" opens its screen as soon as the notification arrives, without waiting for
            // a tap, and still goes on to post the 183 event below.
            new Navigator().startActivityForNotifyType(context, data.get("notifyEo"), data);
        }
        if (StringUtils.isEmpty(notifyType) || "null".equals(notifyType)) {
            notifyType = "" + data.get("notifyEo");
        }
        if (StringUtils.isEmpty(notifyType)) {
            return;
        }

        // Posted for every notification that gets past the empty check, whatever its code, so
        // listeners hear of codes the switch ignores.
        SomethingChangEvent someThingChange = new SomethingChangEvent();

        someThingChange.changeType = 183;

        EventBus.getDefault().post(someThingChange);

        switch (notifyType) {
            // Code 3 only logs whether order_status_type is present; nothing is posted.
            case "3":
                if (StringUtils.isEmpty(data.get("order_status_type"))) {
                    //聊天消息
                    MyLog.i("test", "聊天消息");
                } else {
                    MyLog.i("test", "发出消息");
                }
                break;
            case "5":

                break;
            // Codes 24 and 31 both post change type 11 but carry different keys as the value:
            // entity_id here, size_id for 31. Here the value is null when the key is missing,
            // while 31 posts nothing in that case.
            case "24":
                SomethingChangEvent event1 = new SomethingChangEvent();
                event1.changeType = 11;
                event1.changeValue = data.get("entity_id");
                EventBus.getDefault().post(event1);
                break;
            case "31":
                if (!StringUtils.isEmpty(data.get("size_id"))) {
                    SomethingChangEvent event = new SomethingChangEvent();
                    event.changeType = 11;
                    event.changeValue = data.get("size_id");
                    EventBus.getDefault().post(event);
                }
                break;
            case "32":
                // ost is compared as text: "6", "0" and "2" take the empty branch, and any other
                // value, a missing key (null) included, yields a punch event carrying the clock
                // id, ost and user id.
                if("6".equals(data.get("ost")) || "0".equals(data.get("ost")) || "2".equals(data.get("ost")))
                {
                    // these states post no punch event
                }
                else
                {
                    punchEvent  punchClockEvent = new punchEvent();
                    punchClockEvent.clockId = data.get("entity_id");
                    punchClockEvent.ost = data.get("ost");
                    punchClockEvent.userId = data.get("user_id");
                    EventBus.getDefault().post(punchClockEvent);
                }
                break;
            // The remaining listed codes get no handling beyond the 183 event already posted.
            case "7":
                break;
            case "11":
                break;
            case "10":

                break;
            case "12":
                break;
            case "13":
                break;
            case "18_0":

                break;
            case "18":

                break;
            case "19":

                break;
            default:
                break;

        }
    }
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        MyLog.i("MyPushMessageIntentService", "收到推送消息" + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extra) {

        MyLog.i("MyPushMessageIntentService", "onNotificationOpened：" + title + "   ，summary:" + summary + " ,extra:" + extra);

        if (extra != null) {
            // extra is the notification's JSON payload; a null extra or a null map leaves the tap
            // without navigation.
            Map data = JSONUtil.getStringMap(extra);
            if (data != null) {
                String notifyEo = (String) data.get("notifyEo");
                // Concatenation turns a missing notifyEo into the text "null", so Navigator always
                // receives a non-null string.
                notifyEo = "" + notifyEo;
                new Navigator().startActivityForNotifyType(context, notifyEo, data);
            }
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extra) {

        MyLog.i("MyPushMessageIntentService", "onNotificationOpenedNoAction：" + title + "   ，summary:" + summary + " ,extra:" + extra);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {

    }
}

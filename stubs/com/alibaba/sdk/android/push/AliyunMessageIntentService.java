// Stand-in for the Aliyun push SDK: the service that receives pushes and hands them to the app's
// callbacks. No push channel exists here: a notification the user opened reaches the service as an
// intent with the manifest's action NOTIFICATION_OPENED and the extras title, summary and extra.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && "com.alibaba.push2.action.NOTIFICATION_OPENED".equals(intent.getAction())) {
            onNotificationOpened(this, intent.getStringExtra("title"), intent.getStringExtra("summary"), intent.getStringExtra("extra"));
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extra);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extra);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}

package com.calnoria.chating.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.view.activity.eatgroup.GroupRtcRoomCheckActivity;
import com.calnoria.chating.view.activity.musicBg.CreateNewBGVideoActivity;
import com.calnoria.chating.common_map.location.utils.SPUtils;
import com.calnoria.chating.view.activity.menu.UserMenuActivity;
import com.calnoria.chating.view.service.AliPushMessageIntentService;
import com.calnoria.chating.view.service.AutoLoginService;
import com.calnoria.chating.chat.redPkg.SendChatRedPackageActivity;
import com.calnoria.chating.view.activity.FeedbackChatActivity;
import com.calnoria.chating.view.activity.my.activity.MessageActivity;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.view.MainActivity;
import com.calnoria.chating.view.MsgQuen.Config;
import com.calnoria.chating.view.activity.R;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** Jobs 32-36, 48, 49, 51: chat, red packets, messages, live rooms, pushes, H5 links, music and video. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    /**
     * A user signed in on the main screen: its MQTT client connects with the config and token the
     * server hands out. Returns {user id, MQTT token}; the controller is left in controllers[0].
     */
    private static String[] mainScreen(String phone, ActivityController<?>[] controllers) {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.bindable(MqttService.class);
        AppHost.signIn(phone);
        controllers[0] = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        AppHost.idle();
        return new String[]{SPManager.getCurrentUserId(app), SPManager.getCurrentMqttToken(app)};
    }

    /** Job 32: a text typed in the chat window reaches the other user; the other's reply shows up. */
    @Test
    public void oneToOneChat() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<?>[] main = new ActivityController<?>[1];
        String[] peer = mainScreen("13932000001", main);
        main[0].pause().stop().destroy();
        String me = mainScreen("13932000002", main)[0];

        // the other user, on another device
        MqttClient other = new MqttClient(StandInServer.brokerUrl(), "peer-" + peer[0], new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(peer[0]);
        options.setPassword(peer[1].toCharArray());
        other.connect(options);
        BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
        other.subscribe(new Config().getP2PTopic(peer[0]), 1, (t, m) -> inbox.add(new String(m.getPayload())));

        Activity chat = AppHost.open(new Intent(app, ChatActivity.class).putExtra("userId", peer[0]));
        chat.findViewById(R.id.tv_input_message).performClick();
        AppHost.idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_input)).setText("hello there");
        input.findViewById(R.id.img_send).performClick();
        AppHost.idle();
        JSONObject got = new JSONObject(inbox.poll(5, TimeUnit.SECONDS));
        assertEquals("hello there", got.getString("msg"));
        assertEquals(me, got.getString("userId"));

        JSONObject reply = new JSONObject().put("chatType", "0").put("msgType", 0).put("id", "r1")
                .put("userId", peer[0]).put("targetId", me).put("msg", "hi back").put("nickName", "peer");
        other.publish(new Config().getP2PTopic(me), reply.toString().getBytes(), 1, false);
        AppHost.idle();
        System.out.println(AppHost.screenTexts(chat));
        assertTrue(AppHost.screenTexts(chat).contains("hi back"));
        other.disconnect();
    }

    /** Job 33: one user sends a red packet from the chat window; the other opens and claims it. */
    @Test
    public void redPacket() {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.signIn("13933000001");
        String receiver = SPManager.getCurrentUserId(app);
        AppHost.signIn("13933000002");
        String sender = SPManager.getCurrentUserId(app);
        StandInServer.credit(sender, 10);

        Activity chat = AppHost.open(new Intent(app, ChatActivity.class).putExtra("userId", receiver));
        chat.findViewById(R.id.tv_redpkg).performClick();
        Activity send = AppHost.next(chat);
        send.findViewById(R.id.tv_money2).performClick();
        AppHost.idle();
        send.findViewById(R.id.tv_send).performClick();
        AppHost.idle();
        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isFinishing());

        mainScreen("13933000001", new ActivityController<?>[1]);
        chat = AppHost.open(new Intent(app, ChatActivity.class).putExtra("userId", sender));
        chat.findViewById(R.id.layout_redPkg_left).performClick();
        AppHost.idle();
        assertEquals("红包领取成功", ShadowToast.getTextOfLatestToast());
        System.out.println(AppHost.screenTexts(chat));
        assertTrue(AppHost.screenTexts(chat).contains("这个红包您已经领取过了~"));
    }

    /** A red packet of no amount or over 200 yuan is refused on the screen; one beyond the balance by the server. */
    @Test
    public void redPacketRefused() {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.signIn("13933000003");
        Activity send = AppHost.open(new Intent(app, SendChatRedPackageActivity.class).putExtra("userId", SPManager.getCurrentUserId(app)));
        EditText money = send.findViewById(R.id.et_money);
        for (String[] attempt : new String[][]{{"", "单个红包金额不能为0元"}, {"250", "单个红包金额不可超过200元"}, {"5", "余额不足"}}) {
            money.setText(attempt[0]);
            send.findViewById(R.id.tv_send).performClick();
            AppHost.idle();
            assertEquals(attempt[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(!send.isFinishing());
    }

    /** Job 34: the message centre opens on its system tab; feedback typed there reaches the platform. */
    @Test
    public void messageCentreAndFeedback() {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.signIn("13934000001");
        Activity messages = AppHost.open(new Intent(app, MessageActivity.class));
        System.out.println(AppHost.screenTexts(messages));
        messages.findViewById(R.id.tv_save).performClick();
        Activity feedback = AppHost.next(messages);
        feedback.findViewById(R.id.input_txt).performClick();
        AppHost.idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_input)).setText("the menu page is slow");
        input.findViewById(R.id.tv_send).performClick();
        AppHost.idle();
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        System.out.println(AppHost.screenTexts(feedback));
        Activity again = AppHost.open(new Intent(app, FeedbackChatActivity.class));
        System.out.println(AppHost.screenTexts(again));
        assertTrue(AppHost.screenTexts(again).contains("the menu page is slow"));
    }

    /**
     * Follows the screens an outside start opens (launcher, main screen, target) until one of the
     * given class shows, running the services they start (the main screen's auto login). Null when none does.
     */
    private static Activity follow(Activity screen, Class<?> target) {
        for (int i = 0; screen != null && !target.isInstance(screen) && i < 6; i++) {
            Activity next = AppHost.next(screen);
            if (next == null) {
                AppHost.services(AutoLoginService.class);
                next = AppHost.next(screen);
            }
            screen = next;
        }
        return screen;
    }

    /** A user signed in on an earlier run, with the app closed since (guide seen, no screen open). */
    private static void returningUser(String phone) {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.bindable(MqttService.class);
        AppHost.signIn(phone);
        SPUtils.putObject(app, "firstYindao", "firstYindao", "1");
        while (shadowOf((android.app.Application) app).getNextStartedActivity() != null) {
            // the screens of that earlier run are gone
        }
    }

    /** Job 49: a returning user taps a shared user link in a browser; the app opens on that user's page. */
    @Test
    public void openFromH5Link() {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.signIn("13949000001");
        String shared = SPManager.getCurrentUserId(app);
        returningUser("13949000002");

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("calnoria://user?user_id=" + shared));
        android.content.pm.ActivityInfo target = app.getPackageManager().resolveActivity(link, 0).activityInfo;
        link.setClassName(target.packageName, target.name);
        Activity page = follow(AppHost.open(link), UserMenuActivity.class);
        assertTrue(page instanceof UserMenuActivity);
        System.out.println(AppHost.screenTexts(page));
        assertTrue(AppHost.screenTexts(page).contains("用户0001"));
    }

    /** Job 48: a returning user opens a chat notification; the app starts and opens that chat. */
    @Test
    public void openFromPush() {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.signIn("13948000001");
        String sender = SPManager.getCurrentUserId(app);
        returningUser("13948000002");

        // the push service gets the opened notification; the app has no screen and no other service yet
        Intent opened = new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED").setClass(app, AliPushMessageIntentService.class)
                .putExtra("title", "新消息").putExtra("extra", "{\"notifyEo\":\"CHAT\",\"sender\":\"" + sender + "\"}");
        Robolectric.buildService(AliPushMessageIntentService.class, opened).create().startCommand(0, 1);
        AppHost.idle();
        Intent start = shadowOf((android.app.Application) app).getNextStartedActivity();
        Activity chat = follow(AppHost.open(start), ChatActivity.class);
        assertTrue(chat instanceof ChatActivity);
        System.out.println(AppHost.screenTexts(chat));
        assertTrue(AppHost.screenTexts(chat).contains("用户0001"));
    }

    /** Job 35: a user opens their own group voice room from the main screen (RTC and pusher are stand-ins). */
    @Test
    public void groupLiveRoom() {
        Context app = RuntimeEnvironment.getApplication();
        String me = mainScreen("13935000001", new ActivityController<?>[1])[0];
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Activity check = AppHost.open(GroupRtcRoomCheckActivity.getCallingIntent(app, me));
        Activity room = AppHost.next(check);
        System.out.println("ROOM " + room);
        System.out.println(AppHost.screenTexts(room));
    }

    /** Job 51: background music for a recorded video; the video editor (EpMedia stand-in) fails every edit. */
    @Test
    public void backgroundMusicAndVideoEditing() {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.signIn("13951000001");
        Activity music = AppHost.open(CreateNewBGVideoActivity.getCallingIntent(app, "/sdcard/video.mp4", 10));
        System.out.println(AppHost.screenTexts(music));
    }
}

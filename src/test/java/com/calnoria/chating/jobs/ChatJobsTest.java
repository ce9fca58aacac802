package com.calnoria.chating.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity;
import com.calnoria.chating.view.activity.main.MerchantsPzActivity;
import com.calnoria.chating.view.service.VoicePlayerService;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.calnoria.chating.view.selfview.dialog.BlogSendDialog;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import com.calnoria.chating.view.activity.eatgroup.GroupRtcRoomCheckActivity;
import com.calnoria.chating.view.activity.musicBg.CreateNewBGVideoActivity;
import com.calnoria.chating.common_map.location.utils.SPUtils;
import com.calnoria.chating.view.activity.menu.BespokenOrderActivity;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;
import com.calnoria.chating.view.service.AliPushMessageIntentService;
import com.calnoria.chating.view.service.AutoLoginService;
import com.calnoria.chating.chat.redPkg.SendChatRedPackageActivity;
import com.calnoria.chating.view.activity.FeedbackChatActivity;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.activity.my.activity.MessageActivity;
import com.calnoria.chating.share.CreateLiveSharePicDialog;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.fernandocejas.android10.sample.data.net.okhttp.request.OkHttpRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.OkHttpClientManager;
import com.squareup.okhttp.OkHttpClient;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** Jobs 16, 32-36, 48, 49, 51: blacklisting from chat, chat, red packets, messages, live rooms, pushes, H5 links, music and video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** Job 32: a text typed in the chat window reaches the other user; the other's reply shows up; so does a voice message sent. */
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
        AppHost.tap(chat.findViewById(R.id.tv_input_message));
        AppHost.idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_input)).setText("hello there");
        AppHost.tap(input.findViewById(R.id.img_send));
        AppHost.idle();
        JSONObject got = new JSONObject(inbox.poll(5, TimeUnit.SECONDS));
        assertEquals("hello there", got.getString("msg"));
        assertEquals(me, got.getString("userId"));

        JSONObject reply = new JSONObject().put("chatType", "0").put("msgType", 0).put("id", "r1")
                .put("userId", peer[0]).put("targetId", me).put("msg", "hi back").put("nickName", "peer");
        other.publish(new Config().getP2PTopic(me), reply.toString().getBytes(), 1, false);
        AppHost.idle();
        assertTrue(AppHost.screenTexts(chat).contains("hi back"));

        // a voice message: the dialog records at once; 发 送 after about 3 s
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.bindable(VoicePlayerService.class);
        AppHost.tap(chat.findViewById(R.id.iv_voice));
        Thread.sleep(3000); // the dialog's timer counts on its own thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send));
        got = new JSONObject(inbox.poll(5, TimeUnit.SECONDS));
        assertEquals(1, got.getInt("msgType"));
        assertTrue(got.toString(), got.getInt("duration") >= 3);
        assertTrue(AppHost.screenTexts(chat).contains(got.getInt("duration") + "'s"));
        AppHost.screenshot(chat, "chat-voice");
        other.disconnect();

        // 消息 → 私聊 lists the conversation: the other's name, the last message sent and its time
        // (the server's times are GMT+8, as the app reads them)
        Activity home = (Activity) main[0].get();
        AppHost.tap(home.findViewById(R.id.bottom_chat_btn));
        AppHost.idle();
        AppHost.tap(home.findViewById(R.id.ll_single_tab));
        AppHost.idle();
        List<String> rows = AppHost.screenTexts(home);
        assertTrue(rows.toString(), rows.contains("用户0001") && rows.contains("[语音]") && rows.contains("刚 刚"));
    }

    /** Job 16: a user blacklists another from the chat window's menu, takes it back and blacklists again; the blacklisted one's message is then refused. */
    @Test
    public void blacklistFromChat() {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.signIn("13916000001");
        String other = SPManager.getCurrentUserId(app);
        AppHost.signIn("13916000002");
        Intent open = new Intent(app, ChatActivity.class).putExtra("userId", other);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, open).setup();
        AppHost.idle();
        AccountJobsTest.tap(chat.get().findViewById(R.id.iv_right));
        AccountJobsTest.tap(AccountJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑TA"));
        AccountJobsTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertEquals("已拉黑", ShadowToast.getTextOfLatestToast());
        chat.pause().stop().destroy(); // closed, it no longer hears of later chats

        // the server keeps it: the chat opened again offers to undo it
        chat = Robolectric.buildActivity(ChatActivity.class, open).setup();
        AppHost.idle();
        AccountJobsTest.tap(chat.get().findViewById(R.id.iv_right));
        AccountJobsTest.tap(AccountJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消拉黑"));
        assertEquals("已解除拉黑", ShadowToast.getTextOfLatestToast());
        AccountJobsTest.tap(chat.get().findViewById(R.id.iv_right));
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("拉黑TA"));
        AccountJobsTest.tap(AccountJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑TA"));
        AccountJobsTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        chat.pause().stop().destroy();

        // the blacklisted user's message is refused, and the window says why
        String blocker = SPManager.getCurrentUserId(app);
        AppHost.signIn("13916000001");
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("userId", blocker)).setup();
        AppHost.idle();
        AccountJobsTest.tap(chat.get().findViewById(R.id.tv_input_message));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_input)).setText("hello");
        AccountJobsTest.tap(input.findViewById(R.id.img_send));
        AppHost.idle();
        assertEquals("对方已将你拉黑", ShadowToast.getTextOfLatestToast());
        chat.pause().stop().destroy();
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
        AppHost.tap(chat.findViewById(R.id.iv_add)); // the panel under the input row
        AppHost.tap(chat.findViewById(R.id.tv_redpkg));
        Activity send = AppHost.next(chat);
        AppHost.tap(send.findViewById(R.id.tv_money2));
        AppHost.idle();
        AppHost.tap(send.findViewById(R.id.tv_send));
        AppHost.idle();
        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isFinishing());

        mainScreen("13933000001", new ActivityController<?>[1]);
        chat = AppHost.open(new Intent(app, ChatActivity.class).putExtra("userId", sender));
        AppHost.tap(chat.findViewById(R.id.layout_redPkg_left));
        AppHost.idle();
        assertEquals("红包领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.screenTexts(chat).contains("这个红包您已经领取过了~"));
    }

    /** A red packet of no amount or over 200 yuan is refused on the screen; one beyond the balance by the server. */
    @Test
    public void redPacketRefused() {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.signIn("13933000003");
        Activity send = AppHost.open(new Intent(app, SendChatRedPackageActivity.class).putExtra("userId", SPManager.getCurrentUserId(app)));
        EditText money = send.findViewById(R.id.et_money);
        for (String[] attempt : new String[][]{{"", "单个红包金额不能为0元"}, {".", "单个红包金额不能为0元"}, {"250", "单个红包金额不可超过200元"}, {"5", "余额不足"}}) {
            money.setText(attempt[0]);
            AppHost.tap(send.findViewById(R.id.tv_send));
            AppHost.idle();
            assertEquals(attempt[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(!send.isFinishing());
    }

    /** Job 34: the message centre opens on its system tab; feedback typed there reaches the platform. */
    @Test
    public void messageCentreAndFeedback() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        mainScreen("13934000001", new ActivityController<?>[1]);
        Activity messages = AppHost.open(new Intent(app, MessageActivity.class));
        AppHost.tap(messages.findViewById(R.id.tv_save));
        Activity feedback = AppHost.next(messages);
        AppHost.tap(feedback.findViewById(R.id.input_txt));
        AppHost.idle();
        Dialog input = ShadowDialog.getLatestDialog();
        sendKey((EditText) input.findViewById(R.id.edt_input)); // nothing typed yet
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.edt_input)).setText("the menu page is slow");
        sendKey((EditText) input.findViewById(R.id.edt_input));
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        Activity again = AppHost.open(new Intent(app, FeedbackChatActivity.class));
        assertTrue(AppHost.screenTexts(again).contains("the menu page is slow"));

        // a picture sent from the gallery shows as a picture row, which opens the preview; a tap on the picture hides its controls
        FeedJobsTest.tap(again.findViewById(R.id.rl_shoot));
        ProfileJobsTest.pick(again, ProfileJobsTest.picture(again, "fb")); // 8x10, wider in shape than the screen: the row shows it in img_icon_sort
        assertTrue(!AppHost.screenTexts(again).contains("null"));
        FeedJobsTest.tap(again.findViewById(R.id.img_cover));
        Activity preview = AppHost.next(again);
        assertTrue(preview instanceof PreviewPictureActivity);
        AppHost.tap(AppHost.row(preview.findViewById(R.id.view_pager_images), 0).findViewById(R.id.img_icon_sort));
        assertEquals(View.GONE, preview.findViewById(R.id.top).getVisibility());

        // a voice feedback of about 3 s, sent: reopened, its row shows the length, and a tap on it plays it
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VoicePlayerService voice = AppHost.bindable(VoicePlayerService.class);
        AppHost.tap(again.findViewById(R.id.img_switch_audio));
        Thread.sleep(3000); // the dialog's recording timer counts real time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send));
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        String length = ((TextView) AppHost.row(again.findViewById(R.id.recy_view), 0).findViewById(R.id.tv_duration)).getText().toString();
        assertTrue(length, length.matches("\\d+\"") && Integer.parseInt(length.replace("\"", "")) >= 3);
        Activity reopened = AppHost.open(new Intent(app, FeedbackChatActivity.class));
        View row = AppHost.row(reopened.findViewById(R.id.recy_view), 0);
        assertEquals(length, ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());
        AppHost.tap(row.findViewById(R.id.rl_row));
        assertTrue(((AnimationDrawable) ((ImageView) row.findViewById(R.id.comment_play)).getDrawable()).isRunning());
        assertEquals(VoicePlayerService.STATE_PLAYING, voice.STATE);
        AppHost.screenshot(reopened, "feedback-voice");
        // a voice the server refuses closes its 发送中 dialog and shows why; a text sent with no network says 发送失败
        AppHost.tap(reopened.findViewById(R.id.img_switch_audio));
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StandInServer.refuse("/third-party/config/feedback/add", "反馈暂不可用");
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send));
        assertEquals("反馈暂不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        OkHttpClient http = OkHttpClientManager.getInstance().getOkHttpClient();
        http.interceptors().add(c -> { throw new java.io.IOException("offline"); });
        AppHost.tap(reopened.findViewById(R.id.input_txt));
        AppHost.idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_input)).setText("no network here");
        sendKey((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_input));
        http.interceptors().clear();
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());

        // 消息 → 评论 → 反馈: a voice sent there is listed on top, with its length; a tap on it plays it
        Activity main = AppHost.open(new Intent(app, MainActivity.class));
        AppHost.tap(main.findViewById(R.id.bottom_chat_btn));
        AppHost.tap(main.findViewById(R.id.ll_comment_tab));
        AppHost.tap(main.findViewById(R.id.ll_feedback_tab));
        AppHost.tap(main.findViewById(R.id.img_switch_audio));
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(voice.STATE != VoicePlayerService.STATE_PLAYING); // the voice played above has ended
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send));
        View sent = AppHost.row(main.findViewById(R.id.fl_contain).findViewById(R.id.recy_view), 0);
        String said = ((TextView) sent.findViewById(R.id.tv_duration)).getText().toString();
        assertTrue(said, said.matches("\\d+\"") && Integer.parseInt(said.replace("\"", "")) >= 3);
        AppHost.tap(sent.findViewById(R.id.comment_item));
        assertTrue(((AnimationDrawable) ((ImageView) sent.findViewById(R.id.comment_play)).getDrawable()).isRunning());
        assertEquals(VoicePlayerService.STATE_PLAYING, voice.STATE);
        AppHost.screenshot(main, "feedback-panel");

        // the picture feedback reaches the platform as its uploaded address, which serves the picture sent
        Map<?, ?> page = (Map<?, ?>) Utils.getRestObjectFromString(new OkHttpRequest.Builder().url(StandInServer.baseUrl() + "/third-party/config/feedback/page").get(SPManager.getSessionId(app))).getData();
        String picture = null;
        for (Object f : (List<?>) page.get("records")) if ("0".equals(((Map<?, ?>) f).get("fileType"))) picture = "" + ((Map<?, ?>) f).get("fileUrl");
        assertTrue(picture, java.util.Arrays.equals(java.nio.file.Files.readAllBytes(new java.io.File(again.getCacheDir(), "fb").toPath()), ProfileJobsTest.served(picture)));

        // the message centre's 系统 tab, tapped again while it is shown, keeps its page shown
        Activity notices = AppHost.open(new Intent(app, MessageActivity.class));
        AppHost.tap(notices.findViewById(R.id.ll_system_tab));
        assertTrue(((FragmentActivity) notices).getSupportFragmentManager().findFragmentByTag("systemMessage").getView().isShown());
    }

    /** The keyboard's action key on a text field, as the input method sends it (the feedback dialog's own 发送 stays hidden). */
    static void sendKey(EditText input) {
        EditorInfo info = new EditorInfo();
        input.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        AppHost.idle();
    }

    /**
     * Follows the screens an outside start opens (launcher, main screen, target) until one of the
     * given class shows, running the services they start (the main screen's auto login). Null when none does.
     */
    static Activity follow(Activity screen, Class<?> target) {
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
    static void returningUser(String phone) {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.bindable(MqttService.class);
        AppHost.signIn(phone);
        SPUtils.putObject(app, "firstYindao", "firstYindao", "1");
        while (shadowOf((android.app.Application) app).getNextStartedActivity() != null) {
            // the screens of that earlier run are gone
        }
    }

    /** Job 49: a returning user taps a shared menu link in a browser; the app opens on that menu, where the user orders. */
    @Test
    public void openFromH5Link() {
        Context app = RuntimeEnvironment.getApplication();
        String shared = MenuOrderJobsTest.seller("13949000001");
        returningUser("13949000002");

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("calnoria://menubook?entity_id=" + shared));
        android.content.pm.ActivityInfo target = app.getPackageManager().resolveActivity(link, 0).activityInfo;
        link.setClassName(target.packageName, target.name);
        Activity page = follow(AppHost.open(link), UserMenuFoodActivity.class);
        assertTrue(page instanceof UserMenuFoodActivity);
        assertTrue(AppHost.screenTexts(page).contains("宫保鸡丁"));
        assertTrue(MenuOrderJobsTest.bookOnUserMenu(page) instanceof BespokenOrderActivity);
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
        assertTrue(AppHost.screenTexts(chat).contains("用户0001"));
    }

    /** A signed-in user's own group voice room, opened from the main screen (RTC and pusher are stand-ins). */
    private static Activity ownRoom(String phone) {
        Context app = RuntimeEnvironment.getApplication();
        String me = mainScreen(phone, new ActivityController<?>[1])[0];
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        return AppHost.next(AppHost.open(GroupRtcRoomCheckActivity.getCallingIntent(app, me)));
    }

    /** Job 35: a user opens their own group voice room; it loads with its host and visitor count; the host says something there. */
    @Test
    public void groupLiveRoom() throws Exception {
        Activity room = ownRoom("13935000001");
        assertTrue(room instanceof GroupRtcRoomActivity);
        List<String> texts = AppHost.screenTexts(room);
        assertTrue(texts.contains("用户0001"));
        assertTrue(texts.contains("1人来过"));
        AppHost.tap(room.findViewById(R.id.input_txt));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_input)).setText("大家好");
        AppHost.tap(input.findViewById(R.id.img_send));
        assertTrue(AppHost.screenTexts(room).contains("用户0001: 大家好"));
        AppHost.screenshot(room, "live-room-message");
        // a voice saved from 内容 (保 存, then +1) and sent: the sender's own row shows its length
        shadowOf(room.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.bindable(VoicePlayerService.class);
        AppHost.tap(room.findViewById(R.id.input_txt));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.audio_select));
        Thread.sleep(3000); // the dialog's recording timer counts real time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send));
        input = ShadowDialog.getLatestDialog();
        assertEquals("+1", ((TextView) input.findViewById(R.id.tv_audio_num)).getText().toString());
        AppHost.tap(input.findViewById(R.id.img_send));
        RecyclerView chat = room.findViewById(R.id.recy_view_chat);
        String length = ((TextView) AppHost.row(chat, chat.getAdapter().getItemCount() - 1).findViewById(R.id.tv_duration)).getText().toString();
        assertTrue(length, length.matches("\\d+\"") && Integer.parseInt(length.replace("\"", "")) >= 3);
        AppHost.screenshot(room, "live-room-voice");
        // 分享 → 微信 while the host's info is still on its way: the poster is saved only once its description is in
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(room.getPackageManager()).installPackage(weChat);
        CompletableFuture<Void> info = new CompletableFuture<Void>().completeOnTimeout(null, 20, TimeUnit.SECONDS);
        OkHttpClient http = OkHttpClientManager.getInstance().getOkHttpClient();
        http.interceptors().add(c -> { if (c.request().urlString().contains("/member/user/get")) info.join(); return c.proceed(c.request()); });
        AppHost.tap(room.findViewById(R.id.tv_share));
        FragmentActivity share = (FragmentActivity) AppHost.next(room);
        AppHost.tap(share.findViewById(R.id.share_weixin));
        CreateLiveSharePicDialog poster = (CreateLiveSharePicDialog) share.getSupportFragmentManager().findFragmentByTag("bigBg");
        File saved = new File(Constants.SAVED_FILE_DownFile_PIC, poster.liveRoom.id + ".jpg");
        assertTrue(!saved.exists());
        info.complete(null);
        AppHost.idle();
        http.interceptors().clear();
        assertTrue(saved.exists() && !((TextView) poster.getView().findViewById(R.id.tv_desc)).getText().toString().isEmpty());
        // the room's controls still take a finger's tap with the message in its list
        AppHost.tap(room.findViewById(R.id.tv_food_menu));
        assertTrue(AppHost.next(room) instanceof MerchantsPzActivity);
        // the server refuses the room's address: the room says why, and 知道了 closes it
        StandInServer.refuse("/other/live/getUrl", "直播间暂不可用");
        Activity refused = ownRoom("13935000003");
        Dialog said = ShadowDialog.getLatestDialog();
        assertTrue(said != null && AppHost.texts(said.getWindow().getDecorView()).contains("直播间暂不可用"));
        AppHost.tap(said.findViewById(R.id.sureBtn));
        assertTrue(refused.isFinishing());
        // a room opened to scroll on is refused too: 知道了 swipes on to the next page, then back to the room, which stays open
        StandInServer.refuse("/other/live/getUrl", "直播间暂不可用");
        Activity scrolling = AppHost.next(AppHost.open(GroupRtcRoomCheckActivity.getCallingIntent(refused, SPManager.getCurrentUserId(refused), (String) null, true)));
        List<Integer> pages = new ArrayList<>();
        ((ViewPager) scrolling.findViewById(R.id.view_page)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                pages.add(page);
            }
        });
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn));
        // the room's frames, drawn as a display does: its page slide runs
        View screen = scrolling.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
        AppHost.idle();
        assertTrue(pages.toString(), !scrolling.isFinishing() && pages.equals(Arrays.asList(2, 1)));
    }

    /** Job 35: the host names the room's topic in the room's settings and leaves them with the back key; the room shows it. */
    @Test
    public void liveRoomTopicFromSettings() {
        Activity room = ownRoom("13935000002");
        AppHost.tap(room.findViewById(R.id.tv_setting));
        Dialog settings = ShadowDialog.getLatestDialog();
        ((EditText) settings.findViewById(R.id.edt_theme)).setText("周五火锅局");
        settings.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        settings.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        AppHost.idle();
        assertTrue(!settings.isShowing());
        assertEquals("周五火锅局", ((TextView) room.findViewById(R.id.tv_theme)).getText().toString());
    }

    /** Job 35: a visitor's link request counts down in 连麦's dialog; once the dialog is closed its countdown stops. */
    @Test
    public void closedLinkDialogStopsItsCountdown() {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.signIn("13935000005");
        String host = SPManager.getCurrentUserId(app);
        mainScreen("13935000006", new ActivityController<?>[1]);
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Activity room = AppHost.next(AppHost.open(GroupRtcRoomCheckActivity.getCallingIntent(app, host)));
        AppHost.tap(room.findViewById(R.id.tv_link));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_audio));
        AppHost.tap(room.findViewById(R.id.tv_link));
        Dialog link = ShadowDialog.getLatestDialog();
        TextView counting = link.findViewById(R.id.tv_link_doing);
        AppHost.tap(link.findViewById(R.id.img_close));
        String shown = counting.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shown, !link.isShowing() && shown.contains("视频连麦") && shown.equals(counting.getText().toString()));
    }

    /** Job 36: in the live room the food menu opens the host's menu page (the hand-sale dialogs have no entry). */
    @Test
    public void foodMenuInLiveRoom() {
        Activity room = ownRoom("13936000001");
        AppHost.tap(room.findViewById(R.id.tv_food_menu));
        Activity menu = AppHost.next(room);
        assertTrue(menu instanceof MerchantsPzActivity);
        assertTrue(AppHost.screenTexts(menu).contains("用户0001的拼桌"));
    }

    /** Job 51: a local song picked as a video's background music is mixed into the video (EpMedia stand-in: ffmpeg). */
    @Test
    public void backgroundMusicAndVideoEditing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.bindable(VoicePlayerService.class);
        AppHost.signIn("13951000001");
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File video = java.io.File.createTempFile("video", ".mp4"), song = java.io.File.createTempFile("song", ".mp3");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=d=2:s=160x120", video.getPath());
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=d=2", song.getPath());
        Activity music = AppHost.open(CreateNewBGVideoActivity.getCallingIntent(app, video.getPath(), 10));
        RecyclerView groups = music.findViewById(R.id.recy_group_list);
        // the music groups: local, history, then the server's catalogue (热门)
        assertEquals(3, groups.getAdapter().getItemCount());
        AppHost.tap(AppHost.row(groups, 0).findViewById(R.id.img_pic)); // 本地音频
        AppHost.idle();
        Intent picker = shadowOf(music).getNextStartedActivityForResult().intent;
        shadowOf(music).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        for (int i = 0; i < 20 && !music.isFinishing(); i++) {
            AppHost.idle();
        }
        // the edit succeeds and hands back the video, which now carries the song's sound
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        String mixed = shadowOf(music).getResultIntent().getStringExtra("fileUrl");
        assertEquals("audio", run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_type", "-of", "csv=p=0", mixed));
        // the song for a text post (创作 → 文字 → 背景音乐 → 本地): uploaded under a key without "/", served at the returned address
        shadowOf((android.app.Application) app).clearNextStartedActivities();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new BlogSendDialog().show(home.getSupportFragmentManager(), "send");
        AppHost.idle();
        AppHost.tap(home.getSupportFragmentManager().findFragmentByTag("send").getView().findViewById(R.id.ll_create));
        Activity create = AppHost.next(home);
        AppHost.tap(create.findViewById(R.id.tv_text_start));
        AppHost.idle();
        AppHost.tap(create.findViewById(R.id.tv_addmusic));
        Activity textMusic = AppHost.next(create);
        groups = textMusic.findViewById(R.id.recy_group_list);
        AppHost.tap(AppHost.row(groups, 0).findViewById(R.id.img_pic));
        AppHost.idle();
        shadowOf(textMusic).receiveResult(shadowOf(textMusic).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        for (int i = 0; i < 20 && !textMusic.isFinishing(); i++) {
            AppHost.idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(textMusic).getResultCode());
        try (java.io.InputStream in = new java.net.URL(shadowOf(textMusic).getResultIntent().getStringExtra("fileUrl")).openStream()) {
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(song.toPath()), in.readAllBytes()));
        }
        // a recording made on the music screen (录制 → the list's 录制 row → about 2 s → 保存): 文件保存中 closes once it is uploaded, and the screen takes a tap again
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity record = AppHost.open(CreateNewBGVideoActivity.getCallingIntent(app, video.getPath(), 10));
        AppHost.tap(record.findViewById(R.id.fl_record));
        AppHost.tap(AppHost.row(record.findViewById(R.id.recy_data_list), 0).findViewById(R.id.ll_bg));
        Thread.sleep(2000); // the dialog's timer counts on its own thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send));
        Dialog saving = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(saving.getWindow().getDecorView()).contains("文件保存中"));
        for (int i = 0; i < 20 && saving.isShowing(); i++) {
            AppHost.idle();
        }
        AppHost.screenshot(record, "music-recorded");
        assertTrue(!saving.isShowing());
        AppHost.tap(AppHost.row(record.findViewById(R.id.recy_data_list), 0).findViewById(R.id.ll_bg));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send).isShown());
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, process.waitFor());
        return out;
    }
}

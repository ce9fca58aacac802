package com.calnoria.chating.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.scan.qrcode.ScanWashCarCodeActivity;
import com.calnoria.chating.scan.qrcode.WashCarQRCodeFragment;
import com.calnoria.chating.scan.qrcode.zxing.camera.CameraManager;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.MainActivity;
import com.calnoria.chating.view.MsgQuen.Config;
import com.calnoria.chating.view.activity.Location.MapShowLocationActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;
import com.calnoria.chating.view.pz.PzMemberActivity;
import com.calnoria.chating.view.pz.business.ApplyPzBusinessMembersActivity;
import com.calnoria.chating.view.service.LocationService;
import com.calnoria.chating.view.service.VoicePlayerService;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.fernandocejas.android10.sample.data.net.okhttp.request.OkHttpRequest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.squareup.okhttp.Request;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** Jobs 18-25, 47 and 50: share tables, their members, chat and merchant events; location; scanning. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TableJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    /** Signs in and starts a table through the app's request helper, as the start-a-table screen sends it. */
    static void table(String phone, String topic, String shop, String stType) {
        table(phone, topic, shop, stType, "1");
    }

    /** The same, with a play (type: 1 AA, 2 各付各的, 3 我请客, 4 蹭饭). */
    static void table(String phone, String topic, String shop, String stType, String play) {
        table(phone, topic, shop, stType, play, null);
    }

    /** The same, starting at the given time (yyyy-MM-dd HH:mm:ss; null: none). */
    static void table(String phone, String topic, String shop, String stType, String play, String startDate) {
        AppHost.signIn(phone);
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shop);
        map.put("shopName", "小馆");
        map.put("stType", stType);
        map.put("type", play);
        map.put("money", "30");
        map.put("description", topic);
        if (startDate != null) {
            map.put("startDate", startDate);
        }
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/add", null);
        AppHost.idle();
    }

    static String shopId;

    /** A merchant's shop, saved through the app's request helper as the shop set-up screen does. */
    static String shop(String phone, String name) {
        AppHost.signIn(phone);
        Map<String, Object> shop = new HashMap<>();
        shop.put("name", name);
        shop.put("address", "东街");
        shop.put("openTime1", "00:00_23:59");
        shop.put("isOpen", true);
        Utils.updateShop(shop, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                shopId = JSONUtil.getJSONString("id", JSONUtil.getJSONString("data", response));
            }
        });
        AppHost.idle();
        return shopId;
    }

    /** The main screen, on its default tab (share tables), for a signed-in user. */
    static Activity main(String phone) {
        AppHost.bindable(MqttService.class);
        AppHost.signIn(phone);
        return AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The list row (a RecyclerView row, scrolled to as a user does) that shows the text. */
    static View row(View root, String text) {
        if (root instanceof RecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                View row = AppHost.row(list, i);
                if (String.join("\n", AppHost.texts(row)).contains(text)) return row;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of a dialog fragment the activity shows under the tag. */
    static View dialog(Activity activity, String tag) {
        AppHost.idle();
        DialogFragment f = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return f.getDialog().getWindow().getDecorView();
    }

    /** A tap, then the time until the next (ButterKnife drops a second tap in the same frame). */
    static void click(View view) {
        AppHost.tap(view);
    }

    /** The shown view whose text is the given text. */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The form's time, picked in its time dialog: 12 to 14 o'clock. */
    static void eatTime(Activity init, View form) {
        click(form.findViewById(R.id.ll_eat_time));
        View time = dialog(init, "time");
        click(time.findViewById(R.id.iv_right));
        ((NumberPicker) time.findViewById(R.id.number_hour1)).setValue(12);
        ((NumberPicker) time.findViewById(R.id.number_hour2)).setValue(14);
        click(time.findViewById(R.id.tv_ok));
    }

    /** Taps the view and opens the screen it started. */
    static Activity open(View view, Activity from) {
        click(view);
        return AppHost.next(from);
    }

    static String text(Activity screen) {
        return String.join("|", AppHost.screenTexts(screen));
    }

    @Test
    public void browseTables() {
        table("13910180001", "十八号的河鲜", null, "0");
        table("13910180001", "十八号请客", null, "0", "3");
        // a table an hour from now, the time the time filter first offers
        Calendar hour = Calendar.getInstance();
        hour.add(Calendar.HOUR_OF_DAY, 1);
        table("13910180001", "十八号定时的河鲜", null, "0", "1", TimeUtils.getCurrentTimeFormat(hour.getTime()));
        // and one started later, made after it (so newest first lists it first)
        table("13910180001", "十八号晚些的拼桌", null, "0", "1", TimeUtils.getCurrentTimeFormat(new java.util.Date(hour.getTimeInMillis() + 3600_000)));
        Activity main = main("13910180002");
        View list = main.findViewById(R.id.rv_pz);
        View row = row(list, "十八号的河鲜");
        assertNotNull(row);
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains("话题：十八号的河鲜"));
        // the play filter AA keeps the AA table only
        click(AppHost.row(list, 0).findViewById(R.id.layout_tab_play)); // the list header, scrolled back to
        click(row(dialog(main, "pzPlay"), main.getString(R.string.aa)));
        assertNotNull(row(list, "十八号的河鲜"));
        assertNull(row(list, "十八号请客"));
        // the search icon with an empty box lists every table
        click(main.findViewById(R.id.iv_search));
        assertNotNull(row(list, "十八号请客"));
        // a keyword narrows the list to the tables that name it
        ((EditText) main.findViewById(R.id.et_search)).setText("河鲜");
        click(main.findViewById(R.id.iv_search));
        assertNotNull(row(list, "十八号的河鲜"));
        assertNull(row(list, "十八号请客"));
        // the time filter offers the day an hour from now; 确定 lists that day's tables only
        click(AppHost.row(list, 0).findViewById(R.id.layout_tab_time));
        View time = dialog(main, "time");
        assertEquals(hour.get(Calendar.DAY_OF_MONTH), ((NumberPicker) time.findViewById(R.id.number_day1)).getValue());
        click(time.findViewById(R.id.tv_ok));
        assertNotNull(row(list, "十八号定时的河鲜"));
        assertNull(row(list, "十八号的河鲜"));
        // 搜索 with an empty box, then 排序 → 时间: the sooner table comes first
        ((EditText) main.findViewById(R.id.et_search)).setText("");
        click(main.findViewById(R.id.iv_search));
        click(main.findViewById(R.id.iv_switch));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_switch_time));
        RecyclerView rv = (RecyclerView) list;
        assertTrue(rv.getChildAdapterPosition(row(list, "十八号定时的河鲜")) < rv.getChildAdapterPosition(row(list, "十八号晚些的拼桌")));
    }

    @Test
    public void startTable() throws Exception {
        shop("13910190001", "十九号小馆");
        Activity main = main("13910190002");
        Activity init = open(main.findViewById(R.id.tv_send_pz), main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity search = open(init.findViewById(R.id.ll_what_to_eat), init);
        ((TextView) search.findViewById(R.id.tv_search_txt)).setText("十九号");
        click(search.findViewById(R.id.img_search));
        click(row(search.getWindow().getDecorView(), "十九号小馆").findViewById(R.id.tv_create));

        View form = init.findViewById(R.id.layout_content_pz);
        click(form.findViewById(R.id.ll_pz_play));
        View play = dialog(init, "pzPlay");
        click(row(play, init.getString(R.string.aa)));
        click(play.findViewById(R.id.tv_common_confirm));
        click(form.findViewById(R.id.ll_people_to_eat));
        View people = dialog(init, "pzNumber");
        click(people.findViewById(R.id.ll_all));
        click(people.findViewById(R.id.tv_common_confirm));
        eatTime(init, form);
        ((TextView) form.findViewById(R.id.tv_what_topic)).setText("十九号的话题");
        // a voice from the media grid's add tile: the picker's 录制音频, 开始录制, about 5 s, 使用
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.bindable(VoicePlayerService.class);
        RecyclerView tiles = init.findViewById(R.id.rv_add_video);
        click(AppHost.row(tiles, tiles.getAdapter().getItemCount() - 1));
        Intent asked = shadowOf(init).peekNextStartedActivityForResult().intent;
        Activity picker = AppHost.next(init);
        AppHost.screenshot(picker, "table-picker");
        click(picker.findViewById(R.id.fl_audio));
        View record = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(record.findViewById(R.id.partner_recordaudio_btn_record));
        Thread.sleep(5000); // the dialog's timer counts on its own thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(record.findViewById(R.id.partner_recordaudio_btn_send));
        shadowOf(init).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppHost.idle();
        // 和谁拼桌 → 实名认证 需要 (row 1), confirmed; opened again and confirmed as it stands, it keeps 需要
        click(form.findViewById(R.id.ll_and_who_table));
        click(dialog(init, "MatchPortrait").findViewById(R.id.ll_auth));
        click(AppHost.row(dialog(init, "pzAuth").findViewById(R.id.rv_common_dialog), 1));
        click(dialog(init, "pzAuth").findViewById(R.id.tv_common_confirm));
        click(dialog(init, "MatchPortrait").findViewById(R.id.tv_common_confirm));
        click(form.findViewById(R.id.ll_and_who_table));
        click(dialog(init, "MatchPortrait").findViewById(R.id.tv_common_confirm));
        click(form.findViewById(R.id.tv_clock_in_table));

        assertEquals("已发起拼桌活动", ShadowToast.getTextOfLatestToast());
        assertTrue(init.isFinishing());
        // the stand-in server holds the table with the voice's length in seconds
        String stored = new OkHttpRequest.Builder().url(StandInServer.baseUrl() + "/pz/getPzByUser").get(SPManager.getSessionId(init));
        int seconds = new JSONObject(stored).getJSONObject("data").getJSONObject("smsShareTablesVo")
                .getJSONArray("smsShareTablesMediaVoList").getJSONObject(0).getInt("duration");
        assertTrue(stored, seconds >= 5 && seconds < 60);
        // and with 实名认证 需要 (auth 1)
        assertEquals(1, new JSONObject(stored).getJSONObject("data").getJSONObject("smsShareTablesVo").getInt("auth"));
        View row = row(main("13910190003").findViewById(R.id.rv_pz), "十九号的话题");
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains("十九号小馆"));
        // the shop now opens 10:30-22:00; a slot 12:00-22:00 that ends in the closing hour gets no opening-hours warning
        AppHost.signIn("13910190001");
        Map<String, Object> hours = new HashMap<>();
        hours.put("openTime1", "10:30_22:00");
        Utils.updateShop(hours, null);
        AppHost.idle();
        Activity other = main("13910190004");
        Activity next = open(other.findViewById(R.id.tv_send_pz), other);
        Activity shops = open(next.findViewById(R.id.ll_what_to_eat), next);
        ((TextView) shops.findViewById(R.id.tv_search_txt)).setText("十九号");
        click(shops.findViewById(R.id.img_search));
        click(row(shops.getWindow().getDecorView(), "十九号小馆").findViewById(R.id.tv_create));
        click(next.findViewById(R.id.layout_content_pz).findViewById(R.id.ll_eat_time));
        View slot = dialog(next, "time");
        click(slot.findViewById(R.id.iv_right));
        ((NumberPicker) slot.findViewById(R.id.number_hour1)).setValue(12);
        ((NumberPicker) slot.findViewById(R.id.number_min1)).setValue(0);
        ((NumberPicker) slot.findViewById(R.id.number_hour2)).setValue(22);
        ((NumberPicker) slot.findViewById(R.id.number_min2)).setValue(0);
        click(slot.findViewById(R.id.tv_ok));
        assertTrue(AppHost.screenTexts(next).toString(), !AppHost.screenTexts(next).contains("番外食提示"));
    }

    @Test
    public void joinTable() {
        table("13910200001", "二十号的话题", null, "0");
        Activity main = main("13910200002");
        click(row(main.findViewById(R.id.rv_pz), "二十号的话题").findViewById(R.id.tv_join_pz));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("欢迎加入我的拼餐"));
        click(confirm.findViewById(R.id.positiveButton));
        assertEquals("已加入拼桌", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startTableRefusesAFormWithoutRestaurant() {
        Activity main = main("13910190011");
        Activity init = open(main.findViewById(R.id.tv_send_pz), main);
        click(init.findViewById(R.id.layout_content_pz).findViewById(R.id.tv_clock_in_table));
        assertEquals("请选择拼桌餐厅", ShadowToast.getTextOfLatestToast());
        assertTrue(!init.isFinishing());
    }

    @Test
    public void joiningTwiceIsRefused() {
        table("13910200011", "二十号的第二桌", null, "0");
        Activity main = main("13910200012");
        for (int i = 0; i < 2; i++) {
            click(row(main.findViewById(R.id.rv_pz), "二十号的第二桌").findViewById(R.id.tv_join_pz));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals("你已申请过该拼桌", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tableDetailAndOrderingDishes() {
        String shop = shop("13910210001", "二十一号小馆");
        table("13910210002", "二十一号的话题", shop, "0");
        Activity main = main("13910210003");
        click(row(main.findViewById(R.id.rv_pz), "二十一号的话题").findViewById(R.id.tv_join_pz));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));

        main = main("13910210002");
        Activity detail = open(row(main.findViewById(R.id.rv_pz), "二十一号的话题").findViewById(R.id.ll_baseitem), main);
        String shown = text(detail);
        assertTrue(shown, shown.contains("用户0003|") && shown.contains("拼桌邀约中") && shown.contains("已加入拼桌"));
        Activity menu = open(detail.findViewById(R.id.tv_pz_diancai), detail);
        assertEquals(UserRecipeActivity.class, menu.getClass());
    }

    @Test
    public void merchantEvent() {
        String shop = shop("13910240001", "二十四号小馆");
        // the merchant's event form: its restaurant, description and time, then a keyword and a refund time
        Activity host = main("13910240001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity init = open(host.findViewById(R.id.tv_send_pz), host);
        click(init.findViewById(R.id.ll_title_business));
        View form = init.findViewById(R.id.layout_business_pz);
        Activity search = open(form.findViewById(R.id.ll_what_to_eat), init);
        ((TextView) search.findViewById(R.id.tv_search_txt)).setText("二十四号");
        click(search.findViewById(R.id.img_search));
        click(row(search.getWindow().getDecorView(), "二十四号小馆").findViewById(R.id.tv_create));
        click(form.findViewById(R.id.ll_desc));
        Intent asked = shadowOf(init).peekNextStartedActivityForResult().intent;
        Activity desc = AppHost.next(init);
        ((EditText) desc.findViewById(R.id.et_content)).setText("河鲜家宴，八人一桌");
        click(desc.findViewById(R.id.tv_save_text));
        shadowOf(init).receiveResult(asked, Activity.RESULT_OK, shadowOf(desc).getResultIntent());
        AppHost.idle();
        eatTime(init, form);
        assertTrue(AppHost.texts(form).toString(), AppHost.texts(form).contains("河鲜家宴，八人一桌"));
        String when = ((TextView) form.findViewById(R.id.tv_eat_time)).getText().toString();
        assertTrue(when, when.contains("12:") && when.contains("14:"));
        click(form.findViewById(R.id.tv_keyword1));
        EditText keyword = (EditText) dialog(init, "inputDialog").findViewById(R.id.edt_job);
        keyword.setText("河鲜");
        // sent with the keyboard's action key, as the input method sends it
        ChatJobsTest.sendKey(keyword);
        click(form.findViewById(R.id.switch_refund));
        click(form.findViewById(R.id.ll_refund_time));
        View refund = dialog(init, "InitPzbusinessRuleDialog");
        click(refund.findViewById(R.id.ll_day_7));
        click(refund.findViewById(R.id.tv_common_confirm));
        assertEquals("#河鲜", ((TextView) form.findViewById(R.id.tv_keyword1)).getText().toString());
        assertEquals("7天", ((TextView) form.findViewById(R.id.tv_refund_time)).getText().toString());
        // a turn of the phone rebuilds the form's view on its retained fragment
        init.recreate();
        AppHost.idle();

        table("13910240001", "二十四号的活动", shop, "1");
        Activity main = main("13910240002");
        Activity members = open(row(main.findViewById(R.id.rv_pz), "二十四号的活动").findViewById(R.id.ll_baseitem), main);
        Activity detail = open(members.findViewById(R.id.tv_join_business), members);
        assertTrue(text(detail), text(detail).contains("¥30/人"));
        Activity join = open(detail.findViewById(R.id.tv_join), detail);
        assertTrue(text(join), text(join).contains("待支付：¥30"));
        // paying from the wallet is the application
        StandInServer.credit(SPManager.getCurrentUserId(join), 30);
        Activity pay = open(join.findViewById(R.id.tv_go_pay), join);
        click(pay.findViewById(R.id.ll_balancepay));
        click(pay.findViewById(R.id.tv_commit));
        assertEquals("已加入，等待发起人审核", ShadowToast.getTextOfLatestToast());
        // the host's review by table id lists only applicants: the first is ticked and approved
        Activity hostMain = main("13910240001");
        Activity hostEvent = open(row(hostMain.findViewById(R.id.rv_pz), "二十四号的活动").findViewById(R.id.ll_baseitem), hostMain);
        // opened by its own launcher, as the tapped routes to it aren't reachable here
        ApplyPzBusinessMembersActivity.jumpActivity(hostEvent, hostEvent.getIntent().getStringExtra("stId"), true, false);
        Activity apply = AppHost.next(hostEvent);
        click(AppHost.row(apply.findViewById(R.id.rv_persons), 0).findViewById(R.id.iv_person_head));
        click(apply.findViewById(R.id.tv_agree));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tableGroupChatAndMembers() throws Exception {
        String shop = shop("13910230001", "二十三号小馆");
        table("13910230001", "二十三号的活动", shop, "1");
        Activity main = main("13910230001");
        // the row's seat grid holds the host; a seat opens the members
        RecyclerView seats = row(main.findViewById(R.id.rv_pz), "二十三号的活动").findViewById(R.id.recy_view);
        Activity members = open(AppHost.row(seats, 0), main);
        assertEquals(PzMemberActivity.class, members.getClass());
        Activity chat = open(members.findViewById(R.id.tv_to_business_group), members);
        click(chat.findViewById(R.id.tv_input_message));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_input)).setText("二十三号见");
        click(input.findViewById(R.id.img_send));
        assertTrue(text(chat), text(chat).contains("二十三号见"));

        // a voice recorded from the input dialog and saved (+1) goes to the group with 发送, as a voice row
        MqttClient member = new MqttClient(StandInServer.brokerUrl(), "member-23", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(SPManager.getCurrentUserId(chat));
        options.setPassword(SPManager.getCurrentMqttToken(chat).toCharArray());
        member.connect(options);
        BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
        member.subscribe(new Config().getGroupActivity(chat.getIntent().getStringExtra("stId")), 1, (t, m) -> inbox.add(new String(m.getPayload())));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.bindable(VoicePlayerService.class);
        click(chat.findViewById(R.id.tv_input_message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.audio_select));
        Thread.sleep(3000); // the dialog's recording timer counts real time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send));
        input = ShadowDialog.getLatestDialog();
        assertEquals("+1", ((TextView) input.findViewById(R.id.tv_audio_num)).getText().toString());
        click(input.findViewById(R.id.img_send));
        JSONObject got = new JSONObject(inbox.poll(5, TimeUnit.SECONDS));
        assertEquals(1, got.getInt("msgType"));
        assertTrue(got.toString(), got.getInt("duration") >= 3);
        assertTrue(text(chat), AppHost.screenTexts(chat).contains(got.getInt("duration") + "'s"));
        AppHost.screenshot(chat, "table-chat-voice");
        member.disconnect();

        // 红包 in the group chat opens the table's red packet form, paid from the wallet
        StandInServer.credit(SPManager.getCurrentUserId(chat), 10);
        click(chat.findViewById(R.id.iv_add));
        Activity packet = open(chat.findViewById(R.id.tv_redpkg), chat);
        ((EditText) packet.findViewById(R.id.et_num)).setText("2");
        ((EditText) packet.findViewById(R.id.et_money)).setText("2");
        click(packet.findViewById(R.id.tv_send));
        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());

        click(chat.findViewById(R.id.iv_right));
        Activity manage = open(chat.findViewById(R.id.tv_manage_member), chat);
        click(manage.findViewById(R.id.tv_close_group));
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("已解散", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratePerson() throws Exception {
        // a seller whose standing was granted (the shop set-up's face check ends in addShopAuth(2))
        String seller = MenuOrderJobsTest.seller("13910250001");
        Utils.addShopAuth(2, null);
        AppHost.idle();
        ChatJobsTest.returningUser("13910250002");
        // a shared link opens the seller's menu; its stars open the rating page
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("calnoria://menubook?entity_id=" + seller));
        link.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity menu = ChatJobsTest.follow(AppHost.open(link), UserMenuFoodActivity.class);
        click(menu.findViewById(R.id.rating_bar_menu));
        Activity rate = AppHost.next(menu);
        Activity edit = open(rate.findViewById(R.id.tv_save), rate);
        click(edit.findViewById(R.id.tv_input));
        View input = dialog(edit, "textandimg");
        ((EditText) input.findViewById(R.id.edt_input)).setText("准时又健谈");
        click(input.findViewById(R.id.img_send));
        assertEquals("小厨代表品牌感谢您点评和建议，期待您再来品餐", ShadowToast.getTextOfLatestToast());
        assertTrue(text(edit), text(edit).contains("准时又健谈"));

        // a voice suggestion (语音, 发 送 after about 3 s) shows its length in the list, also when reopened, and a tap plays it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VoicePlayerService voice = AppHost.bindable(VoicePlayerService.class);
        click(edit.findViewById(R.id.img_switch_audio));
        Thread.sleep(3000); // the dialog's recording timer counts real time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send));
        String length = ((TextView) AppHost.row(edit.findViewById(R.id.recy_view), 0).findViewById(R.id.tv_duration)).getText().toString();
        assertTrue(length, length.matches("\\d+\"") && Integer.parseInt(length.replace("\"", "")) >= 3);
        click(edit.findViewById(R.id.top_plane));
        Activity reopened = open(rate.findViewById(R.id.tv_save), rate);
        View row = AppHost.row(reopened.findViewById(R.id.recy_view), 0);
        assertEquals(length, ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());
        click(row.findViewById(R.id.comment_item));
        assertTrue(((AnimationDrawable) ((ImageView) row.findViewById(R.id.comment_play)).getDrawable()).isRunning());
        assertEquals(VoicePlayerService.STATE_PLAYING, voice.STATE);
        AppHost.screenshot(reopened, "rate-suggest-voice");

        // once it has ended, its file on the server goes bad: a tap fails to play it, the row shows it stopped and the player is left idle
        String url = ((VoicePlayerService.VoiceBinder) voice.onBind(null)).getPlayUrl();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().close();
        assertEquals(200, put.getResponseCode());
        click(AppHost.row(reopened.findViewById(R.id.recy_view), 0).findViewById(R.id.comment_item));
        AppHost.idle();
        row = AppHost.row(reopened.findViewById(R.id.recy_view), 0);
        assertFalse(((AnimationDrawable) ((ImageView) row.findViewById(R.id.comment_play)).getDrawable()).isRunning());
        assertEquals(VoicePlayerService.STATE_CREATED, voice.STATE);
    }

    @Test
    public void locationAndMaps() {
        shop("13910470001", "四十七号小馆");
        Activity main = main("13910470002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity init = open(main.findViewById(R.id.tv_send_pz), main);
        Activity search = open(init.findViewById(R.id.ll_what_to_eat), init);
        // No stored fix: the search screen asks LocationService for one. AMap's client contacts the
        // vendor's servers, which this machine can't reach, so no fix is saved.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNotNull(AppHost.services(LocationService.class));
        assertEquals("", SPManager.getLatitude(search));
        // The shop found by name opens on the map, with the way to it.
        ((TextView) search.findViewById(R.id.tv_search_txt)).setText("四十七号");
        click(search.findViewById(R.id.img_search));
        Activity map = open(row(search.getWindow().getDecorView(), "四十七号小馆").findViewById(R.id.ll_location), search);
        assertEquals(MapShowLocationActivity.class, map.getClass());
        assertTrue(text(map), text(map).contains("四十七号小馆|导航到店"));
    }

    /** Job 50: the scanner's camera shows a link's QR code; the code is decoded and the scanner closes. */
    @Test
    public void scanQrCode() throws Exception {
        Activity main = main("13910500001");
        click(main.findViewById(R.id.ll_punch));
        Activity scan = open(main.findViewById(R.id.img_scan), main);
        assertEquals(ScanWashCarCodeActivity.class, scan.getClass());
        // the preview surface comes up and the camera opens
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Field cameraField = CameraManager.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(((WashCarQRCodeFragment) ((FragmentActivity) scan).getSupportFragmentManager()
                .findFragmentById(R.id.fragment)).getCameraManager());
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);

        // a preview frame (NV21) that shows the QR code of a link
        BitMatrix code = new QRCodeWriter().encode("https://calnoria.example/st?id=50", BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[320 * 240 * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame[(y + 20) * 320 + x + 60] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        for (int i = 0; i < 100 && !scan.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(scan.isFinishing());

        // a scanner left within half a second of its surface coming up leaves the camera closed
        Activity left = open(main.findViewById(R.id.img_scan), main);
        holder = shadowOf((SurfaceView) left.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(left);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(left);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(((WashCarQRCodeFragment) ((FragmentActivity) left).getSupportFragmentManager()
                .findFragmentById(R.id.fragment)).getCameraManager().isOpen());
    }
}

package com.calnoria.chating.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.adapter.partner.SendChatPicAdapter;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.service.VoicePlayerService;
import com.calnoria.chating.view.setting.SettingsActivity;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** Jobs 38-39: profile, avatar, identity and deposit; tags and the photo wall. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Before
    public void mqtt() {
        AppHost.bindable(MqttService.class);
    }

    /** Signs in and opens 消息's 印象 tab. */
    private static Activity impressions(String phone) {
        Activity main = AppHost.next(AppHost.signIn(phone));
        AccountJobsTest.tap(main.findViewById(R.id.bottom_chat_btn));
        AccountJobsTest.tap(main.findViewById(R.id.ll_yx_tab));
        return main;
    }

    /** The shown view whose text is the given one. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A picture a user picks, sized and coloured by its name so that pictures differ (this host has no gallery to pick from). */
    static MediaItem picture(Activity screen, String name) throws Exception {
        File png = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8 + name.length(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF000000 | name.hashCode());
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaItem item = new MediaItem(MediaItem.PHOTO, Uri.fromFile(png));
        item.filePath = png.getAbsolutePath();
        return item;
    }

    /** The picker a screen opened, answering it with the given picks as the picker does. */
    static void pick(Activity screen, MediaItem... items) {
        Intent asked = Shadows.shadowOf(screen).peekNextStartedActivityForResult().intent;
        MediaPickerActivity picker = (MediaPickerActivity) AppHost.next(screen);
        picker.returnBackData(Arrays.asList(items), null, null);
        Shadows.shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        AppHost.idle();
        AppHost.idle();
    }

    /** The bytes the stand-in's file store serves for a media address. */
    static byte[] served(String address) throws Exception {
        return new URL(StandInServer.baseUrl() + new URL(address).getPath()).openStream().readAllBytes();
    }

    /** Whether an image view shows the picked picture: the colour drawn in its middle is the picture's. */
    static boolean shows(View view, MediaItem item) throws Exception {
        byte[] picked = Files.readAllBytes(new File(item.filePath).toPath());
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return BitmapFactory.decodeByteArray(picked, 0, picked.length).getPixel(0, 0) == shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void editProfileSavesTheNickname() {
        Activity main = AppHost.next(AppHost.signIn("13940380001"));
        AccountJobsTest.tap(main.findViewById(R.id.rl_own));
        AccountJobsTest.tap(main.findViewById(R.id.ll_user_score));
        Activity edit = AppHost.next(main);
        ((EditText) edit.findViewById(R.id.edit_profile_nickame)).setText("新名字");
        AppHost.idle();
        AccountJobsTest.tap(edit.findViewById(R.id.tv_save_person));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertTrue(AppHost.screenTexts(main).contains("新名字"));
        // the server keeps it: the editor opened again loads it
        AccountJobsTest.tap(main.findViewById(R.id.ll_user_score));
        assertEquals("新名字", ((EditText) AppHost.next(main).findViewById(R.id.edit_profile_nickame)).getText().toString());
        // the verified phone, shown masked in the editor, is kept: signing in with it again is the same user
        main = AppHost.next(AppHost.signIn("13940380001"));
        AccountJobsTest.tap(main.findViewById(R.id.rl_own));
        assertTrue(AppHost.screenTexts(main).contains("新名字"));
    }

    @Test
    public void avatarUploadsToTheFileStore() throws Exception {
        Activity main = AppHost.next(AppHost.signIn("13940380002"));
        AccountJobsTest.tap(main.findViewById(R.id.rl_own));
        AccountJobsTest.tap(main.findViewById(R.id.img_min_head));
        MediaItem item = picture(main, "head.png");
        pick(main, item);

        // the head's address is on the media host, which follows the API host: the stand-in's file
        // store serves the uploaded file at its path, and 我的 shows it
        String head = SPManager.getCurrentUserImg(main);
        assertTrue(head, head.startsWith(StandInServer.baseUrl() + "/user/head/" + SPManager.getCurrentUserId(main) + "/"));
        assertTrue(Arrays.equals(Files.readAllBytes(new File(item.filePath).toPath()), served(head)));
        assertTrue(shows(main.findViewById(R.id.img_min_head), item));
    }

    /** My tab, my profile, its deposit button: the pay screen it opens for the deposit, with the wallet funded. */
    private static Activity depositPayment(String phone, double funds) {
        Activity main = AppHost.next(AppHost.signIn(phone));
        StandInServer.credit(SPManager.getCurrentUserId(main), funds);
        AccountJobsTest.tap(main.findViewById(R.id.rl_own));
        AccountJobsTest.tap(main.findViewById(R.id.ll_user_score));
        Activity edit = AppHost.next(main);
        AccountJobsTest.tap(edit.findViewById(R.id.tv_deposit_state));
        Activity pay = AppHost.next(edit);
        // the deposit of a personal account, as the profile's reply gives it
        assertTrue(AppHost.screenTexts(pay).toString(), AppHost.screenTexts(pay).contains("合计：￥100.0"));
        return pay;
    }

    @Test
    public void depositPaidFromTheWallet() {
        Activity pay = depositPayment("13940380004", 150);
        AccountJobsTest.tap(pay.findViewById(R.id.tv_commit));
        assertEquals("保障金支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals(50, PostJobsTest.balance(), 0.001);
    }

    @Test
    public void depositThroughWeChatStaysUnpaid() {
        Activity pay = depositPayment("13940380005", 150);
        AccountJobsTest.tap(pay.findViewById(R.id.ll_wxpay));
        AccountJobsTest.tap(pay.findViewById(R.id.tv_commit));
        assertEquals("未支付：此环境不支持微信/支付宝支付，请使用余额支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(150, PostJobsTest.balance(), 0.001);
    }

    /**
     * Job 38: the identity step from the settings (美食品鉴官: two real-person checks, then the
     * application), and the profile's own 立即认证 check.
     */
    @Test
    public void identityChecksFromSettingsAndProfile() {
        Activity main = AppHost.next(AppHost.signIn("13940380003"));
        Activity settings = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        AccountJobsTest.tap(settings.findViewById(R.id.ll_food_regist));
        View types = ((DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("storyTypeDialog")).getDialog().getWindow().getDecorView();
        AccountJobsTest.tap(types.findViewById(R.id.rl_gourmet_rating_officer));
        AccountJobsTest.tap(types.findViewById(R.id.tv_pay_confirm));
        AccountJobsTest.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往验证"));
        assertEquals("已申请", ShadowToast.getTextOfLatestToast());
        assertTrue(UserRoleData.aliAuth());
        assertEquals("美食品鉴官已认证", ((TextView) settings.findViewById(R.id.tv_food_state)).getText().toString());
        // the profile, filled in, checks the face again from its 立即认证
        Map<String, Object> info = new HashMap<>();
        info.put("professional", "厨师");
        info.put("education", "1");
        info.put("age", "30");
        MerchantJobsTest.reply(cb -> Utils.updatePersonInfo(info, cb));
        AccountJobsTest.tap(main.findViewById(R.id.rl_own));
        AccountJobsTest.tap(main.findViewById(R.id.ll_user_score));
        Activity edit = AppHost.next(main);
        AccountJobsTest.tap(withText(edit.getWindow().getDecorView(), "立即认证"));
        assertEquals("实人认证已通过", ShadowToast.getTextOfLatestToast());
        assertEquals("已认证", ((TextView) edit.findViewById(R.id.tv_face_state)).getText().toString());
    }

    @Test
    public void tagsOnTheImpressionTab() {
        Activity main = impressions("13940390001");
        AccountJobsTest.tap(main.findViewById(R.id.tv_post_lable));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AccountJobsTest.tap(withText(dialog, "飒"));
        AccountJobsTest.tap(withText(dialog, "卷王"));
        AccountJobsTest.tap(dialog.findViewById(R.id.tv_common_confirm));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        List<String> texts = AppHost.texts(main.findViewById(R.id.fl_yx));
        assertTrue(texts.toString(), texts.contains("飒") && texts.contains("卷王") && texts.contains("+1"));
    }

    @Test
    public void addPicturesScreenListsThePicksAndOffersOnlyTheFreeSlots() throws Exception {
        Activity main = impressions("13940390004");
        AccountJobsTest.tap(main.findViewById(R.id.ll_add_pics));
        Activity add = AppHost.next(main);
        assertTrue(AppHost.screenTexts(add).contains("照片墙"));
        RecyclerView grid = add.findViewById(R.id.sendChatPic_recyclerview);
        AccountJobsTest.tap(AppHost.row(grid, 0));
        pick(add, picture(add, "yx-a.png"), picture(add, "yx-second.png"));
        assertEquals(2, ((SendChatPicAdapter) grid.getAdapter()).getDatas().size());
        // the wall holds 9: the picker, opened again from the add cell, offers the 7 left
        AccountJobsTest.tap(AppHost.row(grid, 2));
        MediaOptions asked = Shadows.shadowOf(add).peekNextStartedActivityForResult().intent.getParcelableExtra("extra_media_options");
        assertEquals(7, asked.getMaxSelectItem());
        // a video whose length can't be read is refused with a word
        MediaItem clip = new MediaItem(MediaItem.VIDEO, Uri.fromFile(new File(add.getCacheDir(), "no-length.mp4")));
        clip.filePath = clip.getUriOrigin().getPath();
        pick(add, clip);
        for (int i = 0; i < 20 && !"视频处理失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            AppHost.idle();
        }
        assertEquals("视频处理失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void photoWallUploadsAndOthersSeeIt() throws Exception {
        String me = SPManager.getCurrentUserId(AppHost.signIn("13940390002"));
        Activity wall = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), PreviewLablePictureActivity.class).putExtra("userId", me));
        AccountJobsTest.tap(wall.findViewById(R.id.rl_more));
        AccountJobsTest.tap(((DialogFragment) ((FragmentActivity) wall).getSupportFragmentManager().findFragmentByTag("moreDialog")).getDialog().findViewById(R.id.ll_add));
        MediaItem a = picture(wall, "wall-a.png");
        MediaItem b = picture(wall, "wall-second.png");
        pick(wall, a, b);
        AppHost.idle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1/2", ((TextView) wall.findViewById(R.id.top_right)).getText().toString());

        // another user sees the two pictures, as uploaded, then the owner's head
        AppHost.signIn("13940390003");
        Activity others = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), PreviewLablePictureActivity.class).putExtra("userId", me));
        List<FileUrlsEntity> seen = ((CommonAdapter<FileUrlsEntity>) ((RecyclerView) others.findViewById(R.id.recyclerView)).getAdapter()).getDatas();
        assertEquals(3, seen.size());
        assertTrue(Arrays.equals(Files.readAllBytes(new File(a.filePath).toPath()), served(seen.get(0).fileUrl)));
        assertTrue(Arrays.equals(Files.readAllBytes(new File(b.filePath).toPath()), served(seen.get(1).fileUrl)));
        RecyclerView thumbs = others.findViewById(R.id.recyclerView);
        assertTrue(shows(thumbs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_person_head), a));
        assertTrue(shows(thumbs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_person_head), b));

        // the wall's 评论: a voice comment of about 3 s is posted; its row shows the length, and a tap on it plays it
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VoicePlayerService voice = AppHost.bindable(VoicePlayerService.class);
        AppHost.tap(others.findViewById(R.id.fl_comment));
        Activity comments = AppHost.next(others);
        AppHost.tap(comments.findViewById(R.id.img_switch_audio));
        Thread.sleep(3000); // the dialog's recording timer counts real time
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send));
        View row = AppHost.row(comments.findViewById(R.id.recy_view), 0);
        String length = ((TextView) row.findViewById(R.id.tv_duration)).getText().toString();
        assertTrue(length, length.matches("\\d+’’") && Integer.parseInt(length.replace("’’", "")) >= 3);
        AppHost.tap(row.findViewById(R.id.ll_audio_childer));
        assertEquals(VoicePlayerService.STATE_PLAYING, voice.STATE);
        AppHost.screenshot(comments, "photo-wall-voice-comment");
    }

    /**
     * Job 39: on the photo wall's 评论, words typed in the input box, then 录音: the voice is saved to the
     * draft (保 存), the box comes back with the words, and 发送 posts both as one comment.
     */
    @Test
    public void photoWallCommentKeepsTheWordsTypedBeforeAVoice() throws Exception {
        String owner = SPManager.getCurrentUserId(AppHost.signIn("13940390021"));
        AppHost.signIn("13940390022");
        Activity wall = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), PreviewLablePictureActivity.class).putExtra("userId", owner));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.bindable(VoicePlayerService.class);
        AppHost.tap(wall.findViewById(R.id.fl_comment));
        Activity comments = AppHost.next(wall);
        AppHost.tap(comments.findViewById(R.id.tv_input));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_input)).setText("声音好听");
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.audio_select));
        Thread.sleep(3000); // the dialog's recording timer counts real time
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send));
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("+1", ((TextView) input.findViewById(R.id.tv_audio_num)).getText().toString());
        assertEquals("声音好听", ((EditText) input.findViewById(R.id.edt_input)).getText().toString());
        AppHost.tap(input.findViewById(R.id.img_send));
        View row = AppHost.row(comments.findViewById(R.id.recy_view), 0);
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains("声音好听"));
        String length = ((TextView) row.findViewById(R.id.tv_duration)).getText().toString();
        assertTrue(length, length.matches("\\d+’’") && Integer.parseInt(length.replace("’’", "")) >= 3);
        // a second voice, its file gone before 发送, can't go up: the screen says so
        AppHost.tap(comments.findViewById(R.id.tv_input));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_input)).setText("再听一遍");
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.audio_select));
        Thread.sleep(3000);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.partner_recordaudio_btn_send));
        for (File voice : new File(Constants.SAVED_FILE_PATH_AUDIO).listFiles()) voice.delete();
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_send));
        Thread.sleep(3000); // the upload's retries back off in real time
        AppHost.idle();
        assertEquals("评论失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Job 39: another user posts an impression for a table's host: the table's sheet, its members, the
     * host's 贴印象, the photo wall's 印象, 发布 (a sex and an age are asked for); the label page lists them.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void impressionForATableMember() throws Exception {
        String shop = TableJobsTest.shop("13940390011", "三十九号小馆");
        TableJobsTest.table("13940390011", "三十九号的活动", shop, "1");
        Activity main = TableJobsTest.main("13940390012");
        // 首页 → 推荐 → 玩法 → 企业活动 lists the table; its row opens its media viewer, whose 拼桌详情 shows the sheet
        AccountJobsTest.tap(main.findViewById(R.id.ll_punch));
        AccountJobsTest.tap(main.findViewById(R.id.ll_recommend_tab));
        AccountJobsTest.tap(main.findViewById(R.id.fl_home_layout).findViewById(R.id.layout_tab_play));
        Activity found = TableJobsTest.open(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "企业活动"), main);
        Activity viewer = TableJobsTest.open(TableJobsTest.row(found.findViewById(R.id.rv_pz), "三十九号的活动").findViewById(R.id.ll_baseitem), found);
        AccountJobsTest.tap(viewer.findViewById(R.id.iv_pz_detail));
        Activity members = TableJobsTest.open(TableJobsTest.dialog(viewer, "pzBusinessDetailDialog").findViewById(R.id.layout_join_member), viewer);
        Activity wall = TableJobsTest.open(members.findViewById(R.id.ll_tie_yx), members);
        Activity labels = TableJobsTest.open(wall.findViewById(R.id.fl_yx), wall);
        Activity post = TableJobsTest.open(labels.findViewById(R.id.tv_post_lable), labels);
        AccountJobsTest.tap(post.findViewById(R.id.tv_post_lable));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        for (String word : Arrays.asList("靓", "95后", "社牛", "吃货")) {
            AccountJobsTest.tap(withText(post.getWindow().getDecorView(), word));
        }
        AccountJobsTest.tap(post.findViewById(R.id.tv_post_lable));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());
        // the host's label page, opened again from the wall, lists them
        List<String> listed = AppHost.texts(TableJobsTest.open(wall.findViewById(R.id.fl_yx), wall).findViewById(R.id.tags_my_yx));
        assertTrue(listed.toString(), listed.containsAll(Arrays.asList("靓", "95后", "社牛", "吃货")));
    }
}

package com.calnoria.chating.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.view.setting.SettingsActivity;
import com.calnoria.chating.view.activity.R;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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

    @Test
    public void editProfileSavesTheNickname() {
        Activity main = AppHost.next(AppHost.signIn("13940380001"));
        main.findViewById(R.id.ll_user_score).performClick();
        Activity edit = AppHost.next(main);
        ((EditText) edit.findViewById(R.id.edit_profile_nickame)).setText("新名字");
        AppHost.idle();
        edit.findViewById(R.id.tv_save_person).performClick();
        AppHost.idle();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertTrue(AppHost.screenTexts(main).contains("新名字"));
        // the server keeps it: the editor opened again loads it
        main.findViewById(R.id.ll_user_score).performClick();
        assertEquals("新名字", ((EditText) AppHost.next(main).findViewById(R.id.edit_profile_nickame)).getText().toString());
    }

    @Test
    public void avatarUploadsToTheFileStore() throws Exception {
        Activity main = AppHost.next(AppHost.signIn("13940380002"));
        main.findViewById(R.id.img_min_head).performClick();
        Intent asked = Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        MediaPickerActivity picker = (MediaPickerActivity) AppHost.next(main);
        // the picture a user picks (the picker lists the device's pictures, which this host has none of)
        File png = new File(main.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaItem item = new MediaItem(MediaItem.PHOTO, Uri.fromFile(png));
        item.filePath = png.getAbsolutePath();
        picker.returnBackData(Collections.singletonList(item), null, null);
        Shadows.shadowOf(main).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        AppHost.idle();
        AppHost.idle();

        // the head's address is on the media host; the stand-in serves the uploaded file at its path
        String head = SPManager.getCurrentUserImg(main);
        assertTrue(head, head.startsWith("https://media-bucket.example/user/head/" + SPManager.getCurrentUserId(main) + "/"));
        byte[] served = new URL(StandInServer.baseUrl() + new URL(head).getPath()).openStream().readAllBytes();
        assertTrue(Arrays.equals(Files.readAllBytes(png.toPath()), served));
    }

    @Test
    public void identityCheckEndsNotPassed() {
        AppHost.signIn("13940380003");
        Activity settings = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        settings.findViewById(R.id.ll_food_regist).performClick();
        AppHost.idle();
        View types = ((DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("storyTypeDialog")).getDialog().getWindow().getDecorView();
        types.findViewById(R.id.rl_gourmet_rating_officer).performClick();
        AppHost.idle();
        types.findViewById(R.id.tv_pay_confirm).performClick();
        AppHost.idle();
        assertTrue(AppHost.screenTexts(settings).contains("请先完成实人认证"));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往验证").performClick();
        AppHost.idle();
        // the real-person check (a vendor SDK, not passed here) ends: the face dialog is gone, no identity is kept
        assertNull(((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("aliFace"));
        assertFalse(UserRoleData.aliAuth());
    }

    @Test
    public void tagsOnTheImpressionTab() {
        Activity main = AppHost.next(AppHost.signIn("13940390001"));
        main.findViewById(R.id.bottom_chat_btn).performClick();
        AppHost.idle();
        main.findViewById(R.id.ll_yx_tab).performClick();
        AppHost.idle();
        main.findViewById(R.id.tv_post_lable).performClick();
        AppHost.idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(dialog, "飒").performClick();
        withText(dialog, "卷王").performClick();
        dialog.findViewById(R.id.tv_common_confirm).performClick();
        AppHost.idle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        List<String> texts = AppHost.texts(main.findViewById(R.id.fl_yx));
        assertTrue(texts.toString(), texts.contains("飒") && texts.contains("卷王") && texts.contains("+1"));
    }
}

package com.calnoria.chating.jobs;

import static com.calnoria.chating.jobs.AccountJobsTest.app;
import static com.calnoria.chating.jobs.AccountJobsTest.consent;
import static com.calnoria.chating.jobs.AccountJobsTest.dialog;
import static com.calnoria.chating.jobs.AccountJobsTest.find;
import static com.calnoria.chating.jobs.AccountJobsTest.settings;
import static com.calnoria.chating.jobs.AccountJobsTest.started;
import static com.calnoria.chating.jobs.AccountJobsTest.tap;
import static com.calnoria.chating.jobs.AccountJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.MainActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.UpdateVersionDialogActivity;
import com.calnoria.chating.view.activity.login.LoginActivity;
import com.calnoria.chating.view.service.AliPushMessageIntentService;
import com.calnoria.chating.view.service.AutoLoginService;

import com.fernandocejas.android10.sample.data.net.okhttp.request.OkHttpRequest;

import org.eclipse.paho.android.service.MqttService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import standin.StandInServer;

/** Jobs 7, 8, 45, 46: keep the session, log out, forced logout, delete the account, settings, app update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSettingsJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    // ---------------------------------------------------------------- 7 keep the session, log out, forced logout

    @Test
    public void theServiceRenewsTheSessionAfterLogIn() {
        // The session id is read before and after AutoLoginService runs; the test passes only if
        // the service stores a different id.
        Activity login = AppHost.signIn("13900020001");
        String first = SPManager.getSessionId(login);
        AppHost.services(AutoLoginService.class);
        String renewed = SPManager.getSessionId(login);
        // Checked separately because an empty id would also pass assertNotEquals, yet means the
        // session was cleared rather than renewed.
        assertTrue(!renewed.isEmpty());
        assertNotEquals(first, renewed);
    }

    @Test
    public void logOutFromSettings() throws Exception {
        FragmentActivity settings = settings("13900020002");
        String session = SPManager.getSessionId(settings);
        tap(settings.findViewById(R.id.tv_exit));
        // The logout confirmation is found by its "确定" text within the latest dialog's views.
        tap(find(dialog().getWindow().getDecorView(), "确定"));
        // An empty string in SPManager is what a logged-out session looks like here.
        assertEquals("", SPManager.getSessionId(settings));
        assertEquals(LoginActivity.class.getName(), started(settings));
        assertTrue(settings.isFinishing());
        // the server dropped the session: a request with it is refused
        String reply = new OkHttpRequest.Builder().url(StandInServer.baseUrl() + "/third-party/config/feedback/page").get(session);
        // The old session id, sent straight to the server, gets "请先登录" back, which shows logout
        // reached the server and not just local storage.
        assertEquals("请先登录", Utils.getRestObjectFromString(reply).getMessage());
    }

    @Test
    public void aBanPushLogsTheUserOutAndOpensLogIn() {
        AppHost.signIn("13900020003");
        AppHost.bindable(MqttService.class);
        Activity main = AppHost.open(MainActivity.getCallingIntent(app()));
        AppHost.services(AutoLoginService.class);
        // the app runs in the foreground on its main screen
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The main screen is set as both base and top of the only task, so the push service sees
        // the app in the foreground.
        task.baseActivity = task.topActivity = main.getComponentName();
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // Clearing earlier starts makes getNextStartedActivity below return the activity the push
        // handling starts.
        shadowOf(app()).clearNextStartedActivities();
        app().startService(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED").setClass(app(), AliPushMessageIntentService.class)
                .putExtra("title", "账号已被封禁").putExtra("extra", "{\"notifyEo\":\"-1\"}"));
        // startService only queues the intent; AppHost.services runs the queued push service.
        AppHost.services(AliPushMessageIntentService.class);
        assertEquals("", SPManager.getSessionId(app()));
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- 8 delete the account

    @Test
    public void deleteTheAccountFromSettings() {
        FragmentActivity settings = settings("13900020004");
        String userId = SPManager.getCurrentUserId(settings);
        tap(settings.findViewById(R.id.tv_del_account));
        // The confirmation is a DialogFragment looked up by its "delAccount" tag.
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("delAccount");
        tap(confirm.getDialog().findViewById(R.id.tv_del));
        assertEquals("账号注销成功！", toast());
        assertTrue(settings.isFinishing());
        assertEquals("", SPManager.getSessionId(settings));
        // the server forgot the user: the same phone now signs in as a new user
        AppHost.signIn("13900020004");
        // A new user id for the same phone shows the server did not keep the deleted account.
        assertNotEquals(userId, SPManager.getCurrentUserId(settings));
    }

    // ---------------------------------------------------------------- 45 settings

    @Test
    public void settingsTurnAutoPlayOnAndOffAndClearTheCache() {
        FragmentActivity settings = settings("13900020005");
        SwitchCompat autoPlay = settings.findViewById(R.id.switch_audio);
        // The starting state is read so the test holds whichever default the switch has; with
        // before false, the stored value must become true and the toast must read "自动播放已开启".
        boolean before = autoPlay.isChecked();
        tap(settings.findViewById(R.id.ll_punch_audio));
        assertEquals(!before, SPManager.getIsAutoPlayPunch(settings));
        assertEquals(before ? "自动播放已关闭" : "自动播放已开启", toast());
        tap(settings.findViewById(R.id.tv_clear_memory));
        tap(find(dialog().getWindow().getDecorView(), "确定"));
        assertEquals("已清理缓存", toast());
    }

    // ---------------------------------------------------------------- 46 app update

    @Test
    public void aNewerVersionIsOfferedAtStart() {
        AppHost.bindable(MqttService.class);
        Activity main = AppHost.open(MainActivity.getCallingIntent(app()));
        // The consent dialog is accepted before the update config is staged.
        tap(consent(main).findViewById(R.id.tv_ok));
        // A version code of 52 is served; the test expects the app to treat it as newer than its
        // own.
        StandInServer.config("androidVersion", "android_version_code", "52");
        StandInServer.config("androidVersion", "android_detail", "修复了若干问题");
        // an empty force flag: offered, not forced
        StandInServer.config("androidVersion", "android_force", "");
        try {
            // Reopening the main screen triggers the update check, and the finally block resets
            // the keys even if opening throws.
            main = AppHost.open(MainActivity.getCallingIntent(app()));
        } finally {
            StandInServer.config("androidVersion", "android_version_code", null);
            StandInServer.config("androidVersion", "android_detail", null);
            StandInServer.config("androidVersion", "android_force", null);
        }
        // AppHost.next returns the activity the main screen started, which must be the update
        // dialog.
        Activity update = AppHost.next(main);
        assertTrue(update instanceof UpdateVersionDialogActivity);
        assertTrue(AppHost.screenTexts(update).contains("修复了若干问题"));
        // Tapping ignore on an offered, unforced update closes the dialog.
        tap(update.findViewById(R.id.img_ignore));
        assertTrue(update.isFinishing());
    }

    @Test
    public void checkForUpdatesInSettings() {
        FragmentActivity settings = settings("13900020006");
        tap(settings.findViewById(R.id.ll_check_update));
        // With the default config, the check reports the current version 3.0.1 in a toast.
        assertEquals("已是最新版本3.0.1", toast());
        StandInServer.config("androidVersion", "android_version_code", "52");
        StandInServer.config("androidVersion", "android_version", "3.1.0");
        try {
            tap(settings.findViewById(R.id.ll_check_update));
        } finally {
            StandInServer.config("androidVersion", "android_version_code", null);
            StandInServer.config("androidVersion", "android_version", null);
        }
        // With code 52 and name 3.1.0 served, a dialog appears instead of a toast and shows the
        // served version name.
        assertTrue(AppHost.texts(dialog().getWindow().getDecorView()).contains("已检测到最新版本:3.1.0"));
    }
}

package com.calnoria.chating.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.view.MainActivity;
import com.calnoria.chating.view.MsgQuen.Config;
import com.calnoria.chating.view.activity.ForgetPwdBeforActivity;
import com.calnoria.chating.view.activity.GuidePageActivity;
import com.calnoria.chating.view.activity.NetWorkErrorActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.RegisterAllTypePersonActivity;
import com.calnoria.chating.view.activity.SplashBeforeActivity;
import com.calnoria.chating.view.activity.login.KeyLoginActivity;
import com.calnoria.chating.view.activity.login.LoginActivity;
import com.calnoria.chating.view.service.AutoLoginService;
import com.calnoria.chating.view.setting.SettingsActivity;

import org.eclipse.paho.android.service.MqttService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

/** Jobs 1-6: start, log in (code, password, one-key, QQ/WeChat/Weibo), register, reset password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The first shown view whose text holds the given words (window and dialogs alike). */
    static View find(View root, String words) {
        // A view that is not VISIBLE ends the search of its whole subtree, so text inside a hidden
        // or gone parent is never matched, even if the child's own flag is VISIBLE.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // This is a substring match on any TextView, Buttons and EditTexts included, so "请同意" also
        // matches the longer agreement sentence.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(words)) {
            return root;
        }
        // Depth-first in child order: a parent is checked before its children, and the first match
        // wins. With no match the result is null, and a caller that taps it gets no view.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user's tap, a moment after the last one (the app ignores taps within 500 ms). */
    static void tap(View view) {
        AppHost.tap(view);
    }

    /**
     * This sets the text directly, with no key events. It throws if the id is missing from the
     * screen or belongs to a view that is not an EditText.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static Dialog dialog() {
        // This is the latest dialog any activity created. The assertion fails the test when that
        // dialog was already dismissed, so a step that should open a new dialog cannot pass on an
        // old one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    static String toast() {
        // Only the newest toast is read. A step that shows no toast leaves an earlier toast's text
        // here.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen an activity started last, by class, without opening it. */
    static String started(Activity from) {
        // Robolectric takes this intent off the activity's queue of started intents, so a second
        // call returns the intent after it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static Dialog consent(Activity screen) {
        // The consent dialog is looked up by its fragment tag. The call throws when the screen has
        // no fragment with that tag.
        return ((DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("ysDialog")).getDialog();
    }

    /** A signed-in user's settings, reached from the main screen's "me" tab; the auto-login service runs. */
    static FragmentActivity settings(String phone) {
        // The steps run in this order: the user is signed in, the MQTT service is made bindable,
        // and only then is the main screen opened.
        AppHost.signIn(phone);
        AppHost.bindable(MqttService.class);
        Activity main = AppHost.open(MainActivity.getCallingIntent(app()));
        tap(main.findViewById(R.id.own_img));
        tap(main.findViewById(R.id.img_my_set));
        // The settings icon starts a new activity; if that activity is not SettingsActivity, the
        // assertion stops the test here.
        FragmentActivity settings = (FragmentActivity) AppHost.next(main);
        assertTrue(settings instanceof SettingsActivity);
        AppHost.services(AutoLoginService.class);
        return settings;
    }

    /** Logs in on the log-in screen's password panel (shown in a debug build): the screen closes logged in. */
    static void logInWithPassword(String phone, String password) {
        // The flag is set before the log-in screen opens, because the password panel's visibility
        // is decided by then (see the test that checks both states).
        Config.isDebug = true;
        try {
            Activity login = AppHost.open(LoginActivity.getCallingIntent(app()));
            // Tick the agreement, open the phone panel, then switch it from code to password
            // entry.
            tap(login.findViewById(R.id.checkbox));
            tap(login.findViewById(R.id.ll_login_phone));
            tap(login.findViewById(R.id.tv_switch_type));
            type(login, R.id.edt_phone, phone);
            type(login, R.id.edt_password, password);
            tap(login.findViewById(R.id.tv_login));
            // The latest toast is the failure message, so a log-in that does not close the screen
            // reports what the app said.
            assertTrue(toast(), login.isFinishing());
        } finally {
            // The flag is put back in finally, so an assertion failure still leaves later tests
            // with the non-debug build.
            Config.isDebug = false;
        }
    }

    // ---------------------------------------------------------------- 1 start

    @Test
    public void firstStartShowsGuideThenMainWithConsentAndLaterStartsGoStraightToMain() {
        AppHost.bindable(MqttService.class);
        Activity splash = AppHost.open(new Intent(app(), SplashBeforeActivity.class));
        Activity guide = AppHost.next(splash);
        assertTrue(guide instanceof GuidePageActivity);
        // The guide's pager is the first child of the activity's content view.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        // Jump straight to the last page without animation; the button is only looked for after
        // idling lets that page lay out.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppHost.idle();
        tap(find(pager, "立即体验"));
        Activity main = AppHost.next(guide);
        assertTrue(main instanceof MainActivity);
        Dialog consent = consent(main);
        assertTrue(AppHost.texts(consent.getWindow().getDecorView()).toString().contains("隐私政策"));
        tap(consent.findViewById(R.id.tv_ok));
        // Accepting turns the log-in-tips flag off and keeps main open; the refusal test expects
        // the opposite on both counts.
        assertTrue(!SPManager.getLoginTipsShowr(main) && !main.isFinishing());

        // A second start in the same test skips the guide, because the state saved on the first
        // run remains.
        assertTrue(AppHost.next(AppHost.open(new Intent(app(), SplashBeforeActivity.class))) instanceof MainActivity);
    }

    /**
     * The walk from the start on a phone of 360 by 740 dp: the guide, the consent, the log-in screen a guest's tab opens, each
     * bottom tab once signed in and the first screens they open. On each screen every shown control has a size, lies in the
     * window (or in a list or scroll view that brings it there) and takes a finger's touch at its centre.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    public void startScreensFitAPhoneOf360By740Dp() {
        AppHost.bindable(MqttService.class);
        Activity guide = AppHost.next(AppHost.open(new Intent(app(), SplashBeforeActivity.class)));
        AppHost.fits(guide.getWindow().getDecorView());
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppHost.idle();
        tap(find(pager, "立即体验"));
        Activity main = AppHost.next(guide);
        AppHost.fits(consent(main).getWindow().getDecorView());
        tap(consent(main).findViewById(R.id.tv_ok));
        AppHost.fits(main.getWindow().getDecorView());
        tap(main.findViewById(R.id.rl_own));
        Activity login = AppHost.next(main);
        AppHost.fits(login.getWindow().getDecorView());
        tap(login.findViewById(R.id.checkbox));
        tap(login.findViewById(R.id.ll_login_phone));
        AppHost.fits(login.getWindow().getDecorView());
        // Each screen is finished before the next tap, so AppHost.next(login) returns the screen
        // that tap opened, not the one before it.
        for (int way : new int[]{R.id.tv_register, R.id.tv_forget_password}) {
            tap(login.findViewById(way));
            Activity next = AppHost.next(login);
            AppHost.fits(next.getWindow().getDecorView());
            next.finish();
        }
        type(login, R.id.edt_phone, "13900010077");
        tap(login.findViewById(R.id.tv_code));
        // No log-in button is tapped: typing the code and letting the looper run completes the
        // log-in.
        type(login, R.id.edt_code, StandInServer.smsCode("13900010077"));
        AppHost.idle();
        main = AppHost.next(login);
        // With the user signed in, every bottom tab is shown in turn and checked for fit.
        for (int tab : new int[]{R.id.ll_punch, R.id.rl_fav, R.id.pz_img, R.id.bottom_chat_btn, R.id.rl_own}) {
            tap(main.findViewById(tab));
            AppHost.fits(main.getWindow().getDecorView());
        }
        // 拼桌's filter and its form for a new table
        tap(main.findViewById(R.id.pz_img));
        tap(main.findViewById(R.id.iv_filter));
        AppHost.fits(dialog().getWindow().getDecorView());
        dialog().dismiss();
        tap(main.findViewById(R.id.tv_send_pz));
        Activity form = AppHost.next(main);
        AppHost.fits(form.getWindow().getDecorView());
        form.finish();
        // 打卡's search
        tap(main.findViewById(R.id.ll_punch));
        tap(main.findViewById(R.id.img_search));
        AppHost.fits(AppHost.next(main).getWindow().getDecorView());
        // 我的: settings, profile, follows, VIP, then the wallet's sheet
        tap(main.findViewById(R.id.rl_own));
        for (int way : new int[]{R.id.img_my_set, R.id.ll_user_score, R.id.layout_focus_on, R.id.tv_vip_btn}) {
            tap(main.findViewById(way));
            Activity next = AppHost.next(main);
            AppHost.fits(next.getWindow().getDecorView());
            next.finish();
        }
        tap(main.findViewById(R.id.layout_money_bag));
        AppHost.fits(dialog().getWindow().getDecorView());
        dialog().dismiss();
        // 消息 and its tabs
        tap(main.findViewById(R.id.bottom_chat_btn));
        // The message tabs are searched under the parent of layout_msg, so each id is found within
        // that panel.
        View messages = (View) main.findViewById(R.id.layout_msg).getParent();
        for (int tab : new int[]{R.id.ll_notice_tab, R.id.ll_yx_tab, R.id.ll_follow_tab, R.id.ll_comment_tab, R.id.ll_business_tab, R.id.ll_single_tab}) {
            tap(messages.findViewById(tab));
            AppHost.fits(main.getWindow().getDecorView());
        }
    }

    @Test
    public void refusingConsentClosesTheApp() {
        Activity main = AppHost.open(MainActivity.getCallingIntent(app()));
        // Declining ends the app: main finishes and the tips flag stays on for the next start.
        tap(consent(main).findViewById(R.id.tv_disok));
        assertTrue(main.isFinishing() && SPManager.getLoginTipsShowr(main));
    }

    @Test
    public void offlineStartShowsNetworkPromptThatClosesWhenTheNetworkReturns() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after the offline part of the
        // test.
        android.net.NetworkInfo wifi = cm.getActiveNetworkInfo();
        // A null active network is what the app reads as being offline at start.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity main = AppHost.open(MainActivity.getCallingIntent(app()));
        Activity prompt = AppHost.next(main);
        assertTrue(prompt instanceof NetWorkErrorActivity);
        assertTrue(!prompt.isFinishing());
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The app only learns that the network is back through this broadcast, and idling delivers
        // it before the prompt is checked.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.idle();
        assertTrue(prompt.isFinishing());
    }

    // ---------------------------------------------------------------- 2 log in with phone and code

    @Test
    public void logInWithPhoneAndCodeFromAMainTab() {
        AppHost.bindable(MqttService.class);
        Activity main = AppHost.open(MainActivity.getCallingIntent(app()));
        tap(consent(main).findViewById(R.id.tv_ok));
        tap(main.findViewById(R.id.own_img));
        Activity login = AppHost.next(main);
        assertTrue(login instanceof LoginActivity);
        tap(login.findViewById(R.id.checkbox));
        tap(login.findViewById(R.id.ll_login_phone));
        type(login, R.id.edt_phone, "13900010001");
        tap(login.findViewById(R.id.tv_code));
        assertEquals("已发送验证码", toast());
        type(login, R.id.edt_code, StandInServer.smsCode("13900010001"));
        AppHost.idle();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), started(login));
        // A non-empty session id shows the log-in reached the stored session, not only the screen
        // change.
        assertTrue(!SPManager.getSessionId(login).isEmpty());
    }

    @Test
    public void logInRefusesAnEmptyPhoneAWrongCodeAndAnUntickedAgreement() {
        Activity login = AppHost.open(LoginActivity.getCallingIntent(app()));
        tap(login.findViewById(R.id.checkbox));
        tap(login.findViewById(R.id.ll_login_phone));
        tap(login.findViewById(R.id.tv_code));
        assertEquals("请输入手机号码", toast());

        type(login, R.id.edt_phone, "13900010002");
        tap(login.findViewById(R.id.tv_code));
        String code = StandInServer.smsCode("13900010002");
        // The typed code always differs from the real one: for example, a real code of "0000"
        // makes it "1111", and any other code makes it "0000".
        type(login, R.id.edt_code, code.equals("0000") ? "1111" : "0000");
        AppHost.idle();
        assertEquals("验证码错误", toast());
        assertTrue(!login.isFinishing());

        // A second tap unticks the agreement, so the correct code alone brings up the agreement
        // dialog and the screen stays open.
        tap(login.findViewById(R.id.checkbox));
        type(login, R.id.edt_code, code);
        assertTrue(AppHost.texts(dialog().getWindow().getDecorView()).toString().contains("请同意《番外食用户服务协议》及隐私政策"));
        assertTrue(!login.isFinishing());
    }

    /** The password panel belongs to debug builds (MsgQuen.Config.isDebug = BuildConfig.DEBUG). */
    @Test
    public void passwordLoginIsHiddenInThisBuildAndWorksInADebugBuild() {
        Activity login = AppHost.open(LoginActivity.getCallingIntent(app()));
        assertEquals(View.GONE, login.findViewById(R.id.layout_pass_login).getVisibility());

        // a user who set a password in the settings (job 6)
        FragmentActivity settings = settings("13900010003");
        tap(settings.findViewById(R.id.tv_forget_pwd));
        // The change-password dialog is fetched through its fragment tag, and its fields are
        // filled in directly.
        Dialog change = ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("forgetPwdDialog")).getDialog();
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900010003");
        // The code is requested before the code field is read, so smsCode returns this request's
        // code.
        tap(change.findViewById(R.id.rl_identifying_code));
        ((EditText) change.findViewById(R.id.et_identifying_code)).setText(StandInServer.smsCode("13900010003"));
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("abc123");
        ((EditText) change.findViewById(R.id.et_new_pwd2)).setText("abc123");
        tap(change.findViewById(R.id.tv_confirm));
        assertEquals("修改密码成功", toast());

        // The password is checked twice, first wrong ("abc124") and then right, on the same screen
        // in the debug build.
        Config.isDebug = true;
        try {
            login = AppHost.open(LoginActivity.getCallingIntent(app()));
            assertEquals(View.VISIBLE, login.findViewById(R.id.layout_pass_login).getVisibility());
            tap(login.findViewById(R.id.checkbox));
            tap(login.findViewById(R.id.ll_login_phone));
            tap(login.findViewById(R.id.tv_switch_type));
            type(login, R.id.edt_phone, "13900010003");
            type(login, R.id.edt_password, "abc124");
            tap(login.findViewById(R.id.tv_login));
            assertEquals("账号或密码错误", toast());
            type(login, R.id.edt_password, "abc123");
            tap(login.findViewById(R.id.tv_login));
            assertTrue(login.isFinishing());
        } finally {
            Config.isDebug = false;
        }
    }

    // ---------------------------------------------------------------- 3 one-key login

    @Test
    public void oneKeyLoginIsUnavailableAndFallsBackToTheCodeLogin() {
        Activity key = AppHost.open(new Intent(app(), KeyLoginActivity.class));
        // The one-key screen closes at once and hands over to the code log-in screen.
        assertTrue(key.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(key));
    }

    // ---------------------------------------------------------------- 4 QQ / WeChat / Weibo

    @Test
    public void weChatLoginShowsThePlatformsFailure() {
        PackageInfo weChat = new PackageInfo();
        // Registering a package under this name makes the app see WeChat as installed, so the tap
        // reaches the platform call and its failure toast.
        weChat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(weChat);
        Activity login = AppHost.open(LoginActivity.getCallingIntent(app()));
        tap(login.findViewById(R.id.checkbox));
        tap(login.findViewById(R.id.ll_login_wx));
        assertEquals("身份识别失效，请重试", toast());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void platformLoginNeedsTheAgreementAndTheClient() {
        Activity login = AppHost.open(LoginActivity.getCallingIntent(app()));
        // Before the agreement is ticked, the platform button only shows the agreement dialog.
        tap(login.findViewById(R.id.img_weibo));
        assertTrue(AppHost.texts(dialog().getWindow().getDecorView()).toString().contains("请同意"));
        tap(login.findViewById(R.id.checkbox));
        tap(login.findViewById(R.id.img_qq));
        // With the agreement ticked and no QQ package installed, the app asks for the client.
        assertEquals("请安装QQ客户端", toast());
    }

    // ---------------------------------------------------------------- 5 register

    @Test
    public void registerFromTheLogInScreen() {
        Activity login = AppHost.open(LoginActivity.getCallingIntent(app()));
        tap(login.findViewById(R.id.ll_login_phone));
        tap(login.findViewById(R.id.tv_register));
        Activity register = AppHost.next(login);
        assertTrue(register instanceof RegisterAllTypePersonActivity);
        // The auto-login service is made available before registering, since a successful
        // registration starts main signed in.
        AppHost.services(AutoLoginService.class);
        tap(register.findViewById(R.id.checkbox));
        type(register, R.id.edt_phone, "13900010005");
        tap(register.findViewById(R.id.tv_code));
        assertEquals("验证码已发送", toast());
        type(register, R.id.code_input, StandInServer.smsCode("13900010005"));
        type(register, R.id.edt_nick_name, "新用户");
        type(register, R.id.edt_pwd, "Abc123");
        type(register, R.id.edt_pwd2, "Abc123");
        tap(register.findViewById(R.id.tv_regist));
        AppHost.idle();
        assertTrue(register.isFinishing());
        assertEquals(MainActivity.class.getName(), started(register));
        assertTrue(!SPManager.getSessionId(register).isEmpty());
        // Logging in with the new password shows the account and its password were stored.
        logInWithPassword("13900010005", "Abc123");
    }

    @Test
    public void registerRefusesAPhoneAlreadyRegisteredAndUnequalPasswords() {
        // This number is signed in first, so it already exists when the register screen is given
        // it below.
        AppHost.signIn("13900010006");
        Activity login = AppHost.open(LoginActivity.getCallingIntent(app()));
        tap(login.findViewById(R.id.ll_login_phone));
        tap(login.findViewById(R.id.tv_register));
        Activity register = AppHost.next(login);
        tap(register.findViewById(R.id.checkbox));
        type(register, R.id.edt_phone, "13900010007");
        // The code "1234" is never requested; the unequal passwords are refused first, with a
        // dialog.
        type(register, R.id.code_input, "1234");
        type(register, R.id.edt_pwd, "abc123");
        type(register, R.id.edt_pwd2, "abc124");
        tap(register.findViewById(R.id.tv_regist));
        assertTrue(AppHost.texts(dialog().getWindow().getDecorView()).toString().contains("两次输入密码不一致"));

        type(register, R.id.edt_phone, "13900010006");
        tap(register.findViewById(R.id.tv_code));
        // Asking for a code for a registered number closes the register screen and puts that
        // number into the log-in screen's phone field.
        assertTrue(register.isFinishing());
        assertEquals("13900010006", ((EditText) login.findViewById(R.id.edt_phone)).getText().toString());
        assertTrue(AppHost.texts(dialog().getWindow().getDecorView()).toString().contains("该手机号已注册"));
    }

    // ---------------------------------------------------------------- 6 reset password

    @Test
    public void resetAForgottenPasswordFromTheLogInScreen() {
        AppHost.signIn("13900010008");
        Activity login = AppHost.open(LoginActivity.getCallingIntent(app()));
        tap(login.findViewById(R.id.ll_login_phone));
        type(login, R.id.edt_phone, "13900010008");
        tap(login.findViewById(R.id.tv_forget_password));
        Activity reset = AppHost.next(login);
        assertTrue(reset instanceof ForgetPwdBeforActivity);
        tap(reset.findViewById(R.id.tv_code));
        assertEquals("验证码已发送", toast());
        type(reset, R.id.code_input, StandInServer.smsCode("13900010008"));
        type(reset, R.id.edt_pwd, "Abc123");
        type(reset, R.id.edt_pwd2, "Abc123");
        // A successful reset shows its toast and closes the screen, and the new password is then
        // used to log in.
        tap(reset.findViewById(R.id.tv_send));
        assertEquals("账号密码重置成功", toast());
        assertTrue(reset.isFinishing());
        logInWithPassword("13900010008", "Abc123");
    }

    @Test
    public void resetRefusesAWrongCodeAndAPurelyNumericPassword() {
        AppHost.signIn("13900010009");
        Activity reset = AppHost.open(ForgetPwdBeforActivity.getCallingIntent(app(), "13900010009"));
        tap(reset.findViewById(R.id.tv_code));
        String code = StandInServer.smsCode("13900010009");
        type(reset, R.id.code_input, code);
        type(reset, R.id.edt_pwd, "123456");
        type(reset, R.id.edt_pwd2, "123456");
        tap(reset.findViewById(R.id.tv_send));
        // With a correct code, the all-digit password is still refused, and the rule is named in a
        // dialog.
        assertTrue(AppHost.texts(dialog().getWindow().getDecorView()).toString().contains("密码不能为纯数字"));

        // The same wrong-code choice as in the log-in test, now with a valid password, gives the
        // code error and keeps the screen open.
        type(reset, R.id.code_input, code.equals("0000") ? "1111" : "0000");
        type(reset, R.id.edt_pwd, "abc123");
        type(reset, R.id.edt_pwd2, "abc123");
        tap(reset.findViewById(R.id.tv_send));
        assertEquals("验证码错误", toast());
        assertTrue(!reset.isFinishing());

        // the settings' 忘记密码 dialog names the refusal too
        FragmentActivity settings = settings("13900010009");
        tap(settings.findViewById(R.id.tv_forget_pwd));
        Dialog change = ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("forgetPwdDialog")).getDialog();
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900010009");
        tap(change.findViewById(R.id.rl_identifying_code));
        // The code is read again after the dialog's request, so the wrong value is chosen against
        // the newest code.
        code = StandInServer.smsCode("13900010009");
        ((EditText) change.findViewById(R.id.et_identifying_code)).setText(code.equals("0000") ? "1111" : "0000");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("abc123");
        ((EditText) change.findViewById(R.id.et_new_pwd2)).setText("abc123");
        tap(change.findViewById(R.id.tv_confirm));
        assertEquals("验证码错误", toast());
    }

    @Test
    public void resetWithAnEmailAddressAsksForAnEmailCode() {
        // The phone passed is empty, so the reset starts from what the user types.
        Activity reset = AppHost.open(ForgetPwdBeforActivity.getCallingIntent(app(), ""));
        type(reset, R.id.edt_resettext, "reset@mail.example");
        tap(reset.findViewById(R.id.tv_code));
        // A code stored under the address shows the request went out for an email address, not for
        // a phone number.
        assertTrue(StandInServer.smsCode("reset@mail.example") != null);
        assertTrue(AppHost.texts(dialog().getWindow().getDecorView()).toString().contains("验证码已发送至邮箱"));
    }
}

/*
 * Drives the wallet screens end to end under Robolectric: each test signs in with its own phone
 * number, has StandInServer credit the user, then walks the UI by tapping views and checking
 * on-screen texts and toasts. wallet() is the shared path to the balance screen, and withdrawal()
 * extends it by binding a WeChat payout account and requesting an SMS code. The server starts once
 * for the class, and MqttService is made bindable again before each test, ahead of sign-in.
 */
package com.calnoria.chating.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

/** Jobs 40-42: the wallet's balance and bills, recharge, withdraw. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Before
    public void mqtt() {
        AppHost.bindable(MqttService.class);
    }

    /** Signs in, funds the wallet, and opens it as a user does: My tab, wallet, account balance. */
    static Activity wallet(String phone, double funds) {
        // The screen that follows sign-in is the one holding the My tab and the wallet entry
        // tapped below.
        Activity main = AppHost.next(AppHost.signIn(phone));
        // This must follow sign-in, because the user id is read from what sign-in stored; the
        // balance screen opened next shows these funds.
        StandInServer.credit(SPManager.getCurrentUserId(main), funds);
        tap(main, R.id.rl_own);
        tap(main, R.id.layout_money_bag);
        // The wallet entry opens a dialog, and its account-balance row starts the screen that
        // next() returns.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_accountAmount));
        return AppHost.next(main);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets the replies and the tap guards (ButterKnife's, TimeUtils' 500 ms) pass. */
    private static void tap(Activity screen, int id) {
        AppHost.tap(screen.findViewById(id));
    }

    @Test
    public void walletShowsBalanceAndBills() {
        Activity bag = wallet("13940400001", 50);
        List<String> texts = AppHost.screenTexts(bag);
        // Passing texts.toString() as the message lists every visible text when the check fails;
        // funds of 50 show as "￥50.0".
        assertTrue(texts.toString(), texts.contains("账户余额") && texts.contains("￥50.0"));

        tap(bag, R.id.trade_detail);
        Activity bills = AppHost.next(bag);
        // Nothing has been spent, so this month's spending is zero.
        assertTrue(AppHost.screenTexts(bills).contains("本月支出 ¥0.00"));
        tap(bills, R.id.iv_right);
        texts = AppHost.screenTexts(bills);
        // After iv_right is tapped, the 50 credited in wallet() appears both as this month's
        // income, ¥50.00, and as a bill of ¥50.0.
        assertTrue(texts.toString(), texts.contains("本月收入 ¥50.00") && texts.contains("¥50.0"));
    }

    @Test
    public void rechargeThroughWeChatStaysUnpaid() {
        Activity bag = wallet("13940400002", 0);
        tap(bag, R.id.layout_recharge);
        Activity recharge = AppHost.next(bag);
        type(recharge, R.id.edt_money, "20");
        tap(recharge, R.id.tv_recharge);
        // the order goes to WeChat's SDK, which finds no WeChat client: nothing is paid
        assertEquals("充值失败，您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeRefusesAMissingOrTooSmallAmount() {
        Activity bag = wallet("13940400004", 0);
        tap(bag, R.id.layout_recharge);
        Activity recharge = AppHost.next(bag);
        // With edt_money still empty, the missing-amount toast comes first; 0.001 then falls below
        // the 0.01 minimum.
        tap(recharge, R.id.tv_recharge);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.edt_money, "0.001");
        tap(recharge, R.id.tv_recharge);
        assertEquals("充值金额不得小于0.01元", ShadowToast.getTextOfLatestToast());
    }

    /** The withdrawal screen with a WeChat payout account bound and chosen, and a code requested. */
    private static Activity withdrawal(String phone, double funds) {
        Activity bag = wallet(phone, funds);
        // WeChat's sign-in can't run here: the binding it ends in is sent as the app sends it
        Utils.bindMoneyAccount(1, "wx-" + phone, "", "", "微信用户", "", "", null);
        // Lets the binding request and its reply finish, so the withdrawal screen shows the WeChat
        // account when it opens.
        AppHost.idle();
        tap(bag, R.id.withdraw);
        Activity withdraw = AppHost.next(bag);
        assertTrue(AppHost.screenTexts(withdraw).contains("入账到微信"));
        tap(withdraw, R.id.ll_wx);
        // Requesting the code here is what lets StandInServer.smsCode return it later for this
        // phone.
        tap(withdraw, R.id.count_time);
        return withdraw;
    }

    @Test
    public void withdrawToABoundWeChatAccount() {
        Activity withdraw = withdrawal("13940400003", 50);
        type(withdraw, R.id.edt_curmoney, "20");
        type(withdraw, R.id.edit_input, StandInServer.smsCode("13940400003"));
        tap(withdraw, R.id.apply_btn);
        // The success text appears on the withdrawal screen itself, not in a toast.
        assertTrue(AppHost.screenTexts(withdraw).contains("提现操作已成功，为了您的资金安全，会在24小时内审核无误后到账"));

        tap(withdraw, R.id.tv_drawal_record);
        List<String> records = AppHost.screenTexts(AppHost.next(withdraw));
        // The record holds the 20 withdrawn, still awaiting review.
        assertTrue(records.toString(), records.contains("提现到微信") && records.contains("¥20.00") && records.contains("提现审核中"));
    }

    @Test
    public void withdrawRefusesBadAmountsAndAWrongCode() {
        Activity withdraw = withdrawal("13940400005", 50);
        // Each amount trips a different check against the balance of 50: "." is not a number, 5 is
        // under the 10 minimum, 60 exceeds the balance, and 20 passes but no code has been entered
        // yet.
        type(withdraw, R.id.edt_curmoney, ".");
        tap(withdraw, R.id.apply_btn);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edt_curmoney, "5");
        tap(withdraw, R.id.apply_btn);
        assertEquals("提现金额不能低于10元", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edt_curmoney, "60");
        tap(withdraw, R.id.apply_btn);
        assertEquals("提现金额不能超过余额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edt_curmoney, "20");
        tap(withdraw, R.id.apply_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = StandInServer.smsCode("13940400005");
        // Chooses whichever of "0000" and "1111" differs from the real code, so the wrong-code
        // path always runs.
        type(withdraw, R.id.edit_input, code.equals("0000") ? "1111" : "0000");
        tap(withdraw, R.id.apply_btn);
        assertTrue(AppHost.screenTexts(withdraw).contains("验证码错误"));
    }
}

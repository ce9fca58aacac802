package com.calnoria.chating.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.calnoria.chating.jobs.MerchantJobsTest.find;
import static com.calnoria.chating.jobs.MerchantJobsTest.reply;
import static com.calnoria.chating.jobs.MerchantJobsTest.sheet;
import static com.calnoria.chating.jobs.MerchantJobsTest.signIn;
import static com.calnoria.chating.jobs.MerchantJobsTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.MainActivity;
import com.calnoria.chating.view.moneyBag.EatPayToPayActivity;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.order.send.PaySendOrderActivity;
import com.calnoria.chating.view.setting.address.MyAddressActivity;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

import org.eclipse.paho.android.service.MqttService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import standin.StandInServer;

/** Jobs 28, 31, 43: ordering from a menu, delivery orders and addresses, pay-later and free-eat credit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuOrderJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    private static String dishId;

    /** A seller with a shop open all day and a 30 yuan dish in the category 热菜, as the app's requests make them; returns the seller's id. */
    static String seller(String phone) {
        String seller = signIn(phone);
        Map<String, Object> shop = new HashMap<>();
        shop.put("name", "小馆");
        shop.put("province", "广东省");
        shop.put("city", "广州市");
        shop.put("town", "天河区");
        shop.put("address", "天河路1号");
        shop.put("openTime1", "00:00_23:59");
        reply(cb -> Utils.updateShop(shop, cb));
        Map<String, Object> category = new HashMap<>();
        category.put("title", "热菜");
        String categoryId = JSONUtil.getJSONString("id", reply(cb -> Utils.GetDefaultMapJsonRequest(category, "/product/food/category/add", cb)));
        Map<String, Object> dish = new HashMap<>();
        dish.put("title", "宫保鸡丁");
        dish.put("price", "30");
        dish.put("categoryId", categoryId);
        dish.put("isSend", true);
        dishId = JSONUtil.getJSONString("id", reply(cb -> Utils.UpDateMenuFoodInfo(dish, cb)));
        return seller;
    }

    private static Fragment page(Activity screen, int index) {
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(index);
    }

    /** Taps the view with this id in row pos of a list, laid out as on the screen. */
    private static void tapRow(View list, int pos, int id) {
        tap(AppHost.row(list, pos).findViewById(id));
    }

    /** Picks the first dish of the menu's first category and opens the booking. */
    private static Activity book(Activity menu) {
        tapRow(page(menu, 0).getView().findViewById(R.id.rv_recipe_type), 0, R.id.tv_add_num);
        tap(menu, R.id.tv_buy_normal);
        return AppHost.next(menu);
    }

    /** Books tomorrow 12:00-14:00 in the time picker (any clock time of the run stays within one day). */
    private static void pickTime(Activity booking) {
        pickTime(booking, 14);
    }

    /** Books tomorrow from 12:00 to endHour:00 in the time picker. */
    private static void pickTime(Activity booking, int endHour) {
        tap(booking, R.id.ll_meal_time);
        View picker = sheet(booking, "time");
        tap(picker.findViewById(R.id.iv_right));
        ((NumberPicker) picker.findViewById(R.id.number_hour1)).setValue(12);
        ((NumberPicker) picker.findViewById(R.id.number_min1)).setValue(0);
        ((NumberPicker) picker.findViewById(R.id.number_hour2)).setValue(endHour);
        ((NumberPicker) picker.findViewById(R.id.number_min2)).setValue(0);
        tap(picker.findViewById(R.id.tv_ok));
    }

    /** Picks the dish (the row after its category) on a user's menu and opens the booking. */
    static Activity bookOnUserMenu(Activity menu) {
        tapRow(menu.findViewById(R.id.recy_view), 1, R.id.tv_add_num);
        tap(menu, R.id.ll_buy_normal);
        return AppHost.next(menu);
    }

    private static Activity menuOf(String seller) {
        return AppHost.open(UserRecipeActivity.getCallingIntent(RuntimeEnvironment.getApplication(), seller, ""));
    }

    /** Job 28: a buyer picks a dish on a seller's menu (the user's menu page), books a time and pays from the wallet. */
    @Test
    public void orderFromMenu() {
        String seller = seller("13928000001");
        signIn("13928000002");
        StandInServer.credit(SPManager.getCurrentUserId(RuntimeEnvironment.getApplication()), 100);
        Activity menu = AppHost.open(UserMenuFoodActivity.getCallingIntent(RuntimeEnvironment.getApplication(), seller));
        assertTrue(String.join(" ", AppHost.screenTexts(menu)).contains("宫保鸡丁"));
        // the follow button follows the menu's owner
        tap(menu, R.id.iv_focus_on);
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        Activity booking = bookOnUserMenu(menu);
        pickTime(booking);
        tap(booking, R.id.tv_go_pay);
        assertEquals("餐费已支付，已预约排位", ShadowToast.getTextOfLatestToast());
    }

    /** Job 28: nothing picked, no time booked, or a wallet that can't cover the bill: the order stops with the app's message. */
    @Test
    public void bookingNeedsDishTimeAndMoney() {
        String seller = seller("13928000003");
        // the shop opens at 10:30 and closes at 22:00
        Map<String, Object> hours = new HashMap<>();
        hours.put("openTime1", "10:30_22:00");
        reply(cb -> Utils.updateShop(hours, cb));
        signIn("13928000004");
        Activity menu = menuOf(seller);
        tap(menu, R.id.tv_buy_normal);
        assertEquals("请先点菜", ShadowToast.getTextOfLatestToast());
        Activity booking = book(menu);
        tap(booking, R.id.tv_go_pay);
        assertEquals("请选择用餐时间", ShadowToast.getTextOfLatestToast());
        // 12:00-22:00 lies within the opening hours: no opening-hours warning
        pickTime(booking, 22);
        assertTrue(AppHost.screenTexts(booking).toString(), !AppHost.screenTexts(booking).contains("番外食提示"));
        pickTime(booking);
        tap(booking, R.id.tv_go_pay);
        assertTrue(AppHost.screenTexts(booking).toString(), AppHost.screenTexts(booking).contains("余额不足"));
        assertTrue(!booking.isFinishing());
        // a turn of the phone rebuilds the menu's category pages on their retained fragments
        menu.recreate();
        AppHost.idle();
        // a dish liked on a shop's menu that is closed before the like's reply arrives
        ActivityController<UserRecipeActivity> closed = Robolectric.buildActivity(UserRecipeActivity.class,
                UserRecipeActivity.getCallingIntent(RuntimeEnvironment.getApplication(), seller, "")).setup();
        AppHost.idle();
        AppHost.row(page(closed.get(), 0).getView().findViewById(R.id.rv_recipe_type), 0).findViewById(R.id.ll_like).performClick();
        closed.pause().stop().destroy();
        AppHost.idle();
    }

    /** The delivery checkout of the dish, as an order's pay button opens it. */
    private static Activity checkout(String seller) {
        return checkout(seller, 0);
    }

    /** The delivery checkout for one 宫保鸡丁 at 30 whose delivery costs freight. */
    private static Activity checkout(String seller, double freight) {
        MenuCard dish = new MenuCard();
        dish.id = dishId;
        dish.title = "宫保鸡丁";
        dish.price = "30";
        dish.freight = freight;
        dish.selectNum = 1;
        ArrayList<MenuCard> cart = new ArrayList<>();
        cart.add(dish);
        return AppHost.open(new Intent(RuntimeEnvironment.getApplication(), PaySendOrderActivity.class)
                .putExtra("checkMenu", cart).putExtra("userId", seller));
    }

    /** The first EditText under root with this hint. */
    private static EditText field(View root, String hint) {
        if (root instanceof EditText && hint.contentEquals(((EditText) root).getHint())) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = field(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Fills the add-address sheet: the region picker, then the receiver. */
    private static void fillAddress(View sheet) {
        tap(sheet.findViewById(R.id.tv_city));
        Dialog region = ShadowDialog.getLatestDialog();
        field(region.getWindow().getDecorView(), "省").setText("广东省");
        field(region.getWindow().getDecorView(), "市").setText("广州市");
        field(region.getWindow().getDecorView(), "区/县").setText("越秀区");
        field(region.getWindow().getDecorView(), "详细地址").setText("中山路2号");
        tap(((android.app.AlertDialog) region).getButton(Dialog.BUTTON_POSITIVE));
        ((EditText) sheet.findViewById(R.id.et_name)).setText("张三");
        ((EditText) sheet.findViewById(R.id.et_phone)).setText("13931000002");
    }

    /** Job 31: a buyer checks out a delivery order, adding the address on the way, and pays it; the address stays in the list. */
    @Test
    public void deliveryOrderToNewAddress() {
        String seller = seller("13931000001");
        signIn("13931000002");
        StandInServer.credit(SPManager.getCurrentUserId(RuntimeEnvironment.getApplication()), 100);
        Activity pay = checkout(seller);
        tap(pay, R.id.ll_choose_address);
        View sheet = sheet(pay, "AddAddressDialog");
        fillAddress(sheet);
        tap(sheet.findViewById(R.id.tv_common_confirm));
        assertTrue(AppHost.screenTexts(pay).contains("广东省广州市越秀区中山路2号"));
        tap(pay, R.id.tv_go_pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Activity addresses = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class));
        assertTrue(AppHost.screenTexts(addresses).contains("张三 13931000002"));
    }

    /** Job 31: a delivery order is paid at the total the checkout shows, the dish plus its freight. */
    @Test
    public void deliveryOrderIsPaidWithItsFreight() {
        String seller = seller("13931000005");
        signIn("13931000006");
        StandInServer.credit(SPManager.getCurrentUserId(RuntimeEnvironment.getApplication()), 100);
        Activity pay = checkout(seller, 5);
        tap(pay, R.id.ll_choose_address);
        View sheet = sheet(pay, "AddAddressDialog");
        fillAddress(sheet);
        tap(sheet.findViewById(R.id.tv_common_confirm));
        tap(pay, R.id.tv_go_pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(100 - 35, PostJobsTest.balance(), 0.001);
    }

    /** Job 31: no order without an address, and an address needs its region, street, name and phone. */
    @Test
    public void deliveryNeedsAFullAddress() {
        String seller = seller("13931000003");
        signIn("13931000004");
        Activity pay = checkout(seller);
        tap(pay, R.id.tv_go_pay);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        tap(pay, R.id.ll_choose_address);
        View sheet = sheet(pay, "AddAddressDialog");
        tap(sheet.findViewById(R.id.tv_common_confirm));
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        fillAddress(sheet);
        ((EditText) sheet.findViewById(R.id.et_phone)).setText("");
        tap(sheet.findViewById(R.id.tv_common_confirm));
        assertEquals("请输入收货人手机号", ShadowToast.getTextOfLatestToast());
        // another region picked with a street over 20 characters: the street is refused, the label shows the region that is kept
        tap(sheet.findViewById(R.id.tv_city));
        Dialog region = ShadowDialog.getLatestDialog();
        field(region.getWindow().getDecorView(), "省").setText("北京市");
        field(region.getWindow().getDecorView(), "市").setText("北京市");
        field(region.getWindow().getDecorView(), "区/县").setText("朝阳区");
        field(region.getWindow().getDecorView(), "详细地址").setText("建国路八十八号现代城小区二号楼三单元五零二室");
        tap(((android.app.AlertDialog) region).getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("不超过20字~", ShadowToast.getTextOfLatestToast());
        assertEquals("北京市北京市朝阳区", ((TextView) sheet.findViewById(R.id.tv_city)).getText().toString());
    }

    /** The phone's contacts (this host has no contacts app): one contact, with one number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number", "contact_id", "data1"});
            c.addRow(new Object[]{1, "李四", 1, 1, "13943000009"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Job 43: an unverified buyer who picks 先吃后付 fills in the credit application; after its two
     * real-person checks the credit is granted, the next booking is bought with it, and the buyer
     * repays it from the wallet.
     */
    @Test
    public void payLaterLeadsToTheCreditApplication() {
        String seller = seller("13943000001");
        String buyer = signIn("13943000002");
        Activity booking = book(menuOf(seller));
        tap(booking, R.id.ll_pay);
        tap(sheet(booking, "payMethod").findViewById(R.id.ll_eat_pay));
        tap(sheet(booking, "payMethod").findViewById(R.id.tv_pay_confirm));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证"));
        Activity apply = AppHost.next(booking);
        ((EditText) apply.findViewById(R.id.et_name)).setText("张三");
        tap(apply, R.id.ll_card_type);
        tap(sheet(apply, "payMethod").findViewById(R.id.rl_idCard));
        ((EditText) apply.findViewById(R.id.et_card_no)).setText("440101199001011234");
        // the phone passes the server's SMS code check
        tap(apply, R.id.ll_mobile);
        View verify = sheet(apply, "payMethod");
        ((EditText) verify.findViewById(R.id.et_phone)).setText("13943000002");
        tap(verify.findViewById(R.id.tv_get_code));
        String code = StandInServer.smsCode("13943000002");
        ((EditText) verify.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        tap(verify.findViewById(R.id.tv_confirm));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.et_code)).setText(code);
        tap(verify.findViewById(R.id.tv_confirm));
        assertEquals("13943000002", ((TextView) apply.findViewById(R.id.tv_mobile_apply)).getText().toString());
        ((EditText) apply.findViewById(R.id.et_email)).setText("zhang@example.com");
        ((EditText) apply.findViewById(R.id.tv_bankCard)).setText("6222000011112222");
        tap(apply, R.id.rl_choose_bank);
        tap(AppHost.row(sheet(apply, "payMethod").findViewById(R.id.recycler_view), 0));
        ((EditText) apply.findViewById(R.id.et_exPhone)).setText("13943000002");
        tap(apply, R.id.layout_vity);
        Dialog region = ShadowDialog.getLatestDialog();
        field(region.getWindow().getDecorView(), "省").setText("广东省");
        field(region.getWindow().getDecorView(), "市").setText("广州市");
        field(region.getWindow().getDecorView(), "区/县").setText("天河区");
        tap(((android.app.AlertDialog) region).getButton(Dialog.BUTTON_POSITIVE));
        ((EditText) apply.findViewById(R.id.et_address)).setText("天河路2号");
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        tap(apply, R.id.layout_emergencyPhone);
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        tap(apply, R.id.rl_relation);
        tap(sheet(apply, "payMethod").findViewById(R.id.rl_parent));
        tap(apply, R.id.tv_confirm);
        // both checks pass, the form is sent and the credit granted
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_apply_success).getVisibility());
        // the emergency contact is sent as the picked contact's number
        assertEquals("13943000009", JSONUtil.getJSONString("emergencyPhone", reply(cb -> Utils.getUserInfo(cb))));
        tap(apply, R.id.tv_use);
        // the next booking is bought with 先吃后付
        booking = book(menuOf(seller));
        pickTime(booking);
        tap(booking, R.id.ll_pay);
        tap(sheet(booking, "payMethod").findViewById(R.id.ll_eat_pay));
        tap(sheet(booking, "payMethod").findViewById(R.id.tv_pay_confirm));
        assertEquals("先吃后付", ((TextView) booking.findViewById(R.id.tv_payment_method)).getText().toString());
        tap(booking, R.id.tv_go_pay);
        assertEquals("餐费已支付，已预约排位", ShadowToast.getTextOfLatestToast());
        // the network notice a paid order opens (BaseActivity, change 124) closes itself while the network is up
        assertTrue(AppHost.next(booking).isFinishing());
        // 我的 → wallet → 先吃后付: the credit left, and the repay list holding the order; repaid from the wallet
        StandInServer.credit(buyer, 100);
        Activity main = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.own_img);
        tap(main, R.id.layout_money_bag);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_payLaterAmount));
        Activity bag = AppHost.next(main);
        // of the credit granted (500 here), 30 are used
        assertTrue(AppHost.screenTexts(bag).toString(), AppHost.screenTexts(bag).containsAll(List.of("先吃后付余额", "￥470.0")));
        tap(bag, R.id.layout_eat_pay_topay);
        Activity bills = AppHost.next(bag);
        assertEquals("待还款¥" + PriceUtils.formatPrice(30.0), ((TextView) bills.findViewById(R.id.tv_paidLater)).getText().toString());
        tap(bills, R.id.iv_check_all);
        tap(bills, R.id.tv_pay);
        Activity pay = AppHost.next(bills);
        tap(pay, R.id.ll_balancepay);
        tap(pay, R.id.tv_commit);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(70, PostJobsTest.balance(), 0.001);
        bills = AppHost.open(EatPayToPayActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        assertEquals("待还款¥" + PriceUtils.formatPrice(0.0), ((TextView) bills.findViewById(R.id.tv_paidLater)).getText().toString());
        // a booking's pay sheet opened again on 先吃后付 and confirmed as it stands keeps 先吃后付
        booking = book(menuOf(seller));
        tap(booking, R.id.ll_pay);
        tap(sheet(booking, "payMethod").findViewById(R.id.ll_eat_pay));
        tap(sheet(booking, "payMethod").findViewById(R.id.tv_pay_confirm));
        tap(booking, R.id.ll_pay);
        tap(sheet(booking, "payMethod").findViewById(R.id.tv_pay_confirm));
        assertEquals("先吃后付", ((TextView) booking.findViewById(R.id.tv_payment_method)).getText().toString());
    }
}

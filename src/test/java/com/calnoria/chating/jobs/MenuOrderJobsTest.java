package com.calnoria.chating.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.calnoria.chating.jobs.MerchantJobsTest.find;
import static com.calnoria.chating.jobs.MerchantJobsTest.reply;
import static com.calnoria.chating.jobs.MerchantJobsTest.sheet;
import static com.calnoria.chating.jobs.MerchantJobsTest.signIn;
import static com.calnoria.chating.jobs.MerchantJobsTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.order.send.PaySendOrderActivity;
import com.calnoria.chating.view.setting.address.MyAddressActivity;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

import org.eclipse.paho.android.service.MqttService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import standin.StandInServer;

/** Jobs 28, 31, 43: ordering from a menu, delivery orders and addresses, pay-later and free-eat credit. */
@RunWith(RobolectricTestRunner.class)
public class MenuOrderJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    private static String dishId;

    /** A seller with a shop open all day and a 30 yuan dish in the category 热菜, as the app's requests make them; returns the seller's id. */
    private static String seller(String phone) {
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        tap(((RecyclerView) list).findViewHolderForAdapterPosition(pos).itemView.findViewById(id));
    }

    /** Picks the first dish of the menu's first category and opens the booking. */
    private static Activity book(Activity menu) {
        tapRow(page(menu, 0).getView().findViewById(R.id.rv_recipe_type), 0, R.id.tv_add_num);
        tap(menu, R.id.tv_buy_normal);
        return AppHost.next(menu);
    }

    /** Books tomorrow 12:00-14:00 in the time picker (any clock time of the run stays within one day). */
    private static void pickTime(Activity booking) {
        tap(booking, R.id.ll_meal_time);
        View picker = sheet(booking, "time");
        tap(picker.findViewById(R.id.iv_right));
        ((NumberPicker) picker.findViewById(R.id.number_hour1)).setValue(12);
        ((NumberPicker) picker.findViewById(R.id.number_min1)).setValue(0);
        ((NumberPicker) picker.findViewById(R.id.number_hour2)).setValue(14);
        ((NumberPicker) picker.findViewById(R.id.number_min2)).setValue(0);
        tap(picker.findViewById(R.id.tv_ok));
    }

    private static Activity menuOf(String seller) {
        return AppHost.open(UserRecipeActivity.getCallingIntent(RuntimeEnvironment.getApplication(), seller, ""));
    }

    /** Job 28: a buyer picks a dish on a seller's menu, books a time and pays from the wallet. */
    @Test
    public void orderFromMenu() {
        String seller = seller("13928000001");
        signIn("13928000002");
        StandInServer.credit(SPManager.getCurrentUserId(RuntimeEnvironment.getApplication()), 100);
        Activity menu = menuOf(seller);
        assertTrue(String.join(" ", AppHost.screenTexts(menu)).contains("宫保鸡丁"));
        Activity booking = book(menu);
        pickTime(booking);
        tap(booking, R.id.tv_go_pay);
        assertEquals("餐费已支付，已预约排位", ShadowToast.getTextOfLatestToast());
    }

    /** Job 28: nothing picked, no time booked, or a wallet that can't cover the bill: the order stops with the app's message. */
    @Test
    public void bookingNeedsDishTimeAndMoney() {
        String seller = seller("13928000003");
        signIn("13928000004");
        Activity menu = menuOf(seller);
        tap(menu, R.id.tv_buy_normal);
        assertEquals("请先点菜", ShadowToast.getTextOfLatestToast());
        Activity booking = book(menu);
        tap(booking, R.id.tv_go_pay);
        assertEquals("请选择用餐时间", ShadowToast.getTextOfLatestToast());
        pickTime(booking);
        tap(booking, R.id.tv_go_pay);
        assertTrue(AppHost.screenTexts(booking).toString(), AppHost.screenTexts(booking).contains("余额不足"));
        assertTrue(!booking.isFinishing());
    }

    /** The delivery checkout of the dish, as an order's pay button opens it. */
    private static Activity checkout(String seller) {
        MenuCard dish = new MenuCard();
        dish.id = dishId;
        dish.title = "宫保鸡丁";
        dish.price = "30";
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
    }

    /**
     * Job 43: pay-later is for verified users only: an unverified buyer who picks it is led to the
     * credit application, which asks for the real name first (the face checks that follow can't pass here).
     */
    @Test
    public void payLaterLeadsToTheCreditApplication() {
        String seller = seller("13943000001");
        signIn("13943000002");
        Activity booking = book(menuOf(seller));
        tap(booking, R.id.ll_pay);
        View methods = sheet(booking, "payMethod");
        tap(methods.findViewById(R.id.ll_eat_pay));
        tap(methods.findViewById(R.id.tv_pay_confirm));
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHost.texts(prompt).contains("使用先吃后付，请完善信息认证"));
        tap(find(prompt, "去认证"));
        assertTrue(!"先吃后付".contentEquals(((TextView) booking.findViewById(R.id.tv_payment_method)).getText()));
        Activity apply = AppHost.next(booking);
        tap(apply, R.id.tv_confirm);
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        // the phone passes the server's SMS code check
        tap(apply, R.id.ll_mobile);
        View verify = sheet(apply, "payMethod");
        ((EditText) verify.findViewById(R.id.et_phone)).setText("13943000003");
        tap(verify.findViewById(R.id.tv_get_code));
        String code = StandInServer.smsCode("13943000003");
        ((EditText) verify.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        tap(verify.findViewById(R.id.tv_confirm));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) apply.findViewById(R.id.tv_mobile_apply)).getText().toString());
        ((EditText) verify.findViewById(R.id.et_code)).setText(code);
        tap(verify.findViewById(R.id.tv_confirm));
        assertEquals("13943000003", ((TextView) apply.findViewById(R.id.tv_mobile_apply)).getText().toString());
    }
}

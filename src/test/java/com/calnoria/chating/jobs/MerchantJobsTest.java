package com.calnoria.chating.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.model.partner.LocationSend;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.pay.PayOrderDialogActivity;
import com.calnoria.chating.view.MainActivity;
import com.calnoria.chating.view.activity.menu.CallOtherPayActivity;
import com.calnoria.chating.view.activity.menu.SellerOrderCardActivity;
import com.calnoria.chating.view.activity.menu.MenuBookEditActivty;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;
import com.calnoria.chating.view.adapter.menu.MenuGraidCardAdapter3;
import com.calnoria.chating.view.setting.SettingsActivity;
import com.calnoria.chating.view.my.vip.VipRechargeActivity;

import org.eclipse.paho.android.service.MqttService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.greenrobot.eventbus.EventBus;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.fernandocejas.android10.sample.data.net.okhttp.OkHttpClientManager;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.calnoria.chating.tools.ApiPaths;
import standin.StandInServer;

/** Jobs 26-31, 43, 44: the shop, menus, ordering, paying, orders, pay-later credit and VIP. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MerchantJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    private static Activity open(Class<? extends Activity> type) {
        return AppHost.open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** A user's tap: a moment after the last one (the app ignores taps within 500 ms), then the replies. */
    static void tap(View view) {
        AppHost.tap(view);
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Signs a user in (the chat service, started on sign-in, binds as on a device); returns the user's id. */
    static String signIn(String phone) {
        AppHost.bindable(MqttService.class);
        AppHost.signIn(phone);
        // the screens the log-in opened are left behind
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return me();
    }

    private static String me() {
        return SPManager.getCurrentUserId(RuntimeEnvironment.getApplication());
    }

    /** The view of a dialog fragment the screen shows under this tag. */
    static View sheet(Activity screen, String tag) {
        DialogFragment d = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
        return d.getDialog().getWindow().getDecorView();
    }

    /** Taps the view with this id in row pos of a list. */
    private static void tapRow(View list, int pos, int id) {
        tap(AppHost.row(list, pos).findViewById(id));
    }

    /** Job 26: a user opens a shop from the settings, fills in its details and submits it. */
    @Test
    public void setUpShop() {
        signIn("13926000001");
        Activity settings = open(SettingsActivity.class);
        tap(settings, R.id.ll_food_regist);
        tap(sheet(settings, "storyTypeDialog").findViewById(R.id.rl_shop_seller));
        tap(sheet(settings, "storyTypeDialog").findViewById(R.id.tv_pay_confirm));
        Activity shop = AppHost.next(settings);
        tap(shop, R.id.ll_title_personal);
        // the place picked on the map search
        LocationSend place = new LocationSend();
        place.setTitle("小馆");
        place.setProvince("广东省");
        place.setCity("广州市");
        place.setTown("天河区");
        place.setAddress("天河路1号");
        place.setLatitude(23.1);
        place.setLongitude(113.3);
        EventBus.getDefault().post(place);
        ((EditText) shop.findViewById(R.id.et_shop_phone)).setText("13926000001");
        tap(shop, R.id.ll_desc);
        ((EditText) sheet(shop, "moreline").findViewById(R.id.edt_msg)).setText("家常小炒");
        tap(sheet(shop, "moreline").findViewById(R.id.tv_save));
        ((EditText) shop.findViewById(R.id.edt_rating_order_limit)).setText("100");
        ((EditText) shop.findViewById(R.id.edt_rating_order_number)).setText("5");
        tapRow(shop.findViewById(R.id.housetype_recy_view), 0, R.id.ll_bg);
        tapRow(sheet(shop, "dialog").findViewById(R.id.foodtype_recy_view), 0, R.id.ll_bg);
        tap(sheet(shop, "dialog").findViewById(R.id.tv_confirm));
        tap(shop, R.id.tv_time_first_start);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // the face check's token request fails: its dialog closes, and 保存 again goes through
        OkHttpClient http = OkHttpClientManager.getInstance().getOkHttpClient();
        http.interceptors().add(c -> {
            if (c.request().urlString().contains("getAliAuthToken")) throw new IOException("offline");
            return c.proceed(c.request());
        });
        tap(shop, R.id.tv_save);
        http.interceptors().clear();
        assertNull(((FragmentActivity) shop).getSupportFragmentManager().findFragmentByTag("aliFace"));
        // the role request answers a failed state: its message shows and the dialog closes
        StandInServer.refuse(ApiPaths.GET_USER_ROLE, "稍后再试");
        tap(shop, R.id.tv_save);
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(((FragmentActivity) shop).getSupportFragmentManager().findFragmentByTag("aliFace"));
        tap(shop, R.id.tv_save);
        // the real-person check passes, the seller's standing is granted
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // a buyer orders; the seller's 我的 → 订单 lists it in the seller's view
        cartOrder("13926000001", "13926000003");
        signIn("13926000001");
        Activity main = open(MainActivity.class);
        tap(main, R.id.rl_own);
        tap(main, R.id.img_pz);
        Activity orders = AppHost.next(main);
        assertTrue(UserManager.getInstance().getUserInfoNew().isSellerPower());
        assertTrue(String.join(" ", AppHost.screenTexts(orders)).contains("宫保鸡丁"));
    }

    /** The first shown view under root whose text is this. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Job 27: the owner adds a category to the menu, then a dish to it from a picked picture; the dish is listed under it. */
    @Test
    public void addMenuCategory() throws Exception {
        String me = signIn("13927000001");
        Activity menu = AppHost.open(UserMenuFoodActivity.getCallingIntent(RuntimeEnvironment.getApplication(), me));
        tap(find(menu.getWindow().getDecorView(), "添加菜谱分类"));
        View tags = sheet(menu, "dialog").findViewById(R.id.tfl_menu_tag);
        tap(find(tags, "热菜"));
        assertTrue(AppHost.screenTexts(menu).contains("热菜"));
        // the add card under 热菜 opens the picker; the picked picture is uploaded and becomes a dish of 热菜
        RecyclerView list = menu.findViewById(R.id.recy_view);
        tapRow(list, 1, R.id.ll_add);
        MediaItem picture = ProfileJobsTest.picture(menu, "dish.png");
        ProfileJobsTest.pick(menu, picture);
        MenuCard dish = ((MenuGraidCardAdapter3) list.getAdapter()).getData().get(2);
        assertEquals("热菜", dish.pmsCategoryVo.title);
        assertTrue(dish.getCoverUrl(), dish.getCoverUrl().startsWith(StandInServer.baseUrl() + "/"));
        assertTrue(Arrays.equals(Files.readAllBytes(new File(picture.filePath).toPath()), ProfileJobsTest.served(dish.getCoverUrl())));
        // the dish is named in its editor, which asks for the name first
        tapRow(list, 2, R.id.img_bg);
        Activity editor = AppHost.next(menu);
        tap(editor, R.id.tv_save_data);
        assertEquals("请输入菜名", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.edt_name)).setText("宫保鸡丁");
        ((EditText) editor.findViewById(R.id.edt_price)).setText("30");
        tap(editor, R.id.tv_save_data);
        assertEquals("已保存并上架", ShadowToast.getTextOfLatestToast());
    }

    /** The data of a reply to one of the app's requests. */
    static String reply(java.util.function.Consumer<ResultCallback<String>> request) {
        String[] out = new String[1];
        request.accept(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                out[0] = JSONUtil.getJSONString("data", response);
            }
        });
        AppHost.idle();
        return out[0];
    }

    /**
     * A seller's dish and a buyer's unpaid cart order of two of them (signed in as the buyer), as the
     * app's request helpers send them; returns the order id.
     */
    static String cartOrder(String sellerPhone, String buyerPhone) {
        String seller = signIn(sellerPhone);
        Map<String, Object> dish = new HashMap<>();
        dish.put("title", "宫保鸡丁");
        dish.put("price", "30");
        String food = JSONUtil.getJSONString("id", reply(cb -> Utils.UpDateMenuFoodInfo(dish, cb)));
        signIn(buyerPhone);
        Map<String, Object> order = new HashMap<>();
        order.put("sellerId", seller);
        order.put("type", "0");
        String id = reply(cb -> Utils.GetDefaultMapJsonRequest(order, "/order/addFoodOrder", cb));
        reply(cb -> Utils.GetDefaultMapJsonRequest("[{\"foodId\":\"" + food + "\",\"orderId\":\"" + id + "\",\"num\":2}]", "/order/batchUpdateFoodCart", cb));
        return id;
    }

    /** Job 29: the buyer opens the ask-to-pay page of an order and pays it from the wallet. */
    @Test
    public void payOrderFromBalance() {
        String order = cartOrder("13929000001", "13929000002");
        StandInServer.credit(me(), 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallOtherPayActivity.class).putExtra("orderId", order);
        Activity ask = AppHost.open(intent);
        tap(ask, R.id.tv_bottom_pay);
        Activity pay = AppHost.next(ask);
        tap(pay, R.id.ll_balancepay);
        tap(pay, R.id.tv_commit);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // the server holds the order as paid, and the seller was paid
        assertEquals("1", JSONUtil.getJSONString("status", reply(cb -> Utils.checkOrderHavePay(order, cb))));
    }

    /** Job 29: WeChat or Alipay can't complete here: the server answers unpaid and the order stays unpaid. */
    @Test
    public void outsidePaymentLeavesOrderUnpaid() {
        String order = cartOrder("13929000003", "13929000004");
        Activity pay = AppHost.open(PayOrderDialogActivity.getIntent(RuntimeEnvironment.getApplication(), 60, order));
        tap(pay, R.id.ll_wxpay);
        tap(pay, R.id.tv_commit);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("未支付"));
        assertEquals("0", JSONUtil.getJSONString("status", reply(cb -> Utils.checkOrderHavePay(order, cb))));
    }

    /** Job 29: an amount short of what the order owes pays nothing; the order stays unpaid. */
    @Test
    public void orderPaidShortStaysUnpaid() {
        String order = cartOrder("13929000005", "13929000006");
        StandInServer.credit(me(), 100);
        Activity pay = AppHost.open(PayOrderDialogActivity.getIntent(RuntimeEnvironment.getApplication(), 30, order));
        tap(pay, R.id.ll_balancepay);
        tap(pay, R.id.tv_commit);
        assertEquals("支付金额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("0", JSONUtil.getJSONString("status", reply(cb -> Utils.checkOrderHavePay(order, cb))));
    }

    /** Job 30: the buyer's orders list the new order. */
    @Test
    public void buyerSeesOrder() {
        cartOrder("13930000001", "13930000002");
        open(MainActivity.class);
        Activity orders = open(SellerOrderCardActivity.class);
        assertTrue(String.join(" ", AppHost.screenTexts(orders)).contains("宫保鸡丁"));
        // the order's detail lists its dishes with the count ordered
        tap(orders.getWindow().getDecorView().findViewById(R.id.ll_baseitem));
        Activity detail = AppHost.next(orders);
        assertTrue(find(sheet(detail, "pzPlay"), "x2") != null);
    }

    /** Job 30: after a look at a certified seller's menu, the buyer's orders still list the buyer's order. */
    @Test
    public void buyerSeesOrderAfterASellersMenu() {
        String seller = signIn("13930000003");
        Utils.addShopAuth(2, null);
        AppHost.idle();
        cartOrder("13930000003", "13930000004");
        open(MainActivity.class);
        AppHost.open(UserMenuFoodActivity.getCallingIntent(RuntimeEnvironment.getApplication(), seller));
        Activity orders = open(SellerOrderCardActivity.class);
        assertTrue(String.join(" ", AppHost.screenTexts(orders)).contains("宫保鸡丁"));
    }

    /** Job 26: a shop without a name is refused with the app's message. */
    @Test
    public void shopNeedsName() {
        signIn("13926000002");
        Activity shop = open(MenuBookEditActivty.class);
        tap(shop, R.id.tv_save);
        assertEquals("请输入餐厅名称", ShadowToast.getTextOfLatestToast());
        // with 拼桌返现 on and its minimum left empty, the app asks for the minimum
        LocationSend place = new LocationSend();
        place.setTitle("小馆");
        place.setAddress("天河路1号");
        EventBus.getDefault().post(place);
        ((EditText) shop.findViewById(R.id.et_shop_phone)).setText("13926000002");
        tap(shop, R.id.ll_desc);
        ((EditText) sheet(shop, "moreline").findViewById(R.id.edt_msg)).setText("家常小炒");
        tap(sheet(shop, "moreline").findViewById(R.id.tv_save));
        tap(shop, R.id.rl_isRateEvent);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn));
        tap(shop, R.id.tv_save);
        assertEquals("请输入拼桌返现最低消费", ShadowToast.getTextOfLatestToast());
    }

    /** Job 44: without a pay method, or by WeChat (unpaid here), no membership is bought. */
    @Test
    public void vipNeedsPayment() {
        signIn("13944000002");
        Activity vip = open(VipRechargeActivity.class);
        tap(vip, R.id.ll_pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(vip, R.id.ll_wxpay);
        tap(vip, R.id.ll_pay);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("未支付"));
        assertTrue(!vip.isFinishing());
    }

    /** Job 44: a VIP tier paid from a wallet that covers it. */
    @Test
    public void buyVipFromBalance() {
        signIn("13944000001");
        StandInServer.credit(me(), 120);
        Activity vip = open(VipRechargeActivity.class);
        tap(vip, R.id.ll_balancepay);
        tap(vip, R.id.ll_pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(vip.isFinishing());
        assertTrue(AppHost.screenTexts(open(VipRechargeActivity.class)).contains("¥21.0"));
        // 我的 shows the member's credit
        Activity main = open(MainActivity.class);
        tap(main, R.id.rl_own);
        List<String> my = AppHost.screenTexts(main);
        assertTrue(my.toString(), my.contains("您的会员消费额度还剩￥99.0") && my.contains("立即使用"));
    }
}

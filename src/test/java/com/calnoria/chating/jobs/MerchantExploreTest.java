package com.calnoria.chating.jobs;

import android.app.Activity;
import android.content.Intent;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.view.activity.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MerchantExploreTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    static void show(Activity a) {
        System.out.println("== " + (a == null ? null : a.getClass().getSimpleName() + " " + AppHost.screenTexts(a)) + " toast=" + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void explore() throws Exception {
        AppHost.signIn("13944000099");
        String me = SPManager.getCurrentUserId(RuntimeEnvironment.getApplication());
        android.content.Context c = RuntimeEnvironment.getApplication();
        Activity s = AppHost.open(new Intent(c, com.calnoria.chating.view.setting.SettingsActivity.class));
        show(s);
        s.findViewById(R.id.ll_food_regist).performClick();
        AppHost.idle();
        show(s);
        Activity m = AppHost.open(com.calnoria.chating.view.activity.menu.UserMenuFoodActivity.getCallingIntent(c, me));
        show(m);
        for (String cls : new String[]{"com.calnoria.chating.view.activity.menu.SellerOrderCardActivity", "com.calnoria.chating.view.eatPay.EatPayApplyActivity",
                "com.calnoria.chating.view.moneyBag.EatPayAccountDetailsActivity", "com.calnoria.chating.view.setting.address.MyAddressActivity",
                "com.calnoria.chating.view.activity.menu.MenuBookEditActivty"}) {
            try {
                show(AppHost.open(new Intent(c, Class.forName(cls))));
            } catch (Throwable t) {
                System.out.println("!! " + cls + " " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}

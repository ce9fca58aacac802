package com.calnoria.chating;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnoria.chating.view.activity.SplashBeforeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the stand-in server, then the app under Robolectric from its launcher,
 * as a user meets it on a first run. Each screen shown is saved under target/screens/ and its texts
 * are printed. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("stand-in server: " + AppHost.server());
    }

    @Test
    public void start() throws Exception {
        Activity screen = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), SplashBeforeActivity.class));
        show(screen);
        screen = AppHost.next(screen);
        for (int i = 0; screen != null && i < 6; i++) {
            show(screen);
            Activity next = AppHost.next(screen);
            if (next == null && screen.getWindow().getDecorView().findViewById(android.R.id.content) != null) {
                next = leaveGuide(screen);
            }
            screen = next;
        }
    }

    /** On the guide pages, goes to the last page and taps its button, as a first-run user does. */
    private static Activity leaveGuide(Activity screen) {
        android.view.View content = screen.findViewById(android.R.id.content);
        ViewPager pager = content instanceof android.view.ViewGroup && ((android.view.ViewGroup) content).getChildAt(0) instanceof ViewPager
                ? (ViewPager) ((android.view.ViewGroup) content).getChildAt(0) : null;
        if (pager == null) {
            return null;
        }
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppHost.idle();
        for (android.view.View view : pager.getTouchables()) {
            if (view instanceof TextView) {
                AppHost.tap(view);
                AppHost.idle();
                Activity next = AppHost.next(screen);
                if (next != null) {
                    return next;
                }
            }
        }
        return null;
    }

    private static void show(Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name + "  " + AppHost.screenshot(screen, name));
        for (String text : AppHost.screenTexts(screen)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}

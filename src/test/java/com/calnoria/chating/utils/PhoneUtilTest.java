package com.calnoria.chating.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneUtilTest {

    @Test
    public void callPhoneOpensTheDialerWithTheNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneUtil.callPhone(activity, "13812345678");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:13812345678", started.getDataString());
    }
}

/*
 * Shows a short, centered toast whose body is inflated from a custom layout, through one lazily
 * created shared instance. Callers get the instance from initToast and then call showToast for
 * each message.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.calnoria.chating.view.activity.R;

import java.lang.reflect.Field;

public class AnimaToast {

    private static AnimaToast animaToast;
    private Toast toast;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards; there is
     * no synchronization around the null check.
     */
    public static AnimaToast initToast() {
        if (animaToast == null) {
            animaToast = new AnimaToast();
        }
        return animaToast;
    }

    public void showToast(Context context, String msg) {
        toast = null;
        // A fresh view is inflated on every call, so each toast gets its own text view and its own
        // flash state.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_flash, null);
        FlashTextView toastTv = view.findViewById(R.id.tv_msg);

        toastTv.setText(msg);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();

        toastTv.setVisibility(View.VISIBLE);
        toastTv.startFlashAlone();

    }

    private static Object getField(Object obj, String name) throws NoSuchFieldException, IllegalAccessException {
        Field f0 = obj.getClass().getDeclaredField(name);
        if (f0 != null) {
            f0.setAccessible(true);
            return f0.get(obj);
        } else {
            return null;
        }
    }

}

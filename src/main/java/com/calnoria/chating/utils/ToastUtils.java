/*
 * Shows short centred toasts through one cached Toast, built on the application context, whose
 * text is replaced for each new message.
 */
package com.calnoria.chating.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;
    public static void showToast(Context context, String message){

        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
}

/*
 * Shows, hides or toggles the soft keyboard through the system InputMethodManager, either for a
 * given EditText or for whichever view holds focus in an Activity.
 */
package com.calnoria.chating.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBordUtils {

    /**
     * 切换键盘显示与否状态
     * 如果当前为显示状态 则隐藏
     * 如果当前为隐藏状态 则显示
     *
     * @param context
     */
    public static void switchKeyBord(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so when the input method reports inactive
        // nothing happens at all.
        if (imm.isActive()) {   // isActive若返回true，则表示输入法打开
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 打开键盘
     *
     * @param mEditText 输入框
     */
    public static void openKeyBord(EditText mEditText) {
        if (mEditText != null) {
            // Focus is requested first because the input method shows only for the view that has
            // focus.
            mEditText.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }


    /**
     * 隐藏键盘
     * @param context
     */
    public static void closeKeyBord(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Only an Activity can supply a focused view here, so any other context is ignored.
        if (imm.isActive() && context instanceof Activity) {   // isActive若返回true，则表示输入法打开
            // Without a focused view or its window token there is no window to hide from, so the
            // method returns early.
            if (((Activity)context).getCurrentFocus() == null || ((Activity)context).getCurrentFocus().getWindowToken() == null){
                return;
            }
            imm.hideSoftInputFromWindow(((Activity)context)
                            .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏输入框的键盘
     */
    public static void hideKeyBoard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Unlike closeKeyBord, this uses the field's own window token and skips the isActive
        // check, so any Context that provides the service will do.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }




}

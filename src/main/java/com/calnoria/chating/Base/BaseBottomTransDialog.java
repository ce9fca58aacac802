/*
 * Makes the parent's bottom dialog leave the screen behind it undimmed, by zeroing the window's
 * dim amount and clearing its dim-behind flag once the parent's setup has run.
 */
package com.calnoria.chating.Base;

import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的对话框，背景不变暗（透明）
 */
public abstract class BaseBottomTransDialog extends BaseBottomDialog {

    @Override
    protected void initStart() {
        super.initStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}

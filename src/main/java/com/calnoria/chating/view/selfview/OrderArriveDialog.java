/*
 * CustomDialog subclass whose constructor and nested Builder only forward to CustomDialog and
 * CustomDialog.Builder, adding nothing of their own.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;

/**
 * 签到状态弹窗（出发 / 到达），与通用提示弹窗相同的样式与用法
 */
public class OrderArriveDialog extends CustomDialog {

    public OrderArriveDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}

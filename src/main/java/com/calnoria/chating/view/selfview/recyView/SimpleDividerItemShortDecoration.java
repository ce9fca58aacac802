/*
 * Draws the same divider as its parent class, but starting 16dp in from the left padding.
 */
package com.calnoria.chating.view.selfview.recyView;

import android.content.Context;

/**
 * 左侧留出 16dp 空白的短分割线
 */
public class SimpleDividerItemShortDecoration extends SimpleDividerItemDecoration {

    public SimpleDividerItemShortDecoration(Context context) {
        super(context);
        leftInset = (int) (16 * context.getResources().getDisplayMetrics().density);
    }
}

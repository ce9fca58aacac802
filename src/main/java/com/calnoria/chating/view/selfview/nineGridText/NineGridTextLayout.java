/*
 * Lays out its children exactly as FlowLayout does, left to right with wrapping; the class adds
 * only the two constructors.
 */
package com.calnoria.chating.view.selfview.nineGridText;

import android.content.Context;
import android.util.AttributeSet;

import com.calnoria.chating.view.selfview.widget.FlowLayout;

/**
 * 九宫格文字布局：子视图按流式排列
 */
public class NineGridTextLayout extends FlowLayout {

    public NineGridTextLayout(Context context) {
        super(context);
    }

    public NineGridTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

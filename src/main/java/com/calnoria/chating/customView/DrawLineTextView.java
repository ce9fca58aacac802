/*
 * A text view whose paint always draws a strike-through line, with anti-aliasing also added, in
 * both constructors.
 */
package com.calnoria.chating.customView;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带删除线的文字（原价）
 */
public class DrawLineTextView extends AppCompatTextView {

    public DrawLineTextView(Context context) {
        super(context);
        // OR-ing keeps the paint's existing flags while adding both new ones.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}

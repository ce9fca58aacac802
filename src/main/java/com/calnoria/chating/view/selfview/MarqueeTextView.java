/*
 * Single-line text that scrolls as a marquee without end, even though the view never really gets
 * focus.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字，不需要获得焦点也一直滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /**
     * Reporting focus at all times keeps TextView running the marquee while another view holds the
     * real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}

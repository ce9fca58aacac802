/*
 * Wraps a ViewPager that fills the frame and an optional dot indicator pinned to the bottom. A
 * page-change listener moves the highlighted dot whenever a page is selected. The adapter and the
 * indicator can be set in either order, because each setter rebuilds the dots from the adapter's
 * page count when the other is already present.
 */
package com.calnoria.chating.view.selfview.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnoria.chating.view.selfview.rollviewpager.hintview.ColorPointHintView;

/**
 * 可左右翻页的视图，底部有页码圆点
 */
public class RollPagerView extends FrameLayout {

    private final ViewPager viewPager;
    private ColorPointHintView hintView;

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
    }

    public void setHintView(ColorPointHintView hintView) {
        // Replacing an indicator removes the old one first, so at most one set of dots stays
        // attached.
        if (this.hintView != null) {
            removeView(this.hintView);
        }
        this.hintView = hintView;
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (viewPager.getAdapter() != null) {
            hintView.initView(viewPager.getAdapter().getCount());
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (hintView != null) {
            hintView.initView(adapter.getCount());
        }
    }
}

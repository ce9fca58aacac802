/*
 * Draws a horizontal, centred row of plain views used as page-position marks, with one highlighted
 * as the current page. An initIndicator overload must run before anything is shown: either small
 * square dots capped at MaxShowSize, or bars whose width is shared out of the screen width. Both
 * overloads rebuild indicatorViews and the child views together and highlight the first mark.
 * setSelectedPage then wraps a page index onto that list, and clearData empties it.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.ScreenTools;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView  extends LinearLayout {
    /**
     * Only initIndicator(int) enforces this cap, so isFullView is true only when exactly this many
     * marks exist.
     */
    private int MaxShowSize = 10;
    private Context mContext = null;
    private int dotSize = 2;//指示点的大小
    private int margins = 2;//指示点的边距
    private int noSelectDrawable = R.drawable.shape_white20_circle;
    private int selectDrawable = R.drawable.shape_pageindicator_select;

    /**
     * Null until the first initIndicator call, which isInit checks; each entry mirrors a child
     * view in the same order.
     */
    private List<View> indicatorViews = null;

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PageIndicatorView(Context context) {
        this(context,null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void init(Context context) {
        mContext = context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void clearData()
    {
        // The list stays non-null after clearing, so isInit still reports true while
        // getAllPosition drops to 0.
        if (indicatorViews != null) {
            indicatorViews.clear();
            removeAllViews();
        }
    }

    public int getAllPosition()
    {
        if (indicatorViews != null) {
            return indicatorViews.size();
        }else
            return 0;
    }

    public boolean isFullView()
    {
        return getAllPosition() == MaxShowSize;
    }

    public boolean isInit()
    {
        return indicatorViews != null;
    }

    public void initIndicator(int size, int leftAndRightSpaceWidthDp)
    {
        dotSize = Utils.dip2px(mContext,3);
        margins = Utils.dip2px(mContext, 2);
        // The bar row's width is the screen width minus the requested horizontal padding, both in
        // pixels.
        int allWidth = ScreenTools.instance(getContext()).getScreenWidth() - Utils.dip2px(mContext, leftAndRightSpaceWidthDp);
        // The gaps between bars are subtracted; e.g. allWidth 1000 px, margins 4 px and size 5
        // give 1000 - 4*8 = 968 px.
        int showSpaceWidth = allWidth - (size - 1) * margins * 2;

        if (indicatorViews == null) {
            indicatorViews = new ArrayList<>();
        }else
        {
            indicatorViews.clear();
            removeAllViews();
        }
        // Bars are 3dp tall; dividing by at least 3 keeps one or two bars from filling the row, so
        // 968 px over 5 bars gives 193 px each.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(showSpaceWidth / Math.max(size,3), dotSize);
        params.setMargins(margins, margins, margins, margins);
        for (int i = 0; i < size; i++) {
            View view = new View(mContext);
            view.setBackgroundResource(noSelectDrawable);
            addView(view, params);
            indicatorViews.add(view);
        }

        if (indicatorViews.size() > 0) {
            indicatorViews.get(0).setBackgroundResource(selectDrawable);
        }
    }


    /**
     * 初始化指示器
     * @param size
     */
    public void initIndicator(int size)
    {
        // Extra pages beyond the cap get no mark; setSelectedPage wraps them onto the existing
        // marks.
        if (size > MaxShowSize) {
            size = MaxShowSize;
        }
        dotSize = Utils.dip2px(mContext,3);
        margins = Utils.dip2px(mContext, 2);

        if (indicatorViews == null) {
            indicatorViews = new ArrayList<>();
        }else
        {
            indicatorViews.clear();
            removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
        params.setMargins(margins, margins, margins, margins);
        for (int i = 0; i < size; i++) {
            View view = new View(mContext);
            view.setBackgroundResource(noSelectDrawable);
            addView(view, params);
            indicatorViews.add(view);
        }

        if (indicatorViews.size() > 0) {
            indicatorViews.get(0).setBackgroundResource(selectDrawable);
        }
    }

    /**
     * 设置选中的页
     * @param position
     */
    public void setSelectedPage(int position) {
        if (indicatorViews == null || indicatorViews.size() == 0) {
            return;
        }
        // With 5 marks, position 12 highlights mark 2; a negative position yields a negative
        // remainder that matches no index, so every mark is left unselected.
        int realPosition = position % indicatorViews.size();//取模计算圆点的位置
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == realPosition) {
                indicatorViews.get(i).setBackgroundResource(selectDrawable);
            } else {
                indicatorViews.get(i).setBackgroundResource(noSelectDrawable);
            }
        }
    }
}

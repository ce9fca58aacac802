// Stand-in for XBanner (com.xhb:xbanner, not served): the common part of XBannerCircle and
// XCommonViewBanner, a ViewPager of one page per data item, optionally looping when swiped by
// hand and playing on by itself, that hands each page to the app to fill and reports clicks and
// page changes with the item's own position.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike XBanner, this stub draws no indicator dots or tip title and reads none of XBanner's XML
 * attributes, so auto-play, its fixed interval and hand loop can be set only from code (hand loop
 * only through XCommonViewBanner).
 */
abstract class XBannerBase extends RelativeLayout {
    private static final int LOOP_FACTOR = 200;
    private static final long AUTO_PLAY_INTERVAL = 5000;

    private final ViewPager viewPager;
    private final List<Object> data = new ArrayList<>();
    private int pageLayoutId;
    protected boolean handLoop;
    private boolean autoPlay;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * This timer keeps running while the user touches or drags the pager, whereas XBanner stops
     * auto-play when a touch goes down and starts it again when the touch ends.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int next = viewPager.getCurrentItem() + 1;
            PagerAdapter adapter = viewPager.getAdapter();
            viewPager.setCurrentItem(adapter != null && next < adapter.getCount() ? next : 0);
            scheduleAutoPlay();
        }
    };

    XBannerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && !data.isEmpty()) {
                    pageChangeListener.onPageScrolled(position % data.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null && !data.isEmpty()) {
                    pageChangeListener.onPageSelected(position % data.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** The page view used when no page layout is given. */
    abstract View createDefaultPageView(Context context);

    /** Hands the page to the app's XBannerAdapter. */
    abstract void loadPage(Object model, View view, int position);

    /** Hands a page click to the app's OnItemClickListener. */
    abstract void clickPage(Object model, View view, int position);

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        autoPlay = autoPlayAble;
        scheduleAutoPlay();
    }

    /** In clip-children mode the neighbouring pages show at both sides of the current one. */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        int side = clipChildrenMode ? (int) (30 * getResources().getDisplayMetrics().density) : 0;
        setClipChildren(!clipChildrenMode);
        viewPager.setClipChildren(!clipChildrenMode);
        LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        params.leftMargin = side;
        params.rightMargin = side;
        viewPager.setLayoutParams(params);
        viewPager.setPageMargin(side / 3);
    }

    void setData(int layoutId, List<?> models) {
        pageLayoutId = layoutId;
        data.clear();
        if (models != null) {
            data.addAll(models);
        }
        // The app may have called removeAllViews() before handing in new data.
        if (viewPager.getParent() == null) {
            addView(viewPager, viewPager.getLayoutParams());
        }
        viewPager.setAdapter(new BannerAdapter());
        if (isLooping()) {
            viewPager.setCurrentItem(data.size() * (LOOP_FACTOR / 2), false);
        }
        scheduleAutoPlay();
    }

    private boolean isLooping() {
        return handLoop && data.size() > 1;
    }

    private void scheduleAutoPlay() {
        removeCallbacks(autoPlayTask);
        if (autoPlay && data.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLooping() ? data.size() * LOOP_FACTOR : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = position % data.size();
            final Object model = data.get(realPosition);
            final View page = pageLayoutId != 0
                    ? LayoutInflater.from(getContext()).inflate(pageLayoutId, container, false)
                    : createDefaultPageView(getContext());
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPage(model, page, realPosition);
                }
            });
            container.addView(page);
            loadPage(model, page, realPosition);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

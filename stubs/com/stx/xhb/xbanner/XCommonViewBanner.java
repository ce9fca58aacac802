// Stand-in for XBanner's XCommonViewBanner (a customised XBanner, com.xhb:xbanner, not served): a
// banner whose pages are empty RelativeLayouts that the app fills, and which can loop when swiped.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.List;

public class XCommonViewBanner extends XBannerBase {
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;

    public XCommonViewBanner(Context context) {
        this(context, null);
    }

    public XCommonViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Whether swiping past the last page goes on to the first, and back. Set before the data. */
    public void setHandLoop(boolean handLoop) {
        this.handLoop = handLoop;
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        setData(0, models);
    }

    @Override
    View createDefaultPageView(Context context) {
        RelativeLayout page = new RelativeLayout(context);
        page.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    void loadPage(Object model, View view, int position) {
        if (bannerAdapter != null) {
            bannerAdapter.loadBanner(this, model, view, position);
        }
    }

    @Override
    void clickPage(Object model, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, model, view, position);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XCommonViewBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XCommonViewBanner banner, Object model, View view, int position);
    }
}

// Stand-in for XBanner's XBannerCircle (a customised XBanner, com.xhb:xbanner, not served): a
// banner whose pages are pictures (ImageView) or views inflated from a given layout.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class XBannerCircle extends XBannerBase {
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;

    public XBannerCircle(Context context) {
        this(context, null);
    }

    public XBannerCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setBannerData(List<?> models) {
        setData(0, models);
    }

    public void setBannerData(int layoutResId, List<?> models) {
        setData(layoutResId, models);
    }

    @Override
    View createDefaultPageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return imageView;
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
        void loadBanner(XBannerCircle banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBannerCircle banner, Object model, View view, int position);
    }
}

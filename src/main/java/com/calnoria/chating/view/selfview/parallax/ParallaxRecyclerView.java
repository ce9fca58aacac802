/*
 * Registers a scroll listener in its constructor. On every scroll callback it walks the currently
 * attached children and asks each holder that is a ParallaxViewHolder to reposition its parallax
 * image relative to this list. Other holder types are skipped, so plain items can share the list.
 */
package com.calnoria.chating.view.selfview.parallax;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动时让可见的 ParallaxViewHolder 平移其视差图片
 */
public class ParallaxRecyclerView extends RecyclerView {

    public ParallaxRecyclerView(Context context) {
        this(context, null);
    }

    public ParallaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                for (int i = 0; i < getChildCount(); i++) {
                    ViewHolder holder = getChildViewHolder(getChildAt(i));
                    if (holder instanceof ParallaxViewHolder) {
                        ((ParallaxViewHolder) holder).animateImage(ParallaxRecyclerView.this);
                    }
                }
            }
        });
    }
}

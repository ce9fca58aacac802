/*
 * Replaces smooth scrolling to a position with a LinearSmoothScroller whose time per pixel is the
 * fixed speed given at construction. Screen density is ignored, and a smaller speed scrolls
 * faster.
 */
package com.calnoria.chating.view.selfview.recyView;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可调平滑滚动速度的 LinearLayoutManager：speed 为每像素毫秒数（越小越快）
 */
public class ScollLinearLayoutManager extends LinearLayoutManager {

    private final float speed;

    public ScollLinearLayoutManager(Context context, float speed) {
        super(context);
        this.speed = speed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // For example, speed 0.5 takes roughly 500ms to cover 1000px on any screen.
                return speed;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}

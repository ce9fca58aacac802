/*
 * Connects ShowRewardRecordActivity's view fields to views found by id under a root view, and
 * routes clicks on top_plane to the activity's itemClick. unbind reverses all of it and can run
 * only once.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ShowRewardRecordActivity_ViewBinding implements Unbinder {
    private ShowRewardRecordActivity target;

    private View topPlaneView;

    public ShowRewardRecordActivity_ViewBinding(ShowRewardRecordActivity target) {
        // With no root given, the window's decor view is searched, so every id in the activity
        // layout is reachable.
        this(target, target.getWindow().getDecorView());
    }

    public ShowRewardRecordActivity_ViewBinding(final ShowRewardRecordActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field in the given description when
        // the id is absent, so a layout missing any of these views stops the binding here.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.baseBg = Utils.findRequiredView(source, R.id.base_bg, "field 'baseBg'");
        target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        topPlaneView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession before
        // handing the view to itemClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShowRewardRecordActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.baseBg = null;
        target.tvEmptyCenter = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        // Removing the click listener lets the view stop holding a reference back to the activity.
        topPlaneView.setOnClickListener(null);
        topPlaneView = null;
    }
}

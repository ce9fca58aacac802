/*
 * Wires a VipRechargeLogActivity to its layout: the constructor looks up five required views by id
 * and stores them in the activity's fields, then attaches a debounced click listener on the
 * top_plane view that forwards to itemClick. unbind reverses this by clearing each field and that
 * listener, and it may be called only once.
 */
package com.calnoria.chating.view.my.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class VipRechargeLogActivity_ViewBinding implements Unbinder {

    private VipRechargeLogActivity target;

    private View topPlaneView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public VipRechargeLogActivity_ViewBinding(VipRechargeLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipRechargeLogActivity_ViewBinding(final VipRechargeLogActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_fans, "field 'emptyLayout'", LinearLayout.class);
        View view;
        // The click view is kept in a field only so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        topPlaneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipRechargeLogActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.tvEmptyCenter = null;
        target.emptyLayout = null;

        topPlaneView.setOnClickListener(null);
        topPlaneView = null;
    }
}

/*
 * Binds UserRateHistroyPersonActivity's annotated fields and its back click to views found under
 * the window's decor view, and clears them again in unbind. The constructor fills the four view
 * fields and puts a debouncing click listener on top_plane that calls itemClick. unbind nulls
 * those fields, removes that listener and drops the activity reference.
 */
package com.calnoria.chating.view.activity.rate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserRateHistroyPersonActivity_ViewBinding implements Unbinder {
    private UserRateHistroyPersonActivity target;

    private View topPlaneView;

    public UserRateHistroyPersonActivity_ViewBinding(UserRateHistroyPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserRateHistroyPersonActivity_ViewBinding(final UserRateHistroyPersonActivity target, View source) {
        this.target = target;

        // These are required lookups: ButterKnife throws if the id is missing or the view has
        // another type, and the message names the field.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        topPlaneView = view;
        // DebouncingOnClickListener drops clicks that follow too closely on an accepted one, so
        // rapid taps trigger one back press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserRateHistroyPersonActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.tvEmptyCenter = null;

        topPlaneView.setOnClickListener(null);
        topPlaneView = null;
    }
}

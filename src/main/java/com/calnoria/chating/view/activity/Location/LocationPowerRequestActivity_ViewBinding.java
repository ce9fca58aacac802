/*
 * Connects the ll_bg view of LocationPowerRequestActivity's layout to its itemClick handler, so a
 * tap on the background reaches the activity. unbind detaches that listener and throws if called a
 * second time.
 */
package com.calnoria.chating.view.activity.Location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LocationPowerRequestActivity_ViewBinding implements Unbinder {
    private LocationPowerRequestActivity target;

    private View llBgView;

    public LocationPowerRequestActivity_ViewBinding(LocationPowerRequestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocationPowerRequestActivity_ViewBinding(LocationPowerRequestActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_bg, "method 'itemClick'");
        llBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target's itemClick takes no argument, so the clicked view is not passed on.
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        LocationPowerRequestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener stops the view from keeping a reference to the activity.
        llBgView.setOnClickListener(null);
        llBgView = null;
    }
}

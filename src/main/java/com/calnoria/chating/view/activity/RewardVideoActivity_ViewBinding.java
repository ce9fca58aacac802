/*
 * Wires RewardVideoActivity's top_plane, top_title and top views into its fields and sends
 * top_plane clicks to backToPrev. unbind clears the fields and the listener, and it can run only
 * once.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.R;

public class RewardVideoActivity_ViewBinding implements Unbinder {
    private RewardVideoActivity target;

    private View topPlaneView;

    public RewardVideoActivity_ViewBinding(RewardVideoActivity target) {
        // The decor view holds the inflated layout, so this form needs setContentView called
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public RewardVideoActivity_ViewBinding(final RewardVideoActivity target, View source) {
        this.target = target;

        // top_plane is both the topPlane field and the back-click target, so one lookup serves
        // both.
        View view = Utils.findRequiredView(source, R.id.top_plane, "field 'topPlane' and method 'backToPrev'");
        target.topPlane = Utils.castView(view, R.id.top_plane, "field 'topPlane'", ImageView.class);
        topPlaneView = view;
        // The debouncing listener ignores a rapid second tap, so backToPrev is not called twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backToPrev();
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        // A layout without these ids throws here and names the field in the message.
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RewardVideoActivity target = this.target;
        // The target is nulled first, so a repeated unbind throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topPlane = null;
        target.topTitle = null;
        target.top = null;

        topPlaneView.setOnClickListener(null);
        topPlaneView = null;
    }
}

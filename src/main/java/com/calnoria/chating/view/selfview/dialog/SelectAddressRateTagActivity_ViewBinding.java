/*
 * Connects the activity's recycler field and its click handlers to views found under a root view,
 * and later releases them. The one-argument constructor uses the window's decor view as that root.
 * The commit button and the top panel each get a debouncing listener that forwards the tapped view
 * to itemClick. unbind clears the field and both listeners; a second call throws
 * IllegalStateException, because target is already null by then.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectAddressRateTagActivity_ViewBinding implements Unbinder {
    private SelectAddressRateTagActivity target;
    /**
     * The two clicked views are kept so unbind can remove their listeners.
     */
    private View commitView;
    private View topPlaneView;

    public SelectAddressRateTagActivity_ViewBinding(SelectAddressRateTagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectAddressRateTagActivity_ViewBinding(final SelectAddressRateTagActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.remark_recy_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'itemClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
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
        SelectAddressRateTagActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        commitView.setOnClickListener(null);
        commitView = null;
        topPlaneView.setOnClickListener(null);
        topPlaneView = null;
    }
}

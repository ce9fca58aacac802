/*
 * Wires the fragment's two @BindView fields to views found by id in the given root view, and
 * clears them again in unbind. If a required view is missing from the layout, the lookup fails
 * with the quoted field description in its message.
 */
package com.calnoria.chating.view.msg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FeedBackMessageListFragment_ViewBinding implements Unbinder {
    private FeedBackMessageListFragment target;

    public FeedBackMessageListFragment_ViewBinding(FeedBackMessageListFragment target, View source) {
        this.target = target;

        target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FeedBackMessageListFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmptyCenter = null;
        target.recyclerView = null;
    }
}

/*
 * Looks up four views by id in the fragment's layout, casts each to its declared type and stores
 * it in the fragment's fields, and unbind() later clears the same four fields. This object holds
 * the fragment only between those two calls, and a second unbind() throws because its reference is
 * already null.
 */
package com.calnoria.chating.view.activity.punch;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PunchSearchFindFragment_ViewBinding implements Unbinder {
    private PunchSearchFindFragment target;

    /**
     * Each lookup throws, naming the quoted field, if the id is missing or the view has another
     * type, so a layout change fails here rather than as a later null view.
     */
    public PunchSearchFindFragment_ViewBinding(PunchSearchFindFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recycleView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
        target.ll_empty_near = Utils.findRequiredViewAsType(source, R.id.ll_empty_near, "field 'll_empty_near'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The reference is copied and then nulled first, so a repeat call sees null and throws
        // instead of clearing twice.
        PunchSearchFindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.ll_empty_search = null;
        target.ll_empty_near = null;
    }
}

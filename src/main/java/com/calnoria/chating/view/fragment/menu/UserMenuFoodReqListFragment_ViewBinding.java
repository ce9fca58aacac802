/*
 * Wires the fragment's three view fields by id when constructed: findRequired lookups fail when
 * the layout lacks an id. unbind sets those fields to null again, so any code that runs afterwards
 * must check for null, as addDataCompare does.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserMenuFoodReqListFragment_ViewBinding implements Unbinder {
    private UserMenuFoodReqListFragment target;

    public UserMenuFoodReqListFragment_ViewBinding(UserMenuFoodReqListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvEmptyCenter = Utils.findRequiredView(source, R.id.tv_empty_center, "field 'tvEmptyCenter'");
    }

    @Override
    public void unbind() {
        UserMenuFoodReqListFragment target = this.target;
        // A second unbind throws, because the first one sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.tvEmptyCenter = null;
    }
}

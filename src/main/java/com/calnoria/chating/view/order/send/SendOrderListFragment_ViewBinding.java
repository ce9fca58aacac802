/*
 * Fills the fragment's five view fields by finding their ids in the given root view, and sets them
 * back to null on unbind.
 */
package com.calnoria.chating.view.order.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SendOrderListFragment_ViewBinding implements Unbinder {
    private SendOrderListFragment target;

    public SendOrderListFragment_ViewBinding(SendOrderListFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or wrong view type throws, and the error names the
        // field.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvEmptyCenter = Utils.findRequiredView(source, R.id.ll_empty_seller, "field 'tvEmptyCenter'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.iv_empty_icon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'iv_empty_icon'", ImageView.class);
    }

    /**
     * Clears the target's views so the fragment does not hold them after its view goes away.
     */
    @Override
    public void unbind() {
        SendOrderListFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.tvEmptyCenter = null;
        target.recyclerView = null;
        target.tv_empty = null;
        target.iv_empty_icon = null;
    }
}

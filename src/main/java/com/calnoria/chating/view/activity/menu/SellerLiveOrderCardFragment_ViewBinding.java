/*
 * Binds the fragment's four view fields to their views by resource id when it is constructed,
 * failing if any required view is missing, and clears those fields again in unbind. The target is
 * held only between construction and the first unbind call.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SellerLiveOrderCardFragment_ViewBinding implements Unbinder {
    private SellerLiveOrderCardFragment target;

    public SellerLiveOrderCardFragment_ViewBinding(SellerLiveOrderCardFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvEmptyCenter = Utils.findRequiredView(source, R.id.ll_empty_seller, "field 'tvEmptyCenter'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.iv_empty_icon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'iv_empty_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SellerLiveOrderCardFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.tvEmptyCenter = null;
        target.recyclerView = null;
        target.iv_empty_icon = null;
    }
}

/*
 * Fills the fragment's four view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id with findRequiredViewAsType, which requires the view to
 * exist with the given type. unbind nulls the fields and the stored target, so it can run once; a
 * second call throws IllegalStateException.
 */
package com.calnoria.chating.view.live.addSale;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectLiveSaleShopFragment_ViewBinding implements Unbinder {
    private SelectLiveSaleShopFragment target;

    public SelectLiveSaleShopFragment_ViewBinding(SelectLiveSaleShopFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recycleView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
        target.ll_empty_near = Utils.findRequiredViewAsType(source, R.id.ll_empty_near, "field 'll_empty_near'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectLiveSaleShopFragment target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.ll_empty_search = null;
        target.ll_empty_near = null;

    }
}

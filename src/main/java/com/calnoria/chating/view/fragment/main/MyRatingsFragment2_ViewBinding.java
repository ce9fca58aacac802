/*
 * Butter Knife binding for MyRatingsFragment2: the constructor finds the refresh layout, grid and
 * empty layout by id in the inflated source, checks their types and stores them in the fragment's
 * fields; a missing view makes the lookup fail. unbind nulls the three fields and the target, and
 * a repeated unbind throws.
 */
package com.calnoria.chating.view.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MyRatingsFragment2_ViewBinding implements Unbinder {
    private MyRatingsFragment2 target;

    public MyRatingsFragment2_ViewBinding(MyRatingsFragment2 target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_ratings, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ratings, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_ratings, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyRatingsFragment2 target = this.target;
        // A null target means unbind already ran, so the second call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}

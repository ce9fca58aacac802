/*
 * Binds a price-option row holder. The three price texts and tv_top are looked up as required
 * views, and the layout container is both stored in layout and given a debounced click listener
 * that passes the clicked view to itemClick. unbind nulls the five fields and detaches that
 * listener, and a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.my.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class VipRechargePriceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VipRechargePriceAdapter.ViewHolder target;

    private View layoutClickView;

    public VipRechargePriceAdapter$ViewHolder_ViewBinding(final VipRechargePriceAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_realPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'tv_realPrice'", TextView.class);
        View view;
        // The raw view from the lookup is kept in view so the listener is attached to the same
        // view the field points at.
        target.layout = Utils.castView(view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'itemClick'"), R.id.layout, "field 'layout'", LinearLayout.class);
        // Held apart from target.layout because unbind clears that field first and still needs
        // this reference.
        layoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    }

    @Override
    public void unbind() {
        VipRechargePriceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_price = null;
        target.tv_realPrice = null;
        target.layout = null;
        target.tv_top = null;

        layoutClickView.setOnClickListener(null);
        layoutClickView = null;
    }
}

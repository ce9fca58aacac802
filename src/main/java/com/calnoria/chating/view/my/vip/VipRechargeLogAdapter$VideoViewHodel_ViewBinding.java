/*
 * Binds a recharge-log row holder to its row view. It casts the img_head view into imgHead and
 * hooks a debounced click on it that calls imgHeadClick, then fills the three text fields. unbind
 * nulls these fields and removes the click listener, and calling it twice throws.
 */
package com.calnoria.chating.view.my.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class VipRechargeLogAdapter$VideoViewHodel_ViewBinding implements Unbinder {
    private VipRechargeLogAdapter.VideoViewHodel target;

    private View imgHeadView;

    public VipRechargeLogAdapter$VideoViewHodel_ViewBinding(final VipRechargeLogAdapter.VideoViewHodel target,
            View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and the raw view is kept in view
        // so the listener can be set on it below.
        target.imgHead = Utils.castView(view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'imgHeadClick'"), R.id.img_head, "field 'imgHead'", ImageView.class);
        imgHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgHeadClick();
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_changeAmount = Utils.findRequiredViewAsType(source, R.id.tv_changeAmount, "field 'tv_changeAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        VipRechargeLogAdapter.VideoViewHodel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHead = null;
        target.tvName = null;
        target.tv_time = null;
        target.tv_changeAmount = null;

        // Detaching the listener drops the anonymous class's reference to the holder.
        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
    }
}

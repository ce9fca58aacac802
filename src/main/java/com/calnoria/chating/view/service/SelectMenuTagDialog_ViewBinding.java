/*
 * Connects the dialog's views to its fields and its back button to `itemClick`. The constructor
 * looks up the title view and tag flow layout by id and attaches a debounced click listener to the
 * back image. `unbind` reverses all of this and can succeed only once.
 */
package com.calnoria.chating.view.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class SelectMenuTagDialog_ViewBinding implements Unbinder {
    private SelectMenuTagDialog target;

    private View viewImgBack;

    public SelectMenuTagDialog_ViewBinding(final SelectMenuTagDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_menu_tag, "field 'flowLayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'itemClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectMenuTagDialog target = this.target;
        // A second call throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.flowLayout = null;

        // Removing the click listener stops a later tap from reaching the dialog after unbinding.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}

/*
 * Binds the two fields of RepMenuTitleViewHolder, the tv_title text and the img_switch image, from
 * the row view at construction, failing if either id is missing. unbind nulls both fields. It
 * works once; a second call finds target null and throws.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MenuGraidCardAdapter$RepMenuTitleViewHolder_ViewBinding implements Unbinder {
    private MenuGraidCardAdapter.RepMenuTitleViewHolder target;

    public MenuGraidCardAdapter$RepMenuTitleViewHolder_ViewBinding(MenuGraidCardAdapter.RepMenuTitleViewHolder target, View view) {
        this.target = target;

        // Both lookups search under the row's root view.
        target.tvtitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvtitle'", TextView.class);
        target.imgSwitch = Utils.findRequiredViewAsType(view, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    }

    @Override
    public void unbind() {
        MenuGraidCardAdapter.RepMenuTitleViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvtitle = null;
        target.imgSwitch = null;
    }
}

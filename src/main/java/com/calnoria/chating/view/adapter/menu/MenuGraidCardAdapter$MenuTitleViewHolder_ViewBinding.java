/*
 * Fills MenuTitleViewHolder.tvtitle from the row's tv_title view at construction, failing if that
 * id is missing, and clears it again on unbind.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MenuGraidCardAdapter$MenuTitleViewHolder_ViewBinding implements Unbinder {
    private MenuGraidCardAdapter.MenuTitleViewHolder target;

    public MenuGraidCardAdapter$MenuTitleViewHolder_ViewBinding(MenuGraidCardAdapter.MenuTitleViewHolder target, View view) {
        this.target = target;

        target.tvtitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target first is what makes a second unbind throw.
        MenuGraidCardAdapter.MenuTitleViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvtitle = null;
    }
}

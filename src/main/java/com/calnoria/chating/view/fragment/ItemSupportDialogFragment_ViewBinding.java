/*
 * Binds ItemSupportDialogFragment.totalMoney to the TextView with id total_money inside a given
 * root view, and sets it back to null on unbind. findRequiredViewAsType fails when that id is
 * missing or is not a TextView. Unbinding twice throws IllegalStateException.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ItemSupportDialogFragment_ViewBinding implements Unbinder {
    private ItemSupportDialogFragment target;

    public ItemSupportDialogFragment_ViewBinding(ItemSupportDialogFragment target, View source) {
        this.target = target;

        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemSupportDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalMoney = null;
    }
}

/*
 * Binds the five TextView fields of AcountDetailDialog to views found by id under a given root
 * view, and clears them again on unbind. The constructor must run before the dialog uses the
 * fields. unbind may succeed only once per binding.
 */
package com.calnoria.chating.view.my.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * 账户明细
 */
public class AcountDetailDialog_ViewBinding implements Unbinder {
    private AcountDetailDialog target;

    public AcountDetailDialog_ViewBinding(AcountDetailDialog target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent or the view
        // is not a TextView.
        target.tv_paidMoney = Utils.findRequiredViewAsType(source, R.id.tv_paidMoney, "field 'tv_paidMoney'", TextView.class);
        target.tv_reMoney = Utils.findRequiredViewAsType(source, R.id.tv_reMoney, "field 'tv_reMoney'", TextView.class);
        target.tv_liveMoney = Utils.findRequiredViewAsType(source, R.id.tv_liveMoney, "field 'tv_liveMoney'", TextView.class);
        target.tv_proMoney = Utils.findRequiredViewAsType(source, R.id.tv_proMoney, "field 'tv_proMoney'", TextView.class);
        target.tv_discountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountMoney, "field 'tv_discountMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        AcountDetailDialog target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call hits this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the dialog holds no view references after unbinding.
        target.tv_paidMoney = null;
        target.tv_reMoney = null;
        target.tv_liveMoney = null;
        target.tv_proMoney = null;
        target.tv_discountMoney = null;
    }
}

/*
 * Butter Knife binding for MerchantsPzFragment: the constructor looks up three required views in
 * the inflated source and writes them into the fragment's package-visible fields, failing if any
 * id is missing. unbind clears those fields and the target once; a second unbind throws.
 */
package com.calnoria.chating.view.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MerchantsPzFragment_ViewBinding implements Unbinder {
    private MerchantsPzFragment target;

    public MerchantsPzFragment_ViewBinding(MerchantsPzFragment target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredView(source, R.id.ll_pz_empty, "field 'emptyView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pz, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_pz, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MerchantsPzFragment target = this.target;
        // target doubles as the bound flag, so clearing it makes any repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}

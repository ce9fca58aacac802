/*
 * Butter Knife view binding for UserMenuBaseInfoFragment: the constructor looks up each required
 * view in the inflated root, fills the fragment's fields and routes tv_empty clicks to itemClick.
 * unbind nulls those fields again, and the fragment's null checks on tvDesc depend on that to tell
 * bound views from unbound ones.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserMenuBaseInfoFragment_ViewBinding implements Unbinder {
    private UserMenuBaseInfoFragment target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View tvEmptyView;

    public UserMenuBaseInfoFragment_ViewBinding(final UserMenuBaseInfoFragment target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvPhoneTips = Utils.findRequiredViewAsType(source, R.id.tv_phone_tips, "field 'tvPhoneTips'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'itemClick'");
        target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        tvEmptyView = view;
        // The debouncing listener suppresses rapid repeat clicks before they reach itemClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clientView) {
                target.itemClick(clientView);

            }
        });
        target.tvAddressOther = Utils.findRequiredViewAsType(source, R.id.tv_address_other, "field 'tvAddressOther'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }


    @Override
    public void unbind() {
        UserMenuBaseInfoFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhone = null;
        target.tvPhoneTips = null;
        target.tvEmpty = null;
        target.tvAddressOther = null;
        target.tvDesc = null;
        target.tvAddress = null;

        tvEmptyView.setOnClickListener(null);
        tvEmptyView = null;
    }
}

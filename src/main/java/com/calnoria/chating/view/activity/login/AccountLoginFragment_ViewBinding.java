/*
 * Generated ButterKnife binding that `ButterKnife.bind` constructs. It fills the fragment's two
 * `EditText` fields from the layout and sends clicks on `tv_login` and `tv_switch` to `ViewClick`.
 * It keeps the target and clicked views so that `unbind` can clear the fields and listeners.
 */
package com.calnoria.chating.view.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AccountLoginFragment_ViewBinding implements Unbinder {
    private AccountLoginFragment target;

    private View tvLoginView;
    private View tvSwitchView;

    /**
     * Each `findRequired` call throws if its id is missing from the layout, naming the field or
     * method in the message.
     */
    public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
        this.target = target;

        View view;
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'ViewClick'");
        tvLoginView = view;
        // Both listeners debounce, so a repeat click in quick succession is dropped; both forward
        // the clicked view, so `ViewClick` tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch, "method 'ViewClick'");
        tvSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AccountLoginFragment target = this.target;
        // A second `unbind` throws, because `target` was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtPhone = null;
        target.edtPassword = null;

        // Removing the listeners stops the views from keeping a reference back to the fragment.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvSwitchView.setOnClickListener(null);
        tvSwitchView = null;
    }
}

/*
 * Wires RegisterAllTypePersonActivity's layout to its fields and click methods, and undoes that
 * wiring on unbind. The constructor fills topTitle, titleText and forgetPasswordText. It sends
 * clicks on the forget-password text, the background and the top_plane view to skipForgetPassword,
 * closeKeyBroad and closeActivity. Each clicked view is kept in a field so unbind can detach its
 * listener. unbind may run only once.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.R;

public class RegisterAllTypePersonActivity_ViewBinding implements Unbinder {
    private RegisterAllTypePersonActivity target;

    private View forgetPasswordView;
    private View llBgView;
    private View topPlaneView;

    public RegisterAllTypePersonActivity_ViewBinding(RegisterAllTypePersonActivity target) {
        // The decor view is used as the search root, so this form needs the content view already
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterAllTypePersonActivity_ViewBinding(final RegisterAllTypePersonActivity target, View source) {
        this.target = target;

        // A missing id throws at bind time and names the field in the message, rather than leaving
        // a null field.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'titleText'", TextView.class);
        // tv_forget_password is both a field and a click target, so one lookup serves both and is
        // then cast to TextView.
        View view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'forgetPasswordText' and method 'skipForgetPassword'");
        target.forgetPasswordText = Utils.castView(view, R.id.tv_forget_password, "field 'forgetPasswordText'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.skipForgetPassword();
            }
        });
        // ll_bg gets no field, only a listener; the view is still stored so unbind can remove that
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_bg, "method 'closeKeyBroad'");
        llBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.closeKeyBroad();
            }
        });
        // top_plane is likewise bound only to closeActivity.
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'closeActivity'");
        topPlaneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.closeActivity();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterAllTypePersonActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.titleText = null;
        target.forgetPasswordText = null;

        // Clearing the listeners drops the views' references to the activity.
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        llBgView.setOnClickListener(null);
        llBgView = null;
        topPlaneView.setOnClickListener(null);
        topPlaneView = null;
    }
}

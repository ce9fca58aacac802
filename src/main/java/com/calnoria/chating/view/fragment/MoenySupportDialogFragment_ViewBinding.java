/*
 * Binds the two views of MoenySupportDialogFragment from a given root view: headImg to the
 * CircleImageView with id real_avatar, and needPayTitle to the TextView with id need_pay_title.
 * unbind clears both fields and the stored target. Because the target is gone after that, a second
 * unbind throws IllegalStateException.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.CircleImageView;

public class MoenySupportDialogFragment_ViewBinding implements Unbinder {
    private MoenySupportDialogFragment target;

    public MoenySupportDialogFragment_ViewBinding(MoenySupportDialogFragment target, View source) {
        this.target = target;

        target.headImg = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'headImg'", CircleImageView.class);
        target.needPayTitle = Utils.findRequiredViewAsType(source, R.id.need_pay_title, "field 'needPayTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MoenySupportDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.needPayTitle = null;
    }
}

/*
 * Connects the dialog to its inflated views. The constructor fills the tag field and sends
 * debounced clicks on the save view to itemClick. unbind clears both the field and the click
 * listener so the view and dialog references are released, and it may only succeed once.
 */
package com.calnoria.chating.view.service;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UpdateMyMenuTagDialog_ViewBinding implements Unbinder {
    private UpdateMyMenuTagDialog target;

    private View tvSaveView;

    public UpdateMyMenuTagDialog_ViewBinding(UpdateMyMenuTagDialog target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is absent or
        // has another type.
        target.edit_tag = Utils.findRequiredViewAsType(source, R.id.edit_tag, "field 'edit_tag'", EditText.class);

        tvSaveView = Utils.findRequiredView(source, R.id.tv_save, "method 'itemClick'");
        tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateMyMenuTagDialog target = this.target;
        // A null target means unbind already ran, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_tag = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}

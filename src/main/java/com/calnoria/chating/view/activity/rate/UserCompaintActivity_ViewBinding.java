/*
 * Connects UserCompaintActivity to its layout. It looks up five required views by id and stores
 * them in the activity's fields. It gives the top_plane and tv_complaint views debounced click
 * listeners that both call itemClick, which tells them apart by view id. unbind reverses this by
 * clearing the fields and removing both listeners. A second unbind throws IllegalStateException.
 */
package com.calnoria.chating.view.activity.rate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserCompaintActivity_ViewBinding implements Unbinder {
    private UserCompaintActivity target;

    private View view7f0a07b3;
    private View view7f0a0878;

    /**
     * Uses the window's decor view as the root, so every id is looked up across the whole activity
     * layout.
     */
    public UserCompaintActivity_ViewBinding(UserCompaintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with the quoted field or method name if the id is not in the layout.
     */
    public UserCompaintActivity_ViewBinding(final UserCompaintActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.tvSelectTag = Utils.findRequiredViewAsType(source, R.id.tv_select_tag, "field 'tvSelectTag'", TextView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.picRecyView = Utils.findRequiredViewAsType(source, R.id.pic_recy_view, "field 'picRecyView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        // Kept so unbind can remove the listener from this exact view.
        view7f0a07b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complaint, "method 'itemClick'");
        view7f0a0878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserCompaintActivity target = this.target;
        // The cleared target marks this binding as already used, so a repeat call fails here
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.topTitle = null;
        target.tvSelectTag = null;
        target.edtContent = null;
        target.picRecyView = null;

        // Removing the listeners drops their references to the activity, so clicks after unbind do
        // nothing.
        view7f0a07b3.setOnClickListener(null);
        view7f0a07b3 = null;
        view7f0a0878.setOnClickListener(null);
        view7f0a0878 = null;
    }
}

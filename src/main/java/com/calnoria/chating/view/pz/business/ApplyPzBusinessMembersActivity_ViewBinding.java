/*
 * Connects ApplyPzBusinessMembersActivity to its layout. The title and member grid are looked up
 * by id into the activity's fields, the reject and agree buttons forward to its onClick, and the
 * top bar view calls cancel. The three clicked views are held here so unbind can remove their
 * listeners; unbind clears everything and throws if it is called a second time.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ApplyPzBusinessMembersActivity_ViewBinding implements Unbinder {
    private ApplyPzBusinessMembersActivity target;

    private View view7f0a0b23;
    private View view7f0a07e9;
    private View view7f0a07b3;

    public ApplyPzBusinessMembersActivity_ViewBinding(ApplyPzBusinessMembersActivity target) {
        // Searching from the decor view requires setContentView to have run first, as onCreate
        // does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyPzBusinessMembersActivity_ViewBinding(final ApplyPzBusinessMembersActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
        target.rv_persons = Utils.findRequiredViewAsType(source, R.id.rv_persons, "field 'rv_persons'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_unagree, "method 'onClick'");
        view7f0a0b23 = view;
        // Both buttons share one onClick, which branches on the view id; this debounce comes on
        // top of the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
        view7f0a07e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'cancel'");
        view7f0a07b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyPzBusinessMembersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rv_persons = null;

        view7f0a0b23.setOnClickListener(null);
        view7f0a0b23 = null;
        view7f0a07e9.setOnClickListener(null);
        view7f0a07e9 = null;
        view7f0a07b3.setOnClickListener(null);
        view7f0a07b3 = null;
    }
}

/*
 * Binds CheckEducationDialog's RecyclerView field and routes the cancel and confirm views to its
 * onViewClicked through debounced listeners. The two button views are kept privately so unbind can
 * detach their listeners. unbind must run at most once per binding; a second call throws
 * IllegalStateException.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CheckEducationDialog_ViewBinding implements Unbinder {
    private CheckEducationDialog target;

    private View cancelEducationView;
    private View confirmEducationView;

    public CheckEducationDialog_ViewBinding(final CheckEducationDialog target, View source) {
        this.target = target;

        View view;
        // Throws with this description in the message if rv_education is missing or is not a
        // RecyclerView.
        target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'mRecyclerList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_education, "method 'onViewClicked'");
        cancelEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share onViewClicked, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_education_confirm, "method 'onViewClicked'");
        confirmEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before cleanup makes any later unbind fail fast at the check.
        CheckEducationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRecyclerList = null;

        // The listeners capture the dialog, so they are removed to stop the views from keeping it
        // reachable.
        cancelEducationView.setOnClickListener(null);
        this.cancelEducationView = null;
        confirmEducationView.setOnClickListener(null);
        this.confirmEducationView = null;
    }
}

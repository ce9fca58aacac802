/*
 * Binds an AddPzActivityProcessActivity to its layout. The constructor looks up five required
 * views into the activity's fields, then attaches debounced click listeners: the content row, time
 * row, save and delete buttons forward to the activity's onClick, and the top bar view calls
 * cancel. Each clicked view is kept in a field here so unbind can detach its listener. unbind
 * clears the target's fields and listeners, and a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AddPzActivityProcessActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is what marks this binding as
     * already cleared.
     */
    private AddPzActivityProcessActivity target;

    private View view7f0a0450;
    private View view7f0a0542;
    private View view7f0a0a50;
    private View view7f0a0894;
    private View view7f0a07b3;

    public AddPzActivityProcessActivity_ViewBinding(AddPzActivityProcessActivity target) {
        // Searches from the window's decor view, so every bound id must already be in the
        // activity's content view when this runs; a missing id makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddPzActivityProcessActivity_ViewBinding(final AddPzActivityProcessActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
        target.sendChatPicRecyclerview = Utils.findRequiredViewAsType(source, R.id.sendChatPic_recyclerview, "field 'sendChatPicRecyclerview'", RecyclerView.class);
        target.sendChatPicDragHint = Utils.findRequiredViewAsType(source, R.id.sendChatPic_drag_hint, "field 'sendChatPicDragHint'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
        view7f0a0450 = view;
        // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
        // still pending, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
        view7f0a0542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_process, "method 'onClick'");
        view7f0a0a50 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_process, "method 'onClick'");
        view7f0a0894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The top bar view calls cancel with no View argument, unlike the four onClick views,
        // which the activity tells apart by id.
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
        AddPzActivityProcessActivity target = this.target;
        // Guards against a second unbind; the target is read into a local first so the rest of the
        // method can still reach it after the field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.sendChatPicRecyclerview = null;
        target.sendChatPicDragHint = null;
        target.tv_content = null;
        target.tv_time = null;

        // Listeners are removed before the references are dropped so the views stop holding
        // anonymous classes that capture the activity.
        view7f0a0450.setOnClickListener(null);
        view7f0a0450 = null;
        view7f0a0542.setOnClickListener(null);
        view7f0a0542 = null;
        view7f0a0a50.setOnClickListener(null);
        view7f0a0a50 = null;
        view7f0a0894.setOnClickListener(null);
        view7f0a0894 = null;
        view7f0a07b3.setOnClickListener(null);
        view7f0a07b3 = null;
    }
}

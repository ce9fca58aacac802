/*
 * Binds MsgSettingActivity's title, its four check boxes and its back click to views found under
 * the window's decor view, and clears them in unbind. The constructor fills the five view fields
 * and puts a debouncing click listener on top_plane that passes the clicked view to itemClick.
 * unbind nulls the fields, removes that listener and drops the activity reference.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MsgSettingActivity_ViewBinding implements Unbinder {
    private MsgSettingActivity target;

    private View topPlaneView;

    public MsgSettingActivity_ViewBinding(MsgSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgSettingActivity_ViewBinding(final MsgSettingActivity target, View source) {
        this.target = target;

        // These are required lookups: ButterKnife throws if the id is missing or the view has
        // another type, and the message names the field.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.switchBook = Utils.findRequiredViewAsType(source, R.id.switch_book, "field 'switchBook'", CheckBox.class);
        target.switchReward = Utils.findRequiredViewAsType(source, R.id.switch_reward, "field 'switchReward'", CheckBox.class);
        target.switchVoice = Utils.findRequiredViewAsType(source, R.id.switch_voice, "field 'switchVoice'", CheckBox.class);
        target.switch_at = Utils.findRequiredViewAsType(source, R.id.switch_at, "field 'switch_at'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        topPlaneView = view;
        // Rapid repeated taps are debounced into one call, and the clicked view is passed on so
        // that itemClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MsgSettingActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.switchBook = null;
        target.switchReward = null;
        target.switchVoice = null;
        target.switch_at = null;

        topPlaneView.setOnClickListener(null);
        topPlaneView = null;
    }
}

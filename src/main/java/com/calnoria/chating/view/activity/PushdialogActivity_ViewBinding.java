/*
 * Wires PushdialogActivity's layout to its fields and click methods, and undoes that wiring on
 * unbind. The constructor finds each required view, assigns the activity fields and installs click
 * listeners that call dimiss and watchLive. The clickable views are kept in fields so unbind can
 * detach their listeners. unbind works only once, because it clears target first.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.R;

public class PushdialogActivity_ViewBinding implements Unbinder {
    private PushdialogActivity target;

    private View imgIgnoreView;
    private View imgJoinView;

    public PushdialogActivity_ViewBinding(PushdialogActivity target) {
        // The decor view covers the whole window, so this form must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public PushdialogActivity_ViewBinding(final PushdialogActivity target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        View view = Utils.findRequiredView(source, R.id.img_ignore, "field 'imgIgnore' and method 'dimiss'");
        target.imgIgnore = Utils.castView(view, R.id.img_ignore, "field 'imgIgnore'", ImageView.class);
        imgIgnoreView = view;
        // The debouncing listener ignores a click that arrives right after another one, so a
        // double tap calls dimiss once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.dimiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_join, "field 'imgJoin' and method 'watchLive'");
        target.imgJoin = Utils.castView(view, R.id.img_join, "field 'imgJoin'", ImageView.class);
        imgJoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.watchLive();
            }
        });
    }

    @Override
    public void unbind() {
        PushdialogActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.imgIgnore = null;
        target.imgJoin = null;

        // Removing the listeners stops the views from holding a reference back to the activity.
        imgIgnoreView.setOnClickListener(null);
        imgIgnoreView = null;
        imgJoinView.setOnClickListener(null);
        imgJoinView = null;
    }
}

/*
 * Binds UserBlackActivity's title field and sends clicks on top_plane to its itemClick. unbind
 * clears both and refuses a second call.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserBlackActivity_ViewBinding implements Unbinder {
    private UserBlackActivity target;

    private View topPlaneView;

    public UserBlackActivity_ViewBinding(UserBlackActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public UserBlackActivity_ViewBinding(final UserBlackActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        topPlaneView = view;
        // Repeated rapid clicks are filtered before itemClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserBlackActivity target = this.target;
        // target is cleared first, so any later unbind sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;

        topPlaneView.setOnClickListener(null);
        topPlaneView = null;
    }
}

/*
 * Generated ButterKnife binding that looks up the title and the three tag layouts by id, stores
 * them in the activity's fields and wires the top_plane view to cancel(). unbind may run once; it
 * clears those fields and the click listener.
 */
package com.calnoria.chating.view.msg.label;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class OtherUserYxActivity_ViewBinding implements Unbinder {
    private OtherUserYxActivity target;
    /**
     * Kept so unbind can detach the listener set on top_plane.
     */
    private View view2131363763;

    public OtherUserYxActivity_ViewBinding(OtherUserYxActivity target) {
        // Uses the window's decor view as the root to search, so setContentView must have run
        // before this.
        this(target, target.getWindow().getDecorView());
    }

    public OtherUserYxActivity_ViewBinding(final OtherUserYxActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without these views fails at bind time.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
        target.tags_user = Utils.findRequiredViewAsType(source, R.id.tags_user, "field 'tags_user'", TagFlowLayout.class);
        target.tags_choose = Utils.findRequiredViewAsType(source, R.id.tags_choose, "field 'tags_choose'", TagFlowLayout.class);
        target.tags_yx = Utils.findRequiredViewAsType(source, R.id.tags_yx, "field 'tags_yx'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'cancel'");
        view2131363763 = view;
        // The debouncing listener drops taps that land before its re-enable message runs on the
        // main thread. This adds to cancel's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        OtherUserYxActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.tags_user = null;
        target.tags_choose = null;
        target.tags_yx = null;

        view2131363763.setOnClickListener(null);
        view2131363763 = null;
    }
}

/*
 * Connects a GroupRtcJoinAdapter.DefaultViewHolder to its row by finding the required image view,
 * storing it in the holder's imgView and sending its clicks to itemClick through a debouncing
 * listener. unbind undoes both steps, and a second call throws.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRtcJoinAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
    private GroupRtcJoinAdapter.DefaultViewHolder target;

    /**
     * Holds the image view so unbind can remove its click listener after the holder's field has
     * been set to null.
     */
    private View view2131362566;

    public GroupRtcJoinAdapter$DefaultViewHolder_ViewBinding(final GroupRtcJoinAdapter.DefaultViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_view, "field 'imgView' and method 'itemClick'");
        target.imgView = Utils.castView(view, R.id.img_view, "field 'imgView'", ImageView.class);
        view2131362566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        GroupRtcJoinAdapter.DefaultViewHolder target = this.target;
        // The target field also records whether the binding is live, since null means unbind has
        // already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgView = null;

        view2131362566.setOnClickListener(null);
        view2131362566 = null;
    }
}

/*
 * Generated ButterKnife binding that fills the dialog's two tag layout fields from the given root
 * view. It routes taps on the cancel and confirm views to onClick, which tells them apart by id.
 * unbind clears the fields and both listeners and may run only once.
 */
package com.calnoria.chating.view.msg.label.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class PostLableDialog_ViewBinding implements Unbinder {
    private PostLableDialog target;

    /**
     * Both fields hold the button views so unbind can remove their listeners.
     */
    private View view2131363893;
    private View view2131363955;

    public PostLableDialog_ViewBinding(final PostLableDialog target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws here, at bind time.
        target.tags_choose = Utils.findRequiredViewAsType(source, R.id.tags_choose, "field 'tags_choose'", TagFlowLayout.class);
        target.tags_yx = Utils.findRequiredViewAsType(source, R.id.tags_yx, "field 'tags_yx'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
        view2131363893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_common_confirm, "method 'onClick'");
        view2131363955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostLableDialog target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tags_choose = null;
        target.tags_yx = null;

        view2131363893.setOnClickListener(null);
        view2131363893 = null;
        view2131363955.setOnClickListener(null);
        view2131363955 = null;
    }
}

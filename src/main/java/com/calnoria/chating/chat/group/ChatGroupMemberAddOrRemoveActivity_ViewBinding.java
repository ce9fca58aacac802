/*
 * Connects ChatGroupMemberAddOrRemoveActivity to its layout: it looks up five views into the
 * activity's fields and routes clicks on top_plane and tv_invite to itemClick. Unbind reverses
 * this by clearing those fields and detaching both click listeners.
 */
package com.calnoria.chating.chat.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupMemberAddOrRemoveActivity_ViewBinding implements Unbinder {
    private ChatGroupMemberAddOrRemoveActivity target;

    private View view7f0a07b3;
    private View view7f0a0910;

    public ChatGroupMemberAddOrRemoveActivity_ViewBinding(ChatGroupMemberAddOrRemoveActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ChatGroupMemberAddOrRemoveActivity_ViewBinding(final ChatGroupMemberAddOrRemoveActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the layout has no view
        // with that id or the view is of the wrong type.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImage'", ImageView.class);
        target.rv_persons = Utils.findRequiredViewAsType(source, R.id.rv_persons, "field 'rv_persons'", RecyclerView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_invite_num = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tv_invite_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        view7f0a07b3 = view;
        // The debouncing listener drops a second click delivered before the first has been
        // handled, so a double tap does not call itemClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite, "method 'itemClick'");
        view7f0a0910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatGroupMemberAddOrRemoveActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.rightImage = null;
        target.rv_persons = null;
        target.ll_bottom = null;
        target.tv_invite_num = null;

        view7f0a07b3.setOnClickListener(null);
        view7f0a07b3 = null;
        view7f0a0910.setOnClickListener(null);
        view7f0a0910 = null;
    }
}

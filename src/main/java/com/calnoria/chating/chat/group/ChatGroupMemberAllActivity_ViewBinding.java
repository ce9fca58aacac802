/*
 * Connects ChatGroupMemberAllActivity to its layout: it looks up the title and grid views into the
 * activity's fields and routes clicks on top_plane to cancel. Unbind clears those fields and
 * removes the click listener.
 */
package com.calnoria.chating.chat.group;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupMemberAllActivity_ViewBinding implements Unbinder {
    private ChatGroupMemberAllActivity target;

    private View view7f0a07b3;

    public ChatGroupMemberAllActivity_ViewBinding(ChatGroupMemberAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatGroupMemberAllActivity_ViewBinding(final ChatGroupMemberAllActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
        target.rv_persons = Utils.findRequiredViewAsType(source, R.id.rv_persons, "field 'rv_persons'", RecyclerView.class);
        // The lookup fails if top_plane is missing, so the layout must contain it even though no
        // field holds it.
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'cancel'");
        view7f0a07b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        ChatGroupMemberAllActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rv_persons = null;

        view7f0a07b3.setOnClickListener(null);
        view7f0a07b3 = null;
    }
}

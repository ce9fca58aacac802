/*
 * Looks up the fragment's five annotated views by id in the inflated layout and assigns them to
 * its fields, then sets them back to null on unbind. A missing or wrongly typed view fails at bind
 * time, with the field description in the error.
 */
package com.calnoria.chating.view.msg.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CommentsFoodMessageFragment_ViewBinding implements Unbinder {
    private CommentsFoodMessageFragment target;

    public CommentsFoodMessageFragment_ViewBinding(CommentsFoodMessageFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and have the declared class; the string names the
        // field in the failure message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'emptyView'", TextView.class);
        target.iv_empty_icon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'iv_empty_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommentsFoodMessageFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call before
        // the view fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.ll_empty_search = null;
        target.emptyView = null;
        target.iv_empty_icon = null;
    }
}

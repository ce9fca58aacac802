/*
 * Connects ShowCommentRecordActivity's view fields to views looked up by id under a root view, and
 * routes clicks on the top_plane view into itemClick. unbind nulls those fields and detaches the
 * click listener, and it may be called only once.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.GifView;

public class ShowCommentRecordActivity_ViewBinding implements Unbinder {
    private ShowCommentRecordActivity target;

    private View topPlaneView;

    public ShowCommentRecordActivity_ViewBinding(ShowCommentRecordActivity target) {
        // Uses the activity window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public ShowCommentRecordActivity_ViewBinding(final ShowCommentRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not found under the root, naming the field in
        // its message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
        target.llWeakNet = Utils.findRequiredView(source, R.id.ll_weak_net, "field 'llWeakNet'");
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.imgFavAnimo = Utils.findRequiredViewAsType(source, R.id.img_fav_animo, "field 'imgFavAnimo'", GifView.class);
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        topPlaneView = view;
        // The debouncing listener suppresses repeated rapid clicks before forwarding to itemClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShowCommentRecordActivity target = this.target;
        // Clearing target first makes a second unbind call fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.llWeakNet = null;
        target.topTitle = null;
        target.imgFavAnimo = null;

        // Removing the listener stops the view from keeping a reference to the activity.
        topPlaneView.setOnClickListener(null);
        topPlaneView = null;
    }
}

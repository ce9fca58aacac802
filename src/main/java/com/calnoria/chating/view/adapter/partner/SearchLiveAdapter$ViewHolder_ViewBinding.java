/*
 * Connects a SearchLiveAdapter row's views to its ViewHolder. It fills the avatar, nickname and
 * follow fields, and sends taps on the follow button, the row and the chat button to the holder's
 * itemClick. The three tapped views are kept in this binding so that unbind can remove their
 * listeners and clear the holder's fields. unbind works once only, and a repeat call throws
 * IllegalStateException.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SearchLiveAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * A null value marks the binding as cleared; unbind checks it before doing anything.
     */
    private SearchLiveAdapter.ViewHolder target;
    private View tvFavClickView;
    private View rnRowView;
    private View tvChatView;

    public SearchLiveAdapter$ViewHolder_ViewBinding(SearchLiveAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        // One lookup of tv_fav serves both the typed field and the click listener; the description
        // string appears in the exception if the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.tv_fav, "field 'tvFav' and method 'itemClick'");
        target.tvFav = Utils.castView(view, R.id.tv_fav, "field 'tvFav'", TextView.class);
        tvFavClickView = view;
        // Every listener forwards the view it got, so the holder can switch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rn_row, "method 'itemClick'");
        rnRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "method 'itemClick'");
        tvChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchLiveAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvNickname = null;
        target.tvFav = null;

        // Detaching each listener before dropping the reference lets the views no longer call back
        // into the holder.
        tvFavClickView.setOnClickListener(null);
        tvFavClickView = null;
        rnRowView.setOnClickListener(null);
        rnRowView = null;
        tvChatView.setOnClickListener(null);
        tvChatView = null;
    }
}

/*
 * Wires a SearchAdapter row's views into its ViewHolder and sends taps on three of them to the
 * holder's itemClick, then undoes all of it in unbind. The constructor looks each view up by id
 * inside the row view and fills the holder's fields. It also keeps the three tapped views in its
 * own fields, so that unbind can later detach their listeners. unbind may run only once, because a
 * second call throws.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind, so a null value means this binding is already spent.
     */
    private SearchAdapter.ViewHolder target;
    private View tvFavClickView;
    private View rnRowView;
    private View tvChatView;

    public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        // tv_fav is both a field and a click target, so it is looked up once without a type, cast
        // for the field, and then reused for the listener; a missing id throws with the given
        // description.
        view = Utils.findRequiredView(source, R.id.tv_fav, "field 'tvFav' and method 'itemClick'");
        target.tvFav = Utils.castView(view, R.id.tv_fav, "field 'tvFav'", TextView.class);
        tvFavClickView = view;
        // Each listener passes the tapped view on, and itemClick tells the three targets apart by
        // its id.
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
        SearchAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvNickname = null;
        target.tvFav = null;

        // Removing the listeners lets the row views stop holding references back to the holder.
        tvFavClickView.setOnClickListener(null);
        tvFavClickView = null;
        rnRowView.setOnClickListener(null);
        rnRowView = null;
        tvChatView.setOnClickListener(null);
        tvChatView = null;
    }
}

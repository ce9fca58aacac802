/*
 * Connects a SelectGroupPersonAdapter row's views to its ViewHolder by id and sends taps on the
 * ll_partner container to the holder's itemClick. The constructor fills seven holder fields and
 * keeps the container view in this binding. unbind later clears those fields and the container's
 * listener, and it throws if called a second time.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectGroupPersonAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind.
     */
    private SelectGroupPersonAdapter.ViewHolder target;
    private View llPartnerView;

    public SelectGroupPersonAdapter$ViewHolder_ViewBinding(SelectGroupPersonAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
        // tvOnline is found as a plain View with no cast, since the holder only changes its
        // visibility.
        target.tvOnline = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline'");
        target.tvReceiveState = Utils.findRequiredViewAsType(source, R.id.tv_receive_state, "field 'tvReceiveState'", TextView.class);
        // Only ll_partner gets a listener, so taps elsewhere in the row do nothing unless they
        // land inside it.
        view = Utils.findRequiredView(source, R.id.ll_partner, "method 'itemClick'");
        llPartnerView = view;
        // Passes the container view on, and itemClick checks its id before acting.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectGroupPersonAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSelect = null;
        target.imgHead = null;
        target.imgUserTag = null;
        target.tvNickName = null;
        target.tvUserInfo = null;
        target.tvOnline = null;
        target.tvReceiveState = null;

        // Clearing the listener lets the container no longer reach the holder.
        llPartnerView.setOnClickListener(null);
        llPartnerView = null;
    }
}

/*
 * Connects a LiveLinkAdapter.ViewHolder to its row by storing the partner frame, cover image,
 * network and type labels and the video-scan view in the holder. The remote-scan view, also stored
 * as imgDel, and a separate click area both send debounced clicks to itemClick with the clicked
 * view, and itemClick tells them apart by id. unbind clears every holder field, removes both
 * listeners and throws if it is called a second time.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LiveLinkAdapter.ViewHolder target;

    /**
     * This is the same view as target.imgDel. It is kept here because unbind sets the holder field
     * to null before it removes the listeners.
     */
    private View view2131362523;

    /**
     * The click area is bound only for its click and has no holder field, so unbind can reach it
     * only through this reference.
     */
    private View view2131364762;

    public LiveLinkAdapter$ViewHolder_ViewBinding(final LiveLinkAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.flPartner = Utils.findRequiredViewAsType(source, R.id.spoview_partner, "field 'flPartner'", FrameLayout.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_remote_scan, "field 'imgDel' and method 'itemClick'");
        target.imgDel = view;
        view2131362523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.tvNetType = Utils.findRequiredViewAsType(source, R.id.tv_net_type, "field 'tvNetType'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.videoScan = Utils.findRequiredView(source, R.id.video_scan, "field 'videoScan'");
        view = Utils.findRequiredView(source, R.id.view_click, "method 'itemClick'");
        view2131364762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveLinkAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flPartner = null;
        target.imgCover = null;
        target.imgDel = null;
        target.tvNetType = null;
        target.tvType = null;
        target.videoScan = null;

        view2131362523.setOnClickListener(null);
        view2131362523 = null;
        view2131364762.setOnClickListener(null);
        view2131364762 = null;
    }
}

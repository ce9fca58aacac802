/*
 * Connects ClipPicDialog to its layout through ButterKnife: the constructor finds the crop view
 * and four buttons under the given root, puts the crop view into the dialog's field and sends
 * every button click to itemClick. unbind undoes this and may run only once.
 */
package com.calnoria.chating.view.selfview.clip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ClipPicDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private ClipPicDialog target;

    /**
     * These button views are kept only so unbind can remove their click listeners.
     */
    private View view2131362435;
    private View view2131364390;
    private View view2131364428;
    private View view2131363932;

    public ClipPicDialog_ViewBinding(final ClipPicDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks that id, so a missing view fails at bind
        // time.
        target.imgClip = Utils.findRequiredViewAsType(source, R.id.img_clip, "field 'imgClip'", CropImageView.class);
        view = Utils.findRequiredView(source, R.id.img_cancel, "method 'itemClick'");
        view2131362435 = view;
        // The debouncing listener ignores a click that follows another too quickly, so a fast
        // double tap reaches itemClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'itemClick'");
        view2131364428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rect, "method 'itemClick'");
        view2131364390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_circle, "method 'itemClick'");
        view2131363932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClipPicDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClip = null;

        view2131362435.setOnClickListener(null);
        view2131362435 = null;
        view2131364390.setOnClickListener(null);
        view2131364390 = null;
        view2131364428.setOnClickListener(null);
        view2131364428 = null;
        view2131363932.setOnClickListener(null);
        view2131363932 = null;
    }
}

/*
 * Connects MediaPickerActivity's layout to its fields and click handler. The constructor finds the
 * top_title, tv_save, iv_right and top_plane views by id and stores the first three on the
 * activity. Clicks on the last three go to itemClick through debouncing listeners. unbind undoes
 * all of this and may run only once.
 */
package com.calnoria.chating.MediaPicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MediaPickerActivity_ViewBinding implements Unbinder {
    private MediaPickerActivity target;

    private View mDoneView;

    private View mRightImageView;

    private View mTopPlaneView;

    public MediaPickerActivity_ViewBinding(MediaPickerActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MediaPickerActivity_ViewBinding(final MediaPickerActivity target, View source) {
        this.target = target;

        View view;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        // findRequiredView throws if the id is missing; the quoted text only names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mDone' and method 'itemClick'");
        target.mDone = Utils.castView(view, R.id.tv_save, "field 'mDone'", TextView.class);
        mDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'rightImage' and method 'itemClick'");
        target.rightImage = Utils.castView(view, R.id.iv_right, "field 'rightImage'", ImageView.class);
        mRightImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // top_plane has no field on the activity; its view is kept only here so that unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
        mTopPlaneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MediaPickerActivity target = this.target;
        // Clearing target first makes a second unbind call fail with this exception instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.mDone = null;
        target.rightImage = null;

        mDoneView.setOnClickListener(null);
        mDoneView = null;
        mRightImageView.setOnClickListener(null);
        mRightImageView = null;
        mTopPlaneView.setOnClickListener(null);
        mTopPlaneView = null;
    }
}

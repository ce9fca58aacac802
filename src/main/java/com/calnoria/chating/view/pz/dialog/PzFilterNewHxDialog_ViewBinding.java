/*
 * ButterKnife binding for PzFilterNewHxDialog. It assigns four views, two tag flow layouts, the
 * close icon and the my-label text view, from source by id. unbind nulls them again.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class PzFilterNewHxDialog_ViewBinding implements Unbinder {
    private PzFilterNewHxDialog target;

    public PzFilterNewHxDialog_ViewBinding(PzFilterNewHxDialog target, View source) {
        this.target = target;

        target.fl_age_tag = Utils.findRequiredViewAsType(source, R.id.fl_age_tag, "field 'fl_age_tag'", TagFlowLayout.class);
        target.fl_label = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'fl_label'", TagFlowLayout.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_my_label = Utils.findRequiredViewAsType(source, R.id.tv_my_label, "field 'tv_my_label'", TextView.class);
    }

    @Override
    public void unbind() {
        PzFilterNewHxDialog target = this.target;
        // A second unbind throws IllegalStateException, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_age_tag = null;
        target.fl_label = null;
        target.iv_close = null;
        target.tv_my_label = null;
    }
}

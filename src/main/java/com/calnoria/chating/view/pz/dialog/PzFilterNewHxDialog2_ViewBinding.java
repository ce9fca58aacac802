/*
 * ButterKnife binding for PzFilterNewHxDialog2. The constructor looks up twenty views under source
 * by id and assigns them to the dialog's fields. These are the age tag flow layout, seventeen
 * label text views, the close icon and the my-label text view. unbind nulls those same fields and
 * drops the reference to the dialog. A second unbind on the same binding throws instead of
 * silently doing nothing.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class PzFilterNewHxDialog2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that was already
     * released.
     */
    private PzFilterNewHxDialog2 target;

    /**
     * Each lookup checks both presence and type. The quoted field name is used in the error raised
     * when a view with that id is missing or of another class, so every id in the dialog's layout
     * must exist there.
     */
    public PzFilterNewHxDialog2_ViewBinding(PzFilterNewHxDialog2 target, View source) {
        this.target = target;

        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tags_ageTag, "field 'flowLayout'", TagFlowLayout.class);
        target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
        target.tv_label2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tv_label2'", TextView.class);
        target.tv_label3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tv_label3'", TextView.class);
        target.tv_label4 = Utils.findRequiredViewAsType(source, R.id.tv_label4, "field 'tv_label4'", TextView.class);
        target.tv_label5 = Utils.findRequiredViewAsType(source, R.id.tv_label5, "field 'tv_label5'", TextView.class);
        target.tv_label6 = Utils.findRequiredViewAsType(source, R.id.tv_label6, "field 'tv_label6'", TextView.class);
        target.tv_label7 = Utils.findRequiredViewAsType(source, R.id.tv_label7, "field 'tv_label7'", TextView.class);
        target.tv_label8 = Utils.findRequiredViewAsType(source, R.id.tv_label8, "field 'tv_label8'", TextView.class);
        target.tv_label9 = Utils.findRequiredViewAsType(source, R.id.tv_label9, "field 'tv_label9'", TextView.class);
        target.tv_label10 = Utils.findRequiredViewAsType(source, R.id.tv_label10, "field 'tv_label10'", TextView.class);
        target.tv_label11 = Utils.findRequiredViewAsType(source, R.id.tv_label11, "field 'tv_label11'", TextView.class);
        target.tv_label12 = Utils.findRequiredViewAsType(source, R.id.tv_label12, "field 'tv_label12'", TextView.class);
        target.tv_label13 = Utils.findRequiredViewAsType(source, R.id.tv_label13, "field 'tv_label13'", TextView.class);
        target.tv_label14 = Utils.findRequiredViewAsType(source, R.id.tv_label14, "field 'tv_label14'", TextView.class);
        target.tv_label15 = Utils.findRequiredViewAsType(source, R.id.tv_label15, "field 'tv_label15'", TextView.class);
        target.tv_label16 = Utils.findRequiredViewAsType(source, R.id.tv_label16, "field 'tv_label16'", TextView.class);
        target.tv_label17 = Utils.findRequiredViewAsType(source, R.id.tv_label17, "field 'tv_label17'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_my_label = Utils.findRequiredViewAsType(source, R.id.tv_my_label, "field 'tv_my_label'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the field nulling below still has the
        // dialog to work on.
        PzFilterNewHxDialog2 target = this.target;
        // Guards against a double unbind; the first call succeeds and any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the dialog from holding its views after unbind; code
        // that still touches them would then hit null.
        target.flowLayout = null;
        target.tv_label1 = null;
        target.tv_label2 = null;
        target.tv_label3 = null;
        target.tv_label4 = null;
        target.tv_label5 = null;
        target.tv_label6 = null;
        target.tv_label7 = null;
        target.tv_label8 = null;
        target.tv_label9 = null;
        target.tv_label10 = null;
        target.tv_label11 = null;
        target.tv_label12 = null;
        target.tv_label13 = null;
        target.tv_label14 = null;
        target.tv_label15 = null;
        target.tv_label16 = null;
        target.tv_label17 = null;
        target.iv_close = null;
        target.tv_my_label = null;
    }
}

/*
 * Wires the fragment's five view fields from the inflated layout by id, checking each view's type.
 * unbind sets every field back to null, and a second call throws.
 */
package com.calnoria.chating.scan.qrcode;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.scan.qrcode.zxing.view.ViewfinderView;
import com.calnoria.chating.view.activity.R;

public class WashCarQRCodeFragment_ViewBinding implements Unbinder {
    private WashCarQRCodeFragment target;

    /**
     * Each lookup throws if its id is absent or the view has the wrong type, and the message names
     * the field.
     */
    public WashCarQRCodeFragment_ViewBinding(WashCarQRCodeFragment target, View source) {
        this.target = target;

        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
        target.scanBgView = Utils.findRequiredView(source, R.id.scan_bg_view, "field 'scanBgView'");
        target.layoutFocusing = Utils.findRequiredViewAsType(source, R.id.focusing, "field 'layoutFocusing'", FrameLayout.class);
        target.scanTips_ll = Utils.findRequiredViewAsType(source, R.id.scan_tips_ll, "field 'scanTips_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WashCarQRCodeFragment target = this.target;
        // The target is cleared before the fields are, so any later unbind call fails here instead
        // of unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewfinderView = null;
        target.surfaceView = null;
        target.scanBgView = null;
        target.layoutFocusing = null;
        target.scanTips_ll = null;
    }
}

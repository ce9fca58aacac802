/*
 * Fills the six option views of a ShowVipActDialog by id, and sends clicks on close_dialog to
 * itemClick through a debouncing listener. The close view is kept privately so unbind can detach
 * its listener. unbind nulls the six fields and throws IllegalStateException on a second call.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ShowVipActDialog_ViewBinding implements Unbinder {
  private ShowVipActDialog target;

  private View closeDialogView;

  public ShowVipActDialog_ViewBinding(ShowVipActDialog target, View source) {
    this.target = target;

    // Each lookup carries the field name in its description, so a missing or wrongly typed view
    // reports which field failed.
    target.ll_vip3 = Utils.findRequiredViewAsType(source, R.id.ll_vip3, "field 'll_vip3'", LinearLayout.class);
    target.tv_vip3_send = Utils.findRequiredViewAsType(source, R.id.tv_vip3_send, "field 'tv_vip3_send'", TextView.class);
    target.ll_vip6 = Utils.findRequiredViewAsType(source, R.id.ll_vip6, "field 'll_vip6'", LinearLayout.class);
    target.tv_vip6_send = Utils.findRequiredViewAsType(source, R.id.tv_vip6_send, "field 'tv_vip6_send'", TextView.class);
    target.ll_vip12 = Utils.findRequiredViewAsType(source, R.id.ll_vip12, "field 'll_vip12'", LinearLayout.class);
    target.tv_vip12_send = Utils.findRequiredViewAsType(source, R.id.tv_vip12_send, "field 'tv_vip12_send'", TextView.class);
    View view;
    // close_dialog has no field in the dialog and is referenced only through closeDialogView.
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'itemClick'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowVipActDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call is caught by the check
    // above.
    this.target = null;

    target.ll_vip3 = null;
    target.tv_vip3_send = null;
    target.ll_vip6 = null;
    target.tv_vip6_send = null;
    target.ll_vip12 = null;
    target.tv_vip12_send = null;

    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}

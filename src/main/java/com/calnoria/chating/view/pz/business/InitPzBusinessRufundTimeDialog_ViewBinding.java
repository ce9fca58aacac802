/*
 * Connects the refund-time dialog to its layout. The constructor looks up each required view under
 * source by id. It stores seven of them in the dialog's fields and gives six clickable views a
 * debouncing listener that forwards the clicked view to the dialog's single onClick. References to
 * those six views are kept here so that unbind can detach their listeners and clear the dialog's
 * fields. unbind works once; a second call throws.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InitPzBusinessRufundTimeDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled and whose onClick receives clicks; set to null by unbind, which
   * is how a repeated unbind is detected.
   */
  private InitPzBusinessRufundTimeDialog target;

  /**
   * Held only so that unbind can remove this view's click listener; the dialog gets no field for
   * some of these views.
   */
  private View view7f0a048e;

  private View view7f0a0458;

  private View view7f0a0457;

  private View view7f0a0835;

  private View view7f0a0873;

  private View view7f0a0456;

  public InitPzBusinessRufundTimeDialog_ViewBinding(InitPzBusinessRufundTimeDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_hour_24, "field 'll_hour_24' and method 'onClick'");
    target.ll_hour_24 = Utils.castView(view, R.id.ll_hour_24, "field 'll_hour_24'", LinearLayout.class);
    view7f0a048e = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click is
    // still pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_check_hour_24 = Utils.findRequiredViewAsType(source, R.id.iv_check_hour_24, "field 'iv_check_hour_24'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_7, "field 'll_day_7' and method 'onClick'");
    target.ll_day_7 = Utils.castView(view, R.id.ll_day_7, "field 'll_day_7'", LinearLayout.class);
    view7f0a0458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_check_day_7 = Utils.findRequiredViewAsType(source, R.id.iv_check_day_7, "field 'iv_check_day_7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_15, "field 'll_day_15' and method 'onClick'");
    target.ll_day_15 = Utils.castView(view, R.id.ll_day_15, "field 'll_day_15'", LinearLayout.class);
    view7f0a0457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_check_day_15 = Utils.findRequiredViewAsType(source, R.id.iv_check_day_15, "field 'iv_check_day_15'", ImageView.class);
    target.tv_custom_time = Utils.findRequiredViewAsType(source, R.id.tv_custom_time, "field 'tv_custom_time'", TextView.class);
    // Cancel, confirm and the custom-time row are bound for clicks only, with no dialog field, so
    // onClick has to tell all six views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
    view7f0a0835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "method 'onClick'");
    view7f0a0873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom_time, "method 'onClick'");
    view7f0a0456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InitPzBusinessRufundTimeDialog target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_hour_24 = null;
    target.iv_check_hour_24 = null;
    target.ll_day_7 = null;
    target.iv_check_day_7 = null;
    target.ll_day_15 = null;
    target.iv_check_day_15 = null;
    target.tv_custom_time = null;

    // Removing each listener drops the anonymous class's reference to the dialog before the view
    // reference is cleared.
    view7f0a048e.setOnClickListener(null);
    view7f0a048e = null;
    view7f0a0458.setOnClickListener(null);
    view7f0a0458 = null;
    view7f0a0457.setOnClickListener(null);
    view7f0a0457 = null;
    view7f0a0835.setOnClickListener(null);
    view7f0a0835 = null;
    view7f0a0873.setOnClickListener(null);
    view7f0a0873 = null;
    view7f0a0456.setOnClickListener(null);
    view7f0a0456 = null;
  }
}

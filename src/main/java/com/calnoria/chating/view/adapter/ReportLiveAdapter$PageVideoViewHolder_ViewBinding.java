/*
 * Connects the single image field of ReportLiveAdapter.PageVideoViewHolder to the report_show_img
 * view in a row, and clears it on a one-time unbind.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ReportLiveAdapter$PageVideoViewHolder_ViewBinding implements Unbinder {
  private ReportLiveAdapter.PageVideoViewHolder target;

  public ReportLiveAdapter$PageVideoViewHolder_ViewBinding(
      ReportLiveAdapter.PageVideoViewHolder target, View source) {
    this.target = target;

    // Looked up by id under source and cast to ImageView; a missing view throws and names the
    // field.
    target.img = Utils.findRequiredViewAsType(source, R.id.report_show_img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportLiveAdapter.PageVideoViewHolder target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}

/*
 * Binds the single cover ImageView of a ScanPicSimpleAdapter row holder and clears it again in
 * unbind, which throws if called a second time. No click handler is attached.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ScanPicSimpleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScanPicSimpleAdapter.MyViewHolder target;

  public ScanPicSimpleAdapter$MyViewHolder_ViewBinding(ScanPicSimpleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no img_cover view or that view is not an ImageView.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanPicSimpleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
  }
}

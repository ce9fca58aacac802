/*
 * Connects a ScanMediaBottomCircleAdapter row holder to its row view: it sets imgHeadBig from the
 * view found by id and sends clicks on fl_img_base to itemClick. unbind clears the field and the
 * click listener, and a second call throws.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class ScanMediaBottomCircleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScanMediaBottomCircleAdapter.MyViewHolder target;

  private View flImgBaseView;

  public ScanMediaBottomCircleAdapter$MyViewHolder_ViewBinding(
      ScanMediaBottomCircleAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgHeadBig = Utils.findRequiredViewAsType(source, R.id.img_big_head, "field 'imgHeadBig'", RoundedImageView.class);
    // The frame has no holder field, so only its view is kept so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.fl_img_base, "method 'itemClick'");
    flImgBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanMediaBottomCircleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before releasing views makes any repeated unbind fail at the check above.
    this.target = null;

    target.imgHeadBig = null;

    flImgBaseView.setOnClickListener(null);
    flImgBaseView = null;
  }
}

/*
 * Binds one row of VlogMiniAdapter. It finds the required img_view in the row, stores it as the
 * holder's imgView and sends debounced clicks to the holder's itemClick. unbind clears both the
 * field and the listener, and throws if it is called twice.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.view.activity.R;

public class VlogMiniAdapter$ImgViewHolder_ViewBinding implements Unbinder {
  private VlogMiniAdapter.ImgViewHolder target;

  private View imgViewClickView;

  /**
   * There is only a two-argument constructor. source is the row's itemView, which the holder
   * passes to ButterKnife.bind.
   */
  public VlogMiniAdapter$ImgViewHolder_ViewBinding(final VlogMiniAdapter.ImgViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_view, "field 'imgView' and method 'itemClick'");
    target.imgView = Utils.castView(view, R.id.img_view, "field 'imgView'", SimpleDraweeView.class);
    imgViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    VlogMiniAdapter.ImgViewHolder target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the holder.
    imgViewClickView.setOnClickListener(null);
    imgViewClickView = null;
  }
}

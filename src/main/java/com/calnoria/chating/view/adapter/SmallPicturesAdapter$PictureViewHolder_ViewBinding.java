/*
 * Finds the picture, frame and play-icon views of one picture row inside the source view and
 * stores them into the holder's fields, then sets them back to null on unbind.
 * Utils.findRequiredViewAsType fails when an id is absent or has the wrong view type, and the
 * quoted field name is used in that error.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SmallPicturesAdapter$PictureViewHolder_ViewBinding implements Unbinder {
  private SmallPicturesAdapter.PictureViewHolder target;

  @UiThread
  public SmallPicturesAdapter$PictureViewHolder_ViewBinding(SmallPicturesAdapter.PictureViewHolder target,
      View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.flImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'flImg'", RelativeLayout.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallPicturesAdapter.PictureViewHolder target = this.target;
    // Each binding can be unbound only once: the first call clears target, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.flImg = null;
    target.imgVideoPlay = null;
  }
}

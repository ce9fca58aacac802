/*
 * Finds the picture, frame and play-icon views of one row inside the source view and assigns them
 * to the holder's fields, and sets them to null again on unbind. A missing id, or a view of the
 * wrong type, makes Utils.findRequiredViewAsType throw, with the quoted field name in the message.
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

public class SmallPicturesWithIDAdapter$PictureViewHolder_ViewBinding implements Unbinder {
  private SmallPicturesWithIDAdapter.PictureViewHolder target;

  @UiThread
  public SmallPicturesWithIDAdapter$PictureViewHolder_ViewBinding(
      SmallPicturesWithIDAdapter.PictureViewHolder target, View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.flImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'flImg'", RelativeLayout.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallPicturesWithIDAdapter.PictureViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.flImg = null;
    target.imgVideoPlay = null;
  }
}

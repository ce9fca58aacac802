/*
 * Links a video row holder's videoCover field to the ImageView with id video_cover under the
 * source view, and clears it on unbind. A missing or wrongly typed view throws at construction.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class VideoImagesAdapter$MainVideoViewHolder_ViewBinding implements Unbinder {
  private VideoImagesAdapter.MainVideoViewHolder target;

  public VideoImagesAdapter$MainVideoViewHolder_ViewBinding(VideoImagesAdapter.MainVideoViewHolder target,
      View source) {
    this.target = target;

    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoImagesAdapter.MainVideoViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared before
    // the holder's view is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCover = null;
  }
}

/*
 * Finds the required cover image in a WatchLinkAdapter row and stores it in the holder's imgCover
 * field. unbind clears the field once and throws if it is called again.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class WatchLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WatchLinkAdapter.ViewHolder target;

  public WatchLinkAdapter$ViewHolder_ViewBinding(WatchLinkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    WatchLinkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
  }
}

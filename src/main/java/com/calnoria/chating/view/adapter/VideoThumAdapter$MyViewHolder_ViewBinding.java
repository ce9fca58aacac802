/*
 * Links the thumbnail holder's imgThum and tvBeSelect fields to the views with ids img_thum and
 * tv_beselect under the source view, and sets both to null on unbind. A missing or wrongly typed
 * view makes the constructor throw.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class VideoThumAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VideoThumAdapter.MyViewHolder target;

  public VideoThumAdapter$MyViewHolder_ViewBinding(VideoThumAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imgThum = Utils.findRequiredViewAsType(source, R.id.img_thum, "field 'imgThum'", ImageView.class);
    target.tvBeSelect = Utils.findRequiredViewAsType(source, R.id.tv_beselect, "field 'tvBeSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoThumAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThum = null;
    target.tvBeSelect = null;
  }
}

/*
 * Wires a MyViewHolder's four view fields to their views in an audio row and later clears them.
 * The constructor finds each id under the source view, and the lookup throws if a view is missing
 * or has the wrong type. unbind sets the same four fields back to null.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AudioThumAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AudioThumAdapter.MyViewHolder target;

  public AudioThumAdapter$MyViewHolder_ViewBinding(AudioThumAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgThum = Utils.findRequiredViewAsType(source, R.id.img_thum, "field 'imgThum'", ImageView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioThumAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThum = null;
    target.imgSelect = null;
    target.tvName = null;
    target.tvDel = null;
  }
}

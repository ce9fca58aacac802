/*
 * Looks up the four child views of a card row by id and assigns them into a
 * LabelCardListAdapter.MyViewHolder, then clears them again in unbind. The constructor must run
 * first, and unbind may run only once: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.calnoria.chating.view.msg.label;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LabelCardListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LabelCardListAdapter.MyViewHolder target;

  public LabelCardListAdapter$MyViewHolder_ViewBinding(LabelCardListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not of the
    // requested class, so a layout change fails at bind time rather than later.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTimes'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelCardListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTimes = null;
  }
}

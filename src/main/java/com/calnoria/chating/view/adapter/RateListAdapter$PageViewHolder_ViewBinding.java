/*
 * Connects the seven view fields of RateListAdapter.PageViewHolder to views found by id inside one
 * row view, and later clears them again. The constructor fills every field from the source view,
 * and unbind releases them; each binding object can be unbound only once.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RateListAdapter$PageViewHolder_ViewBinding implements Unbinder {
  private RateListAdapter.PageViewHolder target;

  public RateListAdapter$PageViewHolder_ViewBinding(RateListAdapter.PageViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks the id up under source and casts the view to the given
    // class; the quoted field name appears in the exception it throws if the view is absent.
    target.realAvatar = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'realAvatar'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.rateInfo = Utils.findRequiredViewAsType(source, R.id.rate_info, "field 'rateInfo'", TextView.class);
    target.rateDetail = Utils.findRequiredViewAsType(source, R.id.rate_detail, "field 'rateDetail'", TextView.class);
    target.rateTime = Utils.findRequiredViewAsType(source, R.id.rate_time, "field 'rateTime'", TextView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RateListAdapter.PageViewHolder target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.realAvatar = null;
    target.itemName = null;
    target.rateInfo = null;
    target.rateDetail = null;
    target.rateTime = null;
    target.personName = null;
    target.itemLayout = null;
  }
}

/*
 * Binds the footer holder's centre text view from the row view and releases it again. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectPartnerAdapter$EmptyViewholder_ViewBinding implements Unbinder {
  private SelectPartnerAdapter.EmptyViewholder target;

  public SelectPartnerAdapter$EmptyViewholder_ViewBinding(SelectPartnerAdapter.EmptyViewholder target,
      View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPartnerAdapter.EmptyViewholder target = this.target;
    // Clearing target before nulling the field makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}

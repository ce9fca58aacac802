/*
 * Fills the tag holder's image and text fields from the item's root view. unbind() nulls both
 * fields and throws if called again.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AllItemTypesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllItemTypesAdapter.ViewHolder target;

  public AllItemTypesAdapter$ViewHolder_ViewBinding(AllItemTypesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.Item_Tags_Img, "field 'img'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.Item_Tags_Text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    AllItemTypesAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.text = null;
  }
}

/*
 * Binds the food-entry holder's image and name views from the row view and makes the image
 * clickable, forwarding each debounced tap to the holder's itemClick. unbind clears both fields
 * and the listener, and throws if called a second time.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRtcFoodAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private GroupRtcFoodAdapter.DefaultViewHolder target;

  private View imgBgClick;

  public GroupRtcFoodAdapter$DefaultViewHolder_ViewBinding(
      final GroupRtcFoodAdapter.DefaultViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgView' and method 'itemClick'");
    target.imgView = Utils.castView(view, R.id.img_bg, "field 'imgView'", ImageView.class);
    // The clicked view is kept separately so unbind can remove its listener after target.imgView
    // has been nulled.
    imgBgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupRtcFoodAdapter.DefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.tvName = null;

    imgBgClick.setOnClickListener(null);
    imgBgClick = null;
  }
}

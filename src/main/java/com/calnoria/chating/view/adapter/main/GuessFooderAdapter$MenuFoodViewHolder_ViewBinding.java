/*
 * Binds a GuessFooderAdapter.MenuFoodViewHolder to its grid item: the constructor fills the
 * holder's image, name, state and title fields from required views and routes image clicks to
 * itemClick. unbind clears those fields and removes the listener.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class GuessFooderAdapter$MenuFoodViewHolder_ViewBinding implements Unbinder {
  private GuessFooderAdapter.MenuFoodViewHolder target;

  private View imgBgClickView;

  public GuessFooderAdapter$MenuFoodViewHolder_ViewBinding(
      final GuessFooderAdapter.MenuFoodViewHolder target, View source) {
    this.target = target;

    View view;
    // The image is fetched once as a plain View so the same instance can be cast for the field and
    // kept in imgBgClickView, which lets unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'itemClick'");
    target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
    imgBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because itemClick checks its id before acting.
        target.itemClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", NumPeopleTextView.class);
  }

  @Override
  public void unbind() {
    GuessFooderAdapter.MenuFoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvName = null;
    target.tvOrderState = null;
    target.tvTitle = null;

    imgBgClickView.setOnClickListener(null);
    imgBgClickView = null;
  }
}

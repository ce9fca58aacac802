/*
 * Connects a RewardVideoSupportDialogFragment to its layout. The constructor finds the avatar
 * view, the name view and three price views by id, stores them in the fragment's fields and routes
 * clicks on the price views to onItemClick, and unbind clears all of it. The price views are also
 * kept here so that unbind can remove their listeners after the fragment's fields are nulled.
 * unbind may run only once.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RewardVideoSupportDialogFragment_ViewBinding implements Unbinder {
  private RewardVideoSupportDialogFragment target;

  private View tvPrice1View;

  private View tvPrice2View;

  private View tvPrice3View;

  public RewardVideoSupportDialogFragment_ViewBinding(
      final RewardVideoSupportDialogFragment target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'headImg'", ImageView.class);
    target.anchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'anchorName'", TextView.class);
    // A missing id, or a view of another type, makes the lookup throw during binding. All three
    // price views share onItemClick, which tells them apart by id, and the debouncing wrapper
    // ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1' and method 'onItemClick'");
    target.tvPrice1 = Utils.castView(view, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    tvPrice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2' and method 'onItemClick'");
    target.tvPrice2 = Utils.castView(view, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    tvPrice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price3, "field 'tvPrice3' and method 'onItemClick'");
    target.tvPrice3 = Utils.castView(view, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    tvPrice3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardVideoSupportDialogFragment target = this.target;
    // A second call fails here rather than reaching the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.anchorName = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;

    // Removing the listeners stops the retained views from calling into the fragment after
    // unbinding.
    tvPrice1View.setOnClickListener(null);
    tvPrice1View = null;
    tvPrice2View.setOnClickListener(null);
    tvPrice2View = null;
    tvPrice3View.setOnClickListener(null);
    tvPrice3View = null;
  }
}

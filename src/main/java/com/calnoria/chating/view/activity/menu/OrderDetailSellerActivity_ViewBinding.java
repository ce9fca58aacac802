/*
 * Binds OrderDetailSellerActivity's views and clicks. The constructor looks each view up by id
 * under the given root, assigns the activity fields and routes clicks on iv_right and top_plane to
 * itemClick; unbind clears those fields and listeners.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class OrderDetailSellerActivity_ViewBinding implements Unbinder {
  private OrderDetailSellerActivity target;

  private View view2131362685;

  private View view2131363763;

  public OrderDetailSellerActivity_ViewBinding(OrderDetailSellerActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailSellerActivity_ViewBinding(final OrderDetailSellerActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view id is missing or has the wrong type, and the quoted
    // text names the field in the error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemClick'");
    target.tbnSwitch = Utils.castView(view, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
    view2131362685 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the share page or
    // goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view2131363763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailSellerActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recyclerView = null;
    target.tbnSwitch = null;

    view2131362685.setOnClickListener(null);
    view2131362685 = null;
    view2131363763.setOnClickListener(null);
    view2131363763 = null;
  }
}

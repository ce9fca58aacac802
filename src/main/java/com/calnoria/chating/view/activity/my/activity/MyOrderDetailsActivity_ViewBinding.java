/*
 * Connects MyOrderDetailsActivity to its layout through ButterKnife. The constructor finds each
 * @BindView id under a source view, casts it and assigns it to the matching activity field. It
 * also wires the top_plane view to the activity's onClick. unbind undoes this once by clearing
 * every field and the click listener, so the activity no longer holds its views.
 */
package com.calnoria.chating.view.activity.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumDistanceTextView;

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  private MyOrderDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View topPlaneView;

  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
    // For an activity, view lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance_num = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tv_distance_num'", NumDistanceTextView.class);
    target.rv_food_menu = Utils.findRequiredViewAsType(source, R.id.rv_food_menu, "field 'rv_food_menu'", RecyclerView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_teast = Utils.findRequiredViewAsType(source, R.id.tv_teast, "field 'tv_teast'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    topPlaneView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderDetailsActivity target = this.target;
    // A second call fails because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tv_title = null;
    target.tv_discount = null;
    target.tv_address = null;
    target.tv_distance_num = null;
    target.rv_food_menu = null;
    target.tv_order_id = null;
    target.tv_status = null;
    target.tv_pay_status = null;
    target.tv_time = null;
    target.tv_teast = null;
    target.tv_bz = null;

    // Removing the listener drops the listener's reference to the activity along with the view.
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}

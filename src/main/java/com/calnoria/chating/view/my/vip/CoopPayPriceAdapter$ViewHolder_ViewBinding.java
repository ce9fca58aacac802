/*
 * Connects one price row's views to a CoopPayPriceAdapter.ViewHolder. It fills tv_title, tv_price,
 * tv_realPrice, layout and tv_top, and routes clicks on layout to itemClick along with the clicked
 * view. It keeps the layout view so that unbind can remove its listener after clearing the
 * holder's fields. A second unbind throws because target is already null.
 */
package com.calnoria.chating.view.my.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CoopPayPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoopPayPriceAdapter.ViewHolder target;

  private View view2131362722;

  public CoopPayPriceAdapter$ViewHolder_ViewBinding(final CoopPayPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_realPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'tv_realPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'itemClick'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    view2131362722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so itemClick can check its id.
        target.itemClick(p0);
      }
    });
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
  }

  @Override
  public void unbind() {
    CoopPayPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_price = null;
    target.tv_realPrice = null;
    target.layout = null;
    target.tv_top = null;

    view2131362722.setOnClickListener(null);
    view2131362722 = null;
  }
}

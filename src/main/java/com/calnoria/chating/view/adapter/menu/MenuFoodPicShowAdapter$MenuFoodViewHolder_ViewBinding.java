/*
 * Binds a MenuFoodViewHolder's five view fields to its layout and routes debounced clicks from two
 * of them, img_bg and tv_good_num, to the same itemClick(View), which tells them apart by view id.
 * Each clickable view is also held in its own field so unbind can remove its listener. unbind
 * nulls the target before anything else, so a repeated call throws, and then clears every bound
 * field.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class MenuFoodPicShowAdapter$MenuFoodViewHolder_ViewBinding implements Unbinder {
  private MenuFoodPicShowAdapter.MenuFoodViewHolder target;

  private View view7f0a027c;

  private View view7f0a08fa;

  public MenuFoodPicShowAdapter$MenuFoodViewHolder_ViewBinding(final MenuFoodPicShowAdapter.MenuFoodViewHolder target,
      View source) {
    this.target = target;

    View view;
    // img_bg is both a field and a click source, so it is found once as a plain View. It is then
    // cast to ImageView for the field, while the uncast reference receives the listener.
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'itemClick'");
    target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_num, "field 'tvGoodNum' and method 'itemClick'");
    // The cast fails if the layout's tv_good_num is not a NumPeopleTextView.
    target.tvGoodNum = Utils.castView(view, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    view7f0a08fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuFoodPicShowAdapter.MenuFoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvPrice = null;
    target.tvGoodNum = null;
    target.tvDiscount = null;
    target.tvTitle = null;

    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a08fa.setOnClickListener(null);
    view7f0a08fa = null;
  }
}

/*
 * Binds a SelectFoodViewHolder's fields to child views of its row and sends clicks on the subtract
 * and add frames to the holder's itemClick. The constructor finds each view by id and fails if a
 * required one is missing. It keeps the two clickable views so that unbind can later detach their
 * listeners. unbind clears every bound field and both listeners, and it works only once per
 * binding.
 */
package com.calnoria.chating.view.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectFoodAdapter$SelectFoodViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private SelectFoodAdapter.SelectFoodViewHolder target;

  /**
   * The subtract frame, kept only so unbind can remove its click listener.
   */
  private View viewFlSub;

  private View viewFlAdd;

  public SelectFoodAdapter$SelectFoodViewHolder_ViewBinding(
      final SelectFoodAdapter.SelectFoodViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llAddSubView = Utils.findRequiredView(source, R.id.ll_add_sub_bg, "field 'llAddSubView'");
    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvSelectNum2 = Utils.findRequiredViewAsType(source, R.id.tv_select_num_2, "field 'tvSelectNum2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_sub, "method 'itemClick'");
    viewFlSub = view;
    // Debounced listener, so repeated rapid clicks are not all sent to itemClick; the same method
    // serves both frames, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add, "method 'itemClick'");
    viewFlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectFoodAdapter.SelectFoodViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvDiscount = null;
    target.llAddSubView = null;
    target.llBg = null;
    target.tvPrice = null;
    target.tvSelectNum = null;
    target.tvSelectNum2 = null;

    // Removing the listeners drops the anonymous classes that still refer to the holder.
    viewFlSub.setOnClickListener(null);
    viewFlSub = null;
    viewFlAdd.setOnClickListener(null);
    viewFlAdd = null;
  }
}

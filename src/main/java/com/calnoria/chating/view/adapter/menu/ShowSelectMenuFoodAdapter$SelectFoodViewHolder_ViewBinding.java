/*
 * ButterKnife Unbinder that fills the seven view fields of a SelectFoodViewHolder from its row by
 * id: six are cast to ImageView or TextView, and llBuy is kept as a plain View. A required id
 * missing from the row makes the constructor throw instead of leaving a field null. No click
 * listeners are attached, so unbind only clears the fields, and calling it a second time throws
 * IllegalStateException.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ShowSelectMenuFoodAdapter$SelectFoodViewHolder_ViewBinding implements Unbinder {
  private ShowSelectMenuFoodAdapter.SelectFoodViewHolder target;

  public ShowSelectMenuFoodAdapter$SelectFoodViewHolder_ViewBinding(
      ShowSelectMenuFoodAdapter.SelectFoodViewHolder target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPricePre = Utils.findRequiredViewAsType(source, R.id.tv_price_pre, "field 'tvPricePre'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvSelectNum2 = Utils.findRequiredViewAsType(source, R.id.tv_select_num_2, "field 'tvSelectNum2'", TextView.class);
    target.llBuy = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy'");
  }

  @Override
  public void unbind() {
    ShowSelectMenuFoodAdapter.SelectFoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvPricePre = null;
    target.tvPrice = null;
    target.tvSelectNum = null;
    target.tvSelectNum2 = null;
    target.llBuy = null;
  }
}

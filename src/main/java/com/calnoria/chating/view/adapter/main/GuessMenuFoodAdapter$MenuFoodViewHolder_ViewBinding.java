/*
 * Connects GuessMenuFoodAdapter's MenuFoodViewHolder to its layout. The constructor looks up each
 * required view and casts it to the field's type. It attaches debounced click listeners to the
 * cover image and the like label, and both call itemClick with the tapped view so it can branch on
 * the view's id. unbind nulls every field, detaches both listeners and throws if called twice.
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

public class GuessMenuFoodAdapter$MenuFoodViewHolder_ViewBinding implements Unbinder {
  private GuessMenuFoodAdapter.MenuFoodViewHolder target;

  /**
   * Holds the cover image view so unbind can clear its listener after the holder field is nulled.
   */
  private View imgBgView2131362428;

  /**
   * Plays the same role for the like label's view.
   */
  private View tvFoodLikeView2131364058;

  public GuessMenuFoodAdapter$MenuFoodViewHolder_ViewBinding(
      final GuessMenuFoodAdapter.MenuFoodViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'itemClick'");
    target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
    imgBgView2131362428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The local variable is reused here; the cover view reference was already saved in its own
    // field above.
    view = Utils.findRequiredView(source, R.id.tv_food_like, "field 'tvFoodLike' and method 'itemClick'");
    target.tvFoodLike = Utils.castView(view, R.id.tv_food_like, "field 'tvFoodLike'", NumPeopleTextView.class);
    tvFoodLikeView2131364058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GuessMenuFoodAdapter.MenuFoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvPrice = null;
    target.tvFoodLike = null;
    target.tvDiscount = null;
    target.tvTitle = null;

    // Listeners are removed through the saved references, not through the holder's fields, which
    // were already nulled above.
    imgBgView2131362428.setOnClickListener(null);
    imgBgView2131362428 = null;
    tvFoodLikeView2131364058.setOnClickListener(null);
    tvFoodLikeView2131364058 = null;
  }
}

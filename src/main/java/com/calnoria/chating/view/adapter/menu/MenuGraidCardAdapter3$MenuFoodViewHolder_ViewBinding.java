/*
 * Binds the food card holder's fields to views in an inflated row and sends clicks on eight views
 * to the holder's itemClick. The constructor looks up each required view, casts it where the field
 * has a narrower type, and keeps each clickable view so that unbind can detach its listener.
 * unbind nulls the holder's sixteen view fields and then clears those listeners. It can run only
 * once, because a second call finds the target already gone and throws.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class MenuGraidCardAdapter3$MenuFoodViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private MenuGraidCardAdapter3.MenuFoodViewHolder target;

  /**
   * Each of the View fields below keeps a clickable view only so that unbind can remove its
   * listener. tvDelNum, llLike, viewLeft and viewRight have no holder field, so these references
   * are the only handle on them.
   */
  private View llAddView;

  private View imgBgView;

  private View tvEditView;

  private View tvAddNumView;

  private View tvDelNumView;

  private View llLikeView;

  private View viewLeftView;

  private View viewRightView;

  public MenuGraidCardAdapter3$MenuFoodViewHolder_ViewBinding(
      final MenuGraidCardAdapter3.MenuFoodViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing from the row layout. castView fails in the same way if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'itemClick'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    // Every listener here is ButterKnife's debouncing kind, which drops repeated clicks that
    // arrive in quick succession. Each one forwards the clicked view, so itemClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'itemClick'");
    target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", RoundedImageView.class);
    imgBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'itemClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", ImageView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_num, "field 'tvAddNum' and method 'itemClick'");
    target.tvAddNum = Utils.castView(view, R.id.tv_add_num, "field 'tvAddNum'", ImageView.class);
    tvAddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", CardView.class);
    // selectView and llTouch are typed as plain View, so no cast is needed.
    target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
    target.tvAddImg = Utils.findRequiredViewAsType(source, R.id.tv_add_img, "field 'tvAddImg'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llTouch = Utils.findRequiredView(source, R.id.ll_touch, "field 'llTouch'");
    // These last four views are bound for clicks only, so a missing id is reported as the method
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_del_num, "method 'itemClick'");
    tvDelNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'itemClick'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_left, "method 'itemClick'");
    viewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right, "method 'itemClick'");
    viewRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuGraidCardAdapter3.MenuFoodViewHolder target = this.target;
    // A second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdd = null;
    target.imgBg = null;
    target.tvLikeNum = null;
    target.tvPrice = null;
    target.llBuy = null;
    target.llContent = null;
    target.tvDiscount = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvAddNum = null;
    target.tvSelectNum = null;
    target.cvRoot = null;
    target.selectView = null;
    target.tvAddImg = null;
    target.tvAdd = null;
    target.llTouch = null;

    // Removing the listeners means the views no longer refer to the holder through the anonymous
    // listener classes.
    llAddView.setOnClickListener(null);
    llAddView = null;
    imgBgView.setOnClickListener(null);
    imgBgView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAddNumView.setOnClickListener(null);
    tvAddNumView = null;
    tvDelNumView.setOnClickListener(null);
    tvDelNumView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    viewLeftView.setOnClickListener(null);
    viewLeftView = null;
    viewRightView.setOnClickListener(null);
    viewRightView = null;
  }
}

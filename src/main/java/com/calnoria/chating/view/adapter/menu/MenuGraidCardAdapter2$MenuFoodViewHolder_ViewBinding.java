/*
 * Connects a MenuFoodViewHolder to the views of its inflated row and sends clicks on eight of
 * those views to the holder's itemClick(View). The constructor finds each view in source by id,
 * stores it in the holder's field where there is one, and attaches a DebouncingOnClickListener
 * that forwards the clicked view. Views that take a click are also kept in this object's own
 * fields, so unbind can detach their listeners. unbind clears the holder's fields and listeners
 * and may be called only once; a second call throws IllegalStateException.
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

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class MenuGraidCardAdapter2$MenuFoodViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MenuGraidCardAdapter2.MenuFoodViewHolder target;

  /**
   * This field and the seven below keep each view that got a click listener, including the three
   * that have no holder field, so unbind can remove every listener.
   */
  private View view7f0a0409;

  private View view7f0a027c;

  private View view7f0a092f;

  private View view7f0a08b3;

  private View view7f0a07d4;

  private View view7f0a088f;

  private View view7f0a0ba6;

  private View view7f0a0bb7;

  public MenuGraidCardAdapter2$MenuFoodViewHolder_ViewBinding(final MenuGraidCardAdapter2.MenuFoodViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'itemClick'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view7f0a0409 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, so a fast double tap calls itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // llTouch is a plain View with no click handler, so no cast and no stored listener view.
    target.llTouch = Utils.findRequiredView(source, R.id.ll_touch, "field 'llTouch'");
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'itemClick'");
    target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'itemClick'");
    // castView throws if the found view is not a NumPeopleTextView, so the layout must use that
    // class for tv_like_num.
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", NumPeopleTextView.class);
    view7f0a092f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'itemClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f0a08b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_num, "field 'tvAddNum' and method 'itemClick'");
    target.tvAddNum = Utils.castView(view, R.id.tv_add_num, "field 'tvAddNum'", ImageView.class);
    view7f0a07d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", CardView.class);
    target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
    target.tvAddImg = Utils.findRequiredViewAsType(source, R.id.tv_add_img, "field 'tvAddImg'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // tv_del_num, view_left and view_right exist only to be clicked; the holder has no field for
    // them, and itemClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_del_num, "method 'itemClick'");
    view7f0a088f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_left, "method 'itemClick'");
    view7f0a0ba6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right, "method 'itemClick'");
    view7f0a0bb7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuGraidCardAdapter2.MenuFoodViewHolder target = this.target;
    // Reading target into a local first lets the field be nulled before the clearing steps run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields stops it from keeping the row's views alive after unbinding.
    target.llAdd = null;
    target.llTouch = null;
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

    // Removing each listener drops the anonymous listener's reference to the holder.
    view7f0a0409.setOnClickListener(null);
    view7f0a0409 = null;
    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a092f.setOnClickListener(null);
    view7f0a092f = null;
    view7f0a08b3.setOnClickListener(null);
    view7f0a08b3 = null;
    view7f0a07d4.setOnClickListener(null);
    view7f0a07d4 = null;
    view7f0a088f.setOnClickListener(null);
    view7f0a088f = null;
    view7f0a0ba6.setOnClickListener(null);
    view7f0a0ba6 = null;
    view7f0a0bb7.setOnClickListener(null);
    view7f0a0bb7 = null;
  }
}

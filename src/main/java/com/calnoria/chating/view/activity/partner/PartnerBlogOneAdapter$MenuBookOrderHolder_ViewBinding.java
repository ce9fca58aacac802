/*
 * Connects a MenuBookOrderHolder's fields to views found by id in the item layout, and sends
 * clicks on five of those views to the holder's itemClick. The constructor looks up each view
 * through Utils, which throws when an id is missing or the view has the wrong type. The clickable
 * views are also kept in the view7f… fields so unbind can detach their listeners later. unbind
 * clears the holder's fields and those listeners, and it may run only once.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class PartnerBlogOneAdapter$MenuBookOrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private PartnerBlogOneAdapter.MenuBookOrderHolder target;

  /**
   * Kept so unbind can remove this view's click listener. The next four fields serve the same
   * purpose for their views.
   */
  private View view7f0a0973;

  private View view7f0a088b;

  private View view7f0a0485;

  private View view7f0a0449;

  private View view7f0a0508;

  public PartnerBlogOneAdapter$MenuBookOrderHolder_ViewBinding(
      final PartnerBlogOneAdapter.MenuBookOrderHolder target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view is looked up once and then cast, so the same instance fills the field and gets the
    // listener. The string describes the binding in the exception thrown when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'itemClick'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view7f0a0973 = view;
    // Each clickable view forwards to the same itemClick and passes the clicked view, which lets
    // the holder tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvDan = Utils.findRequiredViewAsType(source, R.id.tv_dan, "field 'tvDan'", NumPeopleTextView.class);
    target.imgGoodState = Utils.findRequiredViewAsType(source, R.id.img_good_state, "field 'imgGoodState'", ImageView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.menuRecyView = Utils.findRequiredViewAsType(source, R.id.menu_recy_view, "field 'menuRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'itemClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view7f0a088b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", NumPeopleTextView.class);
    // llGood, llComment and llReport are stored as plain View, so no cast step is needed.
    view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'itemClick'");
    target.llGood = view;
    view7f0a0485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'itemClick'");
    target.llComment = view;
    view7f0a0449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'itemClick'");
    target.llReport = view;
    view7f0a0508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerBlogOneAdapter.MenuBookOrderHolder target = this.target;
    // target is read and cleared before anything else, so a repeated call throws instead of
    // running against bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMsg = null;
    target.tvDan = null;
    target.imgGoodState = null;
    target.tvGoodNum = null;
    target.menuRecyView = null;
    target.tvDel = null;
    target.tvReport = null;
    target.llGood = null;
    target.llComment = null;
    target.tvAddress = null;
    target.llReport = null;

    // The listeners can still be removed here because the views are held in this class's own
    // fields, even though the holder's fields are already null.
    view7f0a0973.setOnClickListener(null);
    view7f0a0973 = null;
    view7f0a088b.setOnClickListener(null);
    view7f0a088b = null;
    view7f0a0485.setOnClickListener(null);
    view7f0a0485 = null;
    view7f0a0449.setOnClickListener(null);
    view7f0a0449 = null;
    view7f0a0508.setOnClickListener(null);
    view7f0a0508 = null;
  }
}

/*
 * Connects OrderChangeBySellerDialogActivity's fields to views under a root and routes their
 * clicks to its handlers. The two reason rows and the commit, minus and plus buttons each fill a
 * field and get a listener. close_dialog and view_empty get only listeners, and both call
 * closePage. Each clickable view is also held here, so unbind can remove its listener and then
 * clear the activity's fields.
 */
package com.calnoria.chating.view.order.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class OrderChangeBySellerDialogActivity_ViewBinding implements Unbinder {
  private OrderChangeBySellerDialogActivity target;

  private View view7f0a0506;

  private View view7f0a0507;

  private View view7f0a0870;

  private View view7f0a088f;

  private View view7f0a07d4;

  private View view7f0a00e9;

  private View view7f0a0ba0;

  public OrderChangeBySellerDialogActivity_ViewBinding(OrderChangeBySellerDialogActivity target) {
    // The window's decor view is the root, so the layout must already be set, as onCreate does
    // with setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderChangeBySellerDialogActivity_ViewBinding(final OrderChangeBySellerDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and these fields must change together.
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", RoundedImageView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.img_remark1 = Utils.findRequiredViewAsType(source, R.id.img_remark1, "field 'img_remark1'", ImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_remark1, "field 'll_remark1' and method 'll_remark1'");
    target.ll_remark1 = Utils.castView(view, R.id.ll_remark1, "field 'll_remark1'", RelativeLayout.class);
    view7f0a0506 = view;
    // The debouncing listener drops a click that arrives before an earlier click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_remark1();
      }
    });
    target.img_remark2 = Utils.findRequiredViewAsType(source, R.id.img_remark2, "field 'img_remark2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_remark2, "field 'll_remark2' and method 'll_remark2'");
    target.ll_remark2 = Utils.castView(view, R.id.ll_remark2, "field 'll_remark2'", RelativeLayout.class);
    view7f0a0507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_remark2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'TvCommit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0a0870 = view;
    // Commit taps reach TvCommit, which starts the server request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TvCommit();
      }
    });
    target.tv_select_num = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del_num, "field 'tv_del_num' and method 'delNum'");
    target.tv_del_num = Utils.castView(view, R.id.tv_del_num, "field 'tv_del_num'", ImageView.class);
    view7f0a088f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_num, "field 'tv_add_num' and method 'addNum'");
    target.tv_add_num = Utils.castView(view, R.id.tv_add_num, "field 'tv_add_num'", ImageView.class);
    view7f0a07d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNum();
      }
    });
    // close_dialog and view_empty have no field in the activity and are held here only so that
    // their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'closePage'");
    view7f0a00e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'closePage'");
    view7f0a0ba0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
  }

  @Override
  public void unbind() {
    OrderChangeBySellerDialogActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields here and the listeners below releases the views and removes the listener
    // references back to the activity.
    target.iv_order = null;
    target.tv_order_name = null;
    target.tv_order_price = null;
    target.img_remark1 = null;
    target.ll_remark1 = null;
    target.img_remark2 = null;
    target.ll_remark2 = null;
    target.tvCommit = null;
    target.tv_select_num = null;
    target.tv_del_num = null;
    target.tv_add_num = null;

    view7f0a0506.setOnClickListener(null);
    view7f0a0506 = null;
    view7f0a0507.setOnClickListener(null);
    view7f0a0507 = null;
    view7f0a0870.setOnClickListener(null);
    view7f0a0870 = null;
    view7f0a088f.setOnClickListener(null);
    view7f0a088f = null;
    view7f0a07d4.setOnClickListener(null);
    view7f0a07d4 = null;
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a0ba0.setOnClickListener(null);
    view7f0a0ba0 = null;
  }
}

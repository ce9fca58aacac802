/*
 * Binds SendOrderRemarkDialog's views. The constructor finds the four annotated views in the
 * source view and stores the two icons and two labels in the dialog's fields. It routes clicks on
 * both icons and on the cancel and confirm buttons to the dialog's onClick. The clickable views
 * are kept here so unbind can detach their listeners, and unbind may run only once.
 */
package com.calnoria.chating.view.order.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SendOrderRemarkDialog_ViewBinding implements Unbinder {
  private SendOrderRemarkDialog target;

  /**
   * Held only so unbind can clear their click listeners.
   */
  private View ivLikeView;
  private View ivNolikeView;
  private View tvCancelView;
  private View tvConfirmView;

  public SendOrderRemarkDialog_ViewBinding(SendOrderRemarkDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onClick'");
    target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    ivLikeView = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself on the main
    // thread, which filters rapid repeat taps such as a double tap on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The labels are only stored and get no listener, so tapping a label does not change the
    // rating.
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nolike, "field 'iv_nolike' and method 'onClick'");
    target.iv_nolike = Utils.castView(view, R.id.iv_nolike, "field 'iv_nolike'", ImageView.class);
    ivNolikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_nolike = Utils.findRequiredViewAsType(source, R.id.tv_nolike, "field 'tv_nolike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SendOrderRemarkDialog target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_like = null;
    target.tv_like = null;
    target.iv_nolike = null;
    target.tv_nolike = null;

    // Removing the listeners stops the views from keeping the dialog reachable through
    // target.onClick.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivNolikeView.setOnClickListener(null);
    ivNolikeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

/*
 * Connects PublicThreeDialog's fields to views in the given layout and routes clicks on its three
 * buttons to itemClick. The constructor looks up each required view, assigns it to the dialog's
 * field and keeps the clickable ones. unbind later uses those kept views to remove their listeners
 * and clears every reference.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PublicThreeDialog_ViewBinding implements Unbinder {
  private PublicThreeDialog target;

  private View tvCancelView;
  private View tvExtarView;
  private View tvOkView;

  public PublicThreeDialog_ViewBinding(final PublicThreeDialog target, View source) {
    this.target = target;

    View view;
    // A lookup of a required view fails when the id is missing from the layout, and the quoted
    // text names the field in that error.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'itemClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener keeps rapid repeated taps from reaching itemClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exter, "field 'tvExtar' and method 'itemClick'");
    target.tvExtar = Utils.castView(view, R.id.tv_exter, "field 'tvExtar'", TextView.class);
    tvExtarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'itemClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublicThreeDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvCancel = null;
    target.tvExtar = null;
    target.tvOk = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvExtarView.setOnClickListener(null);
    tvExtarView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}

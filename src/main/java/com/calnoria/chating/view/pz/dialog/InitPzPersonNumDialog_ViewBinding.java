/*
 * Connects InitPzPersonNumDialog's view fields to views found under a source view, and routes taps
 * on five views to its onClick. unbind undoes both and may run only once per binding.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InitPzPersonNumDialog_ViewBinding implements Unbinder {
  private InitPzPersonNumDialog target;

  /**
   * The five clickable views are kept only so unbind can remove their listeners. view7f0a0412 is
   * ll_all, view7f0a0437 is ll_boy, view7f0a0484 is ll_girl, view7f0a0835 is the cancel view and
   * view7f0a0873 is the confirm view.
   */
  private View view7f0a0412;

  private View view7f0a0437;

  private View view7f0a0484;

  private View view7f0a0835;

  private View view7f0a0873;

  public InitPzPersonNumDialog_ViewBinding(final InitPzPersonNumDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the string names the field and
    // method in that error. castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClick'");
    target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    view7f0a0412 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_check_all = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'iv_check_all'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_boy, "field 'll_boy' and method 'onClick'");
    target.ll_boy = Utils.castView(view, R.id.ll_boy, "field 'll_boy'", LinearLayout.class);
    view7f0a0437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_boy = Utils.findRequiredViewAsType(source, R.id.et_boy, "field 'et_boy'", EditText.class);
    target.iv_check_boy = Utils.findRequiredViewAsType(source, R.id.iv_check_boy, "field 'iv_check_boy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'll_girl' and method 'onClick'");
    target.ll_girl = Utils.castView(view, R.id.ll_girl, "field 'll_girl'", LinearLayout.class);
    view7f0a0484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_girl = Utils.findRequiredViewAsType(source, R.id.et_girl, "field 'et_girl'", EditText.class);
    target.iv_check_girl = Utils.findRequiredViewAsType(source, R.id.iv_check_girl, "field 'iv_check_girl'", ImageView.class);
    // Cancel and confirm have no field in the dialog, so only their listeners are wired. onClick
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
    view7f0a0835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "method 'onClick'");
    view7f0a0873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running the clearing twice.
    InitPzPersonNumDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled and the listeners removed, taps on those views no longer reach
    // the dialog, and the dialog no longer holds its views.
    target.ll_all = null;
    target.iv_check_all = null;
    target.ll_boy = null;
    target.et_boy = null;
    target.iv_check_boy = null;
    target.ll_girl = null;
    target.et_girl = null;
    target.iv_check_girl = null;

    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
    view7f0a0437.setOnClickListener(null);
    view7f0a0437 = null;
    view7f0a0484.setOnClickListener(null);
    view7f0a0484 = null;
    view7f0a0835.setOnClickListener(null);
    view7f0a0835 = null;
    view7f0a0873.setOnClickListener(null);
    view7f0a0873 = null;
  }
}

/*
 * Connects the dialog's layout to its fields and click handler. The constructor looks up each
 * required view by id, casts it into the target's field, and routes clicks on the unlimited, count
 * and confirm views to target.onClick. unbind clears those fields and listeners and may run only
 * once.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InitPzBusinessTakeMembersDialog_ViewBinding implements Unbinder {
  private InitPzBusinessTakeMembersDialog target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View viewLlUnlimited;

  private View viewTvCommonConfirm;

  private View viewLlTakeNum;

  public InitPzBusinessTakeMembersDialog_ViewBinding(InitPzBusinessTakeMembersDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method.
    view = Utils.findRequiredView(source, R.id.ll_unlimited, "field 'll_unlimited' and method 'onClick'");
    target.ll_unlimited = Utils.castView(view, R.id.ll_unlimited, "field 'll_unlimited'", LinearLayout.class);
    viewLlUnlimited = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_unlimited = Utils.findRequiredViewAsType(source, R.id.iv_unlimited, "field 'iv_unlimited'", ImageView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_num_title = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tv_num_title'", TextView.class);
    target.et_take_num = Utils.findRequiredViewAsType(source, R.id.et_take_num, "field 'et_take_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "method 'onClick'");
    viewTvCommonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_take_num gets no field, only a click listener, so the dialog never touches it directly.
    view = Utils.findRequiredView(source, R.id.ll_take_num, "method 'onClick'");
    viewLlTakeNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InitPzBusinessTakeMembersDialog target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_unlimited = null;
    target.iv_unlimited = null;
    target.tv_common_title = null;
    target.tv_num_title = null;
    target.et_take_num = null;

    // Removing the listeners drops the references that lead back to the dialog.
    viewLlUnlimited.setOnClickListener(null);
    viewLlUnlimited = null;
    viewTvCommonConfirm.setOnClickListener(null);
    viewTvCommonConfirm = null;
    viewLlTakeNum.setOnClickListener(null);
    viewLlTakeNum = null;
  }
}

/*
 * Wires a CreateRecordAdapter.ViewHolder to its row. It finds the nine views the holder keeps in
 * fields and routes clicks on the row background and on the delete view to the holder's ItemClicl
 * method. Clicks go through debouncing listeners. unbind nulls the fields, detaches both click
 * listeners and drops the target, so a binding can be unbound only once.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CreateRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateRecordAdapter.ViewHolder target;

  /**
   * The clicked views are kept here as well as in holder fields because the delete view has no
   * field, yet its listener must still be removed on unbind.
   */
  private View llBgView;

  private View tvDeleteView;

  public CreateRecordAdapter$ViewHolder_ViewBinding(final CreateRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    target.tvCreateType = Utils.findRequiredViewAsType(source, R.id.tv_create_type, "field 'tvCreateType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgCreateType = Utils.findRequiredViewAsType(source, R.id.img_create_type, "field 'imgCreateType'", ImageView.class);
    // One lookup serves both the llBg field and the click binding; castView then checks that the
    // found view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'ItemClicl'");
    target.llBg = Utils.castView(view, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemClicl(p0);
      }
    });
    target.supportMoney = Utils.findRequiredViewAsType(source, R.id.tv_support_money, "field 'supportMoney'", TextView.class);
    target.tvGoodTimes = Utils.findRequiredViewAsType(source, R.id.tv_good_times, "field 'tvGoodTimes'", TextView.class);
    target.tvShareTimes = Utils.findRequiredViewAsType(source, R.id.tv_share_times, "field 'tvShareTimes'", TextView.class);
    // The delete view is needed only for its click, so it is found but neither cast nor stored on
    // the holder.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'ItemClicl'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemClicl(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoto = null;
    target.tvCreateType = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.imgCreateType = null;
    target.llBg = null;
    target.supportMoney = null;
    target.tvGoodTimes = null;
    target.tvShareTimes = null;

    llBgView.setOnClickListener(null);
    llBgView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}

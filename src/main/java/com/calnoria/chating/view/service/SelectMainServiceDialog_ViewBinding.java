package com.calnoria.chating.view.service;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Binds the tag and area fields; tv_cancel and tv_confirm clicks go to cancelClick() and
 * confirmClick().
 */
public class SelectMainServiceDialog_ViewBinding implements Unbinder {
  private SelectMainServiceDialog target;

  private View view7f0a0b91;

  private View view7f0a0bef;

  public SelectMainServiceDialog_ViewBinding(final SelectMainServiceDialog target, View source) {
    this.target = target;

    View view;
    target.tags = Utils.findRequiredViewAsType(source, R.id.et_tags, "field 'tags'", EditText.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'province'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'city'", EditText.class);
    target.town = Utils.findRequiredViewAsType(source, R.id.et_town, "field 'town'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    view7f0a0b91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirmClick'");
    view7f0a0bef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMainServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tags = null;
    target.province = null;
    target.city = null;
    target.town = null;

    view7f0a0b91.setOnClickListener(null);
    view7f0a0b91 = null;
    view7f0a0bef.setOnClickListener(null);
    view7f0a0bef = null;
  }
}

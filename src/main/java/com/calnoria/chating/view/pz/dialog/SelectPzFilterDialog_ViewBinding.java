package com.calnoria.chating.view.pz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Binds the area fields, the chosen interest and the interest list; tv_cancel and tv_confirm
 * clicks go to cancelClick() and confirmClick().
 */
public class SelectPzFilterDialog_ViewBinding implements Unbinder {
  private SelectPzFilterDialog target;

  private View view7f0a0b91;

  private View view7f0a0bef;

  public SelectPzFilterDialog_ViewBinding(final SelectPzFilterDialog target, View source) {
    this.target = target;

    View view;
    target.province = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'province'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'city'", EditText.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.et_district, "field 'district'", EditText.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'current'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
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
    SelectPzFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.province = null;
    target.city = null;
    target.district = null;
    target.current = null;
    target.listView = null;

    view7f0a0b91.setOnClickListener(null);
    view7f0a0b91 = null;
    view7f0a0bef.setOnClickListener(null);
    view7f0a0bef = null;
  }
}

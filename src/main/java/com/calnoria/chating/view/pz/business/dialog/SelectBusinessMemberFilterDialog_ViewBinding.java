/*
 * Connects a SelectBusinessMemberFilterDialog to its inflated layout. The constructor looks up
 * five required views by id and stores them in the dialog's fields, and it wires the back image to
 * the dialog's itemClick. unbind reverses both steps and may run only once.
 */
package com.calnoria.chating.view.pz.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.wheelview.WheelView;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class SelectBusinessMemberFilterDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SelectBusinessMemberFilterDialog target;

  private View viewImgBack;

  public SelectBusinessMemberFilterDialog_ViewBinding(final SelectBusinessMemberFilterDialog target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_menu_tag, "field 'flowLayout'", TagFlowLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.mViewProvince = Utils.findRequiredViewAsType(source, R.id.id_province, "field 'mViewProvince'", WheelView.class);
    target.mViewCity = Utils.findRequiredViewAsType(source, R.id.id_city, "field 'mViewCity'", WheelView.class);
    target.mViewDistrict = Utils.findRequiredViewAsType(source, R.id.id_district, "field 'mViewDistrict'", WheelView.class);
    // Kept in a field so unbind can detach the click listener later. The debouncing listener
    // filters out rapid repeat clicks before calling itemClick.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'itemClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectBusinessMemberFilterDialog target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.tv_confirm = null;
    target.mViewProvince = null;
    target.mViewCity = null;
    target.mViewDistrict = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}

/*
 * Binds the views of the BusinessAuthPayActivity layout into the activity's fields and sends taps
 * on the address label, company picture, confirm label and top bar to the activity's one onClick
 * method. The constructor must finish before the activity reads those fields. unbind nulls the
 * fields and detaches the four listeners, and it throws if it is called a second time. The four
 * View fields hold the clickable views so their listeners can still be removed after the target's
 * fields are gone.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BusinessAuthPayActivity_ViewBinding implements Unbinder {
  private BusinessAuthPayActivity target;

  private View addressView;

  private View compPicView;

  private View confirmView;

  private View topPlaneView;

  public BusinessAuthPayActivity_ViewBinding(BusinessAuthPayActivity target) {
    // Searches from the window's decor view, so every id anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessAuthPayActivity_ViewBinding(final BusinessAuthPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that names the quoted field when the id is missing
    // or the view has the wrong type, so a layout change shows up when binding, not later as a
    // null.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The view is looked up once as a plain View and then cast, so the same reference fills the
    // field and is kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    addressView = view;
    // The debouncing listener drops further clicks until the main thread handles a posted reset,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_del_1 = Utils.findRequiredViewAsType(source, R.id.img_del_1, "field 'img_del_1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_comp_pic, "field 'imgCompPic' and method 'onClick'");
    target.imgCompPic = Utils.castView(view, R.id.img_comp_pic, "field 'imgCompPic'", ImageView.class);
    compPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // top_plane has only a click handler and no field, so the private reference is the only handle
    // kept.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessAuthPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    target.titleText = null;
    target.et_company_name = null;
    target.et_code = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_address = null;
    target.img_del_1 = null;
    target.imgCompPic = null;
    target.tv_confirm = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null and the top bar never had a field.
    addressView.setOnClickListener(null);
    addressView = null;
    compPicView.setOnClickListener(null);
    compPicView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}

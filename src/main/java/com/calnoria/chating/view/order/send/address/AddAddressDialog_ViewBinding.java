/*
 * Butter Knife binding for AddAddressDialog. The constructor looks up each view by id in the
 * source root and assigns the dialog's title, region and three input fields. It routes clicks on
 * the region text, cancel and confirm to the dialog's onClick. unbind clears those fields and
 * detaches the click listeners.
 */
package com.calnoria.chating.view.order.send.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Keeps the target and the three clickable views so that unbind can undo exactly what the
 * constructor attached.
 */
public class AddAddressDialog_ViewBinding implements Unbinder {
  private AddAddressDialog target;

  private View view7f0a09e1;

  private View view7f0a0a0c;

  private View view7f0a0a24;

  /**
   * A required view that is missing from the layout makes the lookup throw, naming the field or
   * method in the message.
   */
  public AddAddressDialog_ViewBinding(final AddAddressDialog target, View source) {
    this.target = target;

    View view;
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // tv_city is both a field and a click source, so it is found once, cast for the field, and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view7f0a0a0c = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
    view7f0a09e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "method 'onClick'");
    view7f0a0a24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_city = null;
    target.et_address = null;
    target.et_name = null;
    target.et_phone = null;

    // Detaching the listeners means a view that is still alive no longer holds the dialog through
    // target.
    view7f0a0a0c.setOnClickListener(null);
    view7f0a0a0c = null;
    view7f0a09e1.setOnClickListener(null);
    view7f0a09e1 = null;
    view7f0a0a24.setOnClickListener(null);
    view7f0a0a24 = null;
  }
}

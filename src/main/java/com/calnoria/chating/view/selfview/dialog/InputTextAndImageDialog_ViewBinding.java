/*
 * Binds InputTextAndImageDialog's edtInput, imgView and imgDel fields to an inflated layout and
 * forwards clicks on img_del and img_select to itemClick. unbind clears the fields and removes
 * both listeners, and it may run only once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InputTextAndImageDialog_ViewBinding implements Unbinder {
  private InputTextAndImageDialog target;

  private View imgDelView;

  private View imgSelectView;

  public InputTextAndImageDialog_ViewBinding(InputTextAndImageDialog target, View source) {
    this.target = target;

    View view;
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    // img_del is both a field and a click target, so it is found once, cast, and given the
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'itemClick'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // img_select has no field in the dialog; it is looked up only to forward clicks.
    view = Utils.findRequiredView(source, R.id.img_select, "method 'itemClick'");
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputTextAndImageDialog target = this.target;
    // Throws if unbind already ran, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInput = null;
    target.imgView = null;
    target.imgDel = null;

    // Removes the listeners before dropping the stored views, so they no longer call into the
    // cleared dialog.
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
  }
}

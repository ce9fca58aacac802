/*
 * Connects InputMsgAndPicDialog's fields to views looked up by id in source. Clicks on the send,
 * picture, delete and placeholder views are routed to the dialog's itemClick. These four clickable
 * views are also stored here so that unbind can remove their listeners. unbind nulls every bound
 * field and may run only once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InputMsgAndPicDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InputMsgAndPicDialog target;

  private View view7f0a0a85;

  private View view7f0a02e0;

  private View view7f0a0293;

  private View view7f0a0718;

  public InputMsgAndPicDialog_ViewBinding(final InputMsgAndPicDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing from source or the view has the wrong type, so
    // the layout must contain every id bound here.
    target.tvAtName = Utils.findRequiredViewAsType(source, R.id.tv_at_name, "field 'tvAtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'itemClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f0a0a85 = view;
    // The debouncing listener ignores a rapid repeat click, so a quick double tap does not call
    // itemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'itemClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view7f0a02e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'itemClick'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    view7f0a0293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // flSelectPic gets no click listener; only the dialog's own methods change its visibility.
    target.flSelectPic = Utils.findRequiredView(source, R.id.fl_select_pic, "field 'flSelectPic'");
    view = Utils.findRequiredView(source, R.id.select_pic, "field 'selectPic' and method 'itemClick'");
    target.selectPic = view;
    view7f0a0718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
  }

  @Override
  public void unbind() {
    InputMsgAndPicDialog target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAtName = null;
    target.tvSend = null;
    target.imgSelect = null;
    target.imgDel = null;
    target.flSelectPic = null;
    target.selectPic = null;
    target.edtInput = null;

    // Removing the listeners drops the views' references to target.
    view7f0a0a85.setOnClickListener(null);
    view7f0a0a85 = null;
    view7f0a02e0.setOnClickListener(null);
    view7f0a02e0 = null;
    view7f0a0293.setOnClickListener(null);
    view7f0a0293 = null;
    view7f0a0718.setOnClickListener(null);
    view7f0a0718 = null;
  }
}

/*
 * ButterKnife binding for `InputGroupChatDialog`. The constructor finds each annotated view in
 * `source` and stores it in the dialog's field. On the four clickable ids it also installs a
 * debouncing listener that calls `itemClick`. `unbind` undoes both.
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

public class InputGroupChatDialog_ViewBinding implements Unbinder {
  private InputGroupChatDialog target;

  /**
   * Each of these four fields keeps a clickable view so that `unbind` can remove its listener
   * after the dialog's fields are cleared.
   */
  private View view7f0a0a85;

  private View view7f0a02e0;

  private View view7f0a0293;

  private View view7f0a0718;

  /**
   * The `findRequired` lookups throw when an id is missing from the layout, naming the field in
   * the given description.
   */
  public InputGroupChatDialog_ViewBinding(final InputGroupChatDialog target, View source) {
    this.target = target;

    View view;
    target.tvAtName = Utils.findRequiredViewAsType(source, R.id.tv_at_name, "field 'tvAtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'itemClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f0a0a85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'itemClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view7f0a02e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'itemClick'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    view7f0a0293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    target.flSelectPic = Utils.findRequiredView(source, R.id.fl_select_pic, "field 'flSelectPic'");
    view = Utils.findRequiredView(source, R.id.select_pic, "field 'selectPic' and method 'itemClick'");
    target.selectPic = view;
    view7f0a0718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
  }

  @Override
  public void unbind() {
    InputGroupChatDialog target = this.target;
    // The target is cleared first, so a second `unbind` throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAtName = null;
    target.tvSend = null;
    target.imgSelect = null;
    target.imgDel = null;
    target.flSelectPic = null;
    target.selectPic = null;
    target.edtInput = null;

    // Listeners are removed so the views stop calling `itemClick` on a dialog whose fields are now
    // null.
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

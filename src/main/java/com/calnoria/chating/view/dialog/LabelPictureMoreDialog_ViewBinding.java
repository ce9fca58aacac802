/*
 * ButterKnife binding for LabelPictureMoreDialog. It finds the four clickable views and also
 * stores ll_delete in the dialog's field. Clicks on all four go through debouncing listeners to
 * the dialog's single onClick, which tells them apart by view id. The binding keeps its own
 * reference to each view so that unbind can detach its listener.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LabelPictureMoreDialog_ViewBinding implements Unbinder {
  private LabelPictureMoreDialog target;

  private View llDeleteView;

  private View llAddView;

  private View llSetHeadView;

  private View ivMoreBackView;

  public LabelPictureMoreDialog_ViewBinding(LabelPictureMoreDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the view is absent, and the message names what needed it, here both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    llDeleteView = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_head, "method 'onClick'");
    llSetHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_back, "method 'onClick'");
    ivMoreBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LabelPictureMoreDialog target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and all four listeners means the views no longer call into the dialog
    // after unbinding.
    target.ll_delete = null;

    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llSetHeadView.setOnClickListener(null);
    llSetHeadView = null;
    ivMoreBackView.setOnClickListener(null);
    ivMoreBackView = null;
  }
}

/*
 * Connects DelAccountDialog to its inflated views: the constructor fills imgHead and gives the
 * three action views click listeners that forward to itemClick, and unbind reverses all of that.
 * The constructor needs the dialog's root view as source, and unbind may run only once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

/**
 * <pre>
 *     @desc   : 删除账号dialog
 * </pre>
 */
public class DelAccountDialog_ViewBinding implements Unbinder {
  private DelAccountDialog target;

  private View viewTvDel;
  private View viewTvCancel;
  private View viewIvCancelDel;

  public DelAccountDialog_ViewBinding(DelAccountDialog target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing from source; the
    // quoted text names the field or method in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    viewTvDel = Utils.findRequiredView(source, R.id.tv_del, "method 'itemClick'");
    // The debouncing listener drops quick repeat clicks before calling doClick.
    viewTvDel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    viewTvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    viewTvCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    viewIvCancelDel = Utils.findRequiredView(source, R.id.iv_cancel_del, "method 'itemClick'");
    viewIvCancelDel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DelAccountDialog target = this.target;
    // Nulling target first makes a second unbind throw instead of running on cleared fields;
    // removing the listeners stops the views from calling into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;

    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvCancelDel.setOnClickListener(null);
    viewIvCancelDel = null;
  }
}

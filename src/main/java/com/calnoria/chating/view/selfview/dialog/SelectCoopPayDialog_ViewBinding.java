/*
 * Binds SelectCoopPayDialog with ButterKnife. The three plan rows are both fields and click
 * sources, their send labels are plain fields, and the close and commit views are click sources
 * only. Every click goes through a debouncing listener to the dialog's itemClick. unbind nulls the
 * six fields, detaches all five listeners and may run only once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectCoopPayDialog_ViewBinding implements Unbinder {
  private SelectCoopPayDialog target;

  /**
   * Click sources kept so that unbind can detach them: the three plan rows, followed by close and
   * commit.
   */
  private View view7f0a055f;

  private View view7f0a0560;

  private View view7f0a055e;

  private View view7f0a00e9;

  private View view7f0a0870;

  public SelectCoopPayDialog_ViewBinding(final SelectCoopPayDialog target, View source) {
    this.target = target;

    View view;
    // A row that is both a field and a click source is looked up once with findRequiredView and
    // then cast, so the same View serves both roles. castView throws if that view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_vip3, "field 'll_vip3' and method 'itemClick'");
    target.ll_vip3 = Utils.castView(view, R.id.ll_vip3, "field 'll_vip3'", LinearLayout.class);
    view7f0a055f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The send labels need only the field, so they use the typed lookup directly.
    target.tv_vip3_send = Utils.findRequiredViewAsType(source, R.id.tv_vip3_send, "field 'tv_vip3_send'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip6, "field 'll_vip6' and method 'itemClick'");
    target.ll_vip6 = Utils.castView(view, R.id.ll_vip6, "field 'll_vip6'", LinearLayout.class);
    view7f0a0560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tv_vip6_send = Utils.findRequiredViewAsType(source, R.id.tv_vip6_send, "field 'tv_vip6_send'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip12, "field 'll_vip12' and method 'itemClick'");
    target.ll_vip12 = Utils.castView(view, R.id.ll_vip12, "field 'll_vip12'", LinearLayout.class);
    view7f0a055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tv_vip12_send = Utils.findRequiredViewAsType(source, R.id.tv_vip12_send, "field 'tv_vip12_send'", TextView.class);
    // close_dialog and tv_commit have no fields in the dialog. Only the listener fields here keep
    // a reference to them.
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'itemClick'");
    view7f0a00e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'itemClick'");
    view7f0a0870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCoopPayDialog target = this.target;
    // target serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_vip3 = null;
    target.tv_vip3_send = null;
    target.ll_vip6 = null;
    target.tv_vip6_send = null;
    target.ll_vip12 = null;
    target.tv_vip12_send = null;

    // Each listener is removed before its reference is dropped. A view whose listener stayed set
    // would keep the dialog reachable through the anonymous class.
    view7f0a055f.setOnClickListener(null);
    view7f0a055f = null;
    view7f0a0560.setOnClickListener(null);
    view7f0a0560 = null;
    view7f0a055e.setOnClickListener(null);
    view7f0a055e = null;
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a0870.setOnClickListener(null);
    view7f0a0870 = null;
  }
}

/*
 * Connects SelctAgeDialogFragment to its inflated layout: the constructor fills the fragment's
 * seekBar, tvAge and tvAgeTips fields from the source view and sends clicks on four views to
 * onViewClicked through debounced listeners. The four clicked views are kept in fields so unbind
 * can later detach their listeners and clear every reference; unbind works once and throws if
 * called again.
 */
package com.calnoria.chating.view.fragment.publish;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelctAgeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private SelctAgeDialogFragment target;

  private View llBg;

  private View imgbtnClose;

  private View btnConfirm;

  private View flRoot;

  public SelctAgeDialogFragment_ViewBinding(final SelctAgeDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time when no view with the id exists in the layout or, for the
    // typed lookups, the view has another class; the quoted text names the member in that error.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAgeTips = Utils.findRequiredViewAsType(source, R.id.tv_age_tips, "field 'tvAgeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'onViewClicked'");
    llBg = view;
    // DebouncingOnClickListener ignores a click that comes before butterknife has re-enabled
    // clicks after the previous one, so a quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_imgbtn_close, "method 'onViewClicked'");
    imgbtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_fl_root, "method 'onViewClicked'");
    flRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelctAgeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that any later call hits the exception above.
    this.target = null;

    target.seekBar = null;
    target.tvAge = null;
    target.tvAgeTips = null;

    // Removing the listener drops the anonymous class that holds the fragment, so the view no
    // longer keeps it reachable.
    llBg.setOnClickListener(null);
    llBg = null;
    imgbtnClose.setOnClickListener(null);
    imgbtnClose = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    flRoot.setOnClickListener(null);
    flRoot = null;
  }
}

/*
 * Connects the views of the price dialog's layout to InitPzBusinessRulePriceDialog's fields and
 * sends clicks on the unlimited row, the confirm label and the number row to the dialog's onClick.
 * The constructor fills the fields and attaches the three listeners. unbind nulls the fields and
 * detaches the listeners, and it may run only once.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InitPzBusinessRulePriceDialog_ViewBinding implements Unbinder {
  private InitPzBusinessRulePriceDialog target;

  private View unlimitedView;

  private View confirmView;

  private View takeNumView;

  /**
   * source is the root searched for every id. A missing id or a wrong view type fails here with an
   * error naming the quoted field.
   */
  public InitPzBusinessRulePriceDialog_ViewBinding(final InitPzBusinessRulePriceDialog target,
      View source) {
    this.target = target;

    View view;
    // ll_unlimited is both a bound field and a click target, so the found view is cast into the
    // field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_unlimited, "field 'll_unlimited' and method 'onClick'");
    target.ll_unlimited = Utils.castView(view, R.id.ll_unlimited, "field 'll_unlimited'", LinearLayout.class);
    unlimitedView = view;
    // Debouncing drops repeat clicks until a posted reset runs, so a double tap on confirm calls
    // onClick and the listener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_unlimited = Utils.findRequiredViewAsType(source, R.id.iv_unlimited, "field 'iv_unlimited'", ImageView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_num_title = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tv_num_title'", TextView.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    // The confirm label and, below, the number row are bound only for clicks, so only their
    // private references keep them.
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_num, "method 'onClick'");
    takeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InitPzBusinessRulePriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws instead of touching views again.
    this.target = null;

    target.ll_unlimited = null;
    target.iv_unlimited = null;
    target.tv_common_title = null;
    target.tv_num_title = null;
    target.et_text = null;

    // Each listener is removed through its kept reference, because two of these views never had a
    // field on the dialog.
    unlimitedView.setOnClickListener(null);
    unlimitedView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    takeNumView.setOnClickListener(null);
    takeNumView = null;
  }
}

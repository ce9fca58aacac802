/*
 * Connects BespokenTimeDialog's annotated fields and its click handler to views in an inflated
 * layout. The constructor finds each required id, casts the view to the declared type and writes
 * it into the dialog's field. It gives the three slot rows and the cancel and confirm buttons a
 * listener that forwards to the dialog's onClick. Those five clickable views are also held here,
 * so unbind can detach their listeners and clear every field when the dialog's views go away.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BespokenTimeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private BespokenTimeDialog target;

  /**
   * Kept only so that unbind can remove the click listeners attached below.
   */
  private View morningLayoutView;
  private View noonLayoutView;
  private View afternoonLayoutView;
  private View cancelTimeView;
  private View timeConfirmView;

  public BespokenTimeDialog_ViewBinding(BespokenTimeDialog target,View view) {
    this.target = target;

    // If the id is absent from the layout, findRequiredView throws an exception whose message
    // includes the description string, so a layout missing any of these views fails at bind time.
    View morningLayoutView = Utils.findRequiredView(view,R.id.ll_morning,"field 'morningLayout' and method 'onClick'");
    target.morningLayout = Utils.castView(morningLayoutView,R.id.ll_morning,"field 'morningLayout'",LinearLayout.class);
    this.morningLayoutView = morningLayoutView;
    // DebouncingOnClickListener filters out rapid repeated taps before passing the view to
    // onClick, which dispatches on the view's id.
    morningLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.morningRadio = Utils.findRequiredViewAsType(view,R.id.rb_morning,"field 'morningRadio'",ImageView.class);
    target.morningText = Utils.findRequiredViewAsType(view,R.id.tv_morning,"field 'morningText'",TextView.class);
    View noonLayoutView = Utils.findRequiredView(view,R.id.ll_noon,"field 'noonLayout' and method 'onClick'");
    target.noonLayout = Utils.castView(noonLayoutView,R.id.ll_noon,"field 'noonLayout'",LinearLayout.class);
    this.noonLayoutView = noonLayoutView;
    noonLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noonRadio = Utils.findRequiredViewAsType(view,R.id.rb_noon,"field 'noonRadio'",ImageView.class);
    target.noonText = Utils.findRequiredViewAsType(view,R.id.tv_noon,"field 'noonText'",TextView.class);
    View afternoonLayoutView = Utils.findRequiredView(view,R.id.ll_afternoon,"field 'afternoonLayout' and method 'onClick'");
    target.afternoonLayout = Utils.castView(afternoonLayoutView,R.id.ll_afternoon,"field 'afternoonLayout'",LinearLayout.class);
    this.afternoonLayoutView = afternoonLayoutView;
    afternoonLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.afternoonRadio = Utils.findRequiredViewAsType(view,R.id.rb_afternoon,"field 'afternoonRadio'",ImageView.class);
    target.afternoonText = Utils.findRequiredViewAsType(view,R.id.tv_afternoon,"field 'afternoonText'",TextView.class);
    // The cancel and confirm buttons have no field in the dialog, so they are only looked up and
    // wired to onClick.
    View cancelTime = Utils.findRequiredView(view,R.id.tv_cancel_time,"method 'onClick'");
    cancelTimeView = cancelTime;
    cancelTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View timeConfirm = Utils.findRequiredView(view,R.id.tv_time_confirm,"method 'onClick'");
    timeConfirmView = timeConfirm;
    timeConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BespokenTimeDialog target = this.target;
    if(target == null) {
      // A second unbind call fails here instead of working on views that were already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    // Nulling the dialog's fields lets the old views be released. After this the dialog must not
    // touch them until a new binding is made.
    target.morningLayout = null;
    target.morningRadio = null;
    target.morningText = null;
    target.noonLayout = null;
    target.noonRadio = null;
    target.noonText = null;
    target.afternoonLayout = null;
    target.afternoonRadio = null;
    target.afternoonText = null;

    // Removing the listeners stops taps on views that outlive the binding from reaching the
    // dialog.
    morningLayoutView.setOnClickListener(null);
    morningLayoutView = null;
    noonLayoutView.setOnClickListener(null);
    noonLayoutView = null;
    afternoonLayoutView.setOnClickListener(null);
    afternoonLayoutView = null;
    cancelTimeView.setOnClickListener(null);
    cancelTimeView = null;
    timeConfirmView.setOnClickListener(null);
    timeConfirmView = null;
  }
}

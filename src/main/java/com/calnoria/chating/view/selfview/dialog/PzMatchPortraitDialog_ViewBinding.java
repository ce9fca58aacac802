/*
 * Connects a PzMatchPortraitDialog to its layout in two steps. First it looks up six required
 * label and input views by id and stores them in the dialog's fields. Then it sends clicks from
 * seven clickable views to the dialog's single onClick method, which tells them apart by view id.
 * Each clickable view is also kept in its own field here, so unbind can detach every listener and
 * clear all references.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzMatchPortraitDialog_ViewBinding implements Unbinder {
  private PzMatchPortraitDialog target;

  private View cancelView;

  private View confirmView;

  private View labelView;

  private View sexView;

  private View ageView;

  private View schoolingView;

  private View authView;

  /**
   * A view id missing from the layout makes the required lookup fail while the dialog is still
   * being built, instead of leaving a null field that would only fail later when used.
   */
  public PzMatchPortraitDialog_ViewBinding(final PzMatchPortraitDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so tv_profession must be an EditText
    // and the other five lookups must be TextViews.
    target.labelText = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'labelText'", TextView.class);
    target.sexText = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexText'", TextView.class);
    target.professionText = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'professionText'", EditText.class);
    target.schoolText = Utils.findRequiredViewAsType(source, R.id.tv_formal_schooling, "field 'schoolText'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    View view;
    // The same variable is reused for each clickable view; the per-view field keeps each one
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
    cancelView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double press on confirm does not
    // call onCheck twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label, "method 'onClick'");
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onClick'");
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_formal_schooling, "method 'onClick'");
    schoolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onClick'");
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the six view fields on the dialog and detaches all seven click listeners.
   */
  @Override
  public void unbind() {
    PzMatchPortraitDialog target = this.target;
    // target is cleared on the first call, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelText = null;
    target.sexText = null;
    target.professionText = null;
    target.schoolText = null;
    target.tv_age = null;
    target.tv_auth = null;

    // Removing each listener drops the anonymous listener's captured reference to the dialog
    // before the view field is cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    labelView.setOnClickListener(null);
    labelView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    schoolingView.setOnClickListener(null);
    schoolingView = null;
    authView.setOnClickListener(null);
    authView = null;
  }
}

/*
 * Connects a LiveMoreDialog to its views. It stores three layouts in the dialog's fields and
 * attaches a debounced click listener to each of the nine ids handled by the dialog's onClick.
 * Every clicked view is kept in a field here so unbind can detach its listener. unbind clears the
 * dialog's fields and all nine listeners, and it throws if called again.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveMoreDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null to detect a second call.
   */
  private LiveMoreDialog target;

  /**
   * Each of the nine view fields that follow keeps one view whose click listener unbind must
   * remove.
   */
  private View view7f090370;

  private View view7f09038c;

  private View view7f09038e;

  private View view7f090358;

  private View view7f090361;

  private View view7f090390;

  private View view7f090362;

  private View view7f090360;

  private View view7f09035f;

  /**
   * Must run on the UI thread. A missing id or a wrong view type fails with an exception naming
   * the field or method in its description string.
   */
  @UiThread
  public LiveMoreDialog_ViewBinding(LiveMoreDialog target, View source) {
    this.target = target;

    View view;
    // These two layouts are stored for the dialog's visibility switching and get no listener.
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", LinearLayout.class);
    target.layout_master = Utils.findRequiredViewAsType(source, R.id.layout_master, "field 'layout_master'", LinearLayout.class);
    // ll_beauty is both a dialog field, toggled by initData, and a click target, so it is cast and
    // stored as well as given a listener.
    view = Utils.findRequiredView(source, R.id.ll_beauty, "field 'll_beauty' and method 'onClick'");
    target.ll_beauty = Utils.castView(view, R.id.ll_beauty, "field 'll_beauty'", LinearLayout.class);
    view7f090370 = view;
    // The listener captures target, so the view keeps the dialog reachable until unbind replaces
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views are click targets only; they are looked up but never stored in the
    // dialog.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unpinned, "method 'onClick'");
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_back, "method 'onClick'");
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'onClick'");
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_model, "method 'onClick'");
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_master, "method 'onClick'");
    view7f090362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link, "method 'onClick'");
    view7f09035f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target into a local and clears the field first, so any later call throws instead of
   * running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three views stored in the dialog need nulling there.
    target.layout_user = null;
    target.layout_master = null;
    target.ll_beauty = null;

    // Clearing each listener drops the view's reference to the dialog, and the field is then
    // released.
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f09035f.setOnClickListener(null);
    view7f09035f = null;
  }
}

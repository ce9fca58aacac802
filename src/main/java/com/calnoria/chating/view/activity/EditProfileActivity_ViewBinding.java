/*
 * Connects EditProfileActivity's annotated fields to views found under a given root view, and
 * routes clicks on the save text, top_plane and the back text to its onClick. The one-argument
 * constructor uses the window's decor view as that root. Each lookup throws with a message naming
 * the field or method when a view is missing or of the wrong type. unbind clears the fields and
 * click listeners and may be called only once.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * The three clickable views are held so unbind can detach their listeners.
   */
  private View view7f0a0a4e;

  private View view7f0a07b3;

  private View view7f0a0806;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // The save text is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_save_person, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save_person, "field 'tvSave'", TextView.class);
    view7f0a0a4e = view;
    // The debouncing listener drops a second click that arrives before the first one has finished
    // being handled, so a double tap cannot start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_person, "field 'saveLayout'", LinearLayout.class);
    target.layout_pay_success = Utils.findRequiredViewAsType(source, R.id.layout_pay_success, "field 'layout_pay_success'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onClick'");
    view7f0a0806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.topTitle = null;
    target.tvSave = null;
    target.saveLayout = null;
    target.layout_pay_success = null;

    view7f0a0a4e.setOnClickListener(null);
    view7f0a0a4e = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0806.setOnClickListener(null);
    view7f0a0806 = null;
  }
}

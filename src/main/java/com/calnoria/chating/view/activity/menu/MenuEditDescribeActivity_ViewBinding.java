/*
 * Connects MenuEditDescribeActivity's annotated fields and its onClick handler to views in its
 * layout, and undoes that link in unbind. The constructor looks up each required view, stores the
 * title, editor and counter on the target, and hooks the back and confirm controls to onClick.
 * unbind may be called only once, and afterwards the target's view fields are null.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MenuEditDescribeActivity_ViewBinding implements Unbinder {
  private MenuEditDescribeActivity target;

  private View view7f0a07b3;

  private View view7f0a0879;

  public MenuEditDescribeActivity_ViewBinding(MenuEditDescribeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MenuEditDescribeActivity_ViewBinding(final MenuEditDescribeActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
    target.describeEdit = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'describeEdit'", EditText.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_describe_number, "field 'numberText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    view7f0a07b3 = view;
    // The debouncing wrapper ignores further clicks until its reset runs on the main thread, so a
    // double tap on confirm does not finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0a0879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuEditDescribeActivity target = this.target;
    // target is cleared first, so a second call fails here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.describeEdit = null;
    target.numberText = null;

    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0879.setOnClickListener(null);
    view7f0a0879 = null;
  }
}

/*
 * Connects MessageActivity's annotated fields and click handler to its layout. Each view is looked
 * up in source by id and assigned to the activity's field; a missing view or wrong type fails the
 * lookup at once. The save text, top bar and both tab rows get debouncing listeners, and all four
 * forward to target.onClick, which tells them apart by view id. References to those four views are
 * kept so that unbind can detach the listeners and clear the fields. unbind may run only once.
 */
package com.calnoria.chating.view.activity.my.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewSave;

  private View viewTopPlane;

  private View viewSystemTab;

  private View viewCommentsTab;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is absent or of
    // another type.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'frameLayout'", FrameLayout.class);
    target.tabNumber = Utils.findRequiredViewAsType(source, R.id.tv_tab_number, "field 'tabNumber'", TextView.class);
    target.tabNameText = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tabNameText'", TextView.class);
    target.systemView = Utils.findRequiredView(source, R.id.tv_tab_indicator, "field 'systemView'");
    target.commentsNumber = Utils.findRequiredViewAsType(source, R.id.tv_tab_comments_number, "field 'commentsNumber'", TextView.class);
    target.commentsText = Utils.findRequiredViewAsType(source, R.id.tv_tab_comments_name, "field 'commentsText'", TextView.class);
    target.commentsView = Utils.findRequiredView(source, R.id.tv_tab_comments_indicator, "field 'commentsView'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
    // tv_save is both a bound field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'saveText' and method 'onClick'");
    target.saveText = Utils.castView(view, R.id.tv_save, "field 'saveText'", TextView.class);
    viewSave = view;
    // The debouncing listener ignores a tap that arrives while a previous one is still pending, so
    // a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    viewTopPlane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_tab, "method 'onClick'");
    viewSystemTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comments_tab, "method 'onClick'");
    viewCommentsTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.tabNumber = null;
    target.tabNameText = null;
    target.systemView = null;
    target.commentsNumber = null;
    target.commentsText = null;
    target.commentsView = null;
    target.titleText = null;
    target.saveText = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewTopPlane.setOnClickListener(null);
    viewTopPlane = null;
    viewSystemTab.setOnClickListener(null);
    viewSystemTab = null;
    viewCommentsTab.setOnClickListener(null);
    viewCommentsTab = null;
  }
}

/*
 * Binds a UserDrawalRecordActivity to its layout. The constructor looks up four required views by
 * id inside source, stores them in the activity's fields, and sends clicks on top_plane to
 * itemClick. unbind later clears those fields and the listener. The one-argument constructor
 * searches the window's decor view, so it must run after the activity has set its content view.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserDrawalRecordActivity_ViewBinding implements Unbinder {
  private UserDrawalRecordActivity target;

  private View topPlaneView;

  public UserDrawalRecordActivity_ViewBinding(UserDrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserDrawalRecordActivity_ViewBinding(final UserDrawalRecordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'tvEmptyCenter'", LinearLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    // Kept so unbind can detach the listener, since the activity itself has no field for this
    // view.
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDrawalRecordActivity target = this.target;
    // Nulling target first makes a second unbind fail at this check instead of touching already
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyCenter = null;
    target.topTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}

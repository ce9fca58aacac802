/*
 * Binds the views of the SelectGroupMuteJoinActivity layout into the activity's fields and sends
 * debounced clicks on three views to the activity's itemClick. The constructor does every lookup
 * in one pass, and each lookup is required, so a layout missing any id throws during binding.
 * unbind reverses the work: it clears the activity's view fields and detaches the three listeners,
 * and it may run only once.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectGroupMuteJoinActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SelectGroupMuteJoinActivity target;

  /**
   * Kept only so unbind can remove the listener. The tvCommit and topPlane fields below serve the
   * same purpose.
   */
  private View tvSaveClickView;

  private View tvCommitClickView;

  private View topPlaneClickView;

  public SelectGroupMuteJoinActivity_ViewBinding(SelectGroupMuteJoinActivity target) {
    // With no explicit root, ids are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGroupMuteJoinActivity_ViewBinding(final SelectGroupMuteJoinActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong class, so a
    // bad layout fails here instead of leaving a null field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // One lookup serves both the field and the click handler. The description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'itemClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same itemClick and pass the clicked view, so that
        // method must tell them apart.
        target.itemClick(p0);
      }
    });
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'itemClick'");
    // tvCommit is stored as a plain View with no cast, so any view class under this id is
    // accepted.
    target.tvCommit = view;
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    // top_plane has no field on the activity. Only its click listener is bound and tracked.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGroupMuteJoinActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.topTitle = null;
    target.tvSave = null;
    target.tvEmptyCenter = null;
    target.recyclerView = null;
    target.tvCommit = null;
    target.tvSelectNum = null;

    // Removing the listeners breaks the views' references to the anonymous listeners, which
    // capture the activity.
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    topPlaneClickView.setOnClickListener(null);
    topPlaneClickView = null;
  }
}

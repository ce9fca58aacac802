/*
 * Connects UserCommentSimpleActivity to its layout. The constructor looks up three views by id
 * into the activity's fields and sends clicks on top_plane and view_empty to itemViewClick through
 * debouncing listeners. unbind undoes all of this and clears the target, so a second unbind
 * throws.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.R;

public final class UserCommentSimpleActivity_ViewBinding implements Unbinder {
  private UserCommentSimpleActivity target;

  private View topPlaneView;

  private View viewEmptyView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public UserCommentSimpleActivity_ViewBinding(UserCommentSimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCommentSimpleActivity_ViewBinding(final UserCommentSimpleActivity target, View source) {
    this.target = target;

    View view;
    target.imgGoodAnimo = Utils.findRequiredViewAsType(source, R.id.img_good_animo, "field 'imgGoodAnimo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMin = Utils.findRequiredViewAsType(source, R.id.tv_title_min, "field 'tvTitleMin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemViewClick'");
    topPlaneView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a quick
    // double tap calls itemViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'itemViewClick'");
    viewEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCommentSimpleActivity target = this.target;
    // this.target is nulled before anything else, so any later unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodAnimo = null;
    target.tvTitle = null;
    target.tvTitleMin = null;

    // Removing the listeners means the views no longer hold a reference to the activity through
    // the anonymous classes.
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    viewEmptyView.setOnClickListener(null);
    viewEmptyView = null;
  }
}

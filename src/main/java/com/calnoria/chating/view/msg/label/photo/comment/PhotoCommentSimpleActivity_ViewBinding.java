/*
 * Binds the activity's title TextView and the click on top_plane. The one-argument constructor
 * uses the window's decor view as the root, so lookups search the whole window. unbind clears the
 * field and the listener, and it throws if called a second time.
 */
package com.calnoria.chating.view.msg.label.photo.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public final class PhotoCommentSimpleActivity_ViewBinding implements Unbinder {
  private PhotoCommentSimpleActivity target;

  private View view2131364153;

  public PhotoCommentSimpleActivity_ViewBinding(PhotoCommentSimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoCommentSimpleActivity_ViewBinding(final PhotoCommentSimpleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // top_plane has no field, only its click handler, so the view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemViewClick'");
    view2131364153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCommentSimpleActivity target = this.target;
    // Precondition: the bindings must still be live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131364153.setOnClickListener(null);
    view2131364153 = null;
  }
}

/*
 * Connects PzTopicCommentSimpleActivity to its layout. Five required views are looked up and cast
 * into the activity's fields, and clicks on top_plane go through a debounced listener to
 * itemViewClick. unbind clears the fields, detaches that listener and throws if called twice.
 */
package com.calnoria.chating.view.pz.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public final class PzTopicCommentSimpleActivity_ViewBinding implements Unbinder {
  private PzTopicCommentSimpleActivity target;

  private View view7f0a07b3;

  public PzTopicCommentSimpleActivity_ViewBinding(PzTopicCommentSimpleActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PzTopicCommentSimpleActivity_ViewBinding(final PzTopicCommentSimpleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    // top_plane has no field on the activity; view7f0a07b3 is the only reference unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemViewClick'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PzTopicCommentSimpleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_desc = null;
    target.imgHead = null;
    target.tvName = null;
    target.imgUserTag = null;

    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
  }
}

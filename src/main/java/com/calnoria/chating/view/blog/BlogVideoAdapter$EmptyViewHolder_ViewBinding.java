/*
 * Fills an EmptyViewHolder's only field with its required background view, and clears that field
 * in unbind. Because target is nulled on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.calnoria.chating.view.blog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BlogVideoAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private BlogVideoAdapter.EmptyViewHolder target;

  public BlogVideoAdapter$EmptyViewHolder_ViewBinding(BlogVideoAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
  }

  @Override
  public void unbind() {
    BlogVideoAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBg = null;
  }
}

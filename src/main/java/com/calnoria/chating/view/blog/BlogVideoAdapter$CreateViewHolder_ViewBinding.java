/*
 * Connects a CreateViewHolder to its inflated row. It looks up the required background image and
 * routes taps on the create button to the holder's itemClick through a debouncing listener. unbind
 * undoes both steps and may run only once, because it nulls target first and a second call then
 * throws IllegalStateException.
 */
package com.calnoria.chating.view.blog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BlogVideoAdapter$CreateViewHolder_ViewBinding implements Unbinder {
  private BlogVideoAdapter.CreateViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View tvCreateClickTarget;

  public BlogVideoAdapter$CreateViewHolder_ViewBinding(
      final BlogVideoAdapter.CreateViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'itemClick'");
    tvCreateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    BlogVideoAdapter.CreateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;

    tvCreateClickTarget.setOnClickListener(null);
    tvCreateClickTarget = null;
  }
}

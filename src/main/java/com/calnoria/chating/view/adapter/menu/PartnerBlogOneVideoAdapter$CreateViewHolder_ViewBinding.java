/*
 * Connects a CreateViewHolder to its inflated row. The constructor finds the background image and
 * the create button in the source view, and sends debounced clicks on that button to the holder's
 * itemClick. A later unbind call drops the image reference and detaches the button's listener.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PartnerBlogOneVideoAdapter$CreateViewHolder_ViewBinding implements Unbinder {
  private PartnerBlogOneVideoAdapter.CreateViewHolder target;

  private View viewTvCreate;

  /**
   * Both lookups throw if the row layout lacks the id, so row_blog_create must contain img_bg and
   * tv_create.
   */
  public PartnerBlogOneVideoAdapter$CreateViewHolder_ViewBinding(PartnerBlogOneVideoAdapter.CreateViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'itemClick'");
    viewTvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    PartnerBlogOneVideoAdapter.CreateViewHolder target = this.target;
    // The first unbind nulls target, so any second call ends here with an exception instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;

    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
  }
}

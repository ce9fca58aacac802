/*
 * Binds an EmojAdapter.DefaultViewHolder to its row. The constructor finds the required img_view,
 * casts it to TextView, and sends debounced clicks on it to the holder's itemClick. unbind nulls
 * that field and removes the listener. Calling unbind twice throws IllegalStateException.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class EmojAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private EmojAdapter.DefaultViewHolder target;

  private View imgViewClickView;

  public EmojAdapter$DefaultViewHolder_ViewBinding(final EmojAdapter.DefaultViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_view, "field 'imgView' and method 'itemClick'");
    target.imgView = Utils.castView(view, R.id.img_view, "field 'imgView'", TextView.class);
    // Keeps the raw view so that unbind can detach the listener after the holder field has been
    // cleared.
    imgViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmojAdapter.DefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;

    imgViewClickView.setOnClickListener(null);
    imgViewClickView = null;
  }
}

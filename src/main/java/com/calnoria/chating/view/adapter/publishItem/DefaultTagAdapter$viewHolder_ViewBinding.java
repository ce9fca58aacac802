/*
 * Binds a DefaultTagAdapter.viewHolder to its row. The constructor finds the tag text view and the
 * select view in the inflated row, and it routes debounced clicks on the text view to the holder's
 * itemClick. unbind clears those references and the listener. unbind may run only once per
 * binding; a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class DefaultTagAdapter$viewHolder_ViewBinding implements Unbinder {
  private DefaultTagAdapter.viewHolder target;

  private View tvTextClickView;

  public DefaultTagAdapter$viewHolder_ViewBinding(final DefaultTagAdapter.viewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'itemClick'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    // Keeps the raw view so that unbind can still detach the click listener after target.tvText
    // has been nulled.
    tvTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    target.imgSelect = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
  }

  @Override
  public void unbind() {
    DefaultTagAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.imgSelect = null;

    tvTextClickView.setOnClickListener(null);
    tvTextClickView = null;
  }
}

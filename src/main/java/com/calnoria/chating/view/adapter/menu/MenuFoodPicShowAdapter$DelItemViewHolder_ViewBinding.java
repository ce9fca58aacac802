/*
 * Binds a DelItemViewHolder to its layout. The constructor fills its tvEmptyReason field from
 * tv_empty_reason and routes debounced clicks on cv_root to the holder's itemClick. unbind
 * reverses both by clearing the field and removing the listener.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MenuFoodPicShowAdapter$DelItemViewHolder_ViewBinding implements Unbinder {
  private MenuFoodPicShowAdapter.DelItemViewHolder target;

  private View view7f0a0131;

  public MenuFoodPicShowAdapter$DelItemViewHolder_ViewBinding(final MenuFoodPicShowAdapter.DelItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvEmptyReason = Utils.findRequiredViewAsType(source, R.id.tv_empty_reason, "field 'tvEmptyReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_root, "method 'itemClick'");
    view7f0a0131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so its field can still be
    // cleared afterwards, while a second unbind still finds null and throws.
    MenuFoodPicShowAdapter.DelItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyReason = null;

    view7f0a0131.setOnClickListener(null);
    view7f0a0131 = null;
  }
}

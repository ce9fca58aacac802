/*
 * Binds one ItemColorModelsAdapter.ViewHolder to its row view. The constructor finds the tv_color
 * RadioButton, stores it in the holder and sends its clicks to the holder's onClick. unbind undoes
 * both and may run only once.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ItemColorModelsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemColorModelsAdapter.ViewHolder target;

  /**
   * Holds the tv_color view so that unbind can still remove its click listener after the holder's
   * field has been nulled.
   */
  private View view2131363942;

  @UiThread
  public ItemColorModelsAdapter$ViewHolder_ViewBinding(
      final ItemColorModelsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_color, "field 'tvColor' and method 'onClick'");
    target.tvColor = Utils.castView(view, R.id.tv_color, "field 'tvColor'", RadioButton.class);
    view2131363942 = view;
    // DebouncingOnClickListener passes each accepted click to doClick. The clicked view is then
    // cast back to RadioButton for the holder's onClick(RadioButton).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.<RadioButton>castParam(p0, "doClick", 0, "onClick", 0, RadioButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemColorModelsAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;

    view2131363942.setOnClickListener(null);
    view2131363942 = null;
  }
}

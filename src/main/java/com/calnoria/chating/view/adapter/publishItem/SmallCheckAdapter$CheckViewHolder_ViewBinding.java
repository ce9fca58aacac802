/*
 * Binds a SmallCheckAdapter.CheckViewHolder's row, message text and selection mark from an
 * inflated item layout and sends debounced taps on the row to the holder's onChange. unbind clears
 * the fields and the listener. The row is stored as a plain View without a cast, while the message
 * is checked to be a TextView.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SmallCheckAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private SmallCheckAdapter.CheckViewHolder target;

  private View checkBoxClickView;

  public SmallCheckAdapter$CheckViewHolder_ViewBinding(
      final SmallCheckAdapter.CheckViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the row id is missing, because onChange and the field both depend on
    // it.
    view = Utils.findRequiredView(source, R.id.row_publish_check, "field 'checkBox' and method 'onChange'");
    target.checkBox = view;
    checkBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange();
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.imgSelect = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
  }

  @Override
  public void unbind() {
    SmallCheckAdapter.CheckViewHolder target = this.target;
    // Unbind may run only once. Clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvMsg = null;
    target.imgSelect = null;

    checkBoxClickView.setOnClickListener(null);
    checkBoxClickView = null;
  }
}

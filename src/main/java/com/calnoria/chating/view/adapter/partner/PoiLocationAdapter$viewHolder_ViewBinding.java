/*
 * Wires a PoiLocationAdapter row holder to its views. The constructor looks up the title,
 * description and select-mark views in the inflated row and sends clicks on the row background to
 * the holder's itemClick. unbind clears those references and the listener.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PoiLocationAdapter$viewHolder_ViewBinding implements Unbinder {
  private PoiLocationAdapter.viewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the row background view.
   */
  private View view7f0a0429;

  public PoiLocationAdapter$viewHolder_ViewBinding(final PoiLocationAdapter.viewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'itemClick'");
    view7f0a0429 = view;
    // The debouncing listener drops a click that follows too closely on the previous one, so a
    // double tap does not run itemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    PoiLocationAdapter.viewHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.imgSelect = null;

    view7f0a0429.setOnClickListener(null);
    view7f0a0429 = null;
  }
}

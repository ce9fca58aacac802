/*
 * Connects MenuListDialog to its layout: the list, title and description fields are looked up and
 * type-checked from the source view, and taps on the confirm button are routed to the dialog's
 * onClick. unbind undoes both steps and may run only once.
 */
package com.calnoria.chating.view.order.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MenuListDialog_ViewBinding implements Unbinder {
  private MenuListDialog target;

  private View view7f0a0873;

  public MenuListDialog_ViewBinding(final MenuListDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_dialog, "field 'recyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'titleText'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.tv_common_desc, "field 'descText'", TextView.class);
    // The confirm view is held in its own field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "method 'onClick'");
    view7f0a0873 = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuListDialog target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleText = null;
    target.descText = null;

    view7f0a0873.setOnClickListener(null);
    view7f0a0873 = null;
  }
}

/*
 * Connects OrderMenuMemberDialogActivity to its layout. It finds recyclerView and attaches
 * debounced click listeners to the close_dialog and view_empty views, both of which call
 * closePage. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. unbind releases the field and listeners and can run only once.
 */
package com.calnoria.chating.view.order.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class OrderMenuMemberDialogActivity_ViewBinding implements Unbinder {
  private OrderMenuMemberDialogActivity target;

  private View view2131362048;

  private View view2131365428;

  public OrderMenuMemberDialogActivity_ViewBinding(OrderMenuMemberDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderMenuMemberDialogActivity_ViewBinding(final OrderMenuMemberDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source. The quoted text names the field in the error
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'closePage'");
    view2131362048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'closePage'");
    view2131365428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
  }

  @Override
  public void unbind() {
    OrderMenuMemberDialogActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131362048.setOnClickListener(null);
    view2131362048 = null;
    view2131365428.setOnClickListener(null);
    view2131365428 = null;
  }
}

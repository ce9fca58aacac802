/*
 * Binds SelectFoodRemarkActivity's title and list views and sends top_plane clicks to itemBack;
 * unbind clears the fields and the click listener, and throws if it is called twice.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectFoodRemarkActivity_ViewBinding implements Unbinder {
  private SelectFoodRemarkActivity target;

  private View view2131363763;

  public SelectFoodRemarkActivity_ViewBinding(SelectFoodRemarkActivity target) {
    // Looks views up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectFoodRemarkActivity_ViewBinding(final SelectFoodRemarkActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyViewRemark = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyViewRemark'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemBack'");
    view2131363763 = view;
    // The listener is debounced, so a quick double tap runs itemBack, and sets the back result,
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemBack();
      }
    });
  }

  @Override
  public void unbind() {
    SelectFoodRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recyViewRemark = null;

    // The view reference is kept from binding so its listener can be detached here.
    view2131363763.setOnClickListener(null);
    view2131363763 = null;
  }
}

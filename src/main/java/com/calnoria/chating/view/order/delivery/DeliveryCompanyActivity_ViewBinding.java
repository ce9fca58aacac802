/*
 * Binds the company picker screen's title, search field and list fields to their views, and routes
 * clicks on the top bar's back control to itemClick. Unbind clears the three view fields, detaches
 * the click listener and drops the screen reference, after which a second call throws.
 */
package com.calnoria.chating.view.order.delivery;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class DeliveryCompanyActivity_ViewBinding implements Unbinder {
  private DeliveryCompanyActivity target;

  private View view7f0a0939;

  public DeliveryCompanyActivity_ViewBinding(DeliveryCompanyActivity target) {
    // With no source given, lookups start from the window's decor view, so the whole layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryCompanyActivity_ViewBinding(final DeliveryCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    // Kept so unbind can remove the listener from the same view.
    view7f0a0939 = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive in quick succession
    // before forwarding to itemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.et_search = null;
    target.recyclerView = null;

    view7f0a0939.setOnClickListener(null);
    view7f0a0939 = null;
  }
}

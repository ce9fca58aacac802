/*
 * Connects EatPayAccountDetailsActivity's annotated fields to views from its layout and routes
 * clicks on the top_plane view, through a debouncing listener, to backToLast. unbind clears those
 * fields and the click listener, and works only once: a second call throws IllegalStateException
 * since target is already null.
 */
package com.calnoria.chating.view.moneyBag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class EatPayAccountDetailsActivity_ViewBinding implements Unbinder {
  private EatPayAccountDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f090135;

  /**
   * For an activity, the whole window's decor view is the search root, so the ids may sit anywhere
   * in the window.
   */
  public EatPayAccountDetailsActivity_ViewBinding(EatPayAccountDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EatPayAccountDetailsActivity_ViewBinding(final EatPayAccountDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'tvEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tbnSwitch = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backToLast'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLast();
      }
    });
  }

  @Override
  public void unbind() {
    EatPayAccountDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvEmpty = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tbnSwitch = null;

    view7f090135.setOnClickListener(null);
    view7f090135 = null;
  }
}

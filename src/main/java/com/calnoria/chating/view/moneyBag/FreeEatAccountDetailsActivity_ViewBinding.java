/*
 * Binds FreeEatAccountDetailsActivity's annotated fields and its two click handlers to views in
 * its layout. The constructor resolves six required views into the activity's fields and attaches
 * debouncing listeners to the invite area and the top bar, which forward to inviteShare and
 * backToLast. unbind nulls those fields, detaches both listeners and drops the view references
 * kept for that purpose; a second call throws.
 */
package com.calnoria.chating.view.moneyBag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FreeEatAccountDetailsActivity_ViewBinding implements Unbinder {
  private FreeEatAccountDetailsActivity target;

  private View layoutInviteView;
  private View topPlaneView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public FreeEatAccountDetailsActivity_ViewBinding(FreeEatAccountDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeEatAccountDetailsActivity_ViewBinding(final FreeEatAccountDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another type, so
    // a layout change fails here instead of leaving a null field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'tvEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_money_get = Utils.findRequiredViewAsType(source, R.id.tv_money_get, "field 'tv_money_get'", TextView.class);
    target.tv_money_pay = Utils.findRequiredViewAsType(source, R.id.tv_money_pay, "field 'tv_money_pay'", TextView.class);
    View view;
    // The invite area and the top bar have no target field, so these references are kept only to
    // detach their listeners in unbind.
    view = Utils.findRequiredView(source, R.id.layout_invite, "method 'inviteShare'");
    layoutInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backToLast'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLast();
      }
    });
  }

  @Override
  public void unbind() {
    FreeEatAccountDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvEmpty = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tv_money_get = null;
    target.tv_money_pay = null;

    // The anonymous listeners capture target, so they are cleared from the views to let the
    // activity be released.
    layoutInviteView.setOnClickListener(null);
    layoutInviteView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}

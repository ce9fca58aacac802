/*
 * Binds the sale-order activity's views to its fields and wires the back button and both tab
 * labels to ViewClick. unbind reverses both steps. Each anonymous listener captures the activity,
 * so detaching the listeners on unbind also drops those references.
 */
package com.calnoria.chating.view.live;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveAnchorSaleOrderActivity_ViewBinding implements Unbinder {
  private LiveAnchorSaleOrderActivity target;

  private View planeClickView;

  private View okClickView;

  private View behindClickView;

  /**
   * Using the window's decor view as the root means every lookup searches the whole window.
   */
  public LiveAnchorSaleOrderActivity_ViewBinding(LiveAnchorSaleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveAnchorSaleOrderActivity_ViewBinding(final LiveAnchorSaleOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // tv_behind is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.tv_behind, "field 'tvBehind' and method 'ViewClick'");
    target.tvBehind = Utils.castView(view, R.id.tv_behind, "field 'tvBehind'", TextView.class);
    behindClickView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after another one, so a burst
    // of taps reaches ViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'ViewClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvSelectPre = Utils.findRequiredViewAsType(source, R.id.tv_select_pre, "field 'tvSelectPre'", TextView.class);
    target.tvSelectOk = Utils.findRequiredViewAsType(source, R.id.tv_select_ok, "field 'tvSelectOk'", TextView.class);
    // top_plane has no field and is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'ViewClick'");
    planeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is already null after the first call.
   */
  @Override
  public void unbind() {
    LiveAnchorSaleOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvBehind = null;
    target.tvOk = null;
    target.viewPager = null;
    target.tvSelectPre = null;
    target.tvSelectOk = null;

    // Clearing the listener removes the view's reference to the activity, which the anonymous
    // listener holds.
    behindClickView.setOnClickListener(null);
    behindClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
    planeClickView.setOnClickListener(null);
    planeClickView = null;
  }
}

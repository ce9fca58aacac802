/*
 * Binds the views of LiveAnchorSaleOrderDetailActivity from its layout into the activity's fields,
 * and sends clicks on three of those views to the activity's ViewClick method. The constructor
 * looks up each id under a source view, stores the result on the target, and keeps its own
 * references to the clickable views. unbind later nulls the target's fields and detaches those
 * click listeners. It can run only once per binding, because the first call clears the target
 * reference.
 */
package com.calnoria.chating.view.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveAnchorSaleOrderDetailActivity_ViewBinding implements Unbinder {
  private LiveAnchorSaleOrderDetailActivity target;

  /**
   * These three view references exist only so unbind can remove the click listeners that the
   * constructor set on them.
   */
  private View tvBehindView;

  private View tvOkView;

  private View topPlaneView;

  public LiveAnchorSaleOrderDetailActivity_ViewBinding(LiveAnchorSaleOrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveAnchorSaleOrderDetailActivity_ViewBinding(
      final LiveAnchorSaleOrderDetailActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    View view;
    // The view is first found as a plain View so the same instance can be cast into the field and
    // also given a listener. A missing id throws, and this description goes into the message.
    view = Utils.findRequiredView(source, R.id.tv_behind, "field 'tvBehind' and method 'ViewClick'");
    target.tvBehind = Utils.castView(view, R.id.tv_behind, "field 'tvBehind'", TextView.class);
    tvBehindView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a fast
    // double tap does not reach ViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'ViewClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tvSelectPre = Utils.findRequiredViewAsType(source, R.id.tv_select_pre, "field 'tvSelectPre'", TextView.class);
    target.tvSelectOk = Utils.findRequiredViewAsType(source, R.id.tv_select_ok, "field 'tvSelectOk'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // top_plane has no field on the activity; it is looked up only so its click can be routed to
    // ViewClick.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'ViewClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveAnchorSaleOrderDetailActivity target = this.target;
    // Clearing target on the first call makes a second call fail here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvBehind = null;
    target.tvOk = null;
    target.tvSelectPre = null;
    target.tvSelectOk = null;
    target.tv_sum = null;
    target.tv_num = null;
    target.recyclerView = null;
    target.ll_empty = null;

    tvBehindView.setOnClickListener(null);
    tvBehindView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}

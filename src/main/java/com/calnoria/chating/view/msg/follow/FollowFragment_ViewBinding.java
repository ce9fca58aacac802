/*
 * ButterKnife binder for FollowFragment. The constructor looks up each annotated view in the
 * inflated layout, stores it in the fragment's field and routes clicks on the two header labels to
 * ViewClick. unbind nulls those fields and removes the listeners.
 */
package com.calnoria.chating.view.msg.follow;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  private View behindView;

  private View okView;

  public FollowFragment_ViewBinding(final FollowFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type, so a layout
    // mismatch fails here and not later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvSelectPre = Utils.findRequiredViewAsType(source, R.id.tv_select_pre, "field 'tvSelectPre'", TextView.class);
    target.tvSelectOk = Utils.findRequiredViewAsType(source, R.id.tv_select_ok, "field 'tvSelectOk'", TextView.class);
    // Fetched as a plain View first so that the same reference fills the field and is kept for
    // removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_behind, "field 'tvBehind' and method 'ViewClick'");
    target.tvBehind = Utils.castView(view, R.id.tv_behind, "field 'tvBehind'", TextView.class);
    behindView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's reset has
    // run, so a fast double tap calls ViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'ViewClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvSelectPre = null;
    target.tvSelectOk = null;
    target.tvBehind = null;
    target.tvOk = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    behindView.setOnClickListener(null);
    behindView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}

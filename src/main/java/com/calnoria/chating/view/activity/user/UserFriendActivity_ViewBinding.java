/*
 * Binds the six view fields of UserFriendActivity from source and sends clicks on tv_behind, tv_ok
 * and top_plane to ViewClick. It keeps each clicked view so unbind can detach its listener.
 * Lookups throw when an id is missing or the view has the wrong type, and a second unbind throws.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserFriendActivity_ViewBinding implements Unbinder {
  private UserFriendActivity target;

  private View tvBehindView;

  private View tvOkView;

  private View topPlaneView;

  public UserFriendActivity_ViewBinding(UserFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFriendActivity_ViewBinding(final UserFriendActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    View view;
    // The view is found once and then cast, because it serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_behind, "field 'tvBehind' and method 'ViewClick'");
    target.tvBehind = Utils.castView(view, R.id.tv_behind, "field 'tvBehind'", TextView.class);
    tvBehindView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap switches pages only
    // once.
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
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvSelectPre = Utils.findRequiredViewAsType(source, R.id.tv_select_pre, "field 'tvSelectPre'", TextView.class);
    target.tvSelectOk = Utils.findRequiredViewAsType(source, R.id.tv_select_ok, "field 'tvSelectOk'", TextView.class);
    // top_plane has no field in the activity, so only this holder keeps it for cleanup.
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
    UserFriendActivity target = this.target;
    // target is cleared before the fields, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvBehind = null;
    target.tvOk = null;
    target.viewPager = null;
    target.tvSelectPre = null;
    target.tvSelectOk = null;

    // Listeners are removed so the views stop holding the activity through the anonymous
    // listeners.
    tvBehindView.setOnClickListener(null);
    tvBehindView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}

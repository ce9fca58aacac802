/*
 * Binds the six view fields of UserRateSuggestActivity from source and sends clicks on tv_1, tv_2
 * and top_plane to topPlanClick. It keeps those three views so unbind can remove their listeners.
 * Each required lookup throws when an id is missing or the view has another type.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserRateSuggestActivity_ViewBinding implements Unbinder {
  private UserRateSuggestActivity target;

  private View tv1View;

  private View tv2View;

  private View topPlaneView;

  /**
   * Uses the decor view as the search root, so the content view must already be set.
   */
  public UserRateSuggestActivity_ViewBinding(UserRateSuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserRateSuggestActivity_ViewBinding(final UserRateSuggestActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTopTitle'", TextView.class);
    View view;
    // tv_1 is both a field and a click source, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'topPlanClick'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    // Debouncing drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topPlanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'topPlanClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topPlanClick(p0);
      }
    });
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select_1, "field 'tvSelect1'", TextView.class);
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select_2, "field 'tvSelect2'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // top_plane gets no field, so this holder is the only reference used for cleanup.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'topPlanClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topPlanClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRateSuggestActivity target = this.target;
    // Nulling target first turns a second unbind into an exception at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.viewPager = null;

    // Detaching the listeners drops their captured reference to the activity.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}

/*
 * Binds MyGradeOrderActivity's tab layout and pager fields by view id. Taps on the back button and
 * the explanation icon go to its onClick through debouncing listeners. unbind detaches both
 * listeners and clears the fields.
 */
package com.calnoria.chating.view.activity.my.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnoria.chating.view.activity.R;

public class MyGradeOrderActivity_ViewBinding implements Unbinder {
  private MyGradeOrderActivity target;

  private View viewBack;

  private View viewOrderExplain;

  public MyGradeOrderActivity_ViewBinding(MyGradeOrderActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyGradeOrderActivity_ViewBinding(final MyGradeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stl_grade, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_grade, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_explain, "method 'onClick'");
    viewOrderExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGradeOrderActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOrderExplain.setOnClickListener(null);
    viewOrderExplain = null;
  }
}

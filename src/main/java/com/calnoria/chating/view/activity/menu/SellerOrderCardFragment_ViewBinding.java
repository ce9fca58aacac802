/*
 * Fills SellerOrderCardFragment's tabLayout and viewPager from the fragment root, which the caller
 * must pass as source since there is no single-argument constructor. Both ids are required, so a
 * layout lacking either fails construction; unbind nulls both fields and throws on a second call.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnoria.chating.view.activity.R;

public class SellerOrderCardFragment_ViewBinding implements Unbinder {
  private SellerOrderCardFragment target;

  public SellerOrderCardFragment_ViewBinding(SellerOrderCardFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_seller, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_seller, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SellerOrderCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}

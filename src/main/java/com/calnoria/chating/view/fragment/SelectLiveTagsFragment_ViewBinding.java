/*
 * Binds the ViewPager of SelectLiveTagsFragment from its layout and fails at bind time if the id
 * is missing or the view is not a ViewPager. unbind nulls the field and may run only once.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectLiveTagsFragment_ViewBinding implements Unbinder {
  private SelectLiveTagsFragment target;

  public SelectLiveTagsFragment_ViewBinding(SelectLiveTagsFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage_livetag, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SelectLiveTagsFragment target = this.target;
    // A second unbind call throws here rather than clearing a field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}

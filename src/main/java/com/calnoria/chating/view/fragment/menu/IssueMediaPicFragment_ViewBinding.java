/*
 * Binds the fragment's scroll view and page indicator from the inflated view by id, failing if
 * either is missing or has the wrong type. unbind clears both fields and the target.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class IssueMediaPicFragment_ViewBinding implements Unbinder {
  private IssueMediaPicFragment target;

  public IssueMediaPicFragment_ViewBinding(IssueMediaPicFragment target, View source) {
    this.target = target;

    target.viewPagerImages = Utils.findRequiredViewAsType(source, R.id.view_pager_images, "field 'viewPagerImages'", DiscreteScrollView.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    IssueMediaPicFragment target = this.target;
    // unbind may run once per binding; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerImages = null;
    target.pageIndicatorView = null;
  }
}

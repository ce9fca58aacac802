/*
 * Binds a PzBusinessOrderFragment to its layout in the same way as the second fragment's binding,
 * but with a VerticalViewPage in place of the list, refresh and empty-text views, and without
 * ll_tab. Clicks on both tab containers go to the fragment's onClick, and unbind clears the fields
 * and listeners once.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.viewPage.VerticalViewPage;

public class PzBusinessOrderFragment_ViewBinding implements Unbinder {
  private PzBusinessOrderFragment target;

  private View llPostTab;

  private View llJoinTab;

  public PzBusinessOrderFragment_ViewBinding(PzBusinessOrderFragment target, View source) {
    this.target = target;

    View view;
    // The cast to VerticalViewPage is checked here, so the layout's view_page must be that class
    // or a subclass.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", VerticalViewPage.class);
    target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.view_post_tab = Utils.findRequiredView(source, R.id.view_post_tab, "field 'view_post_tab'");
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.view_join_tab = Utils.findRequiredView(source, R.id.view_join_tab, "field 'view_join_tab'");
    view = Utils.findRequiredView(source, R.id.ll_post_tab, "method 'onClick'");
    llPostTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join_tab, "method 'onClick'");
    llJoinTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PzBusinessOrderFragment target = this.target;
    // Clearing target before the fields means any later unbind fails fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.ll_empty_search = null;
    target.tv_post = null;
    target.view_post_tab = null;
    target.tv_join = null;
    target.view_join_tab = null;

    // Listeners are removed so the tab views no longer keep the fragment reachable after unbind.
    llPostTab.setOnClickListener(null);
    llPostTab = null;
    llJoinTab.setOnClickListener(null);
    llJoinTab = null;
  }
}

/*
 * Wires a PzBusinessOrderFragment2 to its inflated layout. The constructor looks up each required
 * view under the given root, stores it in the fragment's fields, and routes clicks on the post and
 * join tab containers to the fragment's onClick. unbind reverses this by nulling the fragment's
 * view fields and detaching both listeners, and it may be called only once per binding.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzBusinessOrderFragment2_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment, and set to null there, which is how a second
   * unbind call is detected.
   */
  private PzBusinessOrderFragment2 target;

  /**
   * The post and join tab containers are kept here rather than on the fragment because they are
   * only needed to remove their click listeners in unbind.
   */
  private View llPostTab;

  private View llJoinTab;

  public PzBusinessOrderFragment2_ViewBinding(PzBusinessOrderFragment2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source tree or the view is of another type,
    // and the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pz, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_pz, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
    target.tv_empty_center = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tv_empty_center'", TextView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.view_post_tab = Utils.findRequiredView(source, R.id.view_post_tab, "field 'view_post_tab'");
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.view_join_tab = Utils.findRequiredView(source, R.id.view_join_tab, "field 'view_join_tab'");
    target.ll_tab = Utils.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    view = Utils.findRequiredView(source, R.id.ll_post_tab, "method 'onClick'");
    llPostTab = view;
    // Both tabs share the fragment's single onClick, which must tell them apart by view id. The
    // debouncing listener drops a click that arrives while an earlier one is still being handled.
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
    PzBusinessOrderFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_empty_search = null;
    target.tv_empty_center = null;
    target.tv_post = null;
    target.view_post_tab = null;
    target.tv_join = null;
    target.view_join_tab = null;
    target.ll_tab = null;

    llPostTab.setOnClickListener(null);
    llPostTab = null;
    llJoinTab.setOnClickListener(null);
    llJoinTab = null;
  }
}

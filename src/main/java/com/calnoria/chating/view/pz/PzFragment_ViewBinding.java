/*
 * Binds PzFragment to a view tree supplied by the caller. It fills the fragment's list, refresh,
 * header, send button, empty-state and search fields. It also routes clicks on five views to the
 * fragment's single onClick. These views are also held in the view7f0a fields so that unbind can
 * remove their listeners. Unlike the activity binding, no constructor here finds the root view
 * itself; the caller passes in the inflated fragment view.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzFragment_ViewBinding implements Unbinder {
  private PzFragment target;

  private View view7f0a0a87;

  private View view7f0a06a8;

  private View view7f0a034d;

  private View view7f0a038c;

  private View view7f0a0384;

  /**
   * source must be the fragment's inflated root; each lookup below is required and throws, naming
   * the field, when its id is absent or of another class.
   */
  public PzFragment_ViewBinding(final PzFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pz, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_pz, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.topLayout = Utils.findRequiredView(source, R.id.rl_pz_top, "field 'topLayout'");
    View view = Utils.findRequiredView(source, R.id.tv_send_pz, "field 'tv_send_pz' and method 'onClick'");
    target.tv_send_pz = Utils.castView(view, R.id.tv_send_pz, "field 'tv_send_pz'", TextView.class);
    view7f0a0a87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // rl_search, iv_filter, iv_switch and iv_search only feed onClick and have no fragment field,
    // so the view7f0a fields are their only references here.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    view7f0a06a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onClick'");
    view7f0a034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onClick'");
    view7f0a038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f0a0384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice; afterwards the fragment's six view fields are null, so fragment code
   * that reads them after this point must allow for null.
   */
  @Override
  public void unbind() {
    PzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.topLayout = null;
    target.tv_send_pz = null;
    target.ll_empty_search = null;
    target.et_search = null;

    // Listeners are removed from all five click views, so none of them can call onClick on the
    // unbound fragment.
    view7f0a0a87.setOnClickListener(null);
    view7f0a0a87 = null;
    view7f0a06a8.setOnClickListener(null);
    view7f0a06a8 = null;
    view7f0a034d.setOnClickListener(null);
    view7f0a034d = null;
    view7f0a038c.setOnClickListener(null);
    view7f0a038c = null;
    view7f0a0384.setOnClickListener(null);
    view7f0a0384 = null;
  }
}

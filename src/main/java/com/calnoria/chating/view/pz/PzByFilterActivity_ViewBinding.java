/*
 * Binds a PzByFilterActivity's title, count, list and refresh views, and sends clicks on the back
 * button and the send button to the activity's onClick. The views stay assigned from construction
 * until unbind, which nulls them, removes both listeners, and may run only once.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzByFilterActivity_ViewBinding implements Unbinder {
  private PzByFilterActivity target;

  private View imgBack;

  private View tvSendPz;

  /**
   * Uses the window's decor view as the root, so the activity's content view has to be set before
   * this constructor runs, or every required lookup fails.
   */
  public PzByFilterActivity_ViewBinding(PzByFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PzByFilterActivity_ViewBinding(PzByFilterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pz_num = Utils.findRequiredViewAsType(source, R.id.tv_pz_num, "field 'tv_pz_num'", TextView.class);
    // Field and id names differ here: recyclerView is read from rv_pz and refreshLayout from
    // srl_pz.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pz, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_pz, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_pz, "method 'onClick'");
    tvSendPz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PzByFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_pz_num = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // These are dereferenced without a null check, which holds only because the constructor always
    // assigns them and the early throw blocks a second pass.
    imgBack.setOnClickListener(null);
    imgBack = null;
    tvSendPz.setOnClickListener(null);
    tvSendPz = null;
  }
}

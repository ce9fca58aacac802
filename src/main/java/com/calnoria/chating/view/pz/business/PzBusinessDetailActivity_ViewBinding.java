/*
 * Wires PzBusinessDetailActivity to its layout. The constructor looks up each annotated view by
 * id, stores it in the matching activity field and attaches click listeners that call joinAct and
 * backClick. The two clickable views are kept so unbind can detach their listeners and clear every
 * field; calling unbind a second time throws.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzBusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is how a repeated unbind is detected.
   */
  private PzBusinessDetailActivity target;

  /**
   * Holds the join view so unbind can remove its listener.
   */
  private View viewC40;

  /**
   * Holds the back view for the same reason.
   */
  private View viewC18;

  public PzBusinessDetailActivity_ViewBinding(PzBusinessDetailActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PzBusinessDetailActivity_ViewBinding(final PzBusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or of another
    // type, instead of leaving the field null.
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_rule_title = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tv_rule_title'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.rv_process = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rv_process'", RecyclerView.class);
    // tv_join is both a field and a click target, so it is found once, cast into the field and
    // kept in viewC40.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'joinAct'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    viewC40 = view;
    // The debouncing listener keeps a quick double tap from running joinAct twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinAct();
      }
    });
    // iv_back has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    viewC18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    PzBusinessDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means any later unbind call reaches the exception above.
    this.target = null;

    target.tv_topic = null;
    target.tv_desc = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_money = null;
    target.tv_rule_title = null;
    target.tv_rule = null;
    target.rv_process = null;
    target.tv_join = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewC40.setOnClickListener(null);
    viewC40 = null;
    viewC18.setOnClickListener(null);
    viewC18 = null;
  }
}

/*
 * Wires AddressRateActivity to its layout: it finds seven views by id and stores them in the
 * activity's fields, and it attaches a click listener to six views that all forward to itemClick,
 * where the view id picks the action. Each clickable view is also kept in a field of this object,
 * so unbind() can detach its listener and drop the reference; after unbind() the activity's view
 * fields are null.
 */
package com.calnoria.chating.view.activity.rate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;

public class AddressRateActivity_ViewBinding implements Unbinder {
  private AddressRateActivity target;

  private View tvSaveView;
  private View tvAllNumView;
  private View topPlaneView;
  private View llBgView;
  private View tvRateRecodeView;
  private View llRatingBarView;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * layout.
   */
  public AddressRateActivity_ViewBinding(AddressRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressRateActivity_ViewBinding(final AddressRateActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // tv_save is both stored in the activity and clickable, so it is found once as a plain View
    // and then cast, letting one lookup serve both roles; all_num below is handled the same way.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'itemClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // forwards the clicked view to itemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.allRatingBar = Utils.findRequiredViewAsType(source, R.id.all_rating_bar, "field 'allRatingBar'", MyRatingBar.class);
    view = Utils.findRequiredView(source, R.id.all_num, "field 'tvAllNum' and method 'itemClick'");
    target.tvAllNum = Utils.castView(view, R.id.all_num, "field 'tvAllNum'", TextView.class);
    tvAllNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    // This id and the three after it have no activity field; each is looked up only to receive the
    // itemClick listener.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'itemClick'");
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate_recode, "method 'itemClick'");
    tvRateRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rating_bar, "method 'itemClick'");
    llRatingBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressRateActivity target = this.target;
    // A second unbind() throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topTitle = null;
    target.tvSelect = null;
    target.tvSave = null;
    target.allRatingBar = null;
    target.tvAllNum = null;
    target.tvRate = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvAllNumView.setOnClickListener(null);
    tvAllNumView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    llBgView.setOnClickListener(null);
    llBgView = null;
    tvRateRecodeView.setOnClickListener(null);
    tvRateRecodeView = null;
    llRatingBarView.setOnClickListener(null);
    llRatingBarView = null;
  }
}

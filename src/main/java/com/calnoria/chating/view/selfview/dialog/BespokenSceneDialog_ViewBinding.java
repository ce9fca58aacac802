/*
 * ButterKnife Unbinder for BespokenSceneDialog. The constructor fills the dialog's three row
 * layouts, their icons and the description text from source, and wires six views to the dialog's
 * onClick. Cancel, confirm and the store-table row are only wired, not stored in the dialog, so
 * all six clickable views are kept here for unbind. unbind nulls the dialog's fields and detaches
 * every listener, and may run only once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BespokenSceneDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to mark the bindings as already
   * cleared.
   */
  private BespokenSceneDialog target;

  private View restaurantLayoutView;

  private View comeLayoutView;

  private View pjLayoutView;

  private View cancelSceneView;

  private View confirmSceneView;

  private View storeTableView;

  public BespokenSceneDialog_ViewBinding(BespokenSceneDialog target, View source) {
    this.target = target;

    View view;
    // Each row view is looked up once and used both for the field and for the click listener.
    // castView throws if the view at this id is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_the_restaurant, "field 'restaurantLayout' and method 'onClick'");
    target.restaurantLayout = Utils.castView(view, R.id.ll_the_restaurant, "field 'restaurantLayout'", RelativeLayout.class);
    restaurantLayoutView = view;
    // Each listener is debounced: taps that arrive before the next frame after a handled tap are
    // ignored. This keeps a fast double tap on a row or on confirm from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.restaurantImage = Utils.findRequiredViewAsType(source, R.id.rb_the_restaurant, "field 'restaurantImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_come_undone, "field 'comeLayout' and method 'onClick'");
    target.comeLayout = Utils.castView(view, R.id.ll_come_undone, "field 'comeLayout'", RelativeLayout.class);
    comeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.comeImage = Utils.findRequiredViewAsType(source, R.id.rb_come_undone, "field 'comeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pj, "field 'll_pj' and method 'onClick'");
    target.ll_pj = Utils.castView(view, R.id.ll_pj, "field 'll_pj'", RelativeLayout.class);
    pjLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rb_pj = Utils.findRequiredViewAsType(source, R.id.rb_pj, "field 'rb_pj'", ImageView.class);
    target.describeText = Utils.findRequiredViewAsType(source, R.id.tv_scene_describe, "field 'describeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_scene, "method 'onClick'");
    cancelSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene_confirm, "method 'onClick'");
    confirmSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The store-table row is bound last. Its listener makes the dialog report its value and
    // dismiss immediately.
    view = Utils.findRequiredView(source, R.id.ll_the_store_table, "method 'onClick'");
    storeTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BespokenSceneDialog target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restaurantLayout = null;
    target.restaurantImage = null;
    target.comeLayout = null;
    target.comeImage = null;
    target.ll_pj = null;
    target.rb_pj = null;
    target.describeText = null;

    // Listeners are removed from the views kept in this class. This also covers the three views
    // for which the dialog has no field.
    restaurantLayoutView.setOnClickListener(null);
    restaurantLayoutView = null;
    comeLayoutView.setOnClickListener(null);
    comeLayoutView = null;
    pjLayoutView.setOnClickListener(null);
    pjLayoutView = null;
    cancelSceneView.setOnClickListener(null);
    cancelSceneView = null;
    confirmSceneView.setOnClickListener(null);
    confirmSceneView = null;
    storeTableView.setOnClickListener(null);
    storeTableView = null;
  }
}

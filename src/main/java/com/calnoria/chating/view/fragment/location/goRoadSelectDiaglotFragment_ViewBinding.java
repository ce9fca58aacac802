/*
 * Connects the layout's views to goRoadSelectDiaglotFragment and wires its click handlers, then
 * undoes both on unbind. The constructor looks up each required id in the source view and assigns
 * it to the matching target field. For the eight clickable ids it also attaches a listener that
 * forwards to target.itemClick and keeps the view in a private field. unbind clears the target's
 * fields and those listeners, and may run once only.
 */
package com.calnoria.chating.view.fragment.location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public final class goRoadSelectDiaglotFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private goRoadSelectDiaglotFragment target;

  /**
   * These eight views are kept only so unbind can remove the listeners they were given. Four are
   * also target fields, and the four tv_ views are not.
   */
  private View viewBaiDu1;

  private View viewGaoDe1;

  private View viewTencent1;

  private View viewGoogle1;

  private View viewTvTencent;

  private View viewTvGaoDe;

  private View viewTvBaidu;

  private View viewTvGoogle;

  public goRoadSelectDiaglotFragment_ViewBinding(final goRoadSelectDiaglotFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source. The description string names the
    // field in that error.
    target.llBaiDu = Utils.findRequiredView(source, R.id.ll_baidu, "field 'llBaiDu'");
    target.lineBaiDu = Utils.findRequiredView(source, R.id.view_baidu, "field 'lineBaiDu'");
    // One local is reused for every view that needs a listener. Each is copied into its own field
    // before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_baidu1, "field 'llBaiDu1' and method 'itemClick'");
    target.llBaiDu1 = view;
    viewBaiDu1 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // call itemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.lineBaiDu1 = Utils.findRequiredView(source, R.id.view_baidu1, "field 'lineBaiDu1'");
    target.llGaoDe = Utils.findRequiredView(source, R.id.ll_GaoDe, "field 'llGaoDe'");
    target.lineGaoDe = Utils.findRequiredView(source, R.id.view_GaoDe, "field 'lineGaoDe'");
    view = Utils.findRequiredView(source, R.id.ll_GaoDe1, "field 'llGaoDe1' and method 'itemClick'");
    target.llGaoDe1 = view;
    viewGaoDe1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.lineGaoDe1 = Utils.findRequiredView(source, R.id.view_GaoDe1, "field 'lineGaoDe1'");
    target.llTencentInstall = Utils.findRequiredView(source, R.id.ll_tencent, "field 'llTencentInstall'");
    view = Utils.findRequiredView(source, R.id.ll_tencent1, "field 'llTencentInstall1' and method 'itemClick'");
    target.llTencentInstall1 = view;
    viewTencent1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.lineTencent1 = Utils.findRequiredView(source, R.id.view_tencent1, "field 'lineTencent1'");
    target.llGoogle = Utils.findRequiredView(source, R.id.ll_google, "field 'llGoogle'");
    target.lineGoogle = Utils.findRequiredView(source, R.id.view_google, "field 'lineGoogle'");
    view = Utils.findRequiredView(source, R.id.ll_google1, "field 'llGoogle1' and method 'itemClick'");
    target.llGoogle1 = view;
    viewGoogle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.lineGoogle1 = Utils.findRequiredView(source, R.id.view_google1, "field 'lineGoogle1'");
    target.llBase = Utils.findRequiredView(source, R.id.ll_base, "field 'llBase'");
    // The tv_ ids are bound for the click handler only, with no matching field on the target.
    view = Utils.findRequiredView(source, R.id.tv_tencent, "method 'itemClick'");
    viewTvTencent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GaoDe, "method 'itemClick'");
    viewTvGaoDe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Baidu, "method 'itemClick'");
    viewTvBaidu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Google, "method 'itemClick'");
    viewTvGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    goRoadSelectDiaglotFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBaiDu = null;
    target.lineBaiDu = null;
    target.llBaiDu1 = null;
    target.lineBaiDu1 = null;
    target.llGaoDe = null;
    target.lineGaoDe = null;
    target.llGaoDe1 = null;
    target.lineGaoDe1 = null;
    target.llTencentInstall = null;
    target.llTencentInstall1 = null;
    target.lineTencent1 = null;
    target.llGoogle = null;
    target.lineGoogle = null;
    target.llGoogle1 = null;
    target.lineGoogle1 = null;
    target.llBase = null;

    // Listeners are removed so the views no longer point back to the target through the anonymous
    // classes.
    viewBaiDu1.setOnClickListener(null);
    viewBaiDu1 = null;
    viewGaoDe1.setOnClickListener(null);
    viewGaoDe1 = null;
    viewTencent1.setOnClickListener(null);
    viewTencent1 = null;
    viewGoogle1.setOnClickListener(null);
    viewGoogle1 = null;
    viewTvTencent.setOnClickListener(null);
    viewTvTencent = null;
    viewTvGaoDe.setOnClickListener(null);
    viewTvGaoDe = null;
    viewTvBaidu.setOnClickListener(null);
    viewTvBaidu = null;
    viewTvGoogle.setOnClickListener(null);
    viewTvGoogle = null;
  }
}

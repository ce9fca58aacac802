/*
 * Connects PzMatchPortraitActivity's layout to its view fields and click handling through
 * ButterKnife. The constructor looks up each required id under a root view, stores the view in the
 * activity's field, and sends clicks on twelve views to the single itemTableNum(View) handler
 * through debounced listeners. Those twelve clickable views are also kept in this binding's own
 * fields, because unbind() still needs them to detach the listeners after it has nulled the
 * activity's fields. Binding must run after the activity's content view is set, since every lookup
 * is required, and unbind() may run only once per binding.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzMatchPortraitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and cleared first in unbind(), which
   * treats null here as the sign of a second call.
   */
  private PzMatchPortraitActivity target;

  /**
   * Views that carry a click listener, remembered here so that unbind() can remove each listener
   * after the activity's own fields are already null.
   */
  private View tvAge0View;

  private View tvAge1View;

  private View tvAge2View;

  private View tvAge3View;

  private View tvAge4View;

  private View tvAge5View;

  private View tvNoAuthView;

  private View tvAuthView;

  private View tvPersonNumBuxianView;

  private View tvPersonNumOnlySelfView;

  /**
   * top_plane and iv_edit_person_num have no field in the activity, so this field and the next are
   * the only references to them.
   */
  private View topPlaneView;

  private View ivEditPersonNumView;

  /**
   * Searches the window's decor view, so setContentView must already have run; otherwise a
   * required id is missing and the lookup throws.
   */
  public PzMatchPortraitActivity_ViewBinding(PzMatchPortraitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException with the quoted field or method
   * description when the id is absent. The typed variants and castView also throw when the view
   * has another class, so a layout change fails here instead of leaving a field null.
   */
  public PzMatchPortraitActivity_ViewBinding(final PzMatchPortraitActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    target.rv_rule = Utils.findRequiredViewAsType(source, R.id.rv_rule, "field 'rv_rule'", RecyclerView.class);
    View view;
    // Each clickable view is found once as a plain View, cast for the activity's field, kept for
    // unbind(), and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_age0, "field 'tv_age0' and method 'itemTableNum'");
    target.tv_age0 = Utils.castView(view, R.id.tv_age0, "field 'tv_age0'", TextView.class);
    tvAge0View = view;
    // DebouncingOnClickListener drops clicks until a re-enable posted to the view has run, and
    // that flag is shared by all such listeners; two fast taps, even on tv_age0 and then tv_auth,
    // call itemTableNum only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler serves all twelve views, so itemTableNum has to tell them apart from
        // the View it receives, for example by its id.
        target.itemTableNum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age1, "field 'tv_age1' and method 'itemTableNum'");
    target.tv_age1 = Utils.castView(view, R.id.tv_age1, "field 'tv_age1'", TextView.class);
    tvAge1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age2, "field 'tv_age2' and method 'itemTableNum'");
    target.tv_age2 = Utils.castView(view, R.id.tv_age2, "field 'tv_age2'", TextView.class);
    tvAge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age3, "field 'tv_age3' and method 'itemTableNum'");
    target.tv_age3 = Utils.castView(view, R.id.tv_age3, "field 'tv_age3'", TextView.class);
    tvAge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age4, "field 'tv_age4' and method 'itemTableNum'");
    target.tv_age4 = Utils.castView(view, R.id.tv_age4, "field 'tv_age4'", TextView.class);
    tvAge4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age5, "field 'tv_age5' and method 'itemTableNum'");
    target.tv_age5 = Utils.castView(view, R.id.tv_age5, "field 'tv_age5'", TextView.class);
    tvAge5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
    // The education and profession lists are bound as RecyclerViews only; any item clicks are left
    // to whatever adapter the activity sets on them.
    target.rv_education = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'rv_education'", RecyclerView.class);
    target.rv_profession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'rv_profession'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_noAuth, "field 'tv_noAuth' and method 'itemTableNum'");
    target.tv_noAuth = Utils.castView(view, R.id.tv_noAuth, "field 'tv_noAuth'", TextView.class);
    tvNoAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tv_auth' and method 'itemTableNum'");
    target.tv_auth = Utils.castView(view, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_num_buxian, "field 'tv_person_num_buxian' and method 'itemTableNum'");
    target.tv_person_num_buxian = Utils.castView(view, R.id.tv_person_num_buxian, "field 'tv_person_num_buxian'", TextView.class);
    tvPersonNumBuxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_num_only_self, "field 'tv_person_num_only_self' and method 'itemTableNum'");
    target.tv_person_num_only_self = Utils.castView(view, R.id.tv_person_num_only_self, "field 'tv_person_num_only_self'", TextView.class);
    tvPersonNumOnlySelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
    // The boys and girls counters are bound for display only and get no click listener, so they
    // need no entry among the remembered views.
    target.tv_person_num_boys = Utils.findRequiredViewAsType(source, R.id.tv_person_num_boys, "field 'tv_person_num_boys'", TextView.class);
    target.tv_person_num_girls = Utils.findRequiredViewAsType(source, R.id.tv_person_num_girls, "field 'tv_person_num_girls'", TextView.class);
    // Only the click is bound here, so the description names just the method; an error message for
    // a missing id will mention itemTableNum rather than a field.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemTableNum'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
    // The edit icon likewise reaches the activity only as the View argument of itemTableNum.
    view = Utils.findRequiredView(source, R.id.iv_edit_person_num, "method 'itemTableNum'");
    ivEditPersonNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still reach the activity's fields.
    PzMatchPortraitActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity instance
    // lives on.
    target.topTitle = null;
    target.rv_label = null;
    target.rv_rule = null;
    target.tv_age0 = null;
    target.tv_age1 = null;
    target.tv_age2 = null;
    target.tv_age3 = null;
    target.tv_age4 = null;
    target.tv_age5 = null;
    target.rv_education = null;
    target.rv_profession = null;
    target.tv_noAuth = null;
    target.tv_auth = null;
    target.tv_person_num_buxian = null;
    target.tv_person_num_only_self = null;
    target.tv_person_num_boys = null;
    target.tv_person_num_girls = null;

    // Every listener here captures target, so leaving one attached would keep the activity
    // reachable from its view; clearing the listener removes that link.
    tvAge0View.setOnClickListener(null);
    tvAge0View = null;
    tvAge1View.setOnClickListener(null);
    tvAge1View = null;
    tvAge2View.setOnClickListener(null);
    tvAge2View = null;
    tvAge3View.setOnClickListener(null);
    tvAge3View = null;
    tvAge4View.setOnClickListener(null);
    tvAge4View = null;
    tvAge5View.setOnClickListener(null);
    tvAge5View = null;
    tvNoAuthView.setOnClickListener(null);
    tvNoAuthView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
    tvPersonNumBuxianView.setOnClickListener(null);
    tvPersonNumBuxianView = null;
    tvPersonNumOnlySelfView.setOnClickListener(null);
    tvPersonNumOnlySelfView = null;
    // These two views exist only in this binding's fields; skipping these lines would leave their
    // listeners, and through them the activity, attached.
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    ivEditPersonNumView.setOnClickListener(null);
    ivEditPersonNumView = null;
  }
}

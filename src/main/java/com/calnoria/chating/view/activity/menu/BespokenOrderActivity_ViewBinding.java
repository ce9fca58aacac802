/*
 * Connects an order activity's layout to its fields and sends taps on eleven views to the
 * activity's single onClick method, then undoes both in unbind. The constructor looks up each view
 * by resource id inside a source view, casts it to the field's type and assigns it to the
 * activity. Views that get a listener are also kept in private fields, so unbind can detach those
 * listeners later. The expected lifecycle is to construct once after the layout is in place and
 * call unbind once; a second unbind throws.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BespokenOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null in unbind, and that null is the guard
   * against unbinding twice.
   */
  private BespokenOrderActivity target;

  /**
   * Untyped references to every view given a listener, kept because several of them have no field
   * on the activity through which unbind could reach them.
   */
  private View goPayView;
  private View backHomeView;
  private View savePjView;
  private View bespokenBackView;
  private View payView;
  private View mealTimeView;
  private View addNumberView;
  private View delNumberView;
  private View diningSceneView;
  private View tasteSetView;
  private View callOtherPayView;

  /**
   * Searches the whole window's decor view, so the content layout must already be set; otherwise
   * the required lookups below throw for ids that are absent.
   */
  public BespokenOrderActivity_ViewBinding(BespokenOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BespokenOrderActivity_ViewBinding(final BespokenOrderActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a lookup and a listener.
    View view;
    // Looks the id up under source and casts it; the quoted description only feeds the exception
    // message raised when the id is absent or the view has another type.
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'paymentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_meal_time, "field 'timeText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_meal_number, "field 'numberText'", TextView.class);
    target.sceneText = Utils.findRequiredViewAsType(source, R.id.tv_choose_dining_scene, "field 'sceneText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.setText = Utils.findRequiredViewAsType(source, R.id.tv_taste_set, "field 'setText'", TextView.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
    target.makeNumberText = Utils.findRequiredViewAsType(source, R.id.tv_make_number, "field 'makeNumberText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'priceText'", TextView.class);
    // A clickable view with a field takes two steps: the plain View is fetched first, castView
    // narrows it for the field, and the untyped reference is kept in goPayView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'goPayText' and method 'onClick'");
    target.goPayText = Utils.castView(view, R.id.tv_go_pay, "field 'goPayText'", TextView.class);
    goPayView = view;
    // The debouncing listener ignores further clicks until the main thread has run once after the
    // first, so a quick double tap on pay reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which has to tell the views apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_timr_arrow = Utils.findRequiredViewAsType(source, R.id.iv_timr_arrow, "field 'iv_timr_arrow'", ImageView.class);
    target.iv_scene_arrow = Utils.findRequiredViewAsType(source, R.id.iv_scene_arrow, "field 'iv_scene_arrow'", ImageView.class);
    target.layout_pay_success = Utils.findRequiredViewAsType(source, R.id.layout_pay_success, "field 'layout_pay_success'", RelativeLayout.class);
    target.ll_before = Utils.findRequiredViewAsType(source, R.id.ll_before, "field 'll_before'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tv_back_home' and method 'onClick'");
    target.tv_back_home = Utils.castView(view, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_choose_meal_number = Utils.findRequiredViewAsType(source, R.id.ll_choose_meal_number, "field 'll_choose_meal_number'", RelativeLayout.class);
    target.ll_pj_tips = Utils.findRequiredViewAsType(source, R.id.ll_pj_tips, "field 'll_pj_tips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save_pj, "field 'tv_save_pj' and method 'onClick'");
    target.tv_save_pj = Utils.castView(view, R.id.tv_save_pj, "field 'tv_save_pj'", TextView.class);
    savePjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for clicks only, so bespokenBackView is its sole reference here; the same
    // holds for the next six click views.
    view = Utils.findRequiredView(source, R.id.iv_bespoken_back, "method 'onClick'");
    bespokenBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meal_time, "method 'onClick'");
    mealTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_number, "method 'onClick'");
    addNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_number, "method 'onClick'");
    delNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_dining_scene, "method 'onClick'");
    diningSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taste_set, "method 'onClick'");
    tasteSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_other_pay, "method 'onClick'");
    callOtherPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other work, so any later call to
    // unbind fails at the guard instead of reaching the already-cleared views.
    BespokenOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so activity code that runs after unbind
    // must not touch them.
    target.paymentText = null;
    target.timeText = null;
    target.numberText = null;
    target.sceneText = null;
    target.recyclerView = null;
    target.setText = null;
    target.remarkEdit = null;
    target.makeNumberText = null;
    target.priceText = null;
    target.goPayText = null;
    target.tv_top_title = null;
    target.iv_timr_arrow = null;
    target.iv_scene_arrow = null;
    target.layout_pay_success = null;
    target.ll_before = null;
    target.tv_back_home = null;
    target.ll_choose_meal_number = null;
    target.ll_pj_tips = null;
    target.tv_save_pj = null;

    // Each listener closes over target, so removing it stops the view tree from holding the
    // activity. Dropping the stored view afterwards leaves this binding with no views.
    goPayView.setOnClickListener(null);
    goPayView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    savePjView.setOnClickListener(null);
    savePjView = null;
    bespokenBackView.setOnClickListener(null);
    bespokenBackView = null;
    payView.setOnClickListener(null);
    payView = null;
    mealTimeView.setOnClickListener(null);
    mealTimeView = null;
    addNumberView.setOnClickListener(null);
    addNumberView = null;
    delNumberView.setOnClickListener(null);
    delNumberView = null;
    diningSceneView.setOnClickListener(null);
    diningSceneView = null;
    tasteSetView.setOnClickListener(null);
    tasteSetView = null;
    callOtherPayView.setOnClickListener(null);
    callOtherPayView = null;
  }
}

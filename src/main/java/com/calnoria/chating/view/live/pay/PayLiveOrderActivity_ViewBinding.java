/*
 * Wires a PayLiveOrderActivity to its layout in the Butter Knife style. The constructor looks up
 * each required view by id and stores it in the activity's fields. It also attaches a debounced
 * click listener to twelve views, each forwarding to the activity's single onClick(View).
 * References to those twelve views are kept here because unbind() needs them to remove the
 * listeners. unbind() may run only once, and afterwards the activity's view fields are null again.
 */
package com.calnoria.chating.view.live.pay;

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

/**
 * Implements Unbinder so the owner can release every view reference and listener with one call.
 */
public class PayLiveOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the binding as already released.
   */
  private PayLiveOrderActivity target;

  /**
   * Each of these keeps a view that received a click listener so unbind() can detach it. Several
   * of them have no matching activity field, so this is the only reference to them.
   */
  private View goPayClick;
  private View chooseSceneClick;
  private View backHomeClick;
  private View savePjClick;
  private View moreFoodClick;
  private View bespokenBackClick;
  private View payClick;
  private View mealTimeClick;
  private View addNumberClick;
  private View delNumberClick;
  private View tasteSetClick;
  private View callOtherPayClick;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity tree.
   * Call it after the content view is set; otherwise the required lookups below find nothing and
   * throw.
   */
  public PayLiveOrderActivity_ViewBinding(PayLiveOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and target is final so that the anonymous listeners
   * below can capture it.
   */
  public PayLiveOrderActivity_ViewBinding(final PayLiveOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that also gets a click listener, before it is cast and
    // stored.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here at bind time rather than later as a null.
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'paymentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_meal_time, "field 'timeText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_meal_number, "field 'numberText'", TextView.class);
    target.sceneText = Utils.findRequiredViewAsType(source, R.id.tv_choose_dining_scene, "field 'sceneText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_taste_set = Utils.findRequiredViewAsType(source, R.id.tv_taste_set, "field 'tv_taste_set'", TextView.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
    target.makeNumberText = Utils.findRequiredViewAsType(source, R.id.tv_make_number, "field 'makeNumberText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'priceText'", TextView.class);
    // For views that are both a field and a click target, the view is fetched once, cast
    // separately into the field, and the untyped reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'goPayText' and method 'onClick'");
    target.goPayText = Utils.castView(view, R.id.tv_go_pay, "field 'goPayText'", TextView.class);
    goPayClick = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap does not run the handler twice; the accepted click goes to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which gets the clicked view and must
        // tell the sources apart itself.
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_timr_arrow = Utils.findRequiredViewAsType(source, R.id.iv_timr_arrow, "field 'iv_timr_arrow'", ImageView.class);
    target.iv_scene_arrow = Utils.findRequiredViewAsType(source, R.id.iv_scene_arrow, "field 'iv_scene_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_dining_scene, "field 'll_choose_dining_scene' and method 'onClick'");
    target.ll_choose_dining_scene = Utils.castView(view, R.id.ll_choose_dining_scene, "field 'll_choose_dining_scene'", RelativeLayout.class);
    chooseSceneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_playType = Utils.findRequiredViewAsType(source, R.id.ll_playType, "field 'll_playType'", RelativeLayout.class);
    target.tv_playType = Utils.findRequiredViewAsType(source, R.id.tv_playType, "field 'tv_playType'", TextView.class);
    target.layout_remark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layout_remark'", RelativeLayout.class);
    target.layout_pay_success = Utils.findRequiredViewAsType(source, R.id.layout_pay_success, "field 'layout_pay_success'", RelativeLayout.class);
    target.ll_before = Utils.findRequiredViewAsType(source, R.id.ll_before, "field 'll_before'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tv_back_home' and method 'onClick'");
    target.tv_back_home = Utils.castView(view, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
    backHomeClick = view;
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
    savePjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_food, "field 'tv_more_food' and method 'onClick'");
    target.tv_more_food = Utils.castView(view, R.id.tv_more_food, "field 'tv_more_food'", TextView.class);
    moreFoodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only click targets, with no activity field, so the reference kept
    // in this class is the only one unbind() can use.
    view = Utils.findRequiredView(source, R.id.iv_bespoken_back, "method 'onClick'");
    bespokenBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClick'");
    payClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meal_time, "method 'onClick'");
    mealTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_number, "method 'onClick'");
    addNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView checks no type, so an image view for plus and a text view for minus both
    // work as click-only bindings.
    view = Utils.findRequiredView(source, R.id.tv_del_number, "method 'onClick'");
    delNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taste_set, "method 'onClick'");
    tasteSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_other_pay, "method 'onClick'");
    callOtherPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call finds target null and throws, so the owner must call this exactly once. Copying
   * target into a local lets the field be cleared first while the lines below still write to the
   * activity.
   */
  @Override
  public void unbind() {
    PayLiveOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the activity must not touch these views after unbind(), or it hits a
    // NullPointerException.
    target.paymentText = null;
    target.timeText = null;
    target.numberText = null;
    target.sceneText = null;
    target.recyclerView = null;
    target.tv_taste_set = null;
    target.remarkEdit = null;
    target.makeNumberText = null;
    target.priceText = null;
    target.goPayText = null;
    target.tv_top_title = null;
    target.iv_timr_arrow = null;
    target.iv_scene_arrow = null;
    target.ll_choose_dining_scene = null;
    target.ll_playType = null;
    target.tv_playType = null;
    target.layout_remark = null;
    target.layout_pay_success = null;
    target.ll_before = null;
    target.tv_back_home = null;
    target.ll_choose_meal_number = null;
    target.ll_pj_tips = null;
    target.tv_save_pj = null;
    target.tv_more_food = null;

    // Each anonymous listener captured target, so removing the listeners leaves these views with
    // no reference back to the activity. Nulling each field then drops this binding's own hold on
    // the view.
    goPayClick.setOnClickListener(null);
    goPayClick = null;
    chooseSceneClick.setOnClickListener(null);
    chooseSceneClick = null;
    backHomeClick.setOnClickListener(null);
    backHomeClick = null;
    savePjClick.setOnClickListener(null);
    savePjClick = null;
    moreFoodClick.setOnClickListener(null);
    moreFoodClick = null;
    bespokenBackClick.setOnClickListener(null);
    bespokenBackClick = null;
    payClick.setOnClickListener(null);
    payClick = null;
    mealTimeClick.setOnClickListener(null);
    mealTimeClick = null;
    addNumberClick.setOnClickListener(null);
    addNumberClick = null;
    delNumberClick.setOnClickListener(null);
    delNumberClick = null;
    tasteSetClick.setOnClickListener(null);
    tasteSetClick = null;
    callOtherPayClick.setOnClickListener(null);
    callOtherPayClick = null;
  }
}

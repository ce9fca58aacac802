/*
 * Connects MenuPayShowSelectFoodActivity's view fields and its two click handlers to views found
 * under a root view, and reverses both in unbind. The main constructor fills the target's fields
 * one by one, then gives eight views debouncing click listeners. tv_switch_open, cv_buy_view,
 * top_plane, ll_join_buy and tv_join_fast call itemClick, while ll_pay, tv_call_other_pay and
 * ll_taste_set call onClick. Each clicked view is also kept in a view7f field of this class so
 * that unbind can detach its listener, and unbind then nulls every field it set on the target.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;

public class MenuPayShowSelectFoodActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MenuPayShowSelectFoodActivity target;

  /**
   * This and the following View fields each keep one clicked view, so unbind can reach it again
   * without another lookup.
   */
  private View view7f0a0830;

  private View view7f0a0126;

  private View view7f0a049a;

  private View view7f0a0539;

  private View view7f0a04dc;

  private View view7f0a07b3;

  private View view7f0a0ab2;

  private View view7f0a0920;

  public MenuPayShowSelectFoodActivity_ViewBinding(MenuPayShowSelectFoodActivity target) {
    // Searches from the activity window's decor view, which works only once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public MenuPayShowSelectFoodActivity_ViewBinding(final MenuPayShowSelectFoodActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id, or a view of the wrong type where a class is
    // passed, throws an error, and the quoted string names the field in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvOtherRule = Utils.findRequiredViewAsType(source, R.id.tv_other_rule, "field 'tvOtherRule'", TextView.class);
    // Containers such as llLeftView are bound as plain View with no type check.
    target.llLeftView = Utils.findRequiredView(source, R.id.ll_left_view, "field 'llLeftView'");
    target.llFoodList = Utils.findRequiredView(source, R.id.ll_food_list, "field 'llFoodList'");
    target.foodPersonRecyView = Utils.findRequiredViewAsType(source, R.id.food_person_recy_view, "field 'foodPersonRecyView'", RecyclerView.class);
    target.llFoodPersonList = Utils.findRequiredView(source, R.id.ll_foodperson_list, "field 'llFoodPersonList'");
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvAllPricePre = Utils.findRequiredViewAsType(source, R.id.tv_all_pricepre, "field 'tvAllPricePre'", TextView.class);
    target.tvJoinMsg = Utils.findRequiredViewAsType(source, R.id.tv_join_msg, "field 'tvJoinMsg'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    // This view is both a field and a click target, so it is found only once. It is cast to
    // TextView for the field, while the uncast reference gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_switch_open, "field 'tvSwitchOpen' and method 'itemClick'");
    target.tvSwitchOpen = Utils.castView(view, R.id.tv_switch_open, "field 'tvSwitchOpen'", TextView.class);
    view7f0a0ab2 = view;
    // The wrapper ignores further clicks until its reset runs on the main thread, so a fast double
    // tap reaches itemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvSwitchOpen2 = Utils.findRequiredViewAsType(source, R.id.tv_switch_open2, "field 'tvSwitchOpen2'", TextView.class);
    target.selectFoodRecyView = Utils.findRequiredViewAsType(source, R.id.select_food_recy_view, "field 'selectFoodRecyView'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", DiscussionAvatarView.class);
    target.tvPzMenuTips = Utils.findRequiredViewAsType(source, R.id.tv_pz_menu_tips, "field 'tvPzMenuTips'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'tvJoinCount'", TextView.class);
    // cvBuyView needs no cast because the field is a plain View; the same reference is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cv_buy_view, "field 'cvBuyView' and method 'itemClick'");
    target.cvBuyView = view;
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvAllPricePre2 = Utils.findRequiredViewAsType(source, R.id.tv_all_pricepre2, "field 'tvAllPricePre2'", TextView.class);
    target.tvAllPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_all_price2, "field 'tvAllPrice2'", TextView.class);
    target.cvJoinView = Utils.findRequiredView(source, R.id.cv_join_view, "field 'cvJoinView'");
    target.playText = Utils.findRequiredViewAsType(source, R.id.tv_pz_play, "field 'playText'", TextView.class);
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'paymentText'", TextView.class);
    // From here on, the views are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClick'");
    view7f0a04dc = view;
    // onClick is shared by three views and receives the tapped view, so it can tell the pay,
    // call-other-pay and taste rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_other_pay, "method 'onClick'");
    view7f0a0830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taste_set, "method 'onClick'");
    view7f0a0539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top back control goes to itemClick here, unlike the edit-describe screen, where
    // top_plane calls onClick.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join_buy, "method 'itemClick'");
    view7f0a049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_fast, "method 'itemClick'");
    view7f0a0920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuPayShowSelectFoodActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here rather than acting on
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from keeping its layout's views after unbinding.
    target.tvTime = null;
    target.tvBuyCount = null;
    target.tvOtherRule = null;
    target.llLeftView = null;
    target.llFoodList = null;
    target.foodPersonRecyView = null;
    target.llFoodPersonList = null;
    target.tvAllPrice = null;
    target.tvAllPricePre = null;
    target.tvJoinMsg = null;
    target.topTitle = null;
    target.tvRealPay = null;
    target.tvSwitchOpen = null;
    target.tvSwitchOpen2 = null;
    target.selectFoodRecyView = null;
    target.flowLayout = null;
    target.tvPzMenuTips = null;
    target.tvBuy = null;
    target.tvJoinCount = null;
    target.cvBuyView = null;
    target.tvAllPricePre2 = null;
    target.tvAllPrice2 = null;
    target.cvJoinView = null;
    target.playText = null;
    target.paymentText = null;

    // Removing each listener also drops that listener's captured reference to the activity; the
    // fields themselves are nulled afterwards.
    view7f0a0ab2.setOnClickListener(null);
    view7f0a0ab2 = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
    view7f0a04dc.setOnClickListener(null);
    view7f0a04dc = null;
    view7f0a0830.setOnClickListener(null);
    view7f0a0830 = null;
    view7f0a0539.setOnClickListener(null);
    view7f0a0539 = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a049a.setOnClickListener(null);
    view7f0a049a = null;
    view7f0a0920.setOnClickListener(null);
    view7f0a0920 = null;
  }
}

/*
 * Binds the views of the pay-order screen to fields on PayLiveSendOrderActivity and routes eight
 * clickable views to that activity's single onClick method, which tells them apart by the View it
 * receives. The constructor does all lookups and listener wiring, and unbind reverses it. Each
 * view kept in a private field exists only so unbind can detach its listener, and unbind must
 * follow a successful construction.
 */
package com.calnoria.chating.view.live.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PayLiveSendOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Nulling it in unbind marks the binding as spent.
   */
  private PayLiveSendOrderActivity target;

  /**
   * Each of these eight private views is kept only to clear its click listener in unbind. They are
   * never read anywhere else.
   */
  private View view2131624867;

  private View view2131624897;

  private View view2131624898;

  private View view2131624899;

  private View view2131624901;

  private View view2131624902;

  private View view2131624903;

  private View view2131624904;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. Otherwise the required lookups below fail.
   */
  public PayLiveSendOrderActivity_ViewBinding(PayLiveSendOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayLiveSendOrderActivity_ViewBinding(final PayLiveSendOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has the wrong
    // type. The quoted description only feeds that error message, so a missing layout view fails
    // here rather than as a later null.
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'paymentText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'priceText'", TextView.class);
    // A view that is both a field and a click target is looked up once. It is then cast, stored
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'goPayText' and method 'onClick'");
    target.goPayText = Utils.castView(view, R.id.tv_go_pay, "field 'goPayText'", TextView.class);
    view2131624867 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick. This keeps a
    // double tap on pay from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind clears the listener.
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.layout_pay_success = Utils.findRequiredViewAsType(source, R.id.layout_pay_success, "field 'layout_pay_success'", RelativeLayout.class);
    target.ll_before = Utils.findRequiredViewAsType(source, R.id.ll_before, "field 'll_before'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tv_back_home' and method 'onClick'");
    target.tv_back_home = Utils.castView(view, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
    view2131624898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
    // ll_address is cast to RelativeLayout despite its name, so the layout must declare it as a
    // RelativeLayout or this cast throws.
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", RelativeLayout.class);
    view2131624899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'll_choose_address' and method 'onClick'");
    target.ll_choose_address = Utils.castView(view, R.id.ll_choose_address, "field 'll_choose_address'", RelativeLayout.class);
    view2131624897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_food, "field 'tv_more_food' and method 'onClick'");
    target.tv_more_food = Utils.castView(view, R.id.tv_more_food, "field 'tv_more_food'", TextView.class);
    view2131624901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last three views only forward clicks and get no field on the activity. Their
    // references live solely in this binding.
    view = Utils.findRequiredView(source, R.id.iv_bespoken_back, "method 'onClick'");
    view2131624902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClick'");
    view2131624903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_other_pay, "method 'onClick'");
    view2131624904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local before the field is nulled, so the clearing below still has the activity
    // to work on.
    PayLiveSendOrderActivity target = this.target;
    // A second unbind throws instead of silently running again, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding its views after unbind.
    target.paymentText = null;
    target.recyclerView = null;
    target.remarkEdit = null;
    target.priceText = null;
    target.goPayText = null;
    target.tv_top_title = null;
    target.layout_pay_success = null;
    target.ll_before = null;
    target.tv_back_home = null;
    target.tv_freight = null;
    target.ll_address = null;
    target.ll_choose_address = null;
    target.tv_address = null;
    target.tv_name_phone = null;
    target.tv_more_food = null;

    // Removing each listener breaks the view-to-activity reference that the captured target
    // creates. Nulling the field then drops this binding's own hold on the view.
    view2131624867.setOnClickListener(null);
    view2131624867 = null;
    view2131624898.setOnClickListener(null);
    view2131624898 = null;
    view2131624899.setOnClickListener(null);
    view2131624899 = null;
    view2131624897.setOnClickListener(null);
    view2131624897 = null;
    view2131624901.setOnClickListener(null);
    view2131624901 = null;
    view2131624902.setOnClickListener(null);
    view2131624902 = null;
    view2131624903.setOnClickListener(null);
    view2131624903 = null;
    view2131624904.setOnClickListener(null);
    view2131624904 = null;
  }
}

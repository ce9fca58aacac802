/*
 * Fills sixteen view fields of an EatPayApplyActivity from a given root and attaches click
 * forwarding to the views that take onClick. Each clicked view is also kept in a private field of
 * this class, so unbind() can detach its listener after it has nulled the activity's view fields
 * and its own target reference. Create it once the layout exists. After unbind() the activity's
 * view fields are null, so code that runs later must not read them.
 */
package com.calnoria.chating.view.eatPay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Binds the pay-later application form; the nine clickable views all go to onClick(View), which tells
 * them apart by id. unbind() may run only once.
 */
public class EatPayApplyActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as already cleared.
   */
  private EatPayApplyActivity target;

  /**
   * Held only so unbind() can remove the listener; the activity has no field for this view.
   */
  private View viewIvBespokenBack;

  /**
   * The same object as target.tv_confirm, kept separately because unbind() nulls that field before
   * it removes the listeners.
   */
  private View viewTvConfirm;

  private View viewTvUse;

  private View viewLlCardType;

  private View viewLlMobile;

  private View viewRlRelation;

  private View viewLayoutVity;

  private View viewLayoutEmergencyPhone;

  private View viewRlChooseBank;

  public EatPayApplyActivity_ViewBinding(EatPayApplyActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any root that contains these ids, not only the decor view.
   */
  public EatPayApplyActivity_ViewBinding(final EatPayApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    // A separate find and cast is used here instead of findRequiredViewAsType because the untyped
    // view is also needed for the listener.
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewTvConfirm = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    // Views without a click handler need only one typed lookup each.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
    target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", EditText.class);
    target.tv_mobile_apply = Utils.findRequiredViewAsType(source, R.id.tv_mobile_apply, "field 'tv_mobile_apply'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    // tv_bankCard is cast to EditText, so the layout must hold an EditText or a subclass under
    // that id or binding throws.
    target.tv_bankCard = Utils.findRequiredViewAsType(source, R.id.tv_bankCard, "field 'tv_bankCard'", EditText.class);
    target.tv_choose_bank = Utils.findRequiredViewAsType(source, R.id.tv_choose_bank, "field 'tv_choose_bank'", TextView.class);
    target.et_exPhone = Utils.findRequiredViewAsType(source, R.id.et_exPhone, "field 'et_exPhone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_emergencyPhone = Utils.findRequiredViewAsType(source, R.id.tv_emergencyPhone, "field 'tv_emergencyPhone'", TextView.class);
    target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tv_relation'", TextView.class);
    target.ll_apply_first = Utils.findRequiredViewAsType(source, R.id.ll_apply_first, "field 'll_apply_first'", LinearLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.ll_apply_success = Utils.findRequiredViewAsType(source, R.id.ll_apply_success, "field 'll_apply_success'", LinearLayout.class);
    // tv_use, like tv_confirm, is both an activity field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tv_use' and method 'onClick'");
    target.tv_use = Utils.castView(view, R.id.tv_use, "field 'tv_use'", TextView.class);
    viewTvUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views are found without a cast and are stored only in this class.
    view = Utils.findRequiredView(source, R.id.iv_bespoken_back, "method 'onClick'");
    viewIvBespokenBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_type, "method 'onClick'");
    viewLlCardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
    viewLlMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_relation, "method 'onClick'");
    viewRlRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vity, "method 'onClick'");
    viewLayoutVity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_emergencyPhone, "method 'onClick'");
    viewLayoutEmergencyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_bank, "method 'onClick'");
    viewRlChooseBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity's fields stay
    // reachable.
    EatPayApplyActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the bound views.
    target.tv_confirm = null;
    target.et_name = null;
    target.tv_card_type = null;
    target.et_card_no = null;
    target.tv_mobile_apply = null;
    target.et_email = null;
    target.tv_bankCard = null;
    target.tv_choose_bank = null;
    target.et_exPhone = null;
    target.et_address = null;
    target.tv_emergencyPhone = null;
    target.tv_relation = null;
    target.ll_apply_first = null;
    target.tv_city = null;
    target.ll_apply_success = null;
    target.tv_use = null;

    // Each listener is an anonymous class that captures target, so removing it ends that view's
    // reference back to the activity; the field is nulled afterward.
    viewIvBespokenBack.setOnClickListener(null);
    viewIvBespokenBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvUse.setOnClickListener(null);
    viewTvUse = null;
    viewLlCardType.setOnClickListener(null);
    viewLlCardType = null;
    viewLlMobile.setOnClickListener(null);
    viewLlMobile = null;
    viewRlRelation.setOnClickListener(null);
    viewRlRelation = null;
    viewLayoutVity.setOnClickListener(null);
    viewLayoutVity = null;
    viewLayoutEmergencyPhone.setOnClickListener(null);
    viewLayoutEmergencyPhone = null;
    viewRlChooseBank.setOnClickListener(null);
    viewRlChooseBank = null;
  }
}

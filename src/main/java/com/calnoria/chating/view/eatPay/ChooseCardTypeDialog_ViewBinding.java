/*
 * Finds each required view of ChooseCardTypeDialog in the inflated layout, writes it into the
 * matching dialog field, and routes clicks on the six rows and the cancel button to the dialog's
 * onClick. The constructor does all of the binding in one pass. unbind reverses it by nulling the
 * dialog's fields and detaching each click listener it set. The private view fields hold the
 * clickable views only so that unbind can remove their listeners, and a null target marks the
 * bindings as cleared.
 */
package com.calnoria.chating.view.eatPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChooseCardTypeDialog_ViewBinding implements Unbinder {
  private ChooseCardTypeDialog target;

  /**
   * There is one field per clickable view, covering the six rows and the cancel button; each
   * exists only so that unbind can clear that view's listener.
   */
  private View view7f0a068e;

  private View view7f0a069b;

  private View view7f0a0686;

  private View view7f0a06b8;

  private View view7f0a0683;

  private View view7f0a0687;

  private View view7f0a083a;

  public ChooseCardTypeDialog_ViewBinding(final ChooseCardTypeDialog target, View source) {
    this.target = target;

    View view;
    // The row is looked up as a plain View first because it is both a field and a click target.
    // castView then checks that it is a RelativeLayout and throws, naming the field, if it is not.
    view = Utils.findRequiredView(source, R.id.rl_idCard, "field 'rl_idCard' and method 'onClick'");
    target.rl_idCard = Utils.castView(view, R.id.rl_idCard, "field 'rl_idCard'", RelativeLayout.class);
    view7f0a068e = view;
    // The listener is debounced, so a tap that arrives before the previous click has been handled
    // is ignored and a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon and label are only read, never clicked, so each is fetched and type-checked in one
    // step.
    target.rb_idCard = Utils.findRequiredViewAsType(source, R.id.rb_idCard, "field 'rb_idCard'", ImageView.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_passport, "field 'rl_passport' and method 'onClick'");
    target.rl_passport = Utils.castView(view, R.id.rl_passport, "field 'rl_passport'", RelativeLayout.class);
    view7f0a069b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_passport = Utils.findRequiredViewAsType(source, R.id.rb_passport, "field 'rb_passport'", ImageView.class);
    target.tv_passport = Utils.findRequiredViewAsType(source, R.id.tv_passport, "field 'tv_passport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gangao, "field 'rl_gangao' and method 'onClick'");
    target.rl_gangao = Utils.castView(view, R.id.rl_gangao, "field 'rl_gangao'", RelativeLayout.class);
    view7f0a0686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_gangao = Utils.findRequiredViewAsType(source, R.id.rb_gangao, "field 'rb_gangao'", ImageView.class);
    target.tv_gangao = Utils.findRequiredViewAsType(source, R.id.tv_gangao, "field 'tv_gangao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_taiwan, "field 'rl_taiwan' and method 'onClick'");
    target.rl_taiwan = Utils.castView(view, R.id.rl_taiwan, "field 'rl_taiwan'", RelativeLayout.class);
    view7f0a06b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_taiwan = Utils.findRequiredViewAsType(source, R.id.rb_taiwan, "field 'rb_taiwan'", ImageView.class);
    target.tv_taiwan = Utils.findRequiredViewAsType(source, R.id.tv_taiwan, "field 'tv_taiwan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_foreigner, "field 'rl_foreigner' and method 'onClick'");
    target.rl_foreigner = Utils.castView(view, R.id.rl_foreigner, "field 'rl_foreigner'", RelativeLayout.class);
    view7f0a0683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_foreigner = Utils.findRequiredViewAsType(source, R.id.rb_foreigner, "field 'rb_foreigner'", ImageView.class);
    target.tv_foreigner = Utils.findRequiredViewAsType(source, R.id.tv_foreigner, "field 'tv_foreigner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gat, "field 'rl_gat' and method 'onClick'");
    target.rl_gat = Utils.castView(view, R.id.rl_gat, "field 'rl_gat'", RelativeLayout.class);
    view7f0a0687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_gat = Utils.findRequiredViewAsType(source, R.id.rb_gat, "field 'rb_gat'", ImageView.class);
    target.tv_gat = Utils.findRequiredViewAsType(source, R.id.tv_gat, "field 'tv_gat'", TextView.class);
    // The cancel button has no field in the dialog, so the only reference to it is the one kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel_pay, "method 'onClick'");
    view7f0a083a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCardTypeDialog target = this.target;
    // Calling unbind twice throws. target is nulled before the fields are cleared, so any later
    // call sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields keeps the dialog from holding the old view hierarchy after
    // unbinding.
    target.rl_idCard = null;
    target.rb_idCard = null;
    target.tv_idCard = null;
    target.rl_passport = null;
    target.rb_passport = null;
    target.tv_passport = null;
    target.rl_gangao = null;
    target.rb_gangao = null;
    target.tv_gangao = null;
    target.rl_taiwan = null;
    target.rb_taiwan = null;
    target.tv_taiwan = null;
    target.rl_foreigner = null;
    target.rb_foreigner = null;
    target.tv_foreigner = null;
    target.rl_gat = null;
    target.rb_gat = null;
    target.tv_gat = null;

    // The listeners are removed so that the views no longer reach the dialog through their click
    // callbacks.
    view7f0a068e.setOnClickListener(null);
    view7f0a068e = null;
    view7f0a069b.setOnClickListener(null);
    view7f0a069b = null;
    view7f0a0686.setOnClickListener(null);
    view7f0a0686 = null;
    view7f0a06b8.setOnClickListener(null);
    view7f0a06b8 = null;
    view7f0a0683.setOnClickListener(null);
    view7f0a0683 = null;
    view7f0a0687.setOnClickListener(null);
    view7f0a0687 = null;
    view7f0a083a.setOnClickListener(null);
    view7f0a083a = null;
  }
}

/*
 * Binds the pay-selection dialog's views to the fields of IssueSelectPayDialogFragment and sends
 * taps on eight of those views to the fragment's handler methods. The constructor looks up each
 * view by id in the given source layout and casts it to its field's type. It also attaches a
 * debouncing click listener to each clickable view and keeps that view in its own private field.
 * unbind later uses those fields to detach the listeners. The fragment's view fields are usable
 * only between construction and unbind, and unbind may run only once.
 */
package com.calnoria.chating.view.fragment.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.FlashAlpImageView;

public class IssueSelectPayDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared and makes a second unbind throw.
   */
  private IssueSelectPayDialogFragment target;

  /**
   * This field and the seven below each hold one view that received a click listener in the
   * constructor, so that unbind can remove exactly those listeners; this one holds ll_buy_power.
   */
  private View view7f0a043f;

  private View view7f0a0407;

  private View view7f0a07b3;

  private View view7f0a09eb;

  private View view7f0a0423;

  private View view7f0a0567;

  private View view7f0a056a;

  private View view7f0a0870;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, quoting the
   * description string, when an id is missing from source or the view has the wrong class, so a
   * layout mismatch fails here at bind time instead of as a later null dereference.
   */
  public IssueSelectPayDialogFragment_ViewBinding(final IssueSelectPayDialogFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching private field before
    // the next lookup overwrites it.
    View view;
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'totalMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.imgBalancePoint = Utils.findRequiredViewAsType(source, R.id.img_balancepoint, "field 'imgBalancePoint'", ImageView.class);
    target.imgWxPoint = Utils.findRequiredViewAsType(source, R.id.img_wxpoint, "field 'imgWxPoint'", ImageView.class);
    target.imgZfbPoint = Utils.findRequiredViewAsType(source, R.id.img_zfbpoint, "field 'imgZfbPoint'", ImageView.class);
    target.llPointPay = Utils.findRequiredViewAsType(source, R.id.ll_point_pay, "field 'llPointPay'", LinearLayout.class);
    target.tvLessTips = Utils.findRequiredViewAsType(source, R.id.tv_less_tips, "field 'tvLessTips'", TextView.class);
    target.imgBenPao = Utils.findRequiredViewAsType(source, R.id.img_benpao, "field 'imgBenPao'", FlashAlpImageView.class);
    target.tvPointAll = Utils.findRequiredViewAsType(source, R.id.tv_point_all, "field 'tvPointAll'", TextView.class);
    target.tvDespoirtState = Utils.findRequiredViewAsType(source, R.id.tv_despoirt_state, "field 'tvDespoirtState'", TextView.class);
    target.tvDespoirtMoney = Utils.findRequiredViewAsType(source, R.id.tv_despoirt_money, "field 'tvDespoirtMoney'", TextView.class);
    target.edtPoint = Utils.findRequiredViewAsType(source, R.id.edt_point, "field 'edtPoint'", EditText.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.tvPointTip = Utils.findRequiredViewAsType(source, R.id.tv_point_tip, "field 'tvPointTip'", TextView.class);
    target.cvAddress = Utils.findRequiredViewAsType(source, R.id.cv_address, "field 'cvAddress'", CardView.class);
    target.tvBangeText = Utils.findRequiredViewAsType(source, R.id.tv_bangettxt, "field 'tvBangeText'", TextView.class);
    target.llDisport = Utils.findRequiredViewAsType(source, R.id.ll_disport, "field 'llDisport'", LinearLayout.class);
    target.rlPower = Utils.findRequiredViewAsType(source, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.viewDisport = Utils.findRequiredView(source, R.id.view_disport, "field 'viewDisport'");
    target.imgSelectPower = Utils.findRequiredViewAsType(source, R.id.img_select_power, "field 'imgSelectPower'", ImageView.class);
    // ll_buy_power is both a field and a click target, so it is looked up once, cast with
    // castView, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.ll_buy_power, "field 'llBuyPower' and method 'itemViewClick'");
    target.llBuyPower = Utils.castView(view, R.id.ll_buy_power, "field 'llBuyPower'", LinearLayout.class);
    view7f0a043f = view;
    // The debouncing listener ignores a click that arrives before an earlier click's reset has
    // run, so a quick double tap calls the handler once; the anonymous class captures target until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // itemViewClick receives the tapped view because ll_buy_power, top_plane and
        // tv_point_focus all share this handler and it must tell them apart.
        target.itemViewClick(clicked);
      }
    });
    target.tvPowerState = Utils.findRequiredViewAsType(source, R.id.tv_power_state, "field 'tvPowerState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_aa_pay, "field 'llAAPay' and method 'AAInnerPay'");
    target.llAAPay = Utils.castView(view, R.id.ll_aa_pay, "field 'llAAPay'", LinearLayout.class);
    view7f0a0407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.AAInnerPay();
      }
    });
    target.imgAAPoint = Utils.findRequiredViewAsType(source, R.id.img_aa_point, "field 'imgAAPoint'", ImageView.class);
    // top_plane has no field on the fragment; only its listener is bound, and the view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemViewClick'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_focus, "method 'itemViewClick'");
    view7f0a09eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemViewClick(clicked);
      }
    });
    // Each payment row gets its own no-argument handler: ll_balancepay calls BalancePay, ll_wxpay
    // calls WxPay and ll_zfbmoney calls ZfbMoney.
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "method 'BalancePay'");
    view7f0a0423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.BalancePay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "method 'WxPay'");
    view7f0a0567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.WxPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfbmoney, "method 'ZfbMoney'");
    view7f0a056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ZfbMoney();
      }
    });
    // tv_commit calls TvCommit.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'TvCommit'");
    view7f0a0870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.TvCommit();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so a second call sees null and
    // throws instead of clearing again.
    IssueSelectPayDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view references so the fragment no longer holds the old view hierarchy;
    // these fields must not be read again until a new binding is made.
    target.totalMoney = null;
    target.recyclerView = null;
    target.topTitle = null;
    target.imgBalancePoint = null;
    target.imgWxPoint = null;
    target.imgZfbPoint = null;
    target.llPointPay = null;
    target.tvLessTips = null;
    target.imgBenPao = null;
    target.tvPointAll = null;
    target.tvDespoirtState = null;
    target.tvDespoirtMoney = null;
    target.edtPoint = null;
    target.llEdit = null;
    target.tvPointTip = null;
    target.cvAddress = null;
    target.tvBangeText = null;
    target.llDisport = null;
    target.rlPower = null;
    target.viewDisport = null;
    target.imgSelectPower = null;
    target.llBuyPower = null;
    target.tvPowerState = null;
    target.llAAPay = null;
    target.imgAAPoint = null;

    // Each listener captures target, so it is removed before the field is nulled; otherwise the
    // views would keep the fragment reachable and a late click could still call its handlers.
    view7f0a043f.setOnClickListener(null);
    view7f0a043f = null;
    view7f0a0407.setOnClickListener(null);
    view7f0a0407 = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a09eb.setOnClickListener(null);
    view7f0a09eb = null;
    view7f0a0423.setOnClickListener(null);
    view7f0a0423 = null;
    view7f0a0567.setOnClickListener(null);
    view7f0a0567 = null;
    view7f0a056a.setOnClickListener(null);
    view7f0a056a = null;
    view7f0a0870.setOnClickListener(null);
    view7f0a0870 = null;
  }
}

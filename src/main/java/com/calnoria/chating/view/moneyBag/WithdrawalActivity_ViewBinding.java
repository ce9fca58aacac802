/*
 * Looks up the withdrawal screen's views in a given root, stores eighteen of them into the
 * activity's fields, and attaches click handlers to eight views that call back into the activity.
 * The constructor does all of the binding in one pass. Afterwards, unbind must be called once, and
 * it reverses both halves by nulling the activity's fields and detaching every listener. The eight
 * clickable views are kept in this object's own fields so that unbind can reach them, since six of
 * them are not stored on the activity at all.
 */
package com.calnoria.chating.view.moneyBag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private WithdrawalActivity target;

  /**
   * Each of these eight fields holds one clickable view so unbind can remove its listener; the
   * shown code reads them nowhere else.
   */
  private View view7f0a006c;

  private View view7f0a0100;

  private View view7f0a06a0;

  private View view7f0a07b3;

  private View view7f0a0566;

  private View view7f0a0569;

  private View view7f0a08ab;

  private View view7f0a0578;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched; the content
   * must already be set, or the required lookups below throw.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws, with the
   * quoted field description in the message, so the layout and these ids must stay in step.
   */
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    target.imgZfb = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'imgZfb'", ImageView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.tvRzWx = Utils.findRequiredViewAsType(source, R.id.tv_rzwx, "field 'tvRzWx'", TextView.class);
    target.tvRzZfb = Utils.findRequiredViewAsType(source, R.id.tv_rzzfb, "field 'tvRzZfb'", TextView.class);
    target.edtCurMoney = Utils.findRequiredViewAsType(source, R.id.edt_curmoney, "field 'edtCurMoney'", EditText.class);
    target.withdrawalInput = Utils.findRequiredViewAsType(source, R.id.withdrawal_input, "field 'withdrawalInput'", TextView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", ProgressBar.class);
    // The apply button is both stored on the activity and wired to imgChangeClick, so it is
    // fetched untyped first and cast separately, letting one view reference feed both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'imgChangeClick'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", TextView.class);
    view7f0a006c = view;
    // The debounced listener drops a second tap that arrives before the first has been handled;
    // the anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because six different views share imgChangeClick, and the
        // view is the only thing that tells them apart.
        target.imgChangeClick(p0);
      }
    });
    target.tvGoCheckWx = Utils.findRequiredViewAsType(source, R.id.tv_go_check_wx, "field 'tvGoCheckWx'", TextView.class);
    target.tvGoCheckZfb = Utils.findRequiredViewAsType(source, R.id.tv_go_check_zfb, "field 'tvGoCheckZfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_time, "field 'countTime' and method 'imgChangeClick'");
    target.countTime = Utils.castView(view, R.id.count_time, "field 'countTime'", TextView.class);
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgChangeClick(p0);
      }
    });
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.remain_money_hint = Utils.findRequiredViewAsType(source, R.id.remain_money_hint, "field 'remain_money_hint'", TextView.class);
    target.wxName = Utils.findRequiredViewAsType(source, R.id.wx_name, "field 'wxName'", TextView.class);
    target.zfbName = Utils.findRequiredViewAsType(source, R.id.zfb_name, "field 'zfbName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The background rectangle and the top bar call no-argument handlers, so these are the only
    // two clicks that pass no view.
    view = Utils.findRequiredView(source, R.id.rl_rect, "method 'closeKeyBord'");
    view7f0a06a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeKeyBord();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backToLast'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLast();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'imgChangeClick'");
    view7f0a0566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'imgChangeClick'");
    view7f0a0569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawal_record, "method 'imgChangeClick'");
    view7f0a08ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_comp_menu, "method 'imgChangeClick'");
    view7f0a0578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgChangeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Throws instead of returning, so a double unbind shows up as an error rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    // Dropping the activity's view references lets the views be collected while the activity
    // itself stays alive.
    target.imgWx = null;
    target.imgZfb = null;
    target.tips = null;
    target.tvRzWx = null;
    target.tvRzZfb = null;
    target.edtCurMoney = null;
    target.withdrawalInput = null;
    target.gifView = null;
    target.applyBtn = null;
    target.tvGoCheckWx = null;
    target.tvGoCheckZfb = null;
    target.countTime = null;
    target.editInput = null;
    target.tvNumber = null;
    target.remain_money_hint = null;
    target.wxName = null;
    target.zfbName = null;
    target.tvPhone = null;

    // Listeners are removed because each one holds the activity; leaving them would keep the
    // activity reachable from these views.
    view7f0a006c.setOnClickListener(null);
    view7f0a006c = null;
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a06a0.setOnClickListener(null);
    view7f0a06a0 = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0566.setOnClickListener(null);
    view7f0a0566 = null;
    view7f0a0569.setOnClickListener(null);
    view7f0a0569 = null;
    view7f0a08ab.setOnClickListener(null);
    view7f0a08ab = null;
    view7f0a0578.setOnClickListener(null);
    view7f0a0578 = null;
  }
}

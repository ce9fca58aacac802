/*
 * Binds payGroupActivity's payment and audio views and sends their clicks to its methods, in the
 * same shape as the other generated bindings. The constructor finds each view under the given root
 * and stores field views on the activity. For each of the seven clickable views it also keeps a
 * private reference, so unbind can remove its listener. Payment choices go to BalancePay, WxPay
 * and ZfbMoney, submission to TvCommit, audio controls to playAudio and clearAudio, and top_plane
 * to closePage. unbind clears the activity's eighteen fields and the listeners, and may run only
 * once.
 */
package com.calnoria.chating.view.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.RoundProgressBar;

public class payGroupActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, so a second call is detected.
   */
  private payGroupActivity target;

  /**
   * These View fields exist only so unbind can reach each clickable view and clear its listener.
   */
  private View view7f0a0423;

  private View view7f0a0870;

  private View view7f0a02cd;

  private View view7f0a088d;

  private View view7f0a07b3;

  private View view7f0a0567;

  private View view7f0a056a;

  public payGroupActivity_ViewBinding(payGroupActivity target) {
    // Using the decor view as the root means the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public payGroupActivity_ViewBinding(final payGroupActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this description, and a view that is not a
    // LinearLayout fails in castView.
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'llBalancepay' and method 'BalancePay'");
    target.llBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'llBalancepay'", LinearLayout.class);
    view7f0a0423 = view;
    // The debouncing listener disables all such listeners after one click until the main thread
    // runs the posted re-enable, so a quick double tap reaches BalancePay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BalancePay();
      }
    });
    target.imgBalancePoint = Utils.findRequiredViewAsType(source, R.id.img_balancepoint, "field 'imgBalancePoint'", ImageView.class);
    target.imgWxPoint = Utils.findRequiredViewAsType(source, R.id.img_wxpoint, "field 'imgWxPoint'", ImageView.class);
    target.imgZfbPoint = Utils.findRequiredViewAsType(source, R.id.img_zfbpoint, "field 'imgZfbPoint'", ImageView.class);
    target.tvBangeTxt = Utils.findRequiredViewAsType(source, R.id.tv_bangettxt, "field 'tvBangeTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYmoney = Utils.findRequiredViewAsType(source, R.id.tv_ymoney, "field 'tvYmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'TvCommit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0a0870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TvCommit();
      }
    });
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvPayGroup = Utils.findRequiredViewAsType(source, R.id.tv_pay_group, "field 'tvPayGroup'", TextView.class);
    target.llSpeck = Utils.findRequiredViewAsType(source, R.id.ll_speck, "field 'llSpeck'", LinearLayout.class);
    // imgPlayAudio is both an activity field and a click target, so the activity can change the
    // view while its clicks call playAudio.
    view = Utils.findRequiredView(source, R.id.img_play_audio, "field 'imgPlayAudio' and method 'playAudio'");
    target.imgPlayAudio = Utils.castView(view, R.id.img_play_audio, "field 'imgPlayAudio'", ImageView.class);
    view7f0a02cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAudio();
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvPassTips = Utils.findRequiredViewAsType(source, R.id.tv_pass_tips, "field 'tvPassTips'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del_audio, "field 'tvDelAudio' and method 'clearAudio'");
    target.tvDelAudio = Utils.castView(view, R.id.tv_del_audio, "field 'tvDelAudio'", TextView.class);
    view7f0a088d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAudio();
      }
    });
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.round_process_bar, "field 'roundProgressBar'", RoundProgressBar.class);
    // cardAudio is looked up without a cast, so any view type in the layout satisfies it.
    target.cardAudio = Utils.findRequiredView(source, R.id.card_audio, "field 'cardAudio'");
    // top_plane, ll_wxpay and ll_zfbmoney bind only methods, so the activity has no fields for
    // them and they are held only through these private references.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'closePage'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "method 'WxPay'");
    view7f0a0567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WxPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfbmoney, "method 'ZfbMoney'");
    view7f0a056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ZfbMoney();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets target be cleared before the activity's fields are nulled.
    payGroupActivity target = this.target;
    // Throwing here stops a repeated unbind from calling setOnClickListener on the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity is null, so code running after unbind
    // must not use them.
    target.llBalancepay = null;
    target.imgBalancePoint = null;
    target.imgWxPoint = null;
    target.imgZfbPoint = null;
    target.tvBangeTxt = null;
    target.tvTitle = null;
    target.tvYmoney = null;
    target.tvCommit = null;
    target.rlProgress = null;
    target.tvPayGroup = null;
    target.llSpeck = null;
    target.imgPlayAudio = null;
    target.tvTip = null;
    target.tvPassTips = null;
    target.tvTime = null;
    target.tvDelAudio = null;
    target.roundProgressBar = null;
    target.cardAudio = null;

    // Clearing each listener releases the activity captured by the anonymous listener.
    view7f0a0423.setOnClickListener(null);
    view7f0a0423 = null;
    view7f0a0870.setOnClickListener(null);
    view7f0a0870 = null;
    view7f0a02cd.setOnClickListener(null);
    view7f0a02cd = null;
    view7f0a088d.setOnClickListener(null);
    view7f0a088d = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0567.setOnClickListener(null);
    view7f0a0567 = null;
    view7f0a056a.setOnClickListener(null);
    view7f0a056a = null;
  }
}

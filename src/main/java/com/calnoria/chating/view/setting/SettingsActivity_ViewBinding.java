/*
 * Implements ButterKnife's Unbinder for SettingsActivity: it fills the activity's view fields and
 * routes clicks to its handler methods. The constructor looks up each id in the source view, puts
 * typed views into activity fields, and wraps each handler in a DebouncingOnClickListener. It also
 * keeps every clickable view in a private field of its own. unbind later clears those activity
 * fields, detaches each listener and drops every reference, and it may run only once.
 */
package com.calnoria.chating.view.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, which marks the binding as cleared.
   */
  private SettingsActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener, including views that
   * have no field on the activity.
   */
  private View llCheckUpdateView;
  private View llPasswordView;
  private View llFreeEatView;
  private View tvDelAccountView;
  private View tvExitView;
  private View llFoodRegistView;
  private View llUserInfoView;
  private View lineTelView;
  private View llLoginOutView;
  private View tvChangeAccountView;
  private View tvForgetPwdView;
  private View topPlaneView;
  private View llTipsSettingView;
  private View llEgcView;
  private View llAppRuleView;
  private View tvClearMemoryView;
  private View llPunchAudioView;
  private View llMoneyBagView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the window's decor view, so the ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has a different type; the quoted
    // description only feeds that error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    // Reused for each view that needs a click handler, whether or not it also gets an activity
    // field.
    View view;
    // The untyped lookup is done first so the same View can take a listener and be stored, and
    // castView then gives the typed field.
    view = Utils.findRequiredView(source, R.id.ll_check_update, "field 'llCheckUpdate' and method 'OnUpdateClick'");
    target.llCheckUpdate = Utils.castView(view, R.id.ll_check_update, "field 'llCheckUpdate'", LinearLayout.class);
    llCheckUpdateView = view;
    // The debouncing wrapper suppresses rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnUpdateClick();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.switchAudio = Utils.findRequiredViewAsType(source, R.id.switch_audio, "field 'switchAudio'", SwitchCompat.class);
    // Same pattern as above: one lookup feeds the llPassWord field, the stored view and the
    // updatePwd handler.
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'llPassWord' and method 'updatePwd'");
    target.llPassWord = Utils.castView(view, R.id.ll_password, "field 'llPassWord'", LinearLayout.class);
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePwd();
      }
    });
    target.tv_info_tips = Utils.findRequiredViewAsType(source, R.id.tv_info_tips, "field 'tv_info_tips'", TextView.class);
    // ll_free_eat gets both an activity field and the freeEatSetting handler.
    view = Utils.findRequiredView(source, R.id.ll_free_eat, "field 'll_free_eat' and method 'freeEatSetting'");
    target.ll_free_eat = Utils.castView(view, R.id.ll_free_eat, "field 'll_free_eat'", LinearLayout.class);
    llFreeEatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freeEatSetting();
      }
    });
    target.tv_free_eat_tips = Utils.findRequiredViewAsType(source, R.id.tv_free_eat_tips, "field 'tv_free_eat_tips'", TextView.class);
    target.tvFoodState = Utils.findRequiredViewAsType(source, R.id.tv_food_state, "field 'tvFoodState'", TextView.class);
    // tv_del_account, tv_exit, ll_food_regist, ll_user_info and line_tel have no activity field.
    // All five call itemClickDelay with the clicked view, so the activity can tell them apart only
    // by that view.
    view = Utils.findRequiredView(source, R.id.tv_del_account, "method 'itemClickDelay'");
    tvDelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'itemClickDelay'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_food_regist, "method 'itemClickDelay'");
    llFoodRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'itemClickDelay'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_tel, "method 'itemClickDelay'");
    lineTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    // From here on, each view gets only a no-argument handler and no activity field.
    view = Utils.findRequiredView(source, R.id.ll_login_out, "method 'showLogoutView'");
    llLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogoutView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_account, "method 'OnChangeAccountClick'");
    tvChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnChangeAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'OnForgetPwdClick'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnForgetPwdClick();
      }
    });
    // The top_plane view calls backToLast.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backToLast'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLast();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tips_setting, "method 'goSettingMsg'");
    llTipsSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSettingMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_egc, "method 'naviToAbout'");
    llEgcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviToAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_rule, "method 'llAppRule'");
    llAppRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAppRule();
      }
    });
    // The tv_clear_memory view calls clearMemory.
    view = Utils.findRequiredView(source, R.id.tv_clear_memory, "method 'clearMemory'");
    tvClearMemoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMemory();
      }
    });
    // The ll_punch_audio view calls punchSwitch, while the switchAudio field above is bound
    // separately with no listener.
    view = Utils.findRequiredView(source, R.id.ll_punch_audio, "method 'punchSwitch'");
    llPunchAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.punchSwitch();
      }
    });
    // The last binding; every one of the 18 views stored here is released again in unbind.
    view = Utils.findRequiredView(source, R.id.ll_money_bag, "method 'moneyBagClick'");
    llMoneyBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyBagClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above catches any repeated call.
    this.target = null;

    // Exactly the ten activity fields assigned in the constructor are nulled; the handler-only
    // views never had fields on the activity.
    target.topTitle = null;
    target.top = null;
    target.llCheckUpdate = null;
    target.tvVersion = null;
    target.switchAudio = null;
    target.llPassWord = null;
    target.tv_info_tips = null;
    target.ll_free_eat = null;
    target.tv_free_eat_tips = null;
    target.tvFoodState = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners, which refer to the activity.
    llCheckUpdateView.setOnClickListener(null);
    llCheckUpdateView = null;
    llPasswordView.setOnClickListener(null);
    llPasswordView = null;
    llFreeEatView.setOnClickListener(null);
    llFreeEatView = null;
    tvDelAccountView.setOnClickListener(null);
    tvDelAccountView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    llFoodRegistView.setOnClickListener(null);
    llFoodRegistView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    lineTelView.setOnClickListener(null);
    lineTelView = null;
    llLoginOutView.setOnClickListener(null);
    llLoginOutView = null;
    tvChangeAccountView.setOnClickListener(null);
    tvChangeAccountView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    llTipsSettingView.setOnClickListener(null);
    llTipsSettingView = null;
    llEgcView.setOnClickListener(null);
    llEgcView = null;
    llAppRuleView.setOnClickListener(null);
    llAppRuleView = null;
    tvClearMemoryView.setOnClickListener(null);
    tvClearMemoryView = null;
    llPunchAudioView.setOnClickListener(null);
    llPunchAudioView = null;
    // The last of the 18 stored views; after this line the binding holds no view or activity
    // references.
    llMoneyBagView.setOnClickListener(null);
    llMoneyBagView = null;
  }
}

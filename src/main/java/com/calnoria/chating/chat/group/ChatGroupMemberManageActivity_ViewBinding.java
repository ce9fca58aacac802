/*
 * Binds the views of the group member management screen to the activity's fields and sends their
 * clicks to the activity. The constructor looks up each view by id under a root view, casts it,
 * and stores it on the activity. Eight of those views get a click listener that calls
 * `target.itemClick`. The click views are also kept here so that `unbind` can remove their
 * listeners and clear every field. `unbind` can run only once, because it clears `target`, and a
 * second call throws.
 */
package com.calnoria.chating.chat.group;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupMemberManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, and that null is how a repeated unbind is detected.
   */
  private ChatGroupMemberManageActivity target;

  /**
   * The click views are kept separately from the activity's fields so that `unbind` can detach
   * each listener, including the three views that have no field on the activity.
   */
  private View llBanView;

  private View llSettingPriceView;

  private View llPostActivityView;

  private View tvCloseGroupView;

  private View tvExitGroupView;

  private View topPlaneView;

  private View llReportView;

  private View llNameView;

  public ChatGroupMemberManageActivity_ViewBinding(ChatGroupMemberManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatGroupMemberManageActivity_ViewBinding(final ChatGroupMemberManageActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a `TextView`; the quoted text is used only in
    // that error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ban = Utils.findRequiredViewAsType(source, R.id.tv_ban, "field 'tv_ban'", TextView.class);
    target.tv_setting_price = Utils.findRequiredViewAsType(source, R.id.tv_setting_price, "field 'tv_setting_price'", TextView.class);
    target.rv_persons = Utils.findRequiredViewAsType(source, R.id.rv_persons, "field 'rv_persons'", RecyclerView.class);
    target.switch_pause_join = Utils.findRequiredViewAsType(source, R.id.switch_pause_join, "field 'switch_pause_join'", CheckBox.class);
    target.iv_name_arrow = Utils.findRequiredViewAsType(source, R.id.iv_name_arrow, "field 'iv_name_arrow'", ImageView.class);
    target.ll_pause_join = Utils.findRequiredViewAsType(source, R.id.ll_pause_join, "field 'll_pause_join'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click binding; the cast on the next line checks the
    // type.
    view = Utils.findRequiredView(source, R.id.ll_ban, "field 'll_ban' and method 'itemClick'");
    target.ll_ban = Utils.castView(view, R.id.ll_ban, "field 'll_ban'", LinearLayout.class);
    llBanView = view;
    // Butterknife's debouncing listener drops repeated clicks that come in quick succession. Every
    // bound view shares `itemClick`, so that method must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_price, "field 'll_setting_price' and method 'itemClick'");
    target.ll_setting_price = Utils.castView(view, R.id.ll_setting_price, "field 'll_setting_price'", LinearLayout.class);
    llSettingPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_activity, "field 'll_post_activity' and method 'itemClick'");
    target.ll_post_activity = Utils.castView(view, R.id.ll_post_activity, "field 'll_post_activity'", LinearLayout.class);
    llPostActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_group, "field 'tv_close_group' and method 'itemClick'");
    target.tv_close_group = Utils.castView(view, R.id.tv_close_group, "field 'tv_close_group'", TextView.class);
    tvCloseGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_group, "field 'tv_exit_group' and method 'itemClick'");
    target.tv_exit_group = Utils.castView(view, R.id.tv_exit_group, "field 'tv_exit_group'", TextView.class);
    tvExitGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // `top_plane`, `ll_report` and `ll_name` are bound only for clicks, so nothing is assigned on
    // the activity for them.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'itemClick'");
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'itemClick'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatGroupMemberManageActivity target = this.target;
    // A second `unbind` call, or one after the activity's bindings are already cleared, fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a failure partway through still counts as unbound.
    this.target = null;

    target.topTitle = null;
    target.tv_name = null;
    target.tv_ban = null;
    target.tv_setting_price = null;
    target.rv_persons = null;
    target.switch_pause_join = null;
    target.iv_name_arrow = null;
    target.ll_pause_join = null;
    target.ll_ban = null;
    target.ll_setting_price = null;
    target.ll_post_activity = null;
    target.tv_close_group = null;
    target.tv_exit_group = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it through them.
    llBanView.setOnClickListener(null);
    llBanView = null;
    llSettingPriceView.setOnClickListener(null);
    llSettingPriceView = null;
    llPostActivityView.setOnClickListener(null);
    llPostActivityView = null;
    tvCloseGroupView.setOnClickListener(null);
    tvCloseGroupView = null;
    tvExitGroupView.setOnClickListener(null);
    tvExitGroupView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
  }
}

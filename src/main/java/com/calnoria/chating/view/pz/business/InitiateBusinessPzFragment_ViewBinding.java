/*
 * Connects the business-post fragment to its layout. The constructor fills twenty-one fragment
 * fields with views found under source. It routes clicks on fourteen views to the fragment's
 * single onClick, wrapping each in a debouncing listener. Five views are both fields and click
 * targets. The other nine click targets have no field and are kept here only so that unbind can
 * detach them. unbind nulls every field and listener and throws if called again.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InitiateBusinessPzFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views and clicks; nulled by unbind to mark the bindings as cleared.
   */
  private InitiateBusinessPzFragment target;

  /**
   * The fourteen view references from here down exist so that unbind can detach listeners,
   * including those on views the fragment does not keep.
   */
  private View view7f0a0501;

  private View view7f0a0675;

  private View view7f0a0924;

  private View view7f0a0925;

  private View view7f0a0926;

  private View view7f0a0564;

  private View view7f0a0563;

  private View view7f0a0462;

  private View view7f0a050c;

  private View view7f0a051d;

  private View view7f0a0328;

  private View view7f0a09ee;

  private View view7f0a045a;

  private View view7f0a09f6;

  /**
   * Each lookup throws if its id is absent under source or has the wrong type, so binding fails at
   * once rather than later on a null field.
   */
  public InitiateBusinessPzFragment_ViewBinding(InitiateBusinessPzFragment target, View source) {
    this.target = target;

    View view;
    // Field names do not always match ids: nameText is bound to tv_what_to_eat and timeText to
    // tv_eat_time.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_what_to_eat, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_eat_time, "field 'timeText'", TextView.class);
    target.tv_what_topic = Utils.findRequiredViewAsType(source, R.id.tv_what_topic, "field 'tv_what_topic'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
    target.tv_setting_price = Utils.findRequiredViewAsType(source, R.id.tv_setting_price, "field 'tv_setting_price'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_desc_num = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tv_desc_num'", TextView.class);
    target.tv_topic_num = Utils.findRequiredViewAsType(source, R.id.tv_topic_num, "field 'tv_topic_num'", TextView.class);
    // The four checkboxes and ll_pay are only stored here; any reaction to their state belongs to
    // the fragment.
    target.switch_isAuth = Utils.findRequiredViewAsType(source, R.id.switch_isAuth, "field 'switch_isAuth'", CheckBox.class);
    target.switch_needInfo = Utils.findRequiredViewAsType(source, R.id.switch_needInfo, "field 'switch_needInfo'", CheckBox.class);
    target.switch_isPay = Utils.findRequiredViewAsType(source, R.id.switch_isPay, "field 'switch_isPay'", CheckBox.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.switch_refund = Utils.findRequiredViewAsType(source, R.id.switch_refund, "field 'switch_refund'", CheckBox.class);
    // The refund-time row is both a field and a click target. The same view object is cast into
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_refund_time, "field 'll_refund_time' and method 'onClick'");
    target.ll_refund_time = Utils.castView(view, R.id.ll_refund_time, "field 'll_refund_time'", LinearLayout.class);
    view7f0a0501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_process, "field 'rl_add_process' and method 'onClick'");
    target.rl_add_process = Utils.castView(view, R.id.rl_add_process, "field 'rl_add_process'", RelativeLayout.class);
    view7f0a0675 = view;
    // Every listener calls the same onClick with the clicked view, so the fragment must branch on
    // the view id to tell the fourteen targets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The process container and list are stored without click handling; only rl_add_process and
    // iv_add_process trigger adding.
    target.ll_process = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'll_process'", LinearLayout.class);
    target.rv_process = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rv_process'", RecyclerView.class);
    // The three keyword text views are clickable fields, each forwarding to onClick like the other
    // targets.
    view = Utils.findRequiredView(source, R.id.tv_keyword1, "field 'tv_keyword1' and method 'onClick'");
    target.tv_keyword1 = Utils.castView(view, R.id.tv_keyword1, "field 'tv_keyword1'", TextView.class);
    view7f0a0924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyword2, "field 'tv_keyword2' and method 'onClick'");
    target.tv_keyword2 = Utils.castView(view, R.id.tv_keyword2, "field 'tv_keyword2'", TextView.class);
    view7f0a0925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyword3, "field 'tv_keyword3' and method 'onClick'");
    target.tv_keyword3 = Utils.castView(view, R.id.tv_keyword3, "field 'tv_keyword3'", TextView.class);
    view7f0a0926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the rows and buttons are bound only for clicks and get no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_what_topic, "method 'onClick'");
    view7f0a0564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_what_to_eat, "method 'onClick'");
    view7f0a0563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eat_time, "method 'onClick'");
    view7f0a0462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onClick'");
    view7f0a050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_price, "method 'onClick'");
    view7f0a051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_process, "method 'onClick'");
    view7f0a0328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The post and preview buttons use the same debounced path, so a fast double tap on either
    // reaches onClick only once.
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onClick'");
    view7f0a09ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_desc, "method 'onClick'");
    view7f0a045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onClick'");
    view7f0a09f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InitiateBusinessPzFragment target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbind.
    target.nameText = null;
    target.timeText = null;
    target.tv_what_topic = null;
    target.tv_rule = null;
    target.tv_refund_time = null;
    target.tv_setting_price = null;
    target.tv_desc = null;
    target.tv_desc_num = null;
    target.tv_topic_num = null;
    target.switch_isAuth = null;
    target.switch_needInfo = null;
    target.switch_isPay = null;
    target.ll_pay = null;
    target.switch_refund = null;
    target.ll_refund_time = null;
    target.rl_add_process = null;
    target.ll_process = null;
    target.rv_process = null;
    target.tv_keyword1 = null;
    target.tv_keyword2 = null;
    target.tv_keyword3 = null;

    // Each listener is removed before its reference is cleared, so no view keeps the fragment
    // alive through its anonymous listener.
    view7f0a0501.setOnClickListener(null);
    view7f0a0501 = null;
    view7f0a0675.setOnClickListener(null);
    view7f0a0675 = null;
    view7f0a0924.setOnClickListener(null);
    view7f0a0924 = null;
    view7f0a0925.setOnClickListener(null);
    view7f0a0925 = null;
    view7f0a0926.setOnClickListener(null);
    view7f0a0926 = null;
    view7f0a0564.setOnClickListener(null);
    view7f0a0564 = null;
    view7f0a0563.setOnClickListener(null);
    view7f0a0563 = null;
    view7f0a0462.setOnClickListener(null);
    view7f0a0462 = null;
    view7f0a050c.setOnClickListener(null);
    view7f0a050c = null;
    view7f0a051d.setOnClickListener(null);
    view7f0a051d = null;
    view7f0a0328.setOnClickListener(null);
    view7f0a0328 = null;
    view7f0a09ee.setOnClickListener(null);
    view7f0a09ee = null;
    view7f0a045a.setOnClickListener(null);
    view7f0a045a = null;
    view7f0a09f6.setOnClickListener(null);
    view7f0a09f6 = null;
  }
}

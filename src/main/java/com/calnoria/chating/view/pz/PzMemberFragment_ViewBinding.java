/*
 * Binds PzMemberFragment's views from an inflated layout and routes seven clickable views to the
 * fragment's single onClick, in the ButterKnife pattern. The constructor looks up each required
 * view by id, casts it where a field needs a type, and assigns it to the fragment. Click targets
 * are also kept in this object's fields so unbind can detach their listeners later. unbind is
 * meant to run once, after the constructor: it nulls the fragment's view fields, clears every
 * listener and drops its own references.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.card.StackCardsView;

public class PzMemberFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PzMemberFragment target;

  /**
   * Views with click listeners, kept only so unbind can remove those listeners. Four of them
   * (tv_see_all, tv_talk_all, rl_haibao, tv_see_all_business) have no field in the fragment.
   */
  private View tvPzOperateView;
  private View tvJoinBusinessView;
  private View tvToBusinessGroupView;
  private View tvSeeAllView;
  private View tvTalkAllView;
  private View rlHaibaoView;
  private View tvSeeAllBusinessView;

  public PzMemberFragment_ViewBinding(final PzMemberFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from source, and the quoted description names
    // the field in the error. The AsType variants also check the view's class.
    target.attentionLayout = Utils.findRequiredView(source, R.id.ll_attention, "field 'attentionLayout'");
    target.cardsView = Utils.findRequiredViewAsType(source, R.id.scv_canteen, "field 'cardsView'", StackCardsView.class);
    View view;
    // A view that is both a field and a click target is fetched once, cast for the field, and then
    // kept as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pz_operate, "field 'tv_pz_operate' and method 'onClick'");
    target.tv_pz_operate = Utils.castView(view, R.id.tv_pz_operate, "field 'tv_pz_operate'", TextView.class);
    tvPzOperateView = view;
    // The debouncing listener drops a click that follows another debounced click before the main
    // thread re-enables clicks, so rapid taps reach onClick once. Every bound view calls the same
    // onClick, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_blog = Utils.findRequiredViewAsType(source, R.id.rv_blog, "field 'rv_blog'", RecyclerView.class);
    target.ll_business = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'll_business'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join_business, "field 'tv_join_business' and method 'onClick'");
    target.tv_join_business = Utils.castView(view, R.id.tv_join_business, "field 'tv_join_business'", TextView.class);
    tvJoinBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_business_group, "field 'tv_to_business_group' and method 'onClick'");
    target.tv_to_business_group = Utils.castView(view, R.id.tv_to_business_group, "field 'tv_to_business_group'", TextView.class);
    tvToBusinessGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tv_reMoney = Utils.findRequiredViewAsType(source, R.id.tv_reMoney, "field 'tv_reMoney'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
    target.ll_business_rule = Utils.findRequiredViewAsType(source, R.id.ll_business_rule, "field 'll_business_rule'", LinearLayout.class);
    target.tv_business_rule = Utils.findRequiredViewAsType(source, R.id.tv_business_rule, "field 'tv_business_rule'", TextView.class);
    target.ll_business_takeNum = Utils.findRequiredViewAsType(source, R.id.ll_business_takeNum, "field 'll_business_takeNum'", LinearLayout.class);
    target.tv_business_takeNum = Utils.findRequiredViewAsType(source, R.id.tv_business_takeNum, "field 'tv_business_takeNum'", TextView.class);
    target.ll_business_money = Utils.findRequiredViewAsType(source, R.id.ll_business_money, "field 'll_business_money'", LinearLayout.class);
    target.tv_business_money = Utils.findRequiredViewAsType(source, R.id.tv_business_money, "field 'tv_business_money'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.ll_bottom_pz = Utils.findRequiredViewAsType(source, R.id.ll_bottom_pz, "field 'll_bottom_pz'", LinearLayout.class);
    target.ll_bottom_business = Utils.findRequiredViewAsType(source, R.id.ll_bottom_business, "field 'll_bottom_business'", LinearLayout.class);
    // Click-only views are found by id but are neither cast nor stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_see_all, "method 'onClick'");
    tvSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_talk_all, "method 'onClick'");
    tvTalkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_haibao, "method 'onClick'");
    rlHaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_all_business, "method 'onClick'");
    tvSeeAllBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PzMemberFragment target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields leaves none of its view references pointing at the old
    // layout.
    target.attentionLayout = null;
    target.cardsView = null;
    target.tv_pz_operate = null;
    target.rv_blog = null;
    target.ll_business = null;
    target.tv_join_business = null;
    target.tv_to_business_group = null;
    target.tvtitle = null;
    target.tv_reMoney = null;
    target.tvAddress = null;
    target.tvDistanceNum = null;
    target.ll_business_rule = null;
    target.tv_business_rule = null;
    target.ll_business_takeNum = null;
    target.tv_business_takeNum = null;
    target.ll_business_money = null;
    target.tv_business_money = null;
    target.tvTimeInfo = null;
    target.ll_bottom_pz = null;
    target.ll_bottom_business = null;

    // Each listener captures the fragment through the final target parameter, so removing the
    // listeners lets the views let go of the fragment.
    tvPzOperateView.setOnClickListener(null);
    tvPzOperateView = null;
    tvJoinBusinessView.setOnClickListener(null);
    tvJoinBusinessView = null;
    tvToBusinessGroupView.setOnClickListener(null);
    tvToBusinessGroupView = null;
    tvSeeAllView.setOnClickListener(null);
    tvSeeAllView = null;
    tvTalkAllView.setOnClickListener(null);
    tvTalkAllView = null;
    rlHaibaoView.setOnClickListener(null);
    rlHaibaoView = null;
    tvSeeAllBusinessView.setOnClickListener(null);
    tvSeeAllBusinessView = null;
  }
}

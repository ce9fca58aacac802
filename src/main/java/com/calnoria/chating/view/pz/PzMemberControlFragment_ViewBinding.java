/*
 * Binds the views of a PzMemberControlFragment layout to the fragment's fields and routes five
 * clickable views to its single onClick method, then undoes both in unbind. The constructor looks
 * up each view by id in the source view and casts it to the field's type. It also keeps private
 * references to the clickable views so unbind can detach their listeners later. Construction must
 * come before unbind, and unbind works only once. Two views, ll_tie_yx and ll_focus_on, are looked
 * up only to receive a click listener and have no field on the fragment.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.chating.view.selfview.widget.card.StackCardsView;

public class PzMemberControlFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept until unbind; null means the bindings have already been cleared.
   */
  private PzMemberControlFragment target;

  /**
   * The five saved click targets let unbind remove listeners from views that the fragment may not
   * hold, such as ll_tie_yx and ll_focus_on.
   */
  private View viewJoinBusiness;

  private View viewPzOperate;

  private View viewPzOperateStatus;

  private View viewTieYx;

  private View viewFocusOn;

  /**
   * Every lookup goes through a findRequired helper, so a missing id or wrong view type fails
   * right here with an exception naming the description string, instead of leaving a null field
   * for later.
   */
  public PzMemberControlFragment_ViewBinding(final PzMemberControlFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that also gets a click listener.
    View view;
    // attentionLayout is stored as a plain View, so no cast or type check is made.
    target.attentionLayout = Utils.findRequiredView(source, R.id.ll_attention, "field 'attentionLayout'");
    target.cardsView = Utils.findRequiredViewAsType(source, R.id.scv_canteen, "field 'cardsView'", StackCardsView.class);
    target.rv_persons = Utils.findRequiredViewAsType(source, R.id.rv_persons, "field 'rv_persons'", RecyclerView.class);
    target.rl_join_business = Utils.findRequiredViewAsType(source, R.id.rl_join_business, "field 'rl_join_business'", RelativeLayout.class);
    target.rl_join_business_status = Utils.findRequiredViewAsType(source, R.id.rl_join_business_status, "field 'rl_join_business_status'", RelativeLayout.class);
    target.rl_join_business_success = Utils.findRequiredViewAsType(source, R.id.rl_join_business_success, "field 'rl_join_business_success'", RelativeLayout.class);
    // The description names both the field and the method because this one view serves both
    // purposes, and it appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_join_business, "field 'tv_join_business' and method 'onClick'");
    // castView reuses the view found above rather than searching the hierarchy a second time.
    target.tv_join_business = Utils.castView(view, R.id.tv_join_business, "field 'tv_join_business'", TextView.class);
    viewJoinBusiness = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while the previous one is
    // still pending, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners forward to the same target.onClick, so that method must tell the
        // views apart by the id of v.
        target.onClick(v);
      }
    });
    target.tv_join_business_status = Utils.findRequiredViewAsType(source, R.id.tv_join_business_status, "field 'tv_join_business_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pz_operate, "field 'rl_pz_operate' and method 'onClick'");
    target.rl_pz_operate = Utils.castView(view, R.id.rl_pz_operate, "field 'rl_pz_operate'", RelativeLayout.class);
    viewPzOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_pz_operate = Utils.findRequiredViewAsType(source, R.id.tv_pz_operate, "field 'tv_pz_operate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pz_operate_status, "field 'rl_pz_operate_status' and method 'onClick'");
    target.rl_pz_operate_status = Utils.castView(view, R.id.rl_pz_operate_status, "field 'rl_pz_operate_status'", RelativeLayout.class);
    viewPzOperateStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_pz_operate_status = Utils.findRequiredViewAsType(source, R.id.tv_pz_operate_status, "field 'tv_pz_operate_status'", TextView.class);
    target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.layout_business_faqi = Utils.findRequiredViewAsType(source, R.id.layout_business_faqi, "field 'layout_business_faqi'", RelativeLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'headImage'", ImageView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_attention_age, "field 'ageText'", TextView.class);
    target.tv_uuid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tv_uuid'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.ftl_tags, "field 'flowLayout'", TagFlowLayout.class);
    target.iv_originator = Utils.findRequiredViewAsType(source, R.id.iv_originator, "field 'iv_originator'", ImageView.class);
    target.tv_arrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tv_arrive'", TextView.class);
    target.iv_arrive = Utils.findRequiredViewAsType(source, R.id.iv_arrive, "field 'iv_arrive'", ImageView.class);
    target.tv_focus_on = Utils.findRequiredViewAsType(source, R.id.tv_focus_on, "field 'tv_focus_on'", TextView.class);
    target.iv_focus_on = Utils.findRequiredViewAsType(source, R.id.iv_focus_on, "field 'iv_focus_on'", ImageView.class);
    target.ll_business_info = Utils.findRequiredViewAsType(source, R.id.ll_business_info, "field 'll_business_info'", LinearLayout.class);
    target.tvBusinessTopic = Utils.findRequiredViewAsType(source, R.id.tv_business_topic, "field 'tvBusinessTopic'", TextView.class);
    target.tvBusinessTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_business_time_info, "field 'tvBusinessTimeInfo'", TextView.class);
    target.tvBusinessDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_business_distance_num, "field 'tvBusinessDistanceNum'", TextView.class);
    target.ll_pz_info = Utils.findRequiredViewAsType(source, R.id.ll_pz_info, "field 'll_pz_info'", LinearLayout.class);
    target.tv_pz_topic = Utils.findRequiredViewAsType(source, R.id.tv_pz_topic, "field 'tv_pz_topic'", TextView.class);
    target.tv_pz_order_person = Utils.findRequiredViewAsType(source, R.id.tv_pz_order_person, "field 'tv_pz_order_person'", TextView.class);
    target.tv_pz_time_info = Utils.findRequiredViewAsType(source, R.id.tv_pz_time_info, "field 'tv_pz_time_info'", TextView.class);
    // Only the method binding applies here, so no fragment field is assigned, and the view is kept
    // solely in viewTieYx.
    view = Utils.findRequiredView(source, R.id.ll_tie_yx, "method 'onClick'");
    viewTieYx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same as ll_tie_yx: clickable only, with the reference kept so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.ll_focus_on, "method 'onClick'");
    viewFocusOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so this.target can be cleared before the fields are nulled.
    PzMemberControlFragment target = this.target;
    // Calling unbind twice reaches here with null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call fails at the check above.
    this.target = null;

    // Nulling every bound field lets the fragment drop its hold on the view hierarchy; fragment
    // code that reads these fields after unbind gets null.
    target.attentionLayout = null;
    target.cardsView = null;
    target.rv_persons = null;
    target.rl_join_business = null;
    target.rl_join_business_status = null;
    target.rl_join_business_success = null;
    target.tv_join_business = null;
    target.tv_join_business_status = null;
    target.rl_pz_operate = null;
    target.tv_pz_operate = null;
    target.rl_pz_operate_status = null;
    target.tv_pz_operate_status = null;
    target.layout_btn = null;
    target.ll_empty = null;
    target.layout_business_faqi = null;
    target.headImage = null;
    target.imgUserTag = null;
    target.nameText = null;
    target.ageText = null;
    target.tv_uuid = null;
    target.flowLayout = null;
    target.iv_originator = null;
    target.tv_arrive = null;
    target.iv_arrive = null;
    target.tv_focus_on = null;
    target.iv_focus_on = null;
    target.ll_business_info = null;
    target.tvBusinessTopic = null;
    target.tvBusinessTimeInfo = null;
    target.tvBusinessDistanceNum = null;
    target.ll_pz_info = null;
    target.tv_pz_topic = null;
    target.tv_pz_order_person = null;
    target.tv_pz_time_info = null;

    // Removing the listeners stops the anonymous listeners, which capture the fragment, from
    // keeping it reachable through the views or firing onClick after unbind.
    viewJoinBusiness.setOnClickListener(null);
    viewJoinBusiness = null;
    viewPzOperate.setOnClickListener(null);
    viewPzOperate = null;
    viewPzOperateStatus.setOnClickListener(null);
    viewPzOperateStatus = null;
    viewTieYx.setOnClickListener(null);
    viewTieYx = null;
    viewFocusOn.setOnClickListener(null);
    viewFocusOn = null;
  }
}

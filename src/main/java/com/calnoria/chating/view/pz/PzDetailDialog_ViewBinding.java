/*
 * A Butter Knife binding for PzDetailDialog: it looks up the dialog's views under a given root and
 * assigns them to the dialog's fields. It also sends clicks on six views to the dialog's single
 * onClick method. Four of those clickable views are also fields, while tv_see_all and
 * layout_join_member are wired only for clicks. The private view fields keep each clickable view
 * so that unbind can detach its listener even where the dialog has no field for it. unbind clears
 * every assigned field and listener, and throws if called twice.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;

public class PzDetailDialog_ViewBinding implements Unbinder {
  private PzDetailDialog target;

  private View viewTvPzDistanceNum;

  private View viewTvPzOperate;

  private View viewTvCommentNum;

  private View viewTvSeeAll2;

  private View viewTvSeeAll;

  private View viewLayoutJoinMember;

  /**
   * There is only the two-argument constructor, so the caller must supply the root whose subtree
   * holds every id. Each findRequired call throws if its id is absent, and the quoted description
   * names the field or method concerned.
   */
  public PzDetailDialog_ViewBinding(final PzDetailDialog target, View source) {
    this.target = target;

    View view;
    // Assignment order follows the lookups only; the fields do not depend on each other, so
    // reordering these lines changes nothing.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_pz_status = Utils.findRequiredViewAsType(source, R.id.tv_pz_status, "field 'tv_pz_status'", TextView.class);
    target.tv_pz_type = Utils.findRequiredViewAsType(source, R.id.tv_pz_type, "field 'tv_pz_type'", TextView.class);
    target.tv_pz_topic_title = Utils.findRequiredViewAsType(source, R.id.tv_pz_topic_title, "field 'tv_pz_topic_title'", TextView.class);
    target.tv_pz_topic = Utils.findRequiredViewAsType(source, R.id.tv_pz_topic, "field 'tv_pz_topic'", TextView.class);
    target.tv_pz_time_info = Utils.findRequiredViewAsType(source, R.id.tv_pz_time_info, "field 'tv_pz_time_info'", TextView.class);
    target.tv_pz_time_info_title = Utils.findRequiredViewAsType(source, R.id.tv_pz_time_info_title, "field 'tv_pz_time_info_title'", TextView.class);
    // For views that are both a field and a click target, the view is found once untyped. castView
    // then checks its type before assigning it, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pz_distance_num, "field 'tv_pz_distance_num' and method 'onClick'");
    target.tv_pz_distance_num = Utils.castView(view, R.id.tv_pz_distance_num, "field 'tv_pz_distance_num'", TextView.class);
    viewTvPzDistanceNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_pz_order_person = Utils.findRequiredViewAsType(source, R.id.tv_pz_order_person, "field 'tv_pz_order_person'", TextView.class);
    target.tv_ali_auth = Utils.findRequiredViewAsType(source, R.id.tv_ali_auth, "field 'tv_ali_auth'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.rl_pz_operate = Utils.findRequiredViewAsType(source, R.id.rl_pz_operate, "field 'rl_pz_operate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pz_operate, "field 'tv_pz_operate' and method 'onClick'");
    target.tv_pz_operate = Utils.castView(view, R.id.tv_pz_operate, "field 'tv_pz_operate'", TextView.class);
    viewTvPzOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_pz_operate_status = Utils.findRequiredViewAsType(source, R.id.rl_pz_operate_status, "field 'rl_pz_operate_status'", RelativeLayout.class);
    target.tv_pz_operate_status = Utils.findRequiredViewAsType(source, R.id.tv_pz_operate_status, "field 'tv_pz_operate_status'", TextView.class);
    // The field avatarView is bound to the id flow_join_layout, so a rename on either side must be
    // matched in the layout.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.flow_join_layout, "field 'avatarView'", DiscussionAvatarView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onClick'");
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    viewTvCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_see_all2 is both a field and a click target, while the similarly named tv_see_all below
    // is only a click target.
    view = Utils.findRequiredView(source, R.id.tv_see_all2, "field 'tv_see_all2' and method 'onClick'");
    target.tv_see_all2 = Utils.castView(view, R.id.tv_see_all2, "field 'tv_see_all2'", TextView.class);
    viewTvSeeAll2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No dialog field receives this view, so viewTvSeeAll is the only reference kept for later
    // detaching.
    view = Utils.findRequiredView(source, R.id.tv_see_all, "method 'onClick'");
    viewTvSeeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_join_member, "method 'onClick'");
    viewLayoutJoinMember = view;
    // All six listeners call the same target.onClick, so the dialog must tell the sources apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PzDetailDialog target = this.target;
    // The target is cleared first, so any later unbind hits this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the dialog no longer holds views
    // after unbinding.
    target.iv_bg = null;
    target.tv_pz_status = null;
    target.tv_pz_type = null;
    target.tv_pz_topic_title = null;
    target.tv_pz_topic = null;
    target.tv_pz_time_info = null;
    target.tv_pz_time_info_title = null;
    target.tv_pz_distance_num = null;
    target.tv_pz_order_person = null;
    target.tv_ali_auth = null;
    target.tv_rule = null;
    target.rl_pz_operate = null;
    target.tv_pz_operate = null;
    target.rl_pz_operate_status = null;
    target.tv_pz_operate_status = null;
    target.avatarView = null;
    target.tv_comment_num = null;
    target.tv_see_all2 = null;

    // Listeners are removed through the retained views rather than the dialog's fields, because
    // those fields were just nulled and two of these views never had one.
    viewTvPzDistanceNum.setOnClickListener(null);
    viewTvPzDistanceNum = null;
    viewTvPzOperate.setOnClickListener(null);
    viewTvPzOperate = null;
    viewTvCommentNum.setOnClickListener(null);
    viewTvCommentNum = null;
    viewTvSeeAll2.setOnClickListener(null);
    viewTvSeeAll2 = null;
    viewTvSeeAll.setOnClickListener(null);
    viewTvSeeAll = null;
    viewLayoutJoinMember.setOnClickListener(null);
    viewLayoutJoinMember = null;
  }
}

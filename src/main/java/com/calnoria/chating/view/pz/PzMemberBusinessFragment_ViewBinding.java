/*
 * Connects a fragment's inflated layout to PzMemberBusinessFragment by storing views found by
 * resource id into the fragment's fields, and sends taps on fourteen of those views to the
 * fragment's one onClick method. The constructor does all lookups and listener setup in one pass
 * over the given root view. Each view that gets a listener is also kept in a private field of this
 * class. unbind uses those fields to remove the listeners after it nulls the fragment's fields.
 * unbind can run only once per instance.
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
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

/**
 * Implements Unbinder so the holder of this object can call unbind to drop every view reference
 * and click listener that the constructor set up.
 */
public class PzMemberBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind clears it first, and that null is how a
   * second unbind is detected.
   */
  private PzMemberBusinessFragment target;

  /**
   * Click targets are held here apart from the fragment's fields. Six of them (ll_topic, ll_rule,
   * fl_comment, rl_good, layout_see_all2, layout_join_member) have no field on the fragment at
   * all. unbind also nulls the fragment's fields before it removes listeners.
   */
  private View llBottomPzNextView;
  private View tvSeeAllBusinessView;
  private View rlJoinBusinessSuccessView;
  private View tvJoinBusinessView;
  private View headImageView;
  private View ivFavCardView;
  private View llHaibaoView;
  private View tvCommentNumView;
  private View llTopicView;
  private View llRuleView;
  private View flCommentView;
  private View rlGoodView;
  private View layoutSeeAll2View;
  private View layoutJoinMemberView;

  /**
   * source is the root of the inflated layout, and every id is searched for within it. A required
   * lookup fails with an error quoting its description string. If a lookup fails partway, the
   * fields and listeners set before it stay in place.
   */
  public PzMemberBusinessFragment_ViewBinding(final PzMemberBusinessFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field and a listener, or a listener
    // only.
    View view;
    // Looked up without a type check or cast, so the field receives the plain View returned for
    // ll_attention.
    target.attentionLayout = Utils.findRequiredView(source, R.id.ll_attention, "field 'attentionLayout'");
    // The lookup checks that tv_distance_num is a TextView before casting. The quoted text only
    // labels the field in the failure message.
    target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
    target.ll_business_rule = Utils.findRequiredViewAsType(source, R.id.ll_business_rule, "field 'll_business_rule'", LinearLayout.class);
    target.tv_business_rule = Utils.findRequiredViewAsType(source, R.id.tv_business_rule, "field 'tv_business_rule'", TextView.class);
    target.ll_business_takeNum = Utils.findRequiredViewAsType(source, R.id.ll_business_takeNum, "field 'll_business_takeNum'", LinearLayout.class);
    target.tv_memberNum1 = Utils.findRequiredViewAsType(source, R.id.tv_memberNum1, "field 'tv_memberNum1'", TextView.class);
    target.ll_business_money = Utils.findRequiredViewAsType(source, R.id.ll_business_money, "field 'll_business_money'", LinearLayout.class);
    target.tv_business_money = Utils.findRequiredViewAsType(source, R.id.tv_business_money, "field 'tv_business_money'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    // Two steps are used for click views: an untyped lookup gives the listener target, then
    // castView types it for the field. The description names both the field and onClick, so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_bottom_pz_next, "field 'll_bottom_pz_next' and method 'onClick'");
    target.ll_bottom_pz_next = Utils.castView(view, R.id.ll_bottom_pz_next, "field 'll_bottom_pz_next'", LinearLayout.class);
    llBottomPzNextView = view;
    // Butter Knife's debouncing listener ignores further clicks until its reset is posted back on
    // the main thread. A rapid double tap, even on two different bound views, calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes the tapped view. The fragment's single onClick can tell the
        // fourteen sources apart only through v, for example by its id.
        target.onClick(v);
      }
    });
    target.layout_organizer = Utils.findRequiredViewAsType(source, R.id.layout_organizer, "field 'layout_organizer'", LinearLayout.class);
    target.tv_organizer1 = Utils.findRequiredViewAsType(source, R.id.tv_organizer1, "field 'tv_organizer1'", TextView.class);
    target.tv_organizer2 = Utils.findRequiredViewAsType(source, R.id.tv_organizer2, "field 'tv_organizer2'", TextView.class);
    target.tv_organizer3 = Utils.findRequiredViewAsType(source, R.id.tv_organizer3, "field 'tv_organizer3'", TextView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_keyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tv_keyword'", TextView.class);
    target.tv_topic_like = Utils.findRequiredViewAsType(source, R.id.tv_topic_like, "field 'tv_topic_like'", TextView.class);
    target.tv_topic_comment = Utils.findRequiredViewAsType(source, R.id.tv_topic_comment, "field 'tv_topic_comment'", TextView.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    // Same find-then-cast pattern as ll_bottom_pz_next; tv_see_all_business must be a TextView or
    // castView fails.
    view = Utils.findRequiredView(source, R.id.tv_see_all_business, "field 'tv_see_all_business' and method 'onClick'");
    target.tv_see_all_business = Utils.castView(view, R.id.tv_see_all_business, "field 'tv_see_all_business'", TextView.class);
    tvSeeAllBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_join_business = Utils.findRequiredViewAsType(source, R.id.rl_join_business, "field 'rl_join_business'", RelativeLayout.class);
    target.rl_join_business_status = Utils.findRequiredViewAsType(source, R.id.rl_join_business_status, "field 'rl_join_business_status'", RelativeLayout.class);
    // rl_join_business_success is clickable, while rl_join_business and rl_join_business_status
    // just above are bound as fields only.
    view = Utils.findRequiredView(source, R.id.rl_join_business_success, "field 'rl_join_business_success' and method 'onClick'");
    target.rl_join_business_success = Utils.castView(view, R.id.rl_join_business_success, "field 'rl_join_business_success'", RelativeLayout.class);
    rlJoinBusinessSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_business, "field 'tv_join_business' and method 'onClick'");
    target.tv_join_business = Utils.castView(view, R.id.tv_join_business, "field 'tv_join_business'", TextView.class);
    tvJoinBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_join_business_status = Utils.findRequiredViewAsType(source, R.id.tv_join_business_status, "field 'tv_join_business_status'", TextView.class);
    // The id img_head feeds the field headImage. Error text uses the field name, so failures point
    // at the Java field rather than the layout id.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'headImage' and method 'onClick'");
    target.headImage = Utils.castView(view, R.id.img_head, "field 'headImage'", ImageView.class);
    headImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    // iv_fav_card is bound both as an ImageView field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_fav_card, "field 'iv_fav_card' and method 'onClick'");
    target.iv_fav_card = Utils.castView(view, R.id.iv_fav_card, "field 'iv_fav_card'", ImageView.class);
    ivFavCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_attention_age, "field 'ageText'", TextView.class);
    target.professionalText = Utils.findRequiredViewAsType(source, R.id.tv_attention_professional, "field 'professionalText'", TextView.class);
    // The view at ftl_tags must be the project's TagFlowLayout class; any other class fails the
    // type check here.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.ftl_tags, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_haibao, "field 'll_haibao' and method 'onClick'");
    target.ll_haibao = Utils.castView(view, R.id.ll_haibao, "field 'll_haibao'", LinearLayout.class);
    llHaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rv_pic is only stored; this class sets no adapter or listener on it.
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.tv_next_pz_dis = Utils.findRequiredViewAsType(source, R.id.tv_next_pz_dis, "field 'tv_next_pz_dis'", TextView.class);
    target.tv_next_pz_title = Utils.findRequiredViewAsType(source, R.id.tv_next_pz_title, "field 'tv_next_pz_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onClick'");
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field avatarView is filled from the id flow_join_layout, which must be a
    // DiscussionAvatarView.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.flow_join_layout, "field 'avatarView'", DiscussionAvatarView.class);
    // From here on, each view binds a method only. Nothing is written to the fragment, and the
    // private field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_topic, "method 'onClick'");
    llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onClick'");
    llRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_comment, "method 'onClick'");
    flCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'onClick'");
    rlGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layout_see_all2 shares onClick with tv_see_all_business; the fragment tells the two apart
    // only by the view it receives.
    view = Utils.findRequiredView(source, R.id.layout_see_all2, "method 'onClick'");
    layoutSeeAll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_join_member, "method 'onClick'");
    layoutJoinMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be nulled immediately and the fragment's fields
    // can still be cleared through it.
    PzMemberBusinessFragment target = this.target;
    // A second unbind call, or one after a failed clear, throws IllegalStateException instead of
    // running against a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the fragment is null, so fragment code that touches
    // them after unbind gets a NullPointerException rather than a stale view.
    target.attentionLayout = null;
    target.tvDistanceNum = null;
    target.ll_business_rule = null;
    target.tv_business_rule = null;
    target.ll_business_takeNum = null;
    target.tv_memberNum1 = null;
    target.ll_business_money = null;
    target.tv_business_money = null;
    target.tvTimeInfo = null;
    target.ll_bottom_pz_next = null;
    target.layout_organizer = null;
    target.tv_organizer1 = null;
    target.tv_organizer2 = null;
    target.tv_organizer3 = null;
    target.tv_topic = null;
    target.tv_keyword = null;
    target.tv_topic_like = null;
    target.tv_topic_comment = null;
    target.imgGood = null;
    target.tv_see_all_business = null;
    target.rl_join_business = null;
    target.rl_join_business_status = null;
    target.rl_join_business_success = null;
    target.tv_join_business = null;
    target.tv_join_business_status = null;
    target.headImage = null;
    target.imgUserTag = null;
    target.iv_fav_card = null;
    target.nameText = null;
    target.ageText = null;
    target.professionalText = null;
    target.flowLayout = null;
    target.ll_haibao = null;
    target.rv_pic = null;
    target.tv_next_pz_dis = null;
    target.tv_next_pz_title = null;
    target.tv_comment_num = null;
    target.avatarView = null;

    // Removing listeners releases the anonymous listeners, which capture target. The private
    // fields are used here because six of these views have no fragment field, and the other eight
    // fields were already nulled above.
    llBottomPzNextView.setOnClickListener(null);
    llBottomPzNextView = null;
    tvSeeAllBusinessView.setOnClickListener(null);
    tvSeeAllBusinessView = null;
    rlJoinBusinessSuccessView.setOnClickListener(null);
    rlJoinBusinessSuccessView = null;
    tvJoinBusinessView.setOnClickListener(null);
    tvJoinBusinessView = null;
    headImageView.setOnClickListener(null);
    headImageView = null;
    ivFavCardView.setOnClickListener(null);
    ivFavCardView = null;
    llHaibaoView.setOnClickListener(null);
    llHaibaoView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    llRuleView.setOnClickListener(null);
    llRuleView = null;
    flCommentView.setOnClickListener(null);
    flCommentView = null;
    rlGoodView.setOnClickListener(null);
    rlGoodView = null;
    layoutSeeAll2View.setOnClickListener(null);
    layoutSeeAll2View = null;
    // Last of the fourteen click views; the order of removal does not matter since each view is
    // handled independently.
    layoutJoinMemberView.setOnClickListener(null);
    layoutJoinMemberView = null;
  }
}

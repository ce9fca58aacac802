/*
 * Wires a PzMemberBusinessOrderFragment to its inflated layout using ButterKnife. The constructor
 * looks up each required child of the source view by id, casts it and stores it in the fragment's
 * field. It also gives 15 of those views a debounced click listener that forwards to the
 * fragment's single onClick method. unbind later reverses both steps: it clears the fragment's
 * fields, then strips the listeners so the views no longer hold the fragment. The constructor must
 * run once per layout, and unbind at most once after it.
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
 * Acts as the Unbinder for the fragment. Its private fields exist only so unbind can reach the
 * clickable views again after the fragment's own fields have been nulled.
 */
public class PzMemberBusinessOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind call; a null value here marks the
   * binding as already released.
   */
  private PzMemberBusinessOrderFragment target;

  /**
   * Each of these View fields holds a view that got a click listener, kept so unbind can detach it
   * without another lookup.
   */
  private View llBottomPzNextViewRef;

  private View tvSeeAllBusinessViewRef;

  private View tvJoinBusinessViewRef;

  private View tvJoinBusinessSuccessViewRef;

  private View imgHeadViewRef;

  private View ivFavCardViewRef;

  private View llHaibaoViewRef;

  private View tvCommentNumViewRef;

  private View rlJoinBusinessSuccessViewRef;

  /**
   * The listener-only views (ll_topic, ll_rule, fl_comment, rl_good, layout_see_all2,
   * layout_join_member) have no field on the fragment, so these references are their only handle.
   */
  private View llTopicRef;

  private View llRuleRef;

  private View flCommentRef;

  private View rlGoodRef;

  private View layoutSeeAll2Ref;

  private View layoutJoinMemberRef;

  /**
   * Binds views in a fixed order against the given source, which is normally the fragment's root
   * view. If any id is missing or has the wrong type, an exception is thrown partway through,
   * leaving earlier fields set and later ones untouched.
   */
  public PzMemberBusinessOrderFragment_ViewBinding(final PzMemberBusinessOrderFragment target,
      View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a listener, so the same
    // instance gets cast, stored and wired.
    View view;
    // findRequiredView throws when the id is absent; the quoted description is only used to build
    // that error message.
    target.attentionLayout = Utils.findRequiredView(source, R.id.ll_attention, "field 'attentionLayout'");
    // The AsType variant also casts, so a layout view of an incompatible class fails here with the
    // field name in the message rather than later at use.
    target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
    target.ll_business_rule = Utils.findRequiredViewAsType(source, R.id.ll_business_rule, "field 'll_business_rule'", LinearLayout.class);
    target.tv_business_rule = Utils.findRequiredViewAsType(source, R.id.tv_business_rule, "field 'tv_business_rule'", TextView.class);
    target.ll_business_takeNum = Utils.findRequiredViewAsType(source, R.id.ll_business_takeNum, "field 'll_business_takeNum'", LinearLayout.class);
    target.tv_memberNum1 = Utils.findRequiredViewAsType(source, R.id.tv_memberNum1, "field 'tv_memberNum1'", TextView.class);
    target.ll_business_money = Utils.findRequiredViewAsType(source, R.id.ll_business_money, "field 'll_business_money'", LinearLayout.class);
    target.tv_business_money = Utils.findRequiredViewAsType(source, R.id.tv_business_money, "field 'tv_business_money'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    // The description names both the field and onClick, so a missing view reports that both
    // bindings depend on it.
    view = Utils.findRequiredView(source, R.id.ll_bottom_pz_next, "field 'll_bottom_pz_next' and method 'onClick'");
    target.ll_bottom_pz_next = Utils.castView(view, R.id.ll_bottom_pz_next, "field 'll_bottom_pz_next'", LinearLayout.class);
    // Keeping the uncast View lets unbind clear the listener regardless of the field's declared
    // type.
    llBottomPzNextViewRef = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same target.onClick, so that method has to
        // branch on v's id to tell the 15 sources apart.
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
    view = Utils.findRequiredView(source, R.id.tv_see_all_business, "field 'tv_see_all_business' and method 'onClick'");
    target.tv_see_all_business = Utils.castView(view, R.id.tv_see_all_business, "field 'tv_see_all_business'", TextView.class);
    tvSeeAllBusinessViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_business, "field 'tv_join_business' and method 'onClick'");
    target.tv_join_business = Utils.castView(view, R.id.tv_join_business, "field 'tv_join_business'", TextView.class);
    tvJoinBusinessViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_join_business_status = Utils.findRequiredViewAsType(source, R.id.tv_join_business_status, "field 'tv_join_business_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_business_success, "field 'tv_join_business_success' and method 'onClick'");
    target.tv_join_business_success = Utils.castView(view, R.id.tv_join_business_success, "field 'tv_join_business_success'", TextView.class);
    tvJoinBusinessSuccessViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id img_head is stored in a field called headImage; error text uses the field name, not
    // the id.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'headImage' and method 'onClick'");
    target.headImage = Utils.castView(view, R.id.img_head, "field 'headImage'", ImageView.class);
    imgHeadViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_fav_card, "field 'iv_fav_card' and method 'onClick'");
    target.iv_fav_card = Utils.castView(view, R.id.iv_fav_card, "field 'iv_fav_card'", ImageView.class);
    ivFavCardViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_attention_age, "field 'ageText'", TextView.class);
    target.professionalText = Utils.findRequiredViewAsType(source, R.id.tv_attention_professional, "field 'professionalText'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.ftl_tags, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_haibao, "field 'll_haibao' and method 'onClick'");
    target.ll_haibao = Utils.castView(view, R.id.ll_haibao, "field 'll_haibao'", LinearLayout.class);
    llHaibaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.tv_next_pz_dis = Utils.findRequiredViewAsType(source, R.id.tv_next_pz_dis, "field 'tv_next_pz_dis'", TextView.class);
    target.tv_next_pz_title = Utils.findRequiredViewAsType(source, R.id.tv_next_pz_title, "field 'tv_next_pz_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onClick'");
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    tvCommentNumViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // avatarView is taken from the view with id flow_join_layout and must be a
    // DiscussionAvatarView or its subclass.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.flow_join_layout, "field 'avatarView'", DiscussionAvatarView.class);
    target.rl_join_business = Utils.findRequiredViewAsType(source, R.id.rl_join_business, "field 'rl_join_business'", RelativeLayout.class);
    target.rl_join_business_status = Utils.findRequiredViewAsType(source, R.id.rl_join_business_status, "field 'rl_join_business_status'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_join_business_success, "field 'rl_join_business_success' and method 'onClick'");
    target.rl_join_business_success = Utils.castView(view, R.id.rl_join_business_success, "field 'rl_join_business_success'", RelativeLayout.class);
    rlJoinBusinessSuccessViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here; the fragment keeps no field for ll_topic, so the message
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_topic, "method 'onClick'");
    llTopicRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onClick'");
    llRuleRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_comment, "method 'onClick'");
    flCommentRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'onClick'");
    rlGoodRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_see_all2, "method 'onClick'");
    layoutSeeAll2Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_join_member, "method 'onClick'");
    layoutJoinMemberRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the binding so the fragment and its views can be collected separately, for example
   * once the fragment's view is destroyed.
   */
  @Override
  public void unbind() {
    PzMemberBusinessOrderFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // All 39 view fields the constructor set on the fragment are nulled, so touching them after
    // unbind yields a NullPointerException rather than a stale view.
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
    target.tv_join_business = null;
    target.tv_join_business_status = null;
    target.tv_join_business_success = null;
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
    target.rl_join_business = null;
    target.rl_join_business_status = null;
    target.rl_join_business_success = null;

    // All 15 references are non-null here, because a constructor that returned normally assigned
    // each one; removing the listener breaks the view's link back to the fragment through the
    // anonymous class.
    llBottomPzNextViewRef.setOnClickListener(null);
    llBottomPzNextViewRef = null;
    tvSeeAllBusinessViewRef.setOnClickListener(null);
    tvSeeAllBusinessViewRef = null;
    tvJoinBusinessViewRef.setOnClickListener(null);
    tvJoinBusinessViewRef = null;
    tvJoinBusinessSuccessViewRef.setOnClickListener(null);
    tvJoinBusinessSuccessViewRef = null;
    imgHeadViewRef.setOnClickListener(null);
    imgHeadViewRef = null;
    ivFavCardViewRef.setOnClickListener(null);
    ivFavCardViewRef = null;
    llHaibaoViewRef.setOnClickListener(null);
    llHaibaoViewRef = null;
    tvCommentNumViewRef.setOnClickListener(null);
    tvCommentNumViewRef = null;
    rlJoinBusinessSuccessViewRef.setOnClickListener(null);
    rlJoinBusinessSuccessViewRef = null;
    // The six listener-only views are cleared the same way, since nothing else on the fragment
    // refers to them.
    llTopicRef.setOnClickListener(null);
    llTopicRef = null;
    llRuleRef.setOnClickListener(null);
    llRuleRef = null;
    flCommentRef.setOnClickListener(null);
    flCommentRef = null;
    rlGoodRef.setOnClickListener(null);
    rlGoodRef = null;
    layoutSeeAll2Ref.setOnClickListener(null);
    layoutSeeAll2Ref = null;
    layoutJoinMemberRef.setOnClickListener(null);
    layoutJoinMemberRef = null;
  }
}

/*
 * Wires the detail dialog's layout to a PzBusinessDetailDialog. The constructor looks up each
 * required view in the source hierarchy and stores it in the matching field of the target. It
 * gives fifteen clickable views a debounced listener, and each listener forwards the click to the
 * target's single onClick(View). The private View fields keep those clickable views so that
 * unbind() can detach their listeners later. Binding has to run once the layout exists and before
 * the dialog reads its view fields. unbind() then undoes all of it exactly once, nulling the
 * target's fields and removing every listener.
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

public class PzBusinessDetailDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind() sets it to null, and that null is how a second unbind() call
   * is detected.
   */
  private PzBusinessDetailDialog target;

  /**
   * Each of these View fields holds one clickable view only so that unbind() can remove the
   * listener installed on it. They are set in the same order the listeners are attached.
   */
  private View viewSeeAllBusiness;

  private View viewJoinBusinessSuccess;

  private View viewJoinBusiness;

  private View viewHead;

  private View viewFocusOn;

  private View viewHaibao;

  private View viewCommentNum;

  private View viewTopic;

  private View viewRule;

  private View viewComment;

  private View viewJoinMember;

  private View viewDialog;

  private View viewChat;

  private View viewTieYx;

  private View viewShare;

  /**
   * If any id looked up here is missing from source, findRequiredView throws IllegalStateException
   * with the quoted description in its message. findRequiredViewAsType and castView also throw
   * when the view has another class. So the layout must contain every one of these ids with the
   * expected widget type.
   */
  public PzBusinessDetailDialog_ViewBinding(PzBusinessDetailDialog target, View source) {
    this.target = target;

    View view;
    target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
    target.ll_business_rule = Utils.findRequiredViewAsType(source, R.id.ll_business_rule, "field 'll_business_rule'", LinearLayout.class);
    target.tv_business_rule = Utils.findRequiredViewAsType(source, R.id.tv_business_rule, "field 'tv_business_rule'", TextView.class);
    target.ll_business_takeNum = Utils.findRequiredViewAsType(source, R.id.ll_business_takeNum, "field 'll_business_takeNum'", LinearLayout.class);
    target.tv_memberNum1 = Utils.findRequiredViewAsType(source, R.id.tv_memberNum1, "field 'tv_memberNum1'", TextView.class);
    target.ll_business_money = Utils.findRequiredViewAsType(source, R.id.ll_business_money, "field 'll_business_money'", LinearLayout.class);
    target.tv_business_money = Utils.findRequiredViewAsType(source, R.id.tv_business_money, "field 'tv_business_money'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.layout_organizer = Utils.findRequiredViewAsType(source, R.id.layout_organizer, "field 'layout_organizer'", LinearLayout.class);
    target.ll_organizer1 = Utils.findRequiredViewAsType(source, R.id.ll_organizer1, "field 'll_organizer1'", LinearLayout.class);
    target.ll_organizer2 = Utils.findRequiredViewAsType(source, R.id.ll_organizer2, "field 'll_organizer2'", LinearLayout.class);
    target.ll_organizer3 = Utils.findRequiredViewAsType(source, R.id.ll_organizer3, "field 'll_organizer3'", LinearLayout.class);
    target.tv_organizer1 = Utils.findRequiredViewAsType(source, R.id.tv_organizer1, "field 'tv_organizer1'", TextView.class);
    target.tv_organizer2 = Utils.findRequiredViewAsType(source, R.id.tv_organizer2, "field 'tv_organizer2'", TextView.class);
    target.tv_organizer3 = Utils.findRequiredViewAsType(source, R.id.tv_organizer3, "field 'tv_organizer3'", TextView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_keyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tv_keyword'", TextView.class);
    target.tv_topic_comment = Utils.findRequiredViewAsType(source, R.id.tv_topic_comment, "field 'tv_topic_comment'", TextView.class);
    // A view that is both a field and a click target is fetched once untyped. It is then cast into
    // the target's field, saved for unbind(), and finally given its listener.
    view = Utils.findRequiredView(source, R.id.tv_see_all_business, "field 'tv_see_all_business' and method 'onClick'");
    target.tv_see_all_business = Utils.castView(view, R.id.tv_see_all_business, "field 'tv_see_all_business'", TextView.class);
    viewSeeAllBusiness = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, then calls doClick. Every listener here calls the same target.onClick, so that
    // method must tell the sources apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor's target parameter, not this.target. It
        // therefore keeps a reference to the dialog after unbind() unless the listener is removed
        // from the view, which is why unbind() detaches each one.
        target.onClick(v);
      }
    });
    target.rl_join_business = Utils.findRequiredViewAsType(source, R.id.rl_join_business, "field 'rl_join_business'", RelativeLayout.class);
    target.rl_join_business_status = Utils.findRequiredViewAsType(source, R.id.rl_join_business_status, "field 'rl_join_business_status'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_join_business_success, "field 'rl_join_business_success' and method 'onClick'");
    target.rl_join_business_success = Utils.castView(view, R.id.rl_join_business_success, "field 'rl_join_business_success'", RelativeLayout.class);
    viewJoinBusinessSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_business, "field 'tv_join_business' and method 'onClick'");
    target.tv_join_business = Utils.castView(view, R.id.tv_join_business, "field 'tv_join_business'", TextView.class);
    viewJoinBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_join_business_status = Utils.findRequiredViewAsType(source, R.id.tv_join_business_status, "field 'tv_join_business_status'", TextView.class);
    // Binding is by resource id, not by name: img_head fills the field headImage, and tv_name and
    // tv_attention_age fill nameText and ageText.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'headImage' and method 'onClick'");
    target.headImage = Utils.castView(view, R.id.img_head, "field 'headImage'", ImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_attention_age, "field 'ageText'", TextView.class);
    // The view with id ftl_tags must be a TagFlowLayout, or the typed lookup throws.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.ftl_tags, "field 'flowLayout'", TagFlowLayout.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.iv_focus_on = Utils.findRequiredViewAsType(source, R.id.iv_focus_on, "field 'iv_focus_on'", ImageView.class);
    target.tv_focus_on = Utils.findRequiredViewAsType(source, R.id.tv_focus_on, "field 'tv_focus_on'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_focus_on, "field 'll_focus_on' and method 'onClick'");
    target.ll_focus_on = Utils.castView(view, R.id.ll_focus_on, "field 'll_focus_on'", LinearLayout.class);
    viewFocusOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUUid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUid'", TextView.class);
    target.tv_ali_auth = Utils.findRequiredViewAsType(source, R.id.tv_ali_auth, "field 'tv_ali_auth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_haibao, "field 'll_haibao' and method 'onClick'");
    target.ll_haibao = Utils.castView(view, R.id.ll_haibao, "field 'll_haibao'", LinearLayout.class);
    viewHaibao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onClick'");
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    viewCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound only for the click handler get no field on the target. The reference saved here
    // is the only handle unbind() has on them.
    view = Utils.findRequiredView(source, R.id.ll_topic, "method 'onClick'");
    viewTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onClick'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_comment, "method 'onClick'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_join_member, "method 'onClick'");
    viewJoinMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dialog, "method 'onClick'");
    viewDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onClick'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tie_yx, "method 'onClick'");
    viewTieYx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before this.target is cleared, so the field assignments
    // below can still reach the dialog.
    PzBusinessDetailDialog target = this.target;
    // A second call finds target null and fails here with a clear message, instead of
    // dereferencing the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields releases the view hierarchy from the dialog. Any code in
    // the dialog that reads these fields after unbind() will see null.
    target.tvDistanceNum = null;
    target.ll_business_rule = null;
    target.tv_business_rule = null;
    target.ll_business_takeNum = null;
    target.tv_memberNum1 = null;
    target.ll_business_money = null;
    target.tv_business_money = null;
    target.tvTimeInfo = null;
    target.layout_organizer = null;
    target.ll_organizer1 = null;
    target.ll_organizer2 = null;
    target.ll_organizer3 = null;
    target.tv_organizer1 = null;
    target.tv_organizer2 = null;
    target.tv_organizer3 = null;
    target.tv_topic = null;
    target.tv_keyword = null;
    target.tv_topic_comment = null;
    target.tv_see_all_business = null;
    target.rl_join_business = null;
    target.rl_join_business_status = null;
    target.rl_join_business_success = null;
    target.tv_join_business = null;
    target.tv_join_business_status = null;
    target.headImage = null;
    target.imgUserTag = null;
    target.nameText = null;
    target.ageText = null;
    target.flowLayout = null;
    target.iv_sex = null;
    target.iv_focus_on = null;
    target.tv_focus_on = null;
    target.ll_focus_on = null;
    target.tvUUid = null;
    target.tv_ali_auth = null;
    target.ll_haibao = null;
    target.rv_pic = null;
    target.tv_comment_num = null;

    // Clearing each listener drops the anonymous instance that holds the dialog, and then the
    // saved view itself is released. Every saved view is dereferenced without a null check, which
    // relies on the constructor having completed.
    viewSeeAllBusiness.setOnClickListener(null);
    viewSeeAllBusiness = null;
    viewJoinBusinessSuccess.setOnClickListener(null);
    viewJoinBusinessSuccess = null;
    viewJoinBusiness.setOnClickListener(null);
    viewJoinBusiness = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewFocusOn.setOnClickListener(null);
    viewFocusOn = null;
    viewHaibao.setOnClickListener(null);
    viewHaibao = null;
    viewCommentNum.setOnClickListener(null);
    viewCommentNum = null;
    viewTopic.setOnClickListener(null);
    viewTopic = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewJoinMember.setOnClickListener(null);
    viewJoinMember = null;
    viewDialog.setOnClickListener(null);
    viewDialog = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewTieYx.setOnClickListener(null);
    viewTieYx = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}

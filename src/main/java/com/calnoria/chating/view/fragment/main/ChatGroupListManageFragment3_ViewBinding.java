/*
 * Looks up the views of a fragment's layout by resource id, stores them in the fields of a
 * ChatGroupListManageFragment3 and wires click listeners that forward taps to its itemClickDelay
 * or itemClickComment methods. The constructor does all the binding at once from a root view.
 * unbind reverses it: it nulls those fields and detaches each listener. Calls must go construct,
 * then unbind exactly once, since a second unbind throws and the listeners keep working until it
 * runs.
 */
package com.calnoria.chating.view.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Implements Butter Knife's Unbinder, so the owner can keep this object as a plain Unbinder and
 * later release every bound view through one unbind call.
 */
public class ChatGroupListManageFragment3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null as its
   * marker that bindings were already cleared.
   */
  private ChatGroupListManageFragment3 target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can remove that
   * listener. The target holds no field for these views.
   */
  private View llCommentBlogTabView;

  private View llCommentsTabView;

  private View llFoodTabView;

  private View layoutBusinessTabView;

  private View layoutLiveTabView;

  private View layoutSingleTabView;

  private View layoutCommentTabView;

  private View ivReportView;

  private View rlSearchView;

  private View ivCloseView;

  private View tvGoCheckView;

  private View llNotAttentionView;

  private View llAllAttentionView;

  /**
   * source is the root whose subtree is searched. Every lookup is "required": a missing id or a
   * view of the wrong class throws at once, leaving the target only partly bound, with only the
   * lookups above the failing one done.
   */
  public ChatGroupListManageFragment3_ViewBinding(final ChatGroupListManageFragment3 target,
      View source) {
    this.target = target;

    // Scratch variable reused by each listener block below. It is stored into the matching field
    // before the listener is set.
    View view;
    // The quoted text only goes into the error message. If R.id.recy_view were absent or not a
    // RecyclerView, the exception would name field 'recyclerView'.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    // The untyped lookup returns a plain View, so this field and the indicator fields below only
    // need to be declared as View on the target.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusBar'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLayout'", LinearLayout.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.tv_live_number = Utils.findRequiredViewAsType(source, R.id.tv_live_number, "field 'tv_live_number'", TextView.class);
    target.tv_single_number = Utils.findRequiredViewAsType(source, R.id.tv_single_number, "field 'tv_single_number'", TextView.class);
    target.tv_comment_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tv_comment_number'", TextView.class);
    target.tv_business_number = Utils.findRequiredViewAsType(source, R.id.tv_business_number, "field 'tv_business_number'", TextView.class);
    target.tv_single = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tv_single'", TextView.class);
    target.tv_live = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tv_live'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_business = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tv_business'", TextView.class);
    target.iv_single_icon = Utils.findRequiredViewAsType(source, R.id.iv_single_icon, "field 'iv_single_icon'", ImageView.class);
    target.iv_live_icon = Utils.findRequiredViewAsType(source, R.id.iv_live_icon, "field 'iv_live_icon'", ImageView.class);
    target.iv_comment_icon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'iv_comment_icon'", ImageView.class);
    target.iv_business_icon = Utils.findRequiredViewAsType(source, R.id.iv_business_icon, "field 'iv_business_icon'", ImageView.class);
    target.layout_single = Utils.findRequiredViewAsType(source, R.id.layout_single, "field 'layout_single'", RelativeLayout.class);
    target.fl_live = Utils.findRequiredViewAsType(source, R.id.fl_live, "field 'fl_live'", FrameLayout.class);
    target.layout_comment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
    target.fl_business = Utils.findRequiredViewAsType(source, R.id.fl_business, "field 'fl_business'", FrameLayout.class);
    target.tv_comment_blog_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_blog_number, "field 'tv_comment_blog_number'", TextView.class);
    target.tv_comment_blog_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_blog_name, "field 'tv_comment_blog_name'", TextView.class);
    // Bound as plain View, not TextView, so the layout may use any view class for this indicator.
    target.tv_comment_blog_indicator = Utils.findRequiredView(source, R.id.tv_comment_blog_indicator, "field 'tv_comment_blog_indicator'");
    target.commentsNumber = Utils.findRequiredViewAsType(source, R.id.tv_tab_comments_number, "field 'commentsNumber'", TextView.class);
    target.tv_tab_comment_pz_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_comment_pz_name, "field 'tv_tab_comment_pz_name'", TextView.class);
    target.tv_tab_comment_pz_indicator = Utils.findRequiredView(source, R.id.tv_tab_comment_pz_indicator, "field 'tv_tab_comment_pz_indicator'");
    target.tv_tab_comment_food_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_comment_food_name, "field 'tv_tab_comment_food_name'", TextView.class);
    target.tv_tab_comment_food_indicator = Utils.findRequiredView(source, R.id.tv_tab_comment_food_indicator, "field 'tv_tab_comment_food_indicator'");
    // These three tab views all call itemClickDelay, and the clicked view is passed along, so one
    // handler serves all three.
    view = Utils.findRequiredView(source, R.id.ll_comment_blog_tab, "method 'itemClickDelay'");
    llCommentBlogTabView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap normally
    // reaches the target's handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not this.target. The listener keeps a
        // reference to the fragment until unbind detaches it from the view.
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comments_tab, "method 'itemClickDelay'");
    llCommentsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_food_tab, "method 'itemClickDelay'");
    llFoodTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    // From here on, every listener forwards to itemClickComment, so that method receives clicks
    // from the four tab layouts and from the report, search, close, go-check and attention views
    // below.
    view = Utils.findRequiredView(source, R.id.layout_business_tab, "method 'itemClickComment'");
    layoutBusinessTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_live_tab, "method 'itemClickComment'");
    layoutLiveTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_single_tab, "method 'itemClickComment'");
    layoutSingleTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment_tab, "method 'itemClickComment'");
    layoutCommentTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickComment(p0);
      }
    });
    // A non-tab control goes through the same handler as the tabs. The clicked view argument is
    // the only thing that tells the sources apart.
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'itemClickComment'");
    ivReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'itemClickComment'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'itemClickComment'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_check, "method 'itemClickComment'");
    tvGoCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_attention, "method 'itemClickComment'");
    llNotAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickComment(p0);
      }
    });
    // Last listener. These lookups use the same required-view rule as the field lookups, so a
    // layout missing any clickable id fails here, at construction, not on first tap.
    view = Utils.findRequiredView(source, R.id.ll_all_attention, "method 'itemClickComment'");
    llAllAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickComment(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. Afterwards the target's view fields are null, so
   * code that still uses them, such as a late callback, would hit a NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared right below, and the rest of the method still
    // needs the fragment.
    ChatGroupListManageFragment3 target = this.target;
    // Guards against a second unbind. Without it, the field-clearing lines would dereference a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the bound view hierarchy be garbage-collected even if the
    // fragment object itself lives on.
    target.recyclerView = null;
    target.rv_recommend = null;
    target.viewStatusBar = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
    target.ll_recommend = null;
    target.tv_live_number = null;
    target.tv_single_number = null;
    target.tv_comment_number = null;
    target.tv_business_number = null;
    target.tv_single = null;
    target.tv_live = null;
    target.tv_comment = null;
    target.tv_business = null;
    target.iv_single_icon = null;
    target.iv_live_icon = null;
    target.iv_comment_icon = null;
    target.iv_business_icon = null;
    target.layout_single = null;
    target.fl_live = null;
    target.layout_comment = null;
    target.fl_business = null;
    target.tv_comment_blog_number = null;
    target.tv_comment_blog_name = null;
    target.tv_comment_blog_indicator = null;
    target.commentsNumber = null;
    target.tv_tab_comment_pz_name = null;
    target.tv_tab_comment_pz_indicator = null;
    target.tv_tab_comment_food_name = null;
    target.tv_tab_comment_food_indicator = null;

    // Removing each listener breaks the view-to-fragment link created by the anonymous listeners,
    // which capture target. Nulling the field only after that ensures that no stale reference
    // stays in this binding.
    llCommentBlogTabView.setOnClickListener(null);
    llCommentBlogTabView = null;
    llCommentsTabView.setOnClickListener(null);
    llCommentsTabView = null;
    llFoodTabView.setOnClickListener(null);
    llFoodTabView = null;
    layoutBusinessTabView.setOnClickListener(null);
    layoutBusinessTabView = null;
    layoutLiveTabView.setOnClickListener(null);
    layoutLiveTabView = null;
    layoutSingleTabView.setOnClickListener(null);
    layoutSingleTabView = null;
    layoutCommentTabView.setOnClickListener(null);
    layoutCommentTabView = null;
    ivReportView.setOnClickListener(null);
    ivReportView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvGoCheckView.setOnClickListener(null);
    tvGoCheckView = null;
    llNotAttentionView.setOnClickListener(null);
    llNotAttentionView = null;
    llAllAttentionView.setOnClickListener(null);
    // After this line, each field of this binding is null, matching the cleared state that the
    // guard above checks through target.
    llAllAttentionView = null;
  }
}

/*
 * Connects a ChatGroupListManageFragment2 to the views of its inflated layout. The constructor
 * looks up each required view under source by id and stores most of them in the fragment's fields.
 * It also gives the tab layouts and the search image debouncing click listeners that forward to
 * the fragment's itemClickDelay or itemClick. Every view that gets a listener is also kept in a
 * field of this binding so unbind can later detach it. unbind is meant to run once after the
 * constructor: it clears the fragment's view fields and the listeners, and a second call throws.
 */
package com.calnoria.chating.view.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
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
 * Implements Unbinder so the owner can release every binding through one unbind call.
 */
public class ChatGroupListManageFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private ChatGroupListManageFragment2 target;

  /**
   * Each of these view fields holds a view that got a click listener, kept only so unbind can
   * remove it; several of them (the comment blog, comments, feedback, business, yx, follow and
   * comment tabs) have no matching field on the fragment.
   */
  private View view7f0a0488;

  private View view7f0a0526;

  private View view7f0a04d0;

  private View view7f0a044a;

  private View view7f0a044c;

  private View view7f0a0477;

  private View view7f0a043b;

  private View view7f0a0568;

  private View view7f0a047a;

  private View view7f0a044b;

  private View view7f0a02de;

  /**
   * Every lookup is required, so if the layout under source lacks any of these ids the constructor
   * throws with a message naming the field or method; fields assigned before that point stay set
   * on the fragment.
   */
  public ChatGroupListManageFragment2_ViewBinding(ChatGroupListManageFragment2 target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, because such a view must be both cast into a
    // fragment field and stored in a binding field.
    View view;
    // recy_view must be a RecyclerView and swipe_layout a SwipeRefreshLayout or the type check
    // throws; viewStatusBar accepts any View.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusBar'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_group_tab, "field 'll_group_tab' and method 'itemClickDelay'");
    // castView throws if the view found for ll_group_tab is not a LinearLayout.
    target.ll_group_tab = Utils.castView(view, R.id.ll_group_tab, "field 'll_group_tab'", LinearLayout.class);
    view7f0a0488 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a double tap reaches itemClickDelay once; p0 is the clicked view, passed on
    // unchanged, so one handler receives every tab's clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    // Label and underline view of the group tab; only the tab layout above gets the listener.
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.view_group_tab = Utils.findRequiredView(source, R.id.view_group_tab, "field 'view_group_tab'");
    view = Utils.findRequiredView(source, R.id.ll_single_tab, "field 'll_single_tab' and method 'itemClickDelay'");
    target.ll_single_tab = Utils.castView(view, R.id.ll_single_tab, "field 'll_single_tab'", LinearLayout.class);
    view7f0a0526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.tv_single = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tv_single'", TextView.class);
    target.view_single_tab = Utils.findRequiredView(source, R.id.view_single_tab, "field 'view_single_tab'");
    view = Utils.findRequiredView(source, R.id.ll_notice_tab, "field 'll_notice_tab' and method 'itemClickDelay'");
    target.ll_notice_tab = Utils.castView(view, R.id.ll_notice_tab, "field 'll_notice_tab'", LinearLayout.class);
    view7f0a04d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.view_notice_tab = Utils.findRequiredView(source, R.id.view_notice_tab, "field 'view_notice_tab'");
    // These tab labels and underline views are bound as fields only; their enclosing tab layouts
    // get listeners further down without being stored on the fragment.
    target.tv_yx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'tv_yx'", TextView.class);
    target.view_yx_tab = Utils.findRequiredView(source, R.id.view_yx_tab, "field 'view_yx_tab'");
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.view_follow_tab = Utils.findRequiredView(source, R.id.view_follow_tab, "field 'view_follow_tab'");
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.view_comment_tab = Utils.findRequiredView(source, R.id.view_comment_tab, "field 'view_comment_tab'");
    target.layout_msg = Utils.findRequiredViewAsType(source, R.id.layout_msg, "field 'layout_msg'", RelativeLayout.class);
    target.layout_notice_content = Utils.findRequiredViewAsType(source, R.id.layout_notice_content, "field 'layout_notice_content'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // Field names differ from their ids here (numberText from tv_news_number, frameLayout from
    // fl_message, commentsNumber from tv_tab_comments_number), so trace layout changes by id.
    target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_news_number, "field 'numberText'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'frameLayout'", FrameLayout.class);
    target.tv_comment_blog_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_blog_number, "field 'tv_comment_blog_number'", TextView.class);
    target.tv_comment_blog_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_blog_name, "field 'tv_comment_blog_name'", TextView.class);
    // Indicator views are bound as plain View, so any view type under this id is accepted.
    target.tv_comment_blog_indicator = Utils.findRequiredView(source, R.id.tv_comment_blog_indicator, "field 'tv_comment_blog_indicator'");
    target.commentsNumber = Utils.findRequiredViewAsType(source, R.id.tv_tab_comments_number, "field 'commentsNumber'", TextView.class);
    target.tv_tab_comment_pz_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_comment_pz_name, "field 'tv_tab_comment_pz_name'", TextView.class);
    target.tv_tab_comment_pz_indicator = Utils.findRequiredView(source, R.id.tv_tab_comment_pz_indicator, "field 'tv_tab_comment_pz_indicator'");
    target.tv_tab_comment_food_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_comment_food_name, "field 'tv_tab_comment_food_name'", TextView.class);
    target.tv_tab_comment_food_indicator = Utils.findRequiredView(source, R.id.tv_tab_comment_food_indicator, "field 'tv_tab_comment_food_indicator'");
    target.fl_business = Utils.findRequiredViewAsType(source, R.id.fl_business, "field 'fl_business'", FrameLayout.class);
    target.tv_business = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tv_business'", TextView.class);
    target.view_business_tab = Utils.findRequiredView(source, R.id.view_business_tab, "field 'view_business_tab'");
    target.fl_yx = Utils.findRequiredViewAsType(source, R.id.fl_yx, "field 'fl_yx'", FrameLayout.class);
    target.fl_follow = Utils.findRequiredViewAsType(source, R.id.fl_follow, "field 'fl_follow'", FrameLayout.class);
    target.fl_notice = Utils.findRequiredViewAsType(source, R.id.fl_notice, "field 'fl_notice'", FrameLayout.class);
    // Only a method is bound to this id, so the view lives only in the binding field and the
    // fragment holds no reference to it.
    view = Utils.findRequiredView(source, R.id.ll_comment_blog_tab, "method 'itemClickDelay'");
    view7f0a044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comments_tab, "method 'itemClickDelay'");
    view7f0a044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback_tab, "method 'itemClickDelay'");
    view7f0a0477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_tab, "method 'itemClickDelay'");
    view7f0a043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yx_tab, "method 'itemClickDelay'");
    view7f0a0568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_tab, "method 'itemClickDelay'");
    view7f0a047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_tab, "method 'itemClickDelay'");
    view7f0a044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    // This id is read from the R class of the com.zaaach.citypicker package rather than the app's
    // own R, and this view alone calls itemClick instead of itemClickDelay.
    view = Utils.findRequiredView(source, com.zaaach.citypicker.R.id.img_search, "method 'itemClick'");
    view7f0a02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  /**
   * After this runs, every view field on the fragment is null, so fragment code that uses them
   * afterwards fails with a NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // fragment.
    ChatGroupListManageFragment2 target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the fragment's references to the layout's views.
    target.recyclerView = null;
    target.viewStatusBar = null;
    target.swipeRefreshLayout = null;
    target.ll_group_tab = null;
    target.tv_group = null;
    target.view_group_tab = null;
    target.ll_single_tab = null;
    target.tv_single = null;
    target.view_single_tab = null;
    target.ll_notice_tab = null;
    target.tv_notice = null;
    target.view_notice_tab = null;
    target.tv_yx = null;
    target.view_yx_tab = null;
    target.tv_follow = null;
    target.view_follow_tab = null;
    target.tv_comment = null;
    target.view_comment_tab = null;
    target.layout_msg = null;
    target.layout_notice_content = null;
    target.ll_empty = null;
    target.numberText = null;
    target.frameLayout = null;
    target.tv_comment_blog_number = null;
    target.tv_comment_blog_name = null;
    target.tv_comment_blog_indicator = null;
    target.commentsNumber = null;
    target.tv_tab_comment_pz_name = null;
    target.tv_tab_comment_pz_indicator = null;
    target.tv_tab_comment_food_name = null;
    target.tv_tab_comment_food_indicator = null;
    target.fl_business = null;
    target.tv_business = null;
    target.view_business_tab = null;
    target.fl_yx = null;
    target.fl_follow = null;
    target.fl_notice = null;

    // Each anonymous listener captured the fragment passed to the constructor, so leaving it on
    // its view would keep routing clicks to the fragment and keep the fragment reachable from that
    // view.
    view7f0a0488.setOnClickListener(null);
    view7f0a0488 = null;
    view7f0a0526.setOnClickListener(null);
    view7f0a0526 = null;
    view7f0a04d0.setOnClickListener(null);
    view7f0a04d0 = null;
    view7f0a044a.setOnClickListener(null);
    view7f0a044a = null;
    view7f0a044c.setOnClickListener(null);
    view7f0a044c = null;
    view7f0a0477.setOnClickListener(null);
    view7f0a0477 = null;
    view7f0a043b.setOnClickListener(null);
    view7f0a043b = null;
    view7f0a0568.setOnClickListener(null);
    view7f0a0568 = null;
    view7f0a047a.setOnClickListener(null);
    view7f0a047a = null;
    view7f0a044b.setOnClickListener(null);
    view7f0a044b = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
  }
}

/*
 * Binds FanQuanCommentActivity's ten view fields and four clickable views with ButterKnife. The
 * constructor finds each view by id, throwing if one is missing, and attaches debouncing
 * listeners. top_plane calls itemClick, and the three tab rows call itemClickDelay, which tells
 * them apart by view id. Each clickable view is kept in a field so unbind can clear its listener.
 * unbind nulls every field and may run only once.
 */
package com.calnoria.chating.view.fanquan.comment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FanQuanCommentActivity_ViewBinding implements Unbinder {
  private FanQuanCommentActivity target;

  /**
   * Holds the top_plane view only so unbind can remove its listener. The next three fields do the
   * same for the blog, comments and food tab rows.
   */
  private View view7f0a0939;

  private View view7f0a0544;

  private View view7f0a0546;

  private View view7f0a0597;

  public FanQuanCommentActivity_ViewBinding(FanQuanCommentActivity target) {
    // Searches the whole decor view, so this must be called after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public FanQuanCommentActivity_ViewBinding(final FanQuanCommentActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'frameLayout'", FrameLayout.class);
    target.tv_comment_blog_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_blog_number, "field 'tv_comment_blog_number'", TextView.class);
    target.tv_comment_blog_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_blog_name, "field 'tv_comment_blog_name'", TextView.class);
    // The indicators are plain Views, so they are looked up without a type conversion.
    target.tv_comment_blog_indicator = Utils.findRequiredView(source, R.id.tv_comment_blog_indicator, "field 'tv_comment_blog_indicator'");
    target.commentsNumber = Utils.findRequiredViewAsType(source, R.id.tv_tab_comments_number, "field 'commentsNumber'", TextView.class);
    target.tv_tab_comment_pz_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_comment_pz_name, "field 'tv_tab_comment_pz_name'", TextView.class);
    target.tv_tab_comment_pz_indicator = Utils.findRequiredView(source, R.id.tv_tab_comment_pz_indicator, "field 'tv_tab_comment_pz_indicator'");
    target.tv_tab_comment_food_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_comment_food_name, "field 'tv_tab_comment_food_name'", TextView.class);
    target.tv_tab_comment_food_indicator = Utils.findRequiredView(source, R.id.tv_tab_comment_food_indicator, "field 'tv_tab_comment_food_indicator'");
    // The local view is reused for each clickable id, and each result is copied into its field
    // before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a0939 = view;
    // ButterKnife's debouncing listener ignores a click that quickly follows another, and the
    // activity adds its own isFastClick check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // All three tab rows share itemClickDelay, which picks the tab from the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_comment_blog_tab, "method 'itemClickDelay'");
    view7f0a0544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comments_tab, "method 'itemClickDelay'");
    view7f0a0546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_food_tab, "method 'itemClickDelay'");
    view7f0a0597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FanQuanCommentActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.topTitle = null;
    target.frameLayout = null;
    target.tv_comment_blog_number = null;
    target.tv_comment_blog_name = null;
    target.tv_comment_blog_indicator = null;
    target.commentsNumber = null;
    target.tv_tab_comment_pz_name = null;
    target.tv_tab_comment_pz_indicator = null;
    target.tv_tab_comment_food_name = null;
    target.tv_tab_comment_food_indicator = null;

    // Clearing each listener drops the anonymous listener's reference to target, so the views no
    // longer reach the activity.
    view7f0a0939.setOnClickListener(null);
    view7f0a0939 = null;
    view7f0a0544.setOnClickListener(null);
    view7f0a0544 = null;
    view7f0a0546.setOnClickListener(null);
    view7f0a0546 = null;
    view7f0a0597.setOnClickListener(null);
    view7f0a0597 = null;
  }
}

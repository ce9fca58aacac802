/*
 * Fills the search screen's activity fields from views found under source, and keeps a private
 * reference to each view that gets a click listener. Those references matter because three of the
 * clicked views have no activity field, yet unbind() must still reach them to detach their
 * listeners. unbind() first nulls every activity field the constructor set, then detaches and
 * forgets the listener views.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Binds the search screen's views; the six clickable views all go to onClick(View), which tells
 * them apart by id. unbind() may run only once.
 */
public class SearchUserActivity_ViewBinding implements Unbinder {
  /**
   * The click listeners capture the constructor's target parameter, not this field.
   */
  private SearchUserActivity target;

  /**
   * Each listener view is kept under a name taken from its id, so unbind() can find it again.
   */
  private View viewFavTopPlane;

  private View viewTvSearchTop;

  private View viewImgSearch;

  private View viewViewEmpty;

  private View viewBaseLayout;

  private View viewImgClearHistory;

  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id below; the first missing one stops construction with an
   * exception, and the fields already assigned stay set.
   */
  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.fav_top_plane, "field 'topTitle' and method 'onClick'");
    // The id fav_top_plane fills the field topTitle; castView throws if the view found is not an
    // ImageView.
    target.topTitle = Utils.castView(view, R.id.fav_top_plane, "field 'topTitle'", ImageView.class);
    viewFavTopPlane = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so onClick can tell the six sources apart by its id.
        target.onClick(p0);
      }
    });
    target.tvSearchTxt = Utils.findRequiredViewAsType(source, R.id.tv_search_txt, "field 'tvSearchTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_top, "field 'tvSearchTop' and method 'onClick'");
    target.tvSearchTop = Utils.castView(view, R.id.tv_search_top, "field 'tvSearchTop'", TextView.class);
    viewTvSearchTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", ProgressBar.class);
    target.tvSearchNoOne = Utils.findRequiredViewAsType(source, R.id.tv_search_no_one, "field 'tvSearchNoOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'tvSearchTip'", TextView.class);
    target.rlSearchTip = Utils.findRequiredViewAsType(source, R.id.rl_search_tip, "field 'rlSearchTip'", RelativeLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    // Bound as a plain View, so a view of any type with id ll_tips is accepted.
    target.llTips = Utils.findRequiredView(source, R.id.ll_tips, "field 'llTips'");
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
    // These three have a click handler but no field.
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'onClick'");
    viewViewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_layout, "method 'onClick'");
    viewBaseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_history, "method 'onClick'");
    viewImgClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirteen view fields that the constructor assigned.
    target.topTitle = null;
    target.tvSearchTxt = null;
    target.tvSearchTop = null;
    target.recycleView = null;
    target.rlProgress = null;
    target.gifView = null;
    target.tvSearchNoOne = null;
    target.imgSearch = null;
    target.tvSearchTip = null;
    target.rlSearchTip = null;
    target.llHistory = null;
    target.llTips = null;
    target.recyHistory = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
    viewFavTopPlane.setOnClickListener(null);
    viewFavTopPlane = null;
    viewTvSearchTop.setOnClickListener(null);
    viewTvSearchTop = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewViewEmpty.setOnClickListener(null);
    viewViewEmpty = null;
    viewBaseLayout.setOnClickListener(null);
    viewBaseLayout = null;
    viewImgClearHistory.setOnClickListener(null);
    viewImgClearHistory = null;
  }
}

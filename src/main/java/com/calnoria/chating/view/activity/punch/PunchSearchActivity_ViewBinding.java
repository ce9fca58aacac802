/*
 * Binds the views of a PunchSearchActivity layout to the activity's fields and sends clicks on six
 * views to the activity's single onClick, then undoes both in unbind. The constructor looks up
 * each id under the source view, casts it to the field's type, and throws with a message naming
 * the field or method if the view is missing or has the wrong type. The six clickable views are
 * also held in this object's own fields, so unbind can still reach them after the activity's
 * fields are cleared. Construct once; unbind may run only once.
 */
package com.calnoria.chating.view.activity.punch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PunchSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind detects that null.
   */
  private PunchSearchActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose for their buttons.
   */
  private View imgSearchView;

  private View tvGetSelfView;

  private View tvNearCookView;

  private View tvFindFoodView;

  private View ivBackPunchView;

  private View baseLayoutView;

  public PunchSearchActivity_ViewBinding(PunchSearchActivity target) {
    // Searches from the window's decor view, so every id in the activity's content can be found.
    // The activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PunchSearchActivity_ViewBinding(final PunchSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvSearchTxt = Utils.findRequiredViewAsType(source, R.id.tv_search_txt, "field 'tvSearchTxt'", EditText.class);
    // The view is fetched once and then cast, rather than fetched with findRequiredViewAsType,
    // because the same instance is needed both for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // Every clickable view forwards the clicked view to the same target.onClick, so that method
    // has to tell the buttons apart, for example by view id. The debouncing base class filters
    // rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'tvSearchTip'", TextView.class);
    target.tvSearchNoOne = Utils.findRequiredViewAsType(source, R.id.tv_search_no_one, "field 'tvSearchNoOne'", TextView.class);
    target.rlSearchTip = Utils.findRequiredViewAsType(source, R.id.rl_search_tip, "field 'rlSearchTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_self, "field 'tvGetSelf' and method 'onClick'");
    // No cast here, because the field is assigned the plain View.
    target.tvGetSelf = view;
    tvGetSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A required view with no cast. If it is absent from the layout, binding fails just as it does
    // for the typed lookups.
    target.findFoodLine = Utils.findRequiredView(source, R.id.find_food_line, "field 'findFoodLine'");
    view = Utils.findRequiredView(source, R.id.tv_near_cook, "field 'tvNearCook' and method 'onClick'");
    target.tvNearCook = Utils.castView(view, R.id.tv_near_cook, "field 'tvNearCook'", TextView.class);
    tvNearCookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nearCookLine = Utils.findRequiredView(source, R.id.near_cook_line, "field 'nearCookLine'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.fav_top_plane, "field 'topTitle'", TextView.class);
    target.llNear = Utils.findRequiredView(source, R.id.ll_near, "field 'llNear'");
    view = Utils.findRequiredView(source, R.id.tv_find_food, "field 'tvFindFood' and method 'onClick'");
    target.tvFindFood = Utils.castView(view, R.id.tv_find_food, "field 'tvFindFood'", TextView.class);
    tvFindFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", ProgressBar.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    // This view and base_layout are only click sources and have no activity field, so the failure
    // message names only the method.
    view = Utils.findRequiredView(source, R.id.iv_back_punch, "method 'onClick'");
    ivBackPunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_layout, "method 'onClick'");
    baseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PunchSearchActivity target = this.target;
    // Fails fast on a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchTxt = null;
    target.imgSearch = null;
    target.tvSearchTip = null;
    target.tvSearchNoOne = null;
    target.rlSearchTip = null;
    target.tvGetSelf = null;
    target.findFoodLine = null;
    target.tvNearCook = null;
    target.nearCookLine = null;
    target.viewPager = null;
    target.topTitle = null;
    target.llNear = null;
    target.tvFindFood = null;
    target.gifView = null;
    target.rlProgress = null;

    // The listeners are removed through this object's copies, because the activity fields were
    // nulled above. Clearing them drops the anonymous listeners, which hold the activity.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    tvGetSelfView.setOnClickListener(null);
    tvGetSelfView = null;
    tvNearCookView.setOnClickListener(null);
    tvNearCookView = null;
    tvFindFoodView.setOnClickListener(null);
    tvFindFoodView = null;
    ivBackPunchView.setOnClickListener(null);
    ivBackPunchView = null;
    baseLayoutView.setOnClickListener(null);
    baseLayoutView = null;
  }
}

/*
 * Connects an activity's layout to its code by finding each required view under a root view by
 * resource id, storing it in a field of the activity, and giving nine views a debounced click
 * listener that forwards to the activity's onClick. The constructor does all the lookups and
 * wiring in one pass. unbind later clears every field it set on the activity and removes every
 * listener it attached. The target reference is the shared state between the two: it is set by
 * construction, cleared by unbind, and a second unbind fails because of it.
 */
package com.calnoria.chating.view.live.addSale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.NumDistanceTextView;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class UserRecipeAddLiveSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null at the start of unbind, so a null value means the
   * bindings are already cleared.
   */
  private UserRecipeAddLiveSaleActivity target;

  /**
   * This and the eight View fields below keep each view that got a click listener, so unbind can
   * detach them without another lookup.
   */
  private View focusImageView;

  private View llDistanceView;

  private View shareImageView;

  private View ivSelectMenuView;

  private View tvCancelSelectView;

  private View imgBackView;

  private View tvBuyNormalView;

  private View llLiveStreamView;

  private View rlSelectFoodView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity window;
   * the activity's content view must already be set, because a required lookup that finds nothing
   * throws.
   */
  public UserRecipeAddLiveSaleActivity_ViewBinding(UserRecipeAddLiveSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; every lookup searches only
   * under source.
   */
  public UserRecipeAddLiveSaleActivity_ViewBinding(final UserRecipeAddLiveSaleActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the given class in one step; the quoted text names the
    // field in the exception thrown when the view is missing or has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stl_recipe, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_recipe, "field 'viewPager'", ViewPager.class);
    // Finds and casts in two steps because the same view serves both a field and a click binding,
    // which is why the message mentions both and why the raw view is kept in focusImageView.
    view = Utils.findRequiredView(source, R.id.iv_focus_on, "field 'focusImage' and method 'onClick'");
    target.focusImage = Utils.castView(view, R.id.iv_focus_on, "field 'focusImage'", ImageView.class);
    focusImageView = view;
    // The debouncing listener drops a further click that arrives before its shared enable flag is
    // reset on the main thread, so a fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onClick with the clicked view, so the
        // activity must tell them apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.iv_roles, "field 'imgUserTag'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", DiscussionAvatarView.class);
    target.tvAllPerson = Utils.findRequiredViewAsType(source, R.id.tv_all_person, "field 'tvAllPerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The view with id ll_location is stored as llDistance and is also clickable, following the
    // same find, cast and listen steps as focusImage.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llDistance' and method 'onClick'");
    target.llDistance = Utils.castView(view, R.id.ll_location, "field 'llDistance'", LinearLayout.class);
    llDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", NumDistanceTextView.class);
    target.liveStreamImage = Utils.findRequiredViewAsType(source, R.id.iv_live_streaming, "field 'liveStreamImage'", ImageView.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'ageText'", TextView.class);
    target.professionalText = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'professionalText'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'userInfoLayout'", LinearLayout.class);
    target.merchantsLayout = Utils.findRequiredViewAsType(source, R.id.ll_merchants, "field 'merchantsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'shareImage' and method 'onClick'");
    target.shareImage = Utils.castView(view, R.id.iv_share, "field 'shareImage'", ImageView.class);
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_id, "field 'tvIdNumber'", TextView.class);
    // Two separate rating bar ids fill two fields, allRationBar and allRationBar2, which are
    // cleared separately in unbind.
    target.allRationBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_menu, "field 'allRationBar'", MyRatingBar.class);
    target.allRationBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar_menu2, "field 'allRationBar2'", MyRatingBar.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.ll_star_merchants, "field 'starLayout'", LinearLayout.class);
    target.tv_tag_info = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tv_tag_info'", TextView.class);
    target.limitText = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'limitText'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_part, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_recipe, "field 'emptyLayout'", LinearLayout.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.cv_buy_view_normal, "field 'buyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_menu, "field 'iv_select_menu' and method 'onClick'");
    target.iv_select_menu = Utils.castView(view, R.id.iv_select_menu, "field 'iv_select_menu'", ImageView.class);
    ivSelectMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_select, "field 'tv_cancel_select' and method 'onClick'");
    target.tv_cancel_select = Utils.castView(view, R.id.tv_cancel_select, "field 'tv_cancel_select'", TextView.class);
    tvCancelSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get click handling and have no field on the activity, so the
    // reference kept in this class is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_normal, "method 'onClick'");
    tvBuyNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_stream, "method 'onClick'");
    llLiveStreamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlSelectFood is the last of the nine clickable views; each one is released in unbind in the
    // same order it is wired here.
    view = Utils.findRequiredView(source, R.id.rl_select_food, "method 'onClick'");
    rlSelectFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has finished; it reverses both the field
   * assignments and the listener wiring.
   */
  @Override
  public void unbind() {
    UserRecipeAddLiveSaleActivity target = this.target;
    // A second call finds target already null and throws instead of running the clearing steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so even if a later step throws, the bindings still
    // count as cleared.
    this.target = null;

    // Setting every bound field on the activity to null lets the activity drop its references to
    // views it no longer shows.
    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.focusImage = null;
    target.imgCover = null;
    target.tvName = null;
    target.tvTime = null;
    target.imgUserTag = null;
    target.flowLayout = null;
    target.tvAllPerson = null;
    target.tvAddress = null;
    target.llDistance = null;
    target.tvDistance = null;
    target.liveStreamImage = null;
    target.ageText = null;
    target.professionalText = null;
    target.tagFlowLayout = null;
    target.userInfoLayout = null;
    target.merchantsLayout = null;
    target.shareImage = null;
    target.tvIdNumber = null;
    target.allRationBar = null;
    target.allRationBar2 = null;
    target.starLayout = null;
    target.tv_tag_info = null;
    target.limitText = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.buyLayout = null;
    target.iv_select_menu = null;
    target.tv_num = null;
    target.tv_rating = null;
    target.tv_cancel_select = null;

    // Each listener holds the captured activity, so removing it breaks the reference from the view
    // tree back to the activity; the field is then set to null so this object keeps no view
    // either.
    focusImageView.setOnClickListener(null);
    focusImageView = null;
    llDistanceView.setOnClickListener(null);
    llDistanceView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    ivSelectMenuView.setOnClickListener(null);
    ivSelectMenuView = null;
    tvCancelSelectView.setOnClickListener(null);
    tvCancelSelectView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvBuyNormalView.setOnClickListener(null);
    tvBuyNormalView = null;
    llLiveStreamView.setOnClickListener(null);
    llLiveStreamView = null;
    rlSelectFoodView.setOnClickListener(null);
    rlSelectFoodView = null;
  }
}

/*
 * Wires a UserRecipeActivity to its layout. The two-argument constructor finds required views
 * under a root, including a tab strip and a view pager, and assigns them to the activity's fields.
 * It also hooks debounced listeners that call the activity's onClick(View) for every clickable
 * view. Views with listeners are held in this object's viewXXX fields, so unbind can clear those
 * listeners after nulling the activity's fields. Create the binding once the layout is in place,
 * and call unbind only once.
 */
package com.calnoria.chating.view.activity.menu;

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

public class UserRecipeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind relies on this.
   */
  private UserRecipeActivity target;

  /**
   * Views that carry a listener. Some of them, such as view7f0a0276, have no activity field, so
   * this is the only reference unbind can use to detach them.
   */
  private View view7f0a034e;

  private View view7f0a04aa;

  private View view7f0a0389;

  private View view7f0a0276;

  private View view7f0a0825;

  private View view7f0a083d;

  private View view7f0a04a9;

  private View view7f0a0385;

  private View view7f0a06aa;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first or the
   * required lookups throw.
   */
  public UserRecipeActivity_ViewBinding(UserRecipeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserRecipeActivity_ViewBinding(final UserRecipeActivity target, View source) {
    this.target = target;

    View view;
    // stl_recipe must be a SlidingTabLayout and vp_recipe a ViewPager, otherwise the typed lookup
    // throws and names the field in its message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stl_recipe, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_recipe, "field 'viewPager'", ViewPager.class);
    // Looked up once and then cast, so focusImage and the clicked view are one object; llDistance
    // and shareImage are bound the same way.
    view = Utils.findRequiredView(source, R.id.iv_focus_on, "field 'focusImage' and method 'onClick'");
    target.focusImage = Utils.castView(view, R.id.iv_focus_on, "field 'focusImage'", ImageView.class);
    view7f0a034e = view;
    // Every listener here forwards the clicked view, so onClick must choose its action from that
    // view; the debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llDistance' and method 'onClick'");
    target.llDistance = Utils.castView(view, R.id.ll_location, "field 'llDistance'", LinearLayout.class);
    view7f0a04aa = view;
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
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'shareImage' and method 'onClick'");
    target.shareImage = Utils.castView(view, R.id.iv_share, "field 'shareImage'", ImageView.class);
    view7f0a0389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_id, "field 'tvIdNumber'", TextView.class);
    target.allRationBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_menu, "field 'allRationBar'", MyRatingBar.class);
    // Both rating bars share one type, so swapping their ids would not throw but would swap which
    // bar each field updates.
    target.allRationBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar_menu2, "field 'allRationBar2'", MyRatingBar.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.ll_star_merchants, "field 'starLayout'", LinearLayout.class);
    target.tv_tag_info = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tv_tag_info'", TextView.class);
    target.limitText = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'limitText'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_part, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_recipe, "field 'emptyLayout'", LinearLayout.class);
    // cv_buy_view_normal is cast to RelativeLayout, so its layout element must be that type or a
    // subclass.
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.cv_buy_view_normal, "field 'buyLayout'", RelativeLayout.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.tv_all_price_normal, "field 'priceText'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0a0276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_buy_normal, tv_cancel_select, ll_live_stream, rl_select_food and iv_select_menu are bound
    // for clicks only and get no activity field.
    view = Utils.findRequiredView(source, R.id.tv_buy_normal, "method 'onClick'");
    view7f0a0825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_select, "method 'onClick'");
    view7f0a083d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_stream, "method 'onClick'");
    view7f0a04a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_food, "method 'onClick'");
    view7f0a06aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_menu, "method 'onClick'");
    view7f0a0385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing again.
    UserRecipeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no references to these views after
    // unbinding.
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
    target.tvBuyCount = null;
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
    target.priceText = null;
    target.tv_rating = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // captured. Each viewXXX field is non-null here because a missing view would have made the
    // constructor throw.
    view7f0a034e.setOnClickListener(null);
    view7f0a034e = null;
    view7f0a04aa.setOnClickListener(null);
    view7f0a04aa = null;
    view7f0a0389.setOnClickListener(null);
    view7f0a0389 = null;
    view7f0a0276.setOnClickListener(null);
    view7f0a0276 = null;
    view7f0a0825.setOnClickListener(null);
    view7f0a0825 = null;
    view7f0a083d.setOnClickListener(null);
    view7f0a083d = null;
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
    view7f0a06aa.setOnClickListener(null);
    view7f0a06aa = null;
    view7f0a0385.setOnClickListener(null);
    view7f0a0385 = null;
  }
}

/*
 * Connects a UserMenuFoodActivity to its layout. The two-argument constructor finds each required
 * view under a root and stores it in the activity's fields. It also attaches debounced click
 * listeners that all forward the clicked view to the activity's single itemClick(View). Views that
 * received a listener are also kept in this object's viewXXX fields, which unbind uses to detach
 * the listeners after nulling the activity's fields. Create it only once the layout exists, and
 * call unbind at most once, because a second call throws.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.MyScrollview;
import com.calnoria.chating.view.selfview.NumDistanceTextView;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class UserMenuFoodActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind; unbind sets it to null and uses
   * that to detect a repeated call.
   */
  private UserMenuFoodActivity target;

  /**
   * Each viewXXX field holds a view that got a click listener, including views with no activity
   * field, so unbind can clear every listener set here.
   */
  private View view7f0a08b4;

  private View view7f0a0217;

  private View view7f0a034e;

  private View view7f0a0276;

  private View view7f0a043e;

  private View view7f0a0440;

  private View view7f0a083d;

  private View view7f0a0389;

  private View view7f0a04a9;

  private View view7f0a06aa;

  /**
   * Convenience form for an activity that searches the whole window from its decor view, so
   * setContentView must already have run.
   */
  public UserMenuFoodActivity_ViewBinding(UserMenuFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes the required lookups throw IllegalStateException, with the quoted
   * description in the message. A layout lacking one of these views therefore fails here rather
   * than later through a null field.
   */
  public UserMenuFoodActivity_ViewBinding(final UserMenuFoodActivity target, View source) {
    this.target = target;

    View view;
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // Fetched once as a plain View, then cast and stored, so tvEditMyMenu and the clicked view are
    // the same object; flowLayout and tvFav follow this pattern too.
    view = Utils.findRequiredView(source, R.id.tv_edit_mymenu, "field 'tvEditMyMenu' and method 'itemClick'");
    target.tvEditMyMenu = Utils.castView(view, R.id.tv_edit_mymenu, "field 'tvEditMyMenu'", TextView.class);
    view7f0a08b4 = view;
    // The debouncing base class filters rapid repeated clicks. doClick passes the clicked view on,
    // so itemClick receives which of its many sources was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.iv_roles, "field 'imgUserTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flow_layout, "field 'flowLayout' and method 'itemClick'");
    // The cast throws if the view at flow_layout is not a DiscussionAvatarView.
    target.flowLayout = Utils.castView(view, R.id.flow_layout, "field 'flowLayout'", DiscussionAvatarView.class);
    view7f0a0217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", NumDistanceTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_focus_on, "field 'tvFav' and method 'itemClick'");
    target.tvFav = Utils.castView(view, R.id.iv_focus_on, "field 'tvFav'", ImageView.class);
    view7f0a034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollview'", MyScrollview.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_id, "field 'tvIdNumber'", TextView.class);
    target.tvBuyNormal = Utils.findRequiredViewAsType(source, R.id.tv_buy_normal, "field 'tvBuyNormal'", TextView.class);
    // Fetched without a type, so cvBuyNormal receives a plain View and no type check is made;
    // partDefault1 and part1 are bound the same way.
    target.cvBuyNormal = Utils.findRequiredView(source, R.id.cv_buy_view_normal, "field 'cvBuyNormal'");
    target.tvAllPriceNormal = Utils.findRequiredViewAsType(source, R.id.tv_all_price_normal, "field 'tvAllPriceNormal'", TextView.class);
    target.partDefault1 = Utils.findRequiredView(source, R.id.part_default1, "field 'partDefault1'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_part, "field 'tvEmpty'", TextView.class);
    target.allRationBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_menu, "field 'allRationBar'", MyRatingBar.class);
    target.part1 = Utils.findRequiredView(source, R.id.part_1, "field 'part1'");
    target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'ageText'", TextView.class);
    target.professionalText = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'professionalText'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'userInfoLayout'", LinearLayout.class);
    target.merchantsLayout = Utils.findRequiredViewAsType(source, R.id.ll_merchants, "field 'merchantsLayout'", LinearLayout.class);
    target.limitText = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'limitText'", TextView.class);
    target.liveStreamImage = Utils.findRequiredViewAsType(source, R.id.iv_live_streaming, "field 'liveStreamImage'", ImageView.class);
    target.tvAllPerson = Utils.findRequiredViewAsType(source, R.id.tv_all_person, "field 'tvAllPerson'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'locationLayout'", LinearLayout.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tagText'", TextView.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.ll_star_merchants, "field 'starLayout'", LinearLayout.class);
    // From here on, views are bound for clicks only and get no activity field, so the viewXXX
    // field is the only reference this object keeps for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'itemClick'");
    view7f0a0276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_normal, "method 'itemClick'");
    view7f0a043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_share, "method 'itemClick'");
    view7f0a0440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_select, "method 'itemClick'");
    view7f0a083d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'itemClick'");
    view7f0a0389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_stream, "method 'itemClick'");
    view7f0a04a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_food, "method 'itemClick'");
    view7f0a06aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method use it,
    // while any later call sees null and throws.
    UserMenuFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbinding.
    target.imgCover = null;
    target.tvName = null;
    target.topTitle = null;
    target.tvEditMyMenu = null;
    target.tvTime = null;
    target.imgUserTag = null;
    target.flowLayout = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.recyclerView = null;
    target.tvFav = null;
    target.tvBuyCount = null;
    target.scrollview = null;
    target.tvIdNumber = null;
    target.tvBuyNormal = null;
    target.cvBuyNormal = null;
    target.tvAllPriceNormal = null;
    target.partDefault1 = null;
    target.tvEmpty = null;
    target.allRationBar = null;
    target.part1 = null;
    target.ageText = null;
    target.professionalText = null;
    target.tagFlowLayout = null;
    target.userInfoLayout = null;
    target.merchantsLayout = null;
    target.limitText = null;
    target.liveStreamImage = null;
    target.tvAllPerson = null;
    target.locationLayout = null;
    target.tagText = null;
    target.starLayout = null;

    // Each anonymous listener captures the activity as target, so removing it drops the view's
    // reference to the activity. These pairs are independent of one another, and each field is
    // non-null because the constructor would have thrown otherwise.
    view7f0a08b4.setOnClickListener(null);
    view7f0a08b4 = null;
    view7f0a0217.setOnClickListener(null);
    view7f0a0217 = null;
    view7f0a034e.setOnClickListener(null);
    view7f0a034e = null;
    view7f0a0276.setOnClickListener(null);
    view7f0a0276 = null;
    view7f0a043e.setOnClickListener(null);
    view7f0a043e = null;
    view7f0a0440.setOnClickListener(null);
    view7f0a0440 = null;
    view7f0a083d.setOnClickListener(null);
    view7f0a083d = null;
    view7f0a0389.setOnClickListener(null);
    view7f0a0389 = null;
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
    view7f0a06aa.setOnClickListener(null);
    view7f0a06aa = null;
  }
}

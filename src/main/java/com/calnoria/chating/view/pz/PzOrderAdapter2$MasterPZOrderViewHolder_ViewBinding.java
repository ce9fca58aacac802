/*
 * Connects the fields of MasterPZOrderViewHolder to views in one inflated order row, and sends
 * taps on eight of those views to the holder's itemClick method. The constructor finds each view
 * by id under the row root and writes it into the holder. For each clickable view it also keeps a
 * reference here and attaches a debouncing listener that passes the tapped view on, so itemClick
 * can branch on its id. unbind is the only teardown path. It runs once, nulls every holder field
 * and then detaches the eight listeners, and a second call throws.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

/**
 * The target reference is the sign that bindings are live. It is set in the constructor and
 * cleared by unbind, which is why unbind can tell a repeated call from the first one.
 */
public class PzOrderAdapter2$MasterPZOrderViewHolder_ViewBinding implements Unbinder {
  private PzOrderAdapter2.MasterPZOrderViewHolder target;

  /**
   * These eight fields hold the views that got click listeners, so unbind can detach them later.
   * The location, base item, join and comment views are kept only here and never appear as holder
   * fields.
   */
  private View imgHeadClick;
  private View tagsClick;
  private View favClick;
  private View starClick;
  private View locationClick;
  private View baseItemClick;
  private View joinPzClick;
  private View commentClick;

  /**
   * source is the row root that the holder inflated. The required lookups throw an exception
   * carrying the quoted description if an id is missing from the layout or the view has the wrong
   * class, so the layout and the holder must agree on every id used here.
   */
  public PzOrderAdapter2$MasterPZOrderViewHolder_ViewBinding(
      final PzOrderAdapter2.MasterPZOrderViewHolder target, View source) {
    this.target = target;

    View view;
    target.layout_pz = Utils.findRequiredViewAsType(source, R.id.layout_pz, "field 'layout_pz'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once. It is cast for the holder
    // field, and the same instance is stored for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadClick = view;
    // Every listener passes the tapped view to itemClick so it can switch on the view id.
    // DebouncingOnClickListener filters rapid repeat taps before they get there, and itemClick
    // then applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.professionalText = Utils.findRequiredViewAsType(source, R.id.tv_person_professional, "field 'professionalText'", TextView.class);
    target.tvUUid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUid'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.tv_order_person = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'tv_order_person'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.rv_food_menu = Utils.findRequiredViewAsType(source, R.id.rv_food_menu, "field 'rv_food_menu'", RecyclerView.class);
    target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.stateImage = Utils.findRequiredViewAsType(source, R.id.iv_not_end, "field 'stateImage'", ImageView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tags_user, "field 'flowLayout' and method 'itemClick'");
    target.flowLayout = Utils.castView(view, R.id.tags_user, "field 'flowLayout'", TagFlowLayout.class);
    tagsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus_on_pz, "field 'favImage' and method 'itemClick'");
    target.favImage = Utils.castView(view, R.id.iv_focus_on_pz, "field 'favImage'", ImageView.class);
    favClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.payTypeImage = Utils.findRequiredViewAsType(source, R.id.iv_settlement_type, "field 'payTypeImage'", ImageView.class);
    target.merchantsInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_merchants_info, "field 'merchantsInfoLayout'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_home, "field 'ratingBar'", MyRatingBar.class);
    view = Utils.findRequiredView(source, R.id.ll_star_home, "field 'starLayout' and method 'itemClick'");
    target.starLayout = Utils.castView(view, R.id.ll_star_home, "field 'starLayout'", LinearLayout.class);
    starClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'userLayout'", LinearLayout.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tv_reMoney = Utils.findRequiredViewAsType(source, R.id.tv_reMoney, "field 'tv_reMoney'", TextView.class);
    target.tv_comment_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tv_comment_number'", TextView.class);
    target.tv_play_type = Utils.findRequiredViewAsType(source, R.id.tv_play_type, "field 'tv_play_type'", TextView.class);
    target.ll_ta = Utils.findRequiredViewAsType(source, R.id.ll_ta, "field 'll_ta'", LinearLayout.class);
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
    target.ll_business_rule = Utils.findRequiredViewAsType(source, R.id.ll_business_rule, "field 'll_business_rule'", LinearLayout.class);
    target.tv_business_rule = Utils.findRequiredViewAsType(source, R.id.tv_business_rule, "field 'tv_business_rule'", TextView.class);
    target.ll_business_takeNum = Utils.findRequiredViewAsType(source, R.id.ll_business_takeNum, "field 'll_business_takeNum'", LinearLayout.class);
    target.tv_business_takeNum = Utils.findRequiredViewAsType(source, R.id.tv_business_takeNum, "field 'tv_business_takeNum'", TextView.class);
    target.ll_business_money = Utils.findRequiredViewAsType(source, R.id.ll_business_money, "field 'll_business_money'", LinearLayout.class);
    target.tv_business_money = Utils.findRequiredViewAsType(source, R.id.tv_business_money, "field 'tv_business_money'", TextView.class);
    target.rl_orher_home_bottom = Utils.findRequiredViewAsType(source, R.id.rl_orher_home_bottom, "field 'rl_orher_home_bottom'", RelativeLayout.class);
    target.tv_orher_home_bottom_pz = Utils.findRequiredViewAsType(source, R.id.tv_orher_home_bottom_pz, "field 'tv_orher_home_bottom_pz'", TextView.class);
    target.tv_orher_home_bottom_diancai = Utils.findRequiredViewAsType(source, R.id.tv_orher_home_bottom_diancai, "field 'tv_orher_home_bottom_diancai'", TextView.class);
    // The remaining four views are click targets only. Their descriptions name just the method,
    // because no holder field receives them.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'itemClick'");
    locationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baseitem, "method 'itemClick'");
    baseItemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_pz, "method 'itemClick'");
    joinPzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'itemClick'");
    commentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PzOrderAdapter2.MasterPZOrderViewHolder target = this.target;
    // target is nulled before any other cleanup, so a second call throws here at once and does not
    // touch already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views. Any holder code that
    // runs after unbind would then see null views.
    target.layout_pz = null;
    target.imgHead = null;
    target.tvName = null;
    target.professionalText = null;
    target.tvUUid = null;
    target.tvAddress = null;
    target.tvTimeInfo = null;
    target.tv_order_person = null;
    target.recyclerView = null;
    target.rv_food_menu = null;
    target.tvDistanceNum = null;
    target.tvDesc = null;
    target.tv_age = null;
    target.stateImage = null;
    target.imgUserTag = null;
    target.flowLayout = null;
    target.favImage = null;
    target.payTypeImage = null;
    target.merchantsInfoLayout = null;
    target.ratingBar = null;
    target.starLayout = null;
    target.userLayout = null;
    target.tvtitle = null;
    target.tv_reMoney = null;
    target.tv_comment_number = null;
    target.tv_play_type = null;
    target.ll_ta = null;
    target.tv_time_title = null;
    target.ll_business_rule = null;
    target.tv_business_rule = null;
    target.ll_business_takeNum = null;
    target.tv_business_takeNum = null;
    target.ll_business_money = null;
    target.tv_business_money = null;
    target.rl_orher_home_bottom = null;
    target.tv_orher_home_bottom_pz = null;
    target.tv_orher_home_bottom_diancai = null;

    // The anonymous listeners capture target, so they are detached before the stored views are
    // dropped. Otherwise the views would keep the holder reachable through their listeners.
    imgHeadClick.setOnClickListener(null);
    imgHeadClick = null;
    tagsClick.setOnClickListener(null);
    tagsClick = null;
    favClick.setOnClickListener(null);
    favClick = null;
    starClick.setOnClickListener(null);
    starClick = null;
    locationClick.setOnClickListener(null);
    locationClick = null;
    baseItemClick.setOnClickListener(null);
    baseItemClick = null;
    joinPzClick.setOnClickListener(null);
    joinPzClick = null;
    commentClick.setOnClickListener(null);
    commentClick = null;
  }
}

/*
 * Connects one row layout to the holder fields and click handler of
 * PzPjOrderAdapter.MasterPZOrderViewHolder through ButterKnife. The constructor looks up every
 * view by id, casts it to the field's type and stores it on the holder. Eight of the views also
 * get a debounced click listener that forwards to the holder's itemClick. unbind reverses this: it
 * clears the holder's fields, detaches those listeners, and can run only once per binding.
 */
package com.calnoria.chating.view.adapter.menu;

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
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class PzPjOrderAdapter$MasterPZOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private PzPjOrderAdapter.MasterPZOrderViewHolder target;

  /**
   * Views that received a click listener are kept here, apart from the holder's fields, so unbind
   * can detach each listener later.
   */
  private View imgHeadView;

  private View flowLayoutView;

  private View favImageView;

  private View starLayoutView;

  private View commentNumView;

  private View locationView;

  private View baseItemView;

  private View joinPzView;

  /**
   * `source` is the inflated row root. Every lookup is required, so the layout must contain each
   * id with a matching view class, or construction throws before the holder is usable.
   */
  public PzPjOrderAdapter$MasterPZOrderViewHolder_ViewBinding(
      final PzPjOrderAdapter.MasterPZOrderViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the exception message when the id is missing
    // from `source`.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    // castView checks the view against ImageView and throws with the same kind of message on a
    // mismatch, instead of failing later with a ClassCastException.
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // The anonymous listener captures `target`, so the holder stays reachable from this view until
    // unbind clears the listener. DebouncingOnClickListener filters rapid repeat clicks before it
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // only need a field and no click handling.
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
    // The tag flow layout is both a holder field and a click source, so the same `view` reference
    // is cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tags_user, "field 'flowLayout' and method 'itemClick'");
    target.flowLayout = Utils.castView(view, R.id.tags_user, "field 'flowLayout'", TagFlowLayout.class);
    flowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus_on_pz, "field 'favImage' and method 'itemClick'");
    target.favImage = Utils.castView(view, R.id.iv_focus_on_pz, "field 'favImage'", ImageView.class);
    favImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.payTypeImage = Utils.findRequiredViewAsType(source, R.id.iv_settlement_type, "field 'payTypeImage'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_home, "field 'ratingBar'", MyRatingBar.class);
    view = Utils.findRequiredView(source, R.id.ll_star_home, "field 'starLayout' and method 'itemClick'");
    target.starLayout = Utils.castView(view, R.id.ll_star_home, "field 'starLayout'", LinearLayout.class);
    starLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'userLayout'", LinearLayout.class);
    target.tv_play_type = Utils.findRequiredViewAsType(source, R.id.tv_play_type, "field 'tv_play_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'itemClick'");
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    commentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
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
    target.ll_location_comment = Utils.findRequiredViewAsType(source, R.id.ll_location_comment, "field 'll_location_comment'", RelativeLayout.class);
    // ll_location, ll_baseitem and tv_join_pz are bound only for clicks. They have no holder field
    // and are reachable only through these binding fields.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'itemClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baseitem, "method 'itemClick'");
    baseItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_pz, "method 'itemClick'");
    joinPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be nulled first, marking the binding as cleared
    // before any views are released.
    PzPjOrderAdapter.MasterPZOrderViewHolder target = this.target;
    // A second unbind ends here with IllegalStateException, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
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
    target.ratingBar = null;
    target.starLayout = null;
    target.userLayout = null;
    target.tv_play_type = null;
    target.tv_comment_num = null;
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
    target.ll_location_comment = null;

    // Listeners are detached after the fields are cleared. Each listener view is then nulled so
    // this binding holds no view either.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    flowLayoutView.setOnClickListener(null);
    flowLayoutView = null;
    favImageView.setOnClickListener(null);
    favImageView = null;
    starLayoutView.setOnClickListener(null);
    starLayoutView = null;
    commentNumView.setOnClickListener(null);
    commentNumView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    baseItemView.setOnClickListener(null);
    baseItemView = null;
    joinPzView.setOnClickListener(null);
    joinPzView = null;
  }
}

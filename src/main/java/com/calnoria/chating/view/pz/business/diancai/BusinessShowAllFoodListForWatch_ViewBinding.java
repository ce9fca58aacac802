/*
 * Binds the views of a BusinessShowAllFoodListForWatch screen to its fields and wires its click
 * handling through ButterKnife's Unbinder contract. The constructor looks up each required view by
 * id under a root view and stores it into the target's fields. It also attaches a debounced
 * listener to six views, and every one of them forwards to target.itemClick. It keeps its own
 * references to those six views so that unbind can later detach their listeners. unbind may run
 * only once; it clears every target field the constructor set and drops the target.
 */
package com.calnoria.chating.view.pz.business.diancai;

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
import com.calnoria.chating.view.selfview.NumDistanceTextView;

public class BusinessShowAllFoodListForWatch_ViewBinding implements Unbinder {
  /**
   * The bound screen; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private BusinessShowAllFoodListForWatch target;

  /**
   * This and the next five fields are the click sources, held only so unbind can remove their
   * listeners; most of them have no field on the target.
   */
  private View viewIvRight;

  private View viewTopPlane;

  private View viewTvChangeCancel;

  private View viewTvCommitChange;

  private View viewLlHead;

  private View viewTvJoinBusiness;

  public BusinessShowAllFoodListForWatch_ViewBinding(BusinessShowAllFoodListForWatch target) {
    // Uses the window's decor view as the search root, so ids anywhere in the window's hierarchy
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessShowAllFoodListForWatch_ViewBinding(final BusinessShowAllFoodListForWatch target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field in its
    // message, when the id is missing from source or the view has the wrong type. A layout that
    // lacks one of these ids therefore fails here at bind time rather than later as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvChangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_change_desc, "field 'tvChangeDesc'", TextView.class);
    target.tvChangeDescPrice = Utils.findRequiredViewAsType(source, R.id.tv_change_desc_price, "field 'tvChangeDescPrice'", TextView.class);
    target.llCommitChange = Utils.findRequiredViewAsType(source, R.id.ll_master_change, "field 'llCommitChange'", LinearLayout.class);
    target.layout_isPz = Utils.findRequiredViewAsType(source, R.id.layout_isPz, "field 'layout_isPz'", LinearLayout.class);
    target.tv_pz_diancai = Utils.findRequiredViewAsType(source, R.id.tv_pz_diancai, "field 'tv_pz_diancai'", TextView.class);
    target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
    // iv_right is looked up once and serves both as tbnSwitch and as a click source; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemClick'");
    target.tbnSwitch = Utils.castView(view, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
    viewIvRight = view;
    // The debouncing listener drops clicks that arrive before the one just handled has been
    // released on the main thread, so a quick double tap reaches itemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUUid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUid'", TextView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'tvFav'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_card, "field 'ratingBar'", MyRatingBar.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tagText'", TextView.class);
    target.limitText = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'limitText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", NumDistanceTextView.class);
    target.rv_recipe_type = Utils.findRequiredViewAsType(source, R.id.rv_recipe_type, "field 'rv_recipe_type'", RecyclerView.class);
    target.rl_join_business = Utils.findRequiredViewAsType(source, R.id.rl_join_business, "field 'rl_join_business'", RelativeLayout.class);
    // Views bound only for clicks get no target field; itemClick receives the view itself, so it
    // has to tell the six sources apart, for example by id.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    viewTopPlane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_cancel, "method 'itemClick'");
    viewTvChangeCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_change, "method 'itemClick'");
    viewTvCommitChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'itemClick'");
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_business, "method 'itemClick'");
    viewTvJoinBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessShowAllFoodListForWatch target = this.target;
    // A second call fails fast here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the screen's views be collected even if the screen object outlives
    // them.
    target.recyclerView = null;
    target.topTitle = null;
    target.tvChangeDesc = null;
    target.tvChangeDescPrice = null;
    target.llCommitChange = null;
    target.layout_isPz = null;
    target.tv_pz_diancai = null;
    target.tv_go_pay = null;
    target.tbnSwitch = null;
    target.imgHead = null;
    target.imgUserTag = null;
    target.tvName = null;
    target.tvUUid = null;
    target.tvFav = null;
    target.ratingBar = null;
    target.tagText = null;
    target.limitText = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.rv_recipe_type = null;
    target.rl_join_business = null;

    // Each listener captures the target, so it is removed from its view before the reference is
    // dropped; otherwise the view would keep the screen reachable.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTopPlane.setOnClickListener(null);
    viewTopPlane = null;
    viewTvChangeCancel.setOnClickListener(null);
    viewTvChangeCancel = null;
    viewTvCommitChange.setOnClickListener(null);
    viewTvCommitChange = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewTvJoinBusiness.setOnClickListener(null);
    viewTvJoinBusiness = null;
  }
}

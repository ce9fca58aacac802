/*
 * Connects one row view of SelectLiveSaleShopAdapter to its viewHolder. The constructor finds each
 * required view in source by id, casts it and stores it in the holder's fields. For five views it
 * also attaches a debounced click listener that calls the holder's itemClick, and keeps those
 * views in private fields so unbind can later detach their listeners. Call unbind at most once
 * after construction: it nulls the holder's fields, removes the listeners and drops every kept
 * reference, and a second call throws.
 */
package com.calnoria.chating.view.live.addSale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;

public class SelectLiveSaleShopAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null and treats null as the sign that the bindings were
   * already cleared.
   */
  private SelectLiveSaleShopAdapter.viewHolder target;

  private View tvCreateView;

  private View tvFavView;

  /**
   * ll_base, ll_location and ll_star_home have no holder field, so these three references are the
   * only way unbind can reach them to remove their listeners.
   */
  private View llBaseView;

  private View llLocationView;

  private View llStarHomeView;

  public SelectLiveSaleShopAdapter$viewHolder_ViewBinding(
      final SelectLiveSaleShopAdapter.viewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that message.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistance'", TextView.class);
    target.tvTimes1 = Utils.findRequiredViewAsType(source, R.id.tv_times_1, "field 'tvTimes1'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so the field,
    // the kept reference and the listener all share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'itemClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    // Every clickable view forwards to the single itemClick, which tells the views apart by id;
    // the debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'tvFav' and method 'itemClick'");
    target.tvFav = Utils.castView(view, R.id.iv_fav, "field 'tvFav'", ImageView.class);
    tvFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.tvTagInfo = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tvTagInfo'", TextView.class);
    target.tvPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_info, "field 'tvPhoneInfo'", TextView.class);
    target.tvLimitInfo = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'tvLimitInfo'", TextView.class);
    target.pzInfo = Utils.findRequiredViewAsType(source, R.id.tv_pz_info, "field 'pzInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tvPush is stored as a plain View, so no cast is made.
    target.tvPush = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush'");
    target.idText = Utils.findRequiredViewAsType(source, R.id.tv_seller_id, "field 'idText'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_home, "field 'ratingBar'", MyRatingBar.class);
    // Looked up only to attach the listener; the description names just the method because no
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_base, "method 'itemClick'");
    llBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'itemClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star_home, "method 'itemClick'");
    llStarHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLiveSaleShopAdapter.viewHolder target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistance = null;
    target.tvTimes1 = null;
    target.tvCreate = null;
    target.imgHead = null;
    target.tvFav = null;
    target.tvName = null;
    target.imgUserTag = null;
    target.tvTagInfo = null;
    target.tvPhoneInfo = null;
    target.tvLimitInfo = null;
    target.pzInfo = null;
    target.tvAddress = null;
    target.tvPush = null;
    target.idText = null;
    target.ratingBar = null;

    // Removing the listeners stops later clicks on these views from calling itemClick on a holder
    // whose fields are now null.
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    tvFavView.setOnClickListener(null);
    tvFavView = null;
    llBaseView.setOnClickListener(null);
    llBaseView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llStarHomeView.setOnClickListener(null);
    llStarHomeView = null;
  }
}

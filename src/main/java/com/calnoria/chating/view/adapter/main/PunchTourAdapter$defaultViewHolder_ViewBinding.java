/*
 * Connects the views of a row layout to the fields of PunchTourAdapter.defaultViewHolder and hooks
 * up its clicks. The constructor looks up each view by id, stores it on the holder, and puts a
 * debouncing click listener on nine views; every listener forwards to target.itemClick. The
 * clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may run only once: it clears target first, so a second call throws.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;

public class PunchTourAdapter$defaultViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PunchTourAdapter.defaultViewHolder target;

  /**
   * These view fields hold the views that got a click listener. They are kept here only so unbind
   * can remove those listeners.
   */
  private View viewImgHead;

  private View viewIvFav;

  private View viewImg1;

  /**
   * ll_location, cv_base, iv_phone_info, card_2, ll_star_home and tv_pz have no field on the
   * holder, so the fields from here down are the only references unbind has to them.
   */
  private View viewLlLocation;

  private View viewCvBase;

  private View viewIvPhoneInfo;

  private View viewCard2;

  private View viewLlStarHome;

  private View viewTvPz;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong type, so the
   * inflated layout must contain every id used below.
   */
  @UiThread
  public PunchTourAdapter$defaultViewHolder_ViewBinding(final PunchTourAdapter.defaultViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // A single lookup serves both the holder field and the click listener. The description string
    // names both so that a failure message shows which use was being bound.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    viewImgHead = view;
    // The anonymous listener captures the final target. It keeps the holder reachable from the
    // view until unbind replaces the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    // tvPush and flHead are declared as plain View on the holder, so no cast is needed for them.
    target.tvPush = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush'");
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.flHead = Utils.findRequiredView(source, R.id.ll_head, "field 'flHead'");
    target.tvLimitInfo = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'tvLimitInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'ivFav' and method 'itemClick'");
    target.ivFav = Utils.castView(view, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    viewIvFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvTagInfo = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tvTagInfo'", TextView.class);
    // The id cv_eat must resolve to a FrameLayout, because the holder's llCard field has that
    // type.
    target.llCard = Utils.findRequiredViewAsType(source, R.id.cv_eat, "field 'llCard'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'itemClick'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", RoundedImageView.class);
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'statusText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_online_number, "field 'numberText'", TextView.class);
    target.imgVideoTag = Utils.findRequiredView(source, R.id.img_video_tag, "field 'imgVideoTag'");
    target.liveImage = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'liveImage'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_home, "field 'ratingBar'", MyRatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar_home2, "field 'ratingBar2'", MyRatingBar.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    // This view only gets a listener; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'itemClick'");
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_base, "method 'itemClick'");
    viewCvBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_info, "method 'itemClick'");
    viewIvPhoneInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_2, "method 'itemClick'");
    viewCard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star_home, "method 'itemClick'");
    viewLlStarHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pz, "method 'itemClick'");
    viewTvPz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released. If unbind is
    // called again, it then sees null and throws instead of touching already-cleared fields.
    PunchTourAdapter.defaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.imgHead = null;
    target.tvDistanceNum = null;
    target.tvName = null;
    target.imgUserTag = null;
    target.tvPush = null;
    target.tvDiscount = null;
    target.flHead = null;
    target.tvLimitInfo = null;
    target.ivFav = null;
    target.tvTagInfo = null;
    target.llCard = null;
    target.img1 = null;
    target.img2 = null;
    target.statusText = null;
    target.numberText = null;
    target.imgVideoTag = null;
    target.liveImage = null;
    target.ratingBar = null;
    target.ratingBar2 = null;
    target.tv_rating = null;

    // Setting each listener to null breaks the link from the view back to the holder. A recycled
    // or retained view then no longer calls itemClick on this holder.
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewIvFav.setOnClickListener(null);
    viewIvFav = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
    viewCvBase.setOnClickListener(null);
    viewCvBase = null;
    viewIvPhoneInfo.setOnClickListener(null);
    viewIvPhoneInfo = null;
    viewCard2.setOnClickListener(null);
    viewCard2 = null;
    viewLlStarHome.setOnClickListener(null);
    viewLlStarHome = null;
    viewTvPz.setOnClickListener(null);
    viewTvPz = null;
  }
}

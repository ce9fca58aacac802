/*
 * Wires each view of a user row into the matching holder field and routes clicks to the holder's
 * handler methods. Several views share one handler: mute, block and watch-live go to
 * itemBlackClick, which tells them apart by view id. The follow button, its container and the
 * status label all go to clearData. The construct-then-unbind order matters, because unbind
 * detaches the listeners that the constructor attached.
 */
package com.calnoria.chating.view.adapter.fav;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MyFriendAdapter$VideoViewHodel_ViewBinding implements Unbinder {
  private MyFriendAdapter.VideoViewHodel target;

  /**
   * Views that got a click listener are kept here so unbind can detach it, including views that
   * have no holder field.
   */
  private View muteView;
  private View blackView;
  private View stateView;
  private View llFavView;
  private View atView;
  private View tvFavView;
  private View cardView;
  private View watchLiveView;

  public MyFriendAdapter$VideoViewHodel_ViewBinding(final MyFriendAdapter.VideoViewHodel target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one lookup serves both the field cast
    // and the listener.
    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from the inflated row,
    // so every id bound below must exist in the row layout.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'ageText'", TextView.class);
    target.llBlack = Utils.findRequiredView(source, R.id.ll_black, "field 'llBlack'");
    // The description string names both the field and the handler, so a failed lookup points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_mute, "field 'tvMute' and method 'itemBlackClick'");
    target.tvMute = Utils.castView(view, R.id.tv_mute, "field 'tvMute'", TextView.class);
    muteView = view;
    // The debouncing listener drops rapid repeat taps before forwarding, so one tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemBlackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'itemBlackClick'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemBlackClick(p0);
      }
    });
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    target.llAction = Utils.findRequiredView(source, R.id.ll_action, "field 'llAction'");
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    // tv_state, ll_fav and tv_fav all call clearData. Whichever one is visible, the action taken
    // depends only on the adapter's itemType.
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'clearData'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fav, "field 'llFav' and method 'clearData'");
    target.llFav = view;
    llFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData();
      }
    });
    target.viewOnline = Utils.findRequiredView(source, R.id.view_online, "field 'viewOnline'");
    view = Utils.findRequiredView(source, R.id.tv_at, "field 'tvAt' and method 'atSomeOne'");
    target.tvAt = view;
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.atSomeOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fav, "field 'tvFav' and method 'clearData'");
    target.tvFav = Utils.castView(view, R.id.tv_fav, "field 'tvFav'", TextView.class);
    tvFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData();
      }
    });
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.layout_user_info = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'layout_user_info'", LinearLayout.class);
    target.tvRoomOnline = Utils.findRequiredView(source, R.id.tv_room_online, "field 'tvRoomOnline'");
    // The card id gets a listener but no holder field, so it is kept only in cardView for later
    // detaching.
    view = Utils.findRequiredView(source, R.id.cv_card, "method 'imgHeadClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick();
      }
    });
    // The watch-live view shares itemBlackClick with mute and block; the handler reads this view's
    // id to report onWatchLive.
    view = Utils.findRequiredView(source, R.id.tv_watch_live, "method 'itemBlackClick'");
    watchLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemBlackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFriendAdapter.VideoViewHodel target = this.target;
    // The target is cleared before fields are nulled, so a repeated call fails fast instead of
    // touching stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvUpdateTime = null;
    target.ageText = null;
    target.llBlack = null;
    target.tvMute = null;
    target.tvBlack = null;
    target.tvRemove = null;
    target.llAction = null;
    target.tvPersonInfo = null;
    target.tvState = null;
    target.llFav = null;
    target.viewOnline = null;
    target.tvAt = null;
    target.tvFav = null;
    target.imgUserTag = null;
    target.layout_user_info = null;
    target.tvRoomOnline = null;

    // Removing the listeners drops the anonymous classes that captured the holder, so the views no
    // longer reference it.
    muteView.setOnClickListener(null);
    muteView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    llFavView.setOnClickListener(null);
    llFavView = null;
    atView.setOnClickListener(null);
    atView = null;
    tvFavView.setOnClickListener(null);
    tvFavView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    watchLiveView.setOnClickListener(null);
    watchLiveView = null;
  }
}

/*
 * Finds the views of one ban-person row inside the source view and stores them in the holder's
 * fields. It attaches a DebouncingOnClickListener to five of those views, and every one of them
 * forwards to target.imgHeadClick, which then picks the action by view id. The clickable views are
 * kept in their own fields so that unbind can detach the listeners, not only clear the holder's
 * fields. unbind may run once; a second call throws.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRoomBanPersonAdapter$viewHolder_ViewBinding implements Unbinder {
  private GroupRoomBanPersonAdapter.viewHolder target;

  /**
   * The *ClickView fields exist only so unbind can remove each listener; they are nulled there
   * afterwards.
   */
  private View imgHeadClickView;

  private View tvFavClickView;

  private View tvMuteClickView;

  private View imgAtClickView;

  private View cvCardClickView;

  public GroupRoomBanPersonAdapter$viewHolder_ViewBinding(
      final GroupRoomBanPersonAdapter.viewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'imgHeadClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadClickView = view;
    // Each anonymous listener captures target, so the holder stays reachable through the view
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_fav, "field 'tvFav' and method 'imgHeadClick'");
    target.tvFav = Utils.castView(view, R.id.tv_fav, "field 'tvFav'", TextView.class);
    tvFavClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    // tvRoomOnline is declared as a plain View in the holder, so no cast is needed, unlike tvFav
    // and tvMute.
    target.tvRoomOnline = Utils.findRequiredView(source, R.id.tv_room_online, "field 'tvRoomOnline'");
    view = Utils.findRequiredView(source, R.id.tv_mute, "field 'tvMute' and method 'imgHeadClick'");
    target.tvMute = Utils.castView(view, R.id.tv_mute, "field 'tvMute'", TextView.class);
    tvMuteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_at, "field 'imgAt' and method 'imgHeadClick'");
    target.imgAt = view;
    imgAtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    // cv_card has no holder field; it is looked up only to receive clicks, and cvCardClickView is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.cv_card, "method 'imgHeadClick'");
    cvCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupRoomBanPersonAdapter.viewHolder target = this.target;
    // A second unbind would find target already null, so it fails here instead of nulling
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgUserTag = null;
    target.tvFav = null;
    target.tvRoomOnline = null;
    target.tvMute = null;
    target.imgAt = null;

    // Detaching the listeners drops the anonymous classes, and with them their reference to the
    // unbound holder.
    imgHeadClickView.setOnClickListener(null);
    imgHeadClickView = null;
    tvFavClickView.setOnClickListener(null);
    tvFavClickView = null;
    tvMuteClickView.setOnClickListener(null);
    tvMuteClickView = null;
    imgAtClickView.setOnClickListener(null);
    imgAtClickView = null;
    cvCardClickView.setOnClickListener(null);
    cvCardClickView = null;
  }
}

/*
 * Connects a member row's holder to its layout. The constructor looks up each view by id in source
 * and stores typed references in the holder's fields. It also gives five of those views a
 * debouncing click listener that forwards the tapped view to the holder's imgHeadClick, which
 * tells them apart by id. unbind reverses this by nulling the holder fields and detaching those
 * listeners, and it may be called only once.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRoomBlackPersonAdapter$viewHolder_ViewBinding implements Unbinder {
  private GroupRoomBlackPersonAdapter.viewHolder target;

  /**
   * Kept only so unbind can detach the listener; the same view object is also stored in
   * target.imgFav.
   */
  private View favClick;

  private View muteClick;

  private View blackClick;

  private View atClick;

  private View cardClick;

  public GroupRoomBlackPersonAdapter$viewHolder_ViewBinding(
      final GroupRoomBlackPersonAdapter.viewHolder target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    // findRequiredView throws an exception carrying this description if the id is missing, so
    // every id looked up here must exist in the row layout.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'imgFav' and method 'imgHeadClick'");
    target.imgFav = Utils.castView(view, R.id.iv_collect, "field 'imgFav'", ImageView.class);
    favClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    target.llBlack = Utils.findRequiredView(source, R.id.ll_black, "field 'llBlack'");
    view = Utils.findRequiredView(source, R.id.tv_mute, "field 'tvMute' and method 'imgHeadClick'");
    target.tvMute = Utils.castView(view, R.id.tv_mute, "field 'tvMute'", TextView.class);
    muteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'imgHeadClick'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    blackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_at, "field 'imgAt' and method 'imgHeadClick'");
    target.imgAt = view;
    atClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    // The card gets no holder field; only its listener is kept, through cardClick, and its taps
    // reach imgHeadClick like the others.
    view = Utils.findRequiredView(source, R.id.cv_card, "method 'imgHeadClick'");
    cardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupRoomBlackPersonAdapter.viewHolder target = this.target;
    // Clearing target first makes any second call throw, so the click fields below are never
    // dereferenced after they have been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgUserTag = null;
    target.imgFav = null;
    target.llBlack = null;
    target.tvMute = null;
    target.tvBlack = null;
    target.tvRemove = null;
    target.imgAt = null;

    // Removing the listeners means later taps on these views no longer reach imgHeadClick on this
    // holder.
    favClick.setOnClickListener(null);
    favClick = null;
    muteClick.setOnClickListener(null);
    muteClick = null;
    blackClick.setOnClickListener(null);
    blackClick = null;
    atClick.setOnClickListener(null);
    atClick = null;
    cardClick.setOnClickListener(null);
    cardClick = null;
  }
}

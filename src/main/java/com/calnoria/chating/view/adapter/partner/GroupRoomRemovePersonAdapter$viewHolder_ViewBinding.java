/*
 * Connects a member-row holder to its layout. The constructor looks up each required view, casts
 * it to the holder's declared field type, and attaches a debouncing click listener that forwards
 * to the holder's imgHeadClick for ten views. Each view given a listener is also kept in a private
 * field so unbind can later detach it. unbind runs at most once after construction: it clears the
 * holder's view fields and removes every listener it added.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRoomRemovePersonAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private GroupRoomRemovePersonAdapter.viewHolder target;

  /**
   * Click views are kept only so unbind can call setOnClickListener(null) on the exact views that
   * were wired; cvCardClickView has no matching holder field.
   */
  private View imgHeadClickView;

  private View tvBookAgainClickView;

  private View tvFavClickView;

  private View tvVideoModelClickView;

  private View tvAudioModelClickView;

  private View tvChatModelClickView;

  private View tvMuteClickView;

  private View tvBlackClickView;

  private View imgAtClickView;

  private View cvCardClickView;

  /**
   * A missing id fails in findRequiredView and a view of the wrong class fails in castView, both
   * while the holder is being built. The quoted description names the field or method in the
   * error.
   */
  public GroupRoomRemovePersonAdapter$viewHolder_ViewBinding(GroupRoomRemovePersonAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Reused local holding the view being wired, so the same instance is both assigned to the
    // field and given the click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'imgHeadClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadClickView = view;
    // The listener receives the clicked view and passes it on, so imgHeadClick tells the ten
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    // tvName has no click handler, so it is found and cast in one call and no view is kept for it.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_again, "field 'tvBookAgain' and method 'imgHeadClick'");
    target.tvBookAgain = Utils.castView(view, R.id.tv_book_again, "field 'tvBookAgain'", TextView.class);
    tvBookAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    target.llMasterModel = Utils.findRequiredView(source, R.id.ll_master_model, "field 'llMasterModel'");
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
    target.tvRoomOnline = Utils.findRequiredView(source, R.id.tv_room_online, "field 'tvRoomOnline'");
    view = Utils.findRequiredView(source, R.id.tv_video_model, "field 'tvVideoModel' and method 'imgHeadClick'");
    // The holder declares this as a plain View, so no cast is needed; the same applies to
    // tvAudioModel, tvChatModel and imgAt.
    target.tvVideoModel = view;
    tvVideoModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio_model, "field 'tvAudioModel' and method 'imgHeadClick'");
    target.tvAudioModel = view;
    tvAudioModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_model, "field 'tvChatModel' and method 'imgHeadClick'");
    target.tvChatModel = view;
    tvChatModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    target.viewChatLine = Utils.findRequiredView(source, R.id.view_chat_line, "field 'viewChatLine'");
    target.viewVideoLine = Utils.findRequiredView(source, R.id.view_video_line, "field 'viewVideoLine'");
    target.llBlack = Utils.findRequiredView(source, R.id.ll_black, "field 'llBlack'");
    view = Utils.findRequiredView(source, R.id.tv_mute, "field 'tvMute' and method 'imgHeadClick'");
    target.tvMute = Utils.castView(view, R.id.tv_mute, "field 'tvMute'", TextView.class);
    tvMuteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'imgHeadClick'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    tvBlackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_at, "field 'imgAt' and method 'imgHeadClick'");
    target.imgAt = view;
    imgAtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    // cv_card is wired only for clicks; no holder field stores it, so unbind only detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.cv_card, "method 'imgHeadClick'");
    cvCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
  }

  /**
   * Nulls the holder's fields first, then detaches each kept listener; the click-view fields are
   * non-null here because a constructor that did not throw assigned all of them.
   */
  @Override
  public void unbind() {
    GroupRoomRemovePersonAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvBookAgain = null;
    target.llMasterModel = null;
    target.imgUserTag = null;
    target.tvFav = null;
    target.tvRoomOnline = null;
    target.tvVideoModel = null;
    target.tvAudioModel = null;
    target.tvChatModel = null;
    target.viewChatLine = null;
    target.viewVideoLine = null;
    target.llBlack = null;
    target.tvMute = null;
    target.tvBlack = null;
    target.tvRemove = null;
    target.imgAt = null;

    // Removing the listeners drops the anonymous objects that capture the holder, so these views
    // no longer reference it.
    imgHeadClickView.setOnClickListener(null);
    imgHeadClickView = null;
    tvBookAgainClickView.setOnClickListener(null);
    tvBookAgainClickView = null;
    tvFavClickView.setOnClickListener(null);
    tvFavClickView = null;
    tvVideoModelClickView.setOnClickListener(null);
    tvVideoModelClickView = null;
    tvAudioModelClickView.setOnClickListener(null);
    tvAudioModelClickView = null;
    tvChatModelClickView.setOnClickListener(null);
    tvChatModelClickView = null;
    tvMuteClickView.setOnClickListener(null);
    tvMuteClickView = null;
    tvBlackClickView.setOnClickListener(null);
    tvBlackClickView = null;
    imgAtClickView.setOnClickListener(null);
    imgAtClickView = null;
    cvCardClickView.setOnClickListener(null);
    cvCardClickView = null;
  }
}

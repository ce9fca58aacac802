/*
 * Wires a person row's views to its holder and sends every tap to one handler. The constructor
 * finds each required view in the inflated row and casts it to the type of the holder field.
 * Fourteen clickable views each get a debouncing listener that calls the holder's imgHeadClick
 * with the tapped view, and those views are also kept in this object's own fields. unbind undoes
 * this in two passes: it nulls the holder's fields, then detaches and forgets each stored listener
 * view. It may run only once, after the constructor.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRoomPersonAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets it to null, and that null also serves as the
   * already-unbound flag.
   */
  private GroupRoomPersonAdapter.viewHolder target;

  /**
   * Each of these View fields keeps a clickable view only so unbind can remove its listener;
   * cardView has no matching holder field at all.
   */
  private View bookAgainView;

  private View stateView;

  private View favView;

  private View videoModelView;

  private View audioModelView;

  private View chatModelView;

  private View linkView;

  private View cancelLinkView;

  private View watchLiveView;

  private View atView;

  private View muteView;

  private View blackView;

  private View imgAtView;

  private View cardView;

  @UiThread
  public GroupRoomPersonAdapter$viewHolder_ViewBinding(final GroupRoomPersonAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, then cast into its holder field
    // and given a listener.
    View view;
    // findRequiredViewAsType throws when the id is missing from the row layout, so the layout must
    // contain every id bound here; the description string only feeds that error message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSupportMoney = Utils.findRequiredViewAsType(source, R.id.tv_support_money, "field 'tvSupportMoney'", TextView.class);
    target.llGift = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift'");
    view = Utils.findRequiredView(source, R.id.tv_book_again, "field 'tvBookAgain' and method 'imgHeadClick'");
    target.tvBookAgain = Utils.castView(view, R.id.tv_book_again, "field 'tvBookAgain'", TextView.class);
    bookAgainView = view;
    // DebouncingOnClickListener drops repeat taps that come in quick succession; the holder's
    // handler has its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'imgHeadClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    target.llOrder = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.viewLinkingLine = Utils.findRequiredView(source, R.id.view_linking_line, "field 'viewLinkingLine'");
    target.llOrderEnd = Utils.findRequiredView(source, R.id.ll_order_end, "field 'llOrderEnd'");
    target.llLinking = Utils.findRequiredView(source, R.id.ll_linking, "field 'llLinking'");
    target.llMasterModel = Utils.findRequiredView(source, R.id.ll_master_model, "field 'llMasterModel'");
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'imgFav' and method 'imgHeadClick'");
    target.imgFav = Utils.castView(view, R.id.iv_collect, "field 'imgFav'", ImageView.class);
    favView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    target.tvRoomOnline = Utils.findRequiredView(source, R.id.tv_room_online, "field 'tvRoomOnline'");
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'imgHeadClick'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_live, "field 'tvWatchLive' and method 'imgHeadClick'");
    target.tvWatchLive = Utils.castView(view, R.id.tv_watch_live, "field 'tvWatchLive'", TextView.class);
    watchLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    target.tvLinking = Utils.findRequiredViewAsType(source, R.id.tv_linking, "field 'tvLinking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_link, "field 'tvCancelLink' and method 'imgHeadClick'");
    target.tvCancelLink = Utils.castView(view, R.id.tv_cancel_link, "field 'tvCancelLink'", TextView.class);
    cancelLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    // ll_at is wired to imgHeadClick like the others, but the adapter's switch has no case for
    // that id, so a tap there goes no further than the fast-click check.
    view = Utils.findRequiredView(source, R.id.ll_at, "field 'llAt' and method 'imgHeadClick'");
    target.llAt = Utils.castView(view, R.id.ll_at, "field 'llAt'", LinearLayout.class);
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    // The three mode views are held in plain View fields on the holder, so they are stored without
    // a cast.
    view = Utils.findRequiredView(source, R.id.tv_video_model, "field 'tvVideoModel' and method 'imgHeadClick'");
    target.tvVideoModel = view;
    videoModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio_model, "field 'tvAudioModel' and method 'imgHeadClick'");
    target.tvAudioModel = view;
    audioModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_model, "field 'tvChatModel' and method 'imgHeadClick'");
    target.tvChatModel = view;
    chatModelView = view;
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
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'imgHeadClick'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    // tvRemove is looked up but gets no click listener, unlike its neighbours tvMute and tvBlack.
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_at, "field 'imgAt' and method 'imgHeadClick'");
    target.imgAt = view;
    imgAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
    // The card container is used only as a click source: no holder field receives it, and cardView
    // keeps it for cleanup.
    view = Utils.findRequiredView(source, R.id.cv_card, "method 'imgHeadClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the lines below can still clear the
    // holder's fields.
    GroupRoomPersonAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields means the holder no longer points at this row's views.
    target.imgHead = null;
    target.tvName = null;
    target.tvSupportMoney = null;
    target.llGift = null;
    target.tvBookAgain = null;
    target.tvState = null;
    target.llOrder = null;
    target.viewLinkingLine = null;
    target.llOrderEnd = null;
    target.llLinking = null;
    target.llMasterModel = null;
    target.imgUserTag = null;
    target.imgFav = null;
    target.tvRoomOnline = null;
    target.tvLink = null;
    target.tvWatchLive = null;
    target.tvLinking = null;
    target.tvCancelLink = null;
    target.llAt = null;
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

    // Listeners are detached before the stored views are dropped. Each listener captures the
    // holder, so a listener left attached would keep the holder reachable from its view.
    bookAgainView.setOnClickListener(null);
    bookAgainView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    favView.setOnClickListener(null);
    favView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    watchLiveView.setOnClickListener(null);
    watchLiveView = null;
    cancelLinkView.setOnClickListener(null);
    cancelLinkView = null;
    atView.setOnClickListener(null);
    atView = null;
    videoModelView.setOnClickListener(null);
    videoModelView = null;
    audioModelView.setOnClickListener(null);
    audioModelView = null;
    chatModelView.setOnClickListener(null);
    chatModelView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    imgAtView.setOnClickListener(null);
    imgAtView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}

/*
 * Connects each view field of ChatAdapter.MyViewHolder to its view in the inflated chat row, and
 * later disconnects them. ButterKnife.bind in the MyViewHolder constructor reaches this class. Its
 * constructor looks up every id in the source view and assigns the cast view to the matching
 * holder field. unbind drops the stored target and then sets all of those fields back to null. The
 * two lists must stay in step with the @BindView fields in the holder: a field added there needs a
 * lookup here and a reset in unbind.
 */
package com.calnoria.chating.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

/**
 * Implements Unbinder so the holder's owner can release the row's views. One instance serves only
 * the holder passed to its constructor.
 */
public class ChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is non-null from construction until unbind runs and
   * null afterwards, which is how a repeated unbind is detected.
   */
  private ChatAdapter.MyViewHolder target;

  /**
   * Runs every lookup eagerly, so a row layout that lacks one of these ids, or holds a view of a
   * different class under it, fails when the holder is created rather than later during binding.
   * The quoted field description is the text that goes into the exception message to name the
   * field that could not be bound.
   */
  public ChatAdapter$MyViewHolder_ViewBinding(ChatAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_sys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tv_sys'", TextView.class);
    // Left-column views, used by ChatAdapter for messages whose sender id differs from the
    // signed-in user's id: avatar, text, time stamp, image or video frame with its play overlay,
    // voice bar, redPkg card and location card.
    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", RelativeLayout.class);
    target.iv_head_left = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'iv_head_left'", RoundedImageView.class);
    target.tv_message_left = Utils.findRequiredViewAsType(source, R.id.tv_message_left, "field 'tv_message_left'", TextView.class);
    target.tv_time_left = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tv_time_left'", TextView.class);
    target.layout_iv_message_left = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_left, "field 'layout_iv_message_left'", RelativeLayout.class);
    target.iv_message_left = Utils.findRequiredViewAsType(source, R.id.iv_message_left, "field 'iv_message_left'", RoundedImageView.class);
    target.iv_video_left = Utils.findRequiredViewAsType(source, R.id.iv_video_left, "field 'iv_video_left'", ImageView.class);
    target.layout_voice_left = Utils.findRequiredViewAsType(source, R.id.layout_voice_left, "field 'layout_voice_left'", LinearLayout.class);
    target.tv_voice_left = Utils.findRequiredViewAsType(source, R.id.tv_voice_left, "field 'tv_voice_left'", TextView.class);
    target.layout_redPkg_left = Utils.findRequiredViewAsType(source, R.id.layout_redPkg_left, "field 'layout_redPkg_left'", RelativeLayout.class);
    target.tv_redpkg_title = Utils.findRequiredViewAsType(source, R.id.tv_redpkg_title, "field 'tv_redpkg_title'", TextView.class);
    target.tv_redpkg_money = Utils.findRequiredViewAsType(source, R.id.tv_redpkg_money, "field 'tv_redpkg_money'", TextView.class);
    target.layout_iv_message_loc_left = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_loc_left, "field 'layout_iv_message_loc_left'", RelativeLayout.class);
    target.iv_message_loc_left = Utils.findRequiredViewAsType(source, R.id.iv_message_loc_left, "field 'iv_message_loc_left'", RoundedImageView.class);
    target.tv_message_loc_left = Utils.findRequiredViewAsType(source, R.id.tv_message_loc_left, "field 'tv_message_loc_left'", TextView.class);
    target.tv_message_loc_left2 = Utils.findRequiredViewAsType(source, R.id.tv_message_loc_left2, "field 'tv_message_loc_left2'", TextView.class);
    // Right-column counterparts, used for messages whose sender id equals the signed-in user's.
    // The right redPkg texts carry a _right suffix while their left counterparts have none.
    target.layout_bg_right = Utils.findRequiredViewAsType(source, R.id.layout_bg_right, "field 'layout_bg_right'", RelativeLayout.class);
    target.layout_right = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layout_right'", RelativeLayout.class);
    target.iv_head_right = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'iv_head_right'", RoundedImageView.class);
    target.tv_message_right = Utils.findRequiredViewAsType(source, R.id.tv_message_right, "field 'tv_message_right'", TextView.class);
    target.tv_time_right = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'tv_time_right'", TextView.class);
    target.layout_iv_message_right = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_right, "field 'layout_iv_message_right'", RelativeLayout.class);
    target.iv_message_right = Utils.findRequiredViewAsType(source, R.id.iv_message_right, "field 'iv_message_right'", RoundedImageView.class);
    target.layout_voice_right = Utils.findRequiredViewAsType(source, R.id.layout_voice_right, "field 'layout_voice_right'", LinearLayout.class);
    target.tv_voice_right = Utils.findRequiredViewAsType(source, R.id.tv_voice_right, "field 'tv_voice_right'", TextView.class);
    target.layout_redPkg_right = Utils.findRequiredViewAsType(source, R.id.layout_redPkg_right, "field 'layout_redPkg_right'", RelativeLayout.class);
    target.tv_redpkg_title_right = Utils.findRequiredViewAsType(source, R.id.tv_redpkg_title_right, "field 'tv_redpkg_title_right'", TextView.class);
    target.tv_redpkg_money_right = Utils.findRequiredViewAsType(source, R.id.tv_redpkg_money_right, "field 'tv_redpkg_money_right'", TextView.class);
    target.layout_iv_message_loc_right = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_loc_right, "field 'layout_iv_message_loc_right'", RelativeLayout.class);
    target.iv_message_loc_right = Utils.findRequiredViewAsType(source, R.id.iv_message_loc_right, "field 'iv_message_loc_right'", RoundedImageView.class);
    target.tv_message_loc_right = Utils.findRequiredViewAsType(source, R.id.tv_message_loc_right, "field 'tv_message_loc_right'", TextView.class);
    target.tv_message_loc_right2 = Utils.findRequiredViewAsType(source, R.id.tv_message_loc_right2, "field 'tv_message_loc_right2'", TextView.class);
    // Order cards, shown by the adapter for msgType 7, with a title text and an amount text on
    // each side.
    target.layout_iv_message_order_left = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_order_left, "field 'layout_iv_message_order_left'", LinearLayout.class);
    target.tv_message_order_left = Utils.findRequiredViewAsType(source, R.id.tv_message_order_left, "field 'tv_message_order_left'", TextView.class);
    target.tv_message_order_money_left = Utils.findRequiredViewAsType(source, R.id.tv_message_order_money_left, "field 'tv_message_order_money_left'", TextView.class);
    target.layout_iv_message_order_right = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_order_right, "field 'layout_iv_message_order_right'", LinearLayout.class);
    target.tv_message_order_right = Utils.findRequiredViewAsType(source, R.id.tv_message_order_right, "field 'tv_message_order_right'", TextView.class);
    target.tv_message_order_money_right = Utils.findRequiredViewAsType(source, R.id.tv_message_order_money_right, "field 'tv_message_order_money_right'", TextView.class);
    // st cards, shown for msgType 8, with the same title-plus-amount shape as the order cards.
    target.layout_iv_message_st_left = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_st_left, "field 'layout_iv_message_st_left'", LinearLayout.class);
    target.tv_message_st_left = Utils.findRequiredViewAsType(source, R.id.tv_message_st_left, "field 'tv_message_st_left'", TextView.class);
    target.tv_message_st_money_left = Utils.findRequiredViewAsType(source, R.id.tv_message_st_money_left, "field 'tv_message_st_money_left'", TextView.class);
    target.layout_iv_message_st_right = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_st_right, "field 'layout_iv_message_st_right'", LinearLayout.class);
    target.tv_message_st_right = Utils.findRequiredViewAsType(source, R.id.tv_message_st_right, "field 'tv_message_st_right'", TextView.class);
    target.tv_message_st_money_right = Utils.findRequiredViewAsType(source, R.id.tv_message_st_money_right, "field 'tv_message_st_money_right'", TextView.class);
  }

  /**
   * Releases the views so the holder no longer references the row once its owner is done with it.
   */
  @Override
  public void unbind() {
    ChatAdapter.MyViewHolder target = this.target;
    // target is null only after an earlier unbind, so a second call fails with
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding drops its own reference to the holder; the local
    // copy is still used below.
    this.target = null;

    // Resets the same fields assigned in the constructor, in the same order. A field bound above
    // but left out here would keep the holder pointing at the detached view.
    target.tv_sys = null;
    target.layout_left = null;
    target.iv_head_left = null;
    target.tv_message_left = null;
    target.tv_time_left = null;
    target.layout_iv_message_left = null;
    target.iv_message_left = null;
    target.iv_video_left = null;
    target.layout_voice_left = null;
    target.tv_voice_left = null;
    target.layout_redPkg_left = null;
    target.tv_redpkg_title = null;
    target.tv_redpkg_money = null;
    target.layout_iv_message_loc_left = null;
    target.iv_message_loc_left = null;
    target.tv_message_loc_left = null;
    target.tv_message_loc_left2 = null;
    target.layout_bg_right = null;
    target.layout_right = null;
    target.iv_head_right = null;
    target.tv_message_right = null;
    target.tv_time_right = null;
    target.layout_iv_message_right = null;
    target.iv_message_right = null;
    target.layout_voice_right = null;
    target.tv_voice_right = null;
    target.layout_redPkg_right = null;
    target.tv_redpkg_title_right = null;
    target.tv_redpkg_money_right = null;
    target.layout_iv_message_loc_right = null;
    target.iv_message_loc_right = null;
    target.tv_message_loc_right = null;
    target.tv_message_loc_right2 = null;
    target.layout_iv_message_order_left = null;
    target.tv_message_order_left = null;
    target.tv_message_order_money_left = null;
    target.layout_iv_message_order_right = null;
    target.tv_message_order_right = null;
    target.tv_message_order_money_right = null;
    target.layout_iv_message_st_left = null;
    target.tv_message_st_left = null;
    target.tv_message_st_money_left = null;
    target.layout_iv_message_st_right = null;
    target.tv_message_st_right = null;
    target.tv_message_st_money_right = null;
  }
}

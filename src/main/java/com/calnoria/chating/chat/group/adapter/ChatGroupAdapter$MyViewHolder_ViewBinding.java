/*
 * Looks up each view of one chat-row layout by resource id and stores it in the matching field of
 * a ChatGroupAdapter.MyViewHolder, then clears those fields again on unbind. The constructor runs
 * when the holder calls ButterKnife.bind on its item view. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a view of another class throws at bind time
 * instead of leaving a null field. unbind works once: it drops the holder reference first, then
 * nulls every field the constructor set, and a second call throws IllegalStateException.
 */
package com.calnoria.chating.chat.group.adapter;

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
 * Implements Unbinder, so ButterKnife.bind hands back an object that can release the view
 * references later. MyViewHolder calls ButterKnife.bind without keeping the returned Unbinder, so
 * no shown code calls unbind on an instance.
 */
public class ChatGroupAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until the first unbind, and its null
   * value is the only marker that the bindings were cleared.
   */
  private ChatGroupAdapter.MyViewHolder target;

  /**
   * source is the inflated row view that each id is searched under. target must be non-null
   * because every assignment dereferences it. The quoted field description passed with each lookup
   * names the field in the exception message when its view is absent or has the wrong class.
   */
  public ChatGroupAdapter$MyViewHolder_ViewBinding(ChatGroupAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Assignments follow the holder's field declaration order. A field added to MyViewHolder needs
    // a matching lookup here and a matching null assignment in unbind, and its id must exist in
    // the app's R class imported above.
    target.tv_sys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tv_sys'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.iv_check_left = Utils.findRequiredViewAsType(source, R.id.iv_check_left, "field 'iv_check_left'", ImageView.class);
    target.iv_check_right = Utils.findRequiredViewAsType(source, R.id.iv_check_right, "field 'iv_check_right'", ImageView.class);
    target.tv_message9_left = Utils.findRequiredViewAsType(source, R.id.tv_message9_left, "field 'tv_message9_left'", TextView.class);
    target.tv_message9_right = Utils.findRequiredViewAsType(source, R.id.tv_message9_right, "field 'tv_message9_right'", TextView.class);
    // Left-side group: row container, avatar, name row, text and quoted-reply bubbles, image or
    // video bubble, voice bubble, red packet and location widgets. ChatGroupAdapter fills these
    // when the message comes from someone other than the logged-in user.
    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", RelativeLayout.class);
    target.iv_head_left = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'iv_head_left'", RoundedImageView.class);
    target.ll_name_left = Utils.findRequiredViewAsType(source, R.id.ll_name_left, "field 'll_name_left'", LinearLayout.class);
    target.tv_name_left = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tv_name_left'", TextView.class);
    target.img_user_tag_left = Utils.findRequiredViewAsType(source, R.id.img_user_tag_left, "field 'img_user_tag_left'", ImageView.class);
    target.tv_message_left = Utils.findRequiredViewAsType(source, R.id.tv_message_left, "field 'tv_message_left'", TextView.class);
    target.tv_time_left = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tv_time_left'", TextView.class);
    target.layout_iv_message_left = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_left, "field 'layout_iv_message_left'", RelativeLayout.class);
    target.layout_message_left = Utils.findRequiredViewAsType(source, R.id.layout_message_left, "field 'layout_message_left'", LinearLayout.class);
    target.layout_message_yinyong_left = Utils.findRequiredViewAsType(source, R.id.layout_message_yinyong_left, "field 'layout_message_yinyong_left'", LinearLayout.class);
    target.tv_message_yinyong_left = Utils.findRequiredViewAsType(source, R.id.tv_message_yinyong_left, "field 'tv_message_yinyong_left'", TextView.class);
    target.iv_message_left = Utils.findRequiredViewAsType(source, R.id.iv_message_left, "field 'iv_message_left'", RoundedImageView.class);
    target.iv_video_left = Utils.findRequiredViewAsType(source, R.id.iv_video_left, "field 'iv_video_left'", ImageView.class);
    target.layout_voice_left = Utils.findRequiredViewAsType(source, R.id.layout_voice_left, "field 'layout_voice_left'", LinearLayout.class);
    target.tv_voice_left = Utils.findRequiredViewAsType(source, R.id.tv_voice_left, "field 'tv_voice_left'", TextView.class);
    target.iv_voice_left = Utils.findRequiredViewAsType(source, R.id.iv_voice_left, "field 'iv_voice_left'", ImageView.class);
    // Unlike their right-side counterparts, the left red-packet title and amount ids carry no
    // _left suffix. The ids used here must stay exactly as the layout names them.
    target.layout_redPkg_left = Utils.findRequiredViewAsType(source, R.id.layout_redPkg_left, "field 'layout_redPkg_left'", RelativeLayout.class);
    target.tv_redpkg_title = Utils.findRequiredViewAsType(source, R.id.tv_redpkg_title, "field 'tv_redpkg_title'", TextView.class);
    target.tv_redpkg_money = Utils.findRequiredViewAsType(source, R.id.tv_redpkg_money, "field 'tv_redpkg_money'", TextView.class);
    target.layout_iv_message_loc_left = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_loc_left, "field 'layout_iv_message_loc_left'", RelativeLayout.class);
    target.iv_message_loc_left = Utils.findRequiredViewAsType(source, R.id.iv_message_loc_left, "field 'iv_message_loc_left'", RoundedImageView.class);
    target.tv_message_loc_left = Utils.findRequiredViewAsType(source, R.id.tv_message_loc_left, "field 'tv_message_loc_left'", TextView.class);
    target.tv_message_loc_left2 = Utils.findRequiredViewAsType(source, R.id.tv_message_loc_left2, "field 'tv_message_loc_left2'", TextView.class);
    // Right-side group for the user's own messages. It mirrors the left group but has no name row,
    // and the video overlay comes after the voice views rather than after the image.
    target.layout_bg_right = Utils.findRequiredViewAsType(source, R.id.layout_bg_right, "field 'layout_bg_right'", RelativeLayout.class);
    target.layout_right = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layout_right'", RelativeLayout.class);
    target.iv_head_right = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'iv_head_right'", RoundedImageView.class);
    target.tv_message_right = Utils.findRequiredViewAsType(source, R.id.tv_message_right, "field 'tv_message_right'", TextView.class);
    target.tv_time_right = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'tv_time_right'", TextView.class);
    target.layout_iv_message_right = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_right, "field 'layout_iv_message_right'", RelativeLayout.class);
    target.layout_message_right = Utils.findRequiredViewAsType(source, R.id.layout_message_right, "field 'layout_message_right'", LinearLayout.class);
    target.layout_message_yinyong_right = Utils.findRequiredViewAsType(source, R.id.layout_message_yinyong_right, "field 'layout_message_yinyong_right'", LinearLayout.class);
    target.tv_message_yinyong_right = Utils.findRequiredViewAsType(source, R.id.tv_message_yinyong_right, "field 'tv_message_yinyong_right'", TextView.class);
    target.iv_message_right = Utils.findRequiredViewAsType(source, R.id.iv_message_right, "field 'iv_message_right'", RoundedImageView.class);
    target.layout_voice_right = Utils.findRequiredViewAsType(source, R.id.layout_voice_right, "field 'layout_voice_right'", LinearLayout.class);
    target.tv_voice_right = Utils.findRequiredViewAsType(source, R.id.tv_voice_right, "field 'tv_voice_right'", TextView.class);
    target.iv_voice_right = Utils.findRequiredViewAsType(source, R.id.iv_voice_right, "field 'iv_voice_right'", ImageView.class);
    target.iv_video_right = Utils.findRequiredViewAsType(source, R.id.iv_video_right, "field 'iv_video_right'", ImageView.class);
    target.layout_redPkg_right = Utils.findRequiredViewAsType(source, R.id.layout_redPkg_right, "field 'layout_redPkg_right'", RelativeLayout.class);
    target.tv_redpkg_title_right = Utils.findRequiredViewAsType(source, R.id.tv_redpkg_title_right, "field 'tv_redpkg_title_right'", TextView.class);
    target.tv_redpkg_money_right = Utils.findRequiredViewAsType(source, R.id.tv_redpkg_money_right, "field 'tv_redpkg_money_right'", TextView.class);
    target.layout_iv_message_loc_right = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_loc_right, "field 'layout_iv_message_loc_right'", RelativeLayout.class);
    target.iv_message_loc_right = Utils.findRequiredViewAsType(source, R.id.iv_message_loc_right, "field 'iv_message_loc_right'", RoundedImageView.class);
    target.tv_message_loc_right = Utils.findRequiredViewAsType(source, R.id.tv_message_loc_right, "field 'tv_message_loc_right'", TextView.class);
    target.tv_message_loc_right2 = Utils.findRequiredViewAsType(source, R.id.tv_message_loc_right2, "field 'tv_message_loc_right2'", TextView.class);
    // The order and topic containers are looked up as LinearLayout while most other bubble
    // containers are RelativeLayout. The class passed must match the view's real class in the
    // layout, or the cast inside the lookup fails and binding throws.
    target.layout_iv_message_order_left = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_order_left, "field 'layout_iv_message_order_left'", LinearLayout.class);
    target.tv_message_order_left = Utils.findRequiredViewAsType(source, R.id.tv_message_order_left, "field 'tv_message_order_left'", TextView.class);
    target.tv_message_order_money_left = Utils.findRequiredViewAsType(source, R.id.tv_message_order_money_left, "field 'tv_message_order_money_left'", TextView.class);
    target.layout_iv_message_order_right = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_order_right, "field 'layout_iv_message_order_right'", LinearLayout.class);
    target.tv_message_order_right = Utils.findRequiredViewAsType(source, R.id.tv_message_order_right, "field 'tv_message_order_right'", TextView.class);
    target.tv_message_order_money_right = Utils.findRequiredViewAsType(source, R.id.tv_message_order_money_right, "field 'tv_message_order_money_right'", TextView.class);
    target.layout_iv_message_st_left = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_st_left, "field 'layout_iv_message_st_left'", LinearLayout.class);
    target.tv_message_st_left = Utils.findRequiredViewAsType(source, R.id.tv_message_st_left, "field 'tv_message_st_left'", TextView.class);
    target.tv_message_st_money_left = Utils.findRequiredViewAsType(source, R.id.tv_message_st_money_left, "field 'tv_message_st_money_left'", TextView.class);
    target.layout_iv_message_st_right = Utils.findRequiredViewAsType(source, R.id.layout_iv_message_st_right, "field 'layout_iv_message_st_right'", LinearLayout.class);
    target.tv_message_st_right = Utils.findRequiredViewAsType(source, R.id.tv_message_st_right, "field 'tv_message_st_right'", TextView.class);
    target.tv_message_st_money_right = Utils.findRequiredViewAsType(source, R.id.tv_message_st_money_right, "field 'tv_message_st_money_right'", TextView.class);
  }

  /**
   * Releases the holder's view references. It must run at most once per binding instance.
   */
  @Override
  public void unbind() {
    // The holder is copied into a local so the field can be cleared before the views are released.
    ChatGroupAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, and repeating the call is treated as a caller error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first is what makes any later call hit the check above.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so the holder stops referencing the row's
    // views. Any use of these fields after this point sees null until the holder is bound again.
    target.tv_sys = null;
    target.tv_read = null;
    target.iv_check_left = null;
    target.iv_check_right = null;
    target.tv_message9_left = null;
    target.tv_message9_right = null;
    target.layout_left = null;
    target.iv_head_left = null;
    target.ll_name_left = null;
    target.tv_name_left = null;
    target.img_user_tag_left = null;
    target.tv_message_left = null;
    target.tv_time_left = null;
    target.layout_iv_message_left = null;
    target.layout_message_left = null;
    target.layout_message_yinyong_left = null;
    target.tv_message_yinyong_left = null;
    target.iv_message_left = null;
    target.iv_video_left = null;
    target.layout_voice_left = null;
    target.tv_voice_left = null;
    target.iv_voice_left = null;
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
    target.layout_message_right = null;
    target.layout_message_yinyong_right = null;
    target.tv_message_yinyong_right = null;
    target.iv_message_right = null;
    target.layout_voice_right = null;
    target.tv_voice_right = null;
    target.iv_voice_right = null;
    target.iv_video_right = null;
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

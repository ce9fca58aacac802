/*
 * Binds the twelve view fields of the group-list row holder to views in an inflated row, and later
 * releases them. The constructor looks up each field by resource id in the source view. unbind
 * clears them and may run only once, so the holder's view fields are null after it.
 */
package com.calnoria.chating.view.msg.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lqr.ninegridimageview.LQRNineGridImageView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;

public class PzBusinessGroupListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private PzBusinessGroupListAdapter.MyViewHolder target;

  public PzBusinessGroupListAdapter$MyViewHolder_ViewBinding(PzBusinessGroupListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType fails with the quoted field description if
    // the id is missing from the row or the view has another class, so the layout and holder must
    // change together.
    target.rl_row_base = Utils.findRequiredViewAsType(source, R.id.rl_row_base, "field 'rl_row_base'", RelativeLayout.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.ninePic = Utils.findRequiredViewAsType(source, R.id.nine_pic, "field 'ninePic'", LQRNineGridImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTimes'", TextView.class);
    target.tv_number_person = Utils.findRequiredViewAsType(source, R.id.tv_number_person, "field 'tv_number_person'", TextView.class);
    // The id and field name differ here: the layout's flow_join_layout feeds avatarView.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.flow_join_layout, "field 'avatarView'", DiscussionAvatarView.class);
    target.iv_menu_circle = Utils.findRequiredViewAsType(source, R.id.iv_menu_circle, "field 'iv_menu_circle'", ImageView.class);
    target.tv_money_tag = Utils.findRequiredViewAsType(source, R.id.tv_money_tag, "field 'tv_money_tag'", TextView.class);
    target.stateImage = Utils.findRequiredViewAsType(source, R.id.stateImage, "field 'stateImage'", ImageView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
  }

  @Override
  public void unbind() {
    PzBusinessGroupListAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.rl_row_base = null;
    target.tv_introduce = null;
    target.ninePic = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTimes = null;
    target.tv_number_person = null;
    target.avatarView = null;
    target.iv_menu_circle = null;
    target.tv_money_tag = null;
    target.stateImage = null;
    target.tv_join = null;
  }
}

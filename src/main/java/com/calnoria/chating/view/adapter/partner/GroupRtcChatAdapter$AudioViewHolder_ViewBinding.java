/*
 * Connects an audio-row holder to its row view. The constructor looks up each child by id and
 * assigns the typed ones to the holder's fields. It forwards clicks on img_head, tv_name, img_pic,
 * view_empty and ll_base to the holder's itemClick, and long presses on ll_base to
 * itemOnLongClick. Views that got a listener are kept in the View fields so unbind can detach
 * them; unbind works once and then throws.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRtcChatAdapter$AudioViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private GroupRtcChatAdapter.AudioViewHolder target;

  private View imgHeadView;

  private View tvNameView;

  private View imgPicView;

  private View viewEmptyView;

  private View llBaseView;

  /**
   * findRequiredView throws when an id is absent from source, and castView throws on a wrong
   * widget class, so the row layout must provide every id used here.
   */
  public GroupRtcChatAdapter$AudioViewHolder_ViewBinding(GroupRtcChatAdapter.AudioViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // Every click listener calls the same itemClick, which tells the source apart by the passed
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'itemClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // These views get no listener, so they are only assigned to the holder and not kept for
    // unbind.
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'itemClick'");
    target.imgPic = Utils.castView(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
    imgPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'itemClick'");
    viewEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_base, "method 'itemClick' and method 'itemOnLongClick'");
    llBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // itemOnLongClick returns true, which marks the press consumed, so no click on ll_base follows
    // it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.itemOnLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupRtcChatAdapter.AudioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvAge = null;
    target.tvDuration = null;
    target.commentPlay = null;
    target.tvMsg = null;
    target.imgPic = null;

    // Removing the listeners drops the views' references to the holder, which each anonymous
    // listener captures; ll_base had two listeners, so both are cleared below.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    imgPicView.setOnClickListener(null);
    imgPicView = null;
    viewEmptyView.setOnClickListener(null);
    viewEmptyView = null;
    llBaseView.setOnClickListener(null);
    llBaseView.setOnLongClickListener(null);
    llBaseView = null;
  }
}

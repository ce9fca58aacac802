/*
 * Connects a picture-row holder to its row view: img_head, img_pic and tv_msg are assigned to the
 * holder, clicks on img_head, img_pic and view_empty go to itemClick, and a long press on ll_base
 * goes to itemOnLongClick. unbind reverses this once, clearing the holder's fields first and then
 * the kept views' listeners.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRtcChatAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private GroupRtcChatAdapter.ImageViewHolder target;

  private View imgHeadView;

  private View imgPicView;

  private View viewEmptyView;

  private View llBaseView;

  public GroupRtcChatAdapter$ImageViewHolder_ViewBinding(GroupRtcChatAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget class makes the lookup throw, so the picture row layout must
    // carry all four clickable ids and tv_msg.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'itemClick'");
    target.imgPic = Utils.castView(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
    imgPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'itemClick'");
    viewEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // ll_base gets only a long-press listener in this row, matching the holder's itemClick, which
    // has no ll_base case.
    view = Utils.findRequiredView(source, R.id.ll_base, "method 'itemOnLongClick'");
    llBaseView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.itemOnLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupRtcChatAdapter.ImageViewHolder target = this.target;
    // A second unbind finds target null and throws before touching the view fields, which the
    // first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.imgPic = null;
    target.tvMsg = null;

    // Each kept view drops the listener that captured the holder; ll_base only had a long-click
    // listener.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    imgPicView.setOnClickListener(null);
    imgPicView = null;
    viewEmptyView.setOnClickListener(null);
    viewEmptyView = null;
    llBaseView.setOnLongClickListener(null);
    llBaseView = null;
  }
}

/*
 * Connects a tip-row holder to its row view: tv_msg and img_head are assigned to the holder,
 * clicks on img_head, view_empty and ll_base go to itemClick, and a long press on ll_base goes to
 * itemOnLongClick. The adapter builds this holder for both tip and red rows, so both of those
 * layouts must carry these four ids.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRtcChatAdapter$TipViewHolder_ViewBinding implements Unbinder {
  private GroupRtcChatAdapter.TipViewHolder target;

  private View imgHeadView;

  private View viewEmptyView;

  private View llBaseView;

  public GroupRtcChatAdapter$TipViewHolder_ViewBinding(GroupRtcChatAdapter.TipViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is independent; the order only decides which missing id is reported first, since
    // the first failure throws.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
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
    // itemOnLongClick returns true, so the press is consumed and no click follows.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.itemOnLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupRtcChatAdapter.TipViewHolder target = this.target;
    // target doubles as the released flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.imgHead = null;

    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    viewEmptyView.setOnClickListener(null);
    viewEmptyView = null;
    // ll_base held both a click and a long-click listener, so both are removed.
    llBaseView.setOnClickListener(null);
    llBaseView.setOnLongClickListener(null);
    llBaseView = null;
  }
}

/*
 * Connects a text-row holder to its row view: img_head and tv_msg are assigned to the holder,
 * clicks on img_head, ll_base and view_empty go to itemClick, and a long press on ll_base goes to
 * itemOnLongClick. unbind reverses this once, then throws on any later call.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRtcChatAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private GroupRtcChatAdapter.TextViewHolder target;

  private View imgHeadView;

  private View llBaseView;

  private View viewEmptyView;

  public GroupRtcChatAdapter$TextViewHolder_ViewBinding(GroupRtcChatAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Lookups throw on a missing id or a wrong widget class, so the text row layout must provide
    // all four ids.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_base, "method 'itemClick' and method 'itemOnLongClick'");
    llBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // ll_base carries both listeners; because the long press returns true, no click fires after
    // it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.itemOnLongClick();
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
  }

  @Override
  public void unbind() {
    GroupRtcChatAdapter.TextViewHolder target = this.target;
    // Calling unbind twice throws here, since the kept view fields are null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvMsg = null;

    // Detaching the listeners ends each view's reference to the holder through the captured
    // target.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    llBaseView.setOnClickListener(null);
    llBaseView.setOnLongClickListener(null);
    llBaseView = null;
    viewEmptyView.setOnClickListener(null);
    viewEmptyView = null;
  }
}

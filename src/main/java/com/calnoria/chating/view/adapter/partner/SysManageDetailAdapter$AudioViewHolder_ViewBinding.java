/*
 * Connects the views of an audio notification row to an AudioViewHolder and sends taps on its card
 * and delete views to the holder's itemClick. The constructor runs when ButterKnife.bind is called
 * in the holder's constructor. unbind reverses every field assignment and removes both listeners,
 * and it may be called only once.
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

public class SysManageDetailAdapter$AudioViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SysManageDetailAdapter.AudioViewHolder target;

  /**
   * This view and tvDelTop1View are kept only so that unbind can remove the listeners installed on
   * them.
   */
  private View cardView;

  private View tvDelTop1View;

  @UiThread
  public SysManageDetailAdapter$AudioViewHolder_ViewBinding(
      final SysManageDetailAdapter.AudioViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another class. The quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCardMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_card_msg_content, "field 'tvCardMsgContent'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.rlRow = Utils.findRequiredViewAsType(source, R.id.rl_row, "field 'rlRow'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_view, "method 'itemClick'");
    cardView = view;
    // The anonymous listener captures target, so the card and the delete view both reach one
    // itemClick, which tells them apart by view id. The debouncing base class drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_top1, "method 'itemClick'");
    tvDelTop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SysManageDetailAdapter.AudioViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCardMsgContent = null;
    target.imgIcon = null;
    target.rlRow = null;
    target.tvCreateTime = null;

    // Removing the listeners drops the anonymous classes that still reference the holder.
    cardView.setOnClickListener(null);
    cardView = null;
    tvDelTop1View.setOnClickListener(null);
    tvDelTop1View = null;
  }
}

/*
 * Attaches the views of a video notification row to a VideoViewHolder, including the image that
 * shows the video's cover. It also wires the card and delete views to the holder's itemClick.
 * ButterKnife.bind in the holder's constructor triggers this wiring. unbind nulls the six fields
 * and removes both listeners, and it allows only one call.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.view.activity.R;

public class SysManageDetailAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls it, and a second unbind detects that and throws.
   */
  private SysManageDetailAdapter.VideoViewHolder target;

  /**
   * This view and tvDelTop1View are retained only so that unbind can remove their listeners.
   */
  private View cardView;

  private View tvDelTop1View;

  @UiThread
  public SysManageDetailAdapter$VideoViewHolder_ViewBinding(
      final SysManageDetailAdapter.VideoViewHolder target, View source) {
    this.target = target;

    View view;
    // Any missing id or mismatched class makes the lookup throw, with the quoted field named in
    // the message. img_cover must be the image class that VideoViewHolder.bindData loads the cover
    // into.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCardMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_card_msg_content, "field 'tvCardMsgContent'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.rlRow = Utils.findRequiredViewAsType(source, R.id.rl_row, "field 'rlRow'", LinearLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_view, "method 'itemClick'");
    cardView = view;
    // The listener captures target. Card and delete taps both reach itemClick, and repeated quick
    // taps are debounced.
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
    SysManageDetailAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind throw instead of repeating the cleanup.
    this.target = null;

    target.tvTitle = null;
    target.tvCardMsgContent = null;
    target.imgIcon = null;
    target.rlRow = null;
    target.imgCover = null;
    target.tvCreateTime = null;

    // Removing the listeners drops the anonymous classes that reference the holder.
    cardView.setOnClickListener(null);
    cardView = null;
    tvDelTop1View.setOnClickListener(null);
    tvDelTop1View = null;
  }
}

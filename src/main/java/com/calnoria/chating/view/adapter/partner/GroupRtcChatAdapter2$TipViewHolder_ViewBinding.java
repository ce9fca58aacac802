/*
 * Binds a TipViewHolder to its row. The constructor fills the message, name, time, head and
 * watch-only fields from ids under source and forwards clicks on the watch-only label and the
 * call-back view to itemClick; unbind undoes this once. The adapter also creates this holder for
 * ViewType_Red rows, so both the tip layout and the red layout must contain every id looked up
 * here.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRtcChatAdapter2$TipViewHolder_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which is how a repeated unbind is detected.
   */
  private GroupRtcChatAdapter2.TipViewHolder target;

  private View tvWatchOnlyView;

  private View tvCallBackView;

  @UiThread
  public GroupRtcChatAdapter2$TipViewHolder_ViewBinding(
      final GroupRtcChatAdapter2.TipViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw IllegalStateException naming the
    // quoted field.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_watch_only, "field 'tvWatchOnly' and method 'itemClick'");
    target.tvWatchOnly = Utils.castView(view, R.id.tv_watch_only, "field 'tvWatchOnly'", TextView.class);
    tvWatchOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_back, "method 'itemClick'");
    tvCallBackView = view;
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
    GroupRtcChatAdapter2.TipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvName = null;
    target.tvTime = null;
    target.imgHead = null;
    target.tvWatchOnly = null;

    // Detaching the listeners also releases the holder that each anonymous listener captures.
    tvWatchOnlyView.setOnClickListener(null);
    tvWatchOnlyView = null;
    tvCallBackView.setOnClickListener(null);
    tvCallBackView = null;
  }
}

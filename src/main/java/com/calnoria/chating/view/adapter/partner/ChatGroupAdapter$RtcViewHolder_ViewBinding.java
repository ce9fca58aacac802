/*
 * Connects an RtcViewHolder to a call-record row. The time, duration and state text views are
 * stored directly. Only the avatar gets a debouncing listener, which forwards to onHeadImgClick.
 * unbind clears the four fields and that one listener, and throws if the bindings were already
 * cleared.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupAdapter$RtcViewHolder_ViewBinding implements Unbinder {
  private ChatGroupAdapter.RtcViewHolder target;

  /**
   * Only clickable view in this row, kept so unbind can detach its listener.
   */
  private View view7f0a02b1;

  public ChatGroupAdapter$RtcViewHolder_ViewBinding(final ChatGroupAdapter.RtcViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Lookup order has no effect; each id is resolved independently against source.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgHead' and method 'onHeadImgClick'");
    target.imgHead = Utils.castView(view, R.id.img_icon, "field 'imgHead'", ImageView.class);
    view7f0a02b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadImgClick();
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatGroupAdapter.RtcViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvDuration = null;
    target.imgHead = null;
    target.tvState = null;

    view7f0a02b1.setOnClickListener(null);
    view7f0a02b1 = null;
  }
}

/*
 * Binds a TextViewHolder to its row. The constructor copies seven views found under source into
 * the holder and routes clicks on the watch-only label and the call-back view to itemClick. unbind
 * nulls the holder fields, detaches both listeners and may run only once.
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

public class GroupRtcChatAdapter2$TextViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which unbind checks to reject a repeat call.
   */
  private GroupRtcChatAdapter2.TextViewHolder target;

  private View tvWatchOnlyView;

  private View tvCallBackView;

  @UiThread
  public GroupRtcChatAdapter2$TextViewHolder_ViewBinding(
      final GroupRtcChatAdapter2.TextViewHolder target, View source) {
    this.target = target;

    View view;
    // Lookups throw IllegalStateException, naming the quoted field, when the text row layout lacks
    // the id or holds another view type there.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_watch_only, "field 'tvWatchOnly' and method 'itemClick'");
    target.tvWatchOnly = Utils.castView(view, R.id.tv_watch_only, "field 'tvWatchOnly'", TextView.class);
    tvWatchOnlyView = view;
    // The debouncing listener collapses rapid repeated clicks before itemClick receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The call-back view is needed only for clicks, so it is looked up untyped and kept solely in
    // tvCallBackView.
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
    GroupRtcChatAdapter2.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call fails at the check above.
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvAge = null;
    target.tvMsg = null;
    target.tvTime = null;
    target.tvWatchOnly = null;

    tvWatchOnlyView.setOnClickListener(null);
    tvWatchOnlyView = null;
    tvCallBackView.setOnClickListener(null);
    tvCallBackView = null;
  }
}

/*
 * Binds an ImageViewHolder to its row. The constructor fills the holder's header, picture, message
 * and time fields from ids under source. It forwards clicks on the picture, the watch-only label
 * and the call-back view to itemClick, which tells them apart by view id. unbind may run once; it
 * nulls the holder fields and removes the three listeners.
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

public class GroupRtcChatAdapter2$ImageViewHolder_ViewBinding implements Unbinder {
  private GroupRtcChatAdapter2.ImageViewHolder target;

  /**
   * Kept so unbind can remove the picture's click listener after the holder's imgPic field is
   * nulled.
   */
  private View imgPicView;

  private View tvWatchOnlyView;

  /**
   * tv_call_back is only a click target with no holder field, so this reference is the one unbind
   * uses.
   */
  private View tvCallBackView;

  @UiThread
  public GroupRtcChatAdapter2$ImageViewHolder_ViewBinding(
      final GroupRtcChatAdapter2.ImageViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // The view found here serves twice: after the typed cast it becomes the imgPic field, and it
    // is also the click source for itemClick.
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
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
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
    GroupRtcChatAdapter2.ImageViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than dereferencing the released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvAge = null;
    target.imgPic = null;
    target.tvMsg = null;
    target.tvTime = null;
    target.tvWatchOnly = null;

    // Listeners are cleared after the holder fields, so each anonymous listener, which captures
    // target, is released too.
    imgPicView.setOnClickListener(null);
    imgPicView = null;
    tvWatchOnlyView.setOnClickListener(null);
    tvWatchOnlyView = null;
    tvCallBackView.setOnClickListener(null);
    tvCallBackView = null;
  }
}

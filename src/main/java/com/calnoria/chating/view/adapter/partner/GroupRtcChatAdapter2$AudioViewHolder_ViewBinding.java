/*
 * Binds an AudioViewHolder to its row. The constructor fills the holder's view fields from ids
 * under source and sends clicks on the watch-only label, the call-back view and the ll_base
 * container to itemClick. unbind clears those fields and listeners. Unlike the mixed-media
 * binding, no picture view is looked up, so this row layout need not contain img_pic.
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

public class GroupRtcChatAdapter2$AudioViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private GroupRtcChatAdapter2.AudioViewHolder target;

  private View tvWatchOnlyView;

  private View tvCallBackView;

  /**
   * ll_base is the tap area that starts or stops playback in itemClick. It has no holder field, so
   * only this reference keeps it for unbind.
   */
  private View llBaseView;

  @UiThread
  public GroupRtcChatAdapter2$AudioViewHolder_ViewBinding(
      final GroupRtcChatAdapter2.AudioViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view is of another type.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.ll_base, "method 'itemClick'");
    llBaseView = view;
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
    GroupRtcChatAdapter2.AudioViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail here
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvAge = null;
    target.tvTime = null;
    target.tvDuration = null;
    target.commentPlay = null;
    target.tvWatchOnly = null;

    tvWatchOnlyView.setOnClickListener(null);
    tvWatchOnlyView = null;
    tvCallBackView.setOnClickListener(null);
    tvCallBackView = null;
    llBaseView.setOnClickListener(null);
    llBaseView = null;
  }
}

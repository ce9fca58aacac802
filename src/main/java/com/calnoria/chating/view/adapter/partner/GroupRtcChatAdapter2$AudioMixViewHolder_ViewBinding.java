/*
 * Connects an AudioMixViewHolder to the views of its row. The constructor looks up each id under
 * source, stores the typed views in the holder's fields and routes clicks on four views to the
 * holder's itemClick. unbind reverses all of this. The constructor runs when the holder calls
 * ButterKnife.bind. unbind may run only once, because it clears target and a second call throws.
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

public class GroupRtcChatAdapter2$AudioMixViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null marks a binding that was already
   * released.
   */
  private GroupRtcChatAdapter2.AudioMixViewHolder target;

  /**
   * Click views are kept here so unbind can detach their listeners. This includes tv_call_back and
   * ll_base, which have no holder field.
   */
  private View imgPicView;

  private View tvWatchOnlyView;

  private View tvCallBackView;

  private View llBaseView;

  @UiThread
  public GroupRtcChatAdapter2$AudioMixViewHolder_ViewBinding(
      final GroupRtcChatAdapter2.AudioMixViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is absent
    // from the row or the view has another type, so the layout must contain every id used here.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'itemClick'");
    target.imgPic = Utils.castView(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
    imgPicView = view;
    // The debouncing listener collapses rapid repeated clicks. Each listener passes the clicked
    // view on, so itemClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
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
    GroupRtcChatAdapter2.AudioMixViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvAge = null;
    target.tvMsg = null;
    target.imgPic = null;
    target.tvTime = null;
    target.tvDuration = null;
    target.commentPlay = null;
    target.tvWatchOnly = null;

    // Removing the listeners also drops their captured reference to the holder, along with the
    // view references.
    imgPicView.setOnClickListener(null);
    imgPicView = null;
    tvWatchOnlyView.setOnClickListener(null);
    tvWatchOnlyView = null;
    tvCallBackView.setOnClickListener(null);
    tvCallBackView = null;
    llBaseView.setOnClickListener(null);
    llBaseView = null;
  }
}

/*
 * Binds the like row holder's five views by id and routes a tap on the avatar to the holder's
 * imgHeadClick. The avatar view is also kept in imgHeadView, so unbind can detach its click
 * listener as well as null the fields. unbind may run only once.
 */
package com.calnoria.chating.view.msg.label.photo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LabelPhotoLikeAdapter$VideoViewHodel_ViewBinding implements Unbinder  {
  private LabelPhotoLikeAdapter.VideoViewHodel target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View imgHeadView;

  @UiThread
  public LabelPhotoLikeAdapter$VideoViewHodel_ViewBinding(LabelPhotoLikeAdapter.VideoViewHodel target, View source) {
    this.target = target;

    View view;
    // Looks up the avatar once and uses it both as the field and as the click target. castView
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'imgHeadClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive close together, so imgHeadClick
    // runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgHeadClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
      LabelPhotoLikeAdapter.VideoViewHodel target = this.target;
      // A second call fails here, before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.imgHead = null;
      target.tvName = null;
      target.tv_time = null;
      target.tv_msg = null;
      target.imgUserTag = null;

      // Clearing the listener drops the reference to the holder that the anonymous listener keeps.
      imgHeadView.setOnClickListener(null);
      imgHeadView = null;
  }
}

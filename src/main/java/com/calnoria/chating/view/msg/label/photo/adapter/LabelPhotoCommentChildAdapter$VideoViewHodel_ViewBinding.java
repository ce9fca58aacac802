/*
 * Binds the eight views of a comment reply row to its holder's fields, looking up each resource id
 * under the row's root view and casting it to the field's type. unbind clears the same fields
 * again, and it may run only once for each binding.
 */
package com.calnoria.chating.view.msg.label.photo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LabelPhotoCommentChildAdapter$VideoViewHodel_ViewBinding implements Unbinder  {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private LabelPhotoCommentChildAdapter.VideoViewHodel target;

  @UiThread
  public LabelPhotoCommentChildAdapter$VideoViewHodel_ViewBinding(LabelPhotoCommentChildAdapter.VideoViewHodel target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_replyNickName = Utils.findRequiredViewAsType(source, R.id.tv_replyNickName, "field 'tv_replyNickName'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
      LabelPhotoCommentChildAdapter.VideoViewHodel target = this.target;
      // A second call fails here instead of quietly nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.imgHead = null;
      target.tvName = null;
      target.tv_time = null;
      target.tv_msg = null;
      target.tv_replyNickName = null;
      target.iv_photo = null;
      target.tv_reply = null;
      target.iv_like = null;
  }
}

/*
 * Connects the views of one SendChatPicAdapter2 row to the fields of its viewHolder, sends clicks
 * on the delete button to onDelClick, and undoes that wiring on unbind. The constructor looks up
 * each required view by id inside the row and fails at once if a view is missing or has the wrong
 * type. unbind nulls those fields and detaches the delete listener, and it may run only once per
 * binding.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.view.activity.R;

public class SendChatPicAdapter2$viewHolder_ViewBinding implements Unbinder {
  private SendChatPicAdapter2.viewHolder target;

  /**
   * Kept so unbind can still reach the delete button and detach its click listener after the
   * holder's own del field has been cleared.
   */
  private View delView;

  public SendChatPicAdapter2$viewHolder_ViewBinding(final SendChatPicAdapter2.viewHolder target,
      View source) {
    this.target = target;

    View view;
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", SimpleDraweeView.class);
    target.flImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'flImg'", RelativeLayout.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
    // The description names both the field and the click method, so a failed lookup reports every
    // binding that needed this view.
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onDelClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageButton.class);
    delView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the main thread
    // has run again, so a rapid double tap calls onDelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    target.tvAddTips = Utils.findRequiredViewAsType(source, R.id.tv_add_tips, "field 'tvAddTips'", TextView.class);
    target.imgAudioPlay = Utils.findRequiredViewAsType(source, R.id.img_audio_play, "field 'imgAudioPlay'", ImageView.class);
    target.llFile = Utils.findRequiredView(source, R.id.ll_file, "field 'llFile'");
    target.imgFilePlay = Utils.findRequiredViewAsType(source, R.id.img_file_play, "field 'imgFilePlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    SendChatPicAdapter2.viewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.flImg = null;
    target.imgVideoPlay = null;
    target.del = null;
    target.flAdd = null;
    target.tvAddTips = null;
    target.imgAudioPlay = null;
    target.llFile = null;
    target.imgFilePlay = null;

    // Removing the listener releases the anonymous class's captured reference to target.
    delView.setOnClickListener(null);
    delView = null;
  }
}

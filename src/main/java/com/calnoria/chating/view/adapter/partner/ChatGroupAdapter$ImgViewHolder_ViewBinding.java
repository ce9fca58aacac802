/*
 * Connects an ImgViewHolder to its picture row. It stores the avatar, the image bubble, the time
 * text, the video tag and the three upload-progress views from source into the holder. It also
 * attaches debouncing click listeners to the avatar and the bubble. The bubble listener passes the
 * clicked view on to itemClick, which compares that view's id. The two clickable views are kept
 * here so unbind can strip their listeners, and unbind throws if it runs twice.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.RoundProgressBar;

public class ChatGroupAdapter$ImgViewHolder_ViewBinding implements Unbinder {
  private ChatGroupAdapter.ImgViewHolder target;

  /**
   * Avatar view, kept for listener removal in unbind.
   */
  private View view7f0a02b1;

  private View view7f0a00b4;

  public ChatGroupAdapter$ImgViewHolder_ViewBinding(final ChatGroupAdapter.ImgViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgHead' and method 'onHeadImgClick'");
    target.imgHead = Utils.castView(view, R.id.img_icon, "field 'imgHead'", ImageView.class);
    view7f0a02b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadImgClick();
      }
    });
    // Both picture layouts that build this holder must contain bubble_img, or findRequiredView
    // throws here.
    view = Utils.findRequiredView(source, R.id.bubble_img, "field 'imageView' and method 'itemClick'");
    target.imageView = Utils.castView(view, R.id.bubble_img, "field 'imageView'", ImageView.class);
    view7f0a00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTime'", TextView.class);
    target.imgVideTag = Utils.findRequiredViewAsType(source, R.id.img_video_tag, "field 'imgVideTag'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.flProgress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'flProgress'", FrameLayout.class);
    // findRequiredViewAsType casts to RoundProgressBar, so the view under round_process_bar must
    // be that class or binding fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.round_process_bar, "field 'progressBar'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatGroupAdapter.ImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.imgHead = null;
    target.imageView = null;
    target.tvTime = null;
    target.imgVideTag = null;
    target.tvProgress = null;
    target.flProgress = null;
    target.progressBar = null;

    view7f0a02b1.setOnClickListener(null);
    view7f0a02b1 = null;
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
  }
}

/*
 * Connects a LocationViewHolder. The avatar and the map-preview bubble are looked up, stored in
 * the holder, and given debouncing click listeners that call onHeadImgClick and the no-argument
 * itemClick. The time and title text views are only stored. unbind nulls the four holder fields,
 * removes both listeners, and may run once.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private ChatGroupAdapter.LocationViewHolder target;

  /**
   * Both clickable views are held here so unbind can detach their listeners after the holder
   * fields are nulled.
   */
  private View view7f0a02b1;

  private View view7f0a00b4;

  public ChatGroupAdapter$LocationViewHolder_ViewBinding(
      final ChatGroupAdapter.LocationViewHolder target, View source) {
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
    view = Utils.findRequiredView(source, R.id.bubble_img, "field 'imageView' and method 'itemClick'");
    target.imageView = Utils.castView(view, R.id.bubble_img, "field 'imageView'", ImageView.class);
    view7f0a00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the picture holder's binding, the clicked view is not passed on; itemClick reads
        // the row's coordinates itself.
        target.itemClick();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatGroupAdapter.LocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call finds target null and throws IllegalStateException.
    this.target = null;

    target.imgHead = null;
    target.imageView = null;
    target.tvTime = null;
    target.tvTitle = null;

    view7f0a02b1.setOnClickListener(null);
    view7f0a02b1 = null;
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
  }
}

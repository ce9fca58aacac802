/*
 * Connects a complaint row holder to its views. It fills the holder's text, avatar and nine-grid
 * fields from required views looked up by id. It then attaches a debounced listener to card_view
 * that calls itemClick with the tapped view. card_view has no holder field, so it is kept only
 * here for detaching its listener later. unbind nulls the target first, which makes a second call
 * throw, then clears each field and removes the listener.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;

public class CompaintShowAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompaintShowAdapter.MyViewHolder target;

  private View cardView;

  public CompaintShowAdapter$MyViewHolder_ViewBinding(final CompaintShowAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.ninePic = Utils.findRequiredViewAsType(source, R.id.nine_pic, "field 'ninePic'", NineGridlayout.class);
    // The description names only the method because card_view is not bound to any holder field.
    view = Utils.findRequiredView(source, R.id.card_view, "method 'itemClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because itemClick switches on its id.
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompaintShowAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTag = null;
    target.tvType = null;
    target.tvTimes = null;
    target.ninePic = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}

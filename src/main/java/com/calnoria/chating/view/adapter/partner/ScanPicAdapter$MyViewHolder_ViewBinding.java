/*
 * Wires a ScanPicAdapter image-row holder to its views. It looks up the two scroll containers,
 * both image views and the progress bar. Clicks on the long image and on the base frame both go to
 * the same itemClick. unbind nulls the fields and detaches both listeners, and it throws if called
 * twice.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.JellyScrollView;

public class ScanPicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScanPicAdapter.MyViewHolder target;

  /**
   * The long image view, kept so that unbind can remove its click listener.
   */
  private View view7f0a02b2;

  /**
   * The base frame view, kept for the same reason; the holder has no field for it.
   */
  private View view7f0a01e9;

  public ScanPicAdapter$MyViewHolder_ViewBinding(final ScanPicAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.scrollViewLong = Utils.findRequiredViewAsType(source, R.id.scroll_view_long, "field 'scrollViewLong'", JellyScrollView.class);
    target.scrollViewSort = Utils.findRequiredViewAsType(source, R.id.scroll_view_sort, "field 'scrollViewSort'", LinearLayout.class);
    target.imgIconSort = Utils.findRequiredViewAsType(source, R.id.img_icon_sort, "field 'imgIconSort'", ImageView.class);
    // One lookup serves both the imgIconLong field and its click handler. castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_icon_long, "field 'imgIconLong' and method 'itemClick'");
    target.imgIconLong = Utils.castView(view, R.id.img_icon_long, "field 'imgIconLong'", ImageView.class);
    view7f0a02b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The base frame gets only a click handler, so this binding is the only place that holds it.
    view = Utils.findRequiredView(source, R.id.fl_img_base, "method 'itemClick'");
    view7f0a01e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanPicAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollViewLong = null;
    target.scrollViewSort = null;
    target.imgIconSort = null;
    target.imgIconLong = null;
    target.progressBar = null;

    // Removes the listeners so the views stop referencing the holder whose fields were just
    // cleared.
    view7f0a02b2.setOnClickListener(null);
    view7f0a02b2 = null;
    view7f0a01e9.setOnClickListener(null);
    view7f0a01e9 = null;
  }
}

/*
 * Connects a ScanMediaAdapter row holder to its row view: each holder field is set from the view
 * found by its id, and clicks on the img_icon_long and fl_img_base views are both sent to the
 * holder's itemClick. The constructor does all the wiring at once. unbind reverses it by clearing
 * the fields and detaching both click listeners, and it may run only once per binding.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.JellyScrollView;

public class ScanMediaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScanMediaAdapter.MyViewHolder target;

  private View imgIconLongView;

  private View flImgBaseView;

  public ScanMediaAdapter$MyViewHolder_ViewBinding(ScanMediaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.scrollViewLong = Utils.findRequiredViewAsType(source, R.id.scroll_view_long, "field 'scrollViewLong'", JellyScrollView.class);
    target.scrollViewSort = Utils.findRequiredViewAsType(source, R.id.scroll_view_sort, "field 'scrollViewSort'", LinearLayout.class);
    target.imgIconSort = Utils.findRequiredViewAsType(source, R.id.img_icon_sort, "field 'imgIconSort'", ImageView.class);
    // img_icon_long is both a field and a click target, so the view is looked up once, cast for
    // the field and kept in imgIconLongView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.img_icon_long, "field 'imgIconLong' and method 'itemClick'");
    target.imgIconLong = Utils.castView(view, R.id.img_icon_long, "field 'imgIconLong'", ImageView.class);
    imgIconLongView = view;
    // ButterKnife's debouncing listener drops a second click that arrives while an earlier one is
    // still being handled, so rapid double taps call itemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rl_long = Utils.findRequiredViewAsType(source, R.id.rl_long, "field 'rl_long'", RelativeLayout.class);
    // fl_img_base is only a click target with no holder field, so only the raw view reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_img_base, "method 'itemClick'");
    flImgBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanMediaAdapter.MyViewHolder target = this.target;
    // A second unbind fails loudly here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollViewLong = null;
    target.scrollViewSort = null;
    target.imgIconSort = null;
    target.imgIconLong = null;
    target.progressBar = null;
    target.rl_long = null;

    // Detaching the listeners drops the anonymous listeners, which still refer to the holder
    // through target.
    imgIconLongView.setOnClickListener(null);
    imgIconLongView = null;
    flImgBaseView.setOnClickListener(null);
    flImgBaseView = null;
  }
}

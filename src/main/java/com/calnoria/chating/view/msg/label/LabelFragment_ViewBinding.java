/*
 * Binds LabelFragment's five view fields and routes clicks on three views to its onClick, then
 * undoes both in unbind. The constructor must run against the inflated fragment layout. unbind
 * removes the click listeners and nulls every reference, and a second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.calnoria.chating.view.msg.label;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBannerCircle;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class LabelFragment_ViewBinding implements Unbinder {
  private LabelFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the two
   * fields below.
   */
  private View llAddPicsView;

  private View tvAddPicsView;

  private View tvPostLableView;

  public LabelFragment_ViewBinding(final LabelFragment target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tags_my_yx, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBannerCircle.class);
    target.ll_my_lable = Utils.findRequiredViewAsType(source, R.id.ll_my_lable, "field 'll_my_lable'", LinearLayout.class);
    target.ll_empty_lable = Utils.findRequiredViewAsType(source, R.id.ll_empty_lable, "field 'll_empty_lable'", LinearLayout.class);
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all three clickable
    // views.
    view = Utils.findRequiredView(source, R.id.ll_add_pics, "method 'onClick'");
    llAddPicsView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession and passes the rest to
    // onClick with the clicked view, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_pics, "method 'onClick'");
    tvAddPicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_lable, "method 'onClick'");
    tvPostLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.recyclerView = null;
    target.banner = null;
    target.ll_my_lable = null;
    target.ll_empty_lable = null;

    // Clearing the listeners removes the views' references to the anonymous listeners, which hold
    // the fragment.
    llAddPicsView.setOnClickListener(null);
    llAddPicsView = null;
    tvAddPicsView.setOnClickListener(null);
    tvAddPicsView = null;
    tvPostLableView.setOnClickListener(null);
    tvPostLableView = null;
  }
}

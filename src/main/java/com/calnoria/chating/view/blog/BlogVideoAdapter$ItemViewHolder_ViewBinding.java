/*
 * Connects an ItemViewHolder to its inflated row. The constructor looks up each required child
 * view and casts it to the holder's field type. It attaches debouncing click listeners to the
 * cover image and to the bottom bar, and both pass the clicked view to the holder's itemClick,
 * which switches on its id. unbind nulls target first, so a repeated call throws; it then clears
 * all nine fields and removes both listeners.
 */
package com.calnoria.chating.view.blog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class BlogVideoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BlogVideoAdapter.ItemViewHolder target;

  /**
   * Stored apart from target.imgView because unbind nulls the holder's fields before it detaches
   * the listeners.
   */
  private View imgViewClickTarget;

  private View llBottomBgClickTarget;

  public BlogVideoAdapter$ItemViewHolder_ViewBinding(final BlogVideoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the imgView field and the click handler, so the view is found once
    // and then cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.img_view, "field 'imgView' and method 'itemClick'");
    target.imgView = Utils.castView(view, R.id.img_view, "field 'imgView'", SimpleDraweeView.class);
    imgViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.imgEyes = Utils.findRequiredViewAsType(source, R.id.img_eyes, "field 'imgEyes'", ImageView.class);
    // llBottomBg is declared as a plain View, so unlike imgView above it is assigned without a
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_bottom_bg, "field 'llBottomBg' and method 'itemClick'");
    target.llBottomBg = view;
    llBottomBgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.img_good = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'img_good'", ImageView.class);
    target.good_num = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'good_num'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogVideoAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.tvMsg = null;
    target.imgEyes = null;
    target.llBottomBg = null;
    target.tvGoodNum = null;
    target.imgHead = null;
    target.tvName = null;
    target.img_good = null;
    target.good_num = null;

    imgViewClickTarget.setOnClickListener(null);
    imgViewClickTarget = null;
    llBottomBgClickTarget.setOnClickListener(null);
    llBottomBgClickTarget = null;
  }
}

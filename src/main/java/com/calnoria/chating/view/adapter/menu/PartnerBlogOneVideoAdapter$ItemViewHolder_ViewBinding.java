/*
 * Wires an ItemViewHolder to its row layout. The constructor resolves each bound view by id,
 * casting where the field has a narrower type. It also attaches debounced click listeners to the
 * image and to the bottom bar, and both call itemClick with the clicked view so the holder can
 * branch on its id. The two clicked views are kept in their own fields so unbind can detach their
 * listeners after nulling the holder's references. unbind throws if the binding was already
 * cleared.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class PartnerBlogOneVideoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PartnerBlogOneVideoAdapter.ItemViewHolder target;

  private View viewImgView;

  private View viewLlBottomBg;

  public PartnerBlogOneVideoAdapter$ItemViewHolder_ViewBinding(PartnerBlogOneVideoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The image is both a field and a click source. It is found once as a plain View, then cast
    // for the field, and the uncast reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.img_view, "field 'imgView' and method 'itemClick'");
    target.imgView = Utils.castView(view, R.id.img_view, "field 'imgView'", SimpleDraweeView.class);
    viewImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvDelData = Utils.findRequiredView(source, R.id.tv_del_data, "field 'tvDelData'");
    // This id comes from the city picker library's R class rather than the app's, so the inflated
    // row must contain a view with that library id or the lookup throws.
    target.tvLocation = Utils.findRequiredViewAsType(source, com.zaaach.citypicker.R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.imgEyes = Utils.findRequiredViewAsType(source, R.id.img_eyes, "field 'imgEyes'", ImageView.class);
    // Like the image, the bottom bar feeds both a field and a click listener. The holder tells the
    // two clicks apart by comparing the passed view's id.
    view = Utils.findRequiredView(source, R.id.ll_bottom_bg, "field 'llBottomBg' and method 'itemClick'");
    target.llBottomBg = view;
    viewLlBottomBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    PartnerBlogOneVideoAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.tvDelData = null;
    target.tvLocation = null;
    target.tvMsg = null;
    target.tvTag = null;
    target.imgEyes = null;
    target.llBottomBg = null;
    target.tvGoodNum = null;
    target.imgTop = null;

    // Listeners are removed through the saved views, because the holder's own fields were already
    // nulled above.
    viewImgView.setOnClickListener(null);
    viewImgView = null;
    viewLlBottomBg.setOnClickListener(null);
    viewLlBottomBg = null;
  }
}

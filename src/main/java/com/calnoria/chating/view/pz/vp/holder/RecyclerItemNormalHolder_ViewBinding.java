package com.calnoria.chating.view.pz.vp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.stx.xhb.xbanner.XCommonViewBanner;

/**
 * Binds one page of the vertical share-table pager: the banner, its container and the two pictures.
 * unbind() may run only once.
 */
public class RecyclerItemNormalHolder_ViewBinding implements Unbinder {
  private RecyclerItemNormalHolder target;

  public RecyclerItemNormalHolder_ViewBinding(final RecyclerItemNormalHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XCommonViewBanner.class);
    target.layout_banner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layout_banner'", LinearLayout.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.iv_banner_top = Utils.findRequiredViewAsType(source, R.id.iv_banner_top, "field 'iv_banner_top'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyclerItemNormalHolder target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.layout_banner = null;
    target.img_pic = null;
    target.iv_banner_top = null;
  }
}

/*
 * Connects the shop screen's layout to its fields and to its single onClick method. Each required
 * view is looked up by id and cast to the declared type. The four clickable views get a listener
 * that forwards to onClick, and each is kept in a field so unbind can remove that listener again.
 * unbind nulls the fields, detaches the four listeners and throws if called a second time.
 */
package com.calnoria.chating.view.live.addSale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectLiveSaleShopActivity_ViewBinding implements Unbinder {
  private SelectLiveSaleShopActivity target;

  /**
   * These four fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131361962;

  private View view2131362552;

  private View view2131362633;

  private View view2131362813;

  public SelectLiveSaleShopActivity_ViewBinding(SelectLiveSaleShopActivity target) {
    // Binds against the window's decor view, so every id must be found in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLiveSaleShopActivity_ViewBinding(SelectLiveSaleShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvSearchTxt = Utils.findRequiredViewAsType(source, R.id.tv_search_txt, "field 'tvSearchTxt'", EditText.class);
    // This id comes from com.zaaach.citypicker.R, the same R the activity imports for img_search.
    // The one view serves both as the imgSearch field and as a click source.
    view = Utils.findRequiredView(source, com.zaaach.citypicker.R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, com.zaaach.citypicker.R.id.img_search, "field 'imgSearch'", ImageView.class);
    view2131362552 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'tvSearchTip'", TextView.class);
    target.tvSearchNoOne = Utils.findRequiredViewAsType(source, R.id.tv_search_no_one, "field 'tvSearchNoOne'", TextView.class);
    target.rlSearchTip = Utils.findRequiredViewAsType(source, R.id.rl_search_tip, "field 'rlSearchTip'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.fav_top_plane, "field 'topTitle'", TextView.class);
    // Bound for clicks only. The activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back_punch, "method 'onClick'");
    view2131362633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_layout, "method 'onClick'");
    view2131361962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onClick'");
    view2131362813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLiveSaleShopActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchTxt = null;
    target.imgSearch = null;
    target.tvSearchTip = null;
    target.tvSearchNoOne = null;
    target.rlSearchTip = null;
    target.viewPager = null;
    target.topTitle = null;

    // Removing each listener drops the views' reference to the activity through the forwarding
    // listener.
    view2131362552.setOnClickListener(null);
    view2131362552 = null;
    view2131362633.setOnClickListener(null);
    view2131362633 = null;
    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131362813.setOnClickListener(null);
    view2131362813 = null;
  }
}

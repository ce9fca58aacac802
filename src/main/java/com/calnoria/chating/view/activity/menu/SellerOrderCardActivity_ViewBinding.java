/*
 * Connects SellerOrderCardActivity to its layout. The constructor looks up thirty views by id and
 * stores them in the activity's fields. It then attaches debounced click listeners to three more
 * views, and all three forward to the activity's itemClick. unbind reverses this: it nulls every
 * field on the activity, detaches the three listeners and drops its own reference to the target.
 * Calls must come in order: construct once after the layout is set, then unbind once, since a
 * second unbind throws.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnoria.chating.view.activity.R;

public class SellerOrderCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private SellerOrderCardActivity target;

  /**
   * Kept only so unbind can remove the listener set on the top_plane view; the two fields below
   * serve the same purpose for their views.
   */
  private View topPlaneView;

  private View llNormalTabView;

  private View llPjTabView;

  /**
   * With no explicit root, ids are resolved against the window's decor view, so the activity's
   * content must already be set or every required lookup fails.
   */
  public SellerOrderCardActivity_ViewBinding(SellerOrderCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellerOrderCardActivity_ViewBinding(final SellerOrderCardActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing under
    // source or the view is not of the given class. A layout that drops any of these ids therefore
    // breaks construction of the whole binding instead of leaving a null field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // The view with id iv_right lands in the field named tbnSwitch; ids and field names also
    // differ for tabLayout, tabLayout2, viewPager and viewPager2.
    target.tbnSwitch = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
    target.layout_seller_tab = Utils.findRequiredViewAsType(source, R.id.layout_seller_tab, "field 'layout_seller_tab'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_seller, "field 'tabLayout'", SlidingTabLayout.class);
    target.tabLayout2 = Utils.findRequiredViewAsType(source, R.id.tab_layout_seller2, "field 'tabLayout2'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_seller, "field 'viewPager'", ViewPager.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.vp_seller2, "field 'viewPager2'", ViewPager.class);
    target.tv_normal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tv_normal'", TextView.class);
    // Plain findRequiredView returns an untyped View, so the two tab underline fields are held as
    // View.
    target.view_normal_tab = Utils.findRequiredView(source, R.id.view_normal_tab, "field 'view_normal_tab'");
    target.tv_pj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tv_pj'", TextView.class);
    target.view_pj_tab = Utils.findRequiredView(source, R.id.view_pj_tab, "field 'view_pj_tab'");
    target.layout_buyer_corner = Utils.findRequiredViewAsType(source, R.id.layout_buyer_corner, "field 'layout_buyer_corner'", LinearLayout.class);
    target.tv_buyer_corner_total = Utils.findRequiredViewAsType(source, R.id.tv_buyer_corner_total, "field 'tv_buyer_corner_total'", TextView.class);
    target.tv_buyer_corner_unPaid = Utils.findRequiredViewAsType(source, R.id.tv_buyer_corner_unPaid, "field 'tv_buyer_corner_unPaid'", TextView.class);
    target.tv_buyer_corner_unExpense = Utils.findRequiredViewAsType(source, R.id.tv_buyer_corner_unExpense, "field 'tv_buyer_corner_unExpense'", TextView.class);
    target.tv_buyer_corner_proceed = Utils.findRequiredViewAsType(source, R.id.tv_buyer_corner_proceed, "field 'tv_buyer_corner_proceed'", TextView.class);
    target.tv_buyer_corner_finish = Utils.findRequiredViewAsType(source, R.id.tv_buyer_corner_finish, "field 'tv_buyer_corner_finish'", TextView.class);
    target.tv_buyer_corner_cancel = Utils.findRequiredViewAsType(source, R.id.tv_buyer_corner_cancel, "field 'tv_buyer_corner_cancel'", TextView.class);
    target.layout_seller_corner0 = Utils.findRequiredViewAsType(source, R.id.layout_seller_corner0, "field 'layout_seller_corner0'", LinearLayout.class);
    target.tv_seller_corner_total = Utils.findRequiredViewAsType(source, R.id.tv_seller_corner_total, "field 'tv_seller_corner_total'", TextView.class);
    target.tv_seller_corner_unPaid = Utils.findRequiredViewAsType(source, R.id.tv_seller_corner_unPaid, "field 'tv_seller_corner_unPaid'", TextView.class);
    target.tv_seller_corner_unExpense = Utils.findRequiredViewAsType(source, R.id.tv_seller_corner_unExpense, "field 'tv_seller_corner_unExpense'", TextView.class);
    target.tv_seller_corner_proceed = Utils.findRequiredViewAsType(source, R.id.tv_seller_corner_proceed, "field 'tv_seller_corner_proceed'", TextView.class);
    target.tv_seller_corner_finish = Utils.findRequiredViewAsType(source, R.id.tv_seller_corner_finish, "field 'tv_seller_corner_finish'", TextView.class);
    target.tv_seller_corner_cancel = Utils.findRequiredViewAsType(source, R.id.tv_seller_corner_cancel, "field 'tv_seller_corner_cancel'", TextView.class);
    target.layout_seller_corner1 = Utils.findRequiredViewAsType(source, R.id.layout_seller_corner1, "field 'layout_seller_corner1'", LinearLayout.class);
    target.tv_seller_corner_checking_pj = Utils.findRequiredViewAsType(source, R.id.tv_seller_corner_checking_pj, "field 'tv_seller_corner_checking_pj'", TextView.class);
    target.tv_seller_corner_unRate_pj = Utils.findRequiredViewAsType(source, R.id.tv_seller_corner_unRate_pj, "field 'tv_seller_corner_unRate_pj'", TextView.class);
    target.tv_seller_corner_finish_pj = Utils.findRequiredViewAsType(source, R.id.tv_seller_corner_finish_pj, "field 'tv_seller_corner_finish_pj'", TextView.class);
    target.tv_seller_corner_cancel_pj = Utils.findRequiredViewAsType(source, R.id.tv_seller_corner_cancel_pj, "field 'tv_seller_corner_cancel_pj'", TextView.class);
    // The local variable view is reused for each of the three click targets, and each is copied
    // into its own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches itemClick once. The one
    // itemClick method receives clicks from all three views, with the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal_tab, "method 'itemClick'");
    llNormalTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pj_tab, "method 'itemClick'");
    llPjTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellerOrderCardActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of touching
    // an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tbnSwitch = null;
    target.layout_seller_tab = null;
    target.tabLayout = null;
    target.tabLayout2 = null;
    target.viewPager = null;
    target.viewPager2 = null;
    target.tv_normal = null;
    target.view_normal_tab = null;
    target.tv_pj = null;
    target.view_pj_tab = null;
    target.layout_buyer_corner = null;
    target.tv_buyer_corner_total = null;
    target.tv_buyer_corner_unPaid = null;
    target.tv_buyer_corner_unExpense = null;
    target.tv_buyer_corner_proceed = null;
    target.tv_buyer_corner_finish = null;
    target.tv_buyer_corner_cancel = null;
    target.layout_seller_corner0 = null;
    target.tv_seller_corner_total = null;
    target.tv_seller_corner_unPaid = null;
    target.tv_seller_corner_unExpense = null;
    target.tv_seller_corner_proceed = null;
    target.tv_seller_corner_finish = null;
    target.tv_seller_corner_cancel = null;
    target.layout_seller_corner1 = null;
    target.tv_seller_corner_checking_pj = null;
    target.tv_seller_corner_unRate_pj = null;
    target.tv_seller_corner_finish_pj = null;
    target.tv_seller_corner_cancel_pj = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    llNormalTabView.setOnClickListener(null);
    llNormalTabView = null;
    llPjTabView.setOnClickListener(null);
    llPjTabView = null;
  }
}

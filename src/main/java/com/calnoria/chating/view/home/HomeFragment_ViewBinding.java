/*
 * Binds a HomeFragment's views and click handlers to its layout through ButterKnife's Unbinder
 * contract. The constructor looks up each required view in the source view, stores the ones the
 * fragment keeps in its fields, and attaches a debouncing listener to nine clickable views. Every
 * one of those listeners calls the same target.itemClickDelay, passing the clicked view. unbind
 * must run once, after construction: it clears the fragment's fields, detaches the listeners and
 * drops the kept views, and a second call throws.
 */
package com.calnoria.chating.view.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and later uses that null to detect a
   * repeated call.
   */
  private HomeFragment target;

  /**
   * The nine View fields each hold one clickable view, so unbind can remove its listener even when
   * the fragment keeps no field for it.
   */
  private View view7f0a05f3;

  private View view7f0a0640;

  private View view7f0a06c4;

  private View view7f0a0b2c;

  private View view7f0a0d59;

  private View view7f0a0d8c;

  private View view7f0a02f8;

  private View view7f0a02e2;

  private View view7f0a02f7;

  /**
   * Views are looked up in order; a missing id or a view of the wrong class makes Utils throw, and
   * the quoted description names the affected field or method in that message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // This view is both stored as nearLayout and made clickable, so the one lookup feeds the cast,
    // the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.ll_near_tab, "field 'nearLayout' and method 'itemClickDelay'");
    target.nearLayout = Utils.castView(view, R.id.ll_near_tab, "field 'nearLayout'", LinearLayout.class);
    view7f0a05f3 = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach itemClickDelay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.nearText = Utils.findRequiredViewAsType(source, R.id.tv_near_tab, "field 'nearText'", TextView.class);
    target.nearView = Utils.findRequiredView(source, R.id.view_near_tab, "field 'nearView'");
    view = Utils.findRequiredView(source, R.id.ll_recommend_tab, "field 'recommendLayout' and method 'itemClickDelay'");
    target.recommendLayout = Utils.castView(view, R.id.ll_recommend_tab, "field 'recommendLayout'", LinearLayout.class);
    view7f0a0640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.recommendText = Utils.findRequiredViewAsType(source, R.id.tv_recommend_tab, "field 'recommendText'", TextView.class);
    target.recommendView = Utils.findRequiredView(source, R.id.view_recommend_tab, "field 'recommendView'");
    view = Utils.findRequiredView(source, R.id.ll_will_eat_tab, "field 'eatLayout' and method 'itemClickDelay'");
    target.eatLayout = Utils.castView(view, R.id.ll_will_eat_tab, "field 'eatLayout'", LinearLayout.class);
    view7f0a06c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.eatText = Utils.findRequiredViewAsType(source, R.id.tv_will_eat_tab, "field 'eatText'", TextView.class);
    target.eatView = Utils.findRequiredView(source, R.id.view_will_eat_tab, "field 'eatView'");
    // frameLayout is only stored; it gets no click listener.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_home_layout, "field 'frameLayout'", FrameLayout.class);
    // This id, like img_search below, is taken from the citypicker library's R class rather than
    // the app's own.
    view = Utils.findRequiredView(source, com.zaaach.citypicker.R.id.tv_location, "field 'locationText' and method 'itemClickDelay'");
    target.locationText = Utils.castView(view, com.zaaach.citypicker.R.id.tv_location, "field 'locationText'", TextView.class);
    view7f0a0b2c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_type, "field 'tvTagType' and method 'itemClickDelay'");
    target.tvTagType = Utils.castView(view, R.id.tv_tag_type, "field 'tvTagType'", TextView.class);
    view7f0a0d59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_news_number, "field 'numberText'", TextView.class);
    // From here on, four views get only a click handler and no fragment field; the View field is
    // their sole reference.
    view = Utils.findRequiredView(source, R.id.tv_title_more, "method 'itemClickDelay'");
    view7f0a0d8c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaaach.citypicker.R.id.img_search, "method 'itemClickDelay'");
    view7f0a02f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_news, "method 'itemClickDelay'");
    view7f0a02e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'itemClickDelay'");
    view7f0a02f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local so its fields can still be cleared after this.target is
    // nulled.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means any later call to unbind hits the exception above.
    this.target = null;

    target.nearLayout = null;
    target.nearText = null;
    target.nearView = null;
    target.recommendLayout = null;
    target.recommendText = null;
    target.recommendView = null;
    target.eatLayout = null;
    target.eatText = null;
    target.eatView = null;
    target.frameLayout = null;
    target.locationText = null;
    target.tvTagType = null;
    target.numberText = null;

    // Removing each listener drops the anonymous classes that capture the fragment, so the views
    // stop referencing it.
    view7f0a05f3.setOnClickListener(null);
    view7f0a05f3 = null;
    view7f0a0640.setOnClickListener(null);
    view7f0a0640 = null;
    view7f0a06c4.setOnClickListener(null);
    view7f0a06c4 = null;
    view7f0a0b2c.setOnClickListener(null);
    view7f0a0b2c = null;
    view7f0a0d59.setOnClickListener(null);
    view7f0a0d59 = null;
    view7f0a0d8c.setOnClickListener(null);
    view7f0a0d8c = null;
    view7f0a02f8.setOnClickListener(null);
    view7f0a02f8 = null;
    view7f0a02e2.setOnClickListener(null);
    view7f0a02e2 = null;
    view7f0a02f7.setOnClickListener(null);
    view7f0a02f7 = null;
  }
}

/*
 * Connects the search activity's view fields to views found under a root view, and sends clicks on
 * four views to SearchMainActivity.itemClick through debouncing listeners. The constructor must
 * run before the activity touches those fields. unbind later nulls the fields and removes the
 * listeners, and it may be called only once.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class SearchMainActivity_ViewBinding implements Unbinder {
  private SearchMainActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View view7f0a07b3;

  private View view7f0a02de;

  private View view7f0a0ba0;

  private View view7f0a0285;

  public SearchMainActivity_ViewBinding(SearchMainActivity target) {
    // Searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMainActivity_ViewBinding(final SearchMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the field if the view cannot be
    // found or cast.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.recyTag = Utils.findRequiredViewAsType(source, R.id.recy_tag, "field 'recyTag'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_history_home, "field 'flowLayout'", TagFlowLayout.class);
    target.flSearchPartner = Utils.findRequiredView(source, R.id.fl_search_partner, "field 'flSearchPartner'");
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
    target.llTips = Utils.findRequiredView(source, R.id.ll_tips, "field 'llTips'");
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a07b3 = view;
    // The debouncing listener drops clicks that arrive right after one it handled; itemClick then
    // applies its own fast-click check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'itemClick'");
    view7f0a02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'itemClick'");
    view7f0a0ba0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_history, "method 'itemClick'");
    view7f0a0285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMainActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.editSearch = null;
    target.recyTag = null;
    target.flowLayout = null;
    target.flSearchPartner = null;
    target.llHistory = null;
    target.recyHistory = null;
    target.llTips = null;

    // Removing the listeners also drops their references back to the activity.
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
    view7f0a0ba0.setOnClickListener(null);
    view7f0a0ba0 = null;
    view7f0a0285.setOnClickListener(null);
    view7f0a0285 = null;
  }
}

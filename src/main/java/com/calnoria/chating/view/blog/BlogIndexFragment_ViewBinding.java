/*
 * Connects BlogIndexFragment to the views of its inflated layout and sends clicks on seven of
 * those views to the fragment's onClick. The constructor finds each view by id, casts it to the
 * field's type where needed and stores it in the fragment's fields. Views that get a debounced
 * click listener are also kept in this object's private fields. unbind must run once after
 * construction: it clears the fragment's view fields and detaches every listener. A second call
 * throws IllegalStateException.
 */
package com.calnoria.chating.view.blog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BlogIndexFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private BlogIndexFragment target;

  /**
   * Each view given a click listener is stored here, because several of them
   * (img_search_attention, ll_not_attention and others) have no field on the fragment, yet unbind
   * must still reach them to remove the listener.
   */
  private View cityTabView;
  private View followTabView;
  private View imgSearchAttentionView;
  private View notAttentionView;
  private View allAttentionView;
  private View closeView;
  private View goCheckView;

  public BlogIndexFragment_ViewBinding(final BlogIndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.rv_blog = Utils.findRequiredViewAsType(source, R.id.rv_blog, "field 'rv_blog'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // One lookup serves both the ll_city_tab field and the click listener, so the error text names
    // both uses.
    view = Utils.findRequiredView(source, R.id.ll_city_tab, "field 'll_city_tab' and method 'onClick'");
    target.ll_city_tab = Utils.castView(view, R.id.ll_city_tab, "field 'll_city_tab'", LinearLayout.class);
    cityTabView = view;
    // All seven listeners call the same target.onClick, so the fragment can only tell the clicks
    // apart from v, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // view_city_tab is stored as a plain View, so no cast is made.
    target.view_city_tab = Utils.findRequiredView(source, R.id.view_city_tab, "field 'view_city_tab'");
    target.iv_city = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'iv_city'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow_tab, "field 'll_follow_tab' and method 'onClick'");
    target.ll_follow_tab = Utils.castView(view, R.id.ll_follow_tab, "field 'll_follow_tab'", LinearLayout.class);
    followTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.view_follow_tab = Utils.findRequiredView(source, R.id.view_follow_tab, "field 'view_follow_tab'");
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLayout'", LinearLayout.class);
    target.attentionLayout = Utils.findRequiredView(source, R.id.ll_attention, "field 'attentionLayout'");
    // This view only gets a listener and is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.img_search_attention, "method 'onClick'");
    imgSearchAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_attention, "method 'onClick'");
    notAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_attention, "method 'onClick'");
    allAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_check, "method 'onClick'");
    goCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then set to null before any cleanup, so a repeated call finds null
    // and throws instead of clearing twice.
    BlogIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references any bound view.
    target.rv_blog = null;
    target.swipeRefreshLayout = null;
    target.ll_city_tab = null;
    target.tv_city = null;
    target.view_city_tab = null;
    target.iv_city = null;
    target.ll_follow_tab = null;
    target.tv_follow = null;
    target.view_follow_tab = null;
    target.ll_recommend = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.attentionLayout = null;

    // Each stored view is non-null here, because findRequiredView throws rather than returning
    // null; its listener is removed before the reference is dropped.
    cityTabView.setOnClickListener(null);
    cityTabView = null;
    followTabView.setOnClickListener(null);
    followTabView = null;
    imgSearchAttentionView.setOnClickListener(null);
    imgSearchAttentionView = null;
    notAttentionView.setOnClickListener(null);
    notAttentionView = null;
    allAttentionView.setOnClickListener(null);
    allAttentionView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    goCheckView.setOnClickListener(null);
    goCheckView = null;
  }
}

/*
 * Connects a PzVpFragment to its inflated layout. Construction looks up every required child in
 * the source view, assigns fourteen of them to fragment fields, and sends clicks from seven views
 * into one onClick(View) on the fragment. The tab layouts for play, time, huaxiang and topic are
 * both fields and click sources. The filter, send and search views are listener-only and are
 * tracked just here. unbind clears the fields, then the listeners, and may run only once.
 */
package com.calnoria.chating.view.pz.vp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzVpFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means bindings are gone.
   */
  private PzVpFragment target;

  /**
   * Holds the play tab so unbind can detach its listener; the other six view fields serve the same
   * purpose for their views.
   */
  private View viewLayoutTabPlay;

  private View viewLayoutTabTime;

  private View viewLayoutTabHuaxiang;

  private View viewLayoutTabTopic;

  private View viewIvFilter;

  private View viewIvPzSend;

  private View viewRlSearch;

  /**
   * Every id looked up must exist under source with the expected class. Otherwise ButterKnife's
   * Utils throws IllegalStateException that names the field or method from the description,
   * leaving earlier fields already assigned.
   */
  public PzVpFragment_ViewBinding(final PzVpFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // One untyped lookup feeds both the typed field, through castView, and the listener below, so
    // the view is found only once.
    view = Utils.findRequiredView(source, R.id.layout_tab_play, "field 'layout_tab_play' and method 'onClick'");
    target.layout_tab_play = Utils.castView(view, R.id.layout_tab_play, "field 'layout_tab_play'", LinearLayout.class);
    viewLayoutTabPlay = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run, so
    // rapid taps produce a single onClick. Because it captures target, the listener ties the view
    // to the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click source shares this method; the fragment distinguishes them by the view
        // argument.
        target.onClick(v);
      }
    });
    target.tv_tab_play = Utils.findRequiredViewAsType(source, R.id.tv_tab_play, "field 'tv_tab_play'", TextView.class);
    target.iv_tab_play = Utils.findRequiredViewAsType(source, R.id.iv_tab_play, "field 'iv_tab_play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_tab_time, "field 'layout_tab_time' and method 'onClick'");
    target.layout_tab_time = Utils.castView(view, R.id.layout_tab_time, "field 'layout_tab_time'", LinearLayout.class);
    viewLayoutTabTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tab_time = Utils.findRequiredViewAsType(source, R.id.tv_tab_time, "field 'tv_tab_time'", TextView.class);
    target.iv_tab_time = Utils.findRequiredViewAsType(source, R.id.iv_tab_time, "field 'iv_tab_time'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_tab_huaxiang, "field 'layout_tab_huaxiang' and method 'onClick'");
    target.layout_tab_huaxiang = Utils.castView(view, R.id.layout_tab_huaxiang, "field 'layout_tab_huaxiang'", LinearLayout.class);
    viewLayoutTabHuaxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tab_huaxiang = Utils.findRequiredViewAsType(source, R.id.tv_tab_huaxiang, "field 'tv_tab_huaxiang'", TextView.class);
    target.iv_tab_huaxiang = Utils.findRequiredViewAsType(source, R.id.iv_tab_huaxiang, "field 'iv_tab_huaxiang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_tab_topic, "field 'layout_tab_topic' and method 'onClick'");
    target.layout_tab_topic = Utils.castView(view, R.id.layout_tab_topic, "field 'layout_tab_topic'", LinearLayout.class);
    viewLayoutTabTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tab_topic = Utils.findRequiredViewAsType(source, R.id.tv_tab_topic, "field 'tv_tab_topic'", TextView.class);
    target.iv_tab_topic = Utils.findRequiredViewAsType(source, R.id.iv_tab_topic, "field 'iv_tab_topic'", ImageView.class);
    // This view is not stored on the fragment, so the description lists only the method;
    // viewIvFilter keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onClick'");
    viewIvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pz_send, "method 'onClick'");
    viewIvPzSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and this.target is cleared first, so calling unbind again throws
    // IllegalStateException rather than repeating the cleanup.
    PzVpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment stops referencing these views, which may belong to a layout destroyed before
    // the fragment itself.
    target.viewPager2 = null;
    target.tv_empty = null;
    target.layout_tab_play = null;
    target.tv_tab_play = null;
    target.iv_tab_play = null;
    target.layout_tab_time = null;
    target.tv_tab_time = null;
    target.iv_tab_time = null;
    target.layout_tab_huaxiang = null;
    target.tv_tab_huaxiang = null;
    target.iv_tab_huaxiang = null;
    target.layout_tab_topic = null;
    target.tv_tab_topic = null;
    target.iv_tab_topic = null;

    // Detaching listeners removes the reference each anonymous listener holds to the fragment; the
    // binding then drops its own view references.
    viewLayoutTabPlay.setOnClickListener(null);
    viewLayoutTabPlay = null;
    viewLayoutTabTime.setOnClickListener(null);
    viewLayoutTabTime = null;
    viewLayoutTabHuaxiang.setOnClickListener(null);
    viewLayoutTabHuaxiang = null;
    viewLayoutTabTopic.setOnClickListener(null);
    viewLayoutTabTopic = null;
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
    viewIvPzSend.setOnClickListener(null);
    viewIvPzSend = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}

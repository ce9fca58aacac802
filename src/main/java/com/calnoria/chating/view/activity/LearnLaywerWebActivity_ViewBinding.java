/*
 * Binds the web screen's title text and WebView into the activity and sends taps on the top_plane
 * view to backpage(); unbind() undoes all of it and may run only once.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LearnLaywerWebActivity_ViewBinding implements Unbinder {
  private LearnLaywerWebActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the back view.
   */
  private View view7f0a07b3;

  /**
   * Looks views up from the window's decor view, so the activity's content view must already be
   * set.
   */
  public LearnLaywerWebActivity_ViewBinding(LearnLaywerWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnLaywerWebActivity_ViewBinding(final LearnLaywerWebActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backpage'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpage();
      }
    });
  }

  @Override
  public void unbind() {
    LearnLaywerWebActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.webView = null;

    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
  }
}

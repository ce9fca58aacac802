/*
 * Connects RateAddressSuggestActivity to its layout. The constructor looks up the title view and
 * the back button, and sends debounced back-button clicks to itemClick. unbind reverses both
 * steps, so the activity holds no views afterwards.
 */
package com.calnoria.chating.view.activity.rate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RateAddressSuggestActivity_ViewBinding implements Unbinder {
  private RateAddressSuggestActivity target;

  private View view7f0a07b3;

  public RateAddressSuggestActivity_ViewBinding(RateAddressSuggestActivity target) {
    // Looks up views under the window's decor view, which covers the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public RateAddressSuggestActivity_ViewBinding(final RateAddressSuggestActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // A required lookup throws if the layout lacks this id, so a missing button fails at bind time
    // instead of on click.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RateAddressSuggestActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;

    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
  }
}

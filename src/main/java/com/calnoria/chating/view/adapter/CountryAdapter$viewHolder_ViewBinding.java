/*
 * Binds a CountryAdapter.viewHolder by looking up its country-name and phone-code text views into
 * the holder's fields. unbind nulls them and throws if called a second time.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CountryAdapter$viewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.viewHolder target;

  public CountryAdapter$viewHolder_ViewBinding(CountryAdapter.viewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the layout lacks the id or the view has another type.
    target.country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'country'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country = null;
    target.tvCode = null;
  }
}

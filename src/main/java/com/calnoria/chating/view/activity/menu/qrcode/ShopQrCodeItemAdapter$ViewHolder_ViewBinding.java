/*
 * Butter Knife binding for a ShopQrCodeItemAdapter row holder. It fills the holder's layout and
 * tv_title fields from the row view and routes clicks on layout to the holder's itemClick. unbind
 * nulls both fields and removes the listener, and throws if called twice.
 */
package com.calnoria.chating.view.activity.menu.qrcode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ShopQrCodeItemAdapter$ViewHolder_ViewBinding implements Unbinder {

  private ShopQrCodeItemAdapter.ViewHolder target;

  private View view7f0a03a2;

  public ShopQrCodeItemAdapter$ViewHolder_ViewBinding(final ShopQrCodeItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // layout is both a field and the click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'itemClick'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    view7f0a03a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopQrCodeItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tv_title = null;

    // Removing the listener releases the anonymous class that refers to the holder.
    view7f0a03a2.setOnClickListener(null);
    view7f0a03a2 = null;
  }
}

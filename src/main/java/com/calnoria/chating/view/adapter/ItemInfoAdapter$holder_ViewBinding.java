/*
 * Binds ItemInfoAdapter.holder to its row. The constructor fills the holder's five view fields and
 * sends clicks on ItemInfo_represent to setRepresent. unbind nulls those fields, removes that
 * listener and throws if called again.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ItemInfoAdapter$holder_ViewBinding implements Unbinder {
  private ItemInfoAdapter.holder target;

  /**
   * Kept only so unbind can detach the listener, because the represent view is not stored in the
   * holder.
   */
  private View view2131361816;

  @UiThread
  public ItemInfoAdapter$holder_ViewBinding(final ItemInfoAdapter.holder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the row or the view has a different type, so
    // the layout must contain all five.
    target.image = Utils.findRequiredViewAsType(source, R.id.ItemInfo_image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.ItemInfo_text, "field 'text'", TextView.class);
    target.sellNum = Utils.findRequiredViewAsType(source, R.id.ItemInfo_sellNum, "field 'sellNum'", TextView.class);
    target.forunresp_layout = Utils.findRequiredViewAsType(source, R.id.ItemInfo_forunresp_layout, "field 'forunresp_layout'", RelativeLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.ItemInfo_type, "field 'type'", TextView.class);
    // Looked up without a cast, since only the click is bound and no field receives this view.
    view = Utils.findRequiredView(source, R.id.ItemInfo_represent, "method 'setRepresent'");
    view2131361816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRepresent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemInfoAdapter.holder target = this.target;
    // Nulling target before clearing makes a repeated unbind throw rather than act twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
    target.sellNum = null;
    target.forunresp_layout = null;
    target.type = null;

    view2131361816.setOnClickListener(null);
    view2131361816 = null;
  }
}

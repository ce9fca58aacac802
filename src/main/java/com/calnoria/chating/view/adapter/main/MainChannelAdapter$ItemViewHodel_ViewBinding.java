/*
 * Wires an item row's image, name, follow text, follow icon and fan count fields to views in the
 * row, and sends clicks on the image and the follow area to the holder's itemClick. The two click
 * views are kept in fields so unbind can detach their listeners before nulling everything; unbind
 * throws if called a second time.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class MainChannelAdapter$ItemViewHodel_ViewBinding implements Unbinder {
  private MainChannelAdapter.ItemViewHodel target;

  private View imgViewClickView;

  private View llSubClickView;

  public MainChannelAdapter$ItemViewHodel_ViewBinding(final MainChannelAdapter.ItemViewHodel target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_view, "field 'imgView' and method 'itemClick'");
    target.imgView = Utils.castView(view, R.id.img_view, "field 'imgView'", ImageView.class);
    imgViewClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a rapid double tap calls itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.imgSub = Utils.findRequiredViewAsType(source, R.id.img_sub, "field 'imgSub'", ImageView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", NumPeopleTextView.class);
    // The follow area is looked up only to attach its click; the holder keeps no field for it, so
    // the binding holds the view itself.
    view = Utils.findRequiredView(source, R.id.ll_sub, "method 'itemClick'");
    llSubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainChannelAdapter.ItemViewHodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.tvName = null;
    target.tvSub = null;
    target.imgSub = null;
    target.tvFans = null;

    // Listeners are removed so the views cannot call itemClick on a holder whose fields have just
    // been nulled.
    imgViewClickView.setOnClickListener(null);
    imgViewClickView = null;
    llSubClickView.setOnClickListener(null);
    llSubClickView = null;
  }
}

/*
 * Wires a CartAddressInfoAdapter.PageVideoViewHolder to its row view. The constructor looks up
 * three child views into the holder's fields and routes taps on the card and on the edit icon to
 * the holder's itemClick. unbind undoes all of it. The two clicked views are kept in fields so
 * that unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CartAddressInfoAdapter$PageVideoViewHolder_ViewBinding implements Unbinder {
  private CartAddressInfoAdapter.PageVideoViewHolder target;

  private View cvBgView;

  private View imgEditView;

  public CartAddressInfoAdapter$PageVideoViewHolder_ViewBinding(
      final CartAddressInfoAdapter.PageVideoViewHolder target, View source) {
    this.target = target;

    View view;
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The cv_bg view is both a field and a click source, so it is looked up once and then cast
    // separately. If the id is missing, the failure message names both uses.
    view = Utils.findRequiredView(source, R.id.cv_bg, "field 'cvBg' and method 'itemClick'");
    target.cvBg = Utils.castView(view, R.id.cv_bg, "field 'cvBg'", CardView.class);
    cvBgView = view;
    // The debouncing listener drops a repeat tap that arrives while the previous tap is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'itemClick'");
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartAddressInfoAdapter.PageVideoViewHolder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectImg = null;
    target.tvAddress = null;
    target.cvBg = null;

    cvBgView.setOnClickListener(null);
    cvBgView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
  }
}

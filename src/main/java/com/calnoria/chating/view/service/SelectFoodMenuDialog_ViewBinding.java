/*
 * Connects SelectFoodMenuDialog to its inflated layout: the constructor looks up the tag grid and
 * the confirm text by id into the dialog's fields and sends debounced taps on img_back to
 * itemClick. unbind reverses this, clearing those fields and the click listener, and throws
 * IllegalStateException if called a second time, because target is already null by then.
 */
package com.calnoria.chating.view.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectFoodMenuDialog_ViewBinding implements Unbinder {
  private SelectFoodMenuDialog target;

  private View imgBack;

  public SelectFoodMenuDialog_ViewBinding(SelectFoodMenuDialog target, View source) {
    this.target = target;

    target.foodTypeRecyView = Utils.findRequiredViewAsType(source, R.id.foodtype_recy_view, "field 'foodTypeRecyView'", RecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'itemClick'");
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectFoodMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodTypeRecyView = null;
    target.tv_confirm = null;

    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}

/*
 * Connects SelectMyMenuTagDialog to its layout: the constructor finds the title text and the tag
 * flow by id and stores them in the target's fields, and it routes clicks on the back image to
 * itemClick through a debouncing listener. unbind clears those fields and the click listener, and
 * a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class SelectMyMenuTagDialog_ViewBinding implements Unbinder {
  private SelectMyMenuTagDialog target;

  private View imgBackView;

  public SelectMyMenuTagDialog_ViewBinding(SelectMyMenuTagDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_menu_tag, "field 'flowLayout'", TagFlowLayout.class);
    View view;
    // The back image is kept so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'itemClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMyMenuTagDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flowLayout = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}

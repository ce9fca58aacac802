/*
 * Connects PzTopicFilterDialog's annotated fields and its cancel handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id and assigns the list
 * and title fields. It routes taps on the cancel view to the dialog's onClick through
 * DebouncingOnClickListener, which drops taps that come too quickly after one another.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzTopicFilterDialog_ViewBinding implements Unbinder {
  private PzTopicFilterDialog target;

  private View view7f0a0835;

  public PzTopicFilterDialog_ViewBinding(final PzTopicFilterDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_dialog, "field 'recyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
    view7f0a0835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PzTopicFilterDialog target = this.target;
    // A second unbind throws instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleText = null;

    // Removing the click listener stops the cancel view from calling back into the dialog after
    // unbinding.
    view7f0a0835.setOnClickListener(null);
    view7f0a0835 = null;
  }
}

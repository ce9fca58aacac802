/*
 * Looks up the content, count, select-icon and card views of an IssueRateAdapter.CheckViewHolder
 * in a row and sends debounced clicks on card_view to cardClick. unbind clears the four fields,
 * then removes the click listener from the card view kept in view7f0a00ca.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class IssueRateAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private IssueRateAdapter.CheckViewHolder target;

  private View view7f0a00ca;

  public IssueRateAdapter$CheckViewHolder_ViewBinding(final IssueRateAdapter.CheckViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    // card_view is bound as a plain View, so no cast is needed. It serves as both the cardView
    // field and the click target.
    view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'cardClick'");
    target.cardView = view;
    view7f0a00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cardClick();
      }
    });
  }

  @Override
  public void unbind() {
    IssueRateAdapter.CheckViewHolder target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTimes = null;
    target.imgSelect = null;
    target.cardView = null;

    view7f0a00ca.setOnClickListener(null);
    view7f0a00ca = null;
  }
}

/*
 * Connects MenuFoodViewHolder to its layout. The constructor looks up each required view by id and
 * assigns it to the holder's field, throwing if a view is missing. Clicks on the image view are
 * routed to imgClick. unbind reverses this by nulling the fields and detaching the click listener,
 * and may run only once.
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

public class GuessIssueAdapter$MenuFoodViewHolder_ViewBinding implements Unbinder {
  private GuessIssueAdapter.MenuFoodViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on, since the
   * holder's own field is nulled first.
   */
  private View imgBaseView;

  public GuessIssueAdapter$MenuFoodViewHolder_ViewBinding(
      final GuessIssueAdapter.MenuFoodViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_base, "field 'imgBase' and method 'imgClick'");
    target.imgBase = Utils.castView(view, R.id.img_base, "field 'imgBase'", ImageView.class);
    imgBaseView = view;
    // Clicks go through a debouncing listener, so taps in quick succession do not call imgClick
    // repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick();
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", NumPeopleTextView.class);
    target.tvTimeBefore = Utils.findRequiredViewAsType(source, R.id.tv_time_before, "field 'tvTimeBefore'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GuessIssueAdapter.MenuFoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBase = null;
    target.tvFans = null;
    target.tvTimeBefore = null;
    target.tvSendName = null;
    target.tvTypeTitle = null;

    imgBaseView.setOnClickListener(null);
    imgBaseView = null;
  }
}

/*
 * Wires an AddressRateSuggestAdapter.MyViewHolder to the views of its row layout through
 * ButterKnife. The constructor looks up each view by id in the inflated row and stores it in the
 * matching holder field, and unbind reverses this. The comment_item view both fills a field and
 * routes clicks to the holder's itemClick, so it is also kept here so its listener can be detached
 * later. unbind may run once per binding; a second call throws.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;

public class AddressRateSuggestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddressRateSuggestAdapter.MyViewHolder target;

  /**
   * Held only so unbind can remove the click listener it installed; the holder field that points
   * at the same view is cleared separately.
   */
  private View commentItemClickable;

  @UiThread
  public AddressRateSuggestAdapter$MyViewHolder_ViewBinding(
      final AddressRateSuggestAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // has another type, so the row layout must contain every id used here.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ninePic = Utils.findRequiredViewAsType(source, R.id.nine_pic, "field 'ninePic'", NineGridlayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tvTimes'", TextView.class);
    target.recyViewStar = Utils.findRequiredViewAsType(source, R.id.recy_view_star, "field 'recyViewStar'", RecyclerView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.comment_item, "field 'commentItemView' and method 'itemClick'");
    target.commentItemView = Utils.castView(view, R.id.comment_item, "field 'commentItemView'", LinearLayout.class);
    commentItemClickable = view;
    // The debouncing listener ignores further clicks that arrive right after one has been
    // accepted, so a quick double tap does not toggle the audio twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressRateSuggestAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any repeat call fail here instead of touching views that no
    // longer belong to this holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ninePic = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTimes = null;
    target.recyViewStar = null;
    target.imgUserTag = null;
    target.commentItemView = null;
    target.commentPlay = null;
    target.tvDuration = null;

    commentItemClickable.setOnClickListener(null);
    commentItemClickable = null;
  }
}

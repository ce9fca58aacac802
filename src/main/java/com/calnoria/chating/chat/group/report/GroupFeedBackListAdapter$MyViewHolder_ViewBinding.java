/*
 * Binds a feedback row's view fields to the views found by ID in the row layout, routes taps on
 * the comment item to the holder's itemClick, and undoes both in unbind. The constructor fills
 * each listed field of the holder and throws if a required view is absent or has the wrong type.
 * unbind works once: it nulls target first, so a second call finds null and throws.
 */
package com.calnoria.chating.chat.group.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;

public class GroupFeedBackListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same holder; null after unbind, which marks the bindings as
   * already cleared.
   */
  private GroupFeedBackListAdapter.MyViewHolder target;

  /**
   * A separate reference to the clickable view, so unbind can still remove its listener after the
   * holder's commentItemView field has been nulled.
   */
  private View commentItemView;

  @UiThread
  public GroupFeedBackListAdapter$MyViewHolder_ViewBinding(final GroupFeedBackListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ninePic = Utils.findRequiredViewAsType(source, R.id.nine_pic, "field 'ninePic'", NineGridlayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tvTimes'", TextView.class);
    target.recyViewStar = Utils.findRequiredViewAsType(source, R.id.recy_view_star, "field 'recyViewStar'", RecyclerView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    // Looked up as a plain View first because it is both a bound field and the click source.
    view = Utils.findRequiredView(source, R.id.comment_item, "field 'commentItemView' and method 'itemClick'");
    target.commentItemView = Utils.castView(view, R.id.comment_item, "field 'commentItemView'", LinearLayout.class);
    commentItemView = view;
    // The debouncing wrapper drops a second click that arrives before the first is handled, so a
    // quick double tap does not start and then stop playback at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupFeedBackListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call sees null and throws.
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

    // Uses the saved view reference, since target.commentItemView is already null here.
    commentItemView.setOnClickListener(null);
    commentItemView = null;
  }
}

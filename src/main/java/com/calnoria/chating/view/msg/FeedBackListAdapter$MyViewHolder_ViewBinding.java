/*
 * Binds the ten views of one feedback row into a MyViewHolder and sends clicks on the comment_item
 * row to the holder's itemClick. The constructor does all lookups at once and throws if any id is
 * missing or has the wrong class. Unbind can run only once; it nulls the holder's fields and
 * removes the one listener, so the view no longer references the holder.
 */
package com.calnoria.chating.view.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;

public class FeedBackListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeedBackListAdapter.MyViewHolder target;

  private View view7f0a00f0;

  public FeedBackListAdapter$MyViewHolder_ViewBinding(final FeedBackListAdapter.MyViewHolder target,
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
    // The audio row is both a field and a click target, so the untyped view is kept here for
    // unbind and cast for the holder's field.
    view = Utils.findRequiredView(source, R.id.comment_item, "field 'commentItemView' and method 'itemClick'");
    target.commentItemView = Utils.castView(view, R.id.comment_item, "field 'commentItemView'", LinearLayout.class);
    view7f0a00f0 = view;
    // Debounced, so rapid repeat taps on the audio row do not start and stop playback in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackListAdapter.MyViewHolder target = this.target;
    // A second unbind throws here because target is already null.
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

    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
  }
}

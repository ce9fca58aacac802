/*
 * Wires AddYxPicsActivity to its layout: the constructor looks up the title and grid views as
 * required fields and routes taps on top_plane through a debouncing listener to cancel(). unbind
 * clears those fields and the listener.
 */
package com.calnoria.chating.view.msg.label;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AddYxPicsActivity_ViewBinding implements Unbinder {
  private AddYxPicsActivity target;

  private View topPlaneView;

  public AddYxPicsActivity_ViewBinding(AddYxPicsActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddYxPicsActivity_ViewBinding(final AddYxPicsActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
    target.sendChatPicRecyclerview = Utils.findRequiredViewAsType(source, R.id.sendChatPic_recyclerview, "field 'sendChatPicRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'cancel'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    AddYxPicsActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so unbinding works exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.sendChatPicRecyclerview = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}

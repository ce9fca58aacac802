/*
 * Binds the footer holder's text view from its inflated row and clears the field again in unbind.
 * A layout without that id makes the constructor throw, naming the field in the message.
 */
package com.calnoria.chating.view.adapter.fav;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MyFriendAdapter$EmptyViewHodel_ViewBinding implements Unbinder {
  private MyFriendAdapter.EmptyViewHodel target;

  public MyFriendAdapter$EmptyViewHodel_ViewBinding(MyFriendAdapter.EmptyViewHodel target,
      View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFriendAdapter.EmptyViewHodel target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}

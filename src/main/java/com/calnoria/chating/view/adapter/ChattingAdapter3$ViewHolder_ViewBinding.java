/*
 * Binds a ChattingAdapter3.ViewHolder by looking up its nickname text view into tVNickname. unbind
 * nulls that field and throws on a second call, because the first call clears the target.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChattingAdapter3$ViewHolder_ViewBinding implements Unbinder {
  private ChattingAdapter3.ViewHolder target;

  public ChattingAdapter3$ViewHolder_ViewBinding(ChattingAdapter3.ViewHolder target, View source) {
    this.target = target;

    target.tVNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tVNickname'", TextView.class);
  }

  @Override
  public void unbind() {
    ChattingAdapter3.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tVNickname = null;
  }
}

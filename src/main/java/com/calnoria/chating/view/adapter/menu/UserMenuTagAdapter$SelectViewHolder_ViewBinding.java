/*
 * Wires a SelectViewHolder to its row layout. The constructor finds the name, count and underline
 * views plus the background view by id, stores them in the holder, and sends background clicks to
 * itemClick. unbind clears every holder field and the listener, and may run only once.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class UserMenuTagAdapter$SelectViewHolder_ViewBinding implements Unbinder {
  private UserMenuTagAdapter.SelectViewHolder target;

  private View llBgView;

  public UserMenuTagAdapter$SelectViewHolder_ViewBinding(UserMenuTagAdapter.SelectViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_num, "field 'tvSubNum'", NumPeopleTextView.class);
    target.tvNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_name_bottom, "field 'tvNameBottom'", TextView.class);
    // The background view is both the holder's llBg field and the click source, so it is looked up
    // once and reused for both.
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'itemClick'");
    target.llBg = view;
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserMenuTagAdapter.SelectViewHolder target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSubNum = null;
    target.tvNameBottom = null;
    target.llBg = null;

    llBgView.setOnClickListener(null);
    llBgView = null;
  }
}

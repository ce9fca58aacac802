/*
 * Wires the notice-row holder of the adapter to its inflated row. The constructor fills the
 * holder's view fields from required child views. Clicks on both the row layout and the secret
 * frame go to the one holder method itemClick, with the clicked view passed along so the holder
 * can branch on its id. The two clickable views are kept here so unbind can remove their listeners
 * after nulling the holder's fields; unbind may run only once.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupManageAdapter$SysViewHolder_ViewBinding implements Unbinder {
  private ChatGroupManageAdapter.SysViewHolder target;

  private View view7f0a06a6;

  private View view7f0a0201;

  public ChatGroupManageAdapter$SysViewHolder_ViewBinding(final ChatGroupManageAdapter.SysViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCardMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_card_msg_content, "field 'tvCardMsgContent'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_row, "field 'rlRow' and method 'itemClick'");
    // castView checks that the found view is a LinearLayout, matching the holder's field type, and
    // throws otherwise.
    target.rlRow = Utils.castView(view, R.id.rl_row, "field 'rlRow'", LinearLayout.class);
    view7f0a06a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the holder can tell the row from the secret frame
        // by id.
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_secret, "field 'flSecret' and method 'itemClick'");
    target.flSecret = view;
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // tvOnLine and imgSupport are bound as plain Views because the adapter only toggles their
    // visibility.
    target.tvOnLine = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnLine'");
    target.tvMsgCorner = Utils.findRequiredViewAsType(source, R.id.tv_msg_corner, "field 'tvMsgCorner'", TextView.class);
    target.tvTitleMin = Utils.findRequiredViewAsType(source, R.id.tv_title_min, "field 'tvTitleMin'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgSupport = Utils.findRequiredView(source, R.id.img_support, "field 'imgSupport'");
  }

  @Override
  public void unbind() {
    ChatGroupManageAdapter.SysViewHolder target = this.target;
    // A second unbind throws here, since the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCardMsgContent = null;
    target.imgIcon = null;
    target.rlRow = null;
    target.flSecret = null;
    target.tvOnLine = null;
    target.tvMsgCorner = null;
    target.tvTitleMin = null;
    target.tvTime = null;
    target.imgSupport = null;

    // The kept views are used because the holder's fields are already null at this point.
    view7f0a06a6.setOnClickListener(null);
    view7f0a06a6 = null;
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
  }
}

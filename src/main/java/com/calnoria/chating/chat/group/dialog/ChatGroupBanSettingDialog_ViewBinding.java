/*
 * Connects ChatGroupBanSettingDialog to its inflated layout. The constructor finds the switch and
 * the counter text by id and attaches debounced click listeners to three views. Each listener
 * forwards to the dialog's onClick, which picks its action by view id. unbind undoes this: it
 * clears the dialog's view fields and removes the listeners, so the views no longer hold the
 * dialog.
 */
package com.calnoria.chating.chat.group.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupBanSettingDialog_ViewBinding implements Unbinder {
  private ChatGroupBanSettingDialog target;

  private View viewCancelCommon;

  private View viewLlBanSelect;

  private View viewLlHasBan;

  public ChatGroupBanSettingDialog_ViewBinding(final ChatGroupBanSettingDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout and these fields must stay in step.
    target.switch_banAll = Utils.findRequiredViewAsType(source, R.id.switch_banAll, "field 'switch_banAll'", CheckBox.class);
    target.tv_has_ban = Utils.findRequiredViewAsType(source, R.id.tv_has_ban, "field 'tv_has_ban'", TextView.class);
    viewCancelCommon = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
    viewCancelCommon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    viewLlBanSelect = Utils.findRequiredView(source, R.id.ll_ban_select, "method 'onClick'");
    viewLlBanSelect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    viewLlHasBan = Utils.findRequiredView(source, R.id.ll_has_ban, "method 'onClick'");
    viewLlHasBan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChatGroupBanSettingDialog target = this.target;
    // A second call to unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_banAll = null;
    target.tv_has_ban = null;

    viewCancelCommon.setOnClickListener(null);
    viewCancelCommon = null;
    viewLlBanSelect.setOnClickListener(null);
    viewLlBanSelect = null;
    viewLlHasBan.setOnClickListener(null);
    viewLlHasBan = null;
  }
}

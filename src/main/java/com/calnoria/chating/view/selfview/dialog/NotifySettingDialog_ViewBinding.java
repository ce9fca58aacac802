/*
 * Looks up the three SwitchCompat views by id in the given root and stores them in the dialog's
 * fields, throwing if a view is missing or has another type. This has to happen before initData,
 * which uses the switches right away. unbind clears the fields again.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class NotifySettingDialog_ViewBinding implements Unbinder {
  private NotifySettingDialog target;

  public NotifySettingDialog_ViewBinding(NotifySettingDialog target, View source) {
    this.target = target;

    target.switchBook = Utils.findRequiredViewAsType(source, R.id.switch_book, "field 'switchBook'", SwitchCompat.class);
    target.switchReward = Utils.findRequiredViewAsType(source, R.id.switch_reward, "field 'switchReward'", SwitchCompat.class);
    target.switchVoice = Utils.findRequiredViewAsType(source, R.id.switch_voice, "field 'switchVoice'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local so this.target can be cleared first; a second unbind then throws
    // instead of clearing fields twice.
    NotifySettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBook = null;
    target.switchReward = null;
    target.switchVoice = null;
  }
}

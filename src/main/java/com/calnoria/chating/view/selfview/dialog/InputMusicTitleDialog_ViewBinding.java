/*
 * Binds InputMusicTitleDialog's input field and attaches a debounced click handler to tv_send that
 * calls itemClick. tv_send has no matching field in the dialog, so it is stored here only so
 * unbind can remove its listener. unbind clears the bindings and throws if it is called a second
 * time.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InputMusicTitleDialog_ViewBinding implements Unbinder {
  private InputMusicTitleDialog target;

  private View view7f0a0a85;

  public InputMusicTitleDialog_ViewBinding(final InputMusicTitleDialog target, View source) {
    this.target = target;

    View view;
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_txt, "field 'inputText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'itemClick'");
    view7f0a0a85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    InputMusicTitleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputText = null;

    view7f0a0a85.setOnClickListener(null);
    view7f0a0a85 = null;
  }
}

/*
 * Connects a ViewAddHolder to the views of its row. The constructor fills the holder's
 * tvUserRecord field and wires clicks on the ll_bg container to itemClick. It keeps that container
 * so unbind can detach the listener later.
 */
package com.calnoria.chating.view.activity.musicBg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MusicDataAdapter$ViewAddHolder_ViewBinding implements Unbinder {
  private MusicDataAdapter.ViewAddHolder target;

  private View llBgView;

  public MusicDataAdapter$ViewAddHolder_ViewBinding(final MusicDataAdapter.ViewAddHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvUserRecord = Utils.findRequiredViewAsType(source, R.id.tv_use_record, "field 'tvUserRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'itemClick'");
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicDataAdapter.ViewAddHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding is released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserRecord = null;

    llBgView.setOnClickListener(null);
    llBgView = null;
  }
}

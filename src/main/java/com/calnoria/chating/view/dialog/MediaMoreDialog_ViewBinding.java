/*
 * Connects the media action dialog to its layout. It looks up the unpin, delete and download rows
 * into the dialog's fields, and hooks those three, plus share and back, to the dialog's single
 * onClick. Each click goes through a DebouncingOnClickListener, so a rapid repeat tap is dropped
 * before it reaches the dialog. Every hooked view is kept in its own field so that unbind can
 * remove its listener; unbind also clears the dialog's fields and these references, and calling it
 * twice throws.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MediaMoreDialog_ViewBinding implements Unbinder {
  private MediaMoreDialog target;

  private View view2131363156;

  private View view2131362905;

  private View view2131362912;

  private View view2131363104;

  private View view2131362664;

  public MediaMoreDialog_ViewBinding(final MediaMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if the id is absent, and castView throws if the row
    // isn't a LinearLayout, so a mismatched layout fails as soon as the dialog binds.
    view = Utils.findRequiredView(source, R.id.ll_unpinned, "field 'unpinnedLayout' and method 'onClick'");
    target.unpinnedLayout = Utils.castView(view, R.id.ll_unpinned, "field 'unpinnedLayout'", LinearLayout.class);
    view2131363156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'deleteLayout' and method 'onClick'");
    target.deleteLayout = Utils.castView(view, R.id.ll_delete, "field 'deleteLayout'", LinearLayout.class);
    view2131362905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'll_download' and method 'onClick'");
    target.ll_download = Utils.castView(view, R.id.ll_download, "field 'll_download'", LinearLayout.class);
    view2131362912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share and back have no field in the dialog; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view2131363104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_back, "method 'onClick'");
    view2131362664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MediaMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unpinnedLayout = null;
    target.deleteLayout = null;
    target.ll_download = null;

    // Removing each listener drops the anonymous handlers, which capture the dialog, so the views
    // no longer reference it.
    view2131363156.setOnClickListener(null);
    view2131363156 = null;
    view2131362905.setOnClickListener(null);
    view2131362905 = null;
    view2131362912.setOnClickListener(null);
    view2131362912 = null;
    view2131363104.setOnClickListener(null);
    view2131363104 = null;
    view2131362664.setOnClickListener(null);
    view2131362664 = null;
  }
}

/*
 * Connects a LiveBeautySettingDialog to the views under a root view. The constructor looks up each
 * required view by id, casts it and stores it in the dialog's fields. For five of those image
 * views it also installs a debounced click listener that forwards to the dialog's onClick. Those
 * five views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind clears the dialog's view fields and the listeners, and it may run only once, because a
 * second call throws IllegalStateException.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveBeautySettingDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LiveBeautySettingDialog target;

  /**
   * Each of the five view fields that follow keeps one view that got a click listener in the
   * constructor, so that unbind can remove that listener again.
   */
  private View view7f090465;

  private View view7f090434;

  private View view7f09044b;

  private View view7f090468;

  private View view7f09044f;

  /**
   * Runs on the UI thread. If an id is absent under source, or the view has another type, the
   * lookup fails with an exception that quotes the description string naming the field.
   */
  @UiThread
  public LiveBeautySettingDialog_ViewBinding(LiveBeautySettingDialog target, View source) {
    this.target = target;

    // Reused local for the views that need both a dialog field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_beauty_style_none, "field 'iv_beauty_style_none' and method 'onClick'");
    target.iv_beauty_style_none = Utils.castView(view, R.id.iv_beauty_style_none, "field 'iv_beauty_style_none'", ImageView.class);
    view7f090465 = view;
    // The anonymous listener captures target, so the view keeps the dialog reachable until unbind
    // replaces the listener. All five clickable views call the same onClick, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two select views for each option are bound as fields only, without listeners; the same
    // pattern repeats for every option below.
    target.iv_beauty_none_select = Utils.findRequiredViewAsType(source, R.id.iv_beauty_none_select, "field 'iv_beauty_none_select'", ImageView.class);
    target.iv_beauty_none_select2 = Utils.findRequiredViewAsType(source, R.id.iv_beauty_none_select2, "field 'iv_beauty_none_select2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_beauty_style_smooth, "field 'iv_beauty_style_smooth' and method 'onClick'");
    target.iv_beauty_style_smooth = Utils.castView(view, R.id.iv_beauty_style_smooth, "field 'iv_beauty_style_smooth'", ImageView.class);
    view7f090434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_beauty_style_smooth_select = Utils.findRequiredViewAsType(source, R.id.iv_beauty_style_smooth_select, "field 'iv_beauty_style_smooth_select'", ImageView.class);
    target.iv_beauty_style_smooth_select2 = Utils.findRequiredViewAsType(source, R.id.iv_beauty_style_smooth_select2, "field 'iv_beauty_style_smooth_select2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_beauty_whiteness, "field 'iv_beauty_whiteness' and method 'onClick'");
    target.iv_beauty_whiteness = Utils.castView(view, R.id.iv_beauty_whiteness, "field 'iv_beauty_whiteness'", ImageView.class);
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_beauty_whiteness_select = Utils.findRequiredViewAsType(source, R.id.iv_beauty_whiteness_select, "field 'iv_beauty_whiteness_select'", ImageView.class);
    target.iv_beauty_whiteness_select2 = Utils.findRequiredViewAsType(source, R.id.iv_beauty_whiteness_select2, "field 'iv_beauty_whiteness_select2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_beauty_ruddy, "field 'iv_beauty_ruddy' and method 'onClick'");
    target.iv_beauty_ruddy = Utils.castView(view, R.id.iv_beauty_ruddy, "field 'iv_beauty_ruddy'", ImageView.class);
    view7f090468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_beauty_ruddy_select = Utils.findRequiredViewAsType(source, R.id.iv_beauty_ruddy_select, "field 'iv_beauty_ruddy_select'", ImageView.class);
    target.iv_beauty_ruddy_select2 = Utils.findRequiredViewAsType(source, R.id.iv_beauty_ruddy_select2, "field 'iv_beauty_ruddy_select2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_beauty_filer, "field 'iv_beauty_filer' and method 'onClick'");
    target.iv_beauty_filer = Utils.castView(view, R.id.iv_beauty_filer, "field 'iv_beauty_filer'", ImageView.class);
    view7f09044f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_beauty_filer_select = Utils.findRequiredViewAsType(source, R.id.iv_beauty_filer_select, "field 'iv_beauty_filer_select'", ImageView.class);
    target.iv_beauty_filer_select2 = Utils.findRequiredViewAsType(source, R.id.iv_beauty_filer_select2, "field 'iv_beauty_filer_select2'", ImageView.class);
    // The seek bar, level text, both layouts and the recycler view are plain field bindings with
    // no click handling.
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.layout_sb = Utils.findRequiredViewAsType(source, R.id.layout_sb, "field 'layout_sb'", LinearLayout.class);
    target.layout_filer = Utils.findRequiredViewAsType(source, R.id.layout_filer, "field 'layout_filer'", RelativeLayout.class);
    target.rv_filer = Utils.findRequiredViewAsType(source, R.id.rv_filer, "field 'rv_filer'", RecyclerView.class);
  }

  /**
   * Callable once. The target is read into a local and the field is cleared first, so a second
   * call finds null and throws instead of touching views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveBeautySettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor filled, so the dialog stops referencing the
    // views.
    target.iv_beauty_style_none = null;
    target.iv_beauty_none_select = null;
    target.iv_beauty_none_select2 = null;
    target.iv_beauty_style_smooth = null;
    target.iv_beauty_style_smooth_select = null;
    target.iv_beauty_style_smooth_select2 = null;
    target.iv_beauty_whiteness = null;
    target.iv_beauty_whiteness_select = null;
    target.iv_beauty_whiteness_select2 = null;
    target.iv_beauty_ruddy = null;
    target.iv_beauty_ruddy_select = null;
    target.iv_beauty_ruddy_select2 = null;
    target.iv_beauty_filer = null;
    target.iv_beauty_filer_select = null;
    target.iv_beauty_filer_select2 = null;
    target.seek_bar = null;
    target.tv_level = null;
    target.layout_sb = null;
    target.layout_filer = null;
    target.rv_filer = null;

    // Removing each listener breaks the view-to-dialog reference held by the anonymous listener.
    // The field is then dropped as well.
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f090468.setOnClickListener(null);
    view7f090468 = null;
    view7f09044f.setOnClickListener(null);
    view7f09044f = null;
  }
}

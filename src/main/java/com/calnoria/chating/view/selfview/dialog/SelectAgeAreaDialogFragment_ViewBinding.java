/*
 * Binds the views of the age-range dialog fragment's layout onto that fragment and routes their
 * clicks to it. The constructor looks up each view in the given root view and stores the typed
 * ones in the fragment's fields. It also attaches a debouncing click listener to ten of them, and
 * every listener forwards to the fragment's single onViewClicked handler. The clickable views are
 * also kept in this object's own fields so that unbind can later detach their listeners. Unbind is
 * meant to be called once, after which the fragment's view fields are null again.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.RangeSeekBar;

public class SelectAgeAreaDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null and uses that to detect a second call.
   */
  private SelectAgeAreaDialogFragment target;

  /**
   * Each of these view fields holds one clickable view found in the constructor. They are kept
   * only so unbind can remove each click listener after the fragment's own references are cleared.
   */
  private View view7f0a047f;

  private View view7f0a07e1;

  private View view7f0a07e2;

  private View view7f0a07e3;

  private View view7f0a07e4;

  private View view7f0a07e7;

  private View view7f0a07e6;

  private View view7f0a0429;

  private View view7f0a0835;

  private View view7f0a0143;

  /**
   * Every lookup is required: if the layout under source lacks any of these ids, the lookup throws
   * and binding stops part way. Every id here must therefore exist in the dialog's layout, and the
   * description strings only feed that error message.
   */
  public SelectAgeAreaDialogFragment_ViewBinding(final SelectAgeAreaDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // to the field's type. A wrong widget type in the layout therefore fails here, with the field
    // named in the message.
    view = Utils.findRequiredView(source, R.id.ll_free, "field 'll_free' and method 'onViewClicked'");
    target.ll_free = Utils.castView(view, R.id.ll_free, "field 'll_free'", LinearLayout.class);
    view7f0a047f = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not run
    // onViewClicked twice. All ten listeners share that handler, so it must tell the views apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_free_check = Utils.findRequiredViewAsType(source, R.id.iv_free_check, "field 'iv_free_check'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_age1, "field 'tv_age1' and method 'onViewClicked'");
    target.tv_age1 = Utils.castView(view, R.id.tv_age1, "field 'tv_age1'", TextView.class);
    view7f0a07e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age2, "field 'tv_age2' and method 'onViewClicked'");
    target.tv_age2 = Utils.castView(view, R.id.tv_age2, "field 'tv_age2'", TextView.class);
    view7f0a07e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age3, "field 'tv_age3' and method 'onViewClicked'");
    target.tv_age3 = Utils.castView(view, R.id.tv_age3, "field 'tv_age3'", TextView.class);
    view7f0a07e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age4, "field 'tv_age4' and method 'onViewClicked'");
    target.tv_age4 = Utils.castView(view, R.id.tv_age4, "field 'tv_age4'", TextView.class);
    view7f0a07e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age_min, "field 'tv_age_min' and method 'onViewClicked'");
    target.tv_age_min = Utils.castView(view, R.id.tv_age_min, "field 'tv_age_min'", TextView.class);
    view7f0a07e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age_max, "field 'tv_age_max' and method 'onViewClicked'");
    target.tv_age_max = Utils.castView(view, R.id.tv_age_max, "field 'tv_age_max'", TextView.class);
    view7f0a07e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views are click targets only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'onViewClicked'");
    view7f0a0429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onViewClicked'");
    view7f0a0835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_btn_confirm, "method 'onViewClicked'");
    view7f0a0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAgeAreaDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAge = null;
    target.rangeSeekBar = null;
    target.ll_free = null;
    target.iv_free_check = null;
    target.tv_age1 = null;
    target.tv_age2 = null;
    target.tv_age3 = null;
    target.tv_age4 = null;
    target.tv_age_min = null;
    target.tv_age_max = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment. After that the views no longer keep the fragment reachable or call into it.
    view7f0a047f.setOnClickListener(null);
    view7f0a047f = null;
    view7f0a07e1.setOnClickListener(null);
    view7f0a07e1 = null;
    view7f0a07e2.setOnClickListener(null);
    view7f0a07e2 = null;
    view7f0a07e3.setOnClickListener(null);
    view7f0a07e3 = null;
    view7f0a07e4.setOnClickListener(null);
    view7f0a07e4 = null;
    view7f0a07e7.setOnClickListener(null);
    view7f0a07e7 = null;
    view7f0a07e6.setOnClickListener(null);
    view7f0a07e6 = null;
    view7f0a0429.setOnClickListener(null);
    view7f0a0429 = null;
    view7f0a0835.setOnClickListener(null);
    view7f0a0835 = null;
    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
  }
}

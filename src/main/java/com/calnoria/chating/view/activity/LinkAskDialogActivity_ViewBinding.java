/*
 * Wires a LinkAskDialogActivity to its layout. The constructor looks up each required view by id
 * and stores eight of them in the activity's fields. It attaches a debounced click listener to
 * seven views, and every one of them forwards the clicked view to the activity's itemClick. The
 * views that carry listeners are also kept here so unbind can detach them. Bind only after the
 * layout is set, because the lookups run against the given root view, and call unbind only once,
 * because a second call throws.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.R;

public class LinkAskDialogActivity_ViewBinding implements Unbinder {
  private LinkAskDialogActivity target;

  /**
   * Each xxxView field here holds a clicked view only so unbind can remove its listener; the
   * activity never reads these.
   */
  private View tvLinkView;

  private View tvCollectView;

  private View tvAtView;

  private View tvBlackView;

  private View flBgView;

  private View llBgView;

  private View tvActionView;

  public LinkAskDialogActivity_ViewBinding(LinkAskDialogActivity target) {
    // With only the activity given, lookups search its window's decor view, so setContentView must
    // already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LinkAskDialogActivity_ViewBinding(final LinkAskDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has another type, so a layout change shows up here rather than later as a null.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'circleImageView'", RoundedImageView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Views that are both a field and a click source are found once and then cast, so the field
    // and the listener's view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'itemClick'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    // Every handler here calls the same itemClick with the view, so itemClick has to tell the
    // sources apart by view id. The debouncing base class drops a click that arrives before an
    // earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvBookTip = Utils.findRequiredViewAsType(source, R.id.tv_book_tip, "field 'tvBookTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'itemClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_at, "field 'tvAt' and method 'itemClick'");
    target.tvAt = Utils.castView(view, R.id.tv_at, "field 'tvAt'", TextView.class);
    tvAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'itemClick'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    tvBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // fl_bg, ll_bg and tv_action get only a click listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.fl_bg, "method 'itemClick'");
    flBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'itemClick'");
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'itemClick'");
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LinkAskDialogActivity target = this.target;
    // target doubles as the bound flag, so null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views. The listeners are then
    // removed so the views no longer point back at the activity through the anonymous classes.
    target.circleImageView = null;
    target.tvUserInfo = null;
    target.tvName = null;
    target.tvLink = null;
    target.tvBookTip = null;
    target.tvCollect = null;
    target.tvAt = null;
    target.tvBlack = null;

    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvAtView.setOnClickListener(null);
    tvAtView = null;
    tvBlackView.setOnClickListener(null);
    tvBlackView = null;
    flBgView.setOnClickListener(null);
    flBgView = null;
    llBgView.setOnClickListener(null);
    llBgView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}

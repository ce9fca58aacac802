/*
 * Connects ClipPictureActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor finds each required view under a root view, casts it into the activity's field, and
 * routes eleven clickable ids to itemClick through debouncing listeners. unbind undoes all of this
 * and may be called only once, because a cleared target makes a second call throw.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.tools.ImgEditTools.IMGView;
import com.calnoria.chating.tools.ImgEditTools.view.IMGColorGroup;

public class ClipPictureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ClipPictureActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View tvCancelView;
  private View rbDoodleView;
  private View btnTextView;
  private View rbMosaicView;
  private View btnClipView;
  private View btnUndoView;
  private View tvDoneView;
  private View ibClipRotateView;
  private View ibClipCancelView;
  private View tvClipResetView;
  private View ibClipDoneView;

  /**
   * Using the window's decor view as the root means every id is looked up across the whole
   * activity window.
   */
  public ClipPictureActivity_ViewBinding(ClipPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClipPictureActivity_ViewBinding(final ClipPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field if the id is missing, and castView
    // fails if the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.image_canvas, "field 'mImgView'");
    target.mImgView = Utils.castView(view, R.id.image_canvas, "field 'mImgView'", IMGView.class);
    view = Utils.findRequiredView(source, R.id.cg_colors, "field 'mColorGroup'");
    target.mColorGroup = Utils.castView(view, R.id.cg_colors, "field 'mColorGroup'", IMGColorGroup.class);
    view = Utils.findRequiredView(source, R.id.rg_modes, "field 'mModeGroup'");
    target.mModeGroup = Utils.castView(view, R.id.rg_modes, "field 'mModeGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_op_sub, "field 'mLayoutOpSub'");
    // mLayoutOpSub is a plain View, so no cast is needed.
    target.mLayoutOpSub = view;
    view = Utils.findRequiredView(source, R.id.vs_op_sub, "field 'mOpSubSwitcher'");
    target.mOpSubSwitcher = Utils.castView(view, R.id.vs_op_sub, "field 'mOpSubSwitcher'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.vs_op, "field 'mOpSwitcher'");
    target.mOpSwitcher = Utils.castView(view, R.id.vs_op, "field 'mOpSwitcher'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    tvCancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then calls doClick, which passes the view to itemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_doodle, "method 'itemClick'");
    rbDoodleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_text, "method 'itemClick'");
    btnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mosaic, "method 'itemClick'");
    rbMosaicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clip, "method 'itemClick'");
    btnClipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_undo, "method 'itemClick'");
    btnUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'itemClick'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_clip_rotate, "method 'itemClick'");
    ibClipRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_clip_cancel, "method 'itemClick'");
    ibClipCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clip_reset, "method 'itemClick'");
    tvClipResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // Every listener calls the same itemClick, which tells the buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.ib_clip_done, "method 'itemClick'");
    ibClipDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClipPictureActivity target = this.target;
    // A second call throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.mImgView = null;
    target.mColorGroup = null;
    target.mModeGroup = null;
    target.mLayoutOpSub = null;
    target.mOpSubSwitcher = null;
    target.mOpSwitcher = null;

    // Removing each listener breaks the link from the view to the anonymous listener, whose
    // captured target is the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rbDoodleView.setOnClickListener(null);
    rbDoodleView = null;
    btnTextView.setOnClickListener(null);
    btnTextView = null;
    rbMosaicView.setOnClickListener(null);
    rbMosaicView = null;
    btnClipView.setOnClickListener(null);
    btnClipView = null;
    btnUndoView.setOnClickListener(null);
    btnUndoView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    ibClipRotateView.setOnClickListener(null);
    ibClipRotateView = null;
    ibClipCancelView.setOnClickListener(null);
    ibClipCancelView = null;
    tvClipResetView.setOnClickListener(null);
    tvClipResetView = null;
    ibClipDoneView.setOnClickListener(null);
    ibClipDoneView = null;
  }
}

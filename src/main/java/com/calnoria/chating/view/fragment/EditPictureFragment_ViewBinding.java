/*
 * Looks up the editor's canvas, the op-sub layout, both view switchers, the mode radio group and
 * the colour group by id, and stores them straight into the fragment's fields. It then puts a
 * click listener on each tool view that passes the tapped view to the fragment's itemClick. The
 * binding must be built on a source view that already holds the inflated editor layout. Each
 * clickable view is also kept in a field of its own, because unbind needs it to detach the
 * listener, and unbind also sets the fragment's view fields back to null.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.tools.ImgEditTools.IMGView;
import com.calnoria.chating.tools.ImgEditTools.view.IMGColorGroup;
import com.calnoria.chating.view.activity.R;

/**
 * Binds the picture editor's canvas and tool bars; the eleven tool buttons all go to itemClick(View),
 * which tells them apart by id. unbind() may run only once.
 */
public class EditPictureFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets this to null, and that null is what marks the bindings as
   * cleared.
   */
  private EditPictureFragment target;

  /**
   * Like the ten fields after it, this holds a clicked view only so unbind can remove its listener
   * later.
   */
  private View viewBtnClip;

  private View viewBtnText;

  private View viewBtnUndo;

  private View viewIbClipCancel;

  private View viewIbClipDone;

  private View viewIbClipRotate;

  private View viewRbDoodle;

  private View viewRbMosaic;

  private View viewTvCancel;

  private View viewTvClipReset;

  private View viewTvDone;

  /**
   * Lookups run in order, so when one id is missing the exception leaves the fields before it
   * already filled and no listener on the views after it.
   */
  public EditPictureFragment_ViewBinding(final EditPictureFragment target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view before it is copied into its own
    // field.
    View view;
    // Each required lookup throws when the id is missing or the view has another type.
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.image_canvas, "field 'mImgView'", IMGView.class);
    target.mLayoutOpSub = Utils.findRequiredView(source, R.id.layout_op_sub, "field 'mLayoutOpSub'");
    target.mOpSwitcher = Utils.findRequiredViewAsType(source, R.id.vs_op, "field 'mOpSwitcher'", ViewSwitcher.class);
    target.mOpSubSwitcher = Utils.findRequiredViewAsType(source, R.id.vs_op_sub, "field 'mOpSubSwitcher'", ViewSwitcher.class);
    target.mModeGroup = Utils.findRequiredViewAsType(source, R.id.rg_modes, "field 'mModeGroup'", RadioGroup.class);
    target.mColorGroup = Utils.findRequiredViewAsType(source, R.id.cg_colors, "field 'mColorGroup'", IMGColorGroup.class);
    // The text passed in names the binding in the error message when the view is not found.
    view = Utils.findRequiredView(source, R.id.btn_clip, "method 'itemClick'");
    viewBtnClip = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // itemClick gets the tapped view itself, so it tells the tools apart by that view's id.
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_text, "method 'itemClick'");
    viewBtnText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_undo, "method 'itemClick'");
    viewBtnUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_clip_cancel, "method 'itemClick'");
    viewIbClipCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_clip_done, "method 'itemClick'");
    viewIbClipDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_clip_rotate, "method 'itemClick'");
    viewIbClipRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The doodle and mosaic radio buttons are routed like plain buttons, so a mode tap also
    // reaches itemClick through this listener.
    view = Utils.findRequiredView(source, R.id.rb_doodle, "method 'itemClick'");
    viewRbDoodle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mosaic, "method 'itemClick'");
    viewRbMosaic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clip_reset, "method 'itemClick'");
    viewTvClipReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'itemClick'");
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be reached
    // below.
    EditPictureFragment target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    // Leaves the fragment with no references to the views of this layout.
    target.mImgView = null;
    target.mLayoutOpSub = null;
    target.mOpSwitcher = null;
    target.mOpSubSwitcher = null;
    target.mModeGroup = null;
    target.mColorGroup = null;

    // Each listener captures the final target, so removing it stops the view from holding on to
    // the fragment; the field is then dropped as well.
    viewBtnClip.setOnClickListener(null);
    viewBtnClip = null;
    viewBtnText.setOnClickListener(null);
    viewBtnText = null;
    viewBtnUndo.setOnClickListener(null);
    viewBtnUndo = null;
    viewIbClipCancel.setOnClickListener(null);
    viewIbClipCancel = null;
    viewIbClipDone.setOnClickListener(null);
    viewIbClipDone = null;
    viewIbClipRotate.setOnClickListener(null);
    viewIbClipRotate = null;
    viewRbDoodle.setOnClickListener(null);
    viewRbDoodle = null;
    viewRbMosaic.setOnClickListener(null);
    viewRbMosaic = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvClipReset.setOnClickListener(null);
    viewTvClipReset = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
  }
}

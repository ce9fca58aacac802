/*
 * Connects a SelectLinkModelDialog to the views of its layout and sends taps on eleven of those
 * views to the dialog's single itemClick method. The constructor looks up every view by id in
 * source. It stores twelve of them in the dialog's fields, and for each clickable view it keeps a
 * reference in one of the private view fields and attaches a listener. unbind undoes all of this
 * in the same order and may run only once per binding, because a second call throws.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectLinkModelDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have already been cleared.
   */
  private SelectLinkModelDialog target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can detach its
   * listener; none of them is read anywhere else.
   */
  private View view7f0903ce;

  private View view7f090457;

  private View view7f0903c1;

  private View view7f0903c9;

  private View view7f090313;

  private View view7f0903b8;

  private View view7f0903b5;

  private View view7f090314;

  private View view7f0903c6;

  private View view7f0903c4;

  private View view7f0903c3;

  /**
   * Utils.findRequiredView throws when an id is missing from source, using the quoted description
   * in the message, so a layout without any of these ids fails here rather than later with a null
   * field.
   */
  public SelectLinkModelDialog_ViewBinding(SelectLinkModelDialog target, View source) {
    this.target = target;

    target.imgSelectVideo = Utils.findRequiredViewAsType(source, R.id.img_select_video, "field 'imgSelectVideo'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvLinkDisAgree = Utils.findRequiredViewAsType(source, R.id.tv_linking_disagree, "field 'tvLinkDisAgree'", TextView.class);
    View view;
    // This view is both stored in a dialog field and made clickable, so it is looked up once as a
    // plain View and then cast, instead of being searched for twice.
    view = Utils.findRequiredView(source, R.id.tv_at, "field 'tvAt' and method 'itemClick'");
    target.tvAt = Utils.castView(view, R.id.tv_at, "field 'tvAt'", TextView.class);
    view7f0903ce = view;
    // The debouncing listener keeps a burst of taps from calling itemClick several times. Every
    // listener here forwards to the same method, which has to tell the buttons apart by the id of
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'itemClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view7f090457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'itemClick'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // Both containers are bound as plain View with no type check, so the layout may use any view
    // class for them.
    target.llLinkApply = Utils.findRequiredView(source, R.id.ll_link_apply, "field 'llLinkApply'");
    target.llLinking = Utils.findRequiredView(source, R.id.ll_linking, "field 'llLinking'");
    view = Utils.findRequiredView(source, R.id.tv_link_doing, "field 'tvLinkDoing' and method 'itemClick'");
    target.tvLinkDoing = Utils.castView(view, R.id.tv_link_doing, "field 'tvLinkDoing'", TextView.class);
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // From here on, the views are click targets only: the dialog has no field for them, and they
    // live only in the private view fields.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'itemClick'");
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'itemClick'");
    view7f0903b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio, "method 'itemClick'");
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'itemClick'");
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_audio, "method 'itemClick'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_video, "method 'itemClick'");
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_cancel, "method 'itemClick'");
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be nulled before the dialog's views
    // are released.
    SelectLinkModelDialog target = this.target;
    // A second call lands here because the field is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields lets the released view tree be collected even if the dialog
    // object itself stays alive.
    target.imgSelectVideo = null;
    target.tvTip = null;
    target.imgHead = null;
    target.tvLinkDisAgree = null;
    target.tvAt = null;
    target.tvCollect = null;
    target.tvName = null;
    target.tvUserInfo = null;
    target.tvBlack = null;
    target.llLinkApply = null;
    target.llLinking = null;
    target.tvLinkDoing = null;

    // Removing each listener breaks the link from the view back to the dialog through the
    // anonymous listener, and only after that is the reference dropped.
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f090457.setOnClickListener(null);
    view7f090457 = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
  }
}

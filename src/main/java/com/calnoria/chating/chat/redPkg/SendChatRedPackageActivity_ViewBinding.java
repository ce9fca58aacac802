/*
 * Looks up the views of SendChatRedPackageActivity's layout, stores them in the activity's fields,
 * and routes clicks on the three preset amount views, the send view and the top plane to the
 * activity's itemClick. unbind undoes all of this. The constructor must run after the activity's
 * content is inflated, because every lookup is required and throws when its id is missing. unbind
 * clears the activity's fields, then detaches each listener through the View references kept here,
 * and it may be called only once.
 */
package com.calnoria.chating.chat.redPkg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SendChatRedPackageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SendChatRedPackageActivity target;

  /**
   * This and the other *View fields are kept only so unbind can detach their click listeners.
   */
  private View tvMoney1View;

  private View tvMoney2View;

  private View tvMoney3View;

  private View tvSendView;

  private View topPlaneView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public SendChatRedPackageActivity_ViewBinding(SendChatRedPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendChatRedPackageActivity_ViewBinding(final SendChatRedPackageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    // One lookup serves both the field assignment and the listener registration.
    view = Utils.findRequiredView(source, R.id.tv_money1, "field 'tv_money1' and method 'itemClick'");
    target.tv_money1 = Utils.castView(view, R.id.tv_money1, "field 'tv_money1'", TextView.class);
    tvMoney1View = view;
    // DebouncingOnClickListener filters out repeated clicks fired together, so a fast double tap
    // on an amount calls itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money2, "field 'tv_money2' and method 'itemClick'");
    target.tv_money2 = Utils.castView(view, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    tvMoney2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money3, "field 'tv_money3' and method 'itemClick'");
    target.tv_money3 = Utils.castView(view, R.id.tv_money3, "field 'tv_money3'", TextView.class);
    tvMoney3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'itemClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // top_plane has no field in the activity, only a click listener, so unbind clears no field for
    // it.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendChatRedPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call fails the null check above.
    this.target = null;

    target.top_title = null;
    target.et_money = null;
    target.et_msg = null;
    target.tv_money1 = null;
    target.tv_money2 = null;
    target.tv_money3 = null;
    target.tv_money = null;
    target.tv_msg_num = null;
    target.tv_send = null;

    // Removing the anonymous listeners drops their captured reference to target, so these views no
    // longer hold on to the activity.
    tvMoney1View.setOnClickListener(null);
    tvMoney1View = null;
    tvMoney2View.setOnClickListener(null);
    tvMoney2View = null;
    tvMoney3View.setOnClickListener(null);
    tvMoney3View = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}

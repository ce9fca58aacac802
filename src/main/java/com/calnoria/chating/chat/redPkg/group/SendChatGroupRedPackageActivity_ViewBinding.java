/*
 * Binds the send screen's views and click handlers. It finds each required view by id under the
 * given root and stores it in the activity's fields. Clicks on send, the back area and the type
 * row are routed to itemClick through debouncing listeners. It keeps its own references to those
 * three clickable views so that unbind can remove their listeners and drop every reference it set.
 */
package com.calnoria.chating.chat.redPkg.group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SendChatGroupRedPackageActivity_ViewBinding implements Unbinder {
  private SendChatGroupRedPackageActivity target;

  /**
   * Holds the send button so unbind can clear its listener.
   */
  private View view7f0a0cee;

  /**
   * Holds the top_plane back area for the same purpose.
   */
  private View view7f0a0939;

  /**
   * Holds the layout_choose_type row for the same purpose.
   */
  private View view7f0a043f;

  public SendChatGroupRedPackageActivity_ViewBinding(SendChatGroupRedPackageActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SendChatGroupRedPackageActivity_ViewBinding(SendChatGroupRedPackageActivity target,
      View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // tv_send is looked up once and serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'itemClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f0a0cee = view;
    // DebouncingOnClickListener drops repeated taps before itemClick, which adds its own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a0939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_type, "method 'itemClick'");
    view7f0a043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SendChatGroupRedPackageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.et_money = null;
    target.et_msg = null;
    target.et_num = null;
    target.tv_money = null;
    target.tv_msg_num = null;
    target.tv_type = null;
    target.tv_send = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0a0cee.setOnClickListener(null);
    view7f0a0cee = null;
    view7f0a0939.setOnClickListener(null);
    view7f0a0939 = null;
    view7f0a043f.setOnClickListener(null);
    view7f0a043f = null;
  }
}

/*
 * Butter Knife view binding for ShopQrCodeActivity. The constructor looks up views under a root
 * view, stores them in the activity's fields, and sends clicks on four of them to itemTableNum
 * through debouncing listeners. unbind undoes this: it nulls the fields and detaches each
 * listener. A binding can be cleared only once, and a missing id or wrong view type makes the
 * lookup fail while binding.
 */
package com.calnoria.chating.view.activity.menu.qrcode;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ShopQrCodeActivity_ViewBinding implements Unbinder {

  private ShopQrCodeActivity target;

  /**
   * Holds the tv_tableNum view so unbind can remove its listener; the other three view fields
   * below do the same for their click views.
   */
  private View view7f0a0ace;

  private View view7f0a0a51;

  private View view7f0a07b3;

  private View view7f0a0537;

  public ShopQrCodeActivity_ViewBinding(ShopQrCodeActivity target) {
    // The window's decor view is the root, so any id in the activity's whole content can be
    // resolved.
    this(target, target.getWindow().getDecorView());
  }

  public ShopQrCodeActivity_ViewBinding(final ShopQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_tablePrefix = Utils.findRequiredViewAsType(source, R.id.tv_tablePrefix, "field 'tv_tablePrefix'", TextView.class);
    // The view is fetched untyped first so that one reference serves the typed field, the unbind
    // bookkeeping and the listener.
    view = Utils.findRequiredView(source, R.id.tv_tableNum, "field 'tv_tableNum' and method 'itemTableNum'");
    target.tv_tableNum = Utils.castView(view, R.id.tv_tableNum, "field 'tv_tableNum'", TextView.class);
    view7f0a0ace = view;
    // Every listener only forwards to the activity, so each click is handled inside itemTableNum.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTableNum(p0);
      }
    });
    target.rl_success = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rl_success'", RelativeLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    // tv_save_qrcode shares itemTableNum with tv_tableNum, so that method can tell the two apart
    // only by the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_save_qrcode, "field 'tv_save_qrcode' and method 'itemTableNum'");
    target.tv_save_qrcode = Utils.castView(view, R.id.tv_save_qrcode, "field 'tv_save_qrcode'", TextView.class);
    view7f0a0a51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTableNum(p0);
      }
    });
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    // top_plane and ll_tablePrefix are bound for clicks only and have no activity field.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemTableNum'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTableNum(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tablePrefix, "method 'itemTableNum'");
    view7f0a0537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTableNum(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopQrCodeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recyclerView = null;
    target.tv_tablePrefix = null;
    target.tv_tableNum = null;
    target.rl_success = null;
    target.ll_edit = null;
    target.tv_save_qrcode = null;
    target.et_email = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f0a0ace.setOnClickListener(null);
    view7f0a0ace = null;
    view7f0a0a51.setOnClickListener(null);
    view7f0a0a51 = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0537.setOnClickListener(null);
    view7f0a0537 = null;
  }
}
